/*
 * Shows one work order to customer-service staff and lets them confirm its repair type, fault
 * type, appointment time and location, then submit an update. initView builds a RecyclerView whose
 * adapter has no rows of its own. Three inflated headers carry the reported fields, the handler's
 * result and the owner's fee and comment. Two footers carry the flow-history list and the action
 * buttons. orderDetails asks orderInfo for the order and hands the activity to
 * KefuOrderDetailResultCallback. submit reads the state in baoxiutype, ticketTypeId and mDate,
 * posts the update through enqueueRequest, and closes the screen with finishOk when the server
 * returns httpCode "0".
 */
package com.cydanix.pust.view.activity.module.order

import android.annotation.SuppressLint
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
import com.cydanix.pust.R
import com.cydanix.pust.getUserId
import com.cydanix.pust.orderInfo
import com.cydanix.pust.ticketTypeList
import com.cydanix.pust.mode.SelectImgHelper
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.NetShowUtil
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.SettingBar
import com.cydanix.pust.view.widget.SwitchButton
import com.luck.picture.lib.PictureVideoPlayActivity

import java.text.DecimalFormat

import retrofit2.Call

class KefuOrderDetailActivity : BaseActivity() {

    /**
     * Read from the "id" extra in initView, then sent both to orderInfo and as the "id" field of
     * the update request.
     */
    private var id=""
    /**
     * revocation parses this with toInt, so it must hold an integer string whenever revocation
     * runs with isCalcle true, or toInt throws.
     */
    var workStatus=""//状态
    private var takeUserId=""

    /**
     * ticketTypeId, baoxiutype and mDate all start empty, and submit refuses to send while any of
     * them is still empty.
     */
    var ticketTypeId=""
    var baoxiutype=""
    var depId=""
    var mDate=""
    private var isAdmin = false
    /**
     * When true, revocation may relabel the submit button for the order's own reporter.
     */
    private var isCalcle=false

    lateinit var mOrderDetailItemAdapter: OrderDetailItemAdapter
    private lateinit var mOrderDetailAdapter: OrderDetailAdapter

    lateinit var mRoomCodeStb: SettingBar
    lateinit var typeTv1: TextView
    lateinit var typeTv2: TextView
    lateinit var mGuzhangTypeStb: SettingBar
    lateinit var mLocationStb: SettingBar
    lateinit var mPersonNameStb: SettingBar
    lateinit var mPersonPhoneStb: SettingBar
    lateinit var mSubscribeTimeStb: SettingBar
    lateinit var mImageText: TextView
    lateinit var mOrderImg: ImageView
    lateinit var mOrderImg2: ImageView
    lateinit var mOrderImg3: ImageView
    lateinit var playIv: ImageView //播放
    lateinit var mContentStb: SettingBar
    lateinit var mHandlerPersonStb: SettingBar
    lateinit var mTimeLongStb: SettingBar
    lateinit var mResultStb: SettingBar
    lateinit var mShoufeiMoneyStb: SettingBar
    lateinit var shoufeiMoney2Stb: SettingBar
    lateinit var mCommentLevelStb: SettingBar
    lateinit var mCommentContentStb: SettingBar

    lateinit var mWeixiurenStb: SettingBar
    lateinit var mImg1: ImageView //处理人员图片
    lateinit var mImg2: ImageView //处理人员图片
    lateinit var mImg3: ImageView //处理人员图片
    lateinit var resultContentEt: EditText

    lateinit var resultText: View
    lateinit var mSubmitOrder: TextView
    lateinit var mSubmit1: TextView
    lateinit var mSubmit2: TextView
    lateinit var uploadImageLayout: LinearLayout
    lateinit var mSwitchButton: SwitchButton
    lateinit var shoufeiPriceLayout: LinearLayout
    lateinit var shoufeiPriceEt: EditText
    lateinit var mSelectImgHelper: SelectImgHelper
    lateinit var head2: View
    lateinit var resultLayout: View

    lateinit var head3: View
    lateinit var shoufeiLayout: LinearLayout



    /**
     * layout_list supplies the listRecyclerView that initView looks up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
    }

    override fun initView() {
        setTitle("工单")
        // Kotlin checks the platform-typed result against the non-null field, so starting this
        // screen without an "id" extra fails here.
        id=intent.getStringExtra("id")
        isAdmin = intent.getBooleanExtra("isAdmin",false)
        isCalcle = intent.getBooleanExtra("isCalcle",false)

        val mListRecyclerView = findViewById<RecyclerView>(R.id.listRecyclerView)
        mListRecyclerView.layoutManager = LinearLayoutManager(this@KefuOrderDetailActivity)
        // The list starts with null data, so every visible part is a header or footer, added in
        // the order head1, head2, head3, footer1, footer.
        mOrderDetailAdapter = OrderDetailAdapter(null)
        mListRecyclerView.adapter = mOrderDetailAdapter
        val head1 = inflate(R.layout.order_detail_head)
       head2 = inflate(R.layout.order_detail_head_result)
        head3 = inflate(R.layout.order_detail_head_yezhu)
        val footer1 = inflate(R.layout.order_detail_item)
        val footer = inflate(R.layout.order_detail_footer)
        mOrderDetailAdapter.addHeaderView(head1)
        mOrderDetailAdapter.addHeaderView(head2)
        mOrderDetailAdapter.addHeaderView(head3)
        mOrderDetailAdapter.addFooterView(footer1)
        mOrderDetailAdapter.addFooterView(footer)
        mRoomCodeStb = head1.findViewById(R.id.roomCodeStb)
        typeTv1 =head1.findViewById(R.id.typeTv1)
        typeTv2 =head1.findViewById(R.id.typeTv2)
        mGuzhangTypeStb = head1.findViewById(R.id.guzhangTypeStb)
        mLocationStb = head1.findViewById(R.id.locationStb)
        mPersonNameStb = head1.findViewById(R.id.personNameStb)
        mPersonPhoneStb = head1.findViewById(R.id.personPhoneStb)
        mSubscribeTimeStb = head1.findViewById(R.id.subscribeTimeStb)
        mImageText =head1.findViewById(R.id.imageText);
        mOrderImg = head1.findViewById(R.id.orderImg)
        mOrderImg2 = head1.findViewById(R.id.orderImg2)
        mOrderImg3=head1.findViewById(R.id.orderImg3)
        playIv = head1.findViewById(R.id.playIv)
        mContentStb=head1.findViewById(R.id.contentStb)
        mHandlerPersonStb=head1.findViewById(R.id.handlerPersonStb)
        uploadImageLayout=head1.findViewById(R.id.ll_myorder_image)
        mSwitchButton =head1.findViewById(R.id.switchBtn)
        shoufeiPriceLayout=head1.findViewById(R.id.ll_et_shoufeijine)
        shoufeiLayout=head1.findViewById(R.id.ll_is_shoufeijine)

        shoufeiPriceEt=head1.findViewById(R.id.et_shoufeijier)

        // These two views are declared further down, next to submit.
        mUnSelectLl=head1.findViewById(R.id.unSelectLl)
        mSelectTypeTv=head1.findViewById(R.id.selectTypeTv)


        val selectRv = head1.findViewById<RecyclerView>(R.id.recyclerViewImg)

        // Images picked in another activity come back through onActivityResult and are pushed into
        // this helper.
        mSelectImgHelper = SelectImgHelper(selectRv, this, 3)

        mWeixiurenStb = head2.findViewById(R.id.weixiurenStb)
         // resultContentEt and resultText are taken from head1, not head2 like the other
         // handler-result views.
         resultContentEt=head1.findViewById(R.id.resultEt)
        resultText=head1.findViewById(R.id.resultText)
        mImg1= head2.findViewById(R.id.chuliImg1) //处理人员图片
        mImg2= head2.findViewById(R.id.chuliImg2) //处理人员图片
        mImg3=head2.findViewById(R.id.chuliImg3) //处理人员图片

        mTimeLongStb= head2.findViewById(R.id.timeLongStb)
        mResultStb= head2.findViewById(R.id.resultStb)
        resultLayout=head2.findViewById(R.id.result_ll)
        mShoufeiMoneyStb=head2.findViewById(R.id.shoufeiMoneyStb)

        // The fee row in the result header is hidden from the start, and nothing in this class
        // shows it again.
        mShoufeiMoneyStb.visibility=View.GONE

        shoufeiMoney2Stb=head3.findViewById(R.id.shoufeiMoney2Stb)

        mCommentLevelStb=head3.findViewById(R.id.commentLevelStb)
        mCommentContentStb=head3.findViewById(R.id.commentContentStb)

        mSubmitOrder = footer.findViewById(R.id.submitOrder)
        mSubmit1 = footer.findViewById(R.id.submit1)
        mSubmit2 = footer.findViewById(R.id.submit2)



        val recyclerView11 = footer1.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView11.layoutManager = LinearLayoutManager(this@KefuOrderDetailActivity)
        mOrderDetailItemAdapter = OrderDetailItemAdapter(null)
        // convert registers callIv as a child click target, so taps on it in the history rows
        // reach KefuItemChildClickListener.
        mOrderDetailItemAdapter.setOnItemChildClickListener(KefuItemChildClickListener(this))
        recyclerView11.adapter = mOrderDetailItemAdapter


        mSubmitOrder.setOnClickListener {
            submit()
        }

        orderDetails()

    }


    /**
     * A negative action is ignored and keeps the previous choice. Otherwise baoxiutype becomes its
     * decimal text. select(1) gives "1" and highlights typeTv1, while select(2), or even
     * select(0), highlights typeTv2.
     */
    fun select(action:Int){
        if(action<0)
            return

        baoxiutype=action.toString()
        if(baoxiutype=="1"){
            typeTv1.setBackgroundResource(R.drawable.blue_biankuang16)
            typeTv1.setTextColor(color(R.color.base_color))
            typeTv2.setBackgroundResource(R.drawable.gray_biankuang16)
            typeTv2.setTextColor(color(R.color.color_666))
        }else{
            typeTv2.setBackgroundResource(R.drawable.blue_biankuang16)
            typeTv2.setTextColor(color(R.color.base_color))
            typeTv1.setBackgroundResource(R.drawable.gray_biankuang16)
            typeTv1.setTextColor(color(R.color.color_666))
        }
    }

    /**
     * revocation, handlerImg and ticketType all read mData, so they must run only after it has
     * been assigned, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mData: OrderDetailBean.DataBean

    /**
     * 工单详情
     */
    private fun orderDetails() {
        showLoading()
        orderInfo(id,KefuOrderDetailResultCallback(this))
    }

    /**
     * Acts only when isCalcle is set, the status number is below 4 and the reporter is the current
     * user. It then renames the submit button and hides the other two buttons. The button's click
     * listener is left as it is and still calls submit.
     */
    fun revocation(){
        if(isCalcle && workStatus.toInt()<4){
            if(mData.reporterId==com.cydanix.pust.getUserId()){
                mSubmitOrder.text="撤销"

                mSubmit1.visibility=View.GONE
                mSubmit2.visibility=View.GONE
            }
        }
    }


    /**
     * A non-empty video wins over images: its frame goes into mOrderImg, and a tap opens
     * PictureVideoPlayActivity with the path under "video_path". Otherwise the list from strToList
     * fills at most three slots in order, and any entries past the third are not shown.
     */
    fun handlerImg(){
        val reporterImage=mData.reporterImage
        val reporterMv=mData.reporterMv
        if(!TextUtils.isEmpty(reporterMv)){//视频
            mImageText.text = "报修视频:"
            playIv.visibility = View.VISIBLE
            ImageLoaderUtil.getInstance().round_10(mContext,reporterMv,mOrderImg)
            mOrderImg.setOnClickListener {
                startActivity(PictureVideoPlayActivity::class.java, "video_path",reporterMv)
            }
        }else { //图片
            mImageText.text = "报修图片:"
            if(!TextUtils.isEmpty(reporterImage)){
                val strings=CommonTool.strToList(reporterImage)
                for (index in 0 until strings.size){
                    when(index){
                        0->{
                            ImageLoaderUtil.getInstance().round_10(mContext,strings[0], mOrderImg);
                            mOrderImg.setOnClickListener {
                                preViewImg(strings,0)
                            }
                        }
                        1->{
                            ImageLoaderUtil.getInstance().round_10(mContext,strings[1], mOrderImg2);
                            // mOrderImg2 and mOrderImg3 are made visible only when the list has a
                            // second or third entry.
                            mOrderImg2.visibility=View.VISIBLE
                            mOrderImg2.setOnClickListener {
                                preViewImg(strings,1)
                            }
                        }
                        2->{
                            ImageLoaderUtil.getInstance().round_10(mContext,strings[2], mOrderImg3);
                            mOrderImg3.visibility=View.VISIBLE
                            mOrderImg3.setOnClickListener {
                                preViewImg(strings,2)
                            }
                        }
                    }
                }

            }else{
                mOrderImg.setImageResource(R.mipmap.img_empty)
            }


        }

        // Handler result images fill the slots in reverse: entry 0 goes to mImg3, entry 1 to mImg2
        // and entry 2 to mImg1. Each tap still previews the list at the entry's own index.
        val processResultImage=mData.processResultImage
        if(!TextUtils.isEmpty(processResultImage)){
            val strings=CommonTool.strToList(processResultImage)
            for (index in 0 until strings.size){
                when(index){
                    0->{
                        ImageLoaderUtil.getInstance().round_10(mContext,strings[0], mImg3);
                        mImg3.setOnClickListener {
                            preViewImg(strings,0)
                        }
                    }
                    1->{
                        ImageLoaderUtil.getInstance().round_10(mContext,strings[1], mImg2);
                        mImg2.visibility=View.VISIBLE
                        mImg2.setOnClickListener {
                            preViewImg(strings,1)
                        }
                    }
                    2->{
                        ImageLoaderUtil.getInstance().round_10(mContext,strings[2], mImg1);
                        mImg1.visibility=View.VISIBLE
                        mImg1.setOnClickListener {
                            preViewImg(strings,2)
                        }
                    }
                }
            }
        }else{
            // With no result images, only mImg3 gets the placeholder, and this method never
            // changes its visibility.
            mImg3.setImageResource(R.mipmap.img_empty)

        }
    }


    /**
     * 获取报修录单类型
     */
    var dataBeanList:List<OrderTypeDataBean.DataBean>?=null

    /**
     * Looks up fault types for the order's companyId and itemId. The local depId hides the field
     * of the same name. The list is stored only on httpCode "0", and a failed call leaves
     * dataBeanList unchanged.
     */
    fun ticketType(){
        val companyId=mData.companyId
        val depId=mData.itemId
        ticketTypeList(companyId,depId,object :InterfaceCall<OrderTypeDataBean>{
            override fun failure() {

            }
            override fun result(response: OrderTypeDataBean) {
                if(response.httpCode=="0"){
                    dataBeanList = response.data

                }
            }
        })
    }


    /**
     * 提交工单
     */
    private fun submit() {
        // Checks run in the order repair type, fault type, appointment time, and the first empty
        // one shows its toast and stops the submit before any loading indicator appears.
        if (TextUtils.isEmpty(baoxiutype)) {
            toast("请选择报修类型")
            return
        }
        if (TextUtils.isEmpty(ticketTypeId)) {
            toast("请选择故障类型")
            return
        }
        if(TextUtils.isEmpty(mDate)){
            toast("请选择预约时间")
            return
        }
        showLoading()
        val map = HashMap<String, String>()
        map["id"] = id
        map["ticketType"] = baoxiutype
        // The start and end of the fix window both get mDate, so the request describes a single
        // point in time.
        map["fixTimeStart"] = mDate
        map["fixTimeEnd"] = mDate
        map["ticketTypeId"] = ticketTypeId
        // The location comes from the text on the right side of the location bar, not from mData.
        map["workPosition"] = mLocationStb.rightText.toString()

        val updateOrder = RetrofitClient.client().updateOrder(RetrofitClient.createBody(map))
        enqueueRequest(updateOrder,"确认成功")
    }


    lateinit var mUnSelectLl: LinearLayout
     lateinit var mSelectTypeTv: TextView


    /**
     * Results that PictureSelectorTool does not turn into a list come back as null and leave the
     * selected images untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val listResult = PictureSelectorTool.getListResult(resultCode, requestCode, data)
        if(listResult!=null)
            mSelectImgHelper.refreshImg(listResult)
    }

    /**
     * Both outcomes hide the loading indicator. On httpCode "0" the screen shows s and finishes
     * through finishOk. Any other code goes to NetShowUtil.ShowTos with the server's message, and
     * the screen stays open.
     */
    private fun enqueueRequest(engineCall: Call<BaseInfo>, s: String) {
        engineCall.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
                hideLoading()
                if(response.httpCode=="0"){
                    toast(s)
                    finishOk()
                }else
                    NetShowUtil.ShowTos(response.httpCode, mContext,response.msg)
            }
            override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }
    companion object{
        /**
         * Divides as floats and formats to two decimals with DecimalFormat's default half-even
         * rounding. For example, txfloat(1, 3) gives "0.33" and txfloat(5, 2) gives "2.50". Float
         * division by zero gives infinity or NaN instead of throwing.
         */
        fun txfloat(a: Int, b: Int): String {
            var result: String
            try {
                val df = DecimalFormat("0.00")
                result = df.format(a.toFloat() / b.toFloat())
            } catch (e: java.lang.Exception) {
                result = "0"
            }
            return result
        }

    }

    /**
     * convert is empty, so this adapter only hosts the headers and footers added in initView.
     */
    class OrderDetailAdapter(data: List<String>?) :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.head_history, data) {
        override fun convert(helper: BaseViewHolder?, item: String?) {}
    }


    /**
     * 工单详情历史列表适配器
     */
    class OrderDetailItemAdapter(data: List<OrderDetailBean.DataBean.TicketFlowListBean>?)
        : BaseQuickAdapter<OrderDetailBean.DataBean.TicketFlowListBean, BaseViewHolder>(R.layout.item_order_listview_layout, data) {
        /**
         * Maps the status codes 0 to 8 to two-character action labels. Codes 3, 5 and 7 also show
         * bz_tv with refuseReason under a refusal, change or replacement caption.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, bean: OrderDetailBean.DataBean.TicketFlowListBean) {
            helper.addOnClickListener(R.id.callIv)
            // Rows are recycled, so bz_tv is hidden first and is shown again only for the statuses
            // that set it.
            helper.setGone(R.id.bz_tv,false)
            var str = ""

            when (bean.workOrderStatus) {
                "0" -> {
                    str = "报修"
                }
                "1" -> {
                    str = "派单"
                }
                "2" -> {
                    str = "接单"
                }
                "3" -> {
                    helper.setVisible(R.id.bz_tv,true)
                    setText(helper,R.id.bz_tv,"拒绝理由 : ${bean.refuseReason}")
                    str = "拒单"
                }
                "4" -> {
                    str = "完成"
                }
                "5" -> {
                    helper.setVisible(R.id.bz_tv,true)
                    setText(helper,R.id.bz_tv,"变更理由 : ${bean.refuseReason}")
                    str = "变更"
                }
                "6" -> {
                    str = "撤销"
                }
                "7" -> {
                    helper.setVisible(R.id.bz_tv,true)
                    setText(helper,R.id.bz_tv,"换人理由 : ${bean.refuseReason}")
                    str = "更换"
                }
                "8" -> {
                    str = "接单"
                }
                else -> {
                }
            }
            // Status "8" gets the gray point icon, and every other status gets icon_poiot.
            val textColor=if(bean.workOrderStatus=="8") R.mipmap.icon_point_gray else R.mipmap.icon_poiot
            // str[0] and str[1] need a two-character label, so any status outside 0 to 8 leaves
            // str empty and throws here. For "派单" the title reads "派 单 人 : " followed by the name.
            setText(helper,R.id.title_tv, "${str[0]} ${str[1]} 人 : ${bean.procesName}")
            setText(helper,R.id.serviceNameTv, "${str}时间 : ${DateUtils.getImDate(bean.pricesTime)}")
            setText(helper,R.id.callTv,"联系电话 : ${CommonTool.blurPhone(bean.procesPhone)}")

            helper.setImageResource(R.id.pointIv,textColor)


            // line1 and line2 connect each point to the rows above and below it. The first row
            // hides line1, the last row hides line2, and a single row hides both. This adapter has
            // no headers, so layoutPosition matches the data index.
            if (helper.layoutPosition == 0 && data.size == 1) {
                helper.setVisible(R.id.line1,false)
                helper.setVisible(R.id.line2,false)

            } else if (helper.layoutPosition == 0 && data.size > 1) {
                helper.setVisible(R.id.line1,false)
                helper.setVisible(R.id.line2,true)
            } else if (helper.layoutPosition == data.size - 1) {
                helper.setVisible(R.id.line1,true)
                helper.setVisible(R.id.line2,false)
            } else {
                helper.setVisible(R.id.line1,true)
                helper.setVisible(R.id.line2,true)
            }
        }

        /**
         * The first 7 characters get color_888 and the rest get color_333, or base_color on
         * callTv. "联系电话 : " is exactly 7 characters. In a title such as "派 单 人 : name", the 7
         * characters stop before the last space. Any text shorter than 7 characters would make
         * setSpan throw.
         */
        fun setText(helper: BaseViewHolder,id:Int,str: String){
            val spannableString = SpannableString(str)

            var colorSpan: ForegroundColorSpan?=null
            var colorSpan1: ForegroundColorSpan?=null
            var colorSpan2: ForegroundColorSpan?=null
            // Below API 23 no colours are built and all three spans stay null.
            if (Build.VERSION.SDK_INT >= 23) {
                colorSpan = ForegroundColorSpan(mContext.getColor(R.color.color_888))
                colorSpan1 = ForegroundColorSpan(mContext.getColor(R.color.color_333))
                colorSpan2 = ForegroundColorSpan(mContext.getColor(R.color.base_color))

            }

            spannableString.setSpan(colorSpan,0,7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            if(id==R.id.callTv){
                spannableString.setSpan(colorSpan2,7,str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }else{
                spannableString.setSpan(colorSpan1,7,str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            helper.setText(id,spannableString)
        }
    }


}
