/*
 * Shows a paged list of meter-reading task entries for one task record and lets the user open an
 * entry in ChaoBiaoDetailPageActivity. Entries come 20 at a time from one of two endpoints, chosen
 * by the tag intent extra. initView reads the extras, sets up the adapter and pull-to-refresh,
 * then calls getRefresh; getRefresh and getMore pick the endpoint and page. Each response callback
 * sorts entries into three state buckets and joins them into allList for display. The page and
 * pageCount fields are shared by the loaders and callbacks, and mPosition links a click to the
 * later onActivityResult, which patches that entry locally instead of reloading.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.FaBuJiLvListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskRecordDetailBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskRecordDetailCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class FaBuJiLvPageActivity extends BaseActivity {

    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    FaBuJiLvListAdapter faBuJiLvListAdapter;
    TextView tvFabujilvTitle;

    private String taskName = "";
    private String taskRecordId = "";
    /**
     * 1-based page last requested; getRefresh resets it to 1, getMore advances it and onError
     * steps it back.
     */
    private int page = 1;
    /**
     * Total pages reported by the last successful response; it starts at 0, so a load-more before
     * the first reply only closes the indicators because 1 >= 0.
     */
    private int pageCount;
    private boolean isTongji = false;
    private String tag,equipmentType="";
    /**
     * Adapter index of the entry last clicked, read back in onActivityResult; it follows allList
     * order, not the order the server sent.
     */
    private int mPosition = 0;

    /**
     * Buckets by task state: "1" and "3" go to successList, "0" and "2" to noSuccessList, any
     * other state to blockUpList. They build up across pages and are emptied only when page 1
     * arrives.
     */
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> successList = new ArrayList<>();
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> noSuccessList = new ArrayList<>();
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> blockUpList = new ArrayList<>();
    /**
     * The three buckets joined in order; this is what the adapter shows, and it is rebuilt from
     * scratch after every successful response.
     */
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> allList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_ji_lv_page);
        ButterKnife.bind(this);
    }

    @Override

    protected void initView() {
        // The extras are read here rather than in onCreate; tag decides the title and, through
        // getRefresh and getMore, which endpoint is used, and taskRecordId is the id sent with
        // every page request.
        tag = getIntent().getStringExtra("tag");
        isTongji = getIntent().getBooleanExtra("isTongji", false);
        taskRecordId = getIntent().getStringExtra("taskRecordId");
        taskName = getIntent().getStringExtra("taskName");
        equipmentType = getIntent().getStringExtra("equipmentType");

        // The adapter starts with no data and is given tag; rows appear once the first response
        // calls setNewData.
        faBuJiLvListAdapter = new FaBuJiLvListAdapter(R.layout.item_fabujilv_list, null, tag);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(faBuJiLvListAdapter);

        // Item clicks are installed for "shezhi" and for every tag other than "shezhi1"; the two
        // record tags share one title and every other tag gets the task title.
        switch (tag) {
            case "shezhi":
                setTitle("发布记录");
                initClick();
                break;
            case "shezhi1":
                // read-only view: no item clicks
                setTitle("发布记录");
                break;
            default:
                setTitle("抄表任务");
                initClick();
                break;
        }

        // The header puts a fixed label before the task name; a missing taskName extra shows as
        // the text null after the label.
        tvFabujilvTitle.setText("抄表任务:" + taskName);

        // Pull-down reloads from page 1 and pull-up asks for the next page; the getRefresh call
        // after them performs the first load.
        refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        getRefresh();
    }

    private void initClick() {
        // Only child views with the two ids below react; the position is stored first so
        // onActivityResult can find the same row.
        faBuJiLvListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            MeterReadingTaskRecordDetailDataBean.DataBean dataBean = faBuJiLvListAdapter.getData().get(position);
            switch (view.getId()) {
                // This button opens the detail page with the tag "edit_shezhi", whatever tag this
                // screen has.
                case R.id.btn_tasktype1:
                    startChaobiao(dataBean, "edit_shezhi");
                    break;
                // Tapping the row header passes this screen's own tag on to the detail page.
                case R.id.rl_top:
                    startChaobiao(dataBean, tag);
                    break;
            }
        });
    }

    /**
     * Passes the entry id, its current task state as type, the chosen tag, and the isTongji and
     * equipmentType values this screen received; request code 250 is the one onActivityResult
     * checks.
     */
    private void startChaobiao(MeterReadingTaskRecordDetailDataBean.DataBean dataBean, String tag) {
        Intent intent = new Intent(mContext, ChaoBiaoDetailPageActivity.class);
        intent.putExtra("id", dataBean.getId());
        intent.putExtra("type", dataBean.getTaskState());
        intent.putExtra("tag", tag);
        intent.putExtra("isTongji", isTongji);
        intent.putExtra("equipmentType", equipmentType);
        startActivityForResult(intent, 250);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail page started by startChaobiao is handled;
        // cancels and other request codes leave the list alone.
        if (resultCode == RESULT_OK && requestCode == 250) {
            // The entry is patched in place instead of refetched. Its completion time becomes now,
            // "0" moves to "1" and "2" to "3", so a row in state "2" now shows "3". Other states
            // keep their value but still get the new time. The buckets are not re-sorted, so the
            // row keeps its place until the next page-1 load.
            String taskState = faBuJiLvListAdapter.getData().get(mPosition).getTaskState();
            faBuJiLvListAdapter.getData().get(mPosition).setCompletionTime(DateUtils.currentDatetime());
            if (taskState.equals("0")) {
                faBuJiLvListAdapter.getData().get(mPosition).setTaskState("1");
            } else if (taskState.equals("2")) {
                faBuJiLvListAdapter.getData().get(mPosition).setTaskState("3");
            }
            // Passing the adapter's own list back makes it redraw the changed row.
            faBuJiLvListAdapter.setNewData(faBuJiLvListAdapter.getData());
        }
    }

    /**
     * Once page reaches pageCount, this only closes the refresh and load-more indicators.
     * Otherwise it advances page and then requests that page.
     */
    private void getMore() {
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            page = page + 1;
            // Only the "shezhi" tag reads the record detail endpoint; every other tag, "shezhi1"
            // included, pages through the task list endpoint.
            if (tag.equals("shezhi")) {
                meterReadingTaskRecorddetail(page, taskRecordId);
            } else {
                meterReadingTasklist(page, taskRecordId);
            }
        }
    }

    /**
     * Resets paging before loading, so the response handler clears the buckets and pageCount is
     * replaced.
     */
    private void getRefresh() {
        page = 1;
        // Same endpoint choice as getMore.
        if (tag.equals("shezhi")) {
            meterReadingTaskRecorddetail(page, taskRecordId);
        } else {
            meterReadingTasklist(page, taskRecordId);
        }
    }

    /**
     * Posts a JSON body holding the page number and a fixed page size of "20", both as strings,
     * plus the record id. The reply is merged into the state buckets.
     */
    private void meterReadingTasklist(int pageNo, String id) {

        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.example/property-item-web/meterReadingTask/list")
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskRecordDetailBean(String.valueOf(pageNo), "20", id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskRecordDetailCallback() {
                    // On failure, the indicators are cleared and the page number is stepped back.
                    // The shown list and the buckets stay as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        hideLoading();

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The failed page is not counted, so the next load-more asks for it again.
                        if (page > 1) {
                            page -= 1;
                        }

                    }

                    @Override
                    public void onResponse(MeterReadingTaskRecordDetailDataBean response, int id) {

                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A code of "0" means success; any other code is shown through NetShowUtil
                        // with the server message, and the list, buckets and pageCount keep their
                        // previous values.
                        if (response.getHttpCode().equals("0")) {

                            // allList is emptied on every success and refilled from all three
                            // buckets, so the whole list is rebuilt rather than appended to.
                            allList.clear();
                            // Page 1 starts the buckets afresh and later pages add to them.
                            // Example: page 1 with states 1, 0, 5, 2 shows 0, 2, 1, 5. A page 2
                            // with states 0 and 3 then shows 0, 2, 0, 1, 3, 5, so new rows can
                            // land in the middle rather than at the end.
                            if (pageNo == 1) {
                                successList.clear();
                                noSuccessList.clear();
                                blockUpList.clear();
                                for (MeterReadingTaskRecordDetailDataBean.DataBean dataBean : response.getData()) {

                                    switch (dataBean.getTaskState()) {
                                        case "0":
                                            noSuccessList.add(dataBean);
                                            break;
                                        case "1":
                                            successList.add(dataBean);
                                            break;
                                        case "2":
                                            noSuccessList.add(dataBean);
                                            break;
                                        case "3":
                                            successList.add(dataBean);
                                            break;
                                        default:
                                            blockUpList.add(dataBean);
                                            break;
                                    }
                                }

                                // Order on screen: unfinished states first, then finished ones,
                                // then every other state.
                                allList.addAll(noSuccessList);
                                allList.addAll(successList);
                                allList.addAll(blockUpList);
                                faBuJiLvListAdapter.setNewData(allList);
                            } else {
                                for (MeterReadingTaskRecordDetailDataBean.DataBean dataBean : response.getData()) {

                                    switch (dataBean.getTaskState()) {
                                        case "0":
                                            noSuccessList.add(dataBean);
                                            break;
                                        case "1":
                                            successList.add(dataBean);
                                            break;
                                        case "2":
                                            noSuccessList.add(dataBean);
                                            break;
                                        case "3":
                                            successList.add(dataBean);
                                            break;
                                        default:
                                            blockUpList.add(dataBean);
                                            break;
                                    }
                                }

                                allList.addAll(noSuccessList);
                                allList.addAll(successList);
                                allList.addAll(blockUpList);
                                faBuJiLvListAdapter.setNewData(allList);
                            }
                            // pageCount is set only after a successful reply; Integer.parseInt
                            // throws NumberFormatException if the pages value is not a whole
                            // number.
                            pageCount = Integer.parseInt(response.getPages());
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request and merge as meterReadingTasklist, but against the record detail endpoint, used
     * only when tag is "shezhi".
     */
    private void meterReadingTaskRecorddetail(int pageNo, String id) {

        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.example/property-item-web/meterReadingTaskRecord/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new MeterReadingTaskRecordDetailBean(String.valueOf(pageNo), "20", id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskRecordDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        hideLoading();

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The failed page is not counted, so the next load-more asks for it again.
                        if (page > 1) {
                            page -= 1;
                        }

                    }

                    @Override
                    public void onResponse(MeterReadingTaskRecordDetailDataBean response, int id) {

                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Success handling matches meterReadingTasklist: sort into buckets by
                        // state, rebuild allList, then update pageCount.
                        if (response.getHttpCode().equals("0")) {

                            allList.clear();
                            if (pageNo == 1) {
                                successList.clear();
                                noSuccessList.clear();
                                blockUpList.clear();
                                for (MeterReadingTaskRecordDetailDataBean.DataBean dataBean : response.getData()) {

                                    switch (dataBean.getTaskState()) {
                                        case "0":
                                            noSuccessList.add(dataBean);
                                            break;
                                        case "1":
                                            successList.add(dataBean);
                                            break;
                                        case "2":
                                            noSuccessList.add(dataBean);
                                            break;
                                        case "3":
                                            successList.add(dataBean);
                                            break;
                                        default:
                                            blockUpList.add(dataBean);
                                            break;
                                    }
                                }

                                allList.addAll(noSuccessList);
                                allList.addAll(successList);
                                allList.addAll(blockUpList);
                                faBuJiLvListAdapter.setNewData(allList);
                            } else {
                                for (MeterReadingTaskRecordDetailDataBean.DataBean dataBean : response.getData()) {

                                    switch (dataBean.getTaskState()) {
                                        case "0":
                                            noSuccessList.add(dataBean);
                                            break;
                                        case "1":
                                            successList.add(dataBean);
                                            break;
                                        case "2":
                                            noSuccessList.add(dataBean);
                                            break;
                                        case "3":
                                            successList.add(dataBean);
                                            break;
                                        default:
                                            blockUpList.add(dataBean);
                                            break;
                                    }
                                }

                                allList.addAll(noSuccessList);
                                allList.addAll(successList);
                                allList.addAll(blockUpList);
                                faBuJiLvListAdapter.setNewData(allList);
                            }
                            pageCount = Integer.parseInt(response.getPages());
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });
    }

}
