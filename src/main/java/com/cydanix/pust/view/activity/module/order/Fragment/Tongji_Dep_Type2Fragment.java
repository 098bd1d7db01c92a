/*
 * Shows order counts for one department over a date range: a total, two type figures, a list of
 * sub-departments and a list of users. The user can change the dates or open an entry for more
 * detail. onCreateView reads the department and dates from the arguments and binds the views.
 * initDate then builds both adapters and sends the first request, and initClick attaches listeners
 * to those adapters. tickettotaltype appends each reply into the two lists behind the adapters.
 * Picking a new date range empties those lists and asks again, and requestSeq lets only the newest
 * reply count.
 */
package com.cydanix.pust.view.activity.module.order.Fragment;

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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.oldAdapter.OrderStatisticsTypeNewAdapter;
import com.cydanix.pust.mode.adapter.oldAdapter.OrderStatisticsTypeUserNewAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeLvDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishLvBean;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.cydanix.pust.view.activity.module.order.OrderStatisticsActivity;
import com.cydanix.pust.view.activity.module.order.OrderTongjiDepDetailActivity;
import com.cydanix.pust.view.activity.module.order.OrderTongjiUserDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Tongji_Dep_Type2Fragment extends BaseFragment {

  RecyclerView rvListOrderStatisticsCompany, recycler;
  private List<String> companyDepIdList;
  TextView tvDepOrdertj;
  TextView tvOrderStatisticsToday;
  TextView tvOrderStatisticsWpdCompany;
  TextView tvOrderStatisticsYearlvCompany;
  LinearLayout llList;
  private TextView mStartDateTv;
  /**
   * depId starts as "0", but onCreateView overwrites all four fields from the arguments, and a key
   * missing from the arguments yields null.
   */
  private String depId = "0", depName = "", start, end;
  private TextView mEndDateTv;
  OrderStatisticsTypeNewAdapter orderStatisticsTypeNewAdapter;
  private String CompanyId="";
  OrderStatisticsTypeUserNewAdapter orderStatisticsTypeUserNewAdapter;
  /**
   * After initDate, this list is only cleared and appended to in place, so the adapter and the
   * item-click lookups keep seeing the same object.
   */
  private ArrayList<OrderTypeLvDataBean.DataBean.InTicketTypeCountVOListBean> inTicketCountVOListBeanList;
  private ArrayList<OrderTypeLvDataBean.DataBean.UserTicketTypeCountVOListBean> userTicketTypeCountVOListBeanArrayList;
  LinearLayout llcompleteNumsTv, llcompleteLvNumsTv, llxunjianNumsTv;
  Unbinder unbinder;
  /**
   * Number of the last request sent. Each reply compares the number it was sent with against this
   * value.
   */
  private int requestSeq;

  /**
   * The keys written here must match exactly the ones onCreateView reads, including "startime" and
   * "endtime".
   */
  public static Tongji_Dep_Type2Fragment newInstance(String depid, String depname, String startTime, String endTime) {
    Tongji_Dep_Type2Fragment fragment = new Tongji_Dep_Type2Fragment();
    Bundle bundle = new Bundle();
    bundle.putString("depid", depid);
    bundle.putString("depname", depname);
    bundle.putString("startime", startTime);
    bundle.putString("endtime", endTime);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_order_tongji_type_new, container, false);
    Bundle bundle = getArguments();
    depId = bundle.getString("depid");
    depName = bundle.getString("depname");
    start = bundle.getString("startime");
    end = bundle.getString("endtime");
    unbinder = ButterKnife.bind(this, view);
    //开始日期
    view.findViewById(R.id.rlStartDate).setOnClickListener(view1 -> startActivityForResult(DateSelectActivity.class, 123));
    mStartDateTv = view.findViewById(R.id.mStartDateTv);
    //结束日期
    mEndDateTv = view.findViewById(R.id.mEndDateTv);
    initDate();
    // initClick comes after initDate because it sets listeners on the adapters that initDate
    // creates. In the other order, both adapters would still be null.
    initClick();
    return view;
  }

  private void initClick() {
    orderStatisticsTypeUserNewAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(getContext(), OrderTongjiUserDetailActivity.class);
      intent.putExtra("depId", depId);
      intent.putExtra("takeUserId", userTicketTypeCountVOListBeanArrayList.get(position).getId());
      intent.putExtra("depname", tvDepOrdertj.getText().toString());
      intent.putExtra("startime", start);
      intent.putExtra("endtime", end);
      // Passes on the title from the host activity's title bar. The host must be a BaseActivity,
      // and if the fragment is detached, requireNonNull throws.
      intent.putExtra("activity_title", ((BaseActivity) Objects.requireNonNull(getActivity())).getTitleBar().getTitle());
      startActivity(intent);
    });
    orderStatisticsTypeNewAdapter.setOnItemClickListener((adapter, view, position) -> {
      //跳转二级部门订单统计页
      String name = inTicketCountVOListBeanList.get(position).getName();
      // Names longer than 8 characters are cut to 8 plus "...". For example, ABCDEFGHIJ becomes
      // ABCDEFGH..., so the next screen gets a department name like current>ABCDEFGH....
      if (inTicketCountVOListBeanList.get(position).getName().length() > 8) { name = inTicketCountVOListBeanList.get(position).getName().substring(0, 8) + "..."; }
      Intent intent = new Intent(getContext(), OrderTongjiDepDetailActivity.class);
      intent.putExtra("depId", inTicketCountVOListBeanList.get(position).getId());
      intent.putExtra("depname",  tvDepOrdertj.getText().toString() +">" +name);
      intent.putExtra("startime", start);
      intent.putExtra("endtime", end);
      intent.putExtra("activity_title", ((BaseActivity) Objects.requireNonNull(getActivity())).getTitleBar().getTitle());
      startActivity(intent);
    });
    // The three tiles share this one-item list holding depId. start and end are read at tap time,
    // so a changed date range is included without rebuilding the listeners.
    List<String> companyDepIdList = new ArrayList<>();
    companyDepIdList.add(depId);
    // The three tiles open OrderStatisticsActivity with the same action, body and title, and
    // differ only in the "next" value: 1 here, then 4 and 5 below.
    llxunjianNumsTv.setOnClickListener(view -> {
      Intent in = new Intent(getContext(), OrderStatisticsActivity.class);
      in.putExtra("action", 1);
      in.putExtra("body", new OrderFinishLvBean(UserKt.getCompanyId(), CommonTool.end(end), CommonTool.start(start), companyDepIdList));
      in.putExtra("next", 1);
      in.putExtra("title", depName);
      startActivity(in);
    });
    llcompleteNumsTv.setOnClickListener(view -> {
      Intent in = new Intent(getContext(), OrderStatisticsActivity.class);
      in.putExtra("action", 1);
      in.putExtra("body", new OrderFinishLvBean(UserKt.getCompanyId(), CommonTool.end(end), CommonTool.start(start), companyDepIdList));
      in.putExtra("next", 4);
      in.putExtra("title", depName);
      startActivity(in);
    });
    llcompleteLvNumsTv.setOnClickListener(view -> {
      Intent in = new Intent(getContext(), OrderStatisticsActivity.class);
      in.putExtra("action", 1);
      in.putExtra("body", new OrderFinishLvBean(UserKt.getCompanyId(), CommonTool.end(end), CommonTool.start(start), companyDepIdList));
      in.putExtra("next", 5);
      in.putExtra("title", depName);
      startActivity(in);
    });
  }

  /**
   * Creates the empty lists and attaches them to the adapters before tickettotaltype runs, because
   * its reply appends into those lists.
   */
  private void initDate() {
    companyDepIdList = new ArrayList<>();
    CompanyId = UserKt.getCompanyId();
    mStartDateTv.setText(start);
    mEndDateTv.setText(end);
    inTicketCountVOListBeanList = new ArrayList<>();
    userTicketTypeCountVOListBeanArrayList = new ArrayList<>();
    orderStatisticsTypeNewAdapter = new OrderStatisticsTypeNewAdapter(R.layout.item_order_statistics_type_layout, inTicketCountVOListBeanList);
    rvListOrderStatisticsCompany.setHasFixedSize(true);
    rvListOrderStatisticsCompany.setLayoutManager(new LinearLayoutManager(getContext()));
    rvListOrderStatisticsCompany.setAdapter(orderStatisticsTypeNewAdapter);

    orderStatisticsTypeUserNewAdapter = new OrderStatisticsTypeUserNewAdapter(R.layout.item_order_statistics_type_layout, userTicketTypeCountVOListBeanArrayList);
    recycler.setHasFixedSize(true);
    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler.setAdapter(orderStatisticsTypeUserNewAdapter);

    tvDepOrdertj.setText(depName);
    companyDepIdList.add(depId);
    tickettotaltype();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Sets the bound views back to null. A reply that arrives later finds recycler == null and is
    // dropped.
    unbinder.unbind();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      //选择好日期回调
      if (requestCode == 123) {
        String startTime = data.getStringExtra("start_time");
        String endTime = data.getStringExtra("end_time");
        // The picked dates are reformatted by resetStartDate and resetEndDate before they are
        // shown and used in requests.
        start = InterfaceHelperKt.resetStartDate(startTime);
        end = InterfaceHelperKt.resetEndDate(endTime);
        mStartDateTv.setText(start);
        mEndDateTv.setText(end);
        // Replies append rather than replace, so both lists are emptied and redrawn first.
        // Otherwise the new range's rows would follow the old ones.
        inTicketCountVOListBeanList.clear();
        orderStatisticsTypeNewAdapter.notifyDataSetChanged();
        userTicketTypeCountVOListBeanArrayList.clear();
        orderStatisticsTypeUserNewAdapter.notifyDataSetChanged();
        tickettotaltype();
      }
    }
  }

  private void tickettotaltype() {
    showLoading();
    // Example: picking dates twice in a row sends requests 1 and 2. If reply 1 arrives after
    // request 2 was sent, requestSeq is 2 and reply 1 is ignored.
    final int seq = ++requestSeq;
    InterfaceHelperKt.orderCountType(new OrderFinishLvBean(CompanyId, CommonTool.end(end), CommonTool.start(start),companyDepIdList), new InterfaceCall<OrderTypeLvDataBean>() {
      @Override
      public void result(OrderTypeLvDataBean bean) {
        // Loading is hidden for every reply, stale ones included, before any check.
        hideLoading();
        // Only the latest request's reply is shown, and none once the view is gone.
        if (seq != requestSeq || recycler == null) {
          return;
        }
        // Only an httpCode of "0" updates the screen. Any other code leaves the lists and totals
        // as they were.
        if (bean.getHttpCode().equals("0")) {
          List<OrderTypeLvDataBean.DataBean.InTicketTypeCountVOListBean> inTicketTypeCountVOListBeanList = bean.getData().getInTicketTypeCountVOList();
          // An empty department list leaves its adapter untouched, while an empty user list also
          // hides the user RecyclerView.
          if (inTicketTypeCountVOListBeanList.size() != 0) {
            Tongji_Dep_Type2Fragment.this.inTicketCountVOListBeanList.addAll(inTicketTypeCountVOListBeanList);
            orderStatisticsTypeNewAdapter.notifyDataSetChanged();
          }
          List<OrderTypeLvDataBean.DataBean.UserTicketTypeCountVOListBean> userTicketTypeCountVOListBeanList = bean.getData().getUserTicketTypeCountVOList();
          if (userTicketTypeCountVOListBeanList.size() != 0) {
            Tongji_Dep_Type2Fragment.this.userTicketTypeCountVOListBeanArrayList.addAll(userTicketTypeCountVOListBeanList);
            orderStatisticsTypeUserNewAdapter.notifyDataSetChanged();
            recycler.setVisibility(View.VISIBLE);
          } else {
            recycler.setVisibility(View.GONE);
          }
          // numTotal, type1 and type0 go into the views bound to the ids xunjianNumsTv,
          // completeNumsTv and completeLvNumsTv respectively.
          tvOrderStatisticsToday.setText(bean.getData().getNumTotal());
          tvOrderStatisticsWpdCompany.setText(bean.getData().getType1());
          tvOrderStatisticsYearlvCompany.setText(bean.getData().getType0());
        }
      }

      @Override
      public void failure() {
        // On failure nothing is redrawn, so lists emptied by a date change stay empty.
        hideLoading();
      }
    });
  }
}
