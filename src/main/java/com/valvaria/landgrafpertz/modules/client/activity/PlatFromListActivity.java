/*
 * Shows a list of platforms and returns the one the user taps to the caller. The type extra,
 * defaulting to 1, is passed to PlatFormUtils.getPlatformDataForNet. Its callback replaces the
 * contents of mPlatformList and refreshes the adapter. A tap puts the chosen item into the
 * launching intent under "platfrom_data" and finishes with RESULT_OK.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;
import com.valvaria.landgrafpertz.common.utils.PlatFormUtils;
import com.valvaria.landgrafpertz.modules.client.adapter.SelectedPlatFormListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlatFromListActivity extends BaseActivity {
    private static final String TAG = "ClientListActivity";
    
    public static final String INTENT_KEY_TYPE = "type";
    public static final String INTENT_KEY_PAGE_TYPR = "mPageType";
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    
    private SelectedPlatFormListAdapter adapter;
    
    private int souce = 1;
    
    /**
     * The same list instance is handed to the adapter, so it is changed in place rather than
     * replaced.
     */
    List<PlatfomListBean> mPlatformList = new ArrayList<>();
    
    @Override
    protected int getLayout() {
        return R.layout.activity_platfrom_list;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "客户");

        souce = getIntent().getIntExtra(INTENT_KEY_TYPE, 1);

        // Clearing and refilling mPlatformList in place and then notifying is what updates the
        // screen, because the adapter holds this very list.
        PlatFormUtils.getPlatformDataForNet(souce,getContext(), new PlatFormUtils.OnCallListener() {
            @Override
            public void CallBack(List<PlatfomListBean> list) {
                mPlatformList.clear();
                mPlatformList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
        
        initView();
    }

    private void initView() {
        adapter = new SelectedPlatFormListAdapter(mContext, mPlatformList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectedPlatFormListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // position indexes mPlatformList, the list the adapter shows, so the tapped row
                // and the returned item match.
                PlatfomListBean platfomListBean = mPlatformList.get(position);
                // Reusing the launching intent sends its extras back together with the selection.
                Intent intent = getIntent();
                intent.putExtra("platfrom_data", platfomListBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
}
