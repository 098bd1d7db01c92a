/*
 * Shows a paged list of tasks for the department and company passed in the intent and lets the
 * user pick one, announcing the pick over EventBus. initView reads the extras, wires
 * pull-to-refresh to getRefresh and load-more to getMore, and starts the first load. Both paths
 * end in getData, which posts a JSON request and appends the returned rows to dataBeanList, the
 * list the adapter displays. page and pageCount drive paging: a refresh resets page to 1 and
 * clears the list, and load-more advances page until it passes the server's page count.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.cydanix.pust.adapter.NewAdapter.ChoiceTaskAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.TaskListDataBean;
import com.cydanix.pust.bean.RequestBean.TaskListBean;
import com.cydanix.pust.callback.NewsCallBack.TaskListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择任务的界面
 */
public class ChoiceTaskPageActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_taskseting)
    RecyclerView recyclerTaskseting;
    /**
     * 1-based number of the page last requested; getMore raises it before deciding whether to
     * fetch.
     */
    private int page = 1;
    private String pageSize = "10";
    private String depId = "";
    private String companyid = "";
    /**
     * Caller-supplied tag, passed back unchanged in every selection event this screen posts.
     */
    private String tag = "";
    /**
     * Total pages from the last successful non-empty response; it stays 0 until then, so an early
     * load-more makes page 2 > 0 and reports no more data.
     */
    private int pageCount;
    /**
     * Time of the last accepted refresh, used by getRefresh to allow at most one refresh per
     * second.
     */
    private long lastClick;
    ChoiceTaskAdapter choiceTaskAdapter;
    /**
     * Handed to the adapter and only ever changed in place (clear, addAll) followed by
     * notifyDataSetChanged, so taps at a position index the same rows the adapter shows.
     */
    List<TaskListDataBean.DataBean> dataBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_task_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        depId = getIntent().getStringExtra("depId");
        companyid = getIntent().getStringExtra("companyId");
        tag = getIntent().getStringExtra("tag");
        // Must exist before the adapter is built and before getRefresh clears it.
        dataBeanList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();
            }
        });
        choiceTaskAdapter = new ChoiceTaskAdapter(R.layout.item_choose_fangcan, dataBeanList);
        recyclerTaskseting.setHasFixedSize(true);
        recyclerTaskseting.setLayoutManager(new LinearLayoutManager(this));
        recyclerTaskseting.setAdapter(choiceTaskAdapter);
        // The first load also passes the one-second throttle; lastClick starts at 0, so the check
        // succeeds.
        getRefresh();
        initClick();
    }

    private void initClick() {
        choiceTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Redraws the whole list so the previously highlighted row loses its selection.
                choiceTaskAdapter.setSelectedPosition(position);
                choiceTaskAdapter.notifyDataSetChanged();
                // Every tap posts a new event, so tapping several rows posts several selections;
                // the last one posted is the latest choice.
                EventBus.getDefault().post(new BaseEvenBusDataBean(dataBeanList.get(position).getId(), dataBeanList.get(position).getTaskDes(), tag));
            }
        });
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getMore() {
        // With pageCount 3, after pages 1 to 3 are loaded the next call sets page to 4, shows the
        // no-more-data footer and sends no request.
        page = page + 1;
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(depId, companyid, String.valueOf(page), pageSize);
        }

    }

    private void getRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        // A refresh at 5000 ms followed by one at 5600 ms gives a difference of 600, so the second
        // only closes the spinner and sends nothing.
        if (currentTimeMillis - lastClick > 1000) {
            page = 1;
            // Clearing before the request makes the returned page 1 replace the list instead of
            // being appended to old rows.
            dataBeanList.clear();
            choiceTaskAdapter.notifyDataSetChanged();
            getData(depId, companyid, String.valueOf(page), pageSize);
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("选择任务");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    /**
     * 获取任务列表
     */
    private void getData(String companyDepId, String companyId, String pageNum, String pageSize) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header on this request.
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // One loading dialog per request; both the error and the response callback close it.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString().url(Constant.BaseUrl + "property-item-web/task/set/des/list")
                .headers(map)
                .content(new Gson().toJson(new TaskListBean(companyDepId,companyId,pageNum,pageSize)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("巡检点列表", "onResponse: " + e);
                        Toast.makeText(ChoiceTaskPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        refreshLayout.finishRefresh();
                        // Both finish calls run because the request may come from either a refresh
                        // or a load-more.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(TaskListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("巡检点列表", "onResponse: " + new Gson().toJson(response));
                        // "0" is the only code treated as success; any other code goes to the
                        // branch below.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            List<TaskListDataBean.DataBean> dataList = response.getData();
                            // After a refresh the list was already cleared, so this replaces it;
                            // after a load-more it adds to the pages already shown.
                            dataBeanList.addAll(dataList);
                            if (dataBeanList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                choiceTaskAdapter.notifyDataSetChanged();
                                // pageCount is taken only when the list is non-empty, so an empty
                                // result keeps the previous value.
                                pageCount = Integer.valueOf(response.getPages());
                            }
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }
                            // A failed later page keeps earlier rows visible; the layout is hidden
                            // only when nothing has been loaded.
                            if (dataBeanList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // The toast text depends on the code: "10003" shows the login-timeout
                            // message and every other code shows the network message.
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(ChoiceTaskPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ChoiceTaskPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
