/*
 * Binds the fragment's ImageView to the view with id imageIv and clears it on unbind.
 */
package com.solderel.epc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class PartPictureFragment_ViewBinding implements Unbinder {
  private PartPictureFragment target;

  @UiThread
  public PartPictureFragment_ViewBinding(PartPictureFragment target, View source) {
    this.target = target;

    // Fails here if imageIv is missing from the layout or is not an ImageView.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.imageIv = null;
  }
}
