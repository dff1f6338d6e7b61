/*
 * Binds the OE text, name text and main image views of a PartsNameAdapter row holder, and clears
 * all three on unbind. Binding fails at once if the row lacks any of them or one has the wrong
 * type. A second unbind throws IllegalStateException because target is nulled the first time.
 */
package com.valvaria.landgrafpertz.modules.report.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class PartsNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartsNameAdapter.ViewHolder target;

  @UiThread
  public PartsNameAdapter$ViewHolder_ViewBinding(PartsNameAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a missing view points to the field that
    // needed it.
    target.tvOE = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOE'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mainIv = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'mainIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOE = null;
    target.tvName = null;
    target.mainIv = null;
  }
}
