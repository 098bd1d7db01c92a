/*
 * Shows vehicle entry and exit statistics for a month range, a project and an optional gate, as
 * two totals, a per-type list and two pie charts. The month pickers set startime and endtime. A
 * project is chosen in a separate selection activity, whose result comes back as a sticky EventBus
 * event tagged "outintongji_xzxm"; that event resets the gate, reloads the statistics and fetches
 * the project's gate list into rukoulist, which backs the gate picker. getData posts the current
 * filters as JSON and redraws the totals, the list and both charts from the reply. No request is
 * sent when the view is built, only after a project, an end month or a gate is picked.
 */
package com.cydanix.pust.activity2.CarManagementModel.Fragment;

import android.app.Dialog;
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
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.Util.disc.DataItem;
import com.cydanix.pust.view.widget.DiscView;
import com.cydanix.pust.activity2.DepartmentModel.XM_SelectionPageActivity;
import com.cydanix.pust.adapter.NewAdapter.CarNewTongjiAdapter;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;
import com.cydanix.pust.bean.NewDateBean.VehicleStatisticsVehicleRegistrationRecordDataBean;
import com.cydanix.pust.mode.bean.RequestBean.VehicleStatisticsVehicleRegistrationRecordBean;
import com.cydanix.pust.mode.bean.RequestBean.itemIdBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VehicleGateListDataCallback;
import com.cydanix.pust.callback.NewsCallBack.VehicleStatisticsVehicleRegistrationRecordCallback;
import com.lvfq.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarNewTongjiFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.tv_startime_car_tongji)
    TextView tvStartimeCarTongji;
    @BindView(R.id.tv_endtime_car_tongji)
    TextView tvEndtimeCarTongji;
    @BindView(R.id.discview_type)
    DiscView discviewType;
    @BindView(R.id.rv_list_cartongji)
    RecyclerView rvListCartongji;
    private CarNewTongjiAdapter carNewTongjiAdapter;
    @BindView(R.id.ll_churukou_car_tongji)
    LinearLayout llChurukouCarTongji;
    @BindView(R.id.discview_in_out)
    DiscView discviewInOut;
    @BindView(R.id.tv_churukou_car_tongji)
    TextView tvChurukouCarTongji;
    @BindView(R.id.tv_xm_car_tongji)
    TextView tvXmCarTongji;
    @BindView(R.id.ll_xm_car_tongji)
    LinearLayout llXmCarTongji;
    @BindView(R.id.tv_allchuchangshu)
    TextView tvAllchuchangshu;
    @BindView(R.id.tv_allruchangshu)
    TextView tvAllruchangshu;
    @BindView(R.id.rl_time_car_tongji)
    RelativeLayout rlTimeCarTongji;
    /**
     * Backing list handed to the adapter in ininDate; getData clears and refills this same
     * instance and calls notifyDataSetChanged, so it must not be reassigned.
     */
    private List<VehicleStatisticsVehicleRegistrationRecordDataBean.DataBean.TypeIntoAndOutMapListBean> typeIntoAndOutMapListBeans;

    public CarNewTongjiFragment() {
        // Required empty public constructor
    }

    /**
     * Value sent as the end time: after a pick it holds what PickUtil's last-day helpers return,
     * or "" when no valid end month is set, which makes getData return without a request.
     */
    private String endtime = "";
    /**
     * The end month as picked (yyyy-MM), used for display and for comparing against startime.
     */
    private String endtimeshow = "";
    /**
     * Start month as yyyy-MM; requests send it with "-01 00:00:00" appended, so yyyy-MM becomes
     * yyyy-MM-01 00:00:00.
     */
    private String startime = "";
    private String endtime1 = "";
    private String startime1 = "";
    /**
     * Empty until a project arrives through onMoonEvent.
     */
    private String itemid = "";
    /**
     * Empty until a gate is picked, and reset to empty whenever the project changes.
     */
    private String vehicleIntoGateId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tongji_car, container, false);
        // Binding must happen before ininDate, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registration happens per view but unregistration only in onDestroy, so a recreated view
        // would register twice without this check, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            // A pending sticky event is delivered during register, before ininDate runs; on first
            // creation endtime is still "", so getData returns at once and only the gate list is
            // fetched.
            EventBus.getDefault().register(this);
        }
        ininDate();
        initClick();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription outlives the view, so an event can arrive after unbind has nulled the
        // views; the try block in onMoonEvent absorbs the resulting exception.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so a selection posted while the fragment was not registered is still delivered;
     * POSTING runs the handler on whichever thread posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // Events with any other tag are ignored and left in place.
        if (messageEvent.getTag().equals("outintongji_xzxm")) {
            try {
                tvXmCarTongji.setText(messageEvent.getName());
                itemid = "" + messageEvent.getId();
                // The gate list belongs to the previous project, so the chosen gate and its label
                // are cleared before reloading.
                vehicleIntoGateId = "";
                tvChurukouCarTongji.setText("");
                getData(endtime, itemid, startime + "-01 00:00:00", vehicleIntoGateId);
                vehicleGatelist(itemid);
                // Removing the sticky event keeps it from being delivered again on the next
                // registration.
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {

            }
        }
    }

    private void initClick() {

    }

    /**
     * Both months start at the current month from PickUtil.YYYYMM().
     */
    private void ininDate() {
        typeIntoAndOutMapListBeans = new ArrayList<>();
        startime = PickUtil.YYYYMM();
        endtime = PickUtil.YYYYMM();
        endtimeshow = endtime;
        try {
            // Only the month number is passed to getLastDayOfMonth; if the split or parse fails,
            // endtime keeps the plain yyyy-MM text.
            endtime1 = endtime.split("-")[1];
            endtime = PickUtil.getLastDayOfMonth(Integer.valueOf(endtime1));
        } catch (Exception e) {
        }
        // The label is HTML so only the value is drawn in the accent colour.
        String startText = "开始时间：<font color='#489aff'>" + startime
                + "</font>";
        String endText = "结束时间：<font color='#489aff'>" + endtimeshow
                + "</font>";
        tvStartimeCarTongji.setText(Html.fromHtml(startText));
        tvEndtimeCarTongji.setText(Html.fromHtml(endText));
        rvListCartongji.setHasFixedSize(true);
        rvListCartongji.setLayoutManager(new LinearLayoutManager(getContext()));
        carNewTongjiAdapter = new CarNewTongjiAdapter(R.layout.item_car_tongji, typeIntoAndOutMapListBeans);
        rvListCartongji.setAdapter(carNewTongjiAdapter);
        // Both charts start with a single grey placeholder slice until data arrives.
        setCliclDiscView_NullType();
        setCliclDiscView_NullInOut();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the onResponse checks in getData
        // rely on.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_startime_car_tongji, R.id.tv_endtime_car_tongji, R.id.ll_xm_car_tongji, R.id.ll_churukou_car_tongji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_startime_car_tongji:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH, "yyyy-MM",
                        new PickUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String date) {
                                // Picking a new start clears endtime, so no request is sent until
                                // a valid end month is picked again.
                                startime = date;
                                endtime = "";
                                String startText = "开始时间：<font color='#489aff'>" + startime
                                        + "</font>";
                                tvStartimeCarTongji.setText(Html.fromHtml(startText));
                                tvEndtimeCarTongji.setText("结束时间:");
                            }
                        });
                break;
            case R.id.tv_endtime_car_tongji:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH, "yyyy-MM",
                        new PickUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String date) {
                                endtime = date;
                                endtimeshow = endtime;
                                try {
                                    String[] strings = endtime.split("-");
                                    endtime1 = strings[1];
                                    // The end month is converted with both year and month;
                                    // endtimeshow keeps the yyyy-MM form for the label and the
                                    // comparison.
                                    endtime = PickUtil.getLastDayOfYm(Integer.valueOf(strings[0]), Integer.valueOf(endtime1));
                                } catch (Exception e) {
                                }
                                // When compare_month rejects the pair, both end fields are cleared
                                // and a toast says the end month must not precede the start month.
                                if (PickUtil.compare_month(startime, endtimeshow)) {
                                    String endText = "结束时间：<font color='#489aff'>" + endtimeshow
                                            + "</font>";
                                    tvEndtimeCarTongji.setText(Html.fromHtml(endText));
                                    getData(endtime, itemid, startime + "-01 00:00:00", vehicleIntoGateId);
                                } else {
                                    endtime = "";
                                    endtimeshow = "";
                                    Toast.makeText(getActivity(), "结束月份必须大于或者等于开始月份", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                break;
            case R.id.ll_xm_car_tongji:
                Intent intent = new Intent(getContext(), XM_SelectionPageActivity.class);
                // The tag passed here is the one onMoonEvent matches when the selection comes
                // back.
                intent.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                intent.putExtra("tag", "outintongji_xzxm");
                startActivity(intent);
                break;
            case R.id.ll_churukou_car_tongji:
                PickUtil.KeyBoardCancle(getActivity());
                // rukoulist stays empty until vehicleGatelist has returned gates for a chosen
                // project, so an empty list prompts the user to pick a project first.
                if (rukoulist.size() != 0) {
                    PickUtil.alertBottomWheelOption(getActivity(), rukoulist, new PickUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            tvChurukouCarTongji.setText(rukoulist.get(postion).getCompanyName());
                            // CompanyBean is reused for gates: its company id holds the gate id
                            // and its company name the gate name, as filled in vehicleGatelist.
                            vehicleIntoGateId = rukoulist.get(postion).getCompanyId();
                            getData(endtime, itemid, startime + "-01 00:00:00", vehicleIntoGateId);
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), "请选择项目", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //出入口
    ArrayList<CompanyBean> rukoulist = new ArrayList<>();

    /**
     * The row list is cleared and the adapter notified before the request. The session id goes in
     * the Cookie header. The loading dialog is closed
     * on both the error path and the response path.
     */
    private void getData(String endTime, String itemId, String startTime, String vehicleIntoGateId) {
        // An empty endTime leaves the existing rows, totals and charts untouched and sends
        // nothing.
        if (endTime.isEmpty()) {
            return;
        }
        // Old rows are removed before the request so they are not shown while the new data loads.
        typeIntoAndOutMapListBeans.clear();
        carNewTongjiAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // The four filters go into the JSON body through the bean constructor in the order
        // endTime, itemId, startTime, gate id.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/vehicle/statisticsVehicleRegistrationRecord")
                .headers(map)
                .content(new Gson().toJson(new VehicleStatisticsVehicleRegistrationRecordBean(endTime, itemId, startTime, vehicleIntoGateId))).addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleStatisticsVehicleRegistrationRecordCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(VehicleStatisticsVehicleRegistrationRecordDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        // The view may have been destroyed while the request was in flight,
                        // leaving bound fields null; the dialog is already closed, so returning
                        // here is enough.
                        if (tvAllchuchangshu == null) {
                            return;
                        }
                        // An httpCode of "0" is success; any other code is shown to the user
                        // through NetShowUtil.
                        if (response.getHttpCode().equals("0")) {
                            tvAllchuchangshu.setText(response.getData().getSumOut());
                            tvAllruchangshu.setText(response.getData().getSumInto());
                            typeIntoAndOutMapListBeans.addAll(response.getData().getTypeIntoAndOutMapList());
                            carNewTongjiAdapter.notifyDataSetChanged();
                            // A null type list throws inside the try and, like an empty list,
                            // falls back to the placeholder slice.
                            try {
                                if (response.getData().getTypeMapList().size() != 0) {
                                    setCliclDiscViewType(response.getData().getTypeMapList());
                                } else {
                                    setCliclDiscView_NullType();
                                }
                            } catch (Exception e) {
                                setCliclDiscView_NullType();
                            }

                            // The gate chart gets the same treatment as the type chart, including
                            // the placeholder on a null list.
                            try {
                                if (response.getData().getGateMapList().size() != 0) {
                                    setCliclDiscViewInOut(response.getData().getGateMapList());
                                } else {
                                    setCliclDiscView_NullInOut();
                                }

                            } catch (Exception e) {
                                setCliclDiscView_NullInOut();
                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), getContext(), response.getMsg());
                        }
                    }
                });
    }

    //设置饼状图数据
    private void setCliclDiscView_NullType() {
        // getResources throws once the fragment is detached; the catch only logs, so the chart
        // keeps its previous items.
        try {
            List<DataItem> items = new ArrayList<>();
            items.add(new DataItem(100, "暂无", "", getResources().getColor(R.color.gray_seveb)));
            discviewType.setItems(items);
        } catch (Exception e) {
            Log.e("", "setCliclDiscView: " + e);
        }
    }

    //设置饼状图数据
    private void setCliclDiscViewType(List<VehicleStatisticsVehicleRegistrationRecordDataBean.DataBean.TypeMapListBean> dataBean) {
        // Each slice gets its share of the total as an integer percent. With counts "1","2","3"
        // the total is 6: 1/6 rounds to 0.1667, times 100 gives 16.67, cast to 16; the others give
        // 33 and 50, so slices can sum to less than 100.
        List<DataItem> items = new ArrayList<>();
        double alls = 0.0;
        for (int b = 0; b < dataBean.size(); b++) {
            // The total is summed as floats and then truncated, while each count is truncated to
            // an int on its own; a count that is not numeric throws NumberFormatException, which
            // the caller's catch turns into the placeholder.
            alls += Float.valueOf(dataBean.get(b).getSumTypeNumber());
        }
        int all = (int) alls;
        for (int a = 0; a < dataBean.size(); a++) {
            double num1 = Double.valueOf(dataBean.get(a).getSumTypeNumber()).intValue();
            // If every count is zero, all is 0, the double division yields NaN, new BigDecimal
            // throws, and the caller shows the placeholder instead.
            double num1_a = num1 / all;
            BigDecimal b1 = new BigDecimal(num1_a);
            b1 = b1.setScale(4, BigDecimal.ROUND_HALF_UP);
            double f1 = b1.doubleValue() * 100.0;
            BigDecimal b = new BigDecimal(f1);
            b = b.setScale(2, BigDecimal.ROUND_HALF_UP);
            double f2 = b.doubleValue();
            // Slices alternate between two colours by index: even indices get visitor_color9, odd
            // indices visitor_color4.
            if (a % 2 != 0) {
                // Each DataItem receives the integer percent, the raw count string, the type name
                // and the colour.
                items.add(new DataItem((int) f2, dataBean.get(a).getSumTypeNumber(), dataBean.get(a).getTypeName(), getResources().getColor(R.color.visitor_color4)));
            } else {
                items.add(new DataItem((int) f2, dataBean.get(a).getSumTypeNumber(), dataBean.get(a).getTypeName(), getResources().getColor(R.color.visitor_color9)));
            }
        }
        discviewType.setItems(items);
    }

    //设置饼状图数据
    private void setCliclDiscView_NullInOut() {
        try {
            List<DataItem> items = new ArrayList<>();
            // Same single grey placeholder slice as the type chart, applied to the gate chart.
            items.add(new DataItem(100, "暂无", "", getResources().getColor(R.color.gray_seveb)));
            discviewInOut.setItems(items);
        } catch (Exception e) {
            Log.e("", "setCliclDiscView: " + e);
        }
    }

    //设置饼状图数据
    private void setCliclDiscViewInOut(List<VehicleStatisticsVehicleRegistrationRecordDataBean.DataBean.GateMapListBean> dataBean) {
        // Same percent calculation as setCliclDiscViewType, using gate counts and gate names; the
        // same zero-total and rounding cases apply.
        List<DataItem> items = new ArrayList<>();
        double alls = 0.0;
        for (int b = 0; b < dataBean.size(); b++) {
            alls += Float.valueOf(dataBean.get(b).getSumGateNumber());
        }
        int all = (int) alls;
        for (int a = 0; a < dataBean.size(); a++) {
            double num1 = Double.valueOf(dataBean.get(a).getSumGateNumber()).intValue();
            double num1_a = num1 / all;
            BigDecimal b1 = new BigDecimal(num1_a);
            b1 = b1.setScale(4, BigDecimal.ROUND_HALF_UP);
            double f1 = b1.doubleValue() * 100.0;
            BigDecimal b = new BigDecimal(f1);
            b = b.setScale(2, BigDecimal.ROUND_HALF_UP);
            double f2 = b.doubleValue();
            if (a % 2 != 0) {
                items.add(new DataItem((int) f2, dataBean.get(a).getSumGateNumber(), dataBean.get(a).getGateName(), getResources().getColor(R.color.visitor_color4)));
            } else {
                items.add(new DataItem((int) f2, dataBean.get(a).getSumGateNumber(), dataBean.get(a).getGateName(), getResources().getColor(R.color.visitor_color9)));
            }
        }
        discviewInOut.setItems(items);
    }

    private void vehicleGatelist(String itemid) {
        // Cleared before the request so the picker never offers the previous project's gates; it
        // stays empty until a successful reply arrives.
        rukoulist.clear();
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/vehicleGate/list")
                .headers(map)
                .content(new Gson().toJson(new itemIdBean(itemid))).addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleGateListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("出入口列表", "onResponse: " + e);
                        Toast.makeText(getActivity(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(VehicleGateListDataBean response, int id) {
                        Log.e("出入口列表", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            if (response.getData().size() != 0) {
                                for (int a = 0; a < response.getData().size(); a++) {
                                    // Each gate becomes a CompanyBean of id and gate name with an
                                    // empty third field, so the wheel picker shows gate names.
                                    rukoulist.add(new CompanyBean(response.getData().get(a).getId(), response.getData().get(a).getGateName(), ""));
                                }
                            } else {
                                // A successful but empty reply leaves rukoulist empty, so the gate
                                // picker will keep asking for a project.
                                Toast.makeText(getActivity(), "暂无入口数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), getActivity(), response.getMsg());
                        }
                    }
                });
    }
}
