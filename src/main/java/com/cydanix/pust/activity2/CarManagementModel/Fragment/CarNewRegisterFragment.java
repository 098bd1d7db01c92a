/*
 * Shows a paged list of vehicle records for the current project, fetched by a JSON POST and
 * filtered by the text in the search box. Pull-to-refresh, the search key, the custom keyboard's
 * confirm button and a sticky "refresh_car_list" string event all go through getRefresh, which
 * resets to page 1 and clears the list. Load-more goes through getMore, which asks for the next
 * page. Both call getData, whose callback appends to dataList, the same list the adapter displays.
 * The adapter is created in ininDate, so ininDate must run before initClick, which attaches the
 * item click listener to it.
 */
package com.cydanix.pust.activity2.CarManagementModel.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.KeyboardUtil;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.CarManagementModel.AddCarRegisterPageActivity;
import com.cydanix.pust.adapter.NewAdapter.CarRegisterListAdapter;
import com.cydanix.pust.bean.NewDateBean.VehicleListDataBean;
import com.cydanix.pust.bean.RequestBean.CarRegisterBean;
import com.cydanix.pust.callback.NewsCallBack.VehicleListCallback;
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

/**
 * 文件描述：出入车辆登记
 */

public class CarNewRegisterFragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls all bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.ll_out_in_type)
    LinearLayout llOutInType;
    @BindView(R.id.recycler_car)
    RecyclerView recyclerCar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_carnum_smbit)
    Button btCarnumSmbit;
    @BindView(R.id.bt_carnum_quxiao)
    Button btCarnumQuxiao;
    @BindView(R.id.ll_carnum)
    LinearLayout llCarnum;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    /**
     * Total page count from the last successful, non-empty response; it stays 0 until then, so an
     * early load-more (page 2 > 0) only shows the no-more-data toast.
     */
    private int pageCount;
    /**
     * Time of the last accepted refresh, used by getRefresh to drop repeats within 1000 ms; it
     * starts at 0, so the first refresh always passes.
     */
    private long lastClick;
    private CarRegisterListAdapter carRegisterListAdapter;
    private KeyboardUtil keyboardUtil;
    /**
     * Sent unchanged in every request; nothing in this class changes it.
     */
    private String vehicleStatus = "0"; // 车辆状态
    /**
     * 1-based page number sent with the next request; getRefresh resets it, getMore increments it
     * and failures roll it back.
     */
    private int page = 1;
    private String pageSize = "10";
    /**
     * The adapter holds this same list instance, so clearing or appending here changes what it
     * shows once it is notified.
     */
    private List<VehicleListDataBean.DataBean> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus rejects a second registration of the same subscriber, hence the check. A sticky
        // event posted earlier is delivered as soon as registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initClick sets a listener on the adapter that ininDate creates.
        ininDate();
        initClick();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so a refresh request posted while this fragment was not registered still arrives.
     * Removing it after handling stops it from being delivered again on the next registration. Any
     * exception during the refresh is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_car_list")) {
            try {
                getRefresh();
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }

        }
    }

    private void initClick() {
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action hides the system keyboard and reloads from page 1 with the
                // current text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
                    getRefresh();

                    return true;
                }
                return false;
            }
        });
        carRegisterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AddCarRegisterPageActivity.class);
                // position indexes dataList directly, which works because the adapter displays
                // that same list.
                intent.putExtra("id",dataList.get(position).getId());
                intent.putExtra("tag","out");
                startActivity(intent);
            }
        });
        //键盘逻辑
        etNewsSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // KeyboardUtil is created only here, on the first touch, and reused afterwards.
                // The confirm and cancel buttons below call it and so rely on this touch having
                // happened.
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(getActivity(), etNewsSearch);
                    keyboardUtil.hideSoftInputMethod();
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }
                llCarnum.setVisibility(View.VISIBLE);
                btCarnumSmbit.setVisibility(View.VISIBLE);
                btCarnumQuxiao.setVisibility(View.VISIBLE);
                //禁止键盘弹出
                PickUtil.KeyBoardCancle(getActivity());
                // Returning false lets the EditText still handle the touch itself, such as focus
                // and cursor placement.
                return false;

            }
        });
        //---------------车辆搜索键盘确定Button
        btCarnumSmbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the custom keyboard panel and searches with whatever text it left in the
                // box.
                llCarnum.setVisibility(View.GONE);
                keyboardView.setVisibility(View.GONE);
                keyboardUtil.hideSoftInputMethod();
                getRefresh();
            }
        });
        //---------------车辆搜索键盘取消Button
        btCarnumQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard panel without reloading, so the list keeps its current
                // results.
                PickUtil.KeyBoardCancle(getActivity());
                llCarnum.setVisibility(View.GONE);
                keyboardView.setVisibility(View.GONE);
                keyboardUtil.hideSoftInputMethod();
            }
        });
    }

    private void ininDate() {
        //*******************************************绑定适配器********************************************************************
        carRegisterListAdapter = new CarRegisterListAdapter(R.layout.item_car_list, dataList);
        // Fixed size tells RecyclerView that changes to the item list do not change its own
        // dimensions.
        recyclerCar.setHasFixedSize(true);
        recyclerCar.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerCar.setAdapter(carRegisterListAdapter);
        //*******************************************下拉刷新与上拉加载更多********************************************************************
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
        // Initial load; it passes the throttle because lastClick is still 0.
        getRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Increments first, then compares with pageCount. Example: pageCount 3 and page 3 gives page 4
     * > 3, so no request is sent and both refresh animations are stopped.
     */
    private void getMore() {
        page++;
        if (page > pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            // Only the "item" login type requests data. "company" shows a toast asking the user to
            // use the module inside a project. Any other value does nothing.
            switch (SPUtil.getchangeType(getContext())) {
                case "item"://如果是当前用户登录的是项目
                    getData(etNewsSearch.getText().toString(), String.valueOf(page), pageSize, SPUtil.getUserCommunityId(getContext()),vehicleStatus);
                    break;
                case "company"://公司
                    Toast.makeText(getContext(), "请在项目下使用该模块", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Reloads from page 1 unless the last accepted refresh was under one second ago. In that case
     * it only stops the pull-to-refresh animation.
     */
    private void getRefresh() {
        // 防止一秒内重复刷新
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // Clearing here and appending in onResponse makes page 1 replace the list. The adapter
            // is notified of the cleared list here and again when a non-empty response arrives.
            dataList.clear();
            if (carRegisterListAdapter != null) {
                carRegisterListAdapter.notifyDataSetChanged();
            }
            // Same login-type check as getMore. The "company" branch stops the refresh animation
            // itself because no request will arrive to do it.
            switch (SPUtil.getchangeType(getContext())) {
                case "item"://如果是当前用户登录的是项目
                    getData(etNewsSearch.getText().toString(), String.valueOf(page), pageSize, SPUtil.getUserCommunityId(getContext()),vehicleStatus);
                    break;
                case "company"://公司
                    Toast.makeText(getContext(), "请在项目下使用该模块", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishRefresh();
                    break;
            }
            // Stamped even when no request was sent, so the one-second throttle applies to the
            // "company" branch too.
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }
    //*******************************************网络请求********************************************************************
    private void getData(String carCode, String pageNum, String pageSize, String itemId, String vehicleStatus) {
        //-------请求头---------
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null session id into the text "null" rather than a null
        // header value.
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/vehicle/list")
                .headers(map)
                .content(new Gson().toJson(
                        new CarRegisterBean(carCode,
                                pageNum, pageSize,
                                itemId
                                , vehicleStatus
                        )))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
              .execute(new VehicleListCallback() {
                  @Override
                  public void onError(Call call, Exception e, int id) {
                      // A null refreshLayout means the view was unbound after the request started,
                      // so only the dialog is closed.
                      if (refreshLayout == null) {
                          PickUtil.closeDialog(dialog);
                          return;
                      }
                      // Undoes getMore's increment so the next load-more asks for the same page
                      // again; page never drops below 1.
                      if (page > 1) {
                          page--;
                      }
                      Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                      refreshLayout.finishRefresh();
                      refreshLayout.finishLoadMore();
                      // On a network error the whole list area is hidden, even if earlier pages
                      // were loaded.
                      refreshLayout.setVisibility(View.GONE);
                      PickUtil.closeDialog(dialog);
                  }

                  @Override
                  public void onResponse(VehicleListDataBean response, int id) {
                      // Closed before the null check so the dialog goes away even when the view no
                      // longer exists.
                      PickUtil.closeDialog(dialog);
                      if (refreshLayout == null) {
                          return;
                      }
                      refreshLayout.finishRefresh();
                      refreshLayout.finishLoadMore();
                      Log.e("车辆登记信息列表", "onResponse: " + new Gson().toJson(response));
                      // The string "0" in httpCode marks success; any other code is passed to
                      // NetShowUtil with the server message.
                      if (response.getHttpCode().equals("0")) {
                          refreshLayout.setVisibility(View.VISIBLE);
                          List<VehicleListDataBean.DataBean> dataLists = response.getData();
                          // Appending works for both paths: getRefresh cleared the list before
                          // page 1, so page 1 replaces the old contents and later pages extend it.
                          dataList.addAll(dataLists);
                          if (dataList.size() != 0) {
                              refreshLayout.setVisibility(View.VISIBLE);
                              carRegisterListAdapter.notifyDataSetChanged();//刷新适配器
                              // pageCount is updated only when the list is non-empty, so an empty
                              // first page leaves the previous value in place.
                              pageCount = Integer.valueOf(response.getPages());
                          } else {
                              refreshLayout.setVisibility(View.GONE);
                          }
                          // finishRefresh and finishLoadMore were already called above; these
                          // checks repeat them only if the layout still reports that state.
                          if (refreshLayout.getState() == RefreshState.Refreshing) {
                              refreshLayout.finishRefresh();
                          }
                          if (refreshLayout.getState() == RefreshState.Loading) {
                              refreshLayout.finishLoadMore();
                          }
                      } else {
                          NetShowUtil.ShowTos(response.getHttpCode(), getContext(), response.getMsg());
                          if (page > 1) {
                              // A server-side failure rolls back the page the same way as a
                              // network error.
                              page--;
                          }
                          refreshLayout.finishRefresh();
                          refreshLayout.finishLoadMore();
                          if (refreshLayout.getState() == RefreshState.Refreshing) {
                              refreshLayout.finishRefresh();
                          }
                          if (refreshLayout.getState() == RefreshState.Loading) {
                              refreshLayout.finishLoadMore();
                          }
                          // The list is hidden only when nothing at all is loaded, so pages
                          // already shown stay visible after a later failure.
                          if (dataList.size() == 0) {
                              refreshLayout.setVisibility(View.GONE);
                          }
                      }
                  }
              });
    }
}
