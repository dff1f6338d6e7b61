/*
 * Full-screen viewer that lets the user swipe through a list of chat images. initEventAndData
 * copies the list and start position from the intent and sets a pager whose pages are zoomable
 * PhotoViews. A page listener keeps the "n/total" label in step with the pager. Each page loads
 * the network picture when one is set, otherwise the local file.
 */
package com.solderel.epc.activity;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.solderel.epc.R;
import com.solderel.epc.bean.BeanChatImage;
import com.solderel.epc.utils.ImageLoaderUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
  <pre>
        Description: 查看大图, 左右滑动浏览, 从curPosition开始
  </pre>
*/
public class ActivitySharePhoto extends BaseActivity {
    /**
     * Intent extra keys: the caller passes a Serializable List<BeanChatImage> and an int start
     * index.
     */
    public static final String INTENT_KEY_PHOTO_LIST = "photoList";
    public static final String INTENT_KEY_CUR_POSITION = "curPosition";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photoViewPager)
    ViewPager photoViewPager;
    @BindView(R.id.tv_photo_index)
    TextView tvPhotoIndex;

    private List<BeanChatImage> photoList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.epc_activity_share_photo;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "查看原图");
        // Without this extra the list stays empty: the pager has no pages and the label shows
        // 暂无图片.
        List<BeanChatImage> list = (List<BeanChatImage>) getIntent().getSerializableExtra(INTENT_KEY_PHOTO_LIST);
        if (list != null) {
            photoList.addAll(list);
        }
        int curPosition = getIntent().getIntExtra(INTENT_KEY_CUR_POSITION, 0);
        photoViewPager.setAdapter(new PhotoPagerAdapter());
        photoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An index outside the list is ignored and the pager stays on the first page.
        if (curPosition >= 0 && curPosition < photoList.size()) {
            photoViewPager.setCurrentItem(curPosition);
        }
        // Labels the start page directly instead of waiting for a page-change callback.
        showIndex(photoViewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // The label is 1-based: position 2 of 5 pictures shows 3/5.
        tvPhotoIndex.setText(photoList.isEmpty() ? "暂无图片" : (position + 1) + "/" + photoList.size());
    }

    /**
     * 网络图片优先, 没有时显示本地图片
     */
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
            // A new PhotoView per page is both the page view and the key object, which
            // isViewFromObject compares by identity and destroyItem removes.
            PhotoView photoView = new PhotoView(container.getContext());
            BeanChatImage image = photoList.get(position);
            String netImageUrl = image.getNetImageUrl();
            if (!TextUtils.isEmpty(netImageUrl)) {
                ImageLoaderUtil.load(ActivitySharePhoto.this, photoView, netImageUrl);
            } else if (!TextUtils.isEmpty(image.getLocalImagePath())) {
                // A local path becomes a file URI string so the same loader handles both sources;
                // with neither set the page stays blank.
                ImageLoaderUtil.load(ActivitySharePhoto.this, photoView, Uri.fromFile(new File(image.getLocalImagePath())).toString());
            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
