/*
 * Connects RemarkActivity to its layout: each annotated field is looked up by id, and each click
 * annotation gets a listener that calls the matching method. The constructor does all lookups and
 * wiring at once and throws if a required view is missing. unbind undoes it by clearing the
 * target's fields, removing the listeners and dropping the view references, and it may run only
 * once.
 */
package com.valvaria.landgrafpertz.modules.report.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RemarkActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners later.
   */
  private View btnSaveView;
  private View ivMicIconView;
  private View tvSelectZhibaoView;
  private View tvSelectRemarkView;
  private View tvSelectBrandNameView;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcQualitySource = Utils.findRequiredViewAsType(source, R.id.rc_quality_source, "field 'rcQualitySource'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // btn_save is bound both to a field and to a click. The quoted text names the field and method
    // and is used in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a double
    // tap does not run the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mic_icon, "field 'ivMicIcon' and method 'onMicClicked'");
    target.ivMicIcon = Utils.castView(view, R.id.iv_mic_icon, "field 'ivMicIcon'", ImageView.class);
    ivMicIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicClicked();
      }
    });
    target.etReportPrice = Utils.findRequiredViewAsType(source, R.id.et_reportPrice, "field 'etReportPrice'", EditText.class);
    target.etBrandName = Utils.findRequiredViewAsType(source, R.id.et_brand_name, "field 'etBrandName'", EditText.class);
    target.etZhibao = Utils.findRequiredViewAsType(source, R.id.et_zhibao, "field 'etZhibao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_zhibao, "field 'tvSelectZhibao' and method 'onViewwClicked'");
    target.tvSelectZhibao = Utils.castView(view, R.id.tv_select_zhibao, "field 'tvSelectZhibao'", TextView.class);
    tvSelectZhibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewwClicked();
      }
    });
    target.LLBrandName = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'LLBrandName'", LinearLayout.class);
    // The remark and brand-picker views are only wired for clicks and have no field; keeping the
    // view still lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_remark, "method 'onRemarkClicked'");
    tvSelectRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemarkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_brand_name, "method 'onBrandNameClicked'");
    tvSelectBrandNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrandNameClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    // The target is cleared before the fields are, so any later call fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer refers to its views after unbinding.
    target.toolbar = null;
    target.rcQualitySource = null;
    target.etRemark = null;
    target.btnSave = null;
    target.ivMicIcon = null;
    target.etReportPrice = null;
    target.etBrandName = null;
    target.etZhibao = null;
    target.tvSelectZhibao = null;
    target.LLBrandName = null;

    // Removing each listener drops the only link from these views back to the activity through the
    // anonymous listener classes.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivMicIconView.setOnClickListener(null);
    ivMicIconView = null;
    tvSelectZhibaoView.setOnClickListener(null);
    tvSelectZhibaoView = null;
    tvSelectRemarkView.setOnClickListener(null);
    tvSelectRemarkView = null;
    tvSelectBrandNameView.setOnClickListener(null);
    tvSelectBrandNameView = null;
  }
}
