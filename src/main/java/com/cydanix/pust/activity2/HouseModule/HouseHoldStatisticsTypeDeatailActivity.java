/*
 * Shows how the homes of one residential item split by room type. The item id, name and total
 * arrive as intent extras, initView sets up the header and list, and then a single POST fetches
 * the count for each room type. On a success code the counts fill the list and become percentage
 * slices for the disc chart, and the list is sized to fit its rows; on failure the chart falls
 * back to one placeholder slice. The list and the adapter share the dataBeans list, so rows are
 * added by appending to it and notifying the adapter.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.Util.disc.DataItem;
import com.cydanix.pust.view.widget.DiscView;
import com.cydanix.pust.mode.adapter.oldAdapter.HouseStatisticsListTypeAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.ItemStatisticsRoomTypeStatisticsByItemIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.BuildingListByItemId;
import com.cydanix.pust.callback.NewsCallBack.ItemStatisticsRoomTypeStatisticsByItemIdCallback;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

//户型统计详情
public class HouseHoldStatisticsTypeDeatailActivity extends BaseActivity {
    @BindView(R.id.tv_allhushu)
    TextView tvAllhushu;
    @BindView(R.id.tv_household_companyname)
    TextView tvHouseholdCompanyname;
    @BindView(R.id.discview)
    DiscView discview;
    @BindView(R.id.fl_finance_supervision)
    FrameLayout flFinanceSupervision;
    @BindView(R.id.rv_listtype)
    RecyclerView rvListtype;
    @BindView(R.id.ll_list)
    RelativeLayout llList;
    View empty;
    String itemid = "";
    String itemname = "";
    String allnum = "";
    HouseStatisticsListTypeAdapter houseStatisticsListTypeAdapter;
    List<ItemStatisticsRoomTypeStatisticsByItemIdDataBean.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_hold_statistics_type_deatail);
        // Binds the annotated fields, which needs the content view already set on the line above.
        ButterKnife.bind(this);
    }

    @Override
    protected void iniToolBar() {

    }

    @Override
    protected void initView() {
        // A missing extra comes back null, and the string concatenations below then show the text
        // null.
        itemid = getIntent().getStringExtra("itemid");
        itemname = getIntent().getStringExtra("itemname");
        allnum = getIntent().getStringExtra("allnum");
        dataBeans = new ArrayList<>();
        tvHouseholdCompanyname.setText(SPUtil.getUserCompanyName(HouseHoldStatisticsTypeDeatailActivity.this) + ">" + itemname);
        tvAllhushu.setText("" + allnum);
        rvListtype.setHasFixedSize(true);
        rvListtype.setLayoutManager(new LinearLayoutManager(HouseHoldStatisticsTypeDeatailActivity.this));
        empty = LayoutInflater.from(HouseHoldStatisticsTypeDeatailActivity.this).inflate(R.layout.item_no_data_search, null, false);
        // The adapter is handed the same list object that the response handler appends to, which
        // is why later code only notifies it.
        houseStatisticsListTypeAdapter = new HouseStatisticsListTypeAdapter(R.layout.item_householdtype_tongji, dataBeans);
        // With no rows the adapter shows the inflated no-data layout instead.
        houseStatisticsListTypeAdapter.setEmptyView(empty);
        rvListtype.setAdapter(houseStatisticsListTypeAdapter);
        initData();
    }

    private void initData() {
        statisticsgetRoomTypeStatisticsByItemId(itemid);
    }

    //初始化DiscView数据
    private void setCliclDiscView_Null() {
        try {
            ArrayList<DataItem> items = new ArrayList<DataItem>();
            // One full slice with weight 100 and a gray color stands for no data.
            items.add(new DataItem(100, "暂无", "", getResources().getColor(R.color.gray_seveb)));
            discview.setItems(items);
        } catch (Exception e) {
            // Chart errors are only logged, so a failure here leaves the chart as it was.
            Log.e("", "setCliclDiscView: " + e);
        }
    }

    //初始化DiscView数据
    private void setCliclDiscView(List<ItemStatisticsRoomTypeStatisticsByItemIdDataBean.DataBean> dataBean) {
        // Each row's share is computed in two rounding steps: its count divided by the sum,
        // rounded to four decimals, times 100, then rounded to two decimals. For counts 3 and 1
        // the sum is 4, so 3/4 gives 0.75, then 75.0, a label of 75.0% and slice weight 75, and
        // the other row gets 25.0%. For counts 1 and 2, 1/3 rounds to 0.3333 and shows 33.33% with
        // weight 33.
        ArrayList<DataItem> items = new ArrayList<DataItem>();
        double alls = 0;
        for (int b = 0; b < dataBean.size(); b++) {
            // Counts arrive as strings; a value that does not parse throws, and the catch in
            // onResponse then shows the placeholder chart.
            alls += Float.valueOf(dataBean.get(b).getRoomTypeNumber());
        }
        // The sum is truncated to an int; when it is 0 the division gives a value that is not
        // finite, BigDecimal rejects it, and again the caller falls back to the placeholder.
        int all = (int) alls;
        for (int a = 0; a < dataBean.size(); a++) {
            // Room types 1 to 6 each get their own label and color; any other type adds no slice,
            // though its count is still part of the total.
            switch (dataBean.get(a).getRoomType()) {
                case "1":
                    double num1 = Double.valueOf(dataBean.get(a).getRoomTypeNumber()).intValue();
                    double num1s = new BigDecimal(num1 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num1ss = new BigDecimal(num1s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num1ss, num1ss + "%", "一室一厅", getResources().getColor(R.color.visitor_color4)));
                    break;
                case "2":
                    double num2 = Double.valueOf(dataBean.get(a).getRoomTypeNumber()).intValue();
                    double num2s = new BigDecimal(num2 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num2ss = new BigDecimal(num2s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num2ss, num2ss + "%", "两室一厅", getResources().getColor(R.color.visitor_color5)));
                    break;
                case "3":
                    double num3 = Double.valueOf(dataBean.get(a).getRoomTypeNumber()).intValue();
                    double num3s = new BigDecimal(num3 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num3ss = new BigDecimal(num3s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num3ss, num3ss + "%", "两室两厅", getResources().getColor(R.color.visitor_color9)));
                    break;
                case "4":
                    double num4 = Double.valueOf(dataBean.get(a).getRoomTypeNumber()).intValue();
                    double num4s = new BigDecimal(num4 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num4ss = new BigDecimal(num4s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num4ss, num4ss + "%", "三室一厅", getResources().getColor(R.color.visitor_color11)));
                    break;
                case "5":
                    double num5 = Double.valueOf(dataBean.get(a).getRoomTypeNumber()).intValue();
                    double num5s = new BigDecimal(num5 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num5ss = new BigDecimal(num5s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num5ss, num5ss + "%", "三室两厅", getResources().getColor(R.color.bt_login)));
                    break;
                case "6":
                    double num6 = Double.valueOf(dataBean.get(a).getRoomTypeNumber()).intValue();
                    double num6s = new BigDecimal(num6 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num6ss = new BigDecimal(num6s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num6ss, num6ss + "%", "四室两厅", getResources().getColor(R.color.visitor_color2)));
                    break;
            }
            // The chart is given the growing list after every row, so the last call leaves it with
            // all slices.
            discview.setItems(items);
        }
    }


    //根据小区id统计户型
    private void statisticsgetRoomTypeStatisticsByItemId(String itemId) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header.
        map.put("Cookie", "" + SPUtil.getUserSessionId(HouseHoldStatisticsTypeDeatailActivity.this));
        // The loading dialog stays up for the whole request and is closed first in both callbacks.
        Dialog dialog = PickUtil.createLoadingDialog(HouseHoldStatisticsTypeDeatailActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/item/statistics/getRoomTypeStatisticsByItemId")
                .headers(map)
                .content(new Gson().toJson(new BuildingListByItemId(itemId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemStatisticsRoomTypeStatisticsByItemIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        setCliclDiscView_Null();
                        Toast.makeText(HouseHoldStatisticsTypeDeatailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ItemStatisticsRoomTypeStatisticsByItemIdDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据小区id统计户型", "onResponse: " + new Gson().toJson(response));
                        // A httpCode of 0 marks success; anything else shows the placeholder chart
                        // and a failure toast, leaving the list as it was.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // Rows are appended to the shared list rather than replacing its
                                // contents.
                                dataBeans.addAll(response.getData());
                                houseStatisticsListTypeAdapter.notifyDataSetChanged();
                                if (response.getData().isEmpty()) {
                                    setCliclDiscView_Null();
                                } else {
                                    setCliclDiscView(response.getData());
                                }
                                setRecyclerViewHeight();
                            } catch (Exception e) {
                                Log.e("根据小区id统计户型", "onResponse: " + e);
                                setCliclDiscView_Null();
                                setRecyclerViewHeight();
                            }
                        } else {
                            setCliclDiscView_Null();
                            Toast.makeText(HouseHoldStatisticsTypeDeatailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //设置RecyclerView的高度
    private void setRecyclerViewHeight() {
        // Notifies again so the adapter reflects dataBeans before the height is taken from its
        // size.
        houseStatisticsListTypeAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = rvListtype.getLayoutParams();
        // 45 dp per row, so 4 rows give 180 dp converted to pixels, and the whole list shows
        // without inner scrolling. With no rows the height wraps the empty view.
        lp.height = dataBeans.isEmpty() ? ViewGroup.LayoutParams.WRAP_CONTENT : new DensityUtil().dip2px(dataBeans.size() * 45);
        rvListtype.setNestedScrollingEnabled(true);
        rvListtype.setLayoutParams(lp);
    }

}
