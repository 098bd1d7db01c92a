/*
 * Lets the user set a start day and an end day for each holiday in a list loaded from the server.
 * initView requests the list and, when httpCode is "0", binds it to MyAdapter. Row clicks in
 * MyAdapter reach the activity through the Callback interface. Picking a day opens timerPicker,
 * and compareStart or compareEnd checks the choice against the row's other day before writing it
 * to the TextView and, once both days are set, sending it with update. Clearing a row needs a
 * confirm dialog and sends empty start and end strings.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.JiejiariBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker
import com.lxj.xpopup.interfaces.OnConfirmListener
import retrofit2.Call
import java.text.SimpleDateFormat

class JieJiaRiSettingActivity:BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jiejiari_shezhi)
    }

    override fun initView(){
        setTitle("节假日设置")

        val list = findViewById<RecyclerView>(R.id.list_recyclerView)
        list.layoutManager = LinearLayoutManager(this)



        // The request carries only the base parameters. The adapter is set only when httpCode is
        // "0" and data is non-null; otherwise the list stays empty and no message is shown.
        RetrofitClient.client().holidayList(RetrofitClient.createBody(CommonTool.getBaseParams())).enqueue(object:BaseRetrofitCallback<JiejiariBean>(){
            override fun onSuccess(call: Call<JiejiariBean>?, response: JiejiariBean?) {
                if(response?.httpCode=="0"){
                    response.data?.let { data ->

                        findViewById<RecyclerView>(R.id.list_recyclerView).adapter = MyAdapter(response.data,object :Callback{
                            // Confirming the dialog clears both day views and sends empty strings
                            // for that holiday's name. Cancelling the dialog changes nothing.
                            override fun delete(startTv: TextView?, endTv: TextView?,position: Int) {
                                showMessageDialog(mContext,"确定要清空日期吗?清空后该假期不参与节假日自动排休", OnConfirmListener {
                                    startTv?.text = ""
                                    endTv?.text = ""
                                    this@JieJiaRiSettingActivity.update("","",data[position].holidayName)
                                })
                            }

                            // The adapter clears the row's end text before calling this, so end
                            // arrives empty. compareStart then only writes the day, and the update
                            // is sent later, when the end day is picked.
                            override fun start(startTv:TextView,end:String,position: Int) {
                                timerPicker(mContext,1,object:TimerPickerCallBack{
                                    override fun onTimeSelect(date: String) {
                                        this@JieJiaRiSettingActivity.compareStart(data[position].holidayName,date,startTv,end)
                                    }
                                })
                            }

                            override fun end(endTv:TextView,start:String,position: Int) {
                                timerPicker(mContext,1,object:TimerPickerCallBack{
                                    override fun onTimeSelect(date: String) {
                                        this@JieJiaRiSettingActivity.compareEnd(data[position].holidayName,date,endTv,start)
                                    }
                                })
                            }

                        })
                    }
                }
            }
        })
    }

    /**
     * Passes row clicks from MyAdapter to the activity. It hands over the row's TextViews so the
     * chosen day can be written back, the other day's current text for the order check, and the
     * adapter position used to look up holidayName.
     */
    interface Callback{
        fun delete(startTv:TextView?,endTv: TextView?,position: Int)
        fun start(startTv:TextView,end:String,position: Int)
        fun end(endTv:TextView,start:String,position: Int)
    }


    class MyAdapter(data: List<JiejiariBean.DataBean>,val callback: Callback) : BaseQuickAdapter<JiejiariBean.DataBean, BaseViewHolder>(R.layout.jiejiati_item, data) {
        override fun convert(helper: BaseViewHolder?, item: JiejiariBean.DataBean?) {
            helper?.setText(R.id.nameTv1, item?.holidayName)
            // substring(0,10) keeps the first ten characters, the yyyy-MM-dd part that compare
            // parses. A non-null value shorter than ten characters would throw.
            helper?.setText(R.id.startTv1, item?.holidayStartTime?.substring(0,10))
            helper?.setText(R.id.endTv1, item?.holidayEndTime?.substring(0,10))

            val startTv = helper?.itemView?.findViewById<TextView>(R.id.startTv1)
            val endTv = helper?.itemView?.findViewById<TextView>(R.id.endTv1)

            // choosing a new start date clears the end date first
            startTv?.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    endTv?.text = ""
                    // adapterPosition is read when the click happens, so the index matches the
                    // row's current place in the list.
                    callback.start(startTv,endTv?.text.toString(),helper.adapterPosition)
                }
            })

            endTv?.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    callback.end(endTv,startTv?.text.toString(),helper.adapterPosition)
                }
            })

            helper?.itemView?.findViewById<ImageView>(R.id.deleteTv1)?.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    callback.delete(startTv,endTv,helper.adapterPosition)
                }
            })
        }
    }


    /**
     * Sends one holiday's days, keyed by its name; empty start and end strings mark the holiday as
     * cleared. The response is ignored, because the callers have already written the new text into
     * the row.
     */
    fun update(start:String,end:String,name:String){
        val map = CommonTool.getBaseParams()
        map.put("holidayEndTime",end)
        map.put("holidayName",name)
        map.put("holidayStartTime",start)
        RetrofitClient.client().holidayUpdate(RetrofitClient.createBody(map)).enqueue(object:BaseRetrofitCallback<JiejiariBean>(){
            override fun onSuccess(call: Call<JiejiariBean>?, response: JiejiariBean?) {

            }
        })
    }

    /**
     * If there is no start day, the end day is only shown and not sent. Otherwise the end is
     * accepted when the start is earlier than it or the same day, and then both days are sent. An
     * end before the start shows a toast and leaves the old text.
     */
    private fun compareEnd(name: String?,date: String?, item: TextView?,startTv: String?) {
        if(TextUtils.isEmpty(startTv)){
            item?.text = date
        }else{
            if(compare(startTv!!, date!!)||date==startTv){
                item?.text = date
                update(startTv,date,name!!)
            } else{
                toast("结束时间不能小于开始时间")
            }
        }
    }

    private fun compareStart(name: String?,date: String?, item: TextView?,endTv: String?) {
        if(TextUtils.isEmpty(endTv)){
            item?.text = date
        }else{
            // !compare(endTv, date) is true when the end is not earlier than date, that is, when
            // date falls on or before the end. The == check covers the same-day case again.
            if(!compare(endTv!!, date!!)||date==endTv){
                item?.text = date
                update(date,endTv,name!!)
            } else{
                toast("开始时间不能大于结束时间")
            }
        }
    }


    // true when time1 is an earlier day than time2
    fun compare(time1: String, time2: String): Boolean {
        // A new formatter is created on each call. parse reads only the leading yyyy-MM-dd and
        // throws ParseException on text it cannot read, so both strings must start with a day.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dt1 = simpleDateFormat.parse(time1)
        val dt2 = simpleDateFormat.parse(time2)
        return dt1.before(dt2)
    }







}
