/*
 * Binds one row of work-plan statistics. The name is coloured by row type, a divider is shown
 * where a "dep" or "item" row follows a "user" row, and six count columns are filled, with user
 * rows showing "-" for not started and unassigned.
 */
package com.cydanix.pust.view.activity.module.workplan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.PlanStatisticsBean;

import java.util.List;

class WorkPlanStatisticsAdapter extends BaseQuickAdapter<PlanStatisticsBean.DataBean.SubListBean, BaseViewHolder> {
    public WorkPlanStatisticsAdapter(List<PlanStatisticsBean.DataBean.SubListBean> data) {
        super(R.layout.item_work_plan_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanStatisticsBean.DataBean.SubListBean item) {
        helper.setText(R.id.tv, item.getName());
        // Any type other than "item" or "dep", including "user", gets the darker text colour.
        if (item.getType().equals("item") || item.getType().equals("dep")) {
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.base_color));
        } else {
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.color_333));
        }
        // Subtracting one treats adapter row 0 as a non-data row, so position is the item's index
        // in getData().
        int position = helper.getAdapterPosition() - 1;
        // Data row 0 has no row above it, so its divider is hidden.
        if (position > 0) {
            PlanStatisticsBean.DataBean.SubListBean subListBean = this.getData().get(position - 1);
            String type = subListBean.getType();
            // For example, a "dep" row under a "user" row shows the divider. A "user" under a
            // "user", or any row under a "dep" or "item", hides it.
            if (type.equals("user")) {
                if (item.getType().equals("dep") || item.getType().equals("item")) {
                    helper.setGone(R.id.lineTv, true);
                } else {
                    helper.setGone(R.id.lineTv, false);
                }
            } else {
                helper.setGone(R.id.lineTv, false);
            }
        } else {
            helper.setGone(R.id.lineTv, false);
        }


        helper.setText(R.id.text1, item.getTotal())
                .setText(com.zp.z_file.R.id.text2, item.getCompleted())
                .setText(R.id.text3, item.getType().equals("user") ? "-" : item.getNotStarted())
                .setText(R.id.text4, item.getType().equals("user") ? "-" : item.getUnassigned())
                .setText(R.id.text5, item.getInProgress())
                .setText(R.id.text6, item.getOverdue());
    }
}
