/*
 * Lists the accounts that match a phone number and lets the user search again or open one of them.
 * The first result list arrives serialized in the launching intent, and the same adapter is reused
 * for later searches. Each new search replaces the adapter's data. Tapping a row maps its userType
 * to an item type and opens VisitInfoActivity.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.response.QueryPhoneResponse
import com.cydanix.pust.searchPhone
import com.cydanix.pust.view.dialog.TipDialog
import kotlinx.android.synthetic.main.activity_search.*
import org.jetbrains.anko.startActivity

class SearchAccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
    }


    override fun initView() {
        setTitle("登记")
        val str = intent.getStringExtra("query_phone")
        // Expects the intent to carry a QueryPhoneResponse under "query_result"; its data seeds
        // the list before any search is run.
        val queryPhoneResponse = intent.getSerializableExtra("query_result") as QueryPhoneResponse
        phoneEd.setText(str)
        setEditText(phoneEd,this)
        phoneRecyclerView.layoutManager = LinearLayoutManager(this)
        val phoneAdapter = PhoneAdapter(queryPhoneResponse.data)
        phoneRecyclerView.adapter = phoneAdapter
        phoneAdapter.setOnItemClickListener { _, _, i ->
            val dataBean = phoneAdapter.data[i]
            val userId = dataBean.userId
            // userType "1" maps to "5" and "2" to "6"; any other value, including null, keeps the
            // default "5".
            var  ititemtype = "5"
            val userType = dataBean.userType
            when(userType){
                "1" -> {
                    ititemtype = "5"
                }
                "2" -> {
                    ititemtype = "6"
                }
            }
            // A null userType is passed as an empty string so the extra is always a non-null
            // String.
            startActivity<VisitInfoActivity>("item_id" to userId,"item_type" to ititemtype,"item_usertype" to (dataBean.userType ?: ""))
        }

        searchIv.setOnClickListener {
            val phone = phoneEd.text.toString()
            // Checks run in order (empty, then mobile format) and only a number passing both
            // reaches searchPhone.
            if (TextUtils.isEmpty(phone)){
                toast("手机号不能为空")
            }else if (!RegexUtils.checkMobile(phone)) {
                toast("手机号格式不正确")
            }else {
                searchPhone(phone,object : InterfaceCallback<QueryPhoneResponse> {
                    override fun result(result: QueryPhoneResponse) {
                        // On success the list is replaced wholesale by the new results; otherwise
                        // the old rows stay and a tip dialog is shown.
                        if (result.httpCode == "0"){
                            phoneAdapter.setNewData(result.data)
                        }else {
                            showCustomDialog(mContext, TipDialog(mContext, 2, null))
                        }
                    }
                })
            }
        }
    }


    class PhoneAdapter(data: List<QueryPhoneResponse.DataBean>) :
        BaseQuickAdapter<QueryPhoneResponse.DataBean, BaseViewHolder>(R.layout.query_phone_item, data) {
        /**
         * house_id_tv is first set to the item name, then overwritten with the address when one
         * exists. setGone(id, true) makes the house row visible, so with no address the whole row
         * is hidden.
         */
        override fun convert(helper: BaseViewHolder?, item: QueryPhoneResponse.DataBean?) {
            helper?.setText(R.id.name_tv,item?.userName)
            helper?.setText(R.id.phone_tv,item?.userPhone)
            helper?.setText(R.id.house_id_tv,item?.itemName)
            if (!TextUtils.isEmpty(item?.address)){
                helper?.setGone(R.id.house_id_ll,true)
                helper?.setText(R.id.house_id_tv,item?.address)
            }else{
                helper?.setGone(R.id.house_id_ll,false)
            }
        }
    }

}
