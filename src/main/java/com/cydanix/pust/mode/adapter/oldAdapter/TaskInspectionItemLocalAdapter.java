/*
 * Binds each check item of an inspection point into item_xunjianxiang_layout as a numbered
 * description with two buttons, normal and abnormal, whose background, left icon and text colour
 * show the item's result. Taps on either button go to the host through child-click listeners. The
 * adapter never changes the result itself, so the host must update the item and refresh the row
 * before the new look appears. setLeftDraw is the shared helper that puts a sized icon on a
 * button's left side.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean;

import java.util.List;

public class TaskInspectionItemLocalAdapter extends BaseQuickAdapter<TaskDesDetailDataBean.DataBean.TaskPositionListBean.TaskPositionContentListBean, BaseViewHolder> {

    public TaskInspectionItemLocalAdapter(List<TaskDesDetailDataBean.DataBean.TaskPositionListBean.TaskPositionContentListBean> data) {
        super(R.layout.item_xunjianxiang_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDesDetailDataBean.DataBean.TaskPositionListBean.TaskPositionContentListBean item) {
        // The prefix is the raw adapter position, so with no header rows the first item is
        // numbered 0.
        helper.setText(R.id.tv_xunjianxiang,
                helper.getAdapterPosition() + "." + item.getContentDes());
        helper.addOnClickListener(R.id.tv_zhengchang).addOnClickListener(R.id.tv_yichang);
        TextView tv_zhengchang = (TextView) helper.itemView.findViewById(R.id.tv_zhengchang);
        TextView tv_yichang = (TextView) helper.itemView.findViewById(R.id.tv_yichang);
        String contentResult = item.getContentResult();
        // Every case sets both buttons completely because views are recycled. Result "0" greys
        // both, "1" highlights normal, and "2" and "3" highlight abnormal. Any other value leaves
        // the recycled look in place, and a null result throws NullPointerException.
        switch (contentResult){
            case "0":
                //未巡检
                tv_zhengchang.setBackgroundResource(R.drawable.gray_biankuang16);
                setLeftDraw(tv_zhengchang, R.mipmap.zhengchang_icon_2);
                helper.setTextColor(R.id.tv_zhengchang, mContext.getResources().getColor(R.color.color_888));

                tv_yichang.setBackgroundResource(R.drawable.gray_biankuang16);
                setLeftDraw(tv_yichang, R.mipmap.yichang_icon_3);
                helper.setTextColor(R.id.tv_yichang, mContext.getResources().getColor(R.color.color_888));
                break;
            case "1":
                //正常
                tv_zhengchang.setBackgroundResource(R.drawable.zhengchang_bg);
                setLeftDraw(tv_zhengchang, R.mipmap.zhengchang_icon);
                helper.setTextColor(R.id.tv_zhengchang, mContext.getResources().getColor(R.color.white));

                tv_yichang.setBackgroundResource(R.drawable.gray_biankuang16);

                setLeftDraw(tv_yichang, R.mipmap.yichang_icon_3);
                helper.setTextColor(R.id.tv_yichang, mContext.getResources().getColor(R.color.color_888));
                break;
            case "2":
            case "3":
                helper.itemView.findViewById(R.id.tv_zhengchang).setBackgroundResource(R.drawable.gray_biankuang16);
                setLeftDraw(tv_zhengchang, R.mipmap.zhengchang_icon_2);
                helper.setTextColor(R.id.tv_zhengchang, mContext.getResources().getColor(R.color.color_888));
                tv_yichang.setBackgroundResource(R.drawable.yichang_bg);
                setLeftDraw(tv_yichang, R.mipmap.yichang_icon_2);
                helper.setTextColor(R.id.tv_yichang, mContext.getResources().getColor(R.color.white));
                break;

        }

    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws nothing
     * without them. The call also clears the top, right and bottom drawables.
     */
    private void setLeftDraw(TextView tv_zhengchang, int drawableRes) {
        Drawable ic_expired_drawable = null;
        ic_expired_drawable = mContext.getResources().getDrawable(drawableRes);
        ic_expired_drawable.setBounds(0, 0, ic_expired_drawable.getMinimumWidth(), ic_expired_drawable.getMinimumHeight());
        tv_zhengchang.setCompoundDrawables(ic_expired_drawable, null, null, null);
    }
}
