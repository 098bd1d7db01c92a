/*
 * Shows the other companies linked to the signed-in account, each followed by its items, in one
 * flat RecyclerView list, and opens a management page when a row's button is tapped. initView
 * wires an empty list into the adapter and then calls initDate, which starts a JSON POST carrying
 * the session cookie. On a success code, setDataQy turns the response into rows, leaving out the
 * company whose name and id match the stored current company. It appends those rows to the list
 * the adapter shares and then refreshes it. The click handler reads rows from that same list by
 * position.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.cydanix.pust.mode.adapter.oldAdapter.OtherZuZhiAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.ChangeCompanyDateBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanylistAndItemDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyListBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyListAndItemCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class OtherZuZhiPageActivity extends BaseActivity {

    @BindView(R.id.recyclerview_otherzz)
    RecyclerView recyclerviewOtherzz;


    /**
     * Backing list shared with otherZuZhiAdapter; rows are added in place so the adapter sees them
     * once notified.
     */
    private List<ChangeCompanyDateBean> changeCompanyDateBeanList;
    private OtherZuZhiAdapter otherZuZhiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_zu_zhi);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // The list and adapter must exist before initDate runs, because setDataQy adds to this
        // list and notifies this adapter.
        changeCompanyDateBeanList = new ArrayList<>();
        otherZuZhiAdapter = new OtherZuZhiAdapter(R.layout.item_other_zuzhi, changeCompanyDateBeanList);
        recyclerviewOtherzz.setHasFixedSize(true);
        recyclerviewOtherzz.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerviewOtherzz.setAdapter(otherZuZhiAdapter);
        initDate();
        initClick();
    }

    private void initClick() {
        otherZuZhiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the manage button react. For an item row, companyid is the parent
                // company's id and companyname is the item's name.
                if (view.getId()==R.id.tv_guanli_other){
                    Intent intent =new Intent(OtherZuZhiPageActivity.this, QiYeGuanLiPageActivity.class);
                    intent.putExtra("checkStatus",changeCompanyDateBeanList.get(position).getCheckStatus());
                    intent.putExtra("companyid",changeCompanyDateBeanList.get(position).getCompanyid());
                    intent.putExtra("companyname",changeCompanyDateBeanList.get(position).getCompanyname());
                    intent.putExtra("logeSting",changeCompanyDateBeanList.get(position).getCompanyloge());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("其他组织团队");
        mBarLeftTxt.setVisibility(View.GONE);
    }

    private void initDate() {
        // This logs 0 here, since the list was created empty just before.
        Log.e("切换企业", "initDate: "+changeCompanyDateBeanList.size() );
        getcompanylistAndItem("");

    }

    /**
     * Sends the type inside a CompanyListBean as JSON, with the stored session id as the Cookie
     * header. A loading dialog stays open until either callback closes it.
     */
    private void getcompanylistAndItem(String type) {
        Map<String, String> mapLogin = new HashMap<String, String>();
        mapLogin.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(OtherZuZhiPageActivity.this, "请等待");
        OkHttpUtils.postString()//
                .url(Constant.BaseUrl + "property-item-web/company/listAndItem")//
                .headers(mapLogin)
                .content(new Gson().toJson(new CompanyListBean(type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))//
                .build()//
                .execute(new CompanyListAndItemCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("选择行业名称", "onResponse: " + e);
                        Toast.makeText(OtherZuZhiPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);

                    }

                    @Override
                    public void onResponse(CompanylistAndItemDateBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("该账号下企业", "onResponse: " + new Gson().toJson(response));
                        // A httpCode of "0" is taken as success; any other code shows a toast and
                        // leaves the list as it was.
                        if (response.getHttpCode().equals("0")) {

                            setDataQy(response);
                        } else {
                            Toast.makeText(OtherZuZhiPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();

                        }

                    }
                });
    }


    /**
     * Flattens companies and their items into rows in response order. Company rows get tag "0" and
     * item rows get tag "1". Rows are appended, so existing entries are kept.
     */
    private void setDataQy(CompanylistAndItemDateBean response) {
        // The current company is skipped only when both its name and its id match the stored
        // values.
        for (int i = 0; i < response.getData().size(); i++) {
            // Skip the company the user is currently signed in to
            if (response.getData().get(i).getCompanyName().equals(SPUtil.getUserCompanyName(this))&&response.getData().get(i).getId().equals(SPUtil.getUserCompanyId(this))){

            }else {

                ChangeCompanyDateBean changeCompanyDateBean = new ChangeCompanyDateBean();
                changeCompanyDateBean.setCompanyid("" + response.getData().get(i).getId());
                changeCompanyDateBean.setCompanyloge("" + response.getData().get(i).getCompanyLogo());
                changeCompanyDateBean.setCompanyname(response.getData().get(i).getCompanyName());
                changeCompanyDateBean.setCheckStatus(response.getData().get(i).getCheckStatus());
                changeCompanyDateBean.setId("" + i);
                changeCompanyDateBean.setCheckStatus("" + response.getData().get(i).getCheckStatus());
                changeCompanyDateBean.setTag("0");
                changeCompanyDateBean.setType(response.getData().get(i).getUserType());
                // A company's num is "1" when it has at least one item and "0" otherwise. The
                // catch also yields "0" when getItems() throws, for example on a null list.
                try {
                    if (response.getData().get(i).getItems().size() != 0) {
                        changeCompanyDateBean.setNum("1");
                    } else {
                        changeCompanyDateBean.setNum("0");
                    }
                } catch (Exception e) {
                    changeCompanyDateBean.setNum("0");
                }

                changeCompanyDateBeanList.add(changeCompanyDateBean);


                // The null check in the loop condition lets a company without an item list add no
                // item rows.
                for (int j = 0; response.getData().get(i).getItems() != null && j < response.getData().get(i).getItems().size(); j++) {
                    ChangeCompanyDateBean changeCompanyDateBean1 = new ChangeCompanyDateBean();
                    changeCompanyDateBean1.setCompanyid("" + response.getData().get(i).getId());
                    changeCompanyDateBean1.setCompanyname(response.getData().get(i).getItems().get(j).getItemName());
                    changeCompanyDateBean1.setId(response.getData().get(i).getItems().get(j).getId() + "");
                    changeCompanyDateBean1.setCheckStatus("" + response.getData().get(i).getItems().get(j).getCheckStatus());
                    changeCompanyDateBean1.setNum("0");
                    changeCompanyDateBean1.setTag("1");
                    changeCompanyDateBean1.setType("0");
                    changeCompanyDateBean1.setCheckStatus(response.getData().get(i).getItems().get(j).getCheckStatus());
                    // An item's num marks its place: "2" for the last or only item and "1" for
                    // earlier ones. For example, three items give "1", "1", "2", and a company
                    // above them gets num "1".
                    if (response.getData().get(i).getItems().size() == 1) {
                        changeCompanyDateBean1.setNum("2");
                    } else if (j == response.getData().get(i).getItems().size() - 1) {
                        changeCompanyDateBean1.setNum("2");
                    } else {
                        changeCompanyDateBean1.setNum("1");
                    }
                    changeCompanyDateBeanList.add(changeCompanyDateBean1);
                }
            }
        }

        // A single full refresh after all rows are added.
        otherZuZhiAdapter.notifyDataSetChanged();

    }
}
