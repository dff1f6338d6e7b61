/*
 * Fills the single name TextView of an EpcAdapter.TopViewHolder from its item view by id, and sets
 * it back to null on unbind. The lookup throws if the id is missing, and a second unbind throws.
 */
package com.solderel.epc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class EpcAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private EpcAdapter.TopViewHolder target;

  @UiThread
  public EpcAdapter$TopViewHolder_ViewBinding(EpcAdapter.TopViewHolder target, View source) {
    this.target = target;

    target.NameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'NameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpcAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.NameTv = null;
  }
}
