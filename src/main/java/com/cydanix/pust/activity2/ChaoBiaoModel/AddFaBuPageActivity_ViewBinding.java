/*
 * Connects the views of AddFaBuPageActivity's layout to the activity's fields and sends clicks
 * from five rows and one button to the activity's single onViewClicked handler. The second
 * constructor does the work: it looks up each id under the given root, casts it, stores it on the
 * activity and, for clickable views, keeps its own reference and attaches a listener. unbind
 * reverses this and may run only once per binding.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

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

public class AddFaBuPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddFaBuPageActivity target;

  /**
   * The clickable views are kept here as well as on the activity, because unbind nulls the
   * activity's fields before it detaches the listeners.
   */
  private View viewLlDepFabu;

  private View viewLlTaskFabu;

  private View viewLlStartimeFabu;

  private View viewLlEndtimeFabu;

  private View viewLlYuangongFabu;

  private View viewBtnAddFabu;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or every required lookup fails.
   */
  @UiThread
  public AddFaBuPageActivity_ViewBinding(AddFaBuPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist under source with the expected type; otherwise the ButterKnife lookup
   * throws, and its message includes the quoted field description.
   */
  @UiThread
  public AddFaBuPageActivity_ViewBinding(final AddFaBuPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvDepFabu = Utils.findRequiredViewAsType(source, R.id.tv_dep_fabu, "field 'tvDepFabu'", TextView.class);
    // The lookup and the cast are separate steps so the raw View can be kept for unbind as well as
    // the typed field.
    view = Utils.findRequiredView(source, R.id.ll_dep_fabu, "field 'llDepFabu' and method 'onViewClicked'");
    target.llDepFabu = Utils.castView(view, R.id.ll_dep_fabu, "field 'llDepFabu'", LinearLayout.class);
    viewLlDepFabu = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a quick double tap produces
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler, so the activity must tell the clicks apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTaskFabu = Utils.findRequiredViewAsType(source, R.id.tv_task_fabu, "field 'tvTaskFabu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_fabu, "field 'llTaskFabu' and method 'onViewClicked'");
    target.llTaskFabu = Utils.castView(view, R.id.ll_task_fabu, "field 'llTaskFabu'", LinearLayout.class);
    viewLlTaskFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartimeFabu = Utils.findRequiredViewAsType(source, R.id.tv_startime_fabu, "field 'tvStartimeFabu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_startime_fabu, "field 'llStartimeFabu' and method 'onViewClicked'");
    target.llStartimeFabu = Utils.castView(view, R.id.ll_startime_fabu, "field 'llStartimeFabu'", LinearLayout.class);
    viewLlStartimeFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndtimeFabu = Utils.findRequiredViewAsType(source, R.id.tv_endtime_fabu, "field 'tvEndtimeFabu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_endtime_fabu, "field 'llEndtimeFabu' and method 'onViewClicked'");
    target.llEndtimeFabu = Utils.castView(view, R.id.ll_endtime_fabu, "field 'llEndtimeFabu'", LinearLayout.class);
    viewLlEndtimeFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYuangongFabu = Utils.findRequiredViewAsType(source, R.id.tv_yuangong_fabu, "field 'tvYuangongFabu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuangong_fabu, "field 'llYuangongFabu' and method 'onViewClicked'");
    target.llYuangongFabu = Utils.castView(view, R.id.ll_yuangong_fabu, "field 'llYuangongFabu'", LinearLayout.class);
    viewLlYuangongFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button has no paired TextView, unlike the four rows above it.
    view = Utils.findRequiredView(source, R.id.btn_add_fabu, "field 'btnAddFabu' and method 'onViewClicked'");
    target.btnAddFabu = Utils.castView(view, R.id.btn_add_fabu, "field 'btnAddFabu'", Button.class);
    viewBtnAddFabu = view;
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
    AddFaBuPageActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind call fails even though the view cleanup below
    // still runs.
    this.target = null;

    target.tvDepFabu = null;
    target.llDepFabu = null;
    target.tvTaskFabu = null;
    target.llTaskFabu = null;
    target.tvStartimeFabu = null;
    target.llStartimeFabu = null;
    target.tvEndtimeFabu = null;
    target.llEndtimeFabu = null;
    target.tvYuangongFabu = null;
    target.llYuangongFabu = null;
    target.btnAddFabu = null;

    // Removing each listener lets the views drop their anonymous listener, which holds a reference
    // to the activity.
    viewLlDepFabu.setOnClickListener(null);
    viewLlDepFabu = null;
    viewLlTaskFabu.setOnClickListener(null);
    viewLlTaskFabu = null;
    viewLlStartimeFabu.setOnClickListener(null);
    viewLlStartimeFabu = null;
    viewLlEndtimeFabu.setOnClickListener(null);
    viewLlEndtimeFabu = null;
    viewLlYuangongFabu.setOnClickListener(null);
    viewLlYuangongFabu = null;
    viewBtnAddFabu.setOnClickListener(null);
    viewBtnAddFabu = null;
  }
}
