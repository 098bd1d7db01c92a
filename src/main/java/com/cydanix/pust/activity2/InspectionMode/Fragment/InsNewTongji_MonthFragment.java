/*
 * Shows inspection-task statistics for a month range and for one company or department, and lets
 * the user change the range and the department. onCreateView binds the views, registers with
 * EventBus and calls ininDate, which reads the stored scope type and sends the first request
 * through taskdescount. Picking a department opens a selection activity with tag "instongjimonth";
 * the result comes back as a sticky BaseEvenBusDataBean, which onMoonEvent handles by zeroing the
 * totals and requesting again. Picking an end month also re-requests, while picking a start month
 * only updates startime for the next request.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.bumen.DepartmentXM_SelectionPageActivity;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.InsStatisticsFinishNewAdapter;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.InsFinishLvDataBean;
import com.cydanix.pust.bean.RequestBean.InsTongJiBean;
import com.cydanix.pust.callback.NewsCallBack.InsFinishLvCallback;
import com.lvfq.pickerview.TimePickerView;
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

public class InsNewTongji_MonthFragment extends Fragment {

    @BindView(R.id.tv_dep_ordertj)
    TextView tvDepOrdertj;
    @BindView(R.id.ll_dep_ordertj)
    LinearLayout llDepOrdertj;
    @BindView(R.id.tv_order_statistics_startime_company)
    TextView tvOrderStatisticsStartimeCompany;
    @BindView(R.id.tv_order_statistics_endtime_company)
    TextView tvOrderStatisticsEndtimeCompany;
    @BindView(R.id.rl_finance_supervision_time)
    RelativeLayout rlFinanceSupervisionTime;
    @BindView(R.id.tv_order_statistics_today)
    TextView tvOrderStatisticsToday;
    @BindView(R.id.tv_order_statistics_wpd_company)
    TextView tvOrderStatisticsWpdCompany;
    @BindView(R.id.tv_order_statistics_finishnum_company)
    TextView tvOrderStatisticsFinishnumCompany;
    @BindView(R.id.tv_order_statistics_yearlv_company)
    TextView tvOrderStatisticsYearlvCompany;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rv_list_order_statistics_company)
    RecyclerView rvListOrderStatisticsCompany;
    /**
     * Holds the result of ButterKnife.bind from onCreateView; onDestroyView calls unbind on it,
     * which nulls every bound view field.
     */
    Unbinder unbinder;
    /**
     * Start month in "yyyy-MM" form. Requests turn it into the range start by appending "-01
     * 00:00:00", e.g. "yyyy-MM" becomes "yyyy-MM-01 00:00:00".
     */
    private String startime = "";
    /**
     * End month in "yyyy-MM" form. Only its year part and yue reach the request, through
     * PickUtil's last-day helpers.
     */
    private String endtime = "";
    /**
     * Department id sent with each request. ininDate uses "0" for the company-wide scope, and
     * onMoonEvent replaces it with the selected id.
     */
    private String depId = "0";
    /**
     * Scope type sent with each request. ininDate sets "0" for company and "1" for item, and
     * onMoonEvent takes it from the event's getCompanyTypeId.
     */
    private String depType = "";

    /**
     * Backing list shared with the adapter built in ininDate. taskdescount appends to it, so
     * callers clear it before a new request to keep results from mixing.
     */
    List<InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean> inTaskDesCountVOListBeans;
    private InsStatisticsFinishNewAdapter insStatisticsFinishNewAdapter;
    /**
     * Company id read from SPUtil in ininDate and sent as the first argument of every request.
     */
    private String CompanyId = "";//俺们公司
    /**
     * The MM part of endtime. After an end month is picked, it is passed with endtime's year to
     * getLastDayOfYm.
     */
    private String yue = "";

    public InsNewTongji_MonthFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ins_tongji_finish_new, container, false);
        // Binding must come before ininDate, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        // onCreateView runs again when the view is recreated, while registration lasts until
        // onDestroy. EventBus rejects a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ininDate();
        return view;
    }

    /**
     * Sets both months from PickUtil.YYYYMM, builds the list and adapter, then picks the scope
     * from SPUtil.getchangeType and sends the first request. Company scope uses depId "0"; item
     * scope uses the stored community department id. The end bound here comes from
     * getLastDayOfMonth with the month alone, whereas later requests pass the year as well.
     */
    private void ininDate() {
        CompanyId = SPUtil.getUserCompanyId(getContext());
        startime = PickUtil.YYYYMM();
        endtime = PickUtil.YYYYMM();
        // The month is the part after the first '-'. A value with no '-' would throw
        // ArrayIndexOutOfBoundsException on the next line.
        String[] arr = endtime.split("-");
        yue = arr[1];
        // Html.fromHtml renders the month in colour after the plain start-time label.
        String s = "开始时间：" + "<font color='#489aff'>" + startime + "</font>";
        String e = "结束时间：" + "<font color='#489aff'>" + endtime + "</font>";
        tvOrderStatisticsStartimeCompany.setText(Html.fromHtml(s));
        tvOrderStatisticsEndtimeCompany.setText(Html.fromHtml(e));
        inTaskDesCountVOListBeans = new ArrayList<>();
        insStatisticsFinishNewAdapter = new InsStatisticsFinishNewAdapter(inTaskDesCountVOListBeans);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip relayout of the container.
        rvListOrderStatisticsCompany.setHasFixedSize(true);
        rvListOrderStatisticsCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListOrderStatisticsCompany.setAdapter(insStatisticsFinishNewAdapter);
        // An empty change type falls to the else branch, which uses company scope. A non-empty
        // type other than "company" or "item" matches no case, so no request is sent and the scope
        // label stays unset.
        if (SPUtil.getchangeType(getContext()).length() != 0) {
            switch (SPUtil.getchangeType(getContext())) {
                case "company":
                    // With no stored company name, this branch sends no request.
                    if (SPUtil.getUserCompanyName(getContext()).length() != 0) {
                        tvDepOrdertj.setText("" + SPUtil.getUserCompanyName(getContext()));
                        depId = "0";
                        depType = "0";
                        // The argument order is end then start: the end bound comes from PickUtil,
                        // and the start is built as "<startime>-01 00:00:00".
                        taskdescount(CompanyId, "0", PickUtil.getLastDayOfMonth(Integer.valueOf(yue)),
                                startime + "-" + "01" + " " + "00:00:00", depType);
                    }
                    break;
                case "item":
                    // With no stored community name, nothing is requested.
                    if (SPUtil.getUserCommunityName(getContext()).length() != 0) {
                        tvDepOrdertj.setText("" + SPUtil.getUserCommunityName(getContext()));
                        depId = SPUtil.getUserCommunitydepId(getContext());
                        depType = "1";
                        taskdescount(CompanyId, depId, PickUtil.getLastDayOfMonth(Integer.valueOf(yue)),
                                startime + "-" + "01" + " " + "00:00:00", depType);
                    }
                    break;
            }
        } else {
            // Same as the "company" case, but without the stored-name check.
            depId = "0";
            depType = "0";
            tvDepOrdertj.setText("" + SPUtil.getUserCompanyName(getContext()));
            taskdescount(CompanyId, "0", PickUtil.getLastDayOfMonth(Integer.valueOf(yue)),
                    startime + "-" + "01" + " " + "00:00:00", depType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. EventBus stays registered until onDestroy, so the fragment
        // can still receive events while it has no view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky subscription: an event posted before this fragment registers is still delivered on
     * registration. POSTING runs the handler on the thread that posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // Only events tagged "instongjimonth" are handled; that is the tag both selection
        // activities receive in onViewClicked. Other events are left untouched, including their
        // sticky copies.
        if (messageEvent.getTag().equals("instongjimonth")) {
            try {
                tvDepOrdertj.setText(messageEvent.getName());
                depId = messageEvent.getId() + "";
                depType = messageEvent.getCompanyTypeId();
                // Clearing the list and zeroing the four totals shows an empty state until the new
                // response arrives.
                inTaskDesCountVOListBeans.clear();
                insStatisticsFinishNewAdapter.notifyDataSetChanged();
                tvOrderStatisticsToday.setText("0");
                tvOrderStatisticsWpdCompany.setText("0");
                tvOrderStatisticsFinishnumCompany.setText("0");
                tvOrderStatisticsYearlvCompany.setText("0%");
                // The end bound uses endtime's year and yue. Element 0 of endtime split on '-' is
                // the year, and a yue of "07" becomes 7 through Integer.valueOf.
                taskdescount(CompanyId, depId, PickUtil.getLastDayOfYm(Integer.valueOf(endtime.split("-")[0]), Integer.valueOf(yue)), startime + "-" + "01" + " " + "00:00:00", depType);
                // Removing the sticky event stops it from being delivered again on a later
                // registration. If an earlier line throws, the catch skips this removal.
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handles the three clickable views; the binding class routes each click here along with the
     * clicked view.
     */
    @OnClick({R.id.ll_dep_ordertj, R.id.tv_order_statistics_startime_company, R.id.tv_order_statistics_endtime_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_ordertj:
                // Chooses the selection screen by the stored change type. "item" also passes the
                // community department, "company" passes only company data, and any other type
                // opens nothing.
                switch (SPUtil.getchangeType(getContext())) {
                    case "item":
                        Intent itcMonth = new Intent(getContext(), DepartmentXM_SelectionPageActivity.class);
                        itcMonth.putExtra("companyid", CompanyId);
                        itcMonth.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                        itcMonth.putExtra("depid", SPUtil.getUserCommunitydepId(getContext()));
                        itcMonth.putExtra("depname", SPUtil.getUserCommunityName(getContext()));
                        itcMonth.putExtra("tag", "instongjimonth");
                        startActivity(itcMonth);
                        break;
                    case "company":
                        Intent toCompanyDep = new Intent(getActivity(), Department_SelectionPageActivity.class);
                        toCompanyDep.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                        toCompanyDep.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                        toCompanyDep.putExtra("tag", "instongjimonth");
                        startActivity(toCompanyDep);
                        break;
                }
                break;
            case R.id.tv_order_statistics_startime_company:
                // Picking a start month only stores startime and resets the end label to a plain
                // prompt. No request is sent until an end month is picked.
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH, "yyyy-MM", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        startime = date;
                        String s = "开始时间：" + "<font color='#489aff'>" + startime + "</font>";
                        tvOrderStatisticsStartimeCompany.setText(Html.fromHtml(s));
                        tvOrderStatisticsEndtimeCompany.setText("结束时间:");
                    }
                });
                break;
            case R.id.tv_order_statistics_endtime_company:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH, "yyyy-MM", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        // endtime and yue are stored and a request is sent only when
                        // compare_month accepts the start/end pair; otherwise only the toast is
                        // shown.
                        if (PickUtil.compare_month(startime, date)) {
                            endtime = date;
                            String[] arr = endtime.split("-");
                            yue = arr[1];
                            String e = "结束时间：" + "<font color='#489aff'>" + endtime + "</font>";
                            tvOrderStatisticsEndtimeCompany.setText(Html.fromHtml(e));
                            inTaskDesCountVOListBeans.clear();
                            insStatisticsFinishNewAdapter.notifyDataSetChanged();
                            // arr[0] is the picked year and yue the month, which together give
                            // getLastDayOfYm its end bound. The start stays "<startime>-01
                            // 00:00:00".
                            taskdescount(CompanyId, depId, PickUtil.getLastDayOfYm(Integer.valueOf(arr[0]), Integer.valueOf(yue)),
                                    startime + "-" + "01" + " " + "00:00:00", depType);
                        } else {
                            Toast.makeText(getActivity(), "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Posts an InsTongJiBean as JSON, with the stored session id as the Cookie header. The end
     * bound comes before the start in both this method's parameters and the bean constructor. The
     * callback appends the returned items to the shared list and writes the four totals.
     */
    private void taskdescount(String companyid, String depId, String endtime, String starttime, String depType) {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null session id into the text "null" rather than a null
        // header value.
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/count")
                .headers(map)
                .content(new Gson().toJson(new InsTongJiBean(companyid, depId, "1", endtime, starttime, depType)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new InsFinishLvCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A response that arrives after onDestroyView finds no view; returning
                        // here avoids touching the cleared view fields.
                        if (getView() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(InsFinishLvDataBean response, int id) {
                        if (getView() == null) {
                            return;
                        }
                        Log.e("月统计", "onResponse: " + new Gson().toJson(response));
                        // "0" counts as success, "10003" shows the login-timeout message, and
                        // every other code shows the same network message as onError.
                        if (response.getHttpCode().equals("0")) {
                            // Null data leaves the list and totals as the caller left them, i.e.
                            // cleared or zeroed.
                            if (response.getData() == null) {
                                return;
                            }
                            // A null item list throws inside this try and is ignored, so the
                            // totals below are still written.
                            try {
                                List<InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean> heZuoUtil = response.getData().getInTaskDesCountVOList();
                                // Items are appended, not replaced; the callers that re-request
                                // clear the list first.
                                if (heZuoUtil.size() != 0) {
                                    inTaskDesCountVOListBeans.addAll(heZuoUtil);
                                    insStatisticsFinishNewAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception ignored) {
                            }
                            // Totals are written as returned, without formatting; only
                            // onMoonEvent's placeholder adds a "%" sign to the rate.
                            tvOrderStatisticsToday.setText("" + response.getData().getNumTotal());
                            tvOrderStatisticsWpdCompany.setText("" + response.getData().getNumFinish());
                            tvOrderStatisticsFinishnumCompany.setText("" + response.getData().getNumNoFinish());
                            tvOrderStatisticsYearlvCompany.setText("" + response.getData().getRateFinish());
                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                );
    }
}
