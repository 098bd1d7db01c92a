/*
 * Shows collection-rate statistics for the whole company, or for one item when isItem() is true,
 * over a chosen date range. onActivityCreated builds a header holding the totals, the date range
 * and a breadcrumb, attaches it to an SflTjAdapter list, wires clicks that open WuYeTjActivity,
 * and then calls loadData. Tapping the date row starts DateSelectActivity with request code 101;
 * onActivityResult stores the new range and reloads. The click handlers read starTime and endTime
 * when they run, so each detail screen gets the range held at that moment.
 */
package com.cydanix.pust.view.activity.module.wuye.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.companyName
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.itemName
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetEndDateMonth
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.resetStartDateMonth
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.adapter.SflTjAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.RequestBean.FinancialInFeeAppStatisticsBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.InFeeAppResponse
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.wuye.WuYeTjActivity

import retrofit2.Call

class WuYeTwoFragment :BaseFragment(){

  /**
   * tvSkje and tvSkjeDanwei receive the value and the unit that setDecimalText derives from
   * billFinishTotal.
   */
  private var tvSkje: TextView?=null
  private var tvSkjeDanwei: TextView?=null
  private var moneyTv1: TextView?=null
  private var moneyTv2: TextView?=null //未交账单数
  private var moneyTv3: TextView?=null // 收费率
  private var dateLl: LinearLayout?=null
  private var tjAdapter: SflTjAdapter? = null
  /**
   * Range start in the form passed to intents; loadData converts it with CommonTool.start before
   * sending it.
   */
  private var starTime = ""
  var endTime = ""
  private var startime_tv: TextView? = null
  private var endtime_tv: TextView? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_wuye_two, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Both ends begin as the same PickUtil.YYYYMMDD() value until the user picks a range.
    starTime = PickUtil.YYYYMMDD()
    endTime = PickUtil.YYYYMMDD()

    // Inflated without a parent because addHeaderView attaches it to the list later.
    val headerView = LayoutInflater.from(context).inflate(R.layout.tongji_head, null)
    val tvDep = headerView.findViewById<TextView>(R.id.tv_dep)
    startime_tv = headerView.findViewById(R.id.startime_tv)
    endtime_tv = headerView.findViewById(R.id.endtime_tv)
    dateLl = headerView.findViewById(R.id.dateLl)
    tvSkje = headerView.findViewById(R.id.tv_skje)
    tvSkjeDanwei = headerView.findViewById(R.id.tv_skje_danwei)
    moneyTv1 = headerView.findViewById(R.id.moneyTv1)
    moneyTv2 = headerView.findViewById(R.id.moneyTv2)
    moneyTv3 = headerView.findViewById(R.id.moneyTv3)
    val money_ll = headerView.findViewById<LinearLayout>(R.id.money_ll)
    val sfl_ll = headerView.findViewById<LinearLayout>(R.id.sfl_ll)
    val money1 = headerView.findViewById<LinearLayout>(R.id.receivedMoney)
    val money2 = headerView.findViewById<LinearLayout>(R.id.receivableMoney)
    val money3 = headerView.findViewById<LinearLayout>(R.id.uncollectedMoney)
    // The three summary blocks open the same detail screen with level "1" and differ only in
    // payState: "1" here, "2" for money2 and "0" for money3. In item mode the itemId extra comes
    // from SpTool "defaultItem_id"; otherwise no itemId is sent.
    money1.setOnClickListener(object : View.OnClickListener {
      override fun onClick(p0: View?) {
        if (isItem()){
          val intent = Intent(this@WuYeTwoFragment.context, WuYeTjActivity::class.java)
          intent.putExtra("itemId", SpTool.getString("defaultItem_id"))
          intent.putExtra("depname", tvDep.text.toString())
          intent.putExtra("startime", starTime)
          intent.putExtra("endtime", endTime)
          intent.putExtra("level", "1")
          intent.putExtra("payState", "1")
          startActivity(intent)
        }else{
          val intent = Intent(this@WuYeTwoFragment.context, WuYeTjActivity::class.java)
          intent.putExtra("depname", tvDep.text.toString())
          intent.putExtra("startime", starTime)
          intent.putExtra("endtime", endTime)
          intent.putExtra("payState", "1")
          intent.putExtra("level", "1")
          startActivity(intent)
        }
      }
    })
    money2.setOnClickListener(object : View.OnClickListener {
      override fun onClick(p0: View?) {
        if (isItem()){
          val intent = Intent(this@WuYeTwoFragment.context, WuYeTjActivity::class.java)
          intent.putExtra("itemId", SpTool.getString("defaultItem_id"))
          intent.putExtra("depname", tvDep.text.toString())
          intent.putExtra("startime", starTime)
          intent.putExtra("endtime", endTime)
          intent.putExtra("level", "1")
          intent.putExtra("payState", "2")
          startActivity(intent)
        }else{
          val intent = Intent(this@WuYeTwoFragment.context, WuYeTjActivity::class.java)
          intent.putExtra("depname", tvDep.text.toString())
          intent.putExtra("startime", starTime)
          intent.putExtra("endtime", endTime)
          intent.putExtra("payState", "2")
          intent.putExtra("level", "1")
          startActivity(intent)
        }
      }
    })
    money3.setOnClickListener(object : View.OnClickListener {
      override fun onClick(p0: View?) {
        if (isItem()){
          val intent = Intent(this@WuYeTwoFragment.context, WuYeTjActivity::class.java)
          intent.putExtra("itemId", SpTool.getString("defaultItem_id"))
          intent.putExtra("depname", tvDep.text.toString())
          intent.putExtra("startime", starTime)
          intent.putExtra("endtime", endTime)
          intent.putExtra("level", "1")
          intent.putExtra("payState", "0")
          startActivity(intent)
        }else{
          val intent = Intent(this@WuYeTwoFragment.context, WuYeTjActivity::class.java)
          intent.putExtra("depname", tvDep.text.toString())
          intent.putExtra("startime", starTime)
          intent.putExtra("endtime", endTime)
          intent.putExtra("payState", "0")
          intent.putExtra("level", "1")
          startActivity(intent)
        }
      }
    })
    // The labels show the month form, while starTime and endTime keep the full form used by the
    // intents and the request.
    startime_tv?.text = resetStartDateMonth(starTime)
    endtime_tv?.text = resetEndDateMonth(endTime)
    sfl_ll.visibility=View.VISIBLE
    money_ll.visibility=View.VISIBLE

    if (dateLl != null) {
      dateLl!!.setOnClickListener(object : View.OnClickListener {
        override fun onClick(p0: View?) {
          // Request code 101 is the one onActivityResult checks before reading the picked dates.
          startActivityForResult(DateSelectActivity::class.java, 101)
        }
      })
    }
    val tjRecyclerView = view!!.findViewById<RecyclerView>(R.id.tjRecyclerView)
    tjRecyclerView.layoutManager = LinearLayoutManager(this@WuYeTwoFragment.context)
    // The adapter starts empty; loadData fills it through setNewData.
    tjAdapter = SflTjAdapter(null, false, "")
    tjAdapter?.addHeaderView(headerView)
    tjRecyclerView.adapter = tjAdapter
    tjAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
      override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // BaseQuickAdapter passes a data index with the header count already subtracted, so
        // position maps straight into data.
        val data = tjAdapter?.data?.get(position)
        var des = data?.name
        // Long names are cut to 8 characters for the breadcrumb
        if (des?.length!! >8){
          // For example, a 10-character name becomes its first 8 characters followed by "...".
          des = des.substring(0,8)+"..."
        }
        // In item mode the row is identified by the stored default item id plus its name as
        // costName. In company mode the row's own id is sent as itemId. Both send an empty
        // payState and the row's level.
        if (isItem()){
          val intent = Intent(this@WuYeTwoFragment.context, WuYeTjActivity::class.java)
          intent.putExtra("itemId", SpTool.getString("defaultItem_id"))
          intent.putExtra("depname", tvDep.text.toString() + ">" + des )
          intent.putExtra("startime", starTime)
          intent.putExtra("endtime", endTime)
          intent.putExtra("level", data?.level)
          intent.putExtra("payState", "")
          intent.putExtra("costName", data?.name)
          startActivity(intent)
        }else{
          val intent = Intent(this@WuYeTwoFragment.context, WuYeTjActivity::class.java)
          intent.putExtra("itemId", data?.id)
          intent.putExtra("depname", tvDep.text.toString() + ">" +des )
          intent.putExtra("startime", starTime)
          intent.putExtra("endtime", endTime)
          intent.putExtra("payState", "")
          intent.putExtra("costName", data?.name)
          intent.putExtra("level", data?.level)
          startActivity(intent)
        }
      }
    }

    // The breadcrumb is the company name, cut to 8 characters plus "..." when longer. In item mode
    // ">" and the item name, cut the same way, are appended. For example, company "ABCDEFGHIJ" and
    // item "X" give "ABCDEFGH...>X".
    var departmentName:String
    if (isItem()){
      if (companyName.length > 8) departmentName = companyName.substring(0, 8) + "..."
      else departmentName = "" + companyName
      if (itemName.length > 8) {
        departmentName = "$departmentName>"
        departmentName += itemName.substring(0, 8) + "..."
      } else departmentName += ">$itemName"
      tvDep.text = departmentName
      // Item mode queries with the global itemId; company mode below passes an empty string.
      loadData(itemId)
    }else{
      if (companyName.length > 8) departmentName = companyName.substring(0, 8) + "..."
      else departmentName = "" + companyName
      tvDep.text = departmentName
      loadData("")
    }
  }

  /**
   * The "start_time" and "end_time" extras must be present because of the !!. The stored values go
   * through resetStartDate and resetEndDate, while the labels use the month form of the raw
   * extras. The reload uses the same company or item choice as the first load.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK && requestCode == 101) {
      data?.let {
        starTime = it.getStringExtra("start_time")!!
        endTime = it.getStringExtra("end_time")!!
        starTime = resetStartDate(starTime)
        endTime = resetEndDate(endTime)
        startime_tv?.text = resetStartDateMonth(it.getStringExtra("start_time"))
        endtime_tv?.text = resetEndDateMonth(it.getStringExtra("end_time"))
        if(isItem()){
          loadData(itemId)
        }else{
          loadData("")
        }
      }
    }
  }

  private fun loadData(itemId: String) {
    // The constructor takes the end bound before the start bound.
    val body = FinancialInFeeAppStatisticsBean(companyId, itemId, CommonTool.end(endTime), CommonTool.start(starTime))
    RetrofitClient.client().rate(body).enqueue(object : BaseRetrofitCallback<InFeeAppResponse>() {
      override fun onSuccess(call: Call<InFeeAppResponse>, response: InFeeAppResponse?) {
        // A null response or an httpCode other than "0" leaves the header and list showing their
        // previous values.
        if (response == null || response.httpCode != "0") return
        val data = response.`data`
        // rate is shown exactly as received, while the totals are formatted through
        // setDecimalText.
        moneyTv3?.text = data.rate
        CommonTool.setDecimalText(data.billNoFinishTotal, moneyTv2) // 未交账单数
        CommonTool.setDecimalText(data.billTotal, moneyTv1)
        // The !! calls require that onActivityCreated has already bound the header views.
        CommonTool.setDecimalText(data.billFinishTotal, tvSkje!!, tvSkjeDanwei!!)
        // setNewData replaces every list row with the item breakdown from this response.
        tjAdapter?.setNewData(data.itemList)
      }
    })
  }
}
