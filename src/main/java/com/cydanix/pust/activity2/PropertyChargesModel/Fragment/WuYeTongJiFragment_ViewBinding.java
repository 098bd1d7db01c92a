/*
 * Binds the views of a WuYeTongJiFragment, found in a given source view, to the fragment's fields,
 * and sends clicks on four of them to the fragment's onViewClicked. The constructor looks up each
 * view by id and casts it to the field's type. The four clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind clears the target
 * reference first, then nulls every bound field, then removes the listeners, so a second call hits
 * the guard and throws IllegalStateException.
 */
package com.cydanix.pust.activity2.PropertyChargesModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.DiscView;

public class WuYeTongJiFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private WuYeTongJiFragment target;

  /**
   * Each of the four view fields keeps one clickable view, set in the constructor, so that unbind
   * can remove its listener and drop the reference.
   */
  private View view2131297244;

  private View view2131297238;

  private View view2131298023;

  private View view2131298022;

  @UiThread
  public WuYeTongJiFragment_ViewBinding(final WuYeTongJiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type; the quoted string names the field in that error.
    target.llListTop = Utils.findRequiredViewAsType(source, R.id.ll_list_top, "field 'llListTop'", LinearLayout.class);
    target.tvWysfXzxm = Utils.findRequiredViewAsType(source, R.id.tv_wysf_xzxm, "field 'tvWysfXzxm'", TextView.class);
    // The view is looked up once as a plain View and then cast, because the same object is stored
    // in the fragment field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_wysf_xzxm, "field 'llWysfXzxm' and method 'onViewClicked'");
    target.llWysfXzxm = Utils.castView(view, R.id.ll_wysf_xzxm, "field 'llWysfXzxm'", LinearLayout.class);
    view2131297244 = view;
    // The debouncing listener drops a click that comes too soon after an earlier one. All four
    // listeners call the same onViewClicked, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWysfFxlx = Utils.findRequiredViewAsType(source, R.id.tv_wysf_fxlx, "field 'tvWysfFxlx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wysf_fxlx, "field 'llWysfFxlx' and method 'onViewClicked'");
    target.llWysfFxlx = Utils.castView(view, R.id.ll_wysf_fxlx, "field 'llWysfFxlx'", LinearLayout.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both date text views take clicks themselves; unlike the two selectors above, they have no
    // separate container layout.
    view = Utils.findRequiredView(source, R.id.tv_finance_supervision_startime, "field 'tvFinanceSupervisionStartime' and method 'onViewClicked'");
    target.tvFinanceSupervisionStartime = Utils.castView(view, R.id.tv_finance_supervision_startime, "field 'tvFinanceSupervisionStartime'", TextView.class);
    view2131298023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finance_supervision_endtime, "field 'tvFinanceSupervisionEndtime' and method 'onViewClicked'");
    target.tvFinanceSupervisionEndtime = Utils.castView(view, R.id.tv_finance_supervision_endtime, "field 'tvFinanceSupervisionEndtime'", TextView.class);
    view2131298022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listener, so unbind only has to null their fields.
    target.rlFinanceSupervisionTime = Utils.findRequiredViewAsType(source, R.id.rl_finance_supervision_time, "field 'rlFinanceSupervisionTime'", RelativeLayout.class);
    target.discview = Utils.findRequiredViewAsType(source, R.id.discview, "field 'discview'", DiscView.class);
    target.flFinanceSupervision = Utils.findRequiredViewAsType(source, R.id.fl_finance_supervision, "field 'flFinanceSupervision'", FrameLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvListFinanceCaiwu = Utils.findRequiredViewAsType(source, R.id.rv_list_finance_caiwu, "field 'rvListFinanceCaiwu'", RecyclerView.class);
    target.scrollViewFinnance = Utils.findRequiredViewAsType(source, R.id.scrollView_finnance, "field 'scrollViewFinnance'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuYeTongJiFragment target = this.target;
    // unbind may run only once per binding; a repeat call fails here instead of dereferencing null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call fails at the guard
    // above.
    this.target = null;

    target.llListTop = null;
    target.tvWysfXzxm = null;
    target.llWysfXzxm = null;
    target.tvWysfFxlx = null;
    target.llWysfFxlx = null;
    target.tvFinanceSupervisionStartime = null;
    target.tvFinanceSupervisionEndtime = null;
    target.rlFinanceSupervisionTime = null;
    target.discview = null;
    target.flFinanceSupervision = null;
    target.llTop = null;
    target.rvListFinanceCaiwu = null;
    target.scrollViewFinnance = null;

    // Each anonymous listener captures the fragment, so it is removed here to stop the views
    // keeping the fragment reachable.
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131298023.setOnClickListener(null);
    view2131298023 = null;
    view2131298022.setOnClickListener(null);
    view2131298022 = null;
  }
}
