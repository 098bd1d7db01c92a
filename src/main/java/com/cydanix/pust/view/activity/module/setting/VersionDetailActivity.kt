/*
 * Shows one version-history entry. initView reads an "id" extra from the launching intent and
 * posts it to the versionDetail endpoint. If the response's httpCode is "0", it fills the title
 * and release-time views and renders the returned content in the WebView. initView reads views
 * from the layout that onCreate sets, so that layout must already be in place when it runs.
 */
package com.cydanix.pust.view.activity.module.setting

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.VersionDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

import kotlinx.android.synthetic.main.activity_version_detail.*

import retrofit2.Call

class VersionDetailActivity : BaseActivity() {
    /**
     * Holds the "id" extra read in initView; it is sent to the server as the request's id
     * parameter.
     */
    private var mId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_version_detail)
    }


    override fun initView() {
        super.initView()
        setTitle("版本记录")
        mId = intent.getStringExtra("id")
        // A plain WebViewClient keeps any link the user taps inside this WebView rather than
        // handing it to another app.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {

            }
        }
        // The indicator is hidden in onSuccess before httpCode is checked, so it also goes away on
        // responses that are not "0".
        showLoading()
        RetrofitClient.client().versionDetail(RetrofitClient.createBody(CommonTool.getIdParam(mId))).enqueue(object : BaseRetrofitCallback<VersionDetailBean>() {
            override fun onSuccess(call: Call<VersionDetailBean>, response: VersionDetailBean?) {
                hideLoading()
                // With the safe call, a null response makes the comparison false, so the views
                // stay empty and nothing is loaded.
                if (response?.httpCode == "0") {
                    val data = response.data
                    tvTitle.text = data?.versionTitle
                    tvTime.text = "发布时间：${data?.renewTime}"
                    // versionContent goes into the body as raw HTML. The img rule sets width 100%
                    // and height auto, so wide images shrink to the screen width and keep their
                    // aspect ratio.
                    val content = "<!DOCTYPE HTML> <html><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n" +
                            "                                            <body>${data?.versionContent}</body><style type=\"text/css\">img {width: 100%;height: auto;}</style></html>"
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
                }

            }
        })
    }
}
