/*
 * Binds one department member per row: the name, the group name, and, when the member has
 * leave-time entries, a single line joining them, which is hidden otherwise.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.UsersClockDetailByDepDataBean;

import java.util.List;

public class DepUserListListAdapter extends BaseQuickAdapter<UsersClockDetailByDepDataBean.DataBean, BaseViewHolder> {
    public DepUserListListAdapter(int layoutResId, List<UsersClockDetailByDepDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsersClockDetailByDepDataBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_dep, item.getGroupName());
        if (item.getAskForLeaveTimeList() != null && item.getAskForLeaveTimeList().size() > 0) {
            List<String> list = item.getAskForLeaveTimeList();
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : list) {
                // Each entry is followed by two spaces, so ["a", "b"] gives "a  b  " with trailing
                // spaces.
                stringBuilder.append(s).append("  ");
            }
            helper.setGone(R.id.tv_num, true);
            String str = stringBuilder.toString();
            helper.setText(R.id.tv_num, str);
        } else {
            helper.setGone(R.id.tv_num, false);
        }
    }
}
