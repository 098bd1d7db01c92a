/*
 * Lets the user review and edit the inspection content items of one task, then return the whole
 * list to the caller. Rows come from the server through loadData when an "id" extra is given, and
 * from AddItemActivity results: request 66 adds a row, 77 reloads after editing a row that has an
 * id, and 88 replaces or removes a row that has none. mPostion carries the tapped row from the
 * click handler to the 88 result. The complete button returns every adapter row under "itemList"
 * with RESULT_OK.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.bar.OnTitleBarListener
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.ContentListBean
import com.cydanix.pust.mode.bean.NewDateBean.PointBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.homePage.contacts.AddItemActivity
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_item_list.*
import retrofit2.Call

/*
巡检项列表
 */
class ItemListActivity : BaseActivity() {
    private lateinit var mItemAdapter:ItemAdapter
    private var mId: String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item_list)
        setTitle("巡检项列表")
        mId = intent.getStringExtra("id")
        // The title bar's own listener (set in onResume) handles the tap: a click listener here
        // would replace it.
        setRightText("添加")
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with no rows; a server load or an add result fills it.
        mItemAdapter = ItemAdapter(null)
        mItemAdapter.emptyView = inflate(R.layout.outlet_empty)
        mItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bren = mItemAdapter.data[position]
            when(view.id){
                R.id.editIv->{
                    // Remembered so the 88 result knows which row to replace or remove.
                    mPostion = position
                    preView(bren)
                }
            }
        }
        listRecyclerView.adapter = mItemAdapter
        completeTv.setOnClickListener {
            val data = mItemAdapter.data
            val intent = Intent()
            intent.putExtra("itemList",data as Serializable)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        // Without an id nothing is fetched and the list starts empty.
        if (!TextUtils.isEmpty(mId)){
            loadData(mId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Installed on each resume; the right button opens AddItemActivity with request 66 and the
        // current id.
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                finishOk()
            }

            override fun onTitleClick(v: View) {

            }

            override fun onRightClick(v: View) {
                startActivityForResult(AddItemActivity::class.java,66, "id", mId)
            }

        })
    }

    /**
     * Back goes through the same finishOk path as the title bar's left button.
     */
    override fun onBackPressed() {
        finishOk()
    }

    private fun loadData(mId: String?) {
        RetrofitClient.client()
            .contentList(RetrofitClient.createBody(CommonTool.getIdParam(mId)))
            .enqueue(object : BaseRetrofitCallback<ContentListBean>() {
                override fun onSuccess(call: Call<ContentListBean>, response: ContentListBean) {
                    // Replaces the whole list, so rows added or edited locally before this call
                    // are dropped.
                    mItemAdapter.setNewData(response.data)
                }
            })
    }
    private fun preView(bren:PointBean.TaskSetDesPositionCAdd){
        val intent = Intent(mContext, AddItemActivity::class.java)
        intent.putExtra("item",bren)
        // Passes true when the edited row is the only one in the list.
        intent.putExtra("isHideDelete",mItemAdapter.data.size == 1)
        // A row with a non-empty id uses 77, whose result reloads from the server; one without
        // uses 88, whose result edits the local row in place.
        if (!TextUtils.isEmpty(bren.id)){
            startActivityForResult(intent,77)
        }else{
            startActivityForResult(intent,88)
        }

    }
    private var mPostion = -1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                66->{
                    // A null result intent reloads from the server instead; a non-empty "text"
                    // appends a new row built from it.
                    if (data != null){
                        val text = data.getStringExtra("text")?:""
                        if (!TextUtils.isEmpty(text)){
                            mItemAdapter.addData(PointBean.TaskSetDesPositionCAdd(text))
                            if (mItemAdapter.data.size > 0){
                                completeTv.visibility = View.VISIBLE
                            }else{
                                completeTv.visibility = View.GONE
                            }
                        }
                    }else{
                        loadData(mId)
                    }

                }
                77->{
                   loadData(mId)

                }
                88->{
                    if (data != null){
                        val text = data.getStringExtra("text")
                        // Non-empty text replaces the row at mPostion; empty or missing text
                        // removes it. Example: removing row 2 of 3 leaves 2 rows and completeTv
                        // stays visible, while removing the only row hides it.
                        if (!TextUtils.isEmpty(data.getStringExtra("text"))){
                            mItemAdapter?.setData(mPostion, PointBean.TaskSetDesPositionCAdd(text))
                            mItemAdapter?.notifyDataSetChanged()
                            if (mItemAdapter.data.size > 0){
                                completeTv.visibility = View.VISIBLE
                            }else{
                                completeTv.visibility = View.GONE
                            }
                        }else{

                            mItemAdapter?.remove(mPostion)
                            // Rebinds all rows so the position-based labels renumber after a
                            // removal.
                            mItemAdapter?.notifyDataSetChanged()
                            if (mItemAdapter.data.size > 0){
                                completeTv.visibility = View.VISIBLE
                            }else{
                                completeTv.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }


    }



    /**
     * Binds each content item to item_list and registers editIv as a child click handled in
     * onCreate.
     */
    class ItemAdapter(data: List<PointBean.TaskSetDesPositionCAdd>?):
        BaseQuickAdapter<PointBean.TaskSetDesPositionCAdd,BaseViewHolder>(R.layout.item_list,data){
        override fun convert(helper: BaseViewHolder, item: PointBean.TaskSetDesPositionCAdd) {
            helper.addOnClickListener(R.id.editIv)
            helper.setText(R.id.textView2,item.contentDes)
            // Labels count from 1, so the third row reads "3巡检内容及标准".
            helper.setText(R.id.item_id,"${helper.adapterPosition+1}巡检内容及标准")
        }
    }
}
