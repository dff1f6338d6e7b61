/*
 * Collects the first registration step: a platform or invite code, phone number, SMS code,
 * password entered twice, and an identity type taken from a radio group. Tapping the code button
 * sends the phone number to the user API, and a success reply starts a 60-second TimeCount that
 * disables the button and shows the seconds left. The confirm button checks every field, sends
 * them to the verification endpoint and, on success, packs them into a RegisterEntryBean for
 * ModuleRegisterSecondStepActivity before closing this screen. initEventAndData must run findView
 * before setToolBar and initView, because both use the views that findView looks up.
 */
package com.solderel.userregisterlibrary.modules.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.base.SimpleActivity;
import com.solderel.userregisterlibrary.model.bean.ObtainResetSendCodeBean;
import com.solderel.userregisterlibrary.model.net.retrofit.RetrofitHelper;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterEntryBean;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterVerifyResponseBean;
import com.solderel.userregisterlibrary.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ModuleRegisterFirstStepActivity extends SimpleActivity {

    /**
     * Request code that onActivityResult matches before it reads a returned platform name.
     */
    private static final int PLATFORM_NAME_CODE = 1000;

    Toolbar toolbar;

    EditText et_phone;
    /**
     * One countdown shared by three places: a successful code request starts it, and both the
     * toolbar back arrow and onDestroy cancel it.
     */
    private TimeCount myTimeCount;
    EditText et_code;
    EditText et_password;
    EditText conformPasswordET;
    EditText platemCodeET;
    Button btn_obtain_code;

    RadioButton rbOne;
    RadioButton rbTwo;
    RadioButton rbThree;
    RadioGroup radioGroup;

    //1平台 2光农主 3光农丁
    private int identityType = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_module_fist_register;
    }

    @Override
    protected void initEventAndData() {
        findView();
        setToolBar(toolbar, "注册");
        // Counts down 60000 ms in 1000 ms steps, so the button is locked for about sixty ticks
        // after each successful send.
        myTimeCount = new TimeCount(60000, 1000);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled as the screen closes, so its tick and finish callbacks
                // stop writing to the code button.
                finish();
                myTimeCount.cancel();
            }
        });
        initView();
        getUqisessidForNet();
        getDataForNet();
    }

    /**
     * Looks up every view and attaches the click handlers; all the fields used later depend on
     * this having run first.
     */
    private void findView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        et_password = (EditText) findViewById(R.id.et_password);
        conformPasswordET = (EditText) findViewById(R.id.et_conform_password);
        btn_obtain_code = (Button) findViewById(R.id.btn_obtain_code);

        rbOne = (RadioButton) findViewById(R.id.rb_one);
        rbTwo = (RadioButton) findViewById(R.id.rb_two);
        rbThree = (RadioButton) findViewById(R.id.rb_three);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        platemCodeET = (EditText) findViewById(R.id.et_platemCode);

        btn_obtain_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_obtain_code();
            }
        });

        findViewById(R.id.iv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ModuleHelpActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_conforim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_conforim();
            }
        });
    }

    /**
     * The first option is checked before the listener is attached, so the listener does not fire
     * for it, and identityType keeps its starting value of 1, which matches that option.
     */
    private void initView() {
        //默认选中第一项
        radioGroup.check(R.id.rb_one);
        //切换身份类型
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Maps each option to type 1, 2 or 3; any other id leaves the current type as it
                // is.
                if (checkedId == R.id.rb_one) {
                    identityType = 1;
                } else if (checkedId == R.id.rb_two) {
                    identityType = 2;
                } else if (checkedId == R.id.rb_three) {
                    identityType = 3;
                }
            }
        });
    }

    /**
     * Handles taps on the code button: a blank or whitespace-only phone number only shows a toast,
     * and anything else goes on to the network request.
     */
    public void btn_obtain_code() {

        platemCodeET.getText().toString();

        String mobile = et_phone.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(getContext(), "请输入手机号");
            return;
        }
        getCodeForNet(mobile);
    }

    /**
     * Runs the send-code request on an IO thread and delivers the reply on the main thread, where
     * toasts and the countdown can safely touch views.
     */
    private void getCodeForNet(String mobile) {

        RetrofitHelper
                .getUserBaseApi()
                .getRegistersendcode(mobile, "1")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<ObtainResetSendCodeBean>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObtainResetSendCodeBean value) {
                        // A null reply ends quietly, with no toast and no countdown.
                        if (value == null) {
                            return;
                        }
                        String code = value.getCode();
                        String message = value.getMessage();
                        // "000000" is the success code checked here; only then does the countdown
                        // start, and any other code shows the server's message instead.
                        if ("000000".equals(code)) {
                            myTimeCount.start();
                            value.getResult().getCode();
                            ToastUtil.shortShow(getContext(), "成功");
                        } else {
                            ToastUtil.shortShow(getContext(), message);
                        }
                    }

                    // A network or parsing failure prints the stack trace and shows a generic
                    // retry toast; the countdown is not started, so the user can ask again at
                    // once.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.shortShow(getContext(), "请求失败, 请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getUqisessidForNet() {

    }

    private void getDataForNet() {
    }

    /**
     * The countdown is cancelled here as well, for the case where the screen is destroyed without
     * going through the back arrow.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myTimeCount.cancel();
    }

    /**
     * Checks fields in a fixed order and reports only the first problem, then verifies the data
     * with the server before moving to step two.
     */
    public void btn_conforim() {

        String platformCode = platemCodeET.getText().toString();
        String mobile = et_phone.getText().toString().trim();
        String verifyCode = et_code.getText().toString().trim();
        String passWord = et_password.getText().toString().trim();
        String conformPassword = conformPasswordET.getText().toString().trim();

        // Every field except the platform code is trimmed first, so input made only of spaces
        // counts as empty for those fields.
        if (TextUtils.isEmpty(platformCode)) {
            ToastUtil.showShort(getContext(), "请输入平台号或邀请码");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(getContext(), "请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showShort(getContext(), "请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(passWord)) {
            ToastUtil.showShort(getContext(), "请输入密码");
            return;
        }

        if (TextUtils.isEmpty(conformPassword)) {
            ToastUtil.showShort(getContext(), "请填写确认密码");
            return;
        }

        // Both passwords need at least 6 characters after trimming; for example, "abc12" (5) is
        // rejected here before the match check runs.
        if (passWord.length() < 6 || conformPassword.length() < 6) {
            ToastUtil.showShort(getContext(), "密码长度不得小于6位");
            return;
        }

        if (!passWord.equals(conformPassword)) {
            ToastUtil.showShort(getContext(), "两次输入的密码不一致！");
            return;
        }

        // The bean is built before the request and declared final so the success callback can hand
        // these exact values to the next screen.
        final RegisterEntryBean registerEntryBean = new RegisterEntryBean();
        registerEntryBean.setIdentityType(identityType);
        registerEntryBean.setPlatformCode(platformCode);
        registerEntryBean.setMobile(mobile);
        registerEntryBean.setVerifyCode(verifyCode);
        registerEntryBean.setPassWord(passWord);

        // The loading indicator is stopped on a reply, on an error and on completion, so it closes
        // on every path that ends the request.
        startLoading();
        RetrofitHelper
                .getJAVABaseApi()
                .getRegistVerifyn(identityType, platformCode, mobile, verifyCode, passWord)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<RegisterVerifyResponseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterVerifyResponseBean value) {
                        stopLoading();
                        if (value == null) {
                            return;
                        }
                        String code = value.getCode();
                        String message = value.getMessage();
                        value.getData();
                        // On the success code, the collected bean goes to step two under
                        // INTENT_KEY_DATA, and this screen finishes so that going back does not
                        // return to it.
                        if (code.equals("000000")) {
                            ToastUtil.shortShow(getContext(), "验证通过!");
                            Intent intent = new Intent(getContext(), ModuleRegisterSecondStepActivity.class);
                            intent.putExtra(ModuleRegisterSecondStepActivity.INTENT_KEY_DATA, registerEntryBean);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.shortShow(getContext(), message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        e.printStackTrace();
                        ToastUtil.shortShow(getContext(), "请求失败, 请重试");
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }

    /**
     * Countdown that locks the send-code button and shows the seconds left, then unlocks it when
     * the count ends.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btn_obtain_code.setText("获取验证码");
            btn_obtain_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btn_obtain_code.setClickable(false);
            btn_obtain_code.setText(millisUntilFinished / 1000 + "s后重新发送");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned data is read only when the request code matches and the result is
        // RESULT_OK, so a cancelled pick is ignored.
        if (PLATFORM_NAME_CODE == requestCode && RESULT_OK == resultCode) {
            data.getStringExtra("platform_name");
        }
    }
}
