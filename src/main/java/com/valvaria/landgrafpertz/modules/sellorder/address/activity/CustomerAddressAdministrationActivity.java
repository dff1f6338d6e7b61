/*
 * Lists the delivery addresses of one customer, whose id arrives in the intent, and lets the user
 * pick, edit, add or delete them. getDataforNet reloads the whole list from the server on every
 * onResume and pull-to-refresh, so addresses changed in the edit screen appear on return.
 * delectforNet removes one address on the server and then from the list. Picking a row hands the
 * chosen AddressListBean back as the activity result and closes the screen. Both requests
 * subscribe on an io thread, deliver on the main thread and are tied to the activity lifecycle.
 */
package com.valvaria.landgrafpertz.modules.sellorder.address.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.retrofit.response.JavaHttpResponse;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.sellorder.address.adapter.CustomerAddressAdapter;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.AddressListBean;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.GetAddressAndAvailableBalBean;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户管理收货地址
 */
public class CustomerAddressAdministrationActivity extends BaseActivity {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Row index of the pending delete, set before the request and read when its response arrives.
     */
    int curPosition = -1;

    private LinearLayoutManager linearLayoutManager;

    private CustomerAddressAdapter addressAdapter;
    /**
     * Stays -1 when the intent carries no id, and that value is then sent as is to the server and
     * the edit screen.
     */
    long wmsCustomerId = -1;//客户id

    public final static String INTENT_KEY_WMSCUSTOMERID = "wmsCustomerId";

    List<AddressListBean> mAddressList = new ArrayList<>();
    private PULL_TYPE currentType = PULL_TYPE.NORMAL;

    public static final String INTENT_RESULT_KEY_ADDRESS_BEAN = "addressBean";

    /* 添加和修改需要刷新的requestcode */
    public static final int REQUEST_CODE_EDIT_ADDRESS = 2001;
    public static final int REQUEST_CODE_ADD_ADDRESS = 2002;

    CustomerAddressAdapter.MyItemClickListener myItemClickListener = new CustomerAddressAdapter.MyItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
            // position indexes mAddressList directly, which matches the adapter rows because the
            // adapter was built on this same list.
            AddressListBean bean = mAddressList.get(position);
            Intent intent = new Intent();
            intent.putExtra(INTENT_RESULT_KEY_ADDRESS_BEAN, bean);
            // The chosen address goes back to the caller.
            setResult(RESULT_OK,intent);
            finish();
        }

        @Override
        public void onDeleteClick(View v, int position) {
            // Stored because the response callback only learns whether the delete succeeded, not
            // which row was asked for.
            curPosition = position;
            AddressListBean bean = mAddressList.get(position);
            int flag = bean.getDefaultAddress();
            int id = bean.getId();
            // Addresses whose defaultAddress is 1 are refused locally and no request is sent.
            if(1==flag){
                ToastUtil.showShort(getContext(),"默认地址不能删除！");
            }else {
                delectforNet(id);
            }
        }

        @Override
        public void onEditClick(View v, int position) {
            AddressListBean bean = mAddressList.get(position);
            // Opens the edit screen in EDIT mode with the row's bean and the customer id.
            Navigate.startEditAddressActivity(getContext(),EditAddressActivity.OperateType.EDIT,wmsCustomerId,bean,REQUEST_CODE_EDIT_ADDRESS);
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            currentType = PULL_TYPE.PULL_DOWN;
            // The pull spinner is hidden at once; getDataforNet shows its own loading indicator
            // instead.
            swipeRefresh.setRefreshing(false);
            getDataforNet();
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_my_address_administration;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "客户管理收货地址");
        wmsCustomerId = getIntent().getLongExtra(INTENT_KEY_WMSCUSTOMERID, -1);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives mAddressList itself, which is why later loads refill that list
        // instead of assigning a new one.
        addressAdapter = new CustomerAddressAdapter(getContext(), mAddressList);
        mRecycleView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(myItemClickListener);
        swipeRefresh.setOnRefreshListener(onRefreshListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, including after the edit or
        // add screen closes, so changes made there show up on return.
        getDataforNet();
    }

    /**
     *  删除地址
     */
    private void delectforNet(int id) {
        // Without a connection only a toast appears and the list stays as it is.
        if (!AppInfo.checkInternet(getContext())) {
            ToastUtil.show(getContext(), R.string.network_is_not_connected);
            return;
        }
        startLoading("");
        RetrofitHelper.getBaseApis().deleteCustomerAddress(id)
                .subscribeOn(Schedulers.io())
                .compose(this.<JavaHttpResponse<Object>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JavaHttpResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JavaHttpResponse<Object> response) {
                        stopLoading();
                        if ("000000".equals(response.getCode())) {
                            // Removes the row recorded in curPosition and animates just that row;
                            // any code other than "000000" leaves the list untouched and shows a
                            // retry toast.
                            mAddressList.remove(curPosition);
                            addressAdapter.notifyItemRemoved(curPosition);
                        }else{
                            ToastUtil.showShort(getContext(), "请求失败, 请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only stops the loading indicator; the list is unchanged
                        // and no message is shown.
                        stopLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void getDataforNet() {
        if (!AppInfo.checkInternet(getContext())) {
            ToastUtil.show(getContext(), R.string.network_is_not_connected);
            return;
        }
        startLoading("");
        RetrofitHelper.getBaseApis().getAddressAndAvailableBalAboutCustomer(wmsCustomerId)
                .subscribeOn(Schedulers.io())
                .compose(this.<JavaHttpResponse<GetAddressAndAvailableBalBean>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JavaHttpResponse<GetAddressAndAvailableBalBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JavaHttpResponse<GetAddressAndAvailableBalBean> response) {
                        // Both indicators stop before the code is checked, so they end even when
                        // the response reports a failure.
                        swipeRefresh.setRefreshing(false);
                        stopLoading();
                        if (response != null && "000000".equals(response.getCode())) {
                            // The addresses are nested in the response data's app info; clearing
                            // first makes the screen show exactly the server's list, with no
                            // leftovers from the previous load.
                            List<AddressListBean> datas = response.getData().getAppInfo().getAddressList();
                            mAddressList.clear();
                            mAddressList.addAll(datas);
                            addressAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list already on screen stays as it was.
                        swipeRefresh.setRefreshing(false);
                        e.printStackTrace();
                        stopLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.btn_addAdress)
    public void btn_addAdress() {
        // ADD mode passes no bean, only the customer id and the add request code.
        Navigate.startEditAddressActivity(getContext(),EditAddressActivity.OperateType.ADD,wmsCustomerId,null,REQUEST_CODE_ADD_ADDRESS);
    }


    public enum PULL_TYPE {
        PULL_UP, PULL_DOWN, NORMAL
    }
}
