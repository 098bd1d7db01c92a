/*
 * Shows meter-reading task statistics over a chosen date range and meter type, either for the
 * user's company or, when UserKt.isItem() holds, for the company and an item. initView wires up
 * the date picker, the type filter, three summary rows and two lists. Each date change, each type
 * change and each onResume runs setData, which reloads CompanyId, ItemId and the header text and
 * then calls meterReadingTaskstatistics. That method posts a JSON request and fills the totals and
 * both RecyclerViews from the reply. The summary rows and department rows open detail screens,
 * passing the current company, item, type and date range as extras.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.ChaoBiaoTaskTongJiNewAdapter;
import com.cydanix.pust.mode.adapter.ChaoBiaoTaskUserTongJiNewAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskStatisticsNewBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskStatisticsListDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.cydanix.pust.view.activity.module.chaobiao.NewTjActivity;
import com.cydanix.pust.view.activity.module.chaobiao.TaskTongji3PageActivity;
import com.cydanix.pust.view.dialog.EquipmentSendXuanDialog;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class TaskTongji2Fragment extends BaseFragment {


    @BindView(R.id.tv_dep_tasktj)
    TextView tvDepTasktj;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.shaixuan_text)
    TextView shaixuanText;
    @BindView(R.id.tv_all_tasktj)
    TextView tvAllTasktj;
    @BindView(R.id.tv_finish_tasktj)
    TextView tvFinishTasktj;
    @BindView(R.id.tv_yuqi_tasktj)
    TextView tvYuqiTasktj;
    @BindView(R.id.tv_finishlv_tasktj)
    TextView tvFinishlvTasktj;
    @BindView(R.id.llTask)
    LinearLayout llTask;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.ll_overdue)
    LinearLayout llOverdue;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.recycler_people)
    RecyclerView recyclerPeople;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Reloaded from the user session on every setData call and passed on as extras to the detail
     * screens.
     */
    private String CompanyId = "";
    private String ItemId = "";
    /**
     * The date range as shown in dateTv. Both ends start as today and are replaced by the picker
     * result.
     */
    private String startime = "";
    private String endtime = "";
    /**
     * Backing list of the department adapter. It is cleared and refilled in place rather than
     * reassigned.
     */
    private List<MeterReadingTaskStatisticsDataBean.DataBean.ChildDepVOList> childDepVOLists;
    ChaoBiaoTaskTongJiNewAdapter chaoBiaoTaskTongJiNewAdapter;

    ChaoBiaoTaskUserTongJiNewAdapter chaoBiaoTaskUserTongJiNewAdapter;
    private List<MeterReadingTaskStatisticsDataBean.DataBean.ChildUserVOList> childUserVOLists;
    /**
     * The selected meter type as its index in types, kept as a string and "0" by default. It is
     * sent in the request and in every detail-screen intent.
     */
    String taskType = "0";

    /**
     * Labels indexed by the type chosen in the filter dialog.
     */
    String[] types = new String[]{"水表", "电表", "气表", "暖表"};


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_task_tongji2, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    /**
     * Passed into EquipmentSendXuanDialog each time it opens, so the dialog preselects the
     * previous choice.
     */
    int selectedType = 0;
    private int selectedSubType = 0;

    private void initView() {
        // Both ends of the range start as today's date, so the first request covers a single day.
        String current_date = PickUtil.YYYYMMDD();//获取当前时间
        dateTv.setText(current_date + "-" + current_date);
        startime = current_date;
        endtime = current_date;
        // Request code 122 is matched in onActivityResult, which reads the picked range.
        dateTv.setOnClickListener(view -> startActivityForResult(DateSelectActivity.class, 122));

        shaixuanText.setOnClickListener(view -> XpopupToolKt.showCustomDialog(getContext(), shaixuanText,
                new EquipmentSendXuanDialog(getContext(), selectedType, selectedSubType, false, false, true, new EquipmentSendXuanDialog.TagClickCallback() {
                    @Override
                    public void onSelect(int type, int subType) {
                        // Type 0 gets the same label as types[0]; for any other type, e.g. 2, the
                        // text becomes the filter word with types[2] in brackets.
                        if (type == 0) {
                            shaixuanText.setText("筛选(水表)");
                        } else {
                            shaixuanText.setText("筛选(" + types[type] + ")");
                        }
                        selectedType = type;
                        taskType = String.valueOf(type);
                        // Reloads at once with the new type.
                        setData();
                    }
                })));

        childDepVOLists = new ArrayList<>();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        chaoBiaoTaskTongJiNewAdapter = new ChaoBiaoTaskTongJiNewAdapter(R.layout.item_chaobiao_task_tongji_layout, childDepVOLists);
        recycler.setAdapter(chaoBiaoTaskTongJiNewAdapter);
        // The three summary rows differ only in taskState: "0" for llTask, "1" for llSuccess and
        // "2" for llOverdue. The current header text goes along as depname.
        llTask.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NewTjActivity.class);
            intent.putExtra("taskState", "0");
            intent.putExtra("CompanyId", CompanyId);
            intent.putExtra("ItemId", ItemId);
            intent.putExtra("taskType", taskType);
            intent.putExtra("depname", tvDepTasktj.getText().toString());
            intent.putExtra("startime", startime);
            intent.putExtra("endtime", endtime);
            startActivity(intent);
        });
        llSuccess.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NewTjActivity.class);
            intent.putExtra("taskState", "1");
            intent.putExtra("CompanyId", CompanyId);
            intent.putExtra("ItemId", ItemId);
            intent.putExtra("taskType", taskType);
            intent.putExtra("depname", tvDepTasktj.getText().toString());
            intent.putExtra("startime", startime);
            intent.putExtra("endtime", endtime);
            startActivity(intent);
        });
        llOverdue.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NewTjActivity.class);
            intent.putExtra("taskState", "2");
            intent.putExtra("CompanyId", CompanyId);
            intent.putExtra("ItemId", ItemId);
            intent.putExtra("taskType", taskType);
            intent.putExtra("depname", tvDepTasktj.getText().toString());
            intent.putExtra("startime", startime);
            intent.putExtra("endtime", endtime);
            startActivity(intent);
        });

        childUserVOLists = new ArrayList<>();
        recyclerPeople.setHasFixedSize(true);
        recyclerPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses the same item layout as the department list.
        chaoBiaoTaskUserTongJiNewAdapter = new ChaoBiaoTaskUserTongJiNewAdapter(R.layout.item_chaobiao_task_tongji_layout, childUserVOLists);
        recyclerPeople.setAdapter(chaoBiaoTaskUserTongJiNewAdapter);

        chaoBiaoTaskTongJiNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            String depname = childDepVOLists.get(position).getName();
            // Names longer than 8 characters are cut: a 10-character name keeps its first 8 and
            // gains "...", which keeps the breadcrumb short.
            if (depname.length() > 8) {
                depname = depname.substring(0, 8) + "...";
            }
            Intent intent = new Intent(getContext(), TaskTongji3PageActivity.class);
            intent.putExtra("Id", childDepVOLists.get(position).getId());
            intent.putExtra("CompanyId", CompanyId);
            // In item mode the current ItemId goes through unchanged. Otherwise the clicked
            // department's id is sent both as Id and as ItemId.
            if (UserKt.isItem()) {
                intent.putExtra("ItemId", ItemId);
            } else {
                intent.putExtra("ItemId", childDepVOLists.get(position).getId());
            }
            intent.putExtra("taskType", taskType);
            // The breadcrumb grows by one level: a header "A>B" and a row "C" give "A>B>C".
            intent.putExtra("depname", tvDepTasktj.getText().toString() + ">" + depname);
            intent.putExtra("startime", startime);
            intent.putExtra("endtime", endtime);
            startActivity(intent);
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled, so a cancelled picker leaves the range and the
        // lists as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 122:
                    startime = data.getStringExtra("start_time");
                    endtime = data.getStringExtra("end_time");
                    // Both values pass through the InterfaceHelperKt reset helpers before being
                    // stored and shown, so dateTv and the next request use the same strings.
                    startime = InterfaceHelperKt.resetStartDate(startime);
                    endtime = InterfaceHelperKt.resetEndDate(endtime);
                    dateTv.setText(startime + "-" + endtime);
                    setData();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("_______onResume________");
        // Reloading here refreshes the figures each time the fragment comes back into view,
        // including after returning from a detail screen.
        setData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone.
        unbinder.unbind();
    }

    /**
     * Reloads the session values and the header, then sends the request. It relies on the lists
     * and adapters created in initView, so it must not run before onCreateView.
     */
    public void setData() {
        if (UserKt.isItem()) {
            CompanyId = UserKt.getCompanyId();
            // In item mode ItemId is read from SpTool under "default_item_depid".
            ItemId=SpTool.getString("default_item_depid");
            // The header is only rewritten when an item name exists. It then shows company and
            // item joined by ">", each cut to 8 characters plus "..." when longer. The second
            // setText appends to the text the first one just set.
            if (UserKt.getItemName().length() != 0) {
                if (UserKt.getCompanyName().length() > 8) {
                    tvDepTasktj.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                } else {
                    tvDepTasktj.setText(UserKt.getCompanyName() + "");
                }
                if (UserKt.getItemName().length() > 8) {
                    tvDepTasktj.setText(tvDepTasktj.getText().toString() + ">" + UserKt.getItemName().substring(0, 8) + "...");
                } else {
                    tvDepTasktj.setText(tvDepTasktj.getText().toString() + ">" + UserKt.getItemName());
                }
            }

            // CommonTool.end and CommonTool.start convert the stored dates. The end comes before
            // the start to match the parameter order of meterReadingTaskstatistics.
            meterReadingTaskstatistics(CompanyId, CommonTool.end(endtime), CommonTool.start(startime), ItemId, taskType);
        } else {
            CompanyId = UserKt.getCompanyId();
            if (UserKt.getCompanyName().length() != 0) {
                if (UserKt.getCompanyName().length() > 8) {
                    tvDepTasktj.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                } else {
                    tvDepTasktj.setText(UserKt.getCompanyName() + "");
                }
            }

            // Without item mode the item id is sent as null, and the header shows only the company
            // name, cut to 8 characters plus "..." when longer.
            meterReadingTaskstatistics(CompanyId, CommonTool.end(endtime), CommonTool.start(startime), null, taskType);
        }
    }

    /**
     * Empties both lists and notifies the adapters before the request is sent. They are notified
     * again once a response arrives.
     */
    private void meterReadingTaskstatistics(String CompanyId_, String checkTime_E, String checkTime_S, String itemId_, String taskType) {


        childDepVOLists.clear();
        childUserVOLists.clear();
        chaoBiaoTaskTongJiNewAdapter.notifyDataSetChanged();
        chaoBiaoTaskUserTongJiNewAdapter.notifyDataSetChanged();
        // The body is the JSON of MeterReadingTaskStatisticsNewBean, and the request is tagged
        // with this fragment. MeterReadingTaskStatisticsListDataCallback parses the reply.
        OkHttpUtils.postString()
                .url("https://app.example/property-item-web/meterReadingTaskRecord/meterReadingTaskStatistics/V2")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new MeterReadingTaskStatisticsNewBean(CompanyId_, checkTime_E, checkTime_S, itemId_, taskType, "", null)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskStatisticsListDataCallback() {
                    @Override
                    public void onResponse(MeterReadingTaskStatisticsDataBean response, int id) {
                        // Only httpCode "0" is handled. Any other code, or a null data, leaves the
                        // lists empty from the clear before sending and keeps the previous totals.
                        if (response.getHttpCode().equals("0")) {
                            MeterReadingTaskStatisticsDataBean.DataBean data = response.getData();
                            if (data==null){
                                return;
                            }
                            // Cleared again because another request's reply may have filled the
                            // lists meanwhile. With overlapping requests, the last reply to arrive
                            // wins.
                            childDepVOLists.clear();
                            childUserVOLists.clear();

                            childUserVOLists.addAll(data.getChildUserVOList());
                            // The people list is hidden when the reply has no users, while the
                            // department list stays visible even when empty.
                            if (childUserVOLists.size() != 0) {
                                recyclerPeople.setVisibility(View.VISIBLE);
                            } else {
                                recyclerPeople.setVisibility(View.GONE);
                            }
                            childDepVOLists.addAll(data.getChildDepVOList());

                            chaoBiaoTaskTongJiNewAdapter.notifyDataSetChanged();
                            chaoBiaoTaskUserTongJiNewAdapter.notifyDataSetChanged();


                            // A task count that is null or empty shows "0". The completed and
                            // overdue counts below fall back to "0" only when null.
                            tvAllTasktj.setText(!TextUtils.isEmpty(data.getTaskNum()) ? data.getTaskNum() : "0");
                            if (data.getCompleteNum() != null) {
                                tvFinishTasktj.setText(data.getCompleteNum());
                            } else {
                                tvFinishTasktj.setText("0");
                            }
                            if (data.getOverdueNum() != null) {
                                tvYuqiTasktj.setText(data.getOverdueNum());
                            } else {
                                tvYuqiTasktj.setText("0");
                            }

                            // The rate is shown as sent with a percent sign appended: a value of
                            // 75 shows as "75%".
                            tvFinishlvTasktj.setText(data.getCompletionRate() + "%");
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }
}
