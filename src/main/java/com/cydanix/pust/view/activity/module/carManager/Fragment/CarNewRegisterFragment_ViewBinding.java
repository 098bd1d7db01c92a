/*
 * Connects the fragment's view fields to views in its inflated layout by id, and later releases
 * them. The constructor fills nine fields. findRequiredViewAsType fails at bind time if an id is
 * missing from the layout or has a different view type. unbind nulls the same nine fields and the
 * stored target, so calling it a second time throws.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment;

import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarNewRegisterFragment_ViewBinding implements Unbinder {
  private CarNewRegisterFragment target;

  /**
   * Field names in the messages match the fragment's field names, so a failed lookup reports which
   * field it could not fill.
   */
  public CarNewRegisterFragment_ViewBinding(CarNewRegisterFragment target, View source) {
    this.target = target;

    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.llOutInType = Utils.findRequiredViewAsType(source, R.id.ll_out_in_type, "field 'llOutInType'", LinearLayout.class);
    target.recyclerCar = Utils.findRequiredViewAsType(source, R.id.recycler_car, "field 'recyclerCar'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btCarnumSmbit = Utils.findRequiredViewAsType(source, R.id.bt_carnum_smbit, "field 'btCarnumSmbit'", Button.class);
    target.btCarnumQuxiao = Utils.findRequiredViewAsType(source, R.id.bt_carnum_quxiao, "field 'btCarnumQuxiao'", Button.class);
    target.llCarnum = Utils.findRequiredViewAsType(source, R.id.ll_carnum, "field 'llCarnum'", LinearLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboardView, "field 'keyboardView'", KeyboardView.class);
    target.mResidueCarsTv = Utils.findRequiredViewAsType(source, R.id.residueCarsTv, "field 'mResidueCarsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CarNewRegisterFragment target = this.target;
    // A cleared target marks an earlier unbind; the exception stops the fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
    target.llOutInType = null;
    target.recyclerCar = null;
    target.refreshLayout = null;
    target.btCarnumSmbit = null;
    target.btCarnumQuxiao = null;
    target.llCarnum = null;
    target.keyboardView = null;
    // Once these fields are null, any later callback in the fragment that touches them must check
    // for null first, as its refreshLayout checks do.
    target.mResidueCarsTv = null;
  }
}
