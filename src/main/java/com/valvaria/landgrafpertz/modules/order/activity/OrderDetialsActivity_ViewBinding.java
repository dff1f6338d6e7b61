/*
 * Wires every widget of the order details screen into fields of an OrderDetialsActivity and sends
 * their taps to handler methods on it, then undoes all of that in unbind. The constructor looks up
 * each view by resource id under one root view and casts it to the field's declared type. For each
 * clickable view it installs a DebouncingOnClickListener that forwards the tap to a method on the
 * activity. Each clickable view is also kept in a private field here, so that unbind can remove
 * those listeners and null both the activity's fields and its own. unbind must be called at most
 * once, after the constructor has finished.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class OrderDetialsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. The constructor sets it and unbind clears it to null;
   * unbind uses that null to detect a second call.
   */
  private OrderDetialsActivity target;

  /**
   * Each ...ClickView field holds the view that got a listener in the constructor, and exists only
   * so unbind can detach that listener. For ll_financeRemarks it is the only reference kept,
   * because the activity has no field for that view.
   */
  private View phoneIvClickView;

  private View tvBuyadressClickView;

  private View tvOrderCopyClickView;

  private View goodTotalsClickView;

  private View ll_logsClickView;

  private View tv_send_copyClickView;

  private View ll_businessRemarksClickView;

  private View tvFshClickView;

  private View tvBhClickView;

  private View tvQxddClickView;

  private View tvZdClickView;

  private View tvShtgClickView;

  private View tvZzClickView;

  private View tvFhClickView;

  private View tvXgddClickView;

  private View ll_financeRemarksClickView;

  @UiThread
  public OrderDetialsActivity_ViewBinding(OrderDetialsActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window
    // hierarchy can be found. The layout must already be in the window, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetialsActivity_ViewBinding(final OrderDetialsActivity target, View source) {
    // target is stored before any lookup. If a required view is missing and the constructor throws
    // part way, the fields assigned before that point stay set on the activity.
    this.target = target;

    // Reused scratch variable. Each clickable binding fetches the plain View, casts it for the
    // activity's field, then gives the same object to the listener and to the matching
    // ...ClickView field.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has the wrong class. The quoted description string is used only in that error
    // message.
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.orderStateImg = Utils.findRequiredViewAsType(source, R.id.order_state_img, "field 'orderStateImg'", ImageView.class);
    // The phone_iv view is cast to TextView, so the layout must hold a TextView or subclass at
    // that id, or binding stops here with an exception.
    view = Utils.findRequiredView(source, R.id.phone_iv, "field 'phoneTv' and method 'onViewClicked'");
    target.phoneTv = Utils.castView(view, R.id.phone_iv, "field 'phoneTv'", TextView.class);
    phoneIvClickView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still waiting for its re-enable, which is posted to the main thread. Two fast
    // taps on different views in the same frame therefore run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler is called with no argument, so phone taps run the no-parameter
        // onViewClicked. tvOrderCopy, llLogs and tvSendCopy reach the overload that takes the
        // clicked View.
        target.onViewClicked();
      }
    });
    target.tvBuyCompany = Utils.findRequiredViewAsType(source, R.id.tv_buyCompany, "field 'tvBuyCompany'", TextView.class);
    target.tvBuyPerson = Utils.findRequiredViewAsType(source, R.id.tv_buyPerson, "field 'tvBuyPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buyadress, "field 'tvBuyadress' and method 'onViewClicke'");
    target.tvBuyadress = Utils.castView(view, R.id.tv_buyadress, "field 'tvBuyadress'", TextView.class);
    tvBuyadressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // tvBuyadress shares onViewClicke with the action buttons tvFsh through tvXgdd. Since
        // every one of them passes only v, the handler can tell them apart only by that View, for
        // example by its id.
        target.onViewClicke(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ordr_copy, "field 'tvOrderCopy' and method 'onViewClicked'");
    target.tvOrderCopy = Utils.castView(view, R.id.tv_ordr_copy, "field 'tvOrderCopy'", TextView.class);
    tvOrderCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here, fields bound with findRequiredViewAsType get no listener, so unbind only nulls
    // them and has no ...ClickView entry to clear.
    target.tvOrderSN = Utils.findRequiredViewAsType(source, R.id.tv_orderSN, "field 'tvOrderSN'", TextView.class);
    target.tvOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime, "field 'tvOrdertime'", TextView.class);
    target.tvOrderstate = Utils.findRequiredViewAsType(source, R.id.tv_orderstate, "field 'tvOrderstate'", TextView.class);
    target.tvPayMethond = Utils.findRequiredViewAsType(source, R.id.tv_pay_methond, "field 'tvPayMethond'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.shopListview = Utils.findRequiredViewAsType(source, R.id.shop_listview, "field 'shopListview'", ListView.class);
    target.tvConsignerstyle = Utils.findRequiredViewAsType(source, R.id.tv_consignerstyle, "field 'tvConsignerstyle'", TextView.class);
    target.tvPeisongTel = Utils.findRequiredViewAsType(source, R.id.tv_peisong_tel, "field 'tvPeisongTel'", TextView.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvTransationdate = Utils.findRequiredViewAsType(source, R.id.tv_transationdate, "field 'tvTransationdate'", TextView.class);
    target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
    target.tvYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_youhui_money, "field 'tvYouhuiMoney'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.receiveTimeTV = Utils.findRequiredViewAsType(source, R.id.receiveTimeTV, "field 'receiveTimeTV'", TextView.class);
    // good_totals both shows text through good_totalsTV and triggers onMoreGoodClicked with the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.good_totals, "field 'good_totalsTV' and method 'onMoreGoodClicked'");
    target.good_totalsTV = Utils.castView(view, R.id.good_totals, "field 'good_totalsTV'", TextView.class);
    goodTotalsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreGoodClicked(v);
      }
    });
    target.good_total_moneyTV = Utils.findRequiredViewAsType(source, R.id.tv_good_total_money, "field 'good_total_moneyTV'", TextView.class);
    target.platmNameTV = Utils.findRequiredViewAsType(source, R.id.tv_platm_name, "field 'platmNameTV'", TextView.class);
    target.logsTV = Utils.findRequiredViewAsType(source, R.id.tv_logs, "field 'logsTV'", TextView.class);
    target.businessRemarksTV = Utils.findRequiredViewAsType(source, R.id.tv_businessRemarks, "field 'businessRemarksTV'", TextView.class);
    target.financeRemarksTV = Utils.findRequiredViewAsType(source, R.id.tv_financeRemarks, "field 'financeRemarksTV'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // llLogs is a LinearLayout row. Its tap goes to onViewClicked(View), together with tvOrderCopy
    // and tvSendCopy.
    view = Utils.findRequiredView(source, R.id.ll_logs, "field 'llLogs' and method 'onViewClicked'");
    target.llLogs = Utils.castView(view, R.id.ll_logs, "field 'llLogs'", LinearLayout.class);
    ll_logsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_copy, "field 'tvSendCopy' and method 'onViewClicked'");
    target.tvSendCopy = Utils.castView(view, R.id.tv_send_copy, "field 'tvSendCopy'", TextView.class);
    tv_send_copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llBusinessRemarks has its own handler, onBusinessRemarksClicked, rather than sharing one of
    // the routing methods.
    view = Utils.findRequiredView(source, R.id.ll_businessRemarks, "field 'llBusinessRemarks' and method 'onBusinessRemarksClicked'");
    target.llBusinessRemarks = Utils.castView(view, R.id.ll_businessRemarks, "field 'llBusinessRemarks'", LinearLayout.class);
    ll_businessRemarksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBusinessRemarksClicked(v);
      }
    });
    // bottom_mask is stored as a LinearLayout with no listener. A different view type at that id
    // fails the cast.
    target.bottom_mask = Utils.findRequiredViewAsType(source, R.id.bottom_mask, "field 'bottom_mask'", LinearLayout.class);
    // Starts the run of action TextViews tvFsh, tvBh, tvQxdd, tvZd, tvShtg, tvZz, tvFh and tvXgdd,
    // each bound the same way to onViewClicke(View). Adding another one means adding its activity
    // field, a ...ClickView field, a block here and both teardown lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_fsh, "field 'tvFsh' and method 'onViewClicke'");
    target.tvFsh = Utils.castView(view, R.id.tv_fsh, "field 'tvFsh'", TextView.class);
    tvFshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicke(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bh, "field 'tvBh' and method 'onViewClicke'");
    target.tvBh = Utils.castView(view, R.id.tv_bh, "field 'tvBh'", TextView.class);
    tvBhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicke(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qxdd, "field 'tvQxdd' and method 'onViewClicke'");
    target.tvQxdd = Utils.castView(view, R.id.tv_qxdd, "field 'tvQxdd'", TextView.class);
    tvQxddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicke(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zd, "field 'tvZd' and method 'onViewClicke'");
    target.tvZd = Utils.castView(view, R.id.tv_zd, "field 'tvZd'", TextView.class);
    tvZdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicke(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shtg, "field 'tvShtg' and method 'onViewClicke'");
    target.tvShtg = Utils.castView(view, R.id.tv_shtg, "field 'tvShtg'", TextView.class);
    tvShtgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicke(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zz, "field 'tvZz' and method 'onViewClicke'");
    target.tvZz = Utils.castView(view, R.id.tv_zz, "field 'tvZz'", TextView.class);
    tvZzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicke(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fh, "field 'tvFh' and method 'onViewClicke'");
    target.tvFh = Utils.castView(view, R.id.tv_fh, "field 'tvFh'", TextView.class);
    tvFhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicke(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xgdd, "field 'tvXgdd' and method 'onViewClicke'");
    target.tvXgdd = Utils.castView(view, R.id.tv_xgdd, "field 'tvXgdd'", TextView.class);
    tvXgddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicke(v);
      }
    });
    target.shuifeiMoneyTV = Utils.findRequiredViewAsType(source, R.id.tv_shuifei_money, "field 'shuifeiMoneyTV'", TextView.class);
    // This is only a method binding: the view is never assigned to the activity, so
    // ll_financeRemarksClickView is the only reference that can later detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_financeRemarks, "method 'onFinanceRemarksClicked'");
    ll_financeRemarksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinanceRemarksClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the field resets, so any later call fails the check above. The
    // rest of this method works through the local copy.
    this.target = null;

    // Only the activity's fields are set to null. The views themselves stay in their hierarchy
    // with whatever text or state they held.
    target.tvPayState = null;
    target.orderStateImg = null;
    target.phoneTv = null;
    target.tvBuyCompany = null;
    target.tvBuyPerson = null;
    target.tvBuyadress = null;
    target.tvOrderCopy = null;
    target.tvOrderSN = null;
    target.tvOrdertime = null;
    target.tvOrderstate = null;
    target.tvPayMethond = null;
    target.tvTotalMoney = null;
    target.shopListview = null;
    target.tvConsignerstyle = null;
    target.tvPeisongTel = null;
    target.tvOrdernumber = null;
    target.tvTransationdate = null;
    target.tvTransferMoney = null;
    target.tvYouhuiMoney = null;
    target.tvInvoice = null;
    target.receiveTimeTV = null;
    target.good_totalsTV = null;
    target.good_total_moneyTV = null;
    target.platmNameTV = null;
    target.logsTV = null;
    target.businessRemarksTV = null;
    target.financeRemarksTV = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.llLogs = null;
    target.tvSendCopy = null;
    target.llBusinessRemarks = null;
    target.bottom_mask = null;
    target.tvFsh = null;
    target.tvBh = null;
    target.tvQxdd = null;
    target.tvZd = null;
    target.tvShtg = null;
    target.tvZz = null;
    target.tvFh = null;
    target.tvXgdd = null;
    target.shuifeiMoneyTV = null;

    // Removing each listener drops the anonymous class that refers to target, and the ...ClickView
    // field is then nulled. These calls expect the constructor to have completed, because a field
    // it never reached is still null and would throw NullPointerException here.
    phoneIvClickView.setOnClickListener(null);
    phoneIvClickView = null;
    tvBuyadressClickView.setOnClickListener(null);
    tvBuyadressClickView = null;
    tvOrderCopyClickView.setOnClickListener(null);
    tvOrderCopyClickView = null;
    goodTotalsClickView.setOnClickListener(null);
    goodTotalsClickView = null;
    ll_logsClickView.setOnClickListener(null);
    ll_logsClickView = null;
    tv_send_copyClickView.setOnClickListener(null);
    tv_send_copyClickView = null;
    ll_businessRemarksClickView.setOnClickListener(null);
    ll_businessRemarksClickView = null;
    tvFshClickView.setOnClickListener(null);
    tvFshClickView = null;
    tvBhClickView.setOnClickListener(null);
    tvBhClickView = null;
    tvQxddClickView.setOnClickListener(null);
    tvQxddClickView = null;
    tvZdClickView.setOnClickListener(null);
    tvZdClickView = null;
    tvShtgClickView.setOnClickListener(null);
    tvShtgClickView = null;
    tvZzClickView.setOnClickListener(null);
    tvZzClickView = null;
    tvFhClickView.setOnClickListener(null);
    tvFhClickView = null;
    tvXgddClickView.setOnClickListener(null);
    tvXgddClickView = null;
    ll_financeRemarksClickView.setOnClickListener(null);
    ll_financeRemarksClickView = null;
  }
}
