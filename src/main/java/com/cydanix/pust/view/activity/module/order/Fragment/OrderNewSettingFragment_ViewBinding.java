/*
 * Connects OrderNewSettingFragment to its inflated layout. The constructor looks up four views by
 * id, stores them in the fragment's fields and routes taps on the department row to onViewClicked;
 * unbind reverses all of this.
 */
package com.cydanix.pust.view.activity.module.order.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class OrderNewSettingFragment_ViewBinding implements Unbinder {
    private OrderNewSettingFragment target;

    /**
     * Kept in its own field so that unbind can still remove the click listener after the
     * fragment's llDepOrder field has been cleared.
     */
    private View llDepOrderView;

    public OrderNewSettingFragment_ViewBinding(final OrderNewSettingFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is absent from the layout, rather than
        // leaving the fragment field null.
        target.tvCompabyOrderShezhi = Utils.findRequiredViewAsType(source, R.id.tv_compaby_order_shezhi, "field 'tvCompabyOrderShezhi'", TextView.class);
        target.tvDepAddorder = Utils.findRequiredViewAsType(source, R.id.tv_dep_addorder, "field 'tvDepAddorder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dep_order, "field 'llDepOrder' and method 'onViewClicked'");
        target.llDepOrder = Utils.castView(view, R.id.ll_dep_order, "field 'llDepOrder'", LinearLayout.class);
        llDepOrderView = view;
        // Taps go through a debouncing listener before calling onViewClicked, which opens the
        // department picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderNewSettingFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompabyOrderShezhi = null;
        target.tvDepAddorder = null;
        target.llDepOrder = null;
        target.recyclerview = null;

        llDepOrderView.setOnClickListener(null);
        llDepOrderView = null;
    }
}
