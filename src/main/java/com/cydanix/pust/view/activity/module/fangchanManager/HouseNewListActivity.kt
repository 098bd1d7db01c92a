/*
 * Shows a two-level list for one project: building types as groups, with each type's buildings
 * beneath them. On every resume, getListType fetches the types and refills mNodeList with empty
 * HouseItem groups. It then sends one building request per type, and each response swaps its group
 * in mNodeList for a filled one and hands the list to the adapter again, so rows fill in as
 * replies arrive. Tapping a building opens HouseUnitActivity with a breadcrumb path, and in edit
 * mode the add and edit pages report back through onActivityResult to trigger a reload.
 */
package com.cydanix.pust.view.activity.module.fangchanManager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.companyName
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.adapter.oldAdapter.HouseNewAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.HouseItem
import com.cydanix.pust.mode.bean.ListTypeBean
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import retrofit2.Call

class HouseNewListActivity : BaseActivity() {
    var simpleTreeRecyclerAdapter: HouseNewAdapter? = null
    /**
     * Not read anywhere else in this class; it is only forwarded to HouseUnitActivity.
     */
    private var mIsZuhu = false
    /**
     * Decides whether the title-bar add button shows, is passed to the adapter, and is forwarded
     * to HouseUnitActivity.
     */
    private var mIsEdit = false
    /**
     * Both the add launch and the edit launch use this one code, so onActivityResult handles both
     * the same way.
     */
    val REQUEST_CODE = 120
    var item_id = ""
    var item_name = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_list)
    }

    /**
     * The same list instance is passed to setNewData each time; group order follows the order of
     * the type response.
     */
    private val mNodeList = mutableListOf<HouseItem>()

    override fun initView() {
        super.initView()
        item_name = intent.getStringExtra("item_name")
        item_id = intent.getStringExtra("item_id")
        mIsEdit = intent.getBooleanExtra("is_edit", false)
        mIsZuhu = intent.getBooleanExtra("is_zuhu", false)

        /**列表最上方标题*/
        setTitle("楼栋列表")

        // Only in edit mode does the right title-bar view open the add page, carrying item_id and
        // page_tag "add".
        if (mIsEdit) {
            setTitleBarRightView().visibility = View.VISIBLE
            setTitleBarRightView().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var intent = Intent(mContext, AddBuildingEditorPageActivity::class.java)
                    intent.putExtra("item_id", item_id)
                    intent.putExtra("page_tag", "add")
                    startActivityForResult(intent, REQUEST_CODE)
                }
            })
        } else {
            setTitleBarRightView().visibility = View.GONE
        }

        // Starts with no data; rows arrive later through setNewData in the two request callbacks.
        simpleTreeRecyclerAdapter = HouseNewAdapter(null, mIsEdit)
        var mRecyclerListAdapter = findViewById<RecyclerView>(R.id.recycler_houselist)
        mRecyclerListAdapter.setHasFixedSize(true)

        var mLayoutManager = findViewById<RecyclerView>(R.id.recycler_houselist)
        mLayoutManager.layoutManager = LinearLayoutManager(baseContext)

        // The adapter shows this view while its data is empty, for example when the type response
        // has no entries.
        var empView = inflate(R.layout.house_empty)
        var empTv = empView.findViewById<TextView>(R.id.text)
        empTv.text = "暂无楼栋，请先添加楼栋数据"
        simpleTreeRecyclerAdapter?.setEmptyView(empView)

        /** 列表上横线标题 */
        var titleTv = findViewById<TextView>(R.id.tv_recycler_house_heng)
        // Breadcrumb root; onClickBuilding reads this text back and appends the type and building
        // names to it.
        titleTv.text = companyName + ">" + item_name


        var mRecyclerListItem = findViewById<RecyclerView>(R.id.recycler_houselist)
        mRecyclerListItem.adapter = simpleTreeRecyclerAdapter
        simpleTreeRecyclerAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Flips only the tapped group's isExpanded flag and redraws just that row
                // position.
                var item = simpleTreeRecyclerAdapter!!.data[position] as HouseItem
                item.isExpanded = !item.isExpanded
                simpleTreeRecyclerAdapter!!.notifyItemChanged(position)
            }
        })

        simpleTreeRecyclerAdapter?.setOnItemCLick(object : HouseNewAdapter.OnItemCLick {
            // Edit sends only the building id with page_tag "edit", while add sends item_id
            // instead.
            override fun onClickEditBuilding(groupPosition: Int, childPosition: Int) {
                var item = simpleTreeRecyclerAdapter!!.data[groupPosition] as HouseItem
                var child = item.list[childPosition] as BuildingListByItemIdDataBean.DataBean
                var intent = Intent(mContext, AddBuildingEditorPageActivity::class.java)
                intent.putExtra("id", child.id)
                intent.putExtra("page_tag", "edit")
                startActivityForResult(intent, REQUEST_CODE)

            }

            override fun onClickBuilding(groupPosition: Int, childPosition: Int) {
                var item = simpleTreeRecyclerAdapter!!.data[groupPosition] as HouseItem
                var child = item.list[childPosition] as BuildingListByItemIdDataBean.DataBean
                // For example, "Co>Park>Tower>B1" when the header reads "Co>Park", the type is
                // Tower and the building is B1.
                var stringTx = findViewById<TextView>(R.id.tv_recycler_house_heng).text.toString()
                var string = stringTx + ">" + item.name + ">" + child.buildingName
                var intent = Intent(mContext, HouseUnitActivity::class.java)
                intent.putExtra("is_zuhu", mIsZuhu)
                intent.putExtra("is_edit", mIsEdit)
                intent.putExtra("buildId", child.id)
                intent.putExtra("bulidtype", item.name)
                intent.putExtra("buildTypeCode", item.code)
                intent.putExtra("buildName", child.buildingName)
                intent.putExtra("string", string)
                intent.putExtra("item_id", item_id)
                startActivity(intent)
            }
        })
    }

    /**
     * Reloads on every return to the screen, so changes made in pages opened from here show up.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        getListType()
    }

    private fun getListType() {
        val query: NotEmptyHashMap<String, Any> = CommonTool.getParam()
        query.put("itemId", item_id)
        val body = RetrofitClient.createBody(query)
        RetrofitClient.client().listType(body).enqueue(object : BaseRetrofitCallback<ListTypeBean>() {
            override fun onSuccess(call: Call<ListTypeBean>, response: ListTypeBean?) {
                hideLoading()
                // Any other httpCode leaves the current list untouched.
                if (response?.httpCode == "0") {
                    // Groups are rebuilt with no buildings; each fills in only when its own
                    // building request succeeds.
                    mNodeList.clear()
                    if (response?.data?.isNotEmpty() == true) {
                        for (entity in response!!.data) {
                            mNodeList.add(HouseItem(entity.name, entity.code))
                        }
                        for (item in mNodeList) {
                            itemgetBuildingListByItemId(item)
                        }
                    }
                    // Shows the bare groups at once, or the empty view when no types came back.
                    simpleTreeRecyclerAdapter!!.setNewData(mNodeList)
                }
            }

            override fun onFailure(call: Call<ListTypeBean>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }

    /**
     * Requests the buildings of one type within the current project. Calls for different types run
     * concurrently and may finish in any order.
     */
    private fun itemgetBuildingListByItemId(type: HouseItem) {
        val query: NotEmptyHashMap<String, Any> = CommonTool.getParam()
        query.put("buildingType", type.code)
        query.put("itemId", item_id)
        val body = RetrofitClient.createBody(query)
        RetrofitClient.client().getBuildingListByItemId(body).enqueue(object : BaseRetrofitCallback<BuildingListByItemIdDataBean>() {
            override fun onSuccess(call: Call<BuildingListByItemIdDataBean>, response: BuildingListByItemIdDataBean?) {
                // The loading indicator is hidden on every outcome: success, error code, and
                // failure.
                if (response?.httpCode == "0") {
                    hideLoading()
                    /**
                     * 1.获取item的所有参数
                     * 2.判断哪个名称相同
                     * 3.修改提交数据*/
                    for (item in mNodeList) {
                        // Groups are matched by name, not code, and the match is replaced with a
                        // new HouseItem carrying response.data. List.set on an ArrayList is not a
                        // structural change, so it does not break the ongoing for-each.
                        if (item.name == type.name) {
                            mNodeList.set(mNodeList.indexOf(item), HouseItem(type.name, type.code, response!!.data))
                        }
                    }
                    // Each response re-sets the whole list, so the adapter redraws once for each
                    // type that answers.
                    simpleTreeRecyclerAdapter!!.setNewData(mNodeList)
                } else {
                    hideLoading()
                }
            }

            override fun onFailure(call: Call<BuildingListByItemIdDataBean>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the add or edit page reloads; a cancelled page leaves the list as it
        // is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            /*成功*/
            showLoading()
            getListType()
        }
    }
}
