/*
 * Finds the tv_name TextView in a QualityFromAdapter row and stores it in the holder's nameTv;
 * unbind clears it.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class QualityFromAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QualityFromAdapter.ViewHolder target;

  @UiThread
  public QualityFromAdapter$ViewHolder_ViewBinding(QualityFromAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityFromAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes every later unbind call throw rather than touch the holder
    // again.
    this.target = null;

    target.nameTv = null;
  }
}
