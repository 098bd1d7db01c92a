// Stand-in for MultilevelTreeList's Node: one node of a multi-level tree (id, parent id, name,
// an attached bean, and the parent/children/expand/checked state that tree adapters work with).
package com.multilevel.treelist;

import java.util.ArrayList;
import java.util.List;

public class Node<B> {

    private Object id;
    private Object pId;
    private String name;
    private boolean isExpand = false;
    private int icon = -1;
    private boolean isChecked = false;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    /** The data object this node stands for. */
    public B bean;

    public Node() {
    }

    public Node(Object id, Object pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public Node(Object id, Object pId, String name, B bean) {
        this(id, pId, name);
        this.bean = bean;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getpId() {
        return pId;
    }

    public void setpId(Object pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Depth in the tree: 0 for a root, parent's level + 1 otherwise. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Collapsing a node collapses its whole subtree too. */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node node : children) {
                node.setExpand(false);
            }
        }
    }

    /** Drawable resource of the expand/collapse icon, or -1 for none (a leaf). */
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    public B getBean() {
        return bean;
    }

    public void setBean(B bean) {
        this.bean = bean;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    /** True when every ancestor is expanded, i.e. the node is visible in the tree. */
    public boolean isParentExpand() {
        if (parent == null) {
            return false;
        }
        return parent.isExpand() && (parent.isRoot() || parent.isParentExpand());
    }
}
