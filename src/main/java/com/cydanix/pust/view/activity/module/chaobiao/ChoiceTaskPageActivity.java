/*
 * Shows a paged, pull-to-refresh list of meter-reading task templates for the current user's item
 * and the equipment type passed in the intent, and lets the user highlight one row. When the
 * title-bar action is tapped, it posts the chosen template on the default EventBus and closes.
 * initView wires the adapter and refresh listeners and starts the first load. getRefresh and
 * getMore both lead into getData, which sends a JSON request for 20 rows per page and then
 * replaces or appends the adapter data. The fields page and pageCount are shared by these steps
 * and updated by the network callbacks.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.ChoiceTaskChaoBiaoAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskTemplateListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskTemplateListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskTemplateListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ChoiceTaskPageActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ChoiceTaskChaoBiaoAdapter choiceTaskChaoBiaoAdapter;
    /**
     * Last page requested, starting at 1; getMore raises it before sending and onError lowers it
     * again after a failed load-more.
     */
    private int page = 1;
    private String itemid = "";//小区
    private String taskEquipmentType = "";//能源类型id
    private String taskTemplateId = "";//模版id
    private String taskTemplateName = "";//模版名称
    /**
     * Read from the intent and only passed through, unchanged, in the posted event.
     */
    private String tag = "";
    /**
     * Read from the intent and sent with every request as a filter.
     */
    private String equipmentType = "";//设备类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_task_page2);
        // Fills recycler and refreshLayout through ChoiceTaskPageActivity_ViewBinding; both stay
        // null until this has run.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        setTitle("选择任务");
        titleRightListener("完成", view -> click());
        tag = getIntent().getStringExtra("tag");
        itemid = UserKt.getItemId();
        equipmentType = getIntent().getStringExtra("equipmentType");
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));//这里用线性显示 类似于listview
        // Passing null data starts the adapter empty until the first successful response arrives.
        choiceTaskChaoBiaoAdapter = new ChoiceTaskChaoBiaoAdapter(R.layout.item_choose_fangcan, null);
        recycler.setAdapter(choiceTaskChaoBiaoAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        getRefresh();
        initClick();

    }

    private void initClick() {
        choiceTaskChaoBiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MeterReadingTaskTemplateListDataBean.DataBean> data = choiceTaskChaoBiaoAdapter.getData();
                // The selection is kept in fields rather than read back at confirm time, so it
                // holds whatever row was tapped last.
                taskTemplateId = data.get(position).getId();
                taskTemplateName = data.get(position).getTaskName();
                taskEquipmentType = data.get(position).getTaskEquipmentType();
                // notifyDataSetChanged rebinds every row, so the row highlighted before can redraw
                // with the new selected position.
                choiceTaskChaoBiaoAdapter.setSelectedPosition(position);
                choiceTaskChaoBiaoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void click() {
        // An empty id means no row has been tapped yet, so nothing is posted and the screen stays
        // open.
        if (taskTemplateId.length() != 0) {
            EventBus.getDefault().post(new BaseEvenBusDataBean(taskTemplateId, taskTemplateName, tag, taskEquipmentType));
            finish();
        } else {
            toast("请选择");
        }

    }

    private void getMore() {
        // On or past the last page the server reported, no request is sent, but both indicators
        // are still closed so they do not keep spinning.
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        } else {
            // For example, with page 2 and pageCount 3, this requests page 3, and the next
            // load-more stops at the check above. Before any successful response, pageCount is 0,
            // so load-more never sends a request.
            page++;
            getData(itemid, page, equipmentType);
        }


    }

    /**
     * Time in milliseconds of the last refresh that actually sent a request; 0 lets the first
     * refresh through.
     */
    private long lastClick;
    private int pageCount;//最大页码

    private void getRefresh() {
        // Refreshes within one second are dropped; with lastClick 5000 and now 5800, the gap of
        // 800 is within 1000, so only the indicator is closed.
        if ((System.currentTimeMillis() - lastClick) <= 1000) {
            refreshLayout.finishRefresh();
            return;
        }
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1;
        getData(itemid, page, equipmentType);
        lastClick = System.currentTimeMillis();
    }

    private void getData(String iteamId, int page, String equipmentType) {
        showLoading();
        String url = "https://api.example/property-item-web/meterReadingTaskTemplate/list";
        Gson gson = new Gson();
        // Page number and the fixed page size of 20 are sent as strings.
        String json = gson.toJson(new MeterReadingTaskTemplateListBean(iteamId, "" + page, "" + 20, equipmentType));
        OkHttpUtils
                .postString()
                .url(url)
                .tag(this)
                .content(json)
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskTemplateListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list stays as it was; only the indicators and the loading
                        // view are closed. A failed load-more steps page back so it is asked for again.
                        if (page > 1 && ChoiceTaskPageActivity.this.page == page) {
                            ChoiceTaskPageActivity.this.page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideLoading();
                    }

                    @Override
                    public void onResponse(MeterReadingTaskTemplateListDataBean response, int id) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Only code "0" counts as success; any other code is shown to the user and
                        // the list is left unchanged.
                        if (response.getHttpCode().equals("0")) {
                            List<MeterReadingTaskTemplateListDataBean.DataBean> data = response.getData();
                            // Refreshed on every successful response, so getMore always compares
                            // against the newest page total.
                            pageCount = Integer.parseInt(response.getPages());
                            // This is the page parameter captured from getData, not the field, so
                            // each response is placed by the page it asked for.
                            if (page == 1) {
                                choiceTaskChaoBiaoAdapter.setNewData(data);
                            } else {
                                choiceTaskChaoBiaoAdapter.addData(data);
                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });

    }
}
