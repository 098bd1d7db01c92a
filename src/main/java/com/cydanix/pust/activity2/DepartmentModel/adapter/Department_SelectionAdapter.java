/*
 * Renders nodes of the multilevel tree list as single-choice rows. The base adapter supplies each
 * node and its position. getConvertView indents the row by depth, shows a divider under expanded
 * top-level nodes, and marks one row as chosen by comparing its position with selectedPosition.
 * Callers set the index with setSelectedPosition and then redraw the list to move the radio icon.
 */
package com.cydanix.pust.activity2.DepartmentModel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.multilevel.treelist.Node;

import java.util.List;

public class Department_SelectionAdapter extends TreeListViewNewAdapter
{

    public Department_SelectionAdapter(ListView mTree, Context context,
                                       List<Node> datas, int defaultExpandLevel, int iconExpand,
                                       int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }
    public Department_SelectionAdapter(ListView mTree, Context context,
                                       List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }
    /**
     * -1 matches no row, so no radio icon starts selected.
     */
    private int selectedPosition = -1;//选中的位置

    /**
     * Only stores the index; rows pick it up the next time getConvertView runs for them.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in its tag, so views are looked up only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_treeview, parent, false);
            holder = new ViewHolder();
            holder.iv_yuan_no=convertView.findViewById(R.id.iv_yuan_no);
            holder.iv_yuan_yes=convertView.findViewById(R.id.iv_yuan_yes);
            holder.label = (TextView) convertView.findViewById(R.id.contentText);
            holder.icon = (ImageView) convertView.findViewById(R.id.disclosureImg);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.view_deplist_bootoom=convertView.findViewById(R.id.item_treeview_heng);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The indent grows 30 pixels per level, so a level-2 node gets a left padding of 60.
        // Top-level rows are reset to zero so that a recycled, indented view does not keep its old
        // offset.
        if (node.getLevel() != 0) {
            holder.tv1.setPadding(node.getLevel() * 30, 3, 3, 3);
        } else {
            holder.tv1.setPadding(0, 0, 0, 0);
        }
        //第一层有子节点，就显示最底部的分割线
        if (node.getLevel() == 0 && node.isExpand()) {
            holder.view_deplist_bootoom.setVisibility(View.VISIBLE);
        } else {
            holder.view_deplist_bootoom.setVisibility(View.GONE);
        }
        // Both branches set both icons because a recycled row may still show the state of the row
        // it was built for.
        if (selectedPosition == position) {
            holder.iv_yuan_yes.setVisibility(View.VISIBLE);
            holder.iv_yuan_no.setVisibility(View.GONE);
        } else {
            holder.iv_yuan_no.setVisibility(View.VISIBLE);
            holder.iv_yuan_yes.setVisibility(View.GONE);
        }
        // An icon of -1 means the node has no expand or collapse glyph; INVISIBLE rather than GONE
        // keeps the label aligned with rows that have one.
        if (node.getIcon() == -1) {
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setBackgroundResource(node.getIcon());
        }

        holder.label.setText(node.getName());
        return convertView;
    }

    @Override
    public void setChecked(Node node, boolean checked) {
        super.setChecked(node, checked);
    }

    private final class ViewHolder
    {
        View iv_yuan_no;
        View iv_yuan_yes;
        ImageView icon;
        TextView label;
        TextView tv1;
        private View view_deplist_bootoom;
    }
}
