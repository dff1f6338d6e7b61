/*
 * Shows the goods of an order as a list. initEventAndData reads the goods passed in the start
 * intent under INTENT_KEY_GOOD_DATA as a Serializable ArrayList. It copies them into mList and
 * then initView binds mList to a GoodsDetialsListAdapter on mListview.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.BindView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.adapter.GoodsDetialsListAdapter;
import com.valvaria.landgrafpertz.modules.client.adapter.SelectedLevelAdapter;
import com.valvaria.landgrafpertz.modules.order.bean.OrderGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsActivity extends BaseActivity {
    private static final String TAG = "OrderGoodsActivity";
    /**
     * Callers must put an ArrayList of OrderGoodsBean under this key, because the value is cast to
     * that type when it is read.
     */
    public static final String INTENT_KEY_GOOD_DATA = "good_data";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listview)
    ListView mListview;

    private SelectedLevelAdapter adapter;


    List<OrderGoodsBean> mList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_order_goodl;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "商品清单");


        ArrayList<OrderGoodsBean> totalList = (ArrayList<OrderGoodsBean>) getIntent().getSerializableExtra(INTENT_KEY_GOOD_DATA);

        // The goods are copied into mList once, before initView hands the list to the adapter.
        mList.addAll(totalList);

        initView();
    }

    private void initView() {
        GoodsDetialsListAdapter adapter = new GoodsDetialsListAdapter(getContext(), mList, false);
        mListview.setAdapter(adapter);
    }
}
