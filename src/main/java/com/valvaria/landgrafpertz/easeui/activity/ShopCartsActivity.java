/*
 * Shows a shopping cart, handed over as a serialized list in the intent, in an expandable list
 * grouped by store, with select-all and checkout. The adapter reports the current selection back
 * through mHandler as a text message. That message fills the total, the item count and goodsInfos,
 * which checkout sends to buyStep1. Select-all writes one flag for every store id into the
 * adapter's selection map and refreshes the list. Each onResume deselects everything and
 * re-enables checkout.
 */
package com.valvaria.landgrafpertz.easeui.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.CHGUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.easeui.UQIOnLineDatabaseB;
import com.valvaria.landgrafpertz.easeui.adapter.ShopCartsAdapter;
import com.valvaria.landgrafpertz.easeui.bean.ShopCartEntity;
import com.valvaria.landgrafpertz.easeui.utils.CommDatas;

import java.util.ArrayList;
import java.util.List;

public class ShopCartsActivity extends BaseActivity implements View.OnClickListener {
    private ExpandableListView mListView;
    private List<ShopCartEntity> lstList = new ArrayList<>();
    private ShopCartsAdapter adapter;
    /**
     * Value that selectedAll writes for every store. The select-all click sets it to match the
     * checkbox, and message 3003 sets it to the opposite of the reported state.
     */
    private boolean flag = true;// 全选与取消全选flag
    private CheckBox mCheckBox;
    private TextView tvTotal, tv_buy_now_num;
    private String store_id;
    private String infos;
    private RelativeLayout carss;
    private LinearLayout orderss;
    /**
     * Blocks repeated checkout taps after buyStep1 has been called. It is cleared again in
     * onResume.
     */
    private boolean isPaying = false;
    /**
     * The "cart|qty,…" part of the last selection message. Empty means nothing is selected, and
     * checkout is refused.
     */
    private String goodsInfos = "";
    private static final String TAG = "lhz";

    @Override
    protected void onHandlerThread(Message msg) {
        super.onHandlerThread(msg);
        // Messages come through mHandler, which is given to both the adapter and buyStep1.
        switch (msg.what) {
            // The adapter sends either "cart|qty,cart|qty&total&goods|qty,goods|qty" or just a total.
            // For example, "a|2,b|3&50&g|2,h|3" shows a total of 50 and 5 items, and goodsInfos
            // becomes "a|2,b|3".
            case 3002:
                // "商品|数量,商品|数量&总价" or just the total
                String res = (String) msg.obj;
                Log.i("afa", "res=" + res);
                if (res.contains("&")) {
                    String[] splitSemi = res.split("&");
                    goodsInfos = splitSemi[0];
                    tvTotal.setText("合计:￥" + splitSemi[1]);
                    String[] splitComma = splitSemi[0].split(",");
                    int size = splitComma.length;
                    int goodsNum = 0;
                    for (int i = 0; i < size; i++) {
                        // indexOf returns -1 when there is no "|", so index becomes 0 and the
                        // whole token is parsed as the quantity.
                        int index = splitComma[i].indexOf("|") + 1;
                        goodsNum = goodsNum + CHGUtils.parseInt(splitComma[i].substring(index));
                    }
                    tv_buy_now_num.setText("去结算(" + goodsNum + ")");
                } else {
                    // With no "&" in the text, the whole text is shown as the total and goodsInfos
                    // is cleared, so checkout is refused. The count is parsed from after the first
                    // "|", or from the whole text when there is none.
                    String[] splitSemi = res.split("&");
                    goodsInfos = "";
                    tvTotal.setText("合计:￥" + res);
                    int index = splitSemi[0].indexOf("|") + 1;
                    int goodsNum = 0 + CHGUtils.parseInt(splitSemi[0].substring(index));
                    tv_buy_now_num.setText("去结算(" + goodsNum + ")");
                }
                break;
            case 1334:
                String result = (String) msg.obj;
                // The "0" check comes first, so a null result does not throw. Both cases show the
                // orderss panel.
                if ("0".equals(result) || result == null) {
                    orderss.setVisibility(View.VISIBLE);
                }
                break;
            case 3003:
                // The checkbox mirrors the state reported in msg.obj, and flag is set to its
                // opposite.
                flag = !(boolean) msg.obj;
                mCheckBox.setChecked((boolean) msg.obj);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uqionline_shop_carts_listview2);
        initView();
        // Without a network, initData is skipped, so the adapter is never created and lstList
        // stays empty.
        if (!AppInfo.checkInternet(ShopCartsActivity.this)) {
            ToastUtil.show(ShopCartsActivity.this, R.string.network_is_not_connected);
            return;
        }
        initData();
    }

    private void initData() {
        List<ShopCartEntity> list = (List<ShopCartEntity>) getIntent().getSerializableExtra("shopCartEntityList");
        if (list != null) {
            lstList = list;
            adapter = new ShopCartsAdapter(ShopCartsActivity.this, mHandler, lstList);
            mListView.setAdapter(adapter);
            // The count is read once, before any group is expanded, so the loop opens each group.
            for (int i = 0, count = mListView.getCount(); i < count; i++) {
                mListView.expandGroup(i);
            }
        } else {
            // A missing extra shows the empty-cart panel in place of the list.
            orderss.setVisibility(View.VISIBLE);
            carss.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_shopcart_status)).setText("");
            ((TextView) findViewById(R.id.tv_shopcart_status)).setText("");
        }
    }

    private void initView() {
        carss = (RelativeLayout) findViewById(R.id.carss);
        orderss = (LinearLayout) findViewById(R.id.orderss);
        findViewById(R.id.common_title_back).setOnClickListener(this);
        findViewById(R.id.common_title_img).setOnClickListener(this);
        findViewById(R.id.tv_shopcart_close).setOnClickListener(this);
        findViewById(R.id.i_sort_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_detail_title)).setText("代购车");// 头部
        findViewById(R.id.lin_mall_shop_carts).setVisibility(View.GONE);
        mListView = (ExpandableListView) findViewById(R.id.exlistview_common);
        mListView.setGroupIndicator(null);
        mListView.setFocusable(false);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Returning true consumes group clicks, so groups stay expanded.
                return true;
            }
        });
        findViewById(R.id.common_title_back).setOnClickListener(this);
        findViewById(R.id.ll_selected_all).setOnClickListener(this);
        findViewById(R.id.ll_buy_now).setOnClickListener(this);
        mCheckBox = (CheckBox) findViewById(R.id.checkbox_all);
        tv_buy_now_num = (TextView) findViewById(R.id.tv_buy_now_num);
        tvTotal = (TextView) findViewById(R.id.tv_total_price);
        tv_buy_now_num.setText("去结算(0)");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selected_all:
                // Toggles the checkbox and flag together, then pushes the new flag to every store.
                if (mCheckBox.isChecked()) {
                    mCheckBox.setChecked(false);
                    flag = false;
                    selectedAll();
                } else {
                    mCheckBox.setChecked(true);
                    flag = true;
                    selectedAll();
                }
                break;
            case R.id.tv_shopcart_close:
                finish();
                break;
            case R.id.common_title_back:
                finish();
                break;
            case R.id.common_title_img:
                finish();
                break;
            case R.id.ll_buy_now:// 购买
                // Checkout needs a non-empty selection and no checkout already in progress.
                if (TextUtils.isEmpty(goodsInfos)) {
                    ToastUtil.show(ShopCartsActivity.this, "请选择购买的商品，亲");
                    return;
                }
                if (isPaying) {
                    return;
                }
                isPaying = true;
                UQIOnLineDatabaseB.getInstance().buyStep1(ShopCartsActivity.this, mHandler, goodsInfos);
                break;
            default:
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen re-enables checkout and clears all selections.
        isPaying = false;
        flag = false;
        selectedAll();
        // The isFromOrder flag is cleared only when the network check passes.
        if (CommDatas.isFromOrder) {
            if (!AppInfo.checkInternet(ShopCartsActivity.this)) {
                ToastUtil.show(ShopCartsActivity.this, R.string.network_is_not_connected);
                return;
            }
            CommDatas.isFromOrder = false;
        }
    }

    /**
     * Writes the same flag for each store id into the map from ShopCartsAdapter.getIsSelected, so
     * carts sharing a store id share one entry. The refresh runs only when the list has entries,
     * which also keeps it off a null adapter when initData was skipped.
     */
    private void selectedAll() {
        for (int i = 0; i < lstList.size(); i++) {
            ShopCartsAdapter.getIsSelected(flag).put(lstList.get(i).getStore_id(), flag);
        }
        if (lstList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }
}
