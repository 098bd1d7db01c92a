/*
 * Renders the check items of a single inspection point with the same layout, button states and
 * click wiring as TaskInspectionItemLocalAdapter, but binds the position-detail bean type. Each
 * row shows a numbered description and a normal/abnormal pair styled from the item's result. The
 * host handles the button taps and must refresh the row after changing a result.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesPositionDetailDataBean;

import java.util.List;

public class TaskInspectionItem_Adapter extends BaseQuickAdapter<TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean, BaseViewHolder> {

    public TaskInspectionItem_Adapter(List<TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean> data) {
        super(R.layout.item_xunjianxiang_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean item) {
        // The number is the adapter position as it stands, so it starts at 0 unless header rows
        // come before the items.
        helper.setText(R.id.tv_xunjianxiang,
                helper.getAdapterPosition() + "." + item.getContentDes());
        helper.addOnClickListener(R.id.tv_zhengchang).addOnClickListener(R.id.tv_yichang);
        TextView tv_zhengchang = (TextView) helper.itemView.findViewById(R.id.tv_zhengchang);
        TextView tv_yichang = (TextView) helper.itemView.findViewById(R.id.tv_yichang);
        String contentResult = item.getContentResult();
        // Both buttons are restyled in each case so that no styling survives from a recycled row.
        // "0" means neither option is chosen, "1" marks normal, and "2" or "3" mark abnormal.
        // Unknown values keep the previous look, and null throws NullPointerException.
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
     * Sizes the icon to its minimum dimensions, since an unbounded compound drawable is not drawn,
     * and replaces whatever drawables the button had on all four sides.
     */
    private void setLeftDraw(TextView tv_zhengchang, int drawableRes) {
        Drawable ic_expired_drawable = null;
        ic_expired_drawable = mContext.getResources().getDrawable(drawableRes);
        ic_expired_drawable.setBounds(0, 0, ic_expired_drawable.getMinimumWidth(), ic_expired_drawable.getMinimumHeight());
        tv_zhengchang.setCompoundDrawables(ic_expired_drawable, null, null, null);
    }
}
