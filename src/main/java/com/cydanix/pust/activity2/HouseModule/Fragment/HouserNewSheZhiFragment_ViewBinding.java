/*
 * Attaches the fragment's three view fields by looking each one up by id in the given root view,
 * and clears them again in unbind.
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

public class HouserNewSheZhiFragment_ViewBinding implements Unbinder {
  private HouserNewSheZhiFragment target;

  @UiThread
  public HouserNewSheZhiFragment_ViewBinding(HouserNewSheZhiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, naming
    // the field in its message.
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.tvFcCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_fc_companyname, "field 'tvFcCompanyname'", TextView.class);
    target.recyclerFc = Utils.findRequiredViewAsType(source, R.id.recycler_fc, "field 'recyclerFc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouserNewSheZhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind call hits the check above
    // and throws.
    this.target = null;

    target.etNewsSearch = null;
    target.tvFcCompanyname = null;
    target.recyclerFc = null;
  }
}
