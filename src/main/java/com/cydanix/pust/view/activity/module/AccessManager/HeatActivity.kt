/*
 * Edits the body-temperature alarm settings: an on/off switch plus low and high thresholds. There
 * is no save button. Every non-empty edit of either threshold and every switch toggle calls
 * updateData, which posts the full current state through tiwenSetUp. heatDetails fills the
 * controls from the server on open, and because setText fires the text watchers, loading the
 * thresholds itself sends the loaded values back.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.heatDetails
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.Heatbody
import com.cydanix.pust.mode.net.response.BaseResponse
import com.cydanix.pust.mode.net.response.HeatResponse
import com.cydanix.pust.view.widget.SwitchButton
import kotlinx.android.synthetic.main.activity_heat.*
import retrofit2.Call

class HeatActivity:BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heat)
    }

    override fun initView() {
        title="体温设置"

        //低温数据
        lowEt.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke counts, so typing 37 sends one request for 3 and another for 37,
                // provided the other field already holds a number.
                if (!TextUtils.isEmpty(s))updateData()
            }

        })
        //高温数据
        highEt.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s))updateData()
            }

        })
        heat_switch.setOnCheckedChangeListener(object :SwitchButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: SwitchButton?, checked: Boolean) {
                // The threshold row is shown only while the switch is on; the change is posted
                // even if the thresholds are incomplete, in which case updateData sends nothing.
                if (heat_switch.isChecked){
                    heatLl.visibility=View.VISIBLE
                }else{
                    heatLl.visibility=View.GONE
                }
                updateData()
            }

        })
        heatDetails(object :InterfaceCallback<HeatResponse>{
            override fun result(result: HeatResponse) {
                if (result.httpCode=="0"){
                    result.data?.let {
                        // isOpenDete "1" turns the switch on and "0" turns it off; any other value
                        // leaves the switch and row as they are, though the thresholds are still
                        // filled in.
                        if (it.isOpenDete=="1"){
                            heat_switch.isChecked=true
                            heatLl.visibility=View.VISIBLE
                        }else if (it.isOpenDete=="0"){
                            heat_switch.isChecked=false
                            heatLl.visibility=View.GONE
                        }
                        // lowEt is set first, so if highEt is still empty its watcher sends
                        // nothing; setting highEt then triggers an update carrying both loaded
                        // values.
                        lowEt.setText(it.microtherm)
                        highEt.setText(it.highTemperature)
                    }
                }
            }
        })
    }

    private fun updateData(){
        val lowNumber=lowEt.text.toString()
        val highNumber=highEt.text.toString()
        // flag is sent as 1 while the switch is on and 0 while it is off.
        var flag=0
        if (heat_switch.isChecked){
            flag=1
            heatLl.visibility=View.VISIBLE
        }else{
            heatLl.visibility=View.GONE
        }
        // Both thresholds must parse as Double, so a blank field or a lone "-" skips the request
        // entirely.
        if (!TextUtils.isEmpty(highNumber)&&!TextUtils.isEmpty(lowNumber)
            &&highNumber.toDoubleOrNull()!=null&&lowNumber.toDoubleOrNull()!=null){
            RetrofitClient.client().tiwenSetUp(Heatbody(companyId, itemId, highNumber.toDouble(),flag,lowNumber.toDouble()))
                .enqueue(object :BaseRetrofitCallback<BaseResponse>(){
                    override fun onSuccess(call: Call<BaseResponse>, response: BaseResponse?) {
                        // Success is silent; only a non-"0" httpCode, or a null response, shows
                        // the server message as a toast.
                        if (response?.httpCode!="0"){
                            toast(response?.msg)
                        }
                    }

                })
        }
    }
}
