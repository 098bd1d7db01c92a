/*
 * Shows one feedback entry per row: category text mapped by CommonTool.getType, a reply-status
 * label with matching color, the content and the creation time. The Context passed in is kept only
 * to resolve the two status colors.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.FeedBackBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<FeedBackBean.DataEntity, BaseViewHolder> {
    private Context context;

    public FeedbackAdapter(List<FeedBackBean.DataEntity> meetingList, Context context) {
        super(R.layout.item_feedback, meetingList);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder standViewHolder, final FeedBackBean.DataEntity wuLiuListBean) {
        standViewHolder.setText(R.id.tvCategories, CommonTool.getType(wuLiuListBean.getCategories()));
        // Only feedbackType "2" gets the first label and text_blue. Any other value gets the
        // second label in color_FF3D3D. Both calls test the same value, so label and color always
        // agree.
        standViewHolder.setText(R.id.tvType, wuLiuListBean.getFeedbackType().equals("2") ? "已回复" : "未回复");
        standViewHolder.setTextColor(R.id.tvType, wuLiuListBean.getFeedbackType().equals("2") ?
                context.getResources().getColor(R.color.text_blue) : context.getResources().getColor(R.color.color_FF3D3D));
        standViewHolder.setText(R.id.tvContent, wuLiuListBean.getFeedbackContent());
        standViewHolder.setText(R.id.tvTime, wuLiuListBean.getCreateTime());
    }
}
