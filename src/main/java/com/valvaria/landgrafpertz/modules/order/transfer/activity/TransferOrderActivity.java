/*
 * Lets the user pick an employee from a searchable, paged list and hand over the order whose id
 * came in the launching intent. initEventAndData wires the search box, pull-to-refresh and
 * load-more so that each one resets or advances pageNo and then calls listEmployee. listEmployee
 * fetches one page and either replaces or extends mEmployeeBeanList, which the adapter also reads.
 * Tapping a row opens a confirmation dialog, and confirming calls tansferOrder, which on the
 * success code returns RESULT_OK and closes the screen. Both requests subscribe on the io
 * scheduler, pass through bindToLifecycle() and deliver their results on the main thread.
 */
package com.valvaria.landgrafpertz.modules.order.transfer.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.retrofit.response.JavaHttpResponse;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ListEmployeeDataBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.SourceResponseBean;
import com.valvaria.landgrafpertz.modules.order.transfer.adapter.EmployeeListAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TransferOrderActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller supplies the order id; it is read once in
     * initEventAndData and passed unchanged to the transfer request.
     */
    public static final String INTENT_KEY_ORDER_ID = "orderId";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.mainRv)
    RecyclerView mainRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    EmployeeListAdapter employeeListAdapter;
    String orderID;
    /**
     * Search text, updated on every keystroke but sent only with the next listEmployee call; it
     * starts empty.
     */
    String keyword = "";
    /**
     * One-based page index; while it is 1, the next successful response replaces the list instead
     * of appending to it.
     */
    int pageNo = 1;
    /**
     * A page returning fewer rows than this is treated as the last one and turns load-more off.
     */
    int pageSize = 20;

    /**
     * The adapter receives this same list object, so rows update by mutating it and calling
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    List<ListEmployeeDataBean.ListEmployeeBean> mEmployeeBeanList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_transfer_order;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "转单");
        // getStringExtra yields null when the extra is absent, and that null would be sent as the
        // order id.
        orderID = getIntent().getStringExtra(INTENT_KEY_ORDER_ID);
        // Expands the search view at once so the query field is visible without tapping an icon.
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // keyword was already stored by onQueryTextChange; a submit restarts at page 1 so
                // the results replace the current list.
                pageNo = 1;
                listEmployee();
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                TransferOrderActivity.this.keyword = keyword;
                // Clearing the text reloads the unfiltered first page right away; any other edit
                // waits for a submit.
                if (TransferOrderActivity.this.keyword.length() == 0) {
                    pageNo = 1;
                    listEmployee();
                }
                return true;
            }
        });

        mainRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        employeeListAdapter = new EmployeeListAdapter(getContext(), mEmployeeBeanList);
        employeeListAdapter.setOnItemClickListener(onItemClickListener);
        mainRv.setAdapter(employeeListAdapter);
        mainRv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads from page 1 with the current keyword.
                pageNo = 1;
                listEmployee();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request; a failed load-more steps it back so the same
                // page is requested on the next attempt.
                pageNo++;
                listEmployee();
            }
        });

        // Initial load: page 1 with the empty keyword.
        listEmployee();
    }

    /**
     * The position comes from the row's view tag and indexes mEmployeeBeanList directly, which
     * works only because the adapter holds this same list.
     */
    EmployeeListAdapter.OnItemClickListener onItemClickListener = new EmployeeListAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            ListEmployeeDataBean.ListEmployeeBean bean = mEmployeeBeanList.get(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(TransferOrderActivity.this);
            builder.setTitle("转单确认").setMessage("确定要转单给：" + bean.getEmployee_name() + "？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            tansferOrder(orderID, bean.getEmployee_id());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            // Takes focus off the search field before the dialog appears.
            searchView.clearFocus();
            builder.create().show();
        }
    };

    /**
     * Shows a loading indicator and sends the order id and chosen employee id; stopLoading runs on
     * a response, an error or completion.
     */
    void tansferOrder(String orderId, final String employeeId) {
        startLoading("");
        RetrofitHelper.getBaseApis().transferOrder(orderId, employeeId)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SourceResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SourceResponseBean value) {
                        stopLoading();
                        // A null response only dismisses the loading indicator; no message is
                        // shown.
                        if (value != null) {
                            String code = value.getCode();
                            String msg = value.getMessage();

                            // The screen finishes only on code "000000", returning the launching
                            // intent with RESULT_OK so the caller gets back the extras it sent;
                            // any other code shows the server message and leaves the list open for
                            // another choice.
                            if ("000000".equals(code)) {
                                ToastUtil.showShort(getContext(), msg);

                                Intent intent = getIntent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.showShort(getContext(), msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopLoading();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });

    }

    /**
     * Requests page pageNo of size pageSize for the current keyword, with every parameter sent as
     * a string.
     */
    void listEmployee() {
        RetrofitHelper.getBaseApis().listEmployee(this.keyword, String.valueOf(pageNo), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JavaHttpResponse<ListEmployeeDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JavaHttpResponse<ListEmployeeDataBean> value) {
                        String code = value.getCode();
                        String msg = value.getMessage();
                        // Both indicators are stopped because the callback does not know whether a
                        // refresh or a load-more started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        if ("000000".equals(code)) {
                            List<ListEmployeeDataBean.ListEmployeeBean> listEmployee = value.getData().getListEmployee();
                            // Page 1 clears the old rows first; a later page, for example page 3,
                            // is appended after the first two.
                            if (pageNo == 1)
                                mEmployeeBeanList.clear();
                            mEmployeeBeanList.addAll(listEmployee);
                            employeeListAdapter.notifyDataSetChanged();
                            // With pageSize 20, a reply of 7 rows turns load-more off. A reply of
                            // exactly 20 keeps it on, and a following empty page then turns it
                            // off.
                            if (listEmployee.size() < pageSize) {
                                refreshLayout.setEnableLoadmore(false);
                            } else {
                                refreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            // Undoes the increment made in onLoadmore and leaves the list
                            // unchanged. For example, a failed page 3 sets pageNo back to 2, so
                            // the next load-more asks for page 3 again.
                            if (pageNo > 1) pageNo--;
                            ToastUtil.show(getContext(), msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A transport error rolls the page back in the same way as an error code.
                        if (pageNo > 1) pageNo--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                });
    }
}
