/*
 * Shows one work order as a single scrolling list whose adapter holds no rows of its own. The
 * order info, repair records and owner fee header views are attached to it, followed by a
 * flow-timeline footer and an action-button footer. initView reads the order id from the intent,
 * binds the views, wires the listeners and then starts the detail request, which
 * OrderDetailCallback receives together with this activity. The edit state in the fields
 * (workStatus, baoxiutype, ticketTypeId, takeUserId, isChange, mData) is shared between that load,
 * the type buttons, the picker screens and submit. The main button's label picks the action; every
 * write request goes through enqueueRequest, which closes the screen with RESULT_OK when the
 * server answers httpCode "0".
 */
package com.cydanix.pust.view.activity.module.order

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.orderInfo
import com.cydanix.pust.ticketTypeList
import com.cydanix.pust.mode.SelectImgHelper
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.NetShowUtil
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishBean
import com.cydanix.pust.mode.bean.RequestBean.OrderPaiDanBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.SettingBar
import com.cydanix.pust.view.widget.SwitchButton
import com.luck.picture.lib.PictureVideoPlayActivity
import com.orhanobut.logger.Logger

import java.text.DecimalFormat

import retrofit2.Call

/**
 * The fields hold the order's editing state between the detail load, the type and handler pickers
 * and submit. Most are public and lateinit, so the helper objects built with this activity can
 * reach them.
 */
class OrderDetailActivity : BaseActivity() {
    /**
     * Order id taken from the "id" extra. It is sent with every request and passed on to each
     * child screen.
     */
    private var id = ""
    var isAdmin = false
    /**
     * Set to true by either repair-type button. The 变更 action in submit refuses to run until it is
     * true.
     */
    var isChange = false
    /**
     * Order status code kept as a string. The values "0", "1" and "3" decide whether the type
     * buttons react, whether the handler picker gets the huanren flag, and what happens after a
     * handler is picked.
     */
    var workStatus = ""
    var takeUserId = "" //接单人
    var ticketTypeId = "" // 故障类型
    /**
     * Repair type as "0" or "1", and only select writes it. While it is empty, dispatch, change,
     * confirm and the handler picker all stop with a toast.
     */
    var baoxiutype = ""
    var depId = ""
    var depName = ""
    /**
     * The 确认 action sends this value as both fixTimeStart and fixTimeEnd.
     */
    private var mDate = ""

    /**
     * The loaded order. Because it is lateinit, the type buttons, selectPerson, handlerImg and
     * ticketType throw if they run before it is assigned.
     */
    lateinit var mData: OrderDetailBean.DataBean
    lateinit var mContentStb: SettingBar
    lateinit var mRoomCodeStb: SettingBar
    lateinit var mGuzhangTypeStb: SettingBar
    lateinit var mHandlerPersonStb: SettingBar

    lateinit var mLocationStb: SettingBar
    lateinit var mPersonNameStb: SettingBar
    lateinit var mPersonPhoneStb: SettingBar
    lateinit var mSubscribeTimeStb: SettingBar

    lateinit var mSwitchButton: SwitchButton

    lateinit var mUnSelectLl: LinearLayout

    private lateinit var mOrderDetailAdapter: OrderDetailAdapter
    lateinit var mOrderDetailItemAdapter: OrderDetailItemAdapter
    lateinit var orderDetailUserAdapter: OrderDetailUserAdapter
    lateinit var recyclerViewUser: RecyclerView
    private lateinit var mSelectImgHelper: SelectImgHelper

    lateinit var resultText: View
    lateinit var resultContentEt: EditText
    lateinit var mShoufeiMoney2Stb: SettingBar
    lateinit var mCommentLevelStb: SettingBar
    lateinit var mCommentContentStb: SettingBar
    lateinit var head2: View
    lateinit var head3: View

    lateinit var mSubmitOrder: TextView
    lateinit var mSubmit1: TextView
    lateinit var mSubmit2: TextView

    lateinit var mOrderImg: ImageView
    lateinit var mOrderImg2: ImageView
    lateinit var mOrderImg3: ImageView
    lateinit var playIv: ImageView
    lateinit var mImageText: TextView

    lateinit var shoufeiPriceEt: EditText

    lateinit var mSelectTypeTv: TextView
    lateinit var typeTv1: TextView
    lateinit var typeTv2: TextView
    lateinit var uploadImageLayout: LinearLayout
    lateinit var shoufeiPriceLayout: LinearLayout
    lateinit var shoufeiLayout: LinearLayout
    /**
     * Fault types fetched by ticketType. It stays null until a response with httpCode "0" arrives.
     */
    var dataBeanList: List<OrderTypeDataBean.DataBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView looks up listRecyclerView inside this layout, so the content view has to be set
        // before initView runs.
        setContentView(R.layout.layout_list)
    }

    /**
     * Builds the whole screen from header and footer views around an adapter with no data rows. It
     * binds every view first and requests the order last.
     */
    override fun initView() {
        setTitle("工单")
        // The screen needs an "id" extra, because assigning a missing one to this non-null String
        // field throws.
        id = intent.getStringExtra("id")
        isAdmin = intent.getBooleanExtra("isAdmin", false)
        val listRecyclerView = findViewById<RecyclerView>(R.id.listRecyclerView)
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        val head = null
        // With null data the adapter has no rows, so only its header and footer views are shown.
        mOrderDetailAdapter = OrderDetailAdapter(head)
        listRecyclerView.adapter = mOrderDetailAdapter
        val head1 = inflate(R.layout.order_detail_head)
        head2 = inflate(R.layout.order_detail_head_result2)
        head3 = inflate(R.layout.order_detail_head_yezhu)
        val footer1 = inflate(R.layout.order_detail_item)
        val footer = inflate(R.layout.order_detail_footer)

        // Headers appear in the order they are added: order info, then repair records, then owner
        // fee and comment. The footers below place the flow timeline above the action buttons.
        mOrderDetailAdapter.addHeaderView(head1)
        mOrderDetailAdapter.addHeaderView(head2)
        mOrderDetailAdapter.addHeaderView(head3)

        mOrderDetailAdapter.addFooterView(footer1)
        mOrderDetailAdapter.addFooterView(footer)

        mRoomCodeStb = head1.findViewById(R.id.roomCodeStb)
        typeTv1 = head1.findViewById(R.id.typeTv1)
        typeTv2 = head1.findViewById(R.id.typeTv2)
        mGuzhangTypeStb = head1.findViewById(R.id.guzhangTypeStb)
        mLocationStb = head1.findViewById(R.id.locationStb)
        mPersonNameStb = head1.findViewById(R.id.personNameStb)
        mPersonPhoneStb = head1.findViewById(R.id.personPhoneStb)
        mSubscribeTimeStb = head1.findViewById(R.id.subscribeTimeStb)
        mImageText = head1.findViewById(R.id.imageText)
        mOrderImg = head1.findViewById(R.id.orderImg)
        mOrderImg2 = head1.findViewById(R.id.orderImg2)
        mOrderImg3 = head1.findViewById(R.id.orderImg3)
        playIv = head1.findViewById(R.id.playIv)
        mContentStb = head1.findViewById(R.id.contentStb)
        mHandlerPersonStb = head1.findViewById(R.id.handlerPersonStb)
        uploadImageLayout = head1.findViewById(R.id.ll_myorder_image)
        mSwitchButton = head1.findViewById(R.id.switchBtn)
        shoufeiPriceLayout = head1.findViewById(R.id.ll_et_shoufeijine)
        shoufeiLayout = head1.findViewById(R.id.ll_is_shoufeijine)
        shoufeiPriceEt = head1.findViewById(R.id.et_shoufeijier)
        mUnSelectLl = head1.findViewById(R.id.unSelectLl)
        mSelectTypeTv = head1.findViewById(R.id.selectTypeTv) //未选中时提示的文字...

        //结果
        resultContentEt = head1.findViewById(R.id.resultEt)
        resultText = head1.findViewById(R.id.resultText)

        recyclerViewUser = head2.findViewById(R.id.recycler_user)

        val recyclerView2 = head1.findViewById<RecyclerView>(R.id.recyclerViewImg)
        // Image picker for the repair-result grid. Its paths list is what the 提交 action uploads,
        // and onActivityResult refreshes it with the pictures the user picked.
        mSelectImgHelper = SelectImgHelper(recyclerView2, this, 3)

        mShoufeiMoney2Stb = head3.findViewById(R.id.shoufeiMoney2Stb)
        mCommentLevelStb = head3.findViewById(R.id.commentLevelStb)
        mCommentContentStb = head3.findViewById(R.id.commentContentStb)

        mSubmitOrder = footer.findViewById(R.id.submitOrder)
        mSubmit1 = footer.findViewById(R.id.submit1)
        mSubmit2 = footer.findViewById(R.id.submit2)

        val itemRecyclerView = footer1.findViewById<RecyclerView>(R.id.recyclerView)
        itemRecyclerView.layoutManager = LinearLayoutManager(this)

        recyclerViewUser.layoutManager = LinearLayoutManager(this)
        // Repair-record list inside the second header. A tapped image there comes back through
        // onImgClickListener to preViewImg with the record's full image list.
        orderDetailUserAdapter = OrderDetailUserAdapter(null)
        // This has to be assigned before any image is tapped, because convert calls the lateinit
        // listener directly.
        orderDetailUserAdapter.onImgClickListener =
                object : OrderDetailUserAdapter.OnImgClickListener {
                    override fun click(list: List<String>, position: Int) {
                        preViewImg(list, position)
                    }
                }

        recyclerViewUser.adapter = orderDetailUserAdapter
        mOrderDetailItemAdapter = OrderDetailItemAdapter(null)
        // Flow rows register callIv as a child view in convert. Taps on it are handled by this
        // listener object, which receives the activity.
        mOrderDetailItemAdapter.onItemChildClickListener =
                OrderDetailItemChildClickListener(this)
        itemRecyclerView.adapter = mOrderDetailItemAdapter
        // The fee field is shown only while the switch is on. complete reads shoufeiPriceEt
        // whether or not the field is visible.
        mSwitchButton.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: SwitchButton, isChecked: Boolean) {
                shoufeiPriceLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        })
        // Refuse action: opens the reason form titled 拒单原因, and its result comes back on request
        // code 152.
        mSubmit1.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                submit("拒单原因")
            }


        })

        // Accept action: sends acceptOrder with only the order id.
        mSubmit2.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                acceptOrder()
            }


        })
        // The main button has no fixed meaning; submit() reads its current label to decide what to
        // do.
        mSubmitOrder.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                submit()
            }

        })

        // Opens the handler picker, which first checks that both the repair type and the fault
        // type are chosen.
        mHandlerPersonStb.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectPerson()
            }

        })
        // Picks repair type 1. Admins can change it only while workStatus is "0". For other users,
        // isPaidan("派单", takeDepId) decides: if it is false, status "0" or "1" is enough; if it is
        // true, only "0" is. Each accepted change clears ticketTypeId, resets the fault label to
        // its prompt and relabels the main button.
        typeTv1.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // This is set before the status checks, so a tap that the status rules ignore
                // still counts as a change for the 变更 check in submit.
                isChange = true
                //区分管理员和非管理员...
                if (isAllAdmin()) {
                    if (workStatus == "0") {
                        isChange = true;
                        select(1)
                        // select(1) has just set baoxiutype to "1", so this emptiness test always
                        // passes and the label depends only on isPaidan("变更").
                        if (!TextUtils.isEmpty(baoxiutype) && CommonTool.isPaidan("变更")) {
                            mSubmitOrder.text = "变更"
                        } else {
                            mSubmitOrder.text = "派单"
                        }
                        ticketTypeId = ""
                        mGuzhangTypeStb.setRightText("请选择故障类型")
                    }
                } else {
                    if (!CommonTool.isPaidan("派单", mData.takeDepId)) {
                        if (workStatus == "0" || workStatus == "1") {
                            select(1)
                            if (!TextUtils.isEmpty(baoxiutype) && CommonTool.isPaidan("变更")) {
                                mSubmitOrder.text = "变更"
                            } else {
                                mSubmitOrder.text = "派单"
                            }
                            ticketTypeId = ""
                            mGuzhangTypeStb.setRightText("请选择故障类型")
                        }
                        return;
                    } else {
                        if (workStatus == "0") {
                            isChange = true;
                            select(1)
                            if (!TextUtils.isEmpty(baoxiutype) && CommonTool.isPaidan("变更")) {
                                mSubmitOrder.text = "变更"
                            } else {
                                mSubmitOrder.text = "派单"
                            }
                            ticketTypeId = ""
                            mGuzhangTypeStb.setRightText("请选择故障类型")
                        }
                    }
                }

            }

        })

        // Picks repair type 0 under the same status rules as typeTv1. Here the label becomes 变更
        // only when the order already has a ticketTypeName and isPaidan("变更", takeDepId) holds;
        // otherwise it becomes 派单.
        typeTv2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                isChange = true
                //区分管理员和非管理员...
                if (isAllAdmin()) {
                    if (workStatus == "0") {
                        select(0)
                        ticketTypeId = ""
                        if (mData.ticketTypeName.isNotEmpty()) {
                            if (CommonTool.isPaidan("变更", mData.takeDepId)) {
                                mSubmitOrder.text = "变更"
                            } else {
                                mSubmitOrder.text = "派单"
                            }
                        } else {
                            mSubmitOrder.text = "派单"
                        }
                        mGuzhangTypeStb.setRightText("请选择故障类型")
                    }
                } else {
                    if (!CommonTool.isPaidan("派单", mData.takeDepId)) {
                        if (workStatus == "0" || workStatus == "1") {
                            select(0)
                            ticketTypeId = ""
                            if (mData.ticketTypeName.isNotEmpty()) {
                                if (CommonTool.isPaidan("变更", mData.takeDepId)) {
                                    mSubmitOrder.text = "变更"
                                } else {
                                    mSubmitOrder.text = "派单"
                                }
                            } else {
                                mSubmitOrder.text = "派单"
                            }
                            mGuzhangTypeStb.setRightText("请选择故障类型")
                        }
                        return;
                    } else {
                        if (workStatus == "0") {
                            select(0)
                            ticketTypeId = ""
                            if (mData.ticketTypeName.isNotEmpty()) {
                                if (CommonTool.isPaidan("变更", mData.takeDepId)) {
                                    mSubmitOrder.text = "变更"
                                } else {
                                    mSubmitOrder.text = "派单"
                                }
                            } else {
                                mSubmitOrder.text = "派单"
                            }
                            mGuzhangTypeStb.setRightText("请选择故障类型")
                        }
                    }
                }

            }


        })


        // Fault-type picking lives in its own listener class, which gets this activity to read and
        // set the fields above.
        mGuzhangTypeStb.setOnClickListener(
            OrderDetailTicketTypeClickListener(this))
        // The load starts only after all views and listeners are bound, so the response handler
        // can fill and use them.
        orderDetails()
    }

    /**
     * Needs both the repair type and the fault type first. It passes the department, order id and
     * current taker, and the huanren flag when the status is "0" or "3". The pick comes back on
     * request code 151.
     */
    private fun selectPerson() {
        if (TextUtils.isEmpty(baoxiutype)) {
            toast("请选择报修类型")
            return
        }
        if (TextUtils.isEmpty(ticketTypeId)) {
            toast("请选择故障类型")
            return
        }
        val intent = Intent(mContext, OrderHandlerPersonActivity::class.java)
        intent.putExtra("depid", depId)
        intent.putExtra("depname", depName)
        intent.putExtra("id", id)
        intent.putExtra("userId",mData.takeUserId)
        // Only statuses "0" and "3" mark the pick as a replacement. The same two statuses decide
        // in onActivityResult whether the pick is kept locally.
        if (workStatus == "0" || workStatus == "3") {
            intent.putExtra("huanren", true) //是否是换人...
        }
        startActivityForResult(intent, 151)
    }

    /**
     * Stores pos as the repair type string and highlights the matching button. For example,
     * select(1) highlights typeTv1 and select(0) highlights typeTv2, and any other non-negative
     * value also highlights typeTv2. A negative pos returns early and keeps the previous choice.
     */
    fun select(pos: Int) {
        if (pos < 0) {
            return
        }
        baoxiutype = pos.toString() + ""
        if (baoxiutype == "1") {
            typeTv1.setBackgroundResource(R.drawable.blue_biankuang16)
            typeTv1.setTextColor(color(R.color.base_color))
            typeTv2.setBackgroundResource(R.drawable.gray_biankuang16)
            typeTv2.setTextColor(color(R.color.color_666))
        } else {
            typeTv2.setBackgroundResource(R.drawable.blue_biankuang16)
            typeTv2.setTextColor(color(R.color.base_color))
            typeTv1.setBackgroundResource(R.drawable.gray_biankuang16)
            typeTv1.setTextColor(color(R.color.color_666))
        }
    }

    //获取订单详情
    private fun orderDetails() {
        // Shows the loading state and hands the id to orderInfo. This also runs again after a
        // handler pick when the status is neither "0" nor "3".
        showLoading()
        orderInfo(id, OrderDetailCallback(this))
    }

    /**
     * A reporter video takes precedence over images. When reporterMv is set, only its thumbnail in
     * mOrderImg and the play icon are shown, and a tap plays the video. Otherwise reporterImage is
     * turned into a list and its first three entries fill the three image views; any further
     * entries are not shown.
     */
    fun handlerImg() {
        val imgPath = mData.reporterImage
        val imgPath2 = mData.reporterMv
        if (!TextUtils.isEmpty(imgPath2)) {
            mImageText.text = "报修视频:"
            playIv.visibility = View.VISIBLE
            val imageLoaderUtil = ImageLoaderUtil.getInstance()
            imageLoaderUtil.round_10(mContext, imgPath2, mOrderImg)
            mOrderImg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(
                        PictureVideoPlayActivity::class.java,
                        "video_path",
                        imgPath2
                    )
                }

            })

        } else {
            mImageText.text = "报修图片:"
            if (!TextUtils.isEmpty(imgPath)) {
                // Each image view opens the preview on the whole list at its own index, so swiping
                // in the preview reaches the other images.
                val strings = CommonTool.strToList(imgPath)
                for (i in strings.indices) {
                    when (i) {
                        0 -> {
                            ImageLoaderUtil.getInstance().round_10(mContext, strings[0], mOrderImg)
                            mOrderImg.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    preViewImg(strings, 0)
                                }

                            })
                        }
                        1 -> {
                            ImageLoaderUtil.getInstance().round_10(mContext, strings[1], mOrderImg2)
                            // The second and third views are made visible only when an image
                            // exists for them. With one image, only mOrderImg is filled.
                            mOrderImg2.setVisibility(View.VISIBLE)
                            mOrderImg2.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    preViewImg(strings, 1)
                                }

                            })
                        }
                        2 -> {
                            ImageLoaderUtil.getInstance().round_10(mContext, strings[2], mOrderImg3)
                            mOrderImg3.setVisibility(View.VISIBLE)
                            mOrderImg3.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    preViewImg(strings, 2)
                                }
                            })
                        }
                    }
                }
            } else {
                // With no video and no images, mOrderImg shows the empty placeholder.
                mOrderImg.setImageResource(R.mipmap.img_empty)
            }

        }
    }

    /**
     * Loads the fault types for the order's companyId and itemId. A code other than "0", or a
     * failure, leaves dataBeanList unchanged.
     */
    fun ticketType() {
        ticketTypeList(mData.companyId, mData.itemId, object : InterfaceCall<OrderTypeDataBean> {
            override fun result(response: OrderTypeDataBean) {
                if (response.httpCode == "0") {
                    dataBeanList = response.data
                }
            }

            override fun failure() {
            }
        })

    }

    /**
     * Chooses the action from the main button's label. 派单 needs the repair type, fault type and
     * handler. 变更 needs a prior type change and both types, then asks for a reason. 提交 needs a
     * result text and at least one picked image. 确认 updates the order directly, and 撤销 asks for a
     * reason. Any other label does nothing.
     */
    private fun submit() {
        when (mSubmitOrder.text.toString()) {
            "派单" -> {
                if (TextUtils.isEmpty(baoxiutype)) {
                    toast("请选择报修类型")
                    return
                }
                if (TextUtils.isEmpty(ticketTypeId)) {
                    toast("请选择故障类型")
                    return
                }
                if (TextUtils.isEmpty(takeUserId)) {
                    toast("请选择处理人")
                    return
                }
                sendWorkOrder()
            }
            "变更" -> {
                // isChange is set by either type button, so 变更 cannot be sent while both types are
                // still as loaded.
                if (!isChange) {
                    toast("请先修改报修类型、故障类型")
                    return
                }
                if (TextUtils.isEmpty(baoxiutype)) {
                    toast("请选择报修类型")
                    return
                }
                if (TextUtils.isEmpty(ticketTypeId)) {
                    toast("请选择故障类型")
                    return
                }
                submit("变更原因")
            }
            "提交" -> {
                if (TextUtils.isEmpty(resultContentEt.text.toString())) {
                    toast("请填写维修结果")
                    return
                }
                if (mSelectImgHelper.paths.size == 0) {
                    toast("请选择图片")
                    return
                }
                // The images are uploaded first. The returned URLs are joined by listToString and
                // passed to complete, so the finish request carries URLs rather than local paths.
                CommonTool.uploadMultiFile(this, mSelectImgHelper.paths, object : InterfaceCallback<List<String>> {
                    override fun result(result: List<String>) {
                        complete(CommonTool.listToString(result))
                    }

                })
            }
            "确认"-> {
                if (TextUtils.isEmpty(baoxiutype)) {
                    toast("请选择报修类型")
                    return
                }
                if (TextUtils.isEmpty(ticketTypeId)) {
                    toast("请选择故障类型")
                    return
                }
                showLoading()
                // 确认 sends the repair type, the fault type and the location bar's current text,
                // with mDate as both ends of the fix window.
                val map: MutableMap<String, String> = HashMap()
                map["id"] = id
                map["ticketType"] = baoxiutype
                map["fixTimeStart"] = mDate
                map["fixTimeEnd"] = mDate
                map["ticketTypeId"] = ticketTypeId
                map["workPosition"] = mLocationStb.rightText.toString()
                val call = RetrofitClient.client().updateOrder(RetrofitClient.createBody(map))
                enqueueRequest(call, "变更成功")
            }

            "撤销" -> submit("撤销原因")
        }
    }

    /**
     * Opens the reason form for refusing, changing or cancelling, with the title telling it which.
     * A RESULT_OK reply on request 152 closes this screen as well.
     */
    private fun submit(title: String) {
        val intent = Intent(mContext, OrderSubmitActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("title", title)
        intent.putExtra("ticketTypeId", ticketTypeId)
        startActivityForResult(intent, 152)
    }

    /**
     * Every result is first offered to the picture selector, before the RESULT_OK check, so picked
     * images are handled whatever the request code. After that, only codes 151 and 152 are acted
     * on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectList =
            PictureSelectorTool.getListResult(
                resultCode,
                requestCode,
                data
            )
        if (selectList != null) {
            mSelectImgHelper.refreshImg(
                selectList
            )
        }
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 151) {
            if (workStatus == "0" || workStatus == "3") {
                // data!! throws if the picker returns RESULT_OK without an intent. In status "0"
                // or "3" the pick is only stored and shown here, and it is sent later by 派单.
                takeUserId = data!!.getStringExtra("userid")
                val username = data.getStringExtra("username")
                mHandlerPersonStb.setRightText(username)
            } else {
                orderDetails()
            }
        } else if (requestCode == 152) {
            finishOk()
        }
    }

    //派单
    private fun sendWorkOrder() {
        showLoading()
        val call =
            RetrofitClient.client().sendOrder(OrderPaiDanBean(id, takeUserId, ticketTypeId))
        enqueueRequest(call, "派单成功")
    }

    //接单
    private fun acceptOrder() {
        // Accepting needs nothing but the order id; the outcome is reported by enqueueRequest.
        showLoading()
        val call = RetrofitClient.client().acceptOrder(CompanyOutsiderDetailBean(id))
        enqueueRequest(call, "接单成功")
    }

    //完成维修
    private fun complete(imgs: String) {
        // Sends the result text and the joined image URLs. The fee is read from shoufeiPriceEt
        // even if the switch hid that field.
        val result = resultContentEt.text.toString()
        val price = shoufeiPriceEt.text.toString()

        var call: Call<BaseInfo>
        // A blank fee field sends an empty fee string, so no conversion takes place.
        if (!TextUtils.isEmpty(price)) {
            // The typed amount in yuan is sent in cents, as the detail reads workFee: "300" goes
            // out as "30000", "2.55" as "255". Text that is not a number makes toFloat throw.
            val price2 = Math.round(price.toFloat() * 100)
            call =
                RetrofitClient.client().completeOrder(OrderFinishBean(id, imgs, result, price2.toString()))
        } else {
            call = RetrofitClient.client().completeOrder(OrderFinishBean(id, imgs, result, ""))
        }
        enqueueRequest(call, "工单完成")
    }

    /**
     * Shared handling for every write request. On httpCode "0" it shows the given success text and
     * finishes with OK. Any other code goes to NetShowUtil with the server message, and the screen
     * stays open. On a transport failure the base callback runs and then the loading state is
     * hidden.
     */
    private fun enqueueRequest(baseInfoCall: Call<BaseInfo>, text: String) {
        baseInfoCall.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
                hideLoading()
                if (response.httpCode == "0") {
                    toast(text)
                    finishOk()
                } else {
                    NetShowUtil.ShowTos(response.httpCode, mContext, response.msg)
                }
            }

            override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }



    /**
     * Row binding does nothing. The adapter only carries the header and footer views, because its
     * data is null.
     */
    class OrderDetailAdapter(data: List<String>?) :
        BaseQuickAdapter<String?, BaseViewHolder>(R.layout.head_history, data) {
        override fun convert(helper: BaseViewHolder, `item`: String?) {}



    }


    /**
     * Binds one repair record: the handler name, the result text, the completion time and up to
     * three result images.
     */
    class OrderDetailUserAdapter(data: List<OrderDetailBean.DataBean.RepairBean>?) :
        BaseQuickAdapter<OrderDetailBean.DataBean.RepairBean, BaseViewHolder>(
            R.layout.item_order_head2,
            data
        ) {
        interface OnImgClickListener {
            fun click(list: List<String>, position: Int)
        }

        lateinit var onImgClickListener: OnImgClickListener
        override fun convert(helper: BaseViewHolder, item: OrderDetailBean.DataBean.RepairBean?) {
            val weixiurenStb = helper.getView<SettingBar>(R.id.weixiurenStb)
            val timeStb = helper.getView<SettingBar>(R.id.timeStb)
            val resultStb = helper.getView<SettingBar>(R.id.resultStb)
            val img1 = helper.getView<ImageView>(R.id.chuliImg1)
            val img2 = helper.getView<ImageView>(R.id.chuliImg2)
            val img3 = helper.getView<ImageView>(R.id.chuliImg3)
            // Result images fill the views in reverse order: the first goes to chuliImg3, the
            // second to chuliImg2 and the third to chuliImg1. With no images, chuliImg3 shows the
            // placeholder.
            val processResultImage = item?.processResultImage
            if (!TextUtils.isEmpty(processResultImage)) {
                val strings = CommonTool.strToList(processResultImage)
                for (i in strings.indices) {
                    when (i) {
                        0 -> {
                            ImageLoaderUtil.getInstance().round_10(mContext, strings[0], img3)
                            img3.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    onImgClickListener.click(strings, 0)
                                }

                            })
                        }
                        1 -> {
                            ImageLoaderUtil.getInstance().round_10(mContext, strings[1], img2)
                            img2.setVisibility(View.VISIBLE)
                            img2.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    onImgClickListener.click(
                                        strings,
                                        1
                                    )
                                }

                            })
                        }
                        2 -> {
                            ImageLoaderUtil.getInstance().round_10(mContext, strings[2], img1)
                            img1.setVisibility(View.VISIBLE)
                            img1.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    onImgClickListener.click(
                                        strings,
                                        2
                                    )
                                }

                            })
                        }
                    }
                }
            } else {
                img3.setImageResource(R.mipmap.img_empty)
            }
            // procesName and processResultText are force-unwrapped, so a record without them
            // throws while it is being bound.
            setText(item?.procesName!!, weixiurenStb)
            setText(item.processResultText!!, resultStb)

            val time =PickUtil.timeToHour(item.timeComplete)
            setText(time, timeStb)
        }

        /**
         * Hides the bar when the text is empty or is the literal "null". Otherwise it shows the
         * bar, masking the text through blurPhone when checkMobile accepts it as a mobile number.
         * A null bar is skipped.
         */
        fun setText(str: String, stb: SettingBar?) {
            Logger.e(str + "______xxx______")
            if (stb == null) {
                return
            }
            if (TextUtils.isEmpty(str) || str == "null") {
                stb.visibility = View.GONE
            } else {
                stb.visibility = View.VISIBLE
                if (RegexUtils.checkMobile(str)) {
                    stb.setRightText(CommonTool.blurPhone(str))
                } else {
                    stb.setRightText(str)
                }
            }
        }
    }

    /**
     * Binds the order's flow timeline with one row per step: the action, the person, the time, a
     * masked phone number and, for some steps, a reason.
     */
    class OrderDetailItemAdapter(data: List<OrderDetailBean.DataBean.TicketFlowListBean>?) :
        BaseQuickAdapter<OrderDetailBean.DataBean.TicketFlowListBean, BaseViewHolder>(
            R.layout.item_order_listview_layout,
            data
        ) {
        override fun convert(
            helper: BaseViewHolder,
            bean: OrderDetailBean.DataBean.TicketFlowListBean
        ) {
            // Taps on callIv reach the OrderDetailItemChildClickListener set in initView.
            helper.addOnClickListener(R.id.callIv)
            // reasonTv is hidden first and shown only for refuse, change and replace rows, so a
            // recycled view does not keep an earlier reason.
            helper.setGone(R.id.reasonTv, false)
            var status = ""

            // Maps the status codes "0" to "8" to a two-character action label, and both "2" and
            // "8" read 接单. Codes 3, 5 and 7 also show refuseReason under their own prefix.
            when (bean.workOrderStatus) {
                "0" -> {
                    status = "报修"
                }
                "1" -> {
                    status = "派单"
                }
                "2" -> {
                    status = "接单"
                }
                "3" -> {
                    status = "拒单"
                    helper.setVisible(R.id.reasonTv, true)
                    setText(helper, R.id.reasonTv, "拒绝理由 : " + bean.refuseReason)
                }
                "4" -> {
                    status = "完成"
                }
                "5" -> {
                    status = "变更"
                    helper.setVisible(R.id.reasonTv, true)
                    setText(helper, R.id.reasonTv, "变更理由 : " + bean.refuseReason)
                }
                "6" -> {
                    status = "撤销"
                }
                "7" -> {
                    status = "更换"
                    helper.setVisible(R.id.reasonTv, true)
                    setText(helper, R.id.reasonTv, "换人理由 : " + bean.refuseReason)
                }
                "8" -> {
                    status = "接单"
                }
            }
            // The two label characters are spaced out before 人. For example, 派单 with handler A
            // gives "派 单 人 : A".
            setText(helper, R.id.stateTv, status[0].toString() + " " + status[1] + " 人 : " + bean.procesName)
            // The label is reused for the time row, for example 拒单 gives "拒单时间 : " followed by the
            // formatted pricesTime.
            setText(helper, R.id.timeTv, status + "时间 : " + DateUtils.getImDate(bean.pricesTime))
            setText(helper, R.id.phoneTv, "联系电话 : " + CommonTool.blurPhone(bean.procesPhone))
            // Status "8" rows get the gray point icon, and every other status gets the normal one.
            helper.setImageResource(
                R.id.pointIv,
                if (bean.workOrderStatus == "8") R.mipmap.icon_point_gray else R.mipmap.icon_poiot
            )


            // Timeline connectors depend on position. A single row shows neither line, the first
            // of several rows shows only line2, the last row shows only line1, and middle rows
            // show both. With no headers here, layoutPosition equals the data index.
            when {
                helper.layoutPosition == 0 && data.size == 1 -> {
                    helper.setVisible(R.id.line1, false)
                    helper.setVisible(R.id.line2, false)
                }
                helper.layoutPosition == 0 && data.size > 1 -> {
                    helper.setVisible(R.id.line1, false)
                    helper.setVisible(R.id.line2, true)
                }
                helper.layoutPosition == data.size - 1 -> {
                    helper.setVisible(R.id.line1, true)
                    helper.setVisible(R.id.line2, false)
                }
                else -> {
                    helper.setVisible(R.id.line1, true)
                    helper.setVisible(R.id.line2, true)
                }
            }
        }

        /**
         * Colors the first 7 characters with color_888 as the label and the rest with color_333,
         * or with base_color for the phone row. The prefixes built in convert are at least 7
         * characters long; "联系电话 : " is exactly 7, so the split falls right after it.
         */
        fun setText(helper: BaseViewHolder, id: Int, str: String) {
            val spannableString = SpannableString(str)
            var colorSpan: ForegroundColorSpan? = null
            var colorSpan2: ForegroundColorSpan? = null
            var colorSpan3: ForegroundColorSpan? = null
            // The colors are resolved only on API 23 and above, where Context.getColor is
            // available.
            if (Build.VERSION.SDK_INT >= 23) {
                colorSpan = ForegroundColorSpan(mContext.getColor(R.color.color_888))
                colorSpan2 = ForegroundColorSpan(mContext.getColor(R.color.color_333))
                colorSpan3 = ForegroundColorSpan(mContext.getColor(R.color.base_color))
            }
            spannableString.setSpan(colorSpan, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            if (id == R.id.phoneTv) {
                spannableString.setSpan(
                    colorSpan3,
                    7,
                    str.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableString.setSpan(
                    colorSpan2,
                    7,
                    str.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            helper.setText(id, spannableString)
        }
    }


    companion object {
        /**
         * Divides f by data and formats the result with two decimals. For example, txfloat(30000,
         * 100) gives "300.00" and txfloat(250, 100) gives "2.50". Any exception thrown while
         * formatting gives "0".
         */
        fun txfloat(f: Int, data: Int): String {
            var n2: String
            n2 = try {
                val d = DecimalFormat("0.00")
                d.format(f.toFloat() / data)
            } catch (e: Exception) {
                "0"
            }
            return n2
        }
    }
}
