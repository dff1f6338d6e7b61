/*
 * Copies a list of business remarks from the launching Intent into its own list and shows it in a
 * vertical RecyclerView with dividers. A missing or empty list still leads to an empty list on
 * screen, after a short toast.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.order.adapter.BusinessRemarkAdapter;
import com.valvaria.landgrafpertz.modules.order.bean.BusinessRemarksBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务备注列表，数据由订单详情带入
 */
public class BusinessRemarkActivity extends BaseActivity {

    /**
     * The sender must store the remarks under this key as a Serializable ArrayList.
     */
    public static final String INTENT_KEY_BUSINESS_DATA = "business_data";
    private static final String TAG = BusinessRemarkActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /**
     * The activity owns this list and hands it to the adapter by reference, so any later edit here
     * needs a notify call to show.
     */
    List<BusinessRemarksBean> mList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_order_remark_list;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "业务备注");
        // getSerializableExtra returns a Serializable. The cast throws ClassCastException if
        // anything other than an ArrayList was stored, and the element type is not checked.
        ArrayList<BusinessRemarksBean> list = (ArrayList<BusinessRemarksBean>) getIntent().getSerializableExtra(INTENT_KEY_BUSINESS_DATA);
        // A missing extra gives null, which leaves mList empty.
        if (list != null) {
            mList.addAll(list);
        }
        // The toast only informs the user; setup below still runs, so an empty list is shown.
        if (mList.isEmpty()) {
            ToastUtil.showShort(getContext(), "暂无业务备注");
        }

        BusinessRemarkAdapter adapter = new BusinessRemarkAdapter(getContext(), mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
    }
}
