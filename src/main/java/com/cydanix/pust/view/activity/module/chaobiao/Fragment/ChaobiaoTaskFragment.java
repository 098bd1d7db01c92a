/*
 * Shows a paged list of meter reading task items for one task record, grouped so unfinished items
 * come first, then finished ones, then items in any other state. onCreateView reads the task
 * record id, tag, isTongji and equipmentType from the host activity's intent. onResume,
 * pull-to-refresh and load-more all go through meterReadingTasklist, which posts a JSON page
 * request and rebuilds the adapter data from three group lists kept across pages. Tapping a row
 * remembers its position and opens ChaoBiaoDetailPageActivity, and a sticky ChaobiaoTaskEvent then
 * marks that remembered row finished in place. The page, pageCount and mPosition fields are the
 * state these callbacks share.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChaobiaoTaskFragment extends BaseFragment {

    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    private String tag;
    private String taskName = "";
    private String taskRecordId = "";
    private int page = 1;
    private boolean isTongji = false;
    FaBuJiLvListAdapter faBuJiLvListAdapter;
    /**
     * Total page count from the last successful response; it is 0 until then, so a load-more
     * before the first response stops at once because page 1 >= 0.
     */
    private int pageCount;
    private String equipmentType = "";   //设备类型
    /**
     * Index in the adapter data of the last tapped row, read later by onMoonEvent to know which
     * item to update.
     */
    private int mPosition = 0;  //点击位置

    /**
     * The three group lists persist across load-more pages so new items join their group instead
     * of landing at the end; allList is rebuilt from them on every successful response.
     */
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> successList = new ArrayList<>();
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> noSuccessList = new ArrayList<>();
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> blockUpList = new ArrayList<>();
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> allList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chaobiao_task, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration comes before initView, so on first creation a sticky event delivered at
        // registration finds the adapter still null and is skipped by the guard in onMoonEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The tag extra is both handed to the adapter and forwarded to the detail page when a
        // row's top area is tapped.
        tag = getActivity().getIntent().getStringExtra("tag");
        isTongji = getActivity().getIntent().getBooleanExtra("isTongji", false);
        taskRecordId = getActivity().getIntent().getStringExtra("taskRecordId");
        taskName = getActivity().getIntent().getStringExtra("taskName");
        equipmentType = getActivity().getIntent().getStringExtra("equipmentType");

        initView();
        initClick();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, including on return from the detail
        // page, which also drops any pages loaded by scrolling.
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

        faBuJiLvListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the detail page opens, so a later
                // ChaobiaoTaskEvent updates this row.
                mPosition = position;
                MeterReadingTaskRecordDetailDataBean.DataBean index = faBuJiLvListAdapter.getData().get(position);

                switch (view.getId()) {
                    // The button opens the detail page with the fixed tag edit_shezhi, while the
                    // top area passes the tag from the intent.
                    case R.id.btn_tasktype1:
                        startChaobiao(index, "edit_shezhi");
                        break;
                    case R.id.rl_top:
                        startChaobiao(index, tag);
                        break;
                }
            }
        });
    }

    //更新当前点击条目的完成时间和任务状态
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(ChaobiaoTaskEvent stringEvent) {
        // Returns when the adapter is not built yet or the remembered position is past the current
        // data, for example after a reload returned fewer rows.
        if (faBuJiLvListAdapter == null || mPosition >= faBuJiLvListAdapter.getData().size()) {
            return;
        }
        String taskState = faBuJiLvListAdapter.getData().get(mPosition).getTaskState();
        // Every state gets the current time as completion time, but only states 0 and 2 change, to
        // 1 and 3, matching how onResponse groups 0 and 2 as unfinished and 1 and 3 as finished;
        // the row keeps its place until the next reload regroups it.
        faBuJiLvListAdapter.getData().get(mPosition).setCompletionTime(DateUtils.currentDatetime());

        if (taskState.equals("0")) {
            faBuJiLvListAdapter.getData().get(mPosition).setTaskState("1");
        } else if (taskState.equals("2")) {
            faBuJiLvListAdapter.getData().get(mPosition).setTaskState("3");
        }
        // Passes the adapter's own list back so the updated row is redrawn.
        faBuJiLvListAdapter.setNewData(faBuJiLvListAdapter.getData());
    }


    private void initView() {
        // Starts with no data; rows arrive only through setNewData in meterReadingTasklist.
        faBuJiLvListAdapter = new FaBuJiLvListAdapter(R.layout.item_fabujilv_list, null, tag);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(faBuJiLvListAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getMore();
            }
        });
    }

    private void startChaobiao(MeterReadingTaskRecordDetailDataBean.DataBean index, String tagString) {
        Intent intent = new Intent(getActivity(), ChaoBiaoDetailPageActivity.class);
        intent.putExtra("id", index.getId());
        intent.putExtra("type", index.getTaskState());
        intent.putExtra("tag", tagString);
        intent.putExtra("isTongji", isTongji);
        intent.putExtra("equipmentType", equipmentType);
        // Opens with request code 250, and the item's task state is sent as the type extra.
        startActivityForResult(intent, 250);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the EventBus registration stays until onDestroy.
        unbinder.unbind();
    }

    //上拉加载
    private void getMore() {
        // Loading stops once page reaches pageCount, so with pageCount 3, pages 2 and 3 are
        // requested. Both finish calls are needed to stop whichever spinner is showing.
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // page advances before the request and is rolled back if the request fails.
        page++;
        meterReadingTasklist(page, taskRecordId);
    }

    //下拉刷新
    private void getRefresh() {
        // Resetting page to 1 makes onResponse clear the group lists and regroup from scratch.
        page = 1;
        meterReadingTasklist(page, taskRecordId);
    }

    /**
     * 分页获取抄表任务列表，按任务状态分组后显示
     */
    private void meterReadingTasklist(final int page, String taskRecordId) {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://api.example/property-item-web/meterReadingTask/newList")
                .tag(this)
                .content(
                        new Gson().toJson(
                                new MeterReadingTaskRecordDetailNewBean(String.valueOf(page), "20",
                                        taskRecordId, "0,2"))
                )
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new MeterReadingTaskRecordDetailCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls back only when the field still holds the failed page, so a failed load of
                // page 3 returns the field to 2, while a refresh that reset it to 1 meanwhile is
                // left alone.
                if (page > 1 && ChaobiaoTaskFragment.this.page == page) {
                    ChaobiaoTaskFragment.this.page = page - 1;
                }
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onResponse(MeterReadingTaskRecordDetailDataBean meterReadingTaskRecordDetailDataBean, int id) {
                // Both spinners are stopped before the result is checked, so neither keeps
                // spinning when the server reports an error.
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (meterReadingTaskRecordDetailDataBean.getHttpCode().equals("0")) {
                    // allList is cleared and refilled from the group lists each time, so the
                    // adapter always gets every group in order.
                    allList.clear();
                    if (page == 1) {    //下拉刷新
                        successList.clear();
                        noSuccessList.clear();
                        blockUpList.clear();
                        for (MeterReadingTaskRecordDetailDataBean.DataBean index : meterReadingTaskRecordDetailDataBean.getData()) {
                            // States 0 and 2 go to the unfinished group, 1 and 3 to the finished
                            // group, and anything else to the third group, which is added last.
                            switch (index.getTaskState()) {
                                case "0":
                                    noSuccessList.add(index);
                                    break;
                                case "2":
                                    noSuccessList.add(index);
                                    break;
                                case "1":
                                    successList.add(index);
                                    break;
                                case "3":
                                    successList.add(index);
                                    break;
                                default:
                                    blockUpList.add(index);
                                    break;
                            }
                        }
                        allList.addAll(noSuccessList);
                        allList.addAll(successList);
                        allList.addAll(blockUpList);
                        faBuJiLvListAdapter.setNewData(allList);
                    } else {        //上拉加载
                        // Later pages append to the existing groups, so with page 1 states 0, 1, 5
                        // and page 2 state 2, the shown order becomes 0, 2, 1, 5.
                        for (MeterReadingTaskRecordDetailDataBean.DataBean index : meterReadingTaskRecordDetailDataBean.getData()) {
                            switch (index.getTaskState()) {
                                case "0":
                                    noSuccessList.add(index);
                                    break;
                                case "2":
                                    noSuccessList.add(index);
                                    break;
                                case "1":
                                    successList.add(index);
                                    break;
                                case "3":
                                    successList.add(index);
                                    break;
                                default:
                                    blockUpList.add(index);
                                    break;
                            }
                        }
                        allList.addAll(noSuccessList);
                        allList.addAll(successList);
                        allList.addAll(blockUpList);
                        faBuJiLvListAdapter.setNewData(allList);
                    }
                    // pageCount is refreshed from each successful response; Integer.parseInt
                    // throws NumberFormatException if pages is not numeric.
                    pageCount = Integer.parseInt(meterReadingTaskRecordDetailDataBean.getPages());
                } else {
                    // On a non-zero httpCode the current list and pageCount stay unchanged, and
                    // the code and message are passed to NetShowUtil.ShowTos.
                    NetShowUtil.ShowTos(meterReadingTaskRecordDetailDataBean.getHttpCode(), getActivity(), meterReadingTaskRecordDetailDataBean.getMsg());
                }

            }
        });
    }

}
