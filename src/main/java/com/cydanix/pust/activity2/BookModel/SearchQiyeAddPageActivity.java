/*
 * Lets the user search companies by name and ask to join one of them. Pressing the keyboard's
 * search action clears the shared result list, hides the keyboard and posts the name to the
 * queryByName endpoint with the stored session cookie. The response rows are appended to the list
 * the adapter renders. Tapping a row's add control posts a join request with that row's id and the
 * stored user id, at most once per second. The list instance is shared by the activity and the
 * adapter, so every change to it is followed by notifyDataSetChanged.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.AddQiYeAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.SearchCompanyBean;
import com.cydanix.pust.bean.RequestBean.UserApplyJionRecordAddBean;
import com.cydanix.pust.mode.bean.RequestBean.UserPhoneBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.CompanyQueryByNameCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class SearchQiyeAddPageActivity extends BaseActivity {

    @BindView(R.id.et_qiyename_search)
    EditText etQiyenameSearch;
    @BindView(R.id.recyclerview_search_qiye)
    RecyclerView recyclerviewSearchQiye;
    @BindView(R.id.iv_nodate)
    ImageView ivNodate;

    /**
     * Search results, and the same list instance the adapter renders, so it is only cleared or
     * appended to and never reassigned.
     */
    private List<SearchCompanyBean.DataBean> dataBeans;
    /**
     * Layout the adapter shows in place of rows while the result list is empty.
     */
    View empty;
    AddQiYeAdapter addQiYeAdapter;


    /**
     * Time in milliseconds of the last join request sent. It starts at 0, so the first tap always
     * passes the one-second check.
     */
    private long lastClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_qiye_add_page);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        dataBeans = new ArrayList<>();
        // The adapter keeps this reference, so positions it reports index straight into dataBeans.
        addQiYeAdapter = new AddQiYeAdapter(dataBeans);

        //				空布局
        empty = (LayoutInflater.from(SearchQiyeAddPageActivity.this)).inflate(R.layout.item_no_data_search, null,
                false);


        recyclerviewSearchQiye.setHasFixedSize(true);
        recyclerviewSearchQiye.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Set before attaching the adapter, so the no-data layout is what appears before any
        // search has run.
        addQiYeAdapter.setEmptyView(empty);
        recyclerviewSearchQiye.setAdapter(addQiYeAdapter);

        initClick();
    }

    private void initClick() {
        etQiyenameSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only a truly empty field is rejected; a name of spaces alone has a length
                    // above zero and is still sent.
                    if (etQiyenameSearch.getText().toString().length() == 0) {
                        Toast.makeText(SearchQiyeAddPageActivity.this, "请输入企业名称搜索！", Toast.LENGTH_SHORT).show();
                    } else if (etQiyenameSearch.getText().toString().length() > 0) {
                        // Cleared before the request because onResponse only appends; without this
                        // a new search would add to the previous results.
                        dataBeans.clear();
                        addQiYeAdapter.notifyDataSetChanged();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        getcompanyqueryByNamee(etQiyenameSearch.getText().toString());
                    }
                    // Consumes the search action in both branches, including the empty-input
                    // toast.
                    return true;
                }
                // Other editor actions are not consumed and keep their default behavior.
                return false;
            }
        });
        addQiYeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_add_addqy:
                        // For example, a tap at 5000 ms sets lastClick to 5000. A tap at 5800
                        // gives 800 and is ignored. A tap at 6100 gives 1100 and sends again.
                        // Ignored taps do not move lastClick.
                        if ((System.currentTimeMillis() - lastClick) > 1000) {
                            // The position maps to dataBeans because the adapter renders that same
                            // list.
                            getuserApplyJionRecordadd(dataBeans.get(position).getId(), SPUtil.getuserId(SearchQiyeAddPageActivity.this));
                            lastClick = System.currentTimeMillis();
                        }
                        break;
                }
            }
        });
    }


    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("加入企业/项目");
        mBarLeftTxt.setVisibility(View.GONE);
    }


    //				根据企业名称精准查找
    private void getcompanyqueryByNamee(String name) {
        // Posts a JSON body built from UserPhoneBean around the typed name, with the saved session
        // id sent as the Cookie header.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/company/queryByName")
                .headers(new HashMap<String, String>() {
                    {
                        put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
                    }
                }).content(new Gson().toJson(new UserPhoneBean(name))).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyQueryByNameCallback() {

                    // The loading dialog is created when this callback object is built, that is,
                    // as the request is issued. The error path and the response path both close
                    // it.
                    Dialog dialog = PickUtil.createLoadingDialog(SearchQiyeAddPageActivity.this, "请等待");

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("根据企业名称精准查找企业", "onResponse: " + e);
                        Toast.makeText(SearchQiyeAddPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // Both outcomes hide the no-data image and show the list, so after a
                        // failed request the adapter's empty view is what the user sees.
                        ivNodate.setVisibility(View.GONE);
                        recyclerviewSearchQiye.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onResponse(SearchCompanyBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据企业名称精准查找企业", "onResponse: " + new Gson().toJson(response));
                        ivNodate.setVisibility(View.GONE);
                        recyclerviewSearchQiye.setVisibility(View.VISIBLE);
                        // Only the code "0" counts as success; any other code leaves the list
                        // empty with no message.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // A null data field adds nothing, so the empty view stays visible.
                                if (response.getData() != null) {
                                    dataBeans.addAll(response.getData());
                                    addQiYeAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }


    //				用户申请加入已有企业
    private void getuserApplyJionRecordadd(String companyId, String userId) {
        // Sends the company id and user id as JSON, with the same session cookie and a Chinese
        // Accept-Language header.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/userApplyJionRecord/add")
                .headers(new HashMap<String, String>() {
                    {
                        put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
                    }
                }).content(new Gson().toJson(new UserApplyJionRecordAddBean(companyId, userId))).addHeader("Accept-Language", "zh-CN,zh").mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    Dialog dialog = PickUtil.createLoadingDialog(SearchQiyeAddPageActivity.this, "请等待");

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("根据企业名称精准查找企业", "onResponse: " + e);
                        Toast.makeText(SearchQiyeAddPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据企业名称精准查找企业", "onResponse: " + new Gson().toJson(response));
                        // Success shows a toast. Any other code is passed with the server's
                        // message to NetShowUtil.ShowTos.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(SearchQiyeAddPageActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), SearchQiyeAddPageActivity.this, response.getMsg());
                        }
                    }
                });
    }
}
