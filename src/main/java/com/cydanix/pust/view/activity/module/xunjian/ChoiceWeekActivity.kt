/*
 * Lets the user tick any number of weekdays in a list and returns them to the caller. Each row's
 * WeekMode.select flag is the only selection state: a tap flips it and redraws that row, and the
 * adapter's convert picks the checked or unchecked icon from it. The title-right button joins the
 * selected tags and names into comma-terminated strings. It returns them as week_ids and
 * week_names with RESULT_OK, or shows a toast when nothing is selected.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.WeekMode

class ChoiceWeekActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        setTitle("选择星期")
        findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager = LinearLayoutManager(this)
        val lists = ArrayList<WeekMode>()
        // Tags run from "1" for Sunday to "7" for Saturday, and this list order is the order used
        // when building the result.
        lists.add(WeekMode("星期日", "1"))
        lists.add(WeekMode("星期一", "2"))
        lists.add(WeekMode("星期二", "3"))
        lists.add(WeekMode("星期三", "4"))
        lists.add(WeekMode("星期四", "5"))
        lists.add(WeekMode("星期五", "6"))
        lists.add(WeekMode("星期六", "7"))
        val weekAdapter = WeekAdapter(lists)
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = weekAdapter
        weekAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            for (i in 0 until weekAdapter.data.size) {
                if (i == position) {
                    val weekMode = weekAdapter.data[i]
                    weekMode.select = !weekMode.select
                }
            }
            // Only the changed row is rebound, which reruns convert to swap its check icon.
            weekAdapter.notifyItemChanged(position)
        }
        titleRightListener("完成", View.OnClickListener {
            val tag = StringBuffer()
            val name = StringBuffer()
            // Each selected entry adds a trailing comma: choosing Monday and Wednesday gives
            // week_ids "2,4," and a names string with a comma after each name.
            for (weekMode in weekAdapter.data) {
                if (weekMode.select) {
                    tag.append(weekMode.tag).append(",")
                    name.append(weekMode.name).append(",")
                }
            }
            // tag is empty only when no row is selected.
            if (!TextUtils.isEmpty(tag)) {
                val intent = Intent()
                intent.putExtra("week_ids", tag.toString())
                intent.putExtra("week_names", name.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                toast("请选择星期")
            }
        })
    }

    class WeekAdapter(data: List<WeekMode>) :
        BaseQuickAdapter<WeekMode, BaseViewHolder>(R.layout.tree_dep_item, data) {
        override fun convert(helper: BaseViewHolder, item: WeekMode) {
            helper.setText(R.id.text, item.name)
            // The row layout's icon is hidden, so each row shows only the text and the check
            // image.
            helper.setGone(R.id.icon, false)
            if (item.select) {
                helper.setImageResource(R.id.check, R.mipmap.icon_del_yes)
            } else {
                helper.setImageResource(R.id.check, R.mipmap.icon_del_no)
            }
        }
    }
}
