/*
 * Connects the statistics detail activity's two text views and two lists to the views in its
 * layout, and clears those fields again on unbind. Binding must happen after the layout is set,
 * since each lookup searches the given view tree.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseHoldStatisticsDeatailActivity_ViewBinding  implements Unbinder {
    private HouseHoldStatisticsDeatailActivity target;

    @UiThread
    public HouseHoldStatisticsDeatailActivity_ViewBinding(HouseHoldStatisticsDeatailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseHoldStatisticsDeatailActivity_ViewBinding(HouseHoldStatisticsDeatailActivity target, View source) {
        this.target = target;

        target.tvHouseholdCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_household_companyname, "field 'tvHouseholdCompanyname'", TextView.class);
        target.tvHouseholdAllhushu = Utils.findRequiredViewAsType(source, R.id.tv_household_allhushu, "field 'tvHouseholdAllhushu'", TextView.class);
        target.recyclerTongji1 = Utils.findRequiredViewAsType(source, R.id.recycler_tongji1, "field 'recyclerTongji1'", RecyclerView.class);
        target.recyclerTongji2 = Utils.findRequiredViewAsType(source, R.id.recycler_tongji2, "field 'recyclerTongji2'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseHoldStatisticsDeatailActivity target = this.target;
        // A second unbind fails here instead of silently clearing nothing, and target is nulled
        // before the fields so later calls see the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHouseholdCompanyname = null;
        target.tvHouseholdAllhushu = null;
        target.recyclerTongji1 = null;
        target.recyclerTongji2 = null;
    }
}
