/*
 * Connects CompanyAuthenticationActivity to its layout by view id. The constructor looks up all
 * sixteen view fields in the given root, which defaults to the window's decor view. Because
 * findRequiredView throws when an id is missing, the views of both the entry form and the
 * read-only layout must exist in the layout, whichever is visible. The placeholder image, the
 * preview image and the submit button each get a click listener that forwards to onViewClicked;
 * unbind clears every field and removes those three listeners.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyAuthenticationActivity_ViewBinding implements Unbinder {
  private CompanyAuthenticationActivity target;

  /**
   * Kept only so that unbind can detach the click listeners after the target's own fields have
   * been cleared.
   */
  private View ivSelCreamRzView;
  private View ivCreamRzView;
  private View btSumbitRzView;

  public CompanyAuthenticationActivity_ViewBinding(CompanyAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyAuthenticationActivity_ViewBinding(final CompanyAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_sel_cream_rz, "field 'ivSelCreamRz' and method 'onViewClicked'");
    target.ivSelCreamRz = Utils.castView(view, R.id.iv_sel_cream_rz, "field 'ivSelCreamRz'", ImageView.class);
    ivSelCreamRzView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview shares the placeholder's handler, so onViewClicked must tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.iv_cream_rz, "field 'ivCreamRz' and method 'onViewClicked'");
    target.ivCreamRz = Utils.castView(view, R.id.iv_cream_rz, "field 'ivCreamRz'", ImageView.class);
    ivCreamRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCodeRz = Utils.findRequiredViewAsType(source, R.id.et_code_rz, "field 'etCodeRz'", EditText.class);
    target.tvErrorCodeRz = Utils.findRequiredViewAsType(source, R.id.tv_error_code_rz, "field 'tvErrorCodeRz'", TextView.class);
    target.etFrRz = Utils.findRequiredViewAsType(source, R.id.et_fr_rz, "field 'etFrRz'", EditText.class);
    target.tvErrorFrRz = Utils.findRequiredViewAsType(source, R.id.tv_error_fr_rz, "field 'tvErrorFrRz'", TextView.class);
    target.etIdcardRz = Utils.findRequiredViewAsType(source, R.id.et_idcard_rz, "field 'etIdcardRz'", EditText.class);
    target.tvErrorIdcardRz = Utils.findRequiredViewAsType(source, R.id.tv_error_idcard_rz, "field 'tvErrorIdcardRz'", TextView.class);
    // The submit button also goes through onViewClicked, which runs validation and then starts the
    // upload.
    view = Utils.findRequiredView(source, R.id.bt_sumbit_rz, "field 'btSumbitRz' and method 'onViewClicked'");
    target.btSumbitRz = Utils.castView(view, R.id.bt_sumbit_rz, "field 'btSumbitRz'", Button.class);
    btSumbitRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields belong to the read-only layout that the detail response fills for statuses "1"
    // and "2".
    target.ivIconQiyeGuanli = Utils.findRequiredViewAsType(source, R.id.iv_icon_qiye_guanli, "field 'ivIconQiyeGuanli'", CircleImageView.class);
    target.tvQiyeNameGuanli = Utils.findRequiredViewAsType(source, R.id.tv_qiye_name_guanli, "field 'tvQiyeNameGuanli'", TextView.class);
    target.ivQiyeRenzhiGuanli = Utils.findRequiredViewAsType(source, R.id.iv_qiye_renzhi_guanli, "field 'ivQiyeRenzhiGuanli'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvTongyiCode = Utils.findRequiredViewAsType(source, R.id.tv_tongyi_code, "field 'tvTongyiCode'", TextView.class);
    target.tvFaren = Utils.findRequiredViewAsType(source, R.id.tv_faren, "field 'tvFaren'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyAuthenticationActivity target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelCreamRz = null;
    target.ivCreamRz = null;
    target.etCodeRz = null;
    target.tvErrorCodeRz = null;
    target.etFrRz = null;
    target.tvErrorFrRz = null;
    target.etIdcardRz = null;
    target.tvErrorIdcardRz = null;
    target.btSumbitRz = null;
    target.ivIconQiyeGuanli = null;
    target.tvQiyeNameGuanli = null;
    target.ivQiyeRenzhiGuanli = null;
    target.iv1 = null;
    target.tvTongyiCode = null;
    target.tvFaren = null;
    target.tvIdcard = null;

    // Removing the listeners means a late click can no longer reach the activity once the fields
    // are null.
    ivSelCreamRzView.setOnClickListener(null);
    ivSelCreamRzView = null;
    ivCreamRzView.setOnClickListener(null);
    ivCreamRzView = null;
    btSumbitRzView.setOnClickListener(null);
    btSumbitRzView = null;
  }
}
