/*
 * Android screen for entering a new customer and submitting it together with the device's current
 * position. On start it requests city data and the customer grade list through TZDataBase, binds
 * the form views, and starts continuous AMap location. Results of the background requests come
 * back as messages on mHandler, which fills the shared fields gradlelst and the dialog data; the
 * pickers fill districtId and member_type_id, and the location listener fills resultmap. The
 * submit click reads all of this state, validates it field by field and sends the map to
 * TZDataBase.AddCustomber, whose outcome also returns through mHandler.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.dialog.BaseDialog;
import com.valvaria.landgrafpertz.common.dialog.DialogUtils;
import com.valvaria.landgrafpertz.common.dialog.bean.AreaIds;
import com.valvaria.landgrafpertz.common.dialog.wheel.click.AreaListener;
import com.valvaria.landgrafpertz.common.entity.CustomberGradleEntity;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.utils.Utils;
import com.valvaria.landgrafpertz.common.view.ActionSheetDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles every click itself through onClick; init registers this listener on the area, type,
 * grade and submit rows.
 */
public class AddClientActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    private TimePickerView pvCustomTime;
    private TextView rightTv, leftTv,companyname,Person,moblile,receiveTel1,receiveTel2,tvarea,receiveAddress,custmsty,GradeName,tvResult;
    private static final String TAG = "AddClientActivity";
    /**
     * Null until message 1031 arrives; showChooseDialog relies on that null to do nothing before
     * the list is loaded.
     */
    private List<CustomberGradleEntity> gradlelst;
    /**
     * Both are written only by the pickers (grade dialog and area dialog), and both stay null
     * until the user picks, which the submit validation checks for districtId.
     */
    private String member_type_id,districtId;
    /**
     * Replaced on every successful location callback, so submission uses the most recent fix, not
     * the first.
     */
    private HashMap<String,String> resultmap;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so handleMessage may touch views and toast directly.
     */
    Handler mHandler = new Handler() {//在UI线程创建handler
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1020:
                    // Failure cases carry the message text in msg.obj and show it as a toast.
                    String result_city_fail = (String) msg.obj;
                    mHandler.sendEmptyMessage(2);
                    ToastUtil.show(getContext(), result_city_fail);
                    break;
                case 1021://获取省市县数据
                    String result_city = (String) msg.obj;
                    // The raw city string is parsed into province data and handed to
                    // BaseDialog.preDatas, so the area dialog can only work after this message has
                    // been handled.
                    BaseDialog.preDatas(BaseDialog.initProvinceDatas(AddClientActivity.this,result_city));
                    break;
                case 1030:
                    String result_grade_fail = (String) msg.obj;
                    ToastUtil.show(getContext(), result_grade_fail);
                    break;
                case 1031://获取客户等级列表：
                    // Unchecked cast; the sender must put a List of CustomberGradleEntity in
                    // msg.obj for case 1031.
                    gradlelst= (List<CustomberGradleEntity>) msg.obj;
                    break;

                case 1050://添加客户失败
                    String result_customadd_failnumber = (String) msg.obj;
                    mHandler.sendEmptyMessage(888);
                    ToastUtil.show(getContext(), result_customadd_failnumber);
                    break;
                case 1051://添加客户成功
                    String result_customadd = (String) msg.obj;
                    mHandler.sendEmptyMessage(888);
                    ToastUtil.show(getContext(), result_customadd);
                    // On success the screen closes, and onDestroy then shuts down the location
                    // client.
                    finish();
                    break;
            }
        }
    };
    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, toolbar_title, "新增客户");
        // Both requests receive mHandler so they can post their results back as the numbered
        // messages handled above.
        TZDataBase.getInstance().getCitys(this, mHandler);
        TZDataBase.getInstance().getWmsGoodsById(this,mHandler);
        // init must run before startLocation because the location listener writes to tvResult,
        // which init looks up.
        init();
        Loaddata();
        // initLocation creates locationClient; startLocation dereferences it, so this order is
        // required.
        initLocation();
        startLocation();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_client;
    }

    private void init(){
        findViewById(R.id.rl_area).setOnClickListener(this);
        findViewById(R.id.rl_customerstyle).setOnClickListener(this);
        findViewById(R.id.rl_customerGrade).setOnClickListener(this);
        findViewById(R.id.tv_stumit).setOnClickListener(this);
        companyname= (TextView) findViewById(R.id.tv_companyname);
        Person= (TextView) findViewById(R.id.tv_Person);
        moblile= (TextView) findViewById(R.id.tv_moblile);
        receiveTel1= (TextView) findViewById(R.id.tv_receiveTel1);
        receiveTel2= (TextView) findViewById(R.id.tv_receiveTel2);
        tvarea= (TextView) findViewById(R.id.tv_area);
        receiveAddress= (TextView) findViewById(R.id.tv_receiveAddress);
        custmsty= (TextView) findViewById(R.id.tv_custmsty);
        GradeName= (TextView) findViewById(R.id.tv_GradeName);
        tvResult= (TextView) findViewById(R.id.tv_Result);

    }

    private void  Loaddata(){
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            case R.id.rl_area:
                DialogUtils.getInstance(this,R.style.dialogCommon).dialogArea(new AreaListener() {
                    @Override
                    public void area(AreaIds one, AreaIds two, AreaIds three) {
                        // Builds the area label from the three levels; with one "A", two "B" and
                        // an empty third name the label is "A - B".
                        String name="";
                        if(TextUtils.isEmpty(three.getName())){
                            name=  one.getName()+" - "+two.getName();
                        }else {
                            name=  one.getName()+" - "+two.getName()+" - "+three.getName();
                        }
                        tvarea.setText(""+name);
                        // The id is always taken from the third level, even when its name is
                        // empty, so the area check on submit tests districtId rather than the
                        // label text.
                        districtId=three.getId();
                    }

                });
                break;
            case R.id.rl_customerGrade:
                showChooseDialog();
                break;
            case R.id.rl_customerstyle:
                commoninfos((String) custmsty.getText());
                break;
            case R.id.tv_stumit:
                // Each value is read as a String by concatenation at submit time, so the checks
                // below see whatever the views show now.
                String companyname_format= "" + companyname.getText(),
                        Person_format= "" + Person.getText(),
                        moblile_format= "" + moblile.getText(),
                        receiveTel1_format= "" + receiveTel1.getText(),
                        receiveTel2_format= "" + receiveTel2.getText(),
                        tvarea_format= "" + tvarea.getText(),
                        receiveAddress_format= "" + receiveAddress.getText(),
                        custmsty_format= "" + custmsty.getText(),
                        GradeName_format= "" + GradeName.getText(),
                        tvResult_format=""+tvResult.getText();
                // Checks run in form order and return on the first failure, so only one toast is
                // shown per click.
                if(TextUtils.isEmpty(companyname_format)) {
                    ToastUtil.show(AddClientActivity.this,"公司名称不能为空！");
                    return;
                }
                if(TextUtils.isEmpty(Person_format)) {
                    ToastUtil.show(AddClientActivity.this,"联系人不能为空！");
                    return;
                }
                if(TextUtils.isEmpty(moblile_format)) {
                    ToastUtil.show(AddClientActivity.this,"联系电话不能为空！");
                    return;
                }
                // Validated through districtId, which only the area dialog sets, not through the
                // area label.
                if(TextUtils.isEmpty(districtId)) {
                    ToastUtil.show(AddClientActivity.this,"区域不能为空！");
                    return;
                }
                if(TextUtils.isEmpty(receiveAddress_format)) {
                    ToastUtil.show(AddClientActivity.this,"详细地址不能为空！");
                    return;
                }
                if(TextUtils.isEmpty(custmsty_format)) {
                    ToastUtil.show(AddClientActivity.this,"客户类型不能为空！");
                    return;
                }
                // GradeName is set only together with member_type_id in the grade dialog, so a
                // non-empty grade implies member_type_id is set.
                if(TextUtils.isEmpty(GradeName_format)) {
                    ToastUtil.show(AddClientActivity.this,"客户等级不能为空！");
                    return;
                }
                // tvResult is filled only by the location listener. An empty value or a null
                // resultmap here means no successful fix has arrived yet, so submission waits for it.
                if(TextUtils.isEmpty(tvResult_format) || resultmap == null) {
                    ToastUtil.show(AddClientActivity.this,"请稍后，获取当前位置完成后再提交！");
                    return;
                }
                Map<String,String> map=new HashMap<>();
                map.put("customer_title",companyname_format);
                map.put("relation",Person_format);
                map.put("mobile",moblile_format);
                map.put("mobile_1",receiveTel1_format);
                map.put("mobile_2",receiveTel2_format);
                map.put("areaId",districtId);
                map.put("address",receiveAddress_format);
                // Only these two labels map to a "type" value; choosing "空" passes the empty check
                // above but adds no "type" entry.
                if(TextUtils.equals("汽配商",custmsty_format))map.put("type","1");
                if(TextUtils.equals("汽修店",custmsty_format))map.put("type","2");
                map.put("member_type_id",member_type_id);
                // Company id stored in shared preferences; an empty string is sent if none was
                // saved.
                map.put("companyId",SpUtil.getString(this, Constant.COMPANYID,""));
                // resultmap is assigned only in the location callback, which sets tvResult to
                // either "定位成功" or "定位失败". The non-empty tvResult check above therefore also
                // passes after a failed fix. The resultmap check above keeps this line from
                // running before any success.
                map.put("longitude",resultmap.get("Longitude"));
                map.put("latitude",resultmap.get("Latitude"));
                map.put("method","add");
                // Connectivity is checked after the map is built, so an offline tap leaves the
                // form as it is and can be retried.
                if (!AppInfo.checkInternet(this)) {
                    ToastUtil.show(AddClientActivity.this,R.string.network_unconnectable);
                    return;
                }
                mHandler.sendEmptyMessage(666);
                // The result comes back on mHandler as message 1050 or 1051.
                TZDataBase.getInstance().AddCustomber(AddClientActivity.this,mHandler,map);
                break;
        }
    }

    /**
     * Shows an action sheet with three fixed labels; each item writes its own label into custmsty
     * and ignores the click index.
     */
    protected void commoninfos(final String handleway) {
        new ActionSheetDialog(this).builder()
                .addSheetItem("空", ActionSheetDialog.SheetItemColor.Back,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                custmsty.setText("空");
                            }
                        })
                .addSheetItem("汽配商", ActionSheetDialog.SheetItemColor.Back,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                custmsty.setText("汽配商");
                            }
                        })

                .addSheetItem("汽修店", ActionSheetDialog.SheetItemColor.Back,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                custmsty.setText("汽修店");
                            }
                        })
                .show();
    }

    /** 选择列表 */
    private void showChooseDialog() {
        // gradlelst is filled only when message 1031 arrives from getWmsGoodsById, started in
        // initEventAndData. Opening this dialog before that message arrives does nothing.
        if (gradlelst == null) return;
        // Labels are built in list order, so the clicked index in the dialog is also the index
        // into gradlelst.
        final String[] sexArry = new String[gradlelst.size()];
        for(int i=0;i<gradlelst.size();i++){
            // Concatenation turns a null name into the text "null" instead of throwing.
            sexArry[i]=""+gradlelst.get(i).getName();
        }
        AlertDialog.Builder chooseDialog = com.valvaria.landgrafpertz.common.utils.DialogUtils.getAlertDialog(this, true);
        chooseDialog
                .setSingleChoiceItems(
                        sexArry,
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                GradeName.setText(sexArry[which]);
                                // The id is stored as a String because the submit map holds only
                                // String values.
                                member_type_id=""+gradlelst.get(which).getId();
                                dialog.dismiss();
                            }
                        });
        chooseDialog.show();
    }

    private AMapLocationClient locationClient = null;
    /**
     * Starts from the library's default settings; resetOption changes only the options it sets
     * explicitly before startLocation applies this object.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    AMapLocationListener locationListener=new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // On a null location only the status text changes; resultmap keeps the previous
            // successful fix, if any.
            if (aMapLocation != null) {
                // Utils.getLocationStr supplies the map whose "Longitude" and "Latitude" entries
                // are read on submit.
                resultmap= Utils.getLocationStr(aMapLocation);
                Log.e("TAG", "高德地图定位成功的回调！==="+String.valueOf(resultmap));
                // Any non-empty status passes the tvResult check on submit, which is why resultmap
                // is checked separately there.
                tvResult.setText("定位成功");
            } else {
                tvResult.setText("定位失败");
            }
        }
    };
    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // This option set is applied first, but startLocation later passes locationOption to the
        // same client.
        locationClient.setLocationOption(getDefaultOption());
        //设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // High accuracy mode with GPS not preferred, a 30000 ms network timeout and a fix every
        // 2000 ms.
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        // Continuous mode keeps delivering fixes until the client is stopped or destroyed,
        // refreshing resultmap.
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // Called on the class, not on mOption, so the protocol setting is class-wide rather than
        // part of this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        return mOption;
    }

    /**
     * 重置option
     */
    private void resetOption() {
        // Unlike getDefaultOption, this prefers GPS, enables the cache and waits for a wifi
        // refresh, while also requesting address data.
        locationOption.setNeedAddress(true);

        //设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(true);

        //设置是否开启缓存
        locationOption.setLocationCacheEnable(true);

        //设置是否等待设备wifi刷新
        locationOption.setOnceLocationLatest(true);

        //设置是否使用传感器
        locationOption.setSensorEnable(false);

        //设置定位间隔
        if(!TextUtils.isEmpty("2000")) {
            try {
                // Interval of 2000 ms between fixes, the same as the default option.
                locationOption.setInterval(Long.valueOf("2000"));
            } catch(Throwable e) {
                e.printStackTrace();
            }
        }

        //设置定位请求超时时间，单位是毫秒
        if(!TextUtils.isEmpty("30000")) {
            try {
                // Network timeout of 30000 ms, the same as the default option.
                locationOption.setHttpTimeOut(Long.valueOf("30000"));
            } catch(Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Must run before setLocationOption so the client receives the updated values.
        resetOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check lets this run safely more than once; after it, locationClient and
        // locationOption are null, so startLocation must not be called again.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the superclass teardown so location updates stop once the screen is gone
        // and no callback writes to tvResult afterwards.
        destroyLocation();
    }
}
