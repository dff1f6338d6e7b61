/*
 * Renders GoodsEntity items as rows showing image, name, item code, quantity, price and shelf
 * status, and routes several kinds of tap to listeners. Whole-row click and long-click are handled
 * by the adapter itself, registered once per row view in onCreateViewHolder, which reads the row
 * index from a tag written in onBindViewHolder. Taps on the status text and the image are wired on
 * each bind with anonymous listeners. Both listener fields are optional; with none set, taps are
 * ignored but long presses are still consumed.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodsEntity;

import java.util.List;

/**
 * 商品列表适配器
 */
public class GoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener{
    private Context context;
    private List<GoodsEntity> list;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    public GoodListAdapter(Context context, List<GoodsEntity> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.goodslist_item,parent,false);
        // One shared handler serves every row, so the position must come from the view's tag
        // rather than from this method.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Must be rewritten on every bind, because a recycled view still carries the position of
        // the row it showed before; onClick and onLongClick read it under the same key.
        holder.itemView.setTag(R.id.recycle_view_item_id, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        GoodsEntity goodsEntity = list.get(position);
        //商品图标
        if (!TextUtils.isEmpty(goodsEntity.getPictuerId())) {
            // pictuerId holds comma-separated ids and only the first one is shown, e.g. "a,b,c"
            // loads "a"; a failed load falls back to ease_default_image.
            String[] split = goodsEntity.getPictuerId().split(",");
            String url = ImageLoaderUtil.getReportURL(split[0]);
            Glide.with(context).load(url).error(R.drawable.ease_default_image).crossFade().dontAnimate().into(viewHolder.mainView);
        } else {
            // The placeholder also goes through Glide, which replaces any image a recycled view
            // still shows.
            Glide.with(context).load(R.drawable.ease_default_image).crossFade().dontAnimate().into(viewHolder.mainView);
        }
        //商品名称
        String goodname = goodsEntity.getGoodname();
        viewHolder.Name.setText(TextUtils.isEmpty(goodname)?"" : goodname);
        //商品货号
        String sn = goodsEntity.getGoodcode();
        viewHolder.SN.setText(TextUtils.isEmpty(sn)?"" : sn);
        //商品数量
        String goodsnumber = String.valueOf(goodsEntity.getQty());
        viewHolder.goodsnumber.setText(TextUtils.isEmpty(goodsnumber)?"" : goodsnumber);
        //商品价格
        String price = goodsEntity.getPrice();
        // A non-empty price gets the yuan sign in front, e.g. "12.5" is shown as "￥12.5".
        viewHolder.price.setText(TextUtils.isEmpty(price)?"" : "￥"+price);
        //商品状态
        String clzt = goodsEntity.getClzt();
        viewHolder.goodsState.setText("" + clzt);
        // Only "上架" and "下架" set a colour; any other status keeps the view's current text colour.
        if ("上架".equals(clzt)) {
            viewHolder.goodsState.setTextColor(Color.GREEN);
        } else if ("下架".equals(clzt)) {
            viewHolder.goodsState.setTextColor(Color.RED);
        }
        viewHolder.goodsState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // A tap asks for the opposite state: "上架" calls onDownShef, "下架" calls
                    // onUpShef, and any other status does nothing.
                    if ("上架".equals(clzt)) {
                        mItemClickListener.onDownShef(v, position);
                    } else if ("下架".equals(clzt)){
                        mItemClickListener.onUpShef(v, position);
                    }
                }
            }
        });
        //图标点击事件
        viewHolder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onLookMorePicture(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is the Integer stored in onBindViewHolder, unboxed here into the current row
            // index.
            int pos = (int) v.getTag(R.id.recycle_view_item_id);
            mItemClickListener.onItemClick(v, pos);
        }
    }
    @Override
    public boolean onLongClick(View v) {
        if (mItemLongClickListener != null) {
            int pos = (int) v.getTag(R.id.recycle_view_item_id);
            mItemLongClickListener.onItemLongClick(v, pos);
        }
        // Returns true even with no listener, so the long press is consumed and no ordinary click
        // follows it.
        return true;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_view)
        ImageView mainView;//商品图标
        @BindView(R.id.tv_SN)
        TextView SN; //商品货号
        @BindView(R.id.tv_name)
        TextView Name; //商品名称
        @BindView(R.id.tv_goodsnumber)
        TextView goodsnumber; //商品数量
        @BindView(R.id.tv_goodsstate)
        TextView goodsState; //商品状态
        @BindView(R.id.tv_price)
        TextView price; //商品价格
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //define interface
    public static interface MyItemClickListener {
        void onItemClick(View view , int postion);
        void onUpShef(View view, int postion);
        void onDownShef(View view, int postion);
        void onLookMorePicture(View view, int postion);
    }
    public static interface MyItemLongClickListener {
        void onItemLongClick(View view , int postion);
    }
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }
}
