/*
 * Completes registration: it takes the RegisterEntryBean from step one, asks for name, company and
 * address, and sends everything to the register endpoint. The address comes from
 * SearchAdressMapActivity, which opens only when fine-location permission is held.
 * onActivityResult stores the picked area code and coordinates and writes a display label. On a
 * success reply, the finished bean is handed to the callback registered with UserRegisterAgent,
 * and the screen closes.
 */
package com.solderel.userregisterlibrary.modules.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.R2;
import com.solderel.userregisterlibrary.app.UserRegisterAgent;
import com.solderel.userregisterlibrary.app.UserRegisterParameterCallBack;
import com.solderel.userregisterlibrary.base.SimpleActivity;
import com.solderel.userregisterlibrary.model.bean.MyPoiTemBean;
import com.solderel.userregisterlibrary.model.net.retrofit.RetrofitHelper;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterEntryBean;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterVerifyResponseBean;
import com.solderel.userregisterlibrary.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ModuleRegisterSecondStepActivity extends SimpleActivity {

    /**
     * Assigned by ModuleRegisterSecondStepActivity_ViewBinding, which also sends btn_conforim
     * clicks here, so that binding must have run before setToolBar uses it; the other views are
     * looked up in findView.
     */
    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    EditText et_name;
    EditText et_companyname;
    EditText detialsAdressTv;
    TextView adressTv;

    private static final int SELECTED_ADRESS_REQUEST_CODE = 1000;
    private static final String TAG = ModuleRegisterSecondStepActivity.class.getSimpleName();
    public static String INTENT_KEY_MAP_DATA = "mapData";
    public static String INTENT_KEY_DATA = "data";

    /**
     * The step-one values received through the intent; step two adds the address, company and
     * contact name to it before sending.
     */
    private RegisterEntryBean registerEntryBean;
    /**
     * Area code parsed from the picker result; it stays 0 until an address has been chosen.
     */
    private int adCode;
    /**
     * Coordinates of the picked place; set only in onActivityResult, which uses (0, 0) when the
     * picker gives none.
     */
    LatLonPoint latLonPoint;


    @Override
    protected int getLayout() {
        return R.layout.activity_module_second_step_register;
    }

    @Override
    protected void initEventAndData() {


        findView();
        setToolBar(toolbar, "信息完善");
        Intent intent = getIntent();
        // Reads the bean that the first step put under INTENT_KEY_DATA; every field sent from
        // btn_conforim comes from it.
        registerEntryBean = intent.getParcelableExtra(INTENT_KEY_DATA);

    }

    private void findView() {
        et_name = (EditText) findViewById(R.id.et_name);
        et_companyname = (EditText) findViewById(R.id.et_companyname);
        adressTv = (TextView) findViewById(R.id.tv_selected_adress);
        detialsAdressTv = (EditText) findViewById(R.id.et_detials_adress);

        adressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without fine-location permission, a tap only asks for coarse and fine location;
                // the picker opens on a later tap once permission is held.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.shortShow(getContext(), "请开启定位权限！");
                    String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                    ActivityCompat.requestPermissions(getContext(), perms, 100);
                } else {
                    Intent intent1 = new Intent(getContext(), SearchAdressMapActivity.class);
                    startActivityForResult(intent1, SELECTED_ADRESS_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Checks name, company, picked address and detail address in that order, showing only the
     * first missing one, then sends the step-one and step-two values together.
     */
    @OnClick(R2.id.btn_conforim)
    public void btn_conforim() {

        String adressValue = adressTv.getText().toString();
        String detialsAdressValue = detialsAdressTv.getText().toString();
        String name = et_name.getText().toString().trim();
        String companyName = et_companyname.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(getContext(), "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShort(getContext(), "请输入公司名称");
            return;
        }

        // adressValue is the label written by onActivityResult, so this check is what requires an
        // address to have been picked.
        if (TextUtils.isEmpty(adressValue)) {
            ToastUtil.showShort(getContext(), "请选择地址");
            return;
        }

        if (TextUtils.isEmpty(detialsAdressValue)) {
            ToastUtil.showShort(getContext(), "请输入详细地址");
            return;
        }


        int identityType = registerEntryBean.getIdentityType();
        String platformCode = registerEntryBean.getPlatformCode();
        String mobile = registerEntryBean.getMobile();
        String verifyCode = registerEntryBean.getVerifyCode();
        String passWord = registerEntryBean.getPassWord();


        // The step-two values are copied into the bean so that the registered callback receives
        // the complete entry.
        registerEntryBean.setAreaId(adCode);
        registerEntryBean.setCompanyAddress(detialsAdressValue);
        registerEntryBean.setCompName(companyName);
        registerEntryBean.setRelation(name);

        startLoading();
        RetrofitHelper
                .getJAVABaseApi()
                .getRegistUserDo(identityType, platformCode, mobile, verifyCode, passWord, adCode, adressValue+detialsAdressValue,
                        companyName, name, (latLonPoint.getLongitude() + "," + latLonPoint.getLatitude()))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<RegisterVerifyResponseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterVerifyResponseBean value) {
                        if (value == null) {
                            return;
                        }
                        String code = value.getCode();
                        String message = value.getMessage();
                        // On the success code, the server message is shown and the bean goes to
                        // the registered callback if there is one; with no callback, the screen
                        // simply closes.
                        if (code.equals("000000")) {
                            ToastUtil.shortShow(getContext(), message);
                            value.getData().getType();
                            UserRegisterParameterCallBack register = UserRegisterAgent.getInstance(getApplicationContext()).getRegister();
                            if (register != null) {
                                register.paramCallBack(registerEntryBean);
                            }

                            finish();
                            Log.e(TAG, "  finish();  finish();  finish();  finish();  finish();  finish();");
                        } else {
                            ToastUtil.shortShow(getContext(), message);
                        }
                    }

                    // On a failure, loading stops and a generic toast appears; the screen stays
                    // open so the user can try again.
                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        e.printStackTrace();
                        ToastUtil.shortShow(getContext(), "注册失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the address picker is handled; a cancelled pick leaves the
        // earlier address, code and point as they were.
        if (SELECTED_ADRESS_REQUEST_CODE == requestCode && RESULT_OK == resultCode) {

            MyPoiTemBean myMapLocationBean = data.getParcelableExtra(INTENT_KEY_MAP_DATA);
            String targetProvince = myMapLocationBean.getProvince();   //省份
            String targetCity = myMapLocationBean.getCity();        //市
            String targetDistrict = myMapLocationBean.getArea();
            String cityName = myMapLocationBean.getAdressName();
            String adCode = myMapLocationBean.getAdCode();

            latLonPoint = myMapLocationBean.getLatLonPoint();
            if (latLonPoint == null) {
                latLonPoint = new LatLonPoint(0, 0);
            }
            String title = myMapLocationBean.getTitle();

            // The area code must be a decimal integer string, because Integer.valueOf throws on
            // anything else.
            this.adCode = Integer.valueOf(adCode);

            // A non-empty title is shown as it is. Otherwise the label is province, city, district
            // and name, with the province dropped when it equals the city; for example, P=C, C, D,
            // N gives "CDN".
            if (TextUtils.isEmpty(title)) {
                if (targetProvince.equals(targetCity)) {

                    adressTv.setText("" + targetCity + targetDistrict + cityName);
                } else {
                    adressTv.setText("" + targetProvince + targetCity + targetDistrict + cityName);
                }
            } else {
                adressTv.setText("" + title);
            }
        }
    }
}
