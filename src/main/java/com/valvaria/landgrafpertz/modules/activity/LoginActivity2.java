/*
 * Shows a login screen that prefills saved credentials and shakes a field left empty, then sends
 * the login through the app's Retrofit API as an RxJava stream tied to the activity lifecycle. A
 * response with code "000000" saves the token, the user fields and the platform list to SpUtil
 * preferences, opens MainActivity2, and signs in to the EMClient IM service through LoginHX. It
 * then asks for a data-platform access token with the first platform's data2 credentials, and
 * carModelInfoCallback stores that token. The register and forgot-password entries hand off to
 * UserRegisterAgent, whose callbacks feed loginRegisterUpdatePassword. That method either refills
 * the form or opens another installed app.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.solderel.epc.bean.EpcCarModuleBean;
import com.solderel.epc.net.retrofit.RetrofitHelper;
import com.solderel.userregisterlibrary.app.ForgetPassWordParameterCallBack;
import com.solderel.userregisterlibrary.app.UserRegisterAgent;
import com.solderel.userregisterlibrary.app.UserRegisterParameterCallBack;
import com.solderel.userregisterlibrary.modules.password.activity.NewBackPassWordActivity;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterEntryBean;
import com.solderel.userregisterlibrary.util.AppInfo;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.Bean.LogCallBean;
import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.db.DemoDBManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：登录界面
 */
public class LoginActivity2 extends BaseActivity {
    private static final String TAG = LoginActivity2.class.getSimpleName();


    /**
     * 填充布局文件
     *
     * @return 布局layout
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_login2;
    }

    /**
     * 描述：初始化事件及数据
     */
    @Override
    protected void initEventAndData() {
        //记住密码
        String regisiterPhone = SpUtil.getString(getContext(), Constant.USERNAME, "");
        String regisiterPassword = SpUtil.getString(getContext(), Constant.PASSWORD, "");
        // This relies on the @BindView fields being bound before initEventAndData is called. Empty
        // defaults leave both fields blank on a first launch.
        deLoginName.setText(regisiterPhone);
        deLoginPassword.setText(regisiterPassword);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * These fields are bound by ButterKnife from activity_login2, so each id must exist in that
     * layout.
     */
    @BindView(R.id.de_login_sign)
    Button confirmBtn;

    @BindView(R.id.de_login_name)
    EditText deLoginName;

    @BindView(R.id.de_login_password)
    EditText deLoginPassword;

    @BindView(R.id.get_back_pwd)
    TextView get_back_pwd;

    /**
     * Kept as fields so that onNext can save the exact trimmed values that were submitted.
     */
    private String loginName;
    private String loginPassWord;
    private Map<String, String> map = new HashMap<>();

    //忘记密码的点击事件
    @OnClick(R.id.get_back_pwd)
    public void get_back_pwd() {
        // Starts the forgot-password flow with identityType 2. When that flow succeeds, its
        // RegisterEntryBean is passed to loginRegisterUpdatePassword.
        UserRegisterAgent.getInstance(getContext())
                .register(new ForgetPassWordParameterCallBack() {
                    @Override
                    public void paramCallBack(RegisterEntryBean registerEntryBean) {
                        //成功后显示相关信息到登录页
                        loginRegisterUpdatePassword(registerEntryBean);

                    }
                }).withInteger("identityType", 2)
                .startActivity(NewBackPassWordActivity.class);
    }

    //注册的点击事件
    @OnClick(R.id.btn_login_register)
    public void btn_login_register() {
        //注册 直接进行跳转
        UserRegisterAgent.getInstance(getContext())
                .register(new UserRegisterParameterCallBack() {
                    // Registration results go through the same handler as password resets, and
                    // that handler branches on the bean's identity type.
                    @Override
                    public void paramCallBack(RegisterEntryBean registerEntryBean) {
                        //成功后显示相关信息到登录页
                        loginRegisterUpdatePassword(registerEntryBean);
                    }
                }).start();
    }

    /**
     * Checks both fields, reads the version and the stored push token, then sends the login. The
     * loader started here is stopped in onError, onComplete or carModelInfoCallback.onResponse.
     */
    @OnClick(R.id.de_login_sign)
    public void de_login_sign() {
        //登录功能
        loginName = deLoginName.getText().toString().trim();
        loginPassWord = deLoginPassword.getText().toString().trim();
        // Values are trimmed first, so input of only spaces counts as empty. The empty field then
        // shakes for three cycles.
        if (TextUtils.isEmpty(loginName)) {
            ToastUtil.showShort(getContext(), "用户名不能为空！");
            deLoginName.startAnimation(getShakeAnimation(3));
            return;
        }
        if (TextUtils.isEmpty(loginPassWord)) {
            ToastUtil.showShort(getContext(), "用户密码不能为空！");
            deLoginPassword.startAnimation(getShakeAnimation(3));
            return;
        }

        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        //获取版本号
        PackageManager manager = this.getApplicationContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed package's versionName is sent as the API version.
        String apiVersion = info.versionName;

        //推送标识
        String device_token = SpUtil.getString(getContext(), "device_token", "");

        startLoading("");
        // Arguments in order are name, password, push token, client type, an empty value, a
        // channel string and the version. The work runs on the io scheduler, results arrive on the
        // main thread, and bindToLifecycle ends the subscription at the matching lifecycle event.
        com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper.getBaseApis()
                .login(loginName, loginPassWord, device_token, "android", "", "蒲公英", apiVersion)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LogCallBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LogCallBean logCallBean) {
                        Log.e(TAG, "onNext" + logCallBean.getMessage());

                        if (logCallBean != null) {
                            // Only code "000000" counts as success. Any other code shows the
                            // server's message as a toast.
                            if ("000000".equals(logCallBean.getCode())) {
                                String token = logCallBean.getToken();

                                //保存数据哦
                                LogCallBean.ResultBean result = logCallBean.getResult();


                                //保存ql平台数据
                                List<PlatfomListBean> platformDefs = logCallBean.getResult().getPlatformDefs();
                                // The platform list is saved as Gson JSON under
                                // Constant.PLATFORM_DATA.
                                if (platformDefs != null) {
                                    String s = new Gson().toJson(platformDefs);

                                    SpUtil.putString(getContext(), Constant.PLATFORM_DATA, s);
                                }

                                //保存第一个平台的data2账号
                                PlatfomListBean platfomListBean = platformDefs.get(0);

                                // The first platform's data2 name and password are saved here. The
                                // same entry supplies the credentials for the token request below.
                                SpUtil.putString(getContext(), Constant.datausername, platfomListBean.getData2_username());
                                SpUtil.putString(getContext(), Constant.datapassword, platfomListBean.getData2_password());

                                //token保存起来

                                SpUtil.putString(getContext(), Constant.ACCESSTOKEN, token);

                                // The login token is saved under Constant.ACCESSTOKEN, followed by
                                // the account and the submitted credentials. Numeric ids are
                                // joined with "" and stored as text, so a city id of 12 becomes
                                // "12".
                                SpUtil.putString(getContext(), Constant.PHONENUMBER, result.getUserAccount());
                                //本地存储账号密码
                                SpUtil.putString(getContext(), Constant.USERNAME, loginName);
                                SpUtil.putString(getContext(), Constant.PASSWORD, loginPassWord);
                                //citId进站业务参数,companyId区分主机厂专修
                                SpUtil.putString(getContext(), Constant.CITYID, result.getCityId() + "");
                                SpUtil.putString(getContext(), Constant.COMPANYID, result.getCompanyId() + "");
                                int platformId = result.getPlatformId();
                                // The platform id is taken as an int and stored in its decimal
                                // form.
                                SpUtil.putString(getContext(), Constant.PLATFORMID, platformId + "");

                                //环信存储
                                SpUtil.putString(getContext(), Constant.IM_USERNAME, result.getImUserName() + "");
                                SpUtil.putString(getContext(), Constant.STOREID, result.getStoreId() + "");

                                //跳转到主页
                                Intent intent = new Intent(getContext(), MainActivity2.class);
                                // MainActivity2 is started first. LoginHX then reads the IM user
                                // name saved above, and the data-platform token request is queued
                                // last.
                                LoginActivity2.this.startActivity(intent);

                                //登录环信
                                LoginHX();

                                //获取数据平台的token
                                RetrofitHelper.getUdateApis()
                                        .getGETNEWDATAACCESSTOKEN("mobile", "mobile", "password", platfomListBean.getData2_password(), platfomListBean.getData2_username())
                                        .enqueue(carModelInfoCallback);
                            } else {
                                ToastUtil.show(getContext(), logCallBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the loader stops, and a generic retry toast is shown
                        // instead of the error detail.
                        stopLoading();
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        // A successful response ends here after onNext, so the loader may be
                        // dismissed before the data-platform token request returns.
                        stopLoading();
                        Log.e(TAG, "onCompleted");

                    }
                });
    }

    /**
     * Handles the data-platform token response. A non-null body's access token is saved under
     * Constant.access_token, while a null body or a failure leaves any earlier value in place.
     */
    Callback<EpcCarModuleBean> carModelInfoCallback = new Callback<EpcCarModuleBean>() {
        @Override
        public void onResponse(Call<EpcCarModuleBean> call, Response<EpcCarModuleBean> response) {
            stopLoading();
            EpcCarModuleBean epcCarModuleBean = response.body();

            //保存token
            if (epcCarModuleBean != null) {
                SpUtil.putString(getContext(), Constant.access_token, epcCarModuleBean.getAccess_token());
            }
        }

        @Override
        public void onFailure(Call<EpcCarModuleBean> call, Throwable throwable) {
            Log.d("1", "");
        }
    };

    /**
     * Gets the IM client ready, then signs in with the IM user name saved by de_login_sign. On
     * success the name is copied to Constant.HXUSERNAME. A failure is only logged, and no toast is
     * shown.
     */
    private void LoginHX() {
        // 登陆到环信服务器 登录到服务器后再登录到IM 服务器
        DemoDBManager.getInstance().closeDB();

        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        HXHelper.getInstance().setCurrentUserName(SpUtil.getString(this, Constant.IM_USERNAME, ""));

        // call login method
        EMClient.getInstance().login(SpUtil.getString(this, Constant.IM_USERNAME, ""), "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                //保存把这个账号
                SpUtil.putString(getContext(), Constant.HXUSERNAME, SpUtil.getString(getContext(), Constant.IM_USERNAME, ""));
                Log.e(TAG, "环信登录成功");
            }

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "环信登录失败！" + message);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


    //定义一个登录框抖动的效果方法
    public Animation getShakeAnimation(int counts) {
        // Moves the view along the x axis. CycleInterpolator(counts) drives a sine wave, so the
        // offset swings between -10 and +10 px, counts times within 500 ms. With counts 3, each
        // swing lasts about 167 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    //登陆注册成功后更新 本界面的登陆名和密码
    private void loginRegisterUpdatePassword(RegisterEntryBean registerEntryBean) {
        // Identity types 1 and 2 refill the form. Type 3 opens another app if it is installed, and
        // any other type does nothing.
        switch (registerEntryBean.getIdentityType()) {
            case 1:
            case 2:
                //修改登录界面的名字和密码
                String mobile = registerEntryBean.getMobile();
                String passWord = registerEntryBean.getPassWord();
                // Joining with "" means a null mobile or password shows up as the text "null".
                deLoginName.setText(mobile + "");
                deLoginPassword.setText(passWord + "");
                break;
            case 3:
                //已安装小闭环则跳入小闭环
                String packageName = "net.maipeijian.xiaobihuan";
                // Launches only when the package is installed. Otherwise a toast asks the user to
                // install it.
                if (AppInfo.isAvilible(getContext(), packageName)) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // The component is built from the package name plus a fixed activity path, so
                    // only that exact launcher activity is started.
                    ComponentName cn = new ComponentName(packageName, packageName + ".modules.activity.SplashActivity");//加载App内某个Activity
                    intent.setComponent(cn);
                    startActivity(intent);
                } else {
                    //未安装 提示 下载小闭环
                    ToastUtil.showShort(getContext(), "请下载安装小闭环app后使用");
                }
                break;
        }

    }
}
