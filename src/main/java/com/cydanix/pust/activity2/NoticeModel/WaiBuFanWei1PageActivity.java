/*
 * Lets the user pick buildings of one item as a send range, then hands the picked items,
 * buildings, units and owners on to other screens. initView reads the item id and any earlier
 * picks from the intent, then fills two lists of buildings from two POST requests: type "1" for
 * homes and type "2" for shops. Tapping a row sets its num flag to "1", and setChocie copies
 * flagged rows into baseLouList. Sticky EventBus events from other screens replace, prune or close
 * this one. The four pick lists travel as Serializable extras whenever a deeper or summary screen
 * opens.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.cydanix.pust.adapter.NewAdapter.WaiBuDeparMentListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseListTagEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.BuildingListByItemId;
import com.cydanix.pust.mode.net.callback.NewsCallBack.BuildingListByItemIdCallback;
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

/**
 * Holds the pick state in four lists, with counters that mirror their sizes, plus the two building
 * lists that the adapters show.
 */
public class WaiBuFanWei1PageActivity extends BaseActivity {
    @BindView(R.id.tv_wbfsfw_title)
    TextView tvWbfsfwTitle;
    @BindView(R.id.id_treenode_label)
    TextView idTreenodeLabel;
    @BindView(R.id.recycler_syfc)
    RecyclerView recyclerSyfc;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.recycler_zzfc)
    RecyclerView recyclerZzfc;
    @BindView(R.id.btn_wbxz)
    Button btnWbxz;
    @BindView(R.id.tv_wbfw1)
    TextView tvWbfw1;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    /**
     * Counter for beanitemList, used only to build the summary text. Each counter below mirrors
     * the size of the list that follows it.
     */
    private int itemnum = 0;
    private List<BaseEvenBusDataBean> beanitemList = new ArrayList<>();
    private int danyuannum = 0;
    private List<BaseEvenBusDataBean> beandanyuanList = new ArrayList<>();
    private int fangnum = 0;
    private List<BaseEvenBusDataBean> beanfangnList = new ArrayList<>();
    private int lounum = 0;
    /**
     * Picked buildings, created in initView. setChocie appends to it, fsfw_wb events prune it, and
     * its tap check blocks toggling rows already in it.
     */
    private List<BaseEvenBusDataBean> baseLouList;
    /**
     * Rows from the type "1" request. The adapter keeps this same list object, so rows must be
     * added to it, never assigned anew.
     */
    private List<BuildingListByItemIdDataBean.DataBean> dataBeans1;
    WaiBuDeparMentListAdapter waiBuDeparMentListAdapter1;
    /**
     * Rows from the type "2" request, shown by the second adapter under the same rule.
     */
    private List<BuildingListByItemIdDataBean.DataBean> dataBeans2;
    WaiBuDeparMentListAdapter waiBuDeparMentListAdapter2;
    /**
     * Item id from the intent, sent as itemId in both building requests.
     */
    private String id = "";
    /**
     * Breadcrumb title from the intent. The row label handlers extend it for the next level page.
     */
    private String titlename = "";
    private int is = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_bu_fan_wei_page);
        ButterKnife.bind(this);
        // Sticky subscriptions mean sticky events already posted are delivered during this
        // register call, not only later ones.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy so that a finished page no longer receives posts.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if (messageEvent.getTag().equals("wbfsfw")) {
            finish();
        }
        if (messageEvent.getTag().equals("fsfw_wb")) {
            String id= messageEvent.getId();
            // Each pick list is searched for the id, since the event does not say which level the
            // id belongs to.
            if(beandanyuanList.size() != 0) {
                for(int i = 0; i < beandanyuanList.size() ; i++) {
                    if (beandanyuanList.get(i).getId().equals(id)){
                        beandanyuanList.remove(i);
                    }
                }
            }
            if(beanfangnList.size() != 0) {
                for(int i = 0; i < beanfangnList.size() ; i++) {
                    if (beanfangnList.get(i).getId().equals(id)){
                        beanfangnList.remove(i);
                    }
                }
            }
            if(beanitemList.size() != 0) {
                for(int i = 0; i < beanitemList.size() ; i++) {
                    if (beanitemList.get(i).getId().equals(id)){
                        beanitemList.remove(i);
                    }
                }
            }
            if(baseLouList.size() != 0) {
                for(int i = 0; i < baseLouList.size() ; i++) {
                    if (baseLouList.get(i).getId().equals(id)){
                        baseLouList.remove(i);
                    }
                }
            }
            // Resetting num to "0" lets the row be toggled and picked again, because the tap
            // handlers only refuse ids still found in baseLouList.
            for (BuildingListByItemIdDataBean.DataBean row : dataBeans1) {
                if (row.getId().equals(id)) {
                    row.setNum("0");
                }
            }
            for (BuildingListByItemIdDataBean.DataBean row : dataBeans2) {
                if (row.getId().equals(id)) {
                    row.setNum("0");
                }
            }
            waiBuDeparMentListAdapter1.notifyDataSetChanged();
            waiBuDeparMentListAdapter2.notifyDataSetChanged();
            // lounum is not set here. The text reads baseLouList.size() directly, and the list
            // handler refreshes lounum first on its next event.
            itemnum = beanitemList.size();
            danyuannum = beandanyuanList.size();
            fangnum = beanfangnList.size();
            tvWbfw1.setText("已选中" + beanitemList.size() + "个项目" + baseLouList.size() + "个楼栋" + beandanyuanList.size() + "个单元" + beanfangnList.size() + "个业主");
        }
        // Removes the sticky copy so that it is not handed again to a later registration.
        EventBus.getDefault().removeStickyEvent(messageEvent);// 移除粘性事件
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseListTagEvenBusDataBean messageEvent) {
        // Refreshed first, so every branch prints the current building count. For example, after
        // setChocie adds 2 buildings to an empty list, its "lou" post lands here and the text
        // shows 2 buildings.
        lounum = baseLouList.size();
        if (messageEvent.getTag().equals("item")) {
            beanitemList.clear();
            itemnum = messageEvent.getBaseLouList().size();
            // clear then addAll keeps the same list object while making its contents equal to the
            // event's list.
            beanitemList.addAll(messageEvent.getBaseLouList());
            tvWbfw1.setText("已选中" + itemnum + "个项目" + lounum + "个楼栋" + danyuannum + "个单元" + fangnum + "个业主");
        }
        if (messageEvent.getTag().equals("fang")) {
            beanfangnList.clear();
            fangnum = messageEvent.getBaseLouList().size();
            beanfangnList.addAll(messageEvent.getBaseLouList());
            tvWbfw1.setText("已选中" + itemnum + "个项目" + lounum + "个楼栋" + danyuannum + "个单元" + fangnum + "个业主");
        }
        if (messageEvent.getTag().equals("lou")) {
            tvWbfw1.setText("已选中" + itemnum + "个项目" + lounum + "个楼栋" + danyuannum + "个单元" + fangnum + "个业主");
        }
        if (messageEvent.getTag().equals("danyuan")) {
            beandanyuanList.clear();
            danyuannum = messageEvent.getBaseLouList().size();
            beandanyuanList.addAll(messageEvent.getBaseLouList());
            tvWbfw1.setText("已选中" + itemnum + "个项目" + lounum + "个楼栋" + danyuannum + "个单元" + fangnum + "个业主");
        }
        if (messageEvent.getTag().equals("wbgg")) {
            finish();
        }
        EventBus.getDefault().removeStickyEvent(messageEvent);// 移除粘性事件
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        titlename = getIntent().getStringExtra("titlename");
        tvWbfsfwTitle.setText(titlename);
        dataBeans1 = new ArrayList<>();
        dataBeans2 = new ArrayList<>();
        baseLouList = new ArrayList<>();
        // Empty defaults, replaced by the casts below.
        List<BaseEvenBusDataBean> listitem = new ArrayList<>();
        List<BaseEvenBusDataBean> listlou = new ArrayList<>();
        List<BaseEvenBusDataBean> listdanyuan = new ArrayList<>();
        List<BaseEvenBusDataBean> listfang = new ArrayList<>();
        try {
            // A missing extra yields null, so addAll throws and the empty catch skips the
            // remaining steps. The summary line below reads list sizes, not the counters.
            listitem = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listitem");
            listlou = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listlou");
            listdanyuan = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listdanyuan");
            listfang = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listfang");
            beanitemList.addAll(listitem);
            baseLouList.addAll(listlou);
            beandanyuanList.addAll(listdanyuan);
            beanfangnList.addAll(listfang);
            itemnum = beanitemList.size();
            lounum = baseLouList.size();
            danyuannum = beandanyuanList.size();
            fangnum = beanfangnList.size();
        } catch (Exception e) {
        }
        tvWbfw1.setText("已选中" + beanitemList.size() + "个项目" + baseLouList.size() + "个楼栋" + beandanyuanList.size() + "个单元" + beanfangnList.size() + "个房间");
        /**
         * 装载住房楼栋
         */
        recyclerZzfc.setHasFixedSize(true);
        recyclerZzfc.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter is given dataBeans1 itself, so the response handler's addAll plus
        // notifyDataSetChanged is what makes the rows appear.
        waiBuDeparMentListAdapter1 = new WaiBuDeparMentListAdapter(R.layout.item_wbfw, dataBeans1);
        recyclerZzfc.setAdapter(waiBuDeparMentListAdapter1);
        /**
         * 装在商业店铺
         */
        recyclerSyfc.setHasFixedSize(true);
        recyclerSyfc.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        waiBuDeparMentListAdapter2 = new WaiBuDeparMentListAdapter(R.layout.item_wbfw, dataBeans2);
        recyclerSyfc.setAdapter(waiBuDeparMentListAdapter2);
        // Runs after both adapters exist, because the responses and the tap handlers use them.
        initDate();
        initClick();
    }

    private void initClick() {
        waiBuDeparMentListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Two tap targets per row: rl_select_tree toggles the pick, and id_treenode_label
                // opens the next level for that building.
                switch (view.getId()) {
                    case R.id.rl_select_tree:
                        String id = dataBeans1.get(position).getId();
                        // A building already in baseLouList is refused with a toast and left
                        // unchanged. It can only be removed through an fsfw_wb event.
                        if(baseLouList.size() != 0) {
                            for(int i = 0; i < baseLouList.size() ; i++) {
                                if (baseLouList.get(i).getId().equals(id)){
                                    Toast.makeText(WaiBuFanWei1PageActivity.this, "该楼栋已经添加，若取消请移出该楼栋", Toast.LENGTH_SHORT).show();
                                    is = 0;
                                    return;
                                }
                            }
                        }
                        if (is == 0) {
                            // Flips num between "1" and "0". Any value other than "1", such as a
                            // fresh row, becomes "1".
                            if (dataBeans1.get(position).getNum().equals("1")) {
                                dataBeans1.get(position).setNum("0");
                            } else {
                                dataBeans1.get(position).setNum("1");
                            }
                            waiBuDeparMentListAdapter1.notifyDataSetChanged();
                        }else{
                            is = 0;
                        }
                        // Called after every toggle. A row flipped to "1" gets added, so tapping
                        // it again hits the refusal above.
                        setChocie();
                        break;
                    case R.id.id_treenode_label:
                        // Opens the next level for this building, with the id, the title extended
                        // by the home breadcrumb and the four pick lists.
                        Intent intent = new Intent(WaiBuFanWei1PageActivity.this, WaiBuFanWei2PageActivity.class);
                        intent.putExtra("id", dataBeans1.get(position).getId());
                        intent.putExtra("titlename", titlename + ">住宅房产>" + dataBeans1.get(position).getBuildingName());
                        Bundle bundle = new Bundle();
                        // The casts hold because all four lists are created as ArrayList
                        // instances.
                        bundle.putSerializable("listitem", (Serializable) beanitemList);
                        bundle.putSerializable("listlou", (Serializable) baseLouList);
                        bundle.putSerializable("listdanyuan", (Serializable) beandanyuanList);
                        bundle.putSerializable("listfang", (Serializable) beanfangnList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });


        // Same handling for shop rows. This handler has no is check, so it always toggles once the
        // refusal check passes.
        waiBuDeparMentListAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_select_tree:
                        String id = dataBeans2.get(position).getId();
                        if(baseLouList.size() != 0) {
                            for(int i = 0; i < baseLouList.size() ; i++) {
                                if (baseLouList.get(i).getId().equals(id)){
                                    Toast.makeText(WaiBuFanWei1PageActivity.this, "该楼栋已经添加，若取消请移出该楼栋", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                        if (dataBeans2.get(position).getNum().equals("1")) {
                            dataBeans2.get(position).setNum("0");
                        } else {
                            dataBeans2.get(position).setNum("1");
                        }
                        waiBuDeparMentListAdapter2.notifyDataSetChanged();
                        setChocie();
                        break;
                    case R.id.id_treenode_label:
                        Intent intent = new Intent(WaiBuFanWei1PageActivity.this, WaiBuFanWei2PageActivity.class);
                        // Same launch as for home rows, but with the shop breadcrumb. putExtras
                        // merges the bundle, so the order of the extras does not matter.
                        intent.putExtra("titlename", titlename + ">商业房产>" + dataBeans2.get(position).getBuildingName());
                        Bundle bundle = new Bundle();
                        intent.putExtra("id", dataBeans2.get(position).getId());
                        bundle.putSerializable("listitem", (Serializable) beanitemList);
                        bundle.putSerializable("listlou", (Serializable) baseLouList);
                        bundle.putSerializable("listdanyuan", (Serializable) beandanyuanList);
                        bundle.putSerializable("listfang", (Serializable) beanfangnList);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                }
            }
        });
    }


    @Override
    protected void iniToolBar() {
        // Sets the toolbar title text held by BaseActivity.
        mBarCenterTxt.setText("发送范围");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initDate() {
        // Both requests run at once, each with its own loading dialog. Each writes only its own
        // list, so the finishing order does not matter.
        itemgetBuildingListByItemId(id, "1");
        itemgetBuildingListByItemId(id, "2");
    }

    private void itemgetBuildingListByItemId(String itemId, String type) {
        // Concatenating with "" turns a null session id into the text "null" rather than a null
        // header value.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        // POSTs the JSON of BuildingListByItemId(itemId, type), and the callback parses the reply
        // into BuildingListByItemIdDataBean.
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getBuildingListByItemId")
                .headers(map)
                .content(new Gson().toJson(new BuildingListByItemId(itemId, type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BuildingListByItemIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(WaiBuFanWei1PageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BuildingListByItemIdDataBean response, int id) {
                        // The dialog closes first, on every response path.
                        PickUtil.closeDialog(dialog);
                        Log.e("查询楼栋信息", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" means success. Any other code, or null data, leaves
                        // the list as it was.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                if (type.equals("1")) {
                                    // addAll appends. Each type is requested once per initView, so
                                    // the list starts empty.
                                    dataBeans1.addAll(response.getData());
                                    waiBuDeparMentListAdapter1.notifyDataSetChanged();
                                    if (dataBeans1.size() != 0) {
                                        // The corner icon shows one image when the list has rows
                                        // and another when it is empty.
                                        icon1.setBackgroundResource(R.mipmap.lan2_jiaobiao);
                                    } else {
                                        icon1.setBackgroundResource(R.mipmap.lan1_jiaobiao);
                                    }
                                } else {
                                    dataBeans2.addAll(response.getData());
                                    waiBuDeparMentListAdapter2.notifyDataSetChanged();
                                    if (dataBeans2.size() != 0) {
                                        icon2.setBackgroundResource(R.mipmap.lan2_jiaobiao);
                                    } else {
                                        icon2.setBackgroundResource(R.mipmap.lan1_jiaobiao);
                                    }
                                }
                            } catch (Exception e) {

                            }

                        } else {
                            Toast.makeText(WaiBuFanWei1PageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Adds to baseLouList every building flagged "1" in both lists that it does not hold yet.
     * Entries already held, including those not shown on this page, are kept.
     */
    private void setChocie() {
        try {
            if (dataBeans1.size() != 0){
                for (int i = 0; i < dataBeans1.size() ; i++){
                    if (dataBeans1.get(i).getNum().equals("1") && !isLouAdded(dataBeans1.get(i).getId())){
                        BaseEvenBusDataBean bean = new BaseEvenBusDataBean();
                        bean.setId(dataBeans1.get(i).getId());
                        bean.setName(dataBeans1.get(i).getBuildingName());
                        bean.setTag("lou");
                        baseLouList.add(bean);
                    }
                }
            }
            if (dataBeans2.size() != 0) {
                for (int i = 0; i < dataBeans2.size(); i++) {
                    if (dataBeans2.get(i).getNum().equals("1") && !isLouAdded(dataBeans2.get(i).getId())) {
                        BaseEvenBusDataBean bean = new BaseEvenBusDataBean();
                        bean.setId(dataBeans2.get(i).getId());
                        bean.setName(dataBeans2.get(i).getBuildingName());
                        bean.setTag("lou");
                        baseLouList.add(bean);
                    }
                }
            }
            // post delivers the event to every subscriber of its type. This page is one of them,
            // so its own list handler runs right away with tag "lou" and updates lounum.
            EventBus.getDefault().post(new BaseListTagEvenBusDataBean(baseLouList, "lou"));
            // Redraws the summary line from the list sizes after the new buildings are added.
            tvWbfw1.setText("已选中" + beanitemList.size() + "个项目" + baseLouList.size() + "个楼栋" + beandanyuanList.size() + "个单元" + beanfangnList.size() + "个房间");

        } catch (Exception e) {
            Log.e("内部错误", "setChocie: " + e);
        }
    }

    /**
     * Linear search by id. It keeps setChocie from adding a building twice across taps or across
     * the two lists.
     */
    private boolean isLouAdded(String louId) {
        for (BaseEvenBusDataBean bean : baseLouList) {
            if (bean.getId().equals(louId)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.btn_wbxz, R.id.tv_wbfw1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wbxz:
            case R.id.tv_wbfw1:
                Intent intent = new Intent();
                intent.setClass(this, WaiBuFaSongFanWeiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("listitem", (Serializable) beanitemList);
                bundle.putSerializable("listlou", (Serializable) baseLouList);
                bundle.putSerializable("listdanyuan", (Serializable) beandanyuanList);
                bundle.putSerializable("listfang", (Serializable) beanfangnList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
