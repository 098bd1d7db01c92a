/*
 * Lists shift (roster) definitions in a pull-to-refresh, load-more list and routes each row to
 * edit, view or delete. ButterKnife binds the views in onCreate, and initView then wires the add
 * button, the adapter and the refresh listeners. getRefresh resets page to 1, and getMore advances
 * it while page is below the server-reported pageCount. Both go through attendancerosterlist,
 * which replaces the adapter data for page 1 and appends it for later pages. Edit and view open
 * AddBanCiPageActivity with a "tag" and the row id; delete asks for confirmation, posts the delete
 * and refreshes from page 1 on success.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.oldAdapter.BanCiSheZhiListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceRosterListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.AttenDancerosterListBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.AttendanceRosterListDataCallback;
import com.cydanix.pust.view.dialog.MoreDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class BanCiSettingActivity extends BaseActivity {
    BanCiSheZhiListAdapter banCiSheZhiListAdapter;
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    Button btnBanci;
    private int page = 1;

    private int pageCount;
    /**
     * Passed unchanged as the first constructor argument of every list request; nothing in this
     * class assigns it.
     */
    private String typeBc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_ci_she_zhi_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("班次设置");

        // Opens AddBanCiPageActivity with tag "add" and no id through the three-argument
        // startActivity overload.
        btnBanci.setOnClickListener(view -> {
            startActivity(AddBanCiPageActivity.class,"tag","add");
        });

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        //得到布局模板
        banCiSheZhiListAdapter = new BanCiSheZhiListAdapter(R.layout.item_bancishezhi_list_layout, null);
        recycler.setAdapter(banCiSheZhiListAdapter);


        // Pulling down restarts at page 1, and pulling up asks for the next page.
        refreshLayout.setOnRefreshListener(refresh -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refresh -> getMore());

        banCiSheZhiListAdapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
            //点击位置
            String id = banCiSheZhiListAdapter.getData().get(position).getId();
            XpopupToolKt.showCustomDialog(mContext, new MoreDialog(mContext, new MoreDialog.OutLetCallBack() {
                @Override
                public void edit() {
                    addBanCi(id,"edit");
                }

                @Override
                public void detail() {
                    addBanCi(id,"see");
                }
                @Override
                public void delete() {
                    XpopupToolKt.showMessageDialog(mContext,"确定要删除该班次吗",()->{
                        attendancerosterdelete(id);
                    });
                }
            }));

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming always restarts from page 1, so rows added by earlier load-more calls are
        // replaced by the first page.
        getRefresh();
    }

    //打开班次页面
    final void addBanCi(String id,String tag) {
        Intent intent = new Intent(mContext, AddBanCiPageActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("tag",tag);
        startActivity(intent);
    }

    //获取更多
    private void getMore() {
        // Example: with pageCount 3 and page 2, page becomes 3 and is fetched; at page 3 no
        // request is sent and the spinners are just closed. Before any successful response
        // pageCount is 0, so load-more sends nothing.
        if (page < pageCount) {
            page++;
            attendancerosterlist();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    //获取刷新
    private void getRefresh() {
        page = 1;
        attendancerosterlist();
    }


    // 用于加载Bancilist
    private void attendancerosterlist() {

        showLoading();

        // Requests 20 rows per page for the user's company.
        OkHttpUtils.postString().url("https://service.example/property-item-web/attendance/roster/list")
                .tag(this)
                .content(new Gson().toJson(new AttenDancerosterListBean(typeBc, UserKt.getCompanyId(), String.valueOf(page), "20")))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new AttendanceRosterListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                // Both finish calls run on every outcome, so whichever gesture started the load
                // stops its spinner.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(AttendanceRosterListDataBean data, int id) {
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (data.getHttpCode().equals("0")) {
                    // pageCount is parsed from the server's pages string; a non-numeric value
                    // throws NumberFormatException here.
                    pageCount = Integer.parseInt(data.getPages());
                    // Page 1 replaces all rows so a refresh drops stale entries; later pages are
                    // appended after the existing ones.
                    if (page == 1) {
                        banCiSheZhiListAdapter.setNewData(data.getData());
                    } else {
                        banCiSheZhiListAdapter.addData(data.getData());
                    }
                } else {
                    NetShowUtil.ShowTos(data.getHttpCode(), mContext, data.getMsg());
                }

            }
        });
    }


    /**
     * 班次删除
     */

    final void attendancerosterdelete(String id) {
        showLoading();

        // The roster id is wrapped in a CompanyOutsiderDetailBean to form the request body.
        OkHttpUtils.postString().url("https://service.example/property-item-web/attendance/roster/delete")
                .tag(this)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only hides the loader; nothing is shown to the user.
                hideLoading();
            }

            @Override
            public void onResponse(BaseInfo data, int id) {
                hideLoading();
                if (data.getHttpCode().equals("0")) {
                    // Success reloads from page 1 so the deleted row disappears.
                    getRefresh();

                    toast("删除成功");
                } else {
                    NetShowUtil.ShowTos(data.getHttpCode(), mContext, data.getMsg());
                }

            }
        });
    }


}
