/*
 * Callback interface the host implements to receive the RegisterEntryBean once a password reset
 * succeeds.
 */
package com.solderel.userregisterlibrary.app;

import com.solderel.userregisterlibrary.modules.register.bean.RegisterEntryBean;

/**
 * 找回密码成功的回调：把手机号、新密码和身份类型交给宿主
 */
public interface ForgetPassWordParameterCallBack {
    void paramCallBack(RegisterEntryBean registerEntryBean);
}
