/*
 * Shows resident statistics for one project. initView reads the project id and name from the
 * launching Intent and sets up a building list bound to the shared list
 * itemBuildingTenantsVOListBeans. It then posts the id as JSON, with the session cookie, to the
 * statistics endpoint. On success the callback appends buildings to that same list, shows the
 * total, sizes the list and draws a pie chart by resident type; on failure the chart gets a single
 * "暂无" placeholder slice. Tapping a building opens HouseUnitTongJiActivity for that building.
 */
package com.cydanix.pust.activity2.HouseManagementModel;

import android.app.Dialog;
import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.disc.DataItem;
import com.cydanix.pust.Util.disc.DiscView;
import com.cydanix.pust.adapter.NewAdapter.HouseZhuhuItemTongJiAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.ItemTenantsStatisticsDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.callback.NewsCallBack.ItemTenantsStatisticsCallback;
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
 * 项目 住户类型统计
 */
public class HouseItemTongJiActivity extends BaseActivity {
    @BindView(R.id.tv_zhuhu_companyname)
    TextView tvZhuhuCompanyname;
    @BindView(R.id.tv_allrenshu)
    TextView tvAllrenshu;
    @BindView(R.id.discview)
    DiscView discview;
    @BindView(R.id.rv_list_zhuhutype)
    RecyclerView rvListZhuhutype;

    /**
     * Placeholder row layout that the adapter shows while the building list has no entries.
     */
    View empty;
    HouseZhuhuItemTongJiAdapter houseZhuhuItemTongJiAdapteru;
    /**
     * Same instance the adapter was built with: the response appends to it, and row clicks and
     * setRecyclerViewHeight read it by position, so replacing it instead of mutating it would
     * detach the adapter.
     */
    private List<ItemTenantsStatisticsDataBean.DataBean.ItemBuildingTenantsVOListBean> itemBuildingTenantsVOListBeans;

    /**
     * Overwritten in initView by getStringExtra, which yields null when the extra is absent.
     */
    private String item_id="";
    private String item_name="";
    private String item_num="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_item_tong_ji);
        // Must follow setContentView so the ids being bound exist in the inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {

        item_id = getIntent().getStringExtra("item_id");
        item_name = getIntent().getStringExtra("item_name");
        item_num = getIntent().getStringExtra("item_num");

        // Builds the "company>project" trail, which the row click passes on to the next screen as
        // "item_Sting".
        tvZhuhuCompanyname.setText(SPUtil.getUserCompanyName(HouseItemTongJiActivity.this)+">"+item_name);//项目名称

        itemBuildingTenantsVOListBeans = new ArrayList<>();

        rvListZhuhutype.setHasFixedSize(true);//固定大小
        rvListZhuhutype.setLayoutManager(new LinearLayoutManager(HouseItemTongJiActivity.this));

        empty = LayoutInflater.from(HouseItemTongJiActivity.this).inflate(R.layout.item_no_data_search, null, false);
        houseZhuhuItemTongJiAdapteru = new HouseZhuhuItemTongJiAdapter(R.layout.item_housezhuhu_tongji, itemBuildingTenantsVOListBeans);
        //为空白页面控件赋值
        houseZhuhuItemTongJiAdapteru.setEmptyView(empty);
        //设置适配器
        rvListZhuhutype.setAdapter(houseZhuhuItemTongJiAdapteru);

        houseZhuhuItemTongJiAdapteru.notifyDataSetChanged();

        // Started only after the adapter is attached, so the callback's notifyDataSetChanged
        // refreshes a list that is already on screen.
        ItemTenantsStatistics(item_id);

        initClick();

    }

    private void initClick() {
        houseZhuhuItemTongJiAdapteru.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(HouseItemTongJiActivity.this, HouseUnitTongJiActivity.class);
                // The building id and name travel under the same "item_id"/"item_name" keys this
                // screen itself reads, with position indexing the shared list.
                intent.putExtra("item_id", itemBuildingTenantsVOListBeans.get(position).getBuildingId());
                intent.putExtra("item_name", itemBuildingTenantsVOListBeans.get(position).getBuildingName());
                intent.putExtra("item_Sting", ""+tvZhuhuCompanyname.getText().toString());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("住户统计");
    }

    /**
     * 根据项目id 统计住户
     */
    private void ItemTenantsStatistics(String item_id) {

        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(HouseItemTongJiActivity.this));

        // The loading dialog is closed first in both onError and onResponse, so it never outlives
        // the request.
        final Dialog dialog = PickUtil.createLoadingDialog(HouseItemTongJiActivity.this, "请等待");

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getItemTenantsStatistics")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(item_id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemTenantsStatisticsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        setCliclDiscView_Null();
                        Toast.makeText(HouseItemTongJiActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ItemTenantsStatisticsDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据项目id统计下属住户", "onResponse: " + new Gson().toJson(response));

                        // Only httpCode "0" counts as success; any other code shows the
                        // placeholder chart and a failure toast.
                        if (response.getHttpCode().equals("0")) {

                            try {
                                // The list is only appended to, never cleared, so each response
                                // adds its buildings after any already shown.
                                if (response.getData().getItemBuildingTenantsVOList() != null && response.getData().getItemBuildingTenantsVOList().size() != 0) {
                                    itemBuildingTenantsVOListBeans.addAll(response.getData().getItemBuildingTenantsVOList());
                                    houseZhuhuItemTongJiAdapteru.notifyDataSetChanged();

                                }


                                // Inside the same try as the list update, so an exception there
                                // skips both the total and the height change.
                                tvAllrenshu.setText("" + response.getData().getItemTenantsSum());
                                setRecyclerViewHeight();

                            } catch (Exception e) {
                                Log.e("根据项目id统计下属住户", "onResponse: " + e);
                            }

                            // A separate try so a chart failure, such as a null type list, falls
                            // back to the placeholder without touching the list or total.
                            try {
                                if (response.getData().getTenantsNumberLastByOwnerType().size() != 0) {
                                    //设置饼状图
                                    setCliclDiscView(response.getData().getTenantsNumberLastByOwnerType());

                                } else {
                                    setCliclDiscView_Null();
                                }


                            } catch (Exception e) {
                                setCliclDiscView_Null();
                            }


                        } else {
                            houseZhuhuItemTongJiAdapteru.notifyDataSetChanged();
                            setCliclDiscView_Null();
                            Toast.makeText(HouseItemTongJiActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void setCliclDiscView_Null() {


        try {
            List<DataItem> items = new ArrayList<>();
            // One slice with value 100 and label "暂无" fills the whole disc when there is nothing
            // to show.
            items.add(new DataItem(100, "暂无", "", getResources().getColor(R.color.gray_seveb)));
            discview.setItems(items);

        } catch (Exception e) {
            Log.e("", "setCliclDiscView: " + e);

        }
    }

    /***
     *  按住户类型设置饼状图
     * @param dataBean
     */
    private void setCliclDiscView(List<ItemTenantsStatisticsDataBean.DataBean.TenantsNumberLastByOwnerTypeBean> dataBean) {


        // Slices are percentages of the summed counts; for example 3 owners ("1") and 1 tenant
        // ("2") give all=4, 3/4=0.75 → 75.0 and 1/4 → 25.0.
        List<DataItem> items = new ArrayList<>();

        //计算住户总数
        double alls = 0;
        for (int b = 0; b < dataBean.size(); b++) {
            // Each count string is parsed as a number; text that does not parse throws, and the
            // caller's catch swaps in the placeholder.
            alls += Float.valueOf(dataBean.get(b).getOwneTypeNumber() );
        }

        // Truncated to int; if every count is 0 then 0/0 is NaN, new BigDecimal(NaN) throws, and
        // the caller shows the placeholder.
        int all = (int) alls;

        for (int a = 0; a < dataBean.size(); a++) {

            // Types other than "1", "2" and "3" get no slice but were still added to the total, so
            // the remaining slices then sum to under 100%.
            switch (dataBean.get(a).getOwneType()) {
                case "1":
                    //业主
                    double num1 =Double.valueOf(dataBean.get(a).getOwneTypeNumber()).intValue();

                    //计算百分之多少
                    double num1s = new BigDecimal(num1 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()*100;

                    //保留2位小数
                    double num1ss=new BigDecimal(num1s).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

                    items.add(new DataItem((int)num1ss , num1ss + "%", "业主", getResources().getColor(R.color.visitor_color4)));
                    break;
                case "2":
                    //租户
                    double num2 =Double.valueOf( dataBean.get(a).getOwneTypeNumber()).intValue();
                    //计算百分之多少
                    double num2s = new BigDecimal(num2 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()*100;
                    //保留2位小数
                    double num2ss=new BigDecimal(num2s).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

                    items.add(new DataItem((int)num2ss , num2ss + "%", "租户", getResources().getColor(R.color.visitor_color5)));
                    break;
                case "3":
                    //家属
                    double num3 =Double.valueOf( dataBean.get(a).getOwneTypeNumber()).intValue();
                    //计算百分之多少
                    double num3s = new BigDecimal(num3 / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()*100;
                    //保留2位小数
                    double num3ss=new BigDecimal(num3s).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

                    items.add(new DataItem((int)num3ss , num3ss + "%", "家属", getResources().getColor(R.color.visitor_color9)));
                    break;
                default:
                    break;
            }

            // Called after every entry, so the chart is redrawn with the partial list each pass;
            // the last pass carries all slices.
            discview.setItems(items);


        }
    }

    /***
     *  设置RecyclerView高度
     */
    private void setRecyclerViewHeight() {

        houseZhuhuItemTongJiAdapteru.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = rvListZhuhutype.getLayoutParams();

        // Fixed 45dp per row, so for example 4 buildings give a height of dip2px(180), and an
        // empty list gives a height of 0.
        lp.height = new DensityUtil().dip2px(45 * itemBuildingTenantsVOListBeans.size());

        rvListZhuhutype.setNestedScrollingEnabled(true);//解决问题：  RecyclerView与ScrollView
        rvListZhuhutype.setLayoutParams(lp);
    }


}
