/*
 * Shows household and room-count statistics for the logged-in company or project: a header name, a
 * total, a list of child entries and a grid of counts by type, each of which opens
 * HousePageStaticsActivity when tapped. onCreateView binds the views, then ininDate creates the
 * list adapter and calls setData, and initClick creates the type adapter and attaches listeners to
 * both. setData chooses the ids from UserKt depending on isItem, writes the shortened names into
 * the header and posts to the statistics endpoint, whose response fills both adapters. onResume
 * also calls setData, so the data is fetched again each time the fragment resumes, including right
 * after the first creation.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.HouseStatistics2ListAdapter;
import com.cydanix.pust.mode.adapter.UserFcNumAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomNumStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OwnerstatisticsBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.RoomNumStatisticsListDataCallback;
import com.cydanix.pust.view.activity.module.fangchanManager.HousePageStaticsActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class HouseholdStatistics2Fragment extends BaseFragment {
    @BindView(R.id.tv_household_companyname)
    TextView tvHouseholdCompanyname;
    @BindView(R.id.tv_household_allhushu)
    TextView tvHouseholdAllhushu;
    @BindView(R.id.ll_household2)
    LinearLayout llHousehold2;
    @BindView(R.id.tv_renshu)
    TextView tvRenshu;
    @BindView(R.id.recycler_hushutongji)
    RecyclerView recyclerHushutongji;
    @BindView(R.id.rv_user_num)
    RecyclerView rvUserNum;
    /**
     * Both adapters start empty and receive their data through setNewData in the statistics
     * response.
     */
    HouseStatistics2ListAdapter houseStatistics2ListAdapter;
    UserFcNumAdapter userFcNumAdapter;
    /**
     * Set by setData and read later by the click listeners to fill the intent extras.
     */
    private String CompanyId;
    private String ItemId;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_household2_statistics, container, false);
        unbinder = ButterKnife.bind(this, view);
        ininDate();
        initClick();
        return view;
    }

    private void initClick() {
        // The type-count adapter starts with no data and is attached to rvUserNum only when a
        // response with a type list arrives.
        userFcNumAdapter = new UserFcNumAdapter(null);
        // A type tap sends the literal string "null" as buildingId, the header text as depname and
        // the item's code parsed as an int buildType; parseInt throws if the code is not numeric.
        userFcNumAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), HousePageStaticsActivity.class);
            intent.putExtra("tag", "0");
            intent.putExtra("buildingId", "null");
            intent.putExtra("CompanyId", CompanyId);
            intent.putExtra("ItemId", ItemId);
            intent.putExtra("buildType", Integer.parseInt(userFcNumAdapter.getData().get(position).getCode()));
            intent.putExtra("buildName",  userFcNumAdapter.getData().get(position).getName());
            intent.putExtra("depname", tvHouseholdCompanyname.getText().toString());
            startActivity(intent);
        });

        // For a project user the tapped child is a building, so its id goes in buildingId; for a
        // company user the child is a project, so its id replaces ItemId and buildingId is "null".
        // Both paths append ">" and the child name to the header text.
        houseStatistics2ListAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomNumStatisticsDataBean.DataEntity.ChildListEntity item = houseStatistics2ListAdapter.getData().get(position);
            if (UserKt.isItem()) {
                Intent intent = new Intent(getContext(), HousePageStaticsActivity.class);
                intent.putExtra("tag", "0");
                intent.putExtra("buildingId", item.getId());
                intent.putExtra("CompanyId", CompanyId);
                intent.putExtra("ItemId", ItemId);
                intent.putExtra("depname", tvHouseholdCompanyname.getText().toString() + ">" + item.getName());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), HousePageStaticsActivity.class);
                intent.putExtra("tag", "0");
                intent.putExtra("buildingId", "null");
                intent.putExtra("CompanyId", CompanyId);
                intent.putExtra("ItemId", item.getId());
                intent.putExtra("depname", tvHouseholdCompanyname.getText().toString() + ">" + item.getName());
                startActivity(intent);
            }
        });


    }

    private void ininDate() {
        // Must run before initClick, which attaches a listener to this adapter.
        houseStatistics2ListAdapter = new HouseStatistics2ListAdapter(R.layout.item_household2_tongji, null);
        recyclerHushutongji.setHasFixedSize(true);
        recyclerHushutongji.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerHushutongji.setAdapter(houseStatistics2ListAdapter);
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    public void setData() {
        // Project users send both company and project ids; company users send only the company id.
        if (UserKt.isItem()) {//是物业项目
            ItemId = UserKt.getItemId();
            CompanyId = UserKt.getCompanyId();
            // Nothing is shown or requested while the project name is empty.
            if (UserKt.getItemName().length() != 0) {

                // The view may already be unbound when setData runs, so the header is only written
                // while the binding exists.
                if (tvHouseholdCompanyname != null) {
                    // Names longer than 8 characters are cut to 8 plus "...". Example: a
                    // 10-character company "ABCDEFGHIJ" and project "P1" give "ABCDEFGH...>P1".
                    if (UserKt.getCompanyName().length() > 8) {
                        tvHouseholdCompanyname.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                    } else {
                        tvHouseholdCompanyname.setText("" + UserKt.getCompanyName());
                    }
                    // Appends to the company text set just above, so the two branches must stay in
                    // this order.
                    if (UserKt.getItemName().length() > 8) {
                        tvHouseholdCompanyname.setText(tvHouseholdCompanyname.getText().toString() + ">" + UserKt.getItemName().substring(0, 8) + "...");
                    } else {
                        tvHouseholdCompanyname.setText(tvHouseholdCompanyname.getText().toString() + ">" + UserKt.getItemName());
                    }
                }

                statisticsgetRoomNumStatistics(CompanyId, ItemId);
            }
        } else {
            // ItemId is stored as "" for the click listeners, but null is what gets sent in the
            // request.
            CompanyId = UserKt.getCompanyId();
            ItemId = "";
            if (UserKt.getCompanyName().length() != 0) {

                if (tvHouseholdCompanyname != null) {
                    if (UserKt.getCompanyName().length() > 8) {
                        tvHouseholdCompanyname.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                    } else {
                        tvHouseholdCompanyname.setText("" + UserKt.getCompanyName());
                    }
                }

                // Gson leaves null fields out by default, so the body carries only the company id.
                statisticsgetRoomNumStatistics(CompanyId, null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Posts the Gson JSON of an OwnerstatisticsBean holding both ids and updates the header total,
     * the child list and the type grid from the reply.
     */
    private void statisticsgetRoomNumStatistics(String CompanyId, String ItemId) {
        OkHttpUtils
                .postString()
                .url("https://item.propertycloud.example//property-item-web/item/statistics/getRoomNumStatisticsNew")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new OwnerstatisticsBean(CompanyId, ItemId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new RoomNumStatisticsListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast is only shown while the fragment is attached to a context.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "统计数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(RoomNumStatisticsDataBean response, int id) {
                        // Only httpCode "0" updates the views; any other code leaves the earlier
                        // data in place.
                        if (response.getHttpCode().equals("0")) {
                            houseStatistics2ListAdapter.setNewData(response.getData().getChildList());
                            tvHouseholdAllhushu.setText(response.getData().getSumRoomNum());
                            if (response.getData().getChildTypeListList() != null) {
                                int size = response.getData().getChildTypeListList().size();
                                // Sizes 1 to 3 use the size as the span so one row fills the
                                // width; 0 or anything above 3 use 4 columns. The span is
                                // therefore never 0. Example: 5 types give 4 columns over two
                                // rows.
                                if (size == 1 || size == 2 || size == 3) {
                                    rvUserNum.setLayoutManager(new GridLayoutManager(getContext(), response.getData().getChildTypeListList().size()));
                                } else {
                                    rvUserNum.setLayoutManager(new GridLayoutManager(getContext(), 4));
                                }
                                // The layout manager and adapter are set again on every successful
                                // response.
                                rvUserNum.setAdapter(userFcNumAdapter);
                                userFcNumAdapter.setNewData(response.getData().getChildTypeListList());
                            }

                        }
                    }


                });

    }

}
