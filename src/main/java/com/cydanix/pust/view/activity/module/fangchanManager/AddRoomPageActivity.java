/*
 * Builds the room list for one unit of a building and submits it to a property backend. The user
 * picks a room-number style and types the rooms per floor; a text watcher then regenerates
 * roomListDataBeanList, which feeds the RecyclerView adapter. Tapping a row stores its position in
 * tag and opens EditRoomMessagePageActivity, and that screen's result arrives as a sticky
 * RoomTemplatesDataBean event in onMoonEvent. roomTemplates is kept index-aligned with the room
 * list, and a room's roomtype flips from "0" to "1" once it has a template. The title-bar action
 * checks the floor range and requires every room to have a template before itemRoomadd posts
 * everything as JSON.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.RoomFangHaoListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.NewDateBean.RoomListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.RoomTemplatesDataBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemRoomAddBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRoomPageActivity extends BaseActivity {


    TextView tvXztypeRoom;
    LinearLayout llXztypeRoom;
    TextView tvXzldRoom;
    LinearLayout llXzldRoom;
    TextView tvXzdyRoom;
    LinearLayout llXzdyRoom;
    EditText etKaishichengshiRoom;
    EditText etEndchengshiRoom;
    EditText etCengshuRoom;
    TextView tvError;
    TextView tv_room_type;
    RecyclerView recyclerFanghaolist;
    LinearLayout llFanghao;

    private String Xzldid="";
    private String cellid="";

    private String itemid="";
    private String buildingId="";
    private String unitId="";

    /**
     * Position of the row whose editor was last opened, kept as a decimal string; onMoonEvent
     * parses it to decide which room receives the incoming template.
     */
    private String tag="";
    private RoomFangHaoListAdapter roomFangHaoListAdapter;

    /**
     * -1 means no style has been chosen, and the count watcher builds nothing in that state.
     * Otherwise it holds the parsed company id of the picked roomTypeList entry: 0 gives two-digit
     * numeric room names, and any other value gives names taken from CurrencyListUtil.unitsA().
     */
    private int roomType =-1;
    /**
     * Rows shown by the adapter, one per room on a floor; every change is made in place on this
     * list and is followed by a notify call on the adapter.
     */
    private List<RoomListDataBean> roomListDataBeanList = new ArrayList<>();
    /**
     * Request payload entries; position i describes room i, and positions left unfilled before a
     * filled one hold null.
     */
    List<ItemRoomAddBean.RoomTemplatesBean> roomTemplates = new ArrayList<>();
    Map<String,RoomTemplatesDataBean> map = new HashMap<>();
    /**
     * Choices for the room-style picker, loaded in initView; the company id of the picked entry is
     * parsed into roomType.
     */
    ArrayList<CompanyBean> roomTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding after setContentView lets ButterKnife resolve the view fields through
        // AddRoomPageActivity_ViewBinding. The isRegistered guard is there because EventBus
        // rejects a second registration of the same subscriber.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_room_page);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        // Unregistering here stops template events from reaching a destroyed activity whose views
        // are gone.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the event is sticky, a template posted by the editor is still handed over even if it
     * was posted while this subscriber was not receiving. POSTING runs the handler on the poster's
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(RoomTemplatesDataBean message) {
        // Rebuilds every row as a fresh bean that copies the name and type. Only the row at
        // position tag gets roomtype "1" plus a template built from the event; the other rows keep
        // their current roomtype. For example, with four rooms and tag "2", rows 0, 1 and 3 are
        // unchanged copies and row 2 becomes filled.
        List<RoomListDataBean> roomListDataBeans= new ArrayList<>();
        for (int i = 0; i <roomListDataBeanList.size() ; i++) {
            RoomListDataBean bean = new RoomListDataBean();
            bean.setRoomname(roomListDataBeanList.get(i).getRoomname());
            bean.setType(roomListDataBeanList.get(i).getType());
           if (i==Integer.parseInt(tag)){
                bean.setRoomtype("1");
                ItemRoomAddBean.RoomTemplatesBean  roomTemplatesBean = new ItemRoomAddBean.RoomTemplatesBean();
                roomTemplatesBean.setRoomNo(roomListDataBeanList.get(i).getRoomname());
                roomTemplatesBean.setType(roomListDataBeanList.get(i).getType());
                roomTemplatesBean.setAreaGongtan(message.getAreaGongtan());
                roomTemplatesBean.setRemark(message.getRemark());
                roomTemplatesBean.setRoomLayoutPic(message.getRoomLayoutPic());
                roomTemplatesBean.setAreaJianzhu(message.getAreaJianzhu());
                roomTemplatesBean.setAreaShiyong(message.getAreaShiyong());
                roomTemplatesBean.setRoomLayout(message.getRoomLayout());
                roomTemplatesBean.setRoomOrientation(message.getRoomOrientation());
                // templates are kept at the same index as their room
                while (roomTemplates.size() <= i) {
                    // Padding example: if roomTemplates is empty and i is 2, three nulls are
                    // added, which puts set(2, ...) in range.
                    roomTemplates.add(null);
                }
                roomTemplates.set(i,roomTemplatesBean);
           }else {
               bean.setRoomtype(roomListDataBeanList.get(i).getRoomtype());
           }
            roomListDataBeans.add(bean);
        }

        // Swapping the contents, not the list object, keeps the list that was handed to the
        // adapter in use.
        roomListDataBeanList.clear();
        roomListDataBeanList.addAll(roomListDataBeans);
        roomFangHaoListAdapter.notifyDataSetChanged();
        // Removing the consumed sticky event stops it from being delivered again on a later
        // registration. Otherwise that delivery would apply the same template to whichever row tag
        // points at by then.
        EventBus.getDefault().removeStickyEvent(message);
    }

    @Override
    protected void initView() {
        setTitle("添加房间");
        // The title-bar action runs click(), which is the only caller of itemRoomadd.
        titleRightListener("完成", (View v) -> {
            click();
        });
        // The three ids come from the launching screen and are sent unchanged in the add request;
        // the building, unit and type names are only displayed.
        itemid = getIntent().getStringExtra("item_id");
        buildingId =  getIntent().getStringExtra("buildId");
        unitId = getIntent().getStringExtra("unitId");
        String bulidtype = getIntent().getStringExtra("bulidtype");
        String bulidname = getIntent().getStringExtra("buildName");
        String unitBuildingCode = getIntent().getStringExtra("buildTypeCode");
        String unitName = getIntent().getStringExtra("unitName");

        tvXzldRoom.setText(bulidname);
        tvXzdyRoom.setText(unitName);
        tvXztypeRoom.setText(bulidtype);

        roomTypeList = CurrencyListUtil.getRoomType();

               // initData must run before initClick, because initClick attaches the row listener
               // to the adapter that initData creates.
               initData();
               initClick();

    }

    /**
     * Creates the adapter over roomListDataBeanList; rows appear only after the count watcher
     * fills that list.
     */
    private void initData() {
        recyclerFanghaolist.setHasFixedSize(true);
        recyclerFanghaolist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
         roomFangHaoListAdapter = new RoomFangHaoListAdapter(R.layout.item_room_fanghao,roomListDataBeanList);
         recyclerFanghaolist.setAdapter(roomFangHaoListAdapter);
    }

    private void initClick() {

        etCengshuRoom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a count before a room style is chosen only shows a prompt and builds
                // nothing.
                if (roomType==-1){
                    toast("请选择户号类型");
                    return;
                }
                // An emptied field clears the rows, hides the room section and shows the error
                // view in its place.
                if (etCengshuRoom.getText().toString().length()==0){
                    toast("请输入层户数");
                    roomListDataBeanList.clear();
                    roomFangHaoListAdapter.notifyDataSetChanged();
                    llFanghao.setVisibility(View.GONE);
                    tvError.setVisibility(View.VISIBLE);
                    return;
                }
                // A positive count discards all rows and all templates and then regenerates the
                // rows, so every room loses its template whenever the count changes. A count of 0
                // leaves the current rows as they are.
                if (Integer.parseInt(etCengshuRoom.getText().toString())>0) {
                    roomListDataBeanList.clear();
                    roomTemplates.clear();
                    llFanghao.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.GONE);
                    hideSoftKeyboard();
                    for (int i = 0; i < Integer.parseInt(etCengshuRoom.getText().toString()); i++) {
                        RoomListDataBean roomListDataBean = new RoomListDataBean();
                        // Style 0 yields zero-padded numbers, all with type "1": a count of 12
                        // gives 01 to 09, then 10, 11 and 12.
                        if (roomType == 0) {
                            roomListDataBean.setType("1");
                            if (i + 1 < 10) {
                                roomListDataBean.setRoomname("0" + (i + 1));
                            } else {
                                roomListDataBean.setRoomname("" + (i + 1));
                            }
                        } else {
                            roomListDataBean.setType("2");
                            // Other styles cycle through the 26 entries of unitsA(), adding the
                            // cycle number as a prefix from the second cycle on. For i = 27, i /
                            // 26 is 1 and i % 26 is 1, so the name is "1" followed by the name of
                            // entry 1.
                            roomListDataBean.setRoomname((i / 26 == 0 ? "" : i / 26 + "") + CurrencyListUtil.unitsA().get(i % 26).getCompanyName());
                        }
                        // New rooms start without a template.
                        roomListDataBean.setRoomtype("0");
                        roomListDataBeanList.add(roomListDataBean);
                    }
                    if (roomListDataBeanList.size()!=0) {
                        roomFangHaoListAdapter.notifyDataSetChanged();
                        setRecyclerViewHeight();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Tapping a row's type cell records its position in tag and opens the editor. A room
        // without a template gets an empty editor in add mode, and a filled room gets one
        // prefilled from roomTemplates in edit mode. Either way, the result comes back through
        // onMoonEvent.
        roomFangHaoListAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                case R.id.tv_fanghao_type:
                    tag=position+"";
                    if (roomListDataBeanList.get(position).getRoomtype().equals("0")) {
                        Intent intent = new Intent(mContext, EditRoomMessagePageActivity.class);
                        intent.putExtra("page_tag", "add");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, EditRoomMessagePageActivity.class);
                        intent.putExtra("AreaGongtan", roomTemplates.get(position).getAreaGongtan());
                        intent.putExtra("AreaJianzhu", roomTemplates.get(position).getAreaJianzhu());
                        intent.putExtra("AreaShiyong", roomTemplates.get(position).getAreaShiyong());
                        intent.putExtra("RoomLayout", roomTemplates.get(position).getRoomLayout());
                        intent.putExtra("RoomOrientation", roomTemplates.get(position).getRoomOrientation());
                        intent.putExtra("Remark", roomTemplates.get(position).getRemark());
                        intent.putExtra("RoomLayoutPic", roomTemplates.get(position).getRoomLayoutPic());
                        intent.putExtra("page_tag", "edit");
                        startActivity(intent);
                    }
                    break;
            }
        });
    }

    private void click() {

        // Checks run in order and stop at the first failure: start floor present and at least 1,
        // end floor present and at least 1, end not below start, and room count present and at
        // least 1.
        if (etKaishichengshiRoom.getText().toString().length()==0){
            toast("请填写开始层数");
            return;
        }

        if (Integer.parseInt(etKaishichengshiRoom.getText().toString())<1){
            toast("开始层数必须大于0");
            return;
        }
        if (etEndchengshiRoom.getText().toString().length()==0){
            toast("请填写结束层数");
            return;
        }
        if (Integer.parseInt(etEndchengshiRoom.getText().toString())<1){
            toast("结束层数必须大于0");
            return;
        }
        if (Integer.parseInt(etEndchengshiRoom.getText().toString())<Integer.parseInt(etKaishichengshiRoom.getText().toString())){
            toast("结束层数须大于或者等于开始层数");
            return;
        }
        if (etCengshuRoom.getText().toString().length()==0){
            toast("请输入层户数");
            return;
        }
        if (Integer.parseInt(etCengshuRoom.getText().toString())<1){
            toast("层户数必须大于0");
            return;
        }
        // Counts the rooms whose roomtype is "1"; if any room lacks a template, nothing is sent.
        // An empty list passes this check.
        int  i =0;
        for (RoomListDataBean bean:roomListDataBeanList) {
            if (bean.getRoomtype().equals("1")){
                i++;
            }
        }
        if (i<roomListDataBeanList.size()){
            toast("请完善信息");
            return;
        }

        // Start and end floors are sent as the typed text.
        itemRoomadd(buildingId,etEndchengshiRoom.getText().toString(),itemid,etKaishichengshiRoom.getText().toString(),unitId,roomTemplates);
    }

    /**
     * Invoked through the view binding for clicks on the room-style row. Picking a style stores it
     * in roomType and then clears the count field, so the rooms are rebuilt under the new style
     * only after a count is typed again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_room_type:
                PickUtil.alertBottomWheelOption(mContext, roomTypeList, options1 -> {
                    tv_room_type.setText(roomTypeList.get(options1).getCompanyName());
                    roomType = Integer.parseInt(roomTypeList.get(options1).getCompanyId());
                    etCengshuRoom.setText("");
                    roomListDataBeanList.clear();
                });
                break;
            default:
                break;
        }
    }

    //设置RecyclerView高度
    private void setRecyclerViewHeight() {
        // Sizes the list at 45 dp per row, so that all rows are laid out at full height inside the
        // page. For example, 4 rooms give 180 dp, which is then converted to pixels.
        roomFangHaoListAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams layoutParams = recyclerFanghaolist.getLayoutParams();
        layoutParams.height = new DensityUtil().dip2px(roomListDataBeanList.size() * 45);
        recyclerFanghaolist.setNestedScrollingEnabled(true);
        recyclerFanghaolist.setLayoutParams(layoutParams);
    }


    /**
     * Posts a single ItemRoomAddBean as JSON, carrying the floor range, the ids and the templates
     * in roomTemplates order.
     */
    private void itemRoomadd(String buildingId,String endLayer,String itemId,String startLayer,String unitId,List<ItemRoomAddBean.RoomTemplatesBean> roomTemplates) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://item.example/property-item-web/itemRoom/add")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new ItemRoomAddBean(buildingId, endLayer, itemId, startLayer, unitId, roomTemplates)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A transport failure hides the loading indicator and shows the failure
                        // text in the error view.
                        hideLoading();
                        toast("添加失败");
                        tvError.setText("添加失败");
                    }

                    @Override
                    public void onResponse(BaseInfo response , int i) {

                        hideLoading();
                        // Code "0" closes the screen. Any other code goes to NetShowUtil together
                        // with the server message, and the error view shows the failure text.
                        if (response.getHttpCode().equals("0")) {
                            toast("添加成功");
                            finish();
                        }else {
                            NetShowUtil.ShowTos(response.getHttpCode(),mContext,response.getMsg());

                            tvError.setText("添加失败");
                        }
                    }
                });
    }
}
