/*
 * Wires the room type statistics activity's six annotated fields to the views with matching ids,
 * and sets them back to null on unbind so the activity stops holding them. The one-argument
 * constructor searches the whole window; the two-argument one searches only the given view.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.DiscView;

public class HouseHoldStatisticsTypeDeatailActivity_ViewBinding  implements Unbinder {
    private HouseHoldStatisticsTypeDeatailActivity target;

    @UiThread
    public HouseHoldStatisticsTypeDeatailActivity_ViewBinding(HouseHoldStatisticsTypeDeatailActivity target) {
        // Delegates with the decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseHoldStatisticsTypeDeatailActivity_ViewBinding(HouseHoldStatisticsTypeDeatailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class; the quoted field name goes into that error message.
        target.tvHouseholdCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_household_companyname, "field 'tvHouseholdCompanyname'", TextView.class);
        target.tvAllhushu = Utils.findRequiredViewAsType(source, R.id.tv_allhushu, "field 'tvAllhushu'", TextView.class);
        target.discview = Utils.findRequiredViewAsType(source, R.id.discview, "field 'discview'", DiscView.class);
        target.flFinanceSupervision = Utils.findRequiredViewAsType(source, R.id.fl_finance_supervision, "field 'flFinanceSupervision'", FrameLayout.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", RelativeLayout.class);
        target.rvListtype = Utils.findRequiredViewAsType(source, R.id.rv_listtype, "field 'rvListtype'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseHoldStatisticsTypeDeatailActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHouseholdCompanyname = null;
        target.tvAllhushu = null;
        target.discview = null;
        target.flFinanceSupervision = null;
        target.llList = null;
        target.rvListtype = null;
    }
}
