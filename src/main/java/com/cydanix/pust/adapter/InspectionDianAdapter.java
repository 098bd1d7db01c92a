/*
 * Lists the inspection points of a task in the same row layout InspectionAdapter fills, with the
 * employee name view hidden. Each row shows its 1-based position, the point name and the
 * completion time. The point status code picks the icon and background.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.InspectionPointBean;

import java.util.List;

public class InspectionDianAdapter extends BaseQuickAdapter<InspectionPointBean.DataBean,BaseViewHolder> {
    public InspectionDianAdapter(int layoutResId, @Nullable List<InspectionPointBean.DataBean> data) {
        super(layoutResId, data);
    }
    private ImageView image_inspection_icon;
    private RelativeLayout rl_blue_shape;
    @Override
    protected void convert(BaseViewHolder helper, InspectionPointBean.DataBean item) {
        helper.setText(R.id.tv_inspection_num, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_inspection_title, "巡检点：" + item.getPatrolName());
        helper.setText(R.id.tv_inspection_date, "巡检时间：" + item.getCompleteTime());
        // The shared layout's name view is hidden on every bind, so it stays gone for every row
        // this adapter fills.
        helper.getView(R.id.tv_inspection_name).setVisibility(View.GONE);
        image_inspection_icon = helper.getView(R.id.image_inspection_icon);
        rl_blue_shape = (RelativeLayout) helper.getView(R.id.rl_blue_shape);

//巡检点状态：1正常2异常3逾期
        switch (item.getPointStatus()) {
            // Code 0 is handled in addition to the codes listed above, and it uses the same icon
            // and background as the first status in InspectionAdapter. Codes outside 0 to 3 leave
            // both views unchanged, and a null code throws NullPointerException.
            case "0":
                image_inspection_icon.setImageResource(R.mipmap.inspection_4);
                rl_blue_shape.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "1":
                image_inspection_icon.setImageResource(R.mipmap.inspection_1);
                rl_blue_shape.setBackgroundResource(R.drawable.green_shape);
                break;
            case "2":
                image_inspection_icon.setImageResource(R.mipmap.inspection_2);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                break;
            case "3":
                image_inspection_icon.setImageResource(R.mipmap.inspection_3);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                break;

        }

    }
}
