/*
 * Builds the contacts tab: it shows the user's current company or project header, the top level of
 * its department tree and shortcuts to member, company and contact screens. onCreateView binds the
 * views, registers with EventBus and wires every shortcut behind the same suspension check.
 * initDateCompany reads the saved session flags and values to decide which header state to show,
 * and only in the state with a set main company does it load the department tree through
 * getcompanyDeptree and changeHeight. Theme icons come from a downloaded resource pack through
 * updateThemeUI and changeIcon, and a UiMsgEvnBean event can switch them back to the bundled
 * icons.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.companyName
import com.cydanix.pust.isAdmin
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.isHaveQiye
import com.cydanix.pust.isItem
import com.cydanix.pust.isItemManager
import com.cydanix.pust.isSuspension
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.Util.FileUtil
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.LoadResourceUtil
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.adapter.oldAdapter.BookZzjgAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.base.UiMsgEvnBean
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepTreeBookListDateBean
import com.cydanix.pust.mode.bean.RequestBean.TreeBody
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.CountDataBean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.homePage.home.ChangeCompanyActivity
import com.cydanix.pust.view.activity.module.BookModel.CompanyManagerActivity
import com.cydanix.pust.view.activity.module.BookModel.NewMemberActivity
import com.cydanix.pust.view.activity.module.BookModel.OrganizationalActivity
import com.cydanix.pust.view.activity.module.BookModel.SearchCompanyActivity
import com.cydanix.pust.view.activity.module.BookModel.WaiBuLianXiRenPageActivity
import com.cydanix.pust.view.widget.SettingBar
import com.scwang.smartrefresh.layout.util.DensityUtil

import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call

class ContactsFragment : BaseFragment() {
    /**
     * View references stay null until onCreateView binds them, so every use goes through ?. and
     * becomes a no-op if a method runs before binding.
     */
    var msgTv: TextView? = null
    var newPeople: TextView? = null
    var people: SettingBar? = null
    var addQy: SettingBar? = null
    var jionQy: SettingBar? = null
    var daoqiTv: TextView? = null
    var llShadowlayout: LinearLayout? = null
    var recyclerZzjg: RecyclerView? = null
    var tvQiyerenzhengBook: ImageView? = null
    var etBookSearch: EditText? = null
    var companyLogoIv: ImageView? = null
    var tvQiyenameBook: TextView? = null
    var ivAddqiyeBook: ImageView? = null

    /**
     * Holds the department list for recyclerZzjg; getcompanyDeptree replaces its data and
     * changeHeight sizes the list from its item count.
     */
    var bookZzjgAdapter: BookZzjgAdapter? = null
    var tvGuanliBook: TextView? = null
    var mXinchengyuan: LinearLayout? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_contacts, container, false)
        // This is read before registering, so it is true only if this instance is still registered
        // from an earlier onCreateView, which is when the header is rebuilt directly below. On a
        // first creation the refresh has to come from the sticky event instead.
        val viewRecreated = EventBus.getDefault().isRegistered(this)
        // The check stops a second register call, which EventBus rejects with an exception when
        // the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        etBookSearch = view.findViewById(R.id.et_book_search)
        companyLogoIv = view.findViewById(R.id.companyLogoIv)
        tvQiyenameBook = view.findViewById(R.id.tv_qiyename_book)
        tvQiyerenzhengBook = view.findViewById(R.id.tv_qiyerenzheng_book)
        tvGuanliBook = view.findViewById(R.id.tv_guanli_book)
        ivAddqiyeBook = view.findViewById(R.id.iv_addqiye_book)
        recyclerZzjg = view.findViewById(R.id.recycler_zzjg)
        llShadowlayout = view.findViewById(R.id.ll_shadowlayout)
        mXinchengyuan = view.findViewById(R.id.ll_addchengyuan_book)
        addQy = view.findViewById(R.id.ll_addqiye_book)
        jionQy = view.findViewById(R.id.addqiye_ll)
        people = view.findViewById(R.id.ll_changyonglianxiren_book)
        newPeople = view.findViewById(R.id.tvNewPeople)
        daoqiTv = view.findViewById(R.id.daoqiTv)
        msgTv = view.findViewById(R.id.msgTv)

        recyclerZzjg?.setHasFixedSize(true)
        recyclerZzjg?.layoutManager = LinearLayoutManager(activity)
        // Starts with no data; rows arrive later from the department tree request.
        bookZzjgAdapter = BookZzjgAdapter(R.layout.item_book_zzjg, null)
        recyclerZzjg?.adapter = bookZzjgAdapter
        // Each row opens the organization screen for the tapped department, passing its id and
        // name.
        bookZzjgAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view1: View?, i: Int ->
            if (isSuspension) {
                toast("您已被停职")
                return@setOnItemClickListener
            }
            val dateBean = bookZzjgAdapter?.data?.get(i)
            val intent = Intent(context, OrganizationalActivity::class.java)
            intent.putExtra("depid", dateBean?.id)
            intent.putExtra("depname", dateBean?.name)
            startActivity(intent)
        }
        etBookSearch?.setOnClickListener {
            if (isSuspension) {
                toast("您已被停职")
                return@setOnClickListener
            }
            startActivity(SearchPeopleActivity::class.java)
        }
        tvQiyerenzhengBook?.setOnClickListener {
            if (isSuspension) {
                toast("您已被停职")
                return@setOnClickListener
            }
            startActivity(DetailActivity::class.java)
        }
        // ll_addchengyuan_book is also held as mXinchengyuan, whose visibility initDateCompany
        // sets from isAllAdmin.
        view.findViewById<View>(R.id.ll_addchengyuan_book).setOnClickListener {
            if (isSuspension) {
                toast("您已被停职")
                return@setOnClickListener
            }
            startActivity(NewMemberActivity::class.java)
        }
        view.findViewById<View>(R.id.addqiye_ll).setOnClickListener {
            if (isSuspension) {
                toast("您已被停职")
                return@setOnClickListener
            }
            startActivity(SearchCompanyActivity::class.java)
        }
        view.findViewById<View>(R.id.ll_addqiye_book).setOnClickListener {
            if (isSuspension) {
                toast("您已被停职")
                return@setOnClickListener
            }
            startActivity(QyApplyListActivity::class.java)
        }
        view.findViewById<View>(R.id.tv_guanli_book).setOnClickListener {
            if (isSuspension) {
                toast("您已被停职")
                return@setOnClickListener
            }
            startActivity(CompanyManagerActivity::class.java)
        }
        view.findViewById<View>(R.id.ll_waibulianxren).setOnClickListener {
            if (isSuspension) {
                toast("您已被停职")
                return@setOnClickListener
            }
            startActivity(WaiBuLianXiRenPageActivity::class.java)
        }
        // This entry only shows a "not yet available" toast.
        view.findViewById<View>(R.id.ll_changyonglianxiren_book).setOnClickListener {
            if (isSuspension) {
                toast("您已被停职")
                return@setOnClickListener
            }
            toast("暂未开放")
        }
        // Opens the organization tree at its root. In project mode it starts from the saved
        // default project department and titles the screen "company>project", for example "A>B"
        // when companyName is "A" and itemName is "B". In company mode it passes depid "0" with an
        // empty department name.
        view.findViewById<View>(R.id.ll_zzjg).setOnClickListener {
            if (isSuspension) {
                toast("您已被停职")
                return@setOnClickListener
            }
            val intent = Intent(context, OrganizationalActivity::class.java)
            if (isItem()) {
                intent.putExtra("depid", SpTool.getString("default_item_depid"))
                intent.putExtra("depname", itemName)
                intent.putExtra("companyname", companyName)
                intent.putExtra("titlecontent", "$companyName>$itemName")
                intent.putExtra("type", "item")
            } else {
                intent.putExtra("depid", "0")
                intent.putExtra("depname", "")
                intent.putExtra("companyname", companyName)
                intent.putExtra("titlecontent", companyName)
                intent.putExtra("type", "company")
            }
            startActivity(intent)
        }
        // The theme is applied before the header is filled, so a theme pack whose time window is
        // active changes the icons on every view creation.
        updateThemeUI()
        if (viewRecreated) {
            initDateCompany()
        }
        return view
    }

    /**
     * Unregistering here, not when the view is destroyed, keeps the subscription across view
     * recreation and pairs with the viewRecreated check above.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Being sticky, a "refresh_user_info" event posted before this fragment registers is still
     * delivered during register. Removing it after handling stops it from being delivered again on
     * a later registration.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onMoonEvent(msg: String) {
        when (msg) {
            "refresh_user_info" -> {
                initDateCompany()
                EventBus.getDefault().removeStickyEvent(msg)
            }
        }
    }

    /**
     * Rebuilds the header from saved session data, then refreshes the pending-applicant badge for
     * full admins. The branches use the saved phone as the login marker, then whether the user has
     * a company, then whether a main company was set.
     */
    private fun initDateCompany() {
        val userPhone = SpTool.getString("userPhone")
        // The expiry line appears only in project mode, and only when a valid-period string is
        // stored and PickUtil.isValid accepts it. In every other case it is hidden.
        if (isItem()) {
            val userDefaultItemValidPeriodTime = SpTool.getString("user_default_item_valid_period_time")
            if (!TextUtils.isEmpty(userDefaultItemValidPeriodTime) && PickUtil.isValid(userDefaultItemValidPeriodTime)) {
                daoqiTv?.text = PickUtil.YYYYMMDD_text(userDefaultItemValidPeriodTime) + "到期 续费"
                daoqiTv?.setOnClickListener {
                    // Anyone can tap the expiry line, but only a full admin is taken to the
                    // renewal screen.
                    if (isAllAdmin()) startActivity(ItemXufeiActivity::class.java)
                }
                daoqiTv?.visibility = View.VISIBLE
            } else {
                daoqiTv?.visibility = View.GONE
            }
        } else {
            daoqiTv?.visibility = View.GONE
        }
        // An empty saved phone is treated as logged out: only the add-company image and the "no
        // company" text stay visible.
        if (TextUtils.isEmpty(userPhone)) {//没登录
            ivAddqiyeBook?.visibility = View.VISIBLE
            llShadowlayout?.visibility = View.GONE
            tvQiyerenzhengBook?.visibility = View.GONE
            tvGuanliBook?.visibility = View.GONE
            tvQiyenameBook?.text = "暂无企业"
            ivAddqiyeBook?.setBackgroundResource(R.mipmap.book_top)
        } else if (!TextUtils.isEmpty(userPhone) && !isHaveQiye()) {//当前账号，没有企业
            ivAddqiyeBook?.visibility = View.VISIBLE
            llShadowlayout?.visibility = View.GONE
            tvQiyerenzhengBook?.visibility = View.GONE
            tvGuanliBook?.visibility = View.GONE
            tvQiyenameBook?.text = "您还未新建或者加入企业"
            ivAddqiyeBook?.setBackgroundResource(R.mipmap.book_top) //添加背景图
            // Here the header image leads to creating or joining a company or project.
            ivAddqiyeBook?.setOnClickListener { startActivity(AddXmOrQyActivity::class.java) }
        } else if (!TextUtils.isEmpty(userPhone) && isHaveQiye() &&
                !SpTool.getBoolean("is_set_main_company")) {//当前账号有企业，没有设置默认企业
            ivAddqiyeBook?.visibility = View.VISIBLE
            llShadowlayout?.visibility = View.GONE
            tvQiyerenzhengBook?.visibility = View.GONE
            tvGuanliBook?.visibility = View.GONE
            tvQiyenameBook?.text = "您还未设置主企业或者主项目"
            ivAddqiyeBook?.setBackgroundResource(R.mipmap.book_top)
            ivAddqiyeBook?.setOnClickListener { startActivity(ChangeCompanyActivity::class.java) }
        } else if (!TextUtils.isEmpty(userPhone) && isHaveQiye()) {//当前账号有企业
            ivAddqiyeBook?.visibility = View.GONE
            llShadowlayout?.visibility = View.VISIBLE
            tvQiyerenzhengBook?.visibility = View.VISIBLE
            // The manage entry is shown to company admins and project managers only.
            if (isAdmin() || isItemManager()) {
                tvGuanliBook?.visibility = View.VISIBLE
            } else {
                tvGuanliBook?.visibility = View.GONE
            }

            if (isItem()) {//当前是项目端
                tvQiyenameBook?.text = itemName
                // Project and company modes use different status codes. Here "0", "1" and "2" map
                // to three icons, while the company branch uses "0" to "3". An unknown code leaves
                // the previous background in place.
                when (SpTool.getString("user_default_item_check_status")) {
                    "0" -> tvQiyerenzhengBook?.setBackgroundResource(R.mipmap.icon_shenghezhong)
                    "1" -> tvQiyerenzhengBook?.setBackgroundResource(R.mipmap.icon_yirenzheng_book)
                    "2" -> tvQiyerenzhengBook?.setBackgroundResource(R.mipmap.icon_renzhengshibai)
                }
                companyLogoIv?.setImageResource(R.mipmap.ic_company_logo)
            } else {//当前是企业端
                tvQiyenameBook?.text = companyName
                when (SpTool.getString("user_default_company_check_status")) {
                    "0" -> tvQiyerenzhengBook?.setBackgroundResource(R.mipmap.icon_weirenzheng)
                    "1" -> tvQiyerenzhengBook?.setBackgroundResource(R.mipmap.icon_shenghezhong)
                    "2" -> tvQiyerenzhengBook?.setBackgroundResource(R.mipmap.icon_yirenzheng_book)
                    "3" -> tvQiyerenzhengBook?.setBackgroundResource(R.mipmap.icon_renzhengshibai)
                }
                // A stored logo URL is loaded through ImageLoaderUtil. Without one, the bundled
                // default logo is shown, which is also what project mode always shows.
                val companyLogo = SpTool.getString("companyLogo")
                if (!TextUtils.isEmpty(companyLogo)) {
                    ImageLoaderUtil.loadImg(Objects.requireNonNull(context), companyLogo, companyLogoIv)
                } else {
                    companyLogoIv?.setImageResource(R.mipmap.ic_company_logo)
                }
            }
            getcompanyDeptree()
        }
        // Runs for each login state. Full admins see the new-member entry and a badge counting
        // applications requested with checkStatus "0".
        if (isAllAdmin()) {
            mXinchengyuan?.visibility = View.VISIBLE
            val map = CommonTool.getBaseParams()
            map["checkStatus"] = "0"
            RetrofitClient.client().userApplyJionRecordCount(RetrofitClient.createBody(map))
                    .enqueue(object : BaseRetrofitCallback<CountDataBean>() {
                        override fun onSuccess(call: Call<CountDataBean>, response: CountDataBean) {
                            if (response.httpCode == "0") {
                                val data = response.data
                                // The badge shows only for a positive count, so "0" or an empty
                                // value hides it. It is left unchanged when httpCode is not "0".
                                if (!TextUtils.isEmpty(data) && Integer.parseInt(data) > 0) {
                                    msgTv?.visibility = View.VISIBLE
                                    msgTv?.text = data
                                } else {
                                    msgTv?.visibility = View.GONE
                                }
                            }
                        }
                    })
        } else {
            mXinchengyuan?.visibility = View.GONE
        }
    }


    /**
     * Asks for the tree of companyId starting at CommonTool.getDepId(). On success the rows
     * replace the adapter data and the list is resized. Failed responses leave the current list as
     * is.
     */
    private fun getcompanyDeptree() {
        RetrofitClient.client().companyDepTree(TreeBody(companyId, CommonTool.getDepId(), "0"))
                .enqueue(object : BaseRetrofitCallback<CompanyDepTreeBookListDateBean>() {
                    override fun onSuccess(call: Call<CompanyDepTreeBookListDateBean>, response: CompanyDepTreeBookListDateBean) {
                        if (response.httpCode == "0") {
                            bookZzjgAdapter?.setNewData(response.data)
                            changeHeight()
                        }
                    }
                })
    }

    /**
     * Sizes the list to its rows at 40dp each, capped at 160dp: 2 rows give 80dp, 0 rows give 0,
     * and any count above 3 gives 160dp. This function assumes the adapter and its data exist,
     * which holds after setNewData.
     */
    private fun changeHeight() {
        val layoutParams = recyclerZzjg?.layoutParams
        if (bookZzjgAdapter?.data?.size!! > 3) {
            layoutParams?.height = DensityUtil().dip2px(160f)
        } else {
            layoutParams?.height = DensityUtil().dip2px((40 * bookZzjgAdapter?.data?.size!!).toFloat())
            // Nested scrolling is switched on only in the uncapped case; the capped branch does
            // not change it.
            recyclerZzjg?.isNestedScrollingEnabled = true
        }
        recyclerZzjg?.layoutParams = layoutParams
    }

    /**
     * Applies theme icons only if each check in turn passes: a config has been loaded, both
     * activity times are saved, the current time lies between them, the saved resource file path
     * is non-empty and exists, and LoadResourceUtil loads it. The first failed check returns and
     * keeps the bundled icons.
     */
    private fun updateThemeUI() {
        if (!SpTool.getBoolean("isFirstLoadConfigJson")) return
        val activityStartTimeString = SpTool.getString("activityStartTime")
        val activityEndTimeString = SpTool.getString("activityEndTime")
        if (activityStartTimeString.isEmpty() || activityEndTimeString.isEmpty()) return
        val activityStartTime = DateUtils.parseDatetime(activityStartTimeString)
        val activityEndTime = DateUtils.parseDatetime(activityEndTimeString)
        val between = DateUtils.between(activityStartTime, activityEndTime, DateUtils.now())
        if (!between) return
        val themeResourceLocalFile = SpTool.getString("themeResourceLocalFile")
        if (themeResourceLocalFile.isEmpty()) return
        if (!FileUtil.isExist(themeResourceLocalFile)) return
        if (!LoadResourceUtil.getInstance().setLoadResource(themeResourceLocalFile)) return
        changeIcon()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: UiMsgEvnBean) {
        if (messageEvent.useOrigin) {
            useOriginIcon()
        } else {
            changeIcon()
        }
    }

    /**
     * Uses drawables from the resource pack that updateThemeUI loaded, so it relies on
     * LoadResourceUtil already holding that pack.
     */
    private fun changeIcon() {
        addQy?.setLeftIcon(LoadResourceUtil.getInstance().getMipmapDrawable("adr_new_org"))
        jionQy?.setLeftIcon(LoadResourceUtil.getInstance().getMipmapDrawable("adr_join_org"))
        val drawable = LoadResourceUtil.getInstance().getMipmapDrawable("adr_exa_org")
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is given its
        // own minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        newPeople?.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Mirrors changeIcon with the bundled mipmaps, so the same three views switch between both
     * icon sets.
     */
    private fun useOriginIcon() {
        addQy?.setLeftIcon(resources.getDrawable(R.mipmap.ic_new_addqy, null))
        jionQy?.setLeftIcon(resources.getDrawable(R.mipmap.ic_add_dep, null))
        val drawable = resources.getDrawable(R.mipmap.ic_new_audit, null)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        newPeople?.setCompoundDrawables(drawable, null, null, null)
    }
}
