/*
 * Connects ClientDetialNewActivity's annotated fields and click methods to views in its layout for
 * ButterKnife, and releases them again in unbind. The one-argument constructor uses the activity's
 * decor view as the root; the two-argument one looks up each required view by id, casts it to the
 * field's type and assigns it, failing with the given field or method description if a view is
 * missing. The two clickable rows are also kept in fields so unbind can remove their listeners.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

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

public class ClientDetialNewActivity_ViewBinding implements Unbinder {
  private ClientDetialNewActivity target;

  /**
   * Row wired to onLevelLlClicked; held only so unbind can detach its listener.
   */
  private View view2131296884;

  /**
   * Row wired to onAvailableLimitLlClicked, held for the same reason.
   */
  private View view2131296338;

  @UiThread
  public ClientDetialNewActivity_ViewBinding(ClientDetialNewActivity target) {
    // Searching from the decor view covers the whole window, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientDetialNewActivity_ViewBinding(final ClientDetialNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type; the quoted string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.platformNameTv = Utils.findRequiredViewAsType(source, R.id.platformNameTv, "field 'platformNameTv'", TextView.class);
    target.AddressTV = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'AddressTV'", TextView.class);
    target.AddressCodeTV = Utils.findRequiredViewAsType(source, R.id.tv_address_code, "field 'AddressCodeTV'", TextView.class);
    target.custom_fromTv = Utils.findRequiredViewAsType(source, R.id.custom_fromTv, "field 'custom_fromTv'", TextView.class);
    target.levelNameTv = Utils.findRequiredViewAsType(source, R.id.levelNameTv, "field 'levelNameTv'", TextView.class);
    target.customAreaTv = Utils.findRequiredViewAsType(source, R.id.custom_areaTv, "field 'customAreaTv'", TextView.class);
    target.ConnectNameTV = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'ConnectNameTV'", TextView.class);
    target.MobileTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'MobileTV'", TextView.class);
    target.receiveTelTV = Utils.findRequiredViewAsType(source, R.id.receiveTel, "field 'receiveTelTV'", TextView.class);
    target.workerTV = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'workerTV'", TextView.class);
    target.sexTV = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTV'", TextView.class);
    target.emaillTv = Utils.findRequiredViewAsType(source, R.id.emaill_Tv, "field 'emaillTv'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
    target.availableLimitTv = Utils.findRequiredViewAsType(source, R.id.availableLimitTv, "field 'availableLimitTv'", TextView.class);
    target.taxesTv = Utils.findRequiredViewAsType(source, R.id.taxesTv, "field 'taxesTv'", TextView.class);
    target.recyUploadImg = Utils.findRequiredViewAsType(source, R.id.recy_upload_img, "field 'recyUploadImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.levelLl, "method 'onLevelLlClicked'");
    view2131296884 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onLevelLlClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.availableLimitLl, "method 'onAvailableLimitLlClicked'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvailableLimitLlClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientDetialNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so this binding no longer holds the activity.
    this.target = null;

    target.toolbar = null;
    target.platformNameTv = null;
    target.AddressTV = null;
    target.AddressCodeTV = null;
    target.custom_fromTv = null;
    target.levelNameTv = null;
    target.customAreaTv = null;
    target.ConnectNameTV = null;
    target.MobileTV = null;
    target.receiveTelTV = null;
    target.workerTV = null;
    target.sexTV = null;
    target.emaillTv = null;
    target.remarkTV = null;
    target.availableLimitTv = null;
    target.taxesTv = null;
    target.recyUploadImg = null;

    // Listeners are removed before the row references are dropped, so the rows stop calling back
    // into the released activity.
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
