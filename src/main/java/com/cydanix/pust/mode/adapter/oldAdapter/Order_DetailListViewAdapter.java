/*
 * Drives a ListView timeline of a ticket's processing steps. Each step gets a status label with
 * the handler's name and phone, and refused steps also show a refusal reason. The step's time
 * string is split into a year and a month-day part. Only the first row shows the year header. The
 * row's dot and connector lines are set by its position, so the last row ends the timeline. The
 * year and month fields are shared across getView calls and reset for each row.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.ArrayList;

public class Order_DetailListViewAdapter extends BaseAdapter {


    private Context context;

    /**
     * The flow steps in display order; position 0 is the row that gets the year header.
     */
    private ArrayList<OrderDetailBean.DataBean.TicketFlowListBean> list;

    /**
     * Scratch values for the row being bound, filled by the date parse and read by the timeline
     * block.
     */
    private String year;

    private String month;

    public Order_DetailListViewAdapter(ArrayList<OrderDetailBean.DataBean.TicketFlowListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One row per flow step; the list must be non-null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem; getView reads the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        OrderDetailBean.DataBean.TicketFlowListBean ticketFlowListBean;

        // Any exception while inflating, recycling or binding the step text is logged. The view is
        // then returned as it stands, skipping the date and timeline steps.
        try {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_order_listview_layout, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The reason line is hidden first so that a recycled row from a refused step does not
            // keep showing it.
            holder.tv_proces_liyou.setVisibility(View.GONE);
            ticketFlowListBean = list.get(position);
            String typeName;
            // The status is compared as a string, so a numeric or string status maps the same way.
            // Statuses 4 and 5 both read as completed, and any unknown value shows the "unknown"
            // label.
            switch (String.valueOf(ticketFlowListBean.getWorkOrderStatus())) {
                case "0":
                    typeName = "报修";
                    break;
                case "1":
                    typeName = "派单";
                    break;
                case "2":
                    typeName = "接单";
                    break;
                case "3":
                    typeName = "拒单";

                    // For a refused step this first shows the full time string. The date parse
                    // below replaces it with just the time part if the split succeeds.
                    holder.tv_proces_time.setText(ticketFlowListBean.getPricesTime());

                    holder.tv_proces_liyou.setVisibility(View.VISIBLE);

                    // The "reason" prefix is coloured #489aff through an HTML font tag, and the
                    // refusal text follows in the view's default colour.
                    String text = "<font color='#489aff'> 理由： </font>" + ticketFlowListBean.getRefuseReason();
                    holder.tv_proces_liyou.setText(Html.fromHtml(text));


                    break;
                case "4":
                case "5":
                    typeName = "完成";
                    break;
                case "6":
                    typeName = "撤回";
                    break;
                default:
                    typeName = "未知";
                    break;
            }
            // The status label and the handler's name are separated by a run of spaces.
            holder.tv_proces_name.setText(typeName + "     " + ticketFlowListBean.getProcesName());
            // The phone number is shown only after passing through blurPhone.
            holder.tv_proces_phone.setText(CommonTool.blurPhone(ticketFlowListBean.getProcesPhone()));
        } catch (Exception e) {
            Log.e("ListViewAdapter", "getView: " + e);
            return convertView;
        }
        try {
            // Expects "YYYY-MM-DD hh:mm". Whitespace splits off the time, and the dash split gives
            // year = "YYYY" and month = "MM-DD". They are cleared first, so a failed parse leaves
            // them empty rather than showing the previous row's date.
            year = "";
            month = "";
            String[] time = ticketFlowListBean.getPricesTime().split("\\s+");
            holder.tv_proces_time.setText(time[1]);
            String[] timedate = time[0].split("-");
            year = timedate[0];
            month = timedate[1] + "-" + timedate[2];
        } catch (Exception e) {

        }


        try {
            // A single-step list shows the year header, keeps heng1 visible and hides heng2,
            // because that row both starts and ends the timeline.
            if (list.size() == 1) {
                holder.ll_item_top.setVisibility(View.VISIBLE);
                holder.tv_proces_date_ll1.setText(year);

                holder.view_proces_heng1.setVisibility(View.VISIBLE);
                holder.view_proces_heng2.setVisibility(View.INVISIBLE);

                holder.tv_proces_date.setText(month);
            } else if (list.size() > 1) {
                // The first of several rows carries the year header together with the month-day,
                // and both connector lines.
                if (position == 0) {
                    holder.ll_item_top.setVisibility(View.VISIBLE);
                    holder.tv_proces_date_ll1.setText(year);
                    holder.tv_proces_date.setText(month);

                    holder.iv_proces_tag.setBackgroundResource(R.mipmap.icon_dian);
                    holder.iv_proces_tag.setVisibility(View.VISIBLE);

                    holder.view_proces_heng1.setVisibility(View.VISIBLE);
                    holder.view_proces_heng2.setVisibility(View.VISIBLE);

                } else if (position == (list.size() - 1)) {
                    // The last row drops the header and hides heng2, so the timeline stops at this
                    // step's dot.
                    holder.ll_item_top.setVisibility(View.GONE);
                    holder.tv_proces_date.setText(month);
                    holder.iv_proces_tag.setBackgroundResource(R.mipmap.icon_dian);
                    holder.iv_proces_tag.setVisibility(View.VISIBLE);

                    holder.view_proces_heng1.setVisibility(View.VISIBLE);
                    holder.view_proces_heng2.setVisibility(View.INVISIBLE);
                } else {
                    // Middle rows have no header and keep both connector lines, so the line runs
                    // through their dots.
                    holder.ll_item_top.setVisibility(View.GONE);
                    holder.tv_proces_date.setText(month);
                    holder.iv_proces_tag.setBackgroundResource(R.mipmap.icon_dian);
                    holder.iv_proces_tag.setVisibility(View.VISIBLE);

                    holder.view_proces_heng1.setVisibility(View.VISIBLE);
                    holder.view_proces_heng2.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }


        // Returned even when the date or timeline steps failed, so the row still shows whatever
        // was bound.
        return convertView;
    }

    /**
     * Holds the row's subviews so that recycled rows are rebound without being looked up again.
     */
    class ViewHolder {

        /**
         * Container for the year header, shown only on the first row.
         */
        LinearLayout ll_item_top;
        TextView tv_proces_date_ll1;
        TextView tv_proces_date;
        View view_proces_heng1;
        View view_proces_heng2;
        ImageView iv_proces_tag;
        TextView tv_proces_name;
        TextView tv_proces_phone;
        TextView tv_proces_time;
        /**
         * Shows the refusal reason, and is only made visible for status "3".
         */
        TextView tv_proces_liyou;


    }

}
