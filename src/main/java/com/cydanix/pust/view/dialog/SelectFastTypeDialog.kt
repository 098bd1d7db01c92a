/*
 * Shows a two-step bottom picker: the user first taps one of two fixed categories, then an entry
 * of fastTypeList filtered by that category, and the sure button hands the chosen entry's id and
 * name to Callback. A single SelectFastTypeAdapter is reused and its data swapped between
 * typeList, userList and publicList. The flags isOne and isFastType track the current step and
 * gate the sure button, and tapping tvSelectText1 returns to the first step.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.SelectFastTypeAdapter
import com.cydanix.pust.mode.bean.CompanyBean
import com.cydanix.pust.mode.bean.FastTaskTypeBean
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.dialog_select_fasttype.view.*

class SelectFastTypeDialog(context: Context, val fastTypeList: List<FastTaskTypeBean.DataEntity>, val call: SelectFastTypeDialog.Callback) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_select_fasttype

    lateinit var selectFastTypeAdapter: SelectFastTypeAdapter
    // Fixed first-step entries with ids "0" and "1"; the id of the tapped one chooses which list
    // the second step shows.
    private var typeList: MutableList<CompanyBean> = ArrayList()
    // Every entry of fastTypeList whose type is anything other than "0", shown after category "1"
    // is tapped.
    private var publicList: MutableList<CompanyBean> = ArrayList() //快速报修内容显示
    // Entries with type "0", shown after category "0" is tapped.
    private var userList: MutableList<CompanyBean> = ArrayList()


    // True while the first step is shown; it decides whether an item tap picks a category or an
    // entry.
    private var isOne = true //个人报修还是公共报修
    // Stays false until a second-step entry is tapped, so the sure button does nothing before
    // then.
    private var isFastType = false //选择内具体的内容
    // Id and name of the last tapped second-step entry, passed to the callback on sure.
    private var id_2 = ""
    private var name = ""

    override fun onCreate() {
        super.onCreate()
        typeList.add(CompanyBean("0", "个人报修", ""))
        typeList.add(CompanyBean("1", "公共报修", ""))

        for (item in fastTypeList){
            if(item.type == "0")
                userList.add(CompanyBean(item.id, item.name, item.type))
            else
                publicList.add(CompanyBean(item.id, item.name, item.type))
        }

        selectFastTypeAdapter = SelectFastTypeAdapter(typeList)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = selectFastTypeAdapter

        tv_cancel.setOnClickListener {
            dismiss()
        }
        tv_sure.setOnClickListener {
            if (isFastType) {
                //快速报修添加
                call.onclick(id_2,name)
                dismiss()
            }
        }
        selectFastTypeAdapter.setOnItemClickListener { _, _, position ->
            if (isOne) {
                //点击公共报修或私人报修
                isOne=false
                tvSelectText1.text = (selectFastTypeAdapter.data[position] as CompanyBean).companyName
                tvSelectText2.visibility = View.VISIBLE
                view1.visibility = View.GONE
                tv_sure.visibility = View.VISIBLE
               // Example: tapping the entry with id "0" lists userList, while id "1" lists
               // publicList.
               if ((selectFastTypeAdapter.data[position] as CompanyBean).companyId=="0"){
                   selectFastTypeAdapter.setNewData(userList)}
                else{
                   selectFastTypeAdapter.setNewData(publicList)
               }

            }
            else {
                isFastType = true
                id_2 = (selectFastTypeAdapter.data[position] as CompanyBean).companyId
                name = (selectFastTypeAdapter.data[position] as CompanyBean).companyName
                tvSelectText2.text = (selectFastTypeAdapter.data[position] as CompanyBean).companyName
                // Clearing the mark on every entry first keeps only the tapped one marked.
                selectFastTypeAdapter.data.forEach {
                    it.isSelect = false
                }
                (selectFastTypeAdapter.data[position] as CompanyBean).isSelect = true
                selectFastTypeAdapter.notifyDataSetChanged()
            }
        }
        // Resets the step flags and all marks; id_2 and name keep their old values, but the sure
        // button ignores them until a new entry is tapped.
        tvSelectText1.setOnClickListener {
           isFastType=false
           isOne=true
            selectFastTypeAdapter.setNewData(typeList)
            view1.visibility=View.VISIBLE
            view2.visibility=View.GONE
            tvSelectText2.visibility = View.GONE
            tvSelectText2.text="选择故障类型"
            userList.forEach { it.isSelect=false }
            publicList.forEach { it.isSelect=false }
        }

    }

    interface Callback {
        fun onclick(id: String,name: String)
    }

}
