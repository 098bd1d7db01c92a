/*
 * Looks up the views of InspectionNewSheZhiFragment's layout, stores them in the fragment's
 * fields, and sends clicks on four LinearLayout rows to the fragment's onViewClicked(View). The
 * constructor does all the lookups and attaches the listeners. unbind then nulls the fragment's
 * eight fields and detaches those listeners. unbind must follow construction and may run only
 * once, since a second call throws.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class InspectionNewSheZhiFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private InspectionNewSheZhiFragment target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131297483;

  private View view2131297572;

  private View view2131297517;

  private View view2131297386;

  @UiThread
  public InspectionNewSheZhiFragment_ViewBinding(final InspectionNewSheZhiFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this view, and the library
    // uses it in the error it raises when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.ll_xjd, "field 'llXjd' and method 'onViewClicked'");
    target.llXjd = Utils.castView(view, R.id.ll_xjd, "field 'llXjd'", LinearLayout.class);
    view2131297483 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind clears it. Debouncing drops a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onViewClicked'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    view2131297572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paibang, "field 'llPaibang' and method 'onViewClicked'");
    target.llPaibang = Utils.castView(view, R.id.ll_paibang, "field 'llPaibang'", LinearLayout.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allpaibang, "field 'llAllpaibang' and method 'onViewClicked'");
    target.llAllpaibang = Utils.castView(view, R.id.ll_allpaibang, "field 'llAllpaibang'", LinearLayout.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four ImageViews are looked up and cast in one call and get no listener, so unbind only
    // nulls their fields.
    target.im1AddPage = Utils.findRequiredViewAsType(source, R.id.im1_add_page, "field 'im1AddPage'", ImageView.class);
    target.im2AddPage = Utils.findRequiredViewAsType(source, R.id.im2_add_page, "field 'im2AddPage'", ImageView.class);
    target.im3AddPage = Utils.findRequiredViewAsType(source, R.id.im3_add_page, "field 'im3AddPage'", ImageView.class);
    target.im4AddPage = Utils.findRequiredViewAsType(source, R.id.im4_add_page, "field 'im4AddPage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionNewSheZhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llXjd = null;
    target.llTask = null;
    target.llPaibang = null;
    target.llAllpaibang = null;
    target.im1AddPage = null;
    target.im2AddPage = null;
    target.im3AddPage = null;
    target.im4AddPage = null;

    // Clearing each listener releases the anonymous object holding target, so the views no longer
    // keep the fragment alive.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297572.setOnClickListener(null);
    view2131297572 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
  }
}
