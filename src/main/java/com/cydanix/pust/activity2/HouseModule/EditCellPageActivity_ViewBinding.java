/*
 * Butter Knife binding for EditCellPageActivity. The constructor looks up each view under the
 * given root, assigns it to the activity's fields and wires the delete button's clicks to
 * onViewClicked. unbind reverses all of that exactly once.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class EditCellPageActivity_ViewBinding implements Unbinder {
    private EditCellPageActivity target;

    private View btDelBuildView;

    @UiThread
    public EditCellPageActivity_ViewBinding(EditCellPageActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCellPageActivity_ViewBinding(final EditCellPageActivity target, View source) {
        this.target = target;

        target.tvXztypeUnits = Utils.findRequiredViewAsType(source, R.id.tv_xztype_units, "field 'tvXztypeUnits'", TextView.class);
        target.tvLdnameUnits = Utils.findRequiredViewAsType(source, R.id.tv_ldname_units, "field 'tvLdnameUnits'", TextView.class);
        target.etCellnameUnits = Utils.findRequiredViewAsType(source, R.id.et_cellname_units, "field 'etCellnameUnits'", EditText.class);
        target.etDycengshuUnits = Utils.findRequiredViewAsType(source, R.id.et_dycengshu_units, "field 'etDycengshuUnits'", EditText.class);
        // findRequiredView throws if the id is absent from the layout, naming both the field and
        // the method in its message.
        View view = Utils.findRequiredView(source, R.id.bt_del_build, "field 'btDelBuild' and method 'onViewClicked'");
        target.btDelBuild = Utils.castView(view, R.id.bt_del_build, "field 'btDelBuild'", Button.class);
        btDelBuildView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // processed, so a double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCellPageActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvXztypeUnits = null;
        target.tvLdnameUnits = null;
        target.etCellnameUnits = null;
        target.etDycengshuUnits = null;
        target.btDelBuild = null;
        target.tvError = null;

        // Removing the listener drops the inner class's reference to the old target.
        btDelBuildView.setOnClickListener(null);
        btDelBuildView = null;
    }
}
