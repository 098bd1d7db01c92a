/*
 * Binds the add-equipment screen's views to the activity's fields by resource id, and sends clicks
 * on four of those views to the activity's onViewClicked. The constructor looks up each view under
 * the source root and assigns it to the matching target field. The four clickable views are also
 * stored in this object's own fields, so unbind can still reach them after the target fields are
 * nulled. Binding must finish before the activity touches any bound field, and unbind can run only
 * once, because a second call throws.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddSheBeiPageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards is how a repeated unbind is detected.
   */
  private AddSheBeiPageActivity target;

  /**
   * These copies outlive the nulling of the target's fields in unbind, which is what lets unbind
   * remove each click listener at the end.
   */
  private View llSssjSbClickView;
  private View llGlSbClickView;
  private View tvYongtuSbClickView;
  private View llYongtuSbClickView;

  /**
   * Searches the window's decor view, so every id must exist in the layout the activity has
   * already set as its content.
   */
  public AddSheBeiPageActivity_ViewBinding(AddSheBeiPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is not found under source, and the quoted description
   * goes into that error. A view of the wrong class makes the cast fail the same way.
   */
  public AddSheBeiPageActivity_ViewBinding(final AddSheBeiPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvSssjSb = Utils.findRequiredViewAsType(source, R.id.tv_sssj_sb, "field 'tvSssjSb'", TextView.class);
    // This view is both a field and a click source, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_sssj_sb, "field 'llSssjSb' and method 'onViewClicked'");
    target.llSssjSb = Utils.castView(view, R.id.ll_sssj_sb, "field 'llSssjSb'", LinearLayout.class);
    llSssjSbClickView = view;
    // The listener hands the tapped view to onViewClicked. All four clickable views share that one
    // handler, so it gets the view itself and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to EditText, so the layout element with id tv_gl_sb must be an EditText or a subclass,
    // or binding throws.
    target.tvGlSb = Utils.findRequiredViewAsType(source, R.id.tv_gl_sb, "field 'tvGlSb'", EditText.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gl_sb, "field 'llGlSb' and method 'onViewClicked'");
    target.llGlSb = Utils.castView(view, R.id.ll_gl_sb, "field 'llGlSb'", LinearLayout.class);
    llGlSbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSbcode = Utils.findRequiredViewAsType(source, R.id.et_sbcode, "field 'etSbcode'", EditText.class);
    target.etSbname = Utils.findRequiredViewAsType(source, R.id.et_sbname, "field 'etSbname'", EditText.class);
    target.etChushizhi = Utils.findRequiredViewAsType(source, R.id.et_chushizhi, "field 'etChushizhi'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etBiaopeilv = Utils.findRequiredViewAsType(source, R.id.et_biaopeilv, "field 'etBiaopeilv'", EditText.class);
    target.etYuZhi = Utils.findRequiredViewAsType(source, R.id.et_yuzhi, "field 'etYuZhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yongtu_sb, "field 'tvYongtuSb' and method 'onViewClicked'");
    target.tvYongtuSb = Utils.castView(view, R.id.tv_yongtu_sb, "field 'tvYongtuSb'", TextView.class);
    tvYongtuSbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_sjsb = Utils.findRequiredViewAsType(source, R.id.iv_sjsb, "field 'iv_sjsb'", ImageView.class);
    target.iv_sbwz = Utils.findRequiredViewAsType(source, R.id.iv_sbwz, "field 'iv_sbwz'", ImageView.class);
    target.iv_use = Utils.findRequiredViewAsType(source, R.id.iv_use, "field 'iv_use'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yongtu_sb, "field 'llYongtuSb' and method 'onViewClicked'");
    target.llYongtuSb = Utils.castView(view, R.id.ll_yongtu_sb, "field 'llYongtuSb'", LinearLayout.class);
    llYongtuSbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llrecycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'llrecycler'", LinearLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddSheBeiPageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSssjSb = null;
    target.llSssjSb = null;
    target.tvGlSb = null;
    target.tvText = null;
    target.llGlSb = null;
    target.etSbcode = null;
    target.etSbname = null;
    target.etChushizhi = null;
    target.tvType = null;
    target.etBiaopeilv = null;
    target.etYuZhi = null;
    target.tvYongtuSb = null;
    target.iv_sjsb = null;
    target.iv_sbwz = null;
    target.iv_use = null;
    target.llYongtuSb = null;
    target.llrecycler = null;
    target.rvRecord = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    llSssjSbClickView.setOnClickListener(null);
    llSssjSbClickView = null;
    llGlSbClickView.setOnClickListener(null);
    llGlSbClickView = null;
    tvYongtuSbClickView.setOnClickListener(null);
    tvYongtuSbClickView = null;
    llYongtuSbClickView.setOnClickListener(null);
    llYongtuSbClickView = null;
  }
}
