/*
 * Binds the search field, header text, recycler and search bar from HouseholdFragment's inflated
 * layout into its fields, and sets them back to null on unbind.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseholdFragment_ViewBinding implements Unbinder {
  private HouseholdFragment target;

  public HouseholdFragment_ViewBinding(HouseholdFragment target, View source) {
    this.target = target;

    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.tvFcCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_fc_companyname, "field 'tvFcCompanyname'", TextView.class);
    target.recyclerFc = Utils.findRequiredViewAsType(source, R.id.recycler_fc, "field 'recyclerFc'", RecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HouseholdFragment target = this.target;
    // Calling unbind twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
    target.tvFcCompanyname = null;
    target.recyclerFc = null;
    target.rl_search = null;
  }
}
