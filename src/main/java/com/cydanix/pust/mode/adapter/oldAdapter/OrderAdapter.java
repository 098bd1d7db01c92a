/*
 * Binds each work-order ticket into a card row of a BaseQuickAdapter list, using the
 * item_orderalltask layout. convert first fills the media area. A ticket with a video (reporterMv)
 * gets a play overlay and a fault-type line. Otherwise the first reporter image is used, or a
 * placeholder. It then maps workStatus to a coloured status label and a second timestamp line. The
 * setText helper colours the five-character label prefix of each timestamp line differently from
 * the value that follows it.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTotallistuserDataBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderTotallistuserDataBean.DataBean, BaseViewHolder> {

    /**
     * The row layout is fixed here, so callers supply only the data list; OrderHistoryAdapter
     * binds the same layout.
     */
    public OrderAdapter(List<OrderTotallistuserDataBean.DataBean> data) {
        super(R.layout.item_orderalltask, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTotallistuserDataBean.DataBean item) {

        //故障类型
        helper.setGone(R.id.time3,!TextUtils.isEmpty(item.getReporterMv()));

        ImageView imageView = helper.getView(R.id.iv_order);
        // Video branch: the play overlay is shown, the thumbnail is loaded from the video address,
        // and the title joins item name and owner code directly. For example, item name "A" and
        // owner code "101" give "A101".
        if (!TextUtils.isEmpty(item.getReporterMv())) {
            helper.setGone(R.id.playIv,true);
            // The marker is shown only when the logged-in user's id equals the ticket's reporter
            // id.
            helper.setGone(R.id.iv_is_tibao, UserKt.getUserId().equals(item.getReporterId()));
            ImageLoaderUtil.getInstance().round_10(mContext, item.getReporterMv(), imageView);
            helper.setText(R.id.orderTv, item.getItemName() + item.getOwnerCode());
            helper.setText(R.id.time3, "故障类型: " + item.getTicketTypeName());
        } else {
            helper.setGone(R.id.playIv,false);
            //无视频
            List<?> objects;
            if (!TextUtils.isEmpty(item.getReporterImage())) {
                // reporterImage holds several images in one string; strToList splits it, and only
                // the first entry is used as the thumbnail.
                objects = CommonTool.strToList(item.getReporterImage());
                ImageLoaderUtil.getInstance().round_10(mContext, (String) objects.get(0), imageView);
            } else {
                imageView.setImageResource(R.mipmap.img_empty);
            }
            // An empty fault-type name shows the "no fault type" placeholder instead of a blank
            // title.
            helper.setText(R.id.orderTv, item.getTicketTypeName().length() == 0 ? "暂无故障类型" : item.getTicketTypeName());
            helper.setGone(R.id.iv_is_tibao, UserKt.getUserId().equals(item.getReporterId()));
        }
        // The label "报修时间：" is five characters including the full-width colon, so setText's split
        // at index 5 falls right after it.
        setText(helper, R.id.time1, "报修时间：" + DateUtils.getImDate(item.getReporterTime()));
        String status = item.getWorkStatus();
        // Statuses 1 and 8 share the dispatched branch, and 4 and 5 both show as completed. Each
        // branch picks the label, its colour, and which timestamp fills time2.
        switch (status) {
            case "1": // 已派单
            case "8":
                // The same dispatched status reads "dispatched" for users who pass isAllAdmin or
                // any of the three isPaidan checks, and "not accepted" for everyone else.
                if (UserKt.isAllAdmin() || CommonTool.isPaidan("派单") || CommonTool.isPaidan("变更") || CommonTool.isPaidan("换人")) {
                    helper.setText(R.id.tv_order_type, "已派单");
                } else {
                    helper.setText(R.id.tv_order_type, "未接单");
                }
                helper.setTextColor(R.id.tv_order_type, mContext.getResources().getColor(R.color.text_blue));
                setText(helper, R.id.time2, "派单时间：" + DateUtils.getImDate(item.getUpdateTime()));
                break;
            case "2": // 已接单
                helper.setText(R.id.tv_order_type, "已接单");
                helper.setTextColor(R.id.tv_order_type, mContext.getResources().getColor(R.color.chengse));
                setText(helper, R.id.time2, "接单时间：" + DateUtils.getImDate(item.getUpdateTime()));
                break;
            case "3": // 已拒单
                helper.setText(R.id.tv_order_type, "已拒单");
                helper.setTextColor(R.id.tv_order_type, mContext.getResources().getColor(R.color.red_cancel));
                setText(helper, R.id.time2, "拒单时间：" + DateUtils.getImDate(item.getUpdateTime()));
                break;
            case "4": // 已完成
            case "5": // 已完成
                helper.setText(R.id.tv_order_type, "已完成");
                helper.setTextColor(R.id.tv_order_type, mContext.getResources().getColor(R.color.green));
                // Completion shows processResultTime rather than updateTime.
                setText(helper, R.id.time2, "完成时间：" + DateUtils.getImDate(item.getProcessResultTime()));
                break;
            case "6":
                helper.setText(R.id.tv_order_type, "已撤回");
                helper.setTextColor(R.id.tv_order_type, mContext.getResources().getColor(R.color.red_cancel));
                // Withdrawn and undispatched tickets have no second timestamp, so time2 is
                // blanked.
                helper.setText(R.id.time2, "");
                break;
            case "0":
                helper.setText(R.id.tv_order_type, "未派单");
                helper.setTextColor(R.id.tv_order_type, mContext.getResources().getColor(R.color.red_cancel));
                helper.setText(R.id.time2, "");
                break;
        }
        // This runs after the switch, so time2's visibility always depends on updateTime alone. A
        // completed ticket with an empty updateTime therefore hides its completion time.
        helper.setGone(R.id.time2, !TextUtils.isEmpty(item.getUpdateTime()));


    }

    /**
     * Colours the first five characters with color_888 and the remainder with color_333. The spans
     * are built only on API 23 and above, where Context.getColor exists.
     */
    public void setText(BaseViewHolder helper, int one, String content) {
        // 设置显示内容的样式
        SpannableString style = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = null;
        ForegroundColorSpan foregroundColorSpan1 = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foregroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.color_888));
            foregroundColorSpan1 = new ForegroundColorSpan(mContext.getColor(R.color.color_333));
        }
        style.setSpan(foregroundColorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpan1, 5, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(one, style);
    }
}
