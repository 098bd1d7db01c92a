/*
 * Binds the processing steps of one duty problem record into a ListView, row by row. Each row
 * shows the handler name with a status label, the phone and the time, and a timeline marker set by
 * the row's position. Views are built once per row and recycled through a ViewHolder in the view
 * tag. Any exception during binding is logged and the view is returned as it stands.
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
import com.cydanix.pust.bean.RecordListDetailBean;
import com.cydanix.pust.mode.adapter.ListViewAdapter;

import java.util.ArrayList;

public class DutyProblemListViewAdapter extends BaseAdapter {

    /**
     * Held by reference, so getCount and the last-row check read the caller's current list.
     */
    private ArrayList<RecordListDetailBean.DataBean.ProessListBean> list;
    private Context context;


    public DutyProblemListViewAdapter(ArrayList<RecordListDetailBean.DataBean.ProessListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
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

            // Only a new row is inflated and looked up; a recycled view hands back its holder from
            // the tag.
            if (view == null) {
                view = View.inflate(context, R.layout.item_work_details_recycle, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) view.findViewById(R.id.tv_proces_name_status);
                viewHolder.textView1 = (TextView) view.findViewById(R.id.tv_proces_phone);
                viewHolder.textView2 = (TextView) view.findViewById(R.id.tv_prices_time);

                viewHolder.image_down = (ImageView) view.findViewById(R.id.image_down);
                viewHolder.image_up = (ImageView) view.findViewById(R.id.image_up);
                viewHolder.image_mid = (ImageView) view.findViewById(R.id.image_mid);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            String status = "";
            // A code outside 0 to 5 leaves status empty, so the row shows the name followed by
            // five spaces. A null code throws NullPointerException, which is caught below.
            switch (list.get(p).getQuestionStatus()) {  //工单状态，0提报，1分派，2派单，3接单，4拒单，5完成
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
            }
            viewHolder.textView.setText(list.get(p).getProcesName() + "     " + status);
            viewHolder.textView1.setText(list.get(p).getProcesPhone());
            viewHolder.textView2.setText(list.get(p).getPricesTime());
            // The first row gets the down marker, the last the up marker and the others the middle
            // one, so 3 rows give down, mid and up. A single row matches position 0 and shows
            // down.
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
        } catch (Exception e) {
            // Logged under the tag "ListViewAdapter"; the row may be only partly bound.
            Log.e("ListViewAdapter", "getView: " + e);
        }
        return view;

    }

    /**
     * Caches the row's child views; the text fields hold name with status, phone and time, in that
     * order.
     */
    class ViewHolder {
        TextView textView;
        TextView textView1;
        TextView textView2;
        ImageView image_down;
        ImageView image_mid;
        ImageView image_up;
    }
}
