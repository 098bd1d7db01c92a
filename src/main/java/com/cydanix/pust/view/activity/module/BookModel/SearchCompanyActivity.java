/*
 * Lets the user search organizations by name and choose either a whole company or one of its items
 * to apply to. The keyboard search action or a pull-to-refresh resets the page counter to 1 and
 * calls queryByNamee. That method posts the name, page number and a page size of 20, then replaces
 * the adapter's list for page 1 or appends to it for later pages. Load-more walks page up to the
 * server-reported count mPages, and a failed or rejected later page steps page back. Tapping a
 * result opens the apply screen, and an OK result from it closes this one.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.AddQiYeAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.SearchCompanyBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.view.activity.homePage.contacts.ApplyCompanyItemActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SearchCompanyActivity extends BaseActivity {
    EditText mEditText;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Page last requested, counted from 1. It is reset to 1 for each new search and stepped back
     * when a later page fails, so the next load-more retries that page.
     */
    int page = 1;
    AddQiYeAdapter addQiYeAdapter;
    /**
     * Total page count from the last successful reply. It stays 0 until a reply arrives, so a
     * load-more before any result just ends loading, because 1 < 0 is false.
     */
    private int mPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_qiye_add_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("加入企业/组织");
        addQiYeAdapter = new AddQiYeAdapter(null);
        View lineTags = LayoutInflater.from(mContext).inflate(R.layout.item_no_data_search, null, false);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        addQiYeAdapter.setEmptyView(lineTags);
        mRecyclerView.setAdapter(addQiYeAdapter);
        // Load-more events go to loadMoreData, which compares page with mPages to decide whether
        // to fetch another page or end.
        addQiYeAdapter.setOnLoadMoreListener(this::loadMoreData, mRecyclerView);

        setEditText(mEditText, this);
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty box gets one prompt and fewer than four characters gets another. A
                // three-character query is therefore never sent.
                if (mEditText.getText().toString().length() == 0) {
                    toast("请输入企业名称搜索！");
                } else {
                    if (mEditText.getText().toString().length() >= 4) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                        // A new search always restarts at page 1, so the reply replaces the list
                        // instead of being appended to it.
                        page = 1;
                        queryByNamee(mEditText.getText().toString(), page);
                    } else {
                        toast("请至少输入四个文字");
                    }
                }
                // Returning true consumes the search action; any other action falls through to
                // default handling.
                return true;
            }
            return false;
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box also clears the results, so old hits never sit under an empty
                // query.
                if (TextUtils.isEmpty(s.toString())) {
                    addQiYeAdapter.setNewData(null);
                }
            }
        });
        addQiYeAdapter.setCallback(new AddQiYeAdapter.ClickCallback() {
            @Override
            public void item(int p, int i) {
                // p indexes the company in the adapter and i indexes the item inside that
                // company's item list.
                SearchCompanyBean.DataBean dataBean = addQiYeAdapter.getData().get(p);
                SearchCompanyBean.DataBean.ItemListBean itemListBean = dataBean.getItemList().get(i);
                apply(dataBean.getId(), itemListBean.getId(), itemListBean.getItemName());
            }

            @Override
            public void company(int p) {
                SearchCompanyBean.DataBean dataBean = addQiYeAdapter.getData().get(p);
                // Picking a whole company sends an empty item ID to the apply screen.
                apply(dataBean.getId(), "", dataBean.getCompanyName());
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // With an empty box the spinner is stopped here, because queryByNamee then returns
            // without a request and would never stop it.
            if (TextUtils.isEmpty(mEditText.getText())) mSmartRefreshLayout.finishRefresh();
            queryByNamee(mEditText.getText().toString(), page);
        });
    }


    private void loadMoreData() {
        // Example: with page 2 and mPages 3, page becomes 3 and is fetched. At page 3 the adapter
        // is told no more data exists.
        if (page < mPages) {
            page++;
            queryByNamee(mEditText.getText().toString(), page);
        } else {
            addQiYeAdapter.loadMoreEnd();
        }
    }

    private void queryByNamee(String name, int pages) {
        // Blank names return before showLoading, so there is no loading state for a callback to
        // undo.
        if (TextUtils.isEmpty(name)) return;
        showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        map.put("pageNum", pages + "");
        map.put("pageSize", "20");
        RetrofitClient.client().queryByName(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<SearchCompanyBean>() {
            @Override
            public void onSuccess(Call<SearchCompanyBean> call, SearchCompanyBean searchCompanyBean) {
                hideLoading();
                // The loading, load-more and refresh indicators are stopped on every reply,
                // whatever its code.
                addQiYeAdapter.loadMoreComplete();
                mSmartRefreshLayout.finishRefresh();
                // httpCode "0" marks success; any other code leaves the list unchanged.
                if (searchCompanyBean.getHttpCode().equals("0")) {
                    if (!TextUtils.isEmpty(searchCompanyBean.getPages())) {
                        // A missing pages value keeps the previous mPages.
                        mPages = Integer.parseInt(searchCompanyBean.getPages());
                    }
                    // Uses the page number this request was sent with, not the field, which may
                    // have changed while the request was in flight.
                    if (pages == 1) {
                        addQiYeAdapter.setNewData(searchCompanyBean.getData());
                    } else
                        addQiYeAdapter.addData(searchCompanyBean.getData());
                } else if (pages > 1 && page == pages) {
                    page--;
                }
            }

            @Override
            public void onFailure(Call<SearchCompanyBean> call, Throwable throwable) {
                super.onFailure(call, throwable);
                if (pages > 1 && page == pages) {
                    page--;
                }
                mSmartRefreshLayout.finishRefresh();
                addQiYeAdapter.loadMoreComplete();
                hideLoading();
            }
        });
    }

    /**
     * Starts the apply screen with request code 151 so that onActivityResult can recognise its
     * result.
     */
    private void apply(String id, String itemId, String itemName) {
        Intent intent = new Intent(mContext, ApplyCompanyItemActivity.class);
        intent.putExtra("companyId", id);
        intent.putExtra("itemId", itemId);
        intent.putExtra("name", itemName);
        startActivityForResult(intent, 151);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for 151 closes the search; any other result returns the user to the
        // list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 151) {
                finish();
            }
        }
    }

}
