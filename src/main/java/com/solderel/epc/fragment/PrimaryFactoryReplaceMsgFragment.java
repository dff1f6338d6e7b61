/*
 * Shows a list of factory replacement entries, with dividers, that a caller can refill through
 * RefershDataFactoryListener. initEventAndData builds the adapter over mList and attaches it to
 * the bound list. setRefershFactoryData later replaces mList's contents in place and tells the
 * adapter to redraw, so it needs setup to have run first.
 */
package com.solderel.epc.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solderel.epc.R;
import com.solderel.epc.adapter.PrimaryFactoryRepMsgAdapter;
import com.solderel.epc.bean.FactoryReplaceBean;
import com.solderel.epc.interfaces.RefershDataFactoryListener;

import java.util.ArrayList;
import java.util.List;

public class PrimaryFactoryReplaceMsgFragment extends BaseFragment implements RefershDataFactoryListener{

    @BindView(R.id.rv_save)
    RecyclerView mRecyclerView;

    private PrimaryFactoryRepMsgAdapter primaryFactoryRepMsgAdapter;

    private LinearLayoutManager linearLayoutManager;

    /**
     * The adapter reads this exact list instance. Refreshes therefore clear it and add to it
     * rather than assign a new list.
     */
    List<FactoryReplaceBean> mList = new ArrayList<>();

    PrimaryFactoryRepMsgAdapter.MyItemClickListener myItemClickListener = new PrimaryFactoryRepMsgAdapter.MyItemClickListener() {

        @Override
        public void onItemClick(View view, int postion) {
        }

    };


    @Override
    protected int getLayoutId() {
        return R.layout.primary_factory_msg_fragment;
    }

    @Override
    protected void initEventAndData() {
        // setRefershFactoryData calls this adapter, so a refresh made before this method has run
        // would throw.
        primaryFactoryRepMsgAdapter = new PrimaryFactoryRepMsgAdapter(getContext(),mList);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A new LinearLayoutManager is vertical, so the dividers run between rows, as in the other
        // replacement lists.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),  linearLayoutManager.getOrientation()));
        mRecyclerView.setAdapter(primaryFactoryRepMsgAdapter);
        primaryFactoryRepMsgAdapter.setOnItemClickListener(myItemClickListener);
    }


    @Override
    public void setRefershFactoryData(List<FactoryReplaceBean> mList) {
        // A null list is ignored and the current rows stay, while an empty list clears every row.
        if (mList != null){
            this.mList.clear();
            this.mList.addAll(mList);
            primaryFactoryRepMsgAdapter.notifyDataSetChanged();
        }
    }
}
