/*
 * Fills the two view fields of the device-selection activity by looking up their ids in a root
 * view, and sets them back to null on unbind.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddTaskChoiceSheBeiPage2Activity_ViewBinding implements Unbinder {
    private AddTaskChoiceSheBeiPage2Activity target;

    @UiThread
    public AddTaskChoiceSheBeiPage2Activity_ViewBinding(AddTaskChoiceSheBeiPage2Activity target) {
        // Without an explicit root view, the views are looked up in the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTaskChoiceSheBeiPage2Activity_ViewBinding(AddTaskChoiceSheBeiPage2Activity target, View source) {
        this.target = target;

        target.listViewGl = Utils.findRequiredViewAsType(source, R.id.listView_gl, "field 'listViewGl'", ListView.class);
        target.btnTijiao = Utils.findRequiredViewAsType(source, R.id.btn_tijiao_guanli, "field 'btnTijiao'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTaskChoiceSheBeiPage2Activity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listViewGl = null;
        target.btnTijiao = null;
    }
}
