/*
 * Handles taps on a department tree backed by TreeView_DepartMentAdapter, which keeps two lists:
 * elements, the rows currently shown, and elementsData, every element. A tap highlights the chosen
 * element and passes its row index to the adapter. It also posts the element as a sticky EventBus
 * event. If the element has children, the tap expands or collapses it by inserting rows into, or
 * removing rows from, elements. Elements with id "0" are highlighted and posted but never expanded
 * or collapsed.
 */
package com.cydanix.pust.activity2.DepartmentModel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cydanix.pust.activity.departmentView.Element;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class TreeViewItemClickListener implements AdapterView.OnItemClickListener {
	private TreeView_DepartMentAdapter treeViewAdapter;// 树形结构适配器
	private Context context;// 上下文
    private String Idlast;
	/**
	 * 构造方法
	 * @param treeViewAdapter 树形结构适配器
	 * @param context 上下文
	 */
	public TreeViewItemClickListener(TreeView_DepartMentAdapter treeViewAdapter, Context context) {
		this.treeViewAdapter = treeViewAdapter;
		this.context = context;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Element element = (Element) treeViewAdapter.getItem(position);// 获得当前单击子项对应的Element对象
        ArrayList<Element> elements = treeViewAdapter.getElements();// 用于显示的Element集合
        ArrayList<Element> elementsData = treeViewAdapter.getElementsData();// 存放所有元素数据的集合

        /**
         * 当前项设为选中，
         * 更深层级的项及同级的其他项取消选中
         */
        element.setBlue(true);
        // Clears the highlight on every deeper element in the whole data, not only this element's
        // descendants, and on same-level elements with a different id; shallower ancestors keep
        // their highlight.
        for (int i = 0 ; i < elementsData.size(); i ++){
            if (element.getLevel() < elementsData.get(i).getLevel()){
                elementsData.get(i).setBlue(false);
            } else {
                if (element.getLevel() == elementsData.get(i).getLevel()){
                    if (!element.getId().equals(elementsData.get(i).getId())){
                        elementsData.get(i).setBlue(false);
                    }
                }
            }
        }
        // Tapping a top-level element first collapses the whole tree to its top-level rows, so
        // position has to be looked up again in the shortened list.
        if (element.getLevel()==0 && !"0".equals(element.getId())){
            Iterator<Element> iterator = elements.iterator();
            while (iterator.hasNext()) {
                Element element1 = iterator.next();
                element1.setExpanded(false);
                if (element1.getLevel()!=0){
                    iterator.remove();
                }
            }
            position = elements.indexOf(element);
        }
        treeViewAdapter.setCurrentItem(position);
        treeViewAdapter.setClick(true);
		treeViewAdapter.notifyDataSetChanged();
        EventBus.getDefault().postSticky(element);
		// For a top-level element, the reset above has already cleared its expanded flag if it was
		// in the visible list, so such a tap always takes the expand branch.
		if (element.isHasChildren()){// 如果该节点有子集，则进行伸缩操作
            Log.e("选部门", "onItemClick: "+element.getId() );
			if (!"0".equals(element.getId())) {
                if (element.isExpanded()) {// 如果该节点是展开的，则进行收缩操作
                    element.setExpanded(false);
                    ArrayList<Element> elementsToDel = new ArrayList<Element>();// 需要删除的Element集合对象
                    // Descendants follow their parent contiguously at higher levels, so the scan
                    // stops at the first row at the same or a shallower level. For example, from
                    // position 2 at level 1, with following levels 2, 2 and 1, two rows are
                    // removed.
                    for (int i = position + 1; i < elements.size()
                            && (Integer.valueOf(element.getLevel()) < Integer.valueOf(elements.get(i).getLevel())); i++) {
                        // 便利elements，收集该节点所有子节点到elementsToDel中
                        elementsToDel.add(elements.get(i));
                    }
                    elements.removeAll(elementsToDel);// 从elements集合中删除elementsToDel包含的Element对象
                    treeViewAdapter.notifyDataSetChanged();
                } else {// 否则，该节点没有展开，进行树形结构展开操作
                    element.setExpanded(true);
                    try {
                        int i = 1;
                        // Only direct children, whose parent id equals this id, are inserted. They
                        // go right after the parent, in elementsData order, and each is collapsed
                        // so that no grandchildren show yet.
                        for (Element e1 : elementsData) {

                            if (element.getId().equals(e1.getParendId())) {
                                e1.setExpanded(false);
                                elements.add(position + i, e1);
                                i++;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("选部门", "onItemClick: expand failed", e);
                    }
                    treeViewAdapter.notifyDataSetChanged();
                }
            }
		}
	}
}
