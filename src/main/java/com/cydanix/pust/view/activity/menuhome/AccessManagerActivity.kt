/*
 * Hosts a three-tab screen (list, statistics, settings) whose toolbar button changes with the
 * selected tab, and handles QR codes scanned from that button. On the first tab, the toolbar popup
 * starts a scan or opens the import and history screens. The scanner's answer comes back through
 * onActivityResult. There the text is split into query parameters, its time stamp is checked for
 * freshness, and personInfo looks the id up. Only when that lookup reports httpCode "0" does
 * VisitInfoActivity open, carrying the id, type and userType under the companion keys.
 */
package com.cydanix.pust.view.activity.menuhome

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.zxing.integration.android.IntentIntegrator
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.personInfo
import com.cydanix.pust.mode.PageFragmentMode
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.response.ScanCodeResponse
import com.cydanix.pust.mode.tool.OnTabSelectedListener
import com.cydanix.pust.mode.tool.navigationPagerInit
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.view.activity.module.AccessManager.AccessHistoryActivity
import com.cydanix.pust.view.activity.module.AccessManager.AccessImportRegisterActivity
import com.cydanix.pust.view.activity.module.AccessManager.AccessListFragment
import com.cydanix.pust.view.activity.module.AccessManager.AccessSettingFragment
import com.cydanix.pust.view.activity.module.AccessManager.AccessStatisticsFragment
import com.cydanix.pust.view.activity.module.AccessManager.VisitInfoActivity
import com.cydanix.pust.view.dialog.AccessPopup
import com.cydanix.pust.view.dialog.CodeInvalidDialog
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import org.jetbrains.anko.startActivity

class AccessManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_home_page)
    }

    /**
     * Extra keys used when opening VisitInfoActivity from a scan. The receiving screen must read
     * the same strings.
     */
    companion object {
        const val ITEM_ID = "item_id"
        const val ITEM_TYPE = "item_type"
        const val ITEM_USER_TYPE = "item_usertype"
    }

    override fun initView() {
        setTitle("登记")
        // Popup positions map to actions: 0 starts a scan, 1 opens import, 2 opens history. Any
        // other position does nothing.
        titleRightListener(R.mipmap.add_icon, View.OnClickListener {
            XPopup.Builder(mContext)
                .atView(getBarRightTxt())
                .offsetX(30)
                .offsetY(-30)
                .asCustom(AccessPopup(mContext, object : AccessPopup.ClickCallback {
                    override fun item(pos: Int) {
                        when (pos) {
                            0 -> {
                                // Starts the scanner from this activity, so its result is
                                // delivered to this activity's onActivityResult.
                                XXPermissionsUtil.scan(this@AccessManagerActivity)
                            }
                            1 -> {
                                startActivity<AccessImportRegisterActivity>()
                            }
                            2 -> {
                                startActivity<AccessHistoryActivity>()
                            }
                        }
                    }
                }))
                .show()
        })
        // Kept in a local so the tab callback can call refreshData on the same instance that sits
        // in the pager. The other fragments are never referenced again, so they are built inline.
        val statisticsFragment = AccessStatisticsFragment()
        val data = mutableListOf<PageFragmentMode>()
        // The order of adds sets the tab indexes used in onTabSelected: 0 list, 1 statistics, 2
        // settings. Reordering these requires changing those branches too.
        data.add(
            PageFragmentMode(
                AccessListFragment(),
                R.mipmap.dengji,
                R.mipmap.dengjiweixuanzhong,
                "登记"
            )
        )
        data.add(
            PageFragmentMode(
                statisticsFragment, R.mipmap.tongji,
                R.mipmap.tongjiweixuanzhong, "统计"
            )
        )
        data.add(
            PageFragmentMode(
                AccessSettingFragment(), R.mipmap.shezhi,
                R.mipmap.shezhiweixaunzhong, "设置"
            )
        )
        navigationPagerInit(data, this,
            object : OnTabSelectedListener {
                override fun onTabSelected(index: Int) {
                    when (index) {
                        0 -> {
                            setTitle("登记")
                            // Reinstalls the same popup as initView because the settings tab hides
                            // the right button. Changes to the menu must be made in both copies.
                            titleRightListener(R.mipmap.add_icon, View.OnClickListener {
                                XPopup.Builder(mContext)
                                    .atView(getBarRightTxt())
                                    .offsetX(30)
                                    .offsetY(-30)
                                    .asCustom(AccessPopup(mContext, object : AccessPopup.ClickCallback {
                                        override fun item(pos: Int) {
                                            when (pos) {
                                                0 -> {
                                                    XXPermissionsUtil.scan(this@AccessManagerActivity)
                                                }
                                                1 -> {
                                                    startActivity<AccessImportRegisterActivity>()
                                                }
                                                2 -> {
                                                    startActivity<AccessHistoryActivity>()
                                                }
                                            }
                                        }
                                    }))
                                    .show()
                            })
                        }
                        1 -> {
                            setTitle("统计")
                            toAnalyzePage()
                            // Refreshes the kept statistics fragment each time its tab is
                            // selected, not only on creation.
                            statisticsFragment.refreshData()
                        }
                        2 -> {
                            setTitle("设置")
                            // The right button stays hidden until tab 0 is selected again and
                            // reinstalls it.
                            setBarRightViewInVis()
                        }
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns null for request codes that are not the scanner's, so other results pass through
        // untouched.
        val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (scanResult != null) {
            val result = scanResult.contents
            if (!TextUtils.isEmpty(result)) {
                Logger.e("${result}_______result________")
                // Codes containing "phone:" are turned away with a toast before any parsing.
                if (result.contains("phone:")) {
                    toast("此二维码仅在成员管理中使用")
                    return
                }
                //这里处理扫描结果
                if (!TextUtils.isEmpty(result)) {
                    // Needs both "type" and "?" in the text; anything else gets the invalid-code
                    // dialog. For "x?id=5&type=2&userType=1&time=T", the part after the first "?"
                    // splits into four "key=value" pieces.
                    if (result.contains("type") && result.contains("?")) {
                        //获取参数
                        val type1 = result.split("?")[1].split("&")
                        var id = ""
                        var type = ""
                        var userType = ""
                        var time = ""
                        // Matching is case-sensitive, so "userType=1" does not also match "type=".
                        // Each value is the text between the first and second "=". A later piece
                        // with the same key overwrites an earlier one. Keys that never appear stay
                        // "".
                        for (texts in type1) {
                            if (texts.contains("id=")) {
                                id = texts.split("=")[1]
                            }
                            if (texts.contains("type=")) {
                                type = texts.split("=")[1]
                            }
                            if (texts.contains("userType=")) {
                                userType = texts.split("=")[1]
                            }
                            if (texts.contains("time=")) {
                                time = texts.split("=")[1]
                            }
                        }
                        // The time is read as epoch milliseconds and must be at most 60000 ms old.
                        // With T = now − 90000, the difference is 90000, so the code is rejected.
                        // An unparsable time becomes 0 and always fails. A missing time skips the
                        // check.
                        if (!TextUtils.isEmpty(time)) {
                            if (System.currentTimeMillis() - (time.toLongOrNull() ?: 0L) > 60000) {
                                showCustomDialog(mContext, CodeInvalidDialog(mActivity))
                                return
                            }
                        }
                        Logger.e("${id}__${type}___${userType}")
                        // Looks the person up by id and type only; userType is passed on to the
                        // next screen but not sent.
                        personInfo(id, type, object : InterfaceCallback<ScanCodeResponse> {
                            override fun result(response: ScanCodeResponse) {
                                // Only the string "0" counts as success. Any other code shows the
                                // server's msg instead of opening the visit screen.
                                if (response.httpCode == "0") {
                                startActivity<VisitInfoActivity>(
                                    Pair(ITEM_ID, id),
                                    Pair(ITEM_TYPE, type),
                                    Pair(ITEM_USER_TYPE, userType)
                                )
                                }else{
                                    toast(response.msg)
                                }
                            }
                        })
                    } else {
                        showCustomDialog(mContext, CodeInvalidDialog(mActivity))
                    }
                }
            }
        }
    }
}
