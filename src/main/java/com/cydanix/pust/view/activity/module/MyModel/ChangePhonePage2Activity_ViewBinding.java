/*
 * Binds ChangePhonePage2Activity's views: the constructor finds each view by id in the given root,
 * casts it and stores it in the activity's package-private field. Both button clicks are routed to
 * onViewClicked through DebouncingOnClickListener. The two button views are also kept here so
 * unbind can remove their listeners after it has nulled the activity's fields.
 */
package com.cydanix.pust.view.activity.module.MyModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChangePhonePage2Activity_ViewBinding implements Unbinder
{
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private ChangePhonePage2Activity target;

  /**
   * Held separately because unbind clears the activity's button fields but still needs these views
   * to detach their listeners.
   */
  private View btYzmChangephoneView;
  private View btBangdingChangephoneView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  public ChangePhonePage2Activity_ViewBinding(ChangePhonePage2Activity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhonePage2Activity_ViewBinding(final ChangePhonePage2Activity target,
      View source)
  {
    this.target = target;

    View view;
    // The required lookups fail with an exception if an id is missing from the layout or has
    // another view type.
    target.etPhoneChangephone = Utils.findRequiredViewAsType(source, R.id.et_phone_changephone, "field 'etPhoneChangephone'", EditText.class);
    target.tvError1Changephone = Utils.findRequiredViewAsType(source, R.id.tv_error1_changephone, "field 'tvError1Changephone'", TextView.class);
    target.etYzmChangephone = Utils.findRequiredViewAsType(source, R.id.et_yzm_changephone, "field 'etYzmChangephone'", EditText.class);
    // Fetched as a plain View first so the same reference can get a click listener before being
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.bt_yzm_changephone, "field 'btYzmChangephone' and method 'onViewClicked'");
    target.btYzmChangephone = Utils.castView(view, R.id.bt_yzm_changephone, "field 'btYzmChangephone'", Button.class);
    btYzmChangephoneView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYzmChangphone = Utils.findRequiredViewAsType(source, R.id.ll_yzm_changphone, "field 'llYzmChangphone'", LinearLayout.class);
    target.tvError2Changephone = Utils.findRequiredViewAsType(source, R.id.tv_error2_changephone, "field 'tvError2Changephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_bangding_changephone, "field 'btBangdingChangephone' and method 'onViewClicked'");
    target.btBangdingChangephone = Utils.castView(view, R.id.bt_bangding_changephone, "field 'btBangdingChangephone'", Button.class);
    btBangdingChangephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind()
  {
    ChangePhonePage2Activity target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneChangephone = null;
    target.tvError1Changephone = null;
    target.etYzmChangephone = null;
    target.btYzmChangephone = null;
    target.llYzmChangphone = null;
    target.tvError2Changephone = null;
    target.btBangdingChangephone = null;

    // Removing the listeners drops their references to the activity.
    btYzmChangephoneView.setOnClickListener(null);
    btYzmChangephoneView = null;
    btBangdingChangephoneView.setOnClickListener(null);
    btBangdingChangephoneView = null;
  }
}
