/*
 * Binds the views of EditChengYuanPageActivity's layout to its fields and routes clicks on three
 * of them to its onViewClicked(View) method, then undoes all of that in unbind. The one-argument
 * constructor uses the activity window's decor view as the lookup root, so the layout must already
 * be set. Each view is found by resource id under that root, and a missing id or a view of the
 * wrong class fails at once instead of leaving a null field. The three clickable views are kept in
 * private fields so unbind can detach their listeners after the target's fields are cleared.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class EditChengYuanPageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterward marks the binding as
   * released.
   */
  private EditChengYuanPageActivity target;

  /**
   * Clickable views are held here as well as in target fields, because unbind nulls the target
   * fields before it detaches the listeners.
   */
  private View rlDelSearchcyView;

  private View etZhiweiSearchcyView;

  private View llDelChengyuanView;

  @UiThread
  public EditChengYuanPageActivity_ViewBinding(EditChengYuanPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditChengYuanPageActivity_ViewBinding(final EditChengYuanPageActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first, so one lookup serves the
    // field cast, the saved reference and the listener.
    View view;
    target.tvCzqySearchcy = Utils.findRequiredViewAsType(source, R.id.tv_czqy_searchcy, "field 'tvCzqySearchcy'", TextView.class);
    target.tvCzqy1Searchcy = Utils.findRequiredViewAsType(source, R.id.tv_czqy1_searchcy, "field 'tvCzqy1Searchcy'", TextView.class);
    target.ivYou = Utils.findRequiredViewAsType(source, R.id.iv_you, "field 'ivYou'", ImageView.class);
    target.rlCzqySearchcy = Utils.findRequiredViewAsType(source, R.id.rl_czqy_searchcy, "field 'rlCzqySearchcy'", RelativeLayout.class);
    target.etNameSearchcy = Utils.findRequiredViewAsType(source, R.id.et_name_searchcy, "field 'etNameSearchcy'", EditText.class);
    target.etPhoneSearchcy = Utils.findRequiredViewAsType(source, R.id.et_phone_searchcy, "field 'etPhoneSearchcy'", EditText.class);
    target.tvDelSearchcy = Utils.findRequiredViewAsType(source, R.id.tv_del_searchcy, "field 'tvDelSearchcy'", TextView.class);
    target.tvDel1Searchcy = Utils.findRequiredViewAsType(source, R.id.tv_del1_searchcy, "field 'tvDel1Searchcy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_del_searchcy, "field 'rlDelSearchcy' and method 'onViewClicked'");
    target.rlDelSearchcy = Utils.castView(view, R.id.rl_del_searchcy, "field 'rlDelSearchcy'", RelativeLayout.class);
    rlDelSearchcyView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run. All three clickable views share onViewClicked, which receives the clicked view
    // so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_zhiwei_searchcy, "field 'etZhiweiSearchcy' and method 'onViewClicked'");
    target.etZhiweiSearchcy = Utils.castView(view, R.id.et_zhiwei_searchcy, "field 'etZhiweiSearchcy'", TextView.class);
    etZhiweiSearchcyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGonghaoSearchcy = Utils.findRequiredViewAsType(source, R.id.et_gonghao_searchcy, "field 'etGonghaoSearchcy'", EditText.class);
    target.etQyemailSearchcy = Utils.findRequiredViewAsType(source, R.id.et_qyemail_searchcy, "field 'etQyemailSearchcy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_del_chengyuan, "field 'llDelChengyuan' and method 'onViewClicked'");
    target.llDelChengyuan = Utils.castView(view, R.id.ll_del_chengyuan, "field 'llDelChengyuan'", RelativeLayout.class);
    llDelChengyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrorAllmessage = Utils.findRequiredViewAsType(source, R.id.tv_error_allmessage, "field 'tvErrorAllmessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChengYuanPageActivity target = this.target;
    // A second call throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCzqySearchcy = null;
    target.tvCzqy1Searchcy = null;
    target.ivYou = null;
    target.rlCzqySearchcy = null;
    target.etNameSearchcy = null;
    target.etPhoneSearchcy = null;
    target.tvDelSearchcy = null;
    target.tvDel1Searchcy = null;
    target.rlDelSearchcy = null;
    target.etZhiweiSearchcy = null;
    target.etGonghaoSearchcy = null;
    target.etQyemailSearchcy = null;
    target.llDelChengyuan = null;
    target.tvErrorAllmessage = null;

    // Removing the listeners releases the anonymous classes that capture target.
    rlDelSearchcyView.setOnClickListener(null);
    rlDelSearchcyView = null;
    etZhiweiSearchcyView.setOnClickListener(null);
    etZhiweiSearchcyView = null;
    llDelChengyuanView.setOnClickListener(null);
    llDelChengyuanView = null;
  }
}
