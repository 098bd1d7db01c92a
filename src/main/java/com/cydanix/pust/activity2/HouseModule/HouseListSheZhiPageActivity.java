/*
 * Shows one project's properties as an expandable tree and lets the user open screens to add
 * buildings, units and rooms. initView reads the project id and name from the intent, creates the
 * shared nodeList and tree adapter, and calls initDate, which seeds two fixed root nodes and then
 * requests the buildings of each root; every building reply in turn fires a request for that
 * building's units, so the tree fills in as replies arrive. Tapping nodes updates the path text in
 * tvrecyclerHouseHeng, and tapping a unit opens its room list. A sticky "house_add" string event
 * rebuilds the adapter and reloads everything, after which initClick must run again so the
 * listeners sit on the new adapter.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;
import com.cydanix.pust.adapter.NewAdapter.SimpleTreeRecyclerSheZhiAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.BuildingListByItemId;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.BuildingListByItemIdCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemUnitListByBuildingIdCallback;
import com.cydanix.pust.view.activity.module.fangchanManager.AddBuildingEditorPageActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.AddCellPageActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.AddRoomPageActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.RooMListPageActivity;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.OnTreeNodeClickListener;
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

//这是房池设置页面
public class HouseListSheZhiPageActivity extends BaseActivity {
    /**
     * Path text for the last tapped node; houseTitleBase keeps the path up to the tapped root so a
     * building name can be appended and later dropped again when the building collapses.
     */
    private String houseTitle = "";
    private String houseTitleBase = "";
    /**
     * This same list instance is handed to the adapter constructor and is created in initView;
     * onMoonEvent clears and refills it, so it must exist before that event is handled.
     */
    List<Node> nodeList;
    @BindView(R.id.recycler_houselist)
    RecyclerView recyclerHouselist;
    @BindView(R.id.tv_recycler_house_heng)
    TextView tvrecyclerHouseHeng;

    private String page_tag = "";//所属模块tag
    private PopupWindow popupWindow;
    private Window mWindow;
    /**
     * Window attributes cached in initView; the branches that show the popup change alpha on this
     * cached object, while the hiding branches fetch fresh attributes from mWindow.
     */
    private WindowManager.LayoutParams params;
    /**
     * Time in milliseconds of the last accepted toolbar tap, shared by both toolbar buttons, so a
     * tap on either one blocks the other for one second.
     */
    private long lastClick;
    SimpleTreeRecyclerSheZhiAdapter simpleTreeRecyclerAdapter;
    private String item_id = "";
    private String item_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);//房产层级
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, hence the check; registering
        // also hands over any pending sticky String at once, so onMoonEvent can run from here.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup from outliving the activity window it was shown over.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    //这里刷新列表
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String event) {
        // The subscription is sticky and uses POSTING mode, so this runs on whatever thread posted
        // the string, or at register time for an event posted earlier; only "house_add" is acted
        // on, and it expects nodeList and the adapter to exist already.
        if (event.equals("house_add")) {
            nodeList.clear();
            // Both the shared list and the old adapter's node list are emptied, dropping every
            // building and unit node before a fresh adapter is built on the empty list.
            simpleTreeRecyclerAdapter.getAllNodes().clear();
            //刷新数据
            simpleTreeRecyclerAdapter = new SimpleTreeRecyclerSheZhiAdapter(recyclerHouselist, HouseListSheZhiPageActivity.this, nodeList, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao, item_id);
            recyclerHouselist.setAdapter(simpleTreeRecyclerAdapter);
            // The roots are recreated with ids "1" and "2", the same values passed as type below,
            // so each fetched building is given the id of its root as pid.
            Node node = new Node<>("1", "1", "住宅房产");
            Node node1 = new Node<>("2", "2", "商业房产");
            nodeList.add(node);
            nodeList.add(node1);
            simpleTreeRecyclerAdapter.addData(nodeList);
            //加载楼栋
            itemgetBuildingListByItemId(item_id, "1");
            itemgetBuildingListByItemId(item_id, "2");
            // Removing the sticky event stops it from being delivered again on a later
            // registration, which would rebuild the tree a second time.
            EventBus.getDefault().removeStickyEvent(event);
            // initClick runs again because the tree-node listener was set on the replaced adapter;
            // it also puts fresh listeners on the two toolbar views.
            initClick();
        }
    }

    @Override
    protected void initView() {
        mWindow = getWindow();
        params = mWindow.getAttributes();
        item_name = getIntent().getStringExtra("item_name");//项目的名称
        item_id = getIntent().getStringExtra("item_id");//项目的id
        page_tag = getIntent().getStringExtra("page_tag");
        nodeList = new ArrayList<>();
        recyclerHouselist.setHasFixedSize(true);
        recyclerHouselist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        simpleTreeRecyclerAdapter = new SimpleTreeRecyclerSheZhiAdapter(recyclerHouselist, HouseListSheZhiPageActivity.this, nodeList, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao, item_id);
        recyclerHouselist.setAdapter(simpleTreeRecyclerAdapter);
        // initPop runs after initClick; that works only because popupWindow is first read inside
        // the click handlers, not while they are being set.
        initDate();
        initClick();
        initPop();
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("房产列表");
        mBarRightTxt.setVisibility(View.GONE);
        mBarRightTxt.setText("添加");
        mBarRightTxt.setVisibility(View.VISIBLE);
        // Both the right text and this second image toggle the popup built in initPop; their
        // handlers are set in initClick.
        mBarRightImg2.setVisibility(View.VISIBLE);
    }

    private void initPop() {
        View views = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_fangchi_add, null);
        // The true passed here is overridden by setFocusable(false) below; the touch interceptor
        // closes the popup on outside touches only while it is not focusable.
        popupWindow = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch goes through disspopupWindow so the window dimming is undone as
                // well; returning true consumes it, while other touches fall through to the popup
                // content.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow.isFocusable()) {
                    disspopupWindow();
                    return true;
                }
                return false;
            }
        });
        RelativeLayout rl_fc_ld, rl_fc_dy, rl_fc_fj;
        RelativeLayout rl_fj_exit;//取消按钮
        // Each of the three add options closes the popup first and starts its editor with the
        // project id and page_tag "add".
        rl_fc_ld = views.findViewById(R.id.rl_fc_ld);//添加楼栋
        rl_fc_dy = views.findViewById(R.id.rl_fc_dy);//添加单元
        rl_fc_fj = views.findViewById(R.id.rl_fc_fj);//添加房间
        rl_fj_exit = views.findViewById(R.id.rl_fj_exit);//退出按钮
        rl_fj_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
            }
        });
        //楼栋点击事件
        rl_fc_ld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(HouseListSheZhiPageActivity.this, AddBuildingEditorPageActivity.class);
                intent.putExtra("item_id", item_id);
                intent.putExtra("page_tag", "add");
                startActivity(intent);
            }
        });
        //单元点击事件
        rl_fc_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(HouseListSheZhiPageActivity.this, AddCellPageActivity.class);
                intent.putExtra("item_id", item_id);
                intent.putExtra("page_tag", "add");
                startActivity(intent);
            }
        });
        //房间点击事件
        rl_fc_fj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(HouseListSheZhiPageActivity.this, AddRoomPageActivity.class);
                intent.putExtra("item_id", item_id);
                intent.putExtra("page_tag", "add");
                startActivity(intent);
            }
        });
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Taps within 1000 ms of the last accepted toolbar
                                                // tap are dropped; e.g. with lastClick at 5000, a
                                                // tap at 5600 is ignored and one at 6100 is handled
                                                // and sets lastClick to 6100.
                                                if (System.currentTimeMillis() - lastClick > 1000) {
                                                    // An empty stored user id sends the user to the
                                                    // login screen and closes this page instead of
                                                    // toggling the popup.
                                                    if (SPUtil.getuserId(HouseListSheZhiPageActivity.this).length() != 0) {
                                                        // A showing popup is hidden with the window back at
                                                        // full opacity; otherwise the window is dimmed to
                                                        // 0.7 and the popup shown at the bottom over the
                                                        // list.
                                                        if (popupWindow.isShowing()) {
                                                            if (mWindow != null) {
                                                                WindowManager.LayoutParams params = mWindow.getAttributes();
                                                                params.alpha = 1.0f;
                                                                mWindow.setAttributes(params);
                                                                popupWindow.dismiss();
                                                            }
                                                        } else {
                                                            params.alpha = 0.7f;
                                                            mWindow.setAttributes(params);
                                                            popupWindow.showAtLocation(recyclerHouselist, Gravity.BOTTOM, 0, 0);
                                                        }
                                                    } else {
                                                        startActivity(new Intent(HouseListSheZhiPageActivity.this, LoginPageActivity.class));
                                                        finish();
                                                    }
                                                    lastClick = System.currentTimeMillis();
                                                }
                                            }
                                        }
        );
        mBarRightImg2.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // Same one-second guard and toggle as the text
                                                 // button, without the login check, and sharing
                                                 // lastClick with it.
                                                 if (System.currentTimeMillis() - lastClick > 1000) {
                                                     if (popupWindow.isShowing()) {
                                                         if (mWindow != null) {
                                                             WindowManager.LayoutParams params = mWindow.getAttributes();
                                                             params.alpha = 1.0f;
                                                             mWindow.setAttributes(params);
                                                             popupWindow.dismiss();
                                                         }
                                                     } else {
                                                         params.alpha = 0.7f;
                                                         mWindow.setAttributes(params);
                                                         popupWindow.showAtLocation(recyclerHouselist, Gravity.BOTTOM, 0, 0);
                                                     }
                                                     lastClick = System.currentTimeMillis();
                                                 }
                                             }
                                         }
        );
        simpleTreeRecyclerAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                Log.e("房产列表", "onBindViewHolder: " + node.getLevel());
                Log.e("房产列表", "onBindViewHolder: " + node.getName());
                // Levels follow how pids are assigned in the two fetch methods: 0 for the two
                // roots, 1 for buildings, 2 for units.
                if (node.getLevel() == 0) {
                    // The text set by initHengData is replaced at once; for company "C", project
                    // "P" and root "R" the path becomes "C>P>R", which is also kept as
                    // houseTitleBase.
                    initHengData();
                    houseTitle = SPUtil.getUserCompanyName(HouseListSheZhiPageActivity.this) + ">" + item_name + ">" + node.getName();
                    houseTitleBase = houseTitle;
                    tvrecyclerHouseHeng.setText(houseTitle);
                } else if (node.getLevel() == 1 && node.isExpand()) {
                    // A building reported as expanded appends its name to the root path, e.g.
                    // "C>P>R>B"; one reported as collapsed falls back to "C>P>R" in the next
                    // check.
                    houseTitle = houseTitleBase + ">" + node.getName();
                    tvrecyclerHouseHeng.setText(houseTitle);
                }
                if (node.getLevel() == 1 && !node.isExpand()) {
                    houseTitle = houseTitleBase;
                    tvrecyclerHouseHeng.setText(houseTitle);
                }
                if (node.getLevel() == 2) {
                    // The path is built from the unit's own building and type, and the unit name
                    // is appended to it, e.g. "A>B>T>Bldg>Unit".
                    Node building = node.getParent();
                    // The building is the unit's parent and the root its grandparent, so these
                    // getParent calls expect a unit linked under a building that is linked under a
                    // root.
                    String unitPath = SPUtil.getUserCompanyName(HouseListSheZhiPageActivity.this) + ">" + item_name + ">" + building.getParent().getName() + ">" + building.getName();
                    Intent intent = new Intent(HouseListSheZhiPageActivity.this, RooMListPageActivity.class);
                    intent.putExtra("page_tag", "edit");
                    // Appending "" turns the id into a String whatever its type; page_tag "edit"
                    // is passed to the room list alongside it.
                    intent.putExtra("id", node.getId() + "");
                    intent.putExtra("string", unitPath + ">" + node.getName());//传递该单元的层级路径
                    startActivity(intent);
                }
            }
        });
    }


    private void initDate() {
        // Until a node is tapped, the path text shows only company and project.
        initHengData();
        Node node = new Node<>("1", "1", "住宅房产");
        Node node1 = new Node<>("2", "2", "商业房产");
        nodeList.add(node);
        nodeList.add(node1);
        simpleTreeRecyclerAdapter.addData(nodeList);
        // The two building requests below run independently, each adding its own nodes to the
        // adapter whenever its reply arrives.
        simpleTreeRecyclerAdapter.notifyDataSetChanged();
        //加载楼栋
        itemgetBuildingListByItemId(item_id, "1");
        itemgetBuildingListByItemId(item_id, "2");
    }

    /**
     * 取消
     */
    private void disspopupWindow() {
        // Full opacity is restored before dismissing; if anything throws, the catch repeats the
        // same steps once without checking isShowing.
        try {
            if (popupWindow.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1.0f;
                    mWindow.setAttributes(params);
                    popupWindow.dismiss();
                }
            }
        } catch (Exception e) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1.0f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        }
    }

    private void initHengData() {
        // Project-level path, "company>project", with the company name read through SPUtil.
        tvrecyclerHouseHeng.setText(SPUtil.getUserCompanyName(this) + ">" + item_name);//这里需要传项目的名称进来
    }

    private void itemgetBuildingListByItemId(String item_id, String type) {//这里type传1是住宅，2是商业
        Map<String, String> map = new HashMap<>();
        // Each request carries the stored session id as a Cookie header.
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // A new loading dialog is made per call; initDate makes two calls, so two dialogs can be
        // open, each closed by its own callback on error or response.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/item/getBuildingListByItemId").headers(map)
                .content(new Gson().toJson(new BuildingListByItemId(item_id, type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new BuildingListByItemIdCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PickUtil.closeDialog(dialog);//取消加载dialog
                Toast.makeText(HouseListSheZhiPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BuildingListByItemIdDataBean response, int id) {
                PickUtil.closeDialog(dialog);//取消加载dialog
                Log.e("查询楼栋信息", "onResponse: " + new Gson().toJson(response));
                //这里判断是否返回成功
                if (response.getHttpCode().equals("0")) {
                    // Any exception while reading the data is caught and dropped; since addData
                    // runs after the loop, nothing from that reply is added, though unit requests
                    // already fired keep running.
                    try {//请求但是有数据可能出现
                        List<Node> nodeLists = new ArrayList<>();
                        // Each building becomes Node(id, type, name), so a building with id "B7"
                        // of type "2" gets pid "2" and sits under the second root; its unit
                        // request is fired right away with the building id as both arguments.
                        for (int i = 0; i < response.getData().size(); i++) {
                            //这里传进来type,1为住宅房产，2为商业房产
                            Node node = new Node<>(response.getData().get(i).getId(), type, response.getData().get(i).getBuildingName());
                            //这里查找单元信息
                            ItemUnitListByBuildingId(response.getData().get(i).getId(), response.getData().get(i).getId());//父id为楼栋id
                            nodeLists.add(node);
                        }
                        simpleTreeRecyclerAdapter.addData(nodeLists);
                        simpleTreeRecyclerAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(HouseListSheZhiPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 单元信息
     *
     * @param itemBuildingId
     */
    private void ItemUnitListByBuildingId(String itemBuildingId, String pid) {//pid父id为楼栋id
        // Unit requests show no loading dialog, and their failures only show a toast.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/item/getItemUnitListByBuildingId").headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(itemBuildingId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new ItemUnitListByBuildingIdCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(HouseListSheZhiPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ItemUnitListByBuildingIdDataBean response, int id) {
                Log.e("查询楼栋信息", "onResponse: " + new Gson().toJson(response));
                //这里判断是否返回成功
                if (response.getHttpCode().equals("0")) {
                    try {//请求但是有数据可能出现
                        List<Node> nodeLists = new ArrayList<>();
                        for (int i = 0; i < response.getData().size(); i++) {
                            // Each unit takes the building id as pid, e.g. unit "U3" of building
                            // "B7" becomes Node("U3", "B7", name) and is linked under that
                            // building.
                            Node node = new Node<>(response.getData().get(i).getId(), pid, response.getData().get(i).getUnitName());
                            nodeLists.add(node);
                        }
                        simpleTreeRecyclerAdapter.addData(nodeLists);
                        simpleTreeRecyclerAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(HouseListSheZhiPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
