/*
 * Connects ChaoBiaoDetailPageActivity's annotated fields to views in its layout and routes clicks
 * on three views to the activity's onViewClicked. The constructor looks up every view by id from
 * the source view, assigns it to the activity field, and keeps the clickable views so their
 * listeners can be cleared later. unbind reverses this: it nulls the activity's view fields and
 * removes the click listeners. It may run only once.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

/**
 * Holds the target and the clickable views only between construction and unbind.
 */
public class ChaoBiaoDetailPageActivity_ViewBinding implements Unbinder {
  private ChaoBiaoDetailPageActivity target;

  private View viewImagePhotoFeedback;

  private View viewImageCreamPhotoFeedback;

  private View viewBtnChaobiao;

  @UiThread
  public ChaoBiaoDetailPageActivity_ViewBinding(ChaoBiaoDetailPageActivity target) {
    // Binds against the window's decor view, so lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaoBiaoDetailPageActivity_ViewBinding(final ChaoBiaoDetailPageActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups fail when the id is missing from the layout or the view is not of the given type;
    // the message names the field.
    target.tvSbcode = Utils.findRequiredViewAsType(source, R.id.tv_sbcode, "field 'tvSbcode'", TextView.class);
    target.tvSbname = Utils.findRequiredViewAsType(source, R.id.tv_sbname, "field 'tvSbname'", TextView.class);
    target.tvSbweizhi = Utils.findRequiredViewAsType(source, R.id.tv_sbweizhi, "field 'tvSbweizhi'", TextView.class);
    target.tvShangcidushu = Utils.findRequiredViewAsType(source, R.id.tv_shangcidushu, "field 'tvShangcidushu'", TextView.class);
    target.etBencidushu = Utils.findRequiredViewAsType(source, R.id.et_bencidushu, "field 'etBencidushu'", EditText.class);
    target.etYongshuiliang = Utils.findRequiredViewAsType(source, R.id.et_yongshuiliang, "field 'etYongshuiliang'", EditText.class);
    // Views with click bindings are fetched first as plain Views, then cast for the field, and the
    // raw View is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.image_photo_feedback, "field 'imagePhotoFeedback' and method 'onViewClicked'");
    target.imagePhotoFeedback = Utils.castView(view, R.id.image_photo_feedback, "field 'imagePhotoFeedback'", ImageView.class);
    viewImagePhotoFeedback = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity; all three
    // clickable views share onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImagePhotoFeedback = Utils.findRequiredViewAsType(source, R.id.rl_image_photo_feedback, "field 'rlImagePhotoFeedback'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_cream_photo_feedback, "field 'imageCreamPhotoFeedback' and method 'onViewClicked'");
    target.imageCreamPhotoFeedback = Utils.castView(view, R.id.image_cream_photo_feedback, "field 'imageCreamPhotoFeedback'", ImageView.class);
    viewImageCreamPhotoFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShuomingAddorder = Utils.findRequiredViewAsType(source, R.id.tv_shuoming_addorder, "field 'tvShuomingAddorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chaobiao, "field 'btnChaobiao' and method 'onViewClicked'");
    target.btnChaobiao = Utils.castView(view, R.id.btn_chaobiao, "field 'btnChaobiao'", Button.class);
    viewBtnChaobiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYongliang = Utils.findRequiredViewAsType(source, R.id.tv_yongliang, "field 'tvYongliang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaoBiaoDetailPageActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSbcode = null;
    target.tvSbname = null;
    target.tvSbweizhi = null;
    target.tvShangcidushu = null;
    target.etBencidushu = null;
    target.etYongshuiliang = null;
    target.imagePhotoFeedback = null;
    target.rlImagePhotoFeedback = null;
    target.imageCreamPhotoFeedback = null;
    target.tvShuomingAddorder = null;
    target.btnChaobiao = null;
    target.tvYongliang = null;

    // Clearing the listeners drops their references to the activity held through the views.
    viewImagePhotoFeedback.setOnClickListener(null);
    viewImagePhotoFeedback = null;
    viewImageCreamPhotoFeedback.setOnClickListener(null);
    viewImageCreamPhotoFeedback = null;
    viewBtnChaobiao.setOnClickListener(null);
    viewBtnChaobiao = null;
  }
}
