/*
 * Finds the picker's RecyclerView by id inside the given root view, which is the window's decor
 * view when only the activity is passed, and stores it in the activity's recyclerChoose field.
 * unbind clears that field again.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChooeseCellOrLouPageActivity_ViewBinding implements Unbinder {
  private ChooeseCellOrLouPageActivity target;

  @UiThread
  public ChooeseCellOrLouPageActivity_ViewBinding(ChooeseCellOrLouPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooeseCellOrLouPageActivity_ViewBinding(ChooeseCellOrLouPageActivity target, View source) {
    this.target = target;

    target.recyclerChoose = Utils.findRequiredViewAsType(source, R.id.recycler_choose, "field 'recyclerChoose'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooeseCellOrLouPageActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, so it must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerChoose = null;
  }
}
