/*
 * Connects the activity's view fields to the layout and routes the two clickable rows to
 * onViewClicked. The constructors look up each view by id under a root view, assign it to the
 * activity's package-visible fields and attach debounced click listeners, and unbind undoes all of
 * this. unbind works once: it clears target and throws on any later call.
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

public class AddWaiBuLianXiRenPageActivity_ViewBinding implements Unbinder {
  private AddWaiBuLianXiRenPageActivity target;

  /**
   * Kept so that unbind can remove the listener attached to the department row.
   */
  private View rlFsfwWblxrView;

  /**
   * Kept so that unbind can remove the listener attached to the delete row.
   */
  private View rlShanchuWblxrView;

  public AddWaiBuLianXiRenPageActivity_ViewBinding(AddWaiBuLianXiRenPageActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddWaiBuLianXiRenPageActivity_ViewBinding(final AddWaiBuLianXiRenPageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is missing or has the
    // wrong type, so the layout and the fields must stay in step.
    target.tvCzqy1Wblxr = Utils.findRequiredViewAsType(source, R.id.tv_czqy1_wblxr, "field 'tvCzqy1Wblxr'", TextView.class);
    target.etNameWblxr = Utils.findRequiredViewAsType(source, R.id.et_name_wblxr, "field 'etNameWblxr'", EditText.class);
    target.etPhoneWblxr = Utils.findRequiredViewAsType(source, R.id.et_phone_wblxr, "field 'etPhoneWblxr'", EditText.class);
    target.etZhiweiWblxr = Utils.findRequiredViewAsType(source, R.id.et_zhiwei_wblxr, "field 'etZhiweiWblxr'", EditText.class);
    target.etQynameWblxr = Utils.findRequiredViewAsType(source, R.id.et_qyname_wblxr, "field 'etQynameWblxr'", EditText.class);
    target.etQyemailWblxr = Utils.findRequiredViewAsType(source, R.id.et_qyemail_wblxr, "field 'etQyemailWblxr'", EditText.class);
    target.etRemakeWblxr = Utils.findRequiredViewAsType(source, R.id.et_remake_wblxr, "field 'etRemakeWblxr'", EditText.class);
    target.tvFsfw1Wblxr = Utils.findRequiredViewAsType(source, R.id.tv_fsfw1_wblxr, "field 'tvFsfw1Wblxr'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_fsfw_wblxr, "field 'rlFsfwWblxr' and method 'onViewClicked'");
    target.rlFsfwWblxr = Utils.castView(view, R.id.rl_fsfw_wblxr, "field 'rlFsfwWblxr'", RelativeLayout.class);
    rlFsfwWblxrView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap cannot open the picker or the delete dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shanchu_wblxr, "field 'rlShanchuWblxr' and method 'onViewClicked'");
    target.rlShanchuWblxr = Utils.castView(view, R.id.rl_shanchu_wblxr, "field 'rlShanchuWblxr'", RelativeLayout.class);
    rlShanchuWblxrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlChooseqyWblxr = Utils.findRequiredViewAsType(source, R.id.rl_chooseqy_wblxr, "field 'rlChooseqyWblxr'", RelativeLayout.class);
    target.tvFsfwWblxr = Utils.findRequiredViewAsType(source, R.id.tv_fsfw_wblxr, "field 'tvFsfwWblxr'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWaiBuLianXiRenPageActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCzqy1Wblxr = null;
    target.etNameWblxr = null;
    target.etPhoneWblxr = null;
    target.etZhiweiWblxr = null;
    target.etQynameWblxr = null;
    target.etQyemailWblxr = null;
    target.etRemakeWblxr = null;
    target.tvFsfw1Wblxr = null;
    target.rlFsfwWblxr = null;
    target.rlShanchuWblxr = null;
    target.rlChooseqyWblxr = null;
    target.tvFsfwWblxr = null;

    // The listeners are detached so that the rows no longer call into the activity after
    // unbinding.
    rlFsfwWblxrView.setOnClickListener(null);
    rlFsfwWblxrView = null;
    rlShanchuWblxrView.setOnClickListener(null);
    rlShanchuWblxrView = null;
  }
}
