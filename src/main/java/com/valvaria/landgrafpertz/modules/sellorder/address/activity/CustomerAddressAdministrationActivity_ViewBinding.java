/*
 * Connects CustomerAddressAdministrationActivity to its layout: it stores the list, toolbar and
 * refresh views in the activity's fields and routes clicks on the add-address button to
 * btn_addAdress. unbind reverses this once, clearing the fields and the button's listener; a
 * second call throws.
 */
package com.valvaria.landgrafpertz.modules.sellorder.address.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

/**
 * CustomerAddressAdministrationActivity-CustomerAddressAdministrationActivity
 */
public class CustomerAddressAdministrationActivity_ViewBinding implements Unbinder {
  private CustomerAddressAdministrationActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this button.
   */
  private View btnAddAdressView;

  @UiThread
  public CustomerAddressAdministrationActivity_ViewBinding(CustomerAddressAdministrationActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddressAdministrationActivity_ViewBinding(final CustomerAddressAdministrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addAdress, "method 'btn_addAdress'");
    btnAddAdressView = view;
    // Rapid repeat clicks are ignored by the debouncing listener, so a quick double tap calls
    // btn_addAdress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_addAdress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddressAdministrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mToolbar = null;
    target.swipeRefresh = null;

    // Detaching the listener drops its reference to the activity along with the field.
    btnAddAdressView.setOnClickListener(null);
    btnAddAdressView = null;
  }
}
