package com.cydanix.pust.adapter.NewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.multilevel.treelist.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Household counts per building and unit. A building row is added as (building id, no parent,
 * building name, room count) and a unit row as (unit name, building id, room count), so each unit
 * hangs under its building; a row shows its name and its room count.
 */
public class HuShuSimpleTreeRecyclerAdapter extends TreeRecyclerNewAdapter {

    public HuShuSimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                          int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    /** Appends one node and redraws. */
    public void addData(Node node) {
        List<Node> one = new ArrayList<>();
        one.add(node);
        addData(one);
    }

    class MyHoder extends RecyclerView.ViewHolder {

        public TextView label, number;
        public ImageView icon;

        public MyHoder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.id_treenode_label);
            number = (TextView) itemView.findViewById(R.id.tv_hushu_number);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHoder(View.inflate(mContext, R.layout.item_hushu_tree, null));
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        MyHoder viewHolder = (MyHoder) holder;
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        viewHolder.label.setPadding(30 * node.getLevel(), 3, 3, 3);
        if (node.getLevel() == 0) {
            viewHolder.label.setText(node.getName());
            viewHolder.number.setText(String.valueOf(node.getBean()));
        } else {
            viewHolder.label.setText(String.valueOf(node.getId()));
            viewHolder.number.setText(node.getName());
        }
    }
}
