/*
 * Connects a GoodsStatisAdatper.ViewHolder to its row: the constructor fills nameTv from tv_name
 * and mRecycleView from the nested recycleView list, and unbind clears both fields after marking
 * the binding used.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class GoodsStatisAdatper$ViewHolder_ViewBinding implements Unbinder {
  private GoodsStatisAdatper.ViewHolder target;

  @UiThread
  public GoodsStatisAdatper$ViewHolder_ViewBinding(GoodsStatisAdatper.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    // Both views are required; a row view missing either one, or holding a different view type
    // under that id, fails during construction.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsStatisAdatper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.mRecycleView = null;
  }
}
