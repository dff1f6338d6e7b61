/*
 * Binds the two station TextViews and the check ImageView of ZhandianAdatper.ViewHolder to the
 * row's views by id, and clears all three on unbind. A missing or mistyped view makes the
 * constructor throw, and a second unbind throws IllegalStateException.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class ZhandianAdatper$ViewHolder_ViewBinding implements Unbinder {
  private ZhandianAdatper.ViewHolder target;

  @UiThread
  public ZhandianAdatper$ViewHolder_ViewBinding(ZhandianAdatper.ViewHolder target, View source) {
    this.target = target;

    target.stationTitle = Utils.findRequiredViewAsType(source, R.id.stationTitle, "field 'stationTitle'", TextView.class);
    target.stationPeople = Utils.findRequiredViewAsType(source, R.id.stationPeople, "field 'stationPeople'", TextView.class);
    // checkImage is looked up as an ImageView, not a TextView, to match its field type.
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.checkImage, "field 'checkImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhandianAdatper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above.
    this.target = null;

    target.stationTitle = null;
    target.stationPeople = null;
    target.checkImage = null;
  }
}
