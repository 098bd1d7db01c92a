/*
 * Sets up process-wide libraries for the app. Loading the companion runs its init block, which
 * registers SmartRefreshLayout's default header and footer builders, and attachBaseContext
 * installs MultiDex before onCreate runs. onCreate stores the instance, then configures logging,
 * toasts, the title bar style, MobSDK, one OkHttp client shared by OkHttpUtils and Glide, the file
 * helper, the skin loader and the Baidu map and location SDKs, in that order. The companion also
 * holds mutable user and menu data that any code can read or replace.
 */
package com.cydanix.pust

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.multidex.MultiDex
import android.support.v4.content.ContextCompat
import android.util.Log
import android.widget.Toast
import com.baidu.location.LocationClient
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.common.BaiduMapSDKException
import com.hjq.bar.TitleBar
import com.hjq.bar.style.TitleBarLightStyle
import com.hjq.toast.ToastInterceptor
import com.hjq.toast.ToastUtils
import com.cydanix.pust.mode.MyFileImageListener
import com.cydanix.pust.mode.Util.LoadResourceUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.bean.NewDateBean.UserInfo
import com.cydanix.pust.mode.receiver.CookieInterceptor
import com.cydanix.pust.mode.receiver.SingleLoginInterceptor
import com.mob.MobSDK
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zhy.http.okhttp.OkHttpUtils
import com.zp.z_file.content.getZFileHelp
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.InputStream
import java.util.concurrent.TimeUnit

class App : Application() {

    /**
     * Companion members live for the whole process; mUser stays null until some code assigns it,
     * and instance can't be read until onCreate sets it.
     */
    companion object {
        /**
         * 初始化刷新控件
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(object :
                    DefaultRefreshHeaderCreator {
                // Called by SmartRefreshLayout whenever it needs a default header.
                override fun createRefreshHeader(
                        context: Context,
                        layout: RefreshLayout?
                ): RefreshHeader {
                    // The layout may be null, in which case no theme colours are set; otherwise
                    // white and color_999 become its primary colours.
                    if (layout != null) {
                        layout.setPrimaryColorsId(
                                R.color.white,
                                R.color.color_999
                        )//全局设置主题颜色
                    }
                    return ClassicsHeader(context)//指定为经典Header
                }
            })
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(object :
                    DefaultRefreshFooterCreator {
                // Every default footer is a ClassicsFooter with its drawable size set to 20.
                override fun createRefreshFooter(
                        context: Context,
                        layout: RefreshLayout?
                ): RefreshFooter {
                    //指定为经典Footer
                    return ClassicsFooter(context).setDrawableSize(20f)
                }
            })
        }

        /**
         * 全局实例
         */
        lateinit var instance: App

        //用户信息
        @JvmField
        var mUser: UserInfo.DataBean? = null

        /** The default company's menu as the older workbench (fragment_two) reads it. */
        @JvmField
        var defaultCompanyMenuBeanLists: MutableList<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean> = ArrayList()
    }

    /** Keeps the default company's menu for the older workbench. */
    fun setDefaultCompanyMenuBeanLists(list: List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean>?) {
        // A null list becomes an empty one; otherwise the entries are copied into a new list, so
        // later changes to the caller's list don't show here.
        defaultCompanyMenuBeanLists = list?.toMutableList() ?: ArrayList()
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so every setup step below, and any class reading App.instance, can reach it.
        instance = this

        Logger.addLogAdapter(AndroidLogAdapter())

        ToastUtils.init(this)
        ToastUtils.setToastInterceptor(object : ToastInterceptor() {
            override fun intercept(toast: Toast, text: CharSequence): Boolean {
                val intercept = super.intercept(toast, text)
                // Returning true stops the toast: the two fixed messages are always dropped, any
                // other text only when the default interceptor would drop it.
                return text == "网络异常" || text == "登录超时" || intercept
            }
        })

        TitleBar.initStyle(object : TitleBarLightStyle(this) {
            override fun getBackground(): Drawable {
                return ColorDrawable(ContextCompat.getColor(this@App, R.color.white))
            }

            override fun getBackIcon(): Drawable {
                return getDrawable(R.mipmap.back)!!
            }
        })

        MobSDK.init(this)

        // Interceptors run in the order added, so the logger, added last, sees requests after the
        // cookie and single-login interceptors change them; BODY logs headers and full bodies.
        // Both timeouts below are 600000 ms, ten minutes.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        //同时设置拦截器
        val okClient = OkHttpClient.Builder().connectTimeout(600000L, TimeUnit.MILLISECONDS)
               .readTimeout(600000L, TimeUnit.MILLISECONDS)
                .addInterceptor(CookieInterceptor())
                .addInterceptor(SingleLoginInterceptor())
                .addInterceptor(loggingInterceptor)
                .build()
        //获得OkHttpClient后，就可以通过OkHttpUtils创建对应的实例。
        OkHttpUtils.initClient(okClient)
        // Pictures load through the same client, so its interceptors apply to them too.
        Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okClient))

        // 设置文件及图片的加载类，如果不设置则不能使用加载文件功能
        getZFileHelp().init(MyFileImageListener())

        //换肤
        LoadResourceUtil.getInstance().init(applicationContext, SpTool.getString("themeResourceLocalFile"))



        // 已经申请过隐私声明授权可以调用以下代码
        SDKInitializer.setAgreePrivacy(applicationContext,true);


        // 已经申请过隐私声明授权可以调用以下代码
        LocationClient.setAgreePrivacy(true)
        // 在使用SDK各组件之前初始化context信息
        try {
            // A BaiduMapSDKException is only logged, so startup goes on and setCoordType below
            // still runs.
            SDKInitializer.initialize(this)
        } catch (e: BaiduMapSDKException) {
            e.printStackTrace()
            Log.e("baiduMap",e.message);
        }
        //用此方法设置您使用的坐标类型，包括BD09LL和GCJ02两种坐标
        SDKInitializer.setCoordType(CoordType.BD09LL);

    }

    /**
     * 获取App版本
     *
     * @param context 上下文
     */
    private fun packageCode(context: Context): String {
        // Returns this package's versionName, or an empty string when the package manager throws
        // NameNotFoundException.
        val manager = context.packageManager
        var name: String
        try {
            val pkg = manager.getPackageInfo(context.packageName, 0)
            name = pkg.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            name = ""
        }

        return name
    }


    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    val systemModel: String
        get() = Build.MODEL


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs here, before onCreate, so classes kept in secondary dex files can load when
        // onCreate's setup needs them.
        MultiDex.install(base)
    }


}
