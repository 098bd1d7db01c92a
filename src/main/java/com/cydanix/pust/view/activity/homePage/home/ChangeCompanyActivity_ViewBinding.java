/*
 * Binds ChangeCompanyActivity's search box and list fields to views looked up in a source view,
 * which by default is the decor view of the activity's window, and sets those fields back to null
 * on unbind.
 */
package com.cydanix.pust.view.activity.homePage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChangeCompanyActivity_ViewBinding implements Unbinder {

    private ChangeCompanyActivity target;

    @UiThread
    public ChangeCompanyActivity_ViewBinding(ChangeCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeCompanyActivity_ViewBinding(ChangeCompanyActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or has another type; the message names the field.
        target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeCompanyActivity target = this.target;
        // A second unbind throws, because the first unbind set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewsSearch = null;
        target.listView = null;
    }
}
