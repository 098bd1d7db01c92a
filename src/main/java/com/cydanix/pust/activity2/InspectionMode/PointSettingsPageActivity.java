/*
 * Shows the company's inspection points as a paged, pull-to-refresh list and lets the user add,
 * view, edit or delete one. Each onResume rebuilds the list, adapter, listeners and action popup
 * in initData, wires row taps in initClcik, then reloads page 1. getRefresh and getMore both go
 * through getData, which appends each returned page to dataBeanArrayList and keeps page and
 * pageCount in step with what was loaded. Tapping a row's edit icon stores its index in positions
 * and toggles a bottom popup whose actions read that index. Delete asks for confirmation, posts to
 * the server, and refreshes the list on success.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.cydanix.pust.adapter.NewAdapter.PointSettingListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.SetPositionListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.SetPositionListBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.SetPositionListCallback;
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

public class PointSettingsPageActivity extends BaseActivity {
    @BindView(R.id.recycler_xjd)
    RecyclerView recyclerXjd;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number of the last requested page, sent as a string; reset to 1 by getRefresh and
     * rolled back by getData when a later page fails.
     */
    private int page = 1;
    /**
     * Total page count reported by the server; set only when a successful response leaves the list
     * non-empty, and stays 0 until then.
     */
    private int pageCount;
    /**
     * Index in dataBeanArrayList of the row whose edit icon was tapped last; the popup's view,
     * edit and delete actions all read it.
     */
    private int positions = 0;
    private String pageSize = "10";
    /**
     * Time in milliseconds of the last refresh that sent a request, used to drop refreshes less
     * than 1000 ms apart.
     */
    private long lastClick;
    private String companyid = "";
    PointSettingListAdapter pointSettingListAdapter;
    List<SetPositionListDataBean.DataBean> dataBeanArrayList;
    private PopupWindow popupWindow;

    /**
     * The activity window and its attributes, kept so the screen can be dimmed while the popup
     * shows and restored when it closes.
     */
    private Window mWindow;
    private WindowManager.LayoutParams params;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_settings_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData runs before initClcik because it creates the adapter that initClcik attaches
        // the row listener to; running both here rebuilds the list on every resume, so returning
        // from the add or edit screens shows fresh data.
        initData();
        initClcik();
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("巡检点设置");
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                startActivity(new Intent(this, AddPonitPageActivity.class));
                break;
        }
    }

    private void initData() {
        // A new list is built on every call, and the adapter created below is bound to this
        // instance, so both must be recreated together.
        dataBeanArrayList = new ArrayList<>();
        mWindow = getWindow();
        // Holds the same attributes object that initClcik changes to dim the screen before showing
        // the popup.
        params = mWindow.getAttributes();
        companyid = SPUtil.getUserCompanyId(this);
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

        pointSettingListAdapter = new PointSettingListAdapter(R.layout.item_ponitsetting_list, dataBeanArrayList);
        recyclerXjd.setHasFixedSize(true);
        //创建默认的线性LayoutManager
        recyclerXjd.setLayoutManager(new LinearLayoutManager(this));


        recyclerXjd.setAdapter(pointSettingListAdapter);

        initPop();
        // Resetting lastClick to 0 makes the next getRefresh always pass its 1000 ms check, so
        // page 1 loads on every resume.
        lastClick = 0;
        getRefresh();
    }

    private void initClcik() {
        pointSettingListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_ponit_edit:
                        // Saved before the popup opens so the popup's actions know which row they
                        // act on.
                        positions = position;
                        // A second tap while the popup is open closes it and puts the window alpha
                        // back to fully opaque.
                        if (popupWindow.isShowing()) {
                            if (mWindow != null) {

                                WindowManager.LayoutParams params = mWindow.getAttributes();
                                params.alpha = 1.0f;
                                mWindow.setAttributes(params);
                                popupWindow.dismiss();
                            }
                        } else {
                            // Dims the window to 70% alpha as a backdrop while the popup is
                            // anchored to the bottom of the screen.
                            params.alpha = 0.7f;
                            mWindow.setAttributes(params);
                            popupWindow.showAtLocation(btnAdd, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                }
            }
        });
    }

    private void getMore() {
        // page is incremented before the check and is decremented only if that request fails. With pageCount 3, a
        // fourth load-more leaves page at 4 and every later one raises it further. Only getRefresh
        // resets it.
        page++;
        // Past the last page the footer is switched to its no-more-data state and no request is
        // sent.
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(companyid, String.valueOf(page), pageSize);
        }
    }

    private void getRefresh() {
        // Refreshes less than 1000 ms after the last one only stop the spinner; for example, one
        // started at 10 000 ms and another at 10 600 ms send just one request. This also covers
        // the call made after a successful delete.
        if (System.currentTimeMillis() - lastClick > 1000) {
            // Starting again from page 1 on an empty list keeps getData's append from duplicating
            // rows.
            page = 1;
            // The list is cleared before the request, and the adapter is notified at once.
            dataBeanArrayList.clear();
            pointSettingListAdapter.notifyDataSetChanged();
            getData(companyid, String.valueOf(page), pageSize);
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 获取数据
     *
     * @param companyid 企业id
     * @param page      页码
     * @param pageSize  每页条数
     */
    private void getData(String companyid, final String page, String pageSize) {
        Map<String, String> headermap = new HashMap<>();
        // The saved session id is sent as the Cookie header on the request.
        headermap.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(PointSettingsPageActivity.this, "请等待");

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/set/position/list")
                .headers(headermap)
                .content(new Gson().toJson(new SetPositionListBean(companyid, page, pageSize)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new SetPositionListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("巡检点列表", "onResponse: " + e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // This page argument is the string sent with the request, not the field; a
                        // failed later page steps the field back so the next load-more asks for
                        // the same page, while a failed first page leaves it at 1.
                        if (!"1".equals(page)) {
                            PointSettingsPageActivity.this.page--;
                        }
                        Toast.makeText(PointSettingsPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(SetPositionListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("巡检点列表", "onResponse: " + new Gson().toJson(response));
                        // Code "0" means success; anything else is handled below as a failure.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayout.setVisibility(View.VISIBLE);

                            List<SetPositionListDataBean.DataBean> dataBeanList = response.getData();
                            // Pages are appended; getRefresh has already cleared the list, so page
                            // 1 starts from empty.
                            dataBeanArrayList.addAll(dataBeanList);
                            // Checks the whole list, not just this page, so an empty later page
                            // still keeps the list visible.
                            if (dataBeanArrayList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                pointSettingListAdapter.notifyDataSetChanged();
                                // A pages value that is not a number throws NumberFormatException
                                // here.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                // With no rows at all the refresh layout is hidden.
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // Stops only the indicator that is still running, according to the
                            // layout's current state.
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }
                            // Same rollback as onError, so a rejected load-more can be retried for
                            // the same page.
                            if (!"1".equals(page)) {
                                PointSettingsPageActivity.this.page--;
                            }
                            if (dataBeanArrayList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // Code "10003" gets a login-timeout message; every other failure code
                            // shows a generic network message.
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(PointSettingsPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(PointSettingsPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private void initPop() {
        View views = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_ponit_set, null);
        // Full-width popup sized to its content; it is created focusable here, but
        // setFocusable(false) below turns that off so the touch interceptor can handle outside
        // taps.
        popupWindow = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // The popup needs a background for outside touches to close it, as the existing comment
        // notes.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // An outside tap on the non-focusable popup closes it and restores window alpha;
                // returning true consumes that touch.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow.isFocusable()) {
                    {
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

        rl_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disspopupWindow();
                Intent intent = new Intent(PointSettingsPageActivity.this, EditPonitPageActivity.class);
                // View and edit open the same screen with the same id; only the tag extra differs,
                // "1" here and "2" for edit.
                intent.putExtra("id", dataBeanArrayList.get(positions).getId());
                intent.putExtra("tag", "1");
                startActivity(intent);
            }
        });

        rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disspopupWindow();
                Intent intent2 = new Intent(PointSettingsPageActivity.this, EditPonitPageActivity.class);
                intent2.putExtra("id", dataBeanArrayList.get(positions).getId());
                intent2.putExtra("tag", "2");
                startActivity(intent2);
            }
        });
        rl_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disspopupWindow();
                // The confirmation dialog reads its two button ids from R.layout.dialog_clear and
                // its message from R.id.content_dialog.
                final MyDialog2 myDialog2 = new MyDialog2(PointSettingsPageActivity.this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n},
                        R.id.content_dialog, "是否删除该巡检点");
                // keylistener consumes the back key, so the dialog closes only through its
                // buttons.
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            // btn_p only closes the dialog; btn_n is the button that deletes.
                            case R.id.btn_p:
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_n:
                                // Reads positions at click time, so the id is taken from the row
                                // whose edit icon was tapped last.
                                setpositiondelete(dataBeanArrayList.get(positions).getId());
                                myDialog2.dismiss();
                                break;
                        }

                    }
                });
            }
        });
        rl_quxiao_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disspopupWindow();
            }
        });

    }

    /**
     * Restores full window alpha and closes the popup, but only if it is showing and the window is
     * known.
     */
    private void disspopupWindow() {
        try {
            if (popupWindow.isShowing() && mWindow != null) {

                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1.0f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            // If that fails, alpha is restored and dismiss is tried again without the isShowing
            // check.
            if (mWindow != null) {

                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1.0f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        }
    }

    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returns true for the first back press and any back-key event without repeats, so the
            // dialog does not handle or close on back; other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * 巡检点删除
     */
    private void setpositiondelete(String id) {
        Map<String, String> header = new HashMap<>();
        // The id is wrapped in a CompanyTypeItemListBean and sent as JSON, with the session id as
        // Cookie.
        header.put("Cookie", "" + SPUtil.getUserSessionId(this));
        final Dialog loadDialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/set/position/delete")
                .headers(header)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(loadDialog);
                        Toast.makeText(PointSettingsPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(loadDialog);
                        if (response.getHttpCode().equals("0")) {
                            // On success the list is reloaded from page 1 through getRefresh, so
                            // it is still subject to the 1000 ms refresh limit.
                            getRefresh();
                            Toast.makeText(PointSettingsPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (response.getHttpCode()) {
                                // Code "20012" shows a name-not-unique message; every other
                                // failure code shows a generic delete-failed message.
                                case "20012":
                                    Toast.makeText(PointSettingsPageActivity.this, "名称不唯一", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(PointSettingsPageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                });
    }
}
