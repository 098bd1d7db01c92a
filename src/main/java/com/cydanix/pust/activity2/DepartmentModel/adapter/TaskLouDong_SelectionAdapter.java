/*
 * Renders tree nodes as plain rows with no visible selection, since both radio icons are always
 * hidden. getConvertView indents each row by depth and shows a divider under expanded top-level
 * nodes. It also wires two callbacks per row. A tap on the label calls the ItemOnClickListener,
 * and a tap on the expand icon calls the ItemImgOnClickListener; each receives the row position
 * and the node's id and name. Both listeners must be registered through their setters before any
 * row is tapped.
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

public class TaskLouDong_SelectionAdapter extends TreeListViewNewAdapter {

    public TaskLouDong_SelectionAdapter(ListView mTree, Context context,
                                        List<Node> datas, int defaultExpandLevel, int iconExpand,
                                        int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public TaskLouDong_SelectionAdapter(ListView mTree, Context context,
                                        List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    private int selectedPosition = -1;//选中的位置

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    private ItemOnClickListener mItemOnClickListener;
    private ItemImgOnClickListener mItemimgOnClickListener;


    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_treeview, parent, false);
            holder = new ViewHolder();
            holder.iv_yuan_no = convertView.findViewById(R.id.iv_yuan_no);
            holder.iv_yuan_yes = convertView.findViewById(R.id.iv_yuan_yes);
            holder.label = (TextView) convertView.findViewById(R.id.contentText);
            holder.icon = (ImageView) convertView.findViewById(R.id.disclosureImg);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.view_deplist_bootoom = convertView.findViewById(R.id.item_treeview_heng);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The left padding is 30 per level, so a level-1 node gets 30. Level 0 is reset to zero
        // because views are recycled.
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
        // Hiding both icons on every bind leaves no visible choice marker, so a choice is reported
        // only through the callbacks.
        holder.iv_yuan_no.setVisibility(View.GONE);
        holder.iv_yuan_yes.setVisibility(View.GONE);

        // -1 means the node has no glyph. INVISIBLE keeps its space, and the icon still gets the
        // click listener below.
        if (node.getIcon() == -1) {
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setBackgroundResource(node.getIcon());
        }
        holder.label.setText(node.getName());
        // Listeners are replaced on each bind, so a recycled row reports the node and position it
        // currently shows.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The node id is cast to String, so a node whose id is of another type throws a
                // ClassCastException here. A listener that was never set throws a
                // NullPointerException.
                mItemOnClickListener.itemOnClickListener(v, position, (String) node.getId(), node.getName());
            }
        });
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same arguments and the same preconditions as the label callback, with the image
                // listener instead.
                mItemimgOnClickListener.ItemImgOnClickListener(v, position, (String) node.getId(), node.getName());
            }
        });
        return convertView;
    }

    @Override
    public void setChecked(Node node, boolean checked) {
        super.setChecked(node, checked);
    }

    private final class ViewHolder {
        View iv_yuan_no;
        View iv_yuan_yes;
        ImageView icon;
        TextView label;
        TextView tv1;
        private View view_deplist_bootoom;
    }

    /**
     * Implemented by the host to react to a label tap; typeid and typename are the node's id and
     * name.
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position, String typeid, String typename);
    }

    /**
     * Implemented by the host to react to a tap on the expand icon, with the same arguments as the
     * label callback.
     */
    public interface ItemImgOnClickListener {
        void ItemImgOnClickListener(View v, int position, String typeid, String typename);
    }

    /**
     * Must be called before rows can be tapped, because the label click dereferences this field.
     */
    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;

    }

    /**
     * Must be called before an expand icon is tapped, for the same reason as the label listener.
     */
    public void setmImgItemOnClickListener(ItemImgOnClickListener mImgItemOnClickListener) {
        this.mItemimgOnClickListener = mImgItemOnClickListener;
    }
}
