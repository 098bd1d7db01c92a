/*
 * Binds work-order feedback rows in the same way as the other work-order adapter: report time,
 * content, reporter image, and a status-driven icon, caption and colour. Status "5" alone adds a
 * duration line built by PickUtil.timeToHour from processLength.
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

public class WorkOrder_JD_NewAdapter extends BaseQuickAdapter<AppletsWordOrdersFeedbackListBean.DataBean, BaseViewHolder> {


    /**
     * Reassigned at the start of each convert call, these fields refer to the current row's views
     * only while that call runs.
     */
    private TextView textView;
    private TextView tv_event_time3;
    private ImageView iv_reporter;
    private ImageView iv_order_status;

    public WorkOrder_JD_NewAdapter(int layoutResId, @Nullable List<AppletsWordOrdersFeedbackListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppletsWordOrdersFeedbackListBean.DataBean item) {
        // Report time and content are bound before the status switch, so they are set for every
        // status, including ones the switch does not handle.
        helper.setText(R.id.tv_event_time, "提报时间: " + item.getReporterTime());
        helper.setText(R.id.tv_event_text, item.getWorkContent());
        textView = helper.getView(R.id.tv_event_time2);
        tv_event_time3 = helper.getView(R.id.tv_event_time3);
        iv_reporter = helper.getView(R.id.iv_reporter);
        iv_order_status = helper.getView(R.id.iv_order_status);
        //图片
        GlideUtil.setImageUrl(mContext, item.getReporterImage(), iv_reporter);

        // Only "1", "2", "3" and "5" have their own branch; any other value, null included, falls
        // to default. Each branch sets tv_event_time3's visibility
        // because rows are reused, so a recycled row cannot keep a duration line from a finished
        // order.
        switch (String.valueOf(item.getWorkStatus())) {
            // String.valueOf turns a null status into the text "null", which matches no case; that
            // is how null reaches default without throwing, as a switch on a null String would.
            case "1":
                iv_order_status.setImageResource(R.mipmap.outstanding_invoice);
                helper.setText(R.id.tv_event_time2, "分派时间: " + item.getUpdateTime());
                textView.setTextColor(Color.parseColor("#fc8d6b"));
                tv_event_time3.setVisibility(View.GONE);
                break;
            case "2":
                iv_order_status.setImageResource(R.mipmap.sent_list);
                // Status "2" sets the colour before the caption; the order makes no difference
                // because they touch different properties of the same view.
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
                // The duration text is built from processLength by PickUtil.timeToHour and shares
                // the green used for tv_event_time2.
                tv_event_time3.setText("所用时长: " + PickUtil.timeToHour(item.getProcessLength()));
                tv_event_time3.setTextColor(Color.parseColor("#4ae09f"));
                tv_event_time3.setVisibility(View.VISIBLE);
                break;
            default:
                // Clearing the drawable removes a status icon that a reused row may still show
                // from its previous order.
                iv_order_status.setImageDrawable(null);
                helper.setText(R.id.tv_event_time2, "");
                tv_event_time3.setVisibility(View.GONE);
                break;
        }

    }
}
