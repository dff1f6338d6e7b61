package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: the picture URLs of the "photoList" extra, one zoomable page each, swiped left and
 * right, with the index of the one shown.
 */
public class ActivitySharePhoto extends BaseActivity {
    public static final String INTENT_KEY_PHOTO_LIST = "photoList";

    Toolbar toolbar;
    ViewPager photoViewPager;
    TextView tvPhotoIndex;

    private List<String> photoList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.epc_activity_share_photo;
    }

    @Override
    protected void initEventAndData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        photoViewPager = (ViewPager) findViewById(R.id.photoViewPager);
        tvPhotoIndex = (TextView) findViewById(R.id.tv_photo_index);
        setToolBar(toolbar, "查看原图");
        List<String> list = (List<String>) getIntent().getSerializableExtra(INTENT_KEY_PHOTO_LIST);
        if (list != null) {
            photoList.addAll(list);
        }
        photoViewPager.setAdapter(new PhotoPagerAdapter());
        photoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        showIndex(photoViewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        tvPhotoIndex.setText(photoList.isEmpty() ? "暂无图片" : (position + 1) + "/" + photoList.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(ActivitySharePhoto.this).load(photoList.get(position)).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
