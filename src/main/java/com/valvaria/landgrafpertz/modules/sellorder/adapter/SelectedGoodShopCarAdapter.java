/*
 * Shows cart goods as RecyclerView rows, each with a picture, name, codes, stock, sell price,
 * state text, an amount control and a delete image. onBindViewHolder fills the row from its
 * SelectedGoodsListBean and writes amount changes back into that bean. It then reports the changed
 * bean through onItemChange, and it sends delete taps through onItemDele with the row position.
 * Both callbacks go through the one MyItemClickListener set by setOnItemClickListener. Unlike the
 * goods list adapter, the rows get no click handler of their own, and the state text does not
 * change the amount control's visibility.
 */
package com.valvaria.landgrafpertz.modules.sellorder.adapter;

import android.content.Context;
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
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.view.AmountView;
import com.valvaria.landgrafpertz.modules.sellorder.bean.SelectedGoodsListBean;

import java.util.List;

/*购物车列表adapter*/

public class SelectedGoodShopCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * The caller's list, kept by reference; amount changes are written straight into its beans.
     */
    private List<SelectedGoodsListBean> list;


    public SelectedGoodShopCarAdapter(Context context, List<SelectedGoodsListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selected_goods_shop_car_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Rewritten on every bind, so a recycled view carries its current position.
        holder.itemView.setTag(R.id.recycle_view_item_id, position);

        final ViewHolder viewHolder = (ViewHolder) holder;
        final SelectedGoodsListBean entity = list.get(position);

        if (!TextUtils.isEmpty(entity.getPictuerId())) {
            String urlStr = entity.getPictuerId();
            String[] split = urlStr.split(",");
            // Only the first comma-separated entry is used, e.g. "p1.jpg,p2.jpg" loads from
            // "p1.jpg" through ImageLoaderUtil.getReportURL.
            String img_url = split[0];
            String reportURL = ImageLoaderUtil.getReportURL(img_url);
            Glide.with(context)
                    .load(reportURL)
                    .error(R.drawable.ease_default_image)
                    .crossFade()
                    .dontAnimate()
                    .into(viewHolder.mainView);
        } else {
            // Without a picture id the default drawable is loaded, so a recycled row does not show
            // the previous item's picture.
            Glide.with(context)
                    .load(R.drawable.ease_default_image)
                    .crossFade()
                    .dontAnimate()
                    .into(viewHolder.mainView);
        }


        //配件名称
        String good_name = entity.getGoodname();
        viewHolder.Name.setText(TextUtils.isEmpty(good_name) ? "" : good_name);

        //OE码
        String oembm = entity.getOembm();
        viewHolder.OETV.setText(TextUtils.isEmpty(oembm) ? "" : oembm);

        //后台编码
        String goodcode = entity.getGoodcode();
        viewHolder.SN.setText(TextUtils.isEmpty(goodcode) ? "" : goodcode);

        //库存数量
        String goodsnumberStr = String.valueOf(entity.getQty());
        viewHolder.goodsnumber.setText(TextUtils.isEmpty(goodsnumberStr) ? "" : goodsnumberStr);

        //销售价
        String sellPrice = entity.getSellPrice();
        // The cart row shows the sell price and not the reference price, e.g. "30" shows "￥30"; a
        // null or empty value shows a blank text.
        String sellPriceStr = TextUtils.isEmpty(sellPrice) ? "" : "￥" + sellPrice;

        viewHolder.price.setText(sellPriceStr);


        //上下架状态
        String clzt = entity.getClzt();

        // A clzt other than "0" or "1" clears the state text, so a recycled row does not keep
        // the previous item's text.
        if ("0".equals(clzt)) {//下架
            // The amount control's visibility is never set here, so it stays as the layout
            // inflated it for every state.
            viewHolder.stateTV.setText("下架");
        } else if ("1".equals(clzt)) {//（1--正常）
            viewHolder.stateTV.setText("正常");
        } else {
            viewHolder.stateTV.setText("");
        }
        //购买数量
        final int goods_num = entity.getGoods_num();

        // The previous listener is removed before the value is set, so a recycled row does not
        // write this count into its previous bean.
        viewHolder.amountView.setOnAmountChangeListener(null);
        viewHolder.amountView.setMaX(Integer.MAX_VALUE);
        viewHolder.amountView.setCurrentNum(goods_num);
        viewHolder.amountView.setMin(0);
        // A new listener is built on each bind and captures this bind's bean, which is then handed
        // over whole, e.g. changing a row to 3 passes the bean whose goods_num is already 3.
        viewHolder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                entity.setGoods_num(amount);
                mItemClickListener.onItemChange(view, entity);

            }

            @Override
            public void errorMsg(String msg) {

                ToastUtil.showShort(context, msg);
            }
        });


        // The delete handler is replaced on each bind and captures this bind's position, so the
        // reported position is current only until the list changes and the rows are bound again.
        viewHolder.delIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemDele(v, position);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // The count follows the size of the shared list at the moment of the call.
        return list.size();
    }


    /**
     * The one listener receives both amount changes and delete taps.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    private MyItemClickListener mItemClickListener;

    /**
     * onItemChange carries the changed bean itself, while onItemDele carries only the row
     * position.
     */
    public interface MyItemClickListener {

        void onItemChange(View view, SelectedGoodsListBean goodsListBean);

        void onItemDele(View v, int position);
    }

    /**
     * ButterKnife.bind fills the annotated fields by id; the fields stay package-private so the
     * binding class can set and clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.main_view)
        ImageView mainView;
        @BindView(R.id.tv_state)
        TextView stateTV;
        @BindView(R.id.iv_delIV)
        ImageView delIV;
        @BindView(R.id.tv_name)
        TextView Name;
        @BindView(R.id.tv_SN)
        TextView SN;
        @BindView(R.id.tv_goods_OE)
        TextView OETV;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.amountView)
        AmountView amountView;
        @BindView(R.id.tv_goodsnumber)
        TextView goodsnumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
