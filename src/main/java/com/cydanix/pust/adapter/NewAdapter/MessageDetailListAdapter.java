/*
 * Renders one message per row. Each row shows the body text, with the part before the full-width
 * colon in grey and the rest in bold, plus up to three keyword lines, an unread dot, a shortened
 * publish time and an optional cover image. The jump sign picks the row's icon, its title and
 * whether the "view" strip is shown. Most steps sit in their own try block, so a malformed field
 * leaves that part of the row showing raw text or its recycled state, while the rest still binds.
 * Views hidden for one message are explicitly shown again for another.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.bean.NewDateBean.MessageAppServerMsgListByTypeDataBean;

import java.util.List;

public class MessageDetailListAdapter extends BaseQuickAdapter<MessageAppServerMsgListByTypeDataBean.DataBean, BaseViewHolder> {

    /**
     * Both fields are reassigned on every convert call, so they only point at the views of the row
     * bound most recently.
     */
    private ImageView icon;
    private ImageView picImageView;

    public MessageDetailListAdapter(int layoutResId, @Nullable List<MessageAppServerMsgListByTypeDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageAppServerMsgListByTypeDataBean.DataBean item) {

            try {
                // The body is split on every full-width colon, but only the first two pieces are
                // used, so "Type：Done：ok" shows grey "Type" and bold "Done". A body that ends at
                // its only colon leaves one piece, so index 1 throws and the catch shows the raw
                // body.
                if (item.getMessageContent().contains("：")) {
                    String[] stringmessagecontent = item.getMessageContent().split("：");
                    helper.setText(R.id.tv_message_content_item1, Html.fromHtml(" <font  color='#999999'>" + stringmessagecontent[0] + " <b style='color:#333333'>" + stringmessagecontent[1] + "</b>" + "</font>"));
                } else {
                    helper.setText(R.id.tv_message_content_item1, item.getMessageContent());
                }
            } catch (Exception e) {
                helper.setText(R.id.tv_message_content_item1, item.getMessageContent());
            }


            // Read state "0" marks the message as unread and shows the red dot. The value must not
            // be null, because equals is called on it outside any try.
            if (item.getReadState().equals("0")) {
                helper.getView(R.id.view_red_dian).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.view_red_dian).setVisibility(View.GONE);
            }

            // The keyword block below shows a line again whenever its keyword is non-empty. For
            // notices, this hiding therefore lasts only when the keywords are empty.
            if ("NEW_NOTICE".equals(item.getJumpSign())) {
                helper.getView(R.id.tv_message_content_item2).setVisibility(View.GONE);
                helper.getView(R.id.tv_message_content_item3).setVisibility(View.GONE);

            }
            // Each keyword has its line breaks stripped and is split on the full-width colon, so
            // "Name：Tom" shows grey "Name:" and bold "Tom". Without that colon, index 1 throws and
            // the raw keyword is shown instead. A null keyword hides its line like an empty one.
            try {
                if (item.getKeyWord1() != null && item.getKeyWord1().length() != 0) {
                    try {
                        String string1 = item.getKeyWord1().replaceAll("\r|\n", "");
                        String[] string11 = string1.split("：");

                        helper.setText(R.id.tv_message_content_item2, Html.fromHtml(" <font  color='#999999'>" + string11[0] + ":" + "</font>" + " <b style='color:#585858'>" + string11[1] + "</b>"));
                        helper.getView(R.id.tv_message_content_item2).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        helper.setText(R.id.tv_message_content_item2, item.getKeyWord1());
                        helper.getView(R.id.tv_message_content_item2).setVisibility(View.VISIBLE);
                    }

                } else {
                    helper.getView(R.id.tv_message_content_item2).setVisibility(View.GONE);
                }
                if (item.getKeyWord2() != null && item.getKeyWord2().length() != 0) {

                    try {

                        String string2 = item.getKeyWord2().replaceAll("\r|\n", "");
                        String[] string21 = string2.split("：");
                        helper.setText(R.id.tv_message_content_item3, Html.fromHtml(" <font  color='#999999'>" + string21[0] + ":" + "</font>" + " <b style='color:#585858'>" + string21[1] + "</b>"));
                        helper.getView(R.id.tv_message_content_item3).setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        helper.setText(R.id.tv_message_content_item3, item.getKeyWord2());
                        helper.getView(R.id.tv_message_content_item3).setVisibility(View.VISIBLE);

                    }

                } else {
                    helper.getView(R.id.tv_message_content_item3).setVisibility(View.GONE);
                }

                if (item.getKeyWord3() != null && item.getKeyWord3().length() != 0) {

                    try {

                        String string3 = item.getKeyWord3().replaceAll("\r|\n", "");
                        String[] string31 = string3.split("：");

                        helper.setText(R.id.tv_message_content_item4, Html.fromHtml(" <font  color='#999999'>" + string31[0] + ":" + "</font>" + " <b style='color:#585858'>" + string31[1] + "</b>"));
                        helper.getView(R.id.tv_message_content_item4).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        helper.setText(R.id.tv_message_content_item4, item.getKeyWord3());
                        helper.getView(R.id.tv_message_content_item4).setVisibility(View.VISIBLE);

                    }

                } else {
                    helper.getView(R.id.tv_message_content_item4).setVisibility(View.GONE);
                }

            } catch (Exception e) {

            }


            // The data block is hidden for every message, and nothing later in this method shows
            // it again.
            helper.getView(R.id.ll_message_data).setVisibility(View.GONE);

            icon = helper.getView(R.id.image_message_icon);
            picImageView = helper.getView(R.id.image_message_tu);

            try {
                // The publish time is split into date and time on whitespace. A time on today's
                // date, compared as a string with PickUtil.YYYYMMDD(), shows only hour and minute.
                // One from the current year shows month and day, and an older one shows its full
                // date part. Any parse failure keeps the time text of the recycled row.
                String[] date = item.getPublicTime().split("\\s+");
                if (PickUtil.YYYYMMDD().equals(date[0])) {
                    //今天

                    String[] time = date[1].toString().split("\\:");

                    helper.setText(R.id.tv_message_time, time[0] + ":" + time[1]);

                } else {
                    String[] datse = date[0].toString().split("\\-");
                    if (PickUtil.YYYY().equals(datse[0])) {

                        String mon = datse[1];
                        String day = datse[2];
                        helper.setText(R.id.tv_message_time, mon + "-" + day);
                    } else {

                        helper.setText(R.id.tv_message_time, date[0]);

                    }
                }
            } catch (Exception e) {

            }


            try {

                // An empty cover hides the image. A null cover throws, and the catch leaves the
                // view's visibility as the recycled row had it.
                if (item.getNoticePicCover().length() != 0) {
                    picImageView.setVisibility(View.VISIBLE);
                    GlideUtil.setImageUrl(mContext, item.getNoticePicCover(), picImageView);
                } else {
                    picImageView.setVisibility(View.GONE);

                }

            } catch (Exception e) {

            }


            // Prefixing "" turns a null jump sign into the text "null", which falls to default
            // instead of throwing. Only default hides the "view" strip and divider and uses the
            // server's type name as the title. The default branch sets no icon, so it keeps the
            // recycled one.
            switch ("" + item.getJumpSign()) {
                // This branch sets no order title, so the title view keeps whatever the recycled
                // row held. The action text here is "create/join company" instead of "view".
                case "REGISTER_SUCCESS": {

                    icon.setBackgroundResource(R.mipmap.xitong_message);

                    helper.setText(R.id.tv_message_content, "创建/加入企业");

                    helper.getView(R.id.rl_message_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_zzjg_heng_message_detail).setVisibility(View.VISIBLE);

                    break;
                }
                // All work-order events share the order icon and the work-order title.
                case "NEW_JOB":

                case "WORK_ORDER_REJECTED":

                case "SHIPPING":

                case "JOB_COMPLETE":

                case "DISPATCH_JOB":

                case "NEW_JOB_TIMEOUT":

                case "NEW_JOB_ACCEPT_TIMEOUT": {

                    icon.setBackgroundResource(R.mipmap.order_message);

                    helper.setText(R.id.tv_message_content, "查看");

                    helper.getView(R.id.rl_message_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_zzjg_heng_message_detail).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_order_title, "工单");


                    break;
                }
                // Meter-reading task events share the meter-reading icon and title.
                case "METER_READING_TASK_ABOUT_TO_EXPIRE":

                case "NEW_METER_READING_TASK":

                case "METER_READING_TASK_SUCCESS":

                case "METER_READING_TASK_OVERDUE": {

                    icon.setBackgroundResource(R.mipmap.chaobiao_message);

                    helper.setText(R.id.tv_message_content, "查看");

                    helper.getView(R.id.rl_message_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_zzjg_heng_message_detail).setVisibility(View.VISIBLE);

                    helper.setText(R.id.tv_order_title, "抄表");

                    break;

                }
                // Patrol-inspection task events share the inspection icon and title.
                case "TASK_IS_ABOUT_TOEXPIRE":
                case "RECEIVE_PATROL_TASK":
                case "THE_TASK_IS_OVERDUE":
                case "MISSION_ACCOMPLISHED": {

                    helper.setText(R.id.tv_message_content, "查看");

                    helper.getView(R.id.rl_message_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_zzjg_heng_message_detail).setVisibility(View.VISIBLE);

                    icon.setBackgroundResource(R.mipmap.ins_message);
                    helper.setText(R.id.tv_order_title, "巡检");


                    break;
                }
                // Company certification, real-name and membership events use the system icon but
                // set no title, so a recycled title can remain.
                case "COMPANY_CERTIFICATION_FAILED":

                case "COMPANY_CERTIFIED":

                case "REAL_NAME_SUCCESS":

                case "NEW_MEMBER_APPLICATION": {

                    icon.setBackgroundResource(R.mipmap.xitong_message);

                    helper.setText(R.id.tv_message_content, "查看");

                    helper.getView(R.id.rl_message_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_zzjg_heng_message_detail).setVisibility(View.VISIBLE);
                    break;
                }
                // Notices get the notice icon and title. Their first two keyword lines were
                // already hidden above unless a keyword is present.
                case "NEW_NOTICE":{
                    icon.setBackgroundResource(R.mipmap.notice_xiaoxi);

                    helper.setText(R.id.tv_message_content, "查看");

                    helper.getView(R.id.rl_message_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_zzjg_heng_message_detail).setVisibility(View.VISIBLE);

                    helper.setText(R.id.tv_order_title, "公告");
                    break;
                }

                default: {
                    helper.getView(R.id.rl_message_content).setVisibility(View.GONE);
                    helper.getView(R.id.view_zzjg_heng_message_detail).setVisibility(View.GONE);

                    helper.setText(R.id.tv_order_title, "" + item.getMessageTypeName());


                    break;
                }
            }
        }
    }
