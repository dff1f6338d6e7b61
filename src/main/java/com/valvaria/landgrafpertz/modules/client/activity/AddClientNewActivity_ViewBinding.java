/*
 * Connects an AddClientNewActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to the field's declared type and stores it on the activity. It also
 * attaches debounced click listeners that forward taps to the activity's handler methods. Each
 * view that gets a listener is also kept in a private field so unbind can detach it later. unbind
 * undoes all of this once: it clears every activity field and listener it set, and a second call
 * throws.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class AddClientNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private AddClientNewActivity target;

  /**
   * Each of these View fields holds one view that received a click listener, so unbind can remove
   * that listener again.
   */
  private View view2131296971;

  private View view2131297581;

  private View view2131296914;

  private View view2131296884;

  private View view2131297489;

  private View view2131296934;

  private View view2131296933;

  @UiThread
  public AddClientNewActivity_ViewBinding(AddClientNewActivity target) {
    // Looks views up in the window's decor view, which covers the whole view tree. The activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClientNewActivity_ViewBinding(final AddClientNewActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener.
    View view;
    target.customAreaTv = Utils.findRequiredViewAsType(source, R.id.custom_areaTv, "field 'customAreaTv'", TextView.class);
    target.customFromTv = Utils.findRequiredViewAsType(source, R.id.custom_fromTv, "field 'customFromTv'", TextView.class);
    target.platfromTv = Utils.findRequiredViewAsType(source, R.id.platfromTv, "field 'platfromTv'", TextView.class);
    // The description string only feeds the error message that is thrown when the id is missing
    // from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_platfrom, "field 'llPlatfrom' and method 'onViClicked'");
    target.llPlatfrom = Utils.castView(view, R.id.ll_platfrom, "field 'llPlatfrom'", LinearLayout.class);
    // Kept so unbind can clear this row's listener.
    view2131296971 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onViClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the final target parameter, so the view keeps the activity
        // reachable until unbind clears the listener.
        target.onViClicked();
      }
    });
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", TextInputLayout.class);
    // The add button is both stored on the activity and wired to onAddClicked.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onAddClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", EditText.class);
    target.etConnectName = Utils.findRequiredViewAsType(source, R.id.et_connect_name, "field 'etConnectName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // The address row opens onViewClicked. This is a different handler from the platform row's
    // onViClicked.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.passWordEt = Utils.findRequiredViewAsType(source, R.id.passWordEt, "field 'passWordEt'", EditText.class);
    target.receiveTelEt1 = Utils.findRequiredViewAsType(source, R.id.receiveTelEt1, "field 'receiveTelEt1'", EditText.class);
    target.workerET = Utils.findRequiredViewAsType(source, R.id.et_worker, "field 'workerET'", EditText.class);
    target.emaillEt = Utils.findRequiredViewAsType(source, R.id.emaillEt, "field 'emaillEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remarkEt, "field 'remarkEt'", EditText.class);
    target.levelNameTv = Utils.findRequiredViewAsType(source, R.id.levelNameTv, "field 'levelNameTv'", TextView.class);
    // The handler method has the same name as the field it sits next to on the activity.
    view = Utils.findRequiredView(source, R.id.levelLl, "field 'levelLl' and method 'levelLl'");
    target.levelLl = Utils.castView(view, R.id.levelLl, "field 'levelLl'", LinearLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.levelLl();
      }
    });
    target.taxesTv = Utils.findRequiredViewAsType(source, R.id.taxesTv, "field 'taxesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taxesLl, "field 'taxesLl' and method 'onTaxesLlClicked'");
    target.taxesLl = Utils.castView(view, R.id.taxesLl, "field 'taxesLl'", LinearLayout.class);
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxesLlClicked();
      }
    });
    target.recyUploadImg = Utils.findRequiredViewAsType(source, R.id.recy_upload_img, "field 'recyUploadImg'", RecyclerView.class);
    // This row and the next are looked up only to attach listeners. The activity has no field for
    // them, so these private fields are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_custom_from, "method 'onCustomFromViewClicked'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomFromViewClicked();
      }
    });
    // Tapping the area row calls onAdressViewClicked, while customAreaTv above is the text view
    // inside it.
    view = Utils.findRequiredView(source, R.id.ll_custom_area, "method 'onAdressViewClicked'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdressViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClientNewActivity target = this.target;
    // A second call throws here before any field is touched, so the teardown runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind takes the throwing branch above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the old views, so they can be
    // collected even if the activity object lives on.
    target.customAreaTv = null;
    target.customFromTv = null;
    target.platfromTv = null;
    target.llPlatfrom = null;
    target.pwdLayout = null;
    target.tvAdd = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.radioGroup = null;
    target.toolbar = null;
    target.etClientName = null;
    target.etConnectName = null;
    target.etMobile = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.passWordEt = null;
    target.receiveTelEt1 = null;
    target.workerET = null;
    target.emaillEt = null;
    target.remarkEt = null;
    target.levelNameTv = null;
    target.levelLl = null;
    target.taxesTv = null;
    target.taxesLl = null;
    target.recyUploadImg = null;

    // Each listener captured the activity, so removing them breaks the link from the views back to
    // it. The fields are then nulled as well.
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
