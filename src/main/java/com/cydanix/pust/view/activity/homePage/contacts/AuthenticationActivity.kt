/*
 * Runs a three-step wizard for creating a company: a personal identity step, a company details
 * step and a project list step. next() repaints the progress indicator and shows only the layout
 * for the chosen step. AuthenticationHelper holds the form state for each step and runs the
 * actions for that step. In step 3 the helper's completion callback uploads the local images
 * through CommonTool, copies all form values into one ProUserAndCompanyAndItem body and posts it.
 * Results from the picker and selector screens come back through onActivityResult, where the
 * request code decides which part of the helper receives them.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean
import com.cydanix.pust.mode.bean.RequestBean.ProUserAndCompanyAndItem
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.luck.picture.lib.PictureSelector

import kotlinx.android.synthetic.main.activity_authentication.*

import retrofit2.Call

class AuthenticationActivity : BaseActivity() {

    /**
     * Created in onCreate before the first next(1). Because it is lateinit, calling next before
     * onCreate would throw.
     */
    private lateinit var authenticationHelper: AuthenticationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        setTitle("新建企业")

        authenticationHelper = AuthenticationHelper(this)

        // Opens on step 1 with isInit true, so the helper prepares the step-1 action.
        next(1)
        // Returning to step 1 through its icon works only after personAuth reports complete data.
        // It passes isInit false, which clears completion flags instead of calling setAction
        // again.
        findViewById<ImageView>(R.id.imgIv1).setOnClickListener {
            if (authenticationHelper.personAuth.dataComplete) next(1, false)
        }
        // The step-2 icon needs both checkInit() and a complete company part, so it cannot jump to
        // a company step that was never set up.
        findViewById<ImageView>(R.id.imgIv2).setOnClickListener {
            if (authenticationHelper.checkInit() && authenticationHelper.company.dataComplete) next(2, false)
        }
    }

    /**
     * i selects the step, and only 1, 2 and 3 do anything. Labels, icons and connecting lines up
     * to step i get the selected look, and only layout i is visible. With isInit true, steps 1 and
     * 2 call setAction(i, true). With false, they clear the dataComplete flags of the current step
     * and every later step. Step 3 ignores isInit.
     */
    fun next(i: Int, isInit: Boolean = true) {
        when (i) {
            1 -> {
                tv1.setTextColor(color(R.color.base_color))
                tv2.setTextColor(color(R.color.color_666))
                tv3.setTextColor(color(R.color.color_666))
                imgIv1.setImageResource(R.drawable.flow_1_sel)
                imgIv2.setImageResource(R.drawable.flow_2)
                imgIv3.setImageResource(R.drawable.flow_3)
                rightIv1.setImageResource(R.drawable.flow_line)
                rightIv2.setImageResource(R.drawable.flow_line)
                layout1.visibility = View.VISIBLE
                layout2.visibility = View.GONE
                layout3.visibility = View.GONE
                // Steps 1 and 2 call setBarRightViewInVis here, while step 3 sets its own
                // title-bar right action with titleRightListener.
                setBarRightViewInVis()
                if (isInit) {
                    authenticationHelper.setAction(1, true)
                } else {
                    // Clearing both flags means the step-2 icon stays inactive until the company
                    // part is completed again.
                    authenticationHelper.personAuth.dataComplete = false
                    authenticationHelper.company.dataComplete = false
                }
            }
            2 -> {
                tv1.setTextColor(color(R.color.base_color))
                tv2.setTextColor(color(R.color.base_color))
                tv3.setTextColor(color(R.color.color_666))
                imgIv1.setImageResource(R.drawable.flow_1_sel)
                imgIv2.setImageResource(R.drawable.flow_2_sel)
                imgIv3.setImageResource(R.drawable.flow_3)
                rightIv1.setImageResource(R.drawable.flow_line_sel)
                rightIv2.setImageResource(R.drawable.flow_line)
                layout1.visibility = View.GONE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.GONE
                setBarRightViewInVis()
                if (isInit) {
                    authenticationHelper.setAction(2, true)
                } else {
                    // Going back to step 2 clears only the company flag, so the personal step
                    // stays complete.
                    authenticationHelper.company.dataComplete = false
                }
            }
            3 -> {
                tv1.setTextColor(color(R.color.base_color))
                tv2.setTextColor(color(R.color.base_color))
                tv3.setTextColor(color(R.color.base_color))
                imgIv1.setImageResource(R.drawable.flow_1_sel)
                imgIv2.setImageResource(R.drawable.flow_2_sel)
                imgIv3.setImageResource(R.drawable.flow_3_sel)
                rightIv1.setImageResource(R.drawable.flow_line_sel)
                rightIv2.setImageResource(R.drawable.flow_line_sel)
                layout1.visibility = View.GONE
                layout2.visibility = View.GONE
                layout3.visibility = View.VISIBLE
                // The company's industry id and the current text of qyNameEt are handed to the
                // project step.
                val hangyeId = authenticationHelper.company.companyHangyeId
                val hangyeName = authenticationHelper.company.qyNameEt.text.toString()
                // The helper calls call() once the project step's data is complete, and the
                // submission starts from there.
                authenticationHelper.setAction(3, true, hangyeId, hangyeName, object : AuthenticationHelper.DataCompleteCallBack {
                    override fun call() {
                        val body = ProUserAndCompanyAndItem()
                        val companyPart = authenticationHelper.company
                        // A stored "user_checkStatus" of "1" means only the company file is
                        // uploaded. Any other value also uploads the two identity images.
                        if (SpTool.getString("user_checkStatus") == "1") {
                            //登录账号已通过认证，直接只传公司相关信息
                            CommonTool.uploadMultiFile(mActivity, listOf(companyPart.companyFilePath), object : InterfaceCallback<List<String>> {
                                override fun result(result: List<String>) {
                                    // With a single upload, result[0] is the string returned for
                                    // companyFilePath.
                                    builderRequest(body, companyPart, result[0])
                                }
                            })
                        } else {
                            //登录账号未认证，传递需要认证的信息
                            val personPart = authenticationHelper.personAuth
                            body.userName = personPart.etNameRealname.text.toString()
                            body.userCertNo = personPart.etIdcard.text.toString()
                            body.userRegionCode = personPart.itemRegionCode
                            // The returned list follows the order of the input list. For example,
                            // results ["a","b","c"] give userCertPic "a;b" and a license image
                            // "c".
                            CommonTool.uploadMultiFile(mActivity, listOf(personPart.idcardPath1, personPart.idcardPath2, companyPart.companyFilePath), object : InterfaceCallback<List<String>> {
                                override fun result(result: List<String>) {
                                    body.userCertPic = result[0] + ";" + result[1]
                                    builderRequest(body, companyPart, result[2])
                                }
                            })
                        }
                    }
                })
                // In step 3 the title-bar action appends an empty ItemAddBean row. builderRequest
                // later turns every adapter row into an ItemInfo.
                titleRightListener("添加") {
                    authenticationHelper.project.projectAdapter.addData(ItemAddBean())
                }
            }
        }
    }

    /**
     * Copies the company text fields and the uploaded license string into body. Each project
     * adapter row is mapped field by field into an ItemInfo, so an empty adapter sends an empty
     * preItemList. It then hands the body to requestApply.
     */
    internal fun builderRequest(body: ProUserAndCompanyAndItem, company: AuthenticationHelper.CreateCompany, image: String) {
        body.companyName = company.qyNameEt.text.toString()
        body.companyTypeId = company.companyHangyeId
        body.companyRegion = company.companyRegion
        body.companyAddress = company.detailAddressEt.text.toString()
        body.companyLinker = company.contactEt.text.toString()
        body.companyLinkerIphone = company.contactPhoneEt.text.toString()
        body.companyLicenseCode = company.shehuiCodeEt.text.toString()
        body.companyLegalPerson = company.farenNameEt.text.toString()
        body.companyLegalPersonCode = company.idcardEt.text.toString()
        body.companyLicenseImage = image
        val projectPart = authenticationHelper.project
        val list = arrayListOf<ProUserAndCompanyAndItem.ItemInfo>()
        val projectList = projectPart.projectAdapter.data
        projectList.forEach {
            val itemInfo = ProUserAndCompanyAndItem.ItemInfo()
            itemInfo.itemName = it.itemName
            itemInfo.itemAddress = it.itemAddress
            itemInfo.itemAreaTotal = it.itemAreaTotal
            itemInfo.itemAreaBuilding = it.itemAreaBuilding
            itemInfo.itemTypeId = it.itemTypeId
            itemInfo.itemRegionCode = it.itemRegionCode
            itemInfo.itemLeaderName = it.itemLeaderName
            itemInfo.itemLeaderPhone = it.itemLeaderPhone
            itemInfo.referralCode = it.referralCode
            list.add(itemInfo)
        }
        body.preItemList = list
        requestApply(body)
    }

    /**
     * Shows loading until the call returns either way. An httpCode of "0" opens
     * SubmitSuccessActivity with request code 102. Any other code, including a null response,
     * shows response?.msg as a toast.
     */
    private fun requestApply(body: ProUserAndCompanyAndItem) {
        showLoading()
        RetrofitClient.client().proUserAndCompanyAndItem(body).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                hideLoading()
                if (response?.httpCode.equals("0")) {
                    //提交成功界面跳转
                    startActivityForResult(SubmitSuccessActivity::class.java, 102)
                } else {
                    toast(response?.msg)
                }
            }

            override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                // Base failure handling runs first, then the loading indicator is removed.
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Before the request-code switch, every result goes through
        // PictureSelectorTool.getListResult. A non-null list is given to both the company and the
        // project parts, whatever the request code.
        val localMediaList = PictureSelectorTool.getListResult(resultCode, requestCode, data)
        localMediaList?.let { selList ->
            if (authenticationHelper.company != null) authenticationHelper.company.setImageList(selList)
            if (authenticationHelper.project != null) authenticationHelper.project.setImageList(selList)
        }

        // Only results with RESULT_OK reach the switch. Each branch that reads extras uses data!!,
        // so a successful result without an Intent throws.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                123 -> {
                    // Code 123 returns a selected id and content, which are passed to setShangji
                    // together with the company's industry id and company id.
                    val id = data!!.getStringExtra("item_depId")
                    val value = data.getStringExtra("item_depContent")
                    authenticationHelper.project.setShangji(value, id, authenticationHelper.company.companyHangyeId, authenticationHelper.company.companyId)
                }
                //所属行业
                100 -> {
                    val id = data!!.getStringExtra("hangyeId")
                    val value = data.getStringExtra("hangyeName")
                    // Code 100 stores the selected industry name and id on the company part.
                    authenticationHelper.company.setHangye(value, id)
                }
                //项目类型
                101 -> {
                    val id = data!!.getStringExtra("finish_type_id")
                    // Code 101 stores the selected project type content and id on the project
                    // part.
                    authenticationHelper.project.setProjectType(data.getStringExtra("finish_type_content"), id)
                }
                //提交成功
                102 -> finish()

                //项目选择地址
                200 -> {
                    val name = data!!.getStringExtra("sel_address_info")
                    // Missing coordinates default to -1.0. They are stored as "lng,lat", so lat
                    // 31.2 and lng 121.5 become "121.5,31.2".
                    val lat = data.getDoubleExtra("sel_address_lat", -1.0)
                    val lng = data.getDoubleExtra("sel_address_lng", -1.0)
                    authenticationHelper.project.setAddressDetails(name, lng.toString() + "," + lat)
                }

                //个人认证
                151 -> {
                    // Only the first selected media is used, through its compressPath.
                    // personPart.type 1 fills the first identity image, and any other type fills
                    // the second.
                    val temp = PictureSelector.obtainMultipleResult(data)[0]
                    val localPath = temp.compressPath
                    val personPart = authenticationHelper.personAuth
                    if (personPart.type == 1) personPart.setId1(localPath) else personPart.setId2(localPath)
                }
                //公司营业执照
                152 -> {
                    // Code 152 puts the first selection's compressed path on the company as its
                    // license image.
                    val temp = PictureSelector.obtainMultipleResult(data)[0]
                    val localPath = temp.compressPath
                    val company = authenticationHelper.company
                    company.setLicense(localPath)
                }
                //公司logo
                153 -> {
                    // Code 153 uses the same first-selection rule, with the path set as the
                    // company logo.
                    val temp = PictureSelector.obtainMultipleResult(data)[0]
                    val localPath = temp.compressPath
                    val company = authenticationHelper.company
                    company.setLogo(localPath)
                }
            }
        }
    }
}
