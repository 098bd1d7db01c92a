/*
 * Binds the checklist items of one duty task, each with a number, name, type, department,
 * position, a photo slot and two buttons whose backgrounds mark the item normal or abnormal. Taps
 * on the buttons, the photo and the delete icon go out through the library's child click listener,
 * which is registered for each row. The task-level dutyStatus given at construction decides the
 * layout: "0" keeps the buttons for input, and any other value switches rows to a read-only form.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.bean.MatterCaseBean;

import java.util.List;

public class DuTyDetailAdapter extends BaseQuickAdapter<MatterCaseBean.DataBean, BaseViewHolder> {
    //0未处理 1已处理
    private String dutyStatus;

    public DuTyDetailAdapter(int layoutResId, @Nullable List<MatterCaseBean.DataBean> data, String dutyStatus) {
        super(layoutResId, data);
        this.dutyStatus = dutyStatus;
    }

    /**
     * Reassigned on every bind, so they point only at the row last bound.
     */
    private ImageView image_photo_duty;
    private ImageView icon_del;
    private RelativeLayout rl_blue_shape;

    @Override
    protected void convert(BaseViewHolder helper, MatterCaseBean.DataBean item) {
        // Each value is prefixed with "", so a null getter shows "null" instead of failing. The
        // number is the layout position plus one, giving "1、" for the first row.
        helper.setText(R.id.tv_dutytask_num, (helper.getLayoutPosition() + 1) + "、")
                .setText(R.id.tv_duty_wenti, "" + item.getMatterName())
                .setText(R.id.item_dutytask_type, "" + item.getMatterTypeName())
                .setText(R.id.item_dutytask_bumeng, "" + item.getDepName())
                .setText(R.id.item_dutytask_weizhi, "" + item.getPosition())
                .addOnClickListener(R.id.duty_bt1)
                .addOnClickListener(R.id.duty_bt2)
                .addOnClickListener(R.id.image_cream_photo_duty)
                .addOnClickListener(R.id.rl_image_photo_duty)
                .addOnClickListener(R.id.image_photo_duty)
                .addOnClickListener(R.id.icon_del);
        image_photo_duty = helper.getView(R.id.image_photo_duty);
        icon_del = helper.getView(R.id.icon_del);

        // Only the first image is shown. With no images the camera slot replaces the photo frame,
        // and a null image list throws NullPointerException.
        if (item.getImages().size() != 0) {
            helper.getView(R.id.image_cream_photo_duty).setVisibility(View.GONE);
            helper.getView(R.id.rl_image_photo_duty).setVisibility(View.VISIBLE);
            GlideUtil.setImageUrl(mContext, item.getImages().get(0).toString(), image_photo_duty);
        } else {
            helper.getView(R.id.image_cream_photo_duty).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_image_photo_duty).setVisibility(View.GONE);
        }
        //"任务状态（1正常，2异常）
        switch (item.getMatterStatus()) {
            case "1":
                helper.getView(R.id.duty_bt1).setBackgroundResource(R.drawable.btn_green_shape6);
                break;

            case "2":
                helper.getView(R.id.duty_bt2).setBackgroundResource(R.drawable.btn_pressed_yichang);
                break;


        }


        //0未处理 1已处理
        if (!"0".equals(dutyStatus)) {
            helper.getView(R.id.duty_bt1).setVisibility(View.GONE);
            helper.getView(R.id.duty_bt2).setVisibility(View.GONE);
            TextView tv_duty_yichang = helper.getView(R.id.tv_duty_yichang);
            TextView tv_duty_zhengchang = helper.getView(R.id.tv_duty_zhengchang);
            TextView tv_duty_weichuli = helper.getView(R.id.tv_duty_weichuli);
            tv_duty_zhengchang.setVisibility(View.VISIBLE);
            tv_duty_yichang.setVisibility(View.VISIBLE);
            icon_del.setVisibility(View.VISIBLE);


            //"任务状态（1正常，2异常）
            switch (item.getMatterStatus()) {
                // Code 0 keeps the read-only state set above: buttons hidden, with both labels and
                // the delete icon shown.
                case "0":
                    break;

                // Normal item: the normal label and the delete icon are hidden and both buttons
                // return, with only the first highlighted.
                case "1":
                    tv_duty_zhengchang.setVisibility(View.GONE);
                    icon_del.setVisibility(View.GONE);
                    helper.getView(R.id.duty_bt1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.duty_bt2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.duty_bt1).setBackgroundResource(R.drawable.btn_green_shape6);
                    helper.getView(R.id.duty_bt2).setBackgroundResource(R.drawable.btn_selector_xunjianxiang_yichang);
                    break;

                // Abnormal item: the mirror of case 1, hiding the abnormal label and highlighting
                // only the second button.
                case "2":
                    tv_duty_yichang.setVisibility(View.GONE);
                    icon_del.setVisibility(View.GONE);
                    helper.getView(R.id.duty_bt1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.duty_bt2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.duty_bt2).setBackgroundResource(R.drawable.btn_pressed_yichang);
                    helper.getView(R.id.duty_bt1).setBackgroundResource(R.drawable.btn_selector_xunjianxiang_yichang);
                    break;
            }
        } else {
            // Both buttons are reset to the plain selector first, so a recycled row never keeps an
            // old highlight; the switch then marks the one that matches the status.
            helper.getView(R.id.duty_bt1).setBackgroundResource(R.drawable.btn_selector_xunjianxiang_yichang);
            helper.getView(R.id.duty_bt2).setBackgroundResource(R.drawable.btn_selector_xunjianxiang_yichang);
            switch (item.getMatterStatus()) {
                case "1":
                    helper.getView(R.id.duty_bt1).setBackgroundResource(R.drawable.btn_green_shape6);
                    break;

                case "2":
                    helper.getView(R.id.duty_bt2).setBackgroundResource(R.drawable.btn_pressed_yichang);
                    break;


            }
        }


    }
}
