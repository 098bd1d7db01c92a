/*
 * Finds the header text view and the list view in a root view and assigns them to the property
 * list activity, which uses both in its setup. unbind nulls them and throws if it is called twice.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseListActivity_ViewBinding implements Unbinder {
    private HouseListActivity target;

    public HouseListActivity_ViewBinding(HouseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseListActivity_ViewBinding(HouseListActivity target, View source) {
        this.target = target;

        // Both lookups are required, so a layout lacking either id throws here instead of leaving
        // a null field.
        target.tvrecyclerHouseHeng = Utils.findRequiredViewAsType(source, R.id.tvrecyclerHouse_heng, "field 'tvrecyclerHouseHeng'", TextView.class);
        target.recyclerHouselist = Utils.findRequiredViewAsType(source, R.id.recycler_houselist, "field 'recyclerHouselist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HouseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvrecyclerHouseHeng = null;
        target.recyclerHouselist = null;
    }
}
