/*
 * Shows a vertical list of brand replacement entries, with dividers, and lets a caller swap its
 * contents through RefershDataBrandListener. initEventAndData builds the adapter over the shared
 * mList and attaches it to the list. setRefershBrandData then refills that same list in place and
 * tells the adapter to redraw, so setup must happen before any refresh.
 */
package com.solderel.epc.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solderel.epc.R;
import com.solderel.epc.adapter.BrandRepMsgAdapter;
import com.solderel.epc.bean.BrandReplace;
import com.solderel.epc.interfaces.RefershDataBrandListener;

import java.util.ArrayList;
import java.util.List;

public class BrandReplaceMsgFragment extends BaseFragment implements RefershDataBrandListener{

    @BindView(R.id.rv_save)
    RecyclerView mRecyclerView;

    private BrandRepMsgAdapter brandRepMsgAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter is built over this exact list instance. Refreshes change its contents instead of
     * assigning a new list, because otherwise the adapter would keep showing the old rows.
     */
    List<BrandReplace> mList = new ArrayList<>();

    BrandRepMsgAdapter.MyItemClickListener myItemClickListener = new BrandRepMsgAdapter.MyItemClickListener() {

        @Override
        public void onItemClick(View view, int postion) {
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.brand_replace_msg_fragment;
    }

    @Override
    protected void initEventAndData() {
        // setRefershBrandData uses this adapter, so calling it before this method has run would
        // throw.
        brandRepMsgAdapter = new BrandRepMsgAdapter(getContext(),mList);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),  DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(brandRepMsgAdapter);
        brandRepMsgAdapter.setOnItemClickListener(myItemClickListener);
    }


    @Override
    public void setRefershBrandData(List<BrandReplace> mList) {
        // A null list is ignored and the current rows stay, while an empty list clears every row.
        if (mList != null){
            this.mList.clear();
            this.mList.addAll(mList);
            brandRepMsgAdapter.notifyDataSetChanged();
        }
    }
}
