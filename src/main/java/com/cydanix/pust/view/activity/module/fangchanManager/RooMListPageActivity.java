/*
 * Lists the rooms of one unit in one of two modes chosen by the boolean page_tag extra. Settings
 * mode has an add button in the title bar and an edit icon per row; view-only mode opens the room
 * detail page when a row is tapped. Both modes load data through getItemRoomListByUnitId, which
 * posts the unit id as JSON and hands the returned list to whichever adapter the mode created. The
 * list reloads on entry, after any screen started for result returns, and when a "house_refresh"
 * string arrives over EventBus. Registration happens in onCreate and is undone in onDestroy.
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
import com.cydanix.pust.mode.adapter.oldAdapter.ItemRoomListByUnitIdAdapter;
import com.cydanix.pust.mode.adapter.oldAdapter.ItemRoomListByUnitIdSheZhiAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomListByUnitIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemRoomListByUnitIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RooMListPageActivity extends BaseActivity {
    /**
     * Request code for the add-room screen; onActivityResult never checks it, so any returning
     * result triggers a reload.
     */
    private int REQUEST_CODE = 120;
    private String id = "";
    private String item_id = "";
    private boolean page_tag = false;
    private String string = "";
    private String bulidtype = "";
    private String buildName = "";
    private String buildTypeCode = "";
    private String buildId = "";
    private String unitName = "";
    int index = 1;
    TextView tvRecyclerRoomHeng;
    RecyclerView recyclerRoomlist;
    private ItemRoomListByUnitIdAdapter itemRoomListByUnitIdAdapter;
    private ItemRoomListByUnitIdSheZhiAdapter itemRoomListByUnitIdSheZhiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roo_m_she_zhi);
        ButterKnife.bind(this);

        // EventBus rejects registering the same subscriber twice, hence the isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }//在需要事件分发的地方注册
    }
    /**
     * Any String posted on the default bus reaches this method, sticky ones included at
     * registration time; the reload uses the id field as it stands at that moment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String str) {
        if (str.equals("house_refresh")) {//这里做了个过滤，不然其他地方有相同的key就会传过来，可能会有问题，也不会取消掉sticky事件，每次都会接收到
            //这里写事件分发后的东西
            getItemRoomListByUnitId(id);
            EventBus.getDefault().removeStickyEvent(str);//如果是粘性事件那么在事件处理后就要记得去取消掉，否则会一直存在
        }
    }//sticky 是否是粘性事件，ThreadMode POSTING（和接收在同一线程）,MAIN（主线程）
    @Override
    public void onDestroy() {
        super.onDestroy();
        //在界面销毁时解注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView() {
        setTitle("房间列表");
        // id is the unit id: it is the request key for the room list and is forwarded as "unitId"
        // to the add-room screen.
        id = getIntent().getStringExtra("id");
        page_tag = getIntent().getBooleanExtra("page_tag", false);
        string = getIntent().getStringExtra("string");
        item_id = getIntent().getStringExtra("item_id");
        buildId = getIntent().getStringExtra("buildId");
        bulidtype = getIntent().getStringExtra("bulidtype");
        buildName = getIntent().getStringExtra("buildName");
        buildTypeCode = getIntent().getStringExtra("buildTypeCode");
        unitName = getIntent().getStringExtra("unitName");
        recyclerRoomlist.setHasFixedSize(true);
        recyclerRoomlist.setLayoutManager(new LinearLayoutManager(this));
        tvRecyclerRoomHeng.setText(string);
        // Only one of the two adapters is ever created, and the other field stays null, so every
        // later adapter use is guarded by the same page_tag test.
        if (page_tag) {
            setTitleBarRightView().setVisibility(View.VISIBLE);
            itemRoomListByUnitIdSheZhiAdapter = new ItemRoomListByUnitIdSheZhiAdapter(R.layout.item_roomlist,
                    null);
            View emptyView = inflate(R.layout.house_empty);
            // The text view is looked up with an id from the z_file library's R class, so the
            // house_empty layout must hold a view with that id.
            TextView text = emptyView.findViewById(com.zp.z_file.R.id.text);
            text.setText("暂无房间，请先添加房间数据");
            itemRoomListByUnitIdSheZhiAdapter.setEmptyView(emptyView);
            recyclerRoomlist.setAdapter(itemRoomListByUnitIdSheZhiAdapter);
            // The add screen gets the unit id plus the building and unit descriptors; starting it
            // for result makes onActivityResult reload the list when it closes.
            setTitleBarRightView().setOnClickListener(v -> {
                Intent i88 = new Intent(RooMListPageActivity.this,AddRoomPageActivity.class);
                i88.putExtra("unitId",id);
                i88.putExtra("bulidtype",bulidtype);
                i88.putExtra("buildTypeCode",buildTypeCode);
                i88.putExtra("buildName",buildName);
                i88.putExtra("buildId",buildId);
                i88.putExtra("unitName",unitName);
                i88.putExtra("item_id",item_id);
                startActivityForResult(i88,REQUEST_CODE);
            });
        } else {
            setTitleBarRightView().setVisibility(View.GONE);
            itemRoomListByUnitIdAdapter = new ItemRoomListByUnitIdAdapter(R.layout.item_roomlist,
                    null);
            View emptyView = inflate(R.layout.house_empty);
            TextView text = emptyView.findViewById(com.zp.z_file.R.id.text);
            text.setText("暂无房间，请先添加房间数据");
            itemRoomListByUnitIdAdapter.setEmptyView(emptyView);
            recyclerRoomlist.setAdapter(itemRoomListByUnitIdAdapter);
        }
        getItemRoomListByUnitId(id);
        if (page_tag) {
            itemRoomListByUnitIdSheZhiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // This local id shadows the unit-id field inside the listener; only the iv_edit
                // child reacts, opening the edit screen with the room id and the "edit1" mode
                // string.
                int id = view.getId();
                if (id == R.id.iv_edit) {
                    Intent intent = new Intent(mContext, EditRoomMessagePageActivity.class);
                    intent.putExtra("id", itemRoomListByUnitIdSheZhiAdapter.getData().get(position).getId());
                    intent.putExtra("page_tag", "edit1");
                    startActivity(intent);
                }
            });
        } else {
            itemRoomListByUnitIdAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(mContext, SeeRoomMessagePageActivity.class);
                intent.putExtra("id", itemRoomListByUnitIdAdapter.getData().get(position).getId());
                // Extends the breadcrumb for the detail header, e.g. a header "A栋>1单元" with room
                // code 101 becomes "A栋>1单元>101室".
                intent.putExtra("string", string + ">" + itemRoomListByUnitIdAdapter.getData().get(position).getRoomCode() + "室");
                startActivity(intent);
            });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);//添加完房间刷新列表
        // The reload runs whatever requestCode and resultCode are, so even a cancelled add screen
        // triggers a fresh request.
        getItemRoomListByUnitId(id);

    }
    private void getItemRoomListByUnitId(String unitId) {
        // Shows the loading indicator, posts the unit id wrapped in CompanyTypeItemListBean as
        // JSON, and hides the indicator in both the error and response callbacks.
        showLoading();
        OkHttpUtils.postString()
                .url("https://property.example/property-item-web/item/getItemRoomListByUnitId")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(unitId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemRoomListByUnitIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the indicator is hidden; the list keeps its previous
                        // rows.
                        hideLoading();
                    }

                    @Override
                    public void onResponse(ItemRoomListByUnitIdDataBean response, int id) {
                        hideLoading();
                        // Only httpCode "0" updates the list; any other code leaves the current
                        // rows unchanged.
                        if (response.getHttpCode().equals("0")) {
                            if (page_tag) {
                                itemRoomListByUnitIdSheZhiAdapter.setNewData(response.getData());
                            } else {
                                itemRoomListByUnitIdAdapter.setNewData(response.getData());
                            }
                        }
                    }
                });
    }
}
