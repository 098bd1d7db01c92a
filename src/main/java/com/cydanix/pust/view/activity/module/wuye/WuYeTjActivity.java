/*
 * Shows a drill-down statistics screen for property fees, in one of two modes chosen by the
 * "is_shoukuan" extra: collection totals, or fee-rate statistics for one payment state or for all
 * states. initView reads the filters from the launching Intent and builds a header of totals above
 * a RecyclerView. It then wires each row and header tap to open another instance of this screen,
 * or WuYeTj2Activity, with narrower filters and a longer breadcrumb. financialInFeeappstatistics
 * posts the current filters and fills the header and list from the reply. It runs on every
 * onResume and after a new date range is picked.
 */
package com.cydanix.pust.view.activity.module.wuye;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.adapter.SflTjAdapter;
import com.cydanix.pust.mode.adapter.oldAdapter.FinancialStatisticsNewsAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.InfeeBean;
import com.cydanix.pust.mode.bean.NewDateBean.financialInFeeAppStatisticsNewDataBean;
import com.cydanix.pust.mode.bean.RequestBean.FinancialInFeeAppStatisticsBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.NewsCallBack.FinancialInFeeAppStatisticsNewDataCallback;
import com.cydanix.pust.mode.net.response.InFeeAppResponse;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class WuYeTjActivity extends BaseActivity {


    /**
     * Only these two views are bound by ButterKnife; every header view is found by hand in
     * initView, because the header is inflated from a separate layout.
     */
    @BindView(R.id.recyclerViewCommon)
    RecyclerView mTjRecyclerView;
    @BindView(R.id.smRefreshLayout)  //刷新
            SmartRefreshLayout mSmRefreshLayout;
    /**
     * The date range is sent in every request and copied into every drill-down Intent.
     * onActivityResult replaces both values with the normalised picker results.
     */
    private String startime = "";
    private String endtime = "";
    /**
     * Project id, forwarded unchanged to children, except when a project row is tapped and the id
     * comes from that row or from stored preferences.
     */
    private String itemId = "";
    /**
     * Read only in fee mode. "2" adds costName to the request and "3" adds costName and
     * itemBuildingId. Children get the level of the row that was tapped.
     */
    private String level;
    /**
     * An empty or missing value selects the all-states rate view. "1", "2" and "0" select the
     * received, receivable and uncollected lists, matching the header tap handlers.
     */
    private String payState;
    private String costName;
    private int pageCount;
    private String itemBuildingId;
    /**
     * Page number sent only in the collection request, which asks for 20 rows per page.
     */
    private int page = 1;
    private String depname = "";
    FinancialStatisticsNewsAdapter financialStatisticsNewsAdapter;
    SflTjAdapter mSflTjAdapter;
    /**
     * 是否是收款统计
     */
    private boolean mIs_shoukuan;
    /**
     * Taken from the Intent only when that extra is present. It is added to the fee request only
     * when non-empty, and forwarded to every child opened from the header.
     */
    private String paking;



    /**
     * Header views live in the inflated tongji_head layout, not in the content view, so they are
     * assigned in initView rather than by ButterKnife.
     */
    TextView tvDep; //组织名称

    TextView tvFinanceSupervisionStartime, tvSkje;//开始时间
    LinearLayout dateLl;//开始时间布局
    TextView tvFinanceSupervisionEndtime; // 结束时间

    TextView tvSkjeDanwei;

    TextView moneyTv1;
    TextView moneyTv2;
    TextView moneyTv3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because binding looks the two
        // views up by id. initView then uses mTjRecyclerView, so binding has to happen before it
        // runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tongji_head_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Filters come only from the Intent; startime and endtime are overwritten even when the
        // extra is absent.
        startime = getIntent().getStringExtra("startime");
        endtime = getIntent().getStringExtra("endtime");
        itemId = getIntent().getStringExtra("itemId");
        depname = getIntent().getStringExtra("depname");
        mIs_shoukuan = getIntent().getBooleanExtra("is_shoukuan", false);
        // Extras for fee mode. In collection mode payState, level and costName are left unset.
        if (!mIs_shoukuan) {
            payState = getIntent().getStringExtra("payState");
            level = getIntent().getStringExtra("level");
            if (level.equals("2")) {
                // 收费科目
                costName = getIntent().getStringExtra("costName");
            } else if (level.equals("3")) {
                // 楼栋
                costName = getIntent().getStringExtra("costName");
                itemBuildingId = getIntent().getStringExtra("itemBuildingId");
            }
            // The null check keeps paking at its previous value when the extra is missing.
            if (getIntent().getStringExtra("paking") != null) {
                paking = getIntent().getStringExtra("paking");
            }
        }
        mTjRecyclerView.setHasFixedSize(true);
        mTjRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off on the list.
        mTjRecyclerView.setNestedScrollingEnabled(false);

        // Inflated with no parent and later attached with addHeaderView, so the totals header
        // scrolls as the first item of the list.
        View headerView = LayoutInflater.from(this).inflate(R.layout.tongji_head, null);
        tvDep = headerView.findViewById(R.id.tv_dep);
        tvFinanceSupervisionStartime = headerView.findViewById(R.id.tv_financeSupervisionStartime);
        dateLl = headerView.findViewById(R.id.dateLl);
        tvFinanceSupervisionEndtime = headerView.findViewById(R.id.tv_financeSupervisionEndtime);
        TextView moneyTextTv = headerView.findViewById(R.id.moneyTextTv);
        tvSkje = headerView.findViewById(R.id.tv_skje);
        tvSkjeDanwei = headerView.findViewById(R.id.tv_skje_danwei);
        moneyTv1 = headerView.findViewById(R.id.moneyTv1);
        moneyTv2 = headerView.findViewById(R.id.moneyTv2);
        moneyTv3 = headerView.findViewById(R.id.moneyTv3);

        LinearLayout ll1 = headerView.findViewById(R.id.money_ll);
        LinearLayout shoufeiLl = headerView.findViewById(R.id.shoufei_ll);
        LinearLayout ll2 = headerView.findViewById(R.id.sfl_ll);

        LinearLayout receIvedMoneyll = headerView.findViewById(R.id.receivedMoney);
        LinearLayout receivableMoneyll = headerView.findViewById(R.id.receivableMoney);
        LinearLayout uncollectedMoneyll = headerView.findViewById(R.id.uncollectedMoney);

        TextView tvType = headerView.findViewById(R.id.tvType);
        TextView sflTv = headerView.findViewById(R.id.sflTv);
        // Acts only when payState is empty, meaning collection mode or the all-states view. On a
        // per-state screen this tap does nothing.
        receIvedMoneyll.setOnClickListener(v -> {
            // 已收
            if (TextUtils.isEmpty(payState)) {
                // Copies every current filter into a new instance of this screen and changes only
                // payState. The breadcrumb is read from tvDep at tap time.
                Intent intent = new Intent(mContext, WuYeTjActivity.class);
                intent.putExtra("itemId", itemId);
                intent.putExtra("itemBuildingId", itemBuildingId);
                intent.putExtra("costName", costName);
                intent.putExtra("depname", tvDep.getText().toString());
                intent.putExtra("startime", startime);
                intent.putExtra("endtime", endtime);
                intent.putExtra("payState", "1");
                intent.putExtra("level", level);
                intent.putExtra("is_shoukuan", mIs_shoukuan);  // 收款统计状态
                intent.putExtra("paking", paking);
                startActivity(intent);
            }

        });
        // Unlike the received handler, this one opens a new instance on any screen, so instances
        // can stack.
        receivableMoneyll.setOnClickListener(v -> {
            // 应收
            Intent intent = new Intent(mContext, WuYeTjActivity.class);
            intent.putExtra("itemId", itemId);
            intent.putExtra("itemBuildingId", itemBuildingId);
            intent.putExtra("costName", costName);
            intent.putExtra("depname", tvDep.getText().toString());
            intent.putExtra("startime", startime);
            intent.putExtra("endtime", endtime);
            intent.putExtra("payState", "2");
            intent.putExtra("level", level);
            intent.putExtra("is_shoukuan", mIs_shoukuan);  // 收款统计状态
            intent.putExtra("paking", paking);
            startActivity(intent);
        });

        uncollectedMoneyll.setOnClickListener(v -> {
            // 未收
            Intent intent = new Intent(mContext, WuYeTjActivity.class);
            intent.putExtra("itemId", itemId);
            intent.putExtra("itemBuildingId", itemBuildingId);
            intent.putExtra("costName", costName);
            intent.putExtra("depname", tvDep.getText().toString());
            intent.putExtra("startime", startime);
            intent.putExtra("endtime", endtime);
            intent.putExtra("payState", "0");
            intent.putExtra("level", level);
            intent.putExtra("is_shoukuan", mIs_shoukuan);  // 收款统计状态
            intent.putExtra("paking", paking);
            startActivity(intent);
        });

        // Request code 101 is the only one onActivityResult acts on.
        dateLl.setOnClickListener(v -> startActivityForResult(DateSelectActivity.class, 101));

        // In collection mode the dates are shown as passed, while fee mode shows month-formatted
        // versions.
        if (mIs_shoukuan) {
            /*
                 进来是收款统计
            */
            moneyTextTv.setText("收款金额");
            setTitle("收款统计");
            shoufeiLl.setVisibility(View.VISIBLE);
            tvFinanceSupervisionStartime.setText(startime);
            tvFinanceSupervisionEndtime.setText(endtime);
            // The adapter is created with no data and attached at once, so the header is visible
            // before financialInFeeappstatistics fills the rows.
            financialStatisticsNewsAdapter = new FinancialStatisticsNewsAdapter(R.layout.sk_tj_item, null, true);
            financialStatisticsNewsAdapter.addHeaderView(headerView);
            mTjRecyclerView.setAdapter(financialStatisticsNewsAdapter);   // 先显示布局、后加载数据
            financialStatisticsNewsAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                /*
                    收款统计的点击事件
                 */
                financialInFeeAppStatisticsNewDataBean.DataBean.ItemListBean itemListBean = financialStatisticsNewsAdapter.getData().get(position);
                String depID = itemListBean.getItemName();
                if (depID.length() > 8) {
                    depID = depID.substring(0, 8) + "...";
                }
                // A collection row goes straight to WuYeTj2Activity and passes the row total along
                // with the date range.
                Intent intent = new Intent(mContext, WuYeTj2Activity.class);
                intent.putExtra("itemId", itemId);
                intent.putExtra("costName", itemListBean.getItemName()); // 项目名字
                intent.putExtra("depname", tvDep.getText().toString()+">"+depID);
                intent.putExtra("startime", startime);
                intent.putExtra("total", itemListBean.getTotal());
                intent.putExtra("endtime", endtime);
                intent.putExtra("is_shoukuan", mIs_shoukuan);  // 收款统计状态
                startActivity(intent);
            });
        } else {
            /*
                进来是房费统计
             */
            tvFinanceSupervisionStartime.setText(InterfaceHelperKt.resetStartDateMonth(startime));
            tvFinanceSupervisionEndtime.setText(InterfaceHelperKt.resetEndDateMonth(endtime));
            // 根据收费状态设置标题和金额名称，全部时显示收费率
            switch (payState) {
                case "1":
                    //已收
                    moneyTextTv.setText("已收金额");
                    setTitle("统计");
                    shoufeiLl.setVisibility(View.VISIBLE);
                    tvType.setText("已收金额");
                    break;
                case "2":
                    //应收
                    moneyTextTv.setText("应收金额");
                    setTitle("统计");
                    shoufeiLl.setVisibility(View.VISIBLE);
                    tvType.setText("应收金额");
                    break;
                case "0":
                    //未收
                    moneyTextTv.setText("未收金额");
                    setTitle("统计");
                    shoufeiLl.setVisibility(View.VISIBLE);
                    tvType.setText("未收金额");
                    break;
                default:
                    //全部
                    setTitle("收费率统计");
                    moneyTextTv.setText("已收金额");
                    // ll1 and ll2 are made visible only in the all-states view, and are filled
                    // from the rate reply.
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.VISIBLE);
                    break;
            }

            // Rows start empty; the same adapter is used for both the rate reply and the converted
            // per-state reply.
            mSflTjAdapter = new SflTjAdapter(null, false, payState);
            mSflTjAdapter.addHeaderView(headerView);
            mTjRecyclerView.setAdapter(mSflTjAdapter);
            mSflTjAdapter.setOnItemClickListener((adapter, view, position) -> {
                /*
                    收费率统计的点击事件
                 */
                InFeeAppResponse.DataBean.ItemListBean itemListBean = mSflTjAdapter.getData().get(position);
                String depId = itemListBean.getName();
                if (depId.length() > 8) {
                    depId = depId.substring(0, 8) + "...";
                }
                // Maps the row's level string to a branch: "1" gives 3 (project), "2" gives 1 (fee
                // subject), "3" gives 2 (building), "4" gives 0 (unit). "0" and unknown values
                // give -1, which matches no case below, so the tap does nothing.
                int distinctionLevel;
                switch (itemListBean.getLevel()) {
                    case "1":
                        distinctionLevel = 3;
                        break;
                    case "2":
                        distinctionLevel = 1;
                        break;
                    case "3":
                        distinctionLevel = 2;
                        break;
                    case "4":
                        distinctionLevel = 0;
                        break;
                    case "0":
                    default:
                        distinctionLevel = -1;
                        break;
                }
                Intent i;
                switch (distinctionLevel) {
                    // A unit is the last level. It opens WuYeTj2Activity with the building and
                    // unit ids and the current payState.
                    case 0:
                        // 单元、进入明细统计
                        i = new Intent(mContext, WuYeTj2Activity.class);
                        i.putExtra("itemId", itemId);
                        i.putExtra("costName", costName);
                        i.putExtra("itemBuildingId", itemBuildingId);
                        i.putExtra("itemUnitId", itemListBean.getId());
                        i.putExtra("depname", tvDep.getText().toString()+">"+depId);
                        i.putExtra("startime", startime);
                        i.putExtra("endtime", endtime);
                        i.putExtra("payState", payState);
                        i.putExtra("is_shoukuan", mIs_shoukuan);
                        startActivity(i);
                        break;

                    // A fee-subject row reopens this screen filtered by that subject's full name.
                    // Its level "2" then makes the request include costName.
                    case 1:
                        // 收费科目
                        i = new Intent(mContext, WuYeTjActivity.class);
                        i.putExtra("itemId", itemId);
                        i.putExtra("costName", itemListBean.getName());
                        i.putExtra("depname", tvDep.getText().toString()+">"+ depId);
                        i.putExtra("startime", startime);
                        i.putExtra("payState", payState);
                        i.putExtra("endtime", endtime);
                        i.putExtra("level", itemListBean.getLevel());
                        i.putExtra("is_shoukuan", mIs_shoukuan);
                        if (mIs_shoukuan) {
                            if (itemListBean.getPaking().equals("1")) {
                                i.putExtra("paking", itemListBean.getPaking());
                            }
                        }
                        startActivity(i);
                        break;
                    // A building row keeps this screen's costName and adds the row id as
                    // itemBuildingId. Its level "3" makes the request send both.
                    case 2:
                        // 楼栋
                        i = new Intent(mContext, WuYeTjActivity.class);
                        i.putExtra("itemId", itemId);
                        i.putExtra("itemBuildingId", itemListBean.getId());
                        i.putExtra("costName", costName);
                        i.putExtra("depname", tvDep.getText().toString() + ">" + depId);
                        i.putExtra("startime", startime);
                        i.putExtra("endtime", endtime);
                        i.putExtra("payState", payState);
                        i.putExtra("level", itemListBean.getLevel());
                        i.putExtra("is_shoukuan", mIs_shoukuan);
                        if (mIs_shoukuan) {
                            if (itemListBean.getPaking().equals("1")) {
                                i.putExtra("paking", itemListBean.getPaking());
                            }
                        }
                        startActivity(i);
                        break;

                    // A project row never passes is_shoukuan, so the child reads false and opens
                    // in fee mode.
                    case 3:
                        // 项目
                        i = new Intent(mContext, WuYeTjActivity.class);
                        // When UserKt.isItem() holds, the project id comes from the stored
                        // "defaultItem_id" value rather than from the tapped row.
                        if (UserKt.isItem()) {
                            i.putExtra("itemId", SpTool.getString("defaultItem_id"));
                            i.putExtra("depname",tvDep.getText().toString()+">"+ depId);
                            i.putExtra("startime", startime);
                            i.putExtra("endtime", endtime);
                            i.putExtra("level", itemListBean.getLevel());
                            i.putExtra("payState", payState);
                            i.putExtra("costName", itemListBean.getName());
                            if (mIs_shoukuan) {
                                if (itemListBean.getPaking().equals("1")) {
                                    i.putExtra("paking", itemListBean.getPaking());
                                }
                            }
                            startActivity(i);
                        } else {
                            i.putExtra("itemId", itemListBean.getId());
                            i.putExtra("depname", tvDep.getText().toString()+">"+ depId);
                            i.putExtra("startime", startime);
                            i.putExtra("endtime", endtime);
                            i.putExtra("payState", payState);
                            i.putExtra("costName", itemListBean.getName());
                            i.putExtra("level", itemListBean.getLevel());
                            if (mIs_shoukuan) {
                                if (itemListBean.getPaking().equals("1")) {
                                    i.putExtra("paking", itemListBean.getPaking());
                                }
                            }
                            startActivity(i);
                        }
                        break;

                }

            });

        }
        // Set after the handlers are created. The handlers read tvDep only when tapped, so they
        // see this depname plus any breadcrumb.
        tvDep.setText(depname);


    }

    @Override
    protected void onResume() {
        // Reloads every time the screen comes to the front, including on first show and on return
        // from a child or the date picker.
        super.onResume();
        financialInFeeappstatistics();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 重新选择时间
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                startime = data.getStringExtra("start_time");
                endtime = data.getStringExtra("end_time");
                // The stored range is normalised with resetStartDate and resetEndDate before it is
                // shown or sent.
                startime = InterfaceHelperKt.resetStartDate(startime);
                endtime = InterfaceHelperKt.resetEndDate(endtime);
                if (mIs_shoukuan) {
                    // 是收款统计的时间
                    tvFinanceSupervisionStartime.setText(startime);
                    tvFinanceSupervisionEndtime.setText(endtime);
                } else {
                    // 是房费统计的时间
                    tvFinanceSupervisionStartime.setText(InterfaceHelperKt.resetStartDateMonth(data.getStringExtra("start_time")));
                    tvFinanceSupervisionEndtime.setText(InterfaceHelperKt.resetEndDateMonth(data.getStringExtra("end_time")));
                }
                // Reloads right away with the new range.
                financialInFeeappstatistics();
            }
        }
    }

    private void financialInFeeappstatistics() {
        // Collection mode posts JSON through OkHttpUtils, tagged with this activity. Fee mode goes
        // through RetrofitClient.
        if (mIs_shoukuan) {
            /*
               收款统计查询网络
             */
            OkHttpUtils
                    .postString()
                    .url("https://service.example/property-item-web/financialInFee/app/infee/V3")
                    .tag(this)  // 标签
                    .addHeader("Accept-Language", "zh-CN,zh")
                    .content(new Gson().toJson(new FinancialInFeeAppStatisticsBean(UserKt.getCompanyId(), itemId, CommonTool.end(endtime), CommonTool.start(startime), "" + page, "20")))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new FinancialInFeeAppStatisticsNewDataCallback() {
                @Override
                public void onResponse(financialInFeeAppStatisticsNewDataBean response, int id) {
                    // Only httpCode "0" updates the screen. Other codes, and errors in the empty
                    // onError, leave the previous rows and totals in place.
                    if (response.getHttpCode().equals("0")) {

                        financialStatisticsNewsAdapter.setNewData(response.getData().getItemList());
                        // The list is already replaced before this runs, so a failure while
                        // formatting the total leaves the new rows with the old total.
                        try {
                            CommonTool.setDecimalText(response.getData().getInFeeTotal(), tvSkje, tvSkjeDanwei);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });

        } else {
            /*
                房费统计的查询网络
             */
            FinancialInFeeAppStatisticsBean bean = new FinancialInFeeAppStatisticsBean(UserKt.getCompanyId(),itemId, CommonTool.end(endtime), CommonTool.start(startime));
            // Filters build up with depth. Level "2" sends costName; level "3" sends costName and
            // itemBuildingId; each is sent only when non-empty.
            if (level.equals("2")) {
                if (!TextUtils.isEmpty(costName)) {
                    bean.setCostName(costName);
                }

            } else if (level.equals("3")) {
                if (!TextUtils.isEmpty(costName)) {
                    bean.setCostName(costName);
                }
                if (!TextUtils.isEmpty(itemBuildingId)) {
                    bean.setItemBuildingId(itemBuildingId);
                }
            }

            if (!TextUtils.isEmpty(paking)) {
                bean.setPaking(paking);
            }

            // With no payState the rate endpoint returns the rate, all three totals and the rows
            // together.
            if (TextUtils.isEmpty(payState)) {
                // 获取 费率等 信息
                RetrofitClient.client().rate(bean)
                        .enqueue(new BaseRetrofitCallback<InFeeAppResponse>() {
                            @Override
                            public void onSuccess(retrofit2.Call<InFeeAppResponse> call, InFeeAppResponse response) {
                                if (response.getHttpCode().equals("0")) {
                                    InFeeAppResponse.DataBean data = response.getData();
                                    // moneyTv1 gets the billed total, moneyTv2 the unfinished
                                    // total, and the main amount the finished total.
                                    moneyTv3.setText(data.getRate());
                                    CommonTool.setDecimalText(data.getBillNoFinishTotal(), moneyTv2);
                                    CommonTool.setDecimalText(data.getBillTotal(), moneyTv1);
                                    CommonTool.setDecimalText(data.getBillFinishTotal(), tvSkje, tvSkjeDanwei);

                                    mSflTjAdapter.setNewData(data.getItemList());

                                }
                            }

                        });
            } else {
                // A per-state request sends payState to the infee endpoint and gets one total plus
                // rows with a single amount each.
                bean.setPayState(payState);
                RetrofitClient.client().infee(RetrofitClient.createBody(bean))
                        .enqueue(new BaseRetrofitCallback<InfeeBean>() {
                            @Override
                            public void onSuccess(retrofit2.Call<InfeeBean> call, InfeeBean response) {
                                if (response.getHttpCode().equals("0")) {
                                    // 应收 未收 已收 统计
                                    InfeeBean.DataEntity data = response.getData();
                                    CommonTool.setDecimalText(data.getInFeeTotal(), tvSkje, tvSkjeDanwei);

                                    // Each reply row is converted to the rate row type so the same
                                    // adapter can show it. Id, name and level are copied for
                                    // drill-down.
                                    List<InFeeAppResponse.DataBean.ItemListBean> list = new ArrayList<>();
                                    for (InfeeBean.DataEntity.ItemListEntity entity : data.getItemList()) {
                                        InFeeAppResponse.DataBean.ItemListBean bean1 = new InFeeAppResponse.DataBean.ItemListBean();
                                        bean1.setId(entity.getId());
                                        bean1.setName(entity.getItemName());
                                        bean1.setLevel(entity.getLevel());
                                        // The row total goes into the field that matches the
                                        // state. With payState "2", a total is stored with
                                        // setBillTotal and the other two amounts stay unset.
                                        switch (payState) {
                                            case "1":
                                                bean1.setBillFinishTotal(entity.getTotal());
                                                break;
                                            case "2":
                                                bean1.setBillTotal(entity.getTotal());
                                                break;
                                            case "0":
                                                bean1.setBillNoFinishTotal(entity.getTotal());
                                                break;
                                        }

                                        list.add(bean1);
                                    }
                                    // Replaces the list with the converted rows. An empty reply
                                    // list clears it.
                                    mSflTjAdapter.setNewData(list);
                                }
                            }
                        });


            }
        }


    }


}
