/*
 * Base for the EPC fragments. onCreateView inflates getLayoutId's layout; onViewCreated binds the
 * @BindView fields to it and then calls initEventAndData; onDestroyView unbinds them. Binding
 * follows the view's lifecycle, so a fragment whose view is recreated is bound again.
 */
package com.solderel.epc.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the EPC fragments: inflates getLayoutId, binds the views, then runs initEventAndData.
 */
public abstract class BaseFragment extends Fragment {
    private Activity context;
    private Unbinder unbinder;

    /**
     * 获得Context(所在的Activity)
     */
    @Override
    public Activity getContext() {
        // The activity from onAttach: null before the first attach and never cleared afterwards.
        return context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, otherwise this cast throws ClassCastException.
        this.context = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //绑定view
        unbinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields are null from here until the next onViewCreated.
        unbinder.unbind();
    }
}
