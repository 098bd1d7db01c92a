/*
 * Binds the steps of one work order's flow into a ListView, one row per entry in the supplied
 * list. Each row shows the handler name with a status label, the phone and the time, plus a
 * timeline marker picked from the row's place in the list. Rows are inflated once and recycled
 * through a ViewHolder kept in the view tag, so every call must set each marker's visibility
 * again. Any exception while binding is logged and the view is still returned.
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
import com.cydanix.pust.bean.AppletsWorkOrderByIdBean;
import com.cydanix.pust.mode.adapter.ListViewAdapter;

import java.util.ArrayList;

public class Baoshi_Order_DetailListViewAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so getCount and the marker choice read the caller's current
     * list and its current size.
     */
    private ArrayList<AppletsWorkOrderByIdBean.DataBean.WorkOrderFlowsBean> list;
    private Context context;

    public Baoshi_Order_DetailListViewAdapter(ArrayList<AppletsWorkOrderByIdBean.DataBean.WorkOrderFlowsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list throws here, since size() is called without a check.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int p, View view, ViewGroup viewGroup) {
        try {
            ViewHolder viewHolder = null;

            // Inflation and the findViewById lookups happen only for a new row; a recycled view
            // brings back its holder from the tag set below.
            if (view == null) {
                view = View.inflate(context, R.layout.item_work_details_recycle, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) view.findViewById(R.id.tv_proces_name_status);
                viewHolder.textView1 = (TextView) view.findViewById(R.id.tv_proces_phone);
                viewHolder.textView2 = (TextView) view.findViewById(R.id.tv_prices_time);

                viewHolder.image_down = (ImageView) view.findViewById(R.id.image_down);
                viewHolder.image_up = (ImageView) view.findViewById(R.id.image_up);
                viewHolder.image_mid = (ImageView) view.findViewById(R.id.image_mid);
                viewHolder.image_dian = (ImageView) view.findViewById(R.id.image_dian);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            String status = "";
            // Codes 0 to 5 map to labels and anything else, null included, shows "未知".
            switch (String.valueOf(list.get(p).getWorkOrderStatus())) {  //工单状态，0提报，1分派，2派单，3接单，4拒单，5完成
                case "0":
                    status = "提报";
                    break;
                case "1":
                    status = "分派";
                    break;
                case "2":
                    status = "派单";
                    break;
                case "3":
                    status = "接单";
                    break;
                case "4":
                    status = "拒单";
                    break;
                case "5":
                    status = "完成";
                    break;
                default:
                    status = "未知";
                    break;
            }
            // Name and label are joined with five spaces, so name "A" with code 3 shows "A
            // 接单".
            viewHolder.textView.setText(list.get(p).getProcesName() + "     " + status);
            viewHolder.textView1.setText(list.get(p).getProcesPhone());
            viewHolder.textView2.setText(list.get(p).getPricesTime());
            try {
                // A single row shows only the dot. With more rows the first gets the down marker,
                // the last the up marker and the rest the middle one, so 3 rows at positions 0, 1
                // and 2 show down, mid and up.
                if (list.size() == 1) {
                    viewHolder.image_dian.setVisibility(View.VISIBLE);
                    viewHolder.image_down.setVisibility(View.GONE);
                    viewHolder.image_up.setVisibility(View.GONE);
                    viewHolder.image_mid.setVisibility(View.GONE);
                } else if (list.size() > 1) {
                    viewHolder.image_dian.setVisibility(View.GONE);
                    if (p == 0) {
                        viewHolder.image_down.setVisibility(View.VISIBLE);
                        viewHolder.image_up.setVisibility(View.GONE);
                        viewHolder.image_mid.setVisibility(View.GONE);
                    } else if (p == list.size() - 1) {
                        viewHolder.image_down.setVisibility(View.GONE);
                        viewHolder.image_up.setVisibility(View.VISIBLE);
                        viewHolder.image_mid.setVisibility(View.GONE);
                    } else {
                        viewHolder.image_down.setVisibility(View.GONE);
                        viewHolder.image_up.setVisibility(View.GONE);
                        viewHolder.image_mid.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Falls back to the position rule without touching the dot; an exception thrown
                // here reaches the outer catch.
                if (p == 0) {
                    viewHolder.image_down.setVisibility(View.VISIBLE);
                    viewHolder.image_up.setVisibility(View.GONE);
                    viewHolder.image_mid.setVisibility(View.GONE);
                } else if (p == list.size() - 1) {
                    viewHolder.image_down.setVisibility(View.GONE);
                    viewHolder.image_up.setVisibility(View.VISIBLE);
                    viewHolder.image_mid.setVisibility(View.GONE);
                } else {
                    viewHolder.image_down.setVisibility(View.GONE);
                    viewHolder.image_up.setVisibility(View.GONE);
                    viewHolder.image_mid.setVisibility(View.VISIBLE);
                }
            }


        } catch (Exception e) {
            // Logged under the tag "ListViewAdapter"; the row may be only partly bound.
            Log.e("ListViewAdapter", "getView: " + e);
        }
        return view;

    }

    /**
     * Caches the row's child views so recycled rows skip the lookups; the three text fields hold
     * name with status, phone and time, in that order.
     */
    class ViewHolder {
        TextView textView;
        TextView textView1;
        TextView textView2;
        ImageView image_down;
        ImageView image_mid;
        ImageView image_up;
        ImageView image_dian;

    }
}
