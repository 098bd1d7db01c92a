/*
 * Binds each detail entry into a row of the layout given to the constructor, putting the ask-time
 * text in tv_name and the record number followed by its unit in tv_dep.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.DetailListByStatusBean;

import java.util.List;

/**
 * 详情项adapter
 */
public class GeRenChuQingTongJiDeatilListAdapter extends BaseQuickAdapter<DetailListByStatusBean.DataBean, BaseViewHolder> {

    public GeRenChuQingTongJiDeatilListAdapter(int layout, List<DetailListByStatusBean.DataBean> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailListByStatusBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getDetailedAskTimeText());
        // The number and unit are joined with no separator, so a number 3 and a unit "x" show as
        // "3x".
        helper.setText(R.id.tv_dep, item.getRecordNumber() + item.getRecordNumberUnit());

    }
}
