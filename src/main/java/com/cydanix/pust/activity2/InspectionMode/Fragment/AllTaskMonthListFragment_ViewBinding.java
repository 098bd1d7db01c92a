/*
 * Binds the fragment's views by id and sends clicks on the three filter rows to onViewClicked.
 * ButterKnife.bind creates this object, and the returned Unbinder is stored in the fragment's
 * unbinder field. The constructor fills the fragment's fields from the inflated layout. unbind
 * reverses that by clearing those fields and the click listeners.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllTaskMonthListFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null target means the bindings have already been released.
     */
    private AllTaskMonthListFragment target;

    /**
     * The clickable rows are kept here so that unbind can remove their listeners after the
     * fragment's fields are nulled.
     */
    private View llDepAlldayView;
    private View llTypeAlldayView;
    private View llDateAlldayView;

    @UiThread
    public AllTaskMonthListFragment_ViewBinding(AllTaskMonthListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception that names the field if the layout lacks the
        // id or the view has another type.
        target.tvDepAllday = Utils.findRequiredViewAsType(source, R.id.tv_dep_allday, "field 'tvDepAllday'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_dep_allday, "field 'llDepAllday' and method 'onViewClicked'");
        target.llDepAllday = Utils.castView(view, R.id.ll_dep_allday, "field 'llDepAllday'", LinearLayout.class);
        llDepAlldayView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap opens
        // only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTypeAllday = Utils.findRequiredViewAsType(source, R.id.tv_type_allday, "field 'tvTypeAllday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_type_allday, "field 'llTypeAllday' and method 'onViewClicked'");
        target.llTypeAllday = Utils.castView(view, R.id.ll_type_allday, "field 'llTypeAllday'", LinearLayout.class);
        llTypeAlldayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvDateAllday = Utils.findRequiredViewAsType(source, R.id.tv_date_allday, "field 'tvDateAllday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_date_allday, "field 'llDateAllday' and method 'onViewClicked'");
        target.llDateAllday = Utils.castView(view, R.id.ll_date_allday, "field 'llDateAllday'", LinearLayout.class);
        llDateAlldayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These last two views get no click handler here; the fragment sets their listeners
        // itself.
        target.recyclerAllDay = Utils.findRequiredViewAsType(source, R.id.recycler_all_day, "field 'recyclerAllDay'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllTaskMonthListFragment target = this.target;
        // A second call to unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDepAllday = null;
        target.llDepAllday = null;
        target.tvTypeAllday = null;
        target.llTypeAllday = null;
        target.tvDateAllday = null;
        target.llDateAllday = null;
        target.recyclerAllDay = null;
        target.refreshLayout = null;

        // Listeners are removed so the views no longer refer to the fragment after unbind.
        llDepAlldayView.setOnClickListener(null);
        llDepAlldayView = null;
        llTypeAlldayView.setOnClickListener(null);
        llTypeAlldayView = null;
        llDateAlldayView.setOnClickListener(null);
        llDateAlldayView = null;

    }
}
