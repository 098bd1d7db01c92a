/*
 * Shows the user's stored birthday, sex and region and lets each be changed through a picker. All
 * three rows follow the same path: the picker callback writes the choice into its label, builds a
 * parameter map from CommonTool.getParam and sends it through updateBasicInfo. A response code of
 * "0" posts the "refresh_my_info" event, and anything else toasts the server message. Starting
 * values are read from SpTool keys, and this screen never writes back to them.
 */
package com.cydanix.pust.view.activity.module.MyModel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.OnCityClickListener
import com.cydanix.pust.mode.pickerCity
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import org.greenrobot.eventbus.EventBus
import retrofit2.Call

/**
 * 更多
 */
class MoreActivity : BaseActivity() {
    /**
     * Only sets the layout here; initView looks up every row and label with findViewById, which
     * needs this layout already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)
    }

    override fun initView() {
        super.initView()
        setTitle("更多")
        // TextUtils.isEmpty treats both null and "" as empty, so a missing stored birthday shows
        // "未设置" instead.
        findViewById<TextView>(R.id.tv_birth).setText( if(!TextUtils.isEmpty(SpTool.getString("userBirthday"))) SpTool.getString("userBirthday")else "未设置")

        //1->男,2->女
        findViewById<TextView>(R.id.tv_sex).setText(
            when(SpTool.getString("userSex")){
                "1"->"男"
                "2"->"女"
                else -> ""
            }
        )
        // Unlike the birthday, a missing address leaves the label blank rather than showing a
        // placeholder.
        findViewById<TextView>(R.id.tv_address).setText( if(!TextUtils.isEmpty(SpTool.getString("address"))) SpTool.getString("address") else "")

        findViewById<RelativeLayout>(R.id.rl_sex).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // The list order matters: position 0 ends up sent as "1" and position 1 as "2", by
                // way of the label text below.
                var list = mutableListOf("男","女")
                PickUtil.showListDialog(mContext
                    ,list
                    , object : PickUtil.OnWheelViewClick {
                        override fun onClick(position: Int) {
                            findViewById<TextView>(R.id.tv_sex).setText(list[position])
                            //1=男,2=女
                            val param = CommonTool.getParam()
                            // Compares the chosen label, so any entry other than "男" is sent as
                            // "2"; for example, position 1 gives "女" and sends "2".
                            param.put("userSex",if(list[position] == "男") "1" else "2")
                            // The matching hideLoading call is made inside onSuccess of the
                            // callback below.
                            showLoading()
                            RetrofitClient.client().updateBasicInfo(RetrofitClient.createBody(param))
                                .enqueue(object :BaseRetrofitCallback<BaseInfo>(){
                                    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                                        hideLoading()
                                        // httpCode is compared as a string; a null response fails
                                        // this test and falls to the toast branch.
                                        if(response?.httpCode == "0")
                                            // Posts the plain string "refresh_my_info" on the
                                            // default EventBus; nothing in this file subscribes to
                                            // it or updates SpTool.
                                            EventBus.getDefault().post("refresh_my_info")
                                        else toast(response?.msg)

                                    }
                                })
                        }
                    }
                    , "请选择性别")

            }
        })
        findViewById<RelativeLayout>(R.id.rl_birth).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // The picker hands back the date already formatted as a string, which is shown and
                // sent unchanged as "userBirthday".
                this@MoreActivity.timerPicker(5,object :TimerPickerCallBack{
                    override fun onTimeSelect(date: String) {
                        findViewById<TextView>(R.id.tv_birth).setText(date)
                        val param = CommonTool.getParam()
                        param.put("userBirthday",date)
                        showLoading()
                        RetrofitClient.client().updateBasicInfo(RetrofitClient.createBody(param))
                            .enqueue(object :BaseRetrofitCallback<BaseInfo>(){
                                override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                                    hideLoading()
                                    if(response?.httpCode == "0")
                                        EventBus.getDefault().post("refresh_my_info")
                                    else toast(response?.msg)
                                }
                            })
                    }
                })
            }
        })
        findViewById<RelativeLayout>(R.id.rl_address).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Only province and city are read, matching the PRO_CITY show type passed below;
                // district and street are ignored.
                pickerCity(this@MoreActivity,object :OnCityClickListener{
                    override fun onSelect(
                        province: ProvinceBean?,
                        city: CityBean?,
                        district: DistrictBean?,
                        street: DistrictBean?
                    ) {
                        // The label shows the names joined as "province-city", while the request
                        // below carries only the city's id.
                        findViewById<TextView>(R.id.tv_address).setText("${province?.name}-${city?.name}")
                        val param = CommonTool.getParam()
                        param.put("regionCode",city?.id)
                        showLoading()
                        RetrofitClient.client().updateBasicInfo(RetrofitClient.createBody(param))
                            .enqueue(object :BaseRetrofitCallback<BaseInfo>(){
                                override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                                    hideLoading()
                                    if(response?.httpCode == "0")
                                        EventBus.getDefault().post("refresh_my_info")
                                    else toast(response?.msg)

                                }
                            })
                    }
                }, JDCityConfig.ShowType.PRO_CITY)
            }
        })
    }


}
