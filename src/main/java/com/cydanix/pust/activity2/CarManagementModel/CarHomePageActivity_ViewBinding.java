/*
 * Connects CarHomePageActivity's pager and bottom navigation bar to its layout views. The
 * constructor assigns them, and unbind nulls them again and may be called only once.
 */
package com.cydanix.pust.activity2.CarManagementModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.NoScrollViewPager;

public class CarHomePageActivity_ViewBinding implements Unbinder {
    private CarHomePageActivity target;


    @UiThread
    public CarHomePageActivity_ViewBinding(CarHomePageActivity target) {
        // The decor view is the search root, so views anywhere in the activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarHomePageActivity_ViewBinding(CarHomePageActivity target, View source) {
        this.target = target;


        // A required lookup throws if the id is missing or the view is not the expected type.
        target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
        target.bottomNavigationBarOrder = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_order, "field 'bottomNavigationBarOrder'", BottomNavigationBar.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CarHomePageActivity target = this.target;
        // A repeat unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpagerOrder = null;
        target.bottomNavigationBarOrder = null;

    }
}
