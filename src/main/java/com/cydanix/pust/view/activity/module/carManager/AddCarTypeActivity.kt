/*
 * Shows a screen for adding, viewing or editing one vehicle type, chosen by the "page_Tag" intent
 * extra ("add", "see" or "edit"). initView reads the extras and, for see and edit, starts detail
 * to load the stored name. It then picks one of two input widgets based on isItem(): a typed text
 * field, or a tapped text view that opens a wheel picker filled by the carsType request. Both
 * widgets feed changeBtn, and the submit button sends the name to add or update. Every request
 * shows loading before enqueueing and hides it in both callbacks; an httpCode of "0" counts as
 * success and calls finishOk.
 */
package com.cydanix.pust.view.activity.module.carManager

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.companyName
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.CarTypeBean
import com.cydanix.pust.mode.bean.CarTypeDetail
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import kotlinx.android.synthetic.main.activity_add_out_in_page.*

import retrofit2.Call

class AddCarTypeActivity : BaseActivity() {

    /**
     * 页面标识
     */
    private var page_Tag: String = ""

    //编辑，id
    private var id: String = ""

    //当前的数据
    var mDataBean: CarTypeBean.DataBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_out_in_page)
    }

    override fun initView() {

        page_Tag = intent.getStringExtra("page_Tag")

        if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
            id = intent.getStringExtra("id")
        }


        // A tag other than the three listed leaves the title and button as they were.
        when (page_Tag) {

            "add" -> {
                title = "添加"
                findViewById<View>(R.id.youIv).visibility = View.VISIBLE
                setEditText(et_out_in_add, this)

            }

            "see" -> {

                title = "详情"
                // detail is asynchronous, so the field is filled later, in its success callback.
                detail(id)
                bt_add_out_in.visibility = View.GONE
                findViewById<View>(R.id.youIv).visibility = View.GONE
            }

            "edit" -> {

                title = "编辑"
                detail(id)
                findViewById<View>(R.id.youIv).visibility = View.VISIBLE
                setEditText(et_out_in_add, this)
            }

        }

        // In item mode the type is chosen from the company's list instead of typed. The youIv
        // visibility set above is kept here, while company mode always hides it.
        if (isItem()) {
            et_out_in_add_text.visibility = View.VISIBLE
            et_out_in_add.visibility = View.GONE
            et_out_in_add_text.setOnClickListener {
                showLoading()
                RetrofitClient.client().carsType(RetrofitClient.createBody(CommonTool.getCompanyBaseParams()))
                        .enqueue(object : BaseRetrofitCallback<CarTypeBean>() {
                            override fun onSuccess(call: Call<CarTypeBean>, response: CarTypeBean) {
                                hideLoading()
                                response.run {
                                    // A null or empty list shows a toast and opens no picker.
                                    if (this.data != null && this.data!!.size > 0) {
                                        PickUtil.alertBottomWheelOption(mContext, this.data,
                                                object : PickUtil.OnWheelViewClick {
                                                    override fun onClick(position: Int) {
                                                        // position indexes the same list handed to the
                                                        // picker; this@run is the response, not the
                                                        // activity.
                                                        mDataBean = this@run.data!![position]
                                                        et_out_in_add_text.text = mDataBean!!.typeName
                                                    }
                                                })
                                    } else
                                        toast("您所属的公司还未添加车辆类型,请添加后再选择.")
                                }
                            }

                            override fun onFailure(call: Call<CarTypeBean>, e: Throwable) {
                                super.onFailure(call, e)
                                hideLoading()
                            }

                        })
            }

        } else {
            et_out_in_add_text.visibility = View.GONE
            et_out_in_add.visibility = View.VISIBLE
            findViewById<View>(R.id.youIv).visibility = View.GONE
        }

        // Both fields report to changeBtn, so the button follows whichever one is visible. Text
        // set in code by detail or the picker also fires these watchers.
        et_out_in_add.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeBtn(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        et_out_in_add_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeBtn(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        bt_add_out_in.setOnClickListener {

            val typeName: String
            // Reads the same widget that initView made visible for this mode.
            if (isItem())
                typeName = et_out_in_add_text.text.toString()
            else
                typeName = et_out_in_add.text.toString()
            if (TextUtils.isEmpty(typeName)) {
                toast("请选择车辆类型")
            } else {

                // "see" has no branch because its submit button is hidden.
                when (page_Tag) {

                    "add" -> {

                        add(typeName)
                    }

                    "edit" -> {

                        update(id, typeName)

                    }
                }

            }
        }
    }

    /**
     * Any non-empty text enables the button with the blue "yes" shape. For example, "" sets
     * isClickable false and the "no" shape, while "SUV" sets it true.
     */
    private fun changeBtn(s: String) {

        if (s.length > 0) {
            bt_add_out_in.isClickable = true
            bt_add_out_in.setBackgroundResource(R.drawable.btn_blue_shape_yes)
        } else {
            bt_add_out_in.isClickable = false
            bt_add_out_in.setBackgroundResource(R.drawable.btn_blue_shape_no)
        }
    }


    /**
     * 添加
     */
    private fun add(typeName: String) {

        showLoading()

        // Starts from typeName. Item mode adds itemId, itemName and the picked typeId and calls
        // the item endpoint. Company mode adds companyId and companyName and calls the company
        // endpoint.
        val params = hashMapOf("typeName" to typeName)
        val call: Call<BaseInfo>
        if (isItem()) {
            params["itemId"] = itemId
            params["itemName"] = itemName
            params["typeId"] = mDataBean!!.id!!
            call = RetrofitClient.client().itemAddCarType(RetrofitClient.createBody(params))
        } else {
            params["companyId"] = companyId
            params["companyName"] = companyName
            call = RetrofitClient.client().companyAddCarType(RetrofitClient.createBody(params))
        }

        call.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
                hideLoading()

                // Only httpCode "0" closes the screen through finishOk; any other code shows the
                // server's msg and keeps the screen open for another try.
                if ("0" == response.httpCode) {
                    toast("车辆类型添加成功")
                    finishOk()
                } else
                    toast(response.msg)


            }

            override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }

    /**
     * 编辑
     */
    private fun update(id: String, typeName: String) {

        showLoading()

        // Both modes send id and typeName; item mode also sends typeId from the picked entry.
        val params = hashMapOf("id" to id, "typeName" to typeName)
        val call: Call<BaseInfo>
        if (isItem()) {
            // detail fills only the text and never sets mDataBean. In item mode an edit therefore
            // needs a fresh pick, otherwise this guard hides loading and returns without a
            // request.
            val bean = mDataBean
            if (bean == null) {
                hideLoading()
                toast("请选择车辆类型")
                return
            }
            params["typeId"] = bean.id!!
            call = RetrofitClient.client().itemUpdateCarType(RetrofitClient.createBody(params))
        } else {
            call = RetrofitClient.client().companyCarTypeUpdate(RetrofitClient.createBody(params))
        }

        call.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {

                hideLoading()
                if ("0" == response.httpCode) {
                    toast("车辆类型修改成功")
                    finishOk()
                } else
                    toast(response.msg)
            }

            override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }

        })

    }

    /**
     * 详情
     */
    private fun detail(id: String) {

        showLoading()
        // Both endpoints take the same id parameter; isItem() only selects which one is called.
        val call: Call<CarTypeDetail> = if (isItem()) {
            RetrofitClient.client().itemCarTypeDetail(RetrofitClient.createBody(CommonTool.getIdParam(id)))
        } else {
            RetrofitClient.client().companyCarTypeDetail(RetrofitClient.createBody(CommonTool.getIdParam(id)))
        }

        call.enqueue(object : BaseRetrofitCallback<CarTypeDetail>() {
            override fun onSuccess(call: Call<CarTypeDetail>, response: CarTypeDetail) {
                hideLoading()
                // Writes the loaded name into the widget that is visible for the current mode. In
                // "see" mode that widget is disabled, so the picker or text cannot change it.
                if ("0" == response.httpCode) {
                    if (isItem()) {
                        et_out_in_add_text.text = response.data!!.typeName
                        if ("see" == page_Tag) {
                            et_out_in_add_text.isEnabled = false
                        }
                    } else {
                        et_out_in_add.setText(response.data!!.typeName)
                        if ("see" == page_Tag) {
                            et_out_in_add.isEnabled = false
                        }
                    }
                } else {
                    toast(response.msg)
                }
            }

            override fun onFailure(call: Call<CarTypeDetail>, e: Throwable) {
                // The base class handles the failure first; hiding loading afterwards also covers
                // failed requests.
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }


}
