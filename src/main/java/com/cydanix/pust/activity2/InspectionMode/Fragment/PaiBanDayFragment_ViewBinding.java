/*
 * Binds the form views of PaiBanDayFragment into its fields and sends clicks on eight LinearLayout
 * rows and one Button to the fragment's onViewClicked(View). Eight TextViews and llPaibanAll are
 * bound without listeners. The constructor does every lookup and attaches every listener on the UI
 * thread. unbind undoes this by nulling all eighteen fragment fields, then clearing the nine
 * listeners through the view references kept here. unbind may run only once after construction,
 * and a second call throws.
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

public class PaiBanDayFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. unbind sets it to null and uses that null to reject a repeated call.
   */
  private PaiBanDayFragment target;

  /**
   * There is one field per clicked view, nine in all, held only so unbind can remove the listener.
   * Views without a listener get no such field.
   */
  private View view2131297463;

  private View view2131298667;

  private View view2131298673;

  private View view2131297502;

  private View view2131298659;

  private View view2131297532;

  private View view2131298711;

  private View view2131297531;

  private View view2131296379;

  /**
   * Each required lookup fails when its id is not in source, so source must contain all eighteen
   * ids. A failure part way leaves the fragment with the fields bound before it already set.
   */
  @UiThread
  public PaiBanDayFragment_ViewBinding(final PaiBanDayFragment target, View source) {
    this.target = target;

    View view;
    // Plain TextViews are bound with findRequiredViewAsType, which does the lookup and the cast in
    // one call. No listener is attached, so unbind only nulls them.
    target.tvDepTaskseting = Utils.findRequiredViewAsType(source, R.id.tv_dep_taskseting, "field 'tvDepTaskseting'", TextView.class);
    // Clickable views take two steps, findRequiredView then castView, because the uncast View is
    // also kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_dep_pbday, "field 'llDepPbday' and method 'onViewClicked'");
    target.llDepPbday = Utils.castView(view, R.id.ll_dep_pbday, "field 'llDepPbday'", LinearLayout.class);
    view2131297463 = view;
    // Every listener forwards to the same onViewClicked and passes the clicked view. Debouncing
    // drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskPbday = Utils.findRequiredViewAsType(source, R.id.tv_task_pbday, "field 'tvTaskPbday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_pbday, "field 'llTaskPbday' and method 'onViewClicked'");
    target.llTaskPbday = Utils.castView(view, R.id.ll_task_pbday, "field 'llTaskPbday'", LinearLayout.class);
    view2131298667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypePbday = Utils.findRequiredViewAsType(source, R.id.tv_type_pbday, "field 'tvTypePbday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_pbday, "field 'llTypePbday' and method 'onViewClicked'");
    target.llTypePbday = Utils.castView(view, R.id.ll_type_pbday, "field 'llTypePbday'", LinearLayout.class);
    view2131298673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDatePbday = Utils.findRequiredViewAsType(source, R.id.tv_date_pbday, "field 'tvDatePbday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date_pbday, "field 'llDatePbday' and method 'onViewClicked'");
    target.llDatePbday = Utils.castView(view, R.id.ll_date_pbday, "field 'llDatePbday'", LinearLayout.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartimePbday = Utils.findRequiredViewAsType(source, R.id.tv_startime_pbday, "field 'tvStartimePbday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_startime_pbday, "field 'llStartimePbday' and method 'onViewClicked'");
    target.llStartimePbday = Utils.castView(view, R.id.ll_startime_pbday, "field 'llStartimePbday'", LinearLayout.class);
    view2131298659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJgtimePbday = Utils.findRequiredViewAsType(source, R.id.tv_jgtime_pbday, "field 'tvJgtimePbday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jgtime_pbday, "field 'llJgtimePbday' and method 'onViewClicked'");
    target.llJgtimePbday = Utils.castView(view, R.id.ll_jgtime_pbday, "field 'llJgtimePbday'", LinearLayout.class);
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXjcsPbday = Utils.findRequiredViewAsType(source, R.id.tv_xjcs_pbday, "field 'tvXjcsPbday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xjcs_pbday, "field 'llXjcsPbday' and method 'onViewClicked'");
    target.llXjcsPbday = Utils.castView(view, R.id.ll_xjcs_pbday, "field 'llXjcsPbday'", LinearLayout.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXzygTaskseting = Utils.findRequiredViewAsType(source, R.id.tv_xzyg_taskseting, "field 'tvXzygTaskseting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xzyg_pbday, "field 'llXzygPbday' and method 'onViewClicked'");
    target.llXzygPbday = Utils.castView(view, R.id.ll_xzyg_pbday, "field 'llXzygPbday'", LinearLayout.class);
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Button is the only clicked view that is not a LinearLayout. castView checks that it is a
    // Button and fails otherwise, naming btnAddPaibanday.
    view = Utils.findRequiredView(source, R.id.btn_add_paibanday, "field 'btnAddPaibanday' and method 'onViewClicked'");
    target.btnAddPaibanday = Utils.castView(view, R.id.btn_add_paibanday, "field 'btnAddPaibanday'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPaibanAll is bound last and gets no listener, so it has no view field here and only its
    // fragment field is cleared in unbind.
    target.llPaibanAll = Utils.findRequiredViewAsType(source, R.id.ll_paiban_all, "field 'llPaibanAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiBanDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment drops its view references. The listeners still hold target
    // until the steps below clear them.
    target.tvDepTaskseting = null;
    target.llDepPbday = null;
    target.tvTaskPbday = null;
    target.llTaskPbday = null;
    target.tvTypePbday = null;
    target.llTypePbday = null;
    target.tvDatePbday = null;
    target.llDatePbday = null;
    target.tvStartimePbday = null;
    target.llStartimePbday = null;
    target.tvJgtimePbday = null;
    target.llJgtimePbday = null;
    target.tvXjcsPbday = null;
    target.llXjcsPbday = null;
    target.tvXzygTaskseting = null;
    target.llXzygPbday = null;
    target.btnAddPaibanday = null;
    target.llPaibanAll = null;

    // Removing each listener frees the anonymous object that captured target, and nulling the
    // field drops this binding's own hold on the view.
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131298667.setOnClickListener(null);
    view2131298667 = null;
    view2131298673.setOnClickListener(null);
    view2131298673 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131298659.setOnClickListener(null);
    view2131298659 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}
