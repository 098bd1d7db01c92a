/*
 * Finds AddWaiBuLianXiRenPageActivity's edit fields, labels, scroll view, image and three
 * RelativeLayout rows in a root view and assigns them to the activity's fields through ButterKnife
 * helpers. Each of the three rows gets a debouncing click listener, and every listener calls the
 * activity's one onViewClicked with the tapped view. The binding keeps those three views in its
 * own fields so that unbind can detach their listeners after nulling the activity's references. A
 * second call to unbind throws.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddWaiBuLianXiRenPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a repeated unbind is detected.
   */
  private AddWaiBuLianXiRenPageActivity target;

  private View rlFsfwWblxrView;

  private View rlShanchuWblxrView;

  private View rlChooseqyWblxrView;

  @UiThread
  public AddWaiBuLianXiRenPageActivity_ViewBinding(AddWaiBuLianXiRenPageActivity target) {
    // The decor view is only a usable root once the activity's layout has been set, because every
    // lookup here is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWaiBuLianXiRenPageActivity_ViewBinding(final AddWaiBuLianXiRenPageActivity target,
      View source) {
    this.target = target;

    // These are plain field binds with no listener, and a missing id throws IllegalStateException
    // naming the quoted field.
    target.tvCzqy1Wblxr = Utils.findRequiredViewAsType(source, R.id.tv_czqy1_wblxr, "field 'tvCzqy1Wblxr'", TextView.class);
    target.etNameWblxr = Utils.findRequiredViewAsType(source, R.id.et_name_wblxr, "field 'etNameWblxr'", EditText.class);
    target.etPhoneWblxr = Utils.findRequiredViewAsType(source, R.id.et_phone_wblxr, "field 'etPhoneWblxr'", EditText.class);
    target.etZhiweiWblxr = Utils.findRequiredViewAsType(source, R.id.et_zhiwei_wblxr, "field 'etZhiweiWblxr'", EditText.class);
    target.etQynameWblxr = Utils.findRequiredViewAsType(source, R.id.et_qyname_wblxr, "field 'etQynameWblxr'", EditText.class);
    target.etQyemailWblxr = Utils.findRequiredViewAsType(source, R.id.et_qyemail_wblxr, "field 'etQyemailWblxr'", EditText.class);
    target.etRemakeWblxr = Utils.findRequiredViewAsType(source, R.id.et_remake_wblxr, "field 'etRemakeWblxr'", EditText.class);
    target.tvFsfw1Wblxr = Utils.findRequiredViewAsType(source, R.id.tv_fsfw1_wblxr, "field 'tvFsfw1Wblxr'", TextView.class);
    View view;
    // The untyped view is kept in the reused local so it can be stored and given a listener once
    // the cast confirms it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_fsfw_wblxr, "field 'rlFsfwWblxr' and method 'onViewClicked'");
    target.rlFsfwWblxr = Utils.castView(view, R.id.rl_fsfw_wblxr, "field 'rlFsfwWblxr'", RelativeLayout.class);
    rlFsfwWblxrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the row above, this listener calls the same onViewClicked, and only the view passed in
    // differs.
    view = Utils.findRequiredView(source, R.id.rl_shanchu_wblxr, "field 'rlShanchuWblxr' and method 'onViewClicked'");
    target.rlShanchuWblxr = Utils.castView(view, R.id.rl_shanchu_wblxr, "field 'rlShanchuWblxr'", RelativeLayout.class);
    rlShanchuWblxrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chooseqy_wblxr, "field 'rlChooseqyWblxr' and method 'onViewClicked'");
    target.rlChooseqyWblxr = Utils.castView(view, R.id.rl_chooseqy_wblxr, "field 'rlChooseqyWblxr'", RelativeLayout.class);
    rlChooseqyWblxrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFsfwWblxr = Utils.findRequiredViewAsType(source, R.id.tv_fsfw_wblxr, "field 'tvFsfwWblxr'", TextView.class);
    // Each lookup searches source on its own, so the order of these binds has no effect on their
    // results.
    target.scrollViewAddwaibulianxiren = Utils.findRequiredViewAsType(source, R.id.scrollView_addwaibulianxiren, "field 'scrollViewAddwaibulianxiren'", ScrollView.class);
    target.ivYou = Utils.findRequiredViewAsType(source, R.id.iv_you, "field 'ivYou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the method clear this.target first and still reach the activity in
    // the lines below.
    AddWaiBuLianXiRenPageActivity target = this.target;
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
    target.scrollViewAddwaibulianxiren = null;
    target.ivYou = null;

    // Uses the binding's own view references because the activity's rlFsfwWblxr field was set to
    // null just above.
    rlFsfwWblxrView.setOnClickListener(null);
    rlFsfwWblxrView = null;
    rlShanchuWblxrView.setOnClickListener(null);
    rlShanchuWblxrView = null;
    rlChooseqyWblxrView.setOnClickListener(null);
    rlChooseqyWblxrView = null;
  }
}
