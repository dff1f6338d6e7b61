/*
 * Shows a login form prefilled from saved preferences, checks the entered phone number and
 * password, and sends them with device and version data through TZDataBase.login, which reports
 * back to mHandler. On what 1000 the returned UserInfoEntity is saved to SpUtil preferences as
 * JSON and as separate fields, MainActivity2 is started with that JSON, and LoginHX signs in to
 * the EMClient IM service with the stored IM user name. On what 1001 the server's text is shown.
 * CommDatas.isLogining is the shared flag that blocks repeated submissions, and initEventAndData
 * resets it to false. Two Back presses within two seconds log out of IM and exit the app.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.entity.UserInfoEntity;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.CommDatas;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.DataCleanManager;
import com.valvaria.landgrafpertz.common.utils.DataUtils;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.db.DemoDBManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：登录功能
 */
@Deprecated
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = LoginActivity.class.getSimpleName();
    private EditText account;
    private EditText password;
    private TextView forget;
    private TextView version;

    private String releaseChannel;
    private String device_token;
    /**
     * username and pwd are fields because mHandler saves the values that were submitted once what
     * 1000 arrives.
     */
    private String username;
    private String pwd;
    private String clientType;
    private String driverId;
    /**
     * Read from the package info in init, then shown as the version label and sent as the
     * request's version entry.
     */
    private String versionName;


    /**
     * Request parameters for TZDataBase.login. The same map is reused on every click, so each
     * submission overwrites the same seven keys.
     */
    private Map<String, String> map = new HashMap<>();
    private Map<String, String> mapim = new HashMap<>();


    @Override
    protected void initEventAndData() {
        //有传入的提示信息则先吐司显示
        Intent intent = getIntent();
        // A caller can pass a toastMessage extra so a notice appears as soon as the screen opens.
        if (intent.hasExtra("toastMessage")) {
            String toastMessage = intent.getStringExtra("toastMessage");
            ToastUtil.showShort(getContext(), toastMessage);
        }
        // onClick returns early while isLogining is true, so clearing it here lets a new login
        // start.
        CommDatas.isLogining = false;
        CommDatas.tipsLater = false;
        // init must run before the saved credentials are filled in below, because it binds the
        // account and password views.
        init();

        //填入已保存的账号密码
        String regisiterPhone = SpUtil.getString(this, Constant.USERNAME, "");
        String regisiterPassword = SpUtil.getString(this, Constant.PASSWORD, "");
        // The defaults are empty strings, so on a first launch both fields start empty.
        account.setText(regisiterPhone);
        password.setText(regisiterPassword);
    }


    private void init() {
        // Clicks on the login button, the forgot-password text and the version text all go to
        // onClick.
        account = (EditText) findViewById(R.id.account_edit);
        password = (EditText) findViewById(R.id.password_edit);
        findViewById(R.id.login_btn).setOnClickListener(this);
        forget = (TextView) findViewById(R.id.forget_pwd);
        forget.setOnClickListener(this);
        version = (TextView) findViewById(R.id.versioncode);
        version.setOnClickListener(this);

        PackageManager packageManager = getApplicationContext().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed versionName is read once here and kept for the label and the login
        // request.
        versionName = packInfo.versionName;
        version.setText(versionName);
    }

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
                SpUtil.putString(LoginActivity.this, Constant.HXUSERNAME, SpUtil.getString(LoginActivity.this, Constant.IM_USERNAME, ""));
                Log.e(TAG, "环信登录成功");
            }

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "环信登录失败！" + message);
                // The failure toast goes through runOnUiThread so that it is shown on the main
                // thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + getString(R.string.username_or_password), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * 描述：点击事件
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // Only the login button sends a request. The version and forgot-password entries just show
        // fixed toasts.
        switch (view.getId()) {
            //登录提交的信息
            case R.id.login_btn:
                // Ignores further clicks while a login is already in progress.
                if (CommDatas.isLogining) {
                    return;
                }
                //手机号码
                username = account.getText().toString().trim();
                // The input is trimmed first, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.show(this, "亲，手机号不能为空！");
                    return;
                }
                //密码
                pwd = password.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show(this, "亲，密码不能为空！");
                    return;
                }

                //检测是否联网
                if (!AppInfo.checkInternet(this)) {
                    ToastUtil.show(this, "亲，网络开小差，请检查网路");
                    return;
                }
                // The flag is set only after every check passes, so rejected input leaves the
                // button usable.
                CommDatas.isLogining = true;
                clientType = "android";
                //获取设备唯一号
                TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
                // TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission.
                driverId = tm.getDeviceId();
                //渠道
                releaseChannel = "蒲公英";

                //接口数据
                map.put("user_name", username);
                map.put("pwd", pwd);
                map.put("uuId", device_token);
                map.put("clientType", clientType);
                map.put("driverId", driverId);
                map.put("releaseChannel", releaseChannel);
                // The same versionName goes into the request and into preferences under
                // Constant.APPVERSION.
                map.put("version", versionName);
                //存储版本号
                SpUtil.putString(this, Constant.APPVERSION, versionName);
                //客户端信息
                String clientInfo = DataUtils.geCommInfos(this, this.getPackageName());
                // The client info string built by DataUtils is cached in preferences along with
                // the version.
                SpUtil.putString(this, Constant.CLIENTINFO, clientInfo);
                Log.e("as", "clientInfo==" + versionName);
                Log.e("as", "clientInfo==" + clientInfo);
                //正在登录
                Message message = Message.obtain();
                message.what = 666;
                message.obj = "登录中...";
                mHandler.sendMessage(message);
                //网络请求
                TZDataBase.getInstance().login(this, mHandler, map);
                break;
            case R.id.versioncode:
                ToastUtil.show(this, "更新版本研发中...");
                break;
            case R.id.forget_pwd:
                ToastUtil.show(this, "忘记密码研发中...");
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    /**
     * 描述：登录网络请求回调
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread. what 1000 carries a UserInfoEntity in obj, and what 1001
            // carries a message string.
            switch (msg.what) {
                case 1000://登录成功
                    mHandler.sendEmptyMessageDelayed(888, 2000);
                    ToastUtil.show(getContext(), "登录成功！");
                    //保存登录状态数据
                    UserInfoEntity obj = (UserInfoEntity) msg.obj;
                    // The entity is serialized once with Gson. The same JSON is saved under
                    // Constant.LOGIN_DATA and passed to MainActivity2.
                    String loginstring = new Gson().toJson(obj);
                    SpUtil.putString(LoginActivity.this, Constant.LOGIN_DATA, loginstring);
                    SpUtil.putString(LoginActivity.this, Constant.PHONENUMBER, obj.getUserAccount());
                    //本地存储账号密码
                    SpUtil.putString(LoginActivity.this, Constant.USERNAME, username);
                    // The submitted credentials are saved so that initEventAndData can prefill
                    // them next time.
                    SpUtil.putString(LoginActivity.this, Constant.PASSWORD, pwd);
                    //citId进站业务参数,companyId区分主机厂专修
                    SpUtil.putString(LoginActivity.this, Constant.CITYID, obj.getCityId());
                    // The platform id and IM name below are joined with "" and stored as text, so
                    // a platform id of 3 is stored as "3" and a null IM name as "null".
                    SpUtil.putString(LoginActivity.this, Constant.COMPANYID, obj.getCompanyId());
                    //主页的订单页按平台加载
                    SpUtil.putString(LoginActivity.this, Constant.PLATFORMID, obj.getPlatformId() + "");
                    //环信存储
                    SpUtil.putString(LoginActivity.this, Constant.IM_USERNAME, "" + obj.getImUserName());
                    SpUtil.getString(getContext(), Constant.STOREID, "");

                    //直接跳转到主页
                    Intent intent = new Intent(LoginActivity.this, MainActivity2.class);
                    intent.putExtra("stentity", loginstring);
                    // LoginHX is called only after the IM user name has been written above,
                    // because it reads that name back from preferences.
                    LoginActivity.this.startActivity(intent);


                    //登录环信
                    LoginHX();
                    break;
                case 1001://登录提示信息
                    mHandler.sendEmptyMessageDelayed(888, 2000);
                    // The server's text in obj is shown unchanged.
                    String loginmsg = (String) msg.obj;
                    ToastUtil.show(getContext(), loginmsg);
                    break;


            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // tipsLater is cleared each time the screen comes back to the front.
        if (CommDatas.tipsLater) {
            CommDatas.tipsLater = false;
        }

    }

    /**
     * 监视返回事件，退出程序
     * @param keyCode code
     * @param event event
     * @return 是否已处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to exit, and super.onKeyDown is not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出程序
     */
    private static boolean isExit = false;

    /**
     * The delayed message from exit ends the two-second window by resetting isExit.
     */
    Handler exitHandler = new Handler() {
        /**
         * @param message 消息
         */
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            isExit = false;
        }
    };

    private void exit() {
        // The first Back only sets isExit and shows a hint. A second Back before exitHandler
        // resets the flag (2000 ms) logs out. isExit is static, so all instances share this
        // window.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    //登出，退出
                    Log.e(TAG, "环信退出成功");
                    // Preferences are cleared and the app exits only when logout succeeds. On an
                    // error the app stays open.
                    DataCleanManager.cleanSharedPreference(LoginActivity.this);//清理数据
                    ((App) getApplication()).onExitApplication();
                }

                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "环信退出失败");
                }

                @Override
                public void onProgress(int progress, String status) {
                    Log.e(TAG, "环信退出失败");
                }
            });
            //清空环信账号
            SpUtil.putString(LoginActivity.this, Constant.IM_USERNAME, "");
            // Both IM names are blanked right away, without waiting for the logout callback.
            SpUtil.putString(LoginActivity.this, Constant.HXUSERNAME, "");

        }
    }


    @Override
    protected void onDestroy() {
        // tipsLater is cleared again so it does not outlast this screen.
        super.onDestroy();
        // 释放资源
        CommDatas.tipsLater = false;
    }
}
