/*
 * Edits an order's goods before returning them to the caller. The goods list, invoice flag and tax
 * rate come from the Intent. Rows can be deleted, or have their price and count changed in a
 * dialog. Confirm returns the whole list under the same key with RESULT_OK. The adapter, the
 * dialogs and the total all share mList; each change edits it in place, then calls
 * notifyDataSetChanged and showTotalPrice so the rows and the total stay in step.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.adapter.UpdateOrderGoodsAdapter;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.view.AmountView;
import com.valvaria.landgrafpertz.modules.order.bean.OrderGoodsBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 修改订单商品：删除商品、修改单价与数量，确定后把商品列表返回订单详情
 */
public class UpdateOrderGoodsActivity extends BaseActivity {

    public static final String INTENT_KEY_GOOD_DATA = "good_data";
    public static final String INTENT_KEY_IS_RATE = "is_Rate";     // 1 开发票 2 不开发票
    public static final String INTENT_KEY_RATE = "Rate";           // 税率（百分数）
    private static final String TAG = UpdateOrderGoodsActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_conform)
    TextView tvConform;

    /**
     * Filled from the extra with addAll; this same list is put into the result in onViewClicked.
     */
    ArrayList<OrderGoodsBean> mList = new ArrayList<>();
    private UpdateOrderGoodsAdapter adapter;
    private String isRate;
    /**
     * Tax rate in percent; 0 when the extra is missing or empty.
     */
    private double rate;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_order_goods;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "修改订单商品");
        Intent intent = getIntent();
        ArrayList<OrderGoodsBean> list = (ArrayList<OrderGoodsBean>) intent.getSerializableExtra(INTENT_KEY_GOOD_DATA);
        if (list != null) {
            mList.addAll(list);
        }
        isRate = intent.getStringExtra(INTENT_KEY_IS_RATE);
        String rateStr = intent.getStringExtra(INTENT_KEY_RATE);
        // Example: "13" gives 13.0, and a goods total of 200 then shows a tax of ￥26.0.
        rate = TextUtils.isEmpty(rateStr) ? 0.00D : Double.valueOf(rateStr);

        adapter = new UpdateOrderGoodsAdapter(getContext(), mList);
        adapter.setmItemClickListener(new UpdateOrderGoodsAdapter.ItemClickListener() {
            @Override
            public void del(View v, final int position) {
                // The guard runs before the dialog opens, so the last remaining row can never be
                // deleted.
                if (mList.size() <= 1) {
                    ToastUtil.showShort(getContext(), "订单至少保留一件商品");
                    return;
                }
                new AlertDialog.Builder(getContext()).setTitle("删除商品").setMessage("确定删除该商品？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position was captured when the delete icon was tapped and
                                // indexes mList as it was then.
                                mList.remove(position);
                                adapter.notifyDataSetChanged();
                                showTotalPrice();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }

            @Override
            public void deit(View v, int position) {
                showEditDialog(mList.get(position));
            }
        });
        mListview.setAdapter(adapter);
        showTotalPrice();
    }

    /**
     * 修改单价与数量
     */
    private void showEditDialog(final OrderGoodsBean bean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_order_good, null);
        final EditText priceEt = view.findViewById(R.id.et_price);
        final AmountView amountView = view.findViewById(R.id.amountView);
        // Concatenation prints the double as Java formats it, so 12.5 shows as "12.5".
        priceEt.setText(bean.getGoods_pay_price() + "");
        // The count may go no lower than 1 and has no practical upper limit.
        amountView.setMaX(Integer.MAX_VALUE);
        amountView.setMin(1);
        amountView.setCurrentNum(bean.getGoods_num());
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {

            }

            @Override
            public void errorMsg(String msg) {
                ToastUtil.showShort(getContext(), msg);
            }
        });
        new AlertDialog.Builder(getContext()).setTitle(bean.getGoods_name())
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String priceStr = priceEt.getText().toString().trim();
                        double price;
                        // An empty or non-numeric price shows a toast and leaves the bean
                        // unchanged; the dialog still closes, because an AlertDialog button
                        // dismisses it.
                        try {
                            price = Double.valueOf(priceStr);
                        } catch (NumberFormatException e) {
                            ToastUtil.showShort(getContext(), "请输入正确的单价");
                            return;
                        }
                        // Price and count are written together, and only after the price has
                        // parsed.
                        bean.setGoods_pay_price(price);
                        bean.setGoods_num(amountView.getCurrentNum());
                        adapter.notifyDataSetChanged();
                        showTotalPrice();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 商品合计 = Σ 单价×数量；开发票时另显示税费 = 合计×税率/100
     */
    private void showTotalPrice() {
        double goodsTotal = 0;
        for (OrderGoodsBean bean : mList) {
            // Example: 12.5 × 2 and 3.333 × 3 give 25.0 + 9.999 = 34.999, which round shows as
            // ￥35.0.
            goodsTotal += bean.getGoods_pay_price() * bean.getGoods_num();
        }
        String text = "￥" + round(goodsTotal);
        if ("1".equals(isRate)) {
            // Tax is taken from the unrounded total and then rounded on its own; it appears only
            // when isRate is "1".
            text += "（税费：￥" + round(goodsTotal * rate / 100) + "）";
        }
        tvTotalPrice.setText(text);
    }

    private double round(double value) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so 2.675 rounds half
        // up to 2.68. doubleValue then drops trailing zeros, so 35.00 prints as 35.0.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @OnClick(R.id.tv_conform)
    public void onViewClicked() {
        Intent intent = new Intent();
        // ArrayList is Serializable, so the whole edited list goes back under the same key the
        // caller used.
        intent.putExtra(INTENT_KEY_GOOD_DATA, mList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
