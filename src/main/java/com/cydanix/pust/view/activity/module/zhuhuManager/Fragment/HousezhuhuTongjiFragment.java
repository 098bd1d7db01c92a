/*
 * Shows one company's tenant statistics: a list of items with their tenant counts, a total count,
 * and a DiscView split by owner type. onCreateView binds the views, sets up the adapter over the
 * fragment's list, and posts the first request; searching from the keyboard clears the list and
 * posts again with the typed keyword. Each successful response appends its rows to that shared
 * list, resizes the RecyclerView to fit them, and rebuilds the DiscView from per-type counts,
 * falling back to a single placeholder slice on errors. Tapping a row opens
 * HouseItemTongJiActivity with that row's id, name and count.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.disc.DataItem;
import com.cydanix.pust.mode.adapter.oldAdapter.HouseZhuhuTongJiAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyTenantsStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody;
import com.cydanix.pust.mode.net.callback.NewsCallBack.CompanyTenantsStatisticsCallback;
import com.cydanix.pust.view.activity.module.zhuhuManager.HouseItemTongJiActivity;
import com.cydanix.pust.view.widget.DiscView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HousezhuhuTongjiFragment  extends BaseFragment {
    /**
     * These view fields are filled by HousezhuhuTongjiFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView, and set back to null by unbind in onDestroyView.
     */
    EditText etNewsSearch;
    TextView tvZhuhuCompanyname;
    TextView tvAllrenshu;
    DiscView discview;
    View empty;
    RecyclerView rvListZhuhutype;
    HouseZhuhuTongJiAdapter houseZhuhuTongJiAdapter;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhuhutongji_layout, container, false);
        // Binding has to come first, because ininDate and initClick both use the bound views
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same instance while it is still registered, because
        // unregistering only happens in onDestroy, so the check stops a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // ininDate creates houseZhuhuTongJiAdapter, so it has to run before initClick attaches the
        // item click listener to it.
        ininDate();
        initClick();
        return view;
    }

    private void initClick() {
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    hideSoftKeyboard();//隐藏键盘
                    // Responses append with addAll, so the old rows are cleared first, and the
                    // adapter is notified so the cleared list is not shown stale while the new
                    // request is running.
                    companyItemTenantsVOListBeanList.clear();
                    houseZhuhuTongJiAdapter.notifyDataSetChanged();
                    getCompanyTenantsStatistics(UserKt.getCompanyId(),etNewsSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        houseZhuhuTongJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), HouseItemTongJiActivity.class);
                // position indexes the same list that was passed to the adapter, so the extras
                // describe the tapped row.
                intent.putExtra("item_id", companyItemTenantsVOListBeanList.get(position).getItemId());
                intent.putExtra("item_name", companyItemTenantsVOListBeanList.get(position).getItemName());
                intent.putExtra("item_num",companyItemTenantsVOListBeanList.get(position).getItemUserNumber());
                startActivity(intent);
            }
        });
    }
    /**
    *@Description  初始化数据
    */
    private void ininDate() {
        tvZhuhuCompanyname.setText(""+UserKt.getCompanyName());
        // A new list is made each time the view is created, and it is the one handed to the
        // adapter on the next lines.
        companyItemTenantsVOListBeanList = new ArrayList<>();
        rvListZhuhutype.setHasFixedSize(true);
        rvListZhuhutype.setLayoutManager(new LinearLayoutManager(getActivity()));
        houseZhuhuTongJiAdapter = new HouseZhuhuTongJiAdapter(R.layout.item_housezhuhu_tongji, companyItemTenantsVOListBeanList);
        rvListZhuhutype.setAdapter(houseZhuhuTongJiAdapter);
        // After setup, the first request is sent with whatever text the search box holds.
        houseZhuhuTongJiAdapter.notifyDataSetChanged();
        //访问接口获取数据
        getCompanyTenantsStatistics(UserKt.getCompanyId(),etNewsSearch.getText().toString());
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields; calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String WebviewBean) {
        // Removing the sticky String as soon as it is delivered keeps it from being delivered
        // again to later registrations.
        EventBus.getDefault().removeStickyEvent(WebviewBean);
    }
    /**
     * This list is shared by the adapter, the item click handler, the search action,
     * setRecyclerViewHeight and onResponse, which appends to it.
     */
    private List<CompanyTenantsStatisticsDataBean.DataBean.CompanyItemTenantsVOListBean> companyItemTenantsVOListBeanList;
    /**
    * Loads the tenant statistics of the company, filtered by keyword
    *companyId
     * keyword
    */
    private void getCompanyTenantsStatistics(String companyId, String keyword) {
        showLoading();
        String url = "https://api.company.example/property-item-web/item/getCompanyTenantsStatistics";
        // Sends a JSON POST whose body is Gson's serialization of TreeBody(companyId, keyword),
        // tagged with this fragment.
        OkHttpUtils
                .postString()
                .url(url)
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new TreeBody(companyId,keyword)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyTenantsStatisticsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list is left as it is and only the DiscView is reset to
                        // the placeholder.
                        hideLoading();
                        setCliclDiscView_Null();
                    }
                    @Override
                    public void onResponse(CompanyTenantsStatisticsDataBean response, int id) {
                        hideLoading();
                        // An httpCode of "0" is treated as success; any other code just redraws
                        // the list and resets the DiscView.
                        if (response.getHttpCode().equals("0")) {
                            try{
                                // If getData or the list is null, the exception is swallowed and
                                // the total label and list height are not updated.
                                if (response.getData().getCompanyItemTenantsVOList().size()!=0){
                                    companyItemTenantsVOListBeanList.addAll(response.getData().getCompanyItemTenantsVOList());
                                    houseZhuhuTongJiAdapter.notifyDataSetChanged();
                                }
                                tvAllrenshu.setText(""+response.getData().getCompanyItemTenantsSum());
                                // The height is recalculated after rows are added, because it is
                                // derived from the list size.
                                setRecyclerViewHeight();
                            }catch (Exception e){
                            }
                            try{
                                // An empty or missing per-type list falls back to the placeholder
                                // slice instead of leaving the previous chart.
                                if (response.getData().getTenantsNumberLastByOwnerType().size()!=0){
                                    setCliclDiscView(response.getData().getTenantsNumberLastByOwnerType());
                                }else {
                                    setCliclDiscView_Null();
                                }
                            }catch (Exception e){
                                setCliclDiscView_Null();
                            }
                        }else {
                            try {
                                houseZhuhuTongJiAdapter.notifyDataSetChanged();
                                setCliclDiscView_Null();
                            }catch (Exception s){
                            }
                        }
                    }
                });
    }
    private void setCliclDiscView_Null() {
        try {
            List<DataItem> items = new ArrayList<>();
            // The placeholder is one item with value 100 and the gray_seveb color, so the DiscView
            // shows a single full slice.
            items.add(new DataItem(100.0F, "暂无", "", getResources().getColor(R.color.gray_seveb)));
            discview.setItems(items);
        } catch (Exception e) {
            Log.e("", "setCliclDiscView: " + e);
        }
    }
    private void setCliclDiscView(List<CompanyTenantsStatisticsDataBean.DataBean.TenantsNumberLastByOwnerTypeBean> cliclDiscViewBeanList) {
        List<DataItem> items1 = new ArrayList<>();
        // The per-type counts are parsed as Float and summed; this total is the denominator for
        // every percentage below.
        double allCountDiscview = 0;//总共给了多少人
        for (int i = 0; i < cliclDiscViewBeanList.size(); i++) {
            allCountDiscview = allCountDiscview + Float.valueOf(cliclDiscViewBeanList.get(i).getOwneTypeNumber());
        }
        // The total is truncated to int, so "3" and "1" give aeah = 4.
        int aeah = (int) allCountDiscview;
        for (int i = 0; i < cliclDiscViewBeanList.size(); i++) {
            // A type other than "1", "2" or "3" still counts toward the total, but it adds no
            // slice.
            switch (cliclDiscViewBeanList.get(i).getOwneType()){
                case "1":{
                    //业主
                    double value1 = new BigDecimal(Double.valueOf(cliclDiscViewBeanList.get(i).getOwneTypeNumber()).intValue() / (aeah * 1.0)).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    // The result is rounded again to 2 places to remove floating-point noise left
                    // by the multiplication by 100.
                    double bigValue1 = new BigDecimal(value1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // The slice value is the percentage truncated to int, while the label keeps
                    // the decimals: 33.33 becomes value 33 with the label "33.33%".
                    items1.add(new DataItem((int) bigValue1, bigValue1 + "%", "业主", getResources().getColor(R.color.visitor_color4)));
                }
                break;
                case "2":{
                    //租户
                    double value2 = new BigDecimal(Double.valueOf(cliclDiscViewBeanList.get(i).getOwneTypeNumber()).intValue() / (aeah * 1.0)).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double bigValue2 = new BigDecimal(value2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items1.add(new DataItem((int) bigValue2, bigValue2 + "%", "租户", getResources().getColor(R.color.visitor_color5)));
                }
                break;
                case "3":{
                    //家属
                    double value3 = new BigDecimal(Double.valueOf(cliclDiscViewBeanList.get(i).getOwneTypeNumber()).intValue() / (aeah * 1.0)).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                    double bigValue3 = new BigDecimal(value3).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    items1.add(new DataItem((int) bigValue3, bigValue3 + "%", "家属", getResources().getColor(R.color.visitor_color9)));
                }
                break;
            }
            // setItems runs on every pass with the growing list, so the last call is the one that
            // holds all the slices.
            discview.setItems(items1);
        }
    }
    private void setRecyclerViewHeight() {
        //动态设置RecyclerView的高度
        houseZhuhuTongJiAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams layoutParams = rvListZhuhutype.getLayoutParams();
        DensityUtil dm = new DensityUtil();
        // Each row is assumed to be 45dp tall, so 4 rows give 180dp, which is then converted to
        // pixels.
        int px = dm.dip2px(companyItemTenantsVOListBeanList.size()*45);//45是item预设的高度
        layoutParams.height = px;
        // Nested scrolling stays enabled even though the height is set to fit every row.
        rvListZhuhutype.setNestedScrollingEnabled(true);
        rvListZhuhutype.setLayoutParams(layoutParams);
    }
}
