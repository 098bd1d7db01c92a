/*
 * Binds ChaobiaoTaskSecondFragment's views for ButterKnife: the constructor finds recycler and
 * refreshLayout in the inflated view and assigns them to the fragment, and unbind sets both to
 * null.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChaobiaoTaskSecondFragment_ViewBinding implements Unbinder {
    private ChaobiaoTaskSecondFragment target;

    public ChaobiaoTaskSecondFragment_ViewBinding(ChaobiaoTaskSecondFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(
            source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChaobiaoTaskSecondFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
    }
}
