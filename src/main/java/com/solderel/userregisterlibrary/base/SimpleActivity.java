/*
 * Base activity for the library's pages. onCreate sets the layout from getLayout, binds views with
 * ButterKnife, and then runs the onViewCreated hook and initEventAndData in that order. It also
 * configures a toolbar whose navigation button acts as back. It owns one lazily created progress
 * dialog, which startLoading shows and stopLoading dismisses and discards. onDestroy dismisses
 * that dialog before unbinding the views.
 */
package com.solderel.userregisterlibrary.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solderel.userregisterlibrary.widget.MyProgressDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 注册库页面的基类：设置布局、绑定控件后调用 initEventAndData；提供标题栏和加载框。
 */
public abstract class SimpleActivity extends RxAppCompatActivity {

    protected Activity mContext;
    private Unbinder mUnBinder;
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding has to come after setContentView so the views exist. The Unbinder is kept for
        // onDestroy.
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        onViewCreated();
        initEventAndData();
    }

    /**
     * 控件已绑定、initEventAndData 之前调用
     */
    protected void onViewCreated() {
    }

    //上下文
    public Activity getContext() {
        return mContext;
    }

    /**
     * 布局文件ID
     */
    protected abstract int getLayout();

    /**
     * 初始化控件和数据
     */
    protected abstract void initEventAndData();

    /**
     * 设置toolbar，返回键关闭页面
     */
    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void startLoading() {
        // Repeated startLoading calls reuse the same dialog until stopLoading discards it.
        if (progressDialog == null) {
            progressDialog = MyProgressDialog.createDialog(this);
        }
        progressDialog.show();
    }

    public void stopLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Dropping the reference means the next startLoading builds a new dialog.
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away so that it does not
        // outlive it.
        stopLoading();
        super.onDestroy();
        mUnBinder.unbind();
    }
}
