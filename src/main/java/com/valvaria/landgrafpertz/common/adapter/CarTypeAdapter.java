/*
 * Feeds an ExpandableListView with car models grouped under header keys. Header text comes from
 * the entity's first-key list, and each group's children come from the inner list at the same
 * index of its car list, so both lists must line up by index. Each child row shows a name and an
 * image loaded through the shared Universal Image Loader instance. Tapping a child opens a side
 * PopupWindow that lists that model's sub-entries with CarTypeDetailAdapter, which hands the same
 * popup on to CarTypeDetailItemAdapter so that a final pick can close it. The pop and ll_popup
 * fields are replaced on every tap and hold the latest popup.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.PopupWindowUtils;
import com.valvaria.landgrafpertz.easeui.CarTypeListsEntity;

import java.util.List;

public class CarTypeAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private Activity activity;
    private PopupWindow pop = null;
    private CarTypeListsEntity list;
    /**
     * This is the library's singleton, and the init call in the constructor has to run before
     * displayImage is used in getChildView.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private LinearLayout ll_popup;

    private DisplayImageOptions options;

    /**
     * The application context is used for inflating rows and reading resources. The Activity is
     * kept for its own layout inflater and is passed down to the detail adapters.
     */
    public CarTypeAdapter(Activity activity, CarTypeListsEntity list) {
        this.mContext = activity.getApplicationContext();
        this.list = list;
        this.activity = activity;

        // This runs each time an adapter is built, using the library's default configuration for
        // this activity.
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(activity);
        imageLoader.init(config);


        // One options object is reused for every row. RGB_565 stores two bytes per pixel instead
        // of four, which halves bitmap memory but gives up alpha.
        options = new DisplayImageOptions.Builder() //
                .showStubImage(R.drawable.icon_small) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.icon_small) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_small) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();// 构建完成
    }

    @Override
    public int getGroupCount() {
        // The group count follows the outer car list, not the first-key list, so getGroupView
        // needs a first key at every index below this count.
        return list.getCar_list().size();
    }

    @Override
    public int getChildrenCount(int i) {
        return list.getCar_list().get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return list.getCar_list();
    }

    @Override
    public Object getChild(int i, int i1) {
        return list.getCar_list().get(i);
    }

    /**
     * Ids are plain positions. Because hasStableIds returns false, the list does not rely on them
     * across data changes.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // A recycled view carries its ViewHolder in its tag, so the findViewById lookups run only
        // once per inflated view.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.common_textview, null);
            // The shared common_textview layout is switched to header mode here, with the title
            // row shown and the image hidden.
            view.findViewById(R.id.common_ll_title).setVisibility(View.VISIBLE);
            view.findViewById(R.id.common_img).setVisibility(View.GONE);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTitle.setText(list.getFirst_key().get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolderChild holder = null;

        if (view == null) {
            holder = new ViewHolderChild();
            view = LayoutInflater.from(mContext).inflate(R.layout.category_cartype_item, null);
            holder.imgBrand = (ImageView) view.findViewById(R.id.img_car);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_car_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolderChild) view.getTag();
        }
        // This value is final so the click listener can capture it. A new listener is set on every
        // bind, so a recycled row always opens the popup for the item it currently shows.
        final CarTypeListsEntity.CarList mContent = list.getCar_list().get(groupPosition).get(childPosition);
        holder.tvTitle.setText(mContent.getName());

        imageLoader.displayImage(mContent.getImage(), holder.imgBrand, options);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap. Storing it in the field lets the inner dismiss
                // listener reach it, and a later tap replaces it.
                CarTypeAdapter.this.pop = new PopupWindow(mContext);
                View view = activity.getLayoutInflater().inflate(R.layout.uqionline_mall_carstyle_detals2, null);
                ll_popup = (LinearLayout) view.findViewById(R.id.ll_car_details);
                // The width is three quarters of the screen width, for example 810 px on a 1080 px
                // screen, and the height fills the parent.
                CarTypeAdapter.this.pop.setWidth(AppInfo.getScreenWidth(mContext) * 3 / 4);
                CarTypeAdapter.this.pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                CarTypeAdapter.this.pop.setFocusable(true);
                // On older platform versions, PopupWindow needs a background drawable, even a
                // transparent one, before outside touches and Back will dismiss it.
                CarTypeAdapter.this.pop.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
                // 设置popView的触摸监听，当触摸的位置不在子View的位置的时候，则关闭popupwindow，取消焦点
                CarTypeAdapter.this.pop.setOutsideTouchable(true);
                view.findViewById(R.id.common_title_img).setVisibility(View.GONE);
                view.findViewById(R.id.common_back_name).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.common_title_name)).setText("车型");
                ListView listView = (ListView) view.findViewById(R.id.listview_brand_name);
                // Tapping the root of the popup's content closes it only while it is showing, and
                // also stops the slide-in animation on ll_popup. The field is read at tap time, so
                // the tap acts on the most recent popup.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CarTypeAdapter.this.pop.isShowing()) {
                            CarTypeAdapter.this.pop.dismiss();
                            ll_popup.clearAnimation();
                        }
                    }
                });
                // The popup itself is passed down so that rows two levels deeper can dismiss it
                // when a car type is picked.
                listView.setAdapter(new CarTypeDetailAdapter(activity, CarTypeAdapter.this.pop, mContent.getList()));
                CarTypeAdapter.this.pop.setContentView(view);
                // 设置点击窗口外边窗口消失
                // 如果设为true,则其他区域不能点击了
                PopupWindowUtils.setPopupWindowTouchModal(CarTypeAdapter.this.pop, false);
                // 设置pop的进入动画
                ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_in));
                // The popup is anchored to the list's parent ViewGroup. The update() call that
                // follows applies the properties set above to the window now showing.
                CarTypeAdapter.this.pop.showAtLocation(viewGroup, Gravity.TOP, AppInfo.dip2px(mContext, 800), 0);
                CarTypeAdapter.this.pop.update();
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are not selectable, so taps are handled by each row's own OnClickListener
        // rather than by the list's child-click callback.
        return false;
    }

    static final class ViewHolder {
        TextView tvTitle;
        TextView tvLetter;
    }

    static final class ViewHolderChild {
        ImageView imgBrand;
        TextView tvTitle;
        TextView tvLetter;
    }
}
