/*
 * Lists the sub-items of an assembly or timer entry and, when one is tapped, opens a second-level
 * EPC screen for it. initEventAndData reads the car info from the host's intent and takes tid and
 * the sub list from the fragment arguments. It fills mList with that sub list, then sets up the
 * list with a no-data view. The click handler turns the tapped item's assembly-or-timer flag into
 * a screen type, then passes the type, the item and the car info to Navigate.
 */
package com.solderel.epc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solderel.epc.R;
import com.solderel.epc.adapter.EpcAdapter;
import com.solderel.epc.bean.AssemblyAndTimerBean;
import com.solderel.epc.bean.InfoCarBean;
import com.solderel.epc.navigate.Navigate;
import com.solderel.epc.view.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

public class EpcFragment extends BaseFragment {

    @BindView(R.id.recycleView)
    RecyclerViewEmptySupport mRecycleView;

    @BindView(R.id.layout_no_data)
    LinearLayout layout_no_data;

    private EpcAdapter epcAdapter;

    /**
     * This list is shared with epcAdapter. It is filled before the adapter is built, and click
     * positions index into it directly.
     */
    private List<AssemblyAndTimerBean.SubListBean> mList = new ArrayList<>();

    private String tid = "";
    private InfoCarBean infoCarBean;

    @Override
    protected int getLayoutId() {
        return R.layout.epc_fragment;
    }

    @Override
    protected void initEventAndData() {


        Intent mIntent = getContext().getIntent();

        infoCarBean = (InfoCarBean) mIntent.getSerializableExtra("infoCarBean");

        Bundle mBundle = getArguments();
        // With no arguments, mList stays empty and tid keeps its empty default.
        if (mBundle != null) {
            tid = mBundle.getString("tid");
            List<AssemblyAndTimerBean.SubListBean> subList = (List<AssemblyAndTimerBean.SubListBean>) mBundle.getSerializable("sub_list");
            mList.clear();
            // When arguments exist, sub_list must be present in them, because addAll on a null
            // list throws.
            mList.addAll(subList);

        }

        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(mManager);
        mRecycleView.setEmptyView(layout_no_data);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        epcAdapter = new EpcAdapter(getContext(), mList);
        mRecycleView.setAdapter(epcAdapter);
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), mManager.getOrientation()));

        epcAdapter.setOnItemClickListener(new EpcAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                AssemblyAndTimerBean.SubListBean subBean = mList.get(pos);
                String assorTimer = subBean.getAssemblyORTimer();
                // A flag of "0" gives type 2 and a flag of "1" gives type 1. Any other value
                // leaves type at 0.
                int type = 0;

                if (assorTimer.equals("0")) {       //总成
                    type = 2;
                } else if (assorTimer.equals("1")) {  //定时器
                    type = 1;
                }
                // read again: the car info may have arrived after this fragment was created
                infoCarBean = (InfoCarBean) getContext().getIntent().getSerializableExtra("infoCarBean");
                Navigate.startEPCSecondLevelActivity(getContext(), type, subBean, infoCarBean);
            }
        });
    }
}
