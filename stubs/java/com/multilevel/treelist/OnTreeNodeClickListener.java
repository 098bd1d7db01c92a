// Stand-in for MultilevelTreeList's OnTreeNodeClickListener (a tree row was clicked).
package com.multilevel.treelist;

public interface OnTreeNodeClickListener {
    void onClick(Node node, int position);
}
