/*
 * Shows a shared file's page in an embedded AgentWeb view and offers sharing and download from the
 * title bar. The intent must carry a QueryFileBean.DataBean under "data_bean". Its title,
 * sharePageUrl and excelUrl feed the title, the web view and the ShareDialog callbacks. wx()
 * shares sharePageUrl as a web-page card. download() saves excelUrl under external storage and
 * opens it, and reuses the file if it is already on disk. mAgentWeb is assigned at the end of
 * onCreate, and the pause, resume and destroy overrides forward to its webLifeCycle, so they rely
 * on onCreate having finished.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka

import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebIndicator
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.FileUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.QueryFileBean
import com.cydanix.pust.mode.tool.DownloadTool
import com.cydanix.pust.mode.tool.OpenFileUtil
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.shareWeb
import com.cydanix.pust.view.dialog.ShareDialog
import com.lxj.xpopup.core.BasePopupView
import net.arvin.socialhelper.entities.WXShareEntity
import java.io.File

class FileActivity : BaseActivity() {
    /**
     * Assigned at the end of onCreate; the lifecycle overrides below read it.
     */
    private lateinit var mAgentWeb: AgentWeb

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       setContentView(R.layout.activity_pre_file)
         // The cast needs a non-null DataBean; a missing extra makes it throw.
         val bean=intent.getSerializableExtra("data_bean") as QueryFileBean.DataBean
          setTitle(bean.title)
          titleRightListener("分享", View.OnClickListener {
              // A new ShareDialog is built on each tap, so every callback sees the current bean.
              showCustomDialog(mContext,
                  ShareDialog(this,false,object:ShareDialog.ShareCallback{
                      override fun copyLink() {
                      }
                      override fun wxFriend() {
                      }
                      override fun wx() {
                          val shareEntity =
                              WXShareEntity.createWebPageInfo(
                                  false, bean.sharePageUrl, R.mipmap.ic_launcher,
                                  bean.title, "点击打开"
                              )
                          shareWeb(shareEntity, mActivity)
                      }
                      override fun download() {
                          val excelUrl=bean.excelUrl
                          // TextUtils.isEmpty is true for both null and "", so nothing happens
                          // when there is no download URL.
                          if(!TextUtils.isEmpty(excelUrl)){
                              // If the root is /storage/emulated/0 and getFileName returns a.xlsx,
                              // the path is /storage/emulated/0/file/a.xlsx.
                              val localFileUrl = Environment.getExternalStorageDirectory().absolutePath+"/file/"+FileUtil.getFileName(excelUrl)
                              val file= File(localFileUrl)
                              // The file name is the cache key, so an existing file with that name
                              // is opened without downloading again.
                              if(!file.exists()){
                                  // Both onFinish and onFail hide this loading indicator, so every
                                  // outcome clears it.
                                  showLoading()
                                  DownloadTool.download(mActivity,excelUrl,localFileUrl,object:DownloadTool.DownloadListener{
                                      override fun onProgress(progress: Int) {
                                      }
                                      override fun onStart() {
                                      }
                                      override fun onFinish(path: String) {
                                          // hideLoading is posted with runOnUiThread so it runs on
                                          // the main thread whichever thread calls back.
                                          runOnUiThread {
                                              hideLoading()
                                          }
                                          // Opens the path given by the listener, which is the
                                          // saved download.
                                          OpenFileUtil.openFile2(mContext,File(path))
                                      }
                                      override fun onFail() {
                                          runOnUiThread {
                                              hideLoading()
                                          }
                                      }
                                  })
                              }else{
                                  OpenFileUtil.openFile2(mContext,file)
                              }
                          }
                      }
                  },false,true) as BasePopupView)
          })
        val layout= findViewById<LinearLayout>(R.id.viewLl)
        val mWebIndicator:WebIndicator= WebIndicator(this)
        mWebIndicator.setColor(color(R.color.base_color))
        // The page fills the layout (-1 is MATCH_PARENT) and loads sharePageUrl, the same URL that
        // wx() shares.
        mAgentWeb = AgentWeb.with(this)
        .setAgentWebParent(layout, LinearLayout.LayoutParams(-1, -1))
            .setCustomIndicator(mWebIndicator)
            .createAgentWeb()
            .ready()
            .go(bean.sharePageUrl);
    }

    override fun onPause() {
        // The web view is paused before the activity's own onPause runs.
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }
    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }
    override fun onDestroy() {
        // AgentWeb is told about destruction first so that the web view is torn down along with
        // the activity.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
