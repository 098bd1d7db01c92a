/*
 * Lists rooms with their name and a status label. The label is also registered as a child-click
 * target for the host. The raw room type is written to the label first and then replaced by a
 * colored text for the two known values.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.RoomListDataBean;

import java.util.List;

public class RoomFangHaoListAdapter extends BaseQuickAdapter<RoomListDataBean, BaseViewHolder> {

    public RoomFangHaoListAdapter(int layoutId, List<RoomListDataBean> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListDataBean item) {
        helper.addOnClickListener(R.id.tv_fanghao_type);

        helper.setText(R.id.tv_fanghao_num, item.getRoomname());

        helper.setText(R.id.tv_fanghao_type, item.getRoomtype());

        TextView tv_fanghao_type = helper.getView(R.id.tv_fanghao_type);

        // Type "0" shows 完善信息 (complete the information) in the black_58 color. Type "1" shows 已完善
        // (completed) in the base color. Any other type keeps the raw text set just above.
        switch (item.getRoomtype()) {
            case "0":
                tv_fanghao_type.setTextColor(mContext.getResources().getColor(R.color.black_58));
                tv_fanghao_type.setText("完善信息");

                break;
            case "1":
                tv_fanghao_type.setTextColor(mContext.getResources().getColor(R.color.base_color));
                tv_fanghao_type.setText("已完善");
                break;
        }


    }
}
