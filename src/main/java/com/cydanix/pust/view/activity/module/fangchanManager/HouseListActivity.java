/*
 * Shows the property tree for one item: two top-level groups, residential and commercial, each
 * holding buildings that expand to list their units. Loading runs as a chain: the residential
 * building list is requested first, and its success triggers the commercial request, whose success
 * hands both groups to the adapter. Tapping a building fetches its units and toggles it open, and
 * tapping a unit opens either the household list or the room list. Add and edit screens are opened
 * for a result, and an OK result reloads the whole tree from the first request. Intent extras
 * decide the title and whether the add button shows.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.oldAdapter.HouseAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.HouseItem;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.BuildingListByItemId;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.BuildingListByItemIdCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemUnitListByBuildingIdCallback;
import com.cydanix.pust.view.activity.module.zhuhuManager.HouseHoldDetailListPageActivity;
import com.cydanix.pust.view.dialog.HouseAddDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 房产列表
 */
public class HouseListActivity extends BaseActivity {
    /**
     * Every screen this list launches for a result shares this code, so onActivityResult treats an
     * OK result from any of them as a reason to reload.
     */
    public static final int REQUEST_CODE = 120;
    TextView tvrecyclerHouseHeng;
    RecyclerView recyclerHouselist;

    private String item_id = "";
    private String item_name = "";
    private boolean mIsEdit;
    private boolean mIsZuhu;
    /**
     * Holds the top-level groups. It is rebuilt on each load and passed to the adapter when the
     * second request succeeds.
     */
    private List<HouseItem> mNodeList = new ArrayList<>();
    HouseAdapter simpleTreeRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //获取传值
        item_name = getIntent().getStringExtra("item_name");
        item_id = getIntent().getStringExtra("item_id");
        // Edit mode shows the title bar's add button and is passed to the adapter. Resident mode
        // changes the title and where a unit tap leads.
        mIsEdit = getIntent().getBooleanExtra("is_edit", false);
        mIsZuhu = getIntent().getBooleanExtra("is_zuhu", false);

        if (mIsZuhu) {
            setTitle("住户信息");
        } else {
            setTitle("房产列表");
        }

        if (mIsEdit) {
            setTitleBarRightView().setVisibility(View.VISIBLE);
        } else {
            setTitleBarRightView().setVisibility(View.GONE);
        }

        //获取列表区域
        simpleTreeRecyclerAdapter = new HouseAdapter(null, mIsEdit);
        //设置布局管理器
        recyclerHouselist.setHasFixedSize(true);
        recyclerHouselist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        tvrecyclerHouseHeng.setText(UserKt.getCompanyName() + ">" + item_name);
        recyclerHouselist.setAdapter(simpleTreeRecyclerAdapter);

        initClick();

        // The loading indicator stays visible across both chained requests. It is hidden by the
        // second response, by any error, or by a non-zero code.
        showLoading();
        itemgetBuildingListByItemId("1");

    }

    private void initClick() {
        //添加区域、栋、楼 点击事件
        setTitleBarRightView().setOnClickListener(v ->
                XpopupToolKt.showCustomDialog(mContext, new HouseAddDialog(mContext, position -> {
                    // The dialog position picks what to add: 0 adds a building with page_tag add,
                    // 1 adds a cell and 2 adds a room. Any other value does nothing.
                    switch (position) {
                        case 0:
                            Intent intent = new Intent(mContext, AddBuildingEditorPageActivity.class);
                            intent.putExtra("item_id", item_id);
                            intent.putExtra("page_tag", "add");
                            startActivityForResult(intent, REQUEST_CODE);
                            break;
                        case 1:
                            startActivityForResult(AddCellPageActivity.class, REQUEST_CODE, "item_id", item_id);
                            break;
                        case 2:
                            startActivityForResult(AddRoomPageActivity.class, REQUEST_CODE, "item_id", item_id);
                            break;
                    }

                }))
        );

        //区域item 点击事件 隐藏栋 （再次点击显示）
        simpleTreeRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a group only flips its expanded flag and redraws that row; no request is
            // made.
            HouseItem item = simpleTreeRecyclerAdapter.getData().get(position);
            item.setExpanded(!item.isExpanded());
            simpleTreeRecyclerAdapter.notifyItemChanged(position);
        });

        //栋item点击事件 获取楼下item
        simpleTreeRecyclerAdapter.setOnItemCLick(new HouseAdapter.OnItemCLick() {
            @Override
            public void onClickBuilding(int position, int pos) {
                HouseItem houseItem = simpleTreeRecyclerAdapter.getData().get(position);
                BuildingListByItemIdDataBean.DataBean man = houseItem.getList().get(pos);

                // The group row's position is passed on so that the row containing the building is
                // redrawn once its units arrive.
                ItemUnitListByBuildingId(man, position);
            }


            @Override
            public void onClickDy(int position, int pos, int popos) {
                HouseItem houseItem = simpleTreeRecyclerAdapter.getData().get(position);
                BuildingListByItemIdDataBean.DataBean item = houseItem.getList().get(pos);
                ItemUnitListByBuildingIdDataBean.DataBean building = item.getUnits().get(popos);
                // Builds the breadcrumb from the header text plus the group, building and unit
                // names. With header A>B, group 住宅房产, building B1 and unit U1, the result is
                // A>B>住宅房产>B1>U1.
                String string = tvrecyclerHouseHeng.getText().toString() + ">" + houseItem.getName() + ">" + item.getBuildingName() + ">" + building.getUnitName();

                // Resident mode opens the household list without asking for a result, so returning
                // from it does not reload. Otherwise the room list opens in edit mode for a
                // result.
                if (mIsZuhu) {
                    Intent intent = new Intent(mContext, HouseHoldDetailListPageActivity.class);
                    intent.putExtra("id", building.getId());
                    intent.putExtra("string", string);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, RooMListPageActivity.class);
                    intent.putExtra("page_tag", "edit");
                    intent.putExtra("id", building.getId());
                    intent.putExtra("string", string);
                    startActivityForResult(intent, REQUEST_CODE);
                }


            }

            @Override
            public void onClickEditBuilding(int position, int pos) {
                HouseItem houseItem = simpleTreeRecyclerAdapter.getData().get(position);
                BuildingListByItemIdDataBean.DataBean man = houseItem.getList().get(pos);
                Intent intent = new Intent(mContext, AddBuildingEditorPageActivity.class);
                intent.putExtra("id", man.getId());
                intent.putExtra("page_tag", "edit");
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onClickEditDy(int position, int pos, int popos) {
                HouseItem houseItem = simpleTreeRecyclerAdapter.getData().get(position);
                BuildingListByItemIdDataBean.DataBean item = houseItem.getList().get(pos);
                ItemUnitListByBuildingIdDataBean.DataBean man = item.getUnits().get(popos);

                Intent intent = new Intent(mContext, EditCellPageActivity.class);
                // The cell editor receives the group and building names along with the unit id.
                intent.putExtra("bulidtype", houseItem.getName());
                intent.putExtra("louname", item.getBuildingName());
                intent.putExtra("id", man.getId());
                startActivityForResult(intent, REQUEST_CODE);
            }

        });
    }


    //获取区域下的栋 （getBuildingListByItemId）
    private void itemgetBuildingListByItemId(final String type) {
        // Type 1 requests the residential buildings and type 2 the commercial ones. One callback
        // handles both and uses type to decide whether to chain the next request or finish.
        OkHttpUtils.postString().url("https://item.property.example/property-item-web/item/getBuildingListByItemId")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new BuildingListByItemId(item_id, type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BuildingListByItemIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BuildingListByItemIdDataBean response, int id) {
                        // On success, only the last request of the chain hides the loading
                        // indicator, so it stays up between the two calls.
                        if (type.equals("2")) {
                            hideLoading();
                        }
                        if (response.getHttpCode().equals("0")) {

                            if (type.equals("1")) {
                                // Clearing at the start of the chain means a reload after an edit
                                // does not add duplicate groups. The list always holds residential
                                // first, then commercial.
                                mNodeList.clear();
                                mNodeList.add(new HouseItem("住宅房产", response.getData()));
                                // Example: initView calls with 1, and this branch stores one group
                                // and calls with 2. That response adds the second group and sets
                                // both on the adapter, ending with two groups.
                                itemgetBuildingListByItemId("2");
                            } else {
                                mNodeList.add(new HouseItem("商业房产", response.getData()));
                                simpleTreeRecyclerAdapter.setNewData(mNodeList);
                            }
                        } else {
                            // A non-zero code at either step hides the loading indicator and stops
                            // the chain without calling setNewData.
                            hideLoading();
                        }

                    }
                });
    }


    //获取栋下单元
    private void ItemUnitListByBuildingId(final BuildingListByItemIdDataBean.DataBean item, final int position) {
        showLoading();
        // Fetches the units for one building, sending its id in the JSON body.
        OkHttpUtils.postString().url("https://item.property.example/property-item-web/item/getItemUnitListByBuildingId")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(item.getId())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemUnitListByBuildingIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(ItemUnitListByBuildingIdDataBean response, int id) {
                        hideLoading();

                        // 显示这个孩子
                        item.setExpanded(!item.isExpanded());
                        if (response.getHttpCode().equals("0")) {
                            item.setUnits(response.getData());
                            simpleTreeRecyclerAdapter.notifyItemChanged(position);
                        }

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen launched with REQUEST_CODE that returns OK causes a full reload through both
        // chained requests.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            showLoading();
            itemgetBuildingListByItemId("1");
        }

    }
}
