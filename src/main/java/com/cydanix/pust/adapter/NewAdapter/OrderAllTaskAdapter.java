/*
 * Fills each work-order row with the fault type, the report time, a badge when the current user is
 * the reporter, the reporter's picture, and a status label whose color and extra time lines depend
 * on the order's work status. Convert maps the status string to a number, then one branch per
 * status sets the label, its color, and the visibility and text of the pickup-time and extra-time
 * lines. Times are shown by turning every "-" in their string form into ".".
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTotallistuserDataBean;

import java.util.List;

public class OrderAllTaskAdapter extends BaseQuickAdapter<OrderTotallistuserDataBean.DataBean, BaseViewHolder> {

    public OrderAllTaskAdapter(int layoutResId, @Nullable List<OrderTotallistuserDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTotallistuserDataBean.DataBean item) {
        // Every exception is swallowed. A null field stops binding part-way and the status views
        // are then cleared.
        try {

            // An empty or null ticket type name shows a placeholder.
            helper.setText(R.id.tv_order_name, !TextUtils.isEmpty(item.getTicketTypeName()) ? item.getTicketTypeName() : "暂无故障类型");
            // A null report time leaves only the prefix.
            helper.setText(R.id.tv_order_baoxiutime, "报修时间：" + (item.getReporterTime() != null ? item.getReporterTime().toString().replace("-", ".") : ""));
            // Hidden here so that an unknown status, which sets nothing below, still shows no
            // pickup time.
            helper.getView(R.id.tv_order_jiedantime).setVisibility(View.GONE);
            ImageView iv_is_tibao = helper.getView(R.id.iv_is_tibao);

            // The badge compares the user id stored by SPUtil with the order's reporter id, and
            // shows only when they are equal.
            if (SPUtil.getuserId(mContext).equals(item.getReporterId())) {
                iv_is_tibao.setVisibility(View.VISIBLE);
            } else {
                iv_is_tibao.setVisibility(View.GONE);
            }

            ImageView im = helper.getView(R.id.iv_order);

            GlideUtil.setImageUrl_yuanjiao(mContext, item.getReporterImage(), im);

            //工单状态：0,未派单 1,已派单 2 已接单 3,已拒单 4,已完成
            TextView tv_order_type = helper.getView(R.id.tv_order_type);
            TextView tv_order_sytime = helper.getView(R.id.tv_order_sytime);

            int type;
            String workStatus = item.getWorkStatus();
            // The string status is first mapped to an int; anything outside "0" to "4" gets -1 and
            // falls to the default branch, which leaves the label text and color from the previous
            // row bound to this holder.
            switch (workStatus) {
                case "0":
                    type = 0;
                    break;

                case "1":
                    type = 1;
                    break;

                case "2":
                    type = 2;
                    break;

                case "3":
                    type = 3;
                    break;

                case "4":
                    type = 4;
                    break;

                default:
                    type = -1;
                    break;
            }

            switch (type) {
                case 0:
                    helper.getView(R.id.tv_order_jiedantime).setVisibility(View.GONE);
                    helper.setText(R.id.tv_order_type, "未派单");
                    tv_order_type.setTextColor(mContext.getResources().getColor(R.color.login_erorr));
                    tv_order_sytime.setVisibility(View.GONE);
                    break;
                case 1:
                    helper.getView(R.id.tv_order_jiedantime).setVisibility(View.GONE);
                    helper.setText(R.id.tv_order_type, "已派单");
                    tv_order_type.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                    tv_order_sytime.setVisibility(View.GONE);
                    break;
                case 2:
                    helper.getView(R.id.tv_order_jiedantime).setVisibility(View.VISIBLE);
                    // Accepted orders show the update time as the pickup time.
                    String replace = item.getUpdateTime().toString().replace("-", ".");
                    helper.setText(R.id.tv_order_jiedantime, "接单时间：" + replace);

                    helper.setText(R.id.tv_order_type, "已接单");
                    tv_order_type.setTextColor(mContext.getResources().getColor(R.color.chengse));
                    tv_order_sytime.setVisibility(View.GONE);
                    break;
                case 3:
                    helper.getView(R.id.tv_order_jiedantime).setVisibility(View.VISIBLE);
                    // A rejected order also shows its update time under the pickup-time prefix,
                    // while its rejection time comes from the ticket flow below.
                    helper.setText(R.id.tv_order_jiedantime, "接单时间：" + item.getUpdateTime().toString().replace("-", "."));
                    helper.setText(R.id.tv_order_type, "已拒单");
                    tv_order_type.setTextColor(mContext.getResources().getColor(R.color.judan));
                    tv_order_sytime.setVisibility(View.VISIBLE);
                    tv_order_sytime.setText("拒单时间：");
                    try {

                        if (item.getTicketFlowList().size() != 0) {
                            // Every flow entry with order status "3" overwrites the text, so the
                            // last one wins: with entries of status 1, 3 and 3, the third entry's
                            // time is shown. An empty list, or an entry that throws, leaves just
                            // the prefix.
                            for (int j = 0; j < item.getTicketFlowList().size(); j++) {
                                if (item.getTicketFlowList().get(j).getWorkOrderStatus().equals("3")) {
                                    tv_order_sytime.setText("拒单时间：" + item.getTicketFlowList().get(j).getPricesTime().toString().replace("-", "."));
                                }
                            }

                        }
                    }catch (Exception e){
                        tv_order_sytime.setText("拒单时间：");
                    }

                    break;
                case 4:
                    helper.getView(R.id.tv_order_jiedantime).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_order_jiedantime, "完成时间："+ item.getProcessResultTime().toString().replace("-", "."));
                    helper.setText(R.id.tv_order_type, "已完成");
                    tv_order_type.setTextColor(mContext.getResources().getColor(R.color.green));
                    tv_order_sytime.setVisibility(View.VISIBLE);

                    // The extra line shows the processing length as formatted by
                    // PickUtil.timeToHour.
                    tv_order_sytime.setText("所用时长：" + PickUtil.timeToHour(item.getProcessLength()));
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            // Only the status label and the two time lines are reset; the name, report time, badge
            // and picture keep whatever was set before the failure.
            helper.setText(R.id.tv_order_type, "");
            helper.getView(R.id.tv_order_jiedantime).setVisibility(View.GONE);
            helper.getView(R.id.tv_order_sytime).setVisibility(View.GONE);
        }
    }
}
