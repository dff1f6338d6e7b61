/*
 * Connects a CarFrameActivity to its layout. The constructor finds each required view by id,
 * assigns it to the matching activity field, and gives seven of those views click listeners that
 * call the activity's handler methods. unbind undoes every step. Each view that has a listener is
 * also held in a private field here, because unbind must reach it again to remove the listener.
 * Build the binding on the UI thread after the activity's content is set, and call unbind no more
 * than once per instance.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class CarFrameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared, so a second unbind
   * call fails fast.
   */
  private CarFrameActivity target;

  /**
   * Each of these seven fields holds a view whose click listener was set in the constructor.
   * unbind uses them to detach exactly those listeners.
   */
  private View delViewRef;
  private View partsViewRef;
  private View cameraViewRef;
  private View deleteViewRef;
  private View searchViewRef;
  private View micViewRef;
  private View selectCarViewRef;

  @UiThread
  public CarFrameActivity_ViewBinding(CarFrameActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarFrameActivity_ViewBinding(final CarFrameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with this description if the id is
    // missing or the view has the wrong type. A layout that lacks any of these ids therefore fails
    // here at bind time, not later as a null field.
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'tvImgHint'", TextView.class);
    // The lookup and the cast are done as two steps so that one View object serves as both the
    // typed activity field and the raw reference kept for unbind. The description names both the
    // field and the handler method, so an error message shows what depended on the id.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onDelImg'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    delViewRef = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled. Rapid double taps on the delete image call onDelImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_parts_purchase, "field 'btnGoPartsPurchase' and method 'onPartsPurchase'");
    target.btnGoPartsPurchase = Utils.castView(view, R.id.btn_go_parts_purchase, "field 'btnGoPartsPurchase'", Button.class);
    partsViewRef = view;
    // Uses the same pattern as the delete image: the button is stored both as the typed field and
    // as partsViewRef, and its clicks are debounced into onPartsPurchase.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPartsPurchase();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_icon, "field 'ivCameraIcon' and method 'onCameraClicked'");
    target.ivCameraIcon = Utils.castView(view, R.id.iv_camera_icon, "field 'ivCameraIcon'", ImageView.class);
    cameraViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClicked();
      }
    });
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_icon, "field 'ivDeleteIcon' and method 'onDeleteClicked'");
    target.ivDeleteIcon = Utils.castView(view, R.id.iv_delete_icon, "field 'ivDeleteIcon'", ImageView.class);
    deleteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_icon, "field 'ivSearchIcon' and method 'onSearchByVin'");
    target.ivSearchIcon = Utils.castView(view, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    searchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchByVin();
      }
    });
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.rv_result_tab = Utils.findRequiredViewAsType(source, R.id.rv_result_tab, "field 'rv_result_tab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_mic_icon, "field 'ivMicIcon' and method 'onMicClicked'");
    target.ivMicIcon = Utils.castView(view, R.id.iv_mic_icon, "field 'ivMicIcon'", ImageView.class);
    micViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicClicked();
      }
    });
    // From here on, any view without a click handler is only assigned to its field and gets no
    // stored reference.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootView'", LinearLayout.class);
    target.sv_root_view = Utils.findRequiredViewAsType(source, R.id.sv_root_view, "field 'sv_root_view'", ScrollView.class);
    target.ivVinImg = Utils.findRequiredViewAsType(source, R.id.iv_vin_img, "field 'ivVinImg'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.tv_none_prompt = Utils.findRequiredViewAsType(source, R.id.tv_none_prompt, "field 'tv_none_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_car, "field 'tv_select_car' and method 'selectCar'");
    target.tv_select_car = Utils.castView(view, R.id.tv_select_car, "field 'tv_select_car'", TextView.class);
    selectCarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCar();
      }
    });
    target.tv_result_count = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tv_result_count'", TextView.class);
    // The constructor returns only after every lookup has succeeded, so all seven reference fields
    // are non-null when unbind runs.
    target.vp_result_detail = Utils.findRequiredViewAsType(source, R.id.vp_result_detail, "field 'vp_result_detail'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFrameActivity target = this.target;
    // A second unbind on the same instance ends here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before anything else so that the guard above trips on any later call.
    this.target = null;

    target.tvPlate = null;
    target.tvImgHint = null;
    target.ivDel = null;
    target.btnGoPartsPurchase = null;
    target.toolbar = null;
    target.ivCameraIcon = null;
    target.etSearchInput = null;
    target.ivDeleteIcon = null;
    target.ivSearchIcon = null;
    target.llSearchResult = null;
    target.rv_result_tab = null;
    target.ivMicIcon = null;
    target.rootView = null;
    target.sv_root_view = null;
    target.ivVinImg = null;
    target.llImg = null;
    target.tv_none_prompt = null;
    target.tv_select_car = null;
    target.tv_result_count = null;
    target.vp_result_detail = null;

    // Removing the listeners matters because each anonymous listener captures the activity. Views
    // that outlive the binding would otherwise keep calling its handlers and keep it reachable.
    delViewRef.setOnClickListener(null);
    delViewRef = null;
    partsViewRef.setOnClickListener(null);
    partsViewRef = null;
    cameraViewRef.setOnClickListener(null);
    cameraViewRef = null;
    deleteViewRef.setOnClickListener(null);
    deleteViewRef = null;
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
    micViewRef.setOnClickListener(null);
    micViewRef = null;
    selectCarViewRef.setOnClickListener(null);
    selectCarViewRef = null;
  }
}
