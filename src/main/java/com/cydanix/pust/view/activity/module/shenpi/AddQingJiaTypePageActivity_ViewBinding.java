/*
 * Looks up the five views of the workflow-type form by resource id, assigns them to the activity's
 * fields and clears them again on unbind.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddQingJiaTypePageActivity_ViewBinding implements Unbinder {
  private AddQingJiaTypePageActivity target;

  public AddQingJiaTypePageActivity_ViewBinding(AddQingJiaTypePageActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the root for the
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddQingJiaTypePageActivity_ViewBinding(AddQingJiaTypePageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has another view class. The quoted field
    // name is used in that error.
    target.etQjName = Utils.findRequiredViewAsType(source, R.id.et_qj_name, "field 'etQjName'", EditText.class);
    target.llJqName = Utils.findRequiredViewAsType(source, R.id.ll_jq_name, "field 'llJqName'", LinearLayout.class);
    target.tvQjDanwei = Utils.findRequiredViewAsType(source, R.id.tv_qj_danwei, "field 'tvQjDanwei'", TextView.class);
    target.llQjDanwei = Utils.findRequiredViewAsType(source, R.id.ll_qj_danwei, "field 'llQjDanwei'", LinearLayout.class);
    target.ivYou = Utils.findRequiredViewAsType(source, R.id.iv_you, "field 'ivYou'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddQingJiaTypePageActivity target = this.target;
    // The first unbind clears target, so a second call throws here rather than repeating the
    // nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQjName = null;
    target.llJqName = null;
    target.tvQjDanwei = null;
    target.llQjDanwei = null;
    target.ivYou = null;
  }
}
