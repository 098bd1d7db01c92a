/*
 * ButterKnife view binding for HousezhuhuTongjiFragment. The constructor finds five views in the
 * inflated layout by id and assigns them to the fragment's fields, failing with the named field if
 * a view is missing or has the wrong type. unbind nulls those fields and drops the target.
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
import com.cydanix.pust.Util.disc.DiscView;

public class HousezhuhuTongjiFragment_ViewBinding implements Unbinder {
  private HousezhuhuTongjiFragment target;

  @UiThread
  public HousezhuhuTongjiFragment_ViewBinding(HousezhuhuTongjiFragment target, View source) {
    this.target = target;

    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.tvZhuhuCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_zhuhu_companyname, "field 'tvZhuhuCompanyname'", TextView.class);
    target.tvAllrenshu = Utils.findRequiredViewAsType(source, R.id.tv_allrenshu, "field 'tvAllrenshu'", TextView.class);
    target.discview = Utils.findRequiredViewAsType(source, R.id.discview, "field 'discview'", DiscView.class);
    target.rvListZhuhutype = Utils.findRequiredViewAsType(source, R.id.rv_list_zhuhutype, "field 'rvListZhuhutype'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousezhuhuTongjiFragment target = this.target;
    // Clearing target right after this check makes a second unbind call throw instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
    target.tvZhuhuCompanyname = null;
    target.tvAllrenshu = null;
    target.discview = null;
    target.rvListZhuhutype = null;
  }
}
