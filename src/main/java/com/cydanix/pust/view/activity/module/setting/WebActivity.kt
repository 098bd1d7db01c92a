/*
 * Shows one agreement document, chosen by the "action" extra: 1 is titled "用户协议" and 2 "隐私政策".
 * initView sets the title and configures the WebView, then calls loadData. loadData asks
 * agreementList for the first page of one record whose agreementType equals action. It renders
 * that record's agreementContent inside the same HTML shell the version page uses, with the
 * viewport fixed to device width and images scaled to fit.
 */
package com.cydanix.pust.view.activity.module.setting

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.WebBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

import kotlinx.android.synthetic.main.activity_web.*

import retrofit2.Call

class WebActivity : BaseActivity() {
    /**
     * Defaults to 0 when the extra is missing; the same value is sent to the server as
     * agreementType.
     */
    var action = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
    }


    override fun initView() {
        super.initView()
        action = intent.getIntExtra("action", 0)
        // The when has no else branch, so any other action value leaves the title unset and still
        // runs the request.
        when (action) {
            1 -> setTitle("用户协议")
            2 -> setTitle("隐私政策")
        }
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

        loadData()
    }

    /**
     * It must run after action is read in initView, because the map sends that value as
     * agreementType. With pageNum 1 and pageSize 1 the server returns at most one record, so
     * data[0] is the only entry read.
     */
    fun loadData() {
        val map = CommonTool.getParam()
        map.put("agreementType", action)
        map.put("clientType", 1)
        map.put("pageNum", 1)
        map.put("pageSize", 1)
        RetrofitClient.client().agreementList(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<WebBean>() {
            override fun onSuccess(call: Call<WebBean>, response: WebBean?) {
                if (response?.httpCode == "0") {
                    // The size check keeps an empty list from failing on data[0]; in that case the
                    // WebView stays blank.
                    if (response.data!!.size!! > 0) {
                        response.data[0].let {
                            // agreementContent goes into the body as raw HTML. The img rule sets
                            // width 100% and height auto, so images fit the column and keep their
                            // aspect ratio.
                            val content = "<!DOCTYPE HTML> <html><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n" +
                                    "                                            <body>${it.agreementContent}</body><style type=\"text/css\">img {width: 100%;height: auto;}</style></html>"
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)

                        }
                    }

                }
            }
        })
    }
}
