/*
 * Fixes the lifecycle order that every subclass relies on: onAttach stores the Activity,
 * onCreateView inflates the layout, onViewCreated binds the views and then runs initEventAndData,
 * and onDestroyView unbinds them. A subclass supplies only the layout id and its setup code.
 */
package com.valvaria.landgrafpertz.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the app's fragments: inflates getLayoutId() into mView, binds the views with
 * ButterKnife and then runs initEventAndData. Requests are tied to the fragment's life with
 * bindToLifecycle().
 */
public abstract class BaseFragment extends RxFragment {

    protected View mView;

    private Activity mActivity;

    private Unbinder mUnBinder;

    //上下文
    @Override
    public Activity getContext() {
        // Returns the Activity stored in onAttach; the value is null until the first attach.
        return mActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initEventAndData so that the subclass's bound view fields are
        // set when it runs.
        mUnBinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            // Unbinding clears the bound views between onDestroyView and the next onViewCreated.
            // Setting the field to null makes a second call do nothing.
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    /**
     * 布局文件ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initEventAndData();
}
