/*
 * Lets the user pick handlers from one department's staff, then either returns the choice to the
 * caller or forwards it to a reassignment screen. initView reads the intent extras, wires the
 * title-bar "完成" button, sets up the list adapter, then loads the department's users; users whose
 * ids appear in the userId extra start out selected. On confirm, the selected ids are joined into
 * one string. When huanren is true they go back as the result; otherwise a choice identical to the
 * current handlers is refused and OrderSubmitActivity opens with request code 123, whose OK result
 * closes this screen through finishOk.
 */
package com.cydanix.pust.view.activity.module.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.allDepUser
import com.cydanix.pust.companyId
import com.cydanix.pust.mode.adapter.oldAdapter.HandlerPersonAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean
import com.cydanix.pust.mode.bean.RequestBean.TreeBody
import com.cydanix.pust.mode.tool.CommonTool
import java.util.Arrays

class OrderHandlerPersonActivity : BaseActivity() {

    /**
     * Assigned in initView before any listener is wired, so the title-bar button can safely read
     * its data.
     */
    lateinit var mListAdapterData: HandlerPersonAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_wei_xiu_ren_page)
    }

    override fun initView() {
        setTitle("处理人")
        val depname = intent.getStringExtra("depname")
        val depId = intent.getStringExtra("depid")
        val userId = intent.getStringExtra("userId")
        val id = intent.getStringExtra("id")
        val huanren = intent.getBooleanExtra("huanren", false)


        titleRightListener("完成", View.OnClickListener {

            var data = ""
            var username = ""
            // Only rows that are selected and not flagged isNotSel count. Each id gets a trailing
            // comma and each name a trailing "、", so the substring calls below drop the last
            // separator, e.g. "a,b," becomes "a,b". An empty data string means nothing was chosen.
            for (x in mListAdapterData.data) {
                if (x.isSelect && !x.isNotSel) {
                    data += x.userId + ","
                    username += x.name + "、"
                }
            }
            if (!TextUtils.isEmpty(data)) {

                if (huanren) {
                    val intent = Intent()

                    intent.putExtra("userid", data.substring(0, data.length - 1))
                    intent.putExtra("username", username.substring(0, username.length - 1))
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                } else {

                    //换作修人 不能是当前人
                    val s1 = CommonTool.strToList(userId)
                    val s2 = CommonTool.strToList(data.substring(0, data.length - 1))
                    // Checking sizes first and then comparing sorted arrays makes the test ignore
                    // order: current "3,5" and picked "5,3" sort to equal arrays, so the change is
                    // refused.
                    if (s1.size == s2.size) { //别人和当前预约人数一致  看数据的内容是否一致 内容一致就不让转单
                        val arr1 = s1.toTypedArray()
                        val arr2 = s2.toTypedArray()
                        Arrays.sort(arr1) //把1、2数组内容分别排序 相同的话就一致了
                        Arrays.sort(arr2)
                        if (Arrays.equals(arr1, arr2)) {

                            toast("请选择其他员工后换人")
                            return@OnClickListener
                        }
                    }

                    val intent = Intent(mContext, OrderSubmitActivity::class.java)
                    intent.putExtra("takeUserId", data.substring(0, data.length - 1))
                    intent.putExtra("id", id)
                    intent.putExtra("title", "换人原因")
                    // Request code 123 is matched in onActivityResult, which closes this screen
                    // once the reason is submitted.
                    startActivityForResult(intent, 123)
                }
            } else {
                toast("请选择处理人")
            }
        })

        findViewById<TextView>(R.id.tv_dep_wxr).text = depname


        mListAdapterData = HandlerPersonAdapter(null)
        findViewById<RecyclerView>(R.id.recycler_peoplo_list_wxr).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycler_peoplo_list_wxr).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recycler_peoplo_list_wxr).adapter = mListAdapterData
        mListAdapterData.notifyDataSetChanged()

        // Tapping a row's child view flips that row's selection and redraws the whole list.
        mListAdapterData.setOnItemChildClickListener { adapter, view, position ->
            mListAdapterData.data[position].apply {
                isSelect = !isSelect
            }
            mListAdapterData.notifyDataSetChanged()
        }
        showLoading()
        allDepUser(TreeBody(companyId, depId, "0"), object : InterfaceCall<AllDepUserBean?> {
            override fun failure() {
                hideLoading()
            }

            override fun result(response: AllDepUserBean?) {
                hideLoading()
                // The response is asserted non-null, so a null result throws here. Any httpCode
                // other than "0" leaves the list empty.
                if (response!!.httpCode == "0") {
                    var allDepUser = arrayListOf<CompanyDepZiJiDateBean>()

                    for (x in response.data.depUsers) {
                        // Rows whose personnelStatus is "2" are left out of the list.
                        if (x.personnelStatus != "2") {
                            allDepUser.add(x)
                        }
                    }

                    // Preselects the users who are already assigned, so the user edits the current
                    // set rather than starting from nothing.
                    for (y in allDepUser) {
                        if (CommonTool.strToList(userId).contains(y.userId)) {
                            y.isSelect = true
                        }
                    }

                    mListAdapterData.setNewData(allDepUser)
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the request-123 submit screen closes this one; a cancel leaves
        // the picker open.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            finishOk()
        }
    }
}
