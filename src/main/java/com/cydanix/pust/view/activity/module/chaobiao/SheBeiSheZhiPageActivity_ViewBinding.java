/*
 * Connects SheBeiSheZhiPageActivity's four view fields to layout views by id and routes clicks on
 * the category row and the add button to onViewClicked. The one-argument constructor searches the
 * activity's decor view. unbind clears the fields and the listeners, and it may be called only
 * once.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SheBeiSheZhiPageActivity_ViewBinding implements Unbinder {
  private SheBeiSheZhiPageActivity target;

  /**
   * Held only so that unbind can detach the click listeners later.
   */
  private View llTypeShebeiView;
  private View btnAddshebeiView;

  public SheBeiSheZhiPageActivity_ViewBinding(SheBeiSheZhiPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SheBeiSheZhiPageActivity_ViewBinding(final SheBeiSheZhiPageActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the layout lacks this id or the view has a
    // different type.
    target.tvDepCar = Utils.findRequiredViewAsType(source, R.id.tv_dep_car, "field 'tvDepCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_shebei, "field 'llTypeShebei' and method 'onViewClicked'");
    target.llTypeShebei = Utils.castView(view, R.id.ll_type_shebei, "field 'llTypeShebei'", LinearLayout.class);
    llTypeShebeiView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_addshebei, "field 'btnAddshebei' and method 'onViewClicked'");
    target.btnAddshebei = Utils.castView(view, R.id.btn_addshebei, "field 'btnAddshebei'", Button.class);
    btnAddshebeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SheBeiSheZhiPageActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepCar = null;
    target.llTypeShebei = null;
    target.recycler = null;
    target.btnAddshebei = null;

    llTypeShebeiView.setOnClickListener(null);
    llTypeShebeiView = null;
    btnAddshebeiView.setOnClickListener(null);
    btnAddshebeiView = null;
  }
}
