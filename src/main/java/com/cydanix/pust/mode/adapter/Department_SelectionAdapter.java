/*
 * Renders single-select rows for a tree list: each visible node gets an indented label, an
 * optional icon, and one of two circle images that show whether its row is the selected one.
 * Selection is a plain row index given through setSelectedPosition, and nothing in this adapter
 * changes it on a tap. The divider appears only under expanded top-level nodes.
 */
package com.cydanix.pust.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.multilevel.treelist.Node;

import java.util.List;

/**
 * ListView单选框TreeView适配器
 */
public class Department_SelectionAdapter extends TreeListViewNewAdapter {
    /**
     * 选中的位置
     */
    private int selectedPosition = -1;

    public Department_SelectionAdapter(ListView mTree, Context context, List<Node> datas,
                                       int defaultExpandLevel, int icon_expand, int icon_noexpand) {
        super(mTree, context, datas, defaultExpandLevel, icon_expand, icon_noexpand);
    }

    public void setSelectedPosition(int position) {
        // Only stores the index; the circles change once the list rebinds its rows.
        selectedPosition = position;
    }

    @Override
    public View getConvertView(Node node, int position, View convertView,
                               ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_treeview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_yuan_no = convertView.findViewById(R.id.iv_yuan_no);
            viewHolder.iv_yuan_yes = convertView.findViewById(R.id.iv_yuan_yes);
            viewHolder.label = (TextView) convertView.findViewById(R.id.name);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.disclosureImg);
            viewHolder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            viewHolder.view_deplist_bootoom = convertView.findViewById(R.id.item_treeview_heng);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (node.getLevel() != 0) {
            // Here the indentation goes on tv1, not on the label as in the multi-select adapter:
            // 30 pixels per level.
            viewHolder.tv1.setPadding(node.getLevel() * 30, 3, 3, 3);// 设置每个层级的距离
        } else {
            viewHolder.tv1.setPadding(0, 0, 0, 0);// 设置每个层级的距离
        }
        if (node.getLevel() == 0 && node.isExpand()) {
            // The divider is shown for expanded top-level nodes and hidden for every other row.
            viewHolder.view_deplist_bootoom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_deplist_bootoom.setVisibility(View.GONE);
        }
        // Selection follows the row index, not the node, so after the visible list changes the
        // marked row is whatever node now sits at that index.
        if (selectedPosition == position) {
            viewHolder.iv_yuan_yes.setVisibility(View.VISIBLE);
            viewHolder.iv_yuan_no.setVisibility(View.GONE);
        } else {
            viewHolder.iv_yuan_no.setVisibility(View.VISIBLE);
            viewHolder.iv_yuan_yes.setVisibility(View.GONE);
        }
        // An icon of -1 means none; INVISIBLE keeps the icon's space so labels stay aligned.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setBackgroundResource(node.getIcon());
        }
        viewHolder.label.setText(node.getName());
        return convertView;
    }

    @Override
    public void setChecked(Node node, boolean isChecked) {
        // Only delegates, so checking behaves exactly as in TreeListViewNewAdapter.
        super.setChecked(node, isChecked);
    }

    private final class ViewHolder {
        View iv_yuan_no;
        View iv_yuan_yes;
        TextView label;
        TextView tv1;
        ImageView icon;
        View view_deplist_bootoom;
    }
}
