/*
 * The screen lists public notices for one item and lets users preview, add, edit and delete them.
 * When isItem is true, the item id comes from getItemId() and the add and edit rights come from
 * the children of the "work_public_info" menu. Otherwise a header lets the user pick an item, and
 * the first item returned by listAndItem is used until a pick is made. loadData posts the company
 * params plus itemId and replaces the adapter's rows. Coming back from the add or edit screen
 * (request 124) or from picking an item (123) reloads the list.
 */
package com.cydanix.pust.view.activity.module.publicmsg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.isItem
import com.cydanix.pust.getItemId
import com.cydanix.pust.getPublicType
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.ItemListByCompanyIdDataBean
import com.cydanix.pust.mode.bean.PublicInfoListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.MenuPermissionTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.view.activity.SelectDepActivity
import com.cydanix.pust.view.dialog.MoreDialog
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.activity_public_msg.*

import retrofit2.Call

class PublicMessageActivity : BaseActivity() {

    /**
     * Starts as getItemId(). Outside item mode it is replaced by the first listed item or by the
     * user's pick, and loadData sends it as "itemId".
     */
    private var itemId: String = getItemId()
    /**
     * Set once the user picks an item, so a late listAndItem response cannot overwrite that choice
     * with the first item.
     */
    private var itemPicked = false
    var publicInfoAdapter: PublicInfoAdapter? = null

    /**
     * Keys for the extras put on the intents sent to the preview and add screens.
     */
    companion object {
        const val PREVIEW_TITLE = "preview_title"
        const val PREVIEW_DATA = "preview_data"
        const val PREVIEW_TYPE_ID = "preview_type_id"
        const val PREVIEW_ITEM_ID = "preview_item_id"
        const val PREVIEW_COMPANY_NAME = "preview_company_name"
        const val PREVIEW_OR_DETAIL = "preview_or_detail"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_public_msg)
        setTitle("公示信息")
        listRecyclerView.layoutManager = LinearLayoutManager(this@PublicMessageActivity)
        if (isItem) {
            val menu = MenuPermissionTool.getMenu("work_public_info")
            var isAdd = false
            var isEdit = false
            // A child named "添加" turns on the title add button, and a child named "编辑" shows the
            // edit icon on each row. A missing menu or child list leaves both off.
            if (menu?.childrenList != null) {
                for (childrenListBean in menu.childrenList!!) {
                    if (childrenListBean.menuName == "添加") {
                        isAdd = true
                    }
                    if (childrenListBean.menuName == "编辑") {
                        isEdit = true
                    }
                }
            }
            if (isAdd) {
                titleRightListener("添加") {
                    // Uses the same request code 124 as edit, so returning with RESULT_OK reloads
                    // the list.
                    startActivityForResult(AddPublicInfoActivity::class.java, 124)
                }
            }
            // The adapter starts with no rows until loadData fills it, and the empty layout shows
            // meanwhile.
            publicInfoAdapter = PublicInfoAdapter(null, isEdit)
            publicInfoAdapter?.emptyView = inflate(R.layout.outlet_empty)
            listRecyclerView.adapter = publicInfoAdapter
            loadData()
        } else {
            publicInfoAdapter = PublicInfoAdapter(null, false)
            publicInfoAdapter?.emptyView = inflate(R.layout.outlet_empty)
            listRecyclerView.adapter = publicInfoAdapter
            // Outside item mode rows are never editable, and the item picker header is shown
            // instead.
            public_info_head_ll.visibility = View.VISIBLE
            selectItemTv?.setOnClickListener { startActivityForResult(SelectDepActivity::class.java, 123) }
            // No list is loaded here until this response arrives or the user picks an item.
            RetrofitClient.client().listAndItem(RetrofitClient.createBody(CommonTool.getCompanyBaseParams()))
                    .enqueue(object : BaseRetrofitCallback<ItemListByCompanyIdDataBean>() {
                        override fun onSuccess(call: Call<ItemListByCompanyIdDataBean>, response: ItemListByCompanyIdDataBean?) {
                            hideLoading()
                            if (response?.httpCode == "0") {
                                val listBeans = response.data
                                // Only the first item is taken, and only when no item has been
                                // picked. For example, if the user picks an item before the
                                // response arrives, itemPicked is true and the response is
                                // ignored.
                                if (listBeans != null && listBeans.size > 0 && !itemPicked) {
                                    val listBean = listBeans[0]
                                    selectItemTv?.text = listBean.itemName
                                    this@PublicMessageActivity.itemId = listBean.id
                                    loadData()
                                }
                            }
                        }
                    })
        }
        // A row tap previews that row's bean. If the adapter has no data, the bean is null and the
        // preview extras are null.
        publicInfoAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val dataBean = if (publicInfoAdapter != null && publicInfoAdapter!!.data != null) publicInfoAdapter?.data!![position] else null
            startPreView(dataBean)
        }
        publicInfoAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val dataBean = if (publicInfoAdapter != null && publicInfoAdapter!!.data != null) publicInfoAdapter?.data!![position] else null
            // editIv is the only child view registered in convert, so this branch handles every
            // child click.
            if (view.id == R.id.editIv) {
                showCustomDialog(this@PublicMessageActivity, MoreDialog(this@PublicMessageActivity, object : MoreDialog.OutLetCallBack {
                    override fun detail() {
                        startPreView(dataBean)
                    }

                    // The edit screen reuses the preview keys and request code 124, so a saved
                    // edit reloads the list.
                    override fun edit() {
                        val intent = Intent(mContext, AddPublicInfoActivity::class.java)
                        intent.putExtra(PREVIEW_TITLE, dataBean?.publicityName)
                        intent.putExtra(PREVIEW_TYPE_ID, dataBean?.publicityType)
                        intent.putExtra(PREVIEW_ITEM_ID, dataBean?.publicityId)
                        startActivityForResult(intent, 124)
                    }

                    override fun delete() {
                        // The delete request is sent only after the user confirms this message
                        // dialog.
                        showMessageDialog(mContext, "确定要删除公示吗？删除后\n项目下的住户不可查看。", OnConfirmListener { deleteItem(dataBean, position) })
                    }
                }, true, false))
            }
        }

    }


    /**
     * Passes only the name, type and id, and the preview screen works from these three values. A
     * null bean gives null extras.
     */
    fun startPreView(data: PublicInfoListBean.DataBean?) {
        val intent = Intent(mContext, PublicInfoPreViewActivity::class.java)
        intent.putExtra(PREVIEW_TITLE, data?.publicityName)
        intent.putExtra(PREVIEW_TYPE_ID, data?.publicityType)
        intent.putExtra(PREVIEW_ITEM_ID, data?.publicityId)
        startActivity(intent)
    }

    /**
     * getPublicType maps the bean's publicityType to the endpoint argument, and the body carries
     * only the id. The !! throws when the bean or its publicityId is null.
     */
    fun deleteItem(data: PublicInfoListBean.DataBean?, position: Int) {
        showLoading()
        RetrofitClient.client().publicDelete(getPublicType(data?.publicityType), RetrofitClient.createBody(CommonTool.getIdParam(data?.publicityId!!)))
                .enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                        hideLoading()
                        // With any other code the loading indicator is hidden, but the row stays
                        // and no toast appears.
                        if (response?.httpCode == "0") {
                            toast("删除成功")
                            // Removes the row at the position captured when the icon was tapped,
                            // instead of reloading from the server.
                            publicInfoAdapter?.remove(position)
                        }

                    }

                    // A failure hides the loading indicator and leaves the list as it was.
                    override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                        super.onFailure(call, e)
                        hideLoading()
                    }
                })
    }

    /**
     * Only RESULT_OK is handled. Request 123 comes from SelectDepActivity with "result_dep_name"
     * and "result_dep_id", and request 124 comes from the add or edit screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                123 -> {
                    // The !! means a result for 123 must carry an intent.
                    val itemName = data!!.getStringExtra("result_dep_name")
                    selectItemTv?.text = itemName
                    val itemId1 = data.getStringExtra("result_dep_id")
                    itemPicked = true
                    this@PublicMessageActivity.itemId = itemId1
                    loadData()
                }

                124 -> loadData()
            }
        }
    }

    /**
     * Sends the company base params with "itemId" set to the current itemId, so it must run after
     * itemId is set.
     */
    private fun loadData() {
        showLoading()
        val params = CommonTool.getCompanyBaseParams()
        params["itemId"] = itemId
        RetrofitClient.client().publicityTotalList(RetrofitClient.createBody(params))
                .enqueue(object : BaseRetrofitCallback<PublicInfoListBean>() {
                    override fun onSuccess(call: Call<PublicInfoListBean>, response: PublicInfoListBean?) {
                        hideLoading()
                        if (response != null && response.httpCode == "0") {
                            // A null data field leaves the rows already shown in place.
                            if (response.data != null) {
                                publicInfoAdapter?.setNewData(response.data!!)
                            }
                        }

                    }

                    override fun onFailure(call: Call<PublicInfoListBean>, e: Throwable) {
                        super.onFailure(call, e)
                        hideLoading()
                    }
                })
    }

    /**
     * isShowEdit is fixed when the adapter is built and controls the edit icon on every row.
     */
    inner class PublicInfoAdapter(list: List<PublicInfoListBean.DataBean>?, private val isShowEdit: Boolean) : BaseQuickAdapter<PublicInfoListBean.DataBean, BaseViewHolder>(R.layout.public_info_item, list) {
        override fun convert(helper: BaseViewHolder?, item: PublicInfoListBean.DataBean?) {
            helper?.setText(R.id.nameTV, item?.publicityName)
            // The row shows updateTime unless it is empty, and then createTime. For example, an
            // updateTime of "" shows the createTime.
            val date = if (TextUtils.isEmpty(item?.updateTime)) item?.createTime else item?.updateTime
            helper?.setText(R.id.timeTv, "发布时间: ${DateUtils.getImDate(date)}")
            // In BaseQuickAdapter, setGone shows the view when the flag is true and hides it
            // (GONE) when false.
            helper?.setGone(R.id.editIv, isShowEdit)
            val iconIv: ImageView? = helper?.itemView?.findViewById(R.id.iconIv)
            // Types "1" to "4" show a fixed icon with labelled key and value text. Any other type,
            // including null, shows its first picture and its content.
            when (item?.publicityType) {
                "1" -> {
                    iconIv?.setImageResource(R.mipmap.company_item_icon)
                    helper?.setText(R.id.preViewTv, "公司全称    \n" + item.key)
                }
                "2" -> {
                    iconIv?.setImageResource(R.mipmap.wuye_item_icon)
                    helper?.setText(R.id.preViewTv, "电话名称   " + item.key + "\n联系方式   " + item.value)
                }
                "3" -> {
                    iconIv?.setImageResource(R.mipmap.person_item_icon)
                    helper?.setText(R.id.preViewTv, "职务   " + item.key + "\n姓名   " + item.value)
                }
                "4" -> {
                    iconIv?.setImageResource(R.mipmap.device_item_icon)
                    helper?.setText(R.id.preViewTv, "设备名称   " + item.key + "\n设备位置   " + item.value)
                }
                else -> {
                    if (TextUtils.isEmpty(item?.pic)) {
                        iconIv?.setImageResource(R.mipmap.img_empty)
                    } else {
                        // strToList splits pic, and the first entry is loaded with rounded
                        // corners.
                        ImageLoaderUtil.getInstance().round_10(mContext, CommonTool.strToList(item?.pic)[0], iconIv)
                    }
                    helper?.setText(R.id.preViewTv, item?.content)
                }
            }
            // Registers editIv for child clicks. Without this, the child click listener set in
            // onCreate would never fire.
            helper?.addOnClickListener(R.id.editIv)

        }

    }


}
