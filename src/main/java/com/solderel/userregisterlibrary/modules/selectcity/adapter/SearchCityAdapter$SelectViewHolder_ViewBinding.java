/*
 * Binds and unbinds the nameTv view of a SearchCityAdapter.SelectViewHolder for ButterKnife, which
 * uses this class when the holder calls ButterKnife.bind.
 */
package com.solderel.userregisterlibrary.modules.selectcity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.userregisterlibrary.R;

public class SearchCityAdapter$SelectViewHolder_ViewBinding implements Unbinder {
  private SearchCityAdapter.SelectViewHolder target;

  @UiThread
  public SearchCityAdapter$SelectViewHolder_ViewBinding(SearchCityAdapter.SelectViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no R.id.nameTv view or that view is not a TextView, so a layout
    // without it fails at bind time.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityAdapter.SelectViewHolder target = this.target;
    // A second call to unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
