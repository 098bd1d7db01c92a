/*
 * Shows each vehicle gate as a row with its name and an edit icon. Taps on that icon and on the
 * row's add area reach the host as child clicks. The separate edit view is kept invisible on every
 * row, and the constructor stores its own reference to the list passed in.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;

import java.util.List;

public class OutInListAdapter extends BaseQuickAdapter<VehicleGateListDataBean.DataBean, BaseViewHolder> {
    private List<VehicleGateListDataBean.DataBean> stringList;

    public OutInListAdapter(int layoutResId, List<VehicleGateListDataBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, VehicleGateListDataBean.DataBean item) {


        helper.addOnClickListener(R.id.iv_dep_you_item).addOnClickListener(R.id.rl_add_car_out_int);
        // INVISIBLE rather than GONE keeps the hidden view's space in the row layout.
        helper.getView(R.id.iv_dep_edit_item).setVisibility(View.INVISIBLE);
        ImageView iv_dep_you_item = helper.getView(R.id.iv_dep_you_item);
        iv_dep_you_item.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_edit_lxr));
        // The "" prefix makes a null gate name display as the text "null" rather than passing null
        // to setText.
        helper.setText(R.id.tv_dep_name_item, "" + item.getGateName());

    }
}
