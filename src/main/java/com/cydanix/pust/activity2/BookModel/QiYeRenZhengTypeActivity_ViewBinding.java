/*
 * Connects QiYeRenZhengTypeActivity's annotated fields to views in its layout and releases them
 * again. The constructor looks up each of the seven views by id under a root view and writes it
 * straight into the activity's package-visible field. unbind clears the same fields so the
 * activity no longer holds the views.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QiYeRenZhengTypeActivity_ViewBinding implements Unbinder {
  private QiYeRenZhengTypeActivity target;

  @UiThread
  public QiYeRenZhengTypeActivity_ViewBinding(QiYeRenZhengTypeActivity target) {
    // Uses the activity's whole window as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiYeRenZhengTypeActivity_ViewBinding(QiYeRenZhengTypeActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup fail with an exception naming the
    // field.
    target.ivIconQiyeGuanli = Utils.findRequiredViewAsType(source, R.id.iv_icon_qiye_guanli, "field 'ivIconQiyeGuanli'", CircleImageView.class);
    target.tvQiyeNameGuanli = Utils.findRequiredViewAsType(source, R.id.tv_qiye_name_guanli, "field 'tvQiyeNameGuanli'", TextView.class);
    target.ivQiyeRenzhiGuanli = Utils.findRequiredViewAsType(source, R.id.iv_qiye_renzhi_guanli, "field 'ivQiyeRenzhiGuanli'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvTongyiCode = Utils.findRequiredViewAsType(source, R.id.tv_tongyi_code, "field 'tvTongyiCode'", TextView.class);
    target.tvFaren = Utils.findRequiredViewAsType(source, R.id.tv_faren, "field 'tvFaren'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiYeRenZhengTypeActivity target = this.target;
    // A second unbind call throws instead of doing nothing, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconQiyeGuanli = null;
    target.tvQiyeNameGuanli = null;
    target.ivQiyeRenzhiGuanli = null;
    target.iv1 = null;
    target.tvTongyiCode = null;
    target.tvFaren = null;
    target.tvIdcard = null;
  }
}
