/*
 * Shows a paged list of meter-reading task records for one task record id, posted as JSON to one
 * of two server endpoints. The "tag" intent extra picks the endpoint: "shezhi" uses the
 * record-detail path and every other tag uses the task-list path. Refresh (pull-down, onResume or
 * a sticky "refresh_chaobiao" EventBus string) clears the list and reloads page 1. Load-more asks
 * for the next page until page passes pageCount from the last successful reply. page, pageCount,
 * lastClick and dataBeanList are shared by the refresh, load-more and callback code.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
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
import com.cydanix.pust.adapter.NewAdapter.FaBuJiLvListAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskRecordDetailDataBean;
import com.cydanix.pust.bean.RequestBean.MeterReadingTaskRecordDetailBean;
import com.cydanix.pust.callback.NewsCallBack.MeterReadingTaskRecordDetailCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaBuJiLvPageActivity extends BaseActivity {
    /**
     * The same list instance is handed to the adapter, so rows appear only after it is mutated and
     * notifyDataSetChanged is called; item click positions index straight into it.
     */
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> dataBeanList;

    private String tag;
    private String taskName = "";
    private String taskRecordId = "";
    /**
     * One-based page number; getMore raises it before the request and the error callbacks lower it
     * again.
     */
    private int page = 1;
    private String pageSize = "10";
    private String equipmentType = "";

    @BindView(R.id.recycler)
    RecyclerView recycler;
@BindView(R.id.tv_fabujilv_title)
TextView tvFabujilvTitle;
    FaBuJiLvListAdapter faBuJiLvListAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Total pages from the last successful reply; it starts at 0, so load-more stops at once until
     * a page has loaded.
     */
    private int pageCount;
    /**
     * Time of the last accepted refresh, used to drop refreshes that come within 1000 ms of it.
     */
    private long lastClick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_ji_lv_page);
        ButterKnife.bind(this);
        // Registering an already registered subscriber makes EventBus throw, so the check keeps a
        // second register call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Being sticky, a "refresh_chaobiao" posted before this screen registered is still delivered
     * on registration; removing it afterwards stops it reaching later registrations again. It is
     * removed only if getRefresh returns without throwing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_chaobiao")) {
            try {
                getRefresh();
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void iniToolBar() {

    }

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        taskRecordId = getIntent().getStringExtra("taskRecordId");
        taskName = getIntent().getStringExtra("taskName");
        equipmentType = getIntent().getStringExtra("equipmentType");
        dataBeanList = new ArrayList<>();
        faBuJiLvListAdapter = new FaBuJiLvListAdapter(R.layout.item_fabujilv_list,dataBeanList,tag);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(faBuJiLvListAdapter);
        // tag must be present, since a switch on a null String throws. "shezhi" and any unknown
        // tag get the click listener; "shezhi1" shows rows without any click handling.
        switch (tag) {
            case "shezhi":
                mBarCenterTxt.setText("发布记录");
                initClick();
                break;
            case "shezhi1":
                mBarCenterTxt.setText("发布记录");

                break;
            default:
                mBarCenterTxt.setText("抄表任务");
                initClick();
                break;
        }
        tvFabujilvTitle.setText("抄表任务:"+taskName);
        // Both gestures end in the same request methods, which finish the spinners in their
        // callbacks.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();

            }
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen reloads page 1; the 1000 ms throttle in getRefresh collapses
        // this with a refresh that just ran.
        getRefresh();
    }

    private void initClick() {
        faBuJiLvListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The top area opens the detail screen with this screen's tag, while btn_tasktype1
                // opens the same screen with "edit_shezhi"; both pass the row's id and task state.
                if (view.getId() == R.id.rl_top) {

                    Intent intent = new Intent(FaBuJiLvPageActivity.this, ChaoBiaoDetailPageActivity.class);
                    intent.putExtra("id", dataBeanList.get(position).getId());
                            intent.putExtra("type", dataBeanList.get(position).getTaskState());
                    intent.putExtra("tag", tag);
                    intent.putExtra("equipmentType", equipmentType);
                    startActivity(intent);

                } else if (view.getId() == R.id.btn_tasktype1) {

                    Intent intent = new Intent(FaBuJiLvPageActivity.this, ChaoBiaoDetailPageActivity.class);
                    intent.putExtra("id", dataBeanList.get(position).getId());
                    intent.putExtra("type", dataBeanList.get(position).getTaskState());
                    intent.putExtra("tag", "edit_shezhi");
                    intent.putExtra("equipmentType", equipmentType);
                    startActivity(intent);

                }
            }
        });
    }
    //上拉加载更多
    private void getMore() {
        // Example: with pageCount 3 and page 3, page becomes 4, which is past 3, so only the
        // spinners finish and the toast shows; page stays 4 until the next refresh resets it.
        page += 1;
        if (page > pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(FaBuJiLvPageActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            // Same endpoint choice as getRefresh, so later pages come from the endpoint that
            // served page 1.
            if (tag.equals("shezhi")) {
                meterReadingTaskRecorddetail(String.valueOf(page), pageSize, taskRecordId);
            } else {
                meterReadingTasklist(String.valueOf(page), pageSize, taskRecordId);
            }

        }
    }

    //下拉刷新
    private void getRefresh() {
        // Example: a refresh accepted at 5000 ms and another at 5600 ms gives 600, not over 1000,
        // so the second only stops the spinner. lastClick starts at 0, so the first call always
        // passes.
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // The list is emptied before the request, so if the request fails the list stays
            // empty. The adapter is notified at once so it never shows rows the list no longer
            // holds.
            dataBeanList.clear();
            faBuJiLvListAdapter.notifyDataSetChanged();
            if (tag.equals("shezhi")) {
                meterReadingTaskRecorddetail(String.valueOf(page), pageSize, taskRecordId);
            } else {
                meterReadingTasklist(String.valueOf(page), pageSize, taskRecordId);
            }
            // Set after the request starts; the request runs asynchronously, so this does not wait
            // for the reply.
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }
    //抄表任务
    private void meterReadingTasklist(String pageNum, String pageSize, String taskRecordId) {
        // The session id goes in as a Cookie header; the string concatenation turns a null id into
        // the text "null".
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getBaseContext()));
        // One loading dialog per request, closed in both the error and response callbacks.
        final Dialog dialog = PickUtil.createLoadingDialog(FaBuJiLvPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl  + "property-item-web/meterReadingTask/list")
                .headers(map)
                .content(new Gson().toJson(new MeterReadingTaskRecordDetailBean(pageNum, pageSize, taskRecordId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType. parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskRecordDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FaBuJiLvPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes getMore's increment so a retry asks for the same page; the guard
                        // keeps a failed refresh at page 1.
                        if (page > 1) {
                            page -= 1;
                        }
                    }

                    @Override
                    public void onResponse(MeterReadingTaskRecordDetailDataBean response, int id) {
                        Log.e("任务组列表", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Only httpCode "0" counts as success; rows are appended, which equals
                            // a replace for page 1 because getRefresh emptied the list first.
                            // Other codes go to NetShowUtil with the server message.
                            if (response.getHttpCode().equals("0")) {
                                dataBeanList.addAll(response.getData());
                                faBuJiLvListAdapter.notifyDataSetChanged();
                                // pages arrives as a string; a non-numeric value throws here and
                                // is reported to the user, leaving pageCount at its last value.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), FaBuJiLvPageActivity.this, response.getMsg());
                            }
                        } catch (Exception e) {
                            Toast.makeText(FaBuJiLvPageActivity.this, "数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    //发布记录
    private void meterReadingTaskRecorddetail(String pageNum, String pageSize, String taskRecordId) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(FaBuJiLvPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/meterReadingTaskRecord/detail")
                .headers(map)
                .content(new Gson().toJson(new MeterReadingTaskRecordDetailBean(pageNum, pageSize, taskRecordId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType. parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskRecordDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FaBuJiLvPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page > 1) {
                            page -= 1;
                        }
                    }

                    @Override
                    public void onResponse(MeterReadingTaskRecordDetailDataBean response, int id) {
                        Log.e("任务组列表", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (response.getHttpCode().equals("0")) {
                                dataBeanList.addAll(response.getData());
                                faBuJiLvListAdapter.notifyDataSetChanged();
                                // Overwritten on every successful page, so the page limit follows
                                // the server's latest count.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), FaBuJiLvPageActivity.this, response.getMsg());
                            }
                        } catch (Exception e) {
                            Toast.makeText(FaBuJiLvPageActivity.this, "数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
