/*
 * Binds each detail entry into a row that shows its date and weekday in tv_name and its number
 * with unit in tv_num, and hides the number column for the whole list when the tag passed to the
 * constructor is "7" or "8".
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.DetailListByStatusBean;

import java.util.List;

/**
 * 我的统计详情中列表子项adapter
 */
public class GeRenTongJiDeatilListAdapter extends BaseQuickAdapter<DetailListByStatusBean.DataBean, BaseViewHolder> {

    /**
     * Set once per adapter, so every row makes the same show-or-hide choice for tv_num.
     */
    private final String mTag;

    public GeRenTongJiDeatilListAdapter(int layout, List<DetailListByStatusBean.DataBean> data, String mTag) {
        super(layout, data);
        this.mTag = mTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailListByStatusBean.DataBean item) {
        // Keeps only the first ten characters of the record date, so the date string must be at
        // least ten characters long or substring throws; the weekday follows in brackets.
        helper.setText(R.id.tv_name, item.getRecordDate().substring(0, 10)+ "(" +item.getRecordWeek() + ")");
        helper.setText(R.id.tv_num, item.getRecordNumber()+item.getRecordNumberUnit());
        // Only tags "7" and "8" reach setGone, where false means the number view is set to GONE;
        // any other tag leaves tv_num as it is.
        switch (mTag){
            case "7":
            case "8":
                helper.setGone(R.id.tv_num, false);
                break;
        }
    }
}
