/*
 * Butter Knife binding for TransitionDetialsActivity: it looks up the toolbar, the toolbar title
 * and the goods ListView by id and stores them in the activity's fields. unbind clears those
 * fields again, and it can run only once per binding.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class TransitionDetialsActivity_ViewBinding implements Unbinder {
    private TransitionDetialsActivity target;

    @UiThread
    public TransitionDetialsActivity_ViewBinding(TransitionDetialsActivity target){this(target,target.getWindow().getDecorView());}

    @UiThread
    public TransitionDetialsActivity_ViewBinding(TransitionDetialsActivity target, View source){this.target = target;
        // The string argument names the field in the error that findRequiredViewAsType reports if
        // the view is missing or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source,R.id.toolbar_title,"field 'toolbar_title'", TextView.class);
        target.shopListview = Utils.findRequiredViewAsType(source, R.id.shop_listview, "field 'shopListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransitionDetialsActivity target = this.target;
        // Because target is set to null below, a second unbind call reaches this check and throws.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar =null;
        target.toolbar_title = null;
        target.shopListview = null;

    }
}
