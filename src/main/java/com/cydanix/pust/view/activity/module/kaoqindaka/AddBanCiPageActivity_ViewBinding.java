/*
 * Binds the shift-page views into fields of its activity. Clicks on two row layouts are sent to
 * the activity's onViewClicked method, and unbind clears the same fields and listeners. Binding
 * follows the same order of calls as for the attendance-machine form: a root view is chosen, each
 * id is looked up, and clickable views are kept in this object for unbind.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddBanCiPageActivity_ViewBinding implements Unbinder {
    private AddBanCiPageActivity target;

    private View view2131297376;
    private View view2131297315;

    public AddBanCiPageActivity_ViewBinding(AddBanCiPageActivity target) {
        // The decor view is used as the root, so the content view has to be in place before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddBanCiPageActivity_ViewBinding(final AddBanCiPageActivity target, View source) {
        this.target = target;

        View view;
        // The tv-named field is bound as an EditText, and the cast checks the layout view against
        // EditText, not TextView.
        target.tvNameBc = Utils.findRequiredViewAsType(source, R.id.tv_name_bc, "field 'tvNameBc'", EditText.class);
        target.tvRiqiBc = Utils.findRequiredViewAsType(source, R.id.tv_riqi_bc, "field 'tvRiqiBc'", TextView.class);
        // The row layout, rather than its inner text view, receives the click, so the whole row is
        // the tap target.
        view = Utils.findRequiredView(source, R.id.ll_riqi_bc, "field 'llRiqiBc' and method 'onViewClicked'");
        target.llRiqiBc = Utils.castView(view, R.id.ll_riqi_bc, "field 'llRiqiBc'", LinearLayout.class);
        view2131297376 = view;
        // Both rows reach the same handler, which must branch on the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDkcsBc = Utils.findRequiredViewAsType(source, R.id.tv_dkcs_bc, "field 'tvDkcsBc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dkcs_bc, "field 'llDkcsBc' and method 'onViewClicked'");
        target.llDkcsBc = Utils.castView(view, R.id.ll_dkcs_bc, "field 'llDkcsBc'", LinearLayout.class);
        view2131297315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These images are bound without listeners and need no entry in this object.
        target.ivYou2 = Utils.findRequiredViewAsType(source, R.id.iv_you2, "field 'ivYou2'", ImageView.class);
        target.ivYou3 = Utils.findRequiredViewAsType(source, R.id.iv_you3, "field 'ivYou3'", ImageView.class);
        target.ivYou4 = Utils.findRequiredViewAsType(source, R.id.iv_you4, "field 'ivYou4'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddBanCiPageActivity target = this.target;
        // Calling unbind a second time throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNameBc = null;
        target.tvRiqiBc = null;
        target.llRiqiBc = null;
        target.tvDkcsBc = null;
        target.llDkcsBc = null;
        target.ivYou2 = null;
        target.ivYou3 = null;
        target.ivYou4 = null;

        // Each listener is detached before its reference is dropped, so the views no longer point
        // back to the activity.
        view2131297376.setOnClickListener(null);
        view2131297376 = null;
        view2131297315.setOnClickListener(null);
        view2131297315 = null;
    }
}
