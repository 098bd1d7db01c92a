/*
 * Binds history tickets into the same item_orderalltask card layout that OrderAdapter uses, but
 * only for the image-only case. The video and fault-type views are always hidden. The status label
 * only distinguishes withdrawn from completed. The constructor's action value decides which
 * timestamp appears under the completion-time label. The setText helper is the same
 * five-character, two-colour label styling used by OrderAdapter.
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
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.OrderHistoryBean;
import com.cydanix.pust.mode.cameralibrary.util.LogUtil;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class OrderHistoryAdapter extends BaseQuickAdapter<OrderHistoryBean.DataBean, BaseViewHolder> {
    /**
     * Chooses the time2 source: 1 uses processResultTime, and any other value uses reporterTime.
     */
    int mAction;

    public OrderHistoryAdapter(int action, List<OrderHistoryBean.DataBean> data) {
        super(R.layout.item_orderalltask, data);
        mAction = action;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHistoryBean.DataBean item) {
        // History rows never show the fault-type line or the play overlay.
        helper.setGone(R.id.time3,false);
        LogUtil.e("OrderHistoryAdapter"+item.getWorkStatus());
        ImageView imageView = helper.getView(R.id.iv_order);
        helper.setGone(R.id.playIv, false);
        //无视频
        List<?> objects;
        if (!TextUtils.isEmpty(item.getReporterImage())) {
            objects = CommonTool.strToList(item.getReporterImage());
            // Only the first image in the reporter image string is used as the thumbnail.
            ImageLoaderUtil.getInstance().round_10(mContext, (String) objects.get(0), imageView);
        } else {
            imageView.setImageResource(R.mipmap.img_empty);
        }
        helper.setText(R.id.orderTv, item.getTicketTypeName().length() == 0 ? "暂无故障类型" : item.getTicketTypeName());
        // This visibility is provisional; the last line of convert overrides it with
        // getReportedByMe.
        helper.setGone(R.id.iv_is_tibao, true);

        setText(helper, R.id.time1, "报修时间：" + DateUtils.getImDate(item.getReporterTime()));
        // Only status "6" gives the red withdrawn label. A null, empty, or any other status falls
        // through to the green completed label.
        if (item.getWorkStatus() != null && !TextUtils.isEmpty(item.getWorkStatus())) {
            String status = item.getWorkStatus();
            if(status.equals("6")){
                helper.setText(R.id.tv_order_type, "已撤回");
                helper.setTextColor(R.id.tv_order_type, mContext.getResources().getColor(R.color.red_cancel));
            }else {
                helper.setText(R.id.tv_order_type, "已完成");
                helper.setTextColor(R.id.tv_order_type, mContext.getResources().getColor(R.color.green));
            }
        }else {
            helper.setText(R.id.tv_order_type, "已完成");
            helper.setTextColor(R.id.tv_order_type, mContext.getResources().getColor(R.color.green));
        }
        if(mAction==1){
            // Both branches use the same five-character "完成时间：" label, so only the timestamp
            // source differs.
            setText(helper, R.id.time2, "完成时间：" + DateUtils.getImDate(item.getProcessResultTime()));
        }else {
            setText(helper, R.id.time2, "完成时间：" + DateUtils.getImDate(item.getReporterTime()));
        }

        //我报修的工单
        helper.setGone(R.id.iv_is_tibao, item.getReportedByMe());
    }

    /**
     * Same styling as OrderAdapter.setText: characters 0 to 4 get color_888 and the rest get
     * color_333.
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
