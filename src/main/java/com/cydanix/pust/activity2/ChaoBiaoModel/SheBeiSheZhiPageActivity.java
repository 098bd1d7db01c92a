/*
 * Shows the equipment tree of the user's community for one equipment type and lets the user switch
 * types or open the add-equipment screen. Each fetch posts the type and community id to the
 * server, then flattens the returned nested list into tree nodes for the RecyclerView adapter. The
 * tree is rebuilt by clearing the adapter's nodes and fetching again, either when a type is picked
 * from the bottom wheel or when a sticky "refresh_shebei" string arrives on EventBus. The popup
 * window, window attributes, content view and back-key listener are built here and handed to the
 * adapter, so the adapter and this activity share them.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.SheBeiRecyclerSheZhiAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.EquipmentGetEquipmentTreeByItemIdDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.EquipmentGetEquipmentTreeByItemIdBean;
import com.cydanix.pust.callback.NewsCallBack.EquipmentGetEquipmentTreeByItemIdCallback;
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

public class SheBeiSheZhiPageActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_addshebei)
    Button btnAddshebei;
    @BindView(R.id.ll_type_shebei)
    LinearLayout llTypeShebei;
    @BindView(R.id.tv_dep_car)
    TextView tvDepCar;
    /**
     * Currently selected equipment type id sent with every tree request; initView sets it to "0",
     * and the add button refuses to start while it is empty.
     */
    private String equipmentType = "";
    SheBeiRecyclerSheZhiAdapter sheBeiRecyclerSheZhiAdapter;
    /**
     * pop
     */
    private PopupWindow popupWindow;
    private View views;
    List<Node> nodeList = new ArrayList<>();
    private Window mWindow;
    private WindowManager.LayoutParams params;

    /**
     * Id of the most recently tapped tree node, stored by the click listener set in initClick.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_bei_she_zhi_page);
        ButterKnife.bind(this);
        // The registration check keeps a second register call from throwing if onCreate runs again
        // on the same instance.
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
     * Being sticky, a "refresh_shebei" posted while this screen was not registered is still
     * delivered on registration; it is removed after use so it does not trigger another reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_shebei")) {
            try {
                // Nodes are cleared before the fetch because the response handler only appends;
                // without this the tree would show every item twice. Any exception, such as the
                // adapter not existing yet, is swallowed, and the sticky event is then left in
                // place.
                sheBeiRecyclerSheZhiAdapter.getAllNodes().clear();
                equipmentgetEquipmentTreeByItemId(equipmentType, SPUtil.getUserCommunityId(this));
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void initView() {
        // The window and its attributes are captured before the adapter is built because the
        // adapter receives both, together with the popup.
        mWindow = getWindow();
        params = mWindow.getAttributes();
        // initPop must run before the adapter is constructed, since the popup window and its view
        // are passed into the adapter's constructor.
        initPop();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        tvDepCar.setText("水表");
        // Type "0" is the default shown on entry, matching the label set just above.
        equipmentType = "0";
        sheBeiRecyclerSheZhiAdapter = new SheBeiRecyclerSheZhiAdapter(recycler, this, nodeList, 0,
                R.mipmap.lan2_jiaobiao,
                R.mipmap.lan1_jiaobiao, popupWindow, params, mWindow, views, keylistener, equipmentType);
        recycler.setAdapter(sheBeiRecyclerSheZhiAdapter);
        equipmentgetEquipmentTreeByItemId(equipmentType, SPUtil.getUserCommunityId(this));
        initClick();
    }

    private void initClick() {
        sheBeiRecyclerSheZhiAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                Log.e("sheBeiRecyclerSheZhi", "onClick: " + node.getName());
                Log.e("sheBeiRecyclerSheZhi", "onClick: " + node.getId());
                // The node id is cast to String, so a node built with a non-String id would throw
                // here.
                id = (String) node.getId();
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("设备设置");
    }

    @OnClick({R.id.btn_addshebei, R.id.ll_type_shebei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addshebei:
                // Without a chosen type the add screen is not opened; only a toast is shown.
                if (equipmentType.length() != 0) {
                    Intent intent = new Intent(SheBeiSheZhiPageActivity.this, AddSheBeiPageActivity.class);
                    intent.putExtra("equipmentType", equipmentType);
                    // The "add" tag tells the add screen it is creating new equipment rather than
                    // editing.
                    intent.putExtra("tag", "add");
                    startActivity(intent);
                } else {
                    Toast.makeText(SheBeiSheZhiPageActivity.this, "请选择类型", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_type_shebei:
                // The soft keyboard is hidden first so it does not cover the bottom wheel.
                PickUtil.KeyBoardCancle(SheBeiSheZhiPageActivity.this);
                PickUtil.alertBottomWheelOption(SheBeiSheZhiPageActivity.this,
                        CurrencyListUtil.chaobiaoshebei(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                // The label, the type id and the refetch all come from the same
                                // picked index of the chaobiaoshebei list, so the shown name and
                                // the requested type stay in step.
                                tvDepCar.setText(CurrencyListUtil.chaobiaoshebei().get(postion).getCompanyName());
                                equipmentType = CurrencyListUtil.chaobiaoshebei().get(postion).getCompanyId();
                                sheBeiRecyclerSheZhiAdapter.getAllNodes().clear();
                                equipmentgetEquipmentTreeByItemId(equipmentType, SPUtil.getUserCommunityId(SheBeiSheZhiPageActivity.this));
                            }
                        });
                break;
        }
    }

    //查询全部设备
    private void equipmentgetEquipmentTreeByItemId(String equipmentType, String itemId) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/equipment/getEquipmentTreeByItemId")
                .headers(map)
                .content(
                        new Gson().toJson(
                                new EquipmentGetEquipmentTreeByItemIdBean(
                                        equipmentType, itemId))
                )
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new EquipmentGetEquipmentTreeByItemIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(
                                SheBeiSheZhiPageActivity.this,
                                "请求错误，请确保网络连接正常",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(EquipmentGetEquipmentTreeByItemIdDataBean response, int id) {
                        Log.e("获取设备树", "onResponse: " + new Gson().toJson(response));
                        try {
                            // A code of "0" is the success path; any other code is passed with its
                            // message to NetShowUtil for display.
                            if (response.getHttpCode().equals("0")) {
                                List<Node> nodeLists = new ArrayList<>();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    // A top-level node gets its own equipment id as both id and
                                    // parent id.
                                    Node node = new Node(
                                            response.getData().get(i).getEquipmentId(),
                                            response.getData().get(i).getEquipmentId(),
                                            response.getData().get(i).getEquipmentName()
                                    );
                                    // A null child list is treated as having no children.
                                    if (response.getData().get(i).getChildEquipmentList() != null
                                            && response.getData().get(i).getChildEquipmentList().size() != 0) {
                                        // Children are added to the adapter before their top-level
                                        // node. For A containing B containing C, the adapter
                                        // receives [C], then [B], then a list containing A.
                                        setzijiData(response.getData().get(i).getChildEquipmentList(),
                                                response.getData().get(i).getEquipmentId());
                                    }
                                    nodeLists.add(node);
                                }
                                sheBeiRecyclerSheZhiAdapter.addData(nodeLists);
                                sheBeiRecyclerSheZhiAdapter.notifyDataSetChanged();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), SheBeiSheZhiPageActivity.this, response.getMsg());
                            }

                        } catch (Exception e) {
                            Log.e("获取设备树", "onResponse: ", e);
                            Toast.makeText(SheBeiSheZhiPageActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Recursively turns one level of child equipment into nodes whose parent id is pid, descending
     * into any non-empty grandchild list before adding the current level. Each call refreshes the
     * adapter, so a deep tree triggers one refresh per level visited.
     */
    public void setzijiData(List<EquipmentGetEquipmentTreeByItemIdDataBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean> array,
                            String pid) {
        List<Node> nodeLists = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            Node node = new Node<>(array.get(i).getEquipmentId(), pid, array.get(i).getEquipmentName());
            nodeLists.add(node);
            if (array.get(i).getChildEquipmentList() != null && array.get(i).getChildEquipmentList().size() != 0) {
                setzijiData(array.get(i).getChildEquipmentList(), array.get(i).getEquipmentId());
            }
        }
        sheBeiRecyclerSheZhiAdapter.addData(nodeLists);
        sheBeiRecyclerSheZhiAdapter.notifyDataSetChanged();
    }

    /**
     * pop
     */
    private void initPop() {
        views = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_shebei_shezhi, null);
        // The popup spans the full width and wraps its content height.
        popupWindow = new PopupWindow(views, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is made non-focusable so the touch interceptor below handles outside touches
        // by dismissing it.
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch dismisses the popup and is consumed only while the popup is
                // non-focusable; every other event returns false and passes through.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        disspopupWindow();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Dismissing also resets the window alpha to 1, restoring full window opacity. If the check
     * throws, the catch still resets alpha and dismisses, this time without checking whether the
     * popup is showing.
     */
    private void disspopupWindow() {
        try {
            if (popupWindow.isShowing() && mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = (float) 1;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = (float) 1;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Passed to the adapter; it consumes the first Back press (repeat count 0) so a dialog using
     * it does not close on Back, and returns false for every other key.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };


    //停用设备
    private void equipmentstop(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/equipment/stop")
                .headers(map)
                .content(
                        new Gson().toJson(
                                new CompanyTypeItemListBean(
                                        id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new EquipmentGetEquipmentTreeByItemIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(
                                SheBeiSheZhiPageActivity.this,
                                "请求错误，请确保网络连接正常",
                                Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(EquipmentGetEquipmentTreeByItemIdDataBean response, int id) {
                        Log.e("设备停用", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        try {
                            if (response.getHttpCode().equals("0")) {
                                Toast.makeText(SheBeiSheZhiPageActivity.this, "设备停用成功", Toast.LENGTH_SHORT).show();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), SheBeiSheZhiPageActivity.this, response.getMsg());
                            }
                        } catch (Exception e) {
                            Toast.makeText(SheBeiSheZhiPageActivity.this, "设备停用失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
