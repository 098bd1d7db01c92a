/*
 * Renders access-registration rows whose layout depends on the type of the hosting activity. Under
 * AccessHistoryActivity a row shows the passage time, a temperature-alert style and an in/out tag;
 * under any other activity it shows the update time, with those parts reset or hidden. Name, door,
 * identity, car and address are bound the same way in both cases. Each branch writes the
 * background, identity text color and visibility of every view it controls, so a recycled row
 * never keeps settings from a previous item.
 */
package com.cydanix.pust.mode.adapter.newAdapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.identityType
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.response.AccessRegistrationListResponse
import com.cydanix.pust.view.activity.module.AccessManager.AccessHistoryActivity

/**
 * The activity is used twice: its type picks the layout variant, and its resources supply the
 * identity text colors.
 */
class RecordAdapter(data: List<AccessRegistrationListResponse.DataBean>, val activity: BaseActivity) :
    BaseQuickAdapter<AccessRegistrationListResponse.DataBean, BaseViewHolder>(R.layout.outlet_record_item,data) {

    override fun convert(helper: BaseViewHolder?, item: AccessRegistrationListResponse.DataBean) {
        if(activity is AccessHistoryActivity){
            helper?.setText(R.id.timeTv,item.passageTime)
        }else{
            helper?.setText(R.id.timeTv,item.updateTime)
        }
        helper?.setText(R.id.nameTv,item.userName)
        helper?.setText(R.id.tv_outletname,item.itemDoorName)
        helper?.setText(R.id.identityTv,identityType(item.identityType))
        helper?.setGone(R.id.carLl,!TextUtils.isEmpty(item.carCode))
        helper?.setText(R.id.carTv,item.carCode)

        // Identity code "3" switches the two labels to visitor name and visit address; every other
        // code gets the resident name and room number labels.
        if (item.identityType.equals("3")){
            helper?.setText(R.id.nameText,"访客姓名：")
            helper?.setText(R.id.houseNameTv,"到访地址：")
        }else{
            helper?.setText(R.id.nameText,"姓     名：")
            helper?.setText(R.id.houseNameTv,"房     号：")

        }

        // A null or empty address hides house_ll and leaves houseIdTv as it was; otherwise the
        // section is shown with the address.
        if (TextUtils.isEmpty(item.address)){
            helper?.setGone(R.id.house_ll,false)
        }else{
            helper?.setGone(R.id.house_ll,true)
            helper?.setText(R.id.houseIdTv,item.address)

        }
        if(activity is AccessHistoryActivity){
            // "1" marks an abnormal temperature: a red background, the error color on the identity
            // text, and the temperature shown with a ℃ suffix. "0" and any other value, null
            // included, fall back to the white style with tempTv hidden.
            when(item.isUnusualBodyTemperature){
                "0"->{
                    helper?.setBackgroundRes(R.id.toot_ll,R.drawable.white_shape_12)
                    helper?.setTextColor(R.id.identityTv,activity.resources.getColor(R.color.base_color))
                    helper?.setGone(R.id.tempTv,false)
                }
                "1"->{
                    helper?.setBackgroundRes(R.id.toot_ll,R.drawable.red_shape_12)
                    helper?.setTextColor(R.id.identityTv,activity.resources.getColor(R.color.login_erorr))
                    helper?.setText(R.id.tempTv,"${item.bodyTemperature}℃")
                    helper?.setGone(R.id.tempTv,true)
                }
                else->{
                    helper?.setBackgroundRes(R.id.toot_ll,R.drawable.white_shape_12)
                    helper?.setTextColor(R.id.identityTv,activity.resources.getColor(R.color.base_color))
                    helper?.setGone(R.id.tempTv,false)
                }
            }
            // accessSignsTag "1" maps to out (出) and "2" maps to in (进); any other value leaves
            // inout empty.
            var inout = ""
            when(item.accessSignsTag){
                "1"->{
                    inout ="出"
                }
                "2"->{
                    inout ="进"
                }
            }
            // The door-name section follows the direction tag, not itemDoorName, so a row with a
            // door name but no recognised tag hides both.
            if (!TextUtils.isEmpty(inout)){
                helper?.setText(R.id.inoutTv,inout)
                helper?.setGone(R.id.outletNameLl,true)
                helper?.setGone(R.id.inoutLl,true)
            }else{
                helper?.setGone(R.id.outletNameLl,false)
                helper?.setGone(R.id.inoutLl,false)
            }
        }else{
            // Outside the history screen a row always uses the normal style and never shows
            // temperature, door name or direction.
            helper?.setBackgroundRes(R.id.toot_ll,R.drawable.white_shape_12)
            helper?.setTextColor(R.id.identityTv,activity.resources.getColor(R.color.base_color))
            helper?.setGone(R.id.tempTv,false)
            helper?.setGone(R.id.outletNameLl,false)
            helper?.setGone(R.id.inoutLl,false)
        }
    }
}
