/*
 * Shows household-type statistics for the logged-in account, scoped to its item when UserKt.isItem
 * is true and to its company otherwise. setData picks the ids and a truncated header from UserKt,
 * then posts them to a room-type statistics service. The response fills a four-column grid from
 * getJianzhumianjiList, a list of child entries, and a total. Tapping a child opens
 * HouseNeWTongji3PageActivity with tag "1". For item accounts the child id goes in as buildingId.
 * For other accounts it goes in as ItemId, with buildingId set to "null", the marker
 * HouseholdStatistics3Fragment compares against.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.HouseStatistics2TypeListAdapter;
import com.cydanix.pust.mode.adapter.HouseStatistics2TypeRoomListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomTypeStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OwnerstatisticsBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.RoomTypeStatisticsDataCallback;
import com.cydanix.pust.view.activity.module.fangchanManager.HouseNeWTongji3PageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class HouseholdTypeStatistics2Fragment extends BaseFragment {

    TextView tvHouseholdtypeCompanyname;
    TextView tvHouseholdAllhushu;
    RecyclerView recyclerType;
    TextView tvRenshu;
    RecyclerView recyclerHushutongji;
    Unbinder unbinder;
    HouseStatistics2TypeRoomListAdapter houseStatistics2TypeRoomListAdapter;
    HouseStatistics2TypeListAdapter houseStatistics2TypeListAdapter;


    /**
     * Both ids are set in setData and read by the click listener; for company accounts ItemId
     * stays null.
     */
    private String CompanyId;
    private String ItemId;

    public HouseholdTypeStatistics2Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_household2_type_statistics, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initClick needs houseStatistics2TypeListAdapter, which ininDate creates.
        ininDate();
        initClick();
        return view;
    }

    private void initClick() {
        houseStatistics2TypeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the adapter's current data, which setNewData replaces on each successful
            // response.
            RoomTypeStatisticsDataBean.DataBean.ChildListBean childListBean = houseStatistics2TypeListAdapter.getData().get(position);
            //            是业务员登录传递小区ID
            if (UserKt.isItem()) {
                Intent intent = new Intent(getContext(), HouseNeWTongji3PageActivity.class);
                intent.putExtra("tag", "1");
                intent.putExtra("buildingId", childListBean.getId());
                intent.putExtra("CompanyId", CompanyId);
                intent.putExtra("ItemId" , ItemId);
                intent.putExtra("depname", tvHouseholdtypeCompanyname.getText().toString() + ">" + childListBean.getName());
                startActivity(intent);
            }else {//小区
                Intent intent = new Intent(getContext(), HouseNeWTongji3PageActivity.class);
                intent.putExtra("tag", "1");
                // Passes the text "null", not a null reference, as the no-building marker.
                intent.putExtra("buildingId", "null");
                intent.putExtra("CompanyId", CompanyId);
                // For company accounts the tapped child's id becomes the item scope for the next
                // screen.
                intent.putExtra("ItemId" , childListBean.getId());
                intent.putExtra("depname", tvHouseholdtypeCompanyname.getText().toString() + ">" + childListBean.getName());
                startActivity(intent);
            }
        });
    }

    private void ininDate() {
        houseStatistics2TypeListAdapter =
                new HouseStatistics2TypeListAdapter(R.layout.item_household2_tongji, null);
        recyclerHushutongji.setHasFixedSize(true);
        recyclerHushutongji.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerHushutongji.setAdapter(houseStatistics2TypeListAdapter);

        //        房屋类型布局
        houseStatistics2TypeRoomListAdapter =
                new HouseStatistics2TypeRoomListAdapter(R.layout.item_household_type_2layout, null);
        recyclerType.setHasFixedSize(true);
        // Lays out the type grid in four columns.
        recyclerType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerType.setAdapter(houseStatistics2TypeRoomListAdapter);
        setData();
    }

    /**
     * Public, so it can be called again to reload. It returns before any request when the item
     * name (item accounts) or company name (other accounts) is empty.
     */
    public void setData() {
        if (UserKt.isItem()) {//业务员登录
            ItemId = UserKt.getItemId();
            CompanyId = UserKt.getCompanyId();
            // The ids are already assigned when this early return skips the header and the
            // request.
            if (UserKt.getItemName().length() == 0) {
                return;
            }
            // Guards against the view being unbound when setData runs.
            if (tvHouseholdtypeCompanyname != null) {
                // Truncation example: a 10-character name shows its first 8 characters plus "...";
                // a name of exactly 8 characters is shown whole.
                if (UserKt.getCompanyName().length() > 8) {
                    tvHouseholdtypeCompanyname.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                } else {
                    tvHouseholdtypeCompanyname.setText("" + UserKt.getCompanyName());
                }
                if (UserKt.getItemName().length() > 8) {
                    // Appends the item part, giving a header such as "Company>Item", with the same
                    // 8-character truncation rule.
                    tvHouseholdtypeCompanyname.setText(tvHouseholdtypeCompanyname.getText().toString() + ">" + UserKt.getItemName().substring(0, 8) + "...");
                } else {
                    tvHouseholdtypeCompanyname.setText(tvHouseholdtypeCompanyname.getText().toString() + ">" + UserKt.getItemName());
                }
            }

        } else {
            CompanyId = UserKt.getCompanyId();
            // With ItemId null, Gson's default settings leave it out of the request body.
            ItemId = null;
            if (UserKt.getCompanyName().length() == 0) {
                return;
            }
            if (tvHouseholdtypeCompanyname != null) {
                if (UserKt.getCompanyName().length() > 8) {
                    tvHouseholdtypeCompanyname.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                } else {
                    tvHouseholdtypeCompanyname.setText("" + UserKt.getCompanyName());
                }
            }
        }
        // Reached only when the relevant name is non-empty.
        getRoomTypeStatistics(CompanyId, ItemId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; setData checks tvHouseholdtypeCompanyname for null
        // for this reason.
        unbinder.unbind();
    }


    private void getRoomTypeStatistics(String CompanyId, String ItemId) {
        OkHttpUtils.postString()
                .url("https://item.statistics-service.example/property-item-web/item/statistics/getRoomTypeStatistics")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new OwnerstatisticsBean(CompanyId, ItemId)))
                .mediaType(MediaType
                        .parse("application/json; charset=utf-8"))
                .build()
                .execute(new RoomTypeStatisticsDataCallback() {
                    @Override
                    public void onResponse(RoomTypeStatisticsDataBean response, int id) {
                        // Only httpCode "0" updates the screen; other codes are ignored without a
                        // message.
                        if (response.getHttpCode().equals("0")) {
                            tvHouseholdAllhushu.setText(response.getData().getSumRoomNum());
                            // setNewData replaces earlier rows, unlike the append in
                            // HouseholdStatistics3Fragment.
                            houseStatistics2TypeRoomListAdapter.setNewData(response.getData().getJianzhumianjiList());
                            houseStatistics2TypeListAdapter.setNewData(response.getData().getChildList());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Skips the toast once the fragment has no context.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "统计数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
