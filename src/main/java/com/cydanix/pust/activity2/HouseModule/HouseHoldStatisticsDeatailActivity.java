/*
 * Shows household counts for one property item as two building-to-unit trees, one for residential
 * statistics and one for commercial. initView reads itemid, itemname and allnum from the intent,
 * fills the header and sets up both RecyclerViews with tree adapters over empty node lists. It
 * then starts a single POST. When the response carries httpCode "0", setTongjiData1 or
 * setTongjiData2 turns each non-empty section's building list into nodes and hands them to the
 * matching adapter. Network errors, other codes and exceptions while reading the response all end
 * in the same failure toast.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.HuShuSimpleTreeRecyclerAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.ItemStatisticsByCompanyIdDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemStatisticsByItemIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.BuildingListByItemId;
import com.cydanix.pust.callback.NewsCallBack.ItemStatisticsByItemIdCallback;
import com.multilevel.treelist.Node;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class HouseHoldStatisticsDeatailActivity extends BaseActivity {

    @BindView(R.id.tv_household_companyname)
    TextView tvHouseholdCompanyname;
    @BindView(R.id.tv_household_allhushu)
    TextView tvHouseholdAllhushu;
    @BindView(R.id.recycler_tongji1)
    RecyclerView recyclerTongji1;
    @BindView(R.id.recycler_tongji2)
    RecyclerView recyclerTongji2;
    View empty;
    /**
     * Adapter 1 is set on recyclerTongji1 and receives residential nodes; adapter 2 is set on
     * recyclerTongji2 and receives commercial nodes.
     */
    HuShuSimpleTreeRecyclerAdapter huShuSimpleTreeRecyclerAdapter1;
    HuShuSimpleTreeRecyclerAdapter huShuSimpleTreeRecyclerAdapter2;
    /**
     * Both lists start empty and grow only through the adapters' addData calls after the response
     * arrives.
     */
    List<Node> nodeList1;
    List<Node> nodeList2;
    String itemid = "";
    String itemname = "";
    String allnum = "";

    private ArrayList<ItemStatisticsByCompanyIdDataBean.DataBean.ItemStatisticsVOListBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_hold_statistics_deatail);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        itemid = getIntent().getStringExtra("itemid");
        itemname = getIntent().getStringExtra("itemname");
        allnum = getIntent().getStringExtra("allnum");
        // The header reads as the stored company name, then ">", then the item name, e.g.
        // "Company>Item".
        tvHouseholdCompanyname.setText(SPUtil.getUserCompanyName(HouseHoldStatisticsDeatailActivity.this) + ">" + itemname);
        // Concatenating with an empty string makes a missing allnum extra display as the text
        // "null" instead of throwing.
        tvHouseholdAllhushu.setText("" + allnum);
        nodeList1 = new ArrayList<>();
        nodeList2 = new ArrayList<>();
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip re-measuring itself.
        recyclerTongji1.setHasFixedSize(true);
        recyclerTongji1.setLayoutManager(new LinearLayoutManager(this));
        empty = LayoutInflater.from(this).inflate(R.layout.item_no_data_search, null, false);
        huShuSimpleTreeRecyclerAdapter1 = new HuShuSimpleTreeRecyclerAdapter(recyclerTongji1, HouseHoldStatisticsDeatailActivity.this, nodeList1, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
        recyclerTongji1.setAdapter(huShuSimpleTreeRecyclerAdapter1);
        recyclerTongji2.setHasFixedSize(true);
        recyclerTongji2.setLayoutManager(new LinearLayoutManager(this));
        empty = LayoutInflater.from(this).inflate(R.layout.item_no_data_search, null, false);
        huShuSimpleTreeRecyclerAdapter2 = new HuShuSimpleTreeRecyclerAdapter(recyclerTongji1, HouseHoldStatisticsDeatailActivity.this, nodeList2, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao);
        recyclerTongji2.setAdapter(huShuSimpleTreeRecyclerAdapter2);
        // This is the only place the request starts, so each initView run fills the trees from one
        // response.
        statisticsgetItemStatisticsByCompanyId(itemid);
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("房产统计");
    }

    /**
     * Posts the item id, wrapped in BuildingListByItemId, to getItemStatisticsByItemId with the
     * session Cookie header. Both callbacks close the loading dialog before anything else.
     */
    private void statisticsgetItemStatisticsByCompanyId(String itemId) {
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("Cookie", "" + SPUtil.getUserSessionId(this));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/item/statistics/getItemStatisticsByItemId")
                .headers(itemMap)
                .content(new Gson().toJson(new BuildingListByItemId(itemId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemStatisticsByItemIdCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 PickUtil.closeDialog(dialog);
                                 Toast.makeText(HouseHoldStatisticsDeatailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                             }

                             @Override
                             public void onResponse(ItemStatisticsByItemIdDataBean response, int id) {
                                 PickUtil.closeDialog(dialog);
                                 Log.e("根据小区统计户数", "onResponse: " + new Gson().toJson(response));
                                 if (response.getHttpCode().equals("0")) {
                                     // A missing section or unit list is skipped, so the other
                                     // section is still shown. Any other exception while reading
                                     // the response shows a failure message.
                                     try {
                                         List<ItemStatisticsByItemIdDataBean.DataBean> tongJi = new ArrayList<>();

                                         // Residential is read before commercial, so an exception
                                         // in the residential section, such as a null building
                                         // list failing on size(), skips the commercial section
                                         // too.
                                         if (response.getData().getResidentialStatistics() != null && response.getData().getResidentialStatistics().getBuildingStatisticsVOList().size() != 0) {
                                             setTongjiData1(response.getData().getResidentialStatistics().getBuildingStatisticsVOList());
                                         }
                                         if (response.getData().getCommercialStatistics() != null && response.getData().getCommercialStatistics().getBuildingStatisticsVOList().size() != 0) {
                                             setTongjiData2(response.getData().getCommercialStatistics().getBuildingStatisticsVOList());
                                         }
                                     } catch (Exception e) {
                                         Log.e("根据小区统计户数", "onResponse: ", e);
                                         Toast.makeText(HouseHoldStatisticsDeatailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                     }

                                 } else {
                                     Toast.makeText(HouseHoldStatisticsDeatailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                 }

                             }
                         }
                );


    }

    /**
     * Walks the residential buildings in order, adding each building's node directly followed by
     * its unit nodes. A building with a null or empty unit list adds only its own node. For
     * example, building A with units 1 and 2, then building B with none, yields nodes A, 1, 2, B
     * in that order, with 1 and 2 pointing at A's id.
     */
    private void setTongjiData1(List<ItemStatisticsByItemIdDataBean.DataBean.ResidentialStatisticsBean.BuildingStatisticsVOListBeanX> buildingStatisticsVOList) {
        for (int i = 0; i < buildingStatisticsVOList.size(); i++) {
            // Building rows pass id, no parent, name and the room count. Unit rows pass name,
            // building id, room count, so a unit's second argument matches its building's first.
            huShuSimpleTreeRecyclerAdapter1.addData(new Node(buildingStatisticsVOList.get(i).getBuildingId(), null, buildingStatisticsVOList.get(i).getBuildingName(), buildingStatisticsVOList.get(i).getBuildingRoomNumber()));
            if (buildingStatisticsVOList.get(i).getUnitStatisticsVOList() != null && buildingStatisticsVOList.get(i).getUnitStatisticsVOList().size() != 0) {
                for (int j = 0; j < buildingStatisticsVOList.get(i).getUnitStatisticsVOList().size(); j++) {
                    huShuSimpleTreeRecyclerAdapter1.addData(new Node(buildingStatisticsVOList.get(i).getUnitStatisticsVOList().get(j).getUnitName(), buildingStatisticsVOList.get(i).getBuildingId(), buildingStatisticsVOList.get(i).getUnitStatisticsVOList().get(j).getUnitRoomNumber()));
                }
            }
        }
    }

    /**
     * Same walk as setTongjiData1, over the commercial bean types, feeding the second adapter.
     */
    private void setTongjiData2(List<ItemStatisticsByItemIdDataBean.DataBean.CommercialStatisticsBean.BuildingStatisticsVOListBean> buildingStatisticsVOListBeans) {
        for (int i = 0; i < buildingStatisticsVOListBeans.size(); i++) {
            huShuSimpleTreeRecyclerAdapter2.addData(new Node(buildingStatisticsVOListBeans.get(i).getBuildingId(), null, buildingStatisticsVOListBeans.get(i).getBuildingName(), buildingStatisticsVOListBeans.get(i).getBuildingRoomNumber()));
            if (buildingStatisticsVOListBeans.get(i).getUnitStatisticsVOList() != null && buildingStatisticsVOListBeans.get(i).getUnitStatisticsVOList().size() != 0) {
                for (int j = 0; j < buildingStatisticsVOListBeans.get(i).getUnitStatisticsVOList().size(); j++) {
                    huShuSimpleTreeRecyclerAdapter2.addData(new Node(buildingStatisticsVOListBeans.get(i).getUnitStatisticsVOList().get(j).getUnitName(), buildingStatisticsVOListBeans.get(i).getBuildingId(), buildingStatisticsVOListBeans.get(i).getUnitStatisticsVOList().get(j).getUnitRoomNumber()));
                }
            }
        }
    }
}
