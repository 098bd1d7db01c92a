/*
 * Connects HouseholdFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.cydanix.pust.activity2.HouseManagementModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseholdFragment_ViewBinding implements Unbinder {
  private HouseholdFragment target;

  @UiThread
  public HouseholdFragment_ViewBinding(HouseholdFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.tvFcCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_fc_companyname, "field 'tvFcCompanyname'", TextView.class);
    target.recyclerFc = Utils.findRequiredViewAsType(source, R.id.recycler_fc, "field 'recyclerFc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseholdFragment target = this.target;
    // A second unbind throws, since target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
    target.tvFcCompanyname = null;
    target.recyclerFc = null;
  }
}
