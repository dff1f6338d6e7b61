/*
 * Binds the oil-filter edit/show activity to its layout: it looks up every form widget by id and
 * stores it in a field on the activity, then wires two clicks, the match button to btn_mate and
 * the look-more view to lookMoreTv. The views that carry listeners are also kept in this object,
 * so unbind can detach those listeners after nulling the activity's fields. The constructor fails
 * as soon as any required view is missing, which leaves the activity partly bound. Unbind may run
 * only once after construction.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class OilFilterEditOrShowActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; unbind clears this reference and relies on null to detect a repeated
   * call.
   */
  private OilFilterEditOrShowActivity target;

  /**
   * Match button, held only so unbind can remove its listener.
   */
  private View view2131296381;

  /**
   * Look-more view, held only so unbind can remove its listener.
   */
  private View view2131297023;

  @UiThread
  public OilFilterEditOrShowActivity_ViewBinding(OilFilterEditOrShowActivity target) {
    // Convenience form that searches the whole window, so setContentView must already have run on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilFilterEditOrShowActivity_ViewBinding(final OilFilterEditOrShowActivity target,
      View source) {
    // Saved before any lookup, so unbind has a target even if a later lookup throws partway
    // through.
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent from the
    // layout or the view is not of the requested class; the quoted string names the field in that
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyUploadImg = Utils.findRequiredViewAsType(source, R.id.recy_upload_img, "field 'recyUploadImg'", RecyclerView.class);
    target.Rl_Stort = Utils.findRequiredViewAsType(source, R.id.rl_Sort, "field 'Rl_Stort'", RelativeLayout.class);
    target.SortTv = Utils.findRequiredViewAsType(source, R.id.tv_Sort, "field 'SortTv'", TextView.class);
    target.goodcodeET = Utils.findRequiredViewAsType(source, R.id.ed_goodcode, "field 'goodcodeET'", EditText.class);
    // The match button is fetched as a plain View first because the same object both fills the
    // matchButton field and receives the click listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_mate, "field 'matchButton' and method 'btn_mate'");
    // castView checks that the view is a Button and throws with the field name if it is not,
    // instead of failing later on use.
    target.matchButton = Utils.castView(view, R.id.btn_mate, "field 'matchButton'", Button.class);
    view2131296381 = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks calls btn_mate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_mate();
      }
    });
    target.goodNameET = Utils.findRequiredViewAsType(source, R.id.ed_goodname, "field 'goodNameET'", EditText.class);
    target.selfCodeET = Utils.findRequiredViewAsType(source, R.id.ed_self_code, "field 'selfCodeET'", EditText.class);
    target.Rl_brand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'Rl_brand'", RelativeLayout.class);
    target.brandNameTV = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'brandNameTV'", TextView.class);
    target.Rl_QA = Utils.findRequiredViewAsType(source, R.id.rl_QA, "field 'Rl_QA'", RelativeLayout.class);
    target.QATV = Utils.findRequiredViewAsType(source, R.id.tv_QA, "field 'QATV'", TextView.class);
    target.goodBarCodeTV = Utils.findRequiredViewAsType(source, R.id.tv_good_bar_code, "field 'goodBarCodeTV'", EditText.class);
    target.goodBarCodeIM = Utils.findRequiredViewAsType(source, R.id.img_good_bar_code, "field 'goodBarCodeIM'", ImageView.class);
    target.QtyET = Utils.findRequiredViewAsType(source, R.id.ed_qty, "field 'QtyET'", EditText.class);
    target.RlProductType = Utils.findRequiredViewAsType(source, R.id.rl_product_type, "field 'RlProductType'", RelativeLayout.class);
    target.productTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'productTypeTV'", TextView.class);
    target.productTypeIM = Utils.findRequiredViewAsType(source, R.id.iv_product_type, "field 'productTypeIM'", ImageView.class);

    // The filter-specific inputs for dimensions, weight, package size, seal diameters, install
    // size and model start here; each id must exist in the layout or binding stops at that line.
    target.et_diameter = Utils.findRequiredViewAsType(source, R.id.et_diameter, "field 'et_diameter'", EditText.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_package_size = Utils.findRequiredViewAsType(source, R.id.et_package_size, "field 'et_package_size'", EditText.class);
    target.Rl_seal_outer_diameter = Utils.findRequiredViewAsType(source, R.id.rl_seal_outer_diameter, "field 'Rl_seal_outer_diameter'", RelativeLayout.class);
    target.et_seal_outer_diameter = Utils.findRequiredViewAsType(source, R.id.et_seal_outer_diameter, "field 'et_seal_outer_diameter'", EditText.class);
    target.Rl_seal_inner_diameter = Utils.findRequiredViewAsType(source, R.id.rl_seal_inner_diameter, "field 'Rl_seal_inner_diameter'", RelativeLayout.class);
    target.et_seal_inner_diameter = Utils.findRequiredViewAsType(source, R.id.et_seal_inner_diameter, "field 'et_seal_inner_diameter'", EditText.class);
    target.Rl_install_size = Utils.findRequiredViewAsType(source, R.id.rl_install_size, "field 'Rl_install_size'", RelativeLayout.class);
    target.et_install_size = Utils.findRequiredViewAsType(source, R.id.et_install_size, "field 'et_install_size'", EditText.class);
    target.et_model = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'et_model'", EditText.class);

    // The relations and stock part of the form starts here: car type, related brand, store house,
    // location, area, unit, prices and the submit row.
    target.RlAdapterCarType = Utils.findRequiredViewAsType(source, R.id.rl_adapter_car_type, "field 'RlAdapterCarType'", RelativeLayout.class);
    target.adapterCarTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_adapter_car_type, "field 'adapterCarTypeTv'", TextView.class);
    target.RlRelevanceBrand = Utils.findRequiredViewAsType(source, R.id.rl_relevance_brand, "field 'RlRelevanceBrand'", RelativeLayout.class);
    target.relevanceBrandTv = Utils.findRequiredViewAsType(source, R.id.tv_relevance_brand, "field 'relevanceBrandTv'", TextView.class);
    target.storeHouseET = Utils.findRequiredViewAsType(source, R.id.ed_store_house, "field 'storeHouseET'", EditText.class);
    target.goodsLocationET = Utils.findRequiredViewAsType(source, R.id.ed_goods_location, "field 'goodsLocationET'", EditText.class);
    target.productAreaET = Utils.findRequiredViewAsType(source, R.id.ed_product_area, "field 'productAreaET'", EditText.class);
    target.zhibaoET = Utils.findRequiredViewAsType(source, R.id.ed__zhibao, "field 'zhibaoET'", EditText.class);
    target.zhibaoIM = Utils.findRequiredViewAsType(source, R.id.img_zhibao, "field 'zhibaoIM'", ImageView.class);
    target.unitET = Utils.findRequiredViewAsType(source, R.id.ed_unit, "field 'unitET'", EditText.class);
    target.RlSendGuige = Utils.findRequiredViewAsType(source, R.id.rl_send_guige, "field 'RlSendGuige'", RelativeLayout.class);
    target.sendGuigeTV = Utils.findRequiredViewAsType(source, R.id.ed_send_guige, "field 'sendGuigeTV'", TextView.class);
    target.chengbenPriceET = Utils.findRequiredViewAsType(source, R.id.ed_chengben_price, "field 'chengbenPriceET'", EditText.class);
    target.otpriceET = Utils.findRequiredViewAsType(source, R.id.ed_otprice, "field 'otpriceET'", EditText.class);
    target.RlPriceTactics = Utils.findRequiredViewAsType(source, R.id.rl_price_tactics, "field 'RlPriceTactics'", RelativeLayout.class);
    target.confirmTV = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirmTV'", TextView.class);
    target.createTV = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'createTV'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.goodOilFilterFlodLl = Utils.findRequiredViewAsType(source, R.id.goodOilFilterFlodLl, "field 'goodOilFilterFlodLl'", LinearLayout.class);


    // The look-more view is bound only for its click and gets no field on the activity, so this
    // object keeps the only reference for unbind.
    view = Utils.findRequiredView(source, R.id.lookMoreTv, "method 'lookMoreTv'");
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickButton) {
        // Unlike btn_mate, this handler receives the clicked view, so lookMoreTv can act on the
        // view that was tapped.
        target.lookMoreTv(clickButton);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OilFilterEditOrShowActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second call is rejected even if something
    // below throws.
    this.target = null;

    // Every field that the constructor assigned is set back to null, so the activity no longer
    // holds the widgets after unbind; a field added to the constructor needs a matching line here.
    target.toolbar = null;
    target.recyUploadImg = null;
    target.Rl_Stort = null;
    target.SortTv = null;
    target.goodcodeET = null;
    target.matchButton = null;
    target.goodNameET = null;
    target.selfCodeET = null;
    target.Rl_brand = null;
    target.brandNameTV = null;
    target.Rl_QA = null;
    target.QATV = null;
    target.goodBarCodeTV = null;
    target.goodBarCodeIM = null;
    target.QtyET = null;
    target.RlProductType = null;
    target.productTypeTV = null;
    target.productTypeIM = null;
    target.et_diameter = null;
    target.et_height = null;
    target.et_weight = null;
    target.et_package_size = null;
    target.Rl_seal_outer_diameter = null;
    target.et_seal_outer_diameter = null;
    target.Rl_seal_inner_diameter = null;
    target.et_seal_inner_diameter = null;
    target.Rl_install_size = null;
    target.et_install_size = null;
    target.et_model = null;
    target.RlAdapterCarType = null;
    target.adapterCarTypeTv = null;
    target.RlRelevanceBrand = null;
    target.relevanceBrandTv = null;
    target.storeHouseET = null;
    target.goodsLocationET = null;
    target.productAreaET = null;
    target.zhibaoET = null;
    target.zhibaoIM = null;
    target.unitET = null;
    target.RlSendGuige = null;
    target.sendGuigeTV = null;
    target.chengbenPriceET = null;
    target.otpriceET = null;
    target.RlPriceTactics = null;
    target.confirmTV = null;
    target.createTV = null;
    target.llSubmit = null;
    target.goodOilFilterFlodLl = null;
    // Detaching the listener drops the anonymous class that captures target, so the button no
    // longer keeps the activity reachable.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;

    // Same release for the look-more view, which has no activity field to clear.
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
