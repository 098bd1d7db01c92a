/*
 * Shows a list of properties in one of two forms, chosen by UserKt.isItem(). For a user tied to
 * one item, it lists building types that expand into their buildings (HouseNewAdapter). That list
 * loads through getListType, followed by one building request per type. For other users, it lists
 * the company's items, filtered by the search box (HouseListAdapter through
 * getItemListByCompanyId). Taps open HouseNewListActivity or HouseUnitActivity, or open
 * AddBuildingEditorPageActivity for request 120, whose success reloads the types. The fragment
 * also registers with EventBus in onCreateView and unregisters in onDestroy.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class HouseNewFragment extends BaseFragment {
    /**
     * Intent extra key; this screen always passes false under it when opening an item's list.
     */
    public static final String IS_EDIT = "is_edit";
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.tv_fc_companyname)
    TextView tvFcCompanyname;
    @BindView(R.id.recycler_fc)
    RecyclerView recyclerFc;
    Unbinder unbinder;
    HouseListAdapter houseListAdapter;
    HouseNewAdapter houseNewAdapter;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Shared group list for the type view, holding one HouseItem per building type. getListType
     * rebuilds it, and each building response replaces one entry in place. The same list is handed
     * to houseNewAdapter each time.
     */
    List<HouseItem> houseItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_house, container, false);
        unbinder = ButterKnife.bind(this, mView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initData must run before initClick, because initClick attaches listeners to both
        // adapters, and only initData creates them.
        initData();
        initClick();
        return mView;
    }

    private void initClick() {
        // The search key on the keyboard runs the company item query with whatever text is in the
        // box at that moment.
        etNewsSearch.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard(); //隐藏键盘
                getItemListByCompanyId();
                return true;
            }
            return false;
        });
        // This only fires when houseListAdapter is the attached adapter, which means the user is
        // not tied to a single item. It opens that item's list read-only.
        houseListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemListByCompanyIdDataBean.DataBean dataBean = houseListAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), HouseNewListActivity.class);
            intent.putExtra("item_id", dataBean.getId());
            intent.putExtra("item_name", dataBean.getItemName());
            intent.putExtra(IS_EDIT, false);
            startActivity(intent);
        });

        // Set after the listener above, this is the one that remains on etNewsSearch, since a
        // TextView holds a single editor action listener.
        etNewsSearch.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
                getItemListByCompanyId();
                return true;
            }
            return false;
        });

        // A tap on a type row flips its expanded flag and redraws only that row, showing or hiding
        // its buildings.
        houseNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            HouseItem dataBean = houseNewAdapter.getData().get(position);
            dataBean.setExpanded(!dataBean.isExpanded());
            houseNewAdapter.notifyItemChanged(position);
        });
        houseNewAdapter.setOnItemCLick(new HouseNewAdapter.OnItemCLick() {
            @Override
            public void onClickBuilding(int groupPostion, int childPostion) {
                HouseItem houseItem = houseNewAdapter.getData().get(groupPostion);
                BuildingListByItemIdDataBean.DataBean adpterBean = houseItem.getList().get(childPostion);
                // Breadcrumb built from the header text, then the type name, then the building
                // name. For example, header "A>B", type "T" and building "1" give "A>B>T>1".
                String s = tvFcCompanyname.getText().toString() + ">" + houseItem.getName() + ">" + adpterBean.getBuildingName();

                Intent intent = new Intent(getContext(), HouseUnitActivity.class);
                intent.putExtra("is_zuhu", false);
                intent.putExtra("is_edit", false);
                intent.putExtra("buildId", adpterBean.getId());
                intent.putExtra("bulidtype", houseItem.getName());
                intent.putExtra("buildTypeCode", houseItem.getCode());
                intent.putExtra("buildName", adpterBean.getBuildingName());
                intent.putExtra("string", s);
                // The item id comes from the logged-in user, not from the tapped row, since this
                // branch only runs for item users.
                intent.putExtra("item_id", UserKt.getItemId());
                startActivity(intent);
            }

            @Override
            public void onClickEditBuilding(int groupPostion, int childPostion) {
                HouseItem houseItem = houseNewAdapter.getData().get(groupPostion);
                BuildingListByItemIdDataBean.DataBean adpterBean = houseItem.getList().get(childPostion);
                Intent intent = new Intent(getContext(), AddBuildingEditorPageActivity.class);
                intent.putExtra("id", adpterBean.getId());
                intent.putExtra("page_tag", "edit");
                // Request code 120 is the value onActivityResult checks before reloading the type
                // list.
                startActivityForResult(intent, 120);
            }
        });

    }

    private void initData() {
        // Item users see "company>item" in the header and have no search bar, because their list
        // is fixed to one item.
        if (UserKt.isItem()) {
            tvFcCompanyname.setText(UserKt.getCompanyName() + ">" + UserKt.getItemName());
            rl_search.setVisibility(View.GONE);
        } else {
            tvFcCompanyname.setText(UserKt.getCompanyName());
        }
        // Both adapters start with no data and are always created, even though only one is
        // attached below.
        houseListAdapter = new HouseListAdapter(R.layout.item_houselist, null);
        houseNewAdapter = new HouseNewAdapter(null, false);
        recyclerFc.setHasFixedSize(true);
        recyclerFc.setLayoutManager(new LinearLayoutManager(getContext()));

        // Empty view for the company item list, shown when a search returns nothing.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_search, null, false);

        // Empty view for the type list, with a hint asking the user to add buildings first.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.house_empty, null, false);
        TextView text = empty.findViewById(R.id.text);
        text.setText("暂无楼栋，请先添加楼栋数据");

        houseListAdapter.setEmptyView(emptyView);
        houseNewAdapter.setEmptyView(empty);

        if (UserKt.isItem()) {
            recyclerFc.setAdapter(houseNewAdapter);
            getListType();
        } else {
            recyclerFc.setAdapter(houseListAdapter);
            getItemListByCompanyId();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so code running after this point must not touch
        // etNewsSearch, tvFcCompanyname, recyclerFc or rl_search.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check mirrors the one at registration, so unregister is only called for a registered
        // instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Being sticky, a pending String event is also delivered right at registration. It is
     * delivered on the posting thread and does nothing but remove itself.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String event) {
        //sticky的Event事件用完，必须移除,否则一直保存内存中
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the building editor triggers a reload. Cancelling leaves
        // the list as it is.
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            showLoading();
            getListType();//重新请求刷新数据
        }
    }

    /**
     * On httpCode "0", the method rebuilds houseItems from the returned types, using names and
     * codes but no buildings yet. It shows the groups at once and starts one building request per
     * type. Any other code leaves the current list unchanged.
     */
    private void getListType() {
        HashMap<String, Object> param = CommonTool.getParam();
        param.put("itemId", UserKt.getItemId());
        RetrofitClient.client().listType(RetrofitClient.createBody(param)).enqueue(new BaseRetrofitCallback<ListTypeBean>() {
            @Override
            public void onSuccess(Call<ListTypeBean> call, ListTypeBean response) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    houseItems.clear();
                    for (ListTypeBean.DataEntity it : response.getData()) {
                        houseItems.add(new HouseItem(it.getName(), it.getCode()));
                    }
                    for (HouseItem houseItem : houseItems) {
                        // These requests run in parallel and can finish in any order. Each one
                        // fills in only its own type's entry.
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
     * Fetches the buildings for one type code. On success, it swaps the matching group for a new
     * HouseItem carrying that data and pushes the whole list to the adapter again. For example,
     * with types A and B, B's reply replaces only B's slot, and A stays empty until its own reply
     * arrives.
     */
    private void itemgetBuildingListByItemId(HouseItem houseItem) {
        HashMap<String, Object> param = CommonTool.getParam();
        param.put("itemId", UserKt.getItemId());
        param.put("buildingType", houseItem.getCode());

        RetrofitClient.client().getBuildingListByItemId(RetrofitClient.createBody(param)).enqueue(new BaseRetrofitCallback<BuildingListByItemIdDataBean>() {
            @Override
            public void onSuccess(Call<BuildingListByItemIdDataBean> call, BuildingListByItemIdDataBean response) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    // Groups are matched by name. Replacing with set keeps the list size
                    // unchanged, so the for-each loop can continue past the swap.
                    for (HouseItem houseItem1 : houseItems) {
                        if (houseItem1.getName().equals(houseItem.getName())) {
                            HouseItem item = new HouseItem(houseItem.getName(), houseItem.getCode(), response.getData());
                            houseItems.set(houseItems.indexOf(houseItem1), item);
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
     * The current search text is sent as itemName, so an empty box sends an empty string. A
     * successful reply replaces the adapter's data outright.
     */
    private void getItemListByCompanyId() {
        HashMap<String, Object> params = CommonTool.getBaseParams();
        params.put("itemName", etNewsSearch.getText().toString());
        showLoading();
        RetrofitClient.client().listAndItem2(RetrofitClient.createBody(params)).enqueue(new BaseRetrofitCallback<ItemListByCompanyIdDataBean>() {
            @Override
            public void onSuccess(Call<ItemListByCompanyIdDataBean> call, ItemListByCompanyIdDataBean response) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    houseListAdapter.setNewData(response.getData());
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
