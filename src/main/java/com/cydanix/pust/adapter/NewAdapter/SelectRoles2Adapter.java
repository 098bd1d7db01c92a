/*
 * Binds role items into rows that show the role name and one of two marker icons, picked from each
 * item's tag, through BaseQuickAdapter's convert callback.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.RoleDepRolesListDataBean;

import java.util.List;

public class SelectRoles2Adapter extends BaseQuickAdapter<RoleDepRolesListDataBean.DataBean, BaseViewHolder> {
    private List<RoleDepRolesListDataBean.DataBean> stringList;
    /**
     * Starts at -1 and is changed only by setSelectedPosition; convert picks the marker from the
     * item's tag, not from this position.
     */
    private int selectedPosition = -1;

    public SelectRoles2Adapter(int layoutResId, @Nullable List<RoleDepRolesListDataBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleDepRolesListDataBean.DataBean item) {
        helper.setText(R.id.contentText, item.getName());
        // Tag "1" shows iv_yuan_yes and hides iv_yuan_no, and any other value does the reverse.
        // Both views are set each time because a reused row keeps its old visibility. getTag must
        // not return null, since equals is called on it.
        if (item.getTag().equals("1")) {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.GONE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.GONE);

        }

    }
}
