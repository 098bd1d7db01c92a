/*
 * Renders the department tree for meter-reading task selection on top of TreeListViewNewAdapter,
 * whose mInflater builds the rows. Each row is indented by node level. Both selection markers are
 * hidden, and the node icon is shown when one is set. Taps on the label and on the icon are
 * forwarded, with the node's id and name, to two separate listeners. The host must install these
 * listeners through the setters before any row can be tapped.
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
 * 抄表任务部门选择的适配器
 **/
public class TaskLouDong_SelectionAdapter extends TreeListViewNewAdapter{
    public TaskLouDong_SelectionAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel, int closeIcon, int openIcon) {
        super(mTree, context, datas, defaultExpandLevel, closeIcon, openIcon);
    }
    public TaskLouDong_SelectionAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }
    private int selectedPosition=-1;
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_treeview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_yuan_no = convertView.findViewById(R.id.iv_yuan_no);
            viewHolder.iv_yuan_yes = convertView.findViewById(R.id.iv_yuan_yes);
            viewHolder.label = (TextView) convertView.findViewById(R.id.cheice1_dot_name1);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.disclosureImg);
            viewHolder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            viewHolder.view_deplist_bootoom = convertView.findViewById(R.id.item_treeview_heng);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Indents the text by 30 px per level, so a level-2 node gets 60 px of left padding. Level
        // 0 is reset to zero explicitly because a recycled row may still carry a deeper node's
        // padding.
        if(node.getLevel()!=0){
            viewHolder.tv1.setPadding(node.getLevel() * 30, 3, 3, 3);
        }else {
            viewHolder.tv1.setPadding( 0, 0, 0 , 0);
        }
        // Only an expanded level-0 node switches the divider on. Every other node switches it
        // off.
        if (node.getLevel() == 0 && node.isExpand()) {
            viewHolder.view_deplist_bootoom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_deplist_bootoom.setVisibility(View.GONE);
        }
        // Both circles are hidden on every row, so this tree shows no selection state.
        viewHolder.iv_yuan_no.setVisibility(View.GONE);
        viewHolder.iv_yuan_yes.setVisibility(View.GONE);

        // An icon of -1 means the node has none. INVISIBLE rather than GONE keeps the icon's space
        // in the layout.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setBackgroundResource(node.getIcon());
        }
        viewHolder.label.setText(node.getName());
        // New listeners are made on each bind so they capture this node and position, not those of
        // the row's earlier use. The node id is cast to String, so ids must be strings. The level
        // is passed as text, for example "2" for a level-2 node.
        viewHolder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemOnClickListener.itemOnClickListener(v,position,(String) node.getId(),node.getName(),node.getLevel()+"");
            }
        });
        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemimgOnClickListener.ItemImgOnClickListener(v,position,(String) node.getId(),node.getName());
            }
        });
        return convertView;
    }
    @Override
    public void setChecked(Node node, boolean b) {
        super.setChecked(node, b);
    }
    private final class ViewHolder {
        View  iv_yuan_no;
        View iv_yuan_yes;
        TextView label;
        ImageView icon;
        TextView tv1;
        View view_deplist_bootoom;
    }
    public interface ItemOnClickListener {
        void itemOnClickListener(View view, int position, String nodeId, String nodeName ,String level);
    }
    private ItemOnClickListener mItemOnClickListener;
    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }
    public interface ItemImgOnClickListener {
        void ItemImgOnClickListener(View view, int position, String nodeId, String nodeName );
    }
    private ItemImgOnClickListener mItemimgOnClickListener;
    public void setmImgItemOnClickListener(ItemImgOnClickListener mItemimgOnClickListener) {
        this.mItemimgOnClickListener = mItemimgOnClickListener;
    }

}
