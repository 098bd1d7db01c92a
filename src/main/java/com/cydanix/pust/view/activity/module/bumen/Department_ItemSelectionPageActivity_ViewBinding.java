/*
 * Attaches the two @BindView fields of Department_ItemSelectionPageActivity, the name text and the
 * tree list, to views found in a source view, and clears them in unbind. The one-argument
 * constructor uses the window's decor view as that source.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class Department_ItemSelectionPageActivity_ViewBinding implements Unbinder {
    private Department_ItemSelectionPageActivity target;

    public Department_ItemSelectionPageActivity_ViewBinding(Department_ItemSelectionPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Department_ItemSelectionPageActivity_ViewBinding(Department_ItemSelectionPageActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws, and the error names the field.
        target.tvQynameDel = Utils.findRequiredViewAsType(source, R.id.tv_qyname_del, "field 'tvQynameDel'", TextView.class);
        target.listViewTreeDel = Utils.findRequiredViewAsType(source, R.id.listView_tree_del, "field 'listViewTreeDel'", ListView.class);
    }

    @Override
    public void unbind() {
        Department_ItemSelectionPageActivity target = this.target;
        // Calling unbind twice throws; after the first call both fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQynameDel = null;
        target.listViewTreeDel = null;
    }
}
