/*
 * Shows daily inspection-task statistics for the whole company or for one department, over a date
 * range. onCreateView binds the views and calls ininDate, which sets both dates to today, picks
 * the scope from saved preferences and calls taskdescount. That request's response appends rows to
 * the list behind the RecyclerView and fills four summary text views. A different department
 * arrives as a sticky BaseEvenBusDataBean tagged "instongjiday", the same tag handed to the
 * selection screens from onViewClicked. Picking an end date also reloads. startime, endtime,
 * depId, depType and CompanyId are shared by every request, so a reload keeps whatever the last
 * event or picker set.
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

/**
 * 日常巡查
 */

public class InsNewTongji_DayFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; onCreateView
     * replaces it each time the view is recreated.
     */
    Unbinder unbinder;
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
    private String date = "";
    /**
     * Backing list shared with the adapter. onResponse only appends to it, so every caller that
     * starts a new request clears it first.
     */
    List<InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean> inTaskDesCountVOListBeans;
    private InsStatisticsFinishNewAdapter insStatisticsFinishNewAdapter;
    /**
     * Day strings only. Requests append " 00:00:00" to the start and " 23:59:59" to the end, so a
     * start and end of the same day cover that whole day.
     */
    private String startime = "";
    private String endtime = "";
    /**
     * "0" is the company-wide scope. The community department id or an event id replaces it.
     */
    private String depId = "0";
    /**
     * Set to "0" for company scope and "1" for community scope in ininDate; onMoonEvent copies it
     * from the event.
     */
    private String depType = "";
    private String CompanyId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ins_tongji_finish_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after bind because it writes to the bound views. It also runs before registering,
        // because registering delivers any sticky event at once and onMoonEvent needs the list and
        // adapter created here.
        ininDate();
        // Registration lasts until onDestroy, so a recreated view finds the fragment still
        // registered. EventBus rejects a second register, so this branch instead fetches the
        // pending sticky event and applies it by hand.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册订阅者,接收粘性事件
        } else {
            BaseEvenBusDataBean stickyEvent = EventBus.getDefault().getStickyEvent(BaseEvenBusDataBean.class);
            if (stickyEvent != null) {
                onMoonEvent(stickyEvent);
            }
        }
        return view;
    }

    /**
     * Resets the screen to today and loads it. If the saved change type is non-empty but is
     * neither "company" nor "item", nothing is requested and the department label keeps its layout
     * text.
     */
    private void ininDate() {
        //更新时间
        startime = PickUtil.YYYYMMDD();
        endtime = PickUtil.YYYYMMDD();
        date = PickUtil.YYYYMMDD();
        //录入企业ID唯一标识码
        CompanyId = SPUtil.getUserCompanyId(getContext());
        //更新界面放入时间
        String startimetext = "开始时间：<font color='#489aff'>" + startime + "</font>";
        String endtimetext = "结束时间：<font color='#489aff'>" + endtime + "</font>";
        tvOrderStatisticsStartimeCompany.setText(Html.fromHtml(startimetext));
        tvOrderStatisticsEndtimeCompany.setText(Html.fromHtml(endtimetext));
        inTaskDesCountVOListBeans = new ArrayList<>();
        insStatisticsFinishNewAdapter = new InsStatisticsFinishNewAdapter(inTaskDesCountVOListBeans);
        rvListOrderStatisticsCompany.setHasFixedSize(true);
        rvListOrderStatisticsCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListOrderStatisticsCompany.setAdapter(insStatisticsFinishNewAdapter);
        // An empty change type falls to the else branch and uses company scope, like "company".
        // Unlike "company", that branch does not check whether the company name is empty.
        if (SPUtil.getchangeType(getContext()).length() != 0) {
            switch (SPUtil.getchangeType(getContext())) {
                case "company":
                    //判断用户默认打开类型
                    if (SPUtil.getUserCompanyName(getContext()).length() != 0) {
                        depId = "0";
                        depType = "0";
                        tvDepOrdertj.setText(SPUtil.getUserCompanyName(getContext()) + "");
                        // taskdescount takes the end before the start, so the end argument comes
                        // first here and in every other call.
                        taskdescount(CompanyId, "0", endtime + " 23:59:59", startime + " 00:00:00", depType);
                    }
                    break;
                case "item":
                    //录入小区部门ID唯一名称标识
                    if (SPUtil.getUserCommunityName(getContext()).length() != 0) {
                        tvDepOrdertj.setText(SPUtil.getUserCommunityName(getContext()) + "");
                        depId = SPUtil.getUserCommunitydepId(getContext());
                        depType = "1";
                        taskdescount(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", depType);
                    }
                    break;
            }
        } else {
            depId = "0";
            depType = "0";
            tvDepOrdertj.setText(SPUtil.getUserCompanyName(getContext()) + "");
            taskdescount(CompanyId, "0", endtime + " 23:59:59", startime + " 00:00:00", depType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field. Network callbacks that arrive later see getView() return
        // null and return before touching them.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }

    /**
     * POSTING runs the handler on the thread that posts the event. Only the "instongjiday" tag is
     * acted on. The list and the four counters are reset to zero first, so the previous scope's
     * figures do not stay on screen while the request is pending. The event is then removed so the
     * next view creation does not apply it again. If any step throws, for example because unbind
     * has nulled the views, removeStickyEvent is skipped, and the event stays for the else branch
     * in onCreateView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if (messageEvent.getTag().equals("instongjiday")) {
            try {
                tvDepOrdertj.setText(messageEvent.getName());
                depId = messageEvent.getId() + "";
                depType = messageEvent.getCompanyTypeId();
                inTaskDesCountVOListBeans.clear();
                insStatisticsFinishNewAdapter.notifyDataSetChanged();
                tvOrderStatisticsToday.setText("0");
                tvOrderStatisticsWpdCompany.setText("0");
                tvOrderStatisticsFinishnumCompany.setText("0");
                tvOrderStatisticsYearlvCompany.setText("0%");
                taskdescount(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", depType);
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * One handler for the department row and both date labels. The two department screens differ
     * by change type. The "item" screen also gets the community department id and name. Both carry
     * the tag that onMoonEvent filters on.
     */
    @OnClick({R.id.ll_dep_ordertj, R.id.tv_order_statistics_startime_company, R.id.tv_order_statistics_endtime_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_ordertj:
                //部门选择
                switch (SPUtil.getchangeType(getContext())) {
                    case "company":
                        Intent intent = new Intent(getActivity(), Department_SelectionPageActivity.class);
                        intent.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                        intent.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                        intent.putExtra("tag", "instongjiday");
                        startActivity(intent);
                        break;
                    case "item":
                        Intent intent_department = new Intent(getContext(), DepartmentXM_SelectionPageActivity.class);
                        intent_department.putExtra("companyid", CompanyId);
                        intent_department.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                        intent_department.putExtra("depid", SPUtil.getUserCommunitydepId(getContext()));
                        intent_department.putExtra("depname", SPUtil.getUserCommunityName(getContext()));
                        intent_department.putExtra("tag", "instongjiday");
                        startActivity(intent_department);
                        break;
                }
                break;
            case R.id.tv_order_statistics_startime_company:
                // Choosing a start date only stores it and blanks the end label. Nothing is
                // requested, and endtime keeps its old value until a new end date is picked.
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        startime = time;
                        String startimetext = "开始时间：<font color='#489aff'>" + startime + "</font>";
                        tvOrderStatisticsStartimeCompany.setText(Html.fromHtml(startimetext));
                        tvOrderStatisticsEndtimeCompany.setText("结束时间:");
                    }
                });
                break;
            case R.id.tv_order_statistics_endtime_company:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        // endtime is stored only when compare_RiQi accepts the chosen value.
                        //判断结束时间是否大于开始时间
                        if (PickUtil.compare_RiQi(startime, time)) {
                            endtime = time;
                            String endtimetext = "结束时间：<font color='#489aff'>" + endtime + "</font>";
                            tvOrderStatisticsEndtimeCompany.setText(Html.fromHtml(endtimetext));
                            // Cleared before the request because onResponse appends rather than
                            // replaces.
                            inTaskDesCountVOListBeans.clear();
                            insStatisticsFinishNewAdapter.notifyDataSetChanged();
                            taskdescount(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", depType);
                        } else {
                            Toast.makeText(getActivity(), "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Posts an InsTongJiBean as UTF-8 JSON to the task count endpoint. The stored session id goes
     * in the Cookie header, and a fixed "0" sits in the third constructor slot. Results come back
     * on the callback as an InsFinishLvDataBean.
     */
    private void taskdescount(String companyID, String deptID, String edate, String sdate, String depTypes) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/count")
                .headers(headers)
                .content(new Gson().toJson(new InsTongJiBean(companyID, deptID, "0", edate, sdate, depTypes)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new InsFinishLvCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The fragment may have lost its view by the time the request fails, and
                        // getContext() may then be unusable for a toast.
                        if (getView() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(InsFinishLvDataBean response, int id) {
                        // Same guard as onError: with no view, the bound fields are null and are
                        // not touched.
                        if (getView() == null) {
                            return;
                        }
                        Log.e("日常统计", "onResponse: "+new Gson().toJson(response));
                        // "0" means success and "10003" means the login timed out. Any other code
                        // is reported with the same network message as onError.
                        if (response.getHttpCode().equals("0")) {
                            // A success with no data leaves the zeros or earlier figures on
                            // screen.
                            if (response.getData() == null) {
                                return;
                            }
                            try {
                                List<InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean> list = response.getData().getInTaskDesCountVOList();
                                // An empty list leaves the adapter untouched. A null list
                                // throws inside this try and is ignored.
                                if (list.size() != 0) {
                                    inTaskDesCountVOListBeans.addAll(list);
                                    insStatisticsFinishNewAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                            }
                            // These are set even when reading the list threw above. In order, the
                            // four views show the total, finished and unfinished counts and the
                            // finish rate, the rate as the server returns it.
                            tvOrderStatisticsToday.setText(response.getData().getNumTotal() + "");
                            tvOrderStatisticsWpdCompany.setText(response.getData().getNumFinish() + "");
                            tvOrderStatisticsFinishnumCompany.setText(response.getData().getNumNoFinish() + "");
                            tvOrderStatisticsYearlvCompany.setText(response.getData().getRateFinish() + "");
                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
