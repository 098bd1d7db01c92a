/*
 * Collects a floor range, a building type, building and unit, and a per-floor household count,
 * then posts them with one room template per household row as JSON to the itemRoom/add endpoint.
 * Editing the household count rebuilds the row list shown in the RecyclerView. Tapping a row's
 * type opens RoomMessagePageActivity, and a sticky RoomTemplatesDataBean event stores a template
 * at that row's index and marks the row as filled. Building and unit choices arrive the same way,
 * as sticky BaseEvenBusDataBean events tagged "lou" or "cell". The done button checks the inputs
 * in a fixed order and submits only when every row holds a template; on success the page closes
 * and a "house_add" event is posted.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.RoomFangHaoListAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.RoomListDataBean;
import com.cydanix.pust.bean.NewDateBean.RoomTemplatesDataBean;
import com.cydanix.pust.bean.RequestBean.ItemRoomAddBean;
import com.cydanix.pust.callback.BaseCallback;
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

/*
房间设置页面
* */
public class AddRoomPageActivity extends BaseActivity {

    @BindView(R.id.et_kaishichengshi_room)
    EditText etKaishichengshiRoom;
    @BindView(R.id.et_endchengshi_room)
    EditText etEndchengshiRoom;
    @BindView(R.id.tv_xzdy_room)
    TextView tvXzdyRoom;
    @BindView(R.id.ll_xzdy_room)
    LinearLayout llXzdyRoom;
    @BindView(R.id.tv_xzld_room)
    TextView tvXzldRoom;
    @BindView(R.id.ll_xzld_room)
    LinearLayout llXzldRoom;
    @BindView(R.id.et_cengshu_room)
    EditText etCengshuRoom;
    @BindView(R.id.tv_xztype_room)
    TextView tvXztypeRoom;
    @BindView(R.id.ll_xztype_room)
    LinearLayout llXztypeRoom;
    @BindView(R.id.recycler_fanghaolist)
    RecyclerView recyclerFanghaolist;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_fanghao)
    LinearLayout llFanghao;
    /*适配器*/
    private RoomFangHaoListAdapter roomFangHaoListAdapter;
    /**
     * Building-type options from CurrencyListUtil.FcType(), reloaded on each type-picker tap so
     * that the picker's index points into the same list.
     */
    ArrayList<CompanyBean> baseEvenBusDataBeanArrayList=new ArrayList<>();
    /**
     * Company id of the chosen type; while it is empty the building picker will not open.
     */
    private String buildingType = "";
    private String Xzldid = "";
    private String cellid = "";

    private String page_tag = "";
    private String itemid = "";//项目id
    /*提交数据*/
    private String buildingId = "";//楼栋Id
    private String buildingName = "";//楼栋名称
    private String unitId = "";//单元id
    private String unitName = "";//单元名称
    /**
     * Position of the last tapped row, kept as a string; the template event handler parses it to
     * decide which row receives the template.
     */
    private String tag="";
    /**
     * Marker added to stringList once per filled row; only the size of stringList is ever
     * compared, never its contents.
     */
    private String ismessagetag="1";
    private List<String> stringList=new ArrayList<>();
    /**
     * roomtype : 0   默认传0
     */

    private List<RoomListDataBean> roomListDataBeanList = new ArrayList<>();

    /**
     * Index i holds the template for row i. Padding can leave null entries, and the list is sent
     * as it stands in the add request.
     */
    List<ItemRoomAddBean.RoomTemplatesBean> roomTemplates = new ArrayList<>();
    Map<String, RoomTemplatesDataBean> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_room_page);
        ButterKnife.bind(this);
        // The guard stops a second registration. Because the subscribers are sticky, events posted
        // before registration are still delivered once registration happens.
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
     * Rebuilds the row list, copying each name. The row at position tag becomes type "1" and gets
     * the template, while the other rows keep their type. For example, with 4 rows, tag "2" and an
     * empty template list, the list is padded to three nulls and index 2 is set, giving size 3.
     * The handler relies on tag holding a valid row position.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(RoomTemplatesDataBean roomTemplatesDataBean)
    {
        List<RoomListDataBean> roomListDataBeanList1=new ArrayList<>();
        for (int i=0;i<roomListDataBeanList.size();i++)
        {
            RoomListDataBean roomListDataBean=new RoomListDataBean();
            roomListDataBean.setRoomname(roomListDataBeanList.get(i).getRoomname());
            if (i==Integer.valueOf(tag))
            {
                roomListDataBean.setRoomtype("1");
                ItemRoomAddBean.RoomTemplatesBean roomTemplatesBean=new ItemRoomAddBean.RoomTemplatesBean();
                roomTemplatesBean.setAreaGongtan(roomTemplatesDataBean.getAreaGongtan());
                roomTemplatesBean.setAreaJianzhu(roomTemplatesDataBean.getAreaJianzhu());
                roomTemplatesBean.setAreaShiyong(roomTemplatesDataBean.getAreaShiyong());
                roomTemplatesBean.setRoomLayout(roomTemplatesDataBean.getRoomLayout());
                roomTemplatesBean.setRoomOrientation(roomTemplatesDataBean.getRoomOrientation());
                // The list is padded up to position i and the template is stored there, replacing
                // any earlier one. The template list is read back by row position, so its indexes
                // have to line up with the rows.
                while (roomTemplates.size() <= i)
                {
                    roomTemplates.add(null);
                }
                roomTemplates.set(i,roomTemplatesBean);
            }
            else
            {
                roomListDataBean.setRoomtype(roomListDataBeanList.get(i).getRoomtype());
            }
            roomListDataBeanList1.add(roomListDataBean);

        }
        // Clearing and refilling keeps the list instance the adapter was built on, so
        // notifyDataSetChanged shows the new rows.
        roomListDataBeanList.clear();
        roomListDataBeanList.addAll(roomListDataBeanList1);
        roomFangHaoListAdapter.notifyDataSetChanged();
        // Removing the sticky event stops it from being redelivered, which would otherwise happen
        // when this subscriber registers again.
        EventBus.getDefault().removeStickyEvent(roomTemplatesDataBean);
    }


    /**
     * Only the tags "lou" (building) and "cell" (unit) are consumed and removed. An event with any
     * other tag stays sticky and changes nothing here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean baseEvenBusDataBean) {
        if (baseEvenBusDataBean.getTag().equals("lou")) {
            buildingId = baseEvenBusDataBean.getId();
            buildingName = baseEvenBusDataBean.getName();
            tvXzldRoom.setText(buildingName);
            EventBus.getDefault().removeStickyEvent(baseEvenBusDataBean);
        }
        if (baseEvenBusDataBean.getTag().equals("cell")) {
            unitId = baseEvenBusDataBean.getId();
            unitName = baseEvenBusDataBean.getName();
            tvXzdyRoom.setText(unitName);
            EventBus.getDefault().removeStickyEvent(baseEvenBusDataBean);
        }
    }




    @Override
    protected void initView() {
        // item_id is passed on to both pickers and sent in the add request.
        page_tag = getIntent().getStringExtra("page_tag");

        itemid = getIntent().getStringExtra("item_id");
        initData();
        initClick();

    }

    private void initData() {
        recyclerFanghaolist.setHasFixedSize(true);
        recyclerFanghaolist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter shares roomListDataBeanList, so every change to that list must be followed
        // by a notify call.
        roomFangHaoListAdapter = new RoomFangHaoListAdapter(R.layout.item_room_fanghao, roomListDataBeanList);
        recyclerFanghaolist.setAdapter(roomFangHaoListAdapter);

    }

    private void initClick() {
        etCengshuRoom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the rows, hides the list and shows the error view.
                // roomTemplates is left as it is until the next positive count clears it.
                if (etCengshuRoom.getText().toString().length() == 0) {
                    Toast.makeText(AddRoomPageActivity.this, "请输入层户数", Toast.LENGTH_SHORT).show();
                    roomListDataBeanList.clear();
                    roomFangHaoListAdapter.notifyDataSetChanged();
                    llFanghao.setVisibility(View.GONE);
                    tvError.setVisibility(View.VISIBLE);
                } else {
                    // Any positive count throws away all rows and all stored templates, so editing
                    // the count after filling rows means filling them again.
                    if (Integer.valueOf(etCengshuRoom.getText().toString()) > 0) {
                        roomListDataBeanList.clear();
                        roomTemplates.clear();
                        llFanghao.setVisibility(View.VISIBLE);
                        tvError.setVisibility(View.GONE);
                        PickUtil.KeyBoardCancle(AddRoomPageActivity.this);
                        // Names are "0" plus the 1-based index, so a count of 3 gives 01, 02, 03
                        // and a count of 12 gives 010, 011, 012. Every new row starts as type "0",
                        // meaning empty.
                        for (int i = 0; i < Integer.valueOf(etCengshuRoom.getText().toString()); i++) {
                            RoomListDataBean roomListDataBean=new RoomListDataBean();
                            roomListDataBean.setRoomname("0" + (i + 1));
                            roomListDataBean.setRoomtype("0");
                            roomListDataBeanList.add(roomListDataBean);

                        }
                        // The height is recalculated only when there are rows.
                        if (roomListDataBeanList.size() != 0) {
                            roomFangHaoListAdapter.notifyDataSetChanged();
                            setRecyclerViewHeight();//设置Recycler高度
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*点击完成*/
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: start floor present and at least 1, end floor
                // present and at least 1, end above start, household count present and at least 1,
                // then a unit chosen. The first check that fails shows its toast and stops the
                // submit.
                if (etKaishichengshiRoom.getText().toString().length() == 0) {
                    Toast.makeText(AddRoomPageActivity.this, "请填写开始层数", Toast.LENGTH_SHORT).show();
                } else {
                    if (Integer.valueOf(etKaishichengshiRoom.getText().toString()) < 1) {
                        Toast.makeText(AddRoomPageActivity.this, "开始层数必须大于0", Toast.LENGTH_SHORT).show();
                    } else {
                        if (etEndchengshiRoom.getText().toString().length() == 0) {
                            Toast.makeText(AddRoomPageActivity.this, "请填写结束层数", Toast.LENGTH_SHORT).show();
                        } else {
                            if (Integer.valueOf(etEndchengshiRoom.getText().toString()) < 1) {
                                Toast.makeText(AddRoomPageActivity.this, "结束层数必须大于0", Toast.LENGTH_SHORT).show();
                            } else {
                                // The end floor must be strictly greater, so a start of 3 and an
                                // end of 3 is rejected.
                                if (Integer.valueOf(etEndchengshiRoom.getText().toString()) <= Integer.valueOf(etKaishichengshiRoom.getText().toString())) {
                                    Toast.makeText(AddRoomPageActivity.this, "结束层数须大于开始层数", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (etCengshuRoom.getText().toString().length() == 0) {
                                        Toast.makeText(AddRoomPageActivity.this, "请填写层数", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (Integer.valueOf(etCengshuRoom.getText().toString()) < 1) {
                                            Toast.makeText(AddRoomPageActivity.this, "层数必须大于0", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // No separate building check is needed. The unit
                                            // picker opens only after a building is set, and the
                                            // building picker only after a type is set.
                                            if (unitId.length() == 0) {
                                                Toast.makeText(AddRoomPageActivity.this, "请选择单元", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Rebuilt on every press so that counts from earlier
                                                // presses do not add up.
                                                stringList.clear();
                                                for (int i = 0;i < roomListDataBeanList.size(); i++) {
                                                    if (roomListDataBeanList.get(i).getRoomtype().equals("1")) {

                                                        stringList.add(ismessagetag);
                                                    }
                                                }

                                                // Any exception thrown during the check or the
                                                // submit shows the same toast as incomplete data.
                                                try {

                                                    // Submits only when every row is type "1". For
                                                    // example, 3 rows with 2 filled gives 2 against 3,
                                                    // so the toast appears instead of a submit.
                                                    if (stringList.size()==roomListDataBeanList.size())
                                                    {


                                                        Log.e("添加房间","buildingId: "+buildingId);
                                                        Log.e("添加房间","endRoomFloor: "+etEndchengshiRoom.getText().toString());
                                                        Log.e("添加房间","itemId: "+itemid);
                                                        Log.e("添加房间","startRoomFloor: "+etKaishichengshiRoom.getText().toString());
                                                        Log.e("添加房间","roomTemplates: "+new Gson().toJson(roomTemplates));
                                                        // Floor values are sent as the typed strings, not as
                                                        // parsed numbers.
                                                        itemRoomadd(buildingId,etEndchengshiRoom.getText().toString(),itemid,etKaishichengshiRoom.getText().toString(),unitId,roomTemplates);

                                                    }
                                                    else
                                                    {
                                                        Toast.makeText(AddRoomPageActivity.this, "请选择完善信息", Toast.LENGTH_SHORT).show();

                                                    }

                                                }
                                                catch (Exception e)
                                                {
                                                    Toast.makeText(AddRoomPageActivity.this, "请选择完善信息", Toast.LENGTH_SHORT).show();

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        /*房号适配器里类型监听*/
        roomFangHaoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_fanghao_type) {
                    // tag is recorded before the detail page opens, so the template event that
                    // arrives later lands on this row.
                    tag=""+position;
                    // An empty row opens the detail page in add mode with no extras. A filled row
                    // opens it in edit mode, filled from that row's stored template.
                    if (roomListDataBeanList.get(position).getRoomtype().equals("0"))//空房点击新建房间
                    {
                        Intent intent = new Intent(AddRoomPageActivity.this, RoomMessagePageActivity.class);
                        intent.putExtra("page_tag", "add");
                        startActivity(intent);
                    } else  //编辑房间
                    {
                        Intent intent = new Intent(AddRoomPageActivity.this, RoomMessagePageActivity.class);
                        // roomTemplates has an entry at this position, because a row becomes type
                        // "1" only in the same step that stores its template at that index.
                        intent.putExtra("AreaGongtan",  roomTemplates.get(position).getAreaGongtan());
                        intent.putExtra("AreaJianzhu", roomTemplates.get(position).getAreaJianzhu());
                        intent.putExtra("AreaShiyong", roomTemplates.get(position).getAreaShiyong());
                        intent.putExtra("RoomLayout", roomTemplates.get(position).getRoomLayout());
                        intent.putExtra("RoomOrientation", roomTemplates.get(position).getRoomOrientation());
                        intent.putExtra("page_tag", "edit");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("添加房间");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.ll_xzdy_room, R.id.ll_xzld_room, R.id.ll_xztype_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xzdy_room:
                PickUtil.KeyBoardCancle(AddRoomPageActivity.this);
                // A unit can be chosen only after a building; the building id is sent under the
                // "type" extra.
                if (buildingId.length() != 0) {
                    //选择单元
                    Intent intent = new Intent(AddRoomPageActivity.this, ChooeseCellOrLouPageActivity.class);
                    intent.putExtra("item_id", itemid);
                    intent.putExtra("type", buildingId);
                    intent.putExtra("page_tag", "cell");
                    startActivity(intent);
                } else {
                    Toast.makeText(AddRoomPageActivity.this, "请先选择楼栋", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_xzld_room:
                PickUtil.KeyBoardCancle(AddRoomPageActivity.this);
                // A building can be chosen only after a type; the type's company id is sent under
                // "type".
                if (buildingType.length() != 0) {
                    //选择楼栋
                    Intent intent = new Intent(AddRoomPageActivity.this, ChooeseCellOrLouPageActivity.class);
                    intent.putExtra("item_id", itemid);
                    intent.putExtra("type", buildingType);
                    intent.putExtra("page_tag", "lou");
                    startActivity(intent);
                } else {
                    Toast.makeText(AddRoomPageActivity.this, "请先选择类型", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_xztype_room:
                //种类
                baseEvenBusDataBeanArrayList=CurrencyListUtil.FcType();
                PickUtil.KeyBoardCancle(AddRoomPageActivity.this);
                PickUtil.alertBottomWheelOption(AddRoomPageActivity.this, baseEvenBusDataBeanArrayList, new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Shows the chosen name and stores its company id, which then opens the
                        // way to the building picker.
                        tvXztypeRoom.setText(baseEvenBusDataBeanArrayList.get(postion).getCompanyName());
                        buildingType = baseEvenBusDataBeanArrayList.get(postion).getCompanyId();
                    }
                });

                break;
        }
    }

    /*动态设置RecyclerView高度*/
    private void setRecyclerViewHeight() {
        // Sets a fixed height of 45 dp per row, converted to pixels, so the list shows every row
        // without its own scroll area. For example, 4 rows give 180 dp.
        roomFangHaoListAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = recyclerFanghaolist.getLayoutParams();
        DensityUtil densityUtil = new DensityUtil();
        lp.height = densityUtil.dip2px(roomListDataBeanList.size() * 45);
        recyclerFanghaolist.setNestedScrollingEnabled(true);
        recyclerFanghaolist.setLayoutParams(lp);
    }

    /*新增房间*/
    private void itemRoomadd(String buildingId,String endRoomFloor,String itemId,String startRoomFloor,String unitId,List<ItemRoomAddBean.RoomTemplatesBean> roomTemplates) {
        // The session id from SPUtil is sent as the Cookie header.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // The loading dialog is closed in both the error and the response callbacks.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/itemRoom/add")
                .headers(map)
                .content(new Gson().toJson(new ItemRoomAddBean(buildingId, endRoomFloor, itemId, startRoomFloor, unitId, roomTemplates)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PickUtil.closeDialog(dialog);
                Toast.makeText(AddRoomPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("添加单元", "onResponse: " + new Gson().toJson(response));
                // httpCode "0" means success. The page toasts, finishes, then posts the string
                // "house_add" for any subscriber listening for it.
                if (response.getHttpCode().equals("0")) {
                    try {
                        Toast.makeText(AddRoomPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        finish();
                        EventBus.getDefault().post("house_add");
                    } catch (Exception e) {

                    }
                } else {
                    // On any other code, NetShowUtil shows the server message and the error view
                    // text is set, while the page stays open.
                    NetShowUtil.ShowTos(response.getHttpCode(), AddRoomPageActivity.this, response.getMsg());
                    tvError.setText("添加失败");
                }
            }
        });
    }

}
