/*
 * Fetches people-count statistics for a date range and shows summary totals plus one row per child
 * department. The fields start and end hold the range and are shared by initView, getRefresh, the
 * row click handler and onActivityResult. Picking a new range through DateSelectActivity rewrites
 * them and fetches again. Tapping a row opens UserCountStaticsActivity with that department and
 * the current range. initView must run before getRefresh, because the callback uses the lateinit
 * adapter.
 */
package com.cydanix.pust.view.activity.module.personnel.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.companyName
import com.cydanix.pust.isItem
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.adapter.PersonnelStaticsAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.RequestBean.PersonnelStaticsBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.personnel.UserCountStaticsActivity
import com.orhanobut.logger.Logger
import retrofit2.Call

class UserCountStatisticsFragment : BaseFragment() {
    /**
     * The click handler reads start and end when a row is tapped, so it always passes the range in
     * effect at that moment.
     */
    var start = ""
    var end = ""
    lateinit var personnelStaticsAdapter: PersonnelStaticsAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personnel_user, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    fun initView() {
        // Both ends start on the same day, so the first request covers a single day.
        start = PickUtil.YYYYMMDD()
        end = start
        view!!.findViewById<TextView>(R.id.dateTv).text = start + "—" + end
        if (isItem()) {
            // This header text is reused later as the prefix of the depName extra.
            view?.findViewById<TextView>(R.id.tv_dep_tasktj)?.text = "$companyName>$itemName"
        } else {
            view?.findViewById<TextView>(R.id.tv_dep_tasktj)?.text = "$companyName"
        }

        view!!.findViewById<TextView>(R.id.dateTv).setOnClickListener {
            // Request code 123 must match the check in onActivityResult, or the picked range is
            // ignored.
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        view!!.findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        personnelStaticsAdapter = PersonnelStaticsAdapter(null)
        view!!.findViewById<RecyclerView>(R.id.recycler).adapter = personnelStaticsAdapter
        personnelStaticsAdapter!!.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, UserCountStaticsActivity::class.java)
            // The cast assumes each row is a ChildListEntity, because the rows come only from the
            // response's childList.
            val bean = personnelStaticsAdapter.data[position] as PersonnelStaticsBean.DataEntity.ChildListEntity
            intent.putExtra("depId", bean.depId)
            // The breadcrumb is built by joining the header path and the child department name
            // with ">".
            intent.putExtra("depName", "${view!!.findViewById<TextView>(R.id.tv_dep_tasktj)?.text.toString()}>${bean.childDepName}")
            intent.putExtra("start", start)
            intent.putExtra("end", end)
            startActivity(intent)
        }
        getRefresh()
    }

    fun getRefresh() {
        var params = CommonTool.getBaseParams()
        // depId is sent only in item mode; otherwise the base params alone scope the request.
        if (isItem()) params["depId"] = SpTool.getString("polling_only_depid")
        params["startTime"] = CommonTool.start(start)
        params["endTime"] = CommonTool.end(end)
        RetrofitClient.client().peopleCountingStatics(RetrofitClient.createBody(params)).enqueue(object :BaseRetrofitCallback<PersonnelStaticsBean>(){
            override fun onSuccess(call: Call<PersonnelStaticsBean>, response: PersonnelStaticsBean?) {
                // Only httpCode "0" updates the screen. A null response gives a null httpCode, so
                // equals returns false and the old data stays.
                if (response?.httpCode.equals("0")){
                    personnelStaticsAdapter.setNewData(response?.data?.childList)
                    // The adapter is updated first; the text views are touched only while the host
                    // activity is neither destroyed nor finishing.
                    if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
                        view!!.findViewById<TextView>(R.id.tv_join_count).text = response?.data?.shijianduanruzhi
                        view!!.findViewById<TextView>(R.id.tv_all_zzzrs).text = response?.data?.zaizhi
                        view!!.findViewById<TextView>(R.id.tv_out_count).text = response?.data?.shijianduanlizhi
                        view!!.findViewById<TextView>(R.id.tv_out_rate).text = "${response?.data?.turnoverRate}%"
                    }

                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or another request code leaves the current range and data unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            start = data!!.getStringExtra("start_time")
            end = data!!.getStringExtra("end_time")
            Logger.e("$start" + "__________" + "$end")
            // The raw picked values are logged, then normalized with resetStartDate and
            // resetEndDate before display and fetching.
            start = resetStartDate(start)
            end = resetEndDate(end)
            view!!.findViewById<TextView>(R.id.dateTv).text = start + "—" + end

            getRefresh()
        }
    }


}
