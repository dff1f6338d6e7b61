/*
 * Shows pictures in a ViewPager with a row of dots over its bottom edge and turns one page every
 * TIME_INTERVAL milliseconds. setImageUri rebuilds the image views, dots and adapter, then starts
 * the timer. A main-thread Handler runs slideTask, which reposts itself, and only setImageUri or
 * onDestoryView removes it. The pager's page-change listener relights the dots, so swipes and
 * timed turns both keep them in step.
 */
package com.valvaria.landgrafpertz.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture carousel: the pictures of setImageUri in a pager that turns every few seconds, with a
 * dot per picture. onDestoryView stops the turning.
 */
public class SlideShowView extends FrameLayout {

    /**
     * Delay between page turns in milliseconds, that is 5 seconds.
     */
    private static final int TIME_INTERVAL = 5000;

    private final ViewPager viewPager;
    private final LinearLayout dotLayout;
    /**
     * imageViews and dots are parallel lists, with entry i of one belonging to entry i of the
     * other; the adapter reads imageViews directly.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable slideTask = new Runnable() {
        @Override
        public void run() {
            // With one picture or none there is nothing to turn, but the task still reposts itself
            // below, so it keeps running until it is removed.
            if (imageViews.size() > 1) {
                // The modulo wraps the last page to the first: with 3 pictures on page 2, (2 + 1)
                // % 3 gives 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
            }
            handler.postDelayed(this, TIME_INTERVAL);
        }
    };

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotLayout = new LinearLayout(context);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(8);
        addView(dotLayout, dotParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    // 设置要轮播的图片地址
    public void setImageUri(ArrayList<String> imageUris) {
        // Removing any pending task first keeps repeated calls from running two timers at once,
        // which would turn pages twice as often.
        handler.removeCallbacks(slideTask);
        imageViews.clear();
        dots.clear();
        dotLayout.removeAllViews();
        for (String uri : imageUris) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.load(getContext(), imageView, uri, R.drawable.ease_default_image);
            imageViews.add(imageView);

            View dot = new View(getContext());
            // Each dot is a 6 dp square with 3 dp on each side; selectDot gives it an oval
            // background so it draws as a round dot.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dotLayout.addView(dot, params);
            dots.add(dot);
        }
        // A new adapter makes the pager drop the old pages and count the new list.
        viewPager.setAdapter(new SlidePagerAdapter());
        // Lights the first dot directly, since the listener only reports later page changes.
        selectDot(0);
        handler.postDelayed(slideTask, TIME_INTERVAL);
    }

    // 停止轮播
    public void onDestoryView() {
        handler.removeCallbacks(slideTask);
    }

    /**
     * Rebuilds every dot's background: white at position, a translucent dark fill for the rest. A
     * position outside the list leaves all dots dark.
     */
    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : Color.parseColor("#80000000"));
            dots.get(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, plus 0.5, truncated to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class SlidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Adds the stored view for this page and returns the view itself as the page key. That is
         * why isViewFromObject compares by identity and destroyItem casts the key back to a View.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
