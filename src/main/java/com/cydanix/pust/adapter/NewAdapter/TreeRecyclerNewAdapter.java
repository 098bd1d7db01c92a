/*
 * Keeps the nodes as given in mSourceNodes. rebuild relinks each node to its parent by pId, lists
 * roots and their subtrees depth-first in mAllNodes, and expands nodes below defaultExpandLevel.
 * refreshVisible then picks the rows for mNodes and sets each node's icon. Taps, addData and
 * setChecked change the shared Node objects and redraw from those lists.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.OnTreeNodeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView twin of mode/adapter/TreeListViewNewAdapter: the nodes given (linked by id / parent
 * id) are arranged depth-first and only roots and children of expanded nodes are shown. Tapping a
 * row expands or collapses it and is reported to the OnTreeNodeClickListener. Subclasses make the
 * row holders and draw a node in onBindViewHolder(Node, holder, position).
 */
public abstract class TreeRecyclerNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * Nodes in the order they were added. rebuild derives the other two lists from this one.
     */
    private final List<Node> mSourceNodes = new ArrayList<>();
    /** Every node in tree order. */
    protected List<Node> mAllNodes = new ArrayList<>();
    /** The rows shown. */
    protected List<Node> mNodes = new ArrayList<>();
    private final int defaultExpandLevel;
    private final int iconExpand;
    private final int iconNoExpand;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeRecyclerNewAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        // −1 for both icons, the same value leaves get.
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    public TreeRecyclerNewAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                  int iconExpand, int iconNoExpand) {
        this.mContext = context;
        this.defaultExpandLevel = defaultExpandLevel;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        if (datas != null) {
            mSourceNodes.addAll(datas);
        }
        // Lists are ready before the first bind.
        rebuild();
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The node is captured at bind time. The position is read again on tap, because expanding
        // or collapsing shifts rows.
        final Node node = mNodes.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                // The toggle runs before the listener, which gets the row's position from before
                // the refresh.
                expandOrCollapse(at);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(node, at);
                }
            }
        });
        onBindViewHolder(node, holder, position);
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /** Appends nodes and redraws. */
    public void addData(List<Node> nodes) {
        mSourceNodes.addAll(nodes);
        // Parent links, order and default expansion are all redone. Nodes below defaultExpandLevel
        // are set expanded again even if they were collapsed.
        rebuild();
        notifyDataSetChanged();
    }

    /** Every node in tree order. */
    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    /** Toggles the row's node (when it has children) and redraws. */
    public void expandOrCollapse(int position) {
        // Positions outside the rows are ignored, such as −1 for a holder no longer in the list.
        if (position < 0 || position >= mNodes.size()) {
            return;
        }
        Node node = mNodes.get(position);
        // Tapping a leaf changes nothing here but is still reported to the listener.
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            refreshVisible();
            notifyDataSetChanged();
        }
    }

    /** Checks or unchecks node and its subtree; each ancestor is checked when all its children are. */
    public void setChecked(Node node, boolean checked) {
        checkSubtree(node, checked);
        // Walks up the tree. Example: a parent with two children is unchecked while only one child
        // is checked, and becomes checked when the second one is. Unchecking either child unchecks
        // the parent and then its ancestors in turn.
        Node parent = node.getParent();
        while (parent != null) {
            boolean all = true;
            for (Object child : parent.getChildren()) {
                if (!((Node) child).isChecked()) {
                    all = false;
                    break;
                }
            }
            parent.setChecked(all);
            parent = parent.getParent();
        }
        notifyDataSetChanged();
    }

    private void checkSubtree(Node node, boolean checked) {
        node.setChecked(checked);
        for (Object child : node.getChildren()) {
            checkSubtree((Node) child, checked);
        }
    }

    private void rebuild() {
        // Links are cleared first, so running this again does not add a child twice.
        for (Node node : mSourceNodes) {
            node.setParent(null);
            node.setChildren(new ArrayList<Node>());
        }
        for (Node child : mSourceNodes) {
            for (Node parent : mSourceNodes) {
                // The first node whose id equals the child's pId becomes its parent. A null or
                // unmatched pId leaves the node with no parent.
                if (parent != child && child.getpId() != null && child.getpId().equals(parent.getId())) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }
        // A new list each time, so an older list already handed out through getAllNodes is not
        // changed.
        mAllNodes = new ArrayList<>();
        for (Node node : mSourceNodes) {
            if (node.isRoot()) {
                // Each root is added and then its subtree, so children follow their parent in list
                // order.
                addDepthFirst(node);
            }
        }
        for (Node node : mAllNodes) {
            // Example: with 1, level-0 nodes start expanded and their children show. With 0, every
            // node starts collapsed.
            if (node.getLevel() < defaultExpandLevel) {
                node.setExpand(true);
            }
        }
        refreshVisible();
    }

    private void addDepthFirst(Node node) {
        mAllNodes.add(node);
        for (Object child : node.getChildren()) {
            addDepthFirst((Node) child);
        }
    }

    private void refreshVisible() {
        mNodes = new ArrayList<>();
        for (Node node : mAllNodes) {
            // Leaves get −1, which subclasses read as "no icon".
            if (node.isLeaf()) {
                node.setIcon(-1);
            } else {
                node.setIcon(node.isExpand() ? iconExpand : iconNoExpand);
            }
            // Rows whose parent is expanded are shown, along with the roots.
            if (node.isRoot() || node.isParentExpand()) {
                mNodes.add(node);
            }
        }
    }
}
