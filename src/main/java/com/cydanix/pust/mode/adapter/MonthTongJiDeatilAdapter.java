/*
 * Binds monthly attendance detail rows from status query results: name, group name, and a record
 * count followed by its unit, using a row layout supplied by the caller.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.DetailListByStatusBean;

import java.util.List;

public class MonthTongJiDeatilAdapter extends BaseQuickAdapter<DetailListByStatusBean.DataBean, BaseViewHolder> {
    public MonthTongJiDeatilAdapter(int item_month_tongji_list_name, List<DetailListByStatusBean.DataBean> dataBeanList) {
        super(item_month_tongji_list_name, dataBeanList);
    }
    @Override
    protected void convert(BaseViewHolder helper, DetailListByStatusBean.DataBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_dep, item.getGroupName());
            // Count and unit are joined without a space, e.g. 3 and "次" give "3次".
            helper.setText(R.id.tv_num, item.getRecordNumber()+item.getRecordNumberUnit());

    }
}
