/*
 * Shows the contacts of one house as group rows, each holding a nested list of people. initView
 * reads the house id and name from the launching Intent, wires the outer list to ContactsAdapter
 * and asks the server for that id's contacts. The callback filters the groups and hands them to
 * ContactsAdapter. Its convert builds a PersonAdapter for each group, which shows each person with
 * a blurred phone and dials the number on tap.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.RoomContactsResponse2
import com.cydanix.pust.mode.tool.CommonTool

import retrofit2.Call

/*
 * 房间联系人
 */
class HouseContactsActivity : BaseActivity() {

    /**
     * initView looks its views up in this layout, so the content view has to be set before
     * initView runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_contacts)
    }

    override fun initView() {
        setTitle("房间详情")
        val house_id = intent.getStringExtra("house_id")
        val house_name = intent.getStringExtra("house_name")

        findViewById<TextView>(R.id.tv_recycler_room_heng).text = house_name

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        val manager = LinearLayoutManager(this)
        recyclerView.layoutManager = manager

        // The adapter starts with no data and is filled only by the network callback below, so
        // until then the empty view set next is what shows.
        val adapter = ContactsAdapter(null)

        val outlet_empty = LayoutInflater.from(this).inflate(R.layout.outlet_empty, null, false)
        adapter.setEmptyView(outlet_empty)
        val recyclerView2 = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView2.adapter = adapter
        RetrofitClient.client().roomContacts2(RetrofitClient.createBody(CommonTool.getIdParam(house_id)))
                .enqueue(object : BaseRetrofitCallback<RoomContactsResponse2>() {
                    override fun onSuccess(call: Call<RoomContactsResponse2>?, response: RoomContactsResponse2?) {
                        if (response != null) {
                            // Only httpCode "0" fills the list; a null response or any other code
                            // leaves the adapter as it was.
                            if (response.httpCode == "0") {
                                var selectData = mutableListOf<RoomContactsResponse2.DataEntity>()
                                val data = response.data
                                for (item in data) {
                                    // Groups without users are dropped, so no title row appears
                                    // above an empty inner list.
                                    if (item.userMapList.isNotEmpty()) {
                                        selectData.add(item)
                                    }
                                }
                                adapter.setNewData(selectData)
                            }
                        }
                    }
                })
    }

    inner class ContactsAdapter(data: List<RoomContactsResponse2.DataEntity>?) :
            BaseQuickAdapter<RoomContactsResponse2.DataEntity, BaseViewHolder>(R.layout.room_contacts_item, data) {
        override fun convert(helper: BaseViewHolder?, item: RoomContactsResponse2.DataEntity?) {
            // The title is name and num joined by two spaces, e.g. "Room" and 3 give "Room  3"; a
            // null field prints as "null".
            helper?.setText(R.id.title, item?.name + "  " + item?.num)
            val recyclerView = helper?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)

            val manager = LinearLayoutManager(mContext)
            recyclerView?.layoutManager = manager

            // A new inner adapter is built on every bind, so a recycled row never keeps the people
            // of the group it showed before.
            val adapter = PersonAdapter(item?.userMapList)
            recyclerView?.adapter = adapter
        }
    }

    inner class PersonAdapter(data: List<RoomContactsResponse2.DataEntity.UserMapListEntity>?) :
            BaseQuickAdapter<RoomContactsResponse2.DataEntity.UserMapListEntity, BaseViewHolder>(R.layout.room_contacts_person_item, data) {

        override fun convert(helper: BaseViewHolder?, item: RoomContactsResponse2.DataEntity.UserMapListEntity?) {
            helper?.setText(R.id.contacts_name, item?.userName)
            // Only the displayed number is blurred; the tap handler below still passes the
            // unmasked item?.phone to the call helper.
            helper?.setText(R.id.contacts_phone, CommonTool.blurPhone(item?.phone))
            val ivCallPhone = helper?.itemView?.findViewById<ImageView>(R.id.callPhoneIv)
            ivCallPhone?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    XXPermissionsUtil.callPhone(mActivity, item?.phone)
                }
            })
        }

    }

}
