/*
 * Collects an inspection exception report (text, up to three photos, a project and a fault type)
 * and posts it to the server. initView reads the image string and remark from the launching
 * Intent. It then either fixes the project to the current account's project or loads a project
 * list for a wheel picker, and wires the click handlers. The fault type list is fetched per
 * project, so a project id must exist before it can be chosen. Photo paths come back in
 * onActivityResult, are uploaded, and the returned string is appended to the image grid. Submit
 * checks the fields in order and calls finishOk when httpCode is "0".
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.getItemId
import com.cydanix.pust.getItemName
import com.cydanix.pust.isItem
import com.cydanix.pust.mode.SelectImgHelper
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.CompanyBean
import com.cydanix.pust.mode.bean.CompanyItemListBean
import com.cydanix.pust.mode.bean.FastTaskTypeBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.ClockInTool
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.dialog.SelectFastTypeDialog

import java.io.File
import java.util.Objects

import retrofit2.Call

class QuickErrorActivity : BaseActivity() {
    lateinit var selectImgHelper: SelectImgHelper
    /**
     * A single string holding the starting images, split by CommonTool.strToList both for the grid
     * and for the counter text.
     */
    private var errorUrl = ""
    private var position = ""
    private var detailedLocation = ""
    /**
     * itemList is replaced wholesale when the list arrives, while itemNameList, which the picker
     * shows, is only appended to.
     */
    private var itemList = mutableListOf<CompanyItemListBean.DataEntity>()
    var fastTypeList = mutableListOf<FastTaskTypeBean.DataEntity>()
    var itemNameList = mutableListOf<CompanyBean>()
    /**
     * Empty means no project chosen; this blocks the fault type fetch and, for non-project
     * accounts, submission.
     */
    var itemId = ""
    var remark = ""
    /**
     * Set only by the fault type dialog callback; submission is refused while it is empty.
     */
    var faultTypeId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_error)
    }


    override fun initView() {
        super.initView()
        setTitle("异常提交")
        errorUrl = intent.getStringExtra("errorUrl")
        position = intent.getStringExtra("position")
        detailedLocation = intent.getStringExtra("detailedLocation")
        remark = intent.getStringExtra("remark")

        //项目账号直接使用当前项目，否则获取项目列表供选择
        if (isItem()) {
            // For project accounts the row is disabled and its arrow hidden, so the project stays
            // fixed to getItemId().
            findViewById<LinearLayout>(R.id.selectItemLl).isEnabled = false
            findViewById<TextView>(R.id.itemNameTv).text = getItemName()
            itemId = getItemId()
            findViewById<ImageView>(R.id.youIv).visibility=View.GONE
        } else {
            showLoading()

            // Loaded asynchronously; until it succeeds itemNameList stays empty and tapping the
            // project row does nothing.
            RetrofitClient.client().getItemList(RetrofitClient.createBody(CommonTool.getCompanyBaseParams()))
                .enqueue(object : BaseRetrofitCallback<CompanyItemListBean>() {
                    override fun onSuccess(call: Call<CompanyItemListBean>?, response: CompanyItemListBean?) {
                        hideLoading()
                        // A null response or null httpCode makes equals return false, so the list
                        // is left untouched.
                        if (response?.httpCode.equals("0")) {
                            itemList = response?.data!!
                            for (item in itemList) {
                                itemNameList.add(CompanyBean(item.id, item.name, item.type))
                            }
                        }
                    }
                })

        }
        // The grid is built with a limit of 3, and tapping its add cell starts CameraActivity.
        selectImgHelper = SelectImgHelper(findViewById(R.id.recyclerView_imgs), this,
                3, object : CompanyGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                CameraActivity.start(mActivity, "")
            }

        },true)
        selectImgHelper.refreshImgUrl(CommonTool.strToList(errorUrl), true)
        // The counter is derived from the same split, e.g. a string split into two entries shows
        // "2/3".
        findViewById<TextView>(R.id.tvNum).text = "${CommonTool.strToList(errorUrl).size}/3"
        findViewById<LinearLayout>(R.id.selectItemLl).setOnClickListener {
            if (itemNameList.size > 0) {
                // The callback receives an index into itemNameList, e.g. index 1 copies the name
                // and id of the second CompanyBean.
                PickUtil.alertBottomWheelOption(mContext, itemNameList, PickUtil.OnWheelViewClick {
                    findViewById<TextView>(R.id.itemNameTv).text = itemNameList[it].companyName
                    itemId = itemNameList[it].companyId
                })
            }
        }
        findViewById<LinearLayout>(R.id.selectFaultLl).setOnClickListener {
            // Fault types depend on the project, so no request is made without itemId.
            if (TextUtils.isEmpty(itemId)) {
                toast("请先选择项目")
                return@setOnClickListener
            } else {
                getFastType(itemId)
            }
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // Checks run in this order: content, then the project (only for non-project accounts),
            // then the fault type, then at least one image. The first failure toasts and stops.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etError).text)) {
                toast("请输入异常巡检内容")
                return@setOnClickListener
            }
            if (!isItem()) {
                if (TextUtils.isEmpty(itemId)) {
                    toast("请选择项目")
                    return@setOnClickListener
                }
            }
            if (TextUtils.isEmpty(faultTypeId)) {
                toast("请选择故障类型")
                return@setOnClickListener
            }
            // If the adapter is null, the image check is skipped rather than failing.
            if (selectImgHelper.gridImageAdapter!=null){
                if (selectImgHelper.gridImageAdapter!!.list.size==0){
                    toast("请上传图片")
                    return@setOnClickListener
                }
            }
            // Location fields come from ClockInTool at submit time, not from the Intent; desStatus
            // is always "3", and ticketTypeId carries the chosen fault type.
            var baseParams = CommonTool.getBaseParams()
            baseParams.put("contentPic", CommonTool.listToString(selectImgHelper.paths))
            baseParams.put("timeFinish", PickUtil.YYYYMMDDHHMMSS())
            // itemId is only sent when non-empty, so an empty string is never posted as a project
            // id.
            if (!TextUtils.isEmpty(itemId)) {
                baseParams.put("itemId", itemId)
            }
            baseParams.put("position", ClockInTool.getInstance(mContext).aoiName)
            baseParams.put("detailedLocation", ClockInTool.getInstance(mContext).getmAoiDetailName())
            baseParams.put("desStatus", "3")
            baseParams.put("ticketTypeId", faultTypeId)
            baseParams.put("workContent", findViewById<EditText>(R.id.etError).text.toString())
            baseParams.put("remark", remark)
            showLoading()
            RetrofitClient.client().quickInspection(RetrofitClient.createBody(baseParams))
                .enqueue(
                        object : BaseRetrofitCallback<BaseInfo>() {
                            override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo?) {
                                hideLoading()
                                if (response?.httpCode.equals("0")) {
                                    finishOk()
                                }
                            }
                        })
        }
    }


    /**
     * Nothing is cached: each tap on the fault row sends a new request and opens a new dialog on
     * success.
     */
    private fun getFastType(itemId: String) {
        var params = CommonTool.getCompanyBaseParams()
        params.put("itemId", itemId)
        RetrofitClient.client().getFastTaskTypeList(RetrofitClient.createBody(params))
            .enqueue(
                object : BaseRetrofitCallback<FastTaskTypeBean>() {
                    override fun onSuccess(call: Call<FastTaskTypeBean>?, response: FastTaskTypeBean?) {
                        hideLoading()
                        if (response?.httpCode.equals("0")) {
                            // The previous list is replaced by the server data, which the dialog
                            // then displays.
                            fastTypeList = response?.data!!

                            showCustomDialog(this@QuickErrorActivity, SelectFastTypeDialog(
                                this@QuickErrorActivity, fastTypeList,
                                object : SelectFastTypeDialog.Callback {
                                    override fun onclick(id: String, name: String) {
                                        findViewById<TextView>(R.id.faultTypeTv).text = name
                                        faultTypeId = id
                                    }
                                }
                            ))
                        }
                    }
                })
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with request code 124 are handled; data is dereferenced with !!, so a
        // missing Intent here throws.
        if (resultCode == RESULT_OK && requestCode == 124) {
            var path = data!!.getStringExtra("path")
            if (!TextUtils.isEmpty(path)) {
                // The upload runs first, and only its success path touches the local file and the
                // grid.
                CommonTool.uploadFile(path, object : InterfaceCall<String> {
                    override fun result(response: String) {
                        var file = File(path)
                        if (file.exists()) {
                            // The local capture is removed once uploaded, so the grid refers only
                            // to the returned string.
                            file.delete()
                        }
                        // Objects.requireNonNull throws NullPointerException if the adapter was
                        // never created.
                        Objects.requireNonNull(selectImgHelper.gridImageAdapter)!!.addData(response)
                    }

                    // On failure the local file is kept and the grid is left unchanged.
                    override fun failure() {

                    }
                })

            }
        }
    }
}
