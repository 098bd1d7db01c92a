/*
 * Shows one task's list of inspection points and opens the selected point's inspection items.
 * initView reads the task id, role tag, name and status from the launching intent, sets up the
 * adapter and row clicks, and shows the overdue note only for status "5". Each onResume clears the
 * list and posts the task id to the server, then fills the list from the response's task position
 * list. The tag and status are passed on to the next screen along with the tapped point's id.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.TaskDetailListAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.TaskDesDetailDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.callback.NewsCallBack.TaskDesDetailCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class TaskDetailListPageActivity extends BaseActivity {
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_yuqiyuyan)
    TextView tvYuqiyuyan;
    @BindView(R.id.ll_yuqiyuyan)
    LinearLayout llYuqiyuyan;

    private String companyid = "";
    private List<TaskDesDetailDataBean.DataBean.TaskPositionListBean> dataBeanList;
    private int page = 1;
    private int pageCount;
    private int positions = 0;
    private String pageSize = "10";
    private long lastClick;
    private String id = "";
    private String tag = "";
    private String taskname = "";
    private String desStatus = "";
    private String neirong = "";

    private TaskDetailListAdapter taskDetailListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail_list_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // id selects the task to load; tag picks the toolbar title and, with desStatus, is
        // forwarded to the inspection-item screen.
        id = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        taskname = getIntent().getStringExtra("taskname");
        desStatus = getIntent().getStringExtra("desStatus");

        companyid = SPUtil.getUserCompanyId(this);
        dataBeanList = new ArrayList<>();

        tvTaskTitle.setText("任务名称：" + taskname);
        try {
            // If the neirong extra is missing, length() throws NullPointerException, which the
            // empty catch absorbs so the note row just stays hidden.
            neirong = getIntent().getStringExtra("neirong");
            // The note is shown only when it is non-empty and the status is "5".
            if (neirong.length() > 0 && "5".equals(desStatus)) {
                tvYuqiyuyan.setText(neirong);
                llYuqiyuyan.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        taskDetailListAdapter = new TaskDetailListAdapter(R.layout.item_task_detail_list, dataBeanList);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(taskDetailListAdapter);
        taskDetailListAdapter.notifyDataSetChanged();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before each request keeps the append in taskdesdetail from adding the same
        // points twice when the user returns to this screen.
        dataBeanList.clear();
        taskDetailListAdapter.notifyDataSetChanged();
        taskdesdetail(id);
    }

    private void initClick() {
        taskDetailListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TaskDetailListPageActivity.this, TaskinspectionItemActivity.class);
                // Sends the tapped point's id along with this screen's tag and desStatus
                // unchanged.
                intent.putExtra("id", dataBeanList.get(position).getId());
                intent.putExtra("tag", tag);
                intent.putExtra("desStatus", desStatus);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void iniToolBar() {
        // Tag "admin" gives the all-tasks title; any other non-null tag gives the inspection
        // title.
        if (tag.equals("admin")) {
            mBarCenterTxt.setText("全部任务");
        } else {
            mBarCenterTxt.setText("巡检");
        }
    }

    /**
     * 任务列表下面的详情罗列
     */

    private void taskdesdetail(String id) {
        Map<String, String> headermap = new HashMap<>();
        headermap.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(TaskDetailListPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/detail")
                .headers(headermap)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskDesDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("巡检点列表", "onResponse: " + e);
                        Toast.makeText(TaskDetailListPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(TaskDesDetailDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("巡检点列表", "onResponse: " + new Gson().toJson(response));
                        // Code "0" is success; the task's position list is appended to the list
                        // cleared in onResume.
                        if (response.getHttpCode().equals("0")) {
                            List<TaskDesDetailDataBean.DataBean.TaskPositionListBean> dataBean = response.getData().getTaskPositionList();
                            dataBeanList.addAll(dataBean);
                            taskDetailListAdapter.notifyDataSetChanged();
                        } else {
                            // Code "10003" shows a login-timeout message; any other code shows the
                            // message the server returned.
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(TaskDetailListPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(TaskDetailListPageActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
