/*
 * Lists inspection points in the shared point-list layout, numbering rows from 1 by adapter
 * position. Each row shows the point name, its location and its count of inspection items,
 * formatted through CommonTool. The edit and drag icons are reported to the host as child clicks.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.PointBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class PointSettingAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> {


    public PointSettingAdapter(List<PointBean> data) {
        super(R.layout.item_point_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointBean item) {

        helper.addOnClickListener(R.id.editIv);
        helper.addOnClickListener(R.id.dragIv);
        helper.setText(R.id.positionTv, "" + (helper.getAdapterPosition() + 1));
        // The numbers 4, 3 and 6 equal the character lengths of the label prefixes "巡检点：", "位置："
        // and "巡检项数量：" that they accompany.
        CommonTool.setTextColor(helper, R.id.nameTv, "巡检点：" + item.getPositionName(), 4, mContext);
        CommonTool.setTextColor(helper, R.id.locationTv, "位置：" + item.getPositionDes(), 3, mContext);
        CommonTool.setTextColor(helper, R.id.pointCountTv, "巡检项数量：" + item.getContents().size(), 6, mContext);
    }

}
