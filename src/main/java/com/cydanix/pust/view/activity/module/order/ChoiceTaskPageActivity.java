/*
 * Lets the user pick one task belonging to a given department and returns it to the calling
 * activity. initView reads the department id from the "depid" extra and sets up the list with
 * single-choice taps. loadData() then fetches tasks and keeps only those whose company department
 * id matches that id. The title bar button sends the selected task back as "result_bean" with
 * RESULT_OK.
 */
package com.cydanix.pust.view.activity.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.oldAdapter.ChoiceTaskAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.TaskListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.TaskListBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChoiceTaskPageActivity extends BaseActivity {

    RecyclerView recyclerTaskseting;
    SmartRefreshLayout refreshLayout;
    ChoiceTaskAdapter choiceTaskAdapter;
    /**
     * Department id from the launching intent; if it is absent, no task's department id equals it
     * and the list stays empty.
     */
    private String mDepid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("选择任务");
        Intent intent = getIntent();
        mDepid = intent.getStringExtra("depid");
        titleRightListener("完成", view -> {
            click();
        });
        // The adapter starts with no data; loadData() supplies the list later through setNewData.
        choiceTaskAdapter=new ChoiceTaskAdapter(null);
        recyclerTaskseting.setHasFixedSize(true);
        recyclerTaskseting.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerTaskseting.setAdapter(choiceTaskAdapter);
        choiceTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskListDataBean.DataBean bean = choiceTaskAdapter.getData().get(position);
            List<TaskListDataBean.DataBean> data = choiceTaskAdapter.getData();
            // Selection is exclusive: the tapped row is marked and every other row cleared, so
            // tapping row 2 after row 0 leaves only row 2 selected.
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setSelect(true);
                } else
                    data.get(i).setSelect(false);
            }
            // A full refresh is needed because the previously selected row, wherever it is, must
            // redraw too.
            choiceTaskAdapter.notifyDataSetChanged();
        });

        loadData();
    }

    private void click() {
        TaskListDataBean.DataBean finalItem = getSelectItem();

        // With nothing selected the screen stays open and shows a prompt instead of returning an
        // empty result.
        if (finalItem == null) {
            toast("请选择任务");
        } else {
            Intent intent = new Intent();
            intent.putExtra("result_bean", finalItem);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    private TaskListDataBean.DataBean getSelectItem(){
        TaskListDataBean.DataBean finalItem = null;
        List<TaskListDataBean.DataBean> data = choiceTaskAdapter.getData();
        // Returns the first selected item, or null when none is; after any tap the handler leaves
        // exactly one item selected.
        for (TaskListDataBean.DataBean item : data) {
            if (item.isSelect()) {
                finalItem = item;
                break;
            }

        }
        return finalItem;
    }

    //获取任务
    private void loadData() {
        showLoading();
        // Requests page "1" with size "999" for the current user's department and company, so a
        // single page of up to 999 tasks is loaded and no further pages are fetched; the loop
        // below then narrows the list by the intent's department id.
        RetrofitClient.client().taskList(new TaskListBean(CommonTool.getDepId(),UserKt.getCompanyId(), "1", "999")).enqueue(new BaseRetrofitCallback<TaskListDataBean>() {

            @Override
            public void onSuccess(Call<TaskListDataBean> call, TaskListDataBean responseBean) {
                hideLoading();
                // Both refresh states are closed on every successful reply, whatever code it
                // carries.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                String bcode = responseBean.getHttpCode();
                if (bcode.equals("0")) {
                    List<TaskListDataBean.DataBean> taskDatalist = responseBean.getData();
                    List<TaskListDataBean.DataBean> results = new ArrayList<>();
                    for (TaskListDataBean.DataBean bean:taskDatalist){
                        // The bean's value is the receiver of equals, so a null mDepid never
                        // matches and produces an empty result list.
                        if (bean.getCompanyDepId().equals(mDepid)){
                            results.add(bean);
                        }
                    }
                    choiceTaskAdapter.setNewData(results);
                }
            }

            @Override
            public void onFailure(Call<TaskListDataBean> call, Throwable t) {
                super.onFailure(call, t);
                hideLoading();

            }
        });
    }
}
