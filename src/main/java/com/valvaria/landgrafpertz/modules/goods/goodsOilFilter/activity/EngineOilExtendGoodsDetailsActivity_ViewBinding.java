/*
 * Connects an EngineOilExtendGoodsDetailsActivity to its layout. The constructor looks up each
 * required view by id and stores it in the activity's matching field. It also attaches debounced
 * click listeners that call the activity's rl_goods_type, btn_save, rl_car_type, rl_brand and
 * btn_mate methods. The five clicked views are kept in this object as well, so unbind can remove
 * their listeners after nulling the activity's fields. The object may be unbound only once, and
 * the activity's fields hold views only between construction and unbind.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class EngineOilExtendGoodsDetailsActivity_ViewBinding implements Unbinder {
  private EngineOilExtendGoodsDetailsActivity target;

  /**
   * Clicked views are held here, apart from the activity's fields, so unbind can reach them even
   * when the activity has no field for the view.
   */
  private View rlGoodsTypeClickView;

  private View btnSaveClickView;

  private View rlCarTypeClickView;

  private View rlBrandClickView;

  private View btnMateClickView;

  @UiThread
  public EngineOilExtendGoodsDetailsActivity_ViewBinding(EngineOilExtendGoodsDetailsActivity target) {
    // With no explicit root, the search starts at the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngineOilExtendGoodsDetailsActivity_ViewBinding(final EngineOilExtendGoodsDetailsActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, so a layout mismatch shows up here rather than as a null field later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_goods_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    target.et_diameter = Utils.findRequiredViewAsType(source, R.id.et_diameter, "field 'et_diameter'", EditText.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_package_size = Utils.findRequiredViewAsType(source, R.id.et_package_size, "field 'et_package_size'", EditText.class);
    target.et_model = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'et_model'", EditText.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    View rl_goods_type;
    // The view is found once as a plain View, then cast for the field and reused for the listener,
    // because it is both a field and a click target.
    rl_goods_type = Utils.findRequiredView(source, R.id.rl_goods_type, "field 'rl_goods_type' and method 'rl_goods_type'");
    target.rl_goods_type = Utils.castView(rl_goods_type, R.id.rl_goods_type, "field 'rl_goods_type'", RelativeLayout.class);
    rlGoodsTypeClickView = rl_goods_type;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just passed on,
    // so a rapid double tap does not run the handler twice.
    rl_goods_type.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_goods_type();
      }
    });
    target.iv_goods_type = Utils.findRequiredViewAsType(source, R.id.iv_goods_type, "field 'iv_goods_type'", ImageView.class);
    target.ll_seal_outer_diameter = Utils.findRequiredViewAsType(source, R.id.ll_seal_outer_diameter, "field 'll_seal_outer_diameter'", LinearLayout.class);
    target.et_seal_outer_diameter = Utils.findRequiredViewAsType(source, R.id.et_seal_outer_diameter, "field 'et_seal_outer_diameter'", EditText.class);
    target.ll_seal_inner_diameter = Utils.findRequiredViewAsType(source, R.id.ll_seal_inner_diameter, "field 'll_seal_inner_diameter'", LinearLayout.class);
    target.et_seal_inner_diameter = Utils.findRequiredViewAsType(source, R.id.et_seal_inner_diameter, "field 'et_seal_inner_diameter'", EditText.class);
    target.ll_install_size = Utils.findRequiredViewAsType(source, R.id.ll_install_size, "field 'll_install_size'", LinearLayout.class);
    target.et_install_size = Utils.findRequiredViewAsType(source, R.id.et_install_size, "field 'et_install_size'", EditText.class);
    target.tv_goods_code = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tv_goods_code'", TextView.class);
    target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    View btn_save;
    btn_save = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_save'");
    target.btn_save = Utils.castView(btn_save, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveClickView = btn_save;
    // btn_save is both a field and a click handler, in the same way as rl_goods_type.
    btn_save.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_save();
      }
    });
    View rl_car_type;
    // rl_car_type, rl_brand and btn_mate only get click handlers. The activity has no fields for
    // them, so the references live only in this object.
    rl_car_type = Utils.findRequiredView(source, R.id.rl_car_type, "method 'rl_car_type'");
    rlCarTypeClickView = rl_car_type;
    rl_car_type.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_car_type();
      }
    });
    View rl_brand;
    rl_brand = Utils.findRequiredView(source, R.id.rl_brand, "method 'rl_brand'");
    rlBrandClickView = rl_brand;
    rl_brand.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_brand();
      }
    });
    View btn_mate;
    btn_mate = Utils.findRequiredView(source, R.id.btn_mate, "method 'btn_mate'");
    btnMateClickView = btn_mate;
    btn_mate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_mate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineOilExtendGoodsDetailsActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that touches these fields after unbind will find null.
    target.toolbar = null;
    target.tv_goods_type = null;
    target.et_diameter = null;
    target.et_height = null;
    target.et_weight = null;
    target.et_package_size = null;
    target.et_model = null;
    target.tv_car_type = null;
    target.tv_brand = null;
    target.rl_goods_type = null;
    target.iv_goods_type = null;
    target.ll_seal_outer_diameter = null;
    target.et_seal_outer_diameter = null;
    target.ll_seal_inner_diameter = null;
    target.et_seal_inner_diameter = null;
    target.ll_install_size = null;
    target.et_install_size = null;
    target.tv_goods_code = null;
    target.tv_brand_name = null;
    target.btn_save = null;

    // Listeners are removed before the references are dropped, so taps on these views no longer
    // call into the activity.
    rlGoodsTypeClickView.setOnClickListener(null);
    rlGoodsTypeClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    rlCarTypeClickView.setOnClickListener(null);
    rlCarTypeClickView = null;
    rlBrandClickView.setOnClickListener(null);
    rlBrandClickView = null;
    btnMateClickView.setOnClickListener(null);
    btnMateClickView = null;
  }
}
