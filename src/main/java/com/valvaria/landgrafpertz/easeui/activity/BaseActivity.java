package com.valvaria.landgrafpertz.easeui.activity;

import android.os.Bundle;

/**
 * Base of the chat and proxy-buy screens: the app's older base (mHandler hands the data services'
 * answers to onHandlerThread), for screens that set their layout in onCreate rather than initView.
 */
public class BaseActivity extends com.valvaria.landgrafpertz.modules.BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
