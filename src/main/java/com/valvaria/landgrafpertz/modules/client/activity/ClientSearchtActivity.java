/*
 * Shows a client search screen whose only output is a keyword returned to the caller. It pre-fills
 * the input from the launching intent's keyword extra, loads the saved search history from the
 * server into a list, and finishes with RESULT_OK when the user taps a history row or presses the
 * keyboard's search action. Both network calls follow the same pattern: a connectivity check, a
 * loading indicator, a request on the io scheduler, and result handling on the main thread that
 * changes mList and notifies the adapter. Clearing all history sends a delete request and empties
 * the local list only after the server reports success.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.bean.ClientHistoryResponseBean;
import com.valvaria.landgrafpertz.modules.bean.CustomerSearchHistoryListBean;
import com.valvaria.landgrafpertz.modules.bean.DelClientHistoryResponseBean;
import com.valvaria.landgrafpertz.modules.client.adapter.ClientSearchAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户搜索
 */
public class ClientSearchtActivity extends BaseActivity {

    private static final String TAG = "ClientSearchtActivity";

    private static final int REQUEST_CODE_ADD_CLIENT = 1000;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.im_delect)
    ImageView imDelect;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Extra key used both to read the initial keyword from the launching intent and to send the
     * chosen keyword back to the caller.
     */
    public static final String INTENT_KEY_KEYWORD = "keyword";

    private String keyWord = "";
    private ClientSearchAdapter adapter;
    private String platformIds = "" ;
    /**
     * History rows backing the list; the shown code only clears and refills it in place, never
     * reassigns it, and follows each change with notifyDataSetChanged.
     */
    List<CustomerSearchHistoryListBean> mList = new ArrayList<>() ;


    @Override
    protected int getLayout() {
        return R.layout.activity_client_search;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "客户搜索");
        String stringExtra = getIntent().getStringExtra(INTENT_KEY_KEYWORD);
        // A missing extra leaves the input field empty.
        etName.setText(stringExtra == null ? "" : stringExtra);
        // Order matters here: initView creates the adapter before getNetHistoryData starts,
        // because the request's callbacks call adapter.notifyDataSetChanged.
        initView();
        getNetHistoryData() ;
    }

    private void initView() {
        adapter = new ClientSearchAdapter(mContext, mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ClientSearchAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                String search = mList.get(position).getSearch();
                // The launching intent is reused as the result, so the tapped row's search text
                // replaces the keyword extra and any other extras it carried go back to the caller
                // as well.
                Intent intent = ClientSearchtActivity.this.getIntent();
                intent.putExtra(INTENT_KEY_KEYWORD, search) ;
                ClientSearchtActivity.this.setResult(RESULT_OK, intent);
                ClientSearchtActivity.this.finish();
            }

            @Override
            public void onDel(View view, int position) {

            }
        });


        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action returns a result; the text is trimmed, so input such as "
                // abc " comes back as "abc", and a blank field yields an empty keyword rather than
                // being rejected.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etName.getText().toString().trim() ;
                    Intent intent = ClientSearchtActivity.this.getIntent();
                    intent.putExtra(INTENT_KEY_KEYWORD, keyword) ;
                    ClientSearchtActivity.this.setResult(RESULT_OK, intent);
                    ClientSearchtActivity.this.finish();
                }
                // Returning false reports the action as not consumed, for the search action as
                // well as any other action.
                return false;
            }
        });

    }

    private boolean refreshing = false ;

    /**
     * 获取网络客户的搜索历史
     */
    private void getNetHistoryData(){
        // Without a connection the method shows a toast and returns before startLoading, so no
        // loading indicator is left open.
        if(!AppInfo.checkInternet(this)){
            ToastUtil.show(this, R.string.network_unconnectable);
            return;
        }
        startLoading("");
        // Because of observeOn, every callback below runs on the main thread, which is why they
        // can change the list, notify the adapter and show toasts.
        RetrofitHelper.getBaseApis().getSustomHistoryList(null)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClientHistoryResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe");
                    }

                    @Override
                    public void onNext(ClientHistoryResponseBean response) {
                        refreshing = false ;
                        stopLoading();
                        if (response != null) {
                            // Only a response whose code equals "000000" is handled as success;
                            // any other code shows the server's message and leaves the current
                            // rows as they were.
                            if("000000".equals(response.getCode())){
                                List<CustomerSearchHistoryListBean> customerSearchHistoryList = response.getData().getAppInfo().getCustomerSearchHistoryList();
                                // A null history list keeps the previous rows, but the adapter is
                                // still notified.
                                if (customerSearchHistoryList != null) {
                                    mList.clear();
                                    mList.addAll(customerSearchHistoryList) ;
                                }
                                adapter.notifyDataSetChanged();
                            }else{
                                ToastUtil.show(getContext(),response.getMessage());
                            }
                        } else {
                            // A null response is passed to onError so it ends with the same
                            // stop-loading and retry toast as a failed request.
                            onError(new Throwable("响应数据有误"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopLoading();
                        refreshing = false ;
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 清空输入框
     */
    @OnClick(R.id.im_delect)
    public void deleteSearch( ) {
        // Only clears the typed text; the history list and the activity result are not changed.
        etName.setText("");
    }


    /**
     * 清空所有的历史记录
     */
    @OnClick(R.id.iv_clean_all)
    public void cleanAllHistory(){
        // There is no confirmation step; each tap goes straight to the server delete.
        delNetHistoryData() ;
    }

    /**
     * 删除网络客户的搜索历史
     */
    private void delNetHistoryData(){
        if(!AppInfo.checkInternet(this)){
            ToastUtil.show(this, R.string.network_unconnectable);
            return;
        }
        startLoading("");
        // The local list is emptied only in onNext after a success code, so a failed or rejected
        // delete keeps the rows on screen.
        RetrofitHelper.getBaseApis().delSustomHistory(null)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DelClientHistoryResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe");
                    }

                    @Override
                    public void onNext(DelClientHistoryResponseBean response) {
                        stopLoading();
                        if (response != null) {
                            if("000000".equals(response.getCode())){
                                mList.clear();
                                adapter.notifyDataSetChanged();
                            }else{
                                ToastUtil.show(getContext(),response.getMessage());
                            }
                        } else {
                            onError(new Throwable("响应数据有误"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopLoading();
                        refreshing = false ;
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
