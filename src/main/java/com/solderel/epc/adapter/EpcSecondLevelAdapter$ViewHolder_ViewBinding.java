/*
 * Binds the image and name views of an EpcSecondLevelAdapter row into its ViewHolder, and clears
 * them again. The constructor looks each view up by id and casts it to the field's type. unbind
 * drops the stored target before nulling the fields, so it works once and a second call throws.
 */
package com.solderel.epc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class EpcSecondLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EpcSecondLevelAdapter.ViewHolder target;

  @UiThread
  public EpcSecondLevelAdapter$ViewHolder_ViewBinding(EpcSecondLevelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks the id or holds a
    // view of another type there.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpcSecondLevelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.nameTv = null;
  }
}
