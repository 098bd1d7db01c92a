/*
 * Lists what the user can manage in the house settings screen, in one of two modes picked once in
 * ininDate. In item mode (UserKt.isItem) it shows building types, each expandable to its
 * buildings: one request loads the types, then one request per type fills in its buildings.
 * Otherwise it shows the company's items, reloaded whenever the search box's search key is
 * pressed. dataBeanList feeds houseListAdapter and houseItems feeds houseNewAdapter; both adapters
 * are created in ininDate, so initClick has to run after it. The fragment registers on the default
 * EventBus when its view is created and unregisters in onDestroy; returning from the building
 * editor with RESULT_OK reloads the types.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class HouserNewSheZhiFragment extends BaseFragment {
    //查找编辑框
    EditText etNewsSearch;
    TextView tvFcCompanyname;
    RecyclerView recyclerFc;
    RelativeLayout rl_search;

    Unbinder unbinder;
    View empty;
    /**
     * Both adapters are always created and given listeners, but only the one for the current mode
     * is attached to recyclerFc.
     */
    HouseListAdapter houseListAdapter;
    HouseNewAdapter houseNewAdapter;

    /**
     * The same instance is passed to houseListAdapter, so the list is changed here and then the
     * adapter is notified.
     */
    private List<ItemListByCompanyIdDataBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_houser_shezhii_new, container, false);
        unbinder = ButterKnife.bind(this, view);

        // onCreateView can run again on the same instance while the registration lasts until
        // onDestroy, and EventBus throws if an object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ininDate();
        initClick();
        return view;
    }


    private void initClick() {
        // position indexes dataBeanList directly, which works because that list is the adapter's
        // data.
        houseListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), HouseNewListActivity.class);
            intent.putExtra("item_id", dataBeanList.get(position).getId());
            intent.putExtra("item_name", dataBeanList.get(position).getItemName());
            intent.putExtra("is_edit", true);
            startActivity(intent);
        }));

        // Returns true only for the search action, which consumes it; any other IME action keeps
        // its default handling.
        etNewsSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSearch = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // Both branches clear the list and reload; getItemListByCompanyId reads the box
                // text itself, so an empty box sends an empty itemName.
                if (etNewsSearch.getText().toString().length() != 0) {
                    dataBeanList.clear();
                    houseListAdapter.notifyDataSetChanged();
                    getItemListByCompanyId();
                } else {
                    dataBeanList.clear();
                    houseListAdapter.notifyDataSetChanged();
                    getItemListByCompanyId();
                }
                isSearch = true;
            }
            return isSearch;
        });

        houseNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Flips the tapped type's expanded flag and redraws just that row.
            HouseItem houseItem = houseNewAdapter.getData().get(position);
            houseItem.setExpanded(!houseItem.isExpanded());
            houseNewAdapter.notifyItemChanged(position);
        });

        houseNewAdapter.setOnItemCLick(new HouseNewAdapter.OnItemCLick() {
            @Override
            public void onClickBuilding(int parentPosition, int childPosition) {
                // parentPosition picks the type, and childPosition picks the building inside that
                // type's list.
                HouseItem houseItem = houseNewAdapter.getData().get(parentPosition);
                BuildingListByItemIdDataBean.DataBean dataBean = houseItem.getList().get(childPosition);
                // Breadcrumb: a label "Co>Item", type "T" and building "B" give "Co>Item>T>B".
                String depname = tvFcCompanyname.getText().toString() + ">" + houseItem.getName() + ">" + dataBean.getBuildingName();
                Intent intent = new Intent(getContext(), HouseUnitActivity.class);
                intent.putExtra("is_zuhu", false);
                intent.putExtra("is_edit", true);
                intent.putExtra("buildId", dataBean.getId());
                intent.putExtra("bulidtype", houseItem.getName());
                intent.putExtra("buildTypeCode", houseItem.getCode());
                intent.putExtra("buildName", dataBean.getBuildingName());
                intent.putExtra("string", depname);
                // The item id comes from UserKt rather than the list, since item mode is scoped to
                // the user's item.
                intent.putExtra("item_id", UserKt.getItemId());
                startActivity(intent);
            }

            @Override
            public void onClickEditBuilding(int curPosition, int childPosition) {
                HouseItem houseItem = houseNewAdapter.getData().get(curPosition);
                BuildingListByItemIdDataBean.DataBean dataBean = houseItem.getList().get(childPosition);

                //跳转到楼栋增加编辑页面
                Intent intent = new Intent(getContext(), AddBuildingEditorPageActivity.class);
                intent.putExtra("id", dataBean.getId());//为编辑状态
                intent.putExtra("page_tag", "edit");
                // Request code 120 is the one onActivityResult checks to trigger a reload.
                startActivityForResult(intent, 120);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when code 120 comes back with RESULT_OK. The showLoading here is matched by
        // hideLoading in the callbacks.
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            showLoading();
            getListType();
        }
    }

    /**
     * Fetches the types for the user's item, rebuilds houseItems, starts one buildings request per
     * type, and shows the types at once with no buildings until those replies arrive.
     */
    private void getListType() {
        Map<String, Object> map = CommonTool.getParam();
        map.put("itemId", UserKt.getItemId());
        RetrofitClient.client().listType(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<ListTypeBean>() {
            @Override
            public void onSuccess(Call<ListTypeBean> call, ListTypeBean response) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    // reloading replaces the previous types instead of appending to them
                    houseItems.clear();
                    for (ListTypeBean.DataEntity item : response.getData()) {
                        houseItems.add(new HouseItem(item.getName(), item.getCode()));
                    }
                    // These requests run in parallel and may answer in any order; each reply
                    // replaces only its own type's entry.
                    for (HouseItem houseItem : houseItems) {
                        itemgetBuildingListByItemId(houseItem);
                    }
                    houseNewAdapter.setNewData(houseItems);
                }
            }

            @Override
            public void onFailure(Call<ListTypeBean> call, Throwable t) {
                super.onFailure(call, t);
                hideLoading();
            }
        });
    }

    /**
     * Shared between getListType and every per-type callback. Entries are replaced in place, so
     * positions stay fixed while buildings come in.
     */
    List<HouseItem> houseItems = new ArrayList<>();

    /**
     * Entries are matched by name rather than identity, so every entry whose name equals this
     * type's gets this reply's buildings.
     */
    private void itemgetBuildingListByItemId(HouseItem houseItem) {
        Map<String, Object> map = CommonTool.getParam();
        map.put("itemId", UserKt.getItemId());
        map.put("buildingType", houseItem.getCode());
        RetrofitClient.client().getBuildingListByItemId(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<BuildingListByItemIdDataBean>() {
            @Override
            public void onSuccess(Call<BuildingListByItemIdDataBean> call, BuildingListByItemIdDataBean response) {
                // With N types, hideLoading runs N more times here after getListType has already
                // hidden the indicator.
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    for (HouseItem item1 : houseItems) {
                        if (item1.getName().equals(houseItem.getName())) {
                            int index = houseItems.indexOf(item1);
                            // set replaces an element without a structural change, so the for-each
                            // iterator over houseItems does not throw.
                            houseItems.set(index, new HouseItem(houseItem.getName(), houseItem.getCode(), response.getData()));
                        }
                    }
                    houseNewAdapter.setNewData(houseItems);
                }
            }

            @Override
            public void onFailure(Call<BuildingListByItemIdDataBean> call, Throwable t) {
                super.onFailure(call, t);
                hideLoading();
            }
        });
    }

    /**
     * Picks the mode from UserKt.isItem: item mode shows "company>item", hides the search bar and
     * loads types; otherwise it shows the company name and loads items.
     */
    private void ininDate() {
        if (UserKt.isItem()) {
            tvFcCompanyname.setText(UserKt.getCompanyName() + ">" + UserKt.getItemName());
            rl_search.setVisibility(View.GONE);
        } else {
            tvFcCompanyname.setText(UserKt.getCompanyName());
        }
        // BaseQuickAdapter treats null data as a new empty list, so the types start out empty.
        houseNewAdapter = new HouseNewAdapter(null, true);
        houseListAdapter = new HouseListAdapter(R.layout.item_houselist, dataBeanList);
        recyclerFc.setHasFixedSize(true);
        recyclerFc.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each adapter gets its own empty view: the search no-data layout for items, and a text
        // prompt for types.
        empty = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_search, null, false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.house_empty, null, false);
        ((TextView) emptyView.findViewById(R.id.text)).setText("暂无楼栋，请先添加楼栋数据");
        houseListAdapter.setEmptyView(empty);
        houseNewAdapter.setEmptyView(emptyView);
        if (UserKt.isItem()) {
            recyclerFc.setAdapter(houseNewAdapter);
            getListType();
        } else {
            recyclerFc.setAdapter(houseListAdapter);
            // Clearing before the fetch shows an empty list while loading; the reply clears again
            // anyway.
            dataBeanList.clear();
            getItemListByCompanyId();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky means a String posted as sticky earlier is delivered as soon as the fragment
     * registers. Removing it stops it from being redelivered to later subscribers; the value
     * itself is not used.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    private void getItemListByCompanyId() {
        // Sends the search box text as itemName, and shows the loading indicator that both
        // callbacks hide.
        Map<String, Object> map = CommonTool.getBaseParams();
        map.put("itemName", etNewsSearch.getText().toString());
        showLoading();
        RetrofitClient.client().listAndItem2(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<ItemListByCompanyIdDataBean>() {
            @Override
            public void onSuccess(Call<ItemListByCompanyIdDataBean> call, ItemListByCompanyIdDataBean response) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    // Clearing again makes each reply replace the list rather than add to it, even
                    // when two searches overlap.
                    dataBeanList.clear();
                    dataBeanList.addAll(response.getData());
                    houseListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ItemListByCompanyIdDataBean> call, Throwable t) {
                super.onFailure(call, t);
                hideLoading();
            }
        });
    }
}
