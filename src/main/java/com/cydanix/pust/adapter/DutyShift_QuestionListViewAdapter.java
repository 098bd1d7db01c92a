/*
 * Lists the open questions of a duty shift handover in a ListView, one numbered line per entry,
 * reusing rows through a ViewHolder kept in the view tag.
 */
package com.cydanix.pust.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.bean.DutyHandoverDetailBean;
import com.cydanix.pust.mode.adapter.ListViewAdapter;

import java.util.ArrayList;

public class DutyShift_QuestionListViewAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getView read its current contents.
     */
    private ArrayList<DutyHandoverDetailBean.DataBean.QuestionListBean> list;
    private Context context;

    public DutyShift_QuestionListViewAdapter(ArrayList<DutyHandoverDetailBean.DataBean.QuestionListBean> list, Context context) {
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

            // Inflation and the lookup happen only for a new row; recycled rows reuse the tagged
            // holder.
            if (view == null) {
                view = View.inflate(context, R.layout.item_jiaoban_listview, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) view.findViewById(R.id.item_jiaoban_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Numbering is 1-based: position 0 with name "Q" shows "1、 Q", and a null name shows
            // as "null".
            viewHolder.textView.setText((p+1)+"、 "+list.get(p).getQuestionName());

        } catch (Exception e) {
            Log.e("ListViewAdapter", "getView: " + e);
            // After logging, the failure is rethrown with the position attached, so a null entry,
            // for example, ends drawing with an exception that names the row.
            throw new RuntimeException("getView failed at position " + p, e);
        }
        return view;

    }

    class ViewHolder {
        TextView textView;

    }
}
