/*
 * Binds the six views of a CustomerAddressAdapter.TopViewHolder and clears them again. The
 * constructor looks up each id under the given root and writes the view straight into the holder's
 * field. unbind sets those same fields to null, so the holder no longer holds the views.
 */
package com.valvaria.landgrafpertz.modules.sellorder.address.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class CustomerAddressAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private CustomerAddressAdapter.TopViewHolder target;

  @UiThread
  public CustomerAddressAdapter$TopViewHolder_ViewBinding(CustomerAddressAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the item layout
    // must hold all six views with these types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvDelece = Utils.findRequiredViewAsType(source, R.id.tv_delece, "field 'tvDelece'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddressAdapter.TopViewHolder target = this.target;
    // A second unbind call lands here and throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvAdress = null;
    target.tvDelece = null;
    target.tvEdit = null;
    target.checkBox = null;
  }
}
