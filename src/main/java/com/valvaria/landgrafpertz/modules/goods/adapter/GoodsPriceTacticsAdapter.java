/*
 * Lists pricing levels from GoodLevelsBean as editable rows and writes the user's edits straight
 * back into the beans in mList, so the caller reads the changed list afterwards instead of getting
 * a callback per edit. The GoodsPageType given at construction decides editability: DETIALDS locks
 * every row, otherwise each bean's changeType decides. Row taps go through the adapter's own
 * onClick using the position stored as the view's tag. With no listener set, taps are ignored.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodLevelsBean;

import java.util.List;

public class GoodsPriceTacticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    public static final int STATE_EDIT = 200;
    public static final int STATE_LOOK = 100;
    private Context mContext;
    List<GoodLevelsBean> mList;
    private OnItemClickListener mItemClickListener;
    /**
     * Fixed for the adapter's lifetime; compared with GoodsPageType.DETIALDS on every bind.
     */
    private final GoodsPageType state;

    public GoodsPriceTacticsAdapter(GoodsPageType state, Context context, List<GoodLevelsBean> list) {
        this.state = state;
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.good_peice_tactics_item, parent, false);
        ViewHolder holder = new ViewHolder(view, this);
        // One handler serves every row, so the position is read from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        final GoodLevelsBean goodLevelsBean = mList.get(position);
        String levelName = goodLevelsBean.getLevelName();//名称
        String discount = String.valueOf(goodLevelsBean.getDiscount());//添加价格
        String price = String.valueOf(goodLevelsBean.getPrice());//	商品价格
        String allowBuyFlag = goodLevelsBean.getAllowBuyFlag();// 是否允许下单：1、是 0、否
        String minBuy = goodLevelsBean.getMinBuy();// 起订数量

        // A recycled row still carries the listeners of the bean it showed before; drop them so
        // the setText/setChecked below and later typing change only this row's bean.
        viewHolder.etPrice.removeTextChangedListener((TextWatcher) viewHolder.etPrice.getTag());
        viewHolder.etStartOrderNum.removeTextChangedListener((TextWatcher) viewHolder.etStartOrderNum.getTag());
        viewHolder.switchCanOrder.setOnCheckedChangeListener(null);
        viewHolder.nameTv.setText(TextUtils.isEmpty(levelName) ? "" : levelName);
        // The discount is shown with a percent sign appended, e.g. "5" becomes "5%"; an empty
        // value shows "0%".
        viewHolder.tvAddPrice.setText(TextUtils.isEmpty(discount) ? "0%" : discount + "%");
        viewHolder.etPrice.setText(TextUtils.isEmpty(price) ? "" : price );
        //参考字段1成本价2销售价
        int referField = goodLevelsBean.getReferField();
        // referField 1 labels the price as cost price and 2 as sales price; any other value leaves
        // the label as it was.
        if (referField == 1) {
            viewHolder.priceNameTV.setText("成本价");
        } else if (referField == 2) {
            viewHolder.priceNameTV.setText("销售价");
        }
        //是否允许下单：1、是 0、否
        if (allowBuyFlag.equals("1")) {
            viewHolder.switchCanOrder.setChecked(true);
        } else if (allowBuyFlag.equals("0")) {
            viewHolder.switchCanOrder.setChecked(false);
        }
        //起订数量
        viewHolder.etStartOrderNum.setText(TextUtils.isEmpty(minBuy)?"0" : minBuy);
        //如果是查看 不可编辑
        if (state == GoodsPageType.DETIALDS) {
            viewHolder.etPrice.setEnabled(false);
            viewHolder.etStartOrderNum.setEnabled(false);
            viewHolder.switchCanOrder.setClickable(false);
        } else { //编辑 需要判断状态
            //可更改类型：1、不可改 2、价格可改
            int changeType = goodLevelsBean.getChangeType();
            if (changeType == 1) { //价格不可改
                viewHolder.etPrice.setEnabled(false);
                viewHolder.etStartOrderNum.setEnabled(true);
                viewHolder.switchCanOrder.setClickable(true);
            } else if (changeType == 2) { //价格可改
                viewHolder.etPrice.setEnabled(true);
                viewHolder.etStartOrderNum.setEnabled(true);
                viewHolder.switchCanOrder.setClickable(true);
            }
        }
        //价格改变 监听事件
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Each keystroke parses the whole text; text such as "" or "." throws and the
                    // bean keeps its last parsed price, while "12.5" stores 12.5.
                    goodLevelsBean.setPrice(Double.valueOf(s.toString()));
                } catch (NumberFormatException e) {
                    // 输入为空或不完整时保留原价格
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        viewHolder.etPrice.addTextChangedListener(priceWatcher);
        viewHolder.etPrice.setTag(priceWatcher);
        //起订数量
        TextWatcher minBuyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored as the raw text with no check, so an empty field stores an empty string.
                goodLevelsBean.setMinBuy(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        viewHolder.etStartOrderNum.addTextChangedListener(minBuyWatcher);
        viewHolder.etStartOrderNum.setTag(minBuyWatcher);

        //可售开关
        viewHolder.switchCanOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch state maps back to the flag format read above: checked gives "1",
                // unchecked gives "0".
                if (isChecked) { //可下单
                    goodLevelsBean.setAllowBuyFlag("1");
                } else {
                    goodLevelsBean.setAllowBuyFlag("0");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 :mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is the Integer set in onBindViewHolder, unboxed into the tapped row's
            // position.
            int pos = (int) v.getTag();
            mItemClickListener.onClick(v, pos);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_addPrice)
        TextView tvAddPrice; //添加价格;
        @BindView(R.id.price_name)
        TextView priceNameTV;
        @BindView(R.id.et_price)
        EditText etPrice;
        @BindView(R.id.switch_can_order)
        Switch switchCanOrder; //是否可售
        @BindView(R.id.et_start_order_num)
        EditText etStartOrderNum; //起订数量

        ViewHolder( View itemView ,GoodsPriceTacticsAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
