/*
 * Lets the user choose units of one building as a notice's send range, merged with project,
 * building and room selections carried over from earlier pages. initView copies the four selection
 * lists from the intent, loads the building's units with a POST request and wires row clicks.
 * Ticking a row toggles its flag, and setChocie then adds the unit to the unit list and posts that
 * list on EventBus. Two sticky EventBus handlers keep the lists and the summary text in step as
 * other pages add or remove entries. The summary text and the button hand all four lists to
 * WaiBuFaSongFanWeiActivity, and a row label passes them on to WaiBuFanWei3PageActivity.
 */
package com.cydanix.pust.activity2.NoticeModel;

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
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.WaiBuDeparMentListAdapter1;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseListTagEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemUnitListByBuildingIdCallback;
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

public class WaiBuFanWei2PageActivity extends BaseActivity {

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
     * Rows from the server, appended in onResponse. A row's Num is "1" when ticked, and the
     * adapter draws from this same list, so each change here needs notifyDataSetChanged.
     */
    List<ItemUnitListByBuildingIdDataBean.DataBean> dataBeans;
    WaiBuDeparMentListAdapter1 waiBuDeparMentListAdapter1;

    /**
     * Breadcrumb title from the intent; the next page receives it extended with ">" and a unit
     * name.
     */
    private String titlename;
    /**
     * Selected units. Unlike the other three lists, it is created in initView and is null until
     * then.
     */
    private List<BaseEvenBusDataBean> basedanyuanList;
    /**
     * Counters shown in the summary text. They are copied from list sizes rather than tracked on
     * their own; for example, danyuannum is recomputed from basedanyuanList at the top of the
     * list-event handler.
     */
    private int  danyuannum=0;
    private String id;
    private  int  itemnum=0;
    private List<BaseEvenBusDataBean>  beanitemList=new ArrayList<>();
    private int  lounum=0;
    private List<BaseEvenBusDataBean>  beanLouList=new ArrayList<>();
    private int  fangnum=0;
    private List<BaseEvenBusDataBean>  beanfangnList=new ArrayList<>();
    /**
     * Flag for the duplicate check in the row-click handler; it is set to 1 once the clicked unit
     * is found among the selected ones.
     */
    private int is=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_bu_fan_wei1);
        ButterKnife.bind(this);
        // Registering delivers any pending sticky events to both onMoonEvent handlers right away.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消EventBus的监听
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * POSTING runs the handler on the thread that posted the event, with no switch to the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // A wbfsfw event only closes this page.
        if (messageEvent.getTag().equals("wbfsfw")){
            finish();
        }
        if (messageEvent.getTag().equals("fsfw_wb")){
          // fsfw_wb carries the id of one entry removed elsewhere. The handler checks all four
          // lists for it, because only the id is used to find it.
          String id=  messageEvent.getId();
            if (beanitemList.size()!=0) {
                for (int i=0;i<beanitemList.size();i++){
                    if (beanitemList.get(i).getId().equals(id)){
                        beanitemList.remove(i);
                    }
                }
            }
            if (beanLouList.size()!=0) {
                for (int i=0;i<beanLouList.size();i++){
                    if (beanLouList.get(i).getId().equals(id)){
                        beanLouList.remove(i);
                    }
                }
            }
            if (basedanyuanList.size()!=0) {
                for (int i=0;i<basedanyuanList.size();i++){
                    if (basedanyuanList.get(i).getId().equals(id)){
                        basedanyuanList.remove(i);
                    }
                }
            }
            if (beanfangnList.size()!=0) {
                for (int i=0;i<beanfangnList.size();i++){
                    if (beanfangnList.get(i).getId().equals(id)){
                        beanfangnList.remove(i);
                    }
                }
            }
            // The matching row is unticked too, so a later setChocie does not add the unit back.
            for (int i=0;i<dataBeans.size();i++){
                if (dataBeans.get(i).getId().equals(id)){
                    dataBeans.get(i).setNum("0");
                }
            }
            waiBuDeparMentListAdapter1.notifyDataSetChanged();
            // Counters are reset from the list sizes so that later list events show the reduced
            // numbers.
            itemnum=beanitemList.size();lounum=beanLouList.size();danyuannum=basedanyuanList.size();fangnum=beanfangnList.size();
            tvWbfw1.setText("已选中" + beanitemList.size() + "个项目" + (beanLouList.size()) + "个楼栋" + (basedanyuanList.size()) + "个单元"+beanfangnList.size()+"个业主");
        }
        //消费了该事件
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    //区分消息谁接受
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseListTagEvenBusDataBean messageEvent) {
        // Recomputed first because setChocie grows basedanyuanList without touching the counter.
        // Example: with 2 units selected and a third ticked, setChocie posts a danyuan event, this
        // line sets danyuannum to 3, and the danyuan branch shows 3.
        danyuannum = basedanyuanList.size();
        // item, lou and fang events carry the full current selection for their level, so each
        // branch replaces its list rather than appending to it.
        if (messageEvent.getTag().equals("item")) {
            beanitemList.clear();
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
        if (messageEvent.getTag().equals("fang")){
            beanfangnList.clear();
            fangnum=messageEvent.getBaseLouList().size();
            beanfangnList.addAll(messageEvent.getBaseLouList());
            tvWbfw1.setText("已选中" + itemnum + "个项目" + lounum + "个楼栋" + danyuannum + "个单元" + fangnum + "个房间");
        }
        // The list is not replaced for danyuan; setChocie posts this tag with basedanyuanList
        // itself, so only the text is refreshed from the counters.
        if (messageEvent.getTag().equals("danyuan")) {
            tvWbfw1.setText("已选中" + itemnum + "个项目" + lounum + "个楼栋" + danyuannum + "个单元"+fangnum+"个房间");
        }
       // A wbgg event closes this page.
       if (messageEvent.getTag().equals("wbgg")){
           finish();
       }
        //消费了该事件
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    protected void initView() {


        // Fresh lists on each initView; rows arrive later from ItemUnitListByBuildingId.
        dataBeans=new ArrayList<>();
        basedanyuanList = new ArrayList<>();
        // id names the building whose units are requested; titlename is the breadcrumb shown above
        // the list.
        id = getIntent().getStringExtra("id");
        titlename = getIntent().getStringExtra("titlename");
        tvWbfsfwTitle.setText(titlename);
        tvWbfsfwTitle.setVisibility(View.VISIBLE);
        List<BaseEvenBusDataBean> beanitemList1=new ArrayList<>();
        List<BaseEvenBusDataBean> beanLouList1=new ArrayList<>();
        List<BaseEvenBusDataBean> basedanyuanList1=new ArrayList<>();
        List<BaseEvenBusDataBean> beanfangnList1=new ArrayList<>();
        // Each extra is expected to be a serialized List of BaseEvenBusDataBean. If one is
        // missing, addAll throws on null, and the empty catch skips the remaining copies and the
        // counter updates.
        try {
            beanitemList1= (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listitem");
            beanLouList1= (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listlou");
            basedanyuanList1=(List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listdanyuan");
            beanfangnList1=(List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listfang");
            beanitemList.addAll(beanitemList1);
           beanLouList.addAll(beanLouList1);
            basedanyuanList.addAll(basedanyuanList1);
            beanfangnList.addAll(beanfangnList1);
            itemnum=beanitemList.size();
            lounum=beanLouList.size();
            danyuannum=basedanyuanList.size();
            fangnum=beanfangnList.size();


        }catch (Exception e){

        }
        // Built from the list sizes, so it matches the lists even when the try block stopped
        // early.
        tvWbfw1.setText("已选中" + beanitemList.size() + "个项目" + (beanLouList.size()) + "个楼栋" + (basedanyuanList.size()) + "个单元"+beanfangnList.size()+"个房间");
        //初始化recyclerview
        recyclerWbfw1.setHasFixedSize(true);
        recyclerWbfw1.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter shares dataBeans, so rows appear by appending to that list and calling
        // notifyDataSetChanged.
        waiBuDeparMentListAdapter1 = new WaiBuDeparMentListAdapter1(R.layout.item_wbfw, dataBeans);
        recyclerWbfw1.setAdapter(waiBuDeparMentListAdapter1);
        // The request is sent after the adapter is attached, because onResponse writes into the
        // adapter's list.
        ItemUnitListByBuildingId(id);
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initClick() {
        // Handles clicks on child views inside a row; position indexes dataBeans.
        waiBuDeparMentListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.id_treenode_label:
                        // Opens the next level for this unit and hands it the current selections,
                        // so choices made there build on them.
                        intent = new Intent(WaiBuFanWei2PageActivity.this, WaiBuFanWei3PageActivity.class);
                        intent.putExtra("id", dataBeans.get(position).getId());
                        // For example, titlename "A" and unit name "1" give "A>1".
                        intent.putExtra("titlename", titlename + ">" + dataBeans.get(position).getUnitName());
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("listitem", (Serializable) beanitemList);
                        bundle.putSerializable("listlou", (Serializable) beanLouList);
                        bundle.putSerializable("listdanyuan", (Serializable) basedanyuanList);
                        bundle.putSerializable("listfang", (Serializable) beanfangnList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    // Tapping a row's select area toggles its tick, unless the unit is already
                    // selected.
                    case R.id.rl_select_tree:
                        String id=dataBeans.get(position).getId();
                        is=0;
                        //首先判断是否有添加
                        if (basedanyuanList.size()!=0) {
                            // Once a unit is in basedanyuanList, tapping it only shows a toast and
                            // returns before setChocie. It leaves the selection only through a
                            // fsfw_wb event, which also unticks its row.
                            for (int a=0;a<basedanyuanList.size();a++){
                                if (basedanyuanList.get(a).getId().equals(id)){
                                    Toast.makeText(WaiBuFanWei2PageActivity.this, "该单元已经添加，若取消请移出该单元", Toast.LENGTH_SHORT).show();
                                    is=1;
                                    return;
                                }
                            }
                        }
                        if (is==0){
                            // Toggles Num between "1" and "0"; any value other than "1" counts as
                            // unticked.
                            if(dataBeans.get(position).getNum().equals("1")){
                                dataBeans.get(position).setNum("0");
                            }else {
                                dataBeans.get(position).setNum("1");
                            }
                            waiBuDeparMentListAdapter1.notifyDataSetChanged();
                        }else {
                            is=0;
                        }

                        // setChocie only adds ticked rows and never removes any, so a tap that
                        // unticks a row leaves basedanyuanList as it was.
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

    /**
     * Posts the building id as JSON to the unit-list endpoint, with the stored session id sent as
     * the Cookie header.
     */
    private void ItemUnitListByBuildingId(String id) {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null session id into the text "null" instead of throwing.
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        String url = Constant.BaseUrl + "property-item-web/item/getItemUnitListByBuildingId";
        String s = new Gson().toJson(new CompanyTypeItemListBean(id));
        OkHttpUtils.postString().url(url)
                .headers(map)
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new ItemUnitListByBuildingIdCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(WaiBuFanWei2PageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ItemUnitListByBuildingIdDataBean response, int id) {
                Log.e("查询楼栋信息", "onResponse: " + new Gson().toJson(response));
                // httpCode "0" is the success case; any other code gets the same toast as a
                // transport error.
                if (response.getHttpCode().equals("0")) {
                    try {
                        // Rows are appended, not replaced. If the data is null, addAll throws, the
                        // catch swallows it and the list stays unchanged.
                        dataBeans.addAll(response.getData());
                        waiBuDeparMentListAdapter1.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(WaiBuFanWei2PageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Adds the ticked rows on this page to the unit selection. Units already selected, including
     * those from other buildings, are kept.
     */
    private void setChocie(){
        try{
            BaseEvenBusDataBean bean = null;
            if (dataBeans.size()!=0){
                for (int a=0;a<dataBeans.size();a++){
                    if (dataBeans.get(a).getNum().equals("1")){
                        boolean added=false;
                        // Duplicates are found by id, so units already selected, including ones
                        // from the intent, are not added twice. For example, if rows A and B are
                        // ticked and A is already present, only B is added.
                        for (BaseEvenBusDataBean b:basedanyuanList){
                            if (b.getId().equals(dataBeans.get(a).getId())) added=true;
                        }
                        if (added) continue;
                        // Only the id, the unit name and the danyuan tag are copied from the row
                        // into the selection entry.
                        bean=new BaseEvenBusDataBean();
                        bean.setId(dataBeans.get(a).getId());
                        bean.setName(dataBeans.get(a).getUnitName());
                        bean.setTag("danyuan");
                        basedanyuanList.add(bean);
                    }
                }
            }
            // Because this page is registered, the post reaches its own list-event handler
            // synchronously, and that handler recomputes danyuannum. The text is then set again
            // here from the list sizes.
            EventBus.getDefault().post(new BaseListTagEvenBusDataBean(basedanyuanList, "danyuan"));
            tvWbfw1.setText("已选中" + beanitemList.size() + "个项目" + ( beanLouList.size()) + "个楼栋" + (basedanyuanList.size()) + "个单元"+beanfangnList.size()+"个房间");
        }catch (Exception e){
            Log.e("内部错误", "setChocie: "+e );
        }
    }
    /**
     * Both the summary text and the button open WaiBuFaSongFanWeiActivity with all four
     * current selections.
     */
    @OnClick({R.id.tv_wbfw1, R.id.btn_wbxz})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wbfw1:
            case R.id.btn_wbxz:
                Intent intent1 = new Intent();
                intent1.setClass(this, WaiBuFaSongFanWeiActivity.class);
                Bundle bundle1 = new Bundle();
                // The lists are serialized into the intent, so the next activity works on its own
                // copies and its edits do not reach these lists.
                bundle1.putSerializable("listitem", (Serializable) beanitemList);
                bundle1.putSerializable("listlou", (Serializable) beanLouList);
                bundle1.putSerializable("listdanyuan", (Serializable) basedanyuanList);
                bundle1.putSerializable("listfang", (Serializable) beanfangnList);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
        }

    }

}
