/*
 * Lists the fee items billed to one chosen room, ten per page, filtered by unpaid or paid state,
 * and lets the user tick items and send their ids to a settlement screen. The room arrives as a
 * sticky EventBus event from the room picker, and a "refresh_js" string event asks for a reload;
 * both go through getRefresh, which resets paging and totals and then calls getData. getData posts
 * a JSON query and appends the reply to dataBeanArrayList, the list shared by the adapter, the
 * select-all checkbox, the item clicks and the checkout button. showtextviewQian turns the rows'
 * costTotal values into the total shown in the footer bar for the current state.
 */
package com.cydanix.pust.activity2.PropertyChargesModel.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cydanix.pust.mode.Util.DoubleUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.wuye.ChoiceRoomPageActivity;
import com.cydanix.pust.view.activity.module.wuye.JieSuanPageActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.WuYeShouFeiShouKuanListAdapter;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.FinancialInFeeListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.FinancialInFeeListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.FinancialInFeeListDataCallback;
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

public class WuYeShouFeiPageFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    @BindView(R.id.ll_wysf_jfzt)
    LinearLayout llWysfJfzt;
    @BindView(R.id.tv_wysf_jfzt)
    TextView tvWysfJfzt;
    @BindView(R.id.ll_wysf_xzfj)
    LinearLayout llWysfXzfj;
    @BindView(R.id.tv_wysf_xzfj)
    TextView tvWysfXzfj;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_weijiao_qian)
    TextView tvWeijiaoQian;
    @BindView(R.id.tv_sk_qian)
    TextView tvSkQian;
    @BindView(R.id.checkbox_qx)
    CheckBox checkboxQx;
    @BindView(R.id.btn_jiesuan)
    Button btnJiesuan;

    Unbinder unbinder;
    WuYeShouFeiShouKuanListAdapter wuYeShouFeiShouKuanListAdapter;
    @BindView(R.id.rl_weijiao)
    RelativeLayout rlWeijiao;
    @BindView(R.id.rl_yijiao)
    RelativeLayout rlYijiao;

    /**
     * Sent with every query and handed to the adapter when it is built; it also decides which
     * footer bar is shown and which total showtextviewQian computes. Only "0" and "1" have
     * matching cases.
     */
    private String statePay = "0";//0是未缴1是已缴
    /**
     * One-based page number, sent to the server as a string; getRefresh sets it back to 1 and
     * getMore advances it.
     */
    private int page = 1;
    private String pageSize = "10";
    /**
     * Page total from the last non-empty successful reply. It stays 0 until one arrives, so
     * getMore stops at once before any data has loaded (page 1 becomes 2, and 2 > 0).
     */
    private int pageCount;
    private String companyid = "";
    private String itemid = "";
    private String roomId = "";
    /**
     * Time in milliseconds of the last accepted getRefresh run. It starts at 0, so the first call
     * always passes the one-second check.
     */
    private long lastClick;
    /**
     * Totals in currency units after showtextviewQian divides the summed costTotal values by 100;
     * getRefresh zeroes both before a reload.
     */
    Double alldoublesyijiao = 0.0;
    Double alldoubleweijiao = 0.0;
    /**
     * Rows of every page loaded since the last refresh. The adapter holds this same list, so edits
     * show only after notifyDataSetChanged. A row's tag is "1" when selected and "0" otherwise.
     */
    List<FinancialInFeeListDataBean.DataBean> dataBeanArrayList = new ArrayList<>();
    /**
     * An empty value means no room has been picked yet, and getRefresh and getMore then show a
     * toast instead of querying.
     */
    private String roomCode = "";//选择房间的名称
    /**
     * Kept across page loads, so rows that arrive after select-all was ticked are tagged as
     * selected too.
     */
    private String isquansuan = "0";//是否全选  1是全选0是不全选


    public WuYeShouFeiPageFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings travel in the arguments bundle, so they survive when the system recreates
     * the fragment; onCreate reads them back.
     */
    public static WuYeShouFeiPageFragment newInstance(String param1, String param2) {
        WuYeShouFeiPageFragment fragment = new WuYeShouFeiPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wu_ye_shou_fei_page, container, false);
        // Views must be bound before initView, because initView and initAdapter set text,
        // visibility and the adapter on them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Registering after initView matters: a pending sticky event is delivered during register,
        // and its handler calls getRefresh, which needs the views and adapter to exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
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
     * 用于监听前一个界面传过来的值，public 跟EventBus 不能少
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {

        // The picker's event carries the room id and name, which become roomId and roomCode before
        // the list reloads for that room. Removing the sticky event stops it from being delivered
        // again when the fragment registers next time. Any exception is dropped.
        if (messageEvent.getTag().equals("wuyeshoufei_sk")) {
            try {
                roomId = "" + messageEvent.getId();
                tvWysfXzfj.setText(messageEvent.getName());
                roomCode = messageEvent.getName();
                getRefresh();
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }
        }
    }


    /**
     * 用于监听前一个界面传过来的值，public 跟EventBus 不能少
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        // Reloads the current room's list. The sticky event is removed afterwards so it is handled
        // only once.
        if (messageEvent.equals("refresh_js")) {
            try {
                getRefresh();
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }
        }
    }


    private void initView() {
        // Company and community ids come from stored user data and are sent with every query;
        // concatenation with "" turns each value into a String.
        companyid = "" + SPUtil.getUserCompanyId(getContext());
        itemid = "" + SPUtil.getUserCommunityId(getContext());
        // The label matches the default statePay "0". Both footer bars stay hidden until data
        // arrives or a state is picked.
        tvWysfJfzt.setText("未缴");
        rlWeijiao.setVisibility(View.GONE);
        rlYijiao.setVisibility(View.GONE);
        initAdapter();
    }

    private void initAdapter() {
        // The adapter takes statePay when it is built, so a change of pay state needs a new
        // adapter; it shares dataBeanArrayList instead of keeping its own rows.
        wuYeShouFeiShouKuanListAdapter = new WuYeShouFeiShouKuanListAdapter(R.layout.item_shoukuan_list_layout, dataBeanArrayList, statePay);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(wuYeShouFeiShouKuanListAdapter);
        // Called on every initAdapter run, so the item-click listener is attached to the newest
        // adapter; the refresh and checkbox listeners are simply set again.
        initClick();
    }

    private void initClick() {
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

        checkboxQx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Tags every loaded row and recomputes the total. With an empty list only the flag
                // changes, and later pages pick it up in getData.
                if (isChecked) {
                    isquansuan = "1";
                    if (dataBeanArrayList.size() != 0) {
                        for (int a = 0; a < dataBeanArrayList.size(); a++) {
                            dataBeanArrayList.get(a).setTag("1");

                        }
                        showtextviewQian();
                    }
                } else {

                    isquansuan = "0";
                    if (dataBeanArrayList.size() != 0) {
                        for (int a = 0; a < dataBeanArrayList.size(); a++) {
                            dataBeanArrayList.get(a).setTag("0");

                        }
                        showtextviewQian();
                    }

                }
                // Needed because rows are changed in place in the shared list.
                wuYeShouFeiShouKuanListAdapter.notifyDataSetChanged();
            }
        });

        wuYeShouFeiShouKuanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (dataBeanArrayList.size() != 0) {
                        // Toggles selection. Any tag other than "0", including none, becomes "0".
                        if ("0".equals(dataBeanArrayList.get(position).getTag())) {
                            dataBeanArrayList.get(position).setTag("1");
                        } else {
                            dataBeanArrayList.get(position).setTag("0");
                        }
                        showtextviewQian();
                        wuYeShouFeiShouKuanListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        });
        btnJiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of tagged rows across all loaded pages. With none selected a
                // toast asks the user to choose fee items, and no screen opens.
                ArrayList<String> stringlist = new ArrayList<>();
                if (dataBeanArrayList.size() != 0) {
                    for (int a = 0; a < dataBeanArrayList.size(); a++) {
                        if (dataBeanArrayList.get(a).getTag().equals("1")) {
                            stringlist.add(dataBeanArrayList.get(a).getId());//添加选中的id
                        }
                    }
                }

                if (stringlist.size() != 0) {
                    // The settlement screen receives the room name as "roomname" and the selected
                    // ids as the string list "ids".
                    Intent intent = new Intent(getActivity(), JieSuanPageActivity.class);
                    intent.putExtra("roomname", roomCode);
                    intent.putStringArrayListExtra("ids", stringlist);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "请选择需要结算的费项", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields; the getData callbacks test refreshLayout for
        // null to find out the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_wysf_jfzt, R.id.ll_wysf_xzfj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wysf_jfzt:
                PickUtil.alertBottomWheelOption(getContext(), CurrencyListUtil.JiaoFeiType(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The picked entry's companyId becomes the pay state and its companyName
                        // the label, and the matching footer bar is shown at once.
                        statePay = ((CompanyBean) CurrencyListUtil.JiaoFeiType().get(postion)).getCompanyId();
                        switch (statePay) {
                            case "0":
                                rlWeijiao.setVisibility(View.VISIBLE);
                                rlYijiao.setVisibility(View.GONE);
                                break;
                            case "1":
                                rlWeijiao.setVisibility(View.GONE);
                                rlYijiao.setVisibility(View.VISIBLE);
                                break;
                        }
                        tvWysfJfzt.setText(((CompanyBean) CurrencyListUtil.JiaoFeiType().get(postion)).getCompanyName());
                        // The adapter is rebuilt before the reload so rows are drawn for the new
                        // state.
                        initAdapter();
                        getRefresh();
                    }
                });
                break;
            case R.id.ll_wysf_xzfj:
                // The tag "wuyeshoufei_sk" is the one onMoonEvent checks when the picker posts the
                // chosen room back.
                Intent intent = new Intent(getContext(), ChoiceRoomPageActivity.class);
                intent.putExtra("tag", "wuyeshoufei_sk");
                intent.putExtra("companyname", SPUtil.getUserCompanyName(getContext()));
                startActivity(intent);
                break;
        }
    }

    private void getMore() {
        // The page is advanced before the check. For example, with pageCount 3 and page 3, page
        // becomes 4, which is above 3, so loading stops with a toast.
        page++;
        if (page > pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            // A next page is requested only once a room has been chosen.
            if (roomCode.length() != 0) {
                getData(companyid, itemid, String.valueOf(page), pageSize, roomId, statePay, roomCode);
            } else {
                Toast.makeText(getContext(), "请选择房间", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Debounced to one run per second: a call within 1000 ms of the last run only ends the refresh
     * indicator, so the list is neither cleared nor reloaded. Page, list and both totals are reset before the
     * request, so a reload never mixes with rows from the old one.
     */
    private void getRefresh() {
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            dataBeanArrayList.clear();
            if (roomCode.length() != 0) {
                getData(companyid, itemid, String.valueOf(page), pageSize, roomId, statePay, roomCode);
            } else {
                Toast.makeText(getContext(), "请选择房间", Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
            }

            alldoublesyijiao = 0.0;
            alldoubleweijiao = 0.0;
            showtextviewQian();

            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }


    /**
     * Queries one page of fee items. The session id goes in a Cookie header and the query as a
     * JSON body built from FinancialInFeeListBean. The loading dialog is closed first in both
     * callbacks.
     */
    private void getData(String companyid1, String itemid1, String page1, String pageSize1, String roomId, String statePay1, String roomCode) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        String url = Constant.BaseUrl + "property-item-web/financialInFee/list";
        Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        FinancialInFeeListBean financialInFeeListBean = new FinancialInFeeListBean(companyid1, itemid1, page1, pageSize1, roomId, statePay1, roomCode);
        OkHttpUtils
                .postString()
                .url(url)
                .headers(map)
                .content(new Gson().toJson(financialInFeeListBean))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new FinancialInFeeListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        // The view may be gone when the reply arrives; returning early keeps the
                        // callback from touching unbound views.
                        if (refreshLayout == null) {
                            return;
                        }
                        Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A network failure hides the whole list, including rows loaded earlier.
                        refreshLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(FinancialInFeeListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("查询账单列表", "onResponse: " + new Gson().toJson(response));
                        // A code of "0" means success. Rows are appended, not replaced, so
                        // load-more adds after earlier pages, while getRefresh clears the list
                        // before asking for page 1.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            List<FinancialInFeeListDataBean.DataBean> dataList = response.getData();
                            dataBeanArrayList.addAll(dataList);
                            if (dataBeanArrayList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                // While select-all is on, the new rows are tagged as selected too,
                                // so the total includes them.
                                if ("1".equals(isquansuan)) {
                                    for (int a = 0; a < dataBeanArrayList.size(); a++) {
                                        dataBeanArrayList.get(a).setTag("1");
                                    }
                                }
                                wuYeShouFeiShouKuanListAdapter.notifyDataSetChanged();
                                // The page total is updated only from a non-empty reply;
                                // Integer.valueOf throws if the string is not a number.
                                pageCount = Integer.valueOf(response.getPages());
                                switch (statePay) {
                                    case "0":
                                        rlWeijiao.setVisibility(View.VISIBLE);
                                        rlYijiao.setVisibility(View.GONE);
                                        break;
                                    case "1":
                                        rlWeijiao.setVisibility(View.GONE);
                                        rlYijiao.setVisibility(View.VISIBLE);
                                        break;
                                }
                                showtextviewQian();

                            } else {
                                // An empty result with no earlier rows hides the list.
                                refreshLayout.setVisibility(View.GONE);
                            }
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
                            // After a server error the list is hidden only when nothing has been
                            // loaded, so earlier pages stay visible.
                            if (dataBeanArrayList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // Any other code goes to NetShowUtil together with the server message.
                            NetShowUtil.ShowTos(response.getHttpCode(), getContext(), response.getMsg());
                        }

                    }
                });

    }

    /**
     * Recomputes the footer total for the current statePay from all loaded rows, then divides by
     * 100 to two decimal places.
     */
    private void showtextviewQian() {

        switch (statePay) {
            case "0"://说明是未缴

                Double alldoubleweijiao1 = 0.00;
                for (int a = 0; a < dataBeanArrayList.size(); a++) {
                    // Unpaid state sums only selected rows. For example, selected rows with
                    // costTotal "12345" and "655" sum to 13000, and dividing by 100 gives 130.0
                    // for the "应收合计:" label.
                    if (dataBeanArrayList.get(a).getTag().equals("1")) {
                        alldoubleweijiao1 = DoubleUtil.sum(alldoubleweijiao1, Double.valueOf(dataBeanArrayList.get(a).getCostTotal()));
                    }
                }
                alldoubleweijiao = DoubleUtil.div(alldoubleweijiao1, 100.0, 2);
                // If formatFloatNumber gives null, the label shows 0 instead.
                tvWeijiaoQian.setText(DoubleUtil.formatFloatNumber(alldoubleweijiao) == null ? "应收合计:" + 0 : "应收合计:" + DoubleUtil.formatFloatNumber(alldoubleweijiao));

                break;
            case "1"://说明是已缴
                Double alldoublesyijiao1 = 0.00;
                for (int a = 0; a < dataBeanArrayList.size(); a++) {
                    // Paid state sums every loaded row whatever its tag, so the figure covers all
                    // paid items on the pages loaded so far.
                    alldoublesyijiao1 = DoubleUtil.sum(alldoublesyijiao1, Double.valueOf(dataBeanArrayList.get(a).getCostTotal()));
                }
                alldoublesyijiao = DoubleUtil.div(alldoublesyijiao1, 100.0, 2);
                // As in the unpaid case, a null from formatFloatNumber shows 0.
                tvSkQian.setText(DoubleUtil.formatFloatNumber(alldoublesyijiao) == null ? "共收合计:" + 0 : "共收合计:" + DoubleUtil.formatFloatNumber(alldoublesyijiao));

                break;
        }


    }


}
