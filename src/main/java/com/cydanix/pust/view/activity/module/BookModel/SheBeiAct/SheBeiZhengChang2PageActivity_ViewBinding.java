/*
 * Wires the two RecyclerView fields of SheBeiZhengChang2PageActivity to views looked up by id, and
 * nulls them again on unbind.
 */
package com.cydanix.pust.view.activity.module.BookModel.SheBeiAct;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SheBeiZhengChang2PageActivity_ViewBinding implements Unbinder {
    private SheBeiZhengChang2PageActivity target;

    @UiThread
    public SheBeiZhengChang2PageActivity_ViewBinding(SheBeiZhengChang2PageActivity target) {
        // With no root given, the search covers the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SheBeiZhengChang2PageActivity_ViewBinding(SheBeiZhengChang2PageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view is
        // not a RecyclerView.
        target.recyclerLookDep = Utils.findRequiredViewAsType(source, R.id.recycler_look_dep, "field 'recyclerLookDep'", RecyclerView.class);
        target.recyclerPeoploList = Utils.findRequiredViewAsType(source, R.id.recycler_peoplo_list, "field 'recyclerPeoploList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SheBeiZhengChang2PageActivity target = this.target;
        // The target is nulled by the first unbind, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerLookDep = null;
        target.recyclerPeoploList = null;
    }
}
