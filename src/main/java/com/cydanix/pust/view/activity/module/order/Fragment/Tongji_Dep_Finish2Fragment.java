/*
 * Shows finished-ticket statistics for one department over a date range: four totals, a list per
 * sub-department and a list per user. The department and range arrive as arguments from
 * newInstance; onCreateView binds the views, and initDate sets up both lists and sends the first
 * count request. Picking a new range through DateSelectActivity clears both lists and sends
 * another request. Replies from tickettotalcount append rows to the lists that the adapters wrap.
 * Tapping a row or one of three summary panels opens a detail screen that carries the same
 * department and range.
 */
package com.cydanix.pust.view.activity.module.order.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.cydanix.pust.mode.adapter.oldAdapter.OrderStatisticsNewAdapter;
import com.cydanix.pust.mode.adapter.oldAdapter.OrderStatisticsUserNewAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.OrderFinishLvDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishLvBean;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.cydanix.pust.view.activity.module.order.OrderStatisticsActivity;
import com.cydanix.pust.view.activity.module.order.OrderTongjiDepDetailActivity;
import com.cydanix.pust.view.activity.module.order.OrderTongjiUserDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Tongji_Dep_Finish2Fragment extends BaseFragment {
    TextView tvOrderStatisticsYearlvCompany;
    TextView tvOrderStatisticsFinishnumCompany;
    TextView tvOrderStatisticsWpdCompany;
    TextView tvOrderStatisticsToday;
    TextView tvDepOrdertj;
    RecyclerView rvListOrderStatisticsCompany;
    RecyclerView recycler;
    Unbinder unbinder;
    /**
     * This starts as "0", but onCreateView replaces it with the "depid" argument.
     */
    private String depId = "0";
    private String depName = "";
    private String start;
    private String end;
    /**
     * Holds only depId and is reused for every count request, including the ones sent after a date
     * change.
     */
    private List<String> companyDepIdList;
    private String CompanyId = "";
    private OrderStatisticsNewAdapter orderStatisticsNewAdapter;
    private OrderStatisticsUserNewAdapter orderStatisticsUserNewAdapter;

    /**
     * The adapters are given these same list objects in initDate, so rows change by editing the
     * lists in place and calling notifyDataSetChanged.
     */
    List<OrderFinishLvDataBean.DataBean.InTicketCountVOListBean> inTicketCountVOListBeanList;
    List<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean> userTicketCountVOListBeanList;
    /**
     * Incremented for each request, and a reply is applied only while its number is still the
     * latest. For example, with requests 1 and 2 both pending, the reply to 1 sees requestSeq
     * equal to 2 and is dropped, so its rows are not appended to the lists that were cleared for
     * request 2.
     */
    private int requestSeq;

    /**
     * These keys, including the "startime" spelling, must match the ones read in onCreateView.
     */
    public static Tongji_Dep_Finish2Fragment newInstance(String depId, String depName, String starttime, String endtime) {
        Tongji_Dep_Finish2Fragment fargment = new Tongji_Dep_Finish2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("depid", depId);
        bundle.putString("depname", depName);
        bundle.putString("startime", starttime);
        bundle.putString("endtime", endtime);
        fargment.setArguments(bundle);
        return fargment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tongji_finish_new, container, false);
        // The bundle is read without a null check, so the fragment has to be created through
        // newInstance.
        Bundle bundle = getArguments();
        depId = bundle.getString("depid");
        depName = bundle.getString("depname");
        start = bundle.getString("startime");
        end = bundle.getString("endtime");
        // Binding must come before initDate, because initDate writes to the bound text views and
        // recycler views.
        unbinder = ButterKnife.bind(this, view);
        mStartDateTv = (TextView) view.findViewById(R.id.start_date_tv);
        mEndDateTv = (TextView) view.findViewById(R.id.end_date_tv);
        View llSearch = view.findViewById(R.id.ll_search);
        // Request code 123 is the value onActivityResult checks when the picked range comes back.
        llSearch.setOnClickListener(v -> startActivityForResult(DateSelectActivity.class, 123));
        initDate();
        return view;
    }

    /**
     * Runs once per created view. It builds fresh lists and adapters, sends the first request with
     * the argument dates passed through CommonTool.end and CommonTool.start, and attaches the
     * click handlers last.
     */
    private void initDate() {
        CompanyId = UserKt.getCompanyId();
        companyDepIdList = new ArrayList<>();
        mStartDateTv.setText(start);
        mEndDateTv.setText(end);

        inTicketCountVOListBeanList = new ArrayList<>();
        userTicketCountVOListBeanList = new ArrayList<>();

        orderStatisticsNewAdapter = new OrderStatisticsNewAdapter(R.layout.item_order_statistics_layout, inTicketCountVOListBeanList);
        rvListOrderStatisticsCompany.setHasFixedSize(true);
        rvListOrderStatisticsCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListOrderStatisticsCompany.setAdapter(orderStatisticsNewAdapter);

        orderStatisticsUserNewAdapter = new OrderStatisticsUserNewAdapter(R.layout.item_order_statistics_layout, userTicketCountVOListBeanList);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(orderStatisticsUserNewAdapter);

        tvDepOrdertj.setText(depName + "");
        companyDepIdList.add(depId);
        // The end date is passed before the start date, matching the parameter order of
        // tickettotalcount and of the OrderFinishLvBean constructor.
        tickettotalcount(CompanyId, CommonTool.end(end), CommonTool.start(start), companyDepIdList);
        initClick();

    }

    private void initClick() {
        // A user row opens the user detail screen. It passes the header text currently shown and
        // the host's title-bar title, so the host activity must be a BaseActivity.
        orderStatisticsUserNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), OrderTongjiUserDetailActivity.class);
            intent.putExtra("depId", depId);
            intent.putExtra("takeUserId", userTicketCountVOListBeanList.get(position).getId());
            intent.putExtra("depname", tvDepOrdertj.getText().toString());
            intent.putExtra("startime", start);
            intent.putExtra("endtime", end);
            intent.putExtra("typeorfinish", "finish");
            intent.putExtra("activity_title", ((BaseActivity) Objects.requireNonNull(getActivity())).getTitleBar().getTitle());
            startActivity(intent);
        });
        // A sub-department row passes that row's own id as the depId for the detail screen.
        orderStatisticsNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name = inTicketCountVOListBeanList.get(position).getName();
            // For example, a 10-character name becomes its first 8 characters plus "...", and the
            // detail header reads as the current header text, then ">", then that shortened name.
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
            Intent intent = new Intent(getContext(), OrderTongjiDepDetailActivity.class);
            intent.putExtra("depId", inTicketCountVOListBeanList.get(position).getId());
            intent.putExtra("depname",tvDepOrdertj.getText().toString() + ">"+name);
            intent.putExtra("startime", start);
            intent.putExtra("endtime", end);
            intent.putExtra("typeorfinish", "finish");
            intent.putExtra("activity_title", ((BaseActivity) Objects.requireNonNull(getActivity())).getTitleBar().getTitle());
            startActivity(intent);
        });

        // This local list hides the field of the same name and is filled once with depId as it
        // stands when the handlers are attached; all three panel handlers share it.
        final List<String> companyDepIdList=new ArrayList<>();
        companyDepIdList.add(depId);
        // The three panels send the same body, range and title and differ only in "next", which is
        // 1, 2 or 3.
        llxunjianNumsTv.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), OrderStatisticsActivity.class);
            intent.putExtra("action", 0);
            intent.putExtra("body",new OrderFinishLvBean(UserKt.getCompanyId(), CommonTool.end(end), CommonTool.start(start), companyDepIdList));
            intent.putExtra("next", 1);
            intent.putExtra("start", start);
            intent.putExtra("end", end);
            intent.putExtra("title", depName);
            startActivity(intent);
        });

        llcompleteNumsTv.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), OrderStatisticsActivity.class);
            intent.putExtra("action", 0);
            intent.putExtra("body", new OrderFinishLvBean(UserKt.getCompanyId(), CommonTool.end(end), CommonTool.start(start), companyDepIdList));
            intent.putExtra("next", 2);
            intent.putExtra("start", start);
            intent.putExtra("end", end);
            intent.putExtra("title", depName);
            startActivity(intent);
        });

        llyuqiNumsTv.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), OrderStatisticsActivity.class);
            intent.putExtra("action", 0);
            intent.putExtra("body", new OrderFinishLvBean(UserKt.getCompanyId(), CommonTool.end(end), CommonTool.start(start), companyDepIdList));
            intent.putExtra("next", 3);
            intent.putExtra("start", start);
            intent.putExtra("end", end);
            intent.putExtra("title", depName);
            startActivity(intent);
        });

    }

    /**
     * Called when the view previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
     * <em>regardless</em> of whether {@link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private TextView mEndDateTv;
    private TextView mStartDateTv;
    /**
     * These three summary panels are the ones wired to OrderStatisticsActivity in initClick.
     */
    LinearLayout llyuqiNumsTv;
    LinearLayout llcompleteNumsTv;
    LinearLayout llxunjianNumsTv;
    LinearLayout llList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 123 is handled, so a cancelled pick keeps the old
        // range and rows.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            String startStr = data.getStringExtra("start_time");
            String endStr = data.getStringExtra("end_time");
            // The picked values go through resetStartDate and resetEndDate. The result is shown as
            // text and, after CommonTool.start and CommonTool.end, becomes the request range, in
            // the same way as the initial arguments.
            start = InterfaceHelperKt.resetStartDate(startStr);
            end = InterfaceHelperKt.resetEndDate(endStr);

            mStartDateTv.setText(start);
            mEndDateTv.setText(end);
            // Both lists must be emptied before the new request, because replies append; otherwise
            // rows from the old range would stay in front of the new ones.
            inTicketCountVOListBeanList.clear();
            orderStatisticsNewAdapter.notifyDataSetChanged();

            userTicketCountVOListBeanList.clear();
            orderStatisticsUserNewAdapter.notifyDataSetChanged();
            tickettotalcount(CompanyId, CommonTool.end(end), CommonTool.start(start), companyDepIdList);
        }
    }

    private void tickettotalcount(String companyId, String end, String start, List<String> list) {
        // The number taken here is compared with requestSeq when the reply arrives.
        final int seq = ++requestSeq;

        InterfaceHelperKt.orderCount(
                new OrderFinishLvBean(companyId, end, start, list),
                new InterfaceCall<OrderFinishLvDataBean>() {
                    @Override
                    public void result(@NonNull OrderFinishLvDataBean date) {
                        // Only the latest request's reply is shown, and none once the view is gone.
                        if (seq != requestSeq || recycler == null) {
                            return;
                        }
                        // With any httpCode other than "0", the lists and totals stay as they
                        // were.
                        if (date.getHttpCode().equals("0")) {

                            List<OrderFinishLvDataBean.DataBean.InTicketCountVOListBean> newDateInTicketCountVOList = date.getData().getInTicketCountVOList();
                            // New rows are appended rather than replacing the old ones, which
                            // relies on initDate or onActivityResult having left the list empty.
                            inTicketCountVOListBeanList.addAll(newDateInTicketCountVOList);
                            orderStatisticsNewAdapter.notifyDataSetChanged();


                            List<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean> newDateUserTicketCountVOList = date.getData().getUserTicketCountVOList();
                            // An empty user list hides the recycler, and a later reply that has
                            // users shows it again.
                            if (newDateUserTicketCountVOList.size() != 0) {
                                userTicketCountVOListBeanList.addAll(newDateUserTicketCountVOList);
                                orderStatisticsUserNewAdapter.notifyDataSetChanged();
                                recycler.setVisibility(View.VISIBLE);
                            } else {
                                recycler.setVisibility(View.GONE);
                            }

                            // The four summary text views are filled directly from the reply's
                            // totals and finish rate.
                            tvOrderStatisticsToday.setText(date.getData().getNumTotal());
                            tvOrderStatisticsWpdCompany.setText(date.getData().getNumNoFinish());
                            tvOrderStatisticsFinishnumCompany.setText(date.getData().getNumFinish());
                            tvOrderStatisticsYearlvCompany.setText(date.getData().getRateFinish());

                        }
                    }

                    @Override
                    public void failure() {

                    }
                });
    }
}
