/*
 * Abstract base for the app's screens. onCreate locks portrait orientation, sets the subclass
 * layout, binds views with ButterKnife, registers the activity with ActivityManager, runs the
 * subclass setup hook and then requests storage and camera permissions. Subclasses supply
 * getLayout and initEventAndData and may override setOrientation. The two setToolBar overloads
 * make a Toolbar the action bar, with a back arrow that calls onBackPressed. One lazily created
 * progress dialog is shared by startLoading and stopLoading.
 */
package com.valvaria.landgrafpertz.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.valvaria.landgrafpertz.common.utils.ActivityManager;
import com.valvaria.landgrafpertz.common.utils.StringUtils;
import valvaria.library.selectcarstyle.view.MyProgressDialog;

import io.reactivex.functions.Consumer;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Assigned in onCreate only after view binding, so getContext returns null if it is called
     * earlier, for example from a field initializer.
     */
    protected Activity mContext;

    private Unbinder mUnBinder;

    //上下文
    public Activity getContext() {
        return mContext;
    }

    /**
     * Built on the first startLoading and set back to null by stopLoading, so each activity holds
     * at most one dialog at a time.
     */
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is set; a subclass overrides setOrientation to keep rotation
        // enabled.
        setOrientation();//设置屏幕的方向
        setContentView(getLayout());
        // Binding must come after setContentView because ButterKnife looks views up in the layout
        // just set; the returned Unbinder is released in onDestroy.
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        ActivityManager.getInstance().addActivity(this);
        // Runs after binding and after mContext is assigned, so subclasses can use bound views and
        // getContext here; getPermission also reads mContext, which is why it comes last.
        initEventAndData();
        getPermission();
    }

    /**
     * 禁止横屏显示
     */
    protected void setOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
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
     * 设置toolbar
     */
    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected void setToolBar(Toolbar toolbar, TextView title, String content) {
        // The built-in title is blanked so that only the supplied TextView shows the text.
        toolbar.setTitle("");
        title.setText(content);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
    }

    public void startLoading(String msg) {
        // The message is used only when the dialog is first built. While a dialog exists a new
        // message is ignored, e.g. startLoading("A") then startLoading("B") still shows A.
        if (progressDialog == null) {
            progressDialog = MyProgressDialog.createDialog(this, StringUtils.isEmpty(msg) ? "loading..." : msg);
        }
        progressDialog.show();
    }

    public void stopLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    private void getPermission(){
        // RxPermissions emits a single Boolean for the whole request, true only when all three
        // permissions are granted, so denying any one of them shows the toast. This runs on every
        // onCreate, so each new screen asks again.
        RxPermissions rxPermission = new RxPermissions(getContext());
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            Toast.makeText(getContext(),"被拒绝",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
