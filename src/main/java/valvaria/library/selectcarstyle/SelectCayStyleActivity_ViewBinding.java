/*
 * Connects the activity's fields to its layout. The constructor looks up each required view by id,
 * stores it into the activity and gives the three header views debounced click listeners that all
 * call onViewClicked. unbind undoes this: it nulls the fields and detaches the listeners, and a
 * binding can be cleared only once.
 */
package valvaria.library.selectcarstyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCayStyleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the binding has already been cleared.
   */
  private SelectCayStyleActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View checkBoxPaiView;
  private View checkBoxXiView;
  private View checkBoxKuanView;

  @UiThread
  public SelectCayStyleActivity_ViewBinding(SelectCayStyleActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCayStyleActivity_ViewBinding(final SelectCayStyleActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is absent or the view is of another type,
    // rather than leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.checkBox_pai, "field 'checkBoxPai' and method 'onViewClicked'");
    target.checkBoxPai = Utils.castView(view, R.id.checkBox_pai, "field 'checkBoxPai'", CheckedTextView.class);
    checkBoxPaiView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the previous one
    // has been handled, so one tap triggers one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.chtvLin1 = Utils.findRequiredViewAsType(source, R.id.chtv_lin1, "field 'chtvLin1'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.checkBox_xi, "field 'checkBoxXi' and method 'onViewClicked'");
    target.checkBoxXi = Utils.castView(view, R.id.checkBox_xi, "field 'checkBoxXi'", CheckedTextView.class);
    checkBoxXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.chtvLin2 = Utils.findRequiredViewAsType(source, R.id.chtv_lin2, "field 'chtvLin2'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.checkBox_kuan, "field 'checkBoxKuan' and method 'onViewClicked'");
    target.checkBoxKuan = Utils.castView(view, R.id.checkBox_kuan, "field 'checkBoxKuan'", CheckedTextView.class);
    checkBoxKuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.brandSwitchTV = Utils.findRequiredViewAsType(source, R.id.tv_brand_switch, "field 'brandSwitchTV'", CheckedTextView.class);
    target.seriesSwitchTV = Utils.findRequiredViewAsType(source, R.id.tv_series_switch, "field 'seriesSwitchTV'", CheckedTextView.class);
    target.tv_year_style_switch = Utils.findRequiredViewAsType(source, R.id.tv_year_style_switch, "field 'tv_year_style_switch'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCayStyleActivity target = this.target;
    // Makes unbind single-use. A second call throws instead of dereferencing the already-nulled
    // click views.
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

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    checkBoxPaiView.setOnClickListener(null);
    checkBoxPaiView = null;
    checkBoxXiView.setOnClickListener(null);
    checkBoxXiView = null;
    checkBoxKuanView.setOnClickListener(null);
    checkBoxKuanView = null;
  }
}
