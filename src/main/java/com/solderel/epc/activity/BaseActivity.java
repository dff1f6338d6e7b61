/*
 * Base for the EPC screens. onCreate sets getLayout's view, binds the @BindView fields, records
 * the context and then runs the subclass's initEventAndData, so subclasses can use their views
 * there. It also supplies a shared toolbar setup and a lazily built loading dialog. Static helpers
 * read and write strings in the config preferences, and getAccess_token requests a new
 * data-platform token with the saved login.
 */
package com.solderel.epc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solderel.epc.bean.EpcCarModuleBean;
import com.solderel.epc.net.retrofit.RetrofitHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the EPC screens: sets the layout, binds the views, then runs initEventAndData; keeps the
 * data platform's token in the shared preferences file "config" that the app's login writes.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    private static final String TAG = "EpcBaseActivity";
    //存储
    public static String datausername = "datausername";
    public static String datapassword = "datapassword";
    public static String access_token = "access_token";

    protected Activity mContext;
    private Unbinder mUnBinder;
    private ProgressDialog progressDialog;

    //上下文
    public Activity getContext() {
        return mContext;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before binding, and the views must be bound before
        // initEventAndData uses them.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        initEventAndData();
    }

    /**
     * 布局文件ID
     */
    protected abstract int getLayout();

    /**
     * 初始化控件
     */
    protected abstract void initEventAndData();

    /**
     * 设置toolbar, 返回箭头关闭页面
     */
    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow acts like the back key, so a subclass overriding onBackPressed handles
                // both.
                onBackPressed();
            }
        });
    }

    /**
     * 显示加载框
     */
    public void startLoading() {
        // One dialog is built lazily and reused until stopLoading drops it; the back key can
        // cancel it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        // Nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void stopLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so the next startLoading builds a fresh dialog.
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists; views are unbound after
        // super.onDestroy, so bound fields are null from then on.
        stopLoading();
        super.onDestroy();
        mUnBinder.unbind();
    }

    public static String getString(Context context, String strKey, String strDefault) {
        // Private file config; apply writes to disk in the background, but a read right after put
        // already sees the new value.
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getString(strKey, strDefault);
    }

    public static void putString(Context context, String strKey, String strData) {
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putString(strKey, strData).apply();
    }

    /**
     * 获取access_token后存储
     */
    private Callback<EpcCarModuleBean> accessTokenCallback = new Callback<EpcCarModuleBean>() {
        @Override
        public void onResponse(Call<EpcCarModuleBean> call, Response<EpcCarModuleBean> response) {
            EpcCarModuleBean bean = response.body();
            // Only a non-empty token replaces the stored one; an empty body or missing token keeps
            // the old value, and failures are only logged.
            if (bean != null && !TextUtils.isEmpty(bean.getAccess_token())) {
                putString(getApplicationContext(), access_token, bean.getAccess_token());
            }
        }

        @Override
        public void onFailure(Call<EpcCarModuleBean> call, Throwable t) {
            Log.e(TAG, "access_token: " + t.getMessage());
        }
    };

    /**
     * desc:重新获取数据平台的access_token(用户名密码为登录时保存的)
     */
    public void getAccess_token() {
        // Credentials are those saved at login under datausername and datapassword; if none were
        // saved the defaults are sent as they are. The callback runs on the main thread through
        // RetrofitHelper's executor.
        String username = getString(this, datausername, "");
        String password = getString(this, datapassword, "");
        RetrofitHelper.getUdateApis().getGETNEWDATAACCESSTOKEN("mobile", "mobile", "password", password, username)
                .enqueue(accessTokenCallback);
    }
}
