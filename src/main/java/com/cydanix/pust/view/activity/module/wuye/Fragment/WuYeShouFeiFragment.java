/*
 * Shows a room's fee items as a selectable list and adds up their amounts. The room comes back
 * from a chooser screen as a sticky EventBus event, and a paid/unpaid picker sets statePay. Both
 * lead to getRefresh, which clears the list and calls getData to post a JSON query; the response
 * rows are appended to the list shared with the adapter. Each row's tag ("1" selected, "0" not) is
 * toggled by row clicks and the select-all box, and showtextviewQian recomputes the total label
 * from those tags. Settlement sends the selected ids to another screen, and a "refresh_js" String
 * event reloads the list.
 */
package com.cydanix.pust.view.activity.module.wuye.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.DoubleUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.WuYeShouFeiShouKuanListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.FinancialInFeeListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.FinancialInFeeListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.FinancialInFeeListDataCallback;
import com.cydanix.pust.view.activity.module.wuye.ChoiceRoomPageActivity;
import com.cydanix.pust.view.activity.module.wuye.JieSuanPageActivity;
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

public class WuYeShouFeiFragment extends BaseFragment {

    @BindView(R.id.tv_wysf_xzfj)
    TextView tvWysfXzfj;
    @BindView(R.id.ll_wysf_xzfj)
    LinearLayout llWysfXzfj;
    @BindView(R.id.tv_wysf_jfzt)
    TextView tvWysfJfzt;
    @BindView(R.id.ll_wysf_jfzt)
    LinearLayout llWysfJfzt;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.checkbox_qx)
    CheckBox checkboxQx;
    @BindView(R.id.checkbox_Ll)
    LinearLayout checkbox_Ll;
    @BindView(R.id.tv_weijiao_qian)
    TextView tvWeijiaoQian;
    @BindView(R.id.btn_jiesuan)
    TextView btnJiesuan;
    Unbinder unbinder;

    /**
     * Time in milliseconds of the last getRefresh that got past the one-second debounce.
     */
    private long lastClick;
    /**
     * Passed to the adapter when it is built, sent in the request, and chooses how
     * showtextviewQian totals.
     */
    private String statePay = "0";//0:未缴费；1：已缴费
    private String companyid = "";
    private String itemid = "";
    private String roomId = "";//房间号id

    Double alldoublesyijiao = 0.00;//已缴总合计
    Double alldoubleweijiao = 0.00;//未缴总合计

    /**
     * Backing list shared by reference with the adapter, so changes show after
     * notifyDataSetChanged; each item's tag "1" marks it as selected.
     */
    List<FinancialInFeeListDataBean.DataBean.ListBean> dataBeanArrayList = new ArrayList<>();
    WuYeShouFeiShouKuanListAdapter wuYeShouFeiShouKuanListAdapter;
    private String roomCode = "";//房间号
    /**
     * Select-all flag; getRefresh resets it, and onResponse re-marks every row only if it is "1"
     * when the reply arrives.
     */
    private String isquansuan = "0";//全算1 不全算 0

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_wuye_shoufei, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder=ButterKnife.bind(this,view);
        initView();
        // Registration outlives the view and is undone only in onDestroy; the guard stops a
        // recreated view from registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 选择房间房间数据回传页面刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean TermMessage) {
        // Only events carrying the chooser tag set in onViewClicked are handled; other
        // BaseEvenBusDataBean posts are ignored.
        if (TermMessage.getTag().equals("wuyeshoufei_sk")) {
            try {
                // The id is turned into a String by concatenation, matching the other String
                // request fields.
                roomId=TermMessage.getId()+"";
                tvWysfXzfj.setText(TermMessage.getName());
                roomCode=TermMessage.getName();
                getRefresh();
                // A sticky event would be delivered again on every later registration, so it is
                // removed once used.
                EventBus.getDefault().removeStickyEvent(TermMessage);
            } catch (Exception E) {
            }
        }
    }

    /**
     * 结算成功刷新页面
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String str) {
        // EventBus dispatches by event type, so every posted String reaches this overload and only
        // "refresh_js" triggers a reload.
        if (str.equals("refresh_js")) {
            try {
                getRefresh();
                EventBus.getDefault().removeStickyEvent(str);
            } catch (Exception E) {
            }
        }
    }

    private void initView() {
        // Company and item ids come from the logged-in user and are sent as Strings with every
        // request.
        companyid=UserKt.getCompanyId()+"";
        itemid=UserKt.getItemId()+"";

        // The label starts as unpaid to match the default statePay of "0".
        tvWysfJfzt.setText("未缴");//默认未缴

        initAdapter();
    }

    private void initAdapter() {
        // The adapter keeps the statePay it is given, so a state change must build a new adapter,
        // as onViewClicked does.
        wuYeShouFeiShouKuanListAdapter=new WuYeShouFeiShouKuanListAdapter(R.layout.item_shoukuan_list_layout,dataBeanArrayList,statePay);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(wuYeShouFeiShouKuanListAdapter);

        // Listeners are attached here so that each new adapter gets its row-click listener.
        initClick();
    }

    private void initClick() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // There is no paging; load-more only closes the header and footer.
            getMore();
        });

        //全选
        checkbox_Ll.setOnClickListener(v -> {
            // Flipping the box programmatically fires the OnCheckedChangeListener below, so
            // tapping the row acts like tapping the box.
            checkboxQx.setChecked(!checkboxQx.isChecked());
        });
        checkboxQx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {//true选中状态
                isquansuan="1";
                if (dataBeanArrayList.size() != 0){
                    for (int i = 0; i < dataBeanArrayList.size(); i++) {
                        dataBeanArrayList.get(i).setTag("1");
                    }

                    // The total is recomputed only when there are rows to mark.
                    showtextviewQian();
                }
            } else {
                isquansuan="0";
                if (dataBeanArrayList.size() != 0) {
                    for (int i = 0; i < dataBeanArrayList.size(); i++) {
                        dataBeanArrayList.get(i).setTag("0");
                    }

                    showtextviewQian();
                }
            }
            wuYeShouFeiShouKuanListAdapter.notifyDataSetChanged();
        });

        wuYeShouFeiShouKuanListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any tag other than "0" counts as selected and is cleared on click.
            if ("0".equals(dataBeanArrayList.get(position).getTag())){
                dataBeanArrayList.get(position).setTag("1");
            }else{
                dataBeanArrayList.get(position).setTag("0");
            }
            showtextviewQian();
            wuYeShouFeiShouKuanListAdapter.notifyDataSetChanged();
        });

        // Collects the ids of rows tagged "1". For rows tagged 1,0,1 the first and third ids are
        // sent with the room name; with none tagged, a toast asks the user to pick items instead.
        btnJiesuan.setOnClickListener(v -> {
            ArrayList<String> listdata = new ArrayList<>();
            if (dataBeanArrayList.size() != 0) {
                for (int y = 0; y < dataBeanArrayList.size(); y++) {
                    if (dataBeanArrayList.get(y).getTag().equals("1")) {
                        listdata.add(dataBeanArrayList.get(y).getId());
                    }
                }
            }

            if (listdata.size() != 0) {
                Intent intent1 = new Intent(getActivity(), JieSuanPageActivity.class);
                intent1.putExtra("roomname", roomCode);
                intent1.putStringArrayListExtra("ids",listdata);
                startActivity(intent1);
            } else {
                toast("请选择需要结算的费项");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_wysf_jfzt, R.id.ll_wysf_xzfj})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_wysf_jfzt:
                // options1 is the picked index in the JiaoFeiType list, whose companyId carries
                // the "0"/"1" state code.
                PickUtil.alertBottomWheelOption(getContext(), CurrencyListUtil.JiaoFeiType(), options1 -> {
                    statePay=CurrencyListUtil.JiaoFeiType().get(options1).getCompanyId();
                    switch (statePay){
                        case "0"://未缴
                            // Unpaid mode shows select-all and the settle button; paid mode hides
                            // both because paid rows are only summed.
                            checkbox_Ll.setVisibility(View.VISIBLE);
                            btnJiesuan.setVisibility(View.VISIBLE);
                            break;
                        case "1"://已缴
                            checkbox_Ll.setVisibility(View.GONE);
                            btnJiesuan.setVisibility(View.GONE);
                            break;
                    }
                    tvWysfJfzt.setText(CurrencyListUtil.JiaoFeiType().get(options1).getCompanyName());
                    // A new adapter is needed because the old one still holds the previous
                    // statePay.
                    initAdapter();

                    getRefresh();
                });
                break;

            case R.id.ll_wysf_xzfj:
                Intent intent = new Intent(getContext(), ChoiceRoomPageActivity.class);
                // This tag is what onMoonEvent(BaseEvenBusDataBean) checks, so the chosen room
                // returns here as a sticky event.
                intent.putExtra("tag", "wuyeshoufei_sk");
                intent.putExtra("companyname", UserKt.getItemName());
                startActivity(intent);
                break;

        }
    }

    /**
     * 上拉刷新
     */
    private void getMore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 下拉加载
     */
    private void getRefresh() {
        // Calls within one second of the last accepted one are ignored. With lastClick at 4500 and
        // a call at 5000, 500 ≤ 1000, so only the spinner is closed.
        if ((System.currentTimeMillis() - lastClick) <= 1000) {
            refreshLayout.finishRefresh();
            return;
        }

        isquansuan="0";
        // Unticking fires the checkbox listener, which clears the tags of the old rows before the
        // list is emptied.
        checkboxQx.setChecked(false);
        // The list is cleared before the request because onResponse appends with addAll.
        dataBeanArrayList.clear();
        // Without a chosen room nothing is requested, and the header and footer are closed so the
        // spinner stops.
        if (roomCode.length()!=0) {
            getData(companyid, itemid, roomId, statePay, roomCode);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            toast("请选择房间");
        }

        // Totals are zeroed and the label is redrawn from the now empty list, so it shows zero
        // until the reply arrives.
        alldoublesyijiao=0.00d;
        alldoubleweijiao=0.00d;
        showtextviewQian();

        // Updated on both branches, so a refresh with no room selected still starts the one-second
        // window.
        lastClick = System.currentTimeMillis();
    }

    private void getData(String companyid, String itemid, String roomId, String statePay, String roomCode) {
        // The loading dialog is hidden in both onError and onResponse.
        showLoading();

        // Posts the query as JSON built by Gson from FinancialInFeeListBean; tag(this) lets
        // OkHttpUtils cancel requests by this fragment.
        OkHttpUtils
                .postString()
                .url("https://api.example/property-item-web/financialInFee/list")
                .tag(this)
                .content(new Gson().toJson(new FinancialInFeeListBean(companyid,itemid,roomId,statePay,roomCode)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new FinancialInFeeListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // On a network failure the list area is hidden whatever rows it held
                            // before.
                            refreshLayout.setVisibility(View.GONE);
                            hideLoading();
                        } catch (Exception E) {
                        }
                    }

                    @Override
                    public void onResponse(FinancialInFeeListDataBean response, int id) {
                        hideLoading();

                        // As in onError, the views may already be unbound when this arrives.
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // httpCode "0" is success; any other code goes to the else branch and
                            // NetShowUtil shows the server message.
                            if (response.getHttpCode().equals("0")) {
                                //有数据
                                refreshLayout.setVisibility(View.VISIBLE);
                                List<FinancialInFeeListDataBean.DataBean.ListBean> databeanArrayList = response.getData().getList();
                                // New rows are appended to the list cleared in getRefresh, so it
                                // holds only this reply's rows.
                                dataBeanArrayList.addAll(databeanArrayList);

                                if (dataBeanArrayList.size() != 0) {
                                    refreshLayout.setVisibility(View.VISIBLE);

                                    //如果是全算，全部勾上
                                    if ("1".equals(isquansuan)){
                                        for (int i = 0; i < dataBeanArrayList.size(); i++) {
                                            dataBeanArrayList.get(i).setTag("1");
                                        }
                                    }

                                    wuYeShouFeiShouKuanListAdapter.notifyDataSetChanged();

                                    //显示总金额
                                    switch (WuYeShouFeiFragment.this.statePay){
                                        case "0"://未缴费：计算未缴总金额
                                            break;
                                        case "1"://已缴费：显示已缴总金额（没有勾选效果）
                                            break;
                                    }
                                    showtextviewQian();

                                } else {

                                    // An empty result hides the list area.
                                    refreshLayout.setVisibility(View.GONE);

                                }

                                if (refreshLayout.getState() == RefreshState.Refreshing){
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout.getState() == RefreshState.Loading){
                                    refreshLayout.finishLoadMore();
                                }

                            } else {

                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();

                                //其他情况
                                if (refreshLayout.getState() == RefreshState.Refreshing){
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout.getState() == RefreshState.Loading){
                                    refreshLayout.finishLoadMore();
                                }

                                // On an error code, existing rows stay visible and the area is
                                // hidden only when none are held.
                                if (dataBeanArrayList.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                }
                                NetShowUtil.ShowTos(response.getHttpCode(), getContext(), response.getMsg());
                            }
                        } catch (Exception E) {
                        }
                    }
                });
    }

    /**
     * Recomputes the total label from the current list and statePay and stores it in the matching
     * total field.
     */
    private void showtextviewQian(){
        switch (statePay){
            case "0"://未缴费：计算未缴总金额
                Double doublenumsyiweijiao=0.00d;
                for (int i = 0; i < dataBeanArrayList.size(); i++) {
                    if (dataBeanArrayList.get(i).getTag().equals("1")){
                        // Unpaid mode sums only rows tagged "1". With costs "10.5", "3" and "2"
                        // tagged 1,0,1, the sum is 12.5. costTotal must parse as a number, since
                        // Double.valueOf throws otherwise.
                        doublenumsyiweijiao= DoubleUtil.sum(doublenumsyiweijiao,Double.valueOf(dataBeanArrayList.get(i).getCostTotal()));
                    }
                }
                alldoubleweijiao=doublenumsyiweijiao;
                // If formatFloatNumber returns null, the label falls back to 0.0.
                tvWeijiaoQian.setText(DoubleUtil.formatFloatNumber(alldoubleweijiao) != null ? ("共收合计:" + DoubleUtil.formatFloatNumber(alldoubleweijiao)) : "共收合计:0.0");
                break;
            case "1"://已缴费：显示已缴总金额（没有勾选效果）
                Double doublenumsyiyijiao=0.00d;
                for (int i = 0; i < dataBeanArrayList.size(); i++) {
                    // Paid mode ignores tags and sums every row, so the same three rows give 15.5.
                    doublenumsyiyijiao= DoubleUtil.sum(doublenumsyiyijiao,Double.valueOf(dataBeanArrayList.get(i).getCostTotal()));
                }
                alldoublesyijiao=doublenumsyiyijiao;
                tvWeijiaoQian.setText(DoubleUtil.formatFloatNumber(alldoublesyijiao) != null ? ("共收合计:" + DoubleUtil.formatFloatNumber(alldoublesyijiao)) : "共收合计:0.0");
                break;
        }
    }
}
