package com.cydanix.pust.mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.OnTreeNodeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base ListView adapter for a multi-level tree. The nodes given (in any order, linked by
 * id / parent id) are arranged depth-first; only roots and children of expanded nodes are shown.
 * Tapping a row expands or collapses it and is reported to the OnTreeNodeClickListener.
 * Subclasses draw a row in getConvertView.
 */
public abstract class TreeListViewNewAdapter extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;

    /** Every node as given, in insertion order. */
    private final List<Node> mSourceNodes = new ArrayList<>();
    /** Every node in tree order. */
    protected List<Node> mAllNodes = new ArrayList<>();
    /** The rows shown. */
    protected List<Node> mNodes = new ArrayList<>();

    private final int defaultExpandLevel;
    private final int iconExpand;
    private final int iconNoExpand;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeListViewNewAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    /**
     * @param defaultExpandLevel nodes above this depth start expanded (0: all collapsed)
     * @param iconExpand         icon of an expanded node that has children
     * @param iconNoExpand       icon of a collapsed node that has children
     */
    public TreeListViewNewAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                  int iconExpand, int iconNoExpand) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.defaultExpandLevel = defaultExpandLevel;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        if (datas != null) {
            mSourceNodes.addAll(datas);
        }
        rebuild();
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /** Appends nodes and redraws. */
    public void addData(List<Node> nodes) {
        mSourceNodes.addAll(nodes);
        rebuild();
        notifyDataSetChanged();
    }

    /** Inserts nodes at index of the given list and redraws (roots keep their given order). */
    public void addData(int index, List<Node> nodes) {
        mSourceNodes.addAll(Math.min(Math.max(index, 0), mSourceNodes.size()), nodes);
        rebuild();
        notifyDataSetChanged();
    }

    /** Every node in tree order. */
    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    /** Toggles the row's node (when it has children) and redraws. */
    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        if (node != null && !node.isLeaf()) {
            node.setExpand(!node.isExpand());
            refreshVisible();
            notifyDataSetChanged();
        }
    }

    /** Checks or unchecks node and its whole subtree; parents follow their children. */
    public void setChecked(Node node, boolean checked) {
        setChildChecked(node, checked);
    }

    /**
     * Checks or unchecks node and its whole subtree, then marks each ancestor checked exactly
     * when all of its children are, and redraws.
     */
    public void setChildChecked(Node node, boolean checked) {
        checkSubtree(node, checked);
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

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(mNodes.get(position), position, convertView, parent);
    }

    /** Links the nodes by id, orders them depth-first, applies the default expansion and icons. */
    private void rebuild() {
        for (Node node : mSourceNodes) {
            node.setParent(null);
            node.setChildren(new ArrayList<Node>());
        }
        for (Node child : mSourceNodes) {
            for (Node parent : mSourceNodes) {
                if (parent != child && child.getpId() != null && child.getpId().equals(parent.getId())) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }
        mAllNodes = new ArrayList<>();
        for (Node node : mSourceNodes) {
            if (node.isRoot()) {
                addDepthFirst(node);
            }
        }
        for (Node node : mAllNodes) {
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
            if (node.isLeaf()) {
                node.setIcon(-1);
            } else {
                node.setIcon(node.isExpand() ? iconExpand : iconNoExpand);
            }
            if (node.isRoot() || node.isParentExpand()) {
                mNodes.add(node);
            }
        }
    }
}
