/*
 * Shows inspection statistics for a date range: three summary counts, one list grouped by type and
 * one list grouped by person. onActivityCreated reads the arguments, sets both dates from
 * PickUtil.YYYYMMDD(), builds the header label, wires two adapters and their click handlers, and
 * then calls loadData. loadData posts the current filter and fills the adapters and counters when
 * the reply succeeds. A date-picker result with request code 123 replaces starTime and endTime and
 * reloads. Every click handler reads the shared fields when it fires, so detail screens get the
 * range and scope shown at that moment.
 */
package com.cydanix.pust.view.activity.module.xunjian.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.companyName
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.isItem
import com.cydanix.pust.itemName
import com.cydanix.pust.roleList2
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.adapter.InsQuickStatisticsAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.QuickStatiticsBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.xunjian.InsQuickStatiticsActivity
import com.cydanix.pust.view.activity.module.xunjian.InsQuickUserActivity

import retrofit2.Call

class InsQuickStatisticsFragment : BaseFragment() {
    private var mDepId = ""
    /**
     * starTime and endTime are read by loadData and by every click handler, and onActivityResult
     * changes them.
     */
    private var starTime = ""
    private var endTime = ""
    private var companyId: String? = null
    /**
     * Set only when isItem() is true; otherwise it stays "" and loadData sends an empty itemId.
     */
    private var  ItemId=""
    /**
     * Both adapters have the same type: this one backs recycler_people and gets childList, and the
     * next one backs recycler and gets childTypeListList.
     */
    lateinit var quickStatisticsUserAdapter: InsQuickStatisticsAdapter
    lateinit var quickStatisticsAdapter: InsQuickStatisticsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quick_statistics, container, false)


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // arguments!! throws if the fragment has no arguments; both factory methods set a Bundle.
        // mDepId is replaced only by a non-empty value, so it otherwise keeps "".
        if (!TextUtils.isEmpty(arguments!!.getString("depId", ""))) {
            mDepId = arguments!!.getString("depId", "")
        }
        // Passed on to detail screens; loadData sends the global companyId instead of this field.
        companyId = arguments!!.getString("companyId", "")
        starTime = PickUtil.YYYYMMDD()
        endTime = PickUtil.YYYYMMDD()
        //是否是有班组登录
        if (isItem()) {
            ItemId= SpTool.getString("default_item_depid")
            // Names longer than 8 characters are cut to their first 8 plus "...", so a
            // 10-character name becomes 11 characters.
            if (companyName.length > 8) requireView().findViewById<TextView>(R.id.tv_dep_tasktj).text = companyName.substring(0, 8) + "..." else requireView().findViewById<TextView>(R.id.tv_dep_tasktj).text = companyName
            // Appends ">" and the item name, truncated the same way, so the header reads
            // company>item.
            if (itemName.length > 8) requireView().findViewById<TextView>(R.id.tv_dep_tasktj).text = requireView().findViewById<TextView>(R.id.tv_dep_tasktj).text.toString()+">"+itemName.substring(0, 8) + "..." else requireView().findViewById<TextView>(R.id.tv_dep_tasktj).text = requireView().findViewById<TextView>(R.id.tv_dep_tasktj).text.toString()+">"+itemName
        } else {
            if (companyName.length > 8) requireView().findViewById<TextView>(R.id.tv_dep_tasktj).text = companyName.substring(0, 8) + "..." else requireView().findViewById<TextView>(R.id.tv_dep_tasktj).text = companyName
        }


        requireView().findViewById<TextView>(R.id.dateTv).text = starTime + "—" + endTime
        // Request code 123 is the one onActivityResult checks before it accepts the chosen dates.
        requireView().findViewById<TextView>(R.id.dateTv).setOnClickListener { startActivityForResult(DateSelectActivity::class.java, 123) }

        quickStatisticsAdapter = InsQuickStatisticsAdapter(emptyList())
        quickStatisticsUserAdapter = InsQuickStatisticsAdapter(emptyList())
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_people).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_people).adapter = quickStatisticsUserAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = quickStatisticsAdapter
        // The clicked row's id becomes depId; with an item login the stored ItemId is sent as
        // ItemId, otherwise the row id is sent for both.
        quickStatisticsAdapter.setOnItemClickListener { adapter, view, i ->
            val data = quickStatisticsAdapter.getData()[i] as QuickStatiticsBean.DataEntity.ChildTypeListListEntity
            var proname = data.name
            if (proname.length > 8) proname = proname.substring(0, 8) + "..."
            val intent = Intent(context, InsQuickStatiticsActivity::class.java)
            intent.putExtra("depId", data.id)
            intent.putExtra("companyId", companyId)
            if(isItem()){
                intent.putExtra("ItemId", ItemId)
            }else{
                intent.putExtra("ItemId", data.id)
            }
            // Builds a breadcrumb from the current header text, ">" and the row name cut to 8
            // characters.
            intent.putExtra("depName", requireView().findViewById<TextView>(R.id.tv_dep_tasktj)?.text.toString() + ">" + proname)
            intent.putExtra("startime", starTime)
            intent.putExtra("endtime", endTime)
            intent.putExtra("type", "0")
            startActivity(intent)
        }


        // The summary tap sends an empty depId to cover the whole header scope; type "1" here and
        // "2" for the overdue tap are the only differences between the two handlers.
        requireView().findViewById<LinearLayout>(R.id.llSuccess).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val intent = Intent(context, InsQuickStatiticsActivity::class.java)
                intent.putExtra("depId", "")
                intent.putExtra("companyId", companyId)
                intent.putExtra("depName", requireView().findViewById<TextView>(R.id.tv_dep_tasktj)?.text.toString())
                intent.putExtra("startime", starTime)
                intent.putExtra("ItemId",ItemId)
                intent.putExtra("endtime", endTime)
                intent.putExtra("type", "1")
                startActivity(intent)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.llOverdue).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, InsQuickStatiticsActivity::class.java)
                intent.putExtra("depId", "")
                intent.putExtra("companyId", companyId)
                intent.putExtra("depName", requireView().findViewById<TextView>(R.id.tv_dep_tasktj)?.text.toString())
                intent.putExtra("startime", starTime)
                intent.putExtra("ItemId",ItemId)
                intent.putExtra("endtime", endTime)
                intent.putExtra("type", "2")
                startActivity(intent)
            }
        })


        // Person rows open a different screen and pass the row id as userId.
        quickStatisticsUserAdapter.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(context, InsQuickUserActivity::class.java)
            intent.putExtra("depId", "")
            intent.putExtra("companyId", companyId)
            intent.putExtra("depName", requireView().findViewById<TextView>(R.id.tv_dep_tasktj)?.text.toString())
            intent.putExtra("startime", starTime)
            // ItemId is added only when non-empty, so without an item login the extra is missing
            // rather than "".
            if(!TextUtils.isEmpty(ItemId))    intent.putExtra("ItemId",ItemId)
            intent.putExtra("endtime", endTime)
            intent.putExtra("userId", (quickStatisticsUserAdapter.data[i] as QuickStatiticsBean.DataEntity.ChildTypeListListEntity).id)
            intent.putExtra("type", "0")
            startActivity(intent)

        }
        // Runs after both adapters exist, because the callback writes into them.
        loadData()

    }

    /**
     * Sends the company, item, role and date range, and updates the lists and counters only from a
     * successful reply.
     */
    fun loadData() {//获取详细
        val params = CommonTool.getParam()
        params["companyId"] = com.cydanix.pust.companyId
        params["itemId"] = ItemId
        //区分管理员
        if (isAllAdmin()) {
            params["role"] = "admin"
        } else {
            params["role"] = "employee"
            params["roleDepList"] = roleList2
        }
        // The stored date strings pass through CommonTool.end and CommonTool.start before they are
        // sent.
        params["endTime"] = CommonTool.end(endTime)
        params["startTime"] = CommonTool.start(starTime)
        RetrofitClient.client().getFastTaskStatistics(RetrofitClient.createBody(params)).enqueue(object : BaseRetrofitCallback<QuickStatiticsBean>() {
            override fun onSuccess(call: Call<QuickStatiticsBean>, response: QuickStatiticsBean?) {
                // Only httpCode "0" updates the screen, and the view check stops requireView from
                // throwing if the reply arrives after the view is gone; other replies leave the
                // old data in place.
                if (response?.httpCode == "0" && view != null) {
                    quickStatisticsUserAdapter.setNewData(response?.getData()?.childList)
                    quickStatisticsAdapter.setNewData(response?.getData()?.childTypeListList)
                    // Each counter is null-checked before it is set, and the reply values are
                    // assigned as they are.
                    if (requireView().findViewById<TextView>(R.id.tv_finish_insnum) != null) requireView().findViewById<TextView>(R.id.tv_finish_insnum).text = response?.getData()?.normalInspectionNum
                    if (requireView().findViewById<TextView>(R.id.tv_error_insnum) != null) requireView().findViewById<TextView>(R.id.tv_error_insnum).text = response?.getData()?.abnormalInspectionNum
                    if (requireView().findViewById<TextView>(R.id.tv_ins_num) != null) requireView().findViewById<TextView>(R.id.tv_ins_num).text = response?.getData()?.sumNum
                }
            }
        })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled picker, leaves the dates unchanged and does no
        // reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            val startTime = data?.getStringExtra("start_time")
            val endTime = data?.getStringExtra("end_time")
            // The !! operators throw if the picker returns RESULT_OK without start_time or
            // end_time.
            starTime = com.cydanix.pust.resetStartDate(startTime!!)
            // The local endTime hides the field, so the field must be written as this.endTime.
            this.endTime = resetEndDate(endTime!!)
            requireView().findViewById<TextView>(R.id.dateTv).text = starTime + "—" + this.endTime
            loadData()
        }
    }

    companion object {

        /**
         * Sets an empty Bundle so that arguments!! succeeds; depId and companyId then read as "".
         */
        @JvmStatic
        fun getInstance(): InsQuickStatisticsFragment {
            val fragment = InsQuickStatisticsFragment()
            fragment.arguments = Bundle()
            return fragment
        }

        /**
         * onActivityCreated reads back the depId and companyId values stored here.
         */
        @JvmStatic
        fun getInstance2(start: String, depName: String, depId: String, companyId: String): InsQuickStatisticsFragment {
            val fragment = InsQuickStatisticsFragment()
            val bundle = Bundle()
            bundle.putString("start", start)
            bundle.putString("depName", depName)
            bundle.putString("depId", depId)
            bundle.putString("companyId", companyId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
