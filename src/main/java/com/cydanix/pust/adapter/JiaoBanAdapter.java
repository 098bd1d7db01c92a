/*
 * Lists duty handovers: each row shows who handed over and when, with an icon for the handover
 * status.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.DutyHandoverListBean;

import java.util.List;

public class JiaoBanAdapter extends BaseQuickAdapter<DutyHandoverListBean.DataBean, BaseViewHolder> {

    public JiaoBanAdapter(int layoutResId, @Nullable List<DutyHandoverListBean.DataBean> data) {
        super(layoutResId, data);
    }

    private ImageView image_inspection_icon;

    @Override
    protected void convert(BaseViewHolder helper, DutyHandoverListBean.DataBean item) {
        // The labels are prefixed by string concatenation, so a null name or time shows as the
        // word null after the label.
        helper.setText(R.id.tv_jiaoban_title1, "交班人: " + item.getUserName());
        helper.setText(R.id.tv_jiaoban_title2, "交班时间: " + item.getHandTime());

        // Only codes 0 and 1 set the icon. Any other code leaves the icon the reused row had, and
        // a null code throws NullPointerException at the switch.
        image_inspection_icon = helper.getView(R.id.iamge_jiaoban_type);
        //待接班：0已接班：1
        switch (item.getHandStatus()) {
            case "0":
                image_inspection_icon.setImageResource(R.mipmap.icon_daijieban);
                break;
            case "1":
                image_inspection_icon.setImageResource(R.mipmap.icon_yijieban);
                break;
        }
    }
}
