/*
 * Binds the views of AddDeparMentDeatilPageActivity to its fields by resource id and wires three
 * rows (address, delete and the zhuguan row) to the activity's onViewClicked. The constructor must
 * run after the activity's layout is set, because every lookup is required. unbind reverses the
 * work: it nulls the activity's view fields, detaches the three click listeners and allows only
 * one call.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddDeparMentDeatilPageActivity_ViewBinding implements Unbinder {
  private AddDeparMentDeatilPageActivity target;

  /**
   * Each of these view fields keeps a clickable row so unbind can remove that row's listener after
   * the activity's own fields are nulled.
   */
  private View view2131297492;

  private View view2131297508;

  private View view2131297620;

  @UiThread
  public AddDeparMentDeatilPageActivity_ViewBinding(AddDeparMentDeatilPageActivity target) {
    // Uses the window's decor view as the search root, so each id below is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeparMentDeatilPageActivity_ViewBinding(final AddDeparMentDeatilPageActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.etDepnameAdddep = Utils.findRequiredViewAsType(source, R.id.et_depname_adddep, "field 'etDepnameAdddep'", EditText.class);
    target.tvUpdepAdddep1 = Utils.findRequiredViewAsType(source, R.id.tv_updep_adddep1, "field 'tvUpdepAdddep1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_adddep, "field 'rlAddressAdddep' and method 'onViewClicked'");
    target.rlAddressAdddep = Utils.castView(view, R.id.rl_address_adddep, "field 'rlAddressAdddep'", RelativeLayout.class);
    view2131297492 = view;
    // The debouncing listener drops rapid repeat clicks. All three rows call the same
    // onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_del_adddep, "field 'rlDelAdddep' and method 'onViewClicked'");
    target.rlDelAdddep = Utils.castView(view, R.id.rl_del_adddep, "field 'rlDelAdddep'", RelativeLayout.class);
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ZhuguanAdddep1 = Utils.findRequiredViewAsType(source, R.id._zhuguan_adddep1, "field 'ZhuguanAdddep1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhuguan_adddep, "field 'rlZhuguanAdddep' and method 'onViewClicked'");
    target.rlZhuguanAdddep = Utils.castView(view, R.id.rl_zhuguan_adddep, "field 'rlZhuguanAdddep'", RelativeLayout.class);
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewAddressAdddep = Utils.findRequiredView(source, R.id.view_address_adddep, "field 'viewAddressAdddep'");
    target.viewZhuguanAdddep = Utils.findRequiredView(source, R.id.view_zhuguan_adddep, "field 'viewZhuguanAdddep'");
    target.tvXzzgTishi = Utils.findRequiredViewAsType(source, R.id.tv_xzzg_tishi, "field 'tvXzzgTishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeparMentDeatilPageActivity target = this.target;
    // target is nulled below, so a second unbind stops here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDepnameAdddep = null;
    target.tvUpdepAdddep1 = null;
    target.rlAddressAdddep = null;
    target.rlDelAdddep = null;
    target.ZhuguanAdddep1 = null;
    target.rlZhuguanAdddep = null;
    target.viewAddressAdddep = null;
    target.viewZhuguanAdddep = null;
    target.tvXzzgTishi = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
  }
}
