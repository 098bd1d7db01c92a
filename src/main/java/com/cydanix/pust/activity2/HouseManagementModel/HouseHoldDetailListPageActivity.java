/*
 * Shows the tenants of one unit. initView reads the unit id and a breadcrumb string from the
 * launching Intent and puts the breadcrumb in the header. It then posts one JSON request for that
 * unit's tenants. On success the returned rows are appended to the list the adapter was built on,
 * and the adapter is refreshed. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy, and has a sticky String subscriber whose body is empty.
 */
package com.cydanix.pust.activity2.HouseManagementModel;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.ItemTenantsListByUnitIdAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.ItemTenantsListByUnitIdDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.callback.NewsCallBack.ItemTenantsListByUnitIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseHoldDetailListPageActivity extends BaseActivity {
    @BindView(R.id.recycler_roomlist)
    RecyclerView recyclerRoomlist;

    /**
     * These start as "" but are overwritten in initView, where getStringExtra yields null for any
     * extra the Intent lacks.
     */
    private String id = "";
    private String page_tag = "";
    private String string = "";
    private ItemTenantsListByUnitIdAdapter itemRoomListByUnitIdAdapter;
    /**
     * The adapter is built on this same list, so rows appended here show up once
     * notifyDataSetChanged is called.
     */
    private ArrayList<ItemTenantsListByUnitIdDataBean.DataBean> dataBeanArrayList;

    @BindView(R.id.tv_recycler_room_heng)
    TextView tvRecyclerRoomHeng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuhu_list);
        // Binding must follow setContentView, because the views are looked up by id in the
        // inflated layout and a missing required view makes the binding throw.
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded; registering also needs at least one @Subscribe method, which onMoonEvent
        // supplies.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered avoids an error if onCreate never reached
        // registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 粘性事件必须加 sticky ，不然无效
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String event) {
    }
    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        page_tag = getIntent().getStringExtra("page_tag");
        string = getIntent().getStringExtra("string");
        recyclerRoomlist.setHasFixedSize(true);
        recyclerRoomlist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        tvRecyclerRoomHeng.setText(string);
        // The list and adapter must exist before the request below, because its callback appends
        // into this list and notifies this adapter.
        dataBeanArrayList = new ArrayList<>();
        itemRoomListByUnitIdAdapter = new ItemTenantsListByUnitIdAdapter(R.layout.item_roomlist, dataBeanArrayList);
        recyclerRoomlist.setAdapter(itemRoomListByUnitIdAdapter);
        // Each call appends without clearing, so fetching twice for the same unit would list every
        // tenant twice.
        getItemTenantsListByUnitId(id);
        initClick();
    }

    private void initClick() {


    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("住户信息");
    }

    private void getItemTenantsListByUnitId(String id) {
        Map<String, String> headdata = new HashMap();
        // The stored session id is sent as the Cookie header; concatenating with "" turns a null
        // id into the text "null".
        headdata.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // The loading dialog opens before the request and is closed in both onError and
        // onResponse, so it is dismissed on either outcome.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getItemTenantsListByUnitId")
                .headers(headdata)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemTenantsListByUnitIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("查询房间信息", "onError: " + e);
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(HouseHoldDetailListPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ItemTenantsListByUnitIdDataBean response, int id) {
                        Log.e("查询房间信息", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        // Only an httpCode of "0" counts as success; any other code shows the
                        // failure toast and leaves the list as it was.
                        if (response.getHttpCode().equals("0")) {
                            // addAll appends the server's order after any rows already present.
                            dataBeanArrayList.addAll(response.getData());
                            itemRoomListByUnitIdAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(HouseHoldDetailListPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();

                        }

                    }
                });
    }
}
