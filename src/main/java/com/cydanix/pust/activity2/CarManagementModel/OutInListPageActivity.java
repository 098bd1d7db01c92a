/*
 * Shows the vehicle gates (出入口) belonging to the item id passed in the "itemid" intent extra,
 * loaded by a JSON POST to vehicleGate/list into a list that the adapter displays. Tapping an item
 * child records its position and toggles a bottom popup whose rows open AddOutInPageActivity in
 * "see" or "edit" mode, delete the gate after confirmation, or cancel. The toolbar's right text
 * opens the same activity in "add" mode. While the popup is shown the activity window is dimmed to
 * alpha 0.7, and every dismissal path restores it to 1. A successful delete, or a sticky
 * "refresh_out_in" string event, reloads the list with the stored item id.
 */
package com.cydanix.pust.activity2.CarManagementModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.OutInListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.itemIdBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VehicleGateListDataCallback;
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

/**
 * 车辆管理--出入口设置--列表 页面
 */
public class OutInListPageActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private PopupWindow popupWindow;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<VehicleGateListDataBean.DataBean> dataBeanList;
    private OutInListAdapter outInListAdapter;
    /**
     * Index of the last tapped row, set before the popup opens; the popup's view, edit and delete
     * handlers read dataBeanList at this index.
     */
    int positions;
    /**
     * Window attributes taken in initView and reused when dimming the window for the popup.
     */
    private WindowManager.LayoutParams params;
    private Window mWindow;
    /**
     * Replaced in initView by the intent extra; sent with every list request, passed to the add
     * page and reused by the delete and event reloads.
     */
    private String itemid="";

    // 拦截返回键，使对话框不被返回键关闭
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the first press is consumed, which keeps the dialog open; auto-repeat events of
            // a held key (repeat count above 0) return false and go to normal handling.
            return keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_in_list_page);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        //在onCreate()方法中注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed first so its window is not left attached after the activity is
        // gone.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        //在onDestroy()方法中销毁注册的EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    //黏性
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(final String messageEvent) {
        // Other string events are ignored. If the reload throws, the exception is swallowed before
        // removeStickyEvent runs, so the sticky event is kept for a later registration.
        if (messageEvent.equals("refresh_out_in")){
            try {
                vehicleGatelist(itemid);
                // Removing the sticky event stops it from being delivered again the next time a
                // subscriber registers.
                EventBus.getDefault().removeStickyEvent(messageEvent);
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void initView() {
        // Order matters here: the list and adapter must exist before initClick attaches its
        // listener and before vehicleGatelist clears and notifies them.
        dataBeanList=new ArrayList<>();
        itemid=getIntent().getStringExtra("itemid");
        // 获得弹出pop时窗口
        mWindow = getWindow();
        params = mWindow.getAttributes();

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        outInListAdapter = new OutInListAdapter(R.layout.item_cartype, dataBeanList);
        recycler.setAdapter(outInListAdapter);
        initClick();
        initPop();
        vehicleGatelist(itemid);
    }
    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里只有添加
                Intent intent = new Intent(OutInListPageActivity.this, AddOutInPageActivity.class);
                intent.putExtra("itemid", itemid);
                intent.putExtra("page_Tag","add");
                startActivity(intent);
            }
        });
        outInListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping acts as a toggle: if the popup is open it is closed and the alpha
                // restored, otherwise the window is dimmed and the popup shown at the bottom.
                positions = position;
                if (popupWindow.isShowing()) {
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1f;
                        mWindow.setAttributes(params);
                        popupWindow.dismiss();
                    }
                } else {
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);
                    popupWindow.showAtLocation(recycler, Gravity.BOTTOM, 0, 0);

                }
            }
        });
    }
    @Override
    protected void iniToolBar() {
        // The right text "添加" is the add button whose click is set in initClick.
        mBarCenterTxt.setText("出入口设置");
        mBarRightTxt.setText("添加");
        mBarRightImg2.setVisibility(View.VISIBLE);
        mBarRightTxt.setVisibility(View.VISIBLE);
    }
    private void vehicleGatelist(String itemid) {
        // The list is emptied at once and the adapter is notified of the empty list.
        dataBeanList.clear();
        outInListAdapter.notifyDataSetChanged();
        // The stored session id is sent as the Cookie header, as in delete.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this));
        // The loading dialog is closed in both onError and onResponse, so it never outlives the
        // request.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        // The body is the JSON of itemIdBean built from the given item id.
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/vehicleGate/list")
                .headers(map)
                .content(new Gson().toJson(new itemIdBean(itemid)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleGateListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("出入口列表", "onResponse: " + e);
                        Toast.makeText(OutInListPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(VehicleGateListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("出入口列表", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" is treated as success; any other code is passed with
                        // the server message to NetShowUtil.ShowTos.
                        if (response.getHttpCode().equals("0")) {
                            List<VehicleGateListDataBean.DataBean> dataList = response.getData();
                            // Appends to the list that was cleared before the request, so the
                            // shown rows are just this response's data.
                            dataBeanList.addAll(dataList);
                            outInListAdapter.notifyDataSetChanged();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), OutInListPageActivity.this, response.getMsg());
                        }
                    }
                });

    }

    private void initPop(){
        View views = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.pop_ponit_set, null);
        // The constructor makes the popup focusable, but setFocusable(false) below overrides it;
        // the touch interceptor relies on this to handle outside touches.
        popupWindow = new PopupWindow(views, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With the popup not focusable and outside touches enabled, a touch outside
                // arrives as ACTION_OUTSIDE; it is consumed and closes the popup through
                // disspopupWindow so the alpha is restored too.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        disspopupWindow();
                        return true;
                    }
                }
                return false;
            }
        });
        RelativeLayout rl_xiangqing = views.findViewById(R.id.rl_xiangqing);
        RelativeLayout rl_bianji = views.findViewById(R.id.rl_bianji);
        RelativeLayout rl_shanchu = views.findViewById(R.id.rl_shanchu);
        RelativeLayout rl_quxiao_exit = views.findViewById(R.id.rl_quxiao_exit);
        // "see" and "edit" both send the tapped gate's id; only page_Tag differs, while "add"
        // sends the itemid instead.
        rl_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(OutInListPageActivity.this, AddOutInPageActivity.class);
                intent.putExtra("id", dataBeanList.get(positions).getId());
                intent.putExtra("page_Tag","see");
                startActivity(intent);
            }
        });
        rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(OutInListPageActivity.this, AddOutInPageActivity.class);
                intent.putExtra("id", dataBeanList.get(positions).getId());
                intent.putExtra("page_Tag","edit");
                startActivity(intent);
            }
        });
        rl_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                // Confirmation dialog built from dialog_clear; the first id array entry, btn_p,
                // cancels and btn_n performs the delete.
                final MyDialog2 myDialog2 = new MyDialog2(OutInListPageActivity.this, R.layout.dialog_clear,
                        new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否删除该出入口");

                // Uses keylistener so the back key does not close the confirmation, leaving the
                // two buttons as the way out.
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_p:
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_n:
                                // Reads the row at positions when the button is pressed, then
                                // dismisses the dialog whatever the request's outcome.
                                delete(dataBeanList.get(positions).getId());
                                myDialog2.dismiss();
                                break;
                        }
                    }
                });
            }
        });
        rl_quxiao_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
            }
        });
    }
    /**
     * Closes the popup and puts the window alpha back to 1. The catch path repeats the restore and
     * dismiss without the isShowing check; both paths only act when mWindow is set.
     */
    private void disspopupWindow(){
        try {
            if (popupWindow.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                    popupWindow.dismiss();
                }
            }
        }catch (Exception e) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        }
    }
    /**
     * Posts the gate id wrapped in CompanyTypeItemListBean as JSON; unlike the list request it
     * shows no loading dialog.
     */
    private void delete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/vehicleGate/delete")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(OutInListPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        if (response.getHttpCode().equals("0")) {
                            // On success the list is cleared and fetched again for the same item
                            // id, so the deleted row disappears once the new response arrives.
                            vehicleGatelist(itemid);
                            Toast.makeText(OutInListPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), OutInListPageActivity.this, response.getMsg());
                        }
                    }
                });
    }
}
