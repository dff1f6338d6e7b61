/*
 * Lets the user pick a customer source from a fixed list of nine options and hands the choice back
 * to the caller. initEventAndData sets the toolbar, builds the adapter over mList, then fills
 * mList with entries built in code and refreshes the list. Tapping a row puts that ClientFromBean
 * into the result intent under INTENT_KEY_CLIENT_FROM_DATA, sets RESULT_OK and finishes, so
 * callers have to start this screen for a result to receive it.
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
import com.valvaria.landgrafpertz.modules.bean.ClientFromBean;
import com.valvaria.landgrafpertz.modules.client.adapter.SelectedClientFromAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户来源界面
 */

public class ClientFromActivity extends BaseActivity {

    /**
     * Result extra key; since the bean goes in through putExtra, ClientFromBean has to be
     * Parcelable or Serializable.
     */
    public static final String INTENT_KEY_CLIENT_FROM_DATA = "client_from_data";

    private static final String TAG = "ClientFromActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    private SelectedClientFromAdapter adapter;

    List<ClientFromBean> mList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_client_from;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "客户来源");

        getIntent();

        initView();
        getDataFormNet();
    }

    private void initView() {
        // The adapter is built over mList itself, so getDataFormNet has to refill that same list
        // and notify instead of replacing it.
        adapter = new SelectedClientFromAdapter(mContext, mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectedClientFromAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                ClientFromBean bean = mList.get(position);
                // The incoming intent is reused as the result, so any extras the caller sent come
                // back together with the chosen source.
                Intent intent = getIntent();
                intent.putExtra(INTENT_KEY_CLIENT_FROM_DATA, bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    public void getDataFormNet() {
        // Clearing first keeps a repeated call from doubling the entries.
        mList.clear();

        ClientFromBean client_from_1 = new ClientFromBean("无");
        ClientFromBean client_from_2 = new ClientFromBean("客户介绍");
        ClientFromBean client_from_3 = new ClientFromBean("陌生拜访");
        ClientFromBean client_from_4 = new ClientFromBean("网络广告");
        ClientFromBean client_from_5 = new ClientFromBean("线下广告");
        ClientFromBean client_from_6 = new ClientFromBean("电话咨询");
        ClientFromBean client_from_7 = new ClientFromBean("展会论坛");
        ClientFromBean client_from_8 = new ClientFromBean("公司资源");
        ClientFromBean client_from_9 = new ClientFromBean("其他");

        // The order of these adds is the row order the user sees, and the tapped position maps
        // straight back to this list.
        mList.add(client_from_1);
        mList.add(client_from_2);
        mList.add(client_from_3);
        mList.add(client_from_4);
        mList.add(client_from_5);
        mList.add(client_from_6);
        mList.add(client_from_7);
        mList.add(client_from_8);
        mList.add(client_from_9);

        // Needed because the list is filled after setAdapter, so the view must be told it changed.
        adapter.notifyDataSetChanged();
    }
}
