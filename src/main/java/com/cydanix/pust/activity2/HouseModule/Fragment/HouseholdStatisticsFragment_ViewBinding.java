/*
 * Binds the statistics fragment's four view fields to views in its inflated layout, and clears
 * them again on unbind. ButterKnife.bind creates this object and returns it as the Unbinder the
 * fragment keeps.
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

public class HouseholdStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, so a second unbind can be detected.
     */
    private HouseholdStatisticsFragment target;

    @UiThread
    public HouseholdStatisticsFragment_ViewBinding(HouseholdStatisticsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
        target.tvHouseholdCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_household_companyname, "field 'tvHouseholdCompanyname'", TextView.class);
        target.tvHouseholdAllhushu = Utils.findRequiredViewAsType(source, R.id.tv_household_allhushu, "field 'tvHouseholdAllhushu'", TextView.class);
        target.recyclerHushutongji = Utils.findRequiredViewAsType(source, R.id.recycler_hushutongji, "field 'recyclerHushutongji'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseholdStatisticsFragment target = this.target;
        // A second unbind throws, so the fragment must unbind once per bind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on the fragment's callbacks see null views, which they check before use.
        target.etNewsSearch = null;
        target.tvHouseholdCompanyname = null;
        target.tvHouseholdAllhushu = null;
        target.recyclerHushutongji = null;
    }
}
