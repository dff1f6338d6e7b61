/*
 * Finds a GoodsViewHolder's name text and main image inside its row view and assigns them to the
 * holder's fields, then nulls them on unbind. ButterKnife.bind in the holder's constructor creates
 * this object.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class HotClaissfyAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private HotClaissfyAdapter.GoodsViewHolder target;

  @UiThread
  public HotClaissfyAdapter$GoodsViewHolder_ViewBinding(HotClaissfyAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the row layout lacks the id or holds a different
    // view type, rather than leaving a null field.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.mainIv = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'mainIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotClaissfyAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.mainIv = null;
  }
}
