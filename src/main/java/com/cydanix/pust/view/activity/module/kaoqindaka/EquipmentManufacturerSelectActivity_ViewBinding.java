/*
 * Connects EquipmentManufacturerSelectActivity's recycler field to the R.id.recycler view in the
 * given root, or in the window's decor view by default. unbind clears the field again.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class EquipmentManufacturerSelectActivity_ViewBinding implements Unbinder {
  private EquipmentManufacturerSelectActivity target;

  public EquipmentManufacturerSelectActivity_ViewBinding(EquipmentManufacturerSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentManufacturerSelectActivity_ViewBinding(EquipmentManufacturerSelectActivity target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentManufacturerSelectActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
