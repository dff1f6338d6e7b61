/*
 * Wires the activity's view fields and click handler to the layout. The constructor finds each
 * view by id under a root view and casts it. For the three step indicators it also sets a
 * debouncing click listener that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and removing the listeners, and it can run only once.
 */
package valvaria.library.selectcarstyle1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EasyDamagePartSelectCayStyleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EasyDamagePartSelectCayStyleActivity target;

  /**
   * Holds the checkBox_pai view so its listener can be removed in unbind; the next two fields do
   * the same for checkBox_xi and checkBox_kuan.
   */
  private View view2131492905;

  private View view2131492906;

  private View view2131492904;

  @UiThread
  public EasyDamagePartSelectCayStyleActivity_ViewBinding(
      EasyDamagePartSelectCayStyleActivity target) {
    // Uses the window's decor view as the root, so the whole activity view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyDamagePartSelectCayStyleActivity_ViewBinding(
      final EasyDamagePartSelectCayStyleActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when the id is missing or the view has the wrong type, so a layout
    // without one of these views fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.checkBox_pai, "field 'checkBoxPai' and method 'onViewClicked'");
    target.checkBoxPai = Utils.castView(view, R.id.checkBox_pai, "field 'checkBoxPai'", CheckedTextView.class);
    view2131492905 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chtvLin1 = Utils.findRequiredViewAsType(source, R.id.chtv_lin1, "field 'chtvLin1'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.checkBox_xi, "field 'checkBoxXi' and method 'onViewClicked'");
    target.checkBoxXi = Utils.castView(view, R.id.checkBox_xi, "field 'checkBoxXi'", CheckedTextView.class);
    view2131492906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chtvLin2 = Utils.findRequiredViewAsType(source, R.id.chtv_lin2, "field 'chtvLin2'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.checkBox_kuan, "field 'checkBoxKuan' and method 'onViewClicked'");
    target.checkBoxKuan = Utils.castView(view, R.id.checkBox_kuan, "field 'checkBoxKuan'", CheckedTextView.class);
    view2131492904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brandSwitchTV = Utils.findRequiredViewAsType(source, R.id.tv_brand_switch, "field 'brandSwitchTV'", CheckedTextView.class);
    target.seriesSwitchTV = Utils.findRequiredViewAsType(source, R.id.tv_series_switch, "field 'seriesSwitchTV'", CheckedTextView.class);
    target.tv_year_style_switch = Utils.findRequiredViewAsType(source, R.id.tv_year_style_switch, "field 'tv_year_style_switch'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyDamagePartSelectCayStyleActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.checkBoxPai = null;
    target.chtvLin1 = null;
    target.checkBoxXi = null;
    target.chtvLin2 = null;
    target.checkBoxKuan = null;
    target.brandSwitchTV = null;
    target.seriesSwitchTV = null;
    target.tv_year_style_switch = null;

    // Removing the listeners drops the views' references to the target through the anonymous
    // listener classes.
    view2131492905.setOnClickListener(null);
    view2131492905 = null;
    view2131492906.setOnClickListener(null);
    view2131492906 = null;
    view2131492904.setOnClickListener(null);
    view2131492904 = null;
  }
}
