/*
 * Downloads the PDF named in the passed bean to external storage and renders it in pdfView, with a
 * title-bar action for sharing. The local path is built from the last segment of pdfUrl, and the
 * same path goes to the share dialog. The dialog's callback shares the bean's barcode URL as a web
 * page. DownloadTool callbacks show and hide the loading indicator on the UI thread.
 */
package com.cydanix.pust.view.activity

import android.os.Bundle
import android.os.Environment
import android.view.View

import com.cydanix.pust.R
import com.cydanix.pust.shareWeb
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.ExportDetailBean
import com.cydanix.pust.mode.tool.DownloadTool
import com.cydanix.pust.view.dialog.SharePdfDialog
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_pdf.*

import java.io.File

import net.arvin.socialhelper.entities.WXShareEntity

class PdfFileActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf)
        val bean = intent.getSerializableExtra("pdf_bean") as ExportDetailBean.DataBean
        val url =  bean.pdfUrl
        // For ".../docs/a.pdf" this gives "a.pdf"; with no slash, lastIndexOf returns -1 and the
        // whole url is used.
        val name = url.subSequence(url.lastIndexOf("/")+1,url.length)
        val filePath = Environment.getExternalStorageDirectory().absolutePath+"/file/$name"
        setTitle(bean.title)
        titleRightListener("分享",View.OnClickListener {
            val dialog = SharePdfDialog(this,filePath,object : SharePdfDialog.ClickCallback{
                override fun click() {
                    // This option shares barcodeUrl as a web link with the app icon and title, not
                    // the downloaded file.
                    val wxShareEntity = WXShareEntity.createWebPageInfo(false, bean.barcodeUrl, R.mipmap.ic_launcher, bean.title, "点击打开")
                    shareWeb(wxShareEntity,mActivity)
                }
            })
            showCustomDialog(this,dialog)
        })

        Logger.e(filePath)
        DownloadTool.download(mActivity,url,filePath,object : DownloadTool.DownloadListener{
            override fun onStart() {
                // Posted with runOnUiThread so these callbacks may arrive on any thread.
                runOnUiThread {
                    showLoading()
                }
            }

            override fun onProgress(progress: Int) {
            }

            override fun onFinish(path: String?) {
                runOnUiThread {
                    hideLoading()
                }
                // Loads from the path the listener reports, not from filePath.
                pdfView.fromFile(File(path))
                    .enableAnnotationRendering(true)
                    .load()
            }

            // On failure only the indicator is hidden, and the view stays empty.
            override fun onFail() {
                runOnUiThread {
                    hideLoading()
                }
            }
        })
    }


}
