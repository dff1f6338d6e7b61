/*
 * Wires HomeFragment's views and click handlers to its inflated layout and later undoes that
 * wiring. The constructor looks up each required view under the source view and stores it in the
 * fragment's fields. It then attaches debounced click listeners: the banner calls onBannerIvClick,
 * and six summary rows all call onViewClicked with the tapped view. Each clickable view is also
 * kept in a field here so that unbind can detach its listener. unbind may run only once after
 * construction; it clears the fragment's view fields and every stored listener.
 */
package com.valvaria.landgrafpertz.modules.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.view.MyGridView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private HomeFragment target;

  /**
   * This and the following view fields hold the clickable views so unbind can remove their
   * listeners; they are not written into the fragment.
   */
  private View view2131296343;

  private View view2131296966;

  private View view2131296910;

  private View view2131297006;

  private View view2131297011;

  private View view2131296982;

  private View view2131297009;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.changyongGridview = Utils.findRequiredViewAsType(source, R.id.changyongGridview, "field 'changyongGridview'", MyGridView.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.mainTl, "field 'mainTab'", TabLayout.class);
    target.tvOrdersToDay = Utils.findRequiredViewAsType(source, R.id.tv_ordersToDay, "field 'tvOrdersToDay'", TextView.class);
    target.tvToQuote = Utils.findRequiredViewAsType(source, R.id.tv_toQuote, "field 'tvToQuote'", TextView.class);
    target.tvToSendOrder = Utils.findRequiredViewAsType(source, R.id.tv_toSendOrder, "field 'tvToSendOrder'", TextView.class);
    target.tvTwaitReceivingOrder = Utils.findRequiredViewAsType(source, R.id.tv_twaitReceivingOrder, "field 'tvTwaitReceivingOrder'", TextView.class);
    target.tvReturnOfOrder = Utils.findRequiredViewAsType(source, R.id.tv_returnOfOrder, "field 'tvReturnOfOrder'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transactionAmount, "field 'tvTransactionAmount'", TextView.class);
    target.tvEnquirySum = Utils.findRequiredViewAsType(source, R.id.tv_enquirySum, "field 'tvEnquirySum'", TextView.class);
    target.tvQuotedPrice = Utils.findRequiredViewAsType(source, R.id.tv_quotedPrice, "field 'tvQuotedPrice'", TextView.class);
    target.tvNoQuotation = Utils.findRequiredViewAsType(source, R.id.tv_noQuotation, "field 'tvNoQuotation'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_returnMoney, "field 'tvReturnMoney'", TextView.class);
    target.tvReturnNumber = Utils.findRequiredViewAsType(source, R.id.tv_returnNumber, "field 'tvReturnNumber'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvReceivableAmount = Utils.findRequiredViewAsType(source, R.id.tv_receivableAmount, "field 'tvReceivableAmount'", TextView.class);
    target.revenueTrendLineChart = Utils.findRequiredViewAsType(source, R.id.revenueTrendLineChart, "field 'revenueTrendLineChart'", LineChart.class);
    target.orderPieChart = Utils.findRequiredViewAsType(source, R.id.orderPieChart, "field 'orderPieChart'", PieChart.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // The banner handler takes no argument, so the listener drops the clicked view.
    view = Utils.findRequiredView(source, R.id.bannerIv, "method 'onBannerIvClick'");
    view2131296343 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to doClick. The
    // anonymous class captures target, so the view keeps the fragment reachable until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBannerIvClick();
      }
    });
    // This row and the five after it share onViewClicked and pass the clicked view, so the
    // fragment must branch on that view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_ordersToDay, "method 'onViewClicked'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Quote, "method 'onViewClicked'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toSendOrder, "method 'onViewClicked'");
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_twaitReceivingOrder, "method 'onViewClicked'");
    view2131297011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_returnOfOrder, "method 'onViewClicked'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transactionAmount, "method 'onViewClicked'");
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override this must call super so that these references are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Nulling target before doing anything else means a second call hits this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the fragment no longer holds views from a destroyed layout.
    target.changyongGridview = null;
    target.mainTab = null;
    target.tvOrdersToDay = null;
    target.tvToQuote = null;
    target.tvToSendOrder = null;
    target.tvTwaitReceivingOrder = null;
    target.tvReturnOfOrder = null;
    target.tvTransactionAmount = null;
    target.tvEnquirySum = null;
    target.tvQuotedPrice = null;
    target.tvNoQuotation = null;
    target.tvReturnMoney = null;
    target.tvReturnNumber = null;
    target.tvOrderAmount = null;
    target.tvReceivableAmount = null;
    target.revenueTrendLineChart = null;
    target.orderPieChart = null;
    target.mRecycleView = null;

    // Removing each listener breaks the view-to-fragment link created by the captured target; each
    // field is then nulled.
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297011.setOnClickListener(null);
    view2131297011 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
  }
}
