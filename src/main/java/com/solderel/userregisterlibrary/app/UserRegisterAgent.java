/*
 * Process-wide entry point for the library. A caller gets the single instance with its current
 * Context, registers a registration or password-reset callback, adds optional integer extras, and
 * then calls start or startActivity to open a page. The collected extras go into that Intent and
 * are replaced by an empty Bundle. The Context is cleared after each launch, so getInstance must
 * be called again before every start. Pages later read the stored callbacks through the two
 * getters.
 */
package com.solderel.userregisterlibrary.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solderel.userregisterlibrary.modules.activity.ModuleRegisterFirstStepActivity;

/**
 * 注册库的入口：宿主登记回调、带上参数后打开注册或找回密码页面，页面成功后从这里取回回调。
 * getInstance 每次都换成调用方的 Context；两种回调分开保存。
 */
public class UserRegisterAgent {

    private static UserRegisterAgent instance;

    private Context context;
    private Bundle extras = new Bundle();
    private UserRegisterParameterCallBack register;
    private ForgetPassWordParameterCallBack forgetPassWordRegister;

    private UserRegisterAgent() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances. The context is
     * overwritten on every call, so the most recent caller's Context is the one used.
     */
    public static synchronized UserRegisterAgent getInstance(Context context) {
        if (instance == null) {
            instance = new UserRegisterAgent();
        }
        instance.context = context;
        return instance;
    }

    public UserRegisterAgent register(UserRegisterParameterCallBack callBack) {
        this.register = callBack;
        return this;
    }

    /**
     * The overload is chosen by the callback's static type. Registering one kind of callback
     * leaves the other stored callback in place.
     */
    public UserRegisterAgent register(ForgetPassWordParameterCallBack callBack) {
        this.forgetPassWordRegister = callBack;
        return this;
    }

    public UserRegisterAgent withInteger(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    /**
     * 打开注册第一步
     */
    public void start() {
        startActivity(ModuleRegisterFirstStepActivity.class);
    }

    /**
     * 带着收集的参数打开页面，参数只用一次
     */
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(extras);
        extras = new Bundle();
        // A Context that is not an Activity, such as an Application, can only start an Activity in
        // a new task, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Cleared after each launch, so the next start needs a getInstance call to supply a
        // Context again.
        context = null;
    }

    public UserRegisterParameterCallBack getRegister() {
        return register;
    }

    public ForgetPassWordParameterCallBack getForgetPassWordRegister() {
        return forgetPassWordRegister;
    }
}
