/*
 * Binds the views of a work-bench fragment layout into the fragment's fields by resource id and
 * wires four of them to its onViewClicked handler. The constructor looks up each view from source,
 * failing if a required one is absent, and stores the clickable views so their listeners can be
 * detached later. unbind reverses this: it nulls every bound field, removes the click listeners
 * and forgets the target, so a second unbind throws. Binding must come before any use of the
 * fields and unbind after the fragment stops using them.
 */
package com.cydanix.pust.fragment_two;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydanix.pust.R;
import com.cydanix.pust.view.GridViewForScrollView;

public class WorkBenchPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WorkBenchPageFragment target;

  /**
   * The clickable views are kept separately so unbind can clear their listeners after the target's
   * fields are nulled.
   */
  private View rlCompanyWorkView;

  private View tvMoreWorkView;

  private View bt1View;

  private View bt2View;

  @UiThread
  public WorkBenchPageFragment_ViewBinding(final WorkBenchPageFragment target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the description string if the id is missing or
    // the view has the wrong type.
    target.tvCompanyWork = Utils.findRequiredViewAsType(source, R.id.tv_company_work, "field 'tvCompanyWork'", TextView.class);
    // One lookup serves both the field and the click handler, hence the combined description used
    // in any error message.
    View view = Utils.findRequiredView(source, R.id.rl_company_work, "field 'rlCompanyWork' and method 'onViewClicked'");
    target.rlCompanyWork = Utils.castView(view, R.id.rl_company_work, "field 'rlCompanyWork'", RelativeLayout.class);
    rlCompanyWorkView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bannerGuideWork = Utils.findRequiredViewAsType(source, R.id.banner_guide_work, "field 'bannerGuideWork'", BGABanner.class);
    target.rlGonggao = Utils.findRequiredViewAsType(source, R.id.rl_gonggao, "field 'rlGonggao'", RelativeLayout.class);
    target.ivGonggao = Utils.findRequiredViewAsType(source, R.id.iv_gonggao, "field 'ivGonggao'", ImageView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // The local view variable is reused for each clickable view; its value is saved in
    // tvMoreWorkView before being overwritten.
    view = Utils.findRequiredView(source, R.id.tv_more_work, "field 'tvMoreWork' and method 'onViewClicked'");
    target.tvMoreWork = Utils.castView(view, R.id.tv_more_work, "field 'tvMoreWork'", TextView.class);
    tvMoreWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridViewForScrollView.class);
    target.rl1Workbench = Utils.findRequiredViewAsType(source, R.id.rl1_workbench, "field 'rl1Workbench'", RelativeLayout.class);
    target.rl2Workbench = Utils.findRequiredViewAsType(source, R.id.rl2_workbench, "field 'rl2Workbench'", RelativeLayout.class);
    target.gvList2 = Utils.findRequiredViewAsType(source, R.id.gv_list2, "field 'gvList2'", GridViewForScrollView.class);
    target.rl3Workbench = Utils.findRequiredViewAsType(source, R.id.rl3_workbench, "field 'rl3Workbench'", RelativeLayout.class);
    target.gvList3 = Utils.findRequiredViewAsType(source, R.id.gv_list3, "field 'gvList3'", GridViewForScrollView.class);
    target.rl4Workbench = Utils.findRequiredViewAsType(source, R.id.rl4_workbench, "field 'rl4Workbench'", RelativeLayout.class);
    target.gvList4 = Utils.findRequiredViewAsType(source, R.id.gv_list4, "field 'gvList4'", GridViewForScrollView.class);
    target.imageGuideWork = Utils.findRequiredViewAsType(source, R.id.image_guide_work, "field 'imageGuideWork'", ImageView.class);
    target.scrollViewWork = Utils.findRequiredViewAsType(source, R.id.scrollView_work, "field 'scrollViewWork'", ScrollView.class);
    target.llWorkBeanch1 = Utils.findRequiredViewAsType(source, R.id.ll_work_beanch_1, "field 'llWorkBeanch1'", LinearLayout.class);
    // The two buttons share the same handler as the other clickable views, so onViewClicked must
    // tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", Button.class);
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", Button.class);
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.scrollViewWork1 = Utils.findRequiredViewAsType(source, R.id.scrollView_work1, "field 'scrollViewWork1'", ScrollView.class);
    target.tv1Workbench = Utils.findRequiredViewAsType(source, R.id.tv1_workbench, "field 'tv1Workbench'", TextView.class);
    target.tv2Workbench = Utils.findRequiredViewAsType(source, R.id.tv2_workbench, "field 'tv2Workbench'", TextView.class);
    target.tv3Workbench = Utils.findRequiredViewAsType(source, R.id.tv3_workbench, "field 'tv3Workbench'", TextView.class);
    target.tv4Workbench = Utils.findRequiredViewAsType(source, R.id.tv4_workbench, "field 'tv4Workbench'", TextView.class);
    target.tvWeijiarutitle = Utils.findRequiredViewAsType(source, R.id.tv_weijiarutitle, "field 'tvWeijiarutitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBenchPageFragment target = this.target;
    // Unbinding twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a layout that is being
    // torn down.
    target.tvCompanyWork = null;
    target.rlCompanyWork = null;
    target.bannerGuideWork = null;
    target.rlGonggao = null;
    target.ivGonggao = null;
    target.viewFlipper = null;
    target.tvMoreWork = null;
    target.gvList = null;
    target.rl1Workbench = null;
    target.rl2Workbench = null;
    target.gvList2 = null;
    target.rl3Workbench = null;
    target.gvList3 = null;
    target.rl4Workbench = null;
    target.gvList4 = null;
    target.imageGuideWork = null;
    target.scrollViewWork = null;
    target.llWorkBeanch1 = null;
    target.bt1 = null;
    target.bt2 = null;
    target.scrollViewWork1 = null;
    target.tv1Workbench = null;
    target.tv2Workbench = null;
    target.tv3Workbench = null;
    target.tv4Workbench = null;
    target.tvWeijiarutitle = null;

    // Removing the listeners drops the anonymous listeners, which capture the fragment, from the
    // views.
    rlCompanyWorkView.setOnClickListener(null);
    rlCompanyWorkView = null;
    tvMoreWorkView.setOnClickListener(null);
    tvMoreWorkView = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
  }
}
