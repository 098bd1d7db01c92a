/*
 * Binds monthly leave statistics rows showing each person's name and leave total with its unit,
 * with the total text colored black_58.
 */
package com.cydanix.pust.mode.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.TeamStaAskDetailByParamsDataBean;

import java.util.List;

public class MonthQingJiaTongJiDeatilListAdapter extends BaseQuickAdapter<TeamStaAskDetailByParamsDataBean.DataBean, BaseViewHolder> {
    @SuppressLint("ResourceAsColor")
    public MonthQingJiaTongJiDeatilListAdapter(int item_month_qingjia_list_month2, List<TeamStaAskDetailByParamsDataBean.DataBean> stringList) {
        super(item_month_qingjia_list_month2, stringList);
        this.stringList = stringList;
    }
    private List<TeamStaAskDetailByParamsDataBean.DataBean> stringList;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, TeamStaAskDetailByParamsDataBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getUserName());
        switch (item.getUnit()) {
            case "天":
                // For day units the last three characters of the total are cut off, so "15.00"
                // shows as "15天"; the total must then have at least three characters.
                helper.setText(R.id.tv_num, item.getTotal().substring(0,item.getTotal().length()-3)+item.getUnit());
                break;
            default:
                helper.setText(R.id.tv_num, item.getTotal()+item.getUnit());
        }
        TextView view = (TextView) helper.getView(R.id.tv_num);
        // Set on every bind, so a recycled row always gets this color.
        view.setTextColor(mContext.getResources().getColor(R.color.black_58));

    }
}
