/*
 * Connects the three annotated view fields of ChoiceYuanGongDanXuanPageActivity to the views with
 * matching ids, and clears them again on unbind. Each lookup must find a view of the expected
 * type.
 */
package com.cydanix.pust.activity2.DepartmentModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChoiceYuanGongDanXuanPageActivity_ViewBinding implements Unbinder {
  private ChoiceYuanGongDanXuanPageActivity target;

  @UiThread
  public ChoiceYuanGongDanXuanPageActivity_ViewBinding(ChoiceYuanGongDanXuanPageActivity target) {
    // With no root given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceYuanGongDanXuanPageActivity_ViewBinding(ChoiceYuanGongDanXuanPageActivity target,
      View source) {
    this.target = target;

    // Fails at once if the id is missing or the view has another type, using the field name in the
    // message.
    target.etPeopleWxr = Utils.findRequiredViewAsType(source, R.id.et_people_wxr, "field 'etPeopleWxr'", EditText.class);
    target.tvDepWxr = Utils.findRequiredViewAsType(source, R.id.tv_dep_wxr, "field 'tvDepWxr'", TextView.class);
    target.recyclerPeoploListWxr = Utils.findRequiredViewAsType(source, R.id.recycler_peoplo_list_wxr, "field 'recyclerPeoploListWxr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceYuanGongDanXuanPageActivity target = this.target;
    // A second unbind is rejected because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views after unbinding.
    target.etPeopleWxr = null;
    target.tvDepWxr = null;
    target.recyclerPeoploListWxr = null;
  }
}
