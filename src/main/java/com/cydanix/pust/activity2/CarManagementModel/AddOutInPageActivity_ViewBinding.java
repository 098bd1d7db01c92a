/*
 * Connects AddOutInPageActivity's fields to its layout views: the constructor looks up the text
 * field, the layout and the button and assigns them into the activity. The button's click is
 * routed through a DebouncingOnClickListener to onViewClicked. unbind reverses this by nulling the
 * fields and removing the listener, and it may run only once.
 */
package com.cydanix.pust.activity2.CarManagementModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddOutInPageActivity_ViewBinding implements Unbinder {
    private AddOutInPageActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity field has been cleared.
     */
    private View btAddOutInView;

    @UiThread
    public AddOutInPageActivity_ViewBinding(AddOutInPageActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOutInPageActivity_ViewBinding(final AddOutInPageActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type.
        target.etOutInAdd = Utils.findRequiredViewAsType(source, R.id.et_out_in_add, "field 'etOutInAdd'", EditText.class);
        target.rlOutInAdd = Utils.findRequiredViewAsType(source, R.id.rl_out_in_add, "field 'rlOutInAdd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_add_out_in, "field 'btAddOutIn' and method 'onViewClicked'");
        target.btAddOutIn = Utils.castView(view, R.id.bt_add_out_in, "field 'btAddOutIn'", Button.class);
        btAddOutInView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOutInPageActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.etOutInAdd = null;
        target.rlOutInAdd = null;
        target.btAddOutIn = null;

        // Removing the listener drops its reference to the activity.
        btAddOutInView.setOnClickListener(null);
        btAddOutInView = null;

    }
}
