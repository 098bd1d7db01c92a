/*
 * Shows the details of one quick work order, fetched by the "id" extra passed in the starting
 * intent. The id goes to fastTicketDetail, and the loading indicator shown before the request is
 * hidden in both the success and the failure callback. Nothing is filled when the reply is null,
 * its httpCode is not "0" or it has no data, so the layout's defaults stay. Otherwise each order
 * field goes into a SettingBar row, and the report images come from one string parsed by
 * CommonTool.strToList, each image opening a preview of the whole list at its own index.
 */
package com.cydanix.pust.view.activity.module.order

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.FastOrderDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.SettingBar

import retrofit2.Call

class FastOrderDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fast_order_detail)
        setTitle("工单")
        // Read once in onCreate and handed unchanged to CommonTool.getIdParam to build the request
        // body.
        val id = intent.getStringExtra("id")
        // Paired with hideLoading in both onSuccess and onFailure, so the indicator comes down
        // whichever way the call ends.
        showLoading()
        RetrofitClient.client().fastTicketDetail(RetrofitClient.createBody(CommonTool.getIdParam(id)))
                .enqueue(object : BaseRetrofitCallback<FastOrderDetailBean?>() {
                    override fun onSuccess(call: Call<FastOrderDetailBean?>, response: FastOrderDetailBean?) {
                        hideLoading()
                        if (response != null && TextUtils.equals(response.httpCode, "0") && response.data != null) {
                            val data = response.data
                            // Type "0" gives 个人报修 and "1" gives 公共报事; any other value sets no
                            // text, so the type row keeps its layout text.
                            if (TextUtils.equals(data.ticketType, "0")) {
                                findViewById<SettingBar>(R.id.typeStb).setRightText("个人报修")
                            } else if (TextUtils.equals(data.ticketType, "1")) {
                                findViewById<SettingBar>(R.id.typeStb).setRightText("公共报事")
                            }
                            // The remaining rows are copied straight from the reply fields with no
                            // formatting or null handling here.
                            findViewById<SettingBar>(R.id.guzhangTypeStb).setRightText(data.ticketTypeName)
                            findViewById<SettingBar>(R.id.locationStb).setRightText(data.workPosition)
                            findViewById<SettingBar>(R.id.baoXiuRenStb).setRightText(data.reporterName)
                            findViewById<SettingBar>(R.id.phoneStb).setRightText(data.reporterPhone)
                            findViewById<SettingBar>(R.id.timeStb).setRightText(data.updateTime)
                            findViewById<SettingBar>(R.id.contentStb).setRightText(data.workContent)
                            if (!TextUtils.isEmpty(data.reporterImage)) {
                                val list = CommonTool.strToList(data.reporterImage)
                                // Images fill the slots in reverse order: img3, img2, img1
                                for (i in list.indices) {
                                    // Indices past 2 match no branch, so a list of four images
                                    // still shows only three; a two-item list ["a","b"] fills img3
                                    // and img2 and leaves img1 untouched.
                                    when (i) {
                                        0 -> {
                                            // Unlike img2 and img1, img3 gets no setVisibility
                                            // call, so its visibility is whatever the layout sets.
                                            ImageLoaderUtil.getInstance().round_10(mContext, list[0], findViewById<ImageView>(R.id.img3))
                                            findViewById<ImageView>(R.id.img3).setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(v: View) {
                                                    // The preview gets the full list plus the tapped
                                                    // index, so it can show every image, not just the
                                                    // tapped one.
                                                    preViewImg(list, 0)
                                                }
                                            })
                                        }
                                        1 -> {
                                            ImageLoaderUtil.getInstance().round_10(mContext, list[1], findViewById<ImageView>(R.id.img2))
                                            findViewById<ImageView>(R.id.img2).setVisibility(View.VISIBLE)
                                            findViewById<ImageView>(R.id.img2).setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(v: View) {
                                                    preViewImg(list, 1)
                                                }
                                            })
                                        }
                                        2 -> {
                                            ImageLoaderUtil.getInstance().round_10(mContext, list[2], findViewById<ImageView>(R.id.img1))
                                            findViewById<ImageView>(R.id.img1).setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(v: View) {
                                                    preViewImg(list, 2)
                                                }
                                            })
                                            findViewById<ImageView>(R.id.img1).setVisibility(View.VISIBLE)
                                        }
                                    }
                                }
                            } else {
                                // Only img3 gets the placeholder when reporterImage is empty; img2
                                // and img1 keep their layout state.
                                findViewById<ImageView>(R.id.img3).setImageResource(R.mipmap.img_empty)
                            }
                        }
                    }

                    override fun onFailure(call: Call<FastOrderDetailBean?>, e: Throwable) {
                        super.onFailure(call, e)
                        // Runs after the base failure handling so the indicator does not stay on
                        // screen after a failed request.
                        hideLoading()
                    }
                })
    }
}
