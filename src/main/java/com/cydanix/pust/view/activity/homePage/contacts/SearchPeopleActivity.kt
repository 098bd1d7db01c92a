/*
 * Lets the user search people by name or phone number and dial a match. The results appear in two
 * lists: an outer list, and a nested list placed in the outer adapter's footer view. Both search
 * triggers go through textCheck, which calls search. search posts the query and fills the footer
 * list with externalContactsList and the outer list with theEnterpriseOrganizationList. isEmpty
 * switches between the list container and the empty-state layout. Clearing the text empties both
 * lists and shows the empty state again, and a row's child click opens a chooser of that person's
 * phone numbers.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.adapter.SearchPeopleAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.SearchPeopleBean
import com.cydanix.pust.mode.bean.SearchPeopleMode
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.dialog.ItemListDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import retrofit2.Call

/**
 * 搜索联系人或组织
 */
class SearchPeopleActivity : BaseActivity() {

    /**
     * Outer list adapter, created with mode 0; after a successful search it holds
     * theEnterpriseOrganizationList.
     */
    private var mSearchPeopleAdapter: SearchPeopleAdapter? = null
    /**
     * Adapter of the list inside the footer view, created with mode 1; after a successful search
     * it holds externalContactsList.
     */
    private var mSearchPeopleAdapter2: SearchPeopleAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_people)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // Lets ImmersionBar offset the view with id bar by the status bar height, since the status
        // bar is drawn over the window with dark icons.
        ImmersionBar.setTitleBar(this@SearchPeopleActivity, findViewById(R.id.bar))
        isShowToolbar = false

        findViewById<ImageView>(R.id.backIv).setOnClickListener {
            hideSoftKeyboard()
            finish()
        }


        var context = this@SearchPeopleActivity


        mSearchPeopleAdapter = SearchPeopleAdapter(null, 0)
        findViewById<RecyclerView>(R.id.recyclerSearch).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerSearch).adapter = mSearchPeopleAdapter

        // The head layout is attached as a footer, so the nested subRecyclerView rows show below
        // the outer adapter's rows.
        var mHeadView = inflate(R.layout.search_people_head)
        mSearchPeopleAdapter!!.addFooterView(mHeadView)
        mHeadView.findViewById<RecyclerView>(R.id.subRecyclerView).layoutManager =
            LinearLayoutManager(context)
        mSearchPeopleAdapter2 = SearchPeopleAdapter(null, 1)
        mHeadView.findViewById<RecyclerView>(R.id.subRecyclerView).adapter = mSearchPeopleAdapter2


        setEditText(findViewById<EditText>(R.id.searchEt), context)
        findViewById<EditText>(R.id.searchEt)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard()
                    textCheck()

                    // This runs right after textCheck only starts the request, so it redraws the
                    // current data; new results arrive later through setNewData in search.
                    mSearchPeopleAdapter!!.notifyDataSetChanged()
                    return@setOnEditorActionListener true
                } else {
                    false
                }
            }
        findViewById<EditText>(R.id.searchEt)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(it: Editable?) {
                    // Only an emptied box reacts here; typing never searches, so the user must
                    // press search or the search button.
                    if (TextUtils.isEmpty(it)) {
                        mSearchPeopleAdapter2!!.setNewData(null)
                        mSearchPeopleAdapter!!.setNewData(null)
                        isEmpty(true)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        findViewById<View>(R.id.searchTv).setOnClickListener {
            textCheck()
        }

        // Any child click in a row dials; the clicked item is cast to SearchPeopleMode, so the
        // adapter data must hold that type.
        mSearchPeopleAdapter!!.setOnItemChildClickListener { adapter, view, position ->//拨打电话
            call(mSearchPeopleAdapter!!.data[position] as SearchPeopleMode)
        }
        mSearchPeopleAdapter2!!.setOnItemChildClickListener { adapter, view, position ->//拨打电话
            call(mSearchPeopleAdapter2!!.data[position] as SearchPeopleMode)
        }
        // The screen starts in the empty state until a search returns rows.
        isEmpty(true)
    }

    /**
     * Splits userPhone on commas, drops empty pieces and offers the rest in an ItemListDialog;
     * picking one hands it to XXPermissionsUtil.callPhone. Example: "138,,139," splits into "138",
     * "", "139", "" and leaves the list [138, 139].
     */
    private fun call(mode: SearchPeopleMode) {

        val list = mutableListOf<String>()

        mode.userPhone.split(",").apply {
            for (phone in this) {
                if (!TextUtils.isEmpty(phone)) {
                    list.add(phone)
                }
            }
        }

        val context = mContext

        showCustomDialog(context,
            ItemListDialog(context,
                list,
                object : ItemListDialog.ClickCallBack {
                    override fun item(phone: String) {
                        XXPermissionsUtil.callPhone(mActivity as Activity?, phone)
                    }
                }))

    }

    /**
     * Non-empty text goes to search; empty text shows the box's hint as a toast and sends nothing.
     * Text of only spaces counts as non-empty and is sent.
     */
    private fun textCheck() {
        val searchString =
            findViewById<EditText>(R.id.searchEt).text.toString()
        if (!TextUtils.isEmpty(searchString)) {
            search(searchString)
        } else {
            this@SearchPeopleActivity.toast(
                findViewById<EditText>(
                    R.id.searchEt
                ).hint.toString()
            )
        }
    }

    /**
     * 搜索
     */
    private fun search(text: String) {
        // Starts from the common base params and adds exactly one query key, userName or
        // userPhone.
        var param = CommonTool.getBaseParams()
        // The text goes out as userName unless RegexUtils.checkDigit accepts it, and then as
        // userPhone.
        if (!RegexUtils.checkDigit(text)) {
            param["userName"] = text
        } else {
            param["userPhone"] = text
        }
        // Every showLoading here is matched by hideLoading in both onSuccess and onFailure.
        showLoading()
        RetrofitClient.client().searchPeople(RetrofitClient.createBody(param))
            .enqueue(object : BaseRetrofitCallback<SearchPeopleBean>() {
                override fun onSuccess(call: Call<SearchPeopleBean>, response: SearchPeopleBean) {
                    hideLoading()
                    // With any other httpCode, the lists and the empty state stay as they were;
                    // only the loading indicator is hidden.
                    if (response.getHttpCode() == "0") {
                        response.data.apply {

                            // With code "0" the response data must not be null, because this!!
                            // throws on null.
                            mSearchPeopleAdapter2!!.setNewData(this!!.externalContactsList)
                            mSearchPeopleAdapter!!.setNewData(this!!.theEnterpriseOrganizationList)

                            // The lists are shown as soon as either one has rows.
                            isEmpty(
                                this.theEnterpriseOrganizationList.isEmpty()
                                        && this.externalContactsList.isEmpty()
                            )

                            // After a search with no matches, the empty state shows the nodate
                            // image and hides the text below it. Otherwise the default search
                            // image and text are restored, ready for the next time the box is
                            // cleared.
                            if (this.theEnterpriseOrganizationList.isEmpty()
                                && this.externalContactsList.isEmpty()
                            ) {
                                findViewById<ImageView>(R.id.emptyIv).setImageResource(R.mipmap.nodate)
                                findViewById<TextView>(R.id.emptyTv).visibility = View.GONE
                            } else {
                                findViewById<ImageView>(R.id.emptyIv).setImageResource(R.mipmap.name_phone_search)
                                findViewById<TextView>(R.id.emptyTv).visibility = View.VISIBLE
                            }
                        }

                    }
                }

                override fun onFailure(call: Call<SearchPeopleBean>, e: Throwable) {
                    super.onFailure(call, e)
                    hideLoading()
                }
            })
    }

    /**
     * true hides the SmartRefreshLayout that holds the lists and shows emptyLl; false does the
     * reverse, so exactly one of the two is visible.
     */
    private fun isEmpty(empty: Boolean) {
        if (empty) {
            findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.emptyLl).visibility = View.VISIBLE
        } else {
            findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.emptyLl).visibility = View.GONE
        }
    }
}
