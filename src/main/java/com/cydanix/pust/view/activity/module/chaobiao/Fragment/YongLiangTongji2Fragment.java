/*
 * Shows usage totals from meter-reading tasks for a chosen date range and meter type, either for
 * the whole company or for the current item, and lets the user drill into a row. The date picker,
 * the filter dialog and onResume all change state and then call setData. setData picks the unit
 * labels, the breadcrumb and one of two adapters, then calls
 * meterReadingTaskUsageAmountStatistics, which posts a JSON request and refills childListBeans.
 * Both adapters wrap that same list, so one clear and addAll updates whichever adapter is
 * attached. requestSeq lets only the latest request change the screen.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.ChaoBiaoYongLiangTongJiCompanyNewAdapter;
import com.cydanix.pust.mode.adapter.ChaoBiaoYongLiangTongJiItemNewAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskUsageAmountStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskStatisticsNewBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskUsageAmountStatisticsDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.cydanix.pust.view.activity.module.chaobiao.YongLiangSheBeiTongji3PageActivity;
import com.cydanix.pust.view.activity.module.chaobiao.YongLiangTongji3PageActivity;
import com.cydanix.pust.view.dialog.EquipmentSendXuanDialog;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class YongLiangTongji2Fragment extends BaseFragment {


    @BindView(R.id.tv_dep_yltj)
    TextView tvDepYltj;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.shaixuan_text)
    TextView shaixuanText;
    @BindView(R.id.tv_danwei_yltj)
    TextView tvDanweiYltj;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_allname_ysltj)
    TextView tvAllnameYsltj;
    @BindView(R.id.tv_all_ysltj)
    TextView tvAllYsltj;
    @BindView(R.id.ll_ysltj)
    LinearLayout llYsltj;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound view
     * fields.
     */
    Unbinder unbinder;


    /**
     * Both adapters are built on the same childListBeans instance, so changing the list affects
     * both and each is notified after every change.
     */
    ChaoBiaoYongLiangTongJiCompanyNewAdapter chaoBiaoYongLiangTongJiCompanyNewAdapter;
    ChaoBiaoYongLiangTongJiItemNewAdapter chaoBiaoYongLiangTongJiItemNewAdapter;
    /**
     * Created once in initView and only cleared or refilled afterwards, because the adapters keep
     * a reference to this exact list.
     */
    List<MeterReadingTaskUsageAmountStatisticsDataBean.DataBean.ChildListBean> childListBeans;

    private String mParam1;
    private String mParam2;

    private String CompanyId = "";
    private String ItemId = "";//项目
    /**
     * Both start as today's date in initView and are replaced by the date picker's result in
     * onActivityResult.
     */
    private String startime = "", endtime = "";
    /**
     * Position chosen in the filter dialog, kept as a string; "0" to "3" match the cases in
     * setData and index types.
     */
    String taskType = "0";
    String[] types = {"水表", "电表", "气表", "暖表"};
    /**
     * Last chosen filter position, passed back so the dialog opens with it selected.
     */
    int mP1 = 0;
    private int mP2 = 0;
    /**
     * Raised once per request; each callback compares it with the value it captured to detect a
     * newer request.
     */
    private int requestSeq = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_yong_liang_tongji2, container, false);

        // Binding must happen before initView, which reads and sets listeners on the bound views.
        unbinder = ButterKnife.bind(this, v);

        initView();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no code may touch them until onCreateView
        // binds again.
        unbinder.unbind();
    }

    private void initView() {
        // Start and end are both today, so the first load covers a single day.
        String today = PickUtil.YYYYMMDD();
        startime = today;
        endtime = today;
        dateTv.setText(startime + "-" + endtime);

        // Request code 122 is the one onActivityResult checks before reading the chosen dates.
        dateTv.setOnClickListener(v -> startActivityForResult(DateSelectActivity.class, 122));
        //筛选
        shaixuanText.setOnClickListener(v -> XpopupToolKt.showCustomDialog(getContext(), shaixuanText,
                new EquipmentSendXuanDialog(getContext(), mP1, mP2, false, false, true, new EquipmentSendXuanDialog.TagClickCallback() {

                    @Override
                    public void onSelect(int p, int second) {
                        mP1 = p;
                        // For p = 1 the label becomes "筛选(" + types[1] + ")" and taskType becomes
                        // "1"; the second argument of the callback is not used.
                        if (p == 0) {
                            shaixuanText.setText("筛选(水表)");
                        } else {
                            shaixuanText.setText("筛选(" + types[p] + ")");
                        }
                        taskType = String.valueOf(p);
                        setData();
                    }
                })));

        childListBeans = new ArrayList<>();


        // Rows are laid out vertically; the adapter is attached later in setData depending on the
        // user mode.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        chaoBiaoYongLiangTongJiCompanyNewAdapter = new ChaoBiaoYongLiangTongJiCompanyNewAdapter(R.layout.item_chaobiao_yongliang_tongji_layout, childListBeans);
        chaoBiaoYongLiangTongJiItemNewAdapter = new ChaoBiaoYongLiangTongJiItemNewAdapter(R.layout.item_chaobiao_yongliang_tongji_layout, childListBeans);


            // Item-level rows open the device page only when isHaveChildEquipment is "1";
            // otherwise a message dialog is shown instead.
            chaoBiaoYongLiangTongJiItemNewAdapter.setOnItemClickListener((adapter, view, position) -> {
                if ("1".equals(childListBeans.get(position).getIsHaveChildEquipment())) {
                    String string = childListBeans.get(position).getName();
                    // Names longer than 8 characters are cut to the first 8 plus "...", e.g. a
                    // 10-character name becomes 8 characters and "..." in the breadcrumb.
                    if (string.length() > 8) {
                        string = string.substring(0, 8) + "...";
                    }
                    Intent intent = new Intent(getContext(), YongLiangSheBeiTongji3PageActivity.class);
                    intent.putExtra("CompanyId", CompanyId);
                    intent.putExtra("ItemId", ItemId);
                    // The row id becomes taskEquipmentId, and the current filters and dates go
                    // along so the next page queries the same range and type.
                    intent.putExtra("taskEquipmentId", childListBeans.get(position).getId());
                    intent.putExtra("usageAmount", childListBeans.get(position).getUsedNum());
                    intent.putExtra("taskType", taskType);
                    intent.putExtra("startime", startime);
                    intent.putExtra("endtime", endtime);
                    intent.putExtra("depname", tvDepYltj.getText().toString() + ">" + string);
                    startActivity(intent);

                } else {

                    XpopupToolKt.showMessageDialog(getContext(), "未添加下级表");
                }
            });
            // Company-level rows pass their own id as ItemId, so the next page shows that item
            // within the same company, type and dates.
            chaoBiaoYongLiangTongJiCompanyNewAdapter.setOnItemClickListener((adapter, view, position) -> {

                String string = childListBeans.get(position).getName();
                if (string.length() > 8) {
                    string = string.substring(0, 8) + "...";
                }
                Intent intent = new Intent(getContext(), YongLiangTongji3PageActivity.class);
                intent.putExtra("CompanyId", CompanyId);
                intent.putExtra("ItemId", childListBeans.get(position).getId());
                intent.putExtra("taskType", taskType);
                intent.putExtra("startime", startime);
                intent.putExtra("endtime", endtime);
                intent.putExtra("depname", tvDepYltj.getText().toString() + ">" + string);
                startActivity(intent);
            });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the date picker started with code 122 changes the range.
        if (resultCode == Activity.RESULT_OK && requestCode == 122) {

            startime = data.getStringExtra("start_time");
            endtime = data.getStringExtra("end_time");
            //获取时间参数
            startime = InterfaceHelperKt.resetStartDate(startime);
            // Both dates are passed through the InterfaceHelperKt helpers, and the results are
            // what gets displayed and sent.
            endtime = InterfaceHelperKt.resetEndDate(endtime);
            dateTv.setText(startime + "-" + endtime);
            setData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("_______onResume________");
        // The data reloads every time the fragment resumes, including after returning from a
        // detail page; requestSeq keeps only the latest of overlapping loads.
        setData();
    }

    public void setData() {
        // Company id is read again on every load and kept in the field, so the click handlers pass
        // the current value.
        CompanyId = UserKt.getCompanyId();
        // Sets the column and total labels for the meter type; a value outside "0" to "3" leaves
        // the previous labels.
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
        // Item mode builds the breadcrumb "company>item", truncating each part to 8 characters
        // plus "..."; a 10-character company and a 4-character item give 8 characters, "...", ">"
        // and the item name.
        if (UserKt.isItem()) {
            ItemId = UserKt.getItemId();

            // When the item name is empty the breadcrumb text is left unchanged.
            if (UserKt.getItemName().length() != 0) {
                if (UserKt.getCompanyName().length() > 8) {
                    tvDepYltj.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                } else {
                    tvDepYltj.setText("" + UserKt.getCompanyName());
                }
                if (UserKt.getItemName().length() > 8) {
                    tvDepYltj.setText(tvDepYltj.getText().toString() + ">" + UserKt.getItemName().substring(0, 8) + "...");
                } else {
                    tvDepYltj.setText(tvDepYltj.getText().toString() + ">" + UserKt.getItemName());
                }
            }

            // The adapter is reset on each load so a change between company and item mode takes
            // effect.
            recycler.setAdapter(chaoBiaoYongLiangTongJiItemNewAdapter);

            tvDanweiYltj.setVisibility(View.VISIBLE);
            meterReadingTaskUsageAmountStatistics(ItemId, taskType);
        } else {
            if (UserKt.getCompanyName().length() != 0) {
                if (UserKt.getCompanyName().length() > 8) {
                    tvDepYltj.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                } else {
                    tvDepYltj.setText("" + UserKt.getCompanyName());
                }
            }

            recycler.setAdapter(chaoBiaoYongLiangTongJiCompanyNewAdapter);
            // Null is sent as the item id, so the request has no item and covers the company.
            meterReadingTaskUsageAmountStatistics(null, taskType);
        }
    }

    /**
     * The parameters shadow the fields of the same names; the request body uses these values and
     * the CompanyId field.
     */
    private void meterReadingTaskUsageAmountStatistics(String ItemId, String taskType) {

        // Clears the old rows and total before the request, so data from the previous type or range
        // never stays on screen. If the request fails, the list stays empty.
        final int seq = ++requestSeq;
        tvAllYsltj.setText("");
        childListBeans.clear();
        chaoBiaoYongLiangTongJiCompanyNewAdapter.notifyDataSetChanged();
        chaoBiaoYongLiangTongJiItemNewAdapter.notifyDataSetChanged();

        // The body is the Gson JSON of the request bean, built from company id, end date, start
        // date, item id and type in that order, with each date first passed through CommonTool;
        // the call is tagged with this fragment.
        OkHttpUtils.postString().url("https://api.example/property-item-web/meterReadingTaskRecord/meterReadingTaskUsageAmountStatistics/V2").tag(this).content(new Gson().toJson(new MeterReadingTaskStatisticsNewBean(CompanyId, CommonTool.end(endtime), CommonTool.start(startime), ItemId, taskType))).addHeader("Accept-Language", "zh-CN,zh").mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new MeterReadingTaskUsageAmountStatisticsDataCallback() {
            @Override
            public void onResponse(MeterReadingTaskUsageAmountStatisticsDataBean data, int p2) {
                // A response to an older request is dropped so it cannot overwrite newer data.
                if (seq != requestSeq) {
                    return;
                }

                // Only httpCode "0" fills the list and total. Any other code leaves the list and
                // the total empty.
                if (data.getHttpCode().equals("0")) {
                    childListBeans.clear();
                    childListBeans.addAll(data.getData().getChildList());

                    chaoBiaoYongLiangTongJiCompanyNewAdapter.notifyDataSetChanged();
                    chaoBiaoYongLiangTongJiItemNewAdapter.notifyDataSetChanged();
                    //总用量
                    tvAllYsltj.setText(data.getData().getUsedNum() != null ? data.getData().getUsedNum() : "0");
                }
            }

            // Errors leave the list and total cleared and tell the user the load failed.
            @Override
            public void onError(Call call, Exception e, int p2) {
                // Errors from older requests are ignored so no dialog appears for a load that was
                // already replaced.
                if (seq != requestSeq) {
                    return;
                }
                XpopupToolKt.showMessageDialog(getContext(), "加载失败");
            }
        });
    }
}
