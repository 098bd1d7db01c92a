/*
 * Connects the views of AddSheBeiPageActivity's layout to the activity's fields and sends clicks
 * from four rows and one button to the activity's onViewClicked handler. The second constructor
 * finds each id under the root view, casts it and stores it on the activity; clickable views are
 * also kept here so that unbind can detach their listeners. The text inputs and labels are only
 * bound to fields. Call unbind at most once.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddSheBeiPageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and is the check that rejects a repeated unbind.
   */
  private AddSheBeiPageActivity target;

  /**
   * Private copies of the clickable views, needed because unbind clears the activity's references
   * before it removes the listeners.
   */
  private View viewLlSssjSb;

  private View viewLlGlSb;

  private View viewLlYongtuSb;

  private View viewBtnAddShebei;

  private View viewLlType;

  /**
   * Searches the activity's decor view, so the content view must be set before this runs.
   */
  @UiThread
  public AddSheBeiPageActivity_ViewBinding(AddSheBeiPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listed id must be present under source with the right type, or the lookup throws and
   * names the quoted field.
   */
  @UiThread
  public AddSheBeiPageActivity_ViewBinding(final AddSheBeiPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvSssjSb = Utils.findRequiredViewAsType(source, R.id.tv_sssj_sb, "field 'tvSssjSb'", TextView.class);
    // The find-then-cast split keeps the untyped View for unbind and gives the activity a typed
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_sssj_sb, "field 'llSssjSb' and method 'onViewClicked'");
    target.llSssjSb = Utils.castView(view, R.id.ll_sssj_sb, "field 'llSssjSb'", LinearLayout.class);
    viewLlSssjSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlSb = Utils.findRequiredViewAsType(source, R.id.tv_gl_sb, "field 'tvGlSb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_sb, "field 'llGlSb' and method 'onViewClicked'");
    target.llGlSb = Utils.castView(view, R.id.ll_gl_sb, "field 'llGlSb'", LinearLayout.class);
    viewLlGlSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These inputs get no listener; they are only bound so that the activity can read and write
    // them.
    target.etSbcode = Utils.findRequiredViewAsType(source, R.id.et_sbcode, "field 'etSbcode'", EditText.class);
    target.etSbname = Utils.findRequiredViewAsType(source, R.id.et_sbname, "field 'etSbname'", EditText.class);
    target.etSbweizhi = Utils.findRequiredViewAsType(source, R.id.et_sbweizhi, "field 'etSbweizhi'", EditText.class);
    target.etSbdengji = Utils.findRequiredViewAsType(source, R.id.et_sbdengji, "field 'etSbdengji'", EditText.class);
    target.etChushizhi = Utils.findRequiredViewAsType(source, R.id.et_chushizhi, "field 'etChushizhi'", EditText.class);
    target.etZuidazhi = Utils.findRequiredViewAsType(source, R.id.et_zuidazhi, "field 'etZuidazhi'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etBiaopeilv = Utils.findRequiredViewAsType(source, R.id.et_biaopeilv, "field 'etBiaopeilv'", EditText.class);
    target.tvYongtuSb = Utils.findRequiredViewAsType(source, R.id.tv_yongtu_sb, "field 'tvYongtuSb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yongtu_sb, "field 'llYongtuSb' and method 'onViewClicked'");
    target.llYongtuSb = Utils.castView(view, R.id.ll_yongtu_sb, "field 'llYongtuSb'", LinearLayout.class);
    viewLlYongtuSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button shares onViewClicked with the rows, so the handler must tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_add_shebei, "field 'btnAddShebei' and method 'onViewClicked'");
    target.btnAddShebei = Utils.castView(view, R.id.btn_add_shebei, "field 'btnAddShebei'", Button.class);
    viewBtnAddShebei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llType is bound last, but each lookup is independent, so the order of these blocks does not
    // change the result.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSheBeiPageActivity target = this.target;
    // Throws on a second call; target is cleared at once, so any later call also fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSssjSb = null;
    target.llSssjSb = null;
    target.tvGlSb = null;
    target.llGlSb = null;
    target.etSbcode = null;
    target.etSbname = null;
    target.etSbweizhi = null;
    target.etSbdengji = null;
    target.etChushizhi = null;
    target.etZuidazhi = null;
    target.tvType = null;
    target.etBiaopeilv = null;
    target.tvYongtuSb = null;
    target.llYongtuSb = null;
    target.btnAddShebei = null;
    target.llType = null;

    // Detaching each listener breaks the reference from the view to the anonymous listener, and
    // through it to the activity.
    viewLlSssjSb.setOnClickListener(null);
    viewLlSssjSb = null;
    viewLlGlSb.setOnClickListener(null);
    viewLlGlSb = null;
    viewLlYongtuSb.setOnClickListener(null);
    viewLlYongtuSb = null;
    viewBtnAddShebei.setOnClickListener(null);
    viewBtnAddShebei = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
  }
}
