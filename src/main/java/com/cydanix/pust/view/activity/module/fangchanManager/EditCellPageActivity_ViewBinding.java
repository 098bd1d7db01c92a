/*
 * Butter Knife binding for EditCellPageActivity. It looks up six views by id and assigns them to
 * the activity's fields, then routes clicks on the delete button to onViewClicked. unbind nulls
 * those fields and removes the click listener, in that order, using a separately kept reference to
 * the button.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class EditCellPageActivity_ViewBinding implements Unbinder {
  private EditCellPageActivity target;

  /**
   * Kept separately because unbind clears target.btDelBuild first and still has to detach the
   * listener from this view.
   */
  private View btDelBuildView;

  @UiThread
  public EditCellPageActivity_ViewBinding(EditCellPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCellPageActivity_ViewBinding(final EditCellPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvXztypeUnits = Utils.findRequiredViewAsType(source, R.id.tv_xztype_units, "field 'tvXztypeUnits'", TextView.class);
    target.tvLdnameUnits = Utils.findRequiredViewAsType(source, R.id.tv_ldname_units, "field 'tvLdnameUnits'", TextView.class);
    target.etCellnameUnits = Utils.findRequiredViewAsType(source, R.id.et_cellname_units, "field 'etCellnameUnits'", EditText.class);
    target.etDycengshuUnits = Utils.findRequiredViewAsType(source, R.id.et_dycengshu_units, "field 'etDycengshuUnits'", EditText.class);
    // The same view serves as both the btDelBuild field and the click source, so it is found once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.bt_del_build, "field 'btDelBuild' and method 'onViewClicked'");
    target.btDelBuild = Utils.castView(view, R.id.bt_del_build, "field 'btDelBuild'", TextView.class);
    btDelBuildView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap opens the
    // delete dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    EditCellPageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXztypeUnits = null;
    target.tvLdnameUnits = null;
    target.etCellnameUnits = null;
    target.etDycengshuUnits = null;
    target.btDelBuild = null;
    target.tvError = null;

    // The anonymous listener holds the activity through target, so removing it stops the view from
    // keeping the activity reachable.
    btDelBuildView.setOnClickListener(null);
    btDelBuildView = null;
  }
}
