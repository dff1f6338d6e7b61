/*
 * Connects EPCPartDetialsActivity to its layout. The constructor looks up every bound view by id,
 * stores it in the activity's fields, and attaches a debounced click listener to show_big_img that
 * calls onBigImgClick. unbind reverses this and may be called only once per binding.
 */
package com.solderel.epc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.solderel.epc.R;

public class EPCPartDetialsActivity_ViewBinding implements Unbinder {
  private EPCPartDetialsActivity target;

  /**
   * Held only so unbind can detach the click listener from the show_big_img view.
   */
  private View view2131493026;

  @UiThread
  public EPCPartDetialsActivity_ViewBinding(EPCPartDetialsActivity target) {
    // With no explicit source view, the lookups search the activity's whole decor view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EPCPartDetialsActivity_ViewBinding(final EPCPartDetialsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails at bind time rather than later.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.picName = Utils.findRequiredViewAsType(source, R.id.pic_name, "field 'picName'", TextView.class);
    target.areadSelectedPart = Utils.findRequiredViewAsType(source, R.id.aread_selected_part, "field 'areadSelectedPart'", TextView.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tv4sPrice = Utils.findRequiredViewAsType(source, R.id.tv_4s_price, "field 'tv4sPrice'", TextView.class);
    target.tvOem = Utils.findRequiredViewAsType(source, R.id.tv_oem, "field 'tvOem'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.mainTl = Utils.findRequiredViewAsType(source, R.id.mainTl, "field 'mainTl'", TabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.show_big_img, "method 'onBigImgClick'");
    view2131493026 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so rapid
    // repeated taps collapse into one onBigImgClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBigImgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EPCPartDetialsActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.toolbar = null;
    target.picName = null;
    target.areadSelectedPart = null;
    target.tvPartName = null;
    target.tv4sPrice = null;
    target.tvOem = null;
    target.tvCode = null;
    target.mainTl = null;
    target.mainVp = null;

    // Removing the listener drops the anonymous listener's reference to target.
    view2131493026.setOnClickListener(null);
    view2131493026 = null;
  }
}
