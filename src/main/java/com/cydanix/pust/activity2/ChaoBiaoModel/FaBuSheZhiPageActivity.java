/*
 * Shows the current user's meter-reading task release records as a paged list, filtered by
 * equipment type, month and task state. initView sets the default type, wires pull-to-refresh and
 * load-more, and starts the first load. Every filter change and every pull goes through
 * getRefresh, which resets to page 1 and clears the list, while load-more goes through getMore.
 * Both end in meterReadingTaskRecordlist, which posts the filters as JSON and appends the returned
 * rows to the shared dataBeanList that the adapter displays. The toolbar button opens the publish
 * screen and a row tap opens the record detail, each passing the current equipment type.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.ChaoBiaoFaBuListAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskRecordListDataBean;
import com.cydanix.pust.bean.RequestBean.MeterReadingTaskRecordListBean;
import com.cydanix.pust.callback.NewsCallBack.MeterReadingTaskRecordListCallback;
import com.lvfq.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

/**
 * 抄表任务发布记录（设置的）
 */
public class FaBuSheZhiPageActivity extends BaseActivity {

    /**
     * One-based number of the last requested page; getRefresh sets it back to 1, getMore raises
     * it, and a failed request lowers it again.
     */
    private int page=1;
    private String pageSize="10";
    /**
     * Backing list shared with the adapter; rows change only through clear and addAll, each
     * followed by notifyDataSetChanged.
     */
    private List<MeterReadingTaskRecordListDataBean.DataBean> dataBeanList;
    ChaoBiaoFaBuListAdapter chaoBiaoFaBuListAdapter;
    /**
     * Time in milliseconds of the last refresh that was actually sent, used by getRefresh to drop
     * repeats within one second.
     */
    private long lastClick;
    /**
     * Total page count from the last successful response; it stays 0 until one arrives.
     */
    private int pageCount;
    /**
     * Query month as the picked month with "-01" appended; until a month is picked the empty
     * string is sent.
     */
    private String time="";
    /**
     * Both the equipment type sent with each query and the gate for the task-state and month
     * pickers, which refuse to open while it is empty.
     */
    private String equipmentType="";
    private String taskState="";

    @BindView(R.id.class_header)
    ClassicsHeader classHeader;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;       //滚动
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.ll_task_type)
    LinearLayout llTaskType;
    @BindView(R.id.ll_type_task)
    LinearLayout llTypeTask;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        dataBeanList = new ArrayList<>();
        // 给RecyclerView设置固定大小
        recycler.setHasFixedSize(true);
        // 创建布局管理
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // 创建并设置Adapter
        chaoBiaoFaBuListAdapter = new ChaoBiaoFaBuListAdapter(R.layout.item_alltask,dataBeanList);
        recycler.setAdapter(chaoBiaoFaBuListAdapter);
        initClick();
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
        // Presets the first type so the list loads at once and the other two pickers work without
        // picking a type first.
        tvType.setText("水表");
        equipmentType="0";
        getRefresh();
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FaBuSheZhiPageActivity.this, AddFaBuPageActivity.class);
                intent.putExtra("equipmentType",equipmentType);
                startActivity(intent);
            }
        });
        chaoBiaoFaBuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FaBuSheZhiPageActivity.this, FaBuJiLvPageActivity.class);
                // position indexes dataBeanList directly, since it is the same list, in the same
                // order, that the adapter shows.
                intent.putExtra("taskRecordId",dataBeanList.get(position).getTaskRecordId());
                intent.putExtra("taskName",dataBeanList.get(position).getTaskTemplateName());
                intent.putExtra("equipmentType",equipmentType);
                intent.putExtra("tag","shezhi"); //判断设置发布还是首页发布
                startActivity(intent);
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("发布记录");
        mBarRightTxt.setText("任务发布");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.ll_task_type, R.id.ll_time, R.id.ll_type_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_task_type:
                // initView sets equipmentType to "0", so this toast only shows if a picked type id
                // is empty.
                if (equipmentType.length()!=0){
                    PickUtil.alertBottomWheelOption(this, CurrencyListUtil.chaobiaotasktype(), new PickUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            // The wheel index picks the same entry from chaobiaotasktype() for
                            // both the shown label and the id that becomes taskState.
                            tvTaskType.setText(CurrencyListUtil.chaobiaotasktype().get(postion).getCompanyName());
                            taskState=CurrencyListUtil.chaobiaotasktype().get(postion).getCompanyId();
                            //刷新
                            getRefresh();
                        }
                    });
                }else {
                    Toast.makeText(this,"请选择类型",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_time:
                if (equipmentType.length()!=0){
                    PickUtil.alertTimerPicker(FaBuSheZhiPageActivity.this, TimePickerView.Type.YEAR_MONTH, "yyyy-MM", new PickUtil.TimerPickerCallBack() {
                        @Override
                        public void onTimeSelect(String date) {
                            // The picker returns year and month only; appending "-01" names the
                            // first day of that month for queryTime.
                            time=date+"-01";
                            tvTime.setText(date);
                            getRefresh();
                        }
                    });
                }else {
                    Toast.makeText(this,"请选择类型",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_type_task:
                PickUtil.KeyBoardCancle(this);
                PickUtil.alertBottomWheelOption(this, CurrencyListUtil.chaobiaoshebei(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvType.setText(CurrencyListUtil.chaobiaoshebei().get(postion).getCompanyName());
                        // Changing the type resets paging through getRefresh but keeps the chosen
                        // month and task state as filters.
                        equipmentType=CurrencyListUtil.chaobiaoshebei().get(postion).getCompanyId();
                        getRefresh();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 加载更多数据
     */
    private void getMore() {
        // The page is raised before the check: with pageCount 3 and page 3 it becomes 4, exceeds
        // 3, and only the indicators are closed with a toast; page stays at 4 until the next
        // refresh.
        page++;
        if (page>pageCount){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(this,"没有更多数据了！",Toast.LENGTH_SHORT).show();
        }else {
            meterReadingTaskRecordlist(String.valueOf(page),pageSize,time,equipmentType, SPUtil.getuserId(this),taskState);
        }
    }

    /**
     * 刷新数据
     */
    private void getRefresh() {
        // Accepts a refresh only if more than 1000 ms passed since the last accepted one;
        // otherwise it just ends the pull animation so the header does not hang.
        if ((System.currentTimeMillis()-lastClick)>1000){
            page=1;
            // Cleared before the request so onResponse's addAll starts from page 1. The adapter is
            // notified at once so it never shows rows the list no longer holds.
            dataBeanList.clear();
            chaoBiaoFaBuListAdapter.notifyDataSetChanged();
            meterReadingTaskRecordlist(String.valueOf(page),pageSize,time,equipmentType, SPUtil.getuserId(this),taskState);
            // The timestamp is taken after the request is queued, so the one-second window counts
            // from the send.
            lastClick=System.currentTimeMillis();
        }else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * @param pageNum 页码，默认1
     * @param pageSize 每页数量，默认10
     * @param queryTime 查询月份
     * @param taskEquipmentType 设备类型
     * @param taskCreatePerson 当前用户ID
     * @param taskState 任务状态
     */
    private void meterReadingTaskRecordlist(String pageNum, String pageSize, String queryTime, String taskEquipmentType, String taskCreatePerson, String taskState) {

        Map<String,String> map=new HashMap<>();
        // The session id travels as the Cookie header; the JSON body carries community id, paging
        // and the filters.
        map.put("Cookie",""+SPUtil.getUserSessionId(getBaseContext()));

        // One loading dialog per request, closed in both onError and onResponse.
        Dialog dialog = PickUtil.createLoadingDialog(this,"请等待");

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/meterReadingTaskRecord/list")
                .headers(map)
                .content(new Gson()
                        .toJson(new MeterReadingTaskRecordListBean(SPUtil.getUserCommunityId(FaBuSheZhiPageActivity.this),pageNum,pageSize,queryTime,
                                taskEquipmentType,taskCreatePerson,taskState))).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskRecordListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FaBuSheZhiPageActivity.this, "请求错误，请确保网络连接正常",
                                Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // Undoes getMore's increment so the next load-more asks for the same page
                        // again; page 1 is never lowered.
                        if (page>1){
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(MeterReadingTaskRecordListDataBean response, int id) {
                        Log.e("任务组列表", "onResponse: "+new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        try {
                            // Both indicators are ended before the result is read, so they close
                            // even if reading throws.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // httpCode "0" marks success; rows are appended, so page 2 lands after
                            // page 1 and a refresh relies on the earlier clear.
                            if (response.getHttpCode().equals("0")){
                                dataBeanList.addAll(response.getData());
                                chaoBiaoFaBuListAdapter.notifyDataSetChanged();
                                // pages arrives as a string; a value that is not a number throws
                                // here, after the rows were already added, and the catch below
                                // absorbs it.
                                pageCount=Integer.valueOf(response.getPages());
                            }else {
                                // Any other code is handed, with the server message, to
                                // NetShowUtil.ShowTos.
                                NetShowUtil.ShowTos(response.getHttpCode(), FaBuSheZhiPageActivity.this, response.getMsg());
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }
}
