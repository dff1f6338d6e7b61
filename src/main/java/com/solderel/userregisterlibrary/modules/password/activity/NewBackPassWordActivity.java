/*
 * Runs the password-recovery screen, which sends a verification code to a phone number and then
 * submits the phone, code, new password and identity type for a reset. The identity type starts
 * from the launching intent, follows the radio group, and is sent with the reset. A successful
 * code request starts a countdown that keeps the send button disabled. A successful reset hands
 * the phone, password and type to the callback registered on UserRegisterAgent, then closes the
 * screen. Both requests observe on the main thread, so toasts and view updates run on the UI
 * thread.
 */
package com.solderel.userregisterlibrary.modules.password.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.app.ForgetPassWordParameterCallBack;
import com.solderel.userregisterlibrary.app.UserRegisterAgent;
import com.solderel.userregisterlibrary.base.SimpleActivity;
import com.solderel.userregisterlibrary.model.bean.BackPassWorldBean;
import com.solderel.userregisterlibrary.model.bean.ObtainResetSendCodeBean;
import com.solderel.userregisterlibrary.model.net.retrofit.RetrofitHelper;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterEntryBean;
import com.solderel.userregisterlibrary.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewBackPassWordActivity extends SimpleActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_duplicate_password)
    EditText et_duplicate_password;
    @BindView(R.id.btn_obtain_code)
    Button btn_obtain_code;
    @BindView(R.id.forget_rb_one)
    RadioButton rbOnes;
    @BindView(R.id.forget_rb_two)
    RadioButton rbTwos;
    @BindView(R.id.forget_rb_three)
    RadioButton rbThrees;
    @BindView(R.id.forget_radio_group)
    RadioGroup radioGroups;
    private String uqisessid;
    /**
     * Created once in initEventAndData and started only after a code request succeeds. It is
     * cancelled on toolbar back and in onDestroy so no tick touches the button after the screen
     * goes away.
     */
    private TimeCount myTimeCount;


    /**
     * Holds 1, 2 or 3 to match the three radio buttons. It defaults to 1 when the intent has no
     * extra or the user never changes the selection.
     */
    private int identityType = 1;
    /**
     * Callers put an int under this key. Any other type falls back to the default of 1 through
     * getIntExtra.
     */
    public static final String INTENT_KEY_PLATEM_TYPE = "identityType";


    @Override
    protected int getLayout() {
        return R.layout.activity_new_back_password;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "找回密码");
        Intent intent = getIntent();
        // The radio button is checked here, before the change listener is attached, so
        // identityType is assigned directly from the extra. A value outside 1–3 is kept as is but
        // leaves no radio button checked.
        if (intent.hasExtra(INTENT_KEY_PLATEM_TYPE)) {
            identityType = intent.getIntExtra(INTENT_KEY_PLATEM_TYPE, 1);
            switch (identityType) {
                case 1:
                    radioGroups.check(R.id.forget_rb_one);
                    break;
                case 2:
                    radioGroups.check(R.id.forget_rb_two);
                    break;
                case 3:
                    radioGroups.check(R.id.forget_rb_three);
                    break;
            }

        }

        // Total time is 60 000 ms with a tick every 1 000 ms, giving about 60 one-second updates
        // of the send button.
        myTimeCount = new TimeCount(60000, 1000);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                myTimeCount.cancel();
            }
        });

        // Keeps identityType in step with the user's choice. An id that matches no branch leaves
        // the previous value.
        radioGroups.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.forget_rb_one) {
                identityType = 1;
            } else if (checkedId == R.id.forget_rb_two) {
                identityType = 2;
            } else if (checkedId == R.id.forget_rb_three) {
                identityType = 3;
            }

        });


        getUqisessidForNet();
    }
    /**
     * All four fields are trimmed before checking. The checks run in a fixed order: empty fields,
     * then minimum length, then equality. Only the first failing check shows a toast and stops the
     * submit.
     */
    @OnClick(R.id.btn_modify_passworld)
    public void btn_modify_passworld(){
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String passworld = et_password.getText().toString().trim();

        String duplicatePassword = et_duplicate_password.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showShort(getContext(),"请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastUtil.showShort(getContext(),"请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(passworld)){
            ToastUtil.showShort(getContext(),"请输入密码");
            return;
        }
        if (TextUtils.isEmpty(duplicatePassword)){
            ToastUtil.showShort(getContext(),"请输入重复密码");
            return;
        }
        // Example: "12345" in both fields fails here before the equality check. "123456" and
        // "123457" pass here and fail on the mismatch.
        if (passworld.length()<6||duplicatePassword.length()<6){
            ToastUtil.showShort(getContext(),"密码长度不得小于6位");
            return;
        }
        if (!passworld.equals(duplicatePassword)){
            ToastUtil.showShort(getContext(),"两次输入的密码不一致！");
            return;
        }

        // Performs the request on the io scheduler and delivers the result on the main thread.
        // bindToLifecycle from the base activity ties the subscription to this activity's
        // lifecycle.
        RetrofitHelper.getUserBaseApi().retrievePassWord(phone,code,passworld,duplicatePassword,identityType)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BackPassWorldBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BackPassWorldBean bean) {
                        if (bean==null){
                            ToastUtil.showShort(getContext(), "请求失败, 请重试");
                            return;
                        }
                        // "000000" is the success code the server returns. Any other code shows
                        // the server's message instead.
                        if ("000000".equals(bean.getCode())) {
                            ForgetPassWordParameterCallBack forgetPassWordRegister = UserRegisterAgent.getInstance(getApplicationContext()).getForgetPassWordRegister();
                            // The screen closes only after the credentials reach a registered
                            // callback. Without one, a successful reset leaves the user on this
                            // screen.
                            if(forgetPassWordRegister!=null){
                                RegisterEntryBean registerEntryBean=new RegisterEntryBean();
                                registerEntryBean.setMobile(phone);
                                registerEntryBean.setPassWord(passworld);
                                registerEntryBean.setIdentityType(identityType);
                                forgetPassWordRegister.paramCallBack(registerEntryBean);
                                NewBackPassWordActivity.this.finish();
                            }
                        } else {
                            String message = bean.getMessage();
                            ToastUtil.showShort(getContext(), message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showShort(getContext(), "请求失败, 请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Only a non-empty phone is required. The button stays clickable until the countdown's first
     * tick, which comes only after the server reports success.
     */
    @OnClick(R.id.btn_obtain_code)
    public void btn_obtain_code(){
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showShort(getContext(),"请输入手机号");
            return;
        }
        getCodeForNet(phone);
    }

    private void getUqisessidForNet() {
    }

    private void getCodeForNet(String phone) {
        // Asks the server to send a code to the phone, passing a fixed second argument of "2".
        RetrofitHelper.getUserBaseApi().getRegistersendcode(phone, "2")
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObtainResetSendCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObtainResetSendCodeBean bean) {
                        if (bean == null) {
                            return;
                        }
                        String code = bean.getCode();
                        String message = bean.getMessage();
                        // The countdown starts only on the success code. On any other code the
                        // button stays enabled, so the user can request again at once.
                        if ("000000".equals(code)) {
                            myTimeCount.start();
                            bean.getResult().getCode();
                            ToastUtil.shortShow(getContext(), "成功");
                        } else {
                            ToastUtil.shortShow(getContext(), message);
                        }
                    }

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


    /**
     * Declared as an inner, non-static class so its callbacks can reach btn_obtain_code on the
     * enclosing activity.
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

        /**
         * Integer division truncates the remaining time. For example, 59 400 ms remaining shows
         * 59. The button is disabled again on every tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btn_obtain_code.setClickable(false);
            btn_obtain_code.setText(millisUntilFinished / 1000 + "s后重新发送");


        }
    }

    /**
     * Cancelling here stops pending ticks from updating a button that belongs to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myTimeCount.cancel();
    }
}
