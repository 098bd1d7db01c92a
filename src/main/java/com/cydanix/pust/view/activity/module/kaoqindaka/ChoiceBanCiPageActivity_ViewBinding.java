/*
 * ButterKnife binding for ChoiceBanCiPageActivity. The constructor finds recycler and
 * refreshLayout by id inside the source view, which by default is the window's decor view, and
 * stores them in the activity's fields. unbind() sets those fields back to null.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoiceBanCiPageActivity_ViewBinding implements Unbinder {
    private ChoiceBanCiPageActivity target;

    @UiThread
    public ChoiceBanCiPageActivity_ViewBinding(ChoiceBanCiPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceBanCiPageActivity_ViewBinding(ChoiceBanCiPageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceBanCiPageActivity target = this.target;
        // A second unbind() fails here, because target was cleared to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
    }
}
