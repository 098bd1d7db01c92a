/*
 * Lets the user look up one person by mobile number and add them to the department passed in
 * through the depId and depName extras. The search action or the search button runs phoneCheck,
 * which validates the number and calls search. The reply fills the list with at most one entry.
 * Tapping that entry refuses, asks whether to copy an existing company member into this
 * department, or adds the person directly. Both adding paths go through addUser, which hands an
 * AddUserBean to AddMemberActivity, and an OK result for request code 111 closes this screen.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.RegexUtils;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.SearchChengYuandapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean;
import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class SearchPhoneActivity extends BaseActivity {
    EditText mEditText;
    RecyclerView mRecyclerView;
    /**
     * Number last taken by phoneCheck; search sends this stored value, not the live text.
     */
    private String mPhone;
    /**
     * Empty view kept in a field so that search can swap its background when no person matches.
     */
    private View mEmpty;
    private String mDepId;
    private String mDepName;
    SearchChengYuandapter searchChengYuandapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_phone);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ImmersionBar.setTitleBar(this, findViewById(R.id.top_view));
        // Sets isShowToolbar to false; the layout's own back button is wired on the next line.
        isShowToolbar = false;
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mDepId = getIntent().getStringExtra("depId");
        mDepName = getIntent().getStringExtra("depName");
        mRecyclerView = findViewById(R.id.id_recyclerview);
        mEditText = findViewById(R.id.et_xueji_search);
        setEditText(mEditText, this);
        searchChengYuandapter = new SearchChengYuandapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mEmpty = inflate(R.layout.phone_empty);
        searchChengYuandapter.setEmptyView(mEmpty);

        mRecyclerView.setAdapter(searchChengYuandapter);
        searchChengYuandapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserPhoneDateBean.DataBean dataBean = searchChengYuandapter.getData().get(position);
            String id = dataBean.getId();
            // Flags are compared with the strings "1" and "0". A person who is both in the company
            // and in the department is already added, so nothing is sent.
            if ("1".equals(dataBean.getIsCompany()) && "1".equals(dataBean.getIsDep())) {
                toast("该成员已存在，请勿重复添加");
            } else if ("0".equals(dataBean.getIsDep())//不存在部门
                    && "1".equals(dataBean.getIsCompany())) {//企业里面存在该人员
                // The person is in the company but not this department, so addUser runs, with
                // isNew true, only after the dialog is confirmed.
                XpopupToolKt.showMessageDialog(mContext, "该成员已存在，是否复制到本部门",
                        () -> {
                            addUser(dataBean, true);
                        });
            } else {
                // Every other flag combination, including null or unexpected values, adds the
                // person with isNew false.
                addUser(dataBean, false);
            }
        });
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                phoneCheck();
                return true;
            }
            return false;
        });
        findViewById(R.id.tv_search_phone).setOnClickListener(v -> phoneCheck());
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    searchChengYuandapter.setNewData(null);
                }
            }
        });

    }

    private void phoneCheck() {
        // The text is stored before validation, so search always uses the value that passed the
        // check.
        mPhone = mEditText.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            // Empty input shows the field's own hint text as the prompt.
            toast(mEditText.getHint().toString());
        } else {
            // Only numbers accepted by RegexUtils.checkMobile reach search; any other number gets
            // a format error toast.
            boolean b = RegexUtils.checkMobile(mPhone);
            if (b) {
                hideSoftKeyboard();
                search();
            } else {
                toast("手机号格式错误");
            }
        }

    }

    private void addUser(UserPhoneDateBean.DataBean dataBean, boolean isNew) {
        AddUserBean modelsBean = new AddUserBean();
        modelsBean.setPhone(dataBean.getUserPhone());
        modelsBean.setId(dataBean.getId());
        // The same ID fills both id and userID.
        modelsBean.setUserID(dataBean.getId());
        modelsBean.setName(dataBean.getUserName());
        modelsBean.setDepId(mDepId);
        modelsBean.setDepName(mDepName);
        modelsBean.setNew(isNew);
        // A boolean overload of setPhone, separate from the string call above.
        modelsBean.setPhone(true);
        // itemId comes straight from this screen's launch intent and is null if the caller did not
        // supply it.
        modelsBean.setItemId(getIntent().getStringExtra("itemId"));
        AddMemberActivity.start(mActivity, modelsBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 111 with RESULT_OK; any other result leaves the screen open.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK)
                finish();
        }
    }

    private void search() {
        showLoading();
        // Extends the base company parameters with the phone number; the map is raw-typed, so its
        // entries are not type-checked.
        HashMap companyBaseParams = CommonTool.getCompanyBaseParams();
        companyBaseParams.put("phone", mPhone);

        // depId is sent only when it is set and differs from the stored default item department
        // ID. A search from the default department therefore carries no department filter.
        if (!TextUtils.isEmpty(mDepId) && !mDepId.equals(SpTool.getString("default_item_depid"))) {
            companyBaseParams.put("depId", mDepId);
        }
        RetrofitClient.client().searchPhone(RetrofitClient.createBody(companyBaseParams)).enqueue(new BaseRetrofitCallback<UserPhoneDateBean>() {
            @Override
            public void onFailure(Call<UserPhoneDateBean> call, Throwable throwable) {
                super.onFailure(call, throwable);
                hideLoading();
            }

            @Override
            public void onSuccess(Call<UserPhoneDateBean> call, UserPhoneDateBean userInfoBean) {
                hideLoading();
                // A non-zero httpCode shows the server's message and leaves the list as it was.
                if (userInfoBean.getHttpCode().equals("0")) {
                    // Null data means the number isn't registered; data with an empty id clears
                    // the list and switches the empty view to the no-people image.
                    if (userInfoBean.getData() != null) {
                        if (userInfoBean.getData().getId() == null || userInfoBean.getData().getId().length() == 0) {
                            mEmpty.setBackgroundResource(R.mipmap.icon_no_people);
                            searchChengYuandapter.setNewData(null);
                        } else {
                            // The reply holds a single person, so it is wrapped in a one-element
                            // list for the adapter.
                            ArrayList<UserPhoneDateBean.DataBean> strings = new ArrayList<>();
                            strings.add(userInfoBean.getData());
                            searchChengYuandapter.setNewData(strings);
                        }
                    } else {
                        toast("该手机号未注册");
                    }
                } else {
                    toast(userInfoBean.getMsg());
                }
            }
        });

    }
}
