/*
 * Connects the statistics activity's tab layout and pager fields to views in a root view. unbind
 * releases them once and throws if it is called again.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseNeWTongji3PageActivity_ViewBinding implements Unbinder {
    private HouseNeWTongji3PageActivity target;

    public HouseNeWTongji3PageActivity_ViewBinding(HouseNeWTongji3PageActivity target) {
        // Binds against the decor view, so activity_house_new_tongji_page must be set first. Both
        // views are required, and a missing one throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root, such as an inflated view, instead of the window. The lookups expect
     * tablayout_tongji as a TabLayout and vp_fragment_tongji as a ViewPager, and they fail
     * otherwise.
     */
    public HouseNeWTongji3PageActivity_ViewBinding(HouseNeWTongji3PageActivity target, View source) {
        this.target = target;

        target.tablayoutTongji = Utils.findRequiredViewAsType(source, R.id.tablayout_tongji, "field 'tablayoutTongji'", TabLayout.class);
        target.vpFragmentTongji = Utils.findRequiredViewAsType(source, R.id.vp_fragment_tongji, "field 'vpFragmentTongji'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HouseNeWTongji3PageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above instead of nulling the
        // fields twice.
        this.target = null;

        target.tablayoutTongji = null;
        target.vpFragmentTongji = null;
    }
}
