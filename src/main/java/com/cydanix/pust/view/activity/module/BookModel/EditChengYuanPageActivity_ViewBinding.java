/*
 * ButterKnife-style binder for EditChengYuanPageActivity. The constructor finds each view by id
 * under a root view, stores it in the activity's field, and gives three clickable views a
 * debouncing listener that forwards to onViewClicked. Those three views are kept so unbind can
 * remove their listeners, and unbind also nulls every bound field. unbind can run only once.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class EditChengYuanPageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private EditChengYuanPageActivity target;

  /**
   * Kept only so unbind can remove the click listeners installed on these views.
   */
  private View rlDelSearchcyView;
  private View etZhiweiSearchcyView;
  private View llDelChengyuanView;

  public EditChengYuanPageActivity_ViewBinding(EditChengYuanPageActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EditChengYuanPageActivity_ViewBinding(final EditChengYuanPageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.tvCzqySearchcy = Utils.findRequiredViewAsType(source, R.id.tv_czqy_searchcy, "field 'tvCzqySearchcy'", TextView.class);
    target.tvCzqy1Searchcy = Utils.findRequiredViewAsType(source, R.id.tv_czqy1_searchcy, "field 'tvCzqy1Searchcy'", TextView.class);
    target.rlCzqySearchcy = Utils.findRequiredViewAsType(source, R.id.rl_czqy_searchcy, "field 'rlCzqySearchcy'", RelativeLayout.class);
    target.etNameSearchcy = Utils.findRequiredViewAsType(source, R.id.et_name_searchcy, "field 'etNameSearchcy'", EditText.class);
    target.etPhoneSearchcy = Utils.findRequiredViewAsType(source, R.id.et_phone_searchcy, "field 'etPhoneSearchcy'", EditText.class);
    target.tvDelSearchcy = Utils.findRequiredViewAsType(source, R.id.tv_del_searchcy, "field 'tvDelSearchcy'", TextView.class);
    target.tvDel1Searchcy = Utils.findRequiredViewAsType(source, R.id.tv_del1_searchcy, "field 'tvDel1Searchcy'", TextView.class);
    // Looked up and cast in two steps because the raw view is also needed to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_del_searchcy, "field 'rlDelSearchcy' and method 'onViewClicked'");
    target.rlDelSearchcy = Utils.castView(view, R.id.rl_del_searchcy, "field 'rlDelSearchcy'", RelativeLayout.class);
    rlDelSearchcyView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a fast double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_zhiwei_searchcy, "field 'etZhiweiSearchcy' and method 'onViewClicked'");
    // Cast to TextView to match the field's declared type, even though the id suggests an edit
    // field.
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
  public void unbind() {
    EditChengYuanPageActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCzqySearchcy = null;
    target.tvCzqy1Searchcy = null;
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

    // Clearing the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    rlDelSearchcyView.setOnClickListener(null);
    rlDelSearchcyView = null;
    etZhiweiSearchcyView.setOnClickListener(null);
    etZhiweiSearchcyView = null;
    llDelChengyuanView.setOnClickListener(null);
    llDelChengyuanView = null;
  }
}
