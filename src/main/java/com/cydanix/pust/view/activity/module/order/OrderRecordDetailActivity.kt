/*
 * Shows the full details of one work order and sends the user to a separate screen to revoke it.
 * The screen is a single RecyclerView whose adapter holds no rows of its own. Three header views
 * (order info, processing result, owner comment) and two footers (a nested flow timeline and the
 * action buttons) carry all the content. initView binds the views and then calls orderDetails.
 * orderDetails fills mData from the server, and handlerImg and the timeline adapter then read from
 * it. Results from the submit screen and the image picker come back through onActivityResult.
 */
package com.cydanix.pust.view.activity.module.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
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
import com.cydanix.pust.orderInfo
import com.cydanix.pust.ticketTypeList
import com.cydanix.pust.R
import com.cydanix.pust.mode.SelectImgHelper
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.dialog.MoreDialog
import com.cydanix.pust.view.widget.SettingBar
import com.cydanix.pust.view.widget.SwitchButton
import com.luck.picture.lib.PictureVideoPlayActivity

import java.text.DecimalFormat

/**
 * The activity keeps order state in string fields copied from mData, so its other methods can read
 * them without the response object.
 */
@SuppressLint("SetTextI18n")
class OrderRecordDetailActivity : BaseActivity() {
    /**
     * Order id taken from the launching intent. It is sent to the detail request and passed on to
     * the submit screen.
     */
    private var id = ""
    /**
     * Server status code as a string. It decides whether the type can still be chosen, whether the
     * revoke button is shown, and how request code 151 is handled.
     */
    private var workStatus = ""
    /**
     * Set only from the 151 result, and only while workStatus is "0".
     */
    private var takeUserId = ""
    private var ticketTypeId = ""
    /**
     * Ticket type chosen by select, stored as "1" or another integer string.
     */
    private var baoxiutype = ""
    private var depId = ""
    lateinit var mLocationStb: SettingBar
    lateinit var mShoufeiMoneyStb: SettingBar
    lateinit var mPersonNameStb: SettingBar
    lateinit var mPersonPhoneStb: SettingBar
    lateinit var mSubscribeTimeStb: SettingBar
    lateinit var mContentStb: SettingBar
    lateinit var mWeixiurenStb: SettingBar
    lateinit var mTimeLongStb: SettingBar
    lateinit var mResultStb: SettingBar
    lateinit var mHandlerPersonStb: SettingBar
    lateinit var mRoomCodeStb: SettingBar
    lateinit var mGuzhangTypeStb: SettingBar
    /**
     * Assigned only after a successful detail response, so handlerImg and ticketType must not run
     * before orderDetails succeeds.
     */
    lateinit var mData: OrderDetailBean.DataBean
    lateinit var mSubmitOrder: TextView
    lateinit var mSubmit1: TextView
    lateinit var mSubmit2: TextView
    lateinit var mOrderImg: ImageView
    lateinit var mOrderImg2: ImageView
    lateinit var mOrderImg3: ImageView
    lateinit var mImageText: TextView
    lateinit var mImg1: ImageView
    lateinit var mImg2: ImageView
    lateinit var mImg3: ImageView
    lateinit var mCommentContentStb: SettingBar
    lateinit var mCommentLevelStb: SettingBar
    lateinit var head3: View
    lateinit var resultLayout: View
    lateinit var resultText: View
    lateinit var mSelectTypeTv: TextView
    lateinit var mUnSelectLl: LinearLayout
    lateinit var typeTv1: TextView
    lateinit var typeTv2: TextView
    lateinit var mSwitchButton: SwitchButton
    lateinit var shoufeiLayout: LinearLayout
    lateinit var shoufeiPriceLayout: LinearLayout
    lateinit var shoufeiPriceEt: EditText
    lateinit var resultContentEt: EditText
    lateinit var uploadImageLayout: LinearLayout
    lateinit var playIv:ImageView
    internal lateinit var mOrderDetailItemAdapter: OrderDetailItemAdapter
    private lateinit var mOrderDetailAdapter: OrderDetailAdapter
    lateinit var mSelectImgHelper: SelectImgHelper//选择图片

    /**
     * Only sets the shared list layout. View lookup happens in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
    }

    /**
     * Builds the header and footer stack, binds every widget, wires the timeline call button and
     * the revoke button, and then starts the detail request.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "CutPasteId")
    override fun initView() {
        setTitle("工单")
        // The intent must carry an "id" extra.
        id = intent.getStringExtra("id")
        val listRecyclerView: RecyclerView = findViewById(R.id.qf_recyclerview)
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with null data and its convert does nothing, so only the added
        // headers and footers are ever drawn, in the order they are added here.
        mOrderDetailAdapter = OrderDetailAdapter(null)
        listRecyclerView.adapter = mOrderDetailAdapter
        val head1: View = inflate(R.layout.order_detail_head)//头部
        val head2: View = inflate(R.layout.order_detail_head_result)//结果
        head3 = inflate(R.layout.order_detail_head_yezhu)//评价
        val footer1: View = inflate(R.layout.order_detail_item)//流程
        val footer: View = inflate(R.layout.order_detail_footer)//按钮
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
        uploadImageLayout = head1.findViewById(R.id.ll_myorder_image) // 图片上传
        mSwitchButton = head1.findViewById(R.id.switchBtn)

        shoufeiPriceLayout = head1.findViewById(R.id.ll_et_shoufeijine)
        shoufeiLayout = head1.findViewById(R.id.ll_is_shoufeijine)
        shoufeiPriceEt = head1.findViewById(R.id.et_shoufeijier)// 收费金额

        mUnSelectLl = head1.findViewById(R.id.unSelectLl)
        mSelectTypeTv = head1.findViewById(R.id.selectTypeTv)

        // 图片选择
        val recyclerViewImg: RecyclerView = head1.findViewById(R.id.recyclerViewImg)
        mSelectImgHelper = SelectImgHelper(recyclerViewImg, this, 3)

        mWeixiurenStb = head2.findViewById(R.id.weixiurenStb)
        // The result text field and its label are looked up in head1, not head2, even though they
        // sit under the result section.
        resultContentEt = head1.findViewById(R.id.resultEt) // 维修结果
        resultText = head1.findViewById(R.id.resultText)
        mImg1 = head2.findViewById(R.id.chuliImg1)
        mImg2 = head2.findViewById(R.id.chuliImg2)
        mImg3 = head2.findViewById(R.id.chuliImg3)
        mTimeLongStb = head2.findViewById(R.id.timeLongStb)
        mResultStb = head2.findViewById(R.id.resultStb)
        resultLayout = head2.findViewById(R.id.result_ll)
        mShoufeiMoneyStb = head2.findViewById(R.id.shoufeiMoneyStb)
        //评价
        mCommentLevelStb = head3.findViewById(R.id.commentLevelStb)
        mCommentContentStb = head3.findViewById(R.id.commentContentStb)
        //按钮
        mSubmitOrder = footer.findViewById(R.id.submitOrder)
        mSubmit1 = footer.findViewById(R.id.submit1)
        mSubmit2 = footer.findViewById(R.id.submit2)
        //流程
        val recyclerView: RecyclerView = footer1.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Tapping callIv on a timeline row opens a MoreDialog for that row's phone number. In the
        // callback, only delete() does anything: it places the call through XXPermissionsUtil.
        mOrderDetailItemAdapter = OrderDetailItemAdapter(null).also {
            it.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.callIv) {
                    val item: OrderDetailBean.DataBean.TicketFlowListBean =
                        mOrderDetailItemAdapter.data[position]
                    val back: MoreDialog.OutLetCallBack =
                        object : MoreDialog.OutLetCallBack {
                            override fun edit() {}

                            override fun delete() {
                                XXPermissionsUtil.callPhone(mActivity, item.procesPhone)
                            }

                            override fun detail() {}
                        }

                    val mapNavigation =
                        MoreDialog(mContext, back, false, false, item.procesPhone)
                    showCustomDialog(mContext, mapNavigation)
                }
            }
        }
        recyclerView.adapter = mOrderDetailItemAdapter

        // The revoke button opens the submit screen with the title "撤销原因" under request code 152.
        mSubmitOrder.setOnClickListener {
            submit("撤销原因")
        }
        orderDetails()
    }

    /**
     * Highlights one of the two type chips and records the choice in baoxiutype. Negative values
     * are ignored. A value of 1 marks typeTv1, and any other value, including 0, marks typeTv2.
     * For example, a ticketType of "0" turns typeTv2 blue and typeTv1 grey.
     */
    private fun select(action: Int) {
        if (action < 0) return
        baoxiutype = action.toString()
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

    /**
     * List of order types filled by ticketType. It stays null until that request succeeds.
     */
    private var dataBeanList: List<OrderTypeDataBean.DataBean>? = null // 工单类型
    /**
     * Fetches the order and shows a loading state until result or failure arrives. On httpCode "0"
     * it copies the key ids, fills every setting bar, decides which sections are visible, loads
     * the images and feeds the timeline. Any other code leaves the screen unchanged.
     */
    private fun orderDetails() {
        showLoading()
        orderInfo(id,
            object : InterfaceCall<OrderDetailBean?> {
                override fun result(response: OrderDetailBean?) {
                    hideLoading()
                    // The response is force-unwrapped, so a null body on the result path throws
                    // instead of being treated as a failure.
                    if (response!!.httpCode == "0") {
                        mData = response.data
                        ticketTypeId = mData.ticketTypeId
                        workStatus = mData.workStatus
                        depId = mData.takeDepId
                        // Starts the order type request in parallel. The rest of this method does
                        // not wait for it.
                        ticketType()
                        select(mData.ticketType.toInt())
                        // Statuses "0" and "1" keep the two selectable chips. Any later status
                        // replaces them with fixed text, for ticketType "0" or "1" only. Other
                        // ticketType values leave both views as they were.
                        if (workStatus != "0" && workStatus != "1") {
                            mData.ticketType?.let {
                                when (it) {
                                    "0" -> {
                                        mSelectTypeTv.text = "个人报修"
                                        mSelectTypeTv.visibility = View.VISIBLE
                                        mUnSelectLl.visibility = View.GONE
                                    }
                                    "1" -> {
                                        mSelectTypeTv.text = "公共报事"
                                        mSelectTypeTv.visibility = View.VISIBLE
                                        mUnSelectLl.visibility = View.GONE
                                    }
                                }
                            }
                        }else{
                            mSelectTypeTv.visibility = View.GONE
                            mUnSelectLl.visibility = View.VISIBLE
                        }
                        // The room row is shown only when ownerCode is present, as the item name
                        // and the code separated by a space.
                        if (!TextUtils.isEmpty(mData.ownerCode)) {
                            mRoomCodeStb.visibility = View.VISIBLE
                            mRoomCodeStb.setRightText(mData.itemName + " " + mData.ownerCode)
                        } else {
                            mRoomCodeStb.visibility = View.GONE
                        }
                        setText(mData.ticketTypeName, mGuzhangTypeStb) // 工单类型
                        setText(mData.workPosition, mLocationStb) // 问题位置
                        setText(mData.reporterName, mPersonNameStb) // 联系人
                        // The reporter phone is passed through CommonTool.blurPhone before
                        // display.
                        setText(CommonTool.blurPhone(mData.reporterPhone), mPersonPhoneStb) // 联系电话
                        setText(mData.workContent, mContentStb) // 问题详情
                        setText(mData.takeUserName, mWeixiurenStb) // 维修人
                        setText(PickUtil.timeToHour(mData.processLength), mTimeLongStb) // 维修时长
                        setText(mData.processResultText, mResultStb) // 处理结果
                        // The comment level is converted to display text here. An empty result
                        // later hides the comment header.
                        val level = CommonTool.getLevel(mData.commentLevel)
                        var workFee = mData.workFee
                        // workFee is divided by 100 and shown with two decimals, e.g. "1250"
                        // becomes "12.50" and is displayed as "¥ 12.50". An empty fee counts as 0.
                        val s = txfloat(if (TextUtils.isEmpty(workFee)) 0 else workFee.toInt(), 100)

                        // The comment header head3 is shown only when all three hold: a positive
                        // fee, a non-empty level and dataSort "0". For example, a workFee of "0"
                        // gives s = "0.00", which is not above 0, so head3 is hidden.
                        when {
                            s.toDouble() > 0 && !TextUtils.isEmpty(level) && mData.dataSort == "0" -> head3.visibility =
                                View.VISIBLE
                            else -> head3.visibility = View.GONE
                        }
                        // With an empty workFee the fee bar keeps whatever text it already had,
                        // instead of showing "¥ 0.00".
                        if (!TextUtils.isEmpty(mData.workFee)) {
                            mShoufeiMoneyStb.setRightText("¥ $s")
                        }
                        mCommentContentStb.setRightText(mData.commentContent)
                        mCommentLevelStb.setRightText(level) // 评价等级
                        handlerImg()
                        //footerItem
                        mOrderDetailItemAdapter.setNewData(mData.ticketFlowList)
                        // The revoke button is made visible for status values below 4, for example
                        // "3". For higher values this code does not change its visibility.
                        if (workStatus.toInt() < 4) {
                            mSubmitOrder.visibility = View.VISIBLE
                            mSubmitOrder.text = "撤销"
                        }

                    }
                }

                // A failed request only removes the loading state. Previous content stays.
                override fun failure() {
                    hideLoading()
                }
            })
    }

    /**
     * Fills the reporter media and the processing result thumbnails from mData. Each image can be
     * tapped to open a preview at its own index.
     */
    private fun handlerImg() {
        val reporterImage = mData.reporterImage // 报修图片
        val reporterMv = mData.reporterMv //视频
        // A video takes priority: when reporterMv is present, reporterImage is not shown at all.
        // The first thumbnail then shows the video frame and opens the video player.
        if (!TextUtils.isEmpty(reporterMv)) {
            mImageText.text = "报修视频:"
            playIv.visibility = View.VISIBLE
            //视频
            ImageLoaderUtil.getInstance().round_10(
                mContext,
                reporterMv,
                mOrderImg
            )
            mOrderImg.setOnClickListener {
                startActivity(PictureVideoPlayActivity::class.java, "video_path", reporterMv)
            }
        } else {
            mImageText.text = "报修图片:"
            //图片
            if (TextUtils.isEmpty(reporterImage).not()) {
                val strings: List<String> = CommonTool.strToList(reporterImage)
                //图片1-3
                for (i in 0 until strings.size) {
                    when (i) {
                        0 -> {
                            ImageLoaderUtil.getInstance().round_10(
                                mContext,
                                strings[0],
                                mOrderImg
                            )
                            mOrderImg.setOnClickListener { preViewImg(strings, 0) }
                        }
                        1 -> {
                            ImageLoaderUtil.getInstance().round_10(
                                mContext,
                                strings[1],
                                mOrderImg2
                            )
                            // Only the second and third slots are made visible here. The first
                            // slot keeps its layout visibility.
                            mOrderImg2.visibility = View.VISIBLE
                            mOrderImg2.setOnClickListener { preViewImg(strings, 1) }
                        }
                        2 -> {
                            ImageLoaderUtil.getInstance().round_10(
                                mContext,
                                strings[2],
                                mOrderImg3
                            )
                            mOrderImg3.visibility = View.VISIBLE
                            mOrderImg3.setOnClickListener {
                                preViewImg(strings, 2)
                            }
                        }
                    }

                }
            } else {//无
                // With neither video nor images, the first slot shows the empty placeholder.
                mOrderImg.setImageResource(R.mipmap.img_empty)
            }
        }

        // Result images fill the slots in reverse: the first image goes to mImg3, the second to
        // mImg2 and the third to mImg1. The preview index still follows list order.
        val processResultImage = mData.processResultImage // 处理结果图片
        if (TextUtils.isEmpty(processResultImage).not()) {
            val strings: List<String> = CommonTool.strToList(processResultImage)
            //图片1-3
            for (i in 0 until strings.size) {
                when (i) {
                    0 -> {
                        ImageLoaderUtil.getInstance().round_10(
                            mContext,
                            strings[0],
                            mImg3
                        )
                        mImg3.setOnClickListener {
                            preViewImg(strings, 0)
                        }
                    }
                    1 -> {
                        ImageLoaderUtil.getInstance().round_10(
                            mContext,
                            strings[1],
                            mImg2
                        )
                        mImg2.visibility = View.VISIBLE
                        mImg2.setOnClickListener { preViewImg(strings, 1) }
                    }
                    2 -> {
                        ImageLoaderUtil.getInstance().round_10(
                            mContext,
                            strings[2],
                            mImg1
                        )
                        mImg1.visibility = View.VISIBLE
                        mImg1.setOnClickListener { preViewImg(strings, 2) }
                    }
                }

            }
        } else {//无
            // With no result images, mImg3, the slot that would hold the first one, shows the
            // placeholder.
            mImg3.setImageResource(R.mipmap.img_empty)
        }


    }

    /**
     * Loads the order types for the order's company and item into dataBeanList. Failures and
     * non-"0" codes keep the previous value.
     */
    private fun ticketType() {
        ticketTypeList(mData.companyId, mData.itemId,
            object : InterfaceCall<OrderTypeDataBean> {
                override fun result(response: OrderTypeDataBean) {
                    if (response.httpCode == "0") {
                        dataBeanList = response.data
                    }
                }

                override fun failure() {}
            })
    }


    /**
     * Opens OrderSubmitActivity with the order id, the given title and ticketTypeId. Its result
     * arrives under request code 152.
     */
    @SuppressLint("SetTextI18n")
    private fun submit(title: String) {
        val intent = Intent(mContext, OrderSubmitActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("title", title)
        intent.putExtra("ticketTypeId", ticketTypeId)
        startActivityForResult(intent, 152)
    }

    /**
     * Handles the image picker result first, whatever the request code. After that, only RESULT_OK
     * results are routed by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // getListResult receives the result and request codes itself. A non-null list replaces the
        // images in mSelectImgHelper.
        PictureSelectorTool.getListResult(resultCode, requestCode, data)?.let {
            mSelectImgHelper.refreshImg(it)
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // For 151: once the order has left status "0", the whole detail is reloaded. At
                // status "0" the returned user id and name are stored locally instead.
                151 -> {
                    if (workStatus != "0") {
                        orderDetails()
                    } else {
                        // The data intent is force-unwrapped, so a RESULT_OK for 151 must carry
                        // "userid" and "username" extras.
                        takeUserId = data!!.getStringExtra("userid")
                        val username = data.getStringExtra("username")
                        mHandlerPersonStb.setRightText(username)
                    }
                }
                // A successful submit closes this screen through finishOk.
                152 -> {
                    finishOk()
                }
            }
        }
    }
    companion object {
        /**
         * Divides a by b as floats and formats the result with exactly two decimals. For example,
         * a = 7 and b = 100 gives "0.07". If formatting throws, it returns "0" with no decimals.
         */
        fun txfloat(a: Int, b: Int): String {
            val df = DecimalFormat("0.00")
            var format = "0"
            try {
                format = df.format((a.toFloat() / b).toDouble())
            } catch (e: Exception) {

            }
            return format
        }
    }

    /**
     * Adapter used only to host the headers and footers. convert is empty because the adapter is
     * created with no data.
     */
    class OrderDetailAdapter(data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.head_history, data) {

        override fun convert(helper: BaseViewHolder, item: String) {
        }
    }

    /**
     * Draws one step of the order flow timeline: the action label, who did it, when, and a masked
     * phone number. The reason line appears only for some steps.
     */
    class OrderDetailItemAdapter(data: MutableList<OrderDetailBean.DataBean.TicketFlowListBean>?) :
        BaseQuickAdapter<OrderDetailBean.DataBean.TicketFlowListBean, BaseViewHolder>(
            R.layout.item_order_listview_layout,
            data
        ) {
        @SuppressLint("SimpleDateFormat")
        override fun convert(helper: BaseViewHolder, item: OrderDetailBean.DataBean.TicketFlowListBean) {
            // Registers callIv for child clicks, which the listener set in initView handles.
            helper.addOnClickListener(R.id.callIv)
            // The reason line is hidden first, because recycled holders may still show it from
            // another status. Only statuses 3, 5 and 7 show it again with refuseReason.
            helper.setGone(R.id.tv_cause, false)
            // Maps workOrderStatus to a two-character label. Both "2" and "8" mean 接单, and unknown
            // codes give an empty string.
            var s: String = when (item.workOrderStatus) {
                "0" -> {
                    "报修"
                }
                "1" -> {
                    "派单"
                }
                "2" -> {
                    "接单"
                }
                "3" -> {
                    helper.setVisible(R.id.tv_cause, true)
                    setText(helper, R.id.tv_cause, "拒绝理由 : " + item.refuseReason)
                    "拒单"
                }
                "4" -> {
                    "完成"
                }
                "5" -> {
                    helper.setVisible(R.id.tv_cause, true)
                    setText(helper, R.id.tv_cause, "变更理由 : " + item.refuseReason)
                    "变更"
                }
                "6" -> {
                    "撤销"
                }
                "7" -> {
                    helper.setVisible(R.id.tv_cause, true)
                    setText(helper, R.id.tv_cause, "换人理由 : " + item.refuseReason)
                    "更换"
                }
                "8" -> {
                    "接单"
                }
                else -> ""
            }
            // The label's two characters are spaced out before "人". For example, "派单" becomes "派 单
            // 人 : " followed by the name.
            setText(helper, R.id.nameTv, "${s[0]} ${s[1]} 人 : ${item.procesName}")
            setText(helper, R.id.timeTv, "${s}时间 : ${DateUtils.getImDate(item.pricesTime)}")
            setText(helper, R.id.phoneTv, "联系电话 : ${CommonTool.blurPhone(item.procesPhone)}")
            // Status "8" gets a grey point, and all other statuses get the normal one.
            helper.setImageResource(
                R.id.pointIv,
                if (item.workOrderStatus == "8") R.mipmap.icon_point_gray else R.mipmap.icon_poiot
            )
            // Hides the connector line that would stick out past the ends of the timeline. The
            // first row has no line1, the last row has no line2, and a single row has neither. It
            // compares layoutPosition with data.size, so it relies on positions matching data
            // indices.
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
         * Colors the first 7 characters of str with color_888, which covers prefixes such as "联系电话
         * : ". The remainder is colored base_color for phoneTv and color_333 for any other view.
         */
        fun setText(helper: BaseViewHolder, id: Int, str: String) {
            val spannableString = SpannableString(str)
            var colorSpan1: ForegroundColorSpan? = null
            var colorSpan2: ForegroundColorSpan? = null
            var colorSpan3: ForegroundColorSpan? = null
            // The colors are read only on API 23 and above. On older versions the span variables
            // stay null when passed to setSpan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colorSpan1 = ForegroundColorSpan(mContext.getColor(R.color.color_888))
                colorSpan2 = ForegroundColorSpan(mContext.getColor(R.color.color_333))
                colorSpan3 = ForegroundColorSpan(mContext.getColor(R.color.base_color))
            }
            spannableString.setSpan(colorSpan1, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            if (id == R.id.phoneTv) {
                spannableString.setSpan(
                    colorSpan3,
                    7,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableString.setSpan(
                    colorSpan2,
                    7,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            helper.setText(id, spannableString)
        }
    }

}
