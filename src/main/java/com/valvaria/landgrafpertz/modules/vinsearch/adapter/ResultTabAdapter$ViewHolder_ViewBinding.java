/*
 * Fills the title text view and the tab container of a ResultTabAdapter row holder from its
 * layout, and clears both on unbind. Each lookup fails if its id is missing or refers to a view of
 * another type. unbind nulls the holder reference first, so a repeat call throws instead of
 * clearing twice.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class ResultTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResultTabAdapter.ViewHolder target;

  @UiThread
  public ResultTabAdapter$ViewHolder_ViewBinding(ResultTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_car_frame_num = Utils.findRequiredViewAsType(source, R.id.tv_car_frame_num, "field 'tv_car_frame_num'", TextView.class);
    target.ll_result_tab = Utils.findRequiredViewAsType(source, R.id.ll_result_tab, "field 'll_result_tab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_car_frame_num = null;
    target.ll_result_tab = null;
  }
}
