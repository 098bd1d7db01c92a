/*
 * Lets the user pick one project type that belongs to an industry id passed in the intent, and
 * reports the choice through EventBus. initView builds the adapter over an empty list, attaches
 * the row listener, fetches the types for that id and wires the Done button. The fetch refills the
 * list in place. A tap stores the row's id and item name and hands its position to the adapter,
 * and Done posts those two values with the tag "xm" before finishing.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.XMTypeListAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.CompanyTypeListBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyTypeListCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ChangeXMTypeActivity extends BaseActivity {

    @BindView(R.id.recyclerview_xm)
    RecyclerView recyclerviewXm;

    /**
     * Filled in place by the fetch callback, so the adapter created over it in initView stays
     * valid without being rebuilt.
     */
    List<CompanyTypeListBean.DataBean> companyTypeListBeanList;
    XMTypeListAdapter xmTypeListAdapter;
    /**
     * Id and item name of the tapped row; both stay null until a row is tapped, and Done posts
     * them as they are.
     */
    private String typeid;
    private String typecontent;
    View emptyView;
    /**
     * Industry id read from the intent extra "companyTypeId"; it is the only filter sent with the
     * request.
     */
    String companyTypeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_x_m_type);
        ButterKnife.bind(this);//绑定
    }

    @Override
    protected void initView() {
        companyTypeListBeanList = new ArrayList<>();
        companyTypeId = getIntent().getStringExtra("companyTypeId");
        xmTypeListAdapter = new XMTypeListAdapter(R.layout.item_listview_treeview, companyTypeListBeanList);
        recyclerviewXm.setHasFixedSize(true);
        recyclerviewXm.setLayoutManager(new LinearLayoutManager(this));
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_data_search, null, false);
        xmTypeListAdapter.setEmptyView(emptyView);
        recyclerviewXm.setAdapter(xmTypeListAdapter);
        xmTypeListAdapter.notifyDataSetChanged();
        initAdapterClick();
        // String concatenation turns a missing extra into the text "null", so the request always
        // carries a non-null string.
        getcompanyTypeItemlist(""+companyTypeId);
        initClick();
    }
    /**
     * recyclerview点击事件
     */
    private void initAdapterClick() {
        xmTypeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_treeview:
                        typeid = companyTypeListBeanList.get(position).getId();
                        typecontent=companyTypeListBeanList.get(position).getItemName();
                        xmTypeListAdapter.setClick(true);
                        xmTypeListAdapter.setCurrentItem(position);
                        xmTypeListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }
    /**
     * 完成文字点击事件
     */
    private void initClick() {
        // Done posts the stored id and name, which are null if no row was tapped, and then closes
        // the page.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new BaseEvenBusDataBean(typeid, typecontent, "xm"));
                finish();
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("管理项目类型");
        mBarLeftTxt.setVisibility(View.GONE);
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
        mBarRightTxt.setTextColor(getResources().getColor(R.color.base_color));
    }
    /**
     * 通过行业id来查询项目类型
     * @param ids 行业id
     */
    private void getcompanyTypeItemlist(String ids) {

        // Sends the session id as the Cookie header and, as the JSON body, the id wrapped in a
        // CompanyTypeItemListBean and serialized by Gson; the loading dialog closes in either
        // callback.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(ChangeXMTypeActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/companyTypeItem/list")
                .headers(headers)
                .content(new Gson().toJson(new CompanyTypeItemListBean(ids)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyTypeListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("选择项目类型", "onResponse: " + e);
                        Toast.makeText(ChangeXMTypeActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(CompanyTypeListBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("选择行业名称", "onResponse: " + new Gson().toJson(response));
                        // Only httpCode "0" replaces the list contents and redraws; any other code
                        // shows a toast and keeps the old rows.
                        if (response.getHttpCode().equals("0")) {
                            companyTypeListBeanList.clear();
                            companyTypeListBeanList.addAll(response.getData());
                            xmTypeListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ChangeXMTypeActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
}
