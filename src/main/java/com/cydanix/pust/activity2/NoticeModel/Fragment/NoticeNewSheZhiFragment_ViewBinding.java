/*
 * Connects a NoticeNewSheZhiFragment to its inflated layout: the constructor looks up twelve views
 * by id, assigns them to the fragment's fields, and sends clicks on four row containers to the
 * fragment's single onViewClicked handler. unbind undoes this by clearing the fragment's fields
 * and detaching the listeners. It works once per binding, because the first call clears the stored
 * target.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class NoticeNewSheZhiFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private NoticeNewSheZhiFragment target;

  /**
   * Each of these four fields keeps its clickable row apart from the fragment's own field, so
   * unbind can still remove the listener after nulling the fragment's fields.
   */
  private View llAllView;

  private View llFabuView;

  private View llNofabuView;

  private View llCaogaoxiangView;

  @UiThread
  public NoticeNewSheZhiFragment_ViewBinding(final NoticeNewSheZhiFragment target, View source) {
    this.target = target;

    View view;
    target.im1AddPage = Utils.findRequiredViewAsType(source, R.id.im1_add_page, "field 'im1AddPage'", ImageView.class);
    // findRequiredView throws an exception naming the field and method if the id is absent, so a
    // layout missing any of these rows fails at binding time instead of later.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    // All four rows forward to the same onViewClicked, which has to tell them apart by the clicked
    // view's id. ButterKnife's debouncing wrapper ignores further taps until the main thread has
    // finished handling this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickeView) {
        target.onViewClicked(clickeView);
      }
    });
    target.im2AddPage = Utils.findRequiredViewAsType(source, R.id.im2_add_page, "field 'im2AddPage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fabu, "field 'llFabu' and method 'onViewClicked'");
    target.llFabu = Utils.castView(view, R.id.ll_fabu, "field 'llFabu'", LinearLayout.class);
    llFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickeView) {
        target.onViewClicked(clickeView);
      }
    });
    target.im3AddPage = Utils.findRequiredViewAsType(source, R.id.im3_add_page, "field 'im3AddPage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nofabu, "field 'llNofabu' and method 'onViewClicked'");
    target.llNofabu = Utils.castView(view, R.id.ll_nofabu, "field 'llNofabu'", LinearLayout.class);
    llNofabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickeView) {
        target.onViewClicked(clickeView);
      }
    });
    target.im4AddPage = Utils.findRequiredViewAsType(source, R.id.im4_add_page, "field 'im4AddPage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_caogaoxiang, "field 'llCaogaoxiang' and method 'onViewClicked'");
    target.llCaogaoxiang = Utils.castView(view, R.id.ll_caogaoxiang, "field 'llCaogaoxiang'", LinearLayout.class);
    llCaogaoxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickeView) {
        target.onViewClicked(clickeView);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvNofabu = Utils.findRequiredViewAsType(source, R.id.tv_nofabu, "field 'tvNofabu'", TextView.class);
    target.tvCaogaoxiang = Utils.findRequiredViewAsType(source, R.id.tv_caogaoxiang, "field 'tvCaogaoxiang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeNewSheZhiFragment target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im1AddPage = null;
    target.llAll = null;
    target.im2AddPage = null;
    target.llFabu = null;
    target.im3AddPage = null;
    target.llNofabu = null;
    target.im4AddPage = null;
    target.llCaogaoxiang = null;
    target.tvAll = null;
    target.tvFabu = null;
    target.tvNofabu = null;
    target.tvCaogaoxiang = null;

    // Listeners are detached through the locally kept row references after the fragment fields are
    // cleared. The anonymous listeners capture the fragment, so leaving them attached would keep
    // it reachable from the views.
    llAllView.setOnClickListener(null);
    llAllView = null;
    llFabuView.setOnClickListener(null);
    llFabuView = null;
    llNofabuView.setOnClickListener(null);
    llNofabuView = null;
    llCaogaoxiangView.setOnClickListener(null);
    llCaogaoxiangView = null;
  }
}
