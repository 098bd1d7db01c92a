/*
 * Renders tree nodes as rows with a checkbox, a selection marker chosen by position, and borders
 * that depend on depth. getConvertView reuses cached views through ViewHolder. It rebinds the
 * checkbox click to the current node, so toggling the box calls setChecked on the base adapter. It
 * picks the marker drawable by comparing the row position with selectedPosition.
 * setSelectedPosition only stores the index, so the list must be redrawn for the marker to move.
 */
package com.cydanix.pust.activity2.DepartmentModel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.TreeListViewNewAdapter;
import com.multilevel.treelist.Node;

import java.util.List;

public class Department_Up_SelectionAdapter extends TreeListViewNewAdapter {

    /**
     * -1 matches no position, so every row starts with the unselected drawable.
     */
    private int selectedPosition = -1;//选中的位置

    public Department_Up_SelectionAdapter(ListView mTree, Context context,
                                          List<Node> datas, int defaultExpandLevel, int iconExpand,
                                          int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public Department_Up_SelectionAdapter(ListView mTree, Context context,
                                          List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item, parent, false);
            holder = new ViewHolder();
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_select_tree);
            holder.label = (TextView) convertView.findViewById(R.id.id_treenode_label);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.view_deplist_top = convertView.findViewById(R.id.view_deplist_top);
            holder.iv_select_tree = (ImageView) convertView.findViewById(R.id.iv_select_tree);
            holder.view_deplist_bootoom = convertView.findViewById(R.id.view_deplist_bootoom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The anonymous listener needs an effectively final reference, because the holder variable
        // itself is reassigned above.
        ViewHolder finalHolder = holder;
        // The listener is replaced on every bind, so a recycled checkbox reports the node it now
        // shows, not the one it was built for. By the time onClick runs the checkbox has already
        // toggled, so isChecked gives the new state.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(node, finalHolder.cb.isChecked());
            }
        });

        // Each level adds 30 pixels of left padding, so level 3 gets 90; level 0 is reset to zero
        // for recycled views.
        if (node.getLevel() != 0) {
            holder.tv1.setPadding(node.getLevel() * 30, 3, 3, 3);
        } else {
            holder.tv1.setPadding(0, 0, 0, 0);
        }
        //如果是第一层，显示上边框，不显示下边框
        if (node.getLevel() == 0) {
            holder.view_deplist_top.setVisibility(View.VISIBLE);
            holder.view_deplist_bootoom.setVisibility(View.GONE);
        } else {
            holder.view_deplist_bootoom.setVisibility(View.VISIBLE);
            holder.view_deplist_top.setVisibility(View.GONE);
        }
        //第一层有子节点，就显示最底部的分割线
        if (node.getLevel() == 0) {
            if (node.isExpand()) {
                holder.view_deplist_bootoom.setVisibility(View.VISIBLE);
            }
        }
        if (selectedPosition == position) {
            holder.iv_select_tree.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_del_yes));
        } else {
            holder.iv_select_tree.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_del_no));
        }
        // Setting the state from code does not fire the OnClickListener, so this sync does not
        // call setChecked again.
        if (node.isChecked()) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        // -1 marks a node without an expand glyph; INVISIBLE keeps the label in the same
        // horizontal position.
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

    private final class ViewHolder {
        CheckBox cb;
        ImageView icon;
        TextView label;
        ImageView iv_select_tree;
        TextView tv1;
        View view_deplist_top;
        private View view_deplist_bootoom;
    }


}
