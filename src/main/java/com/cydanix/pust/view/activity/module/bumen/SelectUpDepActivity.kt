/*
 * Lets the user pick one parent department and hands the choice back to the calling screen.
 * initView sets up an empty list, wires the title-bar button to click() and starts a network load;
 * on success the list fills with the company, given id "0", above the returned departments.
 * Tapping a row's icon or check view marks only that row; the button then returns its id and name
 * through the result intent, or shows a toast if nothing is marked.
 */
package com.cydanix.pust.view.activity.module.bumen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.companyName
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.CompanyDepsBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import kotlinx.android.synthetic.main.layout_list.*
import retrofit2.Call

class SelectUpDepActivity : BaseActivity() {

    /**
     * Extra keys under which click() puts the chosen department's id and name in the result
     * intent.
     */
    companion object {
        const val ITEM_DEP_ID = "item_depId"
        const val ITEM_DEP_CONTENT = "item_depContent"
    }

    private lateinit var mDepsAdapter : CompanyDepsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)

    }

    override fun initView() {
        setTitle("所属上级")
        titleRightListener("完成", View.OnClickListener {
            click()
        })
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        // The list starts empty and gets rows only when getDelDate's success callback calls
        // setNewData.
        mDepsAdapter = CompanyDepsAdapter(null)
        listRecyclerView.adapter = mDepsAdapter
        // Fires for the icon and check views registered in convert; the loop clears every other
        // flag, so at most one row is checked, e.g. tapping position 2 leaves isCheck true only at
        // index 2.
        mDepsAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            for ((i, bean) in mDepsAdapter.data.withIndex()){
                bean.isCheck = i == position
            }
            mDepsAdapter.notifyDataSetChanged()
        })
        getDelDate()
    }

    private fun click(){
        var name = ""
        var id = ""
        // Keeps the last checked bean; the item listener leaves at most one.
        for (bean in mDepsAdapter.data){
            if (bean.isCheck){
                name = bean.name
                id = bean.id
            }
        }
        // A choice is judged by its name, so a checked row with an empty name counts as no choice.
        if (!TextUtils.isEmpty(name)) {
            val intent = Intent()
            intent.putExtra(ITEM_DEP_ID, id)
            intent.putExtra(ITEM_DEP_CONTENT, name)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            toast("请选择所属上级！")
        }
    }

    // Loads the first-level departments and puts the company itself on top
    private fun getDelDate(){
        showLoading()
        RetrofitClient.client()
            .listLevelOne(RetrofitClient.createBody(CommonTool.getParam("id", companyId)))
            .enqueue(object : BaseRetrofitCallback<CompanyDepsBean>() {
                override fun onSuccess(call: Call<CompanyDepsBean>, response: CompanyDepsBean) {
                    hideLoading()
                    // Only httpCode "0" fills the list; any other code leaves it empty without a
                    // message.
                    if ("0" == response.httpCode) {
                        val data = response.data
                        val dataBean = CompanyDepsBean.DataBean()
                        dataBean.name = companyName
                        // The caller receives "0" as ITEM_DEP_ID when the company row is picked.
                        dataBean.id = "0"
                        data.add(0, dataBean)
                        mDepsAdapter.setNewData(data)
                    }
                }

                override fun onFailure(call: Call<CompanyDepsBean>, e: Throwable) {
                    super.onFailure(call, e)
                    hideLoading()
                }
            })
    }

    class CompanyDepsAdapter(data: List<CompanyDepsBean.DataBean>?): BaseQuickAdapter<CompanyDepsBean.DataBean, BaseViewHolder>(
        R.layout.tree_dep_item, data) {
        override fun convert(helper: BaseViewHolder, item: CompanyDepsBean.DataBean) {
            helper.setText(com.zp.z_file.R.id.text, item.name)
            helper.setGone(R.id.icon, false)
            // The img view shows only on the first row, which holds the company entry.
            helper.setGone(R.id.img, helper.adapterPosition != 0)
            helper.addOnClickListener(R.id.icon)
            helper.addOnClickListener(R.id.check)
            if (item.isCheck) {
                helper.setImageResource(R.id.check, R.drawable.icon_del_yes)
            } else {
                helper.setImageResource(R.id.check, R.drawable.icon_del_no)
            }
        }
    }
}
