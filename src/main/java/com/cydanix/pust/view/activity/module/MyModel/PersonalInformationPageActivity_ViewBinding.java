/*
 * Binds the profile page's views by id and wires seven clickable views to
 * PersonalInformationPageActivity.onViewClicked through debouncing listeners. The constructor
 * looks up every view in the given root and keeps the clickable ones in private fields so unbind
 * can detach their listeners later. unbind clears the activity's fields and the listeners, and it
 * can run only once.
 */
package com.cydanix.pust.view.activity.module.MyModel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInformationPageActivity_ViewBinding implements Unbinder {
  private PersonalInformationPageActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners; rlNameView has no matching
   * field on the activity.
   */
  private View ivNameHeadPersonalView;

  private View llHeadPersonalView;

  private View lrPhonePersonalView;

  private View rlSmrzPersonalView;

  private View rlMoreView;

  private View rlCodeView;

  private View rlNameView;

  public PersonalInformationPageActivity_ViewBinding(PersonalInformationPageActivity target) {
    // Without a given root, the activity's decor view is searched, which covers its whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationPageActivity_ViewBinding(final PersonalInformationPageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not the
    // expected type, so layout changes fail at bind time.
    view = Utils.findRequiredView(source, R.id.iv_name_head_personal, "field 'ivNameHeadPersonal' and method 'onViewClicked'");
    target.ivNameHeadPersonal = Utils.castView(view, R.id.iv_name_head_personal, "field 'ivNameHeadPersonal'", CircleImageView.class);
    ivNameHeadPersonalView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset is posted to the
    // main thread, so a quick double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header name text is bound only as a field and has no click handler.
    target.tvNameHeadPersonal = Utils.findRequiredViewAsType(source, R.id.tv_name_head_personal, "field 'tvNameHeadPersonal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_personal, "field 'llHeadPersonal' and method 'onViewClicked'");
    target.llHeadPersonal = Utils.castView(view, R.id.ll_head_personal, "field 'llHeadPersonal'", RelativeLayout.class);
    llHeadPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNamePersonal = Utils.findRequiredViewAsType(source, R.id.tv_name_personal, "field 'tvNamePersonal'", TextView.class);
    target.tvPhonePersonal = Utils.findRequiredViewAsType(source, R.id.tv_phone_personal, "field 'tvPhonePersonal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lr_phone_personal, "field 'lrPhonePersonal' and method 'onViewClicked'");
    target.lrPhonePersonal = Utils.castView(view, R.id.lr_phone_personal, "field 'lrPhonePersonal'", RelativeLayout.class);
    lrPhonePersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSmrzPersonal = Utils.findRequiredViewAsType(source, R.id.tv_smrz_personal, "field 'tvSmrzPersonal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_smrz_personal, "field 'rlSmrzPersonal' and method 'onViewClicked'");
    target.rlSmrzPersonal = Utils.castView(view, R.id.rl_smrz_personal, "field 'rlSmrzPersonal'", RelativeLayout.class);
    rlSmrzPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_qrcode, "field 'rlCode' and method 'onViewClicked'");
    target.rlCode = Utils.castView(view, R.id.lr_qrcode, "field 'rlCode'", RelativeLayout.class);
    rlCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlName is bound only for its click, which onViewClicked maps to the name edit page with
    // request code 606.
    view = Utils.findRequiredView(source, R.id.rlName, "method 'onViewClicked'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationPageActivity target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNameHeadPersonal = null;
    target.tvNameHeadPersonal = null;
    target.llHeadPersonal = null;
    target.tvNamePersonal = null;
    target.tvPhonePersonal = null;
    target.lrPhonePersonal = null;
    target.tvSmrzPersonal = null;
    target.rlSmrzPersonal = null;
    target.rlMore = null;
    target.rlCode = null;

    // The listeners are detached through the references kept in this class, so clearing the
    // activity's fields first does not stop them from being removed.
    ivNameHeadPersonalView.setOnClickListener(null);
    ivNameHeadPersonalView = null;
    llHeadPersonalView.setOnClickListener(null);
    llHeadPersonalView = null;
    lrPhonePersonalView.setOnClickListener(null);
    lrPhonePersonalView = null;
    rlSmrzPersonalView.setOnClickListener(null);
    rlSmrzPersonalView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
  }
}
