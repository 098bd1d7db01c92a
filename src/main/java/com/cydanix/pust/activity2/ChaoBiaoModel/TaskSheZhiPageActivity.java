/*
 * Shows a paged list of meter-reading task templates for the user's community, filtered by an
 * equipment type, and lets the user add, edit or delete a template. initView sets up the adapter,
 * a bottom popup of row actions and the refresh and load-more listeners, then loads page 1 for
 * type "0". getRefresh restarts at page 1 on an emptied dataLists, and getMore advances page until
 * pageCount. Both go through getData, which appends each response's rows to that shared list. A
 * row tap stores the row's id in a field that the popup's edit and delete actions read later. A
 * successful delete, or a sticky "refresh_task_shebei" string event, reloads from page 1.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.MeterReadingTaskTemplateListAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.EquipmentGetEquipmentTreeByItemIdDataBean;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskTemplateListDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.MeterReadingTaskTemplateListBean;
import com.cydanix.pust.callback.NewsCallBack.EquipmentGetEquipmentTreeByItemIdCallback;
import com.cydanix.pust.callback.NewsCallBack.MeterReadingTaskTemplateListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

public class TaskSheZhiPageActivity extends BaseActivity {


    /**
     * The activity window and its attributes, captured in initView. The popup code dims the screen
     * through them by setting alpha to 0.7 while showing and back to 1 on dismiss.
     */
    private Window mWindow;
    private PopupWindow popupWindow;
    private WindowManager.LayoutParams params;
    @BindView(R.id.ll_type_task)
    LinearLayout llTypeTask;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_add_taski)
    Button btnAddTaski;
    /**
     * Total page count taken from the last non-empty successful response. It starts at 0, so a
     * load-more before any data arrives makes page 2, which is greater than 0, and only shows the
     * "no more data" toast.
     */
    private int pageCount;
    @BindView(R.id.tv_dep_car)
    TextView tvDepCar;
    /**
     * Type filter sent with every list request and passed on to AddTaskPageActivity. initView sets
     * it to "0", and the picker replaces it with the chosen CompanyBean's id.
     */
    private String equipmentType = "";
    /**
     * One-based page number for the next request. The page size stays fixed at "10" rows.
     */
    private int page = 1;
    private String pageSize = "10";
    /**
     * Community id read from SPUtil in initView and sent as the itemId of every list request.
     */
    private String itemid = "";
    /**
     * The same list instance the adapter was built with, so rows are cleared or appended here in
     * place and the view updates through notifyDataSetChanged.
     */
    private List<MeterReadingTaskTemplateListDataBean.DataBean> dataLists;
    private MeterReadingTaskTemplateListAdapter meterReadingTaskTemplateListAdapter;
    /**
     * Id of the row whose child was last tapped. The popup's edit and delete actions read it when
     * they run, not when the popup opens.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_she_zhi_page);
        ButterKnife.bind(this);
        // Registration is guarded because EventBus throws if the same subscriber is registered
        // twice.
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
     * Sticky, so a "refresh_task_shebei" string posted while this activity was not registered is
     * delivered on registration. Removing it after the reload keeps it from firing again on later
     * registrations. Any other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_task_shebei")) {
            try {
                getRefresh();
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {

            }

        }
    }


    @Override
    protected void initView() {
        // mWindow, params and the popup must exist before initClikck attaches the row listener,
        // because that listener uses all three.
        mWindow = getWindow();
        params = mWindow.getAttributes();
        initPop();
        itemid = SPUtil.getUserCommunityId(this);
        dataLists = new ArrayList<>();

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds a reference to dataLists, which is why later code mutates the list
        // rather than replacing it.
        meterReadingTaskTemplateListAdapter = new MeterReadingTaskTemplateListAdapter(R.layout.item_task_shebei, dataLists);
        recycler.setAdapter(meterReadingTaskTemplateListAdapter);

        initClikck();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();
            }
        });

        // Default selection: the label for water meters with type "0", followed by the first load
        // of page 1.
        tvDepCar.setText("水表");
        equipmentType = "0";
        getRefresh();
    }

    /**
     * Wires row child clicks to remember the row id and toggle the action popup. Showing it dims
     * the window to 0.7; a second tap while it is showing restores alpha 1 and dismisses it, but
     * only when mWindow is set.
     */
    private void initClikck() {
        meterReadingTaskTemplateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                id = dataLists.get(position).getId();

                if (popupWindow.isShowing()) {
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1f;
                        mWindow.setAttributes(params);
                        popupWindow.dismiss();
                    }
                } else {
                    // Reuses the params captured in initView, so the later dismiss code sees and
                    // resets the same alpha value.
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);
                    popupWindow.showAtLocation(recycler, Gravity.BOTTOM, 0, 0);
                }

            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("任务设置");
    }

    @OnClick({R.id.ll_type_task, R.id.btn_add_taski})
    public void onViewClicked(View view) {
        // ll_type_task opens the type picker and btn_add_taski opens the add screen. Both depend
        // on equipmentType.
        switch (view.getId()) {
            case R.id.ll_type_task:

                PickUtil.KeyBoardCancle(TaskSheZhiPageActivity.this);
                // The picker shows the chaobiaoshebei list. The chosen CompanyBean's name becomes
                // the label, its id becomes equipmentType, and the list reloads from page 1.
                // Within one second of the last accepted refresh, the type still changes but no
                // reload happens.
                PickUtil.alertBottomWheelOption(TaskSheZhiPageActivity.this, CurrencyListUtil.chaobiaoshebei(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvDepCar.setText(((CompanyBean) CurrencyListUtil.chaobiaoshebei().get(postion)).getCompanyName());
                        equipmentType = ((CompanyBean) CurrencyListUtil.chaobiaoshebei().get(postion)).getCompanyId();
                        getRefresh();
                    }
                });

                break;
            case R.id.btn_add_taski:
                // An empty type blocks the add screen with a "please select type" toast.
                if (equipmentType.length() == 0) {
                    Toast.makeText(this, "请选择类型", Toast.LENGTH_SHORT).show();

                } else {
                    // Opens the form with tag "add" and the current type but no id. The edit and
                    // see actions below also pass the stored row id.
                    Intent intent = new Intent(this, AddTaskPageActivity.class);
                    intent.putExtra("equipmentType",equipmentType);
                    intent.putExtra("tag","add");
                    startActivity(intent);
                }

                break;
        }
    }

    //初始化PopUpowWindows
    private void initPop() {
        // Builds the row-action popup once. Its handlers read the id and equipmentType fields at
        // click time, so they always act on the most recently tapped row and current type.
        View views = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.pop_ponit_set, null);
        popupWindow = new PopupWindow(views, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(false);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside a non-focusable popup closes it through disspopupWindow, which
                // also restores the window alpha. Returning true consumes that touch; every other
                // event goes to the popup's normal handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        disspopupWindow();
                        return true;
                    }

                }
                return false;
            }
        });

        RelativeLayout rl_shanchu = views.findViewById(R.id.rl_shanchu);
        RelativeLayout rl_bianji = views.findViewById(R.id.rl_bianji);
        RelativeLayout rl_xiangqing = views.findViewById(R.id.rl_xiangqing);
        RelativeLayout rl_quxiao_exit = views.findViewById(R.id.rl_quxiao_exit);
        //详情
        rl_xiangqing.setVisibility(View.GONE);
        View view_rl_xiangqing = views.findViewById(R.id.view_rl_xiangqing);
        view_rl_xiangqing.setVisibility(View.GONE);
        rl_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup before starting the next screen, so the window alpha is back at
                // 1 when the user returns.
                disspopupWindow();
                Intent intent = new Intent(TaskSheZhiPageActivity.this, AddTaskPageActivity.class);
                intent.putExtra("equipmentType",equipmentType);
                intent.putExtra("id",id);
                intent.putExtra("tag","see");
                startActivity(intent);

            }
        });
        //编辑
        rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(TaskSheZhiPageActivity.this, AddTaskPageActivity.class);
                intent.putExtra("equipmentType",equipmentType);
                intent.putExtra("id",id);
                intent.putExtra("tag","edit");
                startActivity(intent);

            }
        });
        //删除
        rl_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                final MyDialog2 myDialog2 = new MyDialog2(TaskSheZhiPageActivity.this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否删除该任务");
                // Stops the back key from closing the confirmation, so the user must press one of
                // its two buttons.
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
                                delete(id);
                                myDialog2.dismiss();
                                break;
                        }
                    }
                });

            }
        });
        //取消
        rl_quxiao_exit.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                disspopupWindow();
            }
        });
    }

    //取消弹窗
    private void disspopupWindow() {
        // Restores the window alpha to 1 and dismisses the popup, but only when it is showing and
        // mWindow is set. If either step throws, the catch block repeats the restore and the
        // dismiss.
        try {

            if (popupWindow.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                    popupWindow.dismiss();
                }

            }

        } catch (Exception s) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }

        }

    }

    /**
     * Time in milliseconds of the last accepted refresh. getRefresh uses it to drop any refresh
     * that comes within 1000 ms of it.
     */
    private long lastClick;

    /**
     * Advances page first, then compares it with pageCount. Example with pageCount 3: page 3
     * becomes 4, which is greater than 3, so load-more ends with a toast. page then keeps growing
     * on each further attempt until getRefresh resets it to 1.
     */
    private void getMore() {
        page++;
        if (page > pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(TaskSheZhiPageActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(itemid, String.valueOf(page), pageSize, equipmentType);
        }

    }

    /**
     * Throttles reloads to one per second. Refreshes at 0 ms and 1200 ms both load, but one at 600
     * ms only stops the pull indicator. This throttle applies equally to pull-to-refresh, the type
     * picker, the sticky event and a successful delete.
     */
    private void getRefresh() {
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // Cleared before the request so page 1 fills an empty list. The adapter is notified at
            // once so it never shows rows the list no longer holds.
            dataLists.clear();
            meterReadingTaskTemplateListAdapter.notifyDataSetChanged();
            getData(itemid, String.valueOf(page), pageSize, equipmentType);
            // The timestamp is taken after the request is sent. Throttling counts from the last
            // accepted refresh, not from the time the response arrives.
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }

    }

    /**
     * Posts the community id, page number, page size and type as a JSON body, with the saved
     * session id as a Cookie header. A loading dialog stays up until either callback closes it.
     */
    private void getData(String itemId, String pageNum, String pageSize, String taskEquipmentType) {

        Map<String, String> map = new HashMap<>();
        // The empty-string concatenation turns a null session id into the text "null" instead of
        // failing.
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        final Dialog dialog = PickUtil.createLoadingDialog(TaskSheZhiPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/meterReadingTaskTemplate/list")
                .headers(map)
                .content(new Gson().toJson(new MeterReadingTaskTemplateListBean(itemId, pageNum, pageSize, taskEquipmentType)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskTemplateListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure hides the whole refresh layout. It becomes visible
                        // again only after a response with httpCode "0" that carries rows.
                        Toast.makeText(TaskSheZhiPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        refreshLayout.setVisibility(View.GONE);
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(MeterReadingTaskTemplateListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("任务", "onResponse: " + new Gson().toJson(response));
                        // httpCode "0" means success, and any other code goes to NetShowUtil with
                        // the server message. A successful page's rows are always appended, so
                        // page 1 after getRefresh fills an empty list and later pages extend it.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayout.setVisibility(View.VISIBLE);

                            List<MeterReadingTaskTemplateListDataBean.DataBean> dataList = response.getData();
                            dataLists.addAll(dataList);
                            // pageCount and the adapter are updated only for a non-empty page. An
                            // empty page hides the refresh layout, including on load-more when
                            // earlier rows are already in the list.
                            if (dataList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                meterReadingTaskTemplateListAdapter.notifyDataSetChanged();
                                // The server sends pages as a string. Integer.valueOf throws
                                // NumberFormatException if that string is not a decimal integer.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // The indicators were already finished above. These checks act only if
                            // the layout still reports a refreshing or loading state.
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }
                            // On a failure code, the layout is hidden only when nothing has been
                            // loaded yet. Rows already on screen stay visible.
                            if (dataLists.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            NetShowUtil.ShowTos(response.getHttpCode(), TaskSheZhiPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the task id, wrapped in CompanyTypeItemListBean, to the delete endpoint. Only the
     * httpCode and msg of the response are read. On success it shows a toast and reloads from page
     * 1, subject to the one-second throttle. Inside the callbacks, id is the request id from
     * OkHttpUtils, not the task id.
     */
    private void delete(String id) {

        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(TaskSheZhiPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/meterReadingTaskTemplate/delete")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new EquipmentGetEquipmentTreeByItemIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(TaskSheZhiPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(EquipmentGetEquipmentTreeByItemIdDataBean response, int id) {
                        Log.e("获取设备树", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        try {
                            if (response.getHttpCode().equals("0")) {
                                Toast.makeText(TaskSheZhiPageActivity.this, "任务删除成功", Toast.LENGTH_SHORT).show();
                                getRefresh();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), TaskSheZhiPageActivity.this, response.getMsg());
                            }
                        } catch (Exception s) {

                        }
                    }
                });
    }

    /**
     * Both the down and the up event of a single back press have repeat count 0, so both are
     * consumed and the back key never closes the dialog. Held-key repeats and all other keys
     * return false and go to the dialog's normal key handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                return true;
            } else {
                return false; //默认返回 false
            }
        }
    };
}
