/*
 * Shows usage totals for a company and item over a date range, split into one row per child entry,
 * for one meter kind (water, electricity, gas or heat). setData sets the unit labels, builds a new
 * adapter over the shared childListBeans list, sends one request and reattaches the row click
 * handler, which is why initClick must run after the adapter is created. Picking a new date range
 * or a meter kind in the filter dialog calls setData again, and each response replaces the whole
 * list, with no paging. Tapping a row that has child meters opens
 * YongLiangSheBeiTongji3PageActivity for that row, passing the date range, kind and a breadcrumb.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.ChaoBiaoYongLiangTongJiItemNewAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskUsageAmountStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskStatisticsNewBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskUsageAmountStatisticsDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.cydanix.pust.view.dialog.EquipmentSendXuanDialog;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

//用量管理界面的第三个用量统计界面
public class YongLiangTongji3PageActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_ysltj)
    LinearLayout llYsltj;
    @BindView(R.id.tv_dep_yltj)
    TextView tvDepYltj;
    @BindView(R.id.tv_allname_ysltj)
    TextView tvAllnameYsltj;
    @BindView(R.id.tv_all_ysltj)
    TextView tvAllYsltj;
    @BindView(R.id.tv_danwei_yltj)
    TextView tvDanweiYltj;
    private String CompanyId = "";
    private String ItemId = "";
    private String startime = "";
    private String endtime = "";
    /**
     * Meter kind "0" to "3", from the intent extra and later from the filter dialog's index p1.
     */
    String taskType = "0";
    private String depname = "";
    ChaoBiaoYongLiangTongJiItemNewAdapter chaoBiaoYongLiangTongJiItemNewAdapter;
    /**
     * A single list instance is shared by every adapter setData creates, so clearing or filling it
     * here changes what is on screen.
     */
    List<MeterReadingTaskUsageAmountStatisticsDataBean.DataBean.ChildListBean> childListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yong_liang_tongji_3);
        ButterKnife.bind(this);

    }

    /**
     * The last filter index picked, passed back to the dialog when it reopens.
     */
    int mP1 = 0;
    private int mP2 = 0;
    /**
     * Index matches taskType: 0 water, 1 electricity, 2 gas, 3 heat meter; it is used to build the
     * filter button text.
     */
    String[] types = {"水表", "电表", "气表", "暖表"};
    @BindView(R.id.shaixuan_text)
    TextView shaixuanText;
    @BindView(R.id.date_tv)
    TextView dateTv;

    @Override
    protected void initView() {
        setTitle("统计");
        CompanyId = getIntent().getStringExtra("CompanyId");
        ItemId = getIntent().getStringExtra("ItemId");
        startime = getIntent().getStringExtra("startime");
        endtime = getIntent().getStringExtra("endtime");
        taskType = getIntent().getStringExtra("taskType");
        depname = getIntent().getStringExtra("depname");
        dateTv.setText(startime + "-" + endtime);
        dateTv.setOnClickListener(view -> startActivityForResult(DateSelectActivity.class, 122));
        shaixuanText.setOnClickListener(view -> {
            EquipmentSendXuanDialog attachList = new EquipmentSendXuanDialog(this,mP1, mP2, false,false,  true, new EquipmentSendXuanDialog.TagClickCallback() {
                @Override
                public void onSelect(int p1, int p2) {
                    // For index 0 the text is written directly and is the same as types[0]; other
                    // indices are looked up in types.
                    if (p1 == 0) {
                        shaixuanText.setText("筛选(水表)");
                    } else {
                        shaixuanText.setText("筛选(" + types[p1] + ")");
                    }

                    mP1 = p1;
                   // The selected index becomes the new meter kind, and setData reloads with that
                   // kind and matching labels.
                   taskType = String.valueOf(p1);
                    setData();
                }
            });

            XpopupToolKt.showCustomDialog(this,shaixuanText,  attachList);
        });
        // The list must exist before setData, because the adapter wraps it and the request clears
        // it.
        childListBeans = new ArrayList<>();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        setData();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 122:
                    startime = data.getStringExtra("start_time");
                    endtime = data.getStringExtra("end_time");
                    startime = InterfaceHelperKt.resetStartDate(startime);
                    endtime = InterfaceHelperKt.resetEndDate(endtime);
                    dateTv.setText(startime + "-" + endtime);
                    setData();

                    break;
            }
        }

    }


    public void setData() {


        switch (taskType) {
            case "0":
                tvDanweiYltj.setText("用水量(吨)");
                tvAllnameYsltj.setText("总用水量(吨)");
                break;
            case "1":
                tvDanweiYltj.setText("用电量(度)");
                tvAllnameYsltj.setText("总用电量(度)");
                break;
            case "2":
                tvDanweiYltj.setText("用气量(字)");
                tvAllnameYsltj.setText("总用气量(字)");
                break;

            case "3":
                tvDanweiYltj.setText("用暖量(千瓦)");
                tvAllnameYsltj.setText("总用暖量(千瓦)");
                break;

        }
        tvDepYltj.setText(depname);
        // A new adapter is made on every reload, so the click listener from an earlier adapter no
        // longer applies and initClick sets it again.
        chaoBiaoYongLiangTongJiItemNewAdapter = new ChaoBiaoYongLiangTongJiItemNewAdapter(R.layout.item_chaobiao_yongliang_tongji_layout, childListBeans);
        recycler.setAdapter(chaoBiaoYongLiangTongJiItemNewAdapter);
        // CommonTool.end and CommonTool.start turn the dates into request form; end comes before
        // start to match the method's parameter order.
        meterReadingTaskUsageAmountStatistics(CompanyId, CommonTool.end(endtime), CommonTool.start(startime), ItemId, taskType);
        initClick();

    }

    private void initClick() {
        Logger.e("isHaveChildEquipment_____");
        chaoBiaoYongLiangTongJiItemNewAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Reads the row from childListBeans, the same list the adapter is showing.
            String isHaveChildEquipment = childListBeans.get(position).getIsHaveChildEquipment();
            Logger.e(isHaveChildEquipment + "_____");
            if ("1".equals(isHaveChildEquipment)) {

                String depname = childListBeans.get(position).getName();
                // Names longer than 8 characters are cut to 8 plus "...", e.g. "ABCDEFGHIJ"
                // becomes "ABCDEFGH...".
                if (depname.length() > 8) {
                    depname = depname.substring(0, 8) + "...";
                }
                Intent intent = new Intent(this, YongLiangSheBeiTongji3PageActivity.class);
                intent.putExtra("CompanyId", CompanyId);
                intent.putExtra("ItemId", ItemId);
                intent.putExtra("taskEquipmentId", childListBeans.get(position).getId());
                // usedNum goes out as "usageAmount", which the child screen reads into its
                // parentUsageAmount and sends in its own request.
                intent.putExtra("usageAmount", childListBeans.get(position).getUsedNum());
                intent.putExtra("taskType", taskType);
                intent.putExtra("startime", startime);
                intent.putExtra("endtime", endtime);
                // The breadcrumb grows by one level, e.g. "Dept A" and "Meter 1" give "Dept
                // A>Meter 1".
                intent.putExtra("depname", tvDepYltj.getText().toString() + ">" + depname);
                startActivity(intent);
            } else {
                XpopupToolKt.showMessageDialog(this, "未添加下级表");
            }

        });
    }


    private void meterReadingTaskUsageAmountStatistics(String CompanyId, String endtime, String startime, String ItemId, String taskType) {
        // Old rows are removed before the request is sent, so a failed or rejected load leaves the
        // list empty rather than stale.
        childListBeans.clear();
        chaoBiaoYongLiangTongJiItemNewAdapter.notifyDataSetChanged();
        OkHttpUtils
                .postString()
                .url("https://api.backend.example/property-item-web/meterReadingTaskRecord/meterReadingTaskUsageAmountStatistics/V2")
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskStatisticsNewBean(CompanyId, endtime, startime, ItemId, taskType)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskUsageAmountStatisticsDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the total is blanked and a "load failed" dialog is shown; the
                        // list stays empty from the earlier clear.
                        tvAllYsltj.setText("");
                        XpopupToolKt.showMessageDialog(YongLiangTongji3PageActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(MeterReadingTaskUsageAmountStatisticsDataBean response, int id) {
                        // Any httpCode other than "0" leaves the list empty and the total
                        // unchanged.
                        if (response.getHttpCode().equals("0")) {

                            // Clearing again makes this response replace the rows, not add to
                            // them, when an earlier overlapping request has already filled the
                            // list.
                            childListBeans.clear();
                            childListBeans.addAll(response.getData().getChildList());
                            chaoBiaoYongLiangTongJiItemNewAdapter.notifyDataSetChanged();
                            // A missing total is shown as "0".
                            tvAllYsltj.setText(response.getData().getUsedNum() != null ? response.getData().getUsedNum() : "0");

                        }

                    }
                });

    }
}
