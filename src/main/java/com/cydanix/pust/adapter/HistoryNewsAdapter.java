/*
 * Binds one feedback entry per row: report time and content as text, the reporter's picture loaded
 * by URL through GlideUtil, and a status icon plus a second time line chosen by the entry's work
 * status. Only the finished status shows a third line, with the processing length formatted by
 * PickUtil.timeToHour. Each other branch hides that line, so a reused row never keeps an old
 * duration.
 */
package com.cydanix.pust.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.bean.AppletsWordOrdersFeedbackListBean;

import java.util.List;

public class HistoryNewsAdapter extends BaseQuickAdapter<AppletsWordOrdersFeedbackListBean.DataBean, BaseViewHolder> {

    /**
     * These fields only hold the views of the row being bound. convert reassigns all four before
     * using them, so they carry nothing from one row to the next.
     */
    private TextView textView;
    private TextView tv_event_time3;

    public HistoryNewsAdapter(int layoutResId, @Nullable List<AppletsWordOrdersFeedbackListBean.DataBean> data) {
        super(layoutResId, data);
    }

    private ImageView iv_reporter;
    private ImageView iv_order_status;

    @Override
    protected void convert(BaseViewHolder helper, AppletsWordOrdersFeedbackListBean.DataBean item) {
        helper.setText(R.id.tv_event_time, "提报时间: " + item.getReporterTime());
        helper.setText(R.id.tv_event_text, item.getWorkContent());

        // Views are looked up from the holder on each call because the holder belongs to whichever
        // row is being recycled.
        textView = helper.getView(R.id.tv_event_time2);
        tv_event_time3 = helper.getView(R.id.tv_event_time3);
        iv_reporter = helper.getView(R.id.iv_reporter);
        iv_order_status = helper.getView(R.id.iv_order_status);
        // The reporter image is requested before the status switch, so it is set even when the
        // switch throws on a null status.
        GlideUtil.setImageUrl(mContext, item.getReporterImage(), iv_reporter);

        // Only "1", "2", "3" and "5" are handled. Any other value clears the icon and the second
        // time line and hides the duration line, so nothing stays from the recycled view. A null
        // status throws NullPointerException here.
        switch (item.getWorkStatus()) {
            case "1":
                iv_order_status.setImageResource(R.mipmap.outstanding_invoice);
                helper.setText(R.id.tv_event_time2, "分派时间: " + item.getUpdateTime());
                // Each handled branch sets the second line's text and color together. The default
                // branch clears the text but leaves the last color in place, which cannot be seen
                // while the text is empty.
                textView.setTextColor(Color.parseColor("#fc8d6b"));
                tv_event_time3.setVisibility(View.GONE);
                break;
            case "2":
                iv_order_status.setImageResource(R.mipmap.sent_list);
                textView.setTextColor(Color.parseColor("#489aff"));
                helper.setText(R.id.tv_event_time2, "派单时间: " + item.getUpdateTime());
                tv_event_time3.setVisibility(View.GONE);
                break;
            case "3":
                iv_order_status.setImageResource(R.mipmap.received_orders);
                helper.setText(R.id.tv_event_time2, "接单时间: " + item.getUpdateTime());
                textView.setTextColor(Color.parseColor("#f6a258"));
                tv_event_time3.setVisibility(View.GONE);
                break;
            case "5":
                iv_order_status.setImageResource(R.mipmap.order_finish);
                helper.setText(R.id.tv_event_time2, "完成时间: " + item.getUpdateTime());
                textView.setTextColor(Color.parseColor("#4ae09f"));
                // The processing length is passed unchanged to PickUtil.timeToHour, and this line
                // takes the same color as the completion line above it.
                tv_event_time3.setText("所用时长: " + PickUtil.timeToHour(item.getProcessLength()));
                tv_event_time3.setTextColor(Color.parseColor("#4ae09f"));
                tv_event_time3.setVisibility(View.VISIBLE);
                break;
            default:
                iv_order_status.setImageDrawable(null);
                helper.setText(R.id.tv_event_time2, "");
                tv_event_time3.setVisibility(View.GONE);
                break;

        }

    }
}
