/*
 * Shows a vertical list of car model replacement entries, with dividers, that a caller can refill
 * through RefershDataCarStyleListener. initEventAndData creates the adapter over mList and
 * attaches it to the bound list. setRefershStyleData later replaces mList's contents in place and
 * tells the adapter to redraw, so it depends on setup having run first.
 */
package com.solderel.epc.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.solderel.epc.R;
import com.solderel.epc.adapter.CarStyleRepMsgAdapter;
import com.solderel.epc.bean.CarModelListBean;
import com.solderel.epc.interfaces.RefershDataCarStyleListener;

import java.util.ArrayList;
import java.util.List;

public class CarStylyReplaceMsgFragment extends BaseFragment implements RefershDataCarStyleListener {


    @BindView(R.id.rv_save)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built over this list instance. Refreshes mutate it rather than assign a new
     * list, so the adapter and the fragment keep seeing the same rows.
     */
    List<CarModelListBean> mList = new ArrayList<>();

    private CarStyleRepMsgAdapter carStyleRepMsgAdapter;

    private LinearLayoutManager linearLayoutManager;
    Unbinder unbinder;
    CarStyleRepMsgAdapter.MyItemClickListener myItemClickListener = new CarStyleRepMsgAdapter.MyItemClickListener() {

        @Override
        public void onItemClick(View view, int postion) {
        }

    };


    @Override
    protected int getLayoutId() {
        return R.layout.car_style_msg_fragment;
    }

    @Override
    protected void initEventAndData() {
        // The adapter exists only after this point, and setRefershStyleData calls it, so a refresh
        // that arrives earlier would throw.
        carStyleRepMsgAdapter = new CarStyleRepMsgAdapter(getContext(),mList);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),  DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(carStyleRepMsgAdapter);
        carStyleRepMsgAdapter.setOnItemClickListener(myItemClickListener);
    }

    //刷新页面数据
    @Override
    public void setRefershStyleData(List<CarModelListBean> mList) {
        // A null list is ignored and the current rows stay, while an empty list clears every row.
        if (mList != null){
            this.mList.clear();
            this.mList.addAll(mList);
            carStyleRepMsgAdapter.notifyDataSetChanged();
        }
    }
}
