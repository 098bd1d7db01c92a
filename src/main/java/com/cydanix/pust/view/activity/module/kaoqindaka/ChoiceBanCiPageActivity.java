/*
 * Shows a paged list of attendance rosters loaded from the server, lets the user mark one, and
 * returns its id and name as this activity's result. Pull-to-refresh resets to page 1, and
 * load-more steps to the next page until pageCount is reached. Both go through
 * attendancerosterlist, whose response replaces the list for page 1 and appends to it for later
 * pages. Selection lives in each item's tag: "1" means chosen and "0" means not. click(), run by
 * the title's "完成" button, reads the tags back and builds the result.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.ChoiceBanCiListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceRosterListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.AttenDancerosterListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.AttendanceRosterListDataCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ChoiceBanCiPageActivity extends BaseActivity {
    /**
     * Keys of the result extras written by click(); the caller reads the chosen id and name back
     * under these names.
     */
    public static final String BANCI_ITEM_ID = "banci_item_id";
    public static final String BANCI_ITEM_NAME = "banci_item_name";
    // 页码
    private int page = 1;
    // 页数
    private int pageCount;
    /**
     * Starts with no data (null is passed below); getRefresh fills it and the item click listener
     * edits its tags.
     */
    ChoiceBanCiListAdapter choiceBanCiListAdapter;

    /**
     * Id and name of the chosen roster; an empty xzid means nothing is chosen, so click() shows a
     * toast instead of finishing.
     */
    private String xzid = "";
    private String xzname = "";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_ban_ci_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("选择班次");
        titleRightListener("完成", v -> click());

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        choiceBanCiListAdapter = new ChoiceBanCiListAdapter(R.layout.item_listview_treeview, null);
        recycler.setAdapter(choiceBanCiListAdapter);

        // Both gestures end in attendancerosterlist; they differ only in how they set page first.
        refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        // First load, using page 1.
        getRefresh();

        initClick();
    }

    private void initClick() {
        // Tagging the tapped item "1" and every other item "0" makes it the only one tagged "1".
        // notifyDataSetChanged then re-binds all rows with the new tags.
        choiceBanCiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 点击某一条数据是选中
            if (choiceBanCiListAdapter.getData().size() != 0) {
                List<AttendanceRosterListDataBean.DataBean> dataBeans = choiceBanCiListAdapter.getData();
                AttendanceRosterListDataBean.DataBean dataBean = dataBeans.get(position);
                dataBean.setTag("1");
                for (int i = 0; i < choiceBanCiListAdapter.getData().size(); i++) {
                    if (position != i) {
                        AttendanceRosterListDataBean.DataBean other = dataBeans.get(i);
                        other.setTag("0");
                    }
                }
                choiceBanCiListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void click() {
        // 获取到选中的数据
        if (choiceBanCiListAdapter.getData().size() != 0) {
            List<AttendanceRosterListDataBean.DataBean> dataBeans = choiceBanCiListAdapter.getData();
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getTag().equals("1")) {
                    xzid = dataBeans.get(i).getId();
                    xzname = dataBeans.get(i).getAttendanceRosterName();
                }
            }
        }

        // Finishes with RESULT_OK only when an id was found; otherwise the screen stays open.
        if (xzid.length() != 0) {
            Intent intent = new Intent();
            intent.putExtra(BANCI_ITEM_ID, xzid);
            intent.putExtra(BANCI_ITEM_NAME, xzname);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            toast("请选择班次");
        }
    }

    /**
     * 加载更多
     */
    private void getMore() {
        // Once page reaches the server's page count, no request is made, but both indicators are
        // still stopped so the footer does not keep spinning.
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            // page is raised before the request so the response appends. Example with pageCount 3:
            // load-more moves page 1→2 and then 2→3; at page 3 the guard above stops the loading.
            page++;
            attendancerosterlist();
        }
    }

    /**
     * 刷新
     */
    private void getRefresh() {
        // Resetting to 1 makes the response handler replace the list instead of appending to it.
        page = 1;
        attendancerosterlist();
    }

    private void attendancerosterlist() {
        // Every showLoading is matched by hideLoading in both callbacks below.
        showLoading();
        // The JSON body carries the company id and the current page number as a string; the call
        // is tagged with this activity.
        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/attendance/roster/list")
                .tag(this)
                .content(new Gson().toJson(new AttenDancerosterListBean("1", UserKt.getCompanyId(),
                        String.valueOf(page), "20")))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AttendanceRosterListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stops both indicators because the request may have come from either
                        // refresh or load-more.
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(AttendanceRosterListDataBean response, int id) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Only httpCode "0" changes pageCount or the list; any other code leaves
                        // both unchanged.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                            if (response.getHttpCode().equals("0")) {
                                // 设置页数
                                pageCount = Integer.parseInt(response.getPages());
                                // page still holds the number sent in the request, so 1 replaces
                                // the list and anything higher appends.
                                if (page == 1) {
                                    choiceBanCiListAdapter.setNewData(response.getData());
                                } else {
                                    choiceBanCiListAdapter.addData(response.getData());
                                }
                            }
                        }
                    }
                });
    }
}
