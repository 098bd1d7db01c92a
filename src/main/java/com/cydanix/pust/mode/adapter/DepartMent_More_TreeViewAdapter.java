/*
 * Renders multi-select rows for a tree list: each visible node gets a checkbox, a label indented
 * by its level, an optional icon and a bottom divider. TreeListViewNewAdapter supplies mInflater,
 * the row count and setChildChecked. A tap on a checkbox passes the node and its new checked state
 * to setChildChecked, and each bind redraws the checkbox from node.isChecked.
 */
package com.cydanix.pust.mode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.multilevel.treelist.Node;

import java.util.List;

/**
 * ListView多选框TreeView适配器
 */
public class DepartMent_More_TreeViewAdapter extends TreeListViewNewAdapter {
    List<Node> datas ;
    private int selectedPosition = -1;// 选中的位置

    public DepartMent_More_TreeViewAdapter(ListView mTree, Context context,
                                           List<Node> datas, int defaultExpandLevel, int icon_expand,
                                           int icon_noexpand) {
        super(mTree, context, datas, defaultExpandLevel, icon_expand, icon_noexpand);
        // This is the same list that was passed to the superclass.
        this.datas = datas;
    }

    public DepartMent_More_TreeViewAdapter(ListView listView, Context context, List<Node> nodes, int defaultExpandLevel) {
        super(listView, context, nodes, defaultExpandLevel);
        this.datas = nodes;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getConvertView(final Node node, int position,
                               View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflates a row only when no recycled view is given, and keeps its child views in a tag
        // so they are not looked up again on reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_more, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.cb = (CheckBox) convertView.findViewById(R.id.cb_select_tree);
            viewHolder.label = (TextView) convertView.findViewById(R.id.id_treenode_label);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.view_list_item_bootoom = convertView.findViewById(R.id.view_list_item_bootoom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The anonymous listener needs a final reference to the holder, so viewHolder is copied
        // into one.
        final ViewHolder viewHolder2 = viewHolder;
        // The listener is replaced on every bind so that a recycled checkbox acts on the node now
        // bound to it, not the one it was created for.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // By the time onClick runs the click has already toggled the box, so isChecked is
                // the new state.
                setChildChecked(node, viewHolder2.cb.isChecked());
            }
        });

        if (node.getLevel() != 0) {
            // Indents 30 pixels per level; for example, a level-2 node gets a 60-pixel left
            // padding.
            viewHolder.label.setPadding(node.getLevel() * 30, 3, 3, 3);// 设置每个层级的距离
        } else {
            viewHolder.label.setPadding(0, 0, 0, 0);// 设置每个层级的距离
        }
        // The last visible row hides its bottom divider.
        if (position == getCount() - 1) {
            /** 隐藏底部线 */
            viewHolder.view_list_item_bootoom.setVisibility(View.GONE);
        } else {
            viewHolder.view_list_item_bootoom.setVisibility(View.VISIBLE);
        }
        // The checkbox is set from the node on every bind, because a recycled view still shows the
        // previous row's state.
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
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

    private final class ViewHolder {
        CheckBox cb;
        TextView label;
        ImageView icon;
        View view_list_item_bootoom;
    }
}
