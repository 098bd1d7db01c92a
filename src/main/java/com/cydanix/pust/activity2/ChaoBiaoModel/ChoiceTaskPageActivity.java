/*
 * Lets the user pick one meter-reading task template from a paged server list and hands the choice
 * back through EventBus. initView reads the "tag" and "equipmentType" extras and the community id
 * from SPUtil, wires the adapter, then loads page one. Pull-to-refresh reloads from page one, and
 * load-more asks for the next page until pageCount is reached. Tapping a row records that
 * template; the toolbar's "完成" posts the choice and closes the screen. Every request goes through
 * getData, which appends its results to dataLists, the list the adapter shows.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.app.Dialog;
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
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.ChoiceTaskChaoBiaoAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskTemplateListDataBean;
import com.cydanix.pust.bean.RequestBean.MeterReadingTaskTemplateListBean;
import com.cydanix.pust.callback.NewsCallBack.MeterReadingTaskTemplateListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择 抄表任务
 */
public class ChoiceTaskPageActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.class_header)
    ClassicsHeader classHeader;
    private List<MeterReadingTaskTemplateListDataBean.DataBean> dataLists;
    /**
     * Time of the last accepted refresh, used for the one-second refresh debounce.
     */
    private long lastClick;
    private int page = 1;
    /**
     * Total pages reported by the server. It stays 0 until a successful non-empty response, so a
     * load-more before that reports that there is no more data.
     */
    private int pageCount;
    /**
     * Kept as a string because the request bean takes its paging values as strings.
     */
    private String pageSize = "10";
    private String itemid = "";
    private String taskEquipmentType = "";
    /**
     * Empty until a row is tapped; an empty id means nothing has been chosen yet.
     */
    private String taskTemplateId = "";
    private String taskTemplateName = "";
    /**
     * Echoed back unchanged in the posted event.
     */
    private String tag = "";
    private ChoiceTaskChaoBiaoAdapter choiceTaskChaoBiaoAdapter;
    private String equipmentType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_task_page2);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        itemid = SPUtil.getUserCommunityId(this);
        equipmentType = getIntent().getStringExtra("equipmentType");

        dataLists = new ArrayList<>();

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the dataLists reference, so appending to dataLists and calling
        // notifyDataSetChanged refreshes the list.
        choiceTaskChaoBiaoAdapter = new ChoiceTaskChaoBiaoAdapter(R.layout.item_choose_fangcan, dataLists);
        recycler.setAdapter(choiceTaskChaoBiaoAdapter);
        // The initial load also stamps lastClick, so a pull-to-refresh within one second of
        // opening is ignored.
        getRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                getMore();
            }
        });

        initClick();
    }

    private void initClick() {
        choiceTaskChaoBiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter keeps the highlighted row, and the full notify redraws the old and
                // new selection.
                choiceTaskChaoBiaoAdapter.setSelectedPosition(position);
                choiceTaskChaoBiaoAdapter.notifyDataSetChanged();
                taskTemplateId = dataLists.get(position).getId();
                taskTemplateName = dataLists.get(position).getTaskName();
                taskEquipmentType = dataLists.get(position).getTaskEquipmentType();
            }
        });

        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no template chosen, "完成" only shows the "请选择" toast and the screen stays
                // open.
                if (taskTemplateId.length() != 0) {
                    //发送
                    EventBus.getDefault().post(new BaseEvenBusDataBean(taskTemplateId, taskTemplateName, tag,taskEquipmentType));
                    finish();
                } else {
                    Toast.makeText(ChoiceTaskPageActivity.this, "请选择", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("选择任务");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    private void getMore() {
        // page is incremented before the check: with pageCount 3 and page 3 it becomes 4, 4 > 3,
        // so the spinners stop and a toast replaces the request.
        page++;
        if (page > pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(itemid, String.valueOf(page), pageSize,equipmentType);
        }
    }

    private void getRefresh() {
        // A call within 1000 ms of the last accepted refresh only stops the spinner. Otherwise it
        // resets to page 1, empties the list and fetches again.
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            dataLists.clear();
            choiceTaskChaoBiaoAdapter.notifyDataSetChanged();
            getData(itemid, String.valueOf(page), pageSize,equipmentType);
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void getData(String itemId, String pageNum, String pageSize,String taskEquipmentType) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header. A loading dialog is created for each
        // call and closed in both callbacks.
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/meterReadingTaskTemplate/list")
                .headers(map)
                .content(new Gson().toJson(new MeterReadingTaskTemplateListBean(itemId, pageNum, pageSize,taskEquipmentType)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskTemplateListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ChoiceTaskPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A network failure hides the whole list, whatever was already loaded.
                refreshLayout.setVisibility(View.GONE);
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(MeterReadingTaskTemplateListDataBean response, int id) {
                PickUtil.closeDialog(dialog);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                //请求返回的数据
                Log.e("任务", "onResponse: " + new Gson().toJson(response));
                // Only an httpCode of "0" counts as success; other codes go to NetShowUtil with
                // the server's message.
                if (response.getHttpCode().equals("0")) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    List<MeterReadingTaskTemplateListDataBean.DataBean> dataList = response.getData();
                    // Results are appended, so a fresh page one relies on getRefresh having
                    // cleared the list first.
                    dataLists.addAll(dataList);
                    if (dataList.size() != 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        choiceTaskChaoBiaoAdapter.notifyDataSetChanged();
                        // pageCount is updated only from a non-empty page, parsed from the
                        // server's string value.
                        pageCount = Integer.valueOf(response.getPages());
                    } else {
                        // An empty page hides the list.
                        refreshLayout.setVisibility(View.GONE);
                    }

                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.getState() == RefreshState.Loading) {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.getState() == RefreshState.Loading) {
                        refreshLayout.finishLoadMore();
                    }
                    // On a failed response, the list is hidden only if nothing has been loaded.
                    if (dataLists.size() == 0) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    NetShowUtil.ShowTos(response.getHttpCode(), ChoiceTaskPageActivity.this, response.getMsg());
                }
            }
        });
    }
}
