/*
 * Shows a paged list of fee-collection statistics for the user's company, or for project staff
 * their company and project, under a header that holds a date range, a breadcrumb label and a
 * collected-amount total. initView sets both dates, builds the header and adapter, fills the label
 * from UserKt and sends the first request. financialInFeeappstatistics posts a JSON body built
 * from the shared page field, then replaces or appends adapter data depending on that field.
 * Picking a new range through DateSelectActivity (request code 101) resets page to 1 and fetches
 * again, and tapping a row opens a detail screen with the range and breadcrumb.
 */
package com.cydanix.pust.view.activity.module.wuye.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.DoubleUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.FinancialStatisticsNewsAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.financialInFeeAppStatisticsNewDataBean;
import com.cydanix.pust.mode.bean.RequestBean.FinancialInFeeAppStatisticsBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.FinancialInFeeAppStatisticsNewDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.cydanix.pust.view.activity.module.wuye.WuYeTj2Activity;
import com.cydanix.pust.view.activity.module.wuye.WuYeTjActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WuYeOneFragment extends BaseFragment {

    private RecyclerView recycler;

    private String mParam1;
    private String mParam2;

    LinearLayout dateLl;
    TextView tvSkje;
    TextView tvSkjeDanwei;
    TextView tvFinanceSupervisionStartime;
    TextView tvFinanceSupervisionEndtime;
    private String startime = "";
    private String endtime = "";
    /**
     * Only read in the load-more listener, where it must exceed page before another page is
     * requested.
     */
    private int pageCount;
    FinancialStatisticsNewsAdapter mStatisticsNewsAdapter;
    TextView tvDep;
    /**
     * companyId is set in initView for every user, while itemId is set only for project staff and
     * otherwise keeps its empty default.
     */
    private String companyId = "";//公司id
    private String itemId = "";//项目id
    /**
     * One-based page index, sent as a string alongside a fixed page size of "20"; load-more, error
     * rollback and the replace-or-append choice all depend on it.
     */
    private int page = 1;

    public WuYeOneFragment() {
        // Required empty public constructor
    }

    private SmartRefreshLayout mSmRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_wuye_one,
                container, false);
        recycler = view.findViewById(R.id.recycler);
        mSmRefreshLayout = view.findViewById(R.id.smRefreshLayout);
        // initView must run after recycler and mSmRefreshLayout are looked up, because it
        // configures the list and starts a request whose callbacks use both.
        initView();
        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from registering this fragment again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅消息
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the bus stops holding this fragment once
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//退出时要取消注册
        }
    }

    private void initView() {
        // Both dates start from the same PickUtil.YYYYMMDD value, so the first query covers a
        // range that starts and ends on one day.
        startime = PickUtil.YYYYMMDD();
        endtime = PickUtil.YYYYMMDD();

        // The header is inflated without a parent and handed to the adapter as a header view, so
        // it scrolls with the rows rather than sitting above the list.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.tongji_head, null);
        tvDep = headView.findViewById(R.id.tv_dep);

        //日选控件
        tvFinanceSupervisionStartime = headView.findViewById(R.id.tv_finance_supervision_startime);
        dateLl = headView.findViewById(R.id.date_ll);
        tvFinanceSupervisionEndtime = headView.findViewById(R.id.tv_finance_supervision_endtime);
        TextView moneyTextTv = headView.findViewById(R.id.moneyTextTv);

        tvSkje = headView.findViewById(R.id.tv_skje);
        tvSkjeDanwei = headView.findViewById(R.id.tv_skje_danwei);
        LinearLayout moneyLl = headView.findViewById(R.id.money_ll);
        LinearLayout shoufeiLl = headView.findViewById(R.id.shoufei_ll);
        LinearLayout sfLl = headView.findViewById(R.id.sfl_ll);

        shoufeiLl.setVisibility(View.VISIBLE);

        //收款统计列表
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scrolling is left to the enclosing layout, and the adapter's load-more still fires
        // through the recycler passed to setOnLoadMoreListener.
        recycler.setNestedScrollingEnabled(false);
        mStatisticsNewsAdapter = new FinancialStatisticsNewsAdapter(R.layout.sk_tj_item, null, true);
        mStatisticsNewsAdapter.addHeaderView(headView);
        // Advances page and fetches the next slice, passing a null itemId for company-level users,
        // or calls loadMoreEnd once page has reached pageCount.
        mStatisticsNewsAdapter.setOnLoadMoreListener(() -> {

            if (pageCount > page) {
                page++;
                //加载更多
                if (UserKt.isItem()) {
                    financialInFeeappstatistics(companyId, itemId, endtime, startime);
                } else {
                    financialInFeeappstatistics(companyId, null, endtime, startime);
                }
            } else {
                mStatisticsNewsAdapter.loadMoreEnd();
            }
        }, recycler);
        recycler.setAdapter(mStatisticsNewsAdapter);
        tvFinanceSupervisionStartime.setText(startime);
        tvFinanceSupervisionEndtime.setText(endtime);
        dateLl.setOnClickListener(v -> {
            // 101 is the request code that onActivityResult checks for before it reads the chosen
            // dates.
            startActivityForResult(DateSelectActivity.class, 101);
        });

        if (UserKt.isItem()) {
            //如果是项目员工
            companyId = UserKt.getCompanyId();
            itemId = UserKt.getItemId();
            // Names longer than 8 characters are cut to their first 8 plus "...", so "ABCDEFGHIJ"
            // is shown as "ABCDEFGH...".
            if (UserKt.getCompanyName().length() > 8) {
                tvDep.setText(UserKt.getCompanyName().substring(0, 8) + "...");
            } else {
                tvDep.setText("" + UserKt.getCompanyName());
            }
            if (UserKt.getItemName().length() > 8) {
                // Appends ">" and the project name, shortened by the same 8-character rule, giving
                // a label such as "CompanyA>Project1".
                tvDep.setText(tvDep.getText().toString() + ">" + UserKt.getItemName().substring(0, 8) + "...");
            } else {
                tvDep.setText(tvDep.getText().toString() + ">" + UserKt.getItemName());
            }
            financialInFeeappstatistics(companyId, itemId, endtime, startime);

        } else {
            companyId = UserKt.getCompanyId();
            if (UserKt.getCompanyName().length() > 8) {
                tvDep.setText(UserKt.getCompanyName().substring(0, 8) + "...");
            } else {
                tvDep.setText("" + UserKt.getCompanyName());
            }
            financialInFeeappstatistics(companyId, null, endtime, startime);
        }

        initClick();
    }

    private void initClick() {
        mStatisticsNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked row is read from the adapter's data list, and position indexes that
            // list.
            financialInFeeAppStatisticsNewDataBean.DataBean.ItemListBean mContent = mStatisticsNewsAdapter.getData().get(position);

            String depname2 = mContent.getItemName();
            // The row name is shortened by the same 8-character rule before it is joined onto the
            // breadcrumb passed to the next screen.
            if (depname2.length() > 8) {
                depname2 = depname2.substring(0, 8) + "...";
            }

            // Project staff open WuYeTj2Activity with their own company and project ids plus the
            // row total, while other users open WuYeTjActivity with the row's id passed as itemId.
            if (UserKt.isItem()) {
                Intent intent = new Intent(getContext(), WuYeTj2Activity.class);
                intent.putExtra("companyId", companyId);
                intent.putExtra("itemId", itemId);
                intent.putExtra("costName", mContent.getItemName());
                intent.putExtra("depname", tvDep.getText().toString() + ">" + depname2);
                intent.putExtra("startime", startime);
                intent.putExtra("endtime", endtime);
                intent.putExtra("total", mContent.getTotal());
                intent.putExtra("is_shoukuan", true);//是否显示实收
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), WuYeTjActivity.class);
                intent.putExtra("itemId", mContent.getId());
                intent.putExtra("depname", tvDep.getText().toString() + ">" + depname2);
                intent.putExtra("startime", startime);
                intent.putExtra("endtime", endtime);
                intent.putExtra("costName", mContent.getItemName());
                intent.putExtra("is_shoukuan", true);//是否显示实收
                startActivity(intent);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only when the result is OK and the request code is 101, so a cancelled
        // picker changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {//日选
            startime = data.getStringExtra("start_time");
            endtime = data.getStringExtra("end_time");
            // The raw picker values go through resetStartDate and resetEndDate before they are
            // shown and sent.
            startime = InterfaceHelperKt.resetStartDate(startime);
            endtime = InterfaceHelperKt.resetEndDate(endtime);
            tvFinanceSupervisionStartime.setText(startime);
            tvFinanceSupervisionEndtime.setText(endtime);
            // Resetting page makes onResponse replace the list instead of appending to the
            // previous range's rows.
            page = 1;
            financialInFeeappstatistics(companyId, itemId, endtime, startime);

        }
    }


    /**
     * The parameters take the end date before the start date, and every caller passes them in that
     * order; page is read from the field rather than passed in.
     */
    private void financialInFeeappstatistics(String companyId, String itemId, String endtime, String startime) {
        mStatisticsNewsAdapter.notifyDataSetChanged();
        OkHttpUtils.postString().url("https://api.example/property-item-web/financialInFee/app/infee/V3")
                .tag(this).addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new FinancialInFeeAppStatisticsBean(companyId, itemId,
                        CommonTool.end(endtime), CommonTool.start(startime), page + "", "20")))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new FinancialInFeeAppStatisticsNewDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        mSmRefreshLayout.finishRefresh();
                        mSmRefreshLayout.finishLoadMore();
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page again, and never lets page drop below 1.
                        if (page > 1) page--;
                        // loadMoreFail lets the adapter offer a retry, which calls the load-more
                        // listener again with page already rolled back.
                        mStatisticsNewsAdapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(financialInFeeAppStatisticsNewDataBean infeeappstatistics, int id) {

                        mSmRefreshLayout.finishRefresh();
                        mSmRefreshLayout.finishLoadMore();
                        // The refresh and load-more indicators are stopped before the status
                        // check, so they clear even when the server reports an error.
                        mStatisticsNewsAdapter.loadMoreComplete();
                        // Only an httpCode of "0" updates the list and total; any other code
                        // leaves the shown data unchanged.
                        if (infeeappstatistics.getHttpCode().equals("0")) {
                            // The first page replaces the adapter contents, and later pages are
                            // appended to the rows already loaded.
                            if (page == 1) {
                                mStatisticsNewsAdapter.setNewData(infeeappstatistics.getData().getItemList());
                            } else {
                                mStatisticsNewsAdapter.addData(infeeappstatistics.getData().getItemList());
                            }

                            // new BigDecimal throws NumberFormatException on text that is not a
                            // number, so the amount handling is wrapped to keep a bad total from
                            // crashing the callback after the list has already updated.
                            try {
                                /**
                                 * 实收
                                 */
                                CommonTool.setDecimalText(infeeappstatistics.getData().getInFeeTotal(), tvSkje, tvSkjeDanwei);

                                if (!"0".equals(infeeappstatistics.getData().getBillTotal())) {
                                    //账单统计
                                }
                                if (!"0".equals(infeeappstatistics.getData().getBillFinishTotal())) {
                                    //已缴费账单
                                    if (!DoubleUtil.compare(new BigDecimal(DoubleUtil.changeF2Y(infeeappstatistics.getData().getBillFinishTotal())), new BigDecimal(100000)).equals("2")) {

                                    } else {
                                    }
                                }
                                if (!"0".equals(infeeappstatistics.getData().getBillNoFinishTotal())) {
                                    //未缴费账单
                                    if (!DoubleUtil.compare(new BigDecimal(DoubleUtil.changeF2Y(infeeappstatistics.getData().getBillNoFinishTotal())), new BigDecimal(100000)).equals("2")) {
                                    } else {

                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * A sticky subscriber also receives the most recent sticky BaseEvenBusDataBean when the
     * fragment registers in onCreateView, on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean event) {

    }




}
