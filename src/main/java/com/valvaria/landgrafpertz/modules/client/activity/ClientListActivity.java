/*
 * Keeps a paged customer list in step with two filters, a keyword and a comma-joined set of
 * platform ids, and sends both with every request. initEventAndData binds the views, reads the
 * page type, loads the platform list in the background and asks for page 1. refreshUI and
 * load-more share pageNo and the refreshing flag, so only one request runs at a time. A new
 * platform filter, a search result or an added customer restarts at page 1, while load-more asks
 * for the next page and steps pageNo back if that request fails.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.PlatFormUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.bean.ClientListResponseBean;
import com.valvaria.landgrafpertz.modules.client.adapter.ClientListAdapter;
import com.valvaria.landgrafpertz.modules.client.adapter.PlatFormListAdapter;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerListBean;
import com.valvaria.landgrafpertz.modules.client.interfaces.ClientPltaFormFilterCallBack;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表: pages through the company's customers, filtered by platforms and a keyword. Opened
 * with PageType.NOR (or no extra) a tap shows the customer's details; with SELECTED_CLIENT the
 * tapped customer goes back to the caller under INTENT_KEY_CLIENT.
 */
public class ClientListActivity extends BaseActivity {
    private static final String TAG = "ClientListActivity";

    /**
     * Extra keys shared with callers: INTENT_KEY_PAGE_TYPR carries a PageType in, and
     * INTENT_KEY_CLIENT carries the chosen CustomerListBean back out.
     */
    public static final String INTENT_KEY_PAGE_TYPR = "mPageType";
    public static final String INTENT_KEY_CLIENT = "client";

    /**
     * Request codes that tell onActivityResult whether the search screen or the add-client screen
     * is returning.
     */
    public static final int REQUEST_CODE_SEARCH = 100;
    public static final int REQUEST_CODE_ADD_CLIENT = 200;

    public enum PageType {
        NOR, SELECTED_CLIENT
    }

    Toolbar toolbar;
    SmartRefreshLayout refreshLayout;
    RecyclerView mRecycleView;
    TextView searchTv;
    TextView platformNameTv;
    View selectPlatformView;

    /**
     * Stays NOR unless the starting intent carries a PageType.
     */
    private PageType mPageType = PageType.NOR;
    private ClientListAdapter adapter;
    /**
     * Backs the adapter directly, so it is changed in place and followed by notifyDataSetChanged
     * instead of being replaced.
     */
    private List<CustomerListBean> mList = new ArrayList<>();
    /**
     * Filled by the platform request. The popup's check marks are stored on these same objects, so
     * the choices carry over from one popup to the next.
     */
    private List<PlatfomListBean> mPlatformList = new ArrayList<>();

    /**
     * 1-based page to request. Load-more advances it first, and it is stepped back when that page
     * fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * True while a request is in flight. refreshUI and load-more do nothing until the reply or
     * error clears it, so requests cannot overlap.
     */
    private boolean refreshing = false;
    /**
     * Empty strings mean no filter and are sent as they are with each request.
     */
    private String keyword = "";
    private String platformIds = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_client_list;
    }

    @Override
    protected void initEventAndData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecycleView = (RecyclerView) findViewById(R.id.recycleView);
        searchTv = (TextView) findViewById(R.id.tv_search);
        platformNameTv = (TextView) findViewById(R.id.tv_platform_name);
        selectPlatformView = findViewById(R.id.rl_select_platform);

        // A missing extra yields null, which leaves the NOR default in place.
        PageType pageType = (PageType) getIntent().getSerializableExtra(INTENT_KEY_PAGE_TYPR);
        if (pageType != null) {
            mPageType = pageType;
        }
        setToolBar(toolbar, mPageType == PageType.SELECTED_CLIENT ? "选择客户" : "客户管理");

        initView();

        // Runs alongside the first customer request. If the popup opens before this answers, the
        // list is empty and OK yields all platforms.
        PlatFormUtils.getPlatformDataForNet(1, getContext(), new PlatFormUtils.OnCallListener() {
            @Override
            public void CallBack(List<PlatfomListBean> list) {
                // Clearing first leaves the list holding exactly the latest result.
                mPlatformList.clear();
                mPlatformList.addAll(list);
            }
        });

        refreshUI();
    }

    private void initView() {
        adapter = new ClientListAdapter(getContext(), mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ClientListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes mList directly, which works because the adapter was built on
                // this same list.
                CustomerListBean bean = mList.get(position);
                if (mPageType == PageType.SELECTED_CLIENT) {
                    // Reuses the launching intent as the result data, so any extras the caller
                    // sent come back together with the client.
                    Intent intent = getIntent();
                    intent.putExtra(INTENT_KEY_CLIENT, bean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Navigate.startClientDetialNewActivity(getContext(), bean.getId());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshUI();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Skipped while another request runs, so a load-more during a refresh does not
                // bump pageNo. Example: on page 2, load-more sets pageNo to 3, and if that request
                // fails it goes back to 2.
                if (!refreshing) {
                    pageNo++;
                    refreshing = true;
                    findCustomerList();
                }
            }
        });

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current keyword along; the new keyword arrives in onActivityResult
                // under REQUEST_CODE_SEARCH.
                Navigate.startClientSearchtActivityForResult(getContext(), keyword, REQUEST_CODE_SEARCH);
            }
        });
        findViewById(R.id.tv_add_client).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigate.startAddClientNewActivityForResult(getContext(), REQUEST_CODE_ADD_CLIENT);
            }
        });
        selectPlatformView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each confirmed selection replaces platformIds and reloads from page 1, keeping
                // the current keyword.
                initAllPlatformPopuptWindow(selectPlatformView, new ClientPltaFormFilterCallBack() {
                    @Override
                    public void stateParameter(String platform, String ids) {
                        platformNameTv.setText(platform);
                        platformIds = ids;
                        refreshUI();
                    }
                });
            }
        });
    }

    /**
     * Starts over at page 1, but only when no request is running; otherwise it does nothing.
     */
    private void refreshUI() {
        if (!refreshing) {
            pageNo = 1;
            refreshing = true;
            findCustomerList();
        }
    }

    /**
     * Ends both the pull-down and load-more animations. setLoadmoreFinished(false) keeps load-more
     * available even after a short last page.
     */
    private void stopRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setLoadmoreFinished(false);
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 客户分页列表
     */
    private void findCustomerList() {
        // When offline it shows a toast, undoes any load-more page step and clears refreshing
        // without sending anything, so the next pull can try again.
        if (!AppInfo.checkInternet(this)) {
            ToastUtil.show(this, R.string.network_is_not_connected);
            if (pageNo > 1) pageNo--;
            stopRefreshLayout();
            refreshing = false;
            return;
        }
        startLoading("");
        // Network work runs on the io scheduler and results come back on the main thread.
        // bindToLifecycle ends the stream together with the activity's lifecycle, so late replies
        // do not reach a finished screen.
        RetrofitHelper.getBaseApis().findCustomerList(pageNo, pageSize, keyword, platformIds)
                .subscribeOn(Schedulers.io())
                .compose(this.<ClientListResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClientListResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClientListResponseBean bean) {
                        // Loading and refresh state are cleared before the code is checked, so any
                        // reply allows paging again.
                        stopLoading();
                        stopRefreshLayout();
                        refreshing = false;
                        if (bean != null) {
                            // 000000 is the success code; any other code shows the server's
                            // message.
                            if ("000000".equals(bean.getCode())) {
                                List<CustomerListBean> customerList = bean.getData().getAppInfo().getCustomerList();
                                // Page 1 replaces the list and later pages append to it. Example:
                                // a refresh with 10 rows on screen clears them and then adds the
                                // new first 10.
                                if (pageNo == 1) {
                                    mList.clear();
                                }
                                // On success a null list adds nothing but the view is still
                                // redrawn, so a page-1 reply of this kind leaves the list empty.
                                if (customerList != null) {
                                    mList.addAll(customerList);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // A failed later page steps pageNo back, so the next load-more
                                // asks for the same page again.
                                if (pageNo > 1) pageNo--;
                                ToastUtil.showShort(getContext(), bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        stopRefreshLayout();
                        refreshing = false;
                        // Same step back as for a failing code, so a retry of load-more requests
                        // the page that failed.
                        if (pageNo > 1) pageNo--;
                        Log.e(TAG, "onError" + e.getMessage());
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        // This call covers a stream that completes without delivering an item.
                        stopLoading();
                    }
                });
    }

    /**
     * Drop-down list of the platforms below centralView; any number may be checked, and OK hands
     * their names and comma-joined ids to callBack, reset hands "所有平台" and "".
     */
    private void initAllPlatformPopuptWindow(View centralView, final ClientPltaFormFilterCallBack callBack) {
        View layout = getLayoutInflater().inflate(R.layout.client_platform_popwindow, null, false);
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(centralView, 0, 5);
        ListView listView = (ListView) layout.findViewById(R.id.quality_listView);
        TextView tvReset = (TextView) layout.findViewById(R.id.tv_reset);
        TextView tvOk = (TextView) layout.findViewById(R.id.tv_ok);
        // The adapter shares mPlatformList, so a toggled isCheck shows after notifyDataSetChanged
        // and stays after the popup closes.
        final PlatFormListAdapter platFormListAdapter = new PlatFormListAdapter(getContext(), mPlatformList);
        listView.setAdapter(platFormListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PlatfomListBean platfomListBean = mPlatformList.get(position);
                // Toggles instead of setting, so a second tap on the same row unchecks it.
                platfomListBean.setCheck(!platfomListBean.isCheck());
                platFormListAdapter.notifyDataSetChanged();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset unchecks every platform, so the next popup opens with nothing selected.
                for (PlatfomListBean platfomListBean : mPlatformList) {
                    platfomListBean.setCheck(false);
                }
                callBack.stateParameter("所有平台", "");
                popupWindow.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder names = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (PlatfomListBean platfomListBean : mPlatformList) {
                    if (platfomListBean.isCheck()) {
                        // A comma goes before every entry except the first. Example: checked
                        // platforms A with id 3 and B with id 7 give names "A,B" and ids "3,7".
                        if (ids.length() > 0) {
                            names.append(",");
                            ids.append(",");
                        }
                        names.append(platfomListBean.getName());
                        ids.append(platfomListBean.getId());
                    }
                }
                // With nothing checked, ids is empty, so the label falls back to 所有平台 and the
                // platform filter is cleared, the same result as reset.
                callBack.stateParameter(ids.length() > 0 ? names.toString() : "所有平台", ids.toString());
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The returned keyword replaces the old one and the list restarts from page 1 with the
        // current platform filter.
        if (requestCode == REQUEST_CODE_SEARCH && data != null) {
            keyword = data.getStringExtra(ClientSearchtActivity.INTENT_KEY_KEYWORD);
            searchTv.setText(keyword);
            refreshUI();
        } else if (requestCode == REQUEST_CODE_ADD_CLIENT) {
            refreshUI();
        }
    }
}
