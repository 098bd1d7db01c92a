/*
 * Shows roster shift names as list rows with a selected or greyed-out check icon. The row's state
 * comes only from each item's tag, so changing a selection means updating the tags and then
 * refreshing the adapter.
 */
package com.cydanix.pust.mode.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceRosterListDataBean;

import java.util.List;

public class ChoiceBanCiListAdapter extends BaseQuickAdapter<AttendanceRosterListDataBean.DataBean, BaseViewHolder> {


    /**
     * Holds the same list reference that was passed to the superclass.
     */
    private List<AttendanceRosterListDataBean.DataBean> stringList;


    public ChoiceBanCiListAdapter(int layoutResId, @Nullable List<AttendanceRosterListDataBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, AttendanceRosterListDataBean.DataBean item) {
        helper.setText(R.id.choice_product_name1, item.getAttendanceRosterName());

        // Tag "1" marks the shift as selected. Calling equals on the literal also covers a null
        // tag, which falls into the unselected branch. Both icons are set in each branch because
        // recycled rows keep whatever visibility they had before.
        if("1".equals(item.getTag())){

            helper.getView(R.id.iv_good_selceted).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_good_selceted_hui).setVisibility(View.GONE);
        }else{

            helper.getView(R.id.iv_good_selceted).setVisibility(View.GONE);
            helper.getView(R.id.iv_good_selceted_hui).setVisibility(View.VISIBLE);
        }

    }



}
