/*
 * Feeds a ListView with a work order's processing steps, one row per step, read from the list
 * given to the constructor. getView reuses rows through a ViewHolder kept as the view's tag. It
 * writes the handler with a status word, the phone number and the time, then shows one connector
 * image chosen by the row's place in the list. getItem and getItemId give null and 0 for every
 * position, so step data comes only from the list itself.
 */
package com.cydanix.pust.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.bean.OrderProcessBean;
import com.cydanix.pust.mode.adapter.ListViewAdapter;

import java.util.ArrayList;

public class OrderDetailListViewAdapter extends BaseAdapter {

    private ArrayList<OrderProcessBean.DataBean> list;
    private Context context;

    /**
     * The list is kept by reference, not copied, and getCount and getView read it each time they
     * run.
     */
    public OrderDetailListViewAdapter(ArrayList<OrderProcessBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {//parent:listview
        try {
            ViewHolder holder = null;
            // A row is inflated only when no recycled view is offered. Its child views are cached
            // in a ViewHolder set as the tag, and a recycled view hands that holder back through
            // getTag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_work_details_recycle, null);
                holder = new ViewHolder();
                holder.textView = ((TextView) convertView.findViewById(R.id.tv_proces_name_status));
                holder.textView1 = ((TextView) convertView.findViewById(R.id.tv_proces_phone));
                holder.textView2 = ((TextView) convertView.findViewById(R.id.tv_prices_time));
                holder.image_down = ((ImageView) convertView.findViewById(R.id.image_down));
                holder.image_up = ((ImageView) convertView.findViewById(R.id.image_up));
                holder.image_mid = ((ImageView) convertView.findViewById(R.id.image_mid));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //根据状态显示item
            String workStatus = "未知";
            // String.valueOf lets the switch take the status whatever its type and turns a null
            // status into "null". Codes 0 to 5 map to submitted, assigned, dispatched, accepted,
            // rejected and completed, and anything else keeps 未知.
            switch (String.valueOf(list.get(position).getWorkOrderStatus())) {
                case "0":
                    workStatus = "提报";
                    break;
                case "1":
                    workStatus = "分派";
                    break;
                case "2":
                    workStatus = "派单";
                    break;
                case "3":
                    workStatus = "接单";
                    break;
                case "4":
                    workStatus = "拒单";
                    break;
                case "5":
                    workStatus = "完成";
                    break;
            }
            holder.textView.setText(list.get(position).getProcesName() + "     " + workStatus);
            holder.textView1.setText(list.get(position).getProcesPhone());
            holder.textView2.setText(list.get(position).getPricesTime());

            // The first row shows image_down, the last shows image_up, and every other row shows
            // image_mid, so three rows give down, mid, up. A single row is both first and last,
            // and the first branch wins, so it shows image_down.
            if (position == 0) {
                holder.image_down.setVisibility(View.VISIBLE);
                holder.image_up.setVisibility(View.GONE);
                holder.image_mid.setVisibility(View.GONE);
            } else if (position == list.size() - 1) {
                holder.image_down.setVisibility(View.GONE);
                holder.image_up.setVisibility(View.VISIBLE);
                holder.image_mid.setVisibility(View.GONE);
            } else {
                holder.image_down.setVisibility(View.GONE);
                holder.image_up.setVisibility(View.GONE);
                holder.image_mid.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception is logged, and convertView is returned as far as it was filled.
            Log.e("ListViewAdapter", "getView: " + e);
        }
        return convertView;
    }

    class ViewHolder {
        TextView textView;
        TextView textView1;
        TextView textView2;
        ImageView image_down;
        ImageView image_up;
        ImageView image_mid;
    }
}
