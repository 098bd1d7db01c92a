/*
 * Screen for adding, editing or deleting one inspection item's content text, set up from the
 * intent extras "id", "item" and "isHideDelete". With no "item" bean it runs in add mode; with one
 * it runs in edit mode, pre-fills the text and shows the delete action. When an id is available,
 * each action calls the server through addContent, updateContent or deleteContent. When there is
 * no id, the text goes straight back to the caller as the "text" result extra via setContent.
 * Server calls show a loading state and close the screen only when httpCode is "0".
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.baseRequest
import com.cydanix.pust.R
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.PointBean
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.lxj.xpopup.interfaces.OnConfirmListener

class AddItemActivity : BaseActivity() {
    /**
     * Set only in edit mode; whether its id is empty decides between a server request and a local
     * result.
     */
    var bean: PointBean.TaskSetDesPositionCAdd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.cydanix.pust.R.layout.activity_add_item)
        addRedMi(listOf(findViewById<TextView>(com.zp.z_file.R.id.text)))
        val id = intent.getStringExtra("id")
        bean = intent.getSerializableExtra("item") as PointBean.TaskSetDesPositionCAdd?
        val isHideDelete = intent.getBooleanExtra("isHideDelete",false)
        val deleteTv = findViewById<TextView>(R.id.deleteTv)
        val nameTv = findViewById<TextView>(R.id.nameTv)
        val nameEt = findViewById<EditText>(R.id.nameEt)
        setEditText(nameEt, this)
        // Shared save handler, also triggered by the title button in edit mode. Blank text stops
        // here with a toast; otherwise the mode and the available id pick one of four paths.
        nameTv.setOnClickListener {
            val toString = nameEt.text.toString()
            hideSoftKeyboard()
            if (TextUtils.isEmpty(toString)) {
                toast("巡检内容不能为空")
            } else {
                if (bean == null) {
                    // Without an id, nothing is saved remotely and the typed text is simply
                    // returned to the caller.
                    if (!TextUtils.isEmpty(id)) {
                        val param = CommonTool.getParam("positionId", id)
                        param["contentDes"] = toString
                        showLoading()
                        baseRequest(RetrofitClient.client().addContent(RetrofitClient.createBody(param)),
                            object : InterfaceCall<BaseInfo> {
                                // A failure only clears the loading state, so the user stays on
                                // the screen and can retry.
                                override fun failure() {
                                    hideLoading()
                                }

                                override fun result(response: BaseInfo) {
                                    hideLoading()
                                    // Any httpCode other than "0" also keeps the screen open, with
                                    // no message shown.
                                    if ("0" == response.httpCode) {
                                        toast("添加成功")
                                        finishOk()
                                    }
                                }
                            })
                    } else {
                        setContent(toString)
                    }
                } else {
                    // An item with no id of its own is not yet known to the server, so the edited
                    // text is returned locally instead of being sent as an update.
                    if (!TextUtils.isEmpty(bean?.id)) {
                        val param = CommonTool.getParam("positionId", bean?.id)
                        param["contentDes"] = toString
                        showLoading()
                        baseRequest(RetrofitClient.client().updateContent(RetrofitClient.createBody(param)),
                            object : InterfaceCall<BaseInfo> {
                                override fun failure() {
                                    hideLoading()
                                }

                                override fun result(response: BaseInfo) {
                                    hideLoading()
                                    if ("0" == response.httpCode) {
                                        toast("修改成功")
                                        finishOk()
                                    }
                                }
                            })
                    } else {
                        setContent(toString)
                    }
                }
            }
        }

        if (bean == null) {
            setTitle("巡检项添加")
            nameTv.visibility = View.VISIBLE
        } else {
            setTitle("巡检项编辑")
            nameEt.setText(bean?.contentDes)
            deleteTv.visibility = View.VISIBLE
            // In edit mode, saving goes through the title's right button, which reuses the nameTv
            // click handler.
            titleRightListener("完成") { nameTv.performClick() }
            deleteTv.setOnClickListener {
                // When isHideDelete is set, a dialog blocks deletion so that at least one item
                // stays under the inspection point.
                if (isHideDelete){
                    showMessageDialog(mContext,"巡检点下必须保留一个巡检项")
                }else{
                    showMessageDialog(mContext,"是否要删除该巡检项", OnConfirmListener {
                        if (!TextUtils.isEmpty(bean?.id)) {
                            showLoading()
                            baseRequest(RetrofitClient.client()
                                .deleteContent(RetrofitClient.createBody(CommonTool.getIdParam(bean?.id))),
                                object : InterfaceCall<BaseInfo> {
                                    override fun failure() {
                                        hideLoading()
                                    }

                                    override fun result(response: BaseInfo) {
                                        hideLoading()
                                        if ("0" == response.httpCode) {
                                            toast("删除成功")
                                            finishOk()
                                        }
                                    }
                                })
                        } else {
                            // An item with no id exists only on the caller's side, so an empty
                            // text result is returned instead of a delete request.
                            setContent("")
                        }
                    })
                }
            }
        }
    }

    /**
     * Returns content to the caller as the "text" extra with RESULT_OK and closes the screen; used
     * on every path where no server id is available.
     */
    private fun setContent(content: String) {
        val intent = Intent()
        intent.putExtra("text", content)
        setResult(RESULT_OK, intent)
        finish()
    }
}
