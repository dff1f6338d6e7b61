/*
 * Shows a list of SelectedGoodsListBean as RecyclerView rows with a picture, name, codes, stock,
 * price, shelf state and an amount control. onBindViewHolder fills each row from its bean. It
 * wires the amount control so that each user change is first written into the bean with
 * setGoods_num and then reported to the ValueListener with the row position. Row clicks go through
 * the shared onClick, which reads the position tag set during binding and passes it to
 * MyItemClickListener. Both listeners are optional, and leaving one null turns that report off.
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

/*销售单商品，型号列表适配器*/
public class SelectedGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Used to inflate rows, as the Glide load scope and for error toasts.
     */
    private Context context;

    /**
     * The caller's list, kept by reference, so amount changes written into its beans are seen by
     * the caller without any copy back.
     */
    private List<SelectedGoodsListBean> list;

    public SelectedGoodListAdapter(Context context, List<SelectedGoodsListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selected_goodslist_item, parent, false);
        // One click handler serves all rows; the row is found through the position tag written in
        // onBindViewHolder.
        view.setOnClickListener(this);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rewritten on every bind so a recycled row reports its current position when clicked.
        holder.itemView.setTag(R.id.recycle_view_item_id, position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final SelectedGoodsListBean entity = list.get(position);

        //配件url
        if (!TextUtils.isEmpty(entity.getPictuerId())) {
            String urlStr = entity.getPictuerId();
            // The picture id may hold several entries separated by commas, and only the first is
            // loaded, e.g. "a.jpg,b.jpg" passes "a.jpg" to ImageLoaderUtil.getReportURL.
            String[] split = urlStr.split(",");
            String img_url = split[0];
            String reportURL = ImageLoaderUtil.getReportURL(img_url);
            // If the load fails, the default image is shown in its place.
            Glide.with(context)
                    .load(reportURL)
                    .error(R.drawable.ease_default_image)
                    .crossFade()
                    .dontAnimate()
                    .into(viewHolder.mainView);
        } else {
            // With no picture id the default drawable is loaded explicitly, so a recycled row does
            // not keep the previous item's picture.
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


        //参考价
        String price = entity.getPrice();
        // A non-empty price gets the ￥ prefix, e.g. "12.5" shows "￥12.5"; a null or empty price
        // shows a blank text.
        String priceReal = TextUtils.isEmpty(price) ? "" : ("￥" + price);
        viewHolder.price.setText(priceReal);

        //上下架状态
        String clzt = entity.getClzt();

        // "0" and "1" set their own state text and amount view visibility. Any other value clears
        // the state text and shows the amount view.
        if ("0".equals(clzt)) {//下架
            viewHolder.stateTV.setText("已下架");
            viewHolder.amountView.setVisibility(View.GONE);
        } else if ("1".equals(clzt)) {//（1--正常）
            viewHolder.stateTV.setText("已上架");
            viewHolder.amountView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stateTV.setText("");
            viewHolder.amountView.setVisibility(View.VISIBLE);
        }
        //购买数量
        int goods_num = entity.getGoods_num();

        // The bounds and the value are set on every bind. The old listener of a recycled row is
        // removed first, so setting the value does not write it into the row's previous bean.
        viewHolder.amountView.setOnAmountChangeListener(null);
        // The upper bound is Integer.MAX_VALUE, the shown value comes from the bean's goods_num
        // and the lower bound is 0, all set again on each bind.
        viewHolder.amountView.setMaX(Integer.MAX_VALUE);
        viewHolder.amountView.setCurrentNum(goods_num);
        viewHolder.amountView.setMin(0);
        // A new listener is built on each bind and captures this bind's entity and position, e.g.
        // the row bound at position 2 reports 2 for every change until it is bound again.
        viewHolder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The bean is updated before the ValueListener runs, so a listener reading the
                // list at that position already sees the new amount.
                entity.setGoods_num(amount);
                if (mValueListener != null) {
                    mValueListener.onValueChange(view, position);
                }
            }

            @Override
            public void errorMsg(String msg) {
                // Messages from the amount control are shown as a short toast.
                ToastUtil.showShort(context, msg);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count follows the size of the shared list at the moment of the call.
        return list.size();
    }


    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (mItemClickListener != null) {
            int position = (Integer) v.getTag(R.id.recycle_view_item_id);
            mItemClickListener.onItemClick(v, position);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    private MyItemClickListener mItemClickListener;

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier value listener; null turns amount reports off.
     */
    public void setOnValueListener(ValueListener listener) {
        this.mValueListener = listener;
    }

    private ValueListener mValueListener;

    /**
     * Called after the bean at that position already holds the new amount.
     */
    public interface ValueListener {
        void onValueChange(View view, int position);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row by id; the fields are
     * package-private so the binding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_view)
        ImageView mainView;
        @BindView(R.id.tv_state)
        TextView stateTV;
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
