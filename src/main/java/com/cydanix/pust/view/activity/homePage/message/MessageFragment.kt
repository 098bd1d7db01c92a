package com.cydanix.pust.view.activity.homePage.message

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.Unbinder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.db.MessageDao
import com.cydanix.pust.getUserId
import com.cydanix.pust.messageList
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.adapter.oldAdapter.MessageListPageAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean
import com.cydanix.pust.mode.bean.NewDateBean.TypeMessageBean
import com.cydanix.pust.mode.bean.RequestBean.AppServerMsgListByTypeBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.callback.NewsCallBack.MessageAppServerMsgListByTypeCallback
import com.cydanix.pust.view.activity.homePage.home.HomeActivity
import com.cydanix.pust.view.dialog.CustomAttachPopup
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zhy.http.okhttp.OkHttpUtils

import java.io.Serializable
import java.util.HashMap
import java.util.Objects

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call


class MessageFragment : BaseFragment() {

    var recyclerMessage: SwipeRecyclerView? = null
    var ivAdd: ImageView? = null

    var iv_search: ImageView? = null

    var iv_clear: ImageView? = null

    var tvTitle: TextView? = null
    var mSmartRefreshLayout: SmartRefreshLayout? = null
    var emptyLl: View? = null
    var unbinder: Unbinder? = null
    var messageListPageAdapter: MessageListPageAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_message_item_page_list, container, false)
        unbinder = ButterKnife.bind(this, view)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        recyclerMessage = view.findViewById(R.id.recycler_message)
        ivAdd = view.findViewById(R.id.iv_add)
        iv_search = view.findViewById(R.id.iv_search)
        iv_clear = view.findViewById(R.id.iv_clear)
        tvTitle = view.findViewById(R.id.tvTitle)
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout)
        emptyLl = view.findViewById(R.id.emptyLl)
        initData()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initData() {
        recyclerMessage!!.setHasFixedSize(true)
        recyclerMessage!!.layoutManager = LinearLayoutManager(activity)
        messageListPageAdapter = MessageListPageAdapter(null)
        recyclerMessage!!.setSwipeMenuCreator(SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, i -> if (messageListPageAdapter != null && messageListPageAdapter!!.data.size > 0) {
            val width = resources.getDimensionPixelSize(R.dimen.dp_80)
            val bean = messageListPageAdapter!!.data[i] as MsgListBean.DataBean.NoTopVOListBean
            val topItem = SwipeMenuItem(context)
                    .setBackground(R.drawable.item_menu_bg)
            when (bean.isTop) {
                "1" -> topItem.setText("取消置顶")
                else -> topItem.setText("置顶")
            }
            topItem.setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(topItem)
            // "mark all read" is only offered while the conversation has unread messages
            if (!TextUtils.isEmpty(bean.getUnreadNumber()) && Integer.parseInt(bean.getUnreadNumber()) > 0) {
                val rightItem = SwipeMenuItem(context)
                        .setBackground(R.drawable.item_menu_bg_2)
                        .setText("全部已读")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                swipeRightMenu.addMenuItem(rightItem)
            }
        } })

        recyclerMessage!!.setOnItemMenuClickListener(OnItemMenuClickListener { menuBridge, adapterPosition ->
            val bean = messageListPageAdapter!!.data[adapterPosition] as MsgListBean.DataBean.NoTopVOListBean

            val call: Call<BaseInfo?>
            when {
                menuBridge.position != 0 -> {
                    bean.unreadNumber = "0"
                    MessageDao.getInstance().updateAllReadType(bean.messageTypeId)
                    menuBridge.closeMenu()
                    messageListPageAdapter!!.notifyItemChanged(adapterPosition)
                    val body: MutableMap<String, String> = HashMap()
                    body["id"] = bean.messageTypeId
                    call = RetrofitClient.client().msgReadAll(RetrofitClient.createBody(body))
                }
                else -> {
                    val top: String
                    if (bean.isTop == "1") {
                        bean.isTop = "0"
                        top = ""
                    } else {
                        bean.isTop = "1"
                        top = PickUtil.YYYYMMDDHHMMSS()
                    }
                    menuBridge.closeMenu()
                    MessageDao.getInstance().updateMessageTopTime(bean, top)
                    Thread.sleep(150)
                    messageListPageAdapter!!.setNewData(MessageDao.getInstance().selectMessageList())

                    val body: MutableMap<String, String> = HashMap()
                    body["companyId"] = bean.companyId
                    body["messageTypeId"] = bean.messageTypeId
                    body["messageTypeStatus"] = bean.isTop
                    call = RetrofitClient.client().msgTop(RetrofitClient.createBody(body))
                }
            }
            call.enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
                override fun onSuccess(call: Call<BaseInfo?>, response: BaseInfo?) {
                    if (response?.httpCode == "0") {
                        var number = 0
                        for (messageInfo in MessageDao.getInstance().selectMessageList()) {
                            val unread = messageInfo.unreadNumber
                            if (!TextUtils.isEmpty(unread)) {
                                number += Integer.parseInt(unread)
                            }
                        }
                        if (HomeActivity.mBadgeItem != null) {
                            if (1 <= number && 99 >= number) {
                                HomeActivity.mBadgeItem!!.setBackgroundColor("#ff0000")
                                HomeActivity.mBadgeItem!!.setTextColor("#ffffff")
                                HomeActivity.mBadgeItem!!.setText("" + number.toString())
                                if (tvTitle != null) tvTitle!!.text = "消息($number)"
                            } else if (number > 99) {
                                HomeActivity.mBadgeItem!!.setText("99+")
                                HomeActivity.mBadgeItem!!.setBackgroundColor("#ff0000")
                                HomeActivity.mBadgeItem!!.setTextColor("#ffffff")
                                if (tvTitle != null) tvTitle!!.text = "消息(99+)"
                            } else if (number == 0) {
                                HomeActivity.mBadgeItem!!.setText("")

                                HomeActivity.mBadgeItem!!.setBackgroundColor("#00000000")
                                HomeActivity.mBadgeItem!!.setTextColor("#00000000")
                                if (tvTitle != null) tvTitle!!.text = "消息"
                            }
                        }
                    } else {
                        toast(response?.msg)
                    }
                }
            })
        })
        recyclerMessage!!.adapter = messageListPageAdapter
        var messageNumber = 0
        if (MessageDao.getInstance().selectMessageList().size > 0) {
            recyclerMessage!!.visibility = View.VISIBLE
            emptyLl!!.visibility = View.GONE
            messageListPageAdapter!!.setNewData(MessageDao.getInstance().selectMessageList())

            for ( messageInfo in MessageDao.getInstance().selectMessageList()) {
                val unread = messageInfo.unreadNumber
                if (!TextUtils.isEmpty(unread)) {
                    messageNumber += Integer.parseInt(unread)
                }
            }
            if (HomeActivity.mBadgeItem != null) {
                if (1 <= messageNumber && 99 >= messageNumber) {
                    HomeActivity.mBadgeItem!!.setBackgroundColor("#ff0000")
                    HomeActivity.mBadgeItem!!.setTextColor("#ffffff")
                    HomeActivity.mBadgeItem!!.setText("" + messageNumber.toString())
                    if (tvTitle != null) tvTitle!!.text = "消息($messageNumber)"
                } else if (messageNumber > 99) {
                    HomeActivity.mBadgeItem!!.setText("99+")
                    HomeActivity.mBadgeItem!!.setBackgroundColor("#ff0000")
                    HomeActivity.mBadgeItem!!.setTextColor("#ffffff")
                    if (tvTitle != null) tvTitle!!.text = "消息(99+)"
                } else if (messageNumber == 0) {
                    HomeActivity.mBadgeItem!!.setText("")
                    HomeActivity.mBadgeItem!!.setBackgroundColor("#00000000")
                    HomeActivity.mBadgeItem!!.setTextColor("#00000000")
                    if (tvTitle != null) tvTitle!!.text = "消息"
                }
            }
        }
        messageListPageAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val bean = messageListPageAdapter!!.data[position] as MsgListBean.DataBean.NoTopVOListBean
            val intent = Intent(context, MessageListPageActivity::class.java)
            intent.putExtra(MSG_ITEM_BEAN, bean as Serializable)
            startActivity(intent)
        }
        mSmartRefreshLayout!!.setOnRefreshListener { msgList() }
        mSmartRefreshLayout!!.setEnableLoadMore(false)
        iv_search!!.setOnClickListener {
            startActivity(MessageSearchPageActivity::class.java)
        }

        ivAdd!!.setOnClickListener {
            XPopup.Builder(context)
                    .atView(ivAdd)
                    .asCustom(CustomAttachPopup(Objects.requireNonNull(activity) as BaseActivity))
                    .show()
        }
        iv_clear!!.setOnClickListener {
            var unreadNumber = 0
            for (message in MessageDao.getInstance().selectMessageList()) {
                val unread = message.unreadNumber
                if (!TextUtils.isEmpty(unread)) {
                    unreadNumber += Integer.parseInt(unread)
                }
            }
            if (unreadNumber == 0) {
                toast("当前没有未读消息")
                return@setOnClickListener
            }

            RetrofitClient.client().messageAllReadByUserId().enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
                override fun onSuccess(call: Call<BaseInfo?>?, response: BaseInfo?) {
                    if (response?.httpCode != "0") {
                        toast(response?.msg)
                        return
                    }
                    MessageDao.getInstance().updateAllRead()
                    messageListPageAdapter!!.setNewData(MessageDao.getInstance().selectMessageList())
                    toast("未读消息已全部清除")
                    var number = 0
                    for (messageInfo in MessageDao.getInstance().selectMessageList()) {
                        val unread = messageInfo.unreadNumber
                        if (!TextUtils.isEmpty(unread)) {
                            number += Integer.parseInt(unread)
                        }
                    }
                    if (HomeActivity.mBadgeItem != null) {
                        if (1 <= number && 99 >= number) {
                            HomeActivity.mBadgeItem!!.setBackgroundColor("#ff0000")
                            HomeActivity.mBadgeItem!!.setTextColor("#ffffff")
                            HomeActivity.mBadgeItem!!.setText("" + number.toString())
                            if (tvTitle != null) tvTitle!!.text = "消息($number)"
                        } else if (number > 99) {
                            HomeActivity.mBadgeItem!!.setText("99+")
                            HomeActivity.mBadgeItem!!.setBackgroundColor("#ff0000")
                            HomeActivity.mBadgeItem!!.setTextColor("#ffffff")
                            if (tvTitle != null) tvTitle!!.text = "消息(99+)"
                        } else if (number == 0) {
                            HomeActivity.mBadgeItem!!.setText("")

                            HomeActivity.mBadgeItem!!.setBackgroundColor("#00000000")
                            HomeActivity.mBadgeItem!!.setTextColor("#00000000")
                            if (tvTitle != null) tvTitle!!.text = "消息"
                        }
                    }

                }
            })

        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {
        Log.d("singletonLogin", "onMoonEvent: -->")
        if ("refresh_user_info" == messageEvent) {
            msgList()
            EventBus.getDefault().removeStickyEvent(messageEvent)
        }
    }

    private fun msgList() {
        messageList(object : InterfaceCall<MutableList<MsgListBean.DataBean.NoTopVOListBean>> {
            override fun result(data: MutableList<MsgListBean.DataBean.NoTopVOListBean>) {
                mSmartRefreshLayout!!.finishRefresh()
                mSmartRefreshLayout!!.finishLoadMore()
                var messageNumber = 0
                if (!data.isEmpty()) {
                    emptyLl!!.visibility = View.GONE
                    recyclerMessage!!.visibility = View.VISIBLE
                    MessageDao.getInstance().message(data)
                } else {
                    emptyLl!!.visibility = View.VISIBLE
                    recyclerMessage!!.visibility = View.GONE
                }

                if (!data.isEmpty()) {
                    for (i in data.indices) {
                        val bean = AppServerMsgListByTypeBean(data[i].messageTypeId, "1", "99", getUserId(), 1)
                        OkHttpUtils.postString()
                                .url("https://item.lanzhongyun.com/property-item-web/message/appServerMsgListByType/V2")
                                .tag(this)
                                .content(Gson().toJson(bean))
                                .addHeader("Accept-Language", "zh-CN,zh")
                                .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
                                .build()
                                .execute(object : MessageAppServerMsgListByTypeCallback() {
                                    override fun onResponse(response: TypeMessageBean, id: Int) {
                                        if ("0" != response.httpCode) return
                                        MessageDao.getInstance().messageTime(data[i].messageTypeId, bean.endTime)
                                        val messageInfos = response.getData()
                                        // stored oldest first
                                        messageInfos.reverse()
                                        MessageDao.getInstance().messageDetail(data[i].messageTypeId, messageInfos)
                                    }

                                    override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
                                    }
                                })

                        val unread = data[i].unreadNumber
                        if (!TextUtils.isEmpty(unread)) {
                            messageNumber += Integer.parseInt(unread)
                        }
                    }
                }


                if (HomeActivity.mBadgeItem != null) {
                    if (1 <= messageNumber && 99 >= messageNumber) {
                        HomeActivity.mBadgeItem!!.setBackgroundColor("#ff0000")
                        HomeActivity.mBadgeItem!!.setTextColor("#ffffff")
                        HomeActivity.mBadgeItem!!.setText("" + messageNumber.toString())
                        if (tvTitle != null) tvTitle!!.text = "消息($messageNumber)"
                    } else if (messageNumber > 99) {
                        HomeActivity.mBadgeItem!!.setText("99+")
                        HomeActivity.mBadgeItem!!.setBackgroundColor("#ff0000")
                        HomeActivity.mBadgeItem!!.setTextColor("#ffffff")

                        if (tvTitle != null) tvTitle!!.text = "消息(99+)"
                    } else if (messageNumber == 0) {
                        HomeActivity.mBadgeItem!!.setText("")

                        HomeActivity.mBadgeItem!!.setBackgroundColor("#00000000")
                        HomeActivity.mBadgeItem!!.setTextColor("#00000000")
                        if (tvTitle != null) tvTitle!!.text = "消息"
                    }
                }

                messageListPageAdapter!!.setNewData(MessageDao.getInstance().selectMessageList())
            }

            override fun failure() {
                mSmartRefreshLayout!!.finishRefresh()
                mSmartRefreshLayout!!.finishLoadMore()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder!!.unbind()
    }

    companion object {
        const val MSG_ITEM_BEAN = "msg_item_bean"
    }
}
