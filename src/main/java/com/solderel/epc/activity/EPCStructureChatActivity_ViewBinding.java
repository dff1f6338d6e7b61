/*
 * Fills the annotated view fields of EPCStructureChatActivity from a root view by id and routes
 * clicks on the replace image to onViewClicked. The constructor does all binding, and unbind
 * clears the fields and the listener once.
 */
package com.solderel.epc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class EPCStructureChatActivity_ViewBinding implements Unbinder {
  private EPCStructureChatActivity target;

  private View imgReplaceView;

  @UiThread
  public EPCStructureChatActivity_ViewBinding(EPCStructureChatActivity target) {
    // With no root given, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EPCStructureChatActivity_ViewBinding(final EPCStructureChatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type;
    // the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_replace, "field 'imgReplace' and method 'onViewClicked'");
    target.imgReplace = Utils.castView(view, R.id.img_replace, "field 'imgReplace'", ImageView.class);
    // Kept so unbind can remove the click listener from this same view.
    imgReplaceView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainImg = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'mainImg'", ImageView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'brandNameTv'", TextView.class);
    target.yearSeriesTv = Utils.findRequiredViewAsType(source, R.id.tv_series_year, "field 'yearSeriesTv'", TextView.class);
    target.areadSelectedPart = Utils.findRequiredViewAsType(source, R.id.aread_selected_part, "field 'areadSelectedPart'", TextView.class);
    target.rbStandard = Utils.findRequiredViewAsType(source, R.id.rb_standard, "field 'rbStandard'", RadioButton.class);
    target.rbOriginal = Utils.findRequiredViewAsType(source, R.id.rb_original, "field 'rbOriginal'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPCStructureChatActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTablayout = null;
    target.mainVp = null;
    target.imgReplace = null;
    target.mainImg = null;
    target.brandNameTv = null;
    target.yearSeriesTv = null;
    target.areadSelectedPart = null;
    target.rbStandard = null;
    target.rbOriginal = null;
    target.radioGroup = null;

    // Removing the listener drops the view's reference to the activity through the click callback.
    imgReplaceView.setOnClickListener(null);
    imgReplaceView = null;
  }
}
