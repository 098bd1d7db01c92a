/*
 * Shows a paged statistics list under a header of totals, in one of two modes chosen by the
 * is_shoukuan extra. In collection mode it posts JSON through OkHttpUtils and fills a
 * FinancialStatisticsListNewsAdapter. Otherwise it calls rateList through RetrofitClient, maps
 * each room record to an ItemListBean and fills a SflTjAdapter whose rows open
 * FinanceStaticsActivity. initView reads the extras, builds one header view for whichever adapter
 * is used and starts the first load. Pull-to-refresh, a new date range from DateSelectActivity and
 * load-more all go through getData, which reads the shared page, pageCount, startime and endtime
 * fields.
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
import com.cydanix.pust.mode.adapter.SflTjAdapter;
import com.cydanix.pust.mode.adapter.oldAdapter.FinancialStatisticsListNewsAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.NewFeeAppBean;
import com.cydanix.pust.mode.bean.RequestBean.FinancialInFeeAppStatisticsBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.NewsCallBack.NewFinancialInFeeAppStatisticsNewDataCallback;
import com.cydanix.pust.mode.net.requestbody.RateListBody;
import com.cydanix.pust.mode.net.response.InFeeAppInfoResponse;
import com.cydanix.pust.mode.net.response.InFeeAppResponse;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class WuYeTj2Activity extends BaseActivity {
  @BindView(R.id.recycler_order)
  RecyclerView recyclerOrder;
  /**
   * One-based page sent with each request. getRefresh sets it to 1, load-more raises it, and a
   * failed request steps it back so that a retry asks for the same page.
   */
  private int page = 1;
  /**
   * Page total from the last successful reply, and 0 before the first one. Load-more advances only
   * while this exceeds page, so a load-more before any reply ends the list.
   */
  private int pageCount;
  private String itemId = "";
  private String costName = "";
  private String itemBuildingId;
  private String itemUnitId;
  /**
   * 开始时间
   */
  private String startime = "";

  /**
   * 结束时间
   */
  private String endtime = "";

  private String depname = "";

  private SmartRefreshLayout mSmRefreshLayout;
  private boolean mIs_shoukuan;
  private SflTjAdapter mSflTjAdapter;
  /**
   * Stays empty unless a non-empty payState extra is given in the rate mode. The values "0", "1"
   * and "2" pick a single-amount header, and anything else picks the rate header with three
   * amounts.
   */
  private String payState = "";
  private TextView mMoneyTv1;
  private TextView mMoneyTv2;
  private TextView mMoneyTv3;
  private TextView mTv_skje;
  private TextView mTv_skje_danwei;
  FinancialStatisticsListNewsAdapter financialStatisticsListNewsAdapter;
  /**
   * Read only in collection mode, where every successful reply shows this extra as the header
   * amount instead of a figure from the response.
   */
  private String total = "";
  private TextView mTvFinanceSupervisionStartime;
  private LinearLayout mDateLl;
  private TextView mTvFinanceSupervisionEndtime;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tongji_head_layout);
    // ButterKnife.bind searches the window's decor view, so it has to follow setContentView.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    // getStringExtra returns null for any extra that was not supplied, which replaces the
    // empty-string defaults above.
    itemId = getIntent().getStringExtra("itemId");
    costName = getIntent().getStringExtra("costName");
    startime = getIntent().getStringExtra("startime");
    endtime = getIntent().getStringExtra("endtime");
    depname = getIntent().getStringExtra("depname");
    mIs_shoukuan = getIntent().getBooleanExtra("is_shoukuan", false);
    // Building, unit and payState are read only for the rate list, and total only for the
    // collection list.
    if (!mIs_shoukuan) {
      itemBuildingId = getIntent().getStringExtra("itemBuildingId");
      itemUnitId = getIntent().getStringExtra("itemUnitId");
      if (!TextUtils.isEmpty(getIntent().getStringExtra("payState"))) {
        payState = getIntent().getStringExtra("payState");
      }
    } else {
      total = getIntent().getStringExtra("total");
    }

    recyclerOrder.setHasFixedSize(true);
    recyclerOrder.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerOrder.setNestedScrollingEnabled(false);
    // Inflated with no parent so it can be attached to an adapter as a header. Its TextViews are
    // kept in fields so the request callbacks in getData can update the totals.
    View head_view = LayoutInflater.from(this).inflate(R.layout.tongji_head, null);
    TextView tv_dep = head_view.findViewById(R.id.tv_dep);
    mTvFinanceSupervisionStartime = head_view.findViewById(R.id.tv_finance_supervision_startime);
    mDateLl = head_view.findViewById(R.id.date_ll);
    mTvFinanceSupervisionEndtime = head_view.findViewById(R.id.tv_finance_supervision_endtime);
    TextView moneyTextTv = head_view.findViewById(R.id.moneyTextTv);
    mTv_skje = head_view.findViewById(R.id.tv_skje);
    mTv_skje_danwei = head_view.findViewById(R.id.tv_skje_danwei);

    TextView tvType = head_view.findViewById(R.id.tvType);
    mMoneyTv1 = head_view.findViewById(R.id.moneyTv1);
    mMoneyTv2 = head_view.findViewById(R.id.moneyTv2);
    mMoneyTv3 = head_view.findViewById(R.id.moneyTv3);
    LinearLayout moneyLl = head_view.findViewById(R.id.money_ll);
    LinearLayout shoufeiLl = head_view.findViewById(R.id.shoufei_ll);
    LinearLayout sflLl = head_view.findViewById(R.id.sfl_ll);
    TextView sflTv = head_view.findViewById(R.id.sflTv);

    tv_dep.setText(depname);

    // Request code 101 is matched in onActivityResult to take the picked range.
    mDateLl.setOnClickListener(v -> {
      startActivityForResult(DateSelectActivity.class, 101);
    });

    mSmRefreshLayout = findViewById(R.id.smRefreshLayout);
    // 刷新
    mSmRefreshLayout.setEnableRefresh(true);
    recyclerOrder.setNestedScrollingEnabled(false);
    if (mIs_shoukuan) {
      moneyTextTv.setText("收款金额");
      setTitle("收款统计");
      shoufeiLl.setVisibility(View.VISIBLE);
      mTvFinanceSupervisionStartime.setText(startime);
      mTvFinanceSupervisionEndtime.setText(endtime);
      financialStatisticsListNewsAdapter = new FinancialStatisticsListNewsAdapter(R.layout.sk_tj_item, null);
      financialStatisticsListNewsAdapter.addHeaderView(head_view);
      financialStatisticsListNewsAdapter.setPreLoadNumber(15);
      // Example: with pageCount 3 and page 2, page becomes 3 and a request is sent. With page 3,
      // loadMoreEnd is called and no request is made.
      financialStatisticsListNewsAdapter.setOnLoadMoreListener(() -> {
        if (pageCount > page) {
          page++;
          getData();
        } else {
          financialStatisticsListNewsAdapter.loadMoreEnd();
        }
      }, recyclerOrder);

      recyclerOrder.setAdapter(financialStatisticsListNewsAdapter);
    } else {
      // Rate mode shows the dates through the month formatters, while the fields keep the
      // unformatted values that getData sends.
      mTvFinanceSupervisionStartime.setText(InterfaceHelperKt.resetStartDateMonth(startime));
      mTvFinanceSupervisionEndtime.setText(InterfaceHelperKt.resetEndDateMonth(endtime));

      // payState cannot be null here, because it defaults to an empty string and is replaced only
      // by a non-empty extra.
      switch (payState) {
        case "0":
          moneyTextTv.setText("未收金额");
          setTitle("统计");
          shoufeiLl.setVisibility(View.VISIBLE);
          tvType.setText("未收金额");
          break;
        case "1":
          moneyTextTv.setText("已收金额");
          setTitle("统计");
          shoufeiLl.setVisibility(View.VISIBLE);
          tvType.setText("已收金额");
          break;
        case "2":
          moneyTextTv.setText("应收金额");
          setTitle("统计");
          shoufeiLl.setVisibility(View.VISIBLE);
          tvType.setText("应收金额");
          break;
        default:
          moneyTextTv.setText("已收金额");
          setTitle("收费率统计");
          moneyLl.setVisibility(View.VISIBLE);
          sflLl.setVisibility(View.VISIBLE);
          sflTv.setVisibility(View.GONE);
          break;
      }

      mSflTjAdapter = new SflTjAdapter(null, true, payState);

      mSflTjAdapter.addHeaderView(head_view);
      mSflTjAdapter.setOnLoadMoreListener(() -> {
        if (pageCount > page) {
          page++;
          getData();
        } else {
          mSflTjAdapter.loadMoreEnd();
        }
      }, recyclerOrder);
      recyclerOrder.setAdapter(mSflTjAdapter);
      // Drills into one row. It passes the same filters plus the row's name, which is the roomCode
      // mapped in getData, and extends depname as a path: a header of "A" and a row of "101" give
      // "A>101".
      mSflTjAdapter.setOnItemClickListener((adapter, view, position) -> {
        Intent intent = new Intent(mContext, FinanceStaticsActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("costName", costName);
        intent.putExtra("itemBuildingId", itemBuildingId);
        intent.putExtra("itemUnitId", itemUnitId);
        intent.putExtra("roomCode", mSflTjAdapter.getData().get(position).getName());
        intent.putExtra("depname", tv_dep.getText().toString() + ">" + mSflTjAdapter.getData().get(position).getName());
        intent.putExtra("startime", startime);
        intent.putExtra("payState", payState);

        intent.putExtra("endtime", endtime);
        intent.putExtra("is_shoukuan", mIs_shoukuan);
        startActivity(intent);
      });

    }
    // Pull-to-refresh and the initial load both restart from page 1.
    mSmRefreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
    getRefresh();

  }

  /**
   * With page set to 1, the callback in getData replaces the adapter data instead of appending to
   * it.
   */
  private void getRefresh() {
    page = 1;
    getData();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick leaves the previous range and list unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 101:
          startime = data.getStringExtra("start_time");
          endtime = data.getStringExtra("end_time");
          // The fields used in requests hold the picked values normalized by resetStartDate and
          // resetEndDate. Rate mode displays month forms built from the raw extras instead.
          startime = InterfaceHelperKt.resetStartDate(startime);
          endtime = InterfaceHelperKt.resetEndDate(endtime);
          if (mIs_shoukuan) {
            mTvFinanceSupervisionStartime.setText(startime);
            mTvFinanceSupervisionEndtime.setText(endtime);
          } else {
            mTvFinanceSupervisionStartime.setText(InterfaceHelperKt.resetStartDateMonth(data.getStringExtra("start_time")));
            mTvFinanceSupervisionEndtime.setText(InterfaceHelperKt.resetEndDateMonth(data.getStringExtra("end_time")));
          }

          // 新的时间段从第一页开始加载
          getRefresh();
          break;

        default:
          break;
      }
    }
  }

  /**
   * Sends one page request for the current mode. Every callback path closes the refresh and
   * load-more indicators.
   */
  private void getData() {
    if (mIs_shoukuan) {
      // The JSON body carries the page number as a string with a page size of "20". The call is
      // tagged with this activity.
      OkHttpUtils
          .postString()
          .url("https://item.example/property-item-web/financialInFee/app/infee/V3")
          .tag(this)
          .addHeader("Accept-Language", "zh-CN,zh")
          .content(new Gson().toJson(new FinancialInFeeAppStatisticsBean(UserKt.getCompanyId(), itemId, costName,
              CommonTool.end(endtime), CommonTool.start(startime), page + "", "20")))
          .mediaType(MediaType.parse("application/json; charset=utf-8"))
          .build()
          .execute(new NewFinancialInFeeAppStatisticsNewDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              mSmRefreshLayout.finishRefresh();
              mSmRefreshLayout.finishLoadMore();
              // Undoes the increment made by load-more so the next load-more retries the same
              // page. A failure on page 1 leaves page at 1.
              if (page > 1) page--;
              financialStatisticsListNewsAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(NewFeeAppBean response, int id) {
              mSmRefreshLayout.finishRefresh();
              mSmRefreshLayout.finishLoadMore();
              financialStatisticsListNewsAdapter.loadMoreComplete();
              // Any httpCode other than "0" leaves the list and pageCount unchanged, although the
              // indicators have already been closed.
              if (response.getHttpCode().equals("0")) {
                CommonTool.setDecimalText(total, mTv_skje, mTv_skje_danwei);
                List<NewFeeAppBean.DataEntity> list = response.getData();
                // The pages string is parsed as an int, so a non-numeric value throws
                // NumberFormatException inside this callback.
                pageCount = Integer.parseInt(response.getPages());
                if (page == 1) {
                  financialStatisticsListNewsAdapter.setNewData(list);
                } else {
                  financialStatisticsListNewsAdapter.addData(list);
                }
              }
            }
          });
    } else {
      // Appends " 00:00:00" to the start and " 23:59:59" to the end so that both whole days fall
      // in the range. For example, a start of S is sent as "S 00:00:00".
      RateListBody body = new RateListBody(UserKt.getCompanyId(), costName, itemId, page + "", "20", endtime + " 23:59:59",
          startime + " 00:00:00");
      body.setItemBuildingId(itemBuildingId);
      body.setItemUnitId(itemUnitId);

      RetrofitClient.client().rateList(body).enqueue(new BaseRetrofitCallback<InFeeAppInfoResponse>() {
        @Override
        public void onSuccess(retrofit2.Call<InFeeAppInfoResponse> call, InFeeAppInfoResponse response) {
          mSmRefreshLayout.finishRefresh();
          mSmRefreshLayout.finishLoadMore();
          mSflTjAdapter.loadMoreComplete();
          if (response.getHttpCode().equals("0")) {
            InFeeAppInfoResponse.DataBean data = response.getData();
            // The header amount follows payState: "0" shows the unpaid total, "1" the paid total
            // and "2" the overall total. The default case fills the rate and all three amounts.
            switch (payState) {
              case "0":
                CommonTool.setDecimalText(data.getNofinish(), mTv_skje, mTv_skje_danwei);
                break;
              case "1":
                CommonTool.setDecimalText(data.getFinishToal(), mTv_skje, mTv_skje_danwei);
                break;
              case "2":
                CommonTool.setDecimalText(data.getTotal(), mTv_skje, mTv_skje_danwei);
                break;
              default:
                mMoneyTv3.setText(data.getRate());
                CommonTool.setDecimalText(data.getNofinish(), mMoneyTv2);
                CommonTool.setDecimalText(data.getTotal(), mMoneyTv1);
                CommonTool.setDecimalText(data.getFinishToal(), mTv_skje, mTv_skje_danwei);
            }

            // If the page list or its records are missing, the list and pageCount stay as they
            // were.
            InFeeAppInfoResponse.DataBean.PageListBean pageListBean = data.getPageList();
            if (pageListBean != null) {
              List<InFeeAppInfoResponse.DataBean.PageListBean.RecordsBean> list = pageListBean.getRecords();
              if (list != null) {
                // Each record becomes an ItemListBean for SflTjAdapter. The roomCode goes into
                // name, which the row click reads back.
                List<InFeeAppResponse.DataBean.ItemListBean> list1 = new ArrayList<>();
                for (InFeeAppInfoResponse.DataBean.PageListBean.RecordsBean recordsBean : list) {
                  InFeeAppResponse.DataBean.ItemListBean listBean = new InFeeAppResponse.DataBean.ItemListBean();
                  listBean.setBillFinishTotal(recordsBean.getBillFinishTotal());
                  listBean.setBillNoFinishTotal(recordsBean.getBillNoFinishTotal());
                  listBean.setBillTotal(recordsBean.getBillTotal());
                  listBean.setName(recordsBean.getRoomCode());
                  listBean.setRate(recordsBean.getRate());
                  list1.add(listBean);
                }
                pageCount = Integer.parseInt(pageListBean.getPages());
                if (page == 1) {
                  mSflTjAdapter.setNewData(list1);
                } else {
                  mSflTjAdapter.addData(list1);
                }
              }
            }

          }
        }

        @Override
        public void onFailure(retrofit2.Call<InFeeAppInfoResponse> call, Throwable t) {
          // The base callback's failure handling runs before the indicators close and the page is
          // stepped back.
          super.onFailure(call, t);
          mSmRefreshLayout.finishRefresh();
          mSmRefreshLayout.finishLoadMore();
          if (page > 1) page--;
          mSflTjAdapter.loadMoreFail();
        }
      });
    }
  }
}
