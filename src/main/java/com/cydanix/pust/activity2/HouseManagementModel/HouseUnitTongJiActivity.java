/*
 * Shows tenant statistics for one project: a list of per-unit counts, the project's total head
 * count and a disc chart of shares by owner type. initView reads the project from the intent, sets
 * up the list and starts getBuildingTenantsStatistics. That request's response fills the list, the
 * total and the chart. A failed request, a failed chart build or an empty owner-type list falls
 * back to setCliclDiscView_Null, so the chart still shows a placeholder.
 */
package com.cydanix.pust.activity2.HouseManagementModel;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.disc.DataItem;
import com.cydanix.pust.Util.disc.DiscView;
import com.cydanix.pust.adapter.NewAdapter.HouseZhuhuUnitTongJiAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BuildingTenantsStatisticsDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.callback.NewsCallBack.BuildingTenantsStatisticsCallback;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 根据项目id去统计下属住户
 */
public class HouseUnitTongJiActivity extends BaseActivity {
    @BindView(R.id.tv_zhuhu_companyname)
    TextView tvZhuhuCompanyname;
    @BindView(R.id.tv_allrenshu)
    TextView tvAllrenshu;
    @BindView(R.id.discview)
    DiscView discview;
    @BindView(R.id.rv_list_zhuhutype)
    RecyclerView rvListZhuhutype;

    View empty;

    private List<BuildingTenantsStatisticsDataBean.DataBean.ItemUnitTenantsVOListBean> itemUnitTenantsVOListBeans;
    HouseZhuhuUnitTongJiAdapter houseZhuhuUnitTongJiAdapter;
    private String  item_id = "", item_name = "",item_Sting="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_item_tong_ji);
        // initView reads the bound views, so it depends on this binding having run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // item_id from the intent is the only input to the statistics request; item_Sting and
        // item_name are only joined with ">" for the header.
        item_id = getIntent().getStringExtra("item_id");
        item_name = getIntent().getStringExtra("item_name");
        item_Sting= getIntent().getStringExtra("item_Sting");
        tvZhuhuCompanyname.setText(item_Sting+">"+item_name);//显示具体项目头标题
        itemUnitTenantsVOListBeans = new ArrayList<>();
        rvListZhuhutype.setHasFixedSize(true);
        rvListZhuhutype.setLayoutManager(new LinearLayoutManager(this));
        empty = LayoutInflater.from(this).inflate(R.layout.item_no_data_search, null, false);
        // The adapter is given itemUnitTenantsVOListBeans, which setRecyclerViewHeight later
        // counts to size the list.
        houseZhuhuUnitTongJiAdapter = new HouseZhuhuUnitTongJiAdapter(R.layout.item_housezhuhu_tongji, itemUnitTenantsVOListBeans);
        houseZhuhuUnitTongJiAdapter.setEmptyView(empty);
        rvListZhuhutype.setAdapter(houseZhuhuUnitTongJiAdapter);
        getBuildingTenantsStatistics(item_id);
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("住户统计");
    }


    /***
     * 根据项目id统计下属住户
     * @param item_id
     */
    private void getBuildingTenantsStatistics(String item_id) {
        // Posts the project id as a JSON body built from CompanyTypeItemListBean, with the session
        // id as the Cookie header; both callbacks close the dialog first.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getBuildingTenantsStatistics")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(item_id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BuildingTenantsStatisticsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        setCliclDiscView_Null();
                        Toast.makeText(HouseUnitTongJiActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BuildingTenantsStatisticsDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据项目id统计下属住户", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // The list, the total and the height change share one try with an
                            // empty catch, so a failure silently skips the later steps while the
                            // chart step below still runs.
                            try {
                                houseZhuhuUnitTongJiAdapter.addData(response.getData().getItemUnitTenantsVOList());
                                houseZhuhuUnitTongJiAdapter.notifyDataSetChanged();
                                tvAllrenshu.setText("" + response.getData().getItemTenantsSum());
                                setRecyclerViewHeight();
                            } catch (Exception e) {
                            }
                            try {
                                // A non-empty owner-type list draws the chart. An empty list, or
                                // an exception such as a null list or a zero total in
                                // setCliclDiscView, shows the placeholder instead.
                                if (response.getData().getTenantsNumberLastByOwnerType().size() != 0) {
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
                            Toast.makeText(HouseUnitTongJiActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Placeholder chart: one gray item with 100 as its value, used on errors and empty results.
     */
    private void setCliclDiscView_Null() {
        try {
            List<DataItem> items = new ArrayList<>();
            items.add(new DataItem(100, "暂无", "", getResources().getColor(R.color.gray_seveb)));
            discview.setItems(items);
        } catch (Exception e) {
            Log.e("", "setCliclDiscView: " + e);

        }
    }

    private void setCliclDiscView(List<BuildingTenantsStatisticsDataBean.DataBean.TenantsNumberLastByOwnerTypeBean> datsBean) {
        List<DataItem> items = new ArrayList<>();
        // First pass: sums every entry's count, parsed as a float, then truncates the total to an
        // int that serves as the divisor.
        double alls = 0;
        for (int b = 0; b < datsBean.size(); b++) {
            alls = alls + Float.valueOf(datsBean.get(b).getOwneTypeNumber());
        }
        // If every count is 0 the total is 0. The divisions then give NaN, and new BigDecimal
        // throws NumberFormatException, which the caller's catch turns into the placeholder.
        int all = (int) alls;

        for (int a = 0; a < datsBean.size(); a++) {
            // Only types "1", "2" and "3" get a slice, each with its own label and color; any
            // other type is skipped, but its count stays in the total.
            switch (datsBean.get(a).getOwneType()) {
                case "1":
                    // The count is truncated to a whole number before dividing.
                    double num1 = Double.valueOf(datsBean.get(a).getOwneTypeNumber()).intValue();
                    // The share is the count over the total, rounded half up to 4 decimals, times
                    // 100, then rounded to 2 decimals; the slice value is that number truncated to
                    // an int. Example: counts 1 and 2 give a total of 3. 1/3 becomes 0.3333, then
                    // 33.33, so the slice is 33 labelled "33.33%". 2/3 gives 66.67, a slice of 66.
                    double num1s = new BigDecimal(num1 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num1ss = new BigDecimal(num1s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num1ss, num1ss + "%", "业主", getResources().getColor(R.color.visitor_color4)));
                    break;
                case "2":
                    double num2 = Double.valueOf(datsBean.get(a).getOwneTypeNumber()).intValue();
                    double num2s = new BigDecimal(num2 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num2ss = new BigDecimal(num2s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num2ss, num2ss + "%", "租户", getResources().getColor(R.color.visitor_color5)));
                    break;
                case "3":
                    double num3 = Double.valueOf(datsBean.get(a).getOwneTypeNumber()).intValue();
                    double num3s = new BigDecimal(num3 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double num3ss = new BigDecimal(num3s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items.add(new DataItem((int) num3ss, num3ss + "%", "家属", getResources().getColor(R.color.visitor_color9)));
                    break;
            }
            // setItems runs after each entry with the list built so far, so the last call carries
            // every matched slice.
            discview.setItems(items);
        }
    }

    /**
     * recyclerView铺满
     */
    private void setRecyclerViewHeight() {
        houseZhuhuUnitTongJiAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = rvListZhuhutype.getLayoutParams();
        // Sets the list height to 45 dp per row of itemUnitTenantsVOListBeans, converted to
        // pixels; four rows give 180 dp.
        lp.height = (int) new DensityUtil().dip2px(itemUnitTenantsVOListBeans.size() * 45);
        rvListZhuhutype.setNestedScrollingEnabled(true);
        rvListZhuhutype.setLayoutParams(lp);
    }
}
