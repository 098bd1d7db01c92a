/*
 * Binds HouseItemTongJiActivity's four view fields (company header, total count, disc chart and
 * building list) to their views by id, and releases them on unbind. The one-argument constructor
 * searches the activity window's decor view. findRequiredViewAsType fails at once when a view is
 * missing or has another type, so the layout and these ids must stay in step.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.DiscView;

public class HouseItemTongJiActivity_ViewBinding implements Unbinder {
    private HouseItemTongJiActivity target;

    public HouseItemTongJiActivity_ViewBinding(HouseItemTongJiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseItemTongJiActivity_ViewBinding(HouseItemTongJiActivity target, View source) {
        this.target = target;

        target.tvZhuhuCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_zhuhu_companyname, "field 'tvZhuhuCompanyname'", TextView.class);
        target.tvAllrenshu = Utils.findRequiredViewAsType(source, R.id.tv_allrenshu, "field 'tvAllrenshu'", TextView.class);
        target.discview = Utils.findRequiredViewAsType(source, R.id.discview, "field 'discview'", DiscView.class);
        target.rvListZhuhutype = Utils.findRequiredViewAsType(source, R.id.rv_list_zhuhutype, "field 'rvListZhuhutype'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HouseItemTongJiActivity target = this.target;
        // A second unbind throws because the first one cleared target; after unbinding, the
        // activity's view fields are null and must not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZhuhuCompanyname = null;
        target.tvAllrenshu = null;
        target.discview = null;
        target.rvListZhuhutype = null;
    }
}
