/*
 * Shows a selectable list of industry types fetched from the server and returns the chosen one to
 * the caller. initView wires the views, then requests the list; the response stores it in mData
 * and fills the adapter. The search action filters mData by substring, and clearing the box
 * restores it. Tapping a row records its id and name and marks only that row checked. The title's
 * "完成" button returns both values through setResult and finishes, or shows a toast if nothing has
 * been picked.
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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.HangYEListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyTypeListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.CompanyTypeListCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

//选择变更行业名称
public class ChangeHangYePageActivity extends BaseActivity {


    EditText etHangyeSearch;
    RecyclerView recyclerviewHangye;

    HangYEListAdapter hangYEListAdapter;
    /**
     * Full list from the last successful response, null until then; searches filter from it and
     * clearing the box shows it again.
     */
    private List<CompanyTypeListBean.DataBean> mData;
    /**
     * Both are set together by a row tap and stay empty until then; click() checks only typeName
     * before returning them.
     */
    String hangyeId = "";
    String typeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_hang_ye);
        // Binding must follow setContentView, because the binder looks up required views in the
        // content and throws if either is missing.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        setTitle("选择行业名称");
        titleRightListener("完成", v -> {
            click();
        });
        // The adapter starts with no rows, so the empty view shows until the response arrives, and
        // again whenever a search matches nothing.
        hangYEListAdapter = new HangYEListAdapter(null);
        recyclerviewHangye.setHasFixedSize(true);
        recyclerviewHangye.setLayoutManager(new LinearLayoutManager(mContext));
        View emptyView = inflate(R.layout.item_no_data_search);
        hangYEListAdapter.setEmptyView(emptyView);
        recyclerviewHangye.setAdapter(hangYEListAdapter);

        // Filters the full list kept in mData, so each search starts over from every industry.
        // The match is a plain substring check. An empty key changes nothing, and the
        // keyboard is hidden either way.
        etHangyeSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = etHangyeSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    List<CompanyTypeListBean.DataBean> dataBeans = new ArrayList<>();
                    List<CompanyTypeListBean.DataBean> listData = mData != null ? mData : new ArrayList<>();
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getTypeName().contains(key)) {
                            dataBeans.add(listData.get(i));
                        }
                    }
                    hangYEListAdapter.setNewData(dataBeans);
                }

                hideSoftKeyboard();
                return true;
            }
            return false;
        });

        etHangyeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box restores the full list at once, while a non-empty edit does not
                // filter until the search key is pressed.
                if(TextUtils.isEmpty(s)){
                    hangYEListAdapter.setNewData(mData);
                }

            }
        });

        hangYEListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list on screen, which after a search is the filtered
                // one: in a filtered list of three rows, tapping position 1 selects the second
                // match, not mData.get(1).
                List<CompanyTypeListBean.DataBean> data = hangYEListAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    CompanyTypeListBean.DataBean dataBean = data.get(i);
                    // Every other row is unchecked in the same pass, so at most one shown row
                    // stays checked and the stored id and name always belong to it.
                    if (i == position) {
                        hangyeId = dataBean.getId();
                        typeName = dataBean.getTypeName();
                        dataBean.setIscheck(true);
                    } else {
                        dataBean.setIscheck(false);
                    }


                }


                // A full refresh is used because both the old and the new checked rows need
                // redrawing.
                hangYEListAdapter.notifyDataSetChanged();
            }
        });

        // The request is sent only after the adapter is attached, so the response always has an
        // adapter to fill.
        getDcompanyTypelist();
    }

    private void click() {

        // The caller must read the extras "hangyeId" and "hangyeName"; without a tap, the page
        // stays open and only a toast is shown.
        if (!TextUtils.isEmpty(typeName)) {
            Intent intent = new Intent();
            intent.putExtra("hangyeId", hangyeId);
            intent.putExtra("hangyeName", typeName);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            toast("选择行业名称");
        }

    }

    private void getDcompanyTypelist() {

        // Each callback below calls hideLoading, so the indicator ends on both success and
        // failure.
        showLoading();


        // POST with an empty JSON body, tagged with this activity.
        OkHttpUtils
                .postString()
                .url("https://item.service-host.example/property-item-web/companyType/list")
                .addHeader("Accept-Language", "zh-CN,zh")

                .tag(this)

                .content("")

                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyTypeListCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        toast("加载失败，请稍后重试");

                    }

                    @Override
                    public void onResponse(CompanyTypeListBean f, int id) {
                        hideLoading();

                        // Only httpCode "0" replaces the list; any other code leaves the current
                        // rows and shows no message.
                        if (f.getHttpCode().equals("0")) {


                            mData = f.getData();
                            hangYEListAdapter.setNewData(mData);


                        }
                    }


                });

    }
}
