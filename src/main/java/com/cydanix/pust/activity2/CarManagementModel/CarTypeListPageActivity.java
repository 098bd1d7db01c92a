/*
 * Shows the vehicle types of one item, loaded from the vehicle-type list endpoint and copied into
 * CarTypeBean rows for the adapter. Tapping a child view in a row stores that row's index and
 * opens or closes a bottom popup with view, edit, delete and cancel actions. View and edit open
 * AddCarTypePageActivity with the row id and a page tag. Delete asks for confirmation, posts to
 * the delete endpoint and then reloads the list. The adapter, the loader and the popup actions all
 * share dataBeanList, and a sticky "refresh_car_type" string event also triggers a reload.
 */
package com.cydanix.pust.activity2.CarManagementModel;

import android.app.ActionBar;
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
import com.cydanix.pust.mode.bean.CarTypeBean;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.CarTypeListAdapter;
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

public class CarTypeListPageActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and stays null until then.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the same list object as dataBeanList, so the code changes that list in place and then
     * calls notifyDataSetChanged instead of passing the adapter a new list.
     */
    private CarTypeListAdapter carTypeListAdapter;
    /**
     * Set from the "itemid" intent extra in initView. It is sent in every list request and passed
     * to the add screen.
     */
    private String itemid = "";
    /**
     * Backing rows for the adapter. The popup actions index into it with positions, so a reload
     * changes which id a stored index refers to.
     */
    private List<CarTypeBean.DataBean> dataBeanList;
    private PopupWindow popupWindow;
    /**
     * Attributes of this activity's window, captured in initView. Their alpha is lowered to dim
     * the screen while the popup shows and set back to 1 when it closes.
     */
    private WindowManager.LayoutParams params;
    private Window mWindow;

    /**
     * Index of the row whose child view was last clicked. The view, edit and delete actions read
     * it to look up the row id.
     */
    int positions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_in_list_page);
        ButterKnife.bind(this);
        // Registering an object twice makes EventBus throw, so it only registers when not already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the popup before the activity window goes away, so it is not left showing over
        // a finished activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the event is sticky, a string posted before this activity registered is still
     * delivered to it. POSTING runs the handler on whatever thread posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(final String messageEvent) {

        // Only this exact string reloads the list; every other string event is ignored. Any
        // exception from the reload is caught and dropped.
        if (messageEvent.equals("refresh_car_type")) {
            try {
                dataBeanList.clear();
                vehicleTypelist(itemid);
                // Removes the sticky event so that a later registration does not trigger the same
                // reload again.
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initView() {
        // The list must exist before the adapter is built on it and before the first load clears
        // it.
        dataBeanList = new ArrayList<>();
        itemid = getIntent().getStringExtra("itemid");
        mWindow = getWindow();
        params = mWindow.getAttributes();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        carTypeListAdapter = new CarTypeListAdapter(R.layout.item_cartype, dataBeanList);
        // The adapter starts out empty; vehicleTypelist fills it when the response arrives.
        recycler.setAdapter(carTypeListAdapter);
        initClick();
        // Must run before the first row click, because the click handler calls
        // popupWindow.isShowing.
        initPop();
        vehicleTypelist(itemid);
    }

    private void initClick() {
        // Add mode passes only itemid and no row id, with page_Tag "add".
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarTypeListPageActivity.this, AddCarTypePageActivity.class);
                intent.putExtra("itemid", itemid);
                intent.putExtra("page_Tag", "add");
                startActivity(intent);
            }
        });
        carTypeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                positions = position;
                // Works as a toggle. If the popup is showing, alpha goes back to 1 and the popup
                // closes. Otherwise the window is dimmed to 0.7 and the popup is shown at the
                // bottom, anchored to the recycler.
                if (popupWindow.isShowing()) {
                    if (mWindow != null) {
                        // This local params hides the field of the same name; both come from the
                        // same window's attributes.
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
        // Sets the toolbar title and the right-hand "add" label, and shows both right-hand
        // controls.
        mBarCenterTxt.setText("车辆类型设置");
        mBarRightTxt.setText("添加");
        mBarRightImg2.setVisibility(View.VISIBLE);
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    private void vehicleTypelist(String itemid) {
        // Clears the rows before the request, so the list stays empty while loading and remains
        // empty if the request fails.
        dataBeanList.clear();
        carTypeListAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", SPUtil.getUserSessionId(this));
        // The loading dialog is closed in both the error and the response callbacks.
        final Dialog dialog = PickUtil.createLoadingDialog(CarTypeListPageActivity.this, "请等待");
        // Posts a JSON body built from itemIdBean, with the stored session id sent as the Cookie
        // header.
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/vehicleType/list")
                .headers(map)
                .content(new Gson().toJson(new itemIdBean(itemid)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleGateListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("出入口列表", "onResponse: " + e);
                        Toast.makeText(CarTypeListPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(VehicleGateListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);

                        Log.e("出入口列表", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" means success. Any other code is passed to
                        // NetShowUtil together with the server message.
                        if (response.getHttpCode().equals("0")) {
                            List<VehicleGateListDataBean.DataBean> dataList = response.getData();
                            // The program's type list adapter shows CarTypeBean rows: same id and name.
                            for (VehicleGateListDataBean.DataBean d : dataList) {
                                CarTypeBean.DataBean row = new CarTypeBean.DataBean();
                                row.setId(d.getId());
                                row.setTypeName(d.getTypeName());
                                dataBeanList.add(row);
                            }
                            carTypeListAdapter.notifyDataSetChanged();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), CarTypeListPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    private void initPop() {
        // The popup view is inflated once here and reused every time the popup is shown.
        View views = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_ponit_set, null);
        popupWindow = new PopupWindow(views,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        // Makes the popup receive touches that land outside it. It is set non-focusable, so the
        // touch interceptor below is what closes it on an outside tap.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true only for an outside touch while the popup is not focusable. In that
                // case it closes the popup, restores alpha and consumes the touch; all other
                // touches are passed on.
                boolean flag = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        disspopupWindow();
                        flag = true;
                    }
                }
                return flag;
            }
        });

        RelativeLayout rl_xiangqing = views.findViewById(R.id.rl_xiangqing);
        RelativeLayout rl_bianji = views.findViewById(R.id.rl_bianji);
        RelativeLayout rl_shanchu = views.findViewById(R.id.rl_shanchu);
        RelativeLayout rl_quxiao_exit = views.findViewById(R.id.rl_quxiao_exit);

        // The view action opens the shared add/edit screen with the selected row's id and page_Tag
        // "see".
        rl_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(CarTypeListPageActivity.this, AddCarTypePageActivity.class);
                intent.putExtra("id", dataBeanList.get(positions).getId());
                intent.putExtra("page_Tag", "see");
                startActivity(intent);
            }
        });
        // Same as view, but page_Tag "edit" opens the screen for editing.
        rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(CarTypeListPageActivity.this, AddCarTypePageActivity.class);
                intent.putExtra("id", dataBeanList.get(positions).getId());
                intent.putExtra("page_Tag", "edit");
                startActivity(intent);
            }
        });
        rl_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup first, then shows a confirmation dialog whose text is shown in
                // content_dialog.
                disspopupWindow();

                final MyDialog2 myDialog2 = new MyDialog2(CarTypeListPageActivity.this, R.layout.dialog_clear,
                        new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否删除该类型");
                // keylistener blocks the back key, so the dialog can only be closed through its
                // buttons.
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            // btn_n deletes the row at positions and closes the dialog; btn_p only
                            // closes it.
                            case R.id.btn_n:
                                delete(dataBeanList.get(positions).getId());
                                myDialog2.dismiss();
                                break;

                            case R.id.btn_p:
                                myDialog2.dismiss();
                                break;
                            default:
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
     * Consumes the first back-key event (repeat count 0), so back does not close the dialog. Every
     * other key event gets the default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };
    /**
     * Restores full window alpha and dismisses the popup. If the first attempt throws, the catch
     * block runs the same steps again.
     */
    private void disspopupWindow() {
        try {
            if (popupWindow.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                    popupWindow.dismiss();
                }
            }

        } catch (Exception e) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Posts the id wrapped in CompanyTypeItemListBean to the delete endpoint. No loading dialog is
     * shown; a failed request only shows a toast.
     */
    private void delete(String id){
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/vehicleType/delete")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Toast.makeText(CarTypeListPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        // On success it reloads the list for the current itemid before showing the
                        // success toast, so the deleted row disappears.
                        if (response.getHttpCode().equals("0")) {
                            vehicleTypelist(itemid);
                            Toast.makeText(CarTypeListPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), CarTypeListPageActivity.this, response.getMsg());
                        }
                    }
                });
    }
}
