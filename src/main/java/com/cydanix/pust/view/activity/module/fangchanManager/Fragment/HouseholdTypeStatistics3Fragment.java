/*
 * Shows room-type statistics for a company and item, optionally narrowed to one building, as a
 * four-column grid of counts plus a list of child rows. newInstance stores four strings,
 * onCreateView reads them back, ininDate builds both lists with empty backing lists and posts one
 * JSON request, and the response callback fills those same lists and the total label. Tapping a
 * child row opens a deeper statistics page: the literal text "null" as buildingId sends the child
 * id on as a building, and any other value sends it on as a unit. The views must be bound before
 * ininDate, and ininDate must run before initClick, which uses the adapter ininDate creates.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.HouseStatistics2TypeListAdapter;
import com.cydanix.pust.mode.adapter.HouseStatistics2TypeRoomListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomTypeStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OwnerstatisticsBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.RoomTypeStatisticsDataCallback;
import com.cydanix.pust.view.activity.module.fangchanManager.HouseNeWTongji3PageActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.HouseNeWTongji4PageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class HouseholdTypeStatistics3Fragment extends BaseFragment {
    TextView tvHouseholdtypeCompanyname;
    TextView tvHouseholdAllhushu;
    RecyclerView recyclerType;
    //总人数
    TextView tvRenshu;
    RecyclerView recyclerHushutongji;
    Unbinder unbinder;
    /**
     * Overwritten from the arguments in onCreateView. The literal string "null" both picks the
     * request scope and decides which page a row tap opens.
     */
    private String buildingId = "";
    /**
     * Backing list handed to the grid adapter itself, so appending here and calling
     * notifyDataSetChanged is how the grid gets refreshed.
     */
    ArrayList<RoomTypeStatisticsDataBean.DataBean.JianzhumianjiListBean> jianzhumianjiListBeans;
    HouseStatistics2TypeRoomListAdapter houseStatistics2TypeRoomListAdapter;
    HouseStatistics2TypeListAdapter houseStatistics2TypeListAdapter;
    /**
     * Row positions from the click listener index straight into this list, so it must stay in the
     * same order as the adapter's rows.
     */
    ArrayList<RoomTypeStatisticsDataBean.DataBean.ChildListBean> childListBeans;
    private String CompanyId;
    private String ItemId;
    private String depname = "";

    /**
     * param1 to param4 become the buildingId, CompanyId, ItemId and depname keys in that order,
     * and onCreateView reads the same keys back, so renaming a key means changing both places.
     */
    public static HouseholdTypeStatistics3Fragment newInstance(String param1, String param2, String param3, String param4) {
        HouseholdTypeStatistics3Fragment fragment = new HouseholdTypeStatistics3Fragment();
        Bundle args = new Bundle();
        args.putString("buildingId", param1);
        args.putString("CompanyId", param2);
        args.putString("ItemId", param3);
        args.putString("depname", param4);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_household2_type_statistics, container, false);
        // Binding must come before ininDate, because the bound TextViews and RecyclerViews are
        // null until this call.
        unbinder = ButterKnife.bind(this, view);
        // Assumes the fragment was made through newInstance; without setArguments the bundle is
        // null and the reads below throw.
        Bundle bundle = getArguments();
        buildingId = bundle.getString("buildingId");
        CompanyId = bundle.getString("CompanyId");
        ItemId = bundle.getString("ItemId");
        depname = bundle.getString("depname");
        // Order matters: initClick registers on houseStatistics2TypeListAdapter, which only exists
        // after ininDate.
        ininDate();
        initClick();
        return view;
    }

    private void initClick() {
        houseStatistics2TypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The comparison is against the four-character text "null", not a null reference;
                // an actual null buildingId takes the else branch.
                if ("null".equals(buildingId)) {
                    Intent intent = new Intent(getContext(), HouseNeWTongji3PageActivity.class);
                    intent.putExtra("tag", "1");
                    // At whole-item scope the tapped child's id becomes the next page's
                    // buildingId, drilling one level down.
                    intent.putExtra("buildingId", childListBeans.get(position).getId());
                    intent.putExtra("CompanyId", CompanyId);
                    intent.putExtra("ItemId", ItemId);
                    // Builds a breadcrumb: a label "A" and a child named "B" give "A>B".
                    intent.putExtra("depname", tvHouseholdtypeCompanyname.getText().toString() + ">" + childListBeans.get(position).getName());
                    startActivity(intent);


                } else {
                    Intent intent = new Intent(getContext(), HouseNeWTongji4PageActivity.class);
                    intent.putExtra("tag", "1");
                    intent.putExtra("buildingId", buildingId);
                    // Inside a building the building id is kept and the child id goes on as unitId
                    // instead; depname1 carries the path without the child's name.
                    intent.putExtra("unitId", childListBeans.get(position).getId());
                    intent.putExtra("CompanyId", CompanyId);
                    intent.putExtra("ItemId", ItemId);
                    intent.putExtra("depname", tvHouseholdtypeCompanyname.getText().toString() + ">" + childListBeans.get(position).getName());
                    intent.putExtra("depname1", tvHouseholdtypeCompanyname.getText().toString());
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Wires up both lists empty, then fires the request; data only appears later in the response
     * callback.
     */
    private void ininDate() {
        childListBeans = new ArrayList<>();
        houseStatistics2TypeListAdapter = new HouseStatistics2TypeListAdapter(R.layout.item_household2_tongji, childListBeans);
        recyclerHushutongji.setHasFixedSize(true);
        recyclerHushutongji.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerHushutongji.setAdapter(houseStatistics2TypeListAdapter);
        houseStatistics2TypeListAdapter.notifyDataSetChanged();
        // Concatenating with an empty string means a null depname is shown as the text "null".
        tvHouseholdtypeCompanyname.setText("" + depname);

        jianzhumianjiListBeans = new ArrayList<>();
        houseStatistics2TypeRoomListAdapter = new HouseStatistics2TypeRoomListAdapter(R.layout.item_household_type_2layout, jianzhumianjiListBeans);
        recyclerType.setHasFixedSize(true);
        // Four columns per row for the room-type counts.
        recyclerType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerType.setAdapter(houseStatistics2TypeRoomListAdapter);
        houseStatistics2TypeRoomListAdapter.notifyDataSetChanged();
        // Turns the "null" marker into a real null before it goes into the request body.
        if ("null".equals(buildingId)) {
            getRoomTypeStatistics(null, CompanyId, ItemId);
        } else {
            getRoomTypeStatistics(buildingId, CompanyId, ItemId);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The buildingId parameter shadows the field. The body is the Gson JSON of an
     * OwnerstatisticsBean, and tag(this) lets OkHttpUtils cancel requests by this fragment as tag.
     */
    private void getRoomTypeStatistics(String buildingId, String companyId, String itemId) {
        OkHttpUtils
                .postString()
                .url("https://item.service.example/property-item-web/item/statistics/getRoomTypeStatistics")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new OwnerstatisticsBean(buildingId, companyId, itemId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new RoomTypeStatisticsDataCallback() {
                    @Override
                    public void onResponse(RoomTypeStatisticsDataBean response, int id) {
                        // Only an httpCode of "0" counts as success; any other code leaves the
                        // label and both lists as they were, with no message.
                        if (response.getHttpCode().equals("0")) {
                            // Steps run in order. If one throws, for example addAll on a null
                            // list, the steps before it stay applied, the rest are skipped and
                            // nothing is reported.
                            try {
                                tvHouseholdAllhushu.setText("" + response.getData().getSumRoomNum());
                                // Appends without clearing. This holds up because ininDate makes
                                // fresh lists before each request.
                                jianzhumianjiListBeans.addAll(response.getData().getJianzhumianjiList());
                                houseStatistics2TypeRoomListAdapter.notifyDataSetChanged();

                                childListBeans.addAll(response.getData().getChildList());
                                houseStatistics2TypeListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }

                        }


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getContext returns null once the fragment is detached, so a late failure
                        // does not try to show a toast.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "统计数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
