/*
 * Shows the device's address-book contacts and the server's status for each one within a
 * department, so the user can invite a person or add them as a member. Each onResume runs
 * loadData, which reads and normalizes the device contacts and posts their phones with mDepId to
 * companyDep. On httpCode "0" it merges userId and status into the contacts, stores them in
 * children and feeds the adapter, side bar and item decoration. Searching filters children by
 * name, and clearing the search field restores it. Row buttons dispatch on status to sendInvite or
 * AddMemberActivity.
 */
package com.cydanix.pust.view.activity.module.BookModel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.companyDep
import com.cydanix.pust.mode.MyContacts
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.CompanyDepResponse
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.CustomItemDecoration
import com.cydanix.pust.view.widget.SideBar

import kotlinx.android.synthetic.main.activity_phone_contacts.*

import retrofit2.Call

class PhoneContactsActivity : BaseActivity() {

    /**
     * Read from the launch extras "depname" and "depId". mDepId goes into every companyDep
     * request, and both are passed on for status "3" contacts.
     */
    private var mDepName: String? = null
    private var mDepId: String? = null
    /**
     * Assigned in onCreate before any other use. clearSearch, search and loadData all replace its
     * data with setNewData.
     */
    lateinit var  contactAdapter: ContactAdapter
    private var linearLayoutManager: LinearLayoutManager? = null
    private var customItemDecoration: CustomItemDecoration? = null


    /**
     * Full contact list from the last successful load, and the same object handed to the adapter.
     * It stays null until a load succeeds. search filters it, and clearSearch puts it back.
     */
    var children: List<MyContacts>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_contacts)

        setTitle("通讯录添加")
        // Either extra may be missing, leaving the field null.
        mDepId = intent.getStringExtra("depId")
        mDepName = intent.getStringExtra("depname")
        linearLayoutManager =  LinearLayoutManager(mContext)
        // Starts with no rows. Rows arrive only in the loadData callback.
        contactAdapter =  ContactAdapter(null)
        contactRecyclerView.setLayoutManager(linearLayoutManager)
        // Kept as a field so loadData can later give it the list and its tags through setDatas.
        customItemDecoration = CustomItemDecoration(mContext)
        contactRecyclerView.addItemDecoration(customItemDecoration!!)
        contactRecyclerView.setAdapter(contactAdapter)
        //下面的搜索



        searchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Consumes only the IME search action by returning true. Every other action returns
            // false so the default handling still runs. Pressing search with an empty field shows
            // the hint text as a toast instead of searching.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH ->
                        {
                            var text = searchEt.text.toString()
                            if(!TextUtils.isEmpty(text)){
                                search(text)
                            }else{
                                toast(searchEt.hint.toString())
                            }

                        }
                    else -> {
                        return false
                    }
                }
                return true
            }
        })

        // Only afterTextChanged does anything. Typing never filters by itself; filtering waits for
        // the search action.
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var text = s.toString()
                // Emptying the field restores the full list. Any non-empty text leaves the current
                // rows as they are.
                clearSearch(text)
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })

    }

    /**
     * Acts only on empty input. Before the first successful load, children is null and the adapter
     * is given null.
     */
    private fun clearSearch(searchName: String) {
        if(TextUtils.isEmpty(searchName)){
            contactAdapter.setNewData(children)
        }
    }


    /**
     * Builds a new list of contacts whose name contains the text, with a case-sensitive match:
     * "ab" matches "xaby" but not "AB". If nothing matches, or children is null or empty, it shows
     * a toast and the rows already displayed stay unchanged.
     */
    private fun search(searchName: String) {

        var contactList = ArrayList<MyContacts>()
        children?.let {

            if(it.isNotEmpty()){
                for (item in it) {
                    val userName = item.name
                    if(userName.contains(searchName)){
                        contactList.add(item)
                    }
                }
            }

        }
        if(contactList.isEmpty()){
            toast("暂无数据")
        }else{
            contactAdapter.setNewData(contactList)
        }

    }


  /**
   * Inner class, so it can use the activity's resources. Binds one contacts_item row per
   * MyContacts.
   */
  inner  class ContactAdapter(data: List<MyContacts>?) : BaseQuickAdapter<MyContacts, BaseViewHolder>(R.layout.contacts_item, data) {

        override fun convert(helper: BaseViewHolder?, item: MyContacts) {
            // Avatar text: a name of three or more characters shows only its last two, e.g. "ABCD"
            // gives "CD". Shorter names show in full, and an empty or null name leaves the avatar
            // text untouched.
            var ivNames = item.name
            if (!TextUtils.isEmpty(ivNames)) {
                if (ivNames!!.length >= 3) {
                    helper?.setText(
                            R.id.ivAvatar, ivNames.subSequence(
                            ivNames.length - 2,
                            ivNames.length
                    )
                    )
                } else {
                    if (ivNames!!.length > 0) {
                        helper?.setText(R.id.ivAvatar, ivNames)
                    }
                }
            }


            helper?.setText(R.id.names, ivNames)
            // The phone shown is the normalized key from loadData, not the raw address-book value.
            helper?.setText(R.id.moblie, "手机号 : ${item.phone}")

            // Status "4" gets no child click listener, so its gray button does nothing. Other
            // status values get a blank gray button.
            when(item.status){
                "1"->{
                    // Statuses "2" and "3" show the same label. The click handler in loadData
                    // treats them differently.
                    helper?.setText(R.id.addTv, "邀请")
                    helper?.setBackgroundRes(R.id.addTv,R.drawable.btn_blue_shape5)
                    helper?.addOnClickListener(R.id.addTv)
                }
                "2"->{
                    helper?.setText(R.id.addTv, "入职")
                    helper?.setBackgroundRes(R.id.addTv,R.drawable.btn_blue_shape5)
                    helper?.addOnClickListener(R.id.addTv)
                }
                "3"->{
                    helper?.setText(R.id.addTv, "入职")
                    helper?.setBackgroundRes(R.id.addTv,R.drawable.btn_blue_shape5)
                    helper?.addOnClickListener(R.id.addTv)
                }
                "4"->{
                    helper?.setText(R.id.addTv, "已入职")
                    helper?.setBackgroundRes(R.id.addTv,R.drawable.btn_gray_shape5)

                }
                else->{
                    helper?.setText(R.id.addTv, "")
                    helper?.setBackgroundRes(R.id.addTv,R.drawable.btn_gray_shape5)
                }
            }

        }
    }

    /**
     * Reloads every time the screen comes back, so statuses refresh after returning from
     * AddMemberActivity.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        showLoading()
        // Keyed by normalized phone, so duplicate numbers collapse into one entry and the last
        // name read wins. The length check runs after stripping, e.g. "+86 138 0000 0000" becomes
        // "13800000000".
        var allContacts: ArrayList<MyContacts> = CommonTool.getAllContacts(mContext)
        var mapNum: HashMap<String, String> = HashMap<String, String>()

        // Skips entries that lack either a phone or a name.
        for (tmp in allContacts) {
            val phone = tmp.phone
            val name = tmp.name
            if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(name)) {
                // Only "+86" and spaces are removed. Other separators such as "-" stay and count
                // toward the 11-character minimum, and shorter numbers are dropped.
                var phone2 = phone.replace("+86", "").replace(" ", "")
                if (phone2.length >= 11) {
                    mapNum[phone2] = name
                }
            }
        }

        // Both lists follow HashMap iteration order. The new MyContacts carry no userId or status
        // until the response is merged.
        var phones: MutableList<String> = java.util.ArrayList()
        var contactsList: MutableList<MyContacts> = java.util.ArrayList()


        for (key in mapNum.keys) {
            phones.add(key)
            var model = MyContacts(mapNum.get(key), key)
            contactsList.add(model)

        }



        // The request is the company base parameters plus depId and the full list of normalized
        // phones.
        var param = CommonTool.getCompanyBaseParams()
        param.put("depId", mDepId)
        param.put("phoneList", phones)

        // The cast requires getCompanyBaseParams to return a NotEmptyHashMap; otherwise it throws
        // ClassCastException.
        companyDep(param as NotEmptyHashMap<String, Any?>, object : InterfaceCall<CompanyDepResponse> {
            override fun result(depList: CompanyDepResponse) {
                // Loading is hidden on both result and failure. An httpCode other than "0" leaves
                // the list and listeners as they were.
                hideLoading()

                when (depList.httpCode) {
                    "0" -> {

                        // Runs before the merge. The order contactsList has after this call is the
                        // order the adapter, side bar and letter jump use.
                        CommonTool.sortData(contactsList)


                        // Compares every returned phone with every contact by exact string
                        // equality, so server phones must be in the same normalized form. A
                        // contact with no match keeps its default status and falls into the
                        // adapter's else branch.
                        for (depBean in depList.data) {
                            var phoneB = depBean.phone

                            for (item in contactsList) {
                               if(item.phone == phoneB){
                                   item.userId = depBean.userId
                                   item.status = depBean.status
                               }
                            }

                        }


                        var list = contactsList

                        // children and the adapter now share one list object. Later search results
                        // replace only the adapter's data.
                        children = list
                        contactAdapter.setNewData(list)
                        side_bar.setLetters(CommonTool.SideTags(list))



                        customItemDecoration?.setDatas(list, CommonTool.getTags(list))

                        // Registered again on each successful load, replacing the earlier
                        // listener. It scrolls the first item whose indexTag equals the touched
                        // letter to the top. The index comes from the full loaded list, even while
                        // a search result is showing.
                        side_bar.setOnTouchLetterChangeListenner(object : SideBar.OnTouchLetterChangeListenner {
                            override fun onTouchLetterChange(isTouch: Boolean, letter: String?) {
                                if (!TextUtils.isEmpty(letter) && list.size > 0 && isTouch) {
                                    for ((i, item) in list.withIndex()) {
                                        if (TextUtils.equals(letter, item.indexTag)) {
                                            linearLayoutManager?.scrollToPositionWithOffset(i, 0)
                                            break
                                        }
                                    }
                                }
                            }
                        })


                        // position indexes contactAdapter.data, which is the filtered list while a
                        // search result is shown.
                        contactAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                            override fun onItemChildClick(
                                adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?,
                                view: View,
                                position: Int
                            ) {
                                when (view.getId()) {
                                    R.id.addTv -> {
                                        var mContact = contactAdapter.data[position]

                                        // "1" sends an invite. "2" opens AddMemberActivity with
                                        // phone, userId, name and itemId. "3" also passes depId,
                                        // depName and status. "4" does nothing.
                                        when(mContact.status){
                                            "1"->{
                                                sendInvite(mContact)
                                            }
                                            "2"->{
                                                var bean = AddUserBean()
                                                bean.phone = mContact.phone
                                                bean.id = mContact.userId
                                                bean.name = mContact.name
                                                // itemId is taken from this activity's own launch
                                                // intent.
                                                bean.itemId = intent.getStringExtra("itemId")
                                                AddMemberActivity.start(mActivity, bean)
                                            }
                                            "3"->{
                                                var bean = AddUserBean()
                                                bean.phone = mContact.phone
                                                bean.id = mContact.userId
                                                bean.name = mContact.name
                                                bean.depId = mDepId
                                                bean.depName = mDepName
                                                bean.status = mContact.status
                                                bean.itemId = intent.getStringExtra("itemId")
                                                AddMemberActivity.start(mActivity, bean)
                                            }
                                            "4"->{
                                            }
                                        }


                                    }

                                }
                            }
                        })


                    }
                }
            }

            override fun failure() {
                hideLoading()
            }
        })


    }


    /**
     * Posts the invitee's normalized phone and the inviter's last four digits. Only success is
     * reported here with a toast; anything else is left to BaseRetrofitCallback.
     */
    fun sendInvite(dataBean: MyContacts) {
        var params = CommonTool.getParam()
        params.put("inviteePhone", dataBean.phone)
        // The inviter is the logged-in user. Requires their phone to have at least 11 characters,
        // or substring throws StringIndexOutOfBoundsException. For "13800001234" this gives "1234".
        var substring = SpTool.getString("userPhone").substring(7, 11)
        params.put("inviterPhoneLast4Digits", substring)
        RetrofitClient.client().sendInvite(RetrofitClient.createBody(params)).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
                toast("邀请成功")
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result for request code 111 closes this screen through finishOk.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            finishOk()
        }
    }



}
