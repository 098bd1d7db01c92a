/*
 * Connects HouseNewFragment to its layout. The constructor looks up the search box, the company
 * name label and the list by id in the inflated view and stores them in the fragment's fields, and
 * unbind sets them back to null. ButterKnife.bind returns an instance of this class in
 * onCreateView, and onDestroyView calls its unbind.
 */
package com.cydanix.pust.activity2.HouseModule.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseNewFragment_ViewBinding implements Unbinder {
  private HouseNewFragment target;

  @UiThread
  public HouseNewFragment_ViewBinding(HouseNewFragment target, View source) {
    this.target = target;

    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.tvFcCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_fc_companyname, "field 'tvFcCompanyname'", TextView.class);
    target.recyclerFc = Utils.findRequiredViewAsType(source, R.id.recycler_fc, "field 'recyclerFc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNewFragment target = this.target;
    // target doubles as a flag: nulling it makes a second unbind fail with IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
    target.tvFcCompanyname = null;
    target.recyclerFc = null;
  }
}
