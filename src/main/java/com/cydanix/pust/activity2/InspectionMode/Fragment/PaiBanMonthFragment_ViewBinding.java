/*
 * Connects PaiBanMonthFragment's annotated fields to views found under a given root, and routes
 * clicks on the five selection rows and the add button to its onViewClicked. The constructor looks
 * up each view by id and checks its type. It also keeps each clickable view so unbind can detach
 * its listener after the fragment's fields are cleared. unbind may run only once per instance.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class PaiBanMonthFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind. A null target is also how a repeated unbind is detected.
   */
  private PaiBanMonthFragment target;

  /**
   * These references let unbind remove the listeners after it has nulled the fragment's matching
   * fields.
   */
  private View llDepPbmonthClick;
  private View llTaskPbmonthClick;
  private View llStartimePbmonthClick;
  private View llEndtimePbmonthClick;
  private View llXzygPbmonthClick;
  private View btnAddPbmonthClick;

  @UiThread
  public PaiBanMonthFragment_ViewBinding(final PaiBanMonthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw if the id is missing under source.
    // castView throws if the view has another type. The quoted text names the field in the error
    // message.
    target.tvDepPbmonth = Utils.findRequiredViewAsType(source, R.id.tv_dep_pbmonth, "field 'tvDepPbmonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dep_pbmonth, "field 'llDepPbmonth' and method 'onViewClicked'");
    target.llDepPbmonth = Utils.castView(view, R.id.ll_dep_pbmonth, "field 'llDepPbmonth'", LinearLayout.class);
    llDepPbmonthClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap does not start two pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTaskPbmonth = Utils.findRequiredViewAsType(source, R.id.tv_task_pbmonth, "field 'tvTaskPbmonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_pbmonth, "field 'llTaskPbmonth' and method 'onViewClicked'");
    target.llTaskPbmonth = Utils.castView(view, R.id.ll_task_pbmonth, "field 'llTaskPbmonth'", LinearLayout.class);
    llTaskPbmonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStartimePbmonth = Utils.findRequiredViewAsType(source, R.id.tv_startime_pbmonth, "field 'tvStartimePbmonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_startime_pbmonth, "field 'llStartimePbmonth' and method 'onViewClicked'");
    target.llStartimePbmonth = Utils.castView(view, R.id.ll_startime_pbmonth, "field 'llStartimePbmonth'", LinearLayout.class);
    llStartimePbmonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEndtimePbmonth = Utils.findRequiredViewAsType(source, R.id.tv_endtime_pbmonth, "field 'tvEndtimePbmonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_endtime_pbmonth, "field 'llEndtimePbmonth' and method 'onViewClicked'");
    target.llEndtimePbmonth = Utils.castView(view, R.id.ll_endtime_pbmonth, "field 'llEndtimePbmonth'", LinearLayout.class);
    llEndtimePbmonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvXzygPbmonth = Utils.findRequiredViewAsType(source, R.id.tv_xzyg_pbmonth, "field 'tvXzygPbmonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xzyg_pbmonth, "field 'llXzygPbmonth' and method 'onViewClicked'");
    target.llXzygPbmonth = Utils.castView(view, R.id.ll_xzyg_pbmonth, "field 'llXzygPbmonth'", LinearLayout.class);
    llXzygPbmonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The add button has no paired text view, so only the view itself is bound here.
    view = Utils.findRequiredView(source, R.id.btn_add_pbmonth, "field 'btnAddPbmonth' and method 'onViewClicked'");
    target.btnAddPbmonth = Utils.castView(view, R.id.btn_add_pbmonth, "field 'btnAddPbmonth'", Button.class);
    btnAddPbmonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiBanMonthFragment target = this.target;
    // A second call fails fast instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding views after the fragment calls unbind
    // in onDestroyView.
    target.tvDepPbmonth = null;
    target.llDepPbmonth = null;
    target.tvTaskPbmonth = null;
    target.llTaskPbmonth = null;
    target.tvStartimePbmonth = null;
    target.llStartimePbmonth = null;
    target.tvEndtimePbmonth = null;
    target.llEndtimePbmonth = null;
    target.tvXzygPbmonth = null;
    target.llXzygPbmonth = null;
    target.btnAddPbmonth = null;

    // Each listener is removed before its stored view reference is dropped, so old views no longer
    // call into the fragment.
    llDepPbmonthClick.setOnClickListener(null);
    llDepPbmonthClick = null;
    llTaskPbmonthClick.setOnClickListener(null);
    llTaskPbmonthClick = null;
    llStartimePbmonthClick.setOnClickListener(null);
    llStartimePbmonthClick = null;
    llEndtimePbmonthClick.setOnClickListener(null);
    llEndtimePbmonthClick = null;
    llXzygPbmonthClick.setOnClickListener(null);
    llXzygPbmonthClick = null;
    btnAddPbmonthClick.setOnClickListener(null);
    btnAddPbmonthClick = null;
  }
}
