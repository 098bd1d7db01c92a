/*
 * Binds the tab layout and view pager fields of FaBuJiLvPageSecondActivity to the views with ids
 * tab_layout and view_pager. It searches the window decor view by default or a root that is passed
 * in. A missing or mistyped view makes the lookup throw with the field named. unbind clears both
 * fields and the target, and throws IllegalStateException if called twice.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class FaBuJiLvPageSecondActivity_ViewBinding implements Unbinder {
    private FaBuJiLvPageSecondActivity target;

    @UiThread
    public FaBuJiLvPageSecondActivity_ViewBinding(FaBuJiLvPageSecondActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaBuJiLvPageSecondActivity_ViewBinding(FaBuJiLvPageSecondActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaBuJiLvPageSecondActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
