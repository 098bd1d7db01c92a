/*
 * Lets a user search for a member by phone number and hand the match to AddChengYuanPageActivity
 * to add them to a company and department. initView reads the company, department, status, page
 * tag and type extras, connects the list to a shared dataBeanList, and clears the department for
 * item or company types. A search action checks the number, empties the list and calls
 * getuserphone, whose callback appends the returned member and switches between the list and the
 * no-data image. Tapping a child view in a result row reads that member's company and department
 * flags and then shows a toast, shows a copy confirmation dialog, or opens the add page directly.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.adapter.SearchChengYuandapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean;
import com.cydanix.pust.bean.RequestBean.UserPhone1Bean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.UserPhoneCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class SearchChengYuanPageActivity extends BaseActivity {

    @BindView(R.id.et_chengyuan_search)
    EditText etChengyuanSearch;
    @BindView(R.id.recyclerview_search_chengyuan)
    RecyclerView recyclerviewSearchChengyuan;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    /**
     * The adapter is given this same list instance in initView, so adding to it or clearing it and
     * then calling notifyDataSetChanged changes what is shown. Each search clears it before the
     * request, and a successful response appends the one member it returns.
     */
    List<UserPhoneDateBean.DataBean> dataBeanList;
    SearchChengYuandapter searchChengYuandapter;
    View empty;
    /**
     * Forwarded as the page_tag extra when the add page is opened directly; the copy path sends
     * "copy" instead.
     */
    private String page_Tag = "";
    /**
     * Company and department context read from the launching intent in initView and passed on to
     * the add page; depid is also sent in the search request.
     */
    String companyname = "";
    String companyid = "";
    String checkStatus = "";
    String depid = "";
    String depname = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_cheng_yuan);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        checkStatus = getIntent().getStringExtra("checkStatus");
        companyid = getIntent().getStringExtra("companyid");
        companyname = getIntent().getStringExtra("companyname");
        depid = getIntent().getStringExtra("depid");
        depname = getIntent().getStringExtra("depname");
        // type is read here but only examined after initClick and initData run. That order is
        // harmless because the listeners read depid and depname at click time, after the reset
        // below.
        type = getIntent().getStringExtra("type");
        depIds = new ArrayList<>();
        depIds.add(depid);
        dataBeanList = new ArrayList<>();
        searchChengYuandapter = new SearchChengYuandapter(dataBeanList);
        // Inflated without a parent; the adapter shows it in place of rows while dataBeanList is
        // empty, for example before the first search.
        empty = LayoutInflater.from(this).inflate(R.layout.item_no_data_search, null, false);
        recyclerviewSearchChengyuan.setHasFixedSize(true);
        recyclerviewSearchChengyuan.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        searchChengYuandapter.setEmptyView(empty);
        recyclerviewSearchChengyuan.setAdapter(searchChengYuandapter);
        page_Tag = getIntent().getStringExtra("page_tag");
        initClick();
        initData();
        // For type item or company the department is dropped, so searches and the add page get an
        // empty department id and name. A missing type extra leaves type null, so length() throws;
        // the exception is caught and the department values stay as passed.
        try {
            if (type.length() != 0) {
                switch (type) {
                    case "item":
                    case "company":
                        depid = "";
                        depIds.clear();
                        depname = "";
                        break;
                }
            }
        } catch (Exception e) {

        }
    }

    private void initClick() {
        // Fires for child views inside a result row, and position indexes dataBeanList. Any
        // exception, such as one from a position no longer in the list, is swallowed by the catch.
        searchChengYuandapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                try {
                    dataBeanList.get(position).getId();
                    // Already in this company and department: only a toast, and the add page is
                    // not opened.
                    if ("1".equals(dataBeanList.get(position).getIsCompany()) && "1".equals(dataBeanList.get(position).getIsDep())) {
                        Toast.makeText(SearchChengYuanPageActivity.this, "该成员已经属于该部门，请勿重复添加", Toast.LENGTH_SHORT).show();
                    } else
                    if ("0".equals(dataBeanList.get(position).getIsDep()) && "1".equals(dataBeanList.get(position).getIsCompany())) {
                        final MyDialog2 myDialog2 = new MyDialog2(SearchChengYuanPageActivity.this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "该成员已存在，是否复制到本部门");
                        // keylistener consumes non-repeated back presses, so a single back press
                        // does not close the dialog.
                        myDialog2.setOnKeyListener(keylistener);
                        myDialog2.show();
                        myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(MyDialog2 dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.btn_n:
                                        myDialog2.dismiss();
                                        Intent intent = new Intent(SearchChengYuanPageActivity.this, AddChengYuanPageActivity.class);
                                        intent.putExtra("page_tag", "copy");
                                        intent.putExtra("phone", dataBeanList.get(position).getUserPhone());
                                        intent.putExtra("id", dataBeanList.get(position).getId());
                                        // A null name is passed as an empty string.
                                        intent.putExtra("name", dataBeanList.get(position).getUserName() == null ? "" : dataBeanList.get(position).getUserName());
                                        intent.putExtra("checkStatus", checkStatus);
                                        intent.putExtra("companyid", companyid);
                                        intent.putExtra("companyname", companyname);
                                        intent.putExtra("depid", depid);
                                        intent.putExtra("depname", depname);
                                        startActivity(intent);
                                        break;
                                    case R.id.btn_p:
                                        myDialog2.dismiss();
                                        break;
                                }
                            }
                        });
                    } else {
                        // Every other flag combination, for example isCompany "0" or a null flag,
                        // opens the add page directly and forwards this screen's own page_tag.
                        Intent intent = new Intent(SearchChengYuanPageActivity.this, AddChengYuanPageActivity.class);
                        intent.putExtra("page_tag", page_Tag);
                        intent.putExtra("phone", dataBeanList.get(position).getUserPhone());
                        intent.putExtra("id", dataBeanList.get(position).getId());
                        intent.putExtra("name", dataBeanList.get(position).getUserName() == null ? "" : dataBeanList.get(position).getUserName());
                        intent.putExtra("checkStatus", checkStatus);
                        intent.putExtra("companyid", companyid);
                        intent.putExtra("companyname", companyname);
                        intent.putExtra("depid", depid);
                        intent.putExtra("depname", depname);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });
        etChengyuanSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed; other actions return false
                // so the editor keeps its default behaviour. An empty field, or a number rejected
                // by PhoneFormatCheckUtils.isPhoneLegal, shows a toast and sends no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etChengyuanSearch.getText().toString().length() == 0) {
                        Toast.makeText(SearchChengYuanPageActivity.this, "请输入手机号搜索！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (PhoneFormatCheckUtils.isPhoneLegal(etChengyuanSearch.getText().toString())) {
                            // Cleared before the request without notifying the adapter; the
                            // visible rows change when the success path calls
                            // notifyDataSetChanged.
                            dataBeanList.clear();
                            getuserphone(companyid, depid, etChengyuanSearch.getText().toString());
                            //关闭输入框
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        } else {
                            Toast.makeText(SearchChengYuanPageActivity.this, "手机号格式错误！", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private String type = "";

    private void initData() {

    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("添加成员");
        mBarLeftTxt.setVisibility(View.GONE);
    }

    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returns true for back-key events whose repeat count is zero, consuming them before
            // the dialog's own back handling sees them.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
                return true;
            else
                return false;
        }
    };
    /**
     * Holds the intent's depid, and is emptied for item and company types in initView.
     */
    private List<String> depIds;

    /**
     * Posts a JSON body built from UserPhone1Bean(companyId, depId, phone), with the stored
     * session id as the Cookie header. It shows a loading dialog that both callbacks close.
     * Results go into dataBeanList, and ivDate and the list view are toggled so that one of them
     * is visible.
     */
    private void getuserphone(String companyId, String depId, String phone) {
        Map<String, String> map2 = new HashMap<>();
        map2.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/user/phone")//applicationJson

                .headers(map2).content(new Gson().toJson(new UserPhone1Bean(companyId, depId, phone)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new UserPhoneCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the image replaces the list; ivDate keeps whatever background
                        // it last had.
                        Log.e("根据手机号搜索用户", "onResponse: " + e);
                        Toast.makeText(SearchChengYuanPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        ivDate.setVisibility(View.VISIBLE);
                        recyclerviewSearchChengyuan.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(UserPhoneDateBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据手机号搜索用户", "onResponse: " + new Gson().toJson(response));
                        ivDate.setVisibility(View.GONE);
                        recyclerviewSearchChengyuan.setVisibility(View.VISIBLE);
                        // httpCode "0" counts as success. Any other code is passed, with the
                        // message, to NetShowUtil.ShowTos, and the list view stays shown.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // A returned member with an empty id means the phone has no
                                // registered user. A null data object or id throws and lands in
                                // the catch, which shows the same no-data image and toast.
                                if (response.getData().getId().length() != 0) {
                                    dataBeanList.add(response.getData());
                                    searchChengYuandapter.notifyDataSetChanged();
                                    ivDate.setVisibility(View.GONE);
                                    recyclerviewSearchChengyuan.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(SearchChengYuanPageActivity.this, "无该用户信息，请该用户先注册为平台用户", Toast.LENGTH_SHORT).show();
                                    ivDate.setBackgroundResource(R.mipmap.icon_no_date);
                                    //加载无数据的view
                                    ivDate.setVisibility(View.VISIBLE);
                                    recyclerviewSearchChengyuan.setVisibility(View.GONE);
                                }
                            } catch (Exception e1) {
                                ivDate.setBackgroundResource(R.mipmap.icon_no_date);
                                //加载无数据的view
                                ivDate.setVisibility(View.VISIBLE);
                                recyclerviewSearchChengyuan.setVisibility(View.GONE);
                                Toast.makeText(SearchChengYuanPageActivity.this, "无该用户信息，请该用户先注册为平台用户", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), SearchChengYuanPageActivity.this, response.getMsg());
                        }

                    }
                });
    }

}
