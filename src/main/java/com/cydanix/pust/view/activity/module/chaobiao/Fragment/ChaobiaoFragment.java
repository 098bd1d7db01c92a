/*
 * Shows a paged list of meter-reading task records for the current user, filtered by an equipment
 * type chosen in a bottom wheel picker, and opens a detail page for a tapped record. getRefresh
 * restarts at page 1 and getMore moves to the next page; both call meterReadingTaskRecordlist,
 * which posts a JSON request and appends the returned records to dataBeanList, the list the
 * adapter shows. ChaobiaoFragment_ViewBinding fills the view fields, so they exist only between
 * bind and unbind. A reload is started on resume, by pull-to-refresh, by a picker choice and by a
 * sticky "refresh_chaobiao" EventBus string, and reloads less than one second apart are dropped.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.ChaoBiaoGeRenListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskRecordGeRenListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskRecordListCallback;
import com.cydanix.pust.view.activity.module.chaobiao.FaBuJiLvPageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChaobiaoFragment extends BaseFragment {
    Unbinder unbinder;
    TextView tvTaskChaobiao;
    RecyclerView recycler;
    ChaoBiaoGeRenListAdapter chaoBiaoGeRenListAdapter;
    SmartRefreshLayout refreshLayout;
    LinearLayout llTaskChaobiao;
    /**
     * Assigned only in initView and afterwards only cleared or appended in place; the adapter was
     * given this same reference.
     */
    private List<MeterReadingTaskRecordListDataBean.DataBean> dataBeanList;
    /**
     * Starts as "0", so a filter is sent before anything is picked; only a picker entry with an
     * empty id makes it empty, and the refresh handlers then refuse with a toast.
     */
    private String equipmentType = "0";
    private int page = 1;
    /**
     * Page total from the last non-empty successful response; until one arrives it is 0, so
     * getMore stops at once (1 >= 0).
     */
    private int pageCount;
    /**
     * Time of the last accepted reload in milliseconds; starting at 0 lets the first getRefresh
     * always pass the one-second check.
     */
    private long lastClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chaobiao, container, false);
        // Binding must come first, because initView uses recycler, refreshLayout and
        // tvTaskChaobiao, which are filled in here.
        unbinder = ButterKnife.bind(this, view);

        initView();
        // initClick needs the adapter that initView creates, so these two calls must stay in this
        // order.
        initClick();
        // EventBus throws if one subscriber registers twice, and a recreated view runs this again
        // for the same fragment; on register any pending sticky string is delivered straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //保证当前只有一个注册
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment becomes visible, subject to the one-second
        // debounce in getRefresh.
        getRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is also unregistered in onDestroyView, and this check makes the second
        // attempt a no-op.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //保证不要注册多个
    }

    /**
     * Sticky, so a "refresh_chaobiao" posted while this fragment was not registered still arrives
     * as soon as it registers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onMoonEvent(String msg) {
        if (msg.equals("refresh_chaobiao")) {
            // Removing the sticky string stops it from being delivered again on the next
            // registration and starting another reload.
            EventBus.getDefault().removeStickyEvent("refresh_chaobiao");
            getRefresh();
        }
    }

    private void initClick() {
        // position is used as an index into dataBeanList, the list the adapter was built on; the
        // detail page gets the record id, template name, current equipment type and the fixed tag
        // "geren".
        chaoBiaoGeRenListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), FaBuJiLvPageActivity.class);
            intent.putExtra("taskRecordId", dataBeanList.get(position).getTaskRecordId());
            intent.putExtra("taskName", dataBeanList.get(position).getTaskTemplateName());
            intent.putExtra("equipmentType", equipmentType);
            intent.putExtra("tag", "geren");
            startActivity(intent);
        });
    }

    private void initView() {
        dataBeanList = new ArrayList<>();
        chaoBiaoGeRenListAdapter = new ChaoBiaoGeRenListAdapter(R.layout.item_alltask, (ArrayList) dataBeanList);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(chaoBiaoGeRenListAdapter);

        // Both handlers only refuse an empty equipmentType; with the default "0" they go straight
        // through.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
                if (equipmentType.length() != 0) {
                    getRefresh();
                } else {
                    toast("请选择设备");
                }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                if (equipmentType.length() != 0) {
                    getMore();
                } else {
                    toast("请选择设备");
                }
        });
        tvTaskChaobiao.setText("水表");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the view fields set by ChaobiaoFragment_ViewBinding; the next onCreateView binds
        // them again.
        unbinder.unbind();
    }


    /**
     * Runs when ChaobiaoFragment_ViewBinding's listener sees a click on llTaskChaobiao; for picked
     * index i it copies that entry's name to the label and its id to equipmentType, then reloads
     * page 1.
     */
    public void onViewClicked() {
        hideSoftKeyboard();
        PickUtil.alertBottomWheelOption(getActivity(), CurrencyListUtil.chaobiaoshebei(), i -> {
            tvTaskChaobiao.setText(CurrencyListUtil.chaobiaoshebei().get(i).getCompanyName());
                equipmentType = CurrencyListUtil.chaobiaoshebei().get(i).getCompanyId();
                if (equipmentType.length() != 0) {
                    getRefresh();
                } else {
                    toast("请选择设备");
                }
        });
    }


    private void getMore() {
        // Stops paging once page reaches pageCount from the last response; otherwise the next page
        // is fetched and appended.
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            // Example: after a response with pages "3", load-more fetches pages 2 and 3; the next
            // attempt sees 3 >= 3 and only closes the spinner.
            page = page + 1;
            meterReadingTaskRecordlist(String.valueOf(page), equipmentType, UserKt.getUserId());
        }
    }

    private void getRefresh() {
        // Debounce: a call within 1000 ms of the last accepted reload only closes the indicators.
        // Example: onResume at t=0 fetches, a sticky event at t=400 is dropped, a pull at t=1500
        // fetches again.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        page = 1;
        // Clearing and notifying before the request empties the screen at once, so items from an
        // earlier equipment type are not shown while the new page loads.
        dataBeanList.clear();
        chaoBiaoGeRenListAdapter.notifyDataSetChanged();
        meterReadingTaskRecordlist(String.valueOf(page), equipmentType, UserKt.getUserId());
        // Stamped when the request is sent, not when it finishes, so the one-second window counts
        // from sending.
        lastClick = System.currentTimeMillis();
    }

    /**
     * Requests 20 records per page starting at startIndexMeterReading and sends the equipment
     * type, user id and current item id as JSON; the request is tagged with this fragment and the
     * reply is parsed into MeterReadingTaskRecordListDataBean.
     */
    private void meterReadingTaskRecordlist(String startIndexMeterReading, String equipmentType, String userId) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/meterReadingTaskRecord/list")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new MeterReadingTaskRecordGeRenListBean(startIndexMeterReading,
                        "20", equipmentType, userId,UserKt.getItemId())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskRecordListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the list keeps what it had; only the loading dialog and both
                        // indicators are closed.
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(MeterReadingTaskRecordListDataBean response, int id) {
                        hideLoading();
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // An httpCode of "0" counts as success; records are appended, so after
                            // getRefresh they fill the list that was just cleared.
                            if (response.getHttpCode().equals("0")) {
                                dataBeanList.addAll(response.getData());
                                // The check is on the whole list, so an empty later page leaves
                                // earlier records visible; pageCount is updated only when the list
                                // is non-empty.
                                if (dataBeanList.size() != 0) {
                                    chaoBiaoGeRenListAdapter.notifyDataSetChanged();
                                    pageCount = Integer.parseInt(response.getPages());
                                    refreshLayout.setVisibility(View.VISIBLE);
                                } else {
                                    refreshLayout.setVisibility(View.GONE);
                                }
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
                                if (dataBeanList.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                }
                                // Any other code is shown to the user through NetShowUtil.ShowTos
                                // together with the server message.
                                NetShowUtil.ShowTos(response.getHttpCode(), getActivity(), response.getMsg());
                            }


                        } catch (Exception e) {
                            // Reached, for example, when getPages is not a number or getData is
                            // null; the adapter is still notified and visibility is set again from
                            // the list size.
                            e.printStackTrace();
                            if (refreshLayout != null) {
                                chaoBiaoGeRenListAdapter.notifyDataSetChanged();
                                refreshLayout.setVisibility(dataBeanList.size() == 0 ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                });
    }
}
