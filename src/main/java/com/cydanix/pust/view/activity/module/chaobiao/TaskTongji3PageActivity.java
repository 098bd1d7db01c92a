/*
 * Shows meter-reading task statistics for one department or item over a date range: a totals row,
 * a list of child departments and a list of people. initView reads the launch extras, builds both
 * lists and their click handlers, then setData posts a JSON request whose reply refills the lists
 * and the counters. Changing the date range or the meter type runs setData again with the updated
 * shared fields. Tapping a child department reopens this screen one level deeper, while tapping a
 * person or a totals tile opens a detail screen with the same filters.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.ChaoBiaoTaskTongJiNewAdapter;
import com.cydanix.pust.mode.adapter.ChaoBiaoTaskUserTongJiNewAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskStatisticsNewBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskStatisticsListDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.cydanix.pust.view.dialog.EquipmentSendXuanDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Each instance keeps its own filter state in fields, and drill-down screens receive that state as
 * intent extras rather than sharing it.
 */
public class TaskTongji3PageActivity extends BaseActivity {

    @BindView(R.id.tv_dep_tasktj)
    TextView tvDepTasktj;
    @BindView(R.id.tv_all_tasktj)
    TextView tvAllTasktj;
    @BindView(R.id.tv_finish_tasktj)
    TextView tvFinishTasktj;
    @BindView(R.id.tv_yuqi_tasktj)
    TextView tvYuqiTasktj;
    @BindView(R.id.tv_finishlv_tasktj)
    TextView tvFinishlvTasktj;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_people)
    RecyclerView recyclerPeople;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.shaixuan_text)
    TextView shaixuanText;
    @BindView(R.id.llTask)
    LinearLayout llTask;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.ll_overdue)
    LinearLayout llOverdue;

    /**
     * Labels indexed by type id; taskType and the dialog's typeId must lie in 0 to 3 or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    String[] types = new String[]{"水表", "电表", "气表", "暖表"};

    /**
     * Filters sent with each request; initView overwrites all of them from the extras, and the
     * date picker later rewrites startime and endtime.
     */
    private String CompanyId = "",ItemId = "",Id = "",startime = "",endtime = "";

    /**
     * Backing lists shared with the two adapters; they are only cleared and refilled in place,
     * never reassigned after initView, so each adapter keeps seeing the same list object.
     */
    private List<MeterReadingTaskStatisticsDataBean.DataBean.ChildDepVOList> childDepVOLists ;
    private List<MeterReadingTaskStatisticsDataBean.DataBean.ChildUserVOList> childUserVOLists;

    ChaoBiaoTaskTongJiNewAdapter chaoBiaoTaskTongJiNewAdapter;
    ChaoBiaoTaskUserTongJiNewAdapter chaoBiaoTaskUserTongJiNewAdapter;
    /**
     * Meter type as a decimal string, kept in step with selectedType by the filter dialog and sent
     * as the request type.
     */
    String taskType = "0";

    private String depname = "";

    private int selectedType = 0; // 当前选中的类型

    private int selectedSubType = 0; // 当前选中的子类型

    /**
     * Latches to true the first time setData finds ItemId empty; after that every request treats
     * Id as the item and sends no department.
     */
    private boolean itemOnly = false;

    @Override
    protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_task_tongji2);
        // Must follow setContentView, because the binding looks the views up in the layout that
        // was just set.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        setTitle("统计");
        // A missing extra leaves the field null rather than empty; TextUtils.isEmpty in setData
        // treats a null ItemId like an empty one.
        CompanyId = getIntent().getStringExtra("CompanyId");
        ItemId = getIntent().getStringExtra("ItemId");
        Id = getIntent().getStringExtra("Id");
        taskType = getIntent().getStringExtra("taskType");
        depname = getIntent().getStringExtra("depname");

        startime = getIntent().getStringExtra("startime");
        endtime = getIntent().getStringExtra("endtime");

        dateTv.setText(startime + "-" + endtime);
        tvDepTasktj.setText(depname);
        //部门统计
        childDepVOLists = new ArrayList<>();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        chaoBiaoTaskTongJiNewAdapter = new ChaoBiaoTaskTongJiNewAdapter(R.layout.item_chaobiao_task_tongji_layout,childDepVOLists);
        recycler.setAdapter(chaoBiaoTaskTongJiNewAdapter);

        dateTv.setOnClickListener(v ->
                startActivityForResult(DateSelectActivity.class,122)
        );

        // taskType must be a numeric string; null or non-numeric text throws NumberFormatException
        // here.
        selectedType = Integer.parseInt(taskType);

        shaixuanText.setText("筛选("+types[selectedType]+")");
        // Opens the type filter popup anchored at the label, preselected with the current type and
        // subtype; picking a type updates both values and fetches again.
        shaixuanText.setOnClickListener(v -> {
            XpopupToolKt.showCustomDialog(TaskTongji3PageActivity.this,
                    shaixuanText,
                    new EquipmentSendXuanDialog(TaskTongji3PageActivity.this, selectedType,
                            selectedSubType, false, false,true,
                            new EquipmentSendXuanDialog.TagClickCallback() {
                                @Override
                                public void onSelect(int typeId, int subTypeId) {
                                    // typeId 和 subTypeId 是从 EquipmentSendXuanDialog 传递过来的值
                                    if (typeId == 0){
                                        shaixuanText.setText("筛选("+"水表"+")");
                                    }else {
                                        shaixuanText.setText("筛选("+types[typeId]+")");
                                    }
                                    // taskType is kept as a string alongside selectedType because
                                    // the request and the drill-down extras use the string form.
                                    selectedType = typeId;
                                    selectedSubType = subTypeId;
                                    taskType = String.valueOf(typeId);
                                    setData();
                                }
                            }));
        });
        //人员统计
        childUserVOLists = new ArrayList<>();
        recyclerPeople.setHasFixedSize(true);
        recyclerPeople.setLayoutManager(new LinearLayoutManager(mContext));
        chaoBiaoTaskUserTongJiNewAdapter = new ChaoBiaoTaskUserTongJiNewAdapter(R.layout.item_chaobiao_task_tongji_layout,childUserVOLists);
        recyclerPeople.setAdapter(chaoBiaoTaskUserTongJiNewAdapter);

        // The three totals tiles open NewTjActivity with identical extras except taskState, which
        // is 0, 1 or 2 per tile; depname is the label's current text, breadcrumb included.
        llTask.setOnClickListener(v -> {
            Intent intent = new Intent(this, NewTjActivity.class);
            intent.putExtra("Id",Id);
            intent.putExtra("taskState","0");
            intent.putExtra("CompanyId",CompanyId);
            intent.putExtra("ItemId",ItemId);
            intent.putExtra("taskType",taskType);
            intent.putExtra("depname",tvDepTasktj.getText().toString());
            intent.putExtra("startime",startime);
            intent.putExtra("endtime",endtime);
            startActivity(intent);
        });

        llSuccess.setOnClickListener(v -> {
            Intent intent = new Intent(this, NewTjActivity.class);
            intent.putExtra("Id",Id);
            intent.putExtra("taskState","1");
            intent.putExtra("CompanyId",CompanyId);
            intent.putExtra("ItemId",ItemId);
            intent.putExtra("taskType",taskType);
            intent.putExtra("depname",tvDepTasktj.getText().toString());
            intent.putExtra("startime",startime);
            intent.putExtra("endtime",endtime);
            startActivity(intent);
        });

        llOverdue.setOnClickListener(v -> {
            Intent intent = new Intent(this, NewTjActivity.class);
            intent.putExtra("Id",Id);
            intent.putExtra("taskState","2");
            intent.putExtra("CompanyId",CompanyId);
            intent.putExtra("ItemId",ItemId);
            intent.putExtra("taskType",taskType);
            intent.putExtra("depname",tvDepTasktj.getText().toString());
            intent.putExtra("startime",startime);
            intent.putExtra("endtime",endtime);
            startActivity(intent);
        });

        // The first fetch runs only after both adapters exist, since meterReadingTaskstatistics
        // clears their lists and notifies them.
        setData();
        initClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the date picker's result, requested with code 122 by the dateTv click, is handled;
        // a cancelled picker leaves the range unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 122) {
            startime = data.getStringExtra("start_time");
            endtime = data.getStringExtra("end_time");

            // The reset values, not the raw picker strings, go both to the label and to the next
            // request, so the two always agree.
            startime = InterfaceHelperKt.resetStartDate(startime);
            endtime = InterfaceHelperKt.resetEndDate(endtime);

            dateTv.setText(startime + "-" + endtime);
            setData();
        }
    }

    /**
     * Chooses between two request shapes. Launched with ItemId empty and Id "A", ItemId becomes
     * "A" and DepId is sent as ""; later calls repeat this even though ItemId is no longer empty.
     * Launched with ItemId "I" and Id "D", ItemId "I" and DepId "D" are sent.
     */
    public void setData(){

        if (itemOnly || TextUtils.isEmpty(ItemId)){
            itemOnly = true;
            ItemId = Id;
            meterReadingTaskstatistics(CompanyId, endtime, startime ,ItemId,"",taskType);
        }else {
            meterReadingTaskstatistics(CompanyId, endtime, startime ,ItemId,Id,taskType);
        }
    }

    /**
     * Takes the end time before the start time; setData passes endtime then startime to match.
     */
    private void meterReadingTaskstatistics(String CompanyId, String endTime, String startTime, String ItemId, String DepId, String type) {

        // The lists are emptied before the request so rows from the previous filter disappear at
        // once; if the request fails they stay empty.
        childDepVOLists.clear();
        chaoBiaoTaskTongJiNewAdapter.notifyDataSetChanged();

        childUserVOLists.clear();
        chaoBiaoTaskUserTongJiNewAdapter.notifyDataSetChanged();

        // The body is the statistics bean serialized by Gson, with both dates passed through
        // CommonTool first; tag(this) marks the request with this activity.
        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/meterReadingTaskRecord/meterReadingTaskStatistics/V2")
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskStatisticsNewBean(
                        CompanyId,
                        CommonTool.end(endTime),
                        CommonTool.start(startTime),
                        ItemId,
                        DepId,
                        type,"",null)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskStatisticsListDataCallback() {
                    @Override
                    public void onResponse(MeterReadingTaskStatisticsDataBean response, int id) {
                        String code = response.getHttpCode();
                        // Only httpCode "0" updates the screen; any other code leaves the lists
                        // empty and the counters as they were.
                        if (code.equals("0")) {

                            // Cleared again because the lists may have been filled since the
                            // request was sent, for example by an earlier overlapping response;
                            // without this, rows would be appended twice.
                            childDepVOLists.clear();
                            childUserVOLists.clear();

                            try {
                                try {
                                    // A null user list makes addAll throw, and the catch then
                                    // hides the people list instead of leaving it empty but
                                    // visible.
                                    childUserVOLists.addAll(response.getData().getChildUserVOList());
                                    chaoBiaoTaskUserTongJiNewAdapter.notifyDataSetChanged();

                                    if (childUserVOLists.size() != 0){
                                        recyclerPeople.setVisibility(View.VISIBLE);
                                    }else {
                                        recyclerPeople.setVisibility(View.GONE);
                                    }
                                }catch (Exception e){
                                    recyclerPeople.setVisibility(View.GONE);
                                }

                                try {
                                    // A failure here is swallowed so the counters below still
                                    // update.
                                    childDepVOLists.addAll(response.getData().getChildDepVOList());
                                    chaoBiaoTaskTongJiNewAdapter.notifyDataSetChanged();
                                }catch (Exception e){

                                }

                                // Missing counts show as 0 and a missing rate as 0%; if getData()
                                // itself is null these lines throw and the outer catch leaves the
                                // counters unchanged.
                                tvAllTasktj.setText(response.getData().getTaskNum() != null ? response.getData().getTaskNum() : "0");
                                tvFinishTasktj.setText(response.getData().getCompleteNum() != null ? response.getData().getCompleteNum() : "0");
                                tvYuqiTasktj.setText(response.getData().getOverdueNum() != null ? response.getData().getOverdueNum() : "0");
                                tvFinishlvTasktj.setText(response.getData().getCompletionRate() != null ? response.getData().getCompletionRate() + "%" : "0%");
                            }catch (Exception e){
                                // 数据异常时不更新统计
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Registers taps on both lists; each position indexes straight into the backing list that the
     * adapter displays.
     */
    private void initClick() {
        //子部门点击事件
        chaoBiaoTaskTongJiNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            String departmentName = childDepVOLists.get(position).getName();
            // Names longer than 8 characters are cut for the breadcrumb: the 10-character name
            // "ABCDEFGHIJ" under the label "Head" gives "Head>ABCDEFGH...", while shorter names
            // are appended whole.
            String truncatedName = departmentName.length() > 8 ? departmentName.substring(0, 8) + "..." : departmentName;
            // Opens another instance of this screen for the child, passing the current ItemId; in
            // item-only mode that is this screen's Id, so the child starts with a non-empty ItemId
            // and sends its own Id as the department.
            Intent intent = new Intent(mContext, TaskTongji3PageActivity.class);
            intent.putExtra("Id", childDepVOLists.get(position).getId());
            intent.putExtra("CompanyId", CompanyId);
            intent.putExtra("ItemId", ItemId);
            intent.putExtra("taskType", taskType);
            intent.putExtra("depname", tvDepTasktj.getText().toString() + ">" + truncatedName);

            intent.putExtra("startime", startime);
            intent.putExtra("endtime", endtime);
            startActivity(intent);

        });

        //个人点击事件
        chaoBiaoTaskUserTongJiNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The person screen takes lower-camel-case keys (userId, companyId, itemId, depId) and
            // receives this screen's Id as the department.
            Intent intent = new Intent(mContext, TaskTongJiUser3PageActivity.class);
            intent.putExtra("userId", childUserVOLists.get(position).getId());
            intent.putExtra("companyId", CompanyId);
            intent.putExtra("itemId", ItemId);
            intent.putExtra("depId", Id);
            intent.putExtra("taskType", taskType);
            intent.putExtra("depname", tvDepTasktj.getText().toString());
            intent.putExtra("startime", startime);
            intent.putExtra("endtime", endtime);
            startActivity(intent);
        });

    }

}
