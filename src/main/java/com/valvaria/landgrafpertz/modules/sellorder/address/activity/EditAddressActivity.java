/*
 * Shows a form for a delivery address: recipient name, phone, region and detailed address. The
 * form starts blank when adding, or is prefilled from an address passed in the launching intent
 * when editing, and is then sent to the server. initEventAndData reads the mode and customer id
 * from the intent and fills the fields. Tapping the region label opens a map picker once fine
 * location is granted, and onActivityResult writes the picked text and keeps its numeric area code
 * in adCode. Saving checks four fields, builds a CustomerAddressInfoBean and posts it; a success
 * code closes the screen.
 */
package com.valvaria.landgrafpertz.modules.sellorder.address.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.solderel.userregisterlibrary.model.bean.MyPoiTemBean;
import com.solderel.userregisterlibrary.modules.activity.SearchAdressMapActivity;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.retrofit.response.JavaHttpResponse;
import com.valvaria.landgrafpertz.common.utils.String.StringUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.AddressListBean;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.CustomerAddressInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditAddressActivity extends BaseActivity {

    /**
     * Tags the map picker launch so onActivityResult accepts only results coming back from that
     * picker.
     */
    private static final int REQUEST_CODE_SELECTED_ADRESS = 1000;
    public static final String INTENT_KEY_ADDRESS_BEAN = "addressBean";  //业务数据
    public static final String INTENT_KEY_WMSCUSTOMERID = "wmsCustomerId";  //用户ID
    public static final String INTENT_KEY_OPERATE_TYPE = "operateType";    //判断 保存 还是修改
    AddressListBean addressListBean;//跳转过来的数据
    public static String INTENT_KEY_MAP_DATA = "mapData";//地图选择的收货地址数据
    /**
     * Stays -1 when the intent has no customer id extra, and is then sent as -1 in the bean.
     */
    long wmsCustomerId = -1;
    /**
     * Area code taken from the edited address or from the last map pick; with neither it stays 0
     * and is sent as 0.
     */
    int adCode;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_xxaddress)
    EditText et_xxaddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.defaultSwitch)
    Switch defaultSwitch;
    @BindView(R.id.ll_morenaddress)
    LinearLayout ll_morenaddress;
    private String address_id;
    private String xxaddress;
    private String receiveName;
    private String receivePhone;
    /**
     * Replaced with the region label text on every save and used only for the empty check there;
     * the bean receives the detailed address, not this value.
     */
    private String address = "1";
    private String defaultAdress;
    /**
     * Replaced by the intent extra in initEventAndData; if the extra is absent this becomes null,
     * and both mode checks fail, so no fields are prefilled and no id is set.
     */
    private OperateType operateType = OperateType.ADD;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_address;
    }


    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "编辑收货地址");
        Intent intent = getIntent();
        operateType = (OperateType) intent.getSerializableExtra(INTENT_KEY_OPERATE_TYPE);
        wmsCustomerId = intent.getLongExtra(INTENT_KEY_WMSCUSTOMERID, -1);
        if (TextUtils.isEmpty(address)) {
            address = "1";
        }
        if (OperateType.ADD == operateType) {
            btn_save.setText("保存");
        } else if (OperateType.EDIT == operateType) {
            btn_save.setText("保存");
            // Only EDIT reads the passed address; its id is reused on save so the existing entry
            // is targeted.
            addressListBean = intent.getParcelableExtra(INTENT_KEY_ADDRESS_BEAN);
            adCode = addressListBean.getAdCode();
            // A value of 1 turns the switch on and 0 turns it off; any other value leaves the
            // switch as the layout set it.
            int defaultAddress = addressListBean.getDefaultAddress();
            if (1 == defaultAddress) {
                defaultSwitch.setChecked(true);
            } else if (0 == defaultAddress) {
                defaultSwitch.setChecked(false);
            }
            String relation = addressListBean.getRelation();
            String mobile = addressListBean.getMobile();
            String region = addressListBean.getRegion();
            // This local hides the address field, so the field keeps its value while the
            // detailed-address box is filled.
            String address = addressListBean.getAddress();
            et_name.setText(TextUtils.isEmpty(relation) ? "" : relation);
            et_phone.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
            tvAddress.setText(TextUtils.isEmpty(region) ? "" : region);
            et_xxaddress.setText(TextUtils.isEmpty(address) ? "" : address);
        }
    }

    @OnClick({R.id.btn_save})
    public void btn_sava() {
        // The region comes from the label text, which is set only by the edit prefill or by a map
        // pick.
        address = tvAddress.getText().toString();
        xxaddress = et_xxaddress.getText().toString();
        receiveName = et_name.getText().toString();
        receivePhone = et_phone.getText().toString();

        // Checks run in order and the first empty field shows its message and stops the save, so
        // at most one toast appears and nothing is sent.
        if (StringUtils.isEmpty(address)) {
            ToastUtil.show(getContext(), "所在地区不能为空！");
            return;
        }
        if (StringUtils.isEmpty(xxaddress)) {
            ToastUtil.show(getContext(), "详细地址不能为空！");
            return;
        }
        if (StringUtils.isEmpty(receiveName)) {
            ToastUtil.show(getContext(), "接收人不能为空！");
            return;
        }
        if (StringUtils.isEmpty(receivePhone)) {
            ToastUtil.show(getContext(), "接收电话不能为空！");
            return;
        }
        //创建 bean
        CustomerAddressInfoBean addressBean = new CustomerAddressInfoBean();
        // ADD leaves the bean id unset; only EDIT copies the id of the address being edited.
        if (OperateType.ADD == operateType) {
        } else if (OperateType.EDIT == operateType) {
            addressBean.setId(addressListBean.getId());//修改必须有id
        }
        addressBean.setRelation(receiveName);
        addressBean.setMobile(receivePhone);
        addressBean.setAddress(xxaddress);
        addressBean.setWmsCustomerId(wmsCustomerId);
        addressBean.setAdCode(adCode);

        // The default flag is sent as the string "1" when the switch is on and "0" when it is off.
        addressBean.setDefaultAddress(String.valueOf(defaultSwitch.isChecked() ? 1 : 0));
        addOrUpdateCustomerAddress(addressBean);

    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread, so finish
     * and the toasts touch the UI safely.
     */
    void addOrUpdateCustomerAddress(CustomerAddressInfoBean bean) {
        RetrofitHelper.getBaseApis().addOrUpdateCustomerAddress(bean)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JavaHttpResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JavaHttpResponse<Object> oneHttpResponse) {
                        // Only the code "000000" closes the form; any other code shows the server
                        // message and keeps the entered data for another try.
                        if ("000000".equals(oneHttpResponse.getCode())) {
                            finish();
                        } else {
                            ToastUtil.showShort(getContext(), oneHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also keeps the screen open, with a generic retry
                        // message.
                        e.printStackTrace();
                        ToastUtil.showShort(getContext(), "请求失败, 请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @OnClick(R.id.tv_address)
    public void tv_address() {
        // Fine location is required; without it this asks for coarse and fine location with
        // request code 100 and does not open the picker, so the user must tap again after
        // granting.
        int checkSelfPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            com.solderel.userregisterlibrary.util.ToastUtil.shortShow(getContext(), "请开启定位权限！");
            ActivityCompat.requestPermissions(getContext(),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    100);
        } else {
            Intent intent = new Intent(getContext(), SearchAdressMapActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECTED_ADRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result from another request leaves the region text and adCode
        // unchanged.
        if (REQUEST_CODE_SELECTED_ADRESS == requestCode && Activity.RESULT_OK == resultCode) {
            MyPoiTemBean parcelableExtra = (MyPoiTemBean) data.getParcelableExtra(INTENT_KEY_MAP_DATA);
            String province = parcelableExtra.getProvince();
            String city = parcelableExtra.getCity();
            String area = parcelableExtra.getArea();
            String adress = parcelableExtra.getAdressName();
            String adCode1 = parcelableExtra.getAdCode();
            String title = parcelableExtra.getTitle();
            // The picker returns the area code as text, so it is parsed here into the int field
            // that is later sent.
            adCode = Integer.valueOf(adCode1);
            // A non-empty title is shown alone; otherwise the parts are joined, and the province
            // is dropped when it equals the city, e.g. province "A", city "A", area "B", address
            // "C" gives "ABC".
            if (TextUtils.isEmpty(title)) {
                if (province.equals(city)) {
                    tvAddress.setText(city + area + adress);
                } else {
                    tvAddress.setText(province + city + area + adress);
                }
            } else {
                tvAddress.setText("" + title);
            }
        }
    }

    /**
     * Does nothing; the switch state is read only when saving.
     */
    @OnCheckedChanged(R.id.defaultSwitch)
    public void btn_default() {

    }

    /**
     * Passed in under INTENT_KEY_OPERATE_TYPE; EDIT also needs INTENT_KEY_ADDRESS_BEAN.
     */
    public enum OperateType {
        ADD, EDIT
    }

}
