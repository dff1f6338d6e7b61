/*
 * Connects a UpImageAdapter.ViewHolder to its row. It finds the photo, add, count, delete and root
 * views, stores them in the holder's fields, and sends clicks on the three image views to the
 * holder methods of the same names. Those three clickable views are also kept here, so unbind can
 * remove their listeners after it has cleared the holder fields. unbind throws if called twice.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.view.SquareRelativeLayout;

public class UpImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpImageAdapter.ViewHolder target;

  /**
   * Kept apart from the holder field because unbind nulls the holder field before it detaches this
   * view's listener.
   */
  private View ivDisPlayItemPhotoView;

  private View ivAddPhotoView;

  private View ivDeleteView;

  @UiThread
  public UpImageAdapter$ViewHolder_ViewBinding(final UpImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same View reference can also receive the click
    // listener; both throw with the given description if the id is absent or the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivDisPlayItemPhoto, "field 'ivDisPlayItemPhoto' and method 'ivDisPlayItemPhoto'");
    target.ivDisPlayItemPhoto = Utils.castView(view, R.id.ivDisPlayItemPhoto, "field 'ivDisPlayItemPhoto'", ImageView.class);
    ivDisPlayItemPhotoView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double
    // tap reaches ivDisPlayItemPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivDisPlayItemPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto' and method 'ivAddPhoto'");
    target.ivAddPhoto = Utils.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'", ImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivAddPhoto();
      }
    });
    // tvPhotoCount and rootView get no listener, so unbind only nulls their holder fields.
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'ivDelete'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivDelete();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", SquareRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisPlayItemPhoto = null;
    target.ivAddPhoto = null;
    target.tvPhotoCount = null;
    target.ivDelete = null;
    target.rootView = null;

    // Nulling the holder fields above leaves the views themselves untouched, so their listeners
    // are removed here through the saved references.
    ivDisPlayItemPhotoView.setOnClickListener(null);
    ivDisPlayItemPhotoView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
