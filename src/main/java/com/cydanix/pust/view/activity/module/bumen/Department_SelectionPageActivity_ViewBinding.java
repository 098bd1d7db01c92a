/*
 * Binds the activity's company-name TextView and department ListView to their layout ids;
 * Utils.findRequiredViewAsType fails when a view is missing or of another type. The one-argument
 * constructor searches the window's decor view. unbind clears both fields and may run only once,
 * since a second call throws IllegalStateException.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class Department_SelectionPageActivity_ViewBinding implements Unbinder {
    private Department_SelectionPageActivity target;

    public Department_SelectionPageActivity_ViewBinding(Department_SelectionPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Department_SelectionPageActivity_ViewBinding(Department_SelectionPageActivity target, View source) {
        this.target = target;

        target.tvQynameDel = Utils.findRequiredViewAsType(source, R.id.tv_qyname_del, "field 'tvQynameDel'", TextView.class);
        target.listViewTreeDel = Utils.findRequiredViewAsType(source, R.id.listView_tree_del, "field 'listViewTreeDel'", ListView.class);
    }

    @Override
    public void unbind() {
        Department_SelectionPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQynameDel = null;
        target.listViewTreeDel = null;
    }
}
