/*
 * Runs the app's main screen: a bottom navigation bar over a five-page ViewPager, seasonal
 * theming, QR-scan routing and a double-press back exit. Theming has two stages that share state
 * through SpTool keys and themeMap. loadTheme fetches the theme description, stores its dates,
 * colors and grayscale flag, and starts the skin download. applyTheme later rebuilds the bar from
 * those stored values. Both stages run only from the permission callback in onCreate, and
 * applyTheme runs before loadTheme, so a theme fetched now takes effect on screen after the
 * download finishes, or on a later launch.
 */
package com.cydanix.pust.view.activity.homePage.home

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View

import butterknife.ButterKnife

import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.google.zxing.integration.android.IntentIntegrator
import com.gyf.immersionbar.ImmersionBar
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.changeAppTheme
import com.cydanix.pust.getDepListByUserId
import com.cydanix.pust.personInfo
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.Util.FileUtil
import com.cydanix.pust.mode.Util.LoadResourceUtil
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.adapter.HomeFragmentPagerAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.base.UiMsgEvnBean
import com.cydanix.pust.mode.bean.ThemeBean
import com.cydanix.pust.mode.net.response.ScanCodeResponse
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.MobTool
import com.cydanix.pust.view.activity.homePage.contacts.ContactsFragment
import com.cydanix.pust.view.activity.homePage.discover.DiscoverFragment
import com.cydanix.pust.view.activity.homePage.message.MessageFragment
import com.cydanix.pust.view.activity.homePage.my.MeFragment
import com.cydanix.pust.view.activity.module.AccessManager.VisitInfoActivity
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity
import com.cydanix.pust.view.activity.module.shenpi.ApplyDetailActivity
import com.cydanix.pust.view.dialog.CodeInvalidDialog
import com.luck.picture.lib.tools.PictureFileUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushReceiver
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack

import java.io.File

import kotlinx.android.synthetic.main.activity_home.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

/**
 * description: 主页
 */
class HomeActivity : BaseActivity(), BottomNavigationBar.OnTabSelectedListener {
    /**
     * Time in milliseconds of the last back press that only showed the exit hint; onKeyDown
     * compares the next press against it.
     */
    private var firstTime: Long = 0
    /**
     * Filled from the query of a scanned access code in onActivityResult and read again inside the
     * personInfo callback; each scan clears it first.
     */
    var id: String=""
    var type: String=""
    var time: String=""
    var userType: String=""
        /**
         * Static, so the badges and keys are reachable as HomeActivity members from other classes
         * and outlive a single activity instance.
         */
        companion object {
            /**
             * Message-tab badge; initBadge1 creates it and it is attached to tab 0 in both the
             * default and the themed bar.
             */
            var mBadgeItem: TextBadgeItem?=null
            /**
             * Workbench-tab badge; initBadge3 creates it and it is attached to tab 2.
             */
            var mBadgeItem2: TextBadgeItem?=null
            /**
             * Stored under THEME_ID when no theme is active or a download failed, so the next
             * loadTheme sees a different id and rewrites every theme key.
             */
            const val THEME_ID_NULL = "-1"               //当前无生效的主题
            /**
             * The constants below are key names passed to SpTool.put/get, not stored values.
             */
            const val THEME_ID = "themeID"
            /**
             * While false, applyTheme stops at its first check; loadTheme sets it true after a run
             * that stores a theme and clears it on failure or when the theme period is over.
             */
            const val THEME_IS_LOAD_CONFIG_JSON = "isFirstLoadConfigJson"
            const val THEME_ENDtIME = "activityEndTime"
            const val THEME_STARTtIME = "activityStartTime"
            const val THEME_RESOURCE_URL = "themeResourceUrl"
            const val THEME_RESOURCE_LOCAL_FILE = "themeResourceLocalFile"
            const val THEME_MOURN = "themeMourn"
            const val THEME_TXT_INACTIVE_COLOR = "themeTxtInactiveColor"
            const val THEME_TXT_ACTIVE_COLOR = "themeTxtActiveColor"
            const val THEME_WORK_NOTI_TITLE_CLR = "worknotititleclr"
            const val THEME_WORK_NOTI_CON_CLR = "worknoticonclr"
            const val TAG = "theme_work_log"
            //跳转到消息还是公告
            const val NOTICEID = "noticeid"
            const val NOTICETITLE = "noticetitle"

            const val USER_ID = "userId"
            const val USER_NAME = "user_name"
            const val USER_PASSWORD = "password"
            const val USER_PASSWORD_CODE = "password_code"
            //认证 实名制
            const val USER_PHONE = "userPhone"//用户电话,后台登录的字段
            const val USER_PHONE_NUM = "userPhoneNum"//用户手机号码 实名制图谱校验的字段
            const val USER_HEADIMG = "Image"
            const val USER_SEX = "userSex"
            const val USER_BRITHDAY = "userBirthday"
            const val USER_COMPANY_LOGO = "companyLogo"
            const val USER_COMPANY_ID = "userCompanyId"
            const val USER_COMPANY_CODE = "companyLicenseCode"//企业许可证号,此字段位统一社会信息代码 相当于社会统一信用code
            const val USER_ITEMS = "user_items"
            const val USER_TYPE = "userType"
            const val USER_NICK_NAME = "userNickname"
            const val USER_DEFAULT_ITEM_CHECK_STATUS = "user_default_item_check_status"//账户状态
            const val USER_DEFAULT_ITEM_IS_EXPIRED = "user_default_item_is_expired"//账号是否过期

            const val USER_CHECK_STATUS = "user_checkStatus"//用户审核状态,0 待审核,1审核通过,2审核驳回
            const val DEFAULT_ITEM_ID = "defaultItem_id"
            const val DEFAULT_ITEM_NAME = "default_item_name"
            const val DEFAULT_ITEM_DEPID = "default_item_depid"
            const val DEFAULT_ITEM_DEPNAME = "default_item_dep_name"
            const val CURRENT_IS_ITEM = "current_is_item"//用来判断是否是扫企业码登录 false:扫得企业码 true:扫得人员码
            const val IS_SET_MAIN_COMPANY = "is_set_main_company"//从设置中跳转然后调的changeCompany 然后回来还是跳转到设置
            const val DEFAULT_COMPANY_TYPE_ID = "companyTypeId"
            const val ISHAVE_QIYE = "ishaveQiye"
            const val IS_CHANGE_COMPANY = "is_change_company"
            const val DEFAULT_COMPANY_NAME = "default_company_name"
            const val USER_DEFAULT_COMPANY_CHECK_STATUS = "user_default_company_check_status"//账户状态

            @JvmField
            var CURRENT_MENU_TAG = "" // 记录当前menu

            const val NO_MESSAGE_TIME_1 = "noMessageTime1"// 勿扰模式开始时间
            const val NO_MESSAGE_TIME_2 = "noMessageTime2"// 勿扰模式结束时间

            /**
             * Appended to a date-only string, for example "D" + START_HMS gives "D 00:00:00", to
             * cover a whole day together with END_HMS.
             */
            const val START_HMS = " 00:00:00"// 开始时间追加时分秒 横切面
            const val END_HMS = " 23:59:59"// 结束时间追加时分秒 横切面
            const val IS_LOGOUT = "isLogout"                          //是否注销
            const val POLLING_ONLY_DEPID = "polling_only_depid"        //轮询保存唯一的部门ID
            const val USER_DEFAULT_ITEM_VALID_PERIOD_TIME = "user_default_item_valid_period_time"//企业有效时间
            const val USER_DEPIDS = "user_depids" // 我所在的物头下的所有部门id
            const val MASTER_DEPIDS = "masterDepIds" //我作为管理员和主管所在管理部门的所有id
            const val AUTH_NAME = "Name"
            const val AUTH_IDCARD = "idcard"
            const val AUTH_ADDRESS = "address"
            const val AUTH_ADDRESS_CODE = "address_code"
            /**
             * A String, not an Int, so it can go straight into request parameters.
             */
            const val PAGE_SIZE = "20" // 每页显示条数，固定为20
        }

    /**
     * Registers the push receiver that onDestroy removes. Theme work starts only when the
     * "permission" value is not "1" and the permission callback then fires; otherwise the bar
     * keeps the defaults from initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Must run before loadTheme or downloadThemeResource, because themeMap is lateinit and
        // both write or read it.
        themeMap = mutableMapOf()
        mMobPushReceiver = MobTool.createMob(this)
        MobPush.addPushReceiver(mMobPushReceiver)
        ButterKnife.bind(this)
        if (!SpTool.getString("permission").equals("1")) {
            XXPermissionsUtil.requesetReadWritePermission(this, object : XXPermissionsUtil.PermissionCallback {
                override fun Call() {//已授权
                    Log.e("xxp","已授权 ")
                    // applyTheme uses only values a previous loadTheme stored, so it runs first
                    // and loadTheme then refreshes those values for the next call.
                    applyTheme()
                    loadTheme()
                }
            })
        }
    }


    /**
     * Each check returns early and leaves the default bar from initView in place. The order
     * matters: a grayscale theme is applied before the skin file and tab colors are checked, so it
     * needs no downloaded resources.
     */
    private fun applyTheme() {
        val isLoadConfigJson = SpTool.getBoolean(THEME_IS_LOAD_CONFIG_JSON)
        if (!isLoadConfigJson) {
            Log.i(TAG, "applyTheme: sptool.get(THEME_IS_LOAD_CONFIG_JSON)==false")
            return
        }
        // Both dates are stored together by loadTheme and are cleared to empty strings when the
        // server sends no period.
        val beginStr = SpTool.getString(THEME_STARTtIME)
        val endStr = SpTool.getString(THEME_ENDtIME)
        if (beginStr.isEmpty() || endStr.isEmpty()) {
            Log.i(TAG, "applyTheme: beginStr.isEmpty()||endStr.isEmpty()")
            return
        }
        val beginTime = DateUtils.parseDatetime(beginStr)
        val endTime = DateUtils.parseDatetime(endStr)
        // Re-checks the period on every launch, so a theme stored earlier stops showing once its
        // end time has passed, even without a new fetch.
        val isBetween = DateUtils.between(beginTime, endTime, DateUtils.now())
        if (!isBetween) {
            Log.i(TAG, "applyTheme: it's not between the activity period.")
            return
        }
        val themeMourn = SpTool.getBoolean(THEME_MOURN)
        if (themeMourn) {
            mournTheme()
            return
        }
        // Path written by downloadThemeResource after a successful download.
        val localResourceFileUrl = SpTool.getString(THEME_RESOURCE_LOCAL_FILE)
        if (localResourceFileUrl.isEmpty()) {
            Log.i(TAG, "applyTheme: THEME_RESOURCE_LOCAL_FILE sp 为空")
            return
        }
        // The stored path can outlive the file, for example after the cache folder is cleared, so
        // it is checked on disk before loading.
        val isExist = FileUtil.isExist(localResourceFileUrl)
        if (!isExist) {
            Log.i(TAG, "applyTheme:下载的apk资源文件不存在.")
            return
        }

        // Stored by loadTheme from the tab_txt_clr and tab_txt_clr_sel entries; both must be
        // present.
        val themeTxtInactiveColor = SpTool.getString(THEME_TXT_INACTIVE_COLOR)
        val themeTxtActiveColor = SpTool.getString(THEME_TXT_ACTIVE_COLOR)
        if (themeTxtInactiveColor.isEmpty() || themeTxtActiveColor.isEmpty()) {
            Log.i(TAG, "applyTheme: activeColor's or inactiveColor's sp value is empty.")
            return
        }
        // Points LoadResourceUtil at the downloaded skin file so that getMipmapDrawable can read
        // icons from it.
        val isSetSuccessful = LoadResourceUtil.getInstance().setLoadResource(localResourceFileUrl)
        if (!isSetSuccessful) {
            return
        }

        //为底部导航设置新设置的颜色
        val map = mutableMapOf(
                "tab_txt_clr" to themeTxtInactiveColor,
                "tab_txt_clr_sel" to themeTxtActiveColor)
        // The two color arrays hold drawable names for the themed icons, matched by index with
        // tabTitle, and are read through the loaded skin resources.
        val defaultInactiveColor = this.resources.getStringArray(R.array.tabColsInactive)
        val defaultActiveColor = this.resources.getStringArray(R.array.tabColsActive)
        val title = this.resources.getStringArray(R.array.tabTitle)
        this.initThemeBottomNavigationBarIcon(map, defaultInactiveColor, defaultActiveColor, title)
    }

    /**
     * Fetches the current theme, then takes one of four paths. With no dates it resets every theme
     * key and restores the default bar. With no scenarios it changes nothing. Outside the period
     * it clears the load flag. With a new theme id it stores the grayscale flag, the colors and
     * the skin URL. When the id is unchanged only the dates and the load flag are refreshed.
     */
    private fun loadTheme() {
        changeAppTheme(object : InterfaceCall<ThemeBean> {
            override fun result(result: ThemeBean) {
                val themeBean = result.data
                if (themeBean == null) {
                    Log.i(TAG, "themeBean is null")
                    return
                }
                // Treated as "no theme": all keys go back to their neutral values, the badges and
                // default tabs are rebuilt, the window loses its gray filter, and other screens
                // get useOrigin = true.
                if (themeBean.activityStartTime.isNullOrEmpty() || themeBean.activityEndTime.isNullOrEmpty()) {
                    Log.e(TAG, "warn: 开始时间和结束时间为空。")
                    SpTool.put(THEME_STARTtIME, "")
                    SpTool.put(THEME_ENDtIME, "")
                    SpTool.put(THEME_ID, THEME_ID_NULL)
                    SpTool.put(THEME_MOURN, false)
                    SpTool.put(THEME_RESOURCE_LOCAL_FILE, "")
                    SpTool.put(THEME_IS_LOAD_CONFIG_JSON, false)
                    initBadge1()
                    initBadge3()
                    initNormalTabIcon()
                    recoveryNormalTheme()
                    EventBus.getDefault().post(UiMsgEvnBean(useOrigin = true))
                    return
                }
                val scenarios = themeBean.themeScenarios
                // A list that is present but empty is treated like null and returns before any key
                // is written.
                if (scenarios == null || scenarios.isEmpty()) {
                    Log.i(TAG, "warn: 非android主题。return")
                    return
                }

                val entityBegin = DateUtils.parseDatetime(themeBean.activityStartTime)
                val entityEnd = DateUtils.parseDatetime(themeBean.activityEndTime)
                val betweenEntity = DateUtils.between(entityBegin, entityEnd, DateUtils.now())
                if (!betweenEntity) {
                    // The rest of the stored theme is kept; only applyTheme's first check now
                    // fails.
                    SpTool.put(THEME_IS_LOAD_CONFIG_JSON, false)
                    return
                }
                val oldThemeId = SpTool.getString(THEME_ID)
                SpTool.put(THEME_STARTtIME, themeBean.activityStartTime)
                SpTool.put(THEME_ENDtIME, themeBean.activityEndTime)
                // THEME_ID is compared so a theme that is already stored is not parsed or
                // downloaded again on each resume of the callback.
                if (oldThemeId != themeBean.id) {
                    SpTool.put(THEME_ID, themeBean.id)
                    //非常规状态  app_mourn black
                    val mournList = themeBean.themeScenarios.filter { it.scenarioTag == "app_mourn" }
                    if (mournList.isEmpty()) {//其他无关主题
                        SpTool.put(THEME_MOURN, false)
                    } else {//param 为 black 时是灰度主题
                        // The grayscale flag is true only when the app_mourn entry's param is
                        // exactly "black"; any other param stores false but still marks the config
                        // as loaded.
                        SpTool.put(THEME_MOURN, mournList[0].param == "black")
                        SpTool.put(THEME_IS_LOAD_CONFIG_JSON, true)
                    }
                    val themeMourn = SpTool.getBoolean(THEME_MOURN)
                    // Applied at once here, unlike the tab colors, which wait for the skin
                    // download.
                    if (themeMourn) {
                        mournTheme()
                    } else {
                        recoveryNormalTheme()
                    }
                    if (themeBean.themeScenarios.size < 5) {
                        Log.i(TAG, "warn: 节点配置过少。return")
                        return
                    }
                    // Unknown tags are ignored. themeMap collects the two tab colors that
                    // downloadThemeResource's onResponse hands to the bar once the skin file is
                    // ready.
                    themeBean.themeScenarios.forEach {
                        when (it.scenarioTag) {
                            "tab_txt_clr" -> {
                                themeMap[it.scenarioTag] = it.param
                                SpTool.put(THEME_TXT_INACTIVE_COLOR, it.param)
                            }
                            "work_noti_title_clr" -> {
                                SpTool.put(THEME_WORK_NOTI_TITLE_CLR, it.param)
                            }
                            "work_noti_con_clr" -> {
                                SpTool.put(THEME_WORK_NOTI_CON_CLR, it.param)
                            }
                            "app_source" -> {//下载新主题皮肤资源
                                SpTool.put(THEME_RESOURCE_URL, it.attachment)
                                // Starts the download asynchronously; the tabs are rebuilt in its
                                // onResponse, not here.
                                downloadThemeResource(it.attachment)

                            }
                            "tab_txt_clr_sel" -> {
                                themeMap[it.scenarioTag] = it.param
                                SpTool.put(THEME_TXT_ACTIVE_COLOR, it.param)
                            }
                        }
                    }
                    SpTool.put("isNewYear",false)
                }
                // Reached both for a new theme with enough scenarios and for a repeat of the
                // stored id, so a re-sent theme re-enables applyTheme.
                SpTool.put(THEME_IS_LOAD_CONFIG_JSON, true)
            }

            override fun failure() {

                // Makes the next applyTheme exit early until a fetch succeeds.
                SpTool.put(THEME_IS_LOAD_CONFIG_JSON, false)

                Log.e(TAG, "failure: 切换主题json下载失败.")
            }
        })
    }

    /**
     * Rebuilds the bar from the three parallel arrays. Index i reads all three, so inActiveArys
     * and titleArys must be at least as long as activeArys. Entries equal to "msg_tab_sel" and
     * "work_tab_sel" receive the message and workbench badges, which are created first if they are
     * still null. Colors come from map; a missing key passes null to the bar.
     */
    fun initThemeBottomNavigationBarIcon(map: Map<String, String>, inActiveArys: Array<String>, activeArys: Array<String>, titleArys: Array<String>) {
        // Clears the previous items so the rebuilt bar does not add a second set of tabs.
        bottomNavigationBar.clearAll()
        //移除所有角标
        var i = 0
        activeArys.forEach {
            val activeColor = activeArys[i]
            val inactiveColor = inActiveArys[i]
            // The array entry is a drawable name looked up in the skin loaded by setLoadResource,
            // so that call must have succeeded first.
            val item = BottomNavigationItem(LoadResourceUtil.getInstance().getMipmapDrawable(activeColor), titleArys[i])
            item.setInactiveIcon(LoadResourceUtil.getInstance().getMipmapDrawable(inactiveColor))
            if (it == "msg_tab_sel") {
                if (null==mBadgeItem) {
                    initBadge1()
                }
                item.setBadgeItem(mBadgeItem)
            } else if (it == "work_tab_sel") {
                if (null==mBadgeItem2) {
                    initBadge3()
                }
                item.setBadgeItem(mBadgeItem2)
            }
            bottomNavigationBar.addItem(item)
            i++
        }
        bottomNavigationBar.setActiveColor(map["tab_txt_clr_sel"])
                .setInActiveColor(map["tab_txt_clr"])
                .setBarBackgroundColor("#FFFFFF")
        // Initialises on tab 0 and then selects tab 2, so the workbench tab is highlighted,
        // matching viewPager.currentItem = 2 set in initView.
        bottomNavigationBar.setFirstSelectedPosition(0).initialise()
        bottomNavigationBar.selectTab(2)
    }

    /**
     * A saturation of 0 turns every color into gray; the paint is set on a hardware layer of the
     * decor view, so the whole window is drawn through the filter.
     */
    private fun mournTheme() {
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * A saturation of 1 leaves colors unchanged, which undoes mournTheme while keeping the
     * hardware layer in place.
     */
    private fun recoveryNormalTheme() {
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(1f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * Downloads the skin file named after the last part of the URL into the theme folder.
     */
    private fun downloadThemeResource(url: String) {
        val filename = com.cydanix.pust.mode.Util.FileUtil.exactFileNameFromUrl(url)
        val filedir = com.cydanix.pust.mode.cameralibrary.util.FileUtil.initAppThemeDownloadFolder()

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(object : FileCallBack(filedir, filename) {

                    // Resetting THEME_ID to THEME_ID_NULL means the next loadTheme sees a new id
                    // and downloads again; clearing the load flag stops applyTheme until then.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        SpTool.put(THEME_IS_LOAD_CONFIG_JSON, false)
                        SpTool.put(THEME_ID, THEME_ID_NULL)
                    }
                    override fun onResponse(response: File?, id: Int) {
                        // If response is null the stored path is null and setLoadResource receives
                        // null as well.
                        SpTool.put(THEME_RESOURCE_LOCAL_FILE, response?.absolutePath)
                        val isSetSuccessful = LoadResourceUtil.getInstance().setLoadResource(response?.absolutePath)
                        if (isSetSuccessful) {
                            // Posted with default arguments, unlike the useOrigin = true reset in
                            // loadTheme, so other screens switch to the new skin.
                            EventBus.getDefault().post(UiMsgEvnBean())
                            initThemeBottomNavigationBarIcon(themeMap, resources.getStringArray(R.array.tabColsInactive)
                                    ,resources.getStringArray(R.array.tabColsActive), resources.getStringArray(R.array.tabTitle))
                        }
                    }

                }
                )
    }

    /**
     * Filled only from tab color entries in loadTheme and read when the download finishes.
     */
    private lateinit var themeMap: MutableMap<String, String>



    /**
     * Checks connectivity again on each network change reported by BaseActivity.
     */
    override fun onNetChange(netMobile: Int) {
        super.onNetChange(netMobile)
        showNetDialog()
    }
    /**
     * 显示网络请求dialog
     */
    fun showNetDialog(){
        // Shows the dialog only when there is no connection; confirming opens NoNetActivity.
        if (!isNetConnect()) {
            showMessageDialog(this, "网络请求失败，请检查您的网络设置", "确定", "取消", object : OnConfirmListener {
                override fun onConfirm() {
                    startActivity(NoNetActivity::class.java)
                }
            })
        }
    }

    override fun initView() {
        isShowToolbar = false //取消头部栏
        // Default blue and gray colors, used until a theme replaces them in
        // initThemeBottomNavigationBarIcon.
        bottomNavigationBar.setTabSelectedListener(this)
                .setMode(1)
                .setBackgroundStyle(1)
                .setActiveColor("#5D9EFC")
                .setInActiveColor("#666666")
                .setBarBackgroundColor("#FFFFFF")
        // The badges must exist before initNormalTabIcon, which attaches them to tabs 0 and 2.
        initBadge1()
        initBadge3()
        initNormalTabIcon()
        // Page order must match the tab order in initNormalTabIcon, because onTabSelected uses the
        // tab position directly as the page index.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(MessageFragment())
        fragmentList.add(ContactsFragment())
        fragmentList.add(HomeFragment())
        fragmentList.add(DiscoverFragment())
        fragmentList.add(MeFragment())
        viewPager.adapter = HomeFragmentPagerAdapter(supportFragmentManager, fragmentList)
        viewPager.currentItem = 2//默认选中工作台
        viewPager.requestDisallowInterceptTouchEvent(true)//viewpage 跟fragment的滑动冲突
        viewPager.setNoScroll(true)//去除滑动动效
        // A limit of 5 keeps all five pages alive, so switching tabs does not rebuild a fragment.
        viewPager.offscreenPageLimit = 5//设置宿主fragement的个数
    }

    // 修改消息角标数字
    private fun initBadge1() {
        // Empty text with a fully transparent background and text keeps the badge invisible; other
        // code updates this static item to show a count.
        mBadgeItem = TextBadgeItem()
        mBadgeItem!!.setHideOnSelect(false)
                .setText("")
                .setBackgroundColor("#00000000")
                .setTextColor("#00000000")
    }

    // 修改工作台的角标数字
    private fun initBadge3() {
        mBadgeItem2 = TextBadgeItem()
        mBadgeItem2!!.setHideOnSelect(false)
                .setText("")
                .setBackgroundColor("#00000000")
                .setTextColor("#00000000")
    }

    /**
     * Default tabs from local mipmaps, with blue icons for the selected state and gray for the
     * rest; labels, order and badges match the five fragments.
     */
    private fun initNormalTabIcon() {
        bottomNavigationBar.clearAll()
        bottomNavigationBar.addItem(BottomNavigationItem(R.mipmap.message_lan, "消息").setInactiveIconResource(R.mipmap.message_hui).setBadgeItem(mBadgeItem))
                .addItem(BottomNavigationItem(R.mipmap.book_lan, "通讯录").setInactiveIconResource(R.mipmap.book_hui))
                .addItem(BottomNavigationItem(R.mipmap.work_lan, "工作台").setInactiveIconResource(R.mipmap.work_hui).setBadgeItem(mBadgeItem2))
                .addItem(BottomNavigationItem(R.mipmap.news_lan, "物头条").setInactiveIconResource(R.mipmap.news_hui))
                .addItem(BottomNavigationItem(R.mipmap.my_lan, "我的").setInactiveIconResource(R.mipmap.my_hui))
                .setFirstSelectedPosition(0)
                .initialise()
        bottomNavigationBar.selectTab(2)
    }

    override fun onTabSelected(position: Int) {
        // The page changes only when showExpireDialog returns true. Otherwise the bar shows the
        // new tab while the pager stays on the old page.
        if (CommonTool.showExpireDialog(this)) {
            viewPager.currentItem = position
            when (position) {
                // The contacts tab (1) gets the base_color status bar; every other tab gets a
                // white one with dark icons.
                0, 2, 3, 4 -> ImmersionBar.with(this).statusBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true).init()
                1 -> ImmersionBar.with(this)
                        .statusBarColor(R.color.base_color)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true)
                        .init()
            }
        }

    }

    override fun onTabReselected(position: Int) {
    }

    override fun onTabUnselected(position: Int) {
    }

    /**
     * Routes a ZXing scan result. The checks run in this order: "phone:", "workflow", "type", then
     * the first three characters. The first match wins, so a text holding both "workflow" and
     * "type" is handled as a workflow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result?.contents == null) {// 用户取消了扫码
            return
        }
        val text = result.contents
        if (!TextUtils.isEmpty(text)) {
            val header = text.take(3)
            when (text.contains("phone:")) {
                true -> {//致 电
                    // For "phone:123", split[1] is "123", which is sent to ApplyActivity with
                    // apply_action "18".
                    val split = text.split(":")
                    val intent = Intent(this, ApplyActivity::class.java)
                    intent.putExtra("apply_action", "18")
                    intent.putExtra("phone", split[1])
                    startActivity(intent)
                }
                false -> {
                    if (text.contains("workflow")) { //工作流
                        // For "x?id=42", arg is "id=42" and the id passed on is "42"; without a
                        // "?" or "=" nothing opens, but the method still returns.
                        val split = text.split("\\?".toRegex())
                        val arg = split.getOrElse(1) { "" }
                        if (!TextUtils.isEmpty(arg) && arg.contains("=")) {
                            val id = arg.split("=".toRegex())[1]
                            ApplyDetailActivity.start(this, id)
                        }
                        return
                    }
                    if (text.contains("type")) { //门禁码
                        val split = text.split("\\?".toRegex())
                        if (split.size < 2) return
                        val urlContent = split[1]
                        // Each name=value pair is matched by substring. "userType=" does not
                        // contain the lower-case "type=", so the two keys do not overwrite each
                        // other.
                        val params = urlContent.split("&".toRegex())
                        id = ""
                        type = ""
                        userType = ""
                        time = ""
                        for (param in params) {
                            if (param.contains("id=")) {
                                val dataInfo = param.split("=".toRegex())
                                id = dataInfo[1]
                            }
                            if (param.contains("type=")) {
                                val typeInfo = param.split("=".toRegex())
                                type = typeInfo[1]
                            }
                            if (param.contains("userType=")) {
                                val userTypeInfo = param.split("=".toRegex())
                                userType = userTypeInfo[1]
                            }
                            if (param.contains("time=")) {
                                val userTypeInfo = param.split("=".toRegex())
                                time = userTypeInfo[1]
                            }
                        }
                        // Access codes older than 60 000 ms are rejected. For example, time = now
                        // - 90 000 gives 90 000 > 60 000, so the invalid dialog shows. A
                        // non-numeric time counts as 0 and is always stale, while a missing time
                        // skips the check.
                        if (!TextUtils.isEmpty(time) && (System.currentTimeMillis() - (time.toLongOrNull() ?: 0L)) > 60 * 1000) {
                            showCustomDialog(mContext, CodeInvalidDialog(mActivity))
                            return
                        }
                        // Opens VisitInfoActivity only when the server answers httpCode "0"; any
                        // other code shows the server message.
                        personInfo(id, type, object : InterfaceCallback<ScanCodeResponse> {
                            override fun result(result: ScanCodeResponse) {
                                if (result.httpCode == "0") {
                                    val intent = Intent(mContext, VisitInfoActivity::class.java)
                                    intent.putExtra("item_id", id)
                                    intent.putExtra("item_type", type)
                                    intent.putExtra("item_usertype", userType)
                                    startActivity(intent)
                                } else {
                                    toast(result.msg)
                                }
                            }
                        })
                        return
                    }
                    when (header) {
                        "001" -> {//来访信息
                            // Drops the three-character prefix, so "001ABC" passes "ABC"; the
                            // 003/004 branch passes the whole text, prefix included.
                            val qrCode = text.substring(3)
                            startActivity(VisitorActivity::class.java, "qrCode", qrCode)
                        }
                        "002" -> {//账单信息
                            val record = text.substring(3)
                            startActivity(BillQueryActivity::class.java, "record", record)
                        }
                        "003", "004" -> {//授权登录
                            startActivity(AuthorizedLoginActivity::class.java, "tag", text)
                        }
                    }
                }
            }

        }
    }

    /**
     * Set in onCreate and removed in onDestroy, so the receiver lives exactly as long as this
     * activity.
     */
    private var mMobPushReceiver: MobPushReceiver? = null
    override fun onDestroy() {
        super.onDestroy()
        MobPush.removePushReceiver(mMobPushReceiver)
    }


    /**
     * The first back press shows a hint and records the time. A second press within 2000 ms clears
     * the picture library's cache folders and sends the task to the background instead of
     * finishing the activity. Back presses are always consumed (true); other keys fall through to
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val second = System.currentTimeMillis()
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (second - firstTime < 2000) {
                    PictureFileUtils.deleteExternalCacheDirFile(this)
                    PictureFileUtils.deleteCacheDirFile(this)
                    this.moveTaskToBack(this.isFinishing)
                } else {
                    toast("再按一次返回键退出")
                    firstTime = System.currentTimeMillis()
                }
                true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Re-reads the user's department ids on every resume and stores them under USER_DEPIDS, with
     * an empty list stored as an empty string.
     */
    override fun onResume() {
        super.onResume()
        getDepListByUserId(object : InterfaceCallback<List<String>> {
            override fun result(result: List<String>) {
                if (result.isEmpty()) {
                    SpTool.put(USER_DEPIDS, "")
                } else {
                    SpTool.put(USER_DEPIDS, CommonTool.listToString(result))
                }
            }
        })
    }
}
