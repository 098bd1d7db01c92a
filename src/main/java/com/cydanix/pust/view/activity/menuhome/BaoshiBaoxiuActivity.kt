package com.cydanix.pust.view.activity.menuhome

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.getCompanyId
import com.cydanix.pust.getItemId
import com.cydanix.pust.getItemName
import com.cydanix.pust.isItem
import com.cydanix.pust.ticketTypeList
import com.cydanix.pust.mode.ClickTool
import com.cydanix.pust.mode.SelectImgHelper
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.CompanyBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.BaoshiBaoxiuRecordActivity
import com.cydanix.pust.view.activity.SelectDepActivity
import com.cydanix.pust.view.activity.homePage.home.HomeFragment
import com.cydanix.pust.view.activity.module.notice.WaiBuFanWeiPageActivity
import kotlinx.android.synthetic.main.activity_baoshi_baoxiu.*

import retrofit2.Call

/**
 * 报事报修
 * */
class BaoshiBaoxiuActivity : BaseActivity() {
    /**
     * Wraps recyclerView as an image picker capped at 3 images; its adapter's list decides whether
     * submit uploads images first, and its paths are what gets uploaded.
     */
    private lateinit var mSelectImgHelper: SelectImgHelper
    /**
     * Read once in onCreate; besides the title and prompts, it picks the endpoint in push:
     * addOrder with itemId when true, addFastOrder with reporterDepId when false.
     */
    private var isShow = false
    /**
     * Filled with the joined upload result just before push; stays empty when no image was chosen,
     * and is then sent as an empty reporterImage.
     */
    var url: String = ""
    var itemId = "" //项目id
    var ticketTypeId = "" //故障类型id
    /**
     * Set only by select(); loadType compares its string form with each fault type's type field,
     * so it must not be -1 when fault types are loaded.
     */
    private var mAction = -1  //0有外部 1无外部 -1根本没选中
    /**
     * Taken from the chosen fault type's depId; only the quick-order request sends it.
     */
    private var mDepId = ""  //接受部门id
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baoshi_baoxiu)

        // The size callback keeps the "n/3" counter in step when images are added or removed
        // inside the helper.
        mSelectImgHelper = SelectImgHelper(recyclerView,
                this,
                3,
                object : SelectImgHelper.SizeChangeCallback {
                    override fun change(size: Int) {
                        imgCount.text = "上传图片  ${size}/3"
                    }
                })

        isShow = intent.getBooleanExtra(HomeFragment.IS_SHOW_DEP, false) //true 报事报修 false 快速工单

        if (isShow) { //  报事报修
            setTitle("报事报修")
            titleRightListener("记录") {
                startActivity(BaoshiBaoxiuRecordActivity::class.java)
            }
        } else {
            setTitle("快速工单")
            text.text = "完成情况"
            contentEt.hint = "请输入完成情况"
        }

        addRedMi(listOf(text, text1, text2, text3, text4)) //添加星号 和分辨颜色

        // Without a fixed project, the user picks one through SelectDepActivity (request 121), and
        // onActivityResult stores its id in itemId; with a fixed project the drawable is removed
        // so the field no longer looks selectable.
        if (!isItem()) {//没有项目 自己选择
            projectNameTv.setOnClickListener {
                startActivityForResult(SelectDepActivity::class.java, 121)
            }
        } else {
            projectNameTv.setCompoundDrawables(null, null, null, null)
            projectNameTv.text = getItemName()
            itemId = getItemId()
        }

        // typeTv1 maps to action 1 and typeTv2 to action 0.
        typeTv1.setOnClickListener {
            select(1)
        }

        typeTv2.setOnClickListener {
            select(0)
        }
        // Fault types are filtered by the repair type, so listing them before a repair type is
        // chosen would have nothing to match.
        gzTypeTv.setOnClickListener {
            if (mAction == -1) {
                toast("请选择报修类型")
                return@setOnClickListener
            }
            loadType()
        }

        // youIv is only made visible for action 0; the result of request 456 fills addLocationEt
        // with the chosen name.
        youIv.setOnClickListener {
            if (mAction == 0) {
                val intent = Intent(mContext, WaiBuFanWeiPageActivity::class.java)
                intent.putExtra("isSingleSelect", true)
                startActivityForResult(intent, 456)

            }
        }

        // Checks run in a fixed order (project only when the user must choose one, repair type,
        // fault type, location, content); the first failure shows a toast and returns before the
        // loading indicator appears.
        submitBtn.setOnClickListener {
            val content = contentEt.text.toString()
            val locationText = addLocationEt.text.toString()
            if (!isItem() && TextUtils.isEmpty(itemId)) {
                toast("请选择项目")
                return@setOnClickListener
            }
            if (mAction == -1) {  //请选择报修类型
                toast("请选择报修类型")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(ticketTypeId)) {
                toast("请选择故障类型")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(locationText)) {
                toast("请选择位置")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(content)) {
                toast(if (isShow) "请输入报修内容" else "请输入完成情况")
                return@setOnClickListener
            }
            showLoading()
            // When images exist, push runs inside the upload callback so url already holds the
            // uploaded addresses; otherwise push runs at once with url unchanged.
            if (mSelectImgHelper.gridImageAdapter != null && mSelectImgHelper.gridImageAdapter!!.list.size > 0) {
                CommonTool.uploadMultiFile(this, mSelectImgHelper.paths,
                        object : InterfaceCallback<List<String>> {
                            override fun result(result: List<String>) {
                                url = CommonTool.listToString(result)
                                push(content, locationText)
                            }
                        })
            } else {
                push(content, locationText)
            }
        }

    }

    /**
     * Highlights the chosen button, greys the other, and shows the range picker only for action 0;
     * for example, select(0) turns typeTv2 blue and makes youIv visible.
     */
    private fun select(action: Int) {
        if (action == 1) {
            //隐藏位置勾
            typeTv1.setBackgroundResource(R.drawable.blue_biankuang16)
            typeTv1.setTextColor(color(R.color.base_color))
            typeTv2.setBackgroundResource(R.drawable.gray_biankuang16)
            typeTv2.setTextColor(color(R.color.color_666))
            youIv.visibility = View.GONE
        } else {
            //显示位置勾
            typeTv2.setBackgroundResource(R.drawable.blue_biankuang16)
            typeTv2.setTextColor(color(R.color.base_color))
            typeTv1.setBackgroundResource(R.drawable.gray_biankuang16)
            typeTv1.setTextColor(color(R.color.color_666))
            youIv.visibility = View.VISIBLE
        }
        mAction = action
        // A fault type chosen earlier belongs to the previous repair type's filtered list, so it
        // is cleared and must be picked again.
        ticketTypeId = ""
        gzTypeTv.text = ""
    }

    /**
     * Both branches start from the common base params and send the same image, fault type, content
     * and position fields; they differ only in itemId versus reporterDepId and in the endpoint
     * called.
     */
    fun push(content: String, locationText: String) {

        val call = if (isShow) {
            val params = CommonTool.getBaseParams()
            params.put("reporterImage", url)
            params.put("ticketTypeId", ticketTypeId)
            params.put("workContent", content)
            params.put("workPosition", locationText)
            params.put("itemId", itemId)
            RetrofitClient.client().addOrder(RetrofitClient.createBody(params))
        } else {
            val params = CommonTool.getBaseParams()
            params.put("reporterImage", url)
            params.put("ticketTypeId", ticketTypeId)
            params.put("workContent", content)
            params.put("workPosition", locationText)
            params.put("reporterDepId", mDepId)
            RetrofitClient.client().addFastOrder(RetrofitClient.createBody(params))
        }

        // The loading indicator is hidden in onSuccess; only httpCode "0" counts as success and
        // closes the screen, any other code shows the server's msg and keeps the form.
        call.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>, bean: BaseInfo?) {
                hideLoading()
                if (bean?.httpCode == "0") {
                    toast("提交成功")
                    finish()
                } else {
                    toast(bean?.msg)
                }
            }
        })
    }

    /**
     * Fetches fault types for the company and current itemId, keeps those matching the chosen
     * repair type, and offers them in a bottom wheel picker.
     */
    private fun loadType() {
        // When ClickTool.isClick() returns true, nothing is loaded and no loading indicator is
        // shown.
        if (ClickTool.isClick()) return
        showLoading()
        ticketTypeList(getCompanyId(), itemId,
                object : InterfaceCall<OrderTypeDataBean> {
                    override fun result(response: OrderTypeDataBean) {
                        hideLoading()
                        if (response.httpCode == "0") {
                            val list = mutableListOf<CompanyBean>()
                            // Keeps entries whose type equals mAction as text; with mAction 0,
                            // only beans with type "0" reach the list, mapped as id to companyId,
                            // typeName to companyName, plus depName and depId.
                            response.data?.indices!!.forEach {
                                val bean = response.data!![it]
                                if (bean.type == mAction.toString()) {
                                    list.add(CompanyBean(bean.id, bean.typeName, bean.depName, bean.depId))
                                }
                            }
                            // An empty filtered list means no fault type is set up for this repair
                            // type, so no picker is shown.
                            if (list.size == 0) {
                                toast("请联系管理员设置该报修类型下的故障类型")
                            } else {
                                PickUtil.alertBottomWheelOption(mContext,
                                        list,
                                        object : PickUtil.OnWheelViewClick {
                                            // The picked position indexes the same filtered list
                                            // passed to the picker, so id, label and department
                                            // stay consistent.
                                            override fun onClick(position: Int) {
                                                val el = list[position]
                                                ticketTypeId = el.companyId
                                                gzTypeTv.text = el.companyName
                                                mDepId = el.depId
                                            }
                                        })
                            }
                        }
                    }

                    // On failure only the indicator is hidden; the fault type field stays as it
                    // was.
                    override fun failure() {
                        hideLoading()
                    }
                })
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picture results are checked for every request code before the codes below, and the
        // counter is refreshed from the returned list size.
        val selectList = PictureSelectorTool.getListResult(resultCode, requestCode, data)
        if (selectList != null) {
            mSelectImgHelper.refreshImg(selectList)
            imgCount.text = "上传图片  ${selectList.size}/3"
        }

        // Cancelled screens leave the location and project unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                456 -> { //外部范围选择
                    val name = data?.getStringExtra("name")
                    addLocationEt.setText(name)
                }
                121 -> { //项目
                    // For request 121 the picked department's id becomes itemId, which push and
                    // loadType then use.
                    val depName = data!!.getStringExtra("result_dep_name")
                    val depId = data.getStringExtra("result_dep_id")
                    itemId = depId
                    projectNameTv.text = depName
                }
            }
        }
    }

}
