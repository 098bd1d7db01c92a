/*
 * Shows a paged list of rooms for one building, loaded by POSTing JSON to a room-statistics
 * endpoint, with pull-to-refresh and load-more. newInstance packs four strings into the fragment
 * arguments; onCreateView reads them back and calls initView, which wires the adapter over a
 * shared list and starts the first refresh. getRefresh resets to page 1 and clears the list, while
 * getMore advances the page until it reaches the page count from the last successful response. The
 * network callback appends results, updates the page count and, on failure, rolls the page back
 * through restorePage so the same page is retried next time.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.ItemRoomListByUnitId3Adapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomListByUnitIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.RoomByUnitIdBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemRoomListByUnitIdCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class HouseNewTongjiRoom4Fragment extends BaseFragment {
    @BindView(R.id.tv_recycler_room_heng)
    TextView tvRecyclerRoomHeng;
    @BindView(R.id.tv_roomhao)
    TextView tvRoomhao;
    @BindView(R.id.tv_roomhuxing)
    TextView tvRoomhuxing;
    @BindView(R.id.tv_roommianji)
    TextView tvRoommianji;
    @BindView(R.id.tv_roomtype)
    TextView tvRoomtype;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Current 1-based page number; getRefresh resets it to 1, getMore increments it and
     * restorePage decrements it after a failed request.
     */
    private int page=1;
    /**
     * Total pages reported by the last successful response; it stays 0 until then, so a load-more
     * before the first success sees page 1 >= 0 and only stops the spinners.
     */
    private int pageCount;
    /**
     * Backing list handed to the adapter; it is cleared and appended in place, so the adapter
     * shows changes once notifyDataSetChanged is called.
     */
    private ArrayList<ItemRoomListByUnitIdDataBean.DataBean> dataBeanArrayList;
    private ItemRoomListByUnitId3Adapter itemRoomListByUnitIdAdapter;
    private String buildingId="";
    private String CompanyId;
    private String ItemId;
    private String depname="";

    /**
     * The argument keys written here must match the ones read in onCreateView.
     */
    public static HouseNewTongjiRoom4Fragment newInstance(String buildingId, String CompanyId, String ItemId,String depname) {
        HouseNewTongjiRoom4Fragment fragment = new HouseNewTongjiRoom4Fragment();
        Bundle args = new Bundle();
        args.putString("buildingId", buildingId);
        args.putString("CompanyId", CompanyId);
        args.putString("ItemId", ItemId);
        args.putString("depname", depname);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_new_tongji_room4, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        Bundle arguments = getArguments();
        buildingId = arguments.getString("buildingId");
        CompanyId = arguments.getString("CompanyId");
        ItemId = arguments.getString("ItemId");
        depname = arguments.getString("depname");
        initView();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private void initView() {

        //房屋统计里面的设置
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        tvRecyclerRoomHeng.setText(depname);
        dataBeanArrayList = new ArrayList<>();
        // The adapter holds the same list instance that getRefresh clears and the callback fills.
        itemRoomListByUnitIdAdapter = new ItemRoomListByUnitId3Adapter(R.layout.item_room4_list, dataBeanArrayList);
        recycler.setAdapter(itemRoomListByUnitIdAdapter);






        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();

            }
        });

        // The first page is requested as soon as the view is set up, not only on a pull gesture.
        getRefresh();
    }
    private void getMore() {
        // Example: with pageCount 3, page 3 sends no request and just ends the spinners; page 2
        // becomes 3 and page 3 is requested.
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            page = page + 1;
            getItemRoomListByUnitId(String.valueOf(page), buildingId);
        }
    }

    private void getRefresh() {
        page = 1;
        // Clears any no-more-data state on the layout so load-more can fire again after a refresh.
        refreshLayout.setNoMoreData(false);
        // The list is emptied before the request so a refresh replaces the rows instead of
        // appending to them.
        dataBeanArrayList.clear();
        itemRoomListByUnitIdAdapter.notifyDataSetChanged();
        getItemRoomListByUnitId(String.valueOf(page), buildingId);
    }

    /**
     * Undoes getMore's increment when the request for that page fails. Example: page 3 fails, page
     * drops to 2, and the next load-more asks for 3 again. The page > 1 test keeps the page at
     * least 1, and the equality test skips the rollback when a refresh has already reset the page,
     * since "3" no longer matches "1".
     */
    private void restorePage(String pageNum) {
        if (page > 1 && String.valueOf(page).equals(pageNum)) {
            page = page - 1;
        }
    }

    /**
     * The body is the Gson JSON of a RoomByUnitIdBean built from the page number, the fixed string
     * "20" and the building id; the request is tagged with this fragment.
     */
    private void getItemRoomListByUnitId(final String pageNum, String buildingId) {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.propertycloud.example/property-item-web/item/statistics/getRoomByUnitId")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new RoomByUnitIdBean(pageNum, "20", buildingId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemRoomListByUnitIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("查询房间信息", "onError: "+e );
                        hideLoading();
                        // A failed page is rolled back before the spinners are ended so the next
                        // load-more retries it.
                        restorePage(pageNum);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(ItemRoomListByUnitIdDataBean response, int id) {
                        // Spinners and loading are ended before the result code is checked, so
                        // they stop for both good and bad replies.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideLoading();
                        // Only httpCode "0" counts as success; rows are appended and pageCount is
                        // refreshed from every successful page. Integer.parseInt throws if
                        // getPages is not a numeric string.
                        if (response.getHttpCode().equals("0")) {
                            dataBeanArrayList.addAll(response.getData());
                            itemRoomListByUnitIdAdapter.notifyDataSetChanged();

                            pageCount= Integer.parseInt(response.getPages());

                        } else {
                            // Any other code is treated like a failure and the requested page is
                            // rolled back.
                            restorePage(pageNum);
                        }
                    }
                });
    }
}
