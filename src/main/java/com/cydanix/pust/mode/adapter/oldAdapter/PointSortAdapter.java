/*
 * Shows the same inspection-point rows and layout as the settings list, in a sorting form. The
 * drag icon is swapped for the sort icon, the edit icon is removed, and no child clicks are
 * registered. Name, location and item count use the same label prefixes, with the lengths 4, 3 and
 * 6.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.PointBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class PointSortAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> {


    public PointSortAdapter(List<PointBean> data) {
        super(R.layout.item_point_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointBean item) {

        helper.setImageResource(R.id.dragIv, R.mipmap.ic_sort);
        // In this helper, setGone with false sets the view to GONE, so no gap is left where the
        // edit icon was.
        helper.setGone(R.id.editIv, false);
        // Positions are 1-based: adapter position 0 displays "1".
        helper.setText(R.id.positionTv, "" + (helper.getAdapterPosition() + 1));
        CommonTool.setTextColor(helper, R.id.nameTv, "巡检点：" + item.getPositionName(), 4, mContext);
        CommonTool.setTextColor(helper, R.id.locationTv, "位置：" + item.getPositionDes(), 3, mContext);
        CommonTool.setTextColor(helper, R.id.pointCountTv, "巡检项数量：" + item.getContents().size(), 6, mContext);
    }
}
