/*
 * Plain ListView adapter for bill detail lines: each row shows an item name and its total prefixed
 * with a yen sign. Rows are built from item_bill_listview and reused through a ViewHolder stored
 * in the view's tag.
 */
package com.cydanix.pust.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.bean.BillQueryBean;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {
    private ArrayList<BillQueryBean.DataBean.DetailsBean> list;
    private Context context;

    public ListViewAdapter(ArrayList<BillQueryBean.DataBean.DetailsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0, so callers read entries from the
     * list given to the constructor.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view=null;
        try {
            ViewHolder holder;

            // A new row is inflated only when the ListView supplies none to reuse. The holder kept
            // in the tag saves the findViewById calls on later binds.
            if (convertView == null) {
                view = View.inflate(context, R.layout.item_bill_listview, null);
                holder = new ViewHolder();
                holder.textView = view.findViewById(R.id.item_bill_name);
                holder.textView1 = view.findViewById(R.id.item_bill);
                view.setTag(holder);

            } else {
                view=convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textView.setText(list.get(position).getItemCodeName());
            holder.textView1.setText("￥" + list.get(position).getItemTotal());
        }catch (Exception e){
            Log.e("ListViewAdapter", "getView: "+e );
            throw new RuntimeException("getView failed at position " + position, e);
        }

        return view;
    }

    class ViewHolder {
        TextView textView;
        TextView textView1;

    }
}
