/*
 * Shows property-fee statistics for one company and project over a date range, as a list and as a
 * pie chart. initView seeds the filter fields from stored user data and from PickUtil.YYYYMMDD,
 * then runs the first query. Later filter changes re-run the same query with the shared filter
 * fields: a fee type, a project that comes back through a sticky EventBus event, or an end date
 * that passes compareDate. financialInFeeappstatistics posts the filters as JSON, clears and
 * refills the list behind the adapter, and hands the rows to setCliclDiscView, which turns each
 * known fee type's total into a percentage slice. Request errors, a non-"0" http code, an empty
 * result, a zero sum or an exception while building the chart all show a single gray placeholder
 * slice instead.
 */
package com.cydanix.pust.activity2.PropertyChargesModel.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.Util.disc.DataItem;
import com.cydanix.pust.view.widget.DiscView;
import com.cydanix.pust.activity2.DepartmentModel.XM_SelectionPageActivity;
import com.cydanix.pust.adapter.NewAdapter.FinancialStatisticsNewsAdapter;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.financialInFeeAppStatisticsDataBean;
import com.cydanix.pust.mode.bean.RequestBean.FinancialInFeeAppStatisticsBean;
import com.cydanix.pust.callback.NewsCallBack.FinancialInFeeAppStatisticsDataCallback;
import com.lvfq.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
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
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView. The EventBus
 * registration lasts longer, from onCreateView to onDestroy.
 */
public class WuYeTongJiFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_finance_supervision_startime)
    TextView tvFinanceSupervisionStartime;
    @BindView(R.id.tv_finance_supervision_endtime)
    TextView tvFinanceSupervisionEndtime;
    @BindView(R.id.rl_finance_supervision_time)
    RelativeLayout rlFinanceSupervisionTime;
    @BindView(R.id.ll_wysf_xzxm)
    LinearLayout llWysfXzxm;
    @BindView(R.id.tv_wysf_xzxm)
    TextView tvWysfXzxm;
    @BindView(R.id.ll_wysf_fxlx)
    LinearLayout llWysfFxlx;
    @BindView(R.id.tv_wysf_fxlx)
    TextView tvWysfFxlx;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_list_top)
    LinearLayout llListTop;
    @BindView(R.id.rv_list_finance_caiwu)
    RecyclerView rvListFinanceCaiwu;
    @BindView(R.id.scrollView_finnance)
    NestedScrollView scrollViewFinnance;
    @BindView(R.id.fl_finance_supervision)
    FrameLayout flFinanceSupervision;
    Unbinder unbinder;
    @BindView(R.id.discview)
    DiscView discview;

    /**
     * Query filters shared by every request path. The date fields hold the picker's yyyy-MM-dd
     * text, and endtime is emptied whenever a new start date is picked.
     */
    private String startime = "";
    private String endtime = "";
    private String companyId = "";
    /**
     * Project id. It starts as the stored community id and is replaced by the id carried in the
     * selection page's event.
     */
    private String itemId = "";
    /**
     * Fee-type code. It stays empty until a type is picked, while the label shows 全部 (all).
     */
    private String itemCode = "";

    /**
     * Refreshes clear and refill this same list and then call notifyDataSetChanged; the adapter is
     * never handed a different list.
     */
    List<financialInFeeAppStatisticsDataBean.DataBean> dataBeanList;
    FinancialStatisticsNewsAdapter financialStatisticsNewsAdapter;

    private String mParam1;
    private String mParam2;

    public WuYeTongJiFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WuYeTongJiFragment.
     */
    public static WuYeTongJiFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they survive the system recreating the fragment; onCreate
        // reads them back.
        WuYeTongJiFragment fragment = new WuYeTongJiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor, and then
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wu_ye_tong_ji, container, false);
        // Binding must come before initView, because initView writes to the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // onCreateView runs again each time the view is rebuilt while the fragment lives on.
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the counterpart of the guarded register in onCreateView, and the check makes a
        // repeated call harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, the last posted BaseEvenBusDataBean is also delivered at
     * register time, so a selection posted before registration is not lost.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        String TAG = messageEvent.getTag();
        // Only the tag this fragment passes to XM_SelectionPageActivity is handled. getTag must
        // not return null, since equals is called on it outside the try.
        if (TAG.equals("wysf_xzxm")) {
            try {
                String name = messageEvent.getName();
                tvWysfXzxm.setText(name);
                // The id is turned into a string by concatenation before it is used as a filter.
                itemId = messageEvent.getId() + "";
                //请求接口
                financialInFeeappstatistics(companyId, itemCode, itemId, endtime, startime);
                // Removing the sticky copy stops it from being redelivered on the next
                // registration, which would otherwise re-apply this selection and query again.
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }
        }

    }

    private void initView() {
        dataBeanList = new ArrayList<>();
        // Both dates start from the same PickUtil.YYYYMMDD value, so the first query uses an
        // identical start and end date.
        startime = PickUtil.YYYYMMDD();
        endtime = PickUtil.YYYYMMDD();
        itemId = SPUtil.getUserCommunityId(getContext());
        companyId = SPUtil.getUserCompanyId(getContext());
        // Html.fromHtml renders the font tag, so only the date after the label 开始时间 (start time)
        // is drawn in blue.
        String stimestimetring = "开始时间：" + "<font color='#489aff'>" + startime + "</font>";
        String ettimestimetring = "结束时间：" + "<font color='#489aff'>" + endtime + "</font>";
        tvFinanceSupervisionStartime.setText(Html.fromHtml(stimestimetring));
        tvFinanceSupervisionEndtime.setText(Html.fromHtml(ettimestimetring));

        tvWysfXzxm.setText(SPUtil.getUserCommunityName(getContext()));
        tvWysfFxlx.setText("全部");

        // Changes to the adapter's contents do not resize the RecyclerView itself. Scrolling is
        // left to the enclosing NestedScrollView.
        rvListFinanceCaiwu.setHasFixedSize(true);
        rvListFinanceCaiwu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListFinanceCaiwu.setNestedScrollingEnabled(false); //不允许内部滑动
        // Each statistics row is drawn with item_visitor_statistics_layout.
        financialStatisticsNewsAdapter = new FinancialStatisticsNewsAdapter(R.layout.item_visitor_statistics_layout, dataBeanList);
        rvListFinanceCaiwu.setAdapter(financialStatisticsNewsAdapter);

        //空数据
        setCliclDiscView_Null();

        // Note the argument order: the end date goes before the start date, matching the method's
        // parameters.
        financialInFeeappstatistics(companyId, itemCode, itemId, endtime, startime);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_wysf_fxlx, R.id.ll_wysf_xzxm, R.id.tv_finance_supervision_startime, R.id.tv_finance_supervision_endtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wysf_fxlx:

                // The fee-type wheel lists the entries of CurrencyListUtil.statisticsType().
                PickUtil.alertBottomWheelOption(getContext(), CurrencyListUtil.statisticsType(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // postion indexes a fresh call to statisticsType() for each lookup, so the
                        // list must come back in the same order every time. The entry's
                        // getCompanyId value becomes the fee code and getCompanyName becomes the
                        // label.
                        itemCode = CurrencyListUtil.statisticsType().get(postion).getCompanyId();
                        tvWysfFxlx.setText(CurrencyListUtil.statisticsType().get(postion).getCompanyName());
                        financialInFeeappstatistics(companyId, itemCode, itemId, endtime, startime);
                    }
                });
                break;
            case R.id.ll_wysf_xzxm:
                // Project choice happens in XM_SelectionPageActivity. The result does not come
                // back through onActivityResult but as a BaseEvenBusDataBean in onMoonEvent,
                // matched by the tag sent here.
                Intent intent = new Intent(getContext(), XM_SelectionPageActivity.class);
                intent.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                intent.putExtra("tag", "wysf_xzxm");
                startActivity(intent);
                break;
            case R.id.tv_finance_supervision_startime:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        // A new start date empties endtime and resets the end label without
                        // querying. The query only runs again once a valid end date is chosen.
                        startime = date;
                        endtime = "";
                        String stimestimetring = "开始时间：" + "<font color='#489aff'>" + startime + "</font>";
                        tvFinanceSupervisionStartime.setText(Html.fromHtml(stimestimetring));
                        tvFinanceSupervisionEndtime.setText("结束时间:");
                    }
                });
                break;
            case R.id.tv_finance_supervision_endtime:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        endtime = date;
                        // When compareDate accepts the pair, the end date is shown and the query
                        // re-runs. Otherwise the end label is reset and a toast says the end month
                        // must be on or after the start month.
                        if (PickUtil.compareDate(startime, endtime)) {
                            String ettimestimetring = "结束时间：" + "<font color='#489aff'>" + endtime + "</font>";
                            tvFinanceSupervisionEndtime.setText(Html.fromHtml(ettimestimetring));
                            //请求接口
                            financialInFeeappstatistics(companyId, itemCode, itemId, endtime, startime);
                        } else {
                            tvFinanceSupervisionEndtime.setText("结束时间:");
                            Toast.makeText(getActivity(), "结束月份必须大于或者等于开始月份", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * 饼状图   ---空数据
     */
    private void setCliclDiscView_Null() {
        try {

            List<DataItem> items = new ArrayList<>();
            // A single gray slice with weight 100 and label 暂无 (none yet) stands for "no data". It
            // is also the fallback after errors.
            items.add(new DataItem(100.0f, "暂无", "", getResources().getColor(R.color.gray_seveb)));
            discview.setItems(items);
        } catch (Exception e) {
            Log.e("", "setCliclDiscView: " + e);
        }
    }

    /**
     * 获取物业收费统计   数据
     *
     * @param companyId
     * @param itemCode
     * @param itemId
     * @param timeTipEnd
     * @param timeTipStart
     */
    private void financialInFeeappstatistics(String companyId, String itemCode, String itemId, String timeTipEnd, String timeTipStart) {
        // Clearing before the request makes old rows vanish at once, and they stay gone if the
        // request fails.
        dataBeanList.clear();
        financialStatisticsNewsAdapter.notifyDataSetChanged();
        Map<String, String> header = new HashMap<>();
        // The stored session id is sent as the Cookie header; concatenating "" makes the value a
        // string.
        header.put("Cookie", SPUtil.getUserSessionId(getContext()) + "");
        // The loading dialog is closed in both callbacks.
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "正在加载");
        // The filters are posted as a JSON body. The bean takes the end date before the start
        // date, in the same order as this method's parameters.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/financialInFee/app/statistics")
                .headers(header)
                .content(new Gson().toJson(new FinancialInFeeAppStatisticsBean(companyId, itemCode, itemId, timeTipEnd, timeTipStart)))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().
                execute(new FinancialInFeeAppStatisticsDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取财务统计2", "onResponse: e" + e);
                        PickUtil.closeDialog(dialog);
                        setCliclDiscView_Null();
                        setCliclDiscView_Null();
                    }

                    @Override
                    public void onResponse(financialInFeeAppStatisticsDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("获取财务统计2-全部", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" marks success. Only then are rows added and the chart
                        // drawn; any other code leaves the list empty and shows the placeholder.
                        if (response.getHttpCode().equals("0")) {
                            // The same getData list feeds both the list rows and the chart.
                            dataBeanList.addAll(response.getData());
                            financialStatisticsNewsAdapter.notifyDataSetChanged();
                            setCliclDiscView(response.getData());
                        } else {
                            setCliclDiscView_Null();
                        }
                    }
                });
    }

    /**
     * 饼状图   ---加载数据
     *
     * @param dataBean
     */
    private void setCliclDiscView(List<financialInFeeAppStatisticsDataBean.DataBean> dataBean) {
        // A total that Float.valueOf or Double.valueOf cannot parse, or a null item name in the
        // switch, throws into the catch below, which shows the placeholder.
        try {
            List<DataItem> items = new ArrayList<>();
            //费用总和
            double alls = 0;
            DecimalFormat df1 = new DecimalFormat("#.00");
            // Every row is summed, including item names the switch below does not know, so the
            // known slices can add up to less than 100%. Totals are parsed as float here, so large
            // amounts lose precision before they are added.
            for (int b = 0; b < dataBean.size(); b++) {
                alls = alls + Float.valueOf(dataBean.get(b).getTotal());
            }
            // The sum is truncated to an int, and each share below divides a truncated row total
            // by it.
            int all = (int) alls;
            Log.e("获取财务统计2-全部", "all: " + all);
            // This check comes after the sum, which for an empty list simply stays 0.
            if (dataBean.isEmpty()) {
                setCliclDiscView_Null();
                return;
            }
            for (int a = 0; a < dataBean.size(); a++) {
                // This check sits inside the loop. A zero sum shows the empty disc only when the
                // list has at least one entry. An empty list shows the empty disc before the loop.
                if (all == 0) {
                    setCliclDiscView_Null();
                    return;
                }
                // The switch matches the exact Chinese fee names. A row with any other name adds
                // no slice but still counts in the sum.
                switch (dataBean.get(a).getItemName()) {
                    //物业费
                    case "物业费":
                        // Worked example: totals "1500.75" (物业费) and "500.5" (暖气费) give alls
                        // 2001.25 and all 2001. 1500.75 truncates to 1500, and 1500/2001 =
                        // 0.749625… rounds to 0.7496. Times 100 that is about 74.96, rounded to
                        // 74.96. The slice gets weight (int) 74 and label "74.96%". The other row
                        // gives 500/2001 → 0.2499 → 24.99, weight 24.
                        double wuyefei = Double.valueOf(dataBean.get(a).getTotal()).intValue();
                        double num1 = new BigDecimal(wuyefei / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                        // Rounding to two places again trims the floating error that multiplying
                        // by 100 can leave in a double.
                        double num1s = new BigDecimal(num1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        // Shares that round to 0 get no slice, so a fee under 0.005% of the sum is
                        // not drawn.
                        if (num1s != 0) {
                            items.add(new DataItem((int) num1s, num1s + "%", "物业费", getResources().getColor(R.color.visitor_color1)));
                        }
                        Log.e("获取财务统计2-全部", "物业费: " + num1);
                        break;
                    //暖气费
                    case "暖气费":
                        // Same steps as the 物业费 branch, with its own label and color.
                        double nuanqifei = Double.valueOf(dataBean.get(a).getTotal()).intValue();
                        double num2 = new BigDecimal(nuanqifei / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                        double num2s = new BigDecimal(num2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (num2s != 0) {
                            items.add(new DataItem((int) num2s, num2s + "%", "暖气费", getResources().getColor(R.color.visitor_color2)));
                        }
                        Log.e("获取财务统计2-全部", "暖气费: " + num2s);
                        break;
                    //电梯费
                    case "电梯费":
                        // Same steps as the 物业费 branch, with its own label and color.
                        double dianfei = Double.valueOf(dataBean.get(a).getTotal()).intValue();
                        double num3 = new BigDecimal(dianfei / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                        double num3s = new BigDecimal(num3).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (num3s != 0) {
                            items.add(new DataItem((int) num3s, num3s + "%", "电梯费", getResources().getColor(R.color.visitor_color3)));
                        }
                        Log.e("获取财务统计2-全部", "电梯费: " + num3s);
                        break;
                    //垃圾费
                    case "垃圾清理费":
                        // Same steps as the 物业费 branch, with its own label and color.
                        double ljf = Double.valueOf(dataBean.get(a).getTotal()).intValue();
                        double num4 = new BigDecimal(ljf / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                        double num4s = new BigDecimal(num4).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (num4s != 0) {
                            items.add(new DataItem((int) num4s, num4s + "%", "垃圾清理费", getResources().getColor(R.color.visitor_color4)));
                        }
                        Log.e("获取财务统计2-全部", "垃圾清理费: " + num4s);
                        break;
                    //水费
                    case "水费":
                        // Same steps as the 物业费 branch, with its own label and color.
                        double sf = Double.valueOf(dataBean.get(a).getTotal()).intValue();
                        double num5 = new BigDecimal(sf / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                        double num5s = new BigDecimal(num5).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (num5s != 0) {
                            items.add(new DataItem((int) num5s, num5s + "%", "水费", getResources().getColor(R.color.visitor_color5)));
                        }
                        Log.e("获取财务统计2-全部", "水费: " + num5s);
                        break;
                    //电费
                    case "电费":
                        // Same steps as the 物业费 branch, with its own label and color.
                        double dfs = Double.valueOf(dataBean.get(a).getTotal()).intValue();
                        double num6 = new BigDecimal(dfs / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                        double num6s = new BigDecimal(num6).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (num6s != 0) {
                            items.add(new DataItem((int) num6s, num6s + "%", "电费", getResources().getColor(R.color.visitor_color6)));
                        }
                        Log.e("获取财务统计2-全部", "电费: " + num6s);
                        break;
                    //装修保证金
                    case "装修保证金":
                        // Same share steps as the 物业费 branch, for the 装修保证金 row.
                        double zxbzj = Double.valueOf(dataBean.get(a).getTotal()).intValue();
                        double num7 = new BigDecimal(zxbzj / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                        double num7s = new BigDecimal(num7).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (num7 != 0) {
                            items.add(new DataItem((int) num7s, num7s + "%", "装修保证金", getResources().getColor(R.color.visitor_color7)));
                        }
                        Log.e("获取财务统计2-全部", "装修保证金: " + num7s);
                        break;
                    //装修管理费
                    case "装修管理费":
                        // Same steps as the 物业费 branch, with its own label and color.
                        double zxglf = Double.valueOf(dataBean.get(a).getTotal()).intValue();
                        double num8 = new BigDecimal(zxglf / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                        double num8s = new BigDecimal(num8).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (num8s != 0) {
                            items.add(new DataItem((int) num8s, num8s + "%", "装修管理费", getResources().getColor(R.color.visitor_color8)));
                        }
                        Log.e("获取财务统计2-全部", "装修管理费: " + num8);
                        break;
                    //停车服务费
                    case "停车服务费":
                        // Same steps as the 物业费 branch, with its own label and color.
                        double tcfwf = Double.valueOf(dataBean.get(a).getTotal()).intValue();
                        double num11 = new BigDecimal(tcfwf / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                        double num11s = new BigDecimal(num11).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (num11s != 0) {
                            items.add(new DataItem((int) num11s, num11s + "%", "停车服务费", getResources().getColor(R.color.visitor_color11)));
                        }
                        Log.e("获取财务统计2-全部", "停车服务费: " + num11s);
                        break;
                    //临时收费
                    case "临时收费":
                        // Same steps as the 物业费 branch, with its own label and color.
                        double lstc = Double.valueOf(dataBean.get(a).getTotal()).intValue();
                        double num12 = new BigDecimal(lstc / all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
                        double num12s = new BigDecimal(num12).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (num12s != 0) {
                            items.add(new DataItem((int) num12s, num12s + "%", "临时收费", getResources().getColor(R.color.visitor_color12)));
                        }
                        Log.e("获取财务统计2-全部", "临时收费: " + num12s);
                        break;
                }

                // This runs once per row, so the chart is redrawn with the slices gathered so far.
                // After the last row it holds every nonzero known slice; with no known names it
                // gets an empty list rather than the placeholder.
                discview.setItems(items);

            }
        } catch (Exception e) {
            // Parse errors, null names and resource lookups that fail all end here, and the chart
            // falls back to the placeholder.
            Log.e("", "setCliclDiscView: " + e);
            setCliclDiscView_Null();
        }
    }

}
