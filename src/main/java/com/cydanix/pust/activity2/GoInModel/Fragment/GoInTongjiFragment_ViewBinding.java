/*
 * Connects GoInTongjiFragment's annotated fields and click handler to its inflated layout. The
 * constructor finds each view by id in source and stores it in the fragment, and a required lookup
 * throws when the id is missing or has the wrong type. The three clickable views forward clicks to
 * onViewClicked through debouncing listeners. unbind nulls the fragment's fields, detaches those
 * listeners and refuses a second call.
 */
package com.cydanix.pust.activity2.GoInModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.DiscView;

public class GoInTongjiFragment_ViewBinding implements Unbinder {
  private GoInTongjiFragment target;

  /**
   * Kept separately so unbind can still detach their listeners after nulling the fragment's
   * fields.
   */
  private View viewLlXmGoInTongji;
  private View viewTvStartimeGoInTongji;
  private View viewTvEndtimeGoInTongji;

  @UiThread
  public GoInTongjiFragment_ViewBinding(final GoInTongjiFragment target, View source) {
    this.target = target;

    target.tvXmGoInTongji = Utils.findRequiredViewAsType(source, R.id.tv_xm_go_in_tongji, "field 'tvXmGoInTongji'", TextView.class);
    // The view is looked up and cast in two steps because it also needs a listener; the message
    // names both the field and the method for a clearer failure.
    View view = Utils.findRequiredView(source, R.id.ll_xm_go_in_tongji, "field 'llXmGoInTongji' and method 'onViewClicked'");
    target.llXmGoInTongji = Utils.castView(view, R.id.ll_xm_go_in_tongji, "field 'llXmGoInTongji'", LinearLayout.class);
    viewLlXmGoInTongji = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startime_go_in_tongji, "field 'tvStartimeGoInTongji' and method 'onViewClicked'");
    target.tvStartimeGoInTongji = Utils.castView(view, R.id.tv_startime_go_in_tongji, "field 'tvStartimeGoInTongji'", TextView.class);
    viewTvStartimeGoInTongji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime_go_in_tongji, "field 'tvEndtimeGoInTongji' and method 'onViewClicked'");
    target.tvEndtimeGoInTongji = Utils.castView(view, R.id.tv_endtime_go_in_tongji, "field 'tvEndtimeGoInTongji'", TextView.class);
    viewTvEndtimeGoInTongji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the fragment's use only; no listener is attached.
    target.rlTimeGoInTongji = Utils.findRequiredViewAsType(source, R.id.rl_time_go_in_tongji, "field 'rlTimeGoInTongji'", RelativeLayout.class);
    target.tvAllRenshu = Utils.findRequiredViewAsType(source, R.id.tv_all_renshu, "field 'tvAllRenshu'", TextView.class);
    target.discviewChurukou = Utils.findRequiredViewAsType(source, R.id.discview_churukou, "field 'discviewChurukou'", DiscView.class);
    target.rvListGoInTongji = Utils.findRequiredViewAsType(source, R.id.rv_list_go_in_tongji, "field 'rvListGoInTongji'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoInTongjiFragment target = this.target;
    // target doubles as the bound flag: it is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXmGoInTongji = null;
    target.llXmGoInTongji = null;
    target.tvStartimeGoInTongji = null;
    target.tvEndtimeGoInTongji = null;
    target.rlTimeGoInTongji = null;
    target.tvAllRenshu = null;
    target.discviewChurukou = null;
    target.rvListGoInTongji = null;

    // Detaching the listeners stops these views from keeping the fragment reachable through the
    // click handlers.
    viewLlXmGoInTongji.setOnClickListener(null);
    viewLlXmGoInTongji = null;
    viewTvStartimeGoInTongji.setOnClickListener(null);
    viewTvStartimeGoInTongji = null;
    viewTvEndtimeGoInTongji.setOnClickListener(null);
    viewTvEndtimeGoInTongji = null;
  }
}
