/*
 * Lists the inspection tasks of one department in a paged RecyclerView with pull-to-refresh and
 * load-more. page and pageCount are shared by getRefresh, getMore and the network callback in
 * getData. The department starts from CommonTool and can be changed through
 * SelectDepartmentActivity (request 123). The add, edit and list screens open with request 101,
 * and an OK result from either code reloads page 1.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.oldAdapter.InspectionTaskAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.TaskListDataBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Call;

public class TaskSettingActivity extends BaseActivity {


    /**
     * page is the 1-based page last requested. pageCount is the page total from the latest
     * successful response and stays 0 until one arrives.
     */
    private int page = 1;
    private String depId = CommonTool.getDepId();
    private int pageCount;
    private TextView mDepTv;

    RecyclerView mRecyclerView;//展示内容的recyclerview
    SmartRefreshLayout refreshLayout;
    InspectionTaskAdapter mTaskListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_seting_page);
    }

    @Override
    protected void initView() {
        setTitle("巡检任务设置");
        this.mRecyclerView = ((RecyclerView) findViewById(R.id.recyclerView));
        this.refreshLayout = ((SmartRefreshLayout) findViewById(R.id.refreshLayout));
        this.refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        this.refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        // The adapter starts without data, so the empty view is shown until the first response
        // fills it.
        this.mTaskListAdapter = new InspectionTaskAdapter(null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.setAdapter(mTaskListAdapter);
        mTaskListAdapter.setEmptyView(inflate(R.layout.outlet_empty));
        // Only the edit icon and the list text react. The edit icon opens AddTaskActivity with the
        // task id, and the list text opens the point list just as a row tap does.
        mTaskListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
             TaskListDataBean.DataBean e = mTaskListAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.editIv) {
                    startActivityForResult(AddTaskActivity.class, "id", e.getId(), 101);
                } else if (id == R.id.listTv) {
                    toList(e);
                }
        });
        mTaskListAdapter.setOnItemClickListener((adapter, view, position) -> toList(mTaskListAdapter.getData().get(position)));
        this.mDepTv = ((TextView) findViewById(R.id.depTv));
        this.mDepTv.setOnClickListener(view -> startActivityForResult(SelectDepartmentActivity.class, 123));
        titleRightListener("添加", view -> startActivityForResult(AddTaskActivity.class, 101));
        getRefresh();
    }

    /**
     * Passes the task id, description and department to PointListActivity under request code 101,
     * so an OK result there triggers a refresh.
     */
    private void toList(TaskListDataBean.DataBean e) {
        Intent localIntent = new Intent(mContext, PointListActivity.class);
        localIntent.putExtra("id",  e.getId());
        localIntent.putExtra("name",  e.getTaskDes());
        localIntent.putExtra("depId",  e.getCompanyDepId());
        startActivityForResult(localIntent, 101);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also resets paging to page 1, dropping any pages loaded
        // through load-more.
        getRefresh();
    }


    private void getMore() {
        // For example, with pages "3" and page 3 already loaded, this ends load-more. Before any
        // response pageCount is 0, so load-more also ends at once.
        if (page >= pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // page is incremented before the request, and onFailure rolls it back.
        page++;
        getData();
    }

    private void getRefresh() {
        page = 1;
        getData();
    }

    private void getData() {
        showLoading();
        // Requests 20 tasks per page for the current department and company.
        RetrofitClient.client().taskList(new com.cydanix.pust.mode.bean.RequestBean.TaskListBean(depId, UserKt.getCompanyId(), String.valueOf(page), "20")).enqueue(new BaseRetrofitCallback<TaskListDataBean>() {
            @Override
            public void onSuccess(Call<TaskListDataBean> call, TaskListDataBean response) {
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only httpCode "0" changes the list. A pages value that is not numeric makes
                // parseInt throw NumberFormatException.
                if (response.getHttpCode().equals("0")) {
                    List<TaskListDataBean.DataBean> list = response.getData();
                    pageCount = Integer.parseInt(response.getPages());
                    // Page 1 replaces the adapter data, and later pages are appended.
                    if (page == 1) {
                        mTaskListAdapter.setNewData(list);
                    } else {
                        mTaskListAdapter.addData(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskListDataBean> call, Throwable t) {
                super.onFailure(call, t);
                // Undoing the increment makes the next load-more retry the same page. Page 1 is
                // never decremented.
                if (page > 1) {
                    page--;
                }
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:

                    getRefresh();
                    break;
                case 123:
                    // Only the first selected department id is used for filtering, while the label
                    // shows the full "select_dep_names" text.
                    depId = CommonTool.strToList(data.getStringExtra("select_dep_ids")).get(0);
                    String depName = data.getStringExtra("select_dep_names");
                    mDepTv.setText(depName);
                    getRefresh();
                    break;
            }
        }
    }
}
