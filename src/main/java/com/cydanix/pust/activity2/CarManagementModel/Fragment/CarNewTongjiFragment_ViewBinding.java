/*
 * Binds the views of a CarNewTongjiFragment layout to the fragment's fields and sends clicks on
 * four of them to its single onViewClicked handler. unbind undoes all of this. The constructor
 * finds each required view by resource id under the given root and casts it to the field's type. A
 * missing or wrongly typed view throws with a message naming the field. The four clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after it has
 * cleared the fragment's references.
 */
package com.cydanix.pust.activity2.CarManagementModel.Fragment;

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

public class CarNewTongjiFragment_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and it serves as the flag that prevents a second unbind.
   */
  private CarNewTongjiFragment target;

  /**
   * These references survive the nulling of the fragment's fields, so their click listeners can
   * still be removed afterwards.
   */
  private View llXmCarTongjiView;
  private View llChurukouCarTongjiView;
  private View tvStartimeCarTongjiView;
  private View tvEndtimeCarTongjiView;

  @UiThread
  public CarNewTongjiFragment_ViewBinding(final CarNewTongjiFragment target, View source) {
    this.target = target;

    View view;
    target.tvXmCarTongji = Utils.findRequiredViewAsType(source, R.id.tv_xm_car_tongji, "field 'tvXmCarTongji'", TextView.class);
    // One view backs both a field and the click method. It is looked up once with a message naming
    // both, then cast separately.
    view = Utils.findRequiredView(source, R.id.ll_xm_car_tongji, "field 'llXmCarTongji' and method 'onViewClicked'");
    target.llXmCarTongji = Utils.castView(view, R.id.ll_xm_car_tongji, "field 'llXmCarTongji'", LinearLayout.class);
    llXmCarTongjiView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same handler and pass the clicked view, so the
        // fragment must tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.tvChurukouCarTongji = Utils.findRequiredViewAsType(source, R.id.tv_churukou_car_tongji, "field 'tvChurukouCarTongji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_churukou_car_tongji, "field 'llChurukouCarTongji' and method 'onViewClicked'");
    target.llChurukouCarTongji = Utils.castView(view, R.id.ll_churukou_car_tongji, "field 'llChurukouCarTongji'", LinearLayout.class);
    llChurukouCarTongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time text views take clicks themselves, while the first two labels rely on
    // their enclosing LinearLayout.
    view = Utils.findRequiredView(source, R.id.tv_startime_car_tongji, "field 'tvStartimeCarTongji' and method 'onViewClicked'");
    target.tvStartimeCarTongji = Utils.castView(view, R.id.tv_startime_car_tongji, "field 'tvStartimeCarTongji'", TextView.class);
    tvStartimeCarTongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime_car_tongji, "field 'tvEndtimeCarTongji' and method 'onViewClicked'");
    target.tvEndtimeCarTongji = Utils.castView(view, R.id.tv_endtime_car_tongji, "field 'tvEndtimeCarTongji'", TextView.class);
    tvEndtimeCarTongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display only and get no listeners.
    target.rlTimeCarTongji = Utils.findRequiredViewAsType(source, R.id.rl_time_car_tongji, "field 'rlTimeCarTongji'", RelativeLayout.class);
    target.tvAllruchangshu = Utils.findRequiredViewAsType(source, R.id.tv_allruchangshu, "field 'tvAllruchangshu'", TextView.class);
    target.tvAllchuchangshu = Utils.findRequiredViewAsType(source, R.id.tv_allchuchangshu, "field 'tvAllchuchangshu'", TextView.class);
    target.discviewType = Utils.findRequiredViewAsType(source, R.id.discview_type, "field 'discviewType'", DiscView.class);
    target.discviewInOut = Utils.findRequiredViewAsType(source, R.id.discview_in_out, "field 'discviewInOut'", DiscView.class);
    target.rvListCartongji = Utils.findRequiredViewAsType(source, R.id.rv_list_cartongji, "field 'rvListCartongji'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNewTongjiFragment target = this.target;
    // A second call throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the remaining steps, so a repeat call is caught by the guard
    // above.
    this.target = null;

    target.tvXmCarTongji = null;
    target.llXmCarTongji = null;
    target.tvChurukouCarTongji = null;
    target.llChurukouCarTongji = null;
    target.tvStartimeCarTongji = null;
    target.tvEndtimeCarTongji = null;
    target.rlTimeCarTongji = null;
    target.tvAllruchangshu = null;
    target.tvAllchuchangshu = null;
    target.discviewType = null;
    target.discviewInOut = null;
    target.rvListCartongji = null;

    // Each anonymous listener holds the fragment. Removing it keeps a view that outlives the
    // fragment from keeping the fragment reachable.
    llXmCarTongjiView.setOnClickListener(null);
    llXmCarTongjiView = null;
    llChurukouCarTongjiView.setOnClickListener(null);
    llChurukouCarTongjiView = null;
    tvStartimeCarTongjiView.setOnClickListener(null);
    tvStartimeCarTongjiView = null;
    tvEndtimeCarTongjiView.setOnClickListener(null);
    tvEndtimeCarTongjiView = null;
  }
}
