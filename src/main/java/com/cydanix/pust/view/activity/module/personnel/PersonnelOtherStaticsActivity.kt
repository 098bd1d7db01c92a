/*
 * Shows a department's personnel statistics, either by age band or by gender, along with a list of
 * child departments that can be drilled into. initView reads the mode, department id and name from
 * the launching intent, wires up the filter dialog, then calls setView and getRefresh in that
 * order. The dialog callback repeats the same pair. setView builds a fresh adapter for the current
 * mode before getRefresh posts the request, so the response fills the section and list that match
 * the visible mode. Tapping a child row opens another instance of this same activity for that
 * child department.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.OtherStaticsAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.OtherStatisticsBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.PersonnelShaiXuanDialog
import retrofit2.Call

class PersonnelOtherStaticsActivity : BaseActivity() {
    /**
     * Mode selector: 0 means age statistics, 1 means gender statistics; it decides the request
     * type, which section is shown and what drill-down screens inherit.
     */
    var mP1 = 0
    /**
     * Only handed to the filter dialog and stored from its callback; nothing else here reads it.
     */
    var mP2 = 0
    /**
     * Assigned only in setView, so setView must run before getRefresh's success callback uses it.
     */
    lateinit var otherStaticsAdapter: OtherStaticsAdapter
    var depId = ""
    var depName = ""

    //refresh List
    fun getRefresh() {
            val notEmptyHashMap = CommonTool.getBaseParams()
            notEmptyHashMap.put("depId", depId)
            // Mode 0 sends "1", mode 1 sends "2", and any other value sends an empty string.
            notEmptyHashMap.put("comprehensiveType", if (mP1 == 0) "1" else if (mP1 == 1) "2" else "")
            RetrofitClient.client().peopleComprehensiveStatics(RetrofitClient.createBody(notEmptyHashMap)).enqueue(object : BaseRetrofitCallback<OtherStatisticsBean?>() {
                override fun onSuccess(call: Call<OtherStatisticsBean?>, response: OtherStatisticsBean?) {
                    // Only an httpCode of "0" updates the screen; other codes and a null response
                    // leave the views unchanged.
                    if (response?.httpCode == "0") {
                        findViewById<TextView>(R.id.tv_all_zzzrs).setText(response?.getData()?.getZaizhi())
                        // Fills only the section that setView made visible for this mode.
                        if (mP1 == 0) {
                            //年龄
     findViewById<TextView>(R.id.tv_less21).setText(response?.getData()?.getXiaoyuershiyi() + "(" + response?.getData()?.getXiaoyuershiyiBFB() + "%)")
                            findViewById<TextView>(R.id.tv_21for30).setText(response?.getData()?.getErshiyidaosanshi() + "(" + response?.getData()?.getBershiyidaosanshiBFB() + "%)")
                            findViewById<TextView>(R.id.tv_31for40).setText(response?.getData()?.getSanshiyidaosishi() + "(" + response?.getData()?.getBsanshiyidaosishiBFB() + "%)")
                            findViewById<TextView>(R.id.tv_41for50).setText(response?.getData()?.getSishiyidaowushi() + "(" + response?.getData()?.getBsishiyidaowushiBFB() + "%)")
                            findViewById<TextView>(R.id.tv_51for60).setText(response?.getData()?.getWushiyidaoliushi() + "(" + response?.getData()?.getBwushiyidaoliushiBFB() + "%)")
                            findViewById<TextView>(R.id.tv_greater60).setText(response?.getData()?.getDayuliushi() + "(" + response?.getData()?.getBdayuliushiBFB() + "%)")
                        } else {
                            //性别
                            findViewById<TextView>(R.id.tv_man_count).setText(response?.getData()?.getBoy() + "(" + response?.getData()?.getBboyBFB() + "%)")
                            findViewById<TextView>(R.id.tv_woman_count).setText(response?.getData()?.getGirl() + "(" + response?.getData()?.getBgirlBFB() + "%)")
                        }
                        // The child department list replaces the adapter's contents and feeds the
                        // drill-down rows.
                        val list = response?.getData()?.getChildMapList()
                        otherStaticsAdapter.setNewData(list)
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_personnel_other)
    }

    override fun initView() {
        super.initView()
        setTitle("统计")
        mP1 = getIntent().getIntExtra("mP1", 0)
        // On drill-down these extras come from the item click in setView; on first entry they come
        // from the launching screen.
        depId = getIntent().getStringExtra("depId")
        depName = getIntent().getStringExtra("depName")
        findViewById<TextView>(R.id.shaixuanText).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                showCustomDialog(this@PersonnelOtherStaticsActivity, findViewById<TextView>(R.id.shaixuanText), PersonnelShaiXuanDialog(this@PersonnelOtherStaticsActivity, mP1, mP2,
                        object : PersonnelShaiXuanDialog.TagClickCallback {
                    public override fun onSelect(selectedIndex1: Int, selectedIndex2: Int) {
                        // (0, 0) gives the age label, and otherwise selectedIndex1 picks the
                        // label, e.g. selectedIndex1 = 1 gives "筛选(性别统计)".
                        if (selectedIndex1 == 0 && selectedIndex2 == 0) (findViewById<TextView>(R.id.shaixuanText)).setText("筛选(年龄统计)") else (findViewById<TextView>(R.id.shaixuanText)).setText("筛选(" + listOf("年龄统计", "性别统计").get(selectedIndex1) + ")")
                        mP1 = selectedIndex1
                        mP2 = selectedIndex2

                        // The new adapter is attached before the request goes out, so the response
                        // lands in the adapter for the newly chosen mode.
                        setView()
                        getRefresh()
                    }
                }))
            }
        })

        // Header text holds the department path built up by drill-down.
        findViewById<TextView>(R.id.tv_dep_tasktj)?.setText(depName)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler)
        recyclerView.setLayoutManager(LinearLayoutManager(this@PersonnelOtherStaticsActivity))

        setView()
        getRefresh()
    }

    fun setView() {
        if (mP1 == 0) {
            // Age mode passes true and gender mode false; data starts null and is filled by
            // getRefresh.
            otherStaticsAdapter = OtherStaticsAdapter(null, true)
            (findViewById<LinearLayout>(R.id.ll_age)).setVisibility(View.VISIBLE)
            (findViewById<LinearLayout>(R.id.ll_sex)).setVisibility(View.GONE)
            (findViewById<TextView>(R.id.text1)).setVisibility(View.GONE)
            (findViewById<TextView>(R.id.text2)).setVisibility(View.GONE)
        } else if (mP1 == 1) {
            otherStaticsAdapter = OtherStaticsAdapter(null, false)
            (findViewById<LinearLayout>(R.id.ll_age)).setVisibility(View.GONE)
            (findViewById<LinearLayout>(R.id.ll_sex)).setVisibility(View.VISIBLE)
            (findViewById<TextView>(R.id.text1)).setVisibility(View.VISIBLE)
            (findViewById<TextView>(R.id.text2)).setVisibility(View.VISIBLE)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recycler)
        recyclerView.setAdapter(otherStaticsAdapter)
        // Reattached on every setView call because each call creates a new adapter.
        otherStaticsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            public override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(this@PersonnelOtherStaticsActivity, PersonnelOtherStaticsActivity::class.java)
                // Only mP1 is passed on, so the child screen keeps the mode but starts with mP2 at
                // 0.
                intent.putExtra("mP1", mP1)
                intent.putExtra("depId", otherStaticsAdapter.getData().get(position)!!.getDepId())
                // Builds a breadcrumb: header "A" and child "B" give "A>B", and a further drill
                // gives "A>B>C".
                intent.putExtra("depName", (findViewById<TextView>(R.id.tv_dep_tasktj)?.getText().toString() + ">" + otherStaticsAdapter.getData().get(position)!!.getDepName()))
                startActivity(intent)
            }
        })
    }
}
