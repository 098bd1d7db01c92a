/*
 * Handles a click on a row of a department tree list. It marks the clicked element as selected
 * and, in the full data list, clears that flag on deeper elements and same-level siblings. For a
 * level-0 element whose id is not "0", it then collapses the visible list down to level-0 rows.
 * After refreshing the adapter and posting the element as a sticky EventBus event, it toggles the
 * element's children in the visible list. The visible list (getElements) and the full list
 * (getElementsData) belong to the adapter and are changed in place, so each change must be
 * followed by notifyDataSetChanged.
 */
package com.cydanix.pust.activity.departmentView;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:实现TreeView的点击事件
 **/
public class TreeViewItemClickListener implements AdapterView.OnItemClickListener {

    private TreeViewAdapter treeViewAdapter;
    private Context context;
    private String Idlast;

    public TreeViewItemClickListener(TreeViewAdapter treeViewAdapter, Context context) {
        super();
        this.treeViewAdapter = treeViewAdapter;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position,
                            long id) {
        // The adapter item at the clicked position is assumed to be an Element; the position
        // indexes the visible list, not the full data list.
        Element element = (Element) treeViewAdapter.getItem(position);


        ArrayList<Element> elements = treeViewAdapter.getElements();//显示部门
        ArrayList<Element> elementsData = treeViewAdapter.getElementsData();//所有部门




        // The clearing loop below never unsets this element, because it skips deeper levels and
        // the element's own id.
        element.setBlue(true);

        //取消同级其他部门和所有下级部门的选中状态
        for (int i = 0; i < elementsData.size(); i++) {
            // This clears every deeper element in the whole tree, not only descendants of the
            // clicked one.
            if (element.getLevel() < elementsData.get(i).getLevel()) {
                elementsData.get(i).setBlue(false);
            }
            if (element.getLevel() == elementsData.get(i).getLevel() && !element.getId().equals(elementsData.get(i).getId())) {
                elementsData.get(i).setBlue(false);
            }
        }

        // Tracks the element's index in the visible list, which the top-level collapse can shift.
        // For example, with visible rows [A(0), a1(1), a2(1), B(0)], clicking B at 3 removes a1
        // and a2 and moves B to 1.
        int currentPosition = position;
        //点击顶级部门时折叠全部，只保留顶级部门
        if (element.getLevel() == 0 && !"0".equals(element.getId())) {
            // The iterator's remove is used so rows can be dropped while walking the same list
            // without a ConcurrentModificationException.
            Iterator<Element> iterator = elements.iterator();
            while(iterator.hasNext()){
                Element element1 = iterator.next();

                element1.setExpanded(false);

                // Level-0 rows stay but are still marked collapsed above, so they show no
                // children.
                if (element1.getLevel() != 0) {
                    iterator.remove();
                }

            }
            // Relocates the element in the shortened list so the expand and collapse steps below
            // insert and remove at the right index.
            currentPosition = elements.indexOf(element);


        }

        // Uses the adjusted index, so the highlight follows the row after a top-level collapse.
        treeViewAdapter.setCurrentItem(currentPosition);//选中背景效果
        treeViewAdapter.setClick(true);//点击效果
        treeViewAdapter.notifyDataSetChanged();
        //发送选中的部门
        EventBus.getDefault().postSticky(element);




        //若存在子项
        if (element.isHasChildren()) {
            Log.e("选部门", "onItemClick: " + element.getId());
            // An element with id "0" is only selected here and is never expanded or collapsed.
            if (!"0".equals(element.getId())) {
                //将下一级数据不显示
                if (element.isExpanded()) {
                    element.setExpanded(false);
                    ArrayList<Element> toDel = new ArrayList<Element>();

                    // Scans forward from the row after the element and stops at the first row that
                    // is not deeper. For example, with the element at 2 (level 1), rows 3–4 at
                    // level 2 and row 5 at level 1, rows 3 and 4 are removed.
                    for (int i = currentPosition + 1; i < elements.size(); i++) {
                        if (Integer.valueOf(element.getLevel()) < Integer.valueOf(elements.get(i).getLevel())) {
                            toDel.add(elements.get(i));
                        } else {
                            break;
                        }
                    }
                    // Removal happens after the scan so the indexes used in the loop stay valid.
                    elements.removeAll(toDel);
                    treeViewAdapter.notifyDataSetChanged();

                } else {
                    //将下一级数据显示
                    element.setExpanded(true);
                    // Offset from the element's row. Children go to currentPosition+1, +2 and so
                    // on, in the order they appear in elementsData.
                    int nextLevel = 1;
                    for (Element item : elementsData) {
                        //若为子项
                        if (item.getParendId().equals(element.getId())) {
                            // Only direct children (matching parent id) are inserted. They start
                            // collapsed, consistent with their own children staying hidden.
                            item.setExpanded(false);
                            elements.add(currentPosition + nextLevel, item);
                            nextLevel++;
                        }

                    }
                    treeViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }


}
