/*
 * Shows vehicle registration totals for one item, broken down by vehicle type, over a date range.
 * newInstance stores the item and dates as arguments, onCreateView reads them, and ininDate fills
 * the header and the list, then calls tickettotalcount. Each successful response replaces the list
 * rows and the three totals. Picking a valid start or end date stores it, updates its label and
 * reloads. Tapping a row with an id opens CarStatisticsActivity for that type. The fragment is on
 * EventBus from view creation until onDestroy, and any sticky BaseEvenBusDataBean it receives is
 * removed.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.adapter.CarNewType2TongjiAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateDataBean.StaVehicleRegistrationRecordByNumAndCompanyDataBean;
import com.cydanix.pust.mode.bean.RequestBean.staVehicleRegistrationRecordByNumAndCompanyBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.StaVehicleRegistrationRecordByNumAndCompanyDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.TimePickerKt;
import com.cydanix.pust.view.activity.module.carManager.CarStatisticsActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarNewTongji_Type2Fragment extends BaseFragment {


    /**
     * Bound in onCreateView and set to null again by unbinder.unbind() in onDestroyView, so these
     * are usable only while the view exists.
     */
    @BindView(R.id.tv_dep_cartj)
    TextView tvDepCartj;
    @BindView(R.id.tv_car_statistics_startime_company)
    TextView tvCarStatisticsStartimeCompany;
    @BindView(R.id.tv_car_statistics_endtime_company)
    TextView tvCarStatisticsEndtimeCompany;
    @BindView(R.id.tv_car_all)
    TextView tvCarAll;
    @BindView(R.id.tv_car_all_in)
    TextView tvCarAllIn;
    @BindView(R.id.tv_car_shengyu)
    TextView tvCarShengyu;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;

    /**
     * The dates as the user sees them in the labels; CommonTool.start and CommonTool.end convert
     * them just before each request.
     */
    private String startime = "";
    private String endtime = "";
    private String itemId = "";
    private String itemName = "";

    /**
     * Read from UserKt once per load and reused unchanged for every reload triggered by the date
     * pickers.
     */
    private String CompanyId = "";

    /**
     * Starts with null data and gets its rows from setNewData on each successful response; the row
     * click handler reads rows back from it.
     */
    CarNewType2TongjiAdapter carNewType2TongjiAdapter;

    /**
     * The bundle keys here must match the ones onCreateView reads.
     */
    public static CarNewTongji_Type2Fragment newInstance(String itemId, String itemName, String startime, String endtime) {
        CarNewTongji_Type2Fragment fragment = new CarNewTongji_Type2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemid", itemId);
        bundle.putString("itemname", itemName);
        bundle.putString("startime", startime);
        bundle.putString("endtime", endtime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_tongji_num_new, container, false);
        // Binding has to come before ininDate, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        // EventBus rejects a second register of the same subscriber, and this runs on every view
        // creation while unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Arguments are read again on every view creation, so a recreated view goes back to the
        // dates passed to newInstance and drops any dates picked since.
        Bundle arg = this.getArguments();
        itemId = arg.getString("itemid");
        itemName = arg.getString("itemname");
        startime = arg.getString("startime");
        endtime = arg.getString("endtime");
        ininDate();
        return view;
    }


    /**
     * 加载数据
     */
    private void ininDate() {
        CompanyId = UserKt.getCompanyId();
        tvDepCartj.setText(itemName);
        // The font tag, rendered by Html.fromHtml, colours only the date part of the label.
        String startime_content = "开始时间：<font color='#489aff'>" + startime + "</font>";
        String endtime_content = "结束时间：<font color='#489aff'>" + endtime + "</font>";
        tvCarStatisticsStartimeCompany.setText(Html.fromHtml(startime_content));
        tvCarStatisticsEndtimeCompany.setText(Html.fromHtml(endtime_content));
        carNewType2TongjiAdapter = new CarNewType2TongjiAdapter(null);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(carNewType2TongjiAdapter);
        // The end date goes before the start date, matching the parameter order of
        // tickettotalcount and of the request bean.
        tickettotalcount(CompanyId, CommonTool.end(endtime), CommonTool.start(startime), itemId);
        carNewType2TongjiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from the adapter's current data, so after a reload a click
                // reflects the latest response.
                StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumTypeNum info = carNewType2TongjiAdapter.getData().get(position);
                String vhtypename = info.getTypeName();
                String itemId_new = info.getId();
                // Rows without an id are ignored.
                if (!TextUtils.isEmpty(itemId_new)) {
                    String vhtypename_new = vhtypename;
                    // Only the title is shortened: a 7-character type name "ABCDEFG" becomes
                    // "ABCDE...", and names of 5 characters or fewer pass unchanged.
                    if (vhtypename.length() > 5) {
                        vhtypename_new = vhtypename.substring(0, 5) + "...";
                    }
                    // The title joins the current heading and the type name with ">". The activity
                    // gets the row's id and this fragment's item id, along with the current dates.
                    CarStatisticsActivity.start(mBaseFragment, getContext(), "2", tvDepCartj.getText().toString() + ">" + vhtypename_new,
                            startime, endtime, itemId_new, itemId);
                }
            }
        });
        initClick();
    }

    private void initClick() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and removes the click listeners on both date labels.
        unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the guarded register in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Sticky delivery hands over the last posted event as soon as the fragment registers. Removing
     * it stops later subscribers from receiving it again. Its contents are not read here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean event) {
        EventBus.getDefault().removeStickyEvent(event);
    }


    /**
     * Both date labels share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_car_statistics_startime_company, R.id.tv_car_statistics_endtime_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_statistics_startime_company:
                TimePickerKt.timerPicker(getActivity(), 1, date -> {
                    // startime holds the picked date only when the check below passes.
                    // The label is updated and the totals reloaded only when the check passes.
                    // Otherwise a toast asks for an end time after the start time.
                    if (PickUtil.compare_RiQi(date, endtime)) {
                        startime = date;
                        String startime_content = "开始时间：<font color='#489aff'>" + CarNewTongji_Type2Fragment.this.startime + "</font>";
                        tvCarStatisticsStartimeCompany.setText(Html.fromHtml(startime_content));
                        tickettotalcount(CompanyId, CommonTool.end(endtime), CommonTool.start(CarNewTongji_Type2Fragment.this.startime), itemId);
                    } else {
                        toast("结束时间必须大于开始时间");
                    }
                });
                break;
            case R.id.tv_car_statistics_endtime_company:
                // The callback receives the picked date as a string and keeps the new value only
                // if it still falls after startime.
                TimePickerKt.timerPicker(getActivity(), 1, date -> {
                    // endtime holds the picked date only when the check below passes.
                    if (PickUtil.compare_RiQi(startime, date)) {
                        endtime = date;
                        String endtime_content = "结束时间：<font color='#489aff'>" + CarNewTongji_Type2Fragment.this.endtime + "</font>";
                        tvCarStatisticsEndtimeCompany.setText(Html.fromHtml(endtime_content));
                        tickettotalcount(CompanyId, CommonTool.end(CarNewTongji_Type2Fragment.this.endtime), CommonTool.start(startime), itemId);
                    } else {
                        // On rejection the old end date, its label and the loaded data all stay
                        // unchanged.
                        toast("结束时间必须大于开始时间");
                    }
                });
                break;
        }
    }


    /**
     * 车辆管理 | 按类型统计
     *
     * @param companyId 公司 id
     * @param endDate   结束时间
     * @param startDate 开始时间
     * @param itemId    项目 id
     */
    private void tickettotalcount(String companyId, String endDate, String startDate, String itemId) {
        // Posts the JSON-serialised request bean. The callback parses the reply into the data bean
        // and runs one of the two methods below.
        OkHttpUtils
                .postString()//
                .url("https://api.example/property-item-web/vehicle/staVehicleRegistrationRecordByTypeAndItem")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new staVehicleRegistrationRecordByNumAndCompanyBean(companyId, endDate, startDate, itemId)))//
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StaVehicleRegistrationRecordByNumAndCompanyDataCallback() {
                    @Override
                    public void onResponse(StaVehicleRegistrationRecordByNumAndCompanyDataBean response, int id) {
                        // Only an httpCode of "0" updates the screen; any other code leaves the
                        // previous rows and totals in place without a message.
                        if (response.getHttpCode().equals("0")) {
                            List<StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumTypeNum> monthlycards = response.getData().getSumTypeNum();
                            // setNewData replaces the whole list, so rows from an earlier date
                            // range do not remain.
                            carNewType2TongjiAdapter.setNewData(monthlycards);
                            // The three totals are the admission, appearance and not-admission
                            // sums, in that order.
                            tvCarAll.setText(response.getData().getSumAdmissionNum());
                            tvCarAllIn.setText(response.getData().getSumAppearanceNum());
                            tvCarShengyu.setText(response.getData().getSumNotAdmissionNum());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Request or parsing failures only show a toast, and the data already
                        // shown stays.
                        toast("数据加载失败");
                    }
                });
    }
}
