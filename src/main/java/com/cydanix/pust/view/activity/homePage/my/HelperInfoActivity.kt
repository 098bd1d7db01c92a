/*
 * Shows one help article or, when the IS_VERSION extra is true, only a version-record title. In
 * help mode it posts the id from the HELPER_ITEM_ID extra and, when httpCode is "0", fills the
 * title and renders the HTML content in the WebView.
 */
package com.cydanix.pust.view.activity.homePage.my

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.HelpDetailResponse
import com.cydanix.pust.mode.tool.CommonTool
import retrofit2.Call

/**
 * 帮助详情页
 */
class HelperInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_helper_info)
    }

    override fun initView() {
        // Read before the mode check but used only in help mode.
        val stringExtra = intent.getStringExtra(HelperActivity.HELPER_ITEM_ID)
        // A missing extra defaults to false, which selects help mode.
        val isVersion = intent.getBooleanExtra(HelperActivity.IS_VERSION, false)
        if (isVersion) {
            setTitle("版本记录")
        } else {
            setTitle("使用帮助")
            RetrofitClient.client2().helpDetail(RetrofitClient.createBody(CommonTool.getIdParam(stringExtra)))
                .enqueue(object : BaseRetrofitCallback<HelpDetailResponse>() {
                    override fun onSuccess(call: Call<HelpDetailResponse>, response: HelpDetailResponse?) {
                        // A null response or a non-zero httpCode leaves the views as laid out.
                        if (response != null && response.httpCode == "0") {
                            val data = response.data
                            findViewById<TextView>(R.id.titleTv).text = data.helpTitle
                            // With a null base URL the HTML is loaded against about:blank, so
                            // relative links and resources in the content do not resolve.
                            findViewById<WebView>(R.id.contextWeb)
                                .loadDataWithBaseURL(null, data.helpContent, "text/html", "utf-8", null)
                        }
                    }
                })
        }
    }
}
