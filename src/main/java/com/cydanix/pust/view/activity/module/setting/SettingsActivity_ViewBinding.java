/*
 * Binds eight views of a SettingsActivity. For each one, the constructor finds the view by
 * resource id, casts it to LinearLayout or TextView, and stores it in the activity's field. It
 * also keeps its own reference and attaches a debouncing click listener that passes the clicked
 * view to the activity's onViewClicked. unbind reverses all of this: it clears the activity
 * fields, each listener and each reference, and it can succeed only once per binding.
 */
package com.cydanix.pust.view.activity.module.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; a null value marks this binding as
     * already cleared.
     */
    private SettingsActivity target;

    /**
     * One reference per clicked view, in constructor order. They are kept here so that unbind can
     * still remove the listeners after it has nulled the activity's own fields.
     */
    private View viewSzUppassword, viewSzClear, viewSzBanben, viewSzYhxy, viewSzYyxy, viewSzExit, viewXx,
            viewGuanyu;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist in the
        // activity's current content, or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the id is missing, naming
        // both the field and the click method that needed the view.
        view = Utils.findRequiredView(source, R.id.ll_sz_uppassword, "field 'llSzUppassword' and method 'onViewClicked'");
        target.llSzUppassword = Utils.castView(view, R.id.ll_sz_uppassword, "field 'llSzUppassword'", LinearLayout.class);
        viewSzUppassword = view;
        // The debouncing listener keeps a rapid double tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same method, so the activity has to tell the clicks
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sz_clear, "field 'llSzClear' and method 'onViewClicked'");
        target.llSzClear = Utils.castView(view, R.id.ll_sz_clear, "field 'llSzClear'", LinearLayout.class);
        viewSzClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sz_banben, "field 'llSzBanben' and method 'onViewClicked'");
        target.llSzBanben = Utils.castView(view, R.id.ll_sz_banben, "field 'llSzBanben'", LinearLayout.class);
        viewSzBanben = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sz_yhxy, "field 'llSzYhxy' and method 'onViewClicked'");
        target.llSzYhxy = Utils.castView(view, R.id.ll_sz_yhxy, "field 'llSzYhxy'", LinearLayout.class);
        viewSzYhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sz_yyxy, "field 'llSzYyxy' and method 'onViewClicked'");
        target.llSzYyxy = Utils.castView(view, R.id.ll_sz_yyxy, "field 'llSzYyxy'", LinearLayout.class);
        viewSzYyxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the only view cast to TextView; the rest are LinearLayouts. castView throws if
        // the layout's actual view type does not match the class given here.
        view = Utils.findRequiredView(source, R.id.tv_sz_exit, "field 'tvSzExit' and method 'onViewClicked'");
        target.tvSzExit = Utils.castView(view, R.id.tv_sz_exit, "field 'tvSzExit'", TextView.class);
        viewSzExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xx, "field 'llXx' and method 'onViewClicked'");
        target.llXx = Utils.castView(view, R.id.ll_xx, "field 'llXx'", LinearLayout.class);
        viewXx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guanyu_lanzongyun, "field 'llGuanyuLanzongyun' and method 'onViewClicked'");
        target.llGuanyuLanzongyun = Utils.castView(view, R.id.ll_guanyu_lanzongyun, "field 'llGuanyuLanzongyun'", LinearLayout.class);
        viewGuanyu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call throws instead of silently repeating, because the first call left target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so a repeated call is caught by the check above.
        this.target = null;

        target.llSzUppassword = null;
        target.llSzClear = null;
        target.llSzBanben = null;
        target.llSzYhxy = null;
        target.llSzYyxy = null;
        target.tvSzExit = null;
        target.llXx = null;
        target.llGuanyuLanzongyun = null;

        // Listeners are removed through the stored references because the activity fields were
        // just nulled. Removing them also lets go of the anonymous listeners, each of which holds
        // the activity.
        viewSzUppassword.setOnClickListener(null);
        viewSzUppassword = null;
        viewSzClear.setOnClickListener(null);
        viewSzClear = null;
        viewSzBanben.setOnClickListener(null);
        viewSzBanben = null;
        viewSzYhxy.setOnClickListener(null);
        viewSzYhxy = null;
        viewSzYyxy.setOnClickListener(null);
        viewSzYyxy = null;
        viewSzExit.setOnClickListener(null);
        viewSzExit = null;
        viewXx.setOnClickListener(null);
        viewXx = null;
        viewGuanyu.setOnClickListener(null);
        viewGuanyu = null;
    }
}
