/*
 * Provides the view binding for HousezhuhuTongjiFragment: it assigns the fragment's view fields
 * from the inflated layout by id, and clears them again when unbind is called.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.DiscView;

public class HousezhuhuTongjiFragment_ViewBinding implements Unbinder {
  private HousezhuhuTongjiFragment target;

  /**
   * findRequiredViewAsType fails, naming the given field, if an id is missing from source or the
   * view found has a different type.
   */
  public HousezhuhuTongjiFragment_ViewBinding(HousezhuhuTongjiFragment target, View source) {
    this.target = target;

    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.tvZhuhuCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_zhuhu_companyname, "field 'tvZhuhuCompanyname'", TextView.class);
    target.tvAllrenshu = Utils.findRequiredViewAsType(source, R.id.tv_allrenshu, "field 'tvAllrenshu'", TextView.class);
    target.discview = Utils.findRequiredViewAsType(source, R.id.discview, "field 'discview'", DiscView.class);
    target.rvListZhuhutype = Utils.findRequiredViewAsType(source, R.id.rv_list_zhuhutype, "field 'rvListZhuhutype'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HousezhuhuTongjiFragment target = this.target;
    // target is nulled before the fields are cleared, so any later call to unbind throws instead
    // of working on a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
    target.tvZhuhuCompanyname = null;
    target.tvAllrenshu = null;
    target.discview = null;
    target.rvListZhuhutype = null;
  }
}
