/*
 * Links four view fields of HouseNewFragment to views found by id under the inflated root, cast to
 * their declared types. unbind resets those fields to null and forgets the fragment.
 * HouseNewFragment stores this object as its Unbinder and calls it from onDestroyView.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseNewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. Null here means the bindings were already released.
     */
    private HouseNewFragment target;

    public HouseNewFragment_ViewBinding(HouseNewFragment target, View source) {
        this.target = target;

        // The quoted field name is descriptive text for the lookup, used if the id is missing or
        // the view has another type.
        target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
        target.tvFcCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_fc_companyname, "field 'tvFcCompanyname'", TextView.class);
        target.recyclerFc = Utils.findRequiredViewAsType(source, R.id.recycler_fc, "field 'recyclerFc'", RecyclerView.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HouseNewFragment target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewsSearch = null;
        target.tvFcCompanyname = null;
        target.recyclerFc = null;
        target.rl_search = null;
    }
}
