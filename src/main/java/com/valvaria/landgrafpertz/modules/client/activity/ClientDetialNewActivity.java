/*
 * Shows one customer's details, fetched by the long id in the launching intent, and lets the user
 * change the customer's level or open a ledger setting screen. initEventAndData reads the id, sets
 * up the toolbar and a four-column image grid, then calls getNetData. On success, getNetData fills
 * the text views, rebuilds mPictureList from a comma-separated picture string and then chains
 * findCustomerLevelList with the returned platform id. That second call fills mCustomerLevelList,
 * which getCustomerLevelDialog reads when the level row is tapped, so the chooser lists no levels
 * until both requests have succeeded. Returning RESULT_OK with data from the ledger screen reloads
 * everything through getNetData.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.bean.FindCustomerByIdResponseBean;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerLevelListBean;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerLevelListResponsBean;
import com.valvaria.landgrafpertz.modules.client.bean.UpdateCustomerLevelResponseBean;
import com.valvaria.landgrafpertz.modules.enquiry.adapter.UpImageAdapter;
import com.valvaria.landgrafpertz.modules.enquiry.bean.UpImageBean;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClientDetialNewActivity extends BaseActivity {

    /**
     * Extra key for the customer id, read as a long; when the extra is absent the id falls back to
     * 0, and that 0 is still sent in the requests.
     */
    public static final String INTENT_KEY_ID = "id";
    public static final String TAG = ClientDetialNewActivity.class.getSimpleName();

    /**
     * Request code for the ledger setting screen opened from the available-limit row;
     * onActivityResult matches on it to decide whether to reload.
     */
    public static final int REQUEST_CODE_GUA_ZHNAG = 1000;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_connect_name)
    TextView ConnectNameTV;
    @BindView(R.id.tv_mobile)
    TextView MobileTV;
    @BindView(R.id.tv_remark)
    TextView remarkTV;
    @BindView(R.id.availableLimitTv)
    TextView availableLimitTv;
    @BindView(R.id.taxesTv)
    TextView taxesTv;
    @BindView(R.id.tv_sex)
    TextView sexTV;
    @BindView(R.id.tv_worker)
    TextView workerTV;
    @BindView(R.id.tv_address_code)
    TextView AddressCodeTV;
    @BindView(R.id.tv_address)
    TextView AddressTV;
    @BindView(R.id.receiveTel)
    TextView receiveTelTV;

    @BindView(R.id.emaill_Tv)
    TextView emaillTv;

    @BindView(R.id.custom_fromTv)
    TextView custom_fromTv;
    @BindView(R.id.levelNameTv)
    TextView levelNameTv;
    @BindView(R.id.custom_areaTv)
    TextView customAreaTv;

    @BindView(R.id.platformNameTv)
    TextView platformNameTv;

    @BindView(R.id.recy_upload_img)
    RecyclerView recyUploadImg;

    /**
     * The adapter is built over mPictureList itself, so that list has to be changed in place
     * (clear and add) and followed by notifyDataSetChanged rather than replaced.
     */
    UpImageAdapter upImageAdapter;
    /**
     * Levels for the customer's platform, filled by findCustomerLevelList; dialog row positions
     * index straight into this list.
     */
    List<CustomerLevelListBean> mCustomerLevelList = new ArrayList<>();
    List<UpImageBean> mPictureList = new ArrayList<>();

    /**
     * Customer id used for the detail fetch, the level update and the ledger screen.
     */
    long id;

    @Override
    protected int getLayout() {
        return R.layout.activity_client_detail;
    }

    @Override
    protected void initEventAndData() {
        id = getIntent().getLongExtra(INTENT_KEY_ID, 0);
        Log.e(TAG, "initEventAndData: id = " + id);
        // init must run before getNetData because the response handler writes into upImageAdapter
        // and mPictureList.
        init();
        getNetData();
    }

    private void init() {
        setToolBar(toolbar, "客户详情");

        upImageAdapter = new UpImageAdapter(mContext, mPictureList, 4);
        // Four images per row.
        recyUploadImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyUploadImg.setAdapter(upImageAdapter);
        upImageAdapter.setNoDeleButton(GoodsPageType.DETIALDS);
        upImageAdapter.setOnItemClickListener(new UpImageAdapter.OnItemClickListener() {
            @Override
            public void onDeletePhotoclick(int position) {

            }

            @Override
            public void onLookPhotoItenClick(int position) {
                // Only the tapped picture is opened: its id becomes a single report URL, so the
                // viewer gets a one-item list rather than the whole set.
                String pictureId = mPictureList.get(position).getId();
                List<String> urls = new ArrayList<>();
                urls.add(ImageLoaderUtil.getReportURL(pictureId));
                Navigate.startActivitySharePhoto(getContext(), urls);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
    }

    private void getNetData() {
        // Without a connection a toast is shown and neither the loading indicator nor the request
        // starts.
        if (!AppInfo.checkInternet(this)) {
            ToastUtil.show(this, R.string.network_unconnectable);
            return;
        }

        startLoading("");

        // The request runs on the IO scheduler, is tied to the activity lifecycle by
        // bindToLifecycle, and delivers results on the main thread where the views are written.
        RetrofitHelper.getBaseApis()
                .findCustomerById(id)
                .subscribeOn(Schedulers.io())
                .compose(this.<FindCustomerByIdResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindCustomerByIdResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe");
                    }

                    @Override
                    public void onNext(FindCustomerByIdResponseBean nBean) {
                        // Stops the loading indicator on every received response, including error
                        // codes; onError stops it too.
                        stopLoading();
                        if (nBean != null) {
                            if ("000000".equals(nBean.getCode())) {
                                // Only a code equal to "000000" fills the views; data and appInfo
                                // are read without null checks, so a success response has to carry
                                // both.
                                FindCustomerByIdResponseBean.DataBean.AppInfoBean appInfoBean = nBean.getData().getAppInfo();


                                platformNameTv.setText(appInfoBean.getPlatformName());
                                AddressTV.setText(appInfoBean.getArea());
                                AddressCodeTV.setText(appInfoBean.getAddress());
                                custom_fromTv.setText(appInfoBean.getSource());
                                levelNameTv.setText(appInfoBean.getLevelName());
                                // 客户区域 is the company line picked in ClientAreaActivity; the
                                // response carries no line, so the row stays empty rather than
                                // repeat the level (or 所在地区, shown above).
                                customAreaTv.setText("");
                                taxesTv.setText(appInfoBean.getIf_taxes());
                                ConnectNameTV.setText(appInfoBean.getRelation());
                                MobileTV.setText(appInfoBean.getMobile());
                                receiveTelTV.setText(appInfoBean.getMobile1());
                                workerTV.setText(appInfoBean.getDuty());

                                // Any sex value other than 1, such as 0 or 2, shows 女.
                                if (appInfoBean.getSex() == 1) sexTV.setText("男");
                                else sexTV.setText("女");

                                emaillTv.setText(appInfoBean.getEmail());
                                remarkTV.setText(appInfoBean.getRemark());
                                availableLimitTv.setText(appInfoBean.getAvailableLimit());

                                // Concatenation turns whatever getPlatformId returns into its
                                // string form, so a numeric 12 becomes "12" for the level-list
                                // request.
                                String platformId = "" + appInfoBean.getPlatformId();
                                String mtPictureUrl = appInfoBean.getMtPicUrl();
                                // A null or empty picture string leaves mPictureList and the grid
                                // as they were.
                                if (!TextUtils.isEmpty(mtPictureUrl)) {
                                    // Each comma-separated token is a picture id: "a,b" gives two
                                    // beans, each holding the token as id and getReportURL of it
                                    // as url. An empty token inside, as in "a,,b", stays in the
                                    // list, while trailing empty tokens are dropped by
                                    // String.split.
                                    String[] showUrls = mtPictureUrl.split(",");
                                    mPictureList.clear();
                                    for (int i = 0; i < showUrls.length; i++) {
                                        String pId = showUrls[i];
                                        String reportUrl = ImageLoaderUtil.getReportURL(showUrls[i]);
                                        UpImageBean upImageBean = new UpImageBean();
                                        upImageBean.setUrl(reportUrl);
                                        upImageBean.setId(pId);
                                        mPictureList.add(upImageBean);
                                    }
                                    upImageAdapter.notifyDataSetChanged();
                                }

                                // The level list is requested only after a successful detail
                                // response, since it needs that response's platform id.
                                findCustomerLevelList(platformId);

                            } else {
                                // Other codes show the server message; the views and pictures keep
                                // their previous content.
                                ToastUtil.show(getContext(), nBean.getMessage());
                            }
                        } else {
                            // A null body is passed to this observer's own onError, which stops
                            // loading and shows the generic failure toast.
                            onError(new Throwable("响应数据有误"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Loading is stopped here as well, since a failed request never reaches
                        // onNext.
                        stopLoading();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete");
                    }
                });
    }

    /**
     * Runs with no connectivity check and no loading indicator; it is called from getNetData's
     * success path.
     */
    private void findCustomerLevelList(String platformId) {
        RetrofitHelper.getBaseApis()
                .findCustomerLevelList(platformId)
                .subscribeOn(Schedulers.io())
                .compose(this.<CustomerLevelListResponsBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerLevelListResponsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CustomerLevelListResponsBean nBean) {
                        if (nBean != null) {
                            if ("000000".equals(nBean.getCode())) {
                                // A success response must carry data and appInfo; a null level
                                // list keeps the levels loaded earlier.
                                List<CustomerLevelListBean> customerLevelListBeans = nBean.getData().getAppInfo().getCustomerLevelList();
                                if (customerLevelListBeans != null) {
                                    // Clearing before adding keeps a reload after the ledger
                                    // screen from duplicating levels.
                                    mCustomerLevelList.clear();
                                    mCustomerLevelList.addAll(customerLevelListBeans);
                                }
                            } else {
                                ToastUtil.show(getContext(), nBean.getMessage());
                            }
                        } else {
                            // A null body is treated as a failure through this observer's onError.
                            onError(new Throwable("响应数据有误"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The chooser currently open, kept so the row click can dismiss it; each call to
     * getCustomerLevelDialog replaces it.
     */
    AlertDialog alertDialog;

    /**
     * Builds the chooser from mCustomerLevelList as it stands at call time; with an empty list the
     * dialog has no rows, only the cancel button.
     */
    public void getCustomerLevelDialog(Context context) {

        List<String> levelNameList = new ArrayList<>();
        for (CustomerLevelListBean bean : mCustomerLevelList) {
            levelNameList.add(bean.getLevelName());
        }

        // Names are collected in list order, so a row position indexes both items and
        // mCustomerLevelList: picking the third row sends the third bean's levelId.
        final String[] items = levelNameList.toArray(new String[mCustomerLevelList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                final String item = items[position];
                int levelId = mCustomerLevelList.get(position).getLevelId();

                // The dialog is closed and the reference cleared before the update request starts.
                alertDialog.dismiss();
                alertDialog = null;

                // The update sends this screen's customer id with the chosen levelId; no loading
                // indicator is shown while it runs.
                RetrofitHelper.getBaseApis()
                        .updateCustomerLevelByCustomerId(id, levelId)
                        .subscribeOn(Schedulers.io())
                        .compose(ClientDetialNewActivity.this.<UpdateCustomerLevelResponseBean>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpdateCustomerLevelResponseBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(UpdateCustomerLevelResponseBean nBean) {
                                if (nBean != null) {
                                    if ("000000".equals(nBean.getCode())) {
                                        String appInfo = nBean.getData().getAppInfo();
                                        // On success the label shows the name picked in the
                                        // dialog, not a value from the response, and the
                                        // response's appInfo text is shown as a toast.
                                        levelNameTv.setText(item);
                                        ToastUtil.show(getContext(), appInfo);
                                    } else {
                                        ToastUtil.show(getContext(), nBean.getMessage());
                                    }
                                } else {
                                    onError(new Throwable("响应数据有误"));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                ToastUtil.show(getContext(), "请求失败请重试");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        builder.setNegativeButton("取消", null);
        alertDialog = builder.show();
    }

    @OnClick(R.id.levelLl)
    public void onLevelLlClicked() {
        // The chooser shows whatever levels have been loaded by this point.
        getCustomerLevelDialog(getContext());
    }

    @OnClick(R.id.availableLimitLl)
    public void onAvailableLimitLlClicked() {
        // Opens the ledger setting screen for this customer, expecting a result under
        // REQUEST_CODE_GUA_ZHNAG.
        Navigate.startLedgerSettingActivityForResult(getContext(), id, REQUEST_CODE_GUA_ZHNAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads all details, pictures and levels only when this request code comes back with
        // RESULT_OK and a non-null intent; a cancel or other result code changes nothing.
        if (requestCode == REQUEST_CODE_GUA_ZHNAG) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    getNetData();
                } else {
                    ToastUtil.show(this, "dd");
                }
            }
        }
    }
}
