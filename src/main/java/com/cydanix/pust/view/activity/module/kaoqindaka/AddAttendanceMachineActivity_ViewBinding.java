/*
 * Binds the attendance-machine form's views from a layout root into fields of the activity, and
 * routes clicks on three of them to the activity's single onViewClicked method. The one-argument
 * constructor searches the window's decor view. The two-argument constructor resolves each id in
 * turn. Views that carry a listener are also kept in this object's own fields, so unbind can
 * detach their listeners after the activity's fields are cleared. unbind reverses the binding and
 * works only once.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddAttendanceMachineActivity_ViewBinding implements Unbinder {
    private AddAttendanceMachineActivity target;

    private View view2131298519;
    private View view2131298693;
    private View view2131298318;

    /**
     * Searching the decor view only finds the form's views once the activity's content view has
     * been set, so this must run after that.
     */
    public AddAttendanceMachineActivity_ViewBinding(AddAttendanceMachineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAttendanceMachineActivity_ViewBinding(final AddAttendanceMachineActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the source tree or the view is not
        // of the stated class, so a layout mismatch fails here rather than later.
        target.edName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'edName'", EditText.class);
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'edNumber'", EditText.class);
        target.edMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'edMac'", EditText.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_dress, "field 'edAddress'", EditText.class);
        // Fetched as a plain View first so one reference serves the typed field, the listener and
        // the field kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_manufacturer, "field 'edManufacturer' and method 'onViewClicked'");
        target.edManufacturer = Utils.castView(view, R.id.tv_manufacturer, "field 'edManufacturer'", TextView.class);
        // Holding the view here lets unbind remove its listener even though the activity's own
        // field is nulled first.
        view2131298519 = view;
        // The debouncing listener drops clicks that arrive in very quick succession, which helps
        // keep a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views call the same handler, which has to tell them apart by
                // the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131298693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view2131298318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This list and its layout take no listener, so nothing is stored for them here.
        target.rvRode = Utils.findRequiredViewAsType(source, R.id.rv_rode, "field 'rvRode'", RecyclerView.class);
        target.rLRode = Utils.findRequiredViewAsType(source, R.id.rl_roted, "field 'rLRode'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AddAttendanceMachineActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing, because target is nulled on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edName = null;
        target.edNumber = null;
        target.edMac = null;
        target.edAddress = null;
        target.edManufacturer = null;
        target.tvSubmit = null;
        target.tvAdd = null;
        target.rvRode = null;
        target.rLRode = null;

        // Removing the listeners stops these views from keeping the anonymous listeners alive, and
        // those listeners reference the activity.
        view2131298519.setOnClickListener(null);
        view2131298519 = null;
        view2131298693.setOnClickListener(null);
        view2131298693 = null;
        view2131298318.setOnClickListener(null);
        view2131298318 = null;
    }
}
