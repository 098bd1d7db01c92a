/*
 * Shows the rooms of one unit in a list, in either edit or view mode. initView reads the unit id,
 * mode and title from the intent, builds the adapter for that mode over dataBeanArrayList, fetches
 * the rooms and attaches click handlers. The POST callback appends the returned rooms to that same
 * list and notifies the active adapter. Tapping a room opens RoomMessagePageActivity with the room
 * id. A sticky "house_refresh" EventBus string clears the list and fetches it again.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.ItemRoomListByUnitIdAdapter;
import com.cydanix.pust.adapter.NewAdapter.ItemRoomListByUnitIdSheZhiAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.ItemRoomListByUnitIdDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.callback.NewsCallBack.ItemRoomListByUnitIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RooMListPageActivity extends BaseActivity {

    @BindView(R.id.tv_recycler_room_heng)
    TextView tvRecyclerRoomHeng;
    @BindView(R.id.recycler_roomlist)
    RecyclerView recyclerRoomlist;
    /**
     * Unit id taken from the intent; the same id is reused when a refresh event asks for the list
     * again.
     */
    private String id = "";
    /**
     * "edit" selects the edit adapter and its edit-icon handler; any other value selects the view
     * adapter and whole-row clicks.
     */
    private String page_tag = "";
    /**
     * The one list shared by whichever adapter was built and by the request callback. Adapter
     * positions index straight into it.
     */
    private ArrayList<ItemRoomListByUnitIdDataBean.DataBean> dataBeanArrayList;
    /**
     * Built only when page_tag is "edit", so it stays null in view mode.
     */
    private ItemRoomListByUnitIdSheZhiAdapter itemRoomListByUnitIdSheZhiAdapter;
    /**
     * Built only when page_tag is anything other than "edit".
     */
    private ItemRoomListByUnitIdAdapter itemRoomListByUnitIdAdapter;
    /**
     * Heading text from the intent, shown above the list.
     */
    private String string = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roo_m_she_zhi);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, a "house_refresh" posted before registration is still
     * delivered once this activity registers. The list is cleared first because onResponse appends
     * rather than replaces. The sticky event is then removed so it is not delivered again to later
     * registrations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String string) {
        if (string.equals("house_refresh")) {
            dataBeanArrayList.clear();
            getItemRoomListByUnitId(id);
            EventBus.getDefault().removeStickyEvent(string);
        }
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        page_tag = getIntent().getStringExtra("page_tag");
        string = getIntent().getStringExtra("string");
        //初始化Recyclerview
        recyclerRoomlist.setHasFixedSize(true);
        recyclerRoomlist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The heading is set before the list loads, so it shows while the request is running.
        tvRecyclerRoomHeng.setText(string);
        //判断进行的是什么操作
        switch (page_tag) {
            case "edit":
                //设置适配器
                dataBeanArrayList = new ArrayList<>();
                // The adapter holds this exact list, which lets later addAll plus
                // notifyDataSetChanged update the rows without handing over a new list.
                itemRoomListByUnitIdSheZhiAdapter = new ItemRoomListByUnitIdSheZhiAdapter(R.layout.item_roomlist, dataBeanArrayList);
                recyclerRoomlist.setAdapter(itemRoomListByUnitIdSheZhiAdapter);
                break;
            default:
                //设置适配器
                dataBeanArrayList = new ArrayList<>();
                itemRoomListByUnitIdAdapter = new ItemRoomListByUnitIdAdapter(R.layout.item_roomlist, dataBeanArrayList);
                recyclerRoomlist.setAdapter(itemRoomListByUnitIdAdapter);
                break;
        }
        //进行数据请求
        getItemRoomListByUnitId(id);
        //添加监听
        initClick();
    }

    /**
     * 添加监听
     */
    private void initClick() {
        switch (page_tag) {
            case "edit":
                itemRoomListByUnitIdSheZhiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the edit icon inside a row reacts; taps on the rest of the row do
                        // nothing in edit mode.
                        switch (view.getId()) {
                            case R.id.iv_edit:
                                //跳出修改对用房间界面
                                Intent intent = new Intent(RooMListPageActivity.this, RoomMessagePageActivity.class);
                                //提供房间Id给下一个界面
                                intent.putExtra("id", dataBeanArrayList.get(position).getId());
                                // "edit1" opens the room screen for editing; the view-mode branch
                                // passes "see1" instead.
                                intent.putExtra("page_tag", "edit1");
                                startActivity(intent);
                                break;
                        }
                    }
                });
                break;
            default:
                itemRoomListByUnitIdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //跳出查看对用房间信息界面
                        Intent intent = new Intent(RooMListPageActivity.this, RoomMessagePageActivity.class);
                        //提供房间Id给下一个界面
                        intent.putExtra("id", dataBeanArrayList.get(position).getId());
                        intent.putExtra("page_tag", "see1");
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * 设置ToobBar
     */
    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("房间列表");
    }

    /**
     * 请求全部房间信息数据接口
     *
     * @param ucid 单元楼层id（Unit id）
     */
    private void getItemRoomListByUnitId(String ucid) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as a Cookie header; the empty-string concatenation turns a
        // null into the text "null" rather than failing.
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // The loading dialog is closed in both onError and onResponse, so it never stays open
        // after the request ends.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/item/getItemRoomListByUnitId")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(ucid)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new ItemRoomListByUnitIdCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("查询房间信息", "onError: " + e);
                PickUtil.closeDialog(dialog);
                Toast.makeText(RooMListPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ItemRoomListByUnitIdDataBean response, int id) {
                Log.e("查询房间信息", "onResponse: " + new Gson().toJson(response));
                PickUtil.closeDialog(dialog);
                // An httpCode of "0" counts as success; any other code shows the same failure
                // toast used for network errors.
                if (response.getHttpCode().equals("0")) {
                    // Rows are appended, so a refresh relies on the earlier clear to avoid
                    // duplicates.
                    dataBeanArrayList.addAll(response.getData());
                    //判断进行的是什么操作
                    switch (page_tag) {
                        case "edit":
                            itemRoomListByUnitIdSheZhiAdapter.notifyDataSetChanged();
                            break;
                        default:
                            itemRoomListByUnitIdAdapter.notifyDataSetChanged();
                            break;
                    }
                } else {
                    Toast.makeText(RooMListPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
