/*
 * Builds the order screen's tabs from a status list fetched from the server; each entry becomes a
 * tab title and an AllOrderFragment whose arguments carry that entry's status. titleList and
 * fragmentList are filled in step, so index i of one matches index i of the other and ViewPager
 * page i. The platform id saved in preferences drives the first load, and a result from the filter
 * screen hands its filters (platform id included) to every list. Other screens can switch pages by title
 * or ask the child lists to reload.
 */
package com.valvaria.landgrafpertz.modules.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseFragment;
import com.valvaria.landgrafpertz.common.adapter.TabLayoutAdater;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.order.bean.OrderTableBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderTableListResponseBean;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Descrption：订单
 */
public class OrderFragment extends BaseFragment {
    @BindView(R.id.mainTl)
    TabLayout mainTl;
    @BindView(R.id.mainVp)
    ViewPager mainVp;
    TabLayoutAdater tabLayoutAdater;//适配器
    private static final String TAG = "OrderFragment";
    public static final String KEY_ENQUIRY_STATUE = "enquiry_statue";
    /**
     * The page selected after the tabs are built; it stays 0, so a rebuild always lands on the
     * first tab.
     */
    private int curEnquiryStatue = 0;
    /**
     * Request code sent when the filter screen is launched, and matched in onActivityResult to
     * recognize its reply.
     */
    private static final int REQUEST_CODE_FILTRATE_PARAMETER = 1000;//筛选结果返回码
    public static final int STATUE_ENQUIRY_ALL = 0;//我全部询价单
    public static final int STATUE_ENQUIRY_WAIT = 1;//我和待询价单
    public static final int STATUE_ENQUIRY_FINISH = 2;//我和已询价单
    public static final int STATUE_ENQUIRY_OVERDUE = 3;//我和已过期单
    public static final int STATUE_ENQUIRY_DEAL = 4;//我和已成交单
    /**
     * Both lists are cleared and refilled on every successful status-list response, and the
     * adapter is rebuilt on them.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    String platformId;
    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected void initEventAndData() {
        setHasOptionsMenu(true);
        platformId = SpUtil.getString(getContext(), Constant.PLATFORMID, "");
        getOrderStateList(platformId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Only the child at index 0 is considered: the return inside the loop ends the method after
     * the first entry, whether or not that entry is an AllOrderFragment.
     */
    public void refreshOne() {//刷新第一页
        if(fragmentList.size()>0){
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if(fragment instanceof AllOrderFragment){
                    ((AllOrderFragment) fragment).refresh();
                }
                return;
            }
        }
    }
    /**
     * Asks every AllOrderFragment child to reload from page 1; a child that is in the middle of a
     * request skips the reload because of its own guard.
     */
    public void refreshALL() {//全部刷新
        if(fragmentList.size()>0){
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if(fragment instanceof AllOrderFragment){
                    ((AllOrderFragment) fragment).refresh();
                }
            }
        }
    }

    /**
     * 与第一个标题相同时切换到第一页
     */
    public void setCurrentPage(String status) {
        // Matches the first title only. The size check keeps get(0) from throwing before the tabs
        // have loaded, and a status that does not match leaves the page as it is.
        if (titleList.size()>0&&status.equals(titleList.get(0))) {
            mainVp.setCurrentItem(0);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        //添加Menu选项
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search is the only item handled here; other items fall through to the superclass.
        switch (item.getItemId()) {
            //搜索
            case R.id.action_search:
                //跳转到筛选界面
                Navigate.startOrderFiltrateParameterActivityForResult(this, REQUEST_CODE_FILTRATE_PARAMETER);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_FILTRATE_PARAMETER == requestCode) {//订单被筛选的时候
            if (Activity.RESULT_OK == resultCode) {//筛选搜索
                // The pager moves to the first tab, and every list reloads from page 1 with the
                // filters, so the user ends on the first tab's filtered list.
                if (null != data) {//用户选择了筛选内容
                    mainVp.setCurrentItem(0);
                    //获取服务器需要数据
                    //收货人
                    String receivePersion = data.getStringExtra("receivePersion");
                    //订单状态
                    String orderStatus = data.getStringExtra("orderStatus");
                    //订单编号
                    String orderSn = data.getStringExtra("orderSn");
                    //时间
                    String times = data.getStringExtra("times");
                    //平台ID
                    String platfrom_id = data.getStringExtra("platfrom_id");

                    /**
                     *重新请求数据
                     */
                    for (Fragment fragment : fragmentList) {
                        ((AllOrderFragment) fragment).setParameter(platfrom_id, receivePersion, orderSn, orderStatus, times);
                    }
                }
            } else if (resultCode==Activity.RESULT_CANCELED) {//用户取消搜索
                // A cancelled filter screen just returns to the first tab without reloading.
                mainVp.setCurrentItem(0);
            }
        }
    }

    //状态的列表
    private void getOrderStateList(String platformId) {
        if (TextUtils.isEmpty(platformId)) {
            return;
        }
        Long platformId_b = Long.valueOf(platformId);
        // When offline, only a toast is shown and the current tabs stay as they are.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        RetrofitHelper.getBaseApis().getOrderStateList(platformId_b)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .compose(this.<OrderTableListResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderTableListResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderTableListResponseBean orderTableListResponseBean) {
                        if (orderTableListResponseBean != null) {
                            String code = orderTableListResponseBean.getCode();
                            String message = orderTableListResponseBean.getMessage();
                            // Only "000000" counts as success; any other code shows the server
                            // message and keeps the old tabs.
                            if ("000000".equals(code)) {
                                List<OrderTableBean> flowsetList = orderTableListResponseBean.getData().getFlowsetList();

                                // A null list keeps the existing tabs; a non-null list, even an
                                // empty one, clears them and rebuilds.
                                if (flowsetList != null) {
                                    titleList.clear();
                                    fragmentList.clear();
                                    for (int i = 0; i < flowsetList.size(); i++) {
                                        OrderTableBean flowsetListBean = flowsetList.get(i);
                                        String name = flowsetListBean.getName();
                                        String status = flowsetListBean.getStatus();
                                        // Entry 0 with name A and status S gives titleList[0] = A
                                        // and a fragment whose KEY_ORDER_STATUE argument is S.
                                        Fragment fragment = new AllOrderFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString(AllOrderFragment.KEY_ORDER_STATUE, status);
                                        fragment.setArguments(bundle);
                                        titleList.add(name);
                                        fragmentList.add(fragment);
                                    }

                                    // The new adapter uses the child fragment manager because the
                                    // pages are nested inside this fragment.
                                    tabLayoutAdater = new TabLayoutAdater(getChildFragmentManager(), fragmentList, titleList);
                                    mainVp.setAdapter(tabLayoutAdater);
                                    // Setting the offscreen limit to the tab count keeps every
                                    // tab's fragment alive instead of destroying distant ones
                                    // while the user swipes.
                                    mainVp.setOffscreenPageLimit(fragmentList.size());
                                    // The tabs take their labels from the pager adapter's titles,
                                    // so this call must follow setAdapter.
                                    mainTl.setupWithViewPager(mainVp);
                                    mainVp.setCurrentItem(curEnquiryStatue);
                                }
                            } else {
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the existing tabs are left as they were, and only a log entry
                        // and a toast follow.
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    /**
     * Selects the first tab whose title equals orderFlowState: with titles [A, B, B], B selects
     * page 1. If nothing matches, the page stays where it is.
     */
    public void setPageSwitch(String orderFlowState, int number) {
        for (int i = 0; i < titleList.size(); i++) {
            String title = titleList.get(i);
            if(title.equals(orderFlowState)){
                mainVp.setCurrentItem(i);
                break;
            }
        }
    }


}
