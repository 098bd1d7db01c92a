/*
 * Shows the rooms that the server returns for an "id" passed in the intent, lets the user toggle
 * them, and keeps four selection lists (items, buildings, units, rooms) seeded from intent extras.
 * Tapping a row flips its num flag, and setChocie copies the flagged rows into basefangList and
 * posts it under the "fang" tag. Sticky EventBus events replace a list, drop one id from every
 * list, or finish the screen, and each handler rewrites the summary line in tvWbfw1. The handlers
 * use basefangList, dataBeanArrayList and the adapter, which initView creates. Tapping the summary
 * or the button sends all four lists to WaiBuFaSongFanWeiActivity.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.WaiBuDeparMentListAdapter2;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseListTagEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomListByUnitIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemRoomListByUnitIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.cydanix.pust.view.activity.module.notice.WaiBuFaSongFanWeiActivity;

public class WaiBuFanWei3PageActivity extends BaseActivity {

    /**
     * The generated binding class fills the annotated fields when onCreate calls ButterKnife.bind,
     * and also routes clicks on tvWbfw1 and btnWbxz to onViewClicked.
     */
    @BindView(R.id.tv_wbfw1)
    TextView tvWbfw1;
    @BindView(R.id.recycler_wbfw1)
    RecyclerView recyclerWbfw1;
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_wbfsfw_title)
    TextView tvWbfsfwTitle;
    @BindView(R.id.btn_wbxz)
    Button btnWbxz;
    /**
     * Selected rooms. initView creates this list from the "listfang" extra, setChocie appends to
     * it, and "fsfw_wb" events remove from it.
     */
    private List<BaseEvenBusDataBean> basefangList;
    /**
     * Rooms from the server response. A num value of "1" marks a row the user toggled on.
     */
    ArrayList<ItemRoomListByUnitIdDataBean.DataBean> dataBeanArrayList;
    WaiBuDeparMentListAdapter2 waiBuDeparMentListAdapter2;
    /**
     * id is the value sent in the room-list request body; titlename is shown in tvWbfsfwTitle.
     */
    private String id, titlename;
    /**
     * The counters mirror the list sizes. initView, the list-tag handler and the "fsfw_wb"
     * removals set them.
     */
    private int fangnum = 0;
    private int itemnum = 0;
    private List<BaseEvenBusDataBean> beanitemList = new ArrayList<>();
    private int lounum = 0;
    private List<BaseEvenBusDataBean> beanLouList = new ArrayList<>();
    private int danyuannum = 0;
    private List<BaseEvenBusDataBean> beandanyuanList = new ArrayList<>();
    /**
     * Set to 1 by the row click handler when the tapped room is already in basefangList.
     */
    private int alreadyAdded = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_bu_fan_wei1);
        ButterKnife.bind(this);
        // The guard avoids registering twice, which EventBus rejects. Because the subscribers are
        // sticky, registering also delivers any sticky events posted before this screen existed.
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
     * The handler matches only the "fsfw_wb" tag, but it removes the sticky event for every tag so
     * that it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // For example, if id "5" is in beanLouList and basefangList, both entries go and row "5"
        // gets num "0", so the row shows as unselected.
        if (messageEvent.getTag().equals("fsfw_wb")) {
            String id = messageEvent.getId();
            if (beanitemList.size() != 0) {
                for (int i = 0; i < beanitemList.size(); i++) {
                    if (beanitemList.get(i).getId().equals(id)) {
                        beanitemList.remove(i);
                    }
                }
            }
            if (beanLouList.size() != 0) {
                for (int i = 0; i < beanLouList.size(); i++) {
                    if (beanLouList.get(i).getId().equals(id)) {
                        beanLouList.remove(i);
                    }
                }
            }
            if (beandanyuanList.size() != 0) {
                for (int i = 0; i < beandanyuanList.size(); i++) {
                    if (beandanyuanList.get(i).getId().equals(id)) {
                        beandanyuanList.remove(i);
                    }
                }
            }
            if (basefangList.size() != 0) {
                for (int i = 0; i < basefangList.size(); i++) {
                    if (basefangList.get(i).getId().equals(id)) {
                        basefangList.remove(i);
                    }
                }
            }
            // Resetting the flag stops setChocie from adding this room back on the next tap.
            for (int i = 0; i < dataBeanArrayList.size(); i++) {
                if (dataBeanArrayList.get(i).getId().equals(id)) {
                    dataBeanArrayList.get(i).setNum("0");
                }
            }
            waiBuDeparMentListAdapter2.notifyDataSetChanged();
            itemnum = beanitemList.size();
            lounum = beanLouList.size();
            danyuannum = beandanyuanList.size();
            tvWbfw1.setText("已选中" + beanitemList.size() + "个项目" + beanLouList.size() + "个楼栋" + beandanyuanList.size() + "个单元" + basefangList.size() + "个业主");
        }
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseListTagEvenBusDataBean messageEvent) {
        // The "wbfsfw" tag closes the screen, and the remaining checks still run before the sticky
        // event is removed.
        if (messageEvent.getTag().equals("wbfsfw")) {
            finish();
        }
        // fangnum is refreshed from basefangList on every event, because room selections change in
        // setChocie and not through a list-tag event.
        fangnum = (basefangList).size();
        if (messageEvent.getTag().equals("item")) {
            beanitemList.clear();
            // The event's list replaces the current one instead of being merged; an event carrying
            // 3 entries gives itemnum 3 and exactly those 3 items.
            itemnum = messageEvent.getBaseLouList().size();
            beanitemList.addAll(messageEvent.getBaseLouList());
            tvWbfw1.setText("已选中" + itemnum + "个项目" + lounum + "个楼栋" + danyuannum + "个单元" + fangnum + "个房间");
        }
        if (messageEvent.getTag().equals("lou")) {
            beanLouList.clear();
            lounum = messageEvent.getBaseLouList().size();
            beanLouList.addAll(messageEvent.getBaseLouList());
            tvWbfw1.setText("已选中" + itemnum + "个项目" + lounum + "个楼栋" + danyuannum + "个单元" + fangnum + "个房间");
        }
        // A "fang" event carries basefangList itself, as posted by setChocie, so only the summary
        // text needs refreshing.
        if (messageEvent.getTag().equals("fang")) {
            tvWbfw1.setText("已选中" + itemnum + "个项目" + lounum + "个楼栋" + danyuannum + "个单元" + fangnum + "个房间");
        }
        if (messageEvent.getTag().equals("danyuan")) {
            beandanyuanList.clear();
            danyuannum = messageEvent.getBaseLouList().size();
            beandanyuanList.addAll(messageEvent.getBaseLouList());
            tvWbfw1.setText("已选中" + itemnum + "个项目" + lounum + "个楼栋" + danyuannum + "个单元" + fangnum + "个房间");
        }
        if (messageEvent.getTag().equals("wbgg")) {
            finish();
        }
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    protected void initView() {
        // Both lists must exist before the request and the event handlers run.
        dataBeanArrayList = new ArrayList<>();
        basefangList = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        titlename = getIntent().getStringExtra("titlename");
        tvWbfsfwTitle.setText(titlename);
        tvWbfsfwTitle.setVisibility(View.VISIBLE);

        List<BaseEvenBusDataBean> beans1 = new ArrayList<>();
        List<BaseEvenBusDataBean> beans2 = new ArrayList<>();
        List<BaseEvenBusDataBean> beans3 = new ArrayList<>();
        List<BaseEvenBusDataBean> beans4 = new ArrayList<>();
        // The casts are unchecked. If an extra is absent, getSerializableExtra gives null and
        // addAll throws; the catch then leaves that list and the later ones empty and their
        // counters unset.
        try {
            beans1 = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listitem");
            beans2 = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listlou");
            beans3 = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listdanyuan");
            beans4 = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listfang");
            beanitemList.addAll(beans1);
            beanLouList.addAll(beans2);
            beandanyuanList.addAll(beans3);
            basefangList.addAll(beans4);
            itemnum = beanitemList.size();
            lounum = beanLouList.size();
            danyuannum = beandanyuanList.size();
            fangnum = basefangList.size();
        } catch (Exception e) {

        }
        // The summary is built from the list sizes, so it stays correct even when the try block
        // stopped early.
        tvWbfw1.setText("已选中" + beanitemList.size() + "个项目" + beanLouList.size() + "个楼栋" + beandanyuanList.size() + "个单元" + basefangList.size() + "个房间");

        recyclerWbfw1.setHasFixedSize(true);
        recyclerWbfw1.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        waiBuDeparMentListAdapter2 = new WaiBuDeparMentListAdapter2(R.layout.item_wbfw, dataBeanArrayList);
        recyclerWbfw1.setAdapter(waiBuDeparMentListAdapter2);
        // The request is sent after the adapter is attached, so the response can refresh the
        // visible list.
        getItemRoomListByUnitId(id);

        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initClick() {
        waiBuDeparMentListAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_select_tree:
                        String id = dataBeanArrayList.get(position).getId();
                        alreadyAdded = 0;
                        // A room already in basefangList shows a toast, and the handler returns
                        // before the flag is toggled or setChocie runs.
                        if (basefangList.size() != 0) {
                            for (int a = 0; a < basefangList.size(); a++) {
                                if (basefangList.get(a).getId().equals(id)) {
                                    Toast.makeText(WaiBuFanWei3PageActivity.this, "该房间已经添加，若取消请移出该房间", Toast.LENGTH_SHORT).show();
                                    alreadyAdded = 1;
                                    return;
                                }
                            }
                        }
                        if (alreadyAdded == 0) {
                            // The flag flips between two states: "1" becomes "0", and any other
                            // value becomes "1".
                            if (dataBeanArrayList.get(position).getNum().equals("1")) {
                                dataBeanArrayList.get(position).setNum("0");
                            } else {
                                dataBeanArrayList.get(position).setNum("1");
                            }
                            waiBuDeparMentListAdapter2.notifyDataSetChanged();
                        } else {
                            alreadyAdded = 0;
                        }
                        setChocie();
                        break;
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("发送范围");
    }

    private void getItemRoomListByUnitId(String id) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header.
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // Both callbacks close the loading dialog.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        // The request POSTs a JSON body built from CompanyTypeItemListBean(id) to the room-list
        // endpoint, and ItemRoomListByUnitIdCallback parses the reply.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/item/getItemRoomListByUnitId").headers(map).content(new Gson().toJson(new CompanyTypeItemListBean(id))).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new ItemRoomListByUnitIdCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("查询房间信息", "onError: " + e);
                PickUtil.closeDialog(dialog);
                Toast.makeText(WaiBuFanWei3PageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ItemRoomListByUnitIdDataBean response, int id) {
                Log.e("查询房间信息", "onResponse: " + new Gson().toJson(response));
                PickUtil.closeDialog(dialog);
                // An httpCode of "0" counts as success, and the returned rooms are appended to the
                // list rather than replacing it.
                if (response.getHttpCode().equals("0")) {
                    dataBeanArrayList.addAll(response.getData());
                    waiBuDeparMentListAdapter2.notifyDataSetChanged();
                } else {
                    Toast.makeText(WaiBuFanWei3PageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Adds the rows flagged "1" to basefangList and announces it with the "fang" tag. Rooms
     * already selected, including those of other units, are kept.
     */
    private void setChocie() {
        try {
            if (dataBeanArrayList.size() != 0) {
                for (int a = 0; a < dataBeanArrayList.size(); a++) {
                    // Rows already in basefangList are skipped by id. For example, if basefangList
                    // holds "7" and rows "7" and "9" are flagged, only "9" is appended and the
                    // size grows by one.
                    if (dataBeanArrayList.get(a).getNum().equals("1")) {
                        boolean added = false;
                        for (BaseEvenBusDataBean b : basefangList) {
                            if (b.getId().equals(dataBeanArrayList.get(a).getId())) added = true;
                        }
                        if (added) continue;
                        BaseEvenBusDataBean bean = new BaseEvenBusDataBean();
                        bean.setId(dataBeanArrayList.get(a).getId());
                        bean.setName(dataBeanArrayList.get(a).getRoomName());
                        bean.setTag("fang");
                        basefangList.add(bean);
                    }
                }
            }
            // This post is not sticky. This activity's own "fang" subscriber receives it, along
            // with any other registered subscribers.
            EventBus.getDefault().post(new BaseListTagEvenBusDataBean(basefangList, "fang"));
            tvWbfw1.setText("已选中" + beanitemList.size() + "个项目" + beanLouList.size() + "个楼栋" + beandanyuanList.size() + "个单元" + basefangList.size() + "个房间");
        } catch (Exception e) {
            Log.e("内部错误", "setChocie: " + e);
        }
    }

    @OnClick({R.id.tv_wbfw1, R.id.btn_wbxz})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_wbfw1:
            // Both views open the same range screen with the current selections.
            case R.id.btn_wbxz:
                intent = new Intent();
                intent.setClass(this, WaiBuFaSongFanWeiActivity.class);
                Bundle bundle = new Bundle();
                // These casts hold because each list is an ArrayList, which is Serializable.
                bundle.putSerializable("listitem", (Serializable) beanitemList);
                bundle.putSerializable("listlou", (Serializable) beanLouList);
                bundle.putSerializable("listdanyuan", (Serializable) beandanyuanList);
                bundle.putSerializable("listfang", (Serializable) basefangList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
