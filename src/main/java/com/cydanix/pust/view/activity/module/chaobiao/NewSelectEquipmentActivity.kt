/*
 * Lets the user choose a location item, load the equipment under it and pick equipment rows to
 * hand back to the calling screen. Picking a location starts LocalItemActivity with request code
 * 140. The result's id and id1 feed a JSON POST whose response fills the adapter. Row taps and the
 * select-all header button toggle each row's isSelect flag and keep companyBeanArrayList2 in step
 * with those flags. Confirming posts that list on the default EventBus and finishes the activity.
 */
package com.cydanix.pust.view.activity.module.chaobiao

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.oldAdapter.TaskChoiceSheBei2Adapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.CompanyBean
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentGetEquipmentListByIdDataBean
import com.cydanix.pust.mode.bean.RequestBean.EquipmentGetEquipmentListByIdBean
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentGetEquipmentListByIdCallback
import com.zhy.http.okhttp.OkHttpUtils

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import org.greenrobot.eventbus.EventBus

class NewSelectEquipmentActivity : BaseActivity() {
    /**
     * Header toggle state: false means the next tap selects every row, true means it clears them.
     */
    var isSelectAll = false
    var taskChoiceSheBei2Adapter: TaskChoiceSheBei2Adapter? = null
    var id = ""
    var equipmentType = ""
    /**
     * The current selection, one CompanyBean per selected row, built from the row's id and
     * equipmentName with an empty third argument.
     */
    var companyBeanArrayList2: MutableList<CompanyBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_equipment)
    }

    override fun initView() {
        super.initView()
        setTitle("设备选择")
        titleRightListener("全选", object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!isSelectAll) {
                    isSelectAll = true
                    setRightText("取消全选")
                    // Rows that were already tapped are added a second time here, so remove()
                    // below drops the repeated ids. For example, with A already chosen: [A]
                    // becomes [A, A, B], then [A, B].
                    for (datum in taskChoiceSheBei2Adapter!!.data) {
                        datum.isSelect = true
                        val companyBean = CompanyBean(datum.id, datum.equipmentName, "")
                        companyBeanArrayList2.add(companyBean)
                    }
                    remove(companyBeanArrayList2)
                    taskChoiceSheBei2Adapter?.notifyDataSetChanged()
                } else {
                    isSelectAll = false
                    setRightText("全选")
                    for (datum in taskChoiceSheBei2Adapter!!.data) {
                        datum.isSelect = false
                        // Unlike the tap handler, this matches entries by CompanyBean equality
                        // against a freshly built bean, not by company id.
                        companyBeanArrayList2.remove(CompanyBean(datum.id, datum.equipmentName, ""))
                    }
                    taskChoiceSheBei2Adapter?.notifyDataSetChanged()
                }
            }
        })
        // The equipmentType extra is sent as the first field of every equipment request.
        equipmentType = intent.getStringExtra("equipmentType")
        findViewById<LinearLayout>(R.id.ll_type_task).setOnClickListener {
            val intent = Intent(this, LocalItemActivity::class.java)
            intent.putExtra("isSure", true)
            // Code 140 is the only request code that onActivityResult handles.
            startActivityForResult(intent, 140)

        }
        // The list stays empty until a location is chosen and the request succeeds.
        taskChoiceSheBei2Adapter = TaskChoiceSheBei2Adapter(null)
        findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = taskChoiceSheBei2Adapter
        taskChoiceSheBei2Adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val listBean = taskChoiceSheBei2Adapter!!.data[position] as EquipmentGetEquipmentListByIdDataBean.DataBean
            val companyBean = CompanyBean(listBean.id, listBean.equipmentName, "")
            if (!listBean.isSelect) {
                // Both branches add the bean only when it is absent; the empty check only skips
                // the contains call.
                if (!companyBeanArrayList2.isEmpty()) {
                    if (!companyBeanArrayList2.contains(companyBean)) {
                        companyBeanArrayList2.add(companyBean)
                    }
                } else {
                    companyBeanArrayList2.add(companyBean)
                }
                listBean.isSelect = true

            } else {
                listBean.isSelect = false
                // Searches by company id rather than equality, and the last matching index wins.
                var index = -1
                for (i in 0 until companyBeanArrayList2.size) {
                    if (companyBeanArrayList2[i].getCompanyId() == listBean.id) {
                        index = i
                    }
                }
                companyBeanArrayList2.removeAt(index)
            }
            taskChoiceSheBei2Adapter!!.notifyItemChanged(position)
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // Confirm does nothing until rows are loaded. With rows but no selection, it shows a
            // toast instead.
            if (taskChoiceSheBei2Adapter!!.data.size != 0) {
                if (companyBeanArrayList2.size != 0) {
                    // The list itself is posted, so subscribers receive a MutableList of
                    // CompanyBean.
                    EventBus.getDefault().post(companyBeanArrayList2)
                    finish()
                } else {
                    toast("请选择设备！")
                }
            }
        }
    }

    /**
     * Removes later entries whose company id repeats an earlier one, in place.
     */
    private fun remove(companyBeans: MutableList<CompanyBean>): MutableList<CompanyBean> {
        // For each i, the inner loop walks from the end down to i+1, so a removal never shifts an
        // index that is still to be checked. For example, ids [1, 2, 1, 1] with i=0 remove j=3 and
        // then j=2, leaving [1, 2].
        for (i in companyBeans.indices) {
            for (j in companyBeans.size - 1 downTo i + 1) {
                if (companyBeans[i].getCompanyId() == companyBeans[j].getCompanyId()) {
                    companyBeans.removeAt(j)
                }
            }
        }
        return companyBeans
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The result_bean extra supplies the item id, the display name and id1, which is
            // passed on as the level.
            val baseEvenBusDataBean = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
            when (requestCode) {
                140 -> {
                    id = baseEvenBusDataBean.id
                    findViewById<TextView>(R.id.tv_dep_car).text = baseEvenBusDataBean.name
                    // Each new location replaces the adapter's rows on success, but
                    // companyBeanArrayList2 keeps its entries.
                    equipmentgetEquipmentTreeByItemId(id, baseEvenBusDataBean.id1)

                }
            }
        }
    }

    /**
     * 根据itemId查询树状设备
     */
    private fun equipmentgetEquipmentTreeByItemId(id: String, level: String) {
        showLoading()
        val gson = Gson()
        // The body is the request bean serialized by Gson. Tagging with this activity lets
        // OkHttpUtils cancel these calls by tag.
        OkHttpUtils.postString().url("https://item.app.example/property-item-web/equipment/getEquipmentListById/V2")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(gson.toJson(EquipmentGetEquipmentListByIdBean(equipmentType, "1", id, level)))
                .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
                .build()
                .execute(object : EquipmentGetEquipmentListByIdCallback() {
                    // On failure the spinner is hidden and previously loaded rows are cleared.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        hideLoading()
                        taskChoiceSheBei2Adapter?.setNewData(null)
                        toast("设备列表加载失败！")
                    }

                    override fun onResponse(response: EquipmentGetEquipmentListByIdDataBean, id: Int) {
                        hideLoading()
                        // Only httpCode "0" replaces the rows. Any other code hides the spinner
                        // and leaves the current rows as they were, with no message.
                        if (response.httpCode == "0") {
                            taskChoiceSheBei2Adapter?.setNewData(response.data)
                        }
                    }

                })
    }
}
