/*
 * Shows one attendance clock-in record per row. It turns the server's work-time status code into
 * an internal card state, and that state picks the status label, its colour and whether the
 * address row is shown. It then fills in the remark, photo, clock time and the location, Wi-Fi or
 * device line with its icon. It also decides which action buttons appear, and registers the photo
 * and the two action views as child clicks. A record that has been superseded is handled last, so
 * its grey text, colours and icons overwrite whatever the earlier steps set.
 */
package com.cydanix.pust.mode.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockGetUserRecordByDayListDataBean;

import java.util.List;

public class MyTongJiListAdapter extends BaseQuickAdapter<AttendanceClockGetUserRecordByDayListDataBean.DataBean.RecordListBean,BaseViewHolder> {
    /**
     * Id of the user whose records this list shows; it is compared with the logged-in user's id to
     * decide whether the handle-exception button appears.
     */
    private String mUserId;

    public MyTongJiListAdapter(List<AttendanceClockGetUserRecordByDayListDataBean.DataBean.RecordListBean> data, String userId) {
        // Every row uses the item_my_kaoqingtongji_list layout, which must contain each view id
        // looked up in convert.
        super(R.layout.item_my_kaoqingtongji_list,data);
        mUserId= userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceClockGetUserRecordByDayListDataBean.DataBean.RecordListBean item) {
        TextView tv_mykq_type2 = helper.getView(R.id.tv_mykq_type2);
        TextView tv_mykq_type1 = helper.getView(R.id.tv_mykq_type1);
        TextView tv_address = helper.getView(R.id.tv_mykq_address1);
        ImageView iv_address =helper.getView(R.id.iv_mykq_address1);

        // Visibility is set back to VISIBLE first because card state 0 hides this view, and a
        // recycled row would otherwise stay hidden.
        tv_mykq_type2.setVisibility(View.VISIBLE);
        String type1 = "";//外勤
        String type2 = "已打卡";//考勤情况
        String time1 = "";//打卡时间
        String address = "" ;//打卡地址
        String photo = item.getPhoto();

        // 备注不为空则显示
        String remark = item.getRemark();
        if(!TextUtils.isEmpty(remark)){
            // In this holder, setGone with true makes the view VISIBLE and with false makes it
            // GONE, so the remark block appears only when the remark has text.
            helper.setGone(R.id.contentTv_ll,true);
            helper.setText(R.id.contentTv,remark);
        }else{
            helper.setGone(R.id.contentTv_ll,false);
        }


        ImageView ivPhoto = helper.itemView.findViewById(R.id.img);
        // Registering img as a child-click view sends photo taps to the adapter's item-child-click
        // listener rather than to the row click.
        helper.addOnClickListener(R.id.img);
        if(!TextUtils.isEmpty(photo)){
            ivPhoto.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().round_10(mContext,photo,ivPhoto);
        }else{
            ivPhoto.setVisibility(View.GONE);
        }
        // 考勤状态转换为显示类型
        int cardState = -1;
        // The internal numbers do not match the server codes: for example "3" (late) becomes 2 and
        // "8" (rest) becomes 5. Code "2" and unknown codes leave cardState at -1 and fall to the
        // default branch. A null status throws a NullPointerException, since Java cannot switch on
        // a null String.
        switch (item.getWorkTimeStatus()){
            case "0": // 不显示状态
                cardState = 0;
                break;
            case "1": // 正常
                cardState = 1;
                break;
            case "3": // 迟到
                cardState = 2;
                break;
            case "4": // 缺卡
                cardState = 3;
                break;
            case "5": // 请假
                cardState = 8;
                break;
            case "6": // 早退
                cardState = 6;
                break;
            case "7": // 旷工
                cardState = 7;
                break;
            case "8": // 休息
                cardState = 5;
                break;
            case "9": // 申请补卡
                cardState = 4;
                break;
            default:
                break;
        }

        // Only states 1, 2 and 6 make the address views visible and can add the field-work prefix
        // "外勤   " when clockInTag is "1". The default branch clears the label.
        switch (cardState){
            case 0:
                type1="";
                type2="";
                time1="";
                // State 0 hides the status text entirely, so no label or colour is applied.
                tv_mykq_type2.setVisibility(View.GONE);
                break;
            case 1: //正常
                type1 = "";
                type2 = "已打卡";
                tv_mykq_type2.setTextColor(mContext.getResources().getColor(R.color.base_color));
                tv_address.setVisibility(View.VISIBLE);
                iv_address.setVisibility(View.VISIBLE);

                //外勤
                if("0".equals(item.getClockInTag())){
                    type1 = "";
                }else if("1".equals(item.getClockInTag())){
                    type1 = "外勤   ";
                }
                break;
            case 2: //迟到
                type2 = "迟到";
                type1 = "";
                tv_mykq_type2.setTextColor(mContext.getResources().getColor(R.color.unusual_color));
                tv_address.setVisibility(View.VISIBLE);
                iv_address.setVisibility(View.VISIBLE);

                //外勤
                if("0".equals(item.getClockInTag())){
                    type1 = "";
                }else if("1".equals(item.getClockInTag())){
                    type1 = "外勤   ";
                }
                break;
            case 3://缺卡
                type2 = "缺卡";
                type1 = "";
                tv_mykq_type2.setTextColor(mContext.getResources().getColor(R.color.unusual_color));
                break;
            case 4: // 已申请补卡
                type2 = "已申请补卡";
                type1 = "";
                tv_mykq_type2.setTextColor(mContext.getResources().getColor(R.color.unusual_color));
                break;
            case 5://休息
                type1 = "";
                type2 = "休息";
                tv_mykq_type2.setTextColor(mContext.getResources().getColor(R.color.unusual_color));
                break;
            case 6: // 早退
                type2 = "早退";
                tv_mykq_type2.setTextColor(mContext.getResources().getColor(R.color.unusual_color));
                tv_address.setVisibility(View.VISIBLE);
                iv_address.setVisibility(View.VISIBLE);

                //外勤
                if("0".equals(item.getClockInTag())){
                    type1 = "";
                }else if("1".equals(item.getClockInTag())){
                    type1 = "外勤   ";
                }
                break;
            case 7: // 旷工
                type2 = "旷工";
                tv_mykq_type2.setTextColor(mContext.getResources().getColor(R.color.unusual_color));
                break;
            case 8://请假
                type2 = "";
                tv_mykq_type2.setTextColor(mContext.getResources().getColor(R.color.unusual_color));
                break;
            default:
                type2 = "";
                break;
        }

        // 再次打卡
        if(item.getIsUpdateStatus().equals("1")){
            helper.setGone(R.id.resetTipTv,true);
        }else{
            helper.setGone(R.id.resetTipTv,false);
        }


        //缺卡&&当前用户ID和当前展示用户ID一致显示处理异常
        if (type2.equals("缺卡") && item.getIsUpdate().equals("0") && UserKt.getUserId().equals(mUserId)) {
            helper.setGone(R.id.handlerExceptionTv, true);
        } else {
            helper.setGone(R.id.handlerExceptionTv, false);
        }

        //缺卡、迟到、早退且未更新时管理员可见
        if ((type2.equals("缺卡") || type2.equals("迟到") || type2.equals("早退")) && UserKt.isAdmin() &&
                item.getIsUpdate().equals("0")) {
            helper.setGone(R.id.restResultTv, true);

        } else {
            helper.setGone(R.id.restResultTv, false);
        }

        // Both action views are registered on every bind, so taps reach the adapter's child-click
        // listener even while the views are gone.
        helper.addOnClickListener(R.id.handlerExceptionTv);
        helper.addOnClickListener(R.id.restResultTv);

        // 打卡时间
        String realityClockInTime = item.getRealityClockInTime();
        if(!TextUtils.isEmpty(realityClockInTime)){
            // Expects a date, whitespace, then a time with three colon-separated parts. For
            // example, "<date> 08:59:30" gives "打卡时间:08:59:30". A value with no space or fewer
            // than three time parts throws an index exception that is not caught here.
            String[] split = realityClockInTime.split("\\s+")[1].split(":");
            time1 = "打卡时间:"+split[0]+":"+split[1]+":"+split[2];
        }else{
            time1 = "打卡时间:";
        }
        helper.setText(R.id.tv_mykq_time1,time1);
        tv_mykq_type1.setText(type1);
        if (!TextUtils.isEmpty(item.getWorkflowTypeName())) {
            // A workflow type name is put in front of the status label with a space, for example
            // "<name> 迟到".
            tv_mykq_type2.setText(item.getWorkflowTypeName() + " " + type2 );
        } else {
            tv_mykq_type2.setText(type2);
        }

        //打卡地址
        if (TextUtils.isEmpty(item.getClockInAddress())) {
            address = item.getClockInWifi();
        } else {
            address = item.getClockInAddress();
        }
        // The clock mode picks both the text and the icon: "1" shows the location address, "2" the
        // Wi-Fi name, "3" the device name plus fingerprint, and "4" the device name plus face.
        // Within each mode, clockInTag "0" picks the normal icon and "1" the field-work icon.
        if (item.getClockModeTag().equals("1")) {  // 1 定位打卡
            tv_address.setText(item.getClockInAddress());
            if("0".equals(item.getClockInTag())){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_daka_address));
            }else if("1".equals(item.getClockInTag())){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_waiqing_address));
            }
        }else if (item.getClockModeTag().equals("2")) {  // 2 WI—FI打卡
            tv_address.setText(item.getClockInWifi());
            if("0".equals(item.getClockInTag())){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_daka_wifi));
            }else if("1".equals(item.getClockInTag())){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_waiqing_wifi));
            }
        }else if (item.getClockModeTag().equals("3")) {

            tv_address.setText(item.getAttEquipmentName()+" 指纹打卡");
            if("0".equals(item.getClockInTag())){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_daka_zhiwen));
            }else if("1".equals(item.getClockInTag())){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_waiqing_zhiwen));
            }
        }else if (item.getClockModeTag().equals("4")) {
            tv_address.setText(item.getAttEquipmentName()+" 人脸打卡");
            if("0".equals(item.getClockInTag())){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_daka_renlian));
            }else if("1".equals(item.getClockInTag())){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_waiqing_renlian));
            }
        }

        // The flag is true only when the Wi-Fi name, the address and the device name are all
        // empty. So address_ll is shown as soon as any one of them has text.
        boolean haveAddress = TextUtils.isEmpty(item.getClockInWifi())&&TextUtils.isEmpty(item.getClockInAddress())&&TextUtils.isEmpty(item.getAttEquipmentName());
        helper.setGone(R.id.address_ll,!haveAddress);

        // The top connector is hidden at adapter position 1 and the bottom connector at position
        // getData().size(). For example, with 3 records, positions 1 and 3 are the ends of the
        // timeline.
        helper.setVisible(R.id.tvTopLine,helper.getAdapterPosition() != 1);
        helper.setVisible(R.id.tvBottomLine,helper.getAdapterPosition() != getData().size());

        // This runs after all the label, colour and address steps, so for a superseded record
        // ("1") it overwrites them with the invalid-record message, grey colours and the greyed
        // icon for the clock mode.
        if(item.getIsUpdate().equals("1")){// 打卡失效
            tv_mykq_type2.setText("打卡无效,此记录已被更新");
            tv_mykq_type1.setText("");
            helper.setBackgroundRes(R.id.centerPoint,R.drawable.gray_shape);
            tv_mykq_type2.setTextColor(mContext.getResources().getColor(R.color.color_cfcfcf));
            tv_address.setTextColor(mContext.getResources().getColor(R.color.color_cfcfcf));
            iv_address.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_mykq_time1,mContext.getResources().getColor(R.color.color_cfcfcf));
            if(item.getClockModeTag().equals("1")){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_wuxiao_address));
            }else if(item.getClockModeTag().equals("2")){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_wuxiao_wifi));
            }else if(item.getClockModeTag().equals("3")){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_wuxiao_zhiwen));
            }else if(item.getClockModeTag().equals("4")){
                iv_address.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_wuxiao_renlian));
            }
        }else{
            // Valid rows restore the blue dot, the dark time colour and the address colour, because
            // a recycled view may have been greyed by a superseded record.
            helper.setBackgroundRes(R.id.centerPoint,R.drawable.blue_shape);
            helper.setTextColor(R.id.tv_mykq_time1,mContext.getResources().getColor(R.color.color_333));
            tv_address.setTextColor(mContext.getResources().getColor(R.color.color_999));
            String rosterLabel = item.getRosterLabel();
        }
    }

}
