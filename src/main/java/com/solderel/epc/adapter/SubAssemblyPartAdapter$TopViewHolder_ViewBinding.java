/*
 * Binds the name, location-code and OEM text views of a SubAssemblyPartAdapter row into its
 * TopViewHolder, and releases them on unbind. The constructor resolves each view by id and casts
 * it to TextView. unbind clears the stored target first, so calling it a second time throws
 * IllegalStateException.
 */
package com.solderel.epc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class SubAssemblyPartAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private SubAssemblyPartAdapter.TopViewHolder target;

  @UiThread
  public SubAssemblyPartAdapter$TopViewHolder_ViewBinding(SubAssemblyPartAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // Lookups fail with an error naming the field when an id is missing from the row layout or is
    // not a TextView.
    target.NameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'NameTv'", TextView.class);
    target.locationCodeTv = Utils.findRequiredViewAsType(source, R.id.location_code, "field 'locationCodeTv'", TextView.class);
    target.oemTv = Utils.findRequiredViewAsType(source, R.id.tv_oem, "field 'oemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAssemblyPartAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.NameTv = null;
    target.locationCodeTv = null;
    target.oemTv = null;
  }
}
