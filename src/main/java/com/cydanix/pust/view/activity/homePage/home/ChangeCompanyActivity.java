/*
 * Lets the user pick a default company, or a project under a company, from the list the server
 * returns, and filters that list locally by keyword. getcompanylistAndItem loads the companies
 * into mData and records each company's original item list in mAllItems. initSearchDate filters
 * from those originals and hands the adapter a new list, and clearing the search box reloads from
 * the server. Tapping a company, or a project whose status is open, posts the choice through
 * setDefaultCompany, which closes the screen when the server answers httpCode "0". The MY_PROJECT
 * boolean extra changes the title and the adapter's mode.
 */
package com.cydanix.pust.view.activity.homePage.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.CompanyListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.CompanylistAndItemDateBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 切换单位
 */
public class ChangeCompanyActivity extends BaseActivity {
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.listView)
    RecyclerView listView;

    CompanyListAdapter mSelectionAdapter;
    private List<CompanylistAndItemDateBean.DataBean> mData;// 这是全部的
    /**
     * Item lists of the beans in mData as they were loaded, before any search filtering.
     */
    private final IdentityHashMap<CompanylistAndItemDateBean.DataBean, List<CompanylistAndItemDateBean.DataBean.ItemsBean>> mAllItems = new IdentityHashMap<>();
    /**
     * Boolean Intent extra key, read in initView both for the title and for the adapter's
     * constructor flag.
     */
    public final static String MY_PROJECT = "my_project";// 我的项目

    /**
     * 切换企业页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_company);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        if (getIntent().getBooleanExtra(MY_PROJECT, false))
            setTitle("我的企业项目");
        else
            setTitle("切换企业/项目");
        etNewsSearch.setHint("请输入企业/项目名称进行搜索");

        listView.setLayoutManager(new LinearLayoutManager(this));
        mSelectionAdapter = new CompanyListAdapter(null, getIntent().getBooleanExtra(MY_PROJECT, false));
        listView.setAdapter(mSelectionAdapter);

        // Only the keyboard's search action runs the filter; typing alone does not filter. The
        // listener returns true for that action to consume it and false for all others.
        etNewsSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                initSearchDate();
                handled = true;
            }
            return handled;
        });
        etNewsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads from the server rather than restoring mData locally,
                // which also rebuilds mAllItems. No loading indicator is shown for this reload.
                if (TextUtils.isEmpty(s))
                    getcompanylistAndItem();// 当输入搜索框为空时，搜索为重置为默认的数据
            }
        });

        mSelectionAdapter.setCallback(new CompanyListAdapter.ClickCallback() {
            @Override
            public void company(int position) {
                // Choosing a whole company sends an empty item id and stores is_change_company as
                // false.
                CompanylistAndItemDateBean.DataBean dataBean = mSelectionAdapter.getData().get(position);
                SpTool.put("is_change_company", false);
                setDefaultCompany(dataBean.getId(), "");
            }

            @Override
            public void item(int cRow, int iRow) {
                CompanylistAndItemDateBean.DataBean dataBean = mSelectionAdapter.getData().get(cRow);
                CompanylistAndItemDateBean.DataBean.ItemsBean itemsBean = dataBean.getItems().get(iRow);
                // Only projects whose openStatus is "1" can be chosen. For those, the owning
                // company's depId is stored under polling_only_depid and is_change_company is set
                // to true; any other status only shows a dialog.
                if (itemsBean.getOpenStatus().equals("1")) {
                    SpTool.put("is_change_company", true);
                    SpTool.put("polling_only_depid", dataBean.getDepId());
                    setDefaultCompany(dataBean.getId(), itemsBean.getId());
                } else {
                    XpopupToolKt.showMessageDialog(ChangeCompanyActivity.this,
                            "该项目已停用，不可切换。如有问题请联系0000-0000000", "确定", "", () -> {
                            });
                }
            }
        });
        // The indicator is hidden in both branches of getcompanylistAndItem's callback.
        showLoading();
        getcompanylistAndItem();
    }

    /**
     * 补充搜索功能
     */
    private void initSearchDate() {
        // Filters mData by keyword. Each search starts from the item lists as they were loaded.
        String s = etNewsSearch.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            // 不为空进行搜索
            List<CompanylistAndItemDateBean.DataBean> mList = new ArrayList<>();
            // Before the first successful load there is nothing to filter, so the list stays as it
            // is.
            if (mData == null)
                return;
            // Beans are changed in place. Each bean with a non-empty original list gets a new list
            // holding the items whose name contains s, or all its items when the company name
            // contains s. For keyword "A", company "B Co" with items "A1" and "C1" keeps only "A1"
            // and is listed; company "A Co" keeps both items.
            for (CompanylistAndItemDateBean.DataBean dataBean : mData) {
                List<CompanylistAndItemDateBean.DataBean.ItemsBean> itemList = new ArrayList<>();
                // Lookup is by object identity, so it finds the same bean instance stored at load
                // time. Beans whose original list is null or empty keep their current list
                // untouched.
                List<CompanylistAndItemDateBean.DataBean.ItemsBean> items = mAllItems.get(dataBean);
                // 判断公司是否包含搜索内容
                boolean containsCompany = dataBean.getCompanyName().contains(s);
                if (items != null && items.size() > 0) {
                    for (CompanylistAndItemDateBean.DataBean.ItemsBean itemsBean : items) {
                        if (itemsBean.getItemName().contains(s) || containsCompany) {
                            // 当项目包含改关键字，或者公司包含该关键字的时候，改项目保留
                            itemList.add(itemsBean);
                        }
                    }
                    dataBean.setItems(itemList);
                }
                // A bean is listed when at least one kept item name contains s; otherwise it is
                // listed only if its company name contains s.
                if (!isContains(s, dataBean.getItems())) {
                    //如果项目没有包含改关键字，则需要根据公司名称获取公司
                    if (dataBean.getCompanyName().contains(s))
                        mList.add(dataBean);
                } else {
                    mList.add(dataBean);
                }
            }
            // The adapter now holds the filtered beans, which are the same objects as in mData but
            // with trimmed item lists.
            mSelectionAdapter.setNewData(mList);
        } else
            toast("请输入搜索内容");
    }

    /**
     * 是否包含项目
     *
     * @param s 关键字
     * @return 返回结果
     */
    private boolean isContains(String s, List<CompanylistAndItemDateBean.DataBean.ItemsBean> items) {
        // A null list and an empty list both give false.
        if (items != null) {
            if (items.size() > 0) {
                for (CompanylistAndItemDateBean.DataBean.ItemsBean itemsBean : items) {
                    if (itemsBean.getItemName().contains(s))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断公司是否包含搜索信息
     *
     * @return 返回结果
     */
    private boolean isContainsCompany(String s, List<CompanylistAndItemDateBean.DataBean> mData) {
        // Null or empty mData gives false; otherwise the result is true at the first company name
        // that contains s.
        if (mData != null) {
            if (mData.size() > 0) {
                for (CompanylistAndItemDateBean.DataBean dataBean : mData) {
                    if (dataBean.getCompanyName().contains(s))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * 切换默认企业项目
     *
     * @param companyId 公司的ID
     * @param itemId    项目的ID，选择企业时为 ""
     */
    private void setDefaultCompany(String companyId, String itemId) {
        // The indicator is hidden on failure and on non-zero codes; on success the screen finishes
        // without hiding it.
        showLoading();
        // The body carries companyId and itemId, and itemId is empty when a whole company was
        // chosen.
        HashMap param = CommonTool.getParam("companyId", companyId);
        param.put("itemId", itemId);
        RetrofitClient.client().setDefaultCompany(RetrofitClient.createBody(param)).enqueue(new BaseRetrofitCallback<BaseInfo>() {
            @Override
            public void onSuccess(Call<BaseInfo> call, BaseInfo response) {
                if (response.getHttpCode().equals("0")) {
                    finish();
                } else {
                    hideLoading();
                    toast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseInfo> call, Throwable t) {
                // The base callback's failure handling runs before the indicator is hidden.
                super.onFailure(call, t);
                hideLoading();
            }
        });
    }

    /**
     * 获取公司/项目列表
     */
    private void getcompanylistAndItem() {
        InterfaceHelperKt.listAndItemInRoles(new InterfaceCall<CompanylistAndItemDateBean>() {
            @Override
            public void result(CompanylistAndItemDateBean result) {
                hideLoading();
                // A missing httpCode, or any code other than "0", leaves mData, mAllItems and the
                // list unchanged.
                if (result.getHttpCode() != null) {
                    if (result.getHttpCode().equals("0")) {
                        mData = result.getData();
                        // Rebuilt on every load so it refers only to the current beans. Each
                        // stored list is the bean's list before any search replaces it.
                        mAllItems.clear();
                        if (mData != null)
                            for (CompanylistAndItemDateBean.DataBean dataBean : mData)
                                mAllItems.put(dataBean, dataBean.getItems());
                        mSelectionAdapter.setNewData(mData);
                    }
                }
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }

}
