/*
 * Lets the user browse a project's equipment tree level by level, pick one device and hand it back
 * to the caller. initView reads the intent extras, builds the device list with a horizontal
 * breadcrumb header, wires the click handlers and then fetches the whole tree in one POST request.
 * dataAll keeps the full tree, while childList is the level on screen. Tapping a row adds a
 * breadcrumb and descends through loadNext. Tapping a breadcrumb cuts the trail and replays
 * loadNext from the root. The icon marks a selection held in baseEvenBusDataBean, which the title
 * button returns as the result.
 */
package com.cydanix.pust.view.activity.module.chaobiao

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.google.gson.Gson
import com.cydanix.pust.R
import com.cydanix.pust.itemId
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.adapter.ManagerProgressAdapter
import com.cydanix.pust.mode.adapter.UpEquipmentAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean
import com.cydanix.pust.mode.bean.NewDateBean.Devices2Bean
import com.cydanix.pust.mode.bean.RequestBean.EquipmentGetEquipmentTreeByItemIdBean
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentGetEquipmentTreeByItemId2Callback
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.Serializable

class NewSuperEquipmentActivity : BaseActivity(){
    lateinit var managerAdapter : UpEquipmentAdapter
    lateinit var managerProgressAdapter : ManagerProgressAdapter
    /**
     * Full tree from the server. childList is reset to this list to go back to the root level.
     */
    var dataAll: MutableList<Devices2Bean.DataBean> = ArrayList()
    /**
     * The level shown in managerAdapter, which loadNext swaps for one device's childEquipmentList.
     */
    var childList: MutableList<Devices2Bean.DataBean> = ArrayList()
    var baseEvenBusDataBean = BaseEvenBusDataBean()
    /**
     * True only while a row is marked, and the finish button checks it before returning a result.
     */
    var isSelect = false
    var equipmentType = ""
    var parentId = ""
    var currentDepId = ""
    var singleId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_guan_lian)

    }

    override fun initView() {
        super.initView()
        setTitle("上级设备")
        equipmentType = intent.getStringExtra("equipmentType")
        parentId = intent.getStringExtra("parentId")
        singleId= intent.getStringExtra("singleId")
        // The adapter gets parentId and singleId, the two ids whose rows the click handlers below
        // refuse to act on.
        managerAdapter = UpEquipmentAdapter(null, parentId,singleId)
        val view1 = inflate(R.layout.layout_energy_list_head)
        val headViewRecycler = view1.findViewById<RecyclerView>(R.id.progressRecyclerView)
        headViewRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        managerProgressAdapter = ManagerProgressAdapter(null)
        headViewRecycler.adapter = managerProgressAdapter
        // The root breadcrumb always stays first in the trail, which the replay loop below walks
        // from the start.
        managerProgressAdapter.addData(ManagerProgressAdapter.ProgressAdapterMode(itemName, "", "0"))
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = managerAdapter
        managerAdapter.addHeaderView(view1)
        managerProgressAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = managerProgressAdapter.data.get(position)
            val addData: MutableList<ManagerProgressAdapter.ProgressAdapterMode> =
                managerProgressAdapter.data.subList(0, position + 1)
            managerProgressAdapter.setNewData(addData)
            // Compares the tapped crumb with the last crumb left after truncation, and clears any
            // marked row when they differ.
            if (item?.depId!! != managerProgressAdapter.data[managerProgressAdapter.data.size - 1]?.itemID) {
                isSelect = false
                for (deviceBean in managerAdapter.data) {
                    deviceBean!!.isSelect = false
                }
            }

            if (item.depId == currentDepId) {
                childList = dataAll
                managerAdapter.setNewData(childList)
                return@setOnItemChildClickListener
            }
            // Replays the path from the first crumb. A crumb matching currentDepId resets
            // childList to the root, and every other crumb descends one level through loadNext.
            // For a trail root, A, B, tapping A leaves root and A, then loadNext(A) shows A's
            // children and the loop stops at A.
            for (progressAdapterMode in managerProgressAdapter.data) {
                if (progressAdapterMode?.depId.equals(currentDepId)) {
                    childList = dataAll
                } else {
                    loadNext(progressAdapterMode?.depId!!)
                }
                if (progressAdapterMode?.depId.equals(item.depId)) {
                    return@setOnItemChildClickListener
                }

            }
        }
        // The singleId row is never entered. Any other row is pushed as a crumb, clears the
        // selection and descends into its children.
        managerAdapter.setOnItemClickListener { adapter, view, position ->
            if ((managerAdapter.data.get(position) as Devices2Bean.DataBean).equipmentId == singleId) {
                return@setOnItemClickListener
            }
            managerProgressAdapter.addData(
                ManagerProgressAdapter.ProgressAdapterMode(
                    (managerAdapter.data.get(position) as Devices2Bean.DataBean)?.equipmentName!!,
                    (managerAdapter.data.get(position) as Devices2Bean.DataBean)?.equipmentId!!, ""
                )
            )
            managerProgressAdapter.notifyDataSetChanged()
            isSelect = false
            for (     deviceBean in managerAdapter.data) {
                deviceBean!!.isSelect = false
            }
            loadNext((managerAdapter.data.get(position) as Devices2Bean.DataBean)?.equipmentId!!)
        }
        // The parentId and singleId rows can't be marked or unmarked.
        managerAdapter.setOnItemChildClickListener { adapter, view, position ->
            if ((managerAdapter.data.get(position) as Devices2Bean.DataBean).equipmentId == parentId) {
                return@setOnItemChildClickListener
            }
            if ((managerAdapter.data.get(position) as Devices2Bean.DataBean).equipmentId == singleId) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.iv_icon -> {
                    val bean1 = managerAdapter.data.get(position) as Devices2Bean.DataBean
                    // Selection is exclusive: every row is unmarked before the tapped one is
                    // marked.
                    for (deviceBean in managerAdapter.data) {
                        deviceBean!!.isSelect = false
                    }
                    isSelect = true
                    (managerAdapter.data
                        .get(position) as Devices2Bean.DataBean).isSelect = true
                    managerAdapter.notifyDataSetChanged()
                    baseEvenBusDataBean.id=bean1.equipmentId
                    baseEvenBusDataBean.name=bean1.equipmentName
                    // The device's id, name and equipmentLevel are copied so the caller receives
                    // them in the result bean.
                    baseEvenBusDataBean.id1=bean1.equipmentLevel
                }
                R.id.iv_pick_up -> {
                    val bean2 = managerAdapter.data.get(position) as Devices2Bean.DataBean
                    bean2.isSelect = false
                    managerAdapter.notifyDataSetChanged()
                    // Unmarking empties the stored id and makes the finish button refuse to
                    // return.
                    baseEvenBusDataBean.id=""
                    isSelect=false
                }
            }
        }
        titleRightListener("完成", View.OnClickListener {
            if (isSelect){
                val intent =Intent()
                intent.putExtra("result_bean", baseEvenBusDataBean as Serializable)
                // -1 is the value of Activity.RESULT_OK, so the caller reads result_bean as a
                // successful pick.
                setResult(-1, intent)
                finish()
            }else{
                toast("请选择！")
            }
        })
        equipmentgetEquipmentTreeByItemId()
    }
    /**
     * 根据设备id进入其下级设备列表
     */
    private fun loadNext(depId: String){
        // Scans the current level for the device whose equipmentId equals depId, then shows its
        // children and makes them the new level. It returns once those children are non-empty.
        // Otherwise the outer loop scans again with the new childList.
        while(childList.size>0){
            for (dataBean in childList) {
                if (dataBean.equipmentId == depId) {
                    childList = dataBean.childEquipmentList
                    managerAdapter.setNewData(childList)
                    if (childList.size != 0) {
                        return
                    }
                }
            }
        }
    }

    /**
     * 获取项目的设备树
     */
    private fun equipmentgetEquipmentTreeByItemId(){
        showLoading()
        // The request body is the JSON of equipmentType and the global itemId.
        val json = Gson().toJson(EquipmentGetEquipmentTreeByItemIdBean(equipmentType,itemId))
        OkHttpUtils.postString()
            .url("https://api.example/property-item-web/equipment/getEquipmentTreeByItemId")
            .tag(this@NewSuperEquipmentActivity)
            .addHeader("Accept-Language", "zh-CN,zh")
            .content(json)
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build()
            .execute(object : EquipmentGetEquipmentTreeByItemId2Callback(){
                override fun onError(call: Call, e: Exception, id: Int) {
                    // On failure only the spinner is hidden, and the list stays empty.
                    hideLoading()
                }

                override fun onResponse(response: Devices2Bean, id: Int) {
                    hideLoading()
                    // Only httpCode "0" fills the tree. Any other code leaves the current list
                    // unchanged.
                    if (response.httpCode == "0") {
                        dataAll = response.data
                        childList = dataAll
                        managerAdapter.setNewData(childList)
                    }
                }
            })
    }


}
