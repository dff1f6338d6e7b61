/*
 * Connects RelevantBrandActivity's annotated fields and click handlers to views in its layout
 * using ButterKnife. The constructor looks up each view by id and throws if a required one is
 * missing. It attaches debounced click listeners that call onViewClicked, onClearBtnClicked and
 * onSaveBtnClicked. unbind reverses this: it nulls the activity's view fields and detaches the
 * three listeners, and it can run only once.
 */
package com.valvaria.landgrafpertz.modules.goods.relevantbrand.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class RelevantBrandActivity_ViewBinding  implements Unbinder {
    private RelevantBrandActivity target;

    @UiThread
    public RelevantBrandActivity_ViewBinding(RelevantBrandActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelevantBrandActivity_ViewBinding(RelevantBrandActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The shared local view holds each clickable view so it can be stored in a field and its
        // listener removed in unbind; the description string ends up in the exception message if
        // the id is not found.
        target.selectBrandLl = Utils.castView(view = Utils.findRequiredView(source, R.id.selectBrandLl, "field 'selectBrandLl' and method 'onViewClicked'"), R.id.selectBrandLl, "field 'selectBrandLl'", LinearLayout.class);
        this.view2131297375 = view;
        // ButterKnife's DebouncingOnClickListener suppresses repeated clicks in quick succession,
        // so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.brandNameTv, "field 'brandNameTv'", TextView.class);
        target.numberActv = Utils.findRequiredViewAsType(source, R.id.numberActv, "field 'numberActv'", AppCompatAutoCompleteTextView.class);
        target.firstTwoStepsLl = Utils.findRequiredViewAsType(source, R.id.firstTwoStepsLl, "field 'firstTwoStepsLl'", LinearLayout.class);
        target.numberRv = Utils.findRequiredViewAsType(source, R.id.numberRv, "field 'numberRv'", RecyclerView.class);
        target.clearBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.clearBtn, "field 'clearBtn' and method 'onClearBtnClicked'"), R.id.clearBtn, "field 'clearBtn'", Button.class);
        this.view2131296464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClearBtnClicked();
            }
        });
        target.saveBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onSaveBtnClicked'"), R.id.saveBtn, "field 'saveBtn'", Button.class);
        this.view2131297341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSaveBtnClicked();
            }
        });
        target.editLl = Utils.findRequiredViewAsType(source, R.id.editLl, "field 'editLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RelevantBrandActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later call fail at the check above.
        this.target = null;

        target.toolbar = null;
        target.selectBrandLl = null;
        target.brandNameTv = null;
        target.numberActv = null;
        target.firstTwoStepsLl = null;
        target.numberRv = null;
        target.clearBtn = null;
        target.saveBtn = null;
        target.editLl = null;

        // Detaching the listeners drops the views' references to the handlers, which hold the
        // activity.
        this.view2131297375.setOnClickListener(null);
        this.view2131297375 = null;
        this.view2131296464.setOnClickListener(null);
        this.view2131296464 = null;
        this.view2131297341.setOnClickListener(null);
        this.view2131297341 = null;
    }

    private View view2131297375;
    private View view2131296464;
    private View view2131297341;
}
