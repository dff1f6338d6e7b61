/*
 * Callback interface the host implements to receive the RegisterEntryBean after a successful
 * registration.
 */
package com.solderel.userregisterlibrary.app;

import com.solderel.userregisterlibrary.modules.register.bean.RegisterEntryBean;

/**
 * 注册成功的回调：第二步提交成功后把注册参数交给宿主
 */
public interface UserRegisterParameterCallBack {
    void paramCallBack(RegisterEntryBean registerEntryBean);
}
