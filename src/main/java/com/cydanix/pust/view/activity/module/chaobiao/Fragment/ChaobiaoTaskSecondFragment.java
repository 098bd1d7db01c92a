/*
 * Shows the paged list of meter-reading task items for one task record, fetched by a JSON POST and
 * shown through a FaBuJiLvListAdapter. The host activity's intent extras scope the query and are
 * passed on to the detail screen. Resume and pull-to-refresh reload page 1, and load-more fetches
 * the next page until the server's page count is reached. Each response's items are sorted by
 * taskState into three lists that build up across pages and are joined into allList, which the
 * adapter shows. Tapping a row stores its index, and a later ChaobiaoTaskEvent moves that row's
 * state forward locally.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.FaBuJiLvListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.ChaobiaoTaskEvent;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskRecordDetailNewBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskRecordDetailCallback;
import com.cydanix.pust.view.activity.module.chaobiao.ChaoBiaoDetailPageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChaobiaoTaskSecondFragment extends BaseFragment {


    private String taskName = "";
    private String taskRecordId = "";
    /**
     * Last requested page, counted from 1; it is reset by getRefresh and moved forward by getMore.
     */
    private int page = 1;

    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    /**
     * Total pages reported by the last successful response; it stays 0 until the first one
     * arrives.
     */
    private int pageCount;
    Unbinder unbinder;
    private String tag;
    private boolean isTongji = false;//是否为统计页面发出的请求

    private String equipmentType = "";  //水or电

    /**
     * Index of the last tapped row, which onMoonEvent uses to find the row to update; it is 0
     * before any tap.
     */
    private int mPosition = 0;
    FaBuJiLvListAdapter faBuJiLvListAdapter;

    private List<MeterReadingTaskRecordDetailDataBean.DataBean> successList = new ArrayList<>();  //抄表成功的数据
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> noSuccessList = new ArrayList<>();  //抄表未成功的数据
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> blockUpList = new ArrayList<>();  //其他状态的数据
    /**
     * Rebuilt on every successful response as not-successful, then successful, then other.
     */
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> allList = new ArrayList<>();   //重组后的总数据


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chaobiao_task, container, false);
        unbinder = ButterKnife.bind(this, view);


        // The guard stops a second registration when the view is created again, because
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Read from the host activity's intent, not from fragment arguments: taskRecordId scopes
        // the query, and tag, isTongji and equipmentType are passed on to the detail screen.
        tag = getActivity().getIntent().getStringExtra("tag");
        isTongji = getActivity().getIntent().getBooleanExtra("isTongji", false);
        taskRecordId = getActivity().getIntent().getStringExtra("taskRecordId");
        taskName = getActivity().getIntent().getStringExtra("taskName");
        equipmentType = getActivity().getIntent().getStringExtra("equipmentType");

        // initView must run first because initClick attaches its listener to the adapter that
        // initView creates.
        initView();
        initClick();
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning from the detail screen shows fresh data.
        getRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initClick() {
        faBuJiLvListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored before navigating so that onMoonEvent can later update this same row.
            mPosition = position;
            MeterReadingTaskRecordDetailDataBean.DataBean itemInfo = faBuJiLvListAdapter.getData().get(position);
            switch (view.getId()) {
                // The button opens the detail screen with the fixed tag "edit_shezhi", while the
                // row header passes on the host's tag.
                case R.id.btn_tasktype1:
                    startChaobiao(itemInfo, "edit_shezhi");
                    break;
                case R.id.rl_top:
                    startChaobiao(itemInfo, tag);
                    break;
            }
        });
    }

    private void initView() {
        //设置适配器
        faBuJiLvListAdapter = new FaBuJiLvListAdapter(R.layout.item_fabujilv_list, null, tag);
        // The adapter starts with null data, so rows appear only once the first response calls
        // setNewData.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(faBuJiLvListAdapter);

        // Each lambda parameter shadows the refreshLayout field.
        refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());

    }

    private void startChaobiao(MeterReadingTaskRecordDetailDataBean.DataBean itemInfo, String tag) {
        Intent intent = new Intent(getActivity(), ChaoBiaoDetailPageActivity.class);
        // The detail screen receives the item id and its taskState under "type", and is opened
        // with request code 250.
        intent.putExtra("id", itemInfo.getId());
        intent.putExtra("type", itemInfo.getTaskState());
        intent.putExtra("tag", tag);
        intent.putExtra("isTongji", isTongji);  //是否为统计页面发出的请求
        intent.putExtra("equipmentType", equipmentType);  //水or电
        startActivityForResult(intent, 250);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound recycler and refreshLayout, so they must not be used after
        // the view is destroyed.
        unbinder.unbind();
    }

    private void getMore() {
        // Until the first response arrives pageCount is 0, so load-more only stops the spinners
        // (page 1 >= 0).
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            page++;
            meterReadingTasklist(page, taskRecordId);
        }
    }

    private void getRefresh() {
        // Page 1 makes the response clear the three buckets instead of adding to them.
        page = 1;
        meterReadingTasklist(page, taskRecordId);
    }


    //接收到抄表任务数据改变的信息后重置item的信息
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(ChaobiaoTaskEvent event) {
        // Sticky events are delivered during register(), which runs before initView, so on first
        // creation the adapter is null and the method returns. The guard also ignores an mPosition
        // that is past the current data.
        if (faBuJiLvListAdapter == null || mPosition >= faBuJiLvListAdapter.getData().size()) return;
        String taskState = faBuJiLvListAdapter.getData().get(mPosition).getTaskState();
        faBuJiLvListAdapter.getData().get(mPosition).setCompletionTime(DateUtils.currentDatetime());
        // A row in state 0 becomes 1 and one in state 2 becomes 3, while other states are kept;
        // the completion time is set in every case.
        if (taskState.equals("0")) {
            faBuJiLvListAdapter.getData().get(mPosition).setTaskState("1");
        } else if (taskState.equals("2")) {
            faBuJiLvListAdapter.getData().get(mPosition).setTaskState("3");
        }
        // Passing the adapter its own list back makes it redraw the changed row.
        faBuJiLvListAdapter.setNewData(faBuJiLvListAdapter.getData());
    }


    //获取抄表任务列表
    private void meterReadingTasklist(int page, String taskRecordId) {
        showLoading();
        // Sent as a fixed status filter together with a page size of "20".
        String status = "1,3";
        OkHttpUtils.postString()
                .url("https://item.example/property-item-web/meterReadingTask/newList")
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskRecordDetailNewBean(String.valueOf(page), "20", taskRecordId, status)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskRecordDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        // Rolls back only when this was a later page and no newer request has
                        // changed the field. For example, load-more moves page from 1 to 2, the
                        // failure sets it back to 1, and the next load-more retries page 2.
                        if (page > 1 && ChaobiaoTaskSecondFragment.this.page == page) ChaobiaoTaskSecondFragment.this.page--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(MeterReadingTaskRecordDetailDataBean bean, int id) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // "0" is the success code; any other code goes to the else branch.
                        if (bean.getHttpCode().equals("0")) {


                            // Cleared on every success and refilled from the buckets below.
                            allList.clear();
                            // Page 1 starts the buckets empty, and later pages add to them, so new
                            // items join their group instead of the end. For example, if page 1
                            // has a state-3 item and page 2 a state-0 item, the state-0 item is
                            // shown first.
                            if (page == 1) {
                                successList.clear();
                                noSuccessList.clear();
                                blockUpList.clear();

                                for (MeterReadingTaskRecordDetailDataBean.DataBean info : bean.getData()) {
                                    //     0：未开始，1：抄表中，2：中断	，3：完成
                                    switch (info.getTaskState()) {
                                        case "0":
                                            noSuccessList.add(info);  //未开始的也放在未成功的列表里面
                                            break;
                                        case "1":
                                            successList.add(info);  //抄表中的也放在抄表成功的列表里面
                                            break;
                                        case "2":
                                            noSuccessList.add(info);
                                            break;
                                        case "3":
                                            successList.add(info);
                                            break;
                                        default:
                                            blockUpList.add(info);
                                            break;
                                    }

                                }

                                allList.addAll(noSuccessList);
                                allList.addAll(successList);
                                allList.addAll(blockUpList);

                                faBuJiLvListAdapter.setNewData(allList);
                            } else {
                                for (MeterReadingTaskRecordDetailDataBean.DataBean info : bean.getData()) {
                                    //     0：未开始，1：抄表中，2：中断	，3：完成
                                    switch (info.getTaskState()) {
                                        case "0":
                                            noSuccessList.add(info);  //未开始的也放在未成功的列表里面
                                            break;
                                        case "1":
                                            successList.add(info);  //抄表中的也放在抄表成功的列表里面
                                            break;
                                        case "2":
                                            noSuccessList.add(info);
                                            break;
                                        case "3":
                                            successList.add(info);
                                            break;
                                        default:
                                            blockUpList.add(info);
                                            break;
                                    }

                                }

                                allList.addAll(noSuccessList);
                                allList.addAll(successList);
                                allList.addAll(blockUpList);

                                faBuJiLvListAdapter.setNewData(allList);
                            }
                            // Updated only on success, which is what getMore compares page
                            // against.
                            pageCount = Integer.parseInt(bean.getPages());
                        } else {
                            // The same rollback as in onError, so a rejected later page can be
                            // requested again.
                            if (page > 1 && ChaobiaoTaskSecondFragment.this.page == page) ChaobiaoTaskSecondFragment.this.page--;
                            // Passes the server code and message to NetShowUtil.ShowTos.
                            NetShowUtil.ShowTos(bean.getHttpCode(), getActivity(), bean.getMsg());
                        }
                    }
                });
    }

}
