/*
 * Binds role items into rows that show only the role name, using BaseQuickAdapter's convert
 * callback with a layout that the caller supplies.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.RoleDepRolesListDataBean;

import java.util.List;

public class SelectRolesAdapter extends BaseQuickAdapter<RoleDepRolesListDataBean.DataBean, BaseViewHolder> {
    private List<RoleDepRolesListDataBean.DataBean> stringList;
    public SelectRolesAdapter(int layoutResId, @Nullable List<RoleDepRolesListDataBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleDepRolesListDataBean.DataBean item) {
        // Only the name is bound, so nothing else from a reused row needs resetting here.
        helper.setText(R.id.tv_jsz_name,item.getName());
    }
}
