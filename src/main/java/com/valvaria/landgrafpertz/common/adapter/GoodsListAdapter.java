/*
 * Deprecated adapter for a list of declared goods, one row per GoodsEntity, with a thumbnail,
 * name, code, quantity, price and a status field. getView reuses rows through a ViewHolder kept in
 * the view's tag and shows the entity's first picture id as the thumbnail. It also makes the
 * thumbnail open a photo viewer with every picture of that entity. Picture ids arrive as one
 * comma-separated string, and ImageLoaderUtil.getReportURL turns each id into an image address.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodsEntity;
import com.valvaria.landgrafpertz.navigate.Navigate;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报商品列表adapter
 */
@Deprecated
public class GoodsListAdapter extends BaseAdapter {


    private Context context;

    private List<GoodsEntity> list;

    /**
     * The context must be an Activity, because the thumbnail's click handler casts it when opening
     * the photo viewer. Any other context type fails only at click time, with a
     * ClassCastException.
     */
    public GoodsListAdapter(Context context, List<GoodsEntity> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = View.inflate(context, R.layout.goodslist_item, null);
            holder.mainview = (ImageView) contentView.findViewById(R.id.main_view);
            holder.SN = (TextView) contentView.findViewById(R.id.tv_SN);
            holder.price = (TextView) contentView.findViewById(R.id.tv_price);
            holder.Name = (TextView) contentView.findViewById(R.id.tv_name);
            holder.goodsnumber = (TextView) contentView.findViewById(R.id.tv_goodsnumber);
            holder.goodsstate = (TextView) contentView.findViewById(R.id.tv_goodsstate);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        final GoodsEntity entity = list.get(position);
        // A new listener is set on every bind, so a recycled row opens the pictures of the entity
        // it now shows, not those of the entity it was first created for.
        holder.mainview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty picture field shows a short toast instead of opening the viewer.
                if (TextUtils.isEmpty(entity.getPictuerId()))
                    ToastUtil.showShort(context, "暂无图片");
                else {
                    // Each comma-separated id becomes one URL, in order. For example, a field
                    // holding id1,id2 yields a two-image list whose first image is also the one
                    // used as the thumbnail.
                    String[] ss = entity.getPictuerId().split(",");
                    List<String> imgs = new ArrayList<>();
                    for (int i = 0; i < ss.length; i++) {
                        imgs.add(ImageLoaderUtil.getReportURL(ss[i]));
                    }
                    Navigate.startActivitySharePhoto((Activity) context, imgs);
                }
            }
        });

        // Only the first id is shown as the thumbnail. When the field is empty the default image
        // is shown instead.
        if (!TextUtils.isEmpty(entity.getPictuerId())) {
            String reportURL = ImageLoaderUtil.getReportURL(entity.getPictuerId().split(",")[0]);
            ImageLoaderUtil.load(context, holder.mainview, reportURL, R.drawable.ease_default_image);
        } else {
            // Cancels a load still pending for the recycled row, so it cannot replace the default.
            Glide.clear(holder.mainview);
            holder.mainview.setImageResource(R.drawable.ease_default_image);
        }
        String goodname = entity.getGoodname();
        holder.Name.setText(TextUtils.isEmpty(goodname) ? "" : goodname);
        String goodcode = entity.getGoodcode();
        holder.SN.setText(TextUtils.isEmpty(goodcode) ? "" : goodcode);
        String s = String.valueOf(entity.getQty());
        holder.goodsnumber.setText(TextUtils.isEmpty(s) ? "" : s);
        String price = entity.getPrice();
        holder.price.setText(TextUtils.isEmpty(price) ? "" : price);

        // Concatenating with an empty string shows the status as text whatever its type.
        holder.goodsstate.setText("" + entity.getClzt());
        return contentView;
    }

    public class ViewHolder {
        ImageView mainview;

        TextView price;
        TextView Name;
        TextView SN;
        TextView goodsnumber;
        TextView goodsstate;
        TextView carMode;

    }
}
