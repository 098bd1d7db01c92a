/*
 * Loads a paged, pull-to-refresh list of task-array records for the user's company and sends them
 * to the server as a JSON POST filtered by department and array types. A refresh can come from
 * view creation, a pull gesture, the type wheel picker or a sticky EventBus event. Each refresh
 * that passes the one-second throttle in getRefresh resets page to 1, clears dataBeanList and
 * calls getData. Load-more increments page until it passes pageCount from the last response that
 * had data. Responses append to dataBeanList, which the adapter displays, and then notify the
 * adapter.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.activity2.InspectionMode.PaiBanDayTaskDatilPageActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.PaiBanListAdapter;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskArrayTotalListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.PaiBanDayListBean;
import com.cydanix.pust.callback.NewsCallBack.TaskArrayTotalListCallback;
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

public class PaiBanHistoryDayListFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.ll_dep_pblist)
    LinearLayout llDepPblist;
    @BindView(R.id.tv_dep_pblist)
    TextView tvDepPblist;
    @BindView(R.id.ll_type_pblis)
    LinearLayout llTypePblis;
    @BindView(R.id.tv_type_pblist)
    TextView tvTypePblist;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page number. getMore increments it before requesting, and onError steps it back
     * when above 1, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private String pageSize = "10";
    /**
     * Set only from a successful response whose accumulated list is non-empty; until then it is 0,
     * so a load-more first moves page to 2, sees 2 > 0 and reports no more data.
     */
    private int pageCount;
    PaiBanListAdapter paiBanListAdapter;
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the adapter shows. Item clicks also index into it.
     */
    private List<TaskArrayTotalListDataBean.DataBean> dataBeanList;
    /**
     * Stays empty until a department event supplies an id; it is sent as is in the request body.
     */
    private String depId = "";
    private String companyId = "";
    private List<Integer> arrayTypes;
    /**
     * Time of the last refresh that was let through; it starts at 0, so the first refresh always
     * passes the throttle.
     */
    private long lastClick;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paiban_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The guard is needed because onCreateView can run again while the fragment is still
        // registered; it only unregisters in onDestroy. A pending sticky event is delivered inside
        // register(), before ininDate runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ininDate();
        initClick();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles the department choice: the tag matches the one this fragment passes to the
     * department picker. The sticky event is removed even if handling throws, so it is not
     * delivered again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if (messageEvent.getTag().equals("panbanday")) {
            try {
                tvDepPblist.setText(messageEvent.getName());
                // Appending "" converts the id to the string form used in the request.
                depId = messageEvent.getId() + "";
                getRefresh();
            } catch (Exception e) {

            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * Plain string event that only forces a refresh; note its spelling differs from the department
     * tag. It is removed as a sticky event after use.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("paibanday")) {
            try {
                getRefresh();
            } catch (Exception e) {

            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    private void ininDate() {
        dataBeanList = new ArrayList<>();
        arrayTypes = new ArrayList<>();
        // Read once here and reused for every request made by this view.
        companyId = SPUtil.getUserCompanyId(getContext());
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
        paiBanListAdapter = new PaiBanListAdapter(R.layout.item_ins_paiban_list, dataBeanList);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(paiBanListAdapter);

        // Default filter holding both 0 and 1; the type picker restores this pair when its "all"
        // option is chosen.
        arrayTypes.add(0);
        arrayTypes.add(1);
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

    private void initClick() {
        paiBanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), PaiBanDayTaskDatilPageActivity.class);
                intent.putExtra("id", dataBeanList.get(position).getArrayId());
                intent.putExtra("arrayType", dataBeanList.get(position).getArrayType());
                startActivity(intent);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views become null, which is why the network callbacks check
        // refreshLayout before touching it.
        unbinder.unbind();
    }

    /**
     * Example: with pageCount 3 and page 3, page becomes 4, 4 > 3, so loading stops with no more
     * data and page stays 4 until the next refresh resets it.
     */
    private void getMore() {
        page++;
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(companyId, depId, String.valueOf(page), pageSize, arrayTypes);
        }
    }

    private void getRefresh() {
        // ignore refreshes within one second of the previous one
        long curClick = System.currentTimeMillis();
        // Example: a refresh at 5000 ms sets lastClick; a second one at 5800 ms gives 800 ≤ 1000,
        // so it only stops the spinner without resetting the list or making a request.
        if (curClick - lastClick > 1000) {
            page = 1;
            dataBeanList.clear();
            getData(companyId, depId, String.valueOf(page), pageSize, arrayTypes);
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }

    }


    @OnClick({R.id.ll_dep_pblist, R.id.ll_type_pblis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_pblist:
                Intent intent = new Intent(getContext(), Department_SelectionPageActivity.class);
                // The "tag" extra is what the department event handler checks on the result event.
                intent.putExtra("companyid", SPUtil.getUserCompanyId(getActivity()));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(getActivity()));
                intent.putExtra("tag", "panbanday");
                startActivity(intent);
                break;
            case R.id.ll_type_pblis:

                PickUtil.alertBottomWheelOption(getContext(), CurrencyListUtil.PaiBanypeSaerch(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvTypePblist.setText(CurrencyListUtil.PaiBanypeSaerch().get(postion).getCompanyName());
                        // An option with an empty id stands for both types; otherwise the id is
                        // parsed with Integer.valueOf, which throws on non-numeric text.
                        if (CurrencyListUtil.PaiBanypeSaerch().get(postion).getCompanyId().length()!=0){
                            arrayTypes.clear();
                            arrayTypes.add(Integer.valueOf(CurrencyListUtil.PaiBanypeSaerch().get(postion).getCompanyId()));
                        }else {
                            arrayTypes.clear();
                            arrayTypes.add(0);
                            arrayTypes.add(1);
                        }
                        getRefresh();
                    }
                });
                break;
        }
    }

    /**
     * Every call creates its own loading dialog, which is closed in both callbacks. The session id
     * goes in the Cookie header, and the filters go in a JSON body built from PaiBanDayListBean.
     */
    private void getData(String companyId, String depId, String pageNum, String pageSize, List<Integer> arrayTypes) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getContext()));
        Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/array/total/list")
                .headers(map)
                .content(new Gson().toJson(new PaiBanDayListBean(companyId, depId, pageNum, pageSize, arrayTypes)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskArrayTotalListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("日常排班列表", "onResponse: " + e);
                        Toast.makeText(getContext(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // The view may have been destroyed while the request was in flight;
                        // returning here also skips the page rollback.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Undoes the increment from getMore so the next load-more asks for the
                        // same page; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(TaskArrayTotalListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        // Skips all UI work once the view is unbound or the fragment is detached.
                        if (refreshLayout == null || getContext() == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("日常排班列表", "onResponse: " + new Gson().toJson(response));
                        // "0" is treated as success; any other code goes to the else branch.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            List<TaskArrayTotalListDataBean.DataBean> dataList = response.getData();
                            // Rows are appended, not replaced: a refresh has already cleared the
                            // list, and a load-more extends it.
                            dataBeanList.addAll(dataList);
                            if (dataBeanList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                paiBanListAdapter.notifyDataSetChanged();
                                // The page count arrives as a string; it is parsed only when some
                                // data is shown.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                // The whole refresh layout is hidden when nothing has been loaded,
                                // not just the list.
                                refreshLayout.setVisibility(View.GONE);
                            }
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }

                        } else {
                            // On a non-zero code, rows already loaded stay visible; the layout is
                            // hidden only when the list is empty.
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }
                            if (dataBeanList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // "10003" is reported as a login timeout; every other non-zero code
                            // gets the generic network message.
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });
    }
}
