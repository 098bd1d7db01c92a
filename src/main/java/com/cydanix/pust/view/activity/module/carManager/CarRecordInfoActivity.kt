/*
 * Shows the stored details of one vehicle record. It reads the "item_id" extra, turns it into a
 * request body through CommonTool.getIdParam and posts it with vehicleDetail. The call is
 * asynchronous, so the views are filled only in the success callback. The callback copies the
 * response fields into the layout's views, picks which gate and time views to fill from
 * vehicleStatus, and loads two photos with rounded corners.
 */
package com.cydanix.pust.view.activity.module.carManager

import android.os.Bundle

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.VehicleDetailResponse
import com.cydanix.pust.mode.tool.CommonTool
import kotlinx.android.synthetic.main.activity_car_record_info.*

import retrofit2.Call

class CarRecordInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_record_info)
    }

    override fun initView() {
        setTitle("详情")
        // Nothing is cached. Each time this runs, the record is fetched again.
        RetrofitClient
            .client()
            .vehicleDetail(
                RetrofitClient.createBody(
                    CommonTool.getIdParam(
                        intent.getStringExtra(
                            "item_id"
                        )
                    )
                )
            )
            .enqueue(object : BaseRetrofitCallback<VehicleDetailResponse>() {

                override fun onSuccess(call: Call<VehicleDetailResponse>, response: VehicleDetailResponse?) {
                    // Only httpCode "0" with non-null data fills the screen. Any other answer
                    // leaves the views as laid out and shows no message here.
                    if(response != null && response.httpCode =="0"&&response.data!=null){
                        val detailData = response.data
                        carCodeTv.text =detailData.carCode
                        typeTv.text = detailData.vehicleTypeName

                        personCountTv.text = detailData.peopleNumber
                        nameTv.text = detailData.userName

                        phoneTv.text = detailData.userPhone
                        remarkEt.setText(detailData.remark)
                        // With status "0" only the entry gate and entry time are set. With "1" the
                        // exit gate, exit time and parking time are set too. Any other value
                        // leaves all five views unset.
                        when (detailData.vehicleStatus) {
                            "0"->{//没出园
                                inNameTv.text =detailData.vehicleIntoGateName
                                inTimeTv.text = detailData.createTime
                            }
                            "1"->{//出园了
                                inNameTv.text =detailData.vehicleIntoGateName
                                outNameTv.text = detailData.vehicleOutGateName
                                inTimeTv.text = detailData.createTime
                                // The record's updateTime serves as the exit time shown to the
                                // user.
                                outTimeTv.text = detailData.updateTime
                                allTimeTv.text = detailData.parkingTime
                            }
                        }
                        // Both images go through the same rounded loader and target the two image
                        // views.
                        ImageLoaderUtil.getInstance().round_10(mContext,detailData.vehiclePhoto,carImg)
                        ImageLoaderUtil.getInstance().round_10(mContext,detailData.userCertPic,idCardImg)
                    }
                }
            });


    }
}
