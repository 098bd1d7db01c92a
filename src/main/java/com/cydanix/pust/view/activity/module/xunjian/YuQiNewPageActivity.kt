/*
 * Collects and submits a task's overdue reason. initView reads the task id and any existing reason
 * from the launching intent. A non-empty existing reason is shown read-only with the submit button
 * hidden. Otherwise the button checks for text, asks for confirmation, then calls submit. submit
 * posts the reason and closes the screen on success.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import butterknife.ButterKnife

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.baseRequest
import com.cydanix.pust.R
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.activity_yuqi_layout.*

class YuQiNewPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yuqi_layout)
        ButterKnife.bind(this)
    }

    override fun initView() {
        setTitle("逾期原因")
        // The task id is passed to submit as desId.
        val taskId = intent.getStringExtra("taskId")
        val neirong= intent.getStringExtra("neirong")
        // An already submitted reason is shown read-only
        if(!TextUtils.isEmpty(neirong)){
            et_yuqi_content.setText(neirong)
            et_yuqi_content.isEnabled=false
            btn_yuqi. setVisibility(View.GONE);
        }
        addInputHelper(btn_yuqi,et_yuqi_content)
        btn_yuqi.setOnClickListener {
            if(TextUtils.isEmpty(et_yuqi_content.text.toString())){
                toast("请输入逾期原因")
            }else{
                // Nothing is sent until the dialog is confirmed, since the reason cannot be edited
                // after submission.
                showMessageDialog(this, "您确定要提交该逾期原因吗？提交后不可修改", OnConfirmListener {
                    submit(taskId)
                })
            }
        }
    }

    fun submit(desId: String){
        showLoading()
        // The request body holds desId and outTimeReason, read from the field at send time.
        val params = CommonTool.getParam(
            "desId",  desId
        )
        params.put("outTimeReason",et_yuqi_content.text.toString())
        baseRequest(RetrofitClient.client().addTimeOutReason(RetrofitClient.createBody(params)), object : InterfaceCall<BaseInfo> {
            override fun result(response: BaseInfo) {
                hideLoading()
                // Only the string code "0" counts as success; any other code is shown joined
                // directly to the server message.
                if (response.httpCode == "0") {
                   toast("提交成功")
                    finishOk()
                }else{
                    toast( response.httpCode+response.msg)
                }

            }
            // On failure only the loading indicator is cleared, so the user stays on the screen
            // and can tap submit again.
            override fun failure() {
                hideLoading()
            }
        })
    }
}
