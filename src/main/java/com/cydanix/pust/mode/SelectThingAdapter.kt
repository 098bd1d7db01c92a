/*
 * Supplies a two-level expandable list: each group is a QueryArticleListBeanData whose name is
 * shown as a bold header, and its children are the SysDicListVO entries in its sysDicListVOList,
 * each shown by name. The list widget asks getGroupCount and getChildrenCount for the shape, then
 * calls getGroupView and getChildView for each visible row, and these read their data back through
 * getGroup and getChild. Views are inflated from the two layouts only when the widget offers no
 * recycled view.
 */
package com.cydanix.pust.mode

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.QueryArticleListBeanData
import com.cydanix.pust.mode.bean.SysDicListVO

class SelectThingAdapter(private var context: Context?, private var expandableListTitle: List<QueryArticleListBeanData>?) : BaseExpandableListAdapter() {
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any? {
        // Safe calls make this return null when the title list is null, instead of throwing.
        return expandableListTitle?.get(listPosition)?.sysDicListVOList?.get(expandedListPosition)
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View? {
        val expandedListText = getChild(listPosition, expandedListPosition) as SysDicListVO
        var convertView = convertView
        if (convertView == null) {
            val layoutInflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent, so the root layout parameters in the item layout are not
            // applied; a recycled view skips this step and is only rebound.
            convertView = layoutInflater.inflate(R.layout.expandable_list_item, null)
        }

        val expandedListTextView: TextView? = convertView?.findViewById(R.id.expandedListItem)
        expandedListTextView?.text = expandedListText.name
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        return (getGroup(listPosition) as QueryArticleListBeanData).sysDicListVOList.size
    }

    override fun getGroup(listPosition: Int): Any {
        return expandableListTitle!!.get(listPosition)
    }

    override fun getGroupCount(): Int {
        return expandableListTitle!!.size
    }

    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        val listTitle = getGroup(listPosition) as QueryArticleListBeanData
        var convertView = convertView
        if (convertView == null) {
            val layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.expandable_list_group, null)
        }
        val listTitleTextView = convertView!!.findViewById<TextView>(R.id.listTitle)
        // Bold is set on every bind, not just at inflation, so recycled headers keep the same
        // style.
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle.name
        return convertView
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Ids are plain positions, which is why hasStableIds reports false: the same id can name a
        // different item once the data changes.
        return expandedListPosition.toLong()
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

}
