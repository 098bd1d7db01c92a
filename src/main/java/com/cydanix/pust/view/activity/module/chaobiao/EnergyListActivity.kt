/*
 * Shows the meter equipment of one type for the current item as a tree that can be browsed level
 * by level, with a horizontal breadcrumb above the list. initView wires the breadcrumb
 * (ManagerProgressAdapter) and the device list (EnergyListAdapter). Tapping a device appends a
 * crumb, moves equipmentLevel, equipmentName and parentId one level down, and loads that device's
 * children. Tapping a crumb cuts the breadcrumb back to that entry and reloads its level.
 * getRefresh records the queried id in currentParentId, which onResume and the stop, start and
 * delete callbacks reuse to reload whatever level is on screen.
 */
package com.cydanix.pust.view.activity.module.chaobiao

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.Util.NetShowUtil
import com.cydanix.pust.mode.adapter.EnergyListAdapter
import com.cydanix.pust.mode.adapter.ManagerProgressAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.DevicesBean
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentListDataBean
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentGetEquipmentTreeByItemIdCallback
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * 能耗管理首页列表
 */
class EnergyListActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_energy_list)
    }

    override fun initView() {
        super.initView()
        // The default is -1. Only 0 to 3 get a title, and any other value leaves the title
        // unchanged. The value is still sent with every list query and passed on to the add page.
        equipmentType = intent.getIntExtra("equipmentType", -1)
        when (equipmentType) {
            0 -> setTitle("水表设置")
            1 -> setTitle("电表设置")
            2 -> setTitle("气表设置")
            3 -> setTitle("暖表设置")
        }

        // Passes an empty id, so the add page gets no "id" extra, only the tag "add" and the
        // current level state.
        titleRightListener("添加", object : View.OnClickListener {
            override fun onClick(v: View) {
                //跳转添加设备页面
                startActivity("", "add")


            }
        })

        managerAdapter = EnergyListAdapter(null)
        findViewById<RecyclerView>(R.id.progressRecyclerView).setLayoutManager(
            LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
            )
        )
        managerProgressAdapter = ManagerProgressAdapter(null)
        findViewById<RecyclerView>(R.id.progressRecyclerView).setAdapter(managerProgressAdapter)
        // Root crumb, following the argument order used when adding crumbs: the label is itemName,
        // the id is empty and the level is "0". Tapping it sets equipmentLevel to 0 and calls
        // getRefresh(""), which queries parentId "0".
        managerProgressAdapter.addData(
            ManagerProgressAdapter.ProgressAdapterMode(
                itemName, "", "0"
            )
        )
        findViewById<RecyclerView>(R.id.listRecyclerView).setLayoutManager(
            LinearLayoutManager(
                this
            )
        )
        findViewById<RecyclerView>(R.id.listRecyclerView).setAdapter(managerAdapter)
        managerProgressAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val mode: ManagerProgressAdapter.ProgressAdapterMode =
                managerProgressAdapter.getData().get(position)
            // The crumb's level is stored as a string. It must be non-null and numeric, or this
            // line throws.
            equipmentLevel = mode.itemID?.toInt()!!
            equipmentName = mode.string
            parentId = mode.depId
            // Keeps the tapped crumb and every crumb before it. For example, with crumbs at
            // indexes 0, 1 and 2, tapping index 1 keeps 0 and 1 and drops 2.
            val mList: List<ManagerProgressAdapter.ProgressAdapterMode> =
                managerProgressAdapter.getData().subList(0, position + 1)
            managerProgressAdapter.setNewData(mList)
            findViewById<RecyclerView>(R.id.progressRecyclerView).scrollToPosition(
                managerProgressAdapter.getData().size - 1
            )
            // Loads the children of the tapped crumb. getRefresh also makes this id the new
            // currentParentId.
            getRefresh(mode.depId)
        })

        managerAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int
            ) {
                // 进入下一层级，并把该设备加入层级导航
                equipmentLevel = managerAdapter.getData().get(position)?.equipmentLevel!!.toInt() + 1
                managerProgressAdapter.addData(
                    ManagerProgressAdapter.ProgressAdapterMode(
                        managerAdapter.getData().get(position)?.equipmentName!!,
                        managerAdapter.getData().get(position)?.id!!,
                        equipmentLevel.toString()
                    )
                )
                managerProgressAdapter.notifyDataSetChanged()
                // Scrolls to the newest crumb so the current level stays visible in the horizontal
                // strip.
                findViewById<RecyclerView>(R.id.progressRecyclerView).scrollToPosition(
                    managerProgressAdapter.getData().size - 1
                )
                // These become the parent name and id that startActivity passes on when adding a
                // device under this level.
                equipmentName = managerAdapter.getData().get(position)?.equipmentName!!
                parentId = managerAdapter.getData().get(position)?.id!!
                getRefresh(managerAdapter.getData().get(position)?.id!!)
            }
        })
        // Row buttons. Edit, detail and replace open the add page with the row id and the tags
        // "edit", "see" and "edit_replace". Stop, start and delete first ask for confirmation,
        // then call the matching API.
        managerAdapter.setOnItemCLick(object : EnergyListAdapter.OnItemCLick {
            override fun onClickEdit(position: Int) {
                startActivity(managerAdapter.getData().get(position)?.id!!, "edit")

            }

            override fun onClickDetail(position: Int) {
                startActivity(managerAdapter.getData().get(position)?.id!!, "see")

            }

            override fun onClickStop(position: Int) {
                showMessageDialog(mContext, "是否停用该设备", object : OnConfirmListener {
                    override fun onConfirm() {
                        equipmentstop(managerAdapter.getData().get(position)?.id!!)

                    }
                })
            }

            override fun onClickStart(position: Int) {
                showMessageDialog(mContext, "是否启用该设备", object : OnConfirmListener {
                    override fun onConfirm() {
                        equipmentstart(managerAdapter.getData().get(position)?.id!!)

                    }
                })
            }

            override fun onClickUpdate(position: Int) {
                startActivity(managerAdapter.getData().get(position)?.id!!, "edit_replace")

            }

            override fun onClickDelete(position: Int) {
                showMessageDialog(mContext, "是否删除该设备", object : OnConfirmListener {
                    override fun onConfirm() {
                        equipmentdelete(managerAdapter.getData().get(position)?.id!!)

                    }
                })

            }

        })
    }


    /**
     * Meter type from the launching intent, kept for titles, queries and the add page.
     */
    var equipmentType = -1


    lateinit var managerAdapter: EnergyListAdapter
    lateinit var managerProgressAdapter: ManagerProgressAdapter
    /**
     * 0 means the root list is shown. Each drill-down adds 1, and tapping a crumb restores that
     * crumb's stored level.
     */
    var equipmentLevel = 0 //设备层级
    /**
     * Id last passed to getRefresh, used to reload the same level. It starts as "0", the root.
     */
    var currentParentId: String = "0"
    /**
     * Name of the device whose children are listed. It is meaningful only when equipmentLevel is
     * not 0.
     */
    var equipmentName = ""
    /**
     * Id of the device whose children are listed. It is sent to the add page only below the root.
     */
    var parentId = ""

    /**
     * Every launch carries the tag, the level and the type. The "id" extra is added only when id
     * is non-empty. equipmentName and parentId are added only below the root, so a root-level add
     * carries no parent.
     */
    private fun startActivity(id: String, tag: String) {
        val intent = Intent(this, AddSheBeiPageActivity::class.java)
        if (!TextUtils.isEmpty(id)) {

            intent.putExtra("id", id)
        }
        intent.putExtra("tag", tag)
        intent.putExtra("equipmentLevel", equipmentLevel)
        if (equipmentLevel != 0) {
            intent.putExtra("equipmentName", equipmentName)
            intent.putExtra("parentId", parentId)
        }
        intent.putExtra("equipmentType", equipmentType)
        startActivity(intent)
    }


    override fun onResume() {

        super.onResume()
        // Reloads the level on screen each time the activity returns to the foreground, so edits
        // made on the add page show up afterwards.
        getRefresh(currentParentId)
    }

    /**
     * 停用设备
     */
    fun equipmentstop(id: String?) {
        // Posts a JSON body holding the device id and companyId. On a response, httpCode "0" shows
        // a success toast, any other code goes to NetShowUtil.ShowTos with the server message, and
        // the current level is reloaded either way. A transport error only hides the loading
        // indicator, so the list is not reloaded.
        showLoading()
        OkHttpUtils.postString()
            .url("https://item.propertyapp.example/property-item-web/equipment/stop")
            .tag(this)
            .content(
                Gson().toJson(CompanyTypeItemListBean(id, companyId))
            )
            .addHeader("Accept-Language", "zh-CN,zh")
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build()
            .execute(object : EquipmentGetEquipmentTreeByItemIdCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    hideLoading()
                }

                override fun onResponse(devicesBean: DevicesBean, id: Int) {
                    hideLoading()
                    if (devicesBean.httpCode == "0") {
                        toast("设备停用成功")
                    } else {
                        NetShowUtil.ShowTos(devicesBean.httpCode, mContext, devicesBean.msg)
                    }
                    getRefresh(currentParentId)
                }

            })
    }

    /**
     * 启用设备
     */
    fun equipmentstart(id: String?) {
        // Same flow as equipmentstop, with the same body, but sent to the start endpoint and with
        // its own success message.
        showLoading()
        OkHttpUtils.postString()
            .url("https://item.propertyapp.example/property-item-web/equipment/start")
            .tag(this)
            .content(
                Gson().toJson(CompanyTypeItemListBean(id, companyId))
            )
            .addHeader("Accept-Language", "zh-CN,zh")
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build()
            .execute(object : EquipmentGetEquipmentTreeByItemIdCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    hideLoading()
                }

                override fun onResponse(devicesBean: DevicesBean, id: Int) {
                    hideLoading()
                    if (devicesBean.httpCode == "0") {
                        toast("设备启用成功")
                    } else {
                        NetShowUtil.ShowTos(devicesBean.httpCode, mContext, devicesBean.msg)
                    }
                    getRefresh(currentParentId)
                }

            })
    }

    /**
     * 删除设备
     */
    fun equipmentdelete(id: String?) {
        // Unlike stop and start, the body is built from the id alone, without companyId. A
        // response of any code reloads the current level, and a transport error only hides the
        // loading indicator.
        showLoading()
        OkHttpUtils.postString()
            .url("https://item.propertyapp.example/property-item-web/equipment/delete")
            .tag(this)
            .content(
                Gson().toJson(CompanyTypeItemListBean(id))
            )
            .addHeader("Accept-Language", "zh-CN,zh")
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build()
            .execute(object : EquipmentGetEquipmentTreeByItemIdCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    hideLoading()
                }

                override fun onResponse(devicesBean: DevicesBean, id: Int) {

                    hideLoading()
                    if (devicesBean.httpCode == "0") {
                        toast("设备已删除")
                    } else {
                        NetShowUtil.ShowTos(devicesBean.httpCode, mContext, devicesBean.msg)
                    }
                    getRefresh(currentParentId)
                }

            })
    }


    /**
     * Loads the children of parentId at the current equipmentType. The raw argument is stored as
     * currentParentId before the request is sent, so a failed request still changes which level
     * later reloads fetch.
     */
    fun getRefresh(parentId: String) {

        showLoading()

        val param = CommonTool.getParam()
        currentParentId = parentId
        // An empty id, as from the root crumb, is sent as "0". currentParentId still holds "", and
        // later reloads map it to "0" the same way.
        param["parentId"] = if (parentId == "") "0" else parentId
        param["itemId"] = itemId
        param["equipmentType"] = equipmentType

        RetrofitClient.client()
            .getEquipmentListByParams(
                RetrofitClient.createBody(param as Map<String, Any?>)
            )
            .enqueue(object : BaseRetrofitCallback<EquipmentListDataBean?>() {
                override fun onSuccess(
                    call: retrofit2.Call<EquipmentListDataBean?>?, response: EquipmentListDataBean?
                ) {

                    hideLoading()
                    // A null response makes this check false. Any code other than "0" leaves the
                    // current list as it is and shows no message.
                    if (response?.httpCode.equals("0")) {

                        // Replaces the whole list rather than appending, so rows from the previous
                        // level disappear.
                        managerAdapter.setNewData(response?.data)
                        // Shows the empty_ll placeholder only when the returned list is empty, and
                        // hides it otherwise.
                        if (response?.data!!.size > 0) {
                            findViewById<View>(R.id.empty_ll).visibility = View.GONE
                        } else {

                            findViewById<View>(R.id.empty_ll).visibility = View.VISIBLE
                        }
                    }

                }

                override fun onFailure(
                    call: retrofit2.Call<EquipmentListDataBean?>, t: Throwable
                ) {
                    // A network failure only clears the loading indicator. The list and
                    // placeholder keep their previous state.
                    hideLoading()
                }
            })

    }

}
