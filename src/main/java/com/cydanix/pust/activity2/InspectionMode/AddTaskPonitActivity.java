/*
 * Loads the company's inspection points from the server page by page and lets the user tick
 * several. When done, it posts one 'task_point' EventBus event for each ticked point and closes.
 * Pull-to-refresh clears the list and starts again at page 1; load-more moves forward until
 * pageCount, the page total the server reported. page, pageCount and dataBeanArrayList are shared
 * by the refresh, load-more and network callbacks, and the callbacks step the page back when a
 * load fails. Whether a row is picked is stored in that item's tag, "1" meaning picked.
 */
package com.cydanix.pust.activity2.InspectionMode;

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
import com.cydanix.pust.adapter.NewAdapter.TaskPointSettingListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.SetPositionListDataBean;
import com.cydanix.pust.bean.RequestBean.SetPositionListBean;
import com.cydanix.pust.callback.NewsCallBack.SetPositionListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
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

public class AddTaskPonitActivity extends BaseActivity {


    @BindView(R.id.recycler_xjd)
    RecyclerView recyclerXjd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.class_header)
    ClassicsHeader classHeader;

    /**
     * The 1-based number of the last requested page. getMore increments it before the request, and
     * the failure paths decrement it again.
     */
    private int page = 1;
    /**
     * Page total from the last response that had rows; it stays 0 until such a response arrives.
     */
    private int pageCount;
    private int positions = 0;
    /**
     * Time in milliseconds of the last accepted refresh, used to ignore refreshes that come within
     * one second.
     */
    private long lastClick;
    //每页多少条数据
    private String pageSize = "10";
    TaskPointSettingListAdapter pointSettingListAdapter;
    List<SetPositionListDataBean.DataBean> dataBeanArrayList;
    private String companyid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tas_k__ponit);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The list has to exist before the adapter is built on it and before the first getRefresh
        // clears it.
        dataBeanArrayList = new ArrayList<>();
        companyid = SPUtil.getUserCompanyId(AddTaskPonitActivity.this);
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
        pointSettingListAdapter = new TaskPointSettingListAdapter(R.layout.item_ins_add_task, dataBeanArrayList);

        recyclerXjd.setHasFixedSize(true);
        recyclerXjd.setLayoutManager(new LinearLayoutManager(this));
        recyclerXjd.setAdapter(pointSettingListAdapter);
        initClick();

        // Loads page 1 at start. lastClick is still 0, so the one-second guard lets this first
        // call through.
        getRefresh();
    }

    private void initClick() {
        // A tap switches the row's tag between "1" and "0". Any tag other than "0", null included,
        // becomes "0", so a row without a tag needs two taps to be picked.
        pointSettingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("0".equals(dataBeanArrayList.get(position).getTag())) {
                    dataBeanArrayList.get(position).setTag("1");
                } else {
                    dataBeanArrayList.get(position).setTag("0");
                }
                pointSettingListAdapter.notifyDataSetChanged();
            }
        });

        // Posts one non-sticky event for each picked row, in list order, and then closes.
        // AddTaskPageActivity is still registered behind this screen, so it receives the events on
        // this thread and appends each one. If no row is picked, the screen just closes.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < dataBeanArrayList.size(); i++) {
                    if ("1".equals(dataBeanArrayList.get(i).getTag())) {
                        EventBus.getDefault().post(new BaseEvenBusDataBean(dataBeanArrayList.get(i).getId(), dataBeanArrayList.get(i).getPositionName(), "task_point", dataBeanArrayList.get(i).getPositionDes()));
                    }
                }
                finish();
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("添加");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }


    /**
     * Moves to the next page and requests it, unless that goes past pageCount. Example: pageCount
     * is 3 and page is 3, so page becomes 4, load-more ends in the no-more-data state with a
     * toast, and no request is sent.
     */
    private void getMore() {

        page++;
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(AddTaskPonitActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(companyid, String.valueOf(page), pageSize);
        }
    }

    private void getRefresh() {
        // Debounce: a refresh within 1000 ms of the last accepted one only stops the spinner.
        // Example: one refresh is accepted at t=5000 ms and another comes at t=5600, so 600 ≤ 1000
        // and it is ignored.
        if (System.currentTimeMillis() - lastClick > 1 * 1000) {
            page = 1;
            // The list is cleared before the request, so it shows empty until page 1 arrives.
            dataBeanArrayList.clear();
            pointSettingListAdapter.notifyDataSetChanged();
            getData(companyid, String.valueOf(page), pageSize);
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }


    }


    /**
     * Requests one page of points for the company, with the session cookie, and appends the
     * results to dataBeanArrayList. A loading dialog covers the request, and every callback path
     * closes it.
     */
    private void getData(String companyId, String pageNum, String pageSize) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));//登录成功的JSESSIONID一定要放到请求头里
        final Dialog dialog = PickUtil.createLoadingDialog(AddTaskPonitActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/set/position/list")
                .headers(map)
                .content(new Gson().toJson(new SetPositionListBean(companyId, pageNum, pageSize)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new SetPositionListCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("巡检点列表", "onResponse: " + e);
                        Toast.makeText(AddTaskPonitActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // This state check has to come before finishLoadMore below, because that
                        // call changes the state. Only a failed load-more gives back the page that
                        // getMore added.
                        if (refreshLayout.getState() == RefreshState.Loading) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onResponse(SetPositionListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("巡检点列表", "onResponse: " + new Gson().toJson(response));
                        // Results are appended, so a refresh relies on getRefresh having cleared
                        // the list first. If the list is still empty after appending, the list
                        // view is hidden.
                        if (response.getHttpCode().equals("0")) {

                            refreshLayout.setVisibility(View.VISIBLE);

                            List<SetPositionListDataBean.DataBean> dataList = response.getData();
                            dataBeanArrayList.addAll(dataList);

                            if (dataBeanArrayList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                pointSettingListAdapter.notifyDataSetChanged();
                                // pageCount is updated only when there are rows. Integer.valueOf
                                // throws if the pages value isn't numeric.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                refreshLayout.setVisibility(View.GONE);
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
                            // On a server error, any page other than 1 is given back, so the next
                            // load-more asks for the same page again.
                            if (!"1".equals(pageNum)) {
                                page--;
                            }
                            if (dataBeanArrayList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // Code "10003" is treated as an expired login; every other non-zero
                            // code gets a general network message.
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(AddTaskPonitActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(AddTaskPonitActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
