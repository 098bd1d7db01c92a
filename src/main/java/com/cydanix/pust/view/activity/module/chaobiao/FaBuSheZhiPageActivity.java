/*
 * Shows a paged list of meter-reading task records for the current project, filtered by equipment
 * type, a picked time and a task state, and opens a record's detail page on tap. Every filter
 * change and every pull-to-refresh goes through getRefresh, which resets page to 1, empties
 * dataBeanList and asks for page 1. Scrolling to the end goes through getMore, which asks for the
 * next page until pageCount is reached. Both end in meterReadingTaskRecordlist, whose callback
 * appends rows, stores pageCount and closes the refresh and load-more indicators.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.ChaoBiaoFaBuListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskRecordListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskRecordListCallback;
import com.cydanix.pust.mode.tool.TimePickerKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class FaBuSheZhiPageActivity extends BaseActivity {

    TextView tvType;
    LinearLayout llTypeTask;
    TextView tvTime;
    LinearLayout llTime;
    TextView tvTaskType;
    LinearLayout llTaskType;
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    /**
     * The page number of the last request, starting at 1. getRefresh resets it and getMore
     * advances it.
     */
    private int page = 1;
    ChaoBiaoFaBuListAdapter chaoBiaoFaBuListAdapter;
    /**
     * The list handed to the adapter. Each change to it is followed by notifyDataSetChanged, and
     * item taps index into it by position.
     */
    private List<MeterReadingTaskRecordListDataBean.DataBean> dataBeanList;
    /**
     * Sent as completeTime. It stays empty until a time is picked, then holds the picked value
     * with "-01" appended.
     */
    private String time = "";
    /**
     * The page total from the last successful response. It is 0 until then, so getMore sends
     * nothing before the first page arrives.
     */
    private int pageCount;
    /**
     * Sent as the request's taskType and forwarded to the pages this screen opens. initView sets
     * it to "0" before the first load.
     */
    private String equipmentType = "";
    private String taskState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("能耗任务管理");
        // The lambda reads equipmentType when the button is tapped, so the publish page gets the
        // type chosen at that moment, not the one at setup.
        titleRightListener("任务发布", view -> startActivity(AddFaBuPageActivity.class, "equipmentType", equipmentType));
        dataBeanList = new ArrayList<>();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        chaoBiaoFaBuListAdapter = new ChaoBiaoFaBuListAdapter(R.layout.item_alltask, dataBeanList);
        recycler.setAdapter(chaoBiaoFaBuListAdapter);
        initClick();
        refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        // The label and equipmentType are set before the first getRefresh, so the first request
        // already carries the type shown in tvType.
        tvType.setText("水表");
        equipmentType = "0";
        getRefresh();
    }

    private void initClick() {
        chaoBiaoFaBuListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, FaBuJiLvPageActivity.class);
            intent.putExtra("taskRecordId", dataBeanList.get(position).getTaskRecordId());
            intent.putExtra("taskName", dataBeanList.get(position).getTaskTemplateName());
            intent.putExtra("equipmentType", equipmentType);
            intent.putExtra("tag", "shezhi");
            startActivity(intent);
        });
    }


    /**
     * Click handler for the three filter rows, wired by the binding class. The time and task-state
     * pickers are refused with a toast while equipmentType is empty. Each accepted choice updates
     * a label and its filter field, then reloads from page 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type_task:
                hideSoftKeyboard();
                PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.chaobiaoshebei(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(int pos) {
                        // The label and equipmentType come from the same entry at pos, so the
                        // shown name and the sent id stay paired.
                        tvType.setText(CurrencyListUtil.chaobiaoshebei().get(pos).getCompanyName());
                        equipmentType = CurrencyListUtil.chaobiaoshebei().get(pos).getCompanyId();
                        getRefresh();
                    }
                });
                break;
            case R.id.ll_time:
                if (equipmentType.length() != 0) {
                    TimePickerKt.timerPicker(this, 2, it -> {
                        // The label shows the raw picked value, while the request gets it with
                        // "-01" appended.
                        time = it + "-01";
                        tvTime.setText(it);
                        getRefresh();
                    });
                } else {
                    toast("请选择类型");
                }
                break;
            case R.id.ll_task_type:
                if (equipmentType.length() != 0) {
                    PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.chaobiaotasktype(), new PickUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(int pos) {
                            tvTaskType.setText(CurrencyListUtil.chaobiaotasktype().get(pos).getCompanyName());
                            taskState = CurrencyListUtil.chaobiaotasktype().get(pos).getCompanyId();
                            getRefresh();
                        }
                    });
                } else {
                    toast("请选择类型");
                }
                break;
        }
    }

    private void getMore() {
        // Stops at the last page. With pages "3", load-more fetches pages 2 and 3, and a further
        // pull at page 3 only closes the indicators.
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        page++;
        meterReadingTaskRecordlist(String.valueOf(page), time, equipmentType, taskState);
    }

    private long lastClick = 0L;

    private void getRefresh() {
        // Allows one refresh per second. A refresh at 5000 ms followed by one at 5800 ms differs
        // by 800, so the second only closes the indicator and sends nothing. Filter picks also
        // come through here.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            refreshLayout.finishRefresh();
            return;
        }
        page = 1;
        // Cleared before the request because the response appends. Without this, page 1 would be
        // added after the old rows. The adapter is notified at once so it never shows rows the
        // list no longer holds.
        dataBeanList.clear();
        chaoBiaoFaBuListAdapter.notifyDataSetChanged();
        meterReadingTaskRecordlist(String.valueOf(page), time, equipmentType, taskState);
        // Stamped after sending, so the one-second window counts from this request.
        lastClick = System.currentTimeMillis();
    }

    /**
     * 表读数任务记录列表
     */
    private void meterReadingTaskRecordlist(String pageNo, String completeTime, String taskType, String taskState) {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.service.example/property-item-web/meterReadingTaskRecord/list")
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskRecordListBean(UserKt.getItemId(), pageNo, "20",
                        completeTime, taskType, taskState)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskRecordListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Finishes both indicators so the list can be pulled or scrolled again
                        // after a failure. A failed load-more steps page back so it is asked for again.
                        hideLoading();
                        // The pageNo check leaves page alone when it has moved on since this
                        // request was sent, for example when a refresh reset it to 1 while page 2
                        // was in flight.
                        if (page > 1 && String.valueOf(page).equals(pageNo)) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(MeterReadingTaskRecordListDataBean response, int id) {
                        hideLoading();
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Rows are appended only for httpCode "0". A refresh has already
                            // emptied the list, so page 1 replaces the rows and later pages extend
                            // them.
                            if (response.getHttpCode().equals("0")) {
                                dataBeanList.addAll(response.getData());
                                chaoBiaoFaBuListAdapter.notifyDataSetChanged();
                                // pages arrives as a string. If Integer.valueOf throws, the catch
                                // below swallows it and pageCount keeps its previous value.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                            }

                        } catch (Exception e) {

                        }
                    }
                });
    }
}
