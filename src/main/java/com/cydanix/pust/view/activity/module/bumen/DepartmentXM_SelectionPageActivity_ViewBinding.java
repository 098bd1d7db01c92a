/*
 * Connects the four @BindView fields of DepartmentXM_SelectionPageActivity to views in its layout,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * the place to search.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DepartmentXM_SelectionPageActivity_ViewBinding implements Unbinder {
    private DepartmentXM_SelectionPageActivity target;

    public DepartmentXM_SelectionPageActivity_ViewBinding(DepartmentXM_SelectionPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DepartmentXM_SelectionPageActivity_ViewBinding(DepartmentXM_SelectionPageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted string
        // names the field in that error.
        target.tvQynameDel = Utils.findRequiredViewAsType(source, R.id.tv_qyname_del, "field 'tvQynameDel'", TextView.class);
        target.listViewTreeDel = Utils.findRequiredViewAsType(source, R.id.listView_tree_del, "field 'listViewTreeDel'", ListView.class);
        target.ivZzjgDel = Utils.findRequiredViewAsType(source, R.id.iv_zzjg_del, "field 'ivZzjgDel'", CircleImageView.class);
        target.rlDeparmentSelPage = Utils.findRequiredViewAsType(source, R.id.rl_deparment_sel_page, "field 'rlDeparmentSelPage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DepartmentXM_SelectionPageActivity target = this.target;
        // A second unbind throws IllegalStateException; after the first call, all four activity
        // fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQynameDel = null;
        target.listViewTreeDel = null;
        target.ivZzjgDel = null;
        target.rlDeparmentSelPage = null;
    }
}
