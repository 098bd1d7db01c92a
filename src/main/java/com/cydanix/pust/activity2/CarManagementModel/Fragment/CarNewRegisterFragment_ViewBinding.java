/*
 * Connects the views of CarNewRegisterFragment to its fields by looking each one up by id in the
 * inflated layout and casting it to the field's type. unbind nulls the same fields again and may
 * run only once.
 */
package com.cydanix.pust.activity2.CarManagementModel.Fragment;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarNewRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CarNewRegisterFragment target;

  @UiThread
  public CarNewRegisterFragment_ViewBinding(CarNewRegisterFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The description string names the
    // field in the error raised when it does not.
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.llOutInType = Utils.findRequiredViewAsType(source, R.id.ll_out_in_type, "field 'llOutInType'", LinearLayout.class);
    target.recyclerCar = Utils.findRequiredViewAsType(source, R.id.recycler_car, "field 'recyclerCar'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btCarnumSmbit = Utils.findRequiredViewAsType(source, R.id.bt_carnum_smbit, "field 'btCarnumSmbit'", Button.class);
    target.btCarnumQuxiao = Utils.findRequiredViewAsType(source, R.id.bt_carnum_quxiao, "field 'btCarnumQuxiao'", Button.class);
    target.llCarnum = Utils.findRequiredViewAsType(source, R.id.ll_carnum, "field 'llCarnum'", LinearLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNewRegisterFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the fragment's view fields are null. Its network callback checks refreshLayout
    // for null to detect this.
    this.target = null;

    target.etNewsSearch = null;
    target.llOutInType = null;
    target.recyclerCar = null;
    target.refreshLayout = null;
    target.btCarnumSmbit = null;
    target.btCarnumQuxiao = null;
    target.llCarnum = null;
    target.keyboardView = null;
  }
}
