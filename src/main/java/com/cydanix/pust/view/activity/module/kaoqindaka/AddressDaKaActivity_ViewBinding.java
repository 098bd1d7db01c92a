/*
 * Attaches the location clock-in screen's switch and recycler view to the activity's fields,
 * looking them up under the decor view or a given root, and clears both fields on unbind.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.SwitchButton;

public class AddressDaKaActivity_ViewBinding implements Unbinder {
  private AddressDaKaActivity target;

  @UiThread
  public AddressDaKaActivity_ViewBinding(AddressDaKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDaKaActivity_ViewBinding(AddressDaKaActivity target, View source) {
    this.target = target;

    target.switchAddress = Utils.findRequiredViewAsType(source, R.id.switch_address, "field 'switchAddress'", SwitchButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDaKaActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchAddress = null;
    target.mRecyclerView = null;
  }
}
