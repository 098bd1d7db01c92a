/*
 * Connects the views in AddOrderNewActivity's layout to the activity's fields, and sends clicks on
 * six of those views to the activity's single onViewClicked handler. The two-argument constructor
 * finds each view by id under a root view and casts it to the field's type. For clickable views it
 * also keeps the raw view in a private field, so that unbind can remove the listener later. The
 * one-argument constructor uses the activity's window decor view as the root, so it only finds
 * views after the content view has been set. unbind clears everything it set and can run only
 * once.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddOrderNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AddOrderNewActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind still has them to
   * remove listeners from after it has nulled those fields.
   */
  private View llXmOrderView;
  private View llBxtypeOrderView;
  private View llGztypeOrderView;
  private View rlImagePhotoFeedbackView;
  private View imageCreamPhotoFeedbackView;
  private View btnAddOrderView;

  @UiThread
  public AddOrderNewActivity_ViewBinding(AddOrderNewActivity target) {
    // Searching the decor view only finds the layout's views once setContentView has run; before
    // that, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderNewActivity_ViewBinding(final AddOrderNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under the root or the view is not a
    // TextView; the quoted text is used in that error message.
    target.tvXmAddorder = Utils.findRequiredViewAsType(source, R.id.tv_xm_addorder, "field 'tvXmAddorder'", TextView.class);
    // For clickable views, the lookup and the cast are separate steps, so the same View object can
    // be cast into the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_xm_order, "field 'llXmOrder' and method 'onViewClicked'");
    target.llXmOrder = Utils.castView(view, R.id.ll_xm_order, "field 'llXmOrder'", LinearLayout.class);
    llXmOrderView = view;
    // A debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler, which has to tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvBxtypeAddorder = Utils.findRequiredViewAsType(source, R.id.tv_bxtype_addorder, "field 'tvBxtypeAddorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bxtype_order, "field 'llBxtypeOrder' and method 'onViewClicked'");
    target.llBxtypeOrder = Utils.castView(view, R.id.ll_bxtype_order, "field 'llBxtypeOrder'", LinearLayout.class);
    llBxtypeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGztypeAddorder = Utils.findRequiredViewAsType(source, R.id.tv_gztype_addorder, "field 'tvGztypeAddorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gztype_order, "field 'llGztypeOrder' and method 'onViewClicked'");
    target.llGztypeOrder = Utils.castView(view, R.id.ll_gztype_order, "field 'llGztypeOrder'", LinearLayout.class);
    llGztypeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWxrAddorder = Utils.findRequiredViewAsType(source, R.id.tv_wxr_addorder, "field 'tvWxrAddorder'", TextView.class);
    target.llWxrOrder = Utils.findRequiredViewAsType(source, R.id.ll_wxr_order, "field 'llWxrOrder'", LinearLayout.class);
    // This field is declared as an EditText, so the cast is checked against EditText rather than
    // TextView.
    target.tvWzAddorder = Utils.findRequiredViewAsType(source, R.id.tv_wz_addorder, "field 'tvWzAddorder'", EditText.class);
    target.llWzOrder = Utils.findRequiredViewAsType(source, R.id.ll_wz_order, "field 'llWzOrder'", LinearLayout.class);
    target.tvWentimiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_wentimiaoshu, "field 'tvWentimiaoshu'", TextView.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.imagePhotoFeedback = Utils.findRequiredViewAsType(source, R.id.image_photo_feedback, "field 'imagePhotoFeedback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_image_photo_feedback, "field 'rlImagePhotoFeedback' and method 'onViewClicked'");
    target.rlImagePhotoFeedback = Utils.castView(view, R.id.rl_image_photo_feedback, "field 'rlImagePhotoFeedback'", RelativeLayout.class);
    rlImagePhotoFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_cream_photo_feedback, "field 'imageCreamPhotoFeedback' and method 'onViewClicked'");
    target.imageCreamPhotoFeedback = Utils.castView(view, R.id.image_cream_photo_feedback, "field 'imageCreamPhotoFeedback'", ImageView.class);
    imageCreamPhotoFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShuomingAddorder = Utils.findRequiredViewAsType(source, R.id.tv_shuoming_addorder, "field 'tvShuomingAddorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_order, "field 'btnAddOrder' and method 'onViewClicked'");
    target.btnAddOrder = Utils.castView(view, R.id.btn_add_order, "field 'btnAddOrder'", Button.class);
    btnAddOrderView = view;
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
    AddOrderNewActivity target = this.target;
    // A second unbind on the same binding fails here instead of running into the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds references to views from a
    // destroyed layout.
    target.tvXmAddorder = null;
    target.llXmOrder = null;
    target.tvBxtypeAddorder = null;
    target.llBxtypeOrder = null;
    target.tvGztypeAddorder = null;
    target.llGztypeOrder = null;
    target.tvWxrAddorder = null;
    target.llWxrOrder = null;
    target.tvWzAddorder = null;
    target.llWzOrder = null;
    target.tvWentimiaoshu = null;
    target.etFeedbackContent = null;
    target.ll3 = null;
    target.imagePhotoFeedback = null;
    target.rlImagePhotoFeedback = null;
    target.imageCreamPhotoFeedback = null;
    target.tvShuomingAddorder = null;
    target.btnAddOrder = null;

    // The anonymous listeners capture the target activity, so removing them drops each view's
    // reference back to it.
    llXmOrderView.setOnClickListener(null);
    llXmOrderView = null;
    llBxtypeOrderView.setOnClickListener(null);
    llBxtypeOrderView = null;
    llGztypeOrderView.setOnClickListener(null);
    llGztypeOrderView = null;
    rlImagePhotoFeedbackView.setOnClickListener(null);
    rlImagePhotoFeedbackView = null;
    imageCreamPhotoFeedbackView.setOnClickListener(null);
    imageCreamPhotoFeedbackView = null;
    btnAddOrderView.setOnClickListener(null);
    btnAddOrderView = null;
  }
}
