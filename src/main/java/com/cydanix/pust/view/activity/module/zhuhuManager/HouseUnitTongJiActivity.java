/*
 * Shows resident statistics for one item. The item id and header labels come from the launching
 * Intent, and the id is posted as JSON to the statistics service. The response fills a unit list,
 * a total count and a DiscView of shares by owner type. The list update and the chart update run
 * in separate try blocks, so a failure in one still lets the other run. An error, a non-"0" code,
 * or an empty or failing type breakdown ends in setCliclDiscView_Null, which draws a single grey
 * placeholder slice.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.disc.DataItem;
import com.cydanix.pust.mode.adapter.oldAdapter.HouseZhuhuUnitTongJiAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingTenantsStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.BuildingTenantsStatisticsCallback;
import com.cydanix.pust.view.widget.DiscView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class HouseUnitTongJiActivity extends BaseActivity {


    /**
     * These views are assigned by HouseUnitTongJiActivity_ViewBinding during ButterKnife.bind in
     * onCreate, so they are null before that call.
     */
    TextView tvZhuhuCompanyname;
    TextView tvAllrenshu;
    DiscView discview;
    RecyclerView rvListZhuhutype;
    HouseZhuhuUnitTongJiAdapter houseZhuhuUnitTongJiAdapter;
    /**
     * This list is handed to the adapter at construction, and setRecyclerViewHeight sizes the list
     * view from its size.
     */
    private List<BuildingTenantsStatisticsDataBean.DataBean.ItemUnitTenantsVOListBean> itemUnitTenantsVOListBeans;
    View empty;
    private String item_id = "";
    private String item_name = "";
    /**
     * Parent label shown in front of item_name in the header, joined as "item_Sting>item_name".
     */
    private String item_Sting = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_item_tong_ji);
        // Binding runs after setContentView so the required views exist; a missing or mistyped
        // view makes it throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("住户统计");
        item_id = getIntent().getStringExtra("item_id");
        item_name = getIntent().getStringExtra("item_name");
        item_Sting = getIntent().getStringExtra("item_Sting");
        // If an extra is absent, string concatenation shows the text "null" in its place.
        tvZhuhuCompanyname.setText(item_Sting + ">" + item_name);
        itemUnitTenantsVOListBeans = new ArrayList<>();

        rvListZhuhutype.setHasFixedSize(true);
        rvListZhuhutype.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shows this view while it holds no rows, for example before the response
        // arrives or after a failure.
        empty = LayoutInflater.from(mContext).inflate(R.layout.item_no_data_search, null, false);
        houseZhuhuUnitTongJiAdapter = new HouseZhuhuUnitTongJiAdapter(R.layout.item_housezhuhu_tongji, itemUnitTenantsVOListBeans);

        houseZhuhuUnitTongJiAdapter.setEmptyView(empty);
        rvListZhuhutype.setAdapter(houseZhuhuUnitTongJiAdapter);

        getBuildingTenantsStatistics(item_id);
    }

    private void getBuildingTenantsStatistics(String item_id) {
        // Both onError and onResponse hide this indicator again.
        showLoading();
        OkHttpUtils.postString()
                .url("https://item.service.example/property-item-web/item/getBuildingTenantsStatistics")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")

                .content(new Gson().toJson(new CompanyTypeItemListBean(item_id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BuildingTenantsStatisticsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        setCliclDiscView_Null();
                    }

                    @Override
                    public void onResponse(BuildingTenantsStatisticsDataBean response, int id) {
                        hideLoading();
                        // "0" marks success; any other code leaves the rows as they are and shows
                        // the placeholder chart.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // Rows are appended, not replaced. An exception here, such as from
                                // a null data object, is swallowed and leaves the total unset.
                                houseZhuhuUnitTongJiAdapter.addData(response.getData().getItemUnitTenantsVOList());
                                houseZhuhuUnitTongJiAdapter.notifyDataSetChanged();
                                // Appending "" passes a string to setText, so a numeric sum is
                                // shown as text rather than taken as a resource id.
                                tvAllrenshu.setText(response.getData().getItemTenantsSum() + "");
                                // This runs after the rows are added so the height reflects the
                                // new count.
                                setRecyclerViewHeight();
                            } catch (Exception e) {

                            }
                            try {
                                List<BuildingTenantsStatisticsDataBean.DataBean.TenantsNumberLastByOwnerTypeBean> tenantsNumberLastByOwnerTypeBeans = response.getData().getTenantsNumberLastByOwnerType();
                                // A null list throws here and is caught below, which gives the
                                // same placeholder as an empty list.
                                if (tenantsNumberLastByOwnerTypeBeans.size() != 0) {
                                    setCliclDiscView(response.getData().getTenantsNumberLastByOwnerType());
                                } else {
                                    setCliclDiscView_Null();
                                }

                            } catch (Exception e) {
                                setCliclDiscView_Null();
                            }


                        } else {
                            houseZhuhuUnitTongJiAdapter.notifyDataSetChanged();
                            setCliclDiscView_Null();
                        }
                    }
                });

    }

    private void setCliclDiscView_Null() {
        try {
            List<DataItem> items = new ArrayList<>();
            // Placeholder chart with one slice of value 100, an empty label and a grey colour; any
            // exception is only logged.
            items.add(new DataItem(100f, "暂无", "", getResources().getColor(R.color.gray_seveb)));
            discview.setItems(items);
        } catch (Exception e) {
            Log.e("", "setCliclDiscView: " + e);
        }

    }

    /**
     * Turns counts per owner type into percentage slices. For example, type "1" with 3 and type
     * "2" with 1 give a total of 4. Type 1 is 3/4 = 0.75, kept to 4 places, times 100 is 75.0, so
     * its slice has value 75 and label "75.0%". Type 2 gets 25 and "25.0%".
     */
    private void setCliclDiscView(List<BuildingTenantsStatisticsDataBean.DataBean.TenantsNumberLastByOwnerTypeBean> data) {
        List<DataItem> items = new ArrayList<>();
        double temp = 0.00;
        for (int j = 0; j < data.size(); j++) {
            temp = temp + Float.valueOf(data.get(j).getOwneTypeNumber());
        }
        // The total is truncated to an int. A zero total makes the double division give infinity
        // or NaN, which BigDecimal rejects with NumberFormatException; onResponse catches it and
        // shows the placeholder.
        int aa = (int) (temp);
        for (int i = 0; i < data.size(); i++) {
            switch (data.get(i).getOwneType()) {
                case "1":
                    // Each count is truncated to a whole number before dividing, so 3.7 counts as
                    // 3.
                    double A = Double.valueOf(data.get(i).getOwneTypeNumber()).intValue();
                    // Rounding to 4 places before multiplying by 100 leaves at most two decimals
                    // in the percent. The second setScale trims the floating-point noise the
                    // multiplication adds.
                    double valueOf1 = new BigDecimal(A / aa).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double objA = new BigDecimal(valueOf1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    // The slice value is the percent truncated to int, but the label keeps the
                    // decimals, so 33.33 draws as 33 and reads "33.33%".
                    items.add(new DataItem((int) objA, objA + "%", "业主", getResources().getColor(R.color.visitor_color4)));

                    break;
                case "2":
                    double B = Double.valueOf(data.get(i).getOwneTypeNumber()).intValue();
                    double valueOf2 = new BigDecimal(B / aa).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double objB = new BigDecimal(valueOf2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    items.add(new DataItem((int) objB, objB + "%", "租户", getResources().getColor(R.color.visitor_color5)));

                    break;
                case "3":
                    double C = Double.valueOf(data.get(i).getOwneTypeNumber()).intValue();
                    double valueOf3 = new BigDecimal(C / aa).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double objC = new BigDecimal(valueOf3).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


                    items.add(new DataItem((int) objC, objC + "%", "家属", getResources().getColor(R.color.visitor_color9)));

                    break;
                // Types other than "1", "2" and "3" are dropped, yet their counts stay in the
                // total, so the drawn shares then sum to less than 100.
                default:
                    break;
            }


            // This call sits inside the loop, so the view is set once per entry with the slices
            // built so far; the last call carries the full list.
            discview.setItems(items);
        }
    }

    private void setRecyclerViewHeight() {
        houseZhuhuUnitTongJiAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams params = rvListZhuhutype.getLayoutParams();
        DensityUtil densityUtil = new DensityUtil();
        // Each row gets 45 dp, so 4 rows give 180 dp converted to pixels, which lets every row
        // show at once.
        int height = densityUtil.dip2px(this.itemUnitTenantsVOListBeans.size() * 45);
        params.height = height;
        rvListZhuhutype.setNestedScrollingEnabled(true);
        rvListZhuhutype.setLayoutParams(params);
    }


}
