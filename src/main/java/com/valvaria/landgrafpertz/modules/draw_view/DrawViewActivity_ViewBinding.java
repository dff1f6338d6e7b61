/*
 * Binds DrawViewActivity's views and clicks. The constructor looks up the DrawView, the toolbar
 * and five text buttons by id, stores them in the activity's fields, and sends each button click
 * to onViewClicked through a debouncing listener. It keeps its own references to the five buttons
 * so that unbind can detach their listeners after clearing the activity's fields. unbind can run
 * once; a second call throws.
 */
package com.valvaria.landgrafpertz.modules.draw_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.byox.drawview.views.DrawView;
import com.valvaria.landgrafpertz.R;

public class DrawViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DrawViewActivity target;

  /**
   * Kept apart from the activity's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View tvEditorView;
  private View tvBigImageView;
  private View tvSaveView;
  private View tvSendView;
  private View tvCancelView;

  @UiThread
  public DrawViewActivity_ViewBinding(DrawViewActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawViewActivity_ViewBinding(final DrawViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given type,
    // naming the field from the description string.
    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onViewClicked'");
    target.tvEditor = Utils.castView(view, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    tvEditorView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_big_image, "field 'tvBigImage' and method 'onViewClicked'");
    target.tvBigImage = Utils.castView(view, R.id.tv_big_image, "field 'tvBigImage'", TextView.class);
    tvBigImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawViewActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.toolbar = null;
    target.tvEditor = null;
    target.tvBigImage = null;
    target.tvSave = null;
    target.tvSend = null;
    target.tvCancel = null;

    // Detaching the listeners stops the buttons from holding the anonymous listeners that
    // reference the activity.
    tvEditorView.setOnClickListener(null);
    tvEditorView = null;
    tvBigImageView.setOnClickListener(null);
    tvBigImageView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
