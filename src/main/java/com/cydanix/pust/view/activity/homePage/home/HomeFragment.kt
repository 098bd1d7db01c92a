/*
 * Builds the home tab: a list of menu groups, each a four-column icon grid, topped by a header
 * with the company switcher, a notice strip and an image banner, and followed by an empty-state
 * footer. onCreateView registers with EventBus and calls initView, which wires the header, footer
 * and click callback and then fills the rows from the cached user's menus in initMenuPermission.
 * onResume either refreshes user info when online or offers stored offline inspection tasks.
 * getCount fetches two pending counts into companion fields that both the icon grid and the
 * activity's bottom badge read. EventBus events refresh the user and switch the header between
 * themed and default looks.
 */
package com.cydanix.pust.view.activity.homePage.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.App
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.getUserInfo
import com.cydanix.pust.imgs
import com.cydanix.pust.isItemManager
import com.cydanix.pust.uploadEditFile
import com.cydanix.pust.userId
import com.cydanix.pust.db.ItemDao
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.BannerLayout
import com.cydanix.pust.mode.HomeMenu
import com.cydanix.pust.mode.HomeParentMenu
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.Util.FileUtil
import com.cydanix.pust.mode.Util.GsonTool
import com.cydanix.pust.mode.Util.LoadResourceUtil
import com.cydanix.pust.mode.Util.SaveToSDCardUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.Util.sp.SpUser
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.base.UiMsgEvnBean
import com.cydanix.pust.mode.bean.ApproveNumBean
import com.cydanix.pust.mode.bean.BaseInfoString
import com.cydanix.pust.mode.bean.LocalInspectionBean
import com.cydanix.pust.mode.bean.NewDateBean.CompanyPicPublicListDataBean
import com.cydanix.pust.mode.bean.NewDateBean.UserInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.BaseResponseBoolean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.MenuPermissionTool
import com.cydanix.pust.view.activity.homePage.contacts.ItemXufeiActivity
import com.cydanix.pust.view.activity.module.BookModel.CreateXmOrQyActivity
import com.cydanix.pust.view.activity.module.BookModel.SearchCompanyActivity
import com.cydanix.pust.view.activity.module.notice.NoticeActivity
import com.cydanix.pust.view.activity.module.notice.NoticeDetailActivity
import com.cydanix.pust.view.activity.module.xunjian.InspectionLocalActivity
import com.cydanix.pust.view.dialog.NewYearDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundDrawable

import retrofit2.Call

class HomeFragment : BaseFragment() {
    companion object{
        /**
         * Kept in the companion so the static nested HomeItemAdapter can read them while binding;
         * getCount writes them and onResume resets both to zero.
         */
        var governmentCount = 0
        var personnelCount = 0
        const val MENU_PERMISSION = "menu_permission"
        const val MENU_PERMISSION_DEFAULT_TAG = "menu_permission_default_tag"

        var IS_SHOW_DEP = "isShowDep"
        /**
         * Preference key that onCreateView sets to true each time the view is created.
         */
        const val IS_FAST_CLOCK = "isFastClock"
        /**
         * Preference flag that showNewYearDialog sets before showing the dialog, so the dialog
         * appears at most once while that preference is kept.
         */
        const val IS_NEW_YEAR = "isNewYear"
    }

    var mTvCompanyWork: TextView? = null
    /**
     * True while the banner shows the built-in fallback images; banner taps are then ignored
     * because no response entry matches them.
     */
    var imgEmpty = false
    /**
     * Banner image URLs, cleared and rebuilt on each result of the imgs request.
     */
    private val img = arrayListOf<String>()
    private var mView: View? = null
    private var mNoticeLl: View? = null
    private var mHomeAdapter: HomeAdapter?=null
    private var ivNoticeIcon: ImageView? = null
    private var tvNoticeText1: TextView? = null
    private var tvNoticeText2: TextView? = null

    private var mMore: TextView? = null
    private var mViewFlipper: TextView? = null

    ///是否停用
    @JvmField
    var isSuspension: Boolean = false
    /**
     * Empty-state footer, visible only after emptyInit(true).
     */
    private var mFooterView: View? = null

    /**
     * The view can be recreated while the fragment lives, so registration is guarded: EventBus
     * rejects a second register of the same subscriber.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_home, container, false)
        //初始化快速打卡
        SpTool.put(IS_FAST_CLOCK,true)
        // Registering delivers any pending sticky String event at once, so a stored
        // "refresh_my_info" triggers userInfo here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        return mView
    }

    /**
     * Runs on every return to the tab; the offline prompt appears only without a network and only
     * when PollingDao holds stored task ids.
     */
    override fun onResume() {
        super.onResume()
        //判断是否有网
        if (SaveToSDCardUtil.isNetworkConnected(context)){
            userInfo()
        }else{
            //离线巡检
            if (PollingDao.getInstance().selectId().isNotEmpty()){
                showMessageDialog(context, "您有离线巡检任务，是否进行离线任务？","确定","取消",
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                startActivity(InspectionLocalActivity::class.java)
                            }
                        })
            }
        }
        // Counts are reset on each resume so later grid binds show no badge until getCount fetches
        // fresh numbers.
        personnelCount = 0
        governmentCount = 0

    }

     /**
      * Posts the user id; only httpCode "0" updates the field and the "isSuspension" preference,
      * and any other code leaves both as they were.
      */
     fun isSuspension(){
        val params = CommonTool.getBaseParams()
        params["userId"] = userId
        val body = RetrofitClient.createBody(params)
        RetrofitClient.client().isSuspension(body).enqueue(object : BaseRetrofitCallback<BaseResponseBoolean>() {
            override fun onSuccess(call: Call<BaseResponseBoolean>?, response: BaseResponseBoolean?) {
                if (response?.httpCode == "0"){
                    isSuspension = response?.isData!!
                    SpTool.put("isSuspension",isSuspension)
                }
            }
        })
    }

    /**
     * Needs an attached context; the result goes to a UserInfoCallback that holds this fragment.
     */
    private fun userInfo() {
        getUserInfo(getContext()!!, UserInfoCallback(this))
    }


    /**
     * Prompts only when ItemDao has no stored time and the user is an item manager, and it stores
     * the current time first, so later calls skip the prompt. For example, day "7" shows the
     * seven-day expiry text.
     */
    fun showItemDialog(day:String){
        if (TextUtils.isEmpty(ItemDao.getInstance().selectItemTime()) && isItemManager) {
            val currentTime = DateUtils.currentTime()
            //保存
            ItemDao.getInstance().item(currentTime)
            showMessageDialog(activity,"您的项目将在${day}天后到期，请尽快续费。",
                "去续费", object : OnConfirmListener {
                    override fun onConfirm() {
                        startActivity(ItemXufeiActivity::class.java)
                    }
                })
        }
    }

    /**
     * Splits the string with strToList. Entries containing "http" count as remote and are not
     * checked, and any missing local path makes the result false. An empty list yields true.
     */
    fun isFileExist(str:String):Boolean{
        var isExist = true
        val b = CommonTool.strToList(str)
        b.forEach {
            //文件不存在
            if (!it.contains("http") && !File(it).exists()){
                isExist = false
            }
        }
        return isExist
    }

    //上传离线巡检
    fun upLocalInspection(){
        // Walks every stored offline task and sends finished positions whose pictures are still
        // local files.
        PollingDao.getInstance().selectBean().forEach { itemLocalInspectionBean ->
            if (itemLocalInspectionBean.desStatus == "5"){
               //已废除,删除
                PollingDao.getInstance().delete(itemLocalInspectionBean.id)
                return@forEach
            }

            itemLocalInspectionBean.taskPositionList.forEach {itemTaskDesDetailDataBean->
                if (itemTaskDesDetailDataBean.desStatus == "1" ||
                        itemTaskDesDetailDataBean.desStatus == "3" ||
                        itemTaskDesDetailDataBean.desStatus == "2"){
                    val bean = LocalInspectionBean()
                    bean.desId = itemLocalInspectionBean.id
                    bean.id = itemTaskDesDetailDataBean.id

                    if (!TextUtils.isEmpty(itemTaskDesDetailDataBean.timeFinishOnline)) {
                        //修改任务
                        bean.timeFinishOnline = itemTaskDesDetailDataBean.timeFinishOnline

                        // If the picture string contains "http" anywhere, it is treated as already
                        // uploaded and nothing is sent for this position.
                        if (!itemTaskDesDetailDataBean.desPic.contains("http")) {
                            if (isFileExist(itemTaskDesDetailDataBean.desPic)) {
                                // Upload is handed to uploadEditFile; the callback receives the
                                // new bean, the position and its task to finish the submission.
                                uploadEditFile(CommonTool.strToList(itemTaskDesDetailDataBean.desPic),
                                        UpLocalInspectionCallback(this, bean, itemTaskDesDetailDataBean, itemLocalInspectionBean)
                                )
                            } else {
                                // A missing local picture deletes the whole task record, but the
                                // loop still runs over the remaining positions of the in-memory
                                // task.
                                toast("本地图片被删除，无法上传")
                                //删除任务
                                PollingDao.getInstance().delete(itemLocalInspectionBean.id)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pairs with the registration in onCreateView; the guard avoids unregistering a subscriber
     * that is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * One row per menu group; each row hosts its own grid of HomeMenu icons.
     */
    class HomeAdapter(layoutResId: Int, data: List<HomeParentMenu>?) : BaseQuickAdapter<HomeParentMenu, BaseViewHolder>(layoutResId, data) {

        var clickCallback: HomeIconClickCallback? = null

        override fun convert(helper: BaseViewHolder, item: HomeParentMenu) {
            helper.setText(R.id.item_title, item.parentName)
            val mGvList = helper.itemView.findViewById<RecyclerView>(R.id.gv_list)
            // A new grid manager and adapter are created on every bind, so notifyDataSetChanged on
            // this adapter rebuilds the grids and re-reads the badge counts.
            mGvList.layoutManager = GridLayoutManager(mContext, 4)
            val adapter = HomeItemAdapter(R.layout.item_grid_icon, item.list)
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, i ->
                val menu = adapter.data[i]
                // clickCallback must be set before a tap; initView assigns it right after creating
                // the adapter.
                clickCallback!!.click(menu)
            }
            mGvList.adapter = adapter
        }
    }

    //内部Adapter
    class HomeItemAdapter(layoutResId: Int, data: List<HomeMenu>?) : BaseQuickAdapter<HomeMenu, BaseViewHolder>(layoutResId, data) {


        /**
         * Only the two named menus carry a badge: governmentCount on the approval entry and
         * personnelCount on the personnel entry. For example, 5 shows "5" and 150 shows "99+".
         */
        override fun convert(holder: BaseViewHolder, obj: HomeMenu) {
            holder.setImageResource(R.id.img_icon, obj.resId)
            if (obj.menuName == "行政审批" && governmentCount > 0) {
                holder.getView<TextView>(R.id.tvBadge).visibility = View.VISIBLE
                when {
                    (1..99).contains(governmentCount) -> {
                        holder.getView<TextView>(R.id.tvBadge).text = "" + governmentCount.toString()
                    }
                    governmentCount > 99 -> {
                        holder.getView<TextView>(R.id.tvBadge).text = "99+"
                    }
                }
            } else if (obj.menuName == "人事管理" && personnelCount > 0) {
                holder.getView<TextView>(R.id.tvBadge).visibility = View.VISIBLE
                when {
                    (1..99).contains(personnelCount) -> {
                        holder.getView<TextView>(R.id.tvBadge).text = "" + personnelCount.toString()
                    }
                    personnelCount > 99 -> {
                        holder.getView<TextView>(R.id.tvBadge).text = "99+"
                    }
                }
            } else {
                // Explicit GONE is needed because holders are recycled and may still show a badge
                // from an earlier item.
                holder.getView<TextView>(R.id.tvBadge).visibility = View.GONE
            }
            holder.setText(R.id.txt_icon, obj.menuName)

        }
    }

    //审批通知 代办
    //人事管理 去打卡
    fun getCount() {
        //获取审批通知
        RetrofitClient.client()
                .getWorkflowRecordNumbersByStatusBar(RetrofitClient.createBody(CommonTool.getBaseParams()))
                .enqueue(object : BaseRetrofitCallback<ApproveNumBean>() {
                    // Two independent requests each update their own count and recompute the sum.
                    // Whichever answers last sees both values, so the activity badge ends up with
                    // the full total.
                    override fun onSuccess(call: Call<ApproveNumBean>, response: ApproveNumBean?) {
                        if (response != null && response.httpCode == "0") {
                            governmentCount = (response.data.all)

                            mHomeAdapter?.notifyDataSetChanged()
                            // For example, 30 + 80 = 110 shows "99+" in red, 0 gives an empty
                            // transparent badge, and a negative sum matches no branch, so the
                            // badge is left as it was.
                            val sum = governmentCount + personnelCount
                            // mBadgeItem2 belongs to HomeActivity and is checked for null here
                            // before use.
                            if (HomeActivity.mBadgeItem2 != null) {
                                when {
                                    sum in 1..99 -> {
                                        HomeActivity.mBadgeItem2!!.setBackgroundColor("#ff0000")
                                        HomeActivity.mBadgeItem2!!.setTextColor("#ffffff")
                                        HomeActivity.mBadgeItem2!!.setText("" + sum.toString())
                                    }
                                    sum > 99 -> {
                                        HomeActivity.mBadgeItem2!!.setText("99+")
                                        HomeActivity.mBadgeItem2!!.setBackgroundColor("#ff0000")
                                        HomeActivity.mBadgeItem2!!.setTextColor("#ffffff")
                                    }
                                    sum == 0 -> {
                                        HomeActivity.mBadgeItem2!!.setText("")
                                        HomeActivity.mBadgeItem2!!.setBackgroundColor("#00000000")
                                        HomeActivity.mBadgeItem2!!.setTextColor("#00000000")
                                    }
                                }
                            }
                        }
                    }
                })

        //获取即将打卡人数
        if (CommonTool.isPersonnel("员工信息")) {
            // The pending-clock count is fetched only when CommonTool.isPersonnel("员工信息") is true;
            // the response data string is parsed as an Int.
            RetrofitClient.client().getUpComingNumber(RetrofitClient.createBody(CommonTool.getBaseParams())).enqueue(object : BaseRetrofitCallback<BaseInfoString>() {

                override fun onSuccess(call: Call<BaseInfoString>?, response: BaseInfoString?) {
                    if (response != null && response.httpCode == "0") {
                        personnelCount = response.data.toInt()

                        mHomeAdapter?.notifyDataSetChanged()
                        val sum = governmentCount + personnelCount
                        if (HomeActivity.mBadgeItem2 != null) {
                            when {
                                sum in 1..99 -> {
                                    HomeActivity.mBadgeItem2!!.setBackgroundColor("#ff0000")
                                    HomeActivity.mBadgeItem2!!.setTextColor("#ffffff")
                                    HomeActivity.mBadgeItem2!!.setText("" + sum.toString())
                                }
                                sum > 99 -> {
                                    HomeActivity.mBadgeItem2!!.setText("99+")
                                    HomeActivity.mBadgeItem2!!.setBackgroundColor("#ff0000")
                                    HomeActivity.mBadgeItem2!!.setTextColor("#ffffff")
                                }
                                sum == 0 -> {
                                    HomeActivity.mBadgeItem2!!.setText("")
                                    HomeActivity.mBadgeItem2!!.setBackgroundColor("#00000000")
                                    HomeActivity.mBadgeItem2!!.setTextColor("#00000000")
                                }
                            }
                        }

                    }
                }
            })
        }else{
            // This branch clears the bottom badge at once, but a later approval response can set
            // it again from governmentCount.
            HomeActivity.mBadgeItem2!!.setText("")
            HomeActivity.mBadgeItem2!!.setBackgroundColor("#00000000")
            HomeActivity.mBadgeItem2!!.setTextColor("#00000000")
        }

    }



    /**
     * Sticky subscriber for String events; only "refresh_my_info" is handled. It is removed after
     * use so a later registration does not deliver it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {
        when (messageEvent) {
            "refresh_my_info" -> {
                userInfo()
                EventBus.getDefault().removeStickyEvent(messageEvent)
            }
        }
    }



    /**
     * Implemented by HomeIconClick, which initView attaches to HomeAdapter to receive grid taps.
     */
    interface HomeIconClickCallback {
        fun click(menu: HomeMenu)
    }

    /**
     * The header is set up before it is attached and before initMenuPermission fills the rows, so
     * emptyInit can already reach mNoticeLl and the footer.
     */
    private fun initView() {
        val homeRecyclerView = mView!!.findViewById<RecyclerView>(R.id.homeRecyclerView)
        homeRecyclerView.layoutManager = LinearLayoutManager(context)
        mHomeAdapter = HomeAdapter(R.layout.home_item, null)
        //添加头部
        val headView = View.inflate(context, R.layout.home_head, null)
        mNoticeLl = headView.findViewById(R.id.noticeLl)
        headInit(headView)
        mHomeAdapter?.addHeaderView(headView)
        //空页面
        mFooterView = inflate(R.layout.home_empty)
        // The footer is always attached; emptyInit only toggles its visibility.
        mHomeAdapter?.addFooterView(mFooterView!!)
        //点击Item事件
        mHomeAdapter!!.clickCallback = HomeIconClick(this)
        homeRecyclerView.adapter = mHomeAdapter
        //调用 initMenuPermission 为主页填充数据
        initMenuPermission()
    }

    //首页 空页面
    private fun emptyInit(isEmpty: Boolean) {
        // bt1 and bt2 sit in the fragment's own layout, not in the header, and their listeners are
        // attached only in the empty state.
        if (isEmpty) {
            mFooterView!!.visibility = View.VISIBLE
            mNoticeLl!!.visibility = View.GONE
            mView!!.findViewById<View>(R.id.bottomLl).visibility = View.VISIBLE
            mView!!.findViewById<View>(R.id.bt1).setOnClickListener {
                startActivity(SearchCompanyActivity::class.java)
            }
            mView!!.findViewById<View>(R.id.bt2).setOnClickListener {
                startActivity(CreateXmOrQyActivity::class.java)
            }
        } else {
            mFooterView!!.visibility = View.GONE
            mNoticeLl!!.visibility = View.VISIBLE
            mView!!.findViewById<View>(R.id.bottomLl).visibility = View.GONE
        }
    }

    ///头部
    private var noticeLl: LinearLayout?=null
    /**
     * Looks up the header views once, starts the banner request, then fills the notice strip and
     * applies the theme if it is ready.
     */
    private fun headInit(headView: View) {
        mMore = headView.findViewById(R.id.tv_more_work) as TextView
        tvNoticeText1 = headView.findViewById(R.id.tvNoticeText1) as TextView
        tvNoticeText2 = headView.findViewById(R.id.tvNoticeText2) as TextView
        mTvCompanyWork = headView.findViewById(R.id.tv_company_work) as TextView
        noticeLl = headView.findViewById(R.id.noticeLl) as LinearLayout
        mViewFlipper = headView.findViewById(R.id.viewFlipper) as TextView
        ivNoticeIcon = headView.findViewById(R.id.iv_notice_icon) as ImageView
        //公司职业切换
        mTvCompanyWork?.setOnClickListener {
            // Switching is blocked while the label shows the no-company placeholder text, compared
            // by exact string.
            if ("您还未新建/加入企业" == mTvCompanyWork?.text.toString()) return@setOnClickListener
            startActivity1(ChangeCompanyActivity::class.java)
        }

        val bgaBanner = headView.findViewById<BannerLayout>(R.id.bannerLayout)
        // Either outcome goes to bannerSetting, which falls back to default images when no URLs
        // were collected.
        imgs(1, object : InterfaceCall<CompanyPicPublicListDataBean> {
            override fun result(response: CompanyPicPublicListDataBean) {
                img.clear()
                imgEmpty = false
                for (index in 0 until (response.data.size)) {
                    img.add(response.data[index].picUrl)
                }
                bannerSetting(bgaBanner, response)
            }

            // On failure the list is emptied and the response is null, so bannerSetting shows the
            // fallback images and taps do nothing.
            override fun failure() {
                img.clear()
                imgEmpty = false
                bannerSetting(bgaBanner, null)
            }

        })
        companyWorkInit()
        changeThemUi()
    }

    //跳转到公告
    private fun toNotice() {
        // Leaves without navigating when showExpireDialog returns false.
        if (!CommonTool.showExpireDialog(activity as BaseActivity)) return
        val intent = Intent(context, NoticeActivity::class.java)
        intent.putExtra("isMore", true)
        startActivity(intent)
    }

    /**
     * Uses the notice title and id cached in preferences. Without a title, it shows the
     * placeholder text and hides the "more" link.
     */
    fun companyWorkInit() {
        val string = SpTool.getString("noticetitle")
        if (!TextUtils.isEmpty(string)) {
            mViewFlipper!!.text = string
            mViewFlipper!!.setOnClickListener {
                // Taps on the placeholder text do nothing; otherwise the cached id opens the
                // matching notice.
                if (!mViewFlipper!!.text.contains("暂无最新通知公告")) {
                    if (!CommonTool.showExpireDialog(activity as BaseActivity)) return@setOnClickListener
                    val intent = Intent(context, NoticeDetailActivity::class.java)
                    intent.putExtra("isMore", true)
                    intent.putExtra("id", SpTool.getString("noticeid"))
                    startActivity(intent)

                }

            }
            mMore!!.visibility = View.VISIBLE
            mMore!!.setOnClickListener { toNotice() }
        } else {
            mMore!!.visibility = View.GONE
            mViewFlipper!!.text = "暂无最新通知公告"
        }

    }


    /**
     * Builds the rows from App.mUser. The cached JSON is parsed only when no user is loaded yet,
     * so an already set user is never replaced here. Without a user, nothing changes.
     */
    fun initMenuPermission() {
        val s = SpUser.getUser()
        if (!TextUtils.isEmpty(s) && App.mUser == null) {
            App.mUser = GsonTool.fromJson(s, UserInfo.DataBean::class.java)
        }
        if (App.mUser == null) {
            return
        }
        val defaultCompanyMenu = App.mUser!!.defaultCompanyMenu//获取所有权限
        val defaultCompany = App.mUser!!.defaultCompany //获取最后一次选择的公司

        //有无企业
        val isEmptyCompany = App.mUser!!.companys.size>0

        // 没有默认的公司
        if (defaultCompany == null && !isEmptyCompany) {
            //为空页面
            emptyInit(true)
            // Reached only with no default company and no companies at all; the rows are cleared
            // and the empty state is shown.
            mHomeAdapter?.setNewData(null)
            return
        }

        // Each top-level menu becomes a group, and each of its children becomes a HomeMenu with an
        // icon from MenuPermissionTool. An empty or null list falls back to the default menu.
        if (defaultCompanyMenu != null && defaultCompanyMenu.size > 0) {
            //有默认的公司， 并且已加载公司和权限 新建
            val list = ArrayList<HomeParentMenu>()
            for (menuBean in defaultCompanyMenu) {
                val it = menuBean.childrenList
                val menuName = menuBean.menuName
                //生成部门下子View
                val list1 = ArrayList<HomeMenu>()
                for (index in it.indices) {
                    //遍历部门下部门  属于部门里的东西
                    val homeMenu = HomeMenu(it[index])
                    MenuPermissionTool.setIcon(homeMenu)
                    list1.add(homeMenu)
                }
                list.add(HomeParentMenu(menuName, list1))
            }
            mHomeAdapter!!.setNewData(list)

        } else {
            //默认权限
            mHomeAdapter!!.setNewData(MenuPermissionTool.defaultMenu())
        }
        // Both menu branches end in the non-empty state.
        emptyInit(false)

    }

    /**
     * With no URLs collected, three built-in images are used and imgEmpty is set, so taps are
     * ignored.
     */
    private fun bannerSetting(bgaBanner: BannerLayout, response: CompanyPicPublicListDataBean?) {
        if (img.size == 0) {
            imgEmpty = true
            img.add("https://img.banner-cdn.example/2019/08/28/45a2ff7f-64b0-4b31-949d-0d1071788cd5.png")
            img.add("https://img.banner-cdn.example/2019/08/28/9bdcf141-37e8-45c3-99c5-f941cf0337d0.png")
            img.add("https://img.banner-cdn.example/2019/08/28/20422778-e3bc-4fea-9b2c-dcd885239633.png")
        }
        bgaBanner.setImageLoader { context, path, imageView ->
            Glide.with(context).load(path).into(imageView)
        }
        bgaBanner.setViewUrls(img)
        bgaBanner.setOnBannerItemClickListener(object : BannerLayout.OnBannerItemClickListener {

            override fun onItemClick(position: Int) {
                // When images came from the response, position indexes the same data list that
                // filled img, so the lookup lines up.
                if (imgEmpty || response == null) return
                if (!CommonTool.showExpireDialog(activity as BaseActivity)) return
                val picUrlTip = response.data[position].picUrlTip
                if (!TextUtils.isEmpty(picUrlTip)) {
                    val uri = Uri.parse(picUrlTip)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // ACTION_VIEW with no app to handle the link throws ActivityNotFoundException,
                    // which is caught and logged.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    /**
     * Applies themed resources only when every check in isReadyChangeUI passes.
     */
    private fun changeThemUi() {
        if (isReadyChangeUI()) {
            changeIconAndBg()
        }
    }

    //判断是否需要显示主题
    private fun isReadyChangeUI(): Boolean {
        // Each check returns false early: config loaded, both times stored, the current time in
        // range, the file path stored and present, and finally resource loading. Loading comes
        // last so it runs only when everything else holds.
        if (!SpTool.getBoolean("isFirstLoadConfigJson")) return false

        val whenStarting = SpTool.getString("activityStartTime")
        val whenEnding = SpTool.getString("activityEndTime")

        if (whenStarting.isEmpty() || whenEnding.isEmpty()) return false

        //判断是否在这个时间段内
        val isTime = DateUtils.between(DateUtils.parseDatetime(whenStarting),
                DateUtils.parseDatetime(whenEnding), DateUtils.now())

        if (!isTime) return false

        val file = SpTool.getString("themeResourceLocalFile")
        if (file.isEmpty()) return false

        //判断是否已经下载到本地
        if (!FileUtil.isExist(file)) return false

        //判断是否初始化成功
        if (!LoadResourceUtil.getInstance().setLoadResource(file)) return false

        return true
    }

    /**
     * Delivered on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUiEvent(messageEvent: UiMsgEvnBean) {
        if (messageEvent.useOrigin) {
            useOriginIcon()
        } else {
            changeIconAndBg()

            //显示新年dialog
            showNewYearDialog()
        }
    }

    /**
     * Reads drawables from LoadResourceUtil, which isReadyChangeUI loads before changeThemUi calls
     * this. Text colors change only when their preference strings are non-empty, and they are
     * parsed with Color.parseColor.
     */
    private fun changeIconAndBg() {
        ivNoticeIcon?.setImageDrawable(LoadResourceUtil.getInstance().getMipmapDrawable("work_noti_icon"))
        noticeLl?.backgroundDrawable = LoadResourceUtil.getInstance().getMipmapDrawable("work_noti_bg")
        if (!SpTool.getString("worknotititleclr").isNullOrEmpty()){
            tvNoticeText1?.setTextColor(Color.parseColor(SpTool.getString("worknotititleclr")))
            tvNoticeText2?.setTextColor(Color.parseColor(SpTool.getString("worknotititleclr")))
            mMore?.setTextColor(Color.parseColor(SpTool.getString("worknotititleclr")))
        }
        if (!SpTool.getString("worknoticonclr").isNullOrEmpty()){
            mViewFlipper?.setTextColor(Color.parseColor(SpTool.getString("worknoticonclr")))
        }
    }

    /**
     * Restores the built-in icon, background and text colors, undoing changeIconAndBg.
     */
    private fun useOriginIcon() {
        ivNoticeIcon?.setImageDrawable(resources.getDrawable(R.mipmap.notice_icon))
        noticeLl?.backgroundDrawable = resources.getDrawable(R.mipmap.bg_vf)
        tvNoticeText1?.setTextColor(resources.getColor(R.color.base_color))
        tvNoticeText2?.setTextColor(resources.getColor(R.color.base_color))
        mMore?.setTextColor(Color.parseColor("#000000"))
        mViewFlipper?.setTextColor(Color.parseColor("#000000"))
    }

    /**
     * Shows the dialog only while the theme is ready and the flag is unset; the flag is stored
     * before showing so repeated events do not show it again.
     */
    fun showNewYearDialog() {
        if (isReadyChangeUI() && !SpTool.getBoolean(IS_NEW_YEAR)) {
            SpTool.put(IS_NEW_YEAR, true)
            val dialog = NewYearDialog(context!!)
            dialog.show()
        }
    }
}
