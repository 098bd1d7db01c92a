/*
 * Supplies only the row holder and the row drawing. The base adapter does tree building,
 * expansion, click handling and icon choice. Each row sets the icon, indents a wrapper view by
 * level and writes the node's name into the label.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.multilevel.treelist.Node;

import java.util.List;

/**
 * Property tree rows (building type, building, unit): the node's name, indented by level, with
 * the expand icon when it has children.
 */
public class SimpleTreeRecyclerAdapter extends TreeRecyclerNewAdapter {

    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                     int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    /**
     * Holds the three row views, looked up once when the holder is made.
     */
    class MyHoder extends RecyclerView.ViewHolder {

        public TextView tv1, label;
        public ImageView icon;

        public MyHoder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            label = (TextView) itemView.findViewById(R.id.id_treenode_label);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the row layout's root are not
        // applied.
        return new MyHoder(View.inflate(mContext, R.layout.fangchanglist_item, null));
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        MyHoder viewHolder = (MyHoder) holder;
        // −1 is the icon the base adapter gives leaves. INVISIBLE keeps the icon's space so leaf
        // labels line up with their siblings.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        // The indent goes on tv1, not on the label, at 30 px per level. A level-2 node gets 60 px
        // of left padding.
        viewHolder.tv1.setPadding(30 * node.getLevel(), 3, 3, 3);
        viewHolder.label.setText(node.getName());
    }
}
