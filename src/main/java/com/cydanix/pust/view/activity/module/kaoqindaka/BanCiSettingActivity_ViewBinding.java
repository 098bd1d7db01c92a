/*
 * Binds the recycler, btnBanci and refreshLayout fields of BanCiSettingActivity to views found by
 * id, and unbind clears them. The views are looked up under the window's decor view or a given
 * source view. Each lookup is required, so a missing or wrongly typed view fails during binding.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BanCiSettingActivity_ViewBinding implements Unbinder {
    private BanCiSettingActivity target;

    public BanCiSettingActivity_ViewBinding(BanCiSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BanCiSettingActivity_ViewBinding(BanCiSettingActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.btnBanci = Utils.findRequiredViewAsType(source, R.id.btn_banci, "field 'btnBanci'", Button.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BanCiSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any repeat call fails the null check above.
        this.target = null;

        target.recycler = null;
        target.btnBanci = null;
        target.refreshLayout = null;
    }
}
