/*
 * Connects EnquiryReportChartActivity to its layout. Each required view is looked up by id and
 * stored in the activity's field, and click and checked-change listeners that forward to the
 * activity's handlers are attached. The views carrying listeners are also kept in this object's
 * own fields so unbind can detach them. Binding happens in the constructor, and unbind may be
 * called at most once; after it, the activity's view fields are null.
 */
package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.valvaria.landgrafpertz.R;

public class EnquiryReportChartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private EnquiryReportChartActivity target;

  /**
   * This field and the four after it hold the views that carry listeners, kept only so unbind can
   * remove those listeners.
   */
  private View view2131297454;

  private View view2131296625;

  private View view2131296517;

  private View view2131296784;

  private View view2131296527;

  @UiThread
  public EnquiryReportChartActivity_ViewBinding(EnquiryReportChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryReportChartActivity_ViewBinding(final EnquiryReportChartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.mainBarChart, "field 'mChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.startDateTv, "field 'startDateTv' and method 'onStartDateTvClicked'");
    target.startDateTv = Utils.castView(view, R.id.startDateTv, "field 'startDateTv'", TextView.class);
    view2131297454 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. castParam turns
    // the clicked View into the TextView that the handler expects.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateTvClicked(Utils.castParam(p0, "doClick", 0, "onStartDateTvClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.endDateTv, "field 'endDateTv' and method 'onEndDateTvClicked'");
    target.endDateTv = Utils.castView(view, R.id.endDateTv, "field 'endDateTv'", TextView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateTvClicked(Utils.castParam(p0, "doClick", 0, "onEndDateTvClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.currentMonthRb, "field 'currentMonthRb' and method 'onCurrentMonthRbCheck'");
    target.currentMonthRb = Utils.castView(view, R.id.currentMonthRb, "field 'currentMonthRb'", RadioButton.class);
    view2131296517 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both the true and the false state are forwarded; the activity decides which to act on.
        target.onCurrentMonthRbCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.in30DaysRb, "field 'in30DaysRb' and method 'onIn30DaysRbCheck'");
    target.in30DaysRb = Utils.castView(view, R.id.in30DaysRb, "field 'in30DaysRb'", RadioButton.class);
    view2131296784 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onIn30DaysRbCheck(p0, p1);
      }
    });
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.dateLayout, "field 'dateLayout'", LinearLayout.class);
    target.dateRg = Utils.findRequiredViewAsType(source, R.id.dateRg, "field 'dateRg'", RadioGroup.class);
    // dateIv has no field in the activity, so it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.dateIv, "method 'onDateIvClicked'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateIvClicked(Utils.castParam(p0, "doClick", 0, "onDateIvClicked", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryReportChartActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mChart = null;
    target.startDateTv = null;
    target.endDateTv = null;
    target.currentMonthRb = null;
    target.in30DaysRb = null;
    target.dateLayout = null;
    target.dateRg = null;

    // Removing the listeners means the retained views no longer reach the activity through these
    // anonymous listener classes.
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    ((CompoundButton) view2131296517).setOnCheckedChangeListener(null);
    view2131296517 = null;
    ((CompoundButton) view2131296784).setOnCheckedChangeListener(null);
    view2131296784 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
