/*
 * Lists housing for the logged-in user in one of two modes. Company-level users get a searchable
 * list of items; a tapped item opens HouseNewListActivity. Item-level users get building-type
 * groups. Each group expands to show its buildings, which open HouseUnitActivity or, through the
 * edit action, AddBuildingEditorPageActivity. The group list is built in two stages: getListType
 * creates one empty group per type and starts one building request per group, and each reply
 * replaces its group and redisplays the list. Returning from a successful edit rebuilds the groups
 * from scratch.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.oldAdapter.HouseListAdapter;
import com.cydanix.pust.mode.adapter.oldAdapter.HouseNewAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.HouseItem;
import com.cydanix.pust.mode.bean.ListTypeBean;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemListByCompanyIdDataBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.fangchanManager.AddBuildingEditorPageActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.HouseNewListActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.HouseUnitActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class HouseholdFragment extends BaseFragment {
    /**
     * Intent extra key, set to true on the unit and item screens opened from here.
     */
    public static final String IS_ZUHU = "is_zuhu";

    EditText etNewsSearch;
    TextView tvFcCompanyname;
    RecyclerView recyclerFc;
    RelativeLayout rl_search;
    Unbinder unbinder;
    HouseListAdapter houseListAdapter;
    /**
     * Items for the company-level list; the same instance backs houseListAdapter and is refilled
     * by getItemListByCompanyId.
     */
    private List<ItemListByCompanyIdDataBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Holds the search no-data view given to houseListAdapter; a local variable of the same name
     * in ininDate holds the building-type empty view.
     */
    View empty;
    HouseNewAdapter houseNewAdapter;
    /**
     * Building-type groups for item users; getListType adds them and itemgetBuildingListByItemId
     * swaps in copies that carry buildings.
     */
    List<HouseItem> houseItems = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_household, container, false);
        unbinder = ButterKnife.bind(this, view);
        ininDate();
        initClick();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private void ininDate() {
        // Item users are limited to one item, so the header shows "company>item" and the search
        // bar is hidden.
        if (UserKt.isItem()){
            tvFcCompanyname.setText(UserKt.getCompanyName()+">"+UserKt.getItemName());
            rl_search.setVisibility(View.GONE);
        }else {
            tvFcCompanyname.setText(UserKt.getCompanyName());
        }
        // Both adapters are created for every user because initClick sets listeners on both, but
        // only one is attached to the recycler.
        houseNewAdapter=new HouseNewAdapter(null,false);
        houseListAdapter=new HouseListAdapter(R.layout.item_houselist,dataBeanList);
        recyclerFc.setHasFixedSize(true);
        recyclerFc.setLayoutManager(new LinearLayoutManager(getContext()));
        empty = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_search, null, false);
        // This local empty view, with its "no buildings yet, add buildings first" message, goes to
        // houseNewAdapter, while the field assigned just above goes to houseListAdapter.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.house_empty, null, false);
        ((TextView) empty.findViewById(R.id.text)).setText("暂无楼栋，请先添加楼栋数据");
        houseListAdapter.setEmptyView(this.empty);
        houseNewAdapter.setEmptyView(empty);
        // The user mode picks both the adapter and the first request: building types for item
        // users, the item search for company users.
        if (UserKt.isItem()){
            recyclerFc.setAdapter(houseNewAdapter);
            getListType();
        }else {
            recyclerFc.setAdapter(houseListAdapter);
            dataBeanList.clear();
            getItemListByCompanyId();
        }

    }

    private void initClick() {

        // Tapping a group flips its expanded flag and redraws only that row.
        houseNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            HouseItem houseItem = (HouseItem) adapter.getData().get(position);
            houseItem.setExpanded(!houseItem.isExpanded());
            houseNewAdapter.notifyItemChanged(position);
        });
        //点击监听
        houseNewAdapter.setOnItemCLick(new HouseNewAdapter.OnItemCLick() {
            @Override
            public void onClickBuilding(int position, int pos) {
                HouseItem houseItem = houseNewAdapter.getData().get(position);
                BuildingListByItemIdDataBean.DataBean dataBean= houseItem.getList().get(pos);
                String depname = tvFcCompanyname.getText().toString() + ">" + houseItem.getName() + ">" + dataBean.getBuildingName();
                Intent intent = new Intent(getContext(), HouseUnitActivity.class);
                intent.putExtra(IS_ZUHU, true);
                intent.putExtra("is_edit", false);
                intent.putExtra("buildId", dataBean.getId());
                intent.putExtra("bulidtype", houseItem.getName());
                intent.putExtra("buildTypeCode", houseItem.getCode());
                intent.putExtra("buildName", dataBean.getBuildingName());
                intent.putExtra("string", depname);
                intent.putExtra("item_id", UserKt.getItemId());
                startActivity(intent);
            }

            @Override
            public void onClickEditBuilding(int position, int pos) {
                HouseItem houseItem = houseNewAdapter.getData().get(position);
                BuildingListByItemIdDataBean.DataBean dataBean= houseItem.getList().get(pos);
                Intent intent = new Intent(getContext(), AddBuildingEditorPageActivity.class);
                intent.putExtra("id", dataBean.getId());
                intent.putExtra("page_tag", "edit");
                // Request code 120 is matched in onActivityResult so that the groups reload after
                // an edit.
                startActivityForResult(intent, 120);
            }

        });
        etNewsSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard();
                getItemListByCompanyId();
                return true;
            }
            return false;
        });
        // Opens the tapped item's house list, passing its id and name.
        houseListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), HouseNewListActivity.class);
            intent.putExtra("item_id", dataBeanList.get(position).getId());
            intent.putExtra("item_name", dataBeanList.get(position).getItemName());
            intent.putExtra(IS_ZUHU, true);
            startActivity(intent);
        });
        // On the keyboard search action, the keyboard is toggled away and the list is emptied and
        // reloaded. The current text is used as the itemName filter, and an empty text runs the
        // same reload.
        etNewsSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean dealed = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                if (etNewsSearch.getText().toString().length() != 0) {
                    dataBeanList.clear();
                    houseListAdapter.notifyDataSetChanged();
                    getItemListByCompanyId();
                } else {
                    dataBeanList.clear();
                    houseListAdapter.notifyDataSetChanged();
                    getItemListByCompanyId();
                }
                dealed = true;
            }
            return dealed;
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 120 is handled. After a successful edit the groups are cleared before
        // reloading, because getListType appends to houseItems and would otherwise add a second
        // copy of each type.
        switch (requestCode) {
            case 120:
                if (resultCode == AppCompatActivity.RESULT_OK){
                    showLoading();
                    houseItems.clear();
                    getListType();
                }
                break;
        }
    }
    //获取楼栋类型列表
    private void getListType() {
        // Each returned type becomes a HouseItem with only a name and code. One building request
        // is started per type, and the still-empty groups are shown at once.
        HashMap<String, Object> paramMap = CommonTool.getParam();
        paramMap.put("itemId", UserKt.getItemId());
        RetrofitClient.client().listType(RetrofitClient.createBody(paramMap)).enqueue(new BaseRetrofitCallback<ListTypeBean>() {
            @Override
            public void onSuccess(Call<ListTypeBean> call, ListTypeBean response) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    for (ListTypeBean.DataEntity dataEntity : response.getData()) {
                        houseItems.add(new HouseItem(dataEntity.getName(),dataEntity.getCode()));
                    }
                    for (HouseItem houseItem : houseItems) {
                        itemgetBuildingListByItemId(houseItem);
                    }
                    houseNewAdapter.setNewData(houseItems);
                }
            }

            @Override
            public void onFailure(Call<ListTypeBean> call, Throwable throwable) {
                super.onFailure(call, throwable);
                hideLoading();
            }
        });
    }
    //楼盘列表
    private void itemgetBuildingListByItemId(HouseItem houseItems) {
        HashMap<String, Object> paramMap = CommonTool.getParam();
        paramMap.put("itemId", UserKt.getItemId());
        // The group's type code narrows the building list to that type within the user's item.
        paramMap.put("buildingType",houseItems.getCode());
        RetrofitClient.client().getBuildingListByItemId(RetrofitClient.createBody(paramMap)).enqueue(new BaseRetrofitCallback<BuildingListByItemIdDataBean>() {
            @Override
            public void onSuccess(Call<BuildingListByItemIdDataBean> call, BuildingListByItemIdDataBean response) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    // Groups are matched by name, so every group with the requested name is
                    // replaced by a new HouseItem with the same name and code plus the returned
                    // buildings. set does not change the list size, so the for-each loop carries
                    // on safely.
                    for (HouseItem houseItem : HouseholdFragment.this.houseItems) {
                        if (houseItem.getName().equals(houseItems.getName())){
                            HouseholdFragment.this.houseItems.set(HouseholdFragment.this.houseItems.indexOf(houseItem),new HouseItem(houseItems.getName(), houseItems.getCode(),response.getData()));
                        }
                    }
                    // The whole list is redisplayed after each reply, so groups fill in one by one
                    // as their replies arrive.
                    houseNewAdapter.setNewData(HouseholdFragment.this.houseItems);
                }
            }

            @Override
            public void onFailure(Call<BuildingListByItemIdDataBean> call, Throwable throwable) {
                super.onFailure(call, throwable);
                hideLoading();
            }
        });
    }
    //获取搜索列表
    private void getItemListByCompanyId() {
        HashMap<String, Object> paramMap = CommonTool.getBaseParams();
        // The search text, which may be empty, is sent as the itemName filter.
        paramMap.put("itemName", etNewsSearch.getText().toString());
        showLoading();
        RetrofitClient.client().listAndItem2(RetrofitClient.createBody(paramMap)).enqueue(new BaseRetrofitCallback<ItemListByCompanyIdDataBean>() {
            @Override
            public void onSuccess(Call<ItemListByCompanyIdDataBean> call, ItemListByCompanyIdDataBean response) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    // Cleared here too, so that two searches sent before the first reply do not
                    // both add their rows.
                    dataBeanList.clear();
                    dataBeanList.addAll(response.getData());
                    houseListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ItemListByCompanyIdDataBean> call, Throwable throwable) {
                // On failure the list keeps its current rows; only the loading indicator is
                // hidden.
                super.onFailure(call, throwable);
                hideLoading();
            }
        });
    }

}
