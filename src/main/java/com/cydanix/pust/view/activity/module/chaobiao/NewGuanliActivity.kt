/*
 * Shows a location tree that is fetched once from the server, lets the user browse it up to three
 * levels deep, and returns one chosen node to the caller. initView sets up a horizontal breadcrumb
 * list and the tree list, wires their clicks, and starts the request. The response fills dataAll.
 * Clicking a row adds a breadcrumb entry and calls getData, which uses the breadcrumb's length to
 * pick which level of the cached tree to show. Clicking a breadcrumb entry cuts the trail back to
 * that entry. The current choice is kept in baseEvenBusDataBean and isSelect, and the title's
 * right button hands it back with setResult.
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
import com.cydanix.pust.mode.adapter.GuanliAdapter
import com.cydanix.pust.mode.adapter.ManagerProgressAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean
import com.cydanix.pust.mode.bean.NewDateBean.RoomTreeBean
import com.cydanix.pust.mode.bean.RequestBean.ItemRoomTreeAllBean
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemgetItemRoomTreeAllCallback
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull

//设备的位置组网关理
class NewGuanliActivity : BaseActivity() {
    /**
     * True only while a row is marked as chosen; the confirm button checks it before returning a
     * result.
     */
    var isSelect = false
    lateinit var managerAdapter: GuanliAdapter
    lateinit var managerProgressAdapter: ManagerProgressAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_guan_lian)
    }

    override fun initView() {
        super.initView()
        setTitle("设备位置")
        managerAdapter = GuanliAdapter(null)

        // Only changes the confirm button's label; the selection behaviour is the same either way.
        val isSure = intent.getBooleanExtra("isSure", false)

        val head1 = inflate(R.layout.layout_energy_list_head)
        val recyclerView =
            head1.findViewById<RecyclerView>(R.id.progressRecyclerView)  //层级进度条
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        managerProgressAdapter = ManagerProgressAdapter(null)
        recyclerView.adapter = managerProgressAdapter
        // Root breadcrumb entry with an empty depId and level "0"; clicking it calls getData("",
        // "0") while the trail has one entry, so the top level is listed again.
        managerProgressAdapter.addData(ManagerProgressAdapter.ProgressAdapterMode(itemName, "", "0"))

        findViewById<RecyclerView>(R.id.recycler).layoutManager =LinearLayoutManager(this)  //树状列表的属性，正常显示，监听等等
        findViewById<RecyclerView>(R.id.recycler).adapter = managerAdapter
        managerAdapter.addHeaderView(head1)

        // Sends back baseEvenBusDataBean under "result_bean" with RESULT_OK only when isSelect is
        // true; otherwise it only shows a toast.
        titleRightListener(if (isSure)"确定" else "完成",View.OnClickListener {
            if(isSelect){
                val intent = Intent()
                intent.putExtra("result_bean",baseEvenBusDataBean)
                setResult(RESULT_OK,intent)
                finish()
            }else{
                toast("请选择！")
            }
        })
        //列表点击切换跳转
        managerProgressAdapter.setOnItemChildClickListener { _, _, position ->
            val dataBean =  managerProgressAdapter.data[position]
            // Keeps entries up to and including the clicked one; with three entries, clicking
            // position 0 leaves one, so getData shows the top level.
            val subList = managerProgressAdapter.data.subList(0, position + 1)
            managerProgressAdapter.setNewData(subList)
            getData(dataBean?.depId!!,dataBean.itemID)
        }

        //List列表点击刷新
        managerAdapter.setOnItemClickListener { _, _, position ->
            if (managerProgressAdapter.data.size < 3) {
                managerProgressAdapter.addData(
                    ManagerProgressAdapter.ProgressAdapterMode(
                        managerAdapter.data[position]?.name!!,
                        managerAdapter.data[position]?.id!!,
                        managerAdapter.data[position]?.level!!
                    )
                )
                managerProgressAdapter.notifyDataSetChanged()
                // The trail is now one entry longer, so getData's size-based switch looks one
                // level deeper for the clicked row's id.
                getData(managerAdapter.data[position]?.id!!,managerAdapter.data[position]?.level!!)
            }
        }
        managerAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
              R.id.iv_point->{
                  // Tapping an already chosen point clears it; only id is reset, and name and id1
                  // keep their old values.
                  if(managerAdapter.data[position].isSelect){
                      isSelect=false
                      managerAdapter.data[position].isSelect = false
                      managerAdapter.notifyDataSetChanged()
                      baseEvenBusDataBean.id = ""
                  }else{
                      isSelect = true
                      val dataBean = managerAdapter.data[position]
                      // Clearing every flag first keeps at most one row chosen in the shown list.
                      managerAdapter.data.forEach {
                          it.isSelect = false
                      }
                      managerAdapter.data[position].isSelect = true
                      managerAdapter.notifyDataSetChanged()
                      baseEvenBusDataBean.id = dataBean.id
                      baseEvenBusDataBean.name = dataBean.name
                      baseEvenBusDataBean.id1 = dataBean.level
                  }
              }
                // Tapping the text always clears this row's choice, whatever its state was.
                R.id.tv_item->{
                    isSelect=false
                    managerAdapter.data[position].isSelect=false

                    managerAdapter.notifyDataSetChanged()
                    baseEvenBusDataBean.id =""
                }
                // Tapping the line always chooses the row, the same as the choosing branch for
                // iv_point.
                R.id.line->{
                    isSelect = true
                    val dataBean = managerAdapter.data[position]
                    managerAdapter.data.forEach {
                        it.isSelect = false
                    }
                    managerAdapter.data[position].isSelect = true
                    managerAdapter.notifyDataSetChanged()
                    baseEvenBusDataBean.id = dataBean.id
                    baseEvenBusDataBean.name = dataBean.name
                    baseEvenBusDataBean.id1 = dataBean.level
                }
            }
        }
        // The tree is loaded once; later browsing reads only the cached dataAll.
        getitemgetItemRoomTreeAll()
    }

    /**
     * childList is assigned references into dataAll, not copies, so isSelect flags set through the
     * adapter change the tree nodes themselves.
     */
    var dataAll = mutableListOf<RoomTreeBean.DataBean>()
    var childList = mutableListOf<RoomTreeBean.DataBean>()
    /**
     * Holds the chosen node's id, name and level (in id1) for the result intent.
     */
    var baseEvenBusDataBean = BaseEvenBusDataBean()
    //初始化
    private fun getitemgetItemRoomTreeAll() {
        showLoading()
        OkHttpUtils
            .postString().url("https://api.example/property-item-web/item/getItemRoomTreeAll")
            .tag(this)
            .addHeader("Accept-Language", "zh-CN,zh")
            .content(Gson().toJson(ItemRoomTreeAllBean("", itemId)))
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build()
            .execute(object : ItemgetItemRoomTreeAllCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    hideLoading()
                }

                override fun onResponse(response: RoomTreeBean, id: Int) {
                    hideLoading()
                    try {
                        // Only httpCode "0" fills the list; any other code leaves it as it was.
                        if (response.httpCode == "0") {
                            dataAll = response.data
                            childList = dataAll
                            managerAdapter.setNewData(childList)
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
            })
    }
    /**
     * getData compares its level argument with this field. It is only ever read here, so it stays
     * "0" and any other level resets the selection.
     */
    var nowLevel="0"
    fun getData(depId: String, level: String) {
        // The reset clears flags on all three levels of the tree and clears isSelect, but it does
        // not clear baseEvenBusDataBean.
        if(nowLevel != level){
            isSelect = false
            dataAll.forEach {
                it.isSelect=false
                it.children.forEach {
                    it.isSelect=false
                    it.children.forEach {
                        it.isSelect=false
                    }
                }

            }
        }
        // The depth comes from the trail's length, not from the level argument. Size 1 shows the
        // whole top level. Size 2 shows the children of the top node whose id is depId. Size 3
        // searches the second-level nodes for depId. For example, a trail of [root, A] with A's id
        // "5" lists the children of top node "5". If nothing matches, childList keeps its previous
        // value.
        when (managerProgressAdapter.data.size) {
            1 -> {
                childList = dataAll
            }
            2 -> run {
                for (roomTreeBean in dataAll) {
                    if (roomTreeBean.id == depId) {
                        childList = roomTreeBean.children
                    }
                }
            }
            3 -> {
                for (roomTreeBean in dataAll) {
                    for (roomTreeBean1 in roomTreeBean.children) {
                        if (roomTreeBean1.id == depId) {
                            childList = roomTreeBean1.children
                        }
                    }
                }
            }
        }
        managerAdapter.setNewData(childList)
    }
}
