/*
 * Draws an order's processing history as a vertical timeline in a ListView. getView binds status,
 * handler name and masked phone. It then parses the process time into the year and month fields
 * and picks the header and connector visibility from the row's position. The year and month fields
 * carry each row's parse result from the second step to the third, so the three steps must run in
 * this order within one call.
 */
package com.cydanix.pust.adapter.NewAdapter;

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
import com.cydanix.pust.bean.NewDateBean.OrderDetailBean;

import java.util.ArrayList;

public class Order_DetailListViewAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount reads its size on every call, so changes to the list show after
     * notifyDataSetChanged.
     */
    private ArrayList<OrderDetailBean.DataBean.TicketFlowListBean> list;
    private Context context;

    public Order_DetailListViewAdapter(ArrayList<OrderDetailBean.DataBean.TicketFlowListBean> ViewList, Context context) {
        list = ViewList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no item and id 0 for every position, so ListView item lookups by position or id
        // get nothing useful.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        try {


            // Inflates and caches child views only for a new row. A recycled row reuses the holder
            // stored as its tag, which skips repeated findViewById calls.
            if (view == null) {
                view = View.inflate(context, R.layout.item_order_listview_layout, null);
                holder = new ViewHolder();
                holder.tv_proces_date = (TextView) view.findViewById(R.id.tv_proces_date);
                holder.view_proces_heng1 = (View) view.findViewById(R.id.view_proces_heng1);
                holder.iv_proces_tag = (ImageView) view.findViewById(R.id.iv_proces_tag);
                holder.view_proces_heng2 = (View) view.findViewById(R.id.view_proces_heng2);
                holder.tv_proces_name = (TextView) view.findViewById(R.id.tv_proces_name);
                holder.tv_proces_phone = (TextView) view.findViewById(R.id.tv_proces_phone);
                holder.tv_proces_liyou = (TextView) view.findViewById(R.id.tv_proces_liyou);
                holder.tv_proces_time = (TextView) view.findViewById(R.id.tv_proces_time);
                holder.ll_item_top = (LinearLayout) view.findViewById(R.id.ll_item_top);
                //第一个的年份
                holder.tv_proces_date_ll1 = (TextView) view.findViewById(R.id.tv_proces_date_ll1);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Reset on every bind because a recycled row may have shown a refusal reason. Only
            // status "3" turns it back on.
            holder.tv_proces_liyou.setVisibility(View.GONE);
            //状态: 0,报修, 1,派单, 2,接单， 3，拒单,4,完成
            String cmccid = list.get(i).getWorkOrderStatus();
            // Maps the status code to a label. Unknown codes, including anything outside "0" to
            // "4", fall to the default label; a null code throws and goes to the catch below.
            switch (cmccid) {
                case "0":
                    cmccid = "报修";

                    break;
                case "1":
                    cmccid = "派单";
                    break;
                case "2":
                    cmccid = "接单";
                    break;
                case "3":
                    cmccid = "拒单";
                    holder.tv_proces_time.setText(list.get(i).getPricesTime());
                    holder.tv_proces_liyou.setVisibility(View.VISIBLE);
                    // The reason prefix is wrapped in a font tag and rendered with Html.fromHtml,
                    // so only the prefix is colored.
                    String text = "<font color='#489aff'> 理由： </font>" + list.get(i).getRefuseReason();
                    holder.tv_proces_liyou.setText(Html.fromHtml(text));
                    break;
                case "4":
                    cmccid = "完成";
                    break;
                default:
                    cmccid = "未知";
                    break;
            }
            holder.tv_proces_name.setText(cmccid + "     " + list.get(i).getProcesName());
            // Masks the middle four of each run of eleven digits. For example, "12345678901"
            // becomes "123****8901"; a shorter number is shown unchanged.
            holder.tv_proces_phone.setText(list.get(i).getProcesPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } catch (Exception e) {
            // On failure the row is returned with only what was bound so far, and the date and
            // timeline steps are skipped.
            Log.e("ListViewAdapter", "getView: " + e);
            return view;
        }

        try {
            year = "";
            month = "";
            // Expects a value of the form "YYYY-MM-DD hh:mm". The time part goes to
            // tv_proces_time, and the date part is split on "-" into the year and a "MM-DD" month
            // string.
            String[] spString = list.get(i).getPricesTime().split("\\s+");
            // This overwrites the time that case "3" set above whenever the value parses.
            holder.tv_proces_time.setText(spString[1]);

            String[] spString2 = spString[0].split("-");
            // year and month are fields. They are cleared before parsing, so if parsing fails
            // they stay empty for this row.
            year = spString2[0];
            month = spString2[1] + "-" + spString2[2];
        } catch (Exception e) {

        }
        try {
            //状态设置
            if (list.size() == 1) {
                holder.ll_item_top.setVisibility(View.VISIBLE);
                holder.tv_proces_date_ll1.setText(year);
                holder.view_proces_heng1.setVisibility(View.VISIBLE);
                holder.view_proces_heng2.setVisibility(View.INVISIBLE);

            } else if (list.size() > 1) {
                // The first of several rows shows the year header above its month-day and both
                // connectors.
                if (i == 0) {
                    holder.ll_item_top.setVisibility(View.VISIBLE);
                    holder.tv_proces_date_ll1.setText(year);

                    holder.tv_proces_date.setText(month);
                    holder.iv_proces_tag.setBackgroundResource(R.mipmap.icon_dian);
                    holder.iv_proces_tag.setVisibility(View.VISIBLE);
                    holder.view_proces_heng1.setVisibility(View.VISIBLE);
                    holder.view_proces_heng2.setVisibility(View.VISIBLE);
                } else if (i == list.size() - 1) {
                    holder.ll_item_top.setVisibility(View.GONE);
                    holder.tv_proces_date.setText(month);
                    holder.iv_proces_tag.setBackgroundResource(R.mipmap.icon_dian);
                    holder.iv_proces_tag.setVisibility(View.VISIBLE);
                    holder.view_proces_heng1.setVisibility(View.VISIBLE);
                    holder.view_proces_heng2.setVisibility(View.INVISIBLE);
                } else {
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


        return view;
    }

    /**
     * Shared across getView calls. They are cleared for each row and hold that row's parse result.
     */
    private String month;
    private String year;

    /**
     * Caches the child views of one inflated row and is stored as that row's tag.
     */
    class ViewHolder {
        TextView tv_proces_date;
        View view_proces_heng1;
        ImageView iv_proces_tag;
        View view_proces_heng2;
        TextView tv_proces_name;
        TextView tv_proces_phone;
        TextView tv_proces_liyou;
        TextView tv_proces_time;
        LinearLayout ll_item_top;
        TextView tv_proces_date_ll1;

    }
}
