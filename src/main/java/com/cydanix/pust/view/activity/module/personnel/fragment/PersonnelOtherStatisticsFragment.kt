/*
 * Shows personnel statistics for either an age breakdown or a gender breakdown, chosen by the mode
 * index mP1, with a per-department list below. Once the view exists, initView sets the header and
 * layout manager, then calls setView to swap in a matching adapter and getRefresh to fetch and
 * fill the numbers. A filter dialog changes mP1 and mP2 and repeats that setView-then-getRefresh
 * pair. setView must run first each time, because the network callback writes into the adapter
 * that setView just created. Tapping a list row opens PersonnelOtherStaticsActivity for that
 * department with the current mode.
 */
package com.cydanix.pust.view.activity.module.personnel.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.isItem
import com.cydanix.pust.companyName
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.adapter.OtherStaticsAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.OtherStatisticsBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.activity.module.personnel.PersonnelOtherStaticsActivity
import com.cydanix.pust.view.dialog.PersonnelShaiXuanDialog
import retrofit2.Call

class PersonnelOtherStatisticsFragment : BaseFragment() {
    /**
     * Selected statistics mode: 0 or 1, as set by the filter dialog's first index and mapped to
     * comprehensiveType in getRefresh.
     */
    var mP1 = 0
    /**
     * Second dialog index; it is only stored and handed back to the dialog so the dialog reopens
     * with the same selection, and no request here reads it.
     */
    var mP2 = 0
    /**
     * Replaced on every setView call, so it always matches the current mode; getRefresh's callback
     * and the row click listener both read it.
     */
    lateinit var otherStaticsAdapter: OtherStaticsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_personnel_other, container, false)
    }

    /**
     * By this point onCreateView has returned, so the view!! calls in initView find the inflated
     * layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    fun getRefresh() {
        // depId is added only in item mode, so the request is narrowed to the department stored
        // under "polling_only_depid"; otherwise only the base params are sent.
        val baseParams = CommonTool.getBaseParams()
        if (isItem()) {
            baseParams["depId"] = SpTool.getString("polling_only_depid")
        }
        // mode 0 is the age statistics ("1"), mode 1 the gender statistics ("2")
        baseParams["comprehensiveType"] = when (mP1) {
            0 -> "1"
            1 -> "2"
            else -> ""
        }
        // Captures the mode at send time. If the user switches mode before the reply arrives, the
        // older reply is dropped at the check below and does not fill the other mode's fields.
        val requestMode = mP1
        RetrofitClient.client().peopleComprehensiveStatics(
            RetrofitClient.createBody(baseParams)
        ).enqueue(object : BaseRetrofitCallback<OtherStatisticsBean>() {
            override fun onSuccess(call: Call<OtherStatisticsBean>, response: OtherStatisticsBean?) {
                // view is null once the fragment's view is gone, so a late reply returns here
                // before any of the view!! calls below.
                if (view == null || requestMode != mP1) return
                // Only httpCode "0" fills the screen. Any other code, or a null response, leaves
                // the previous values shown.
                if (response?.httpCode.equals("0")) {
                    view!!.findViewById<TextView>(R.id.tv_all_zzzrs).text =
                        response?.data?.zaizhi
                    if (mP1 == 0) {
                        view!!.findViewById<TextView>(R.id.tv_less21).text =
                            "${response?.data?.xiaoyuershiyi}(${response?.data?.xiaoyuershiyiBFB}%)"
                        view!!.findViewById<TextView>(R.id.tv_21for30).text =
                            "${response?.data?.ershiyidaosanshi}(${response?.data?.bershiyidaosanshiBFB}%)"
                        view!!.findViewById<TextView>(R.id.tv_31for40).text =
                            "${response?.data?.sanshiyidaosishi}(${response?.data?.bsanshiyidaosishiBFB}%)"
                        view!!.findViewById<TextView>(R.id.tv_41for50).text =
                            "${response?.data?.sishiyidaowushi}(${response?.data?.bsishiyidaowushiBFB}%)"
                        view!!.findViewById<TextView>(R.id.tv_51for60).text =
                            "${response?.data?.wushiyidaoliushi}(${response?.data?.bwushiyidaoliushiBFB}%)"
                        view!!.findViewById<TextView>(R.id.tv_greater60).text =
                            "${response?.data?.dayuliushi}(${response?.data?.bdayuliushiBFB}%)"
                    } else {
                        view!!.findViewById<TextView>(R.id.tv_man_count).text =
                            "${response?.data?.boy}(${response?.data?.bboyBFB}%)"
                        view!!.findViewById<TextView>(R.id.tv_woman_count).text =
                            "${response?.data?.girl}(${response?.data?.bgirlBFB}%)"
                    }
                    // Rows come from childMapList whichever mode is active; the adapter's boolean
                    // flag from setView decides how they are shown.
                    otherStaticsAdapter.setNewData(response?.data?.childMapList)
                }
            }
        })
    }

    /**
     * Switches which panels are visible for the current mode and attaches a fresh adapter. The
     * flag is true for mode 0 and false for mode 1, and the previous adapter is simply dropped
     * from the RecyclerView.
     */
    fun setView() {
        when (mP1) {
            0 -> {
                otherStaticsAdapter = OtherStaticsAdapter(null, true)
                view!!.findViewById<RecyclerView>(R.id.recycler).adapter =
                    otherStaticsAdapter
                view!!.findViewById<LinearLayout>(R.id.ll_age).visibility =
                    View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.ll_sex).visibility =
                    View.GONE
                view!!.findViewById<TextView>(R.id.text1).visibility =
                    View.GONE
                view!!.findViewById<TextView>(R.id.text2).visibility =
                    View.GONE
            }
            1 -> {
                view!!.findViewById<LinearLayout>(R.id.ll_age).visibility =
                    View.GONE
                view!!.findViewById<LinearLayout>(R.id.ll_sex).visibility =
                    View.VISIBLE
                view!!.findViewById<TextView>(R.id.text1).visibility =
                    View.VISIBLE
                view!!.findViewById<TextView>(R.id.text2).visibility =
                    View.VISIBLE
                otherStaticsAdapter = OtherStaticsAdapter(null, false)
                view!!.findViewById<RecyclerView>(R.id.recycler).adapter =
                    otherStaticsAdapter
            }
        }
        // Registered on the newly created adapter each time, because the old adapter's listener
        // goes away with it.
        otherStaticsAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, PersonnelOtherStaticsActivity::class.java)
            intent.putExtra("mP1", mP1)
            intent.putExtra("depId", otherStaticsAdapter.data[position].depId)
            // Builds a breadcrumb from the header text. For example, a header of "Company>Item"
            // and a row named "Sales" gives "Company>Item>Sales".
            intent.putExtra("depName", view!!.findViewById<TextView>(R.id.tv_dep_tasktj)?.text?.toString()+">"+otherStaticsAdapter.data[position].depName)
            startActivity(intent)
        }
    }

    fun initView() {
        view!!.findViewById<TextView>(R.id.shaixuanText).setOnClickListener {
            showCustomDialog(
                context,
                view!!.findViewById<TextView>(R.id.shaixuanText),
                PersonnelShaiXuanDialog(
                    context,
                    mP1,
                    mP2,
                    object : PersonnelShaiXuanDialog.TagClickCallback {
                        override fun onSelect(selectedIndex1: Int, selectedIndex2: Int) {
                            // When both indices are 0 the label is the fixed age caption;
                            // otherwise selectedIndex1 indexes a two-entry list, so it must be 0
                            // or 1.
                            view!!.findViewById<TextView>(R.id.shaixuanText).text =
                                if (selectedIndex1 == 0 && selectedIndex2 == 0) {
                                    "筛选(年龄统计)"
                                } else {
                                    "筛选(${
                                        listOf(
                                            "年龄统计",
                                            "性别统计",
                                        )[selectedIndex1]
                                    })"
                                }
                            mP1 = selectedIndex1
                            mP2 = selectedIndex2
                            // setView comes before getRefresh so that the reply lands in the
                            // adapter built for the new mode.
                            setView()
                            getRefresh()
                        }
                    })
            )
        }
        // The header shows "companyName>itemName" in item mode and only companyName otherwise;
        // this text also starts the breadcrumb passed on row clicks.
        if (isItem()) {
            view!!.findViewById<TextView>(R.id.tv_dep_tasktj)
                ?.text = companyName +">" + itemName

        } else {
            view!!.findViewById<TextView>(R.id.tv_dep_tasktj)?.text = companyName

        }
        // Set only once; each adapter that setView attaches later reuses this layout manager.
        view!!.findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(
                context
            )
        setView()
        getRefresh()
    }


}
