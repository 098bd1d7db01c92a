/*
 * Shows and edits the list of inspection points for one task, then either creates the task or
 * saves a new point order on the server. If an "id" extra arrives, detail() loads the saved points
 * and hides the complete button. Without it, the list is built locally from AddPointActivity
 * results. Each child screen is started with a request code (66, 77, 88, 166), and
 * onActivityResult updates the adapter based on that code. The complete button then sends the
 * adapter's data in its current order through either sort() or createTask(), chosen by isSort.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.baseRequest
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.adapter.oldAdapter.PointSettingAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.PointBean
import com.cydanix.pust.mode.bean.NewDateBean.PointListBean
import com.cydanix.pust.mode.bean.TaskSortBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.dialog.MorePointEditDialog
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_point_list.*
import retrofit2.Call

class PointListActivity:BaseActivity() {
    private var mId: String?=null
    private var mDepId: String?=null
    private var mName: String?=null
    /**
     * Stays "0" until a reordered list comes back under 166, which sets it to "1". It is sent only
     * with createTask().
     */
    private var isUpdateSort: String="0"
    /**
     * Decides what the complete button does: true calls sort(), which reorders saved points, and
     * false calls createTask().
     */
    private var isSort=false
    lateinit var mPointSettingAdapter:PointSettingAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_list)
    }

    override fun initView() {
        setTitle("巡检点列表")
        // A non-empty mId means the task's points are already on the server, and detail() will
        // fetch them.
        mId= intent.getStringExtra("id")
        mName=intent.getStringExtra("name")
        mDepId=intent.getStringExtra("depId")
        // The title bar's own listener (set in onResume) handles the tap: a click listener here
        // would replace it.
        setRightText("添加")
        mPointSettingAdapter=PointSettingAdapter(null)
        listRecyclerView.setHasFixedSize(true)
        listRecyclerView.layoutManager=LinearLayoutManager(this)
        listRecyclerView.adapter=mPointSettingAdapter
        mPointSettingAdapter.onItemChildClickListener=object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Kept in a field because the dialog callbacks and the 166 result read it after
                // this click handler returns.
                mDataBean=mPointSettingAdapter.data[position] as PointBean
                when (view.id) {
                    R.id.addOutLetIv->{
                        // Request 77 makes onActivityResult call detail(), so the list is reloaded
                        // from the server on return.
                        startActivityForResult(ItemListActivity::class.java,"id",mDataBean?.id,77)
                    }
                    R.id.editIv->{
                        showCustomDialog(mContext, MorePointEditDialog(
                            mContext,
                            object : MorePointEditDialog.OutLetCallBack {
                                override fun edit() {
                                    val intent=Intent(mContext,AddPointActivity::class.java)
                                    // An empty id marks a point that exists only in this list. The
                                    // edited copy comes back under 88 and replaces the row at
                                    // mPosition. A saved point goes through 77 instead and is
                                    // refetched.
                                    if (TextUtils.isEmpty(mDataBean?.id)){
                                        mPosition=position
                                        intent.putExtra("id",mDataBean?.id)
                                        intent.putExtra("pointBean",mDataBean as Serializable?)
                                        // True only when this is the last point, for example a
                                        // list of size 1, so the child screen can hide its delete
                                        // option.
                                        intent.putExtra("isHideDelete",mPointSettingAdapter.data.size==1)
                                        startActivityForResult(intent,88)
                                    }else{
                                        intent.putExtra("id",mDataBean?.id)
                                        intent.putExtra("isHideDelete",mPointSettingAdapter.data.size==1)
                                        startActivityForResult(intent,77)
                                    }
                                }

                                override fun sort() {
                                    val intent=Intent(this@PointListActivity,SortPointActivity::class.java)
                                    // The whole adapter list is passed. The reordered list returns
                                    // under request 166.
                                    intent.putExtra("list",mPointSettingAdapter.data as Serializable)
                                    startActivityForResult(intent,166)
                                }

                            }))
                    }
                }
            }

        }
        mPointSettingAdapter.onItemClickListener=object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean=mPointSettingAdapter.data[position] as PointBean
                startActivityForResult(ItemListActivity::class.java,"id",bean.id,77)
            }
        }
        mPointSettingAdapter.setEmptyView(inflate(R.layout.outlet_empty))
        completeTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (isSort){
                    sort()
                }else{
                    createTask()
                }
            }

        })
        detail()
    }

    private fun detail() {
        // With no id, nothing is fetched and the list starts empty, showing the outlet_empty view.
        if (!TextUtils.isEmpty(mId)){
            // The button stays hidden while saved points are shown. The 66, 88 and 166 results can
            // make it visible again.
            completeTv.visibility=View.GONE
            RetrofitClient.client().positionList(
                RetrofitClient.createBody(
                    CommonTool.getParam("desId",mId))).enqueue(object : BaseRetrofitCallback<PointListBean>(){
                override fun onSuccess(
                    call: Call<PointListBean>,
                    response: PointListBean
                ) {
                    // Any other httpCode leaves the current list unchanged and shows no message.
                    if (response.httpCode=="0"){
                        mPointSettingAdapter.setNewData(handlerData(response.data))
                    }
                }

            })
        }
    }

    /**
     * Copies each server record into a PointBean, and each content entry into a
     * TaskSetDesPositionCAdd(id, positionId, contentDes). The output keeps the input order, and an
     * empty input gives an empty list.
     */
    private fun handlerData(taskSetDesPositionList: List<PointListBean.DataBean>): MutableList<PointBean>{
        val list = mutableListOf<PointBean>()
        taskSetDesPositionList.forEach {
            val taskSetPositionContentList = it.taskSetPositionContentList
            val pointBean = PointBean()
            pointBean.positionDes = it.positionDes
            pointBean.positionName = it.positionName
            pointBean.id = it.id
            pointBean.latitude = it.latitude
            pointBean.longitude = it.longitude
            pointBean.positionPic = it.positionPic
            val contentList = mutableListOf<PointBean.TaskSetDesPositionCAdd>()
            taskSetPositionContentList.forEach { bean->
                val id = bean.id
                val positionId = bean.positionId
                val contentDes = bean.contentDes
                val taskSetDesPositionCAdd = PointBean.TaskSetDesPositionCAdd(id, positionId, contentDes)
                contentList.add(taskSetDesPositionCAdd)
            }
            pointBean.contents = contentList
            list.add(pointBean)
        }
        return list
    }

    private fun sort() {
        showLoading()
        val param = CommonTool.getParam()
        val list = mutableListOf<TaskSortBean>()
        param["desId"] = mId
        // The adapter order becomes the order sent to the server. For example, rows A, B, C send
        // the ids [A, B, C].
        mPointSettingAdapter.data.forEach {
            val id = it.id
            val taskSortBean = TaskSortBean(id)
            list.add(taskSortBean)
        }
        param["taskSetPositionList"] = list
        baseRequest(RetrofitClient.client().getTaskSort(RetrofitClient.createBody(param)),
            object : InterfaceCall<BaseInfo> {
                override fun result(response: BaseInfo) {
                    hideLoading()
                    if (response.httpCode == "0") {
                        // Finishes on success without setting a result. On a failed call, only the
                        // loading indicator is cleared.
                        finish()
                    } else {
                        toast(response.msg)
                    }
                }

                override fun failure() {
                    hideLoading()
                }

            }
        )
    }

    private fun createTask() {
        showLoading()
        val map=CommonTool.getBaseParams()
        map["companyDepId"]=mDepId
        map["taskDes"]=mName
        // The PointBean objects are sent as they are, including local points that have no id yet.
        map["taskSetDesPositionAddList"]=mPointSettingAdapter.data
        map["isUpdateSort"]=isUpdateSort
        baseRequest(RetrofitClient.client().addTask(RetrofitClient.createBody(map)),
            object: InterfaceCall<BaseInfo> {
                override fun result(response: BaseInfo) {
                    hideLoading()
                    if (response.httpCode=="0"){
                        finishOk()
                    }else{
                        toast(response.msg)
                    }
                }

                override fun failure() {
                    hideLoading()
                }

            })
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on every resume, so the right-hand "add" text always opens
        // AddPointActivity.
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onTitleClick(v: View) {
            }

            override fun onRightClick(v: View) {
                // Request 66 passes desId=mId. The new point comes back as separate extras, not as
                // a PointBean.
                startActivityForResult(AddPointActivity::class.java,66,"desId",mId)
            }
        })
    }

    /**
     * Closes without setting a result, just like the left title-bar button.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * mDataBean holds the last row whose child view was clicked. mPosition is set only when an
     * unsaved point is edited, and stays -1 until then.
     */
    var mDataBean: PointBean?=null
    var mPosition:Int=-1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so a cancelled child screen changes nothing.
        when(resultCode) {
            Activity.RESULT_OK->when(requestCode) {
                66->{
                    data?.let {
                        // The cast is unchecked. The item list is put into the new point's
                        // contents without any conversion.
                        val itemList = it.getSerializableExtra("itemList") as List<PointBean.TaskSetDesPositionCAdd>
                        val name = it.getStringExtra("name")
                        val address = it.getStringExtra("address")
                        val url = it.getStringExtra("url")
                        val latitude = it.getDoubleExtra("latitude",0.0)
                        val longitude = it.getDoubleExtra("longitude",0.0)
                        val pointBean = PointBean()
                        pointBean.positionName=name
                        pointBean.positionDes=address
                        pointBean.positionPic=url
                        // A coordinate is stored only when it is greater than zero, so the 0.0
                        // default leaves latitude or longitude unset.
                        if (latitude>0){
                            pointBean.latitude=latitude.toString()
                        }
                        if (longitude>0){
                            pointBean.longitude=longitude.toString()
                        }
                        pointBean.contents=itemList
                        mPointSettingAdapter.addData(pointBean)
                        // The list has just grown by one, so this check leaves the complete button
                        // visible.
                        if (mPointSettingAdapter.data.size>0) {
                            completeTv.visibility=View.VISIBLE
                        }else{
                            completeTv.visibility=View.GONE
                        }
                    }?:detail()
                }
                88->{
                    data?.let {
                        if (it.getSerializableExtra("pointBean")!=null) {//点击编辑
                            val pointBean = it.getSerializableExtra("pointBean") as PointBean
                            // Replaces the row recorded in mPosition when the edit dialog was
                            // opened.
                            mPointSettingAdapter.setData(mPosition,pointBean)
                            if (mPointSettingAdapter.data.size>0) {
                                completeTv.visibility=View.VISIBLE
                            }else{
                                completeTv.visibility=View.GONE
                            }
                        }else{//点击删除
                            // With no pointBean in the result, the row at mPosition is removed. If
                            // that was the last row, the button is hidden.
                            mPointSettingAdapter.remove(mPosition)
                            if (mPointSettingAdapter.data.size>0) {
                                completeTv.visibility=View.VISIBLE
                            }else{
                                completeTv.visibility=View.GONE
                            }
                        }
                        mPointSettingAdapter.notifyDataSetChanged()
                    }
                }
                77->{
                    // The point or its items were changed on the server side, so the whole list is
                    // reloaded.
                    detail()
                }
                166->{
                    data?.let {
                        mPointSettingAdapter.setNewData(it.getSerializableExtra("list") as List<PointBean>)
                        completeTv.visibility=View.VISIBLE
                        // isSort is true only if the last clicked row has a server id. The
                        // complete button then saves the order with sort() rather than creating a
                        // task.
                        isSort=!TextUtils.isEmpty(mDataBean?.id)
                        isUpdateSort="1"
                    }
                }
            }
        }
    }
}
