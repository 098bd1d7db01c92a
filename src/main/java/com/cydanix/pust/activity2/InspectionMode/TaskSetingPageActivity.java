/*
 * Shows a paged list of task settings for one department of the user's company, and lets the user
 * pick the department, add a task, or open, edit or delete a task from a bottom popup. The
 * department arrives as a sticky EventBus event tagged "taskset", which sets depId and reloads.
 * onResume and pull-to-refresh reload page 1 through getRefresh, and load-more goes through
 * getMore; both end in getData, which appends the server's rows to dataBeanList, the list the
 * adapter shows. page and pageCount are shared by these paths: page is stepped back when a request
 * fails, and pageCount comes from the last response that left the list non-empty. The edit icon of
 * an item stores its position in positions and opens the popup, whose buttons read that position,
 * so the popup must be opened from an item before its buttons act.
 */
package com.cydanix.pust.activity2.InspectionMode;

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
import android.view.ViewGroup;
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
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.adapter.NewAdapter.InspectionTaskListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.TaskListBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.TaskListCallback;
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

public class TaskSetingPageActivity extends BaseActivity {
    @BindView(R.id.tv_dep_taskseting)
    TextView tvDepTaskseting;
    @BindView(R.id.ll_dep_taskseting)
    LinearLayout llDepTaskseting;
    @BindView(R.id.recycler_taskseting)
    RecyclerView recyclerTaskseting;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_add_task_taskseting)
    Button btnAddTaskTaskseting;
    /**
     * Empty until a department event arrives; sent as the department id in every list request and
     * passed to the add and edit screens.
     */
    private String depId = "";
    private String depname = "";
    InspectionTaskListAdapter inspectionTaskListAdapter;
    private List<TaskListDataBean.DataBean> dataBeanList;
    /**
     * 1-based number of the page last asked for; getRefresh resets it to 1, getMore increments it
     * before comparing, and failed requests step it back while it is above 1.
     */
    private int page = 1;
    private String pageSize = "10";
    private String companyid = "";
    /**
     * Page total from the last response that left the list non-empty; it starts at 0, so a
     * load-more before such a response ends with no more data.
     */
    private int pageCount;
    /**
     * Window and its attributes are cached in initView; the popup dims the screen through their
     * alpha and restores it to 1 on dismiss.
     */
    private Window mWindow;
    private WindowManager.LayoutParams params;
    private PopupWindow popupWindow;
    /**
     * Time in milliseconds of the last getRefresh that sent a request; it starts at 0, so the
     * first call always passes the one-second guard.
     */
    private long lastClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_seting_page);
        ButterKnife.bind(this);
        // Registering delivers any pending sticky department event at once, so onMoonEvent can run
        // during this call.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here means no further events reach this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * POSTING runs the handler on the poster's thread. Events with any other tag are ignored and
     * stay sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if (messageEvent.getTag().equals("taskset")) {
            // Any exception while updating the label or reloading is swallowed; the event is still
            // removed below either way.
            try {
                tvDepTaskseting.setText(messageEvent.getName());
                depId = messageEvent.getId() + "";
                depname = messageEvent.getName() + "";
                getRefresh();
            } catch (Exception ignored) {

            }
            // Removing the sticky event stops it from being delivered again on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Override
    protected void initView() {
        mWindow = getWindow();
        params = mWindow.getAttributes();
        companyid = SPUtil.getUserCompanyId(this);
        dataBeanList = new ArrayList<>();
        //初始化下拉控件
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
        //初始化适配器
        inspectionTaskListAdapter = new InspectionTaskListAdapter(R.layout.item_ins_task_list, dataBeanList);
//绑定列表
        recyclerTaskseting.setHasFixedSize(true);
        recyclerTaskseting.setLayoutManager(new LinearLayoutManager(this));
        recyclerTaskseting.setAdapter(inspectionTaskListAdapter);
        // initPop must run before initClick, because the item listener calls
        // popupWindow.isShowing().
        initPop();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so coming back from the add, edit or department screens
        // shows fresh data, subject to the one-second guard in getRefresh.
        getRefresh();
    }

    private void getMore() {//上拉更多
        page++;
        // Example: with pageCount 3 and page 3, page becomes 4, which is over 3, so the footer
        // shows no more data and no request is sent; page stays at 4 until getRefresh resets it.
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(depId, companyid, String.valueOf(page), pageSize);
        }
    }

    /**
     * Adapter position of the item whose edit icon was tapped last; the popup's buttons read
     * dataBeanList at this index.
     */
    int positions;

    private void getRefresh() {

        // Calls less than a second after the last one that got through send nothing and only stop
        // the refresh animation. Example: calls at t=0 and t=600 ms send one request; a call at
        // t=1200 ms sends another.
        if ((System.currentTimeMillis() - lastClick) > 1000) {
            page = 1;
            // getData only appends, so page 1 needs an empty list first. The adapter is
            // notified at once.
            dataBeanList.clear();//明确加载列表后需要清空列表重新获取
            inspectionTaskListAdapter.notifyDataSetChanged();
            getData(depId, companyid, String.valueOf(page), pageSize);
            // Stamped when the request starts, not when it finishes, so the guard counts from the
            // start.
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void initClick() {
        // Only the edit icon is handled. Tapping it while the popup is showing closes it and
        // restores alpha 1; otherwise the window is dimmed to 0.7 and the popup is shown at the
        // bottom, using the add button only for its window.
        inspectionTaskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_ins_task_edit:
                        // Stored before the popup opens, because its buttons read
                        // dataBeanList.get(positions) later.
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
                            popupWindow.showAtLocation(btnAddTaskTaskseting, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("任务设置");
    }

    @OnClick({R.id.ll_dep_taskseting, R.id.btn_add_task_taskseting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_taskseting:
                Intent intent = new Intent(this, Department_SelectionPageActivity.class);
                intent.putExtra("companyid", SPUtil.getUserCompanyId(this));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(this));
                intent.putExtra("tag", "taskset");
                startActivity(intent);
                break;
            case R.id.btn_add_task_taskseting:
                Intent intent1 = new Intent(this, AddTaskPageActivity.class);
                intent1.putExtra("depid", depId);
                intent1.putExtra("depname", depname);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Posts the department id, company id, page number and page size as JSON, with the stored
     * session id as the Cookie header, and shows a loading dialog that both callbacks close. Rows
     * are appended to dataBeanList and never replace it; getRefresh clears the list first for page
     * 1.
     */
    private void getData(String companyDepId, String companyId, String pageNum, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        Gson gson = new Gson();
        OkHttpUtils
                .postString()//提交的是一个String
                .url(Constant.BaseUrl + "property-item-web/task/set/des/list")
                .headers(map)
                .content(gson.toJson(new TaskListBean(companyDepId, companyId, pageNum, pageSize)))//Json串
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskListCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("巡检点列表", "onResponse: " + e);
                        Toast.makeText(TaskSetingPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // Stepping page back makes the next load-more ask for the same page again.
                        // Example: a load-more for page 3 fails, page returns to 2, and the next
                        // getMore asks for 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // Both the refresh and the load-more animations are stopped, since either
                        // one may have started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(final TaskListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("巡检点列表", "onResponse: " + new Gson().toJson(response));
                        // Only httpCode "0" counts as success; any other code is handled like
                        // onError, with page stepped back.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            List<TaskListDataBean.DataBean> dataList = response.getData();
                            // Appends, so a page-1 reload depends on getRefresh having cleared the
                            // list. If the list is still empty after appending, the whole refresh
                            // layout is hidden instead of showing an empty list.
                            dataBeanList.addAll(dataList);
                            if (dataBeanList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                inspectionTaskListAdapter.notifyDataSetChanged();
                                // pageCount changes only here, when the list is non-empty, and is
                                // parsed from the response's page count string.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            if (refreshLayout.getState() == RefreshState.Refreshing)
                                refreshLayout.finishRefresh();
                            if (refreshLayout.getState() == RefreshState.Loading)
                                refreshLayout.finishLoadMore();
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            if (refreshLayout.getState() == RefreshState.Refreshing)
                                refreshLayout.finishRefresh();
                            if (refreshLayout.getState() == RefreshState.Loading)
                                refreshLayout.finishLoadMore();
                            // On failure the list is hidden only if nothing has been loaded; rows
                            // already on screen stay.
                            if (dataBeanList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // Code 10003 gets its own toast; every other non-zero code shows the
                            // generic one.
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(TaskSetingPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(TaskSetingPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    /**
     * Builds the popup once. It is constructed focusable and then set non-focusable, so a touch
     * outside it reaches the interceptor below as ACTION_OUTSIDE instead of the popup taking
     * focus.
     */
    private void initPop() {
        // 利用layoutInflater获得View 
        View views = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_ponit_set, null);
        popupWindow = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);

        popupWindow.setContentView(views);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // An outside touch closes the popup through disspopupWindow, so the window alpha
                // is restored as well, and the event is consumed.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        disspopupWindow();
                        return true;
                    }


                }

                return false;
            }
        });

        RelativeLayout rl_xiangqing = (RelativeLayout) views.findViewById(R.id.rl_xiangqing);
        RelativeLayout rl_bianji = (RelativeLayout) views.findViewById(R.id.rl_bianji);
        RelativeLayout rl_shanchu = (RelativeLayout) views.findViewById(R.id.rl_shanchu);
        RelativeLayout rl_quxiao_exit = (RelativeLayout) views.findViewById(R.id.rl_quxiao_exit);

        // rl_xiangqing and rl_bianji both open EditTaskPageActivity with the id of the task at
        // positions; rl_xiangqing sends tag "1", and rl_bianji sends tag "2" plus depId.
        rl_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(TaskSetingPageActivity.this, EditTaskPageActivity.class);//进入到任务详情里面

                intent.putExtra("id", dataBeanList.get(positions).getId());
                intent.putExtra("tag", "1");
                startActivity(intent);
            }
        });
        rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(TaskSetingPageActivity.this, EditTaskPageActivity.class);

                intent.putExtra("id", dataBeanList.get(positions).getId());
                intent.putExtra("depid", depId);
                intent.putExtra("tag", "2");
                startActivity(intent);
            }
        });
        rl_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                // keylistener swallows back presses, so this dialog closes only through its two
                // buttons.
                final MyDialog2 myDialog2 = new MyDialog2(TaskSetingPageActivity.this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否删除该任务");
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            // btn_n is the button that deletes the task at positions; btn_p only
                            // closes the dialog.
                            case R.id.btn_n:
                                tasksetdesdelete(dataBeanList.get(positions).getId());
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_p:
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
     * Restores full window alpha and dismisses the popup, but only while it is showing and the
     * window is known. If any step throws, the same alpha reset and dismiss are tried once more
     * without the isShowing check.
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
        } catch (Exception ignored) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        }
    }

    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back-key events with repeat count 0 are consumed, which covers both the press and
            // its release, so a back press does not close the dialog; every other key is passed
            // on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回false
            }
        }

    };

    /**
     * Posts the task id as JSON with the session cookie and a loading dialog. On httpCode "0" it
     * reloads through getRefresh, which skips the reload if the last request was sent under a
     * second ago; code 20012 has its own toast and every other code a generic one.
     */
    private void tasksetdesdelete(String id) {

        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        Gson gson = new Gson();
        OkHttpUtils
                .postString()//提交的是一个String
                .url(Constant.BaseUrl + "property-item-web/task/set/des/delete")
                .headers(map)
                .content(gson.toJson(new CompanyTypeItemListBean(id)))//Json串
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(TaskSetingPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            getRefresh();
                            Toast.makeText(TaskSetingPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (response.getHttpCode()) {
                                case "20012":
                                    Toast.makeText(TaskSetingPageActivity.this, "名称不唯一", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(TaskSetingPageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();

                                    break;
                            }
                        }
                    }
                });
    }
}
