/*
 * Shows resident statistics for one item: a total count, a disc chart of shares by owner type, and
 * a list of buildings that each open HouseUnitTongJiActivity. initView reads the item extras, sets
 * the header to the company name plus the item name, and attaches an adapter over the list field
 * that the callbacks also fill. It then posts the item id as JSON through OkHttpUtils. On code "0"
 * the response fills the list, the total and the chart; on any other code or a network error the
 * chart shows a single placeholder slice. After a success, the list height is set by hand from the
 * row count.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager;

import android.content.Intent;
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
import com.cydanix.pust.mode.adapter.oldAdapter.HouseZhuhuItemTongJiAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.ItemTenantsStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemTenantsStatisticsCallback;
import com.cydanix.pust.view.widget.DiscView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class HouseItemTongJiActivity extends BaseActivity {

    TextView tvZhuhuCompanyname;
    TextView tvAllrenshu;
    DiscView discview;
    RecyclerView rvListZhuhutype;

    private String item_name = "";
    private String item_num = "";
    private String item_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_item_tong_ji);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("住户统计");
        item_id = getIntent().getStringExtra("item_id");
        item_name = getIntent().getStringExtra("item_name");
        item_num = getIntent().getStringExtra("item_num");
        // The header joins company and item with '>' and is passed to the building screen as its
        // path prefix.
        tvZhuhuCompanyname.setText(com.cydanix.pust.UserKt.getCompanyName() + ">" + item_name);
        itemBuildingTenantsVOListBeans = new ArrayList<>();
        rvListZhuhutype.setHasFixedSize(true);
        rvListZhuhutype.setLayoutManager(new LinearLayoutManager(mContext));
        // The empty view shows whenever the list has no rows, including before the response
        // arrives.
        empty = LayoutInflater.from(mContext).inflate(R.layout.item_no_data_search, null, false);
        // The adapter is given the same list object that the response callback later fills with
        // addAll, so notifyDataSetChanged is enough to show new rows.
        houseZhuhuItemTongJiAdapteru = new HouseZhuhuItemTongJiAdapter(R.layout.item_housezhuhu_tongji, itemBuildingTenantsVOListBeans);
        houseZhuhuItemTongJiAdapteru.setEmptyView(empty);
        rvListZhuhutype.setAdapter(houseZhuhuItemTongJiAdapteru);

        houseZhuhuItemTongJiAdapteru.notifyDataSetChanged();
        ItemTenantsStatistics(item_id);
        initClick();
    }

    View empty;

    private void initClick() {
        houseZhuhuItemTongJiAdapteru.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, HouseUnitTongJiActivity.class);
            // position indexes itemBuildingTenantsVOListBeans, the list the adapter displays;
            // building id, name and the header path are forwarded.
            intent.putExtra("item_id", itemBuildingTenantsVOListBeans.get(position).getBuildingId());
            intent.putExtra("item_name", itemBuildingTenantsVOListBeans.get(position).getBuildingName());
            intent.putExtra("item_Sting", "" + tvZhuhuCompanyname.getText().toString());
            startActivity(intent);
        });
    }

    HouseZhuhuItemTongJiAdapter houseZhuhuItemTongJiAdapteru;

    private List<ItemTenantsStatisticsDataBean.DataBean.ItemBuildingTenantsVOListBean> itemBuildingTenantsVOListBeans;

    /**
     * Posts the item id to the statistics endpoint, tagged with this activity; the loading
     * indicator is hidden on both the error and the response path.
     */
    private void ItemTenantsStatistics(String item_id) {
        showLoading();
        OkHttpUtils.postString()//
                .url("https://api.example/property-item-web/item/getItemTenantsStatistics")//
                .tag(this)//
                .addHeader("Accept-Language", "zh-CN,zh")//
                .content(new Gson().toJson(new CompanyTypeItemListBean(item_id)))//
                .mediaType(MediaType.parse("application/json; charset=utf-8"))//
                .build()//
                .execute(new ItemTenantsStatisticsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        hideLoading();
                        setCliclDiscView_Null();
                    }

                    @Override
                    public void onResponse(ItemTenantsStatisticsDataBean itemTenantsStatisticsDataBean, int i) {
                        hideLoading();
                        if (itemTenantsStatisticsDataBean.getHttpCode().equals("0")) {

                            // Rows are added only when the server list is non-empty; otherwise the
                            // empty view stays.
                            if (itemTenantsStatisticsDataBean.getData().getItemBuildingTenantsVOList().size() != 0) {
                                itemBuildingTenantsVOListBeans.addAll(itemTenantsStatisticsDataBean.getData().getItemBuildingTenantsVOList());
                                houseZhuhuItemTongJiAdapteru.notifyDataSetChanged();
                            }
                            tvAllrenshu.setText(itemTenantsStatisticsDataBean.getData().getItemTenantsSum() + "");
                            // Runs on every code-"0" response, so the list height follows the row
                            // count even when there are zero rows.
                            setRecyclerViewHeight();
                            // Without any owner-type counts, the chart falls back to the
                            // placeholder instead of drawing nothing.
                            if (itemTenantsStatisticsDataBean.getData().getTenantsNumberLastByOwnerType().size() != 0) {
                                setCliclDiscView(itemTenantsStatisticsDataBean.getData().getTenantsNumberLastByOwnerType());
                            } else {
                                setCliclDiscView_Null();
                            }
                        } else {
                            houseZhuhuItemTongJiAdapteru.notifyDataSetChanged();
                            setCliclDiscView_Null();
                        }
                    }
                });
    }

    private void setCliclDiscView_Null() {
        try {
            // A single slice of value 100 with a placeholder label fills the whole disc in gray.
            java.util.List<com.cydanix.pust.mode.Util.disc.DataItem> items = new ArrayList<>();
            items.add(new com.cydanix.pust.mode.Util.disc.DataItem(100, "暂无", "", getResources().getColor(R.color.gray_seveb)));
            discview.setItems(items);
        } catch (Exception e) {
            Log.e("", "setCliclDiscView: " + e);
        }

    }

    /**
     * Turns owner-type counts into percentage slices. The counts are summed first, and a total
     * that truncates to 0 shows the placeholder, which also keeps the later divisions from
     * dividing by zero.
     */
    private void setCliclDiscView(List<ItemTenantsStatisticsDataBean.DataBean.TenantsNumberLastByOwnerTypeBean> tenantsNumberLastByOwnerType) {
        double dcount = 0;
        List<DataItem> items = new ArrayList<>();
        for (int i = 0; i < tenantsNumberLastByOwnerType.size(); i++) {
            dcount += Float.valueOf(tenantsNumberLastByOwnerType.get(i).getOwneTypeNumber());
        }
        // The sum is truncated, so counts of 0.4 and 0.5 give a total of 0 and the placeholder.
        int count = (int) dcount;
        if (count == 0) {
            setCliclDiscView_Null();
            return;
        }
        for (int i = 0; i < tenantsNumberLastByOwnerType.size(); i++) {

            // Owner types other than "1", "2" and "3" add no slice, though their counts still
            // count toward the total, so the slices can sum to less than 100.
            switch (tenantsNumberLastByOwnerType.get(i).getOwneType()) {
                case "1":
                    // Each case truncates the count to an int, divides it by the total, rounds to
                    // 4 places, scales to a percentage and rounds to 2 places; for example, 3 of 7
                    // gives 0.428571, then 0.4286, then 42.86, so the slice has value 42 and label
                    // "42.86%".
                    double rate01 = Double.valueOf(tenantsNumberLastByOwnerType.get(i).getOwneTypeNumber()).intValue();
                    double rate3 = new BigDecimal(rate01 / count).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                    double rate4 = rate3 * 100;
                    double temp = rate4;
                    temp = new BigDecimal(temp).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // Type "1" is labelled as owner, "2" as tenant and "3" as family member, each
                    // in its own color.
                    items.add(new com.cydanix.pust.mode.Util.disc.DataItem((int) temp, temp + "%", "业主", getResources().getColor(R.color.visitor_color4)));
                    break;
                case "2":
                    double rate02 = Double.valueOf(tenantsNumberLastByOwnerType.get(i).getOwneTypeNumber()).intValue();
                    double rate2 = new BigDecimal(rate02 / count).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                    double rate11 = rate2 * 100;
                    double temp2 = rate11;
                    temp2 = new BigDecimal(temp2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new com.cydanix.pust.mode.Util.disc.DataItem((int) temp2, temp2 + "%", "租户", getResources().getColor(R.color.visitor_color5)));
                    break;
                case "3":
                    double rate03 = Double.valueOf(tenantsNumberLastByOwnerType.get(i).getOwneTypeNumber()).intValue();
                    double rate31 = new BigDecimal(rate03 / count).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                    double rate41 = rate31 * 100;
                    double temp1 = rate41;
                    temp1 = new BigDecimal(temp1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new com.cydanix.pust.mode.Util.disc.DataItem((int) temp1, temp1 + "%", "家属", getResources().getColor(R.color.visitor_color9)));
                    break;

            }

            // setItems runs inside the loop, so the disc is redrawn after each type with the
            // slices gathered so far; the last call holds every slice.
            discview.setItems(items);
        }
    }


    /**
     * 设置rv高度
     */
    private void setRecyclerViewHeight() {
        houseZhuhuItemTongJiAdapteru.notifyDataSetChanged();//数据改变刷新
        ViewGroup.LayoutParams layoutParams = rvListZhuhutype.getLayoutParams();
        com.scwang.smartrefresh.layout.util.DensityUtil density = new com.scwang.smartrefresh.layout.util.DensityUtil();
        // The height is 45 dp per row, converted to pixels; for example, 4 buildings give 180 dp
        // and no rows give a height of 0.
        layoutParams.height = density.dip2px(itemBuildingTenantsVOListBeans.size() * 45);//修改recyclerview高度
        rvListZhuhutype.setNestedScrollingEnabled(true);
        rvListZhuhutype.setLayoutParams(layoutParams);
    }
}
