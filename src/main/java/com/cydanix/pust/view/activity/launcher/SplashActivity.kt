/*
 * Runs the launch screen. On a first launch it shows a SplashDialog and waits for the user to
 * agree; otherwise it asks the server for the latest app version right away. onResume drives the
 * flow: it rebuilds the path of a downloaded APK and calls nextTask, which opens the installer for
 * an already downloaded APK, shows an UpdateTask popup, or deletes any leftover APK and calls
 * next. next starts a countdown on the handler, lets a tap on the countdown text skip it, and
 * loads an advertising image. When the countdown ends, nextPage picks GuideActivity, LoginActivity
 * or HomeActivity from stored values and finishes this screen.
 */
package com.cydanix.pust.view.activity.launcher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.content.FileProvider
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import com.gyf.immersionbar.ImmersionBar
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.imgs
import com.cydanix.pust.mode.UpdateTask
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.StringUtils
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.bean.NewDateBean.CompanyPicPublicListDataBean
import com.cydanix.pust.mode.bean.VersionUpdateBean
import com.cydanix.pust.versionCheck
import com.cydanix.pust.view.activity.homePage.home.HomeActivity
import com.cydanix.pust.view.activity.login.LoginActivity
import com.cydanix.pust.view.dialog.SplashDialog
import com.lxj.xpopup.interfaces.XPopupCallback
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import java.util.Timer

class SplashActivity : AppCompatActivity() {
    companion object {
        const val VERSION_UPDATE_BEAN = "VersionUpdateBean"

        @JvmStatic
        fun getVersionCode(mContext: Context): Int {
            var versionCode = 0
            try {
                //获取软件版本号，对应AndroidManifest.xml下android:versionCode
                versionCode = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return versionCode
        }

    }

    /**
     * Seconds left on the countdown; each tick decrements it before showing it, so the text reads
     * 2s, 1s, 0s and nextPage runs about three seconds after next is called.
     */
    private var recLen = 3
    //定义Timer对象
    var timer: Timer? = Timer()
    /**
     * Read once when the activity is constructed, so setting it to false in nextPage only affects
     * later launches.
     */
    private val isFirst: Boolean = SpTool.getBoolean("isFirst", true)
    /**
     * Becomes true once the dialog is answered, so later resumes skip the dialog and rerun
     * nextTask instead.
     */
    private var isShow = false
    var file: File? = null
    var apkName = ""


    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity;
     * message 1 is the only countdown tick it handles.
     */
    private val handlers = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                msg.what == 1 -> {
                    recLen--
                    findViewById<TextView>(R.id.tv_djs_star).text = "倒计时 ${recLen}s"
                    if (recLen > 0) {
                        findViewById<TextView>(R.id.tv_djs_star).setTextColor(resources.getColor(R.color.base_color))
                        sendMessageDelayed(obtainMessage(1), 1000)
                    } else {
                        nextPage()
                    }
                }
            }
        }

    }
    var dialog: SplashDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val flags = intent.flags
        // When an existing task is brought to the front, this extra splash instance closes at once
        // instead of running the flow again.
        if (flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        setContentView(R.layout.activity_splash)
        ButterKnife.bind(this@SplashActivity)
        ImmersionBar.with(this@SplashActivity)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .fullScreen(true)
            .init()
        // Declining finishes the activity. Agreeing sets up crash reporting with this app's
        // version and the device model, then starts the version check.
        dialog = SplashDialog(this@SplashActivity)
        dialog?.setItemClickListener(object : SplashDialog.ItemClickListener {
            override fun unArgee() {
                isShow = true
                finish()
            }

            override fun success() {
                val strategy = CrashReport.UserStrategy(this@SplashActivity)
                strategy.appVersion = StringUtils.packageCode(this@SplashActivity)
                strategy.deviceModel = StringUtils.getSystemModel()
                CrashReport.initCrashReport(this@SplashActivity, "YOUR_BUGLY_APP_ID", true, strategy)
                nextTask()
                isShow = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The same fixed path under the internal files directory on every resume; nextTask tests
        // whether a download already sits there.
        apkName = filesDir.absolutePath + "/" + "newApk" + 0 + "/" + "lanzhongyun.apk"

        file = File(apkName)

        if (isFirst) {
            if (isShow) {
                nextTask()
            } else {
                // Until the user answers, every resume dismisses the dialog and shows it again.
                dialog?.dismiss()
                dialog?.show()
            }
        } else {
            nextTask()
        }
    }

    /**
     * The read-URI grant lets the installer open the FileProvider content URI, and NEW_TASK starts
     * it in its own task.
     */
    internal fun openInstallPage(apkUri: Uri) {
        val intent = Intent()
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun nextTask() {
        versionCheck(object : InterfaceCall<VersionUpdateBean> {
            override fun result(response: VersionUpdateBean) {
                val versionCode = response.versionCode
                val versionCode1 = getVersionCode(this@SplashActivity)
                // An update applies only when the server code, parsed with toInt, is greater than
                // the installed one and updateStatus is not "0"; for example, server "12",
                // installed 10 and status "1" takes this branch.
                if (versionCode!!.toInt() > versionCode1 && response.updateStatus != "0") {
                    if (file!!.exists()) {
                        // With the APK present and isUpdateApp stored as true, the installer opens
                        // and the method returns without calling next, so no countdown starts on
                        // this path.
                        if (SpTool.getBoolean("isUpdateApp")) {
                            val uri = FileProvider.getUriForFile(this@SplashActivity
                                , "com.cydanix.pust.fileprovider", file!!)
                            openInstallPage(uri)
                            return
                        } else {
                            // The update popup is shown; when it is dismissed, the normal
                            // countdown flow continues.
                            UpdateTask.toUpdateApk(this@SplashActivity, false, response, object : XPopupCallback {
                                override fun onShow() {

                                }

                                override fun onDismiss() {
                                    next()
                                }

                                override fun onCreated() {

                                }

                                override fun onBackPressed(): Boolean {
                                    return false
                                }
                            })
                        }
                    } else {
                        UpdateTask.toUpdateApk(this@SplashActivity, false, response, object : XPopupCallback {
                            override fun onShow() {

                            }

                            override fun onDismiss() {
                                next()
                            }

                            override fun onCreated() {

                            }

                            override fun onBackPressed(): Boolean {
                                return false
                            }
                        })
                    }

                } else {
                    // No update is needed, so any old download is removed and isUpdateApp is
                    // cleared, which keeps a stale APK from being offered for install later.
                    val file = File(apkName)
                    if (file.exists()) {
                        file.delete()
                    }
                    SpTool.put("isUpdateApp", false)
                    next()
                }

                return
            }

            // A failed version check does not block startup; the countdown starts anyway.
            override fun failure() {
                next()
            }
        })
    }

    fun next() {
        findViewById<TextView>(R.id.tv_djs_star).visibility = View.VISIBLE
        // Any pending tick is removed first, so calling next again does not run two countdowns at
        // once.
        handlers.removeMessages(1)
        handlers.sendMessageDelayed(handlers.obtainMessage(1), 1000)

        // A tap cancels the pending tick before navigating, so nextPage is not triggered a second
        // time by the handler.
        findViewById<TextView>(R.id.tv_djs_star).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                handlers.removeMessages(1)
                nextPage()
            }
        })
        imgQuery()
    }

    /**
     * Routes by stored state. A first launch goes to the guide. An empty userPhone goes to login.
     * A stored userPhone with an empty password goes to login with expires=true. Otherwise it goes
     * home.
     */
    private fun nextPage() {
        if (isFirst) {
            SpTool.put("isFirst", false)
            startActivityFinish(GuideActivity::class.java)
        } else {
            if (TextUtils.isEmpty(SpTool.getString("userPhone"))) {
                startActivityFinish(LoginActivity::class.java)
            } else {
                if (TextUtils.isEmpty(SpTool.getString("password"))) {
                    val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                    intent.putExtra("expires", true)
                    startActivity(intent)
                    finish()
                    return
                }
                startActivityFinish(HomeActivity::class.java)
            }
        }

    }

    /**
     * Clearing every pending message stops a queued tick from calling nextPage after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
        if (handlers != null) {
            handlers.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Asks for picture list 0 and uses only the first entry; on failure or an empty list the image
     * view is left unchanged.
     */
    private fun imgQuery() {
        imgs(0, object : InterfaceCall<CompanyPicPublicListDataBean> {
            override fun failure() {

            }

            override fun result(result: CompanyPicPublicListDataBean) {
                val data: List<*>? = result.data
                if (data != null && data.isNotEmpty()) {
                    findViewById<ImageView>(R.id.iv_advertising).visibility = View.VISIBLE
                    ImageLoaderUtil.loadImg(applicationContext, (data[0] as CompanyPicPublicListDataBean.DataBean).picUrl, findViewById<ImageView>(R.id.iv_advertising))
                    val url = (data[0] as CompanyPicPublicListDataBean.DataBean).picUrlTip
                    // The image becomes clickable only when picUrlTip is non-empty. The click
                    // opens the URL with ACTION_VIEW, and a missing handler is caught so the app
                    // does not crash.
                    if (!TextUtils.isEmpty(url)) {
                        findViewById<ImageView>(R.id.iv_advertising).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val uri = Uri.parse(url)

                                val intent = Intent(Intent.ACTION_VIEW, uri)

                                try {
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    }

                }
            }

        })
    }

    /**
     * Finishing right after starting the target keeps the splash screen out of the back stack.
     */
    fun startActivityFinish(cls: Class<out Activity>) {
        startActivity(Intent(this, cls))
        finish()
    }
}
