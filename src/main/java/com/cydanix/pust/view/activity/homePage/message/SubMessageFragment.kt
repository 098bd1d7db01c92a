/*
 * Shows the messages of one message type as a list, with rows read from the local MessageDao store
 * and, when action is 1, fetched from the server first. onCreateView captures the company and item
 * ids. onActivityCreated restores bean and action from the arguments, builds the adapter from the
 * first local page and wires pull-to-refresh and the click handlers. onResume then reloads page 1.
 * Pull-to-refresh raises page and inserts that page above the rows already shown. Every click goes
 * through readMsg, which updates the row, the stored copies and the unread count, and posts a read
 * request.
 */
package com.cydanix.pust.view.activity.homePage.message

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.gson.Gson
import com.cydanix.pust.R
import com.cydanix.pust.getCompanyId
import com.cydanix.pust.getItemId
import com.cydanix.pust.getIsSuspension
import com.cydanix.pust.getUserId
import com.cydanix.pust.db.MessageDao
import com.cydanix.pust.mode.Util.NetShowUtil
import com.cydanix.pust.mode.adapter.oldAdapter.MessageDetailListAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean
import com.cydanix.pust.mode.bean.NewDateBean.TypeMessageBean
import com.cydanix.pust.mode.bean.RequestBean.AppServerMsgListByTypeBean
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean
import com.cydanix.pust.mode.net.callback.NewsCallBack.MessageAppServerMsgListByTypeCallback
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.homePage.home.HomeActivity
import com.cydanix.pust.view.activity.module.shenpi.ShengPiYuanYinPageActivity
import com.zhy.http.okhttp.OkHttpUtils
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.callback.BaseCallback
import kotlinx.android.synthetic.main.layout_list.*

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class SubMessageFragment : BaseFragment {
    private lateinit var mDetailListAdapter: MessageDetailListAdapter
    /**
     * The message type being shown: its messageTypeId keys every MessageDao query, and readMsg
     * lowers its unreadNumber and saves it back.
     */
    private var bean: MsgListBean.DataBean.NoTopVOListBean? = null
    /**
     * A 1-based page index into the local store; each pull-to-refresh raises it by one and inserts
     * that page at adapter position 0.
     */
    private var page: Int = 1   // 加载更多的机制
    private var pageCount: Int = 0
    /**
     * The value 2 selects the unread view, using the unread-only queries and readState "0" in the
     * request; other values use the full list, and only 1 makes onResume call loadData.
     */
    var action: Int = 0
    lateinit var companyId: String
    lateinit var itemId: String

    /**
     * The values are kept both in fields and in arguments so an instance rebuilt through the
     * no-argument constructor can restore them in onActivityCreated.
     */
    constructor(bean: MsgListBean.DataBean.NoTopVOListBean?, action: Int) {
        this.bean = bean
        this.action = action
        arguments = Bundle().apply { putSerializable("bean", bean); putInt("action", action) }
    }

    // The system recreates the fragment through this constructor and hands the arguments back.
    constructor()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These lateinit ids are set here, and onResume runs after onCreateView, so they are ready
        // when saveBaseParams reads them.
        companyId = getCompanyId()
        itemId = getItemId()
        return inflater.inflate(R.layout.layout_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        CommonTool.saveBaseParams(companyId, itemId)
        // Only page 1 is reloaded on resume; once pull-to-refresh has moved page past 1, resuming
        // leaves the list as it is.
        if (page == 1) {
            if (action == 1) {
                loadData()
            } else { // 未读页面进行本地筛选
                val selectMessageDetailLimitUnRead = MessageDao.getInstance().selectMessageDetailLimitUnRead(bean?.messageTypeId, page)
                if (page == 1) {
                    mDetailListAdapter.setNewData(selectMessageDetailLimitUnRead)
                } else {
                    mDetailListAdapter.addData(0, selectMessageDetailLimitUnRead)
                }
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments
        // When arguments exist they replace the constructor values; Bundle.getInt gives 0 for a
        // missing key, so the elvis fallback applies only when arguments is null.
        bean = arguments?.getSerializable("bean") as MsgListBean.DataBean.NoTopVOListBean?
        action = arguments?.getInt("action") ?: action
        listRecyclerView.layoutManager = LinearLayoutManager(context)
        // 可以先加载本地数据
        val selectMessageDetailLimit = MessageDao.getInstance().selectMessageDetailLimit(bean?.messageTypeId, page)
        // The adapter starts with the first cached page, so stored rows appear before any network
        // reply; the !! throws if bean or its messageTypeId is null.
        mDetailListAdapter = MessageDetailListAdapter(selectMessageDetailLimit, CommonTool.getMipmap(bean?.messageTypeId!!))
        listRecyclerView.adapter = mDetailListAdapter

        mDetailListAdapter.setEmptyView(inflate(R.layout.outlet_empty))
        listSmartRefreshLayout.setEnableRefresh(true)
        // Pulling down loads the next page from the local store instead of refetching.
        // finishRefresh is called at once because all the reads below are synchronous.
        listSmartRefreshLayout.setOnRefreshListener {
            // For example, page goes from 1 to 2, and the rows of page 2 are then inserted at
            // position 0, above page 1.
            page++
            listSmartRefreshLayout.finishRefresh()
            if (action == 2) {
                val selectMessageDetailLimitUnRead = MessageDao.getInstance().selectMessageDetailLimitUnRead(bean?.messageTypeId, page)
                if (page == 1) {
                    mDetailListAdapter.setNewData(selectMessageDetailLimitUnRead)
                } else {
                    mDetailListAdapter.addData(0, selectMessageDetailLimitUnRead)
                }
            } else {
                if (page == 1) {
                    mDetailListAdapter.setNewData(MessageDao.getInstance().selectMessageDetailLimit(bean?.messageTypeId, page))
                } else {
                    // An empty page undoes the increment, so the next pull asks for the same page
                    // again; if page 3 is empty, page goes back to 2.
                    if (MessageDao.getInstance().selectMessageDetailLimit(bean?.messageTypeId, page).isNotEmpty()) {
                        mDetailListAdapter.addData(0, MessageDao.getInstance().selectMessageDetailLimit(bean?.messageTypeId, page))
                    } else {
                        page--
                    }
                }
            }
        }
        // A child click is routed by the label of the TextView: the two approval labels call
        // action with accept true or false, and the listed view and jump labels call itemClick.
        // Other labels and non-TextView children do nothing. A suspended user gets only a toast.
        mDetailListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (getIsSuspension()) {
                toast("您已被停职")
                return@setOnItemChildClickListener
           }
            val itemAt = mDetailListAdapter.data[position] as TypeMessageBean.DataBean
            if (view is TextView) {
                val text = view.text
                if (text == "同意") {
                    action(itemAt, true, position)
                } else if (text == "拒绝") {
                    action(itemAt, false, position)
                } else if (text == "查看详情" || text == "查看" || text == "立即打卡" || text == "创建/加入企业" || text ==  "修改密码") {
                    itemClick(itemAt, position)
                }
            }
        }

        // Tapping the row itself only marks the message read.
        mDetailListAdapter.setOnItemClickListener { adapter, view, position ->
            if (getIsSuspension()) {
                toast("您已被停职")
                return@setOnItemClickListener
            }
            val itemAt = mDetailListAdapter.data[position] as TypeMessageBean.DataBean

            readMsg(itemAt, position)
        }
    }

    private fun loadData2() {

    }

    // 同意 拒绝
    private fun action(dataBean: TypeMessageBean.DataBean, accept: Boolean, position: Int) {
        // The message is marked read even when no flow id is found and no screen opens.
        readMsg(dataBean, position)
        var workflow_record_flow_id = ""
        if (dataBean.messageExtras != null) {
            // There is no break, so the last extra with this key wins, whereas getParams keeps the
            // first.
            for (extra in dataBean.messageExtras) {
                if (extra.key == "workflowRecordFlowId") {
                    workflow_record_flow_id = extra.value
                }
            }

            // The approval screen opens only when a non-empty flow id was found, passing the
            // choice as the accept extra.
            if (!TextUtils.isEmpty(workflow_record_flow_id)) {
                val intent = Intent(context, ShengPiYuanYinPageActivity::class.java)
                intent.putExtra("item_id", workflow_record_flow_id)
                intent.putExtra("accept", accept)
                startActivity(intent)
            }
        }

    }

    private fun itemClick(dataBean: TypeMessageBean.DataBean, position: Int) {
        readMsg(dataBean, position)
        // Each key that is absent from the extras yields an empty string.
        var messageId = getParams(dataBean, "id")
        var messageTime = getParams(dataBean, "time")
        var companyName = getParams(dataBean, "name")
        var department = getParams(dataBean, "companyDepId")
        var companyId = getParams(dataBean, "companyId")
        var companyName2 = getParams(dataBean, "companyName")

        // Only jumpType "1" navigates. It first saves the message's own company and item ids and
        // sets HomeActivity.CURRENT_MENU_TAG to jumpSign. The "name" extra is passed when
        // non-empty, else the "companyName" extra.
        if ("1" == dataBean.jumpType) {
            CommonTool.saveBaseParams(dataBean.companyId, dataBean.itemId)
            HomeActivity.CURRENT_MENU_TAG = dataBean.jumpSign
            MessageHelper.jump(dataBean.jumpSign, messageId, messageTime, if (TextUtils.isEmpty(companyName)) companyName2 else companyName, department, companyId, activity as BaseActivity)
        }
    }


    /**
     * Returns the value of the first extra whose key matches, or "" when extras are null or the
     * key is absent.
     */
    private fun getParams(dataBean: TypeMessageBean.DataBean, key: String): String {
        var vaule = ""
        if (dataBean.messageExtras != null) {
            for (extra in dataBean.messageExtras) {
                if (extra.key == key) {
                    vaule = extra.value
                    break
                }
            }
        }
        return vaule
    }


    private fun readMsg(dataBean: TypeMessageBean.DataBean, position: Int) {
        // The state is captured before it is overwritten, so the count drops only the first time a
        // message is read; reading a read message again leaves the count unchanged.
        val wasUnread = dataBean.readState != "1"
        dataBean.readState = "1"
        mDetailListAdapter.notifyItemChanged(position)
        // Saves the updated row under this type's id; messageBean(bean) below then saves the type
        // with its new count.
        MessageDao.getInstance().messageDetailBean(bean?.messageTypeId, dataBean)
        // The count is parsed as Int and lowered by one when the message was unread. A null bean or count
        // throws, and a non-numeric count throws NumberFormatException.
        if (wasUnread) bean?.unreadNumber = (bean?.unreadNumber?.toInt()!! - 1).toString()
        MessageDao.getInstance().messageBean(bean)
        // 更新未读状态
        OkHttpUtils.postString().url("https://item.example/property-item-web/message/messageRead")
                .tag(this@SubMessageFragment)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(Gson().toJson(CompanyOutsiderDetailBean(dataBean.id)))
                .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
                .build()
                .execute(object : BaseCallback() {
                    // Both callbacks ignore the server's reply; the row, store and count were
                    // already updated locally before the request.
                    override fun onError(call: Call, e: Exception, id: Int) {
                    }

                    override fun onResponse(response: BaseInfo, id: Int) {
                    }
                })
    }

    private fun loadData() {
        Log.d("singletonLogin", "loadData: -->2")
        // 如果本地无缓存，弹加载动画
        if (MessageDao.getInstance().selectMessageDetailList(bean?.messageTypeId).size == 0) {
            showLoading()
        }

        // The request carries the type id, the current page as a string, the user id and action.
        val messageBean = AppServerMsgListByTypeBean(bean?.messageTypeId, page.toString(), "3", getUserId(), action)
        if (action == 2) {
            // The unread view adds readState "0" to the request.
            messageBean.readState = "0"
        }
        OkHttpUtils.postString().url("https://item.example/property-item-web/message/appServerMsgListByType/V2")
                .tag(this@SubMessageFragment)
                .content(Gson().toJson(
                        messageBean))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
                .build()
                .execute(object : MessageAppServerMsgListByTypeCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        // The synthetic view lookup can return null once the fragment's view is
                        // gone before the reply arrives, hence the check.
                        if (listSmartRefreshLayout != null) {
                            listSmartRefreshLayout.finishRefresh()
                        }
                        hideLoading()
                    }

                    override fun onResponse(response: TypeMessageBean, id: Int) {
                        hideLoading()
                        if (listSmartRefreshLayout != null) {
                            listSmartRefreshLayout.finishRefresh()
                        }
                        // Only httpCode "0" takes the success path; any other code is shown
                        // through NetShowUtil with the response message.
                        if (response.getHttpCode() == "0") {
                            // Records this request's endTime under the message type before the
                            // rows are stored.
                            MessageDao.getInstance().messageTime(bean?.messageTypeId, messageBean.endTime)
                            var data = response.data
                            // The received list is reversed in place, so the store receives the
                            // rows in the reverse of the response order.
                            data.reverse()
                            // The list on screen is then rebuilt from the store, not from the
                            // response, so it shows whatever the paging queries return after the
                            // merge.
                            MessageDao.getInstance().messageDetail(bean?.messageTypeId, data)
                            // 判断是否是未读页面
                            if (action == 1) {
                                if (page == 1) {
                                    mDetailListAdapter.setNewData(MessageDao.getInstance().selectMessageDetailLimit(bean?.messageTypeId, page))
                                } else {
                                    if (MessageDao.getInstance().selectMessageDetailLimit(bean?.messageTypeId, page).isNotEmpty()) {
                                        mDetailListAdapter.addData(0, MessageDao.getInstance().selectMessageDetailLimit(bean?.messageTypeId, page))
                                    } else {
                                        // As in pull-to-refresh, an empty page steps page back so
                                        // the same page is asked for again next time.
                                        page--
                                    }
                                }
                            } else {
                                val selectMessageDetailLimitUnRead = MessageDao.getInstance().selectMessageDetailLimitUnRead(bean?.messageTypeId, page)
                                if (page == 1) {
                                    mDetailListAdapter.setNewData(selectMessageDetailLimitUnRead)
                                } else {
                                    mDetailListAdapter.addData(0, selectMessageDetailLimitUnRead)
                                }

                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), context, response.msg)
                        }
                    }
                })
    }
}
