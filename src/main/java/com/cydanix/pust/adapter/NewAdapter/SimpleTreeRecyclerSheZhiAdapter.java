/*
 * Shows a three-level building tree in a RecyclerView with decoration and edit shortcuts that
 * depend on the level. Level 0 rows get a top divider, levels 1 and 2 get an edit icon, and level
 * 2 also shows icon1. Editing a level 1 row opens AddBuildingEditorPageActivity for that node.
 * Editing a level 2 row opens EditCellPageActivity with the node's id plus the names and ids of
 * its two ancestors. Checkbox taps go to the base adapter's setChecked.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.view.activity.module.fangchanManager.AddBuildingEditorPageActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.EditCellPageActivity;
import com.multilevel.treelist.Node;

import java.util.List;

public class SimpleTreeRecyclerSheZhiAdapter extends TreeRecyclerNewAdapter {
    /**
     * This constructor leaves item_id null.
     */
    public SimpleTreeRecyclerSheZhiAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }


    /**
     * @param mTree
     * @param context
     * @param datas
     * @param defaultExpandLevel 默认展开几级树
     * @param iconExpand      当节点打开的时候，切换图标
     * @param iconNoExpand    当节点关闭的时候，切换图标
     * @param itemid
     */

    public SimpleTreeRecyclerSheZhiAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand,String itemid) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
        item_id = itemid;
    }
    private String bulidtype = "", bulidtypeid = "", louname = "", louid = "";
    private String item_id;

    /**
     * Looks up each row's views once per inflated row; it uses the same row layout as the
     * equipment tree adapter.
     */
    class MyHoder extends RecyclerView.ViewHolder {

        public View view_deplist_top;
        public TextView tv1, label;
        public CheckBox cb;
        public ImageView icon, icon1, icon_edit;

        public MyHoder(View itemView) {
            super(itemView);

            view_deplist_top=itemView.findViewById(R.id.view_deplist_top);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            cb = (CheckBox) itemView.findViewById(R.id.cb_select_tree);
            label = (TextView) itemView.findViewById(R.id.id_treenode_label);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            icon1 = (ImageView) itemView.findViewById(R.id.icon1);
            icon_edit = (ImageView) itemView.findViewById(R.id.icon_edit);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SimpleTreeRecyclerSheZhiAdapter.MyHoder(View.inflate(mContext, R.layout.fangchanglist_shezhi_item, null));
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int position) {
        final MyHoder viewHolder = (SimpleTreeRecyclerSheZhiAdapter.MyHoder) holder;
        // Listeners are reset on every bind because holders are reused, so each click acts on the
        // node bound right now.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(node, viewHolder.cb.isChecked());
            }
        });
        // Setting the check state from code does not fire the click listener, so restoring it here
        // does not call setChecked(node, ...).
        if (node.isChecked()){
            viewHolder.cb.setChecked(true);
        }else{
            viewHolder.cb.setChecked(false);
        }
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }

        // Only level 0 rows show the top divider; the else branch clears a divider left on a
        // reused holder.
        if (node.getLevel()==0){
            viewHolder.view_deplist_top.setVisibility(View.VISIBLE);
        }else{
            viewHolder.view_deplist_top.setVisibility(View.GONE);
        }
        // Level 2 gets a 60 px left indent and level 3 gets 90. Levels 0 and 1 hide tv1 with zero
        // padding.
        if (node.getLevel() == 0 || node.getLevel() == 1) {
            viewHolder.tv1.setVisibility(View.INVISIBLE);
            viewHolder.tv1.setPadding(0,0,0,0);
        } else {

            viewHolder.tv1.setVisibility(View.VISIBLE);
            viewHolder.tv1.setPadding(30 * (node.getLevel()), 3, 3, 3);
        }

        // Only levels 1 and 2 have an edit action, so level 0 and anything deeper than level 2
        // hide the icon.
        if (node.getLevel() == 2 || node.getLevel() == 1) {
            viewHolder.icon_edit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.icon_edit.setVisibility(View.GONE);
        }

        if (node.getLevel() == 2) {
            viewHolder.icon1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.icon1.setVisibility(View.GONE);
        }


        viewHolder.label.setText(node.getName());


        // These values are captured at bind time. A level 2 click reads its own ancestors from
        // the node instead.
        if (node.getLevel() == 0) {
            bulidtype = node.getName();
            bulidtypeid = node.getId() + "";
        }

        if (node.getLevel() == 1) {
            louname = node.getName();
            louid = node.getId() + "";
        }
        viewHolder.icon_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A level 1 edit passes only its own id with page_tag edit.
                if (node.getLevel() == 1) {
                    Intent intent = new Intent(mContext, AddBuildingEditorPageActivity.class);
                    intent.putExtra("id", node.getId() + "");
                    intent.putExtra("page_tag", "edit");
                    mContext.startActivity(intent);

                }

                // A level 2 edit passes its level 0 and level 1 ancestors' names and ids along
                // with its own id.
                if (node.getLevel() == 2) {
                    // Relies on a level 2 node having a level 1 parent and a level 0 grandparent.
                    Node louNode = node.getParent();
                    Node typeNode = louNode.getParent();
                    Intent intent = new Intent(mContext, EditCellPageActivity.class);
                    // Adding "" turns a null name or id into the text null instead of putting a
                    // null extra.
                    intent.putExtra("bulidtype", typeNode.getName() + "");
                    intent.putExtra("bulidtypeid", typeNode.getId() + "");
                    intent.putExtra("louname", louNode.getName() + "");
                    intent.putExtra("louid", louNode.getId() + "");
                    intent.putExtra("id", node.getId() + "");
                    intent.putExtra("page_tag", "edit");
                    mContext.startActivity(intent);
                }

            }
        });

    }


}
