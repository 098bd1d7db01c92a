/*
 * Binds the views of an AddChengYuanPageActivity layout into that activity's fields and routes
 * clicks on three views to its onViewClicked method, using ButterKnife helpers. A constructor
 * looks up each view by id under a root view, stores it on the target, and attaches a debouncing
 * click listener where one is needed. The views that carry listeners are also kept here, so that
 * unbind can later clear the target's fields and detach every listener. unbind may be called only
 * once.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddChengYuanPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private AddChengYuanPageActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View rlCzqySearchcyView;

  private View rlDelSearchcyView;

  private View lrJiaoseView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public AddChengYuanPageActivity_ViewBinding(AddChengYuanPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type,
   * and the error names the field or method from the description string.
   */
  @UiThread
  public AddChengYuanPageActivity_ViewBinding(final AddChengYuanPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvCzqy1Searchcy = Utils.findRequiredViewAsType(source, R.id.tv_czqy1_searchcy, "field 'tvCzqy1Searchcy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_czqy_searchcy, "field 'rlCzqySearchcy' and method 'onViewClicked'");
    target.rlCzqySearchcy = Utils.castView(view, R.id.rl_czqy_searchcy, "field 'rlCzqySearchcy'", RelativeLayout.class);
    rlCzqySearchcyView = view;
    // The listener drops clicks that arrive in quick succession and passes the clicked view on, so
    // onViewClicked must tell the three views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNameSearchcy = Utils.findRequiredViewAsType(source, R.id.et_name_searchcy, "field 'etNameSearchcy'", EditText.class);
    target.etPhoneSearchcy = Utils.findRequiredViewAsType(source, R.id.et_phone_searchcy, "field 'etPhoneSearchcy'", EditText.class);
    target.tvDel1Searchcy = Utils.findRequiredViewAsType(source, R.id.tv_del1_searchcy, "field 'tvDel1Searchcy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_del_searchcy, "field 'rlDelSearchcy' and method 'onViewClicked'");
    target.rlDelSearchcy = Utils.castView(view, R.id.rl_del_searchcy, "field 'rlDelSearchcy'", RelativeLayout.class);
    rlDelSearchcyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhiweiSearchcy = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei_searchcy, "field 'tvZhiweiSearchcy'", TextView.class);
    target.etGonghaoSearchcy = Utils.findRequiredViewAsType(source, R.id.et_gonghao_searchcy, "field 'etGonghaoSearchcy'", EditText.class);
    target.etQyemailSearchcy = Utils.findRequiredViewAsType(source, R.id.et_qyemail_searchcy, "field 'etQyemailSearchcy'", EditText.class);
    target.scrollViewAddchengyuan = Utils.findRequiredViewAsType(source, R.id.scrollView_addchengyuan, "field 'scrollViewAddchengyuan'", ScrollView.class);
    // This view has no field on the target. It is looked up only to receive a click listener.
    view = Utils.findRequiredView(source, R.id.lr_jiaose, "method 'onViewClicked'");
    lrJiaoseView = view;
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
    AddChengYuanPageActivity target = this.target;
    // Clearing target before the field resets makes any later call fail here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCzqy1Searchcy = null;
    target.rlCzqySearchcy = null;
    target.etNameSearchcy = null;
    target.etPhoneSearchcy = null;
    target.tvDel1Searchcy = null;
    target.rlDelSearchcy = null;
    target.tvZhiweiSearchcy = null;
    target.etGonghaoSearchcy = null;
    target.etQyemailSearchcy = null;
    target.scrollViewAddchengyuan = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    rlCzqySearchcyView.setOnClickListener(null);
    rlCzqySearchcyView = null;
    rlDelSearchcyView.setOnClickListener(null);
    rlDelSearchcyView = null;
    lrJiaoseView.setOnClickListener(null);
    lrJiaoseView = null;
  }
}
