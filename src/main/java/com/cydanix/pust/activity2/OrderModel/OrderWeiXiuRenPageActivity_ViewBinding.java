/*
 * Binds the repair-person screen's search box, department label and user list into its activity
 * fields, and clears them on unbind. The one-argument form searches the window's decor view. Each
 * lookup throws if its id is missing or the view has the wrong type.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class OrderWeiXiuRenPageActivity_ViewBinding implements Unbinder {
  private OrderWeiXiuRenPageActivity target;

  @UiThread
  public OrderWeiXiuRenPageActivity_ViewBinding(OrderWeiXiuRenPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWeiXiuRenPageActivity_ViewBinding(OrderWeiXiuRenPageActivity target, View source) {
    this.target = target;

    target.etPeopleWxr = Utils.findRequiredViewAsType(source, R.id.et_people_wxr, "field 'etPeopleWxr'", EditText.class);
    target.tvDepWxr = Utils.findRequiredViewAsType(source, R.id.tv_dep_wxr, "field 'tvDepWxr'", TextView.class);
    target.recyclerPeoploListWxr = Utils.findRequiredViewAsType(source, R.id.recycler_peoplo_list_wxr, "field 'recyclerPeoploListWxr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWeiXiuRenPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail fast at the check
    // above.
    this.target = null;

    target.etPeopleWxr = null;
    target.tvDepWxr = null;
    target.recyclerPeoploListWxr = null;
  }
}
