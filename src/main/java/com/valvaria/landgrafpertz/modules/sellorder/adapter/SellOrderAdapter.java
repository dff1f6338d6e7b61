/*
 * Shows the goods chosen for a sell order as a list of editable rows and writes row edits back
 * into the SelectedGoodsListBean objects of the list passed in. onBindViewHolder fills each row
 * from its bean and attaches per-row listeners. Price edits update both price fields of the bean
 * through the tax mode and rate set by setIftaxes, while quantity changes and remark typing update
 * the bean directly. Clicks, deletes and amount changes go out through MyItemClickListener, and
 * price edits through ValueListener. The view holder keeps its current text watchers so each
 * rebind can detach the previous bean's watchers before new text is set.
 */
package com.valvaria.landgrafpertz.modules.sellorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.common.view.AmountView;
import com.valvaria.landgrafpertz.modules.sellorder.activity.SellOrderActivity;
import com.valvaria.landgrafpertz.modules.sellorder.bean.SelectedGoodsListBean;

import java.util.List;

/**
 * 货品adapter
 */
public class SellOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = SellOrderAdapter.class.getSimpleName();

    private Context mContext;

    /**
     * Shared with the caller and not copied: the item count and every bind read it directly, so
     * the caller changes it and then notifies the adapter.
     */
    private List<SelectedGoodsListBean> mList;
    private MyItemClickListener mItemClickListener;
    private ValueListener mValueListener;
    /**
     * Tax mode, compared against "1" and "2" in onBindViewHolder; the default "2" with a rate of 0
     * shows the sell price and writes the same value into price on edits.
     */
    private String iftaxes = "2";
    private double shuiLv = 0;
    public SellOrderAdapter(Context context, List<SelectedGoodsListBean> list) {
        mList = list;
        mContext = context;
    }
    /**
     * Takes effect for rows bound afterwards and for watchers that run later, since both read
     * these fields when called; rows already on screen keep their displayed price until rebound.
     */
    public void setIftaxes( String iftaxes,double shuiLv) {
        this.iftaxes =iftaxes;
        this.shuiLv = shuiLv;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_sell_order, parent,
                false);
        // One listener per created row; the position comes from the view tag that onBindViewHolder
        // sets on each bind, so it follows the row's current item rather than the one it was
        // created for.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    int _position = (int) v.getTag();
                    mItemClickListener.onItemClick(v, _position);
                }
            }
        });
        return new GoodsViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Read back by the click listener set in onCreateViewHolder.
        holder.itemView.setTag(position);
        final GoodsViewHolder topViewHolder = (GoodsViewHolder) holder;
        final SelectedGoodsListBean entity = mList.get(position);

        String picture = entity.getPictuerId();
        if(!TextUtils.isEmpty(picture)){
            // Only the first of several comma-separated picture ids is shown; for example "a,b"
            // loads the URL built from "a".
            picture = ImageLoaderUtil.getReportURL(picture.split(",")[0]);

            // A failed load shows the same default image used when the bean has no picture.
            Glide.with(mContext)
                    .load(picture)
                    .error(R.drawable.ease_default_image)
                    .crossFade()
                    .dontAnimate()
                    .into(topViewHolder.mainIv);
        }else{
            Glide.with(mContext).load(R.drawable.ease_default_image).crossFade().dontAnimate().into(topViewHolder.mainIv);
        }

        //货品名称
        String name = entity.getGoodname();
        topViewHolder.nameTV.setText(TextUtils.isEmpty(name) ? "" : name);
        //OE编码
        String oe = entity.getOembm();
        topViewHolder.oETV.setText(TextUtils.isEmpty(oe) ? "" : oe);
        //原厂编码
        String product_number = entity.getProduct_number();
        topViewHolder.productCodeTV.setText(TextUtils.isEmpty(product_number) ? "" : product_number);
        //自编码
        String codeSelf = entity.getGoodcode();
        topViewHolder.selfCodeTV.setText(TextUtils.isEmpty(codeSelf) ? "" : codeSelf);

        //价格(销售价)
        topViewHolder.priceET.removeTextChangedListener(topViewHolder.priceWatcher);
        // Mode "1" (invoiced) shows the bean's price, mode "2" shows its sell price.
        if("1".equals(iftaxes)){
            String price = entity.getPrice();
            topViewHolder.priceET.setText(TextUtils.isEmpty(price) ? "" : price);
        }else if("2".equals(iftaxes)){
            String price = entity.getSellPrice();
            topViewHolder.priceET.setText(TextUtils.isEmpty(price) ? "" : price);
        }

        // Price editing starts locked on every bind; only the tv_edit click at the end of this
        // method enables it.
        topViewHolder.priceET.setEnabled(false);
        // The watcher of the row's previous binding was removed before setText above, and the
        // text set during this bind does not reach the new watcher.
        topViewHolder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mValueListener != null) {
                    Double price;
                    // Invoiced: the typed value is kept as price and sell price takes the rate
                    // off; with rate 0.25 and "100" typed, price becomes "100.0" and sell price
                    // "75.0".
                    if("1".equals(iftaxes)){
                        //开票
                        String _pric = s.toString();
                         // Empty or non-numeric text, like a lone ".", counts as 0.
                         price = SellOrderActivity.parseMoney(_pric);
                        entity.setPrice(""+price);
                        entity.setSellPrice(""+price*(1-shuiLv));
                    }else if("2".equals(iftaxes)){
                        //不开票
                        String _pric = s.toString();
                        // Not invoiced: the typed text is kept verbatim as sell price and price
                        // adds the rate; with rate 0.25 and "100" typed, sell price stays "100"
                        // and price becomes "125.0".
                        price = SellOrderActivity.parseMoney(_pric);
                        entity.setSellPrice(s.toString());
                        entity.setPrice(""+price*(1+shuiLv));
                    }

                    // The listener gets a null view and the position captured when this row was
                    // bound.
                    mValueListener.onValueChange(null, position);
                }
            }
        };
        topViewHolder.priceET.addTextChangedListener(topViewHolder.priceWatcher);
        //库存
        int quantity = entity.getQty();
        topViewHolder.inventoryTv.setText(String.valueOf(quantity));

        //删除
        topViewHolder.delTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemDel(v, position);
                }
            }
        });

        //数量
        int count = entity.getGoods_num();
        // Detaching before setCurrentNum keeps the previous binding's listener from receiving the
        // reset and writing into another bean.
        topViewHolder.amountView.setOnAmountChangeListener(null);
        topViewHolder.amountView.setCurrentNum(count);
        topViewHolder.amountView.setMaX(quantity);
        topViewHolder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void errorMsg(String errMsg) {
            }

            @Override
            public void onAmountChange(View view, int amount) {
                // The bean is updated before the outside listener is told, so a listener reading
                // the list already sees the new amount.
                entity.setGoods_num(amount);
                if (mItemClickListener != null) {
                    mItemClickListener.onAmountChange(view, position, amount);
                }
            }
        });

        //备注
        String remark = entity.getRemark();
        // Detached first because setText fires attached watchers, and the watcher left from this
        // holder's earlier binding would otherwise copy this row's remark into the previous bean.
        topViewHolder.remarkEt.removeTextChangedListener(topViewHolder.remarkWatcher);
        topViewHolder.remarkEt.setText(remark);
        // Like the price watcher, this one replaces the watcher of the row's previous binding.
        topViewHolder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved on every change rather than when editing ends, so the bean always holds
                // the current remark text.
                entity.setRemark(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        topViewHolder.remarkEt.addTextChangedListener(topViewHolder.remarkWatcher);

        topViewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topViewHolder.priceET.setEnabled(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnValueListener(ValueListener listener) {
        this.mValueListener = listener;
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_view)
        ImageView mainIv;
        @BindView(R.id.amountView)
        AmountView amountView;
        @BindView(R.id.tv_del)
        TextView delTV;
        @BindView(R.id.tv_name)
        TextView nameTV;
        @BindView(R.id.tv_product_code)
        TextView productCodeTV;
        @BindView(R.id.tv_self_code)
        TextView selfCodeTV;
        @BindView(R.id.tv_oe)
        TextView oETV;
        @BindView(R.id.inventoryTv)
        TextView inventoryTv;
        @BindView(R.id.remarkEt)
        EditText remarkEt;
        @BindView(R.id.tv_edit)
        TextView tv_edit;
        @BindView(R.id.et_price)
        EditText priceET;
        /**
         * The watchers currently attached to priceET and remarkEt, kept so the next bind can
         * remove them before setting new text.
         */
        TextWatcher priceWatcher;
        TextWatcher remarkWatcher;

        public GoodsViewHolder(View view) {
            super(view);
            // Fills the annotated view fields; they stay null until this call.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemClick receives the position read from the row's tag, while onItemDel and
     * onAmountChange receive the position captured when the row was last bound.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position);

        void onItemDel(View view, int position);

        void onAmountChange(View view, int position, int amount);
    }

    public interface ValueListener {
        /**
         * Called after a price edit has updated the row's bean; the view argument passed by this
         * adapter is null.
         */
        void onValueChange(View view, int postion);
    }
}
