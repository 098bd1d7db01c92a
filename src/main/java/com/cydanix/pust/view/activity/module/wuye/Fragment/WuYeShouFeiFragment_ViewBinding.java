/*
 * Binds the fragment's annotated view fields and click method to a layout that has already been
 * inflated. The constructor looks up each view by id, casts it to the field's type and assigns it
 * to the target. The two tappable layouts also get click listeners that forward to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.cydanix.pust.view.activity.module.wuye.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WuYeShouFeiFragment_ViewBinding implements Unbinder {
  private WuYeShouFeiFragment target;

  /**
   * Each clickable layout is kept here so unbind can remove the listener attached to it.
   */
  private View view2131297432;

  private View view2131297430;

  @UiThread
  public WuYeShouFeiFragment_ViewBinding(final WuYeShouFeiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a mismatched layout fails at bind time.
    target.tvWysfXzfj = Utils.findRequiredViewAsType(source, R.id.tv_wysf_xzfj, "field 'tvWysfXzfj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wysf_xzfj, "field 'llWysfXzfj' and method 'onViewClicked'");
    target.llWysfXzfj = Utils.castView(view, R.id.ll_wysf_xzfj, "field 'llWysfXzfj'", LinearLayout.class);
    view2131297432 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWysfJfzt = Utils.findRequiredViewAsType(source, R.id.tv_wysf_jfzt, "field 'tvWysfJfzt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wysf_jfzt, "field 'llWysfJfzt' and method 'onViewClicked'");
    target.llWysfJfzt = Utils.castView(view, R.id.ll_wysf_jfzt, "field 'llWysfJfzt'", LinearLayout.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.checkboxQx = Utils.findRequiredViewAsType(source, R.id.checkbox_qx, "field 'checkboxQx'", CheckBox.class);
    target.checkbox_Ll = Utils.findRequiredViewAsType(source, R.id.checkbox_Ll, "field 'checkbox_Ll'", LinearLayout.class);
    target.tvWeijiaoQian = Utils.findRequiredViewAsType(source, R.id.tv_weijiao_qian, "field 'tvWeijiaoQian'", TextView.class);
    target.btnJiesuan = Utils.findRequiredViewAsType(source, R.id.btn_jiesuan, "field 'btnJiesuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuYeShouFeiFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWysfXzfj = null;
    target.llWysfXzfj = null;
    target.tvWysfJfzt = null;
    target.llWysfJfzt = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.checkboxQx = null;
    target.checkbox_Ll = null;
    target.tvWeijiaoQian = null;
    target.btnJiesuan = null;

    // The listeners capture the fragment, so they are removed before the views are released.
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
