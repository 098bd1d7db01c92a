/*
 * Shows selectable roles, each with its name and an icon that follows the item's select flag. The
 * adapter only reads that flag, so changing it and refreshing the row happen outside this code.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.RoleDepRolesListDataBean;

import java.util.List;

public class SelectRolesAdapter extends BaseQuickAdapter<RoleDepRolesListDataBean.DataBean, BaseViewHolder> {

    public SelectRolesAdapter(List<RoleDepRolesListDataBean.DataBean> datas) {
        super(R.layout.item_select_roles_page, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleDepRolesListDataBean.DataBean item) {

            helper.setText(R.id.nameTv, item.getName());

        // Both branches set the icon so a recycled row never shows the previous item's selection
        // state.
        if(item.isSelect()){
            helper.setImageResource(R.id.iconIv,R.drawable.icon_del_yes);
        }else{
            helper.setImageResource(R.id.iconIv,R.drawable.icon_del_no);
        }
    }
}
