/*
 * Demo host page for the library. The register button registers a callback on UserRegisterAgent
 * and opens the first registration step. passwordBtn does the same for password reset, opening
 * NewBackPassWordActivity. Each callback writes the returned mobile number into resultTv.
 */
package com.solderel.userregisterlibrary.modules.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.app.ForgetPassWordParameterCallBack;
import com.solderel.userregisterlibrary.app.UserRegisterAgent;
import com.solderel.userregisterlibrary.app.UserRegisterParameterCallBack;
import com.solderel.userregisterlibrary.base.SimpleActivity;
import com.solderel.userregisterlibrary.modules.password.activity.NewBackPassWordActivity;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterEntryBean;

/**
 * 注册库自己的入口页：打开注册和找回密码，显示回调带回的手机号
 */
public class MainActivity extends SimpleActivity {

    TextView resultTv;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_register_main;
    }

    @Override
    protected void initEventAndData() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "用户注册");
        resultTv = (TextView) findViewById(R.id.tv_result);
        findViewById(R.id.registerBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getInstance is called on every click because the agent clears its Context after
                // each launch.
                UserRegisterAgent.getInstance(getContext())
                        .register(new UserRegisterParameterCallBack() {
                            @Override
                            public void paramCallBack(RegisterEntryBean registerEntryBean) {
                                // The callback captures this page's resultTv. It stays stored in
                                // the singleton agent until another registration callback replaces
                                // it.
                                resultTv.setText("注册成功：" + registerEntryBean.getMobile());
                            }
                        }).start();
            }
        });
    }

    /**
     * Uses the ForgetPassWordParameterCallBack overload, so any registration callback set by the
     * button stays stored alongside this one.
     */
    void passwordBtn() {
        UserRegisterAgent.getInstance(getContext())
                .register(new ForgetPassWordParameterCallBack() {
                    @Override
                    public void paramCallBack(RegisterEntryBean registerEntryBean) {
                        resultTv.setText("密码已修改：" + registerEntryBean.getMobile());
                    }
                }).startActivity(NewBackPassWordActivity.class);
    }
}
