/*
 * Shows room-count statistics for one level of a property hierarchy. It reads a building id,
 * company id, item id and breadcrumb label from its arguments, posts them as JSON to a statistics
 * service, and fills a list of child entries plus a total count. ButterKnife binds the views in
 * onCreateView before ininDate builds the adapter, and initClick must run after that because it
 * attaches to the same adapter. When buildingId is the text "null", the request sends no building,
 * and tapping a row opens HouseNeWTongji3PageActivity for that child with a longer breadcrumb;
 * otherwise rows do nothing.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.HouseStatistics2ListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomNumStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OwnerstatisticsBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.RoomNumStatisticsListDataCallback;
import com.cydanix.pust.view.activity.module.fangchanManager.HouseNeWTongji3PageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class HouseholdStatistics3Fragment extends BaseFragment {

    TextView tvHouseholdCompanyname;
    TextView tvHouseholdAllhushu;
    LinearLayout llHousehold2;
    TextView tvRenshu;
    RecyclerView recyclerHushutongji;
    Unbinder unbinder;
    /**
     * Holds the literal text "null" when no building is chosen, so it is compared with
     * equals("null") rather than checked against a null reference.
     */
    private String  buildingId="";//添加的参数
    private String  depname="";
    HouseStatistics2ListAdapter houseStatistics2ListAdapter;
    /**
     * The adapter holds this same list instance, so responses are appended here and then announced
     * with notifyDataSetChanged.
     */
    private ArrayList<RoomNumStatisticsDataBean.DataEntity.ChildListEntity> dataBeans;
    private String CompanyId;
    private String ItemId;

    /**
     * Stores the four values in the arguments bundle under keys that onCreateView reads back, so
     * the key strings on both sides must stay identical.
     */
    public static HouseholdStatistics3Fragment newInstance(String buildingId,String CompanyId,String ItemId,String depname) {
        HouseholdStatistics3Fragment fragment = new HouseholdStatistics3Fragment();
        Bundle args = new Bundle();
        args.putString("buildingId", buildingId);
        args.putString("CompanyId", CompanyId);
        args.putString("ItemId", ItemId);
        args.putString("depname", depname);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when the framework recreates the fragment; all state then comes from the arguments
     * bundle.
     */
    public HouseholdStatistics3Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_household2_statistics, container, false);
        // Binding must come before ininDate, which uses recyclerHushutongji and the text views
        // bound here.
        unbinder = ButterKnife.bind(this, view);
        // Expects arguments set through newInstance; the bundle is read without a null check.
        Bundle b = getArguments();
        buildingId = b.getString("buildingId");
        CompanyId = b.getString("CompanyId");
        ItemId = b.getString("ItemId");
        depname = b.getString("depname");

        // initClick attaches to the adapter created in ininDate, so this order is required.
        ininDate();
        initClick();
        return view;
    }

    private void initClick() {
        houseStatistics2ListAdapter.setOnItemClickListener((adapter, view, position) -> {
//            类型 0小区列表  1为楼栋列表 ;
//            不传都了展示小区列表
            if ("null".equals(buildingId)){
                Intent intent = new Intent(getContext(), HouseNeWTongji3PageActivity.class);
                intent.putExtra("tag", "0");
                // Position indexes dataBeans, the adapter's own backing list, so the id matches
                // the tapped row.
                intent.putExtra("buildingId", dataBeans.get(position).getId());
                intent.putExtra("CompanyId", CompanyId);
                intent.putExtra("ItemId", ItemId);
                // Extends the breadcrumb, for example header "A>B" and child "C" give "A>B>C".
                intent.putExtra("depname", tvHouseholdCompanyname.getText().toString()+">" +dataBeans.get(position).getName());
                startActivity(intent);
            }
        });
    }


    private void ininDate() {
        // A new list each time the view is created, so a recreated view starts empty.
        dataBeans = new ArrayList();
        houseStatistics2ListAdapter =
                new HouseStatistics2ListAdapter(R.layout.item_household2_tongji, dataBeans);
        recyclerHushutongji.setHasFixedSize(true);
        recyclerHushutongji.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerHushutongji.setAdapter(houseStatistics2ListAdapter);
        houseStatistics2ListAdapter.notifyDataSetChanged();

        // String concatenation turns a null depname into the text "null".
        tvHouseholdCompanyname.setText(""+depname);

//        设置小区楼栋ID
        if ("null".equals(buildingId)){
            // Turns the "null" marker into a real null; Gson omits null fields by default, so no
            // building id is sent.
            statisticsgetRoomNumStatistics(null,CompanyId,ItemId);
        }else {
            statisticsgetRoomNumStatistics(buildingId,CompanyId,ItemId);
        }
    }


    /**
     * The parameters shadow the fields of the same names; this method reads only the parameters.
     */
    private void statisticsgetRoomNumStatistics(String buildingId,String CompanyId,String ItemId) {
        OkHttpUtils.postString()
                .url("https://item.statistics-service.example/property-item-web/item/statistics/getRoomNumStatistics")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new OwnerstatisticsBean(buildingId,CompanyId,ItemId)))
                .mediaType(MediaType
                        .parse("application/json; charset=utf-8"))
                .build()
                .execute(new RoomNumStatisticsListDataCallback() {
                    @Override
                    public void onResponse(RoomNumStatisticsDataBean response, int id) {
                        // Only httpCode "0" counts as success; any other code is dropped without a
                        // message.
                        if (response.getHttpCode().equals("0")) {
                            // An exception from missing data, or from views already cleared by
                            // unbind, is logged instead of crashing; addAll may already have run
                            // by then.
                            try {
                                // Appends rather than replaces, so a second call adds its rows
                                // after the first call's rows.
                                dataBeans.addAll(response.getData().getChildList());
                                tvHouseholdAllhushu.setText("" + response.getData().getSumRoomNum());
                                houseStatistics2ListAdapter.notifyDataSetChanged();
                            } catch (Exception er) {
                                Log.e("HouseholdStatistics3", "Failed to show room number statistics", er);
                            }

                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getContext is null once the fragment is detached, and the toast is
                        // skipped then.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "统计数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, so callbacks that arrive later find null views.
        unbinder.unbind();
    }
}
