/*
 * Connects GoodsOrderDetailActivity's view fields to the widgets of its layout and sends taps on
 * the two print views to the activity's onViewClicked. The constructor finds every view by id
 * under a root view, casts it to the field's type, stores it on the target and then attaches the
 * click listeners. unbind reverses all of it. Between those two calls the binding holds the
 * activity and the two clickable views, and unbind may run only once.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class GoodsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here marks the bindings as already
   * released.
   */
  private GoodsOrderDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from the two print views.
   */
  private View tvPrintNoteView;
  private View tvPrintBarCodeView;

  @UiThread
  public GoodsOrderDetailActivity_ViewBinding(GoodsOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderDetailActivity_ViewBinding(final GoodsOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type, so a layout mismatch surfaces at bind time rather than as a later null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSendFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_send_factory_name, "field 'tvSendFactoryName'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendMobile = Utils.findRequiredViewAsType(source, R.id.tv_send_mobile, "field 'tvSendMobile'", TextView.class);
    target.tvSendAdress = Utils.findRequiredViewAsType(source, R.id.tv_send_adress, "field 'tvSendAdress'", TextView.class);
    target.tvReceiveFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_receive_factory_name, "field 'tvReceiveFactoryName'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveMobile = Utils.findRequiredViewAsType(source, R.id.tv_receive_mobile, "field 'tvReceiveMobile'", TextView.class);
    target.tvReceiveAdress = Utils.findRequiredViewAsType(source, R.id.tv_receive_adress, "field 'tvReceiveAdress'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_orderSn, "field 'tvOrderSn'", TextView.class);
    target.tvPayby = Utils.findRequiredViewAsType(source, R.id.tv_payby, "field 'tvPayby'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.linName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'linName'", TextView.class);
    target.linSnName = Utils.findRequiredViewAsType(source, R.id.lin_sn_name, "field 'linSnName'", TextView.class);
    target.tvGoodAcount = Utils.findRequiredViewAsType(source, R.id.tv_good_acount, "field 'tvGoodAcount'", TextView.class);
    target.tvTransportCharge = Utils.findRequiredViewAsType(source, R.id.tv_transportCharge, "field 'tvTransportCharge'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    target.rcLogs = Utils.findRequiredViewAsType(source, R.id.rc_logs, "field 'rcLogs'", RecyclerView.class);
    // The print views are first fetched as a plain View so the same object can receive both the
    // cast field and the click listener. The description names the method as well, for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_print_note, "field 'tvPrintNote' and method 'onViewClicked'");
    target.tvPrintNote = Utils.castView(view, R.id.tv_print_note, "field 'tvPrintNote'", TextView.class);
    tvPrintNoteView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // dispatched. Both print views call onViewClicked with the tapped view as p0, so one method
    // serves both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_barCode, "field 'tvPrintBarCode' and method 'onViewClicked'");
    target.tvPrintBarCode = Utils.castView(view, R.id.tv_print_barCode, "field 'tvPrintBarCode'", TextView.class);
    tvPrintBarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity even if a later step
    // fails.
    this.target = null;

    // Drops the activity's references to every bound view, in the same order they were bound.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvSendFactoryName = null;
    target.tvSendName = null;
    target.tvSendMobile = null;
    target.tvSendAdress = null;
    target.tvReceiveFactoryName = null;
    target.tvReceiveName = null;
    target.tvReceiveMobile = null;
    target.tvReceiveAdress = null;
    target.tvOrderSn = null;
    target.tvPayby = null;
    target.tvPayment = null;
    target.linName = null;
    target.linSnName = null;
    target.tvGoodAcount = null;
    target.tvTransportCharge = null;
    target.tvInsurance = null;
    target.rcLogs = null;
    target.tvPrintNote = null;
    target.tvPrintBarCode = null;

    // Each listener is removed before its view reference is dropped, because afterwards that view
    // can no longer be reached from here.
    tvPrintNoteView.setOnClickListener(null);
    tvPrintNoteView = null;
    tvPrintBarCodeView.setOnClickListener(null);
    tvPrintBarCodeView = null;
  }
}
