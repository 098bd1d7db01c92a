/*
 * Binds the publish page's views to AddFaBuPageActivity's fields and routes clicks on the five
 * picker rows and the submit button to its onViewClicked. The constructor looks each view up by id
 * under a root view, casts it, stores it on the activity and attaches a debouncing click listener;
 * the text views get no listener. unbind undoes this once, nulling the activity's fields and
 * detaching every listener, and a second call throws.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddFaBuPageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AddFaBuPageActivity target;

    /**
     * Views that received listeners, kept so unbind can detach them.
     */
    private View viewDepFabu;
    private View viewTaskFabu;
    private View viewStartimeFabu;
    private View viewEndtimeFabu;
    private View viewYuangongFabu;
    private View viewAddFabu;

    public AddFaBuPageActivity_ViewBinding(AddFaBuPageActivity target) {
        // Without an explicit root, lookups run under the window's decor view, so the content view
        // must already be set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AddFaBuPageActivity_ViewBinding(final AddFaBuPageActivity target, View source) {
        this.target = target;


        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view has another type, with the quoted field name in the message, so a layout change
        // fails at bind time rather than at first use.
        target.tvDepFabu = Utils.findRequiredViewAsType(source, R.id.tv_dep_fabu, "field 'tvDepFabu'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_dep_fabu, "field 'llDepFabu' and method 'onViewClicked'");
        target.llDepFabu = Utils.castView(view, R.id.ll_dep_fabu, "field 'llDepFabu'", LinearLayout.class);
        viewDepFabu = view;
        // DebouncingOnClickListener drops a rapid repeat click, which helps keep a double tap from
        // opening two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvTaskFabu = Utils.findRequiredViewAsType(source, R.id.tv_task_fabu, "field 'tvTaskFabu'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_task_fabu, "field 'llTaskFabu' and method 'onViewClicked'");
        target.llTaskFabu = Utils.castView(view2, R.id.ll_task_fabu, "field 'llTaskFabu'", LinearLayout.class);
        viewTaskFabu = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvStartimeFabu = Utils.findRequiredViewAsType(source, R.id.tv_startime_fabu, "field 'tvStartimeFabu'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_startime_fabu, "field 'llStartimeFabu' and method 'onViewClicked'");
        target.llStartimeFabu = Utils.castView(view3, R.id.ll_startime_fabu, "field 'llStartimeFabu'", LinearLayout.class);
        viewStartimeFabu = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvEndtimeFabu = Utils.findRequiredViewAsType(source, R.id.tv_endtime_fabu, "field 'tvEndtimeFabu'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.ll_endtime_fabu, "field 'llEndtimeFabu' and method 'onViewClicked'");
        target.llEndtimeFabu = Utils.castView(view4, R.id.ll_endtime_fabu, "field 'llEndtimeFabu'", LinearLayout.class);
        viewEndtimeFabu = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvYuangongFabu = Utils.findRequiredViewAsType(source, R.id.tv_yuangong_fabu, "field 'tvYuangongFabu'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.ll_yuangong_fabu, "field 'llYuangongFabu' and method 'onViewClicked'");
        target.llYuangongFabu = Utils.castView(view5, R.id.ll_yuangong_fabu, "field 'llYuangongFabu'", LinearLayout.class);
        viewYuangongFabu = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.btn_add_fabu, "field 'btnAddFabu' and method 'onViewClicked'");
        // The submit button is both a field and a click target, so its one lookup serves both, as
        // for the rows.
        target.btnAddFabu = Utils.castView(view6, R.id.btn_add_fabu, "field 'btnAddFabu'", Button.class);
        viewAddFabu = view6;
        // Debouncing here matters most, since each accepted click on the button can send a publish
        // request.
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddFaBuPageActivity target = this.target;
        // Unbinding must happen exactly once; the target reference is the only guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tvDepFabu = null;
        target.llDepFabu = null;
        target.tvTaskFabu = null;
        target.llTaskFabu = null;
        target.tvStartimeFabu = null;
        target.llStartimeFabu = null;
        target.tvEndtimeFabu = null;
        target.llEndtimeFabu = null;
        target.tvYuangongFabu = null;
        target.llYuangongFabu = null;
        target.btnAddFabu = null;

        // Each listener captures target, so detaching them keeps the views from holding the
        // activity.
        viewDepFabu.setOnClickListener(null);
        viewDepFabu = null;
        viewTaskFabu.setOnClickListener(null);
        viewTaskFabu = null;
        viewStartimeFabu.setOnClickListener(null);
        viewStartimeFabu = null;
        viewEndtimeFabu.setOnClickListener(null);
        viewEndtimeFabu = null;
        viewYuangongFabu.setOnClickListener(null);
        viewYuangongFabu = null;
        viewAddFabu.setOnClickListener(null);
        viewAddFabu = null;
    }
}
