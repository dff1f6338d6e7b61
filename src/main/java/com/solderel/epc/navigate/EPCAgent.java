/*
 * Process-wide launcher that collects extras in one shared Bundle and starts an activity with
 * them. Callers get the single instance, optionally register a callback, chain
 * withBoolean/withString, then call start or startActivity, which hand over the extras and empty
 * the Bundle.
 */
package com.solderel.epc.navigate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solderel.epc.activity.EPCStructureChatActivity;
import com.solderel.epc.interfaces.EPCParameterCallBack;

public class EPCAgent {
    private static EPCAgent mInstance;
    private Context mContext;
    private EPCParameterCallBack callBack;
    private Bundle mBundle;
    private EPCAgent() {

    }

    private EPCAgent(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
    }

    /**
     * The first caller's context is reduced to its application context, so the singleton holds no
     * Activity; contexts passed on later calls are ignored.
     */
    public static synchronized EPCAgent getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new EPCAgent(context.getApplicationContext());
        }
        return mInstance;
    }

    public Context getmContext() {
        return mContext;
    }

    private EPCParameterCallBack getCallBack() {
        return callBack;
    }

    private void setRegisterCallback(EPCParameterCallBack callBack) {
        this.callBack = callBack;
    }

    public EPCParameterCallBack getRegister() {
        return callBack;
    }

    /**
     * Stores the callback, replacing any earlier one; getRegister later returns it, or null if
     * nothing was registered.
     */
    public EPCAgent register(EPCParameterCallBack callBack) {
        setRegisterCallback(callBack);
        return mInstance;
    }

    public EPCAgent withBoolean(@Nullable String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }
    public EPCAgent withString(@Nullable String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public void start() {
        Intent intent  = new Intent(mContext, EPCStructureChatActivity.class);
        intent.putExtras(mBundle);
        // Clearing here keeps extras from one launch out of the next, since the Bundle lives as
        // long as the singleton.
        mBundle.clear();
        // Needed because mContext is an application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
    public void startActivity(Class<?> activity) {
        Intent intent  = new Intent(mContext, activity);
        intent.putExtras(mBundle);
        mBundle.clear();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
