/*
 * Connects AddPageActivity's fields to views in its layout and sends clicks on its four rows to
 * onViewClicked. The constructor finds each required view by id, casts it and stores it. For each
 * clickable row it also keeps its own reference and attaches a debouncing click listener. unbind
 * reverses these steps: it nulls the activity's fields, detaches the listeners and drops the saved
 * references. The binding is built on the UI thread after the layout exists, and unbind may run
 * only once.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddPageActivity_ViewBinding implements Unbinder {
  private AddPageActivity target;

  /**
   * Keeps the first clickable row so unbind can still reach it after the activity's field is
   * nulled. The next three fields do the same for the other rows.
   */
  private View view2131296988;

  private View view2131296971;

  private View view2131296969;

  private View view2131296975;

  @UiThread
  public AddPageActivity_ViewBinding(AddPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPageActivity_ViewBinding(final AddPageActivity target, View source) {
    this.target = target;

    // One local is reused for each row. The view is found first and then cast, and the messages
    // name both the field and the method, so a missing or wrongly typed view reports what depends
    // on it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_buildqiye_add, "field 'llBuildqiyeAdd' and method 'onViewClicked'");
    target.llBuildqiyeAdd = Utils.castView(view, R.id.ll_buildqiye_add, "field 'llBuildqiyeAdd'", LinearLayout.class);
    view2131296988 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addqiye_add, "field 'llAddqiyeAdd' and method 'onViewClicked'");
    target.llAddqiyeAdd = Utils.castView(view, R.id.ll_addqiye_add, "field 'llAddqiyeAdd'", LinearLayout.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addchengyuan_add, "field 'llAddchengyuanAdd' and method 'onViewClicked'");
    target.llAddchengyuanAdd = Utils.castView(view, R.id.ll_addchengyuan_add, "field 'llAddchengyuanAdd'", LinearLayout.class);
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addwaibu_add, "field 'llAddwaibuAdd' and method 'onViewClicked'");
    target.llAddwaibuAdd = Utils.castView(view, R.id.ll_addwaibu_add, "field 'llAddwaibuAdd'", LinearLayout.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and typed and get no listener. viewAddchengyuanAdd stays a
    // plain View, so no cast check applies to it.
    target.im1AddPage = Utils.findRequiredViewAsType(source, R.id.im1_add_page, "field 'im1AddPage'", ImageView.class);
    target.im2AddPage = Utils.findRequiredViewAsType(source, R.id.im2_add_page, "field 'im2AddPage'", ImageView.class);
    target.im3AddPage = Utils.findRequiredViewAsType(source, R.id.im3_add_page, "field 'im3AddPage'", ImageView.class);
    target.im4AddPage = Utils.findRequiredViewAsType(source, R.id.im4_add_page, "field 'im4AddPage'", ImageView.class);
    target.viewAddchengyuanAdd = Utils.findRequiredView(source, R.id.view_addchengyuan_add, "field 'viewAddchengyuanAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is set to null, and a
    // repeated call finds null and throws.
    AddPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBuildqiyeAdd = null;
    target.llAddqiyeAdd = null;
    target.llAddchengyuanAdd = null;
    target.llAddwaibuAdd = null;
    target.im1AddPage = null;
    target.im2AddPage = null;
    target.im3AddPage = null;
    target.im4AddPage = null;
    target.viewAddchengyuanAdd = null;

    // The saved references are the only way left to reach the rows here. Detaching the anonymous
    // listeners, which capture the activity, stops the views from keeping it alive.
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
  }
}
