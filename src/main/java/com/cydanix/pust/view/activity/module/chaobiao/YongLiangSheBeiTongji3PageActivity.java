/*
 * Shows one parent meter's child meters as a paged list, with total usage, the parent meter's
 * usage and their difference, for a date range and meter kind. initView reads the company, item,
 * equipment, dates, kind and breadcrumb from intent extras, and each load goes through setData and
 * then loadData, which posts one JSON request per page of 20. Refresh, load-more and a new date
 * range share the page and pageCount fields: page 1 replaces the list and later pages append to
 * it. Tapping a row that has child meters opens another instance of this screen for that row, one
 * level deeper.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.TjNewAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskEquipmentUsageAmountStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskEquipmentUsageAmountStatisticsBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskEquipmentUsageAmountStatisticsListDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

//用量管理界面的第三个用量设备统计界面
public class YongLiangSheBeiTongji3PageActivity extends BaseActivity {

    TextView tvDepYltj;
    TextView tvAllnameYsl;
    TextView tvAllYsl;
    TextView tvUpYlNum;
    TextView tvUpYl;
    TextView tvCeYlNum;
    TextView tvCeYl;
    TextView tvDanweiYltj;
    RecyclerView tjRecyclerView;
    SmartRefreshLayout refreshLayout;
    TextView dateTv;
    private String CompanyId = "";
    private String ItemId = "";
    private String startime = "";
    private String endtime = "";
    private String taskType = "0";
    private String depname = "";
    private String taskEquipmentId = "";
    private String parentUsageAmount = "";
    private int mP1 = 0;
    private int mP2 = 0;

    TjNewAdapter mBeiNewAdapter;
    /**
     * Total page count from the last successful response; it stays 0 until one arrives, so
     * load-more does nothing before then.
     */
    private int pageCount;
    /**
     * Next page to request, 1-based; refresh and a new date range reset it to 1, and a failed
     * later page steps it back.
     */
    private int page = 1;
    // Consumes the first press of the back key
    private DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;

    @Override
    protected void initView() {

        setTitle("统计");
        CompanyId = getIntent().getStringExtra("CompanyId");
        ItemId = getIntent().getStringExtra("ItemId");
        startime = getIntent().getStringExtra("startime");
        endtime = getIntent().getStringExtra("endtime");
        taskType = getIntent().getStringExtra("taskType");
        depname = getIntent().getStringExtra("depname");
        taskEquipmentId = getIntent().getStringExtra("taskEquipmentId");
        parentUsageAmount = getIntent().getStringExtra("usageAmount");
        dateTv.setText(startime + "-" + endtime);
        // Request code 122 is the one onActivityResult matches to read the picked range.
        dateTv.setOnClickListener(view -> startActivityForResult(DateSelectActivity.class, 122));

        tjRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; rows arrive only from loadData responses.
        mBeiNewAdapter = new TjNewAdapter(R.layout.item_chaobiao_yongliang_tongji_layout, null);
        tjRecyclerView.setAdapter(mBeiNewAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());

        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        mBeiNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            final List<MeterReadingTaskEquipmentUsageAmountStatisticsDataBean.DataBean.ChildListBean.RecordsBean> data = mBeiNewAdapter.getData();

            // Only rows flagged "1" have child meters to drill into; any other value, including
            // null, shows the "no lower-level meter" dialog.
            if ("1".equals(data.get(position).getIsHaveChildEquipment())) {
                String depname = data.get(position).getName();
                // Keeps the breadcrumb short: a 10-character name such as "ABCDEFGHIJ" becomes
                // "ABCDEFGH...", while names of 8 characters or fewer pass unchanged.
                if (depname.length() > 8) {
                    depname = depname.substring(0, 8) + "...";
                }
                Intent intent = new Intent(mContext, YongLiangSheBeiTongji3PageActivity.class);
                intent.putExtra("CompanyId", CompanyId);
                intent.putExtra("ItemId", ItemId);
                intent.putExtra("taskEquipmentId", data.get(position).getId());
                // The row's usage becomes the child screen's parentUsageAmount, which that screen
                // sends in its own request.
                intent.putExtra("usageAmount", data.get(position).getUsageAmount());
                intent.putExtra("taskType", taskType);
                intent.putExtra("startime", startime);
                intent.putExtra("endtime", endtime);
                // The breadcrumb grows one level per drill-down, e.g. header "Dept A" and row
                // "Meter 1" give "Dept A>Meter 1".
                intent.putExtra("depname", tvDepYltj.getText().toString() + ">" + depname);
                startActivity(intent);
            } else {
                XpopupToolKt.showMessageDialog(mContext, "未添加下级表");
            }

        });


        setData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the range and list as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 122:
                    startime = data.getStringExtra("start_time");
                    endtime = data.getStringExtra("end_time");
                    // The raw picker values go through these InterfaceHelperKt helpers before they
                    // are shown or sent.
                    startime = InterfaceHelperKt.resetStartDate(startime);
                    endtime = InterfaceHelperKt.resetEndDate(endtime);
                    dateTv.setText(startime + "-" + endtime);
                    // Resetting to 1 makes the response replace the list instead of appending to
                    // rows from the old range.
                    page = 1;
                    setData();

                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yong_liang_tongji3);
        // The view fields are null until this binds them through the generated binding class.
        ButterKnife.bind(this);

    }

    /**
     * Time in milliseconds of the last refresh that was accepted, used to drop refreshes that come
     * less than a second apart.
     */
    private long lastClick;

    private void getMore() {
        // No request is made once page reaches pageCount, but both spinners are still closed so
        // the layout does not stay in a loading state. While pageCount is still 0, load-more stops
        // here.
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }


        // The page is raised before the request; if that request fails, onError steps it back.
        page = page + 1;


        setData();

    }

    private void getRefresh() {
        // A refresh at t=5000 ms followed by another at t=5600 ms gives a gap of 600, not over
        // 1000, so the second one only closes its spinner and sends no request.
        if (System.currentTimeMillis() - lastClick > 1000) {

            page = 1;
            //设置是否能加载
            refreshLayout.setNoMoreData(false);
            setData();
            lastClick = System.currentTimeMillis();

        } else {
            refreshLayout.finishRefresh();
        }

    }

    public void setData() {

        // A taskType outside "0" to "3" matches no case and leaves the labels as they were.
        switch (taskType) {
            case "0":
                tvAllnameYsl.setText("总用水量(吨)");
                tvDanweiYltj.setText("用水量(吨)");
                tvUpYl.setText("上级表用水量");
                break;
            case "1":
                tvAllnameYsl.setText("总用电量(度)");
                tvDanweiYltj.setText("用电量(度)");
                tvUpYl.setText("上级表用电量");
                break;
            case "2":
                tvAllnameYsl.setText("总用气量(字)");
                tvDanweiYltj.setText("用气量(字)");
                tvUpYl.setText("上级表用气量");
                break;
            case "3":
                tvAllnameYsl.setText("总用暖量(千瓦)");
                tvDanweiYltj.setText("用暖量(千瓦)");
                tvUpYl.setText("上级表用暖量");
                break;

        }
        tvDepYltj.setText(depname);
        tvDanweiYltj.setVisibility(View.VISIBLE);

        // CommonTool.end and CommonTool.start turn the dates into request form; end comes before
        // start here to match loadData's parameter order.
        loadData(CompanyId, ItemId, taskEquipmentId, parentUsageAmount, CommonTool.end(endtime), CommonTool.start(startime), taskType, String.valueOf(page));
    }

    /**
     * page is the page number as a string, taken when the request is made, so the callbacks see
     * the page this request asked for even after the field has changed.
     */
    private void loadData(String CompanyId, String ItemId, String taskEquipmentId, String parentUsageAmount, String endtime, String startime, String taskType, String page) {
        OkHttpUtils
                .postString()
                .url("https://api.backend.example/property-item-web/meterReadingTaskRecord/meterReadingTaskEquipmentUsageAmountStatistics/V2")
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskEquipmentUsageAmountStatisticsBean(CompanyId, ItemId, taskEquipmentId, parentUsageAmount, endtime, startime, taskType, page, "20")))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskEquipmentUsageAmountStatisticsListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the spinners close and a later page is stepped back so it is
                        // requested again. The list and totals keep their previous values.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // If page 3 fails while the field is still 3, it goes back to 2 and the
                        // next load-more asks for 3 again. If the field has moved on, for example
                        // a refresh set it to 1, it is left alone, and a failed page 1 is never
                        // stepped back.
                        if (!page.equals("1") && YongLiangSheBeiTongji3PageActivity.this.page == Integer.parseInt(page)) {
                            YongLiangSheBeiTongji3PageActivity.this.page--;
                        }
                    }

                    @Override
                    public void onResponse(MeterReadingTaskEquipmentUsageAmountStatisticsDataBean response, int id) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Any httpCode other than "0" leaves the list, totals and pageCount
                        // unchanged; only the spinners were closed.
                        if (response.getHttpCode().equals("0")) {

                            if (page.equals("1")) {

                                mBeiNewAdapter.setNewData(response.getData().getChildList().getRecords());


                            } else {
                                mBeiNewAdapter.addData(response.getData().getChildList().getRecords());

                            }

                            // A missing value is shown as "0" rather than left blank; the same
                            // holds for the two lines below.
                            tvAllYsl.setText(response.getData().getUsageAmount() != null ? response.getData().getUsageAmount() : "0");
                            tvUpYlNum.setText(response.getData().getParentUsageAmount() != null ? response.getData().getParentUsageAmount() : "0");
                            tvCeYlNum.setText(response.getData().getDifference() != null ? response.getData().getDifference() : "0");

                            // pageCount is what getMore compares page against, so this sets where
                            // load-more stops.
                            pageCount = Integer.parseInt(response.getData().getChildList().getPages());

                        }

                    }
                });

    }
}
