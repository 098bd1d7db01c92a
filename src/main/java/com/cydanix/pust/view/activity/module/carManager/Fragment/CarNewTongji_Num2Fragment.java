/*
 * Shows per-gate vehicle registration counts for one item over a chosen time range. The factory
 * packs item id, name and both times into arguments, onCreateView reads them back, and initDate
 * fills the header, builds the list adapter and sends the first request. Picking a new start or
 * end time through the two labels checks the range, redraws that label and repeats the same
 * request, whose success callback replaces the list and the three totals. Tapping a row that has
 * an id opens CarStatisticsActivity for that gate. The fragment registers on the default EventBus
 * when its view is created and unregisters in onDestroy.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment;

import android.os.Bundle;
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
import com.cydanix.pust.mode.adapter.CarNewNum2TongjiAdapter;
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

public class CarNewTongji_Num2Fragment extends BaseFragment {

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

    @BindView(R.id.tv_shengyu_tab)
    TextView tvShengyuTab;

    /**
     * Start and end keep the picker strings as they are; they pass through CommonTool.start and
     * CommonTool.end only when a request is built, while the labels show the stored text.
     */
    private String startime = "", endtime = "", itemId = "", itemName = "",CompanyId="";

    /**
     * The keys written here must match those read back in onCreateView; the end time is stored
     * under "endtime" whatever the parameter is called.
     */
    public static CarNewTongji_Num2Fragment newInstance(String itemid, String itemname,String startime,String endime) {
        CarNewTongji_Num2Fragment fragment = new CarNewTongji_Num2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemid", itemid);
        bundle.putString("itemname", itemname);
        bundle.putString("startime", startime);
        bundle.putString("endtime", endime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_tongji_num_new, container, false);
        Bundle bundle = getArguments();
        // Binding must come before initDate, which writes to the bound views and the recycler.
        unbinder = ButterKnife.bind(this, view);
        // The check stops a recreated view from registering the same instance a second time, which
        // EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() is used without a null check, so the fragment has to be created through
        // newInstance or otherwise be given these four keys.
        itemId = bundle.getString("itemid");
        itemName = bundle.getString("itemname");
        startime = bundle.getString("startime");
        endtime = bundle.getString("endtime");
        initDate();
        return view;
    }


    private void initDate() {
        CompanyId = UserKt.getCompanyId();
        tvDepCartj.setText(itemName);
        // The labels are built as HTML so that only the time value is coloured; onViewClicked
        // rebuilds the same markup when a time changes.
        String starTime = "开始时间：<font color='#489aff'>" + startime + "</font>";
        String endTime = "结束时间：<font color='#489aff'>" + endtime + "</font>";
        tvCarStatisticsStartimeCompany.setText(Html.fromHtml(starTime));
        tvCarStatisticsEndtimeCompany.setText(Html.fromHtml(endTime));

        // The adapter starts with no data and gets its list from setNewData in the request
        // callback.
        carNewTongjiAdapter = new CarNewNum2TongjiAdapter(null);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(carNewTongjiAdapter);

        carNewTongjiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumGateNum dataBean = carNewTongjiAdapter.getData().get(position);
                String gateName = dataBean.getGateName();
                // Rows without an id do nothing when tapped. For the title, the gate name is cut
                // to five characters plus "...", so a seven-character name keeps its first five
                // characters; it is then appended to the item name after ">".
                if (!TextUtils.isEmpty(dataBean.getId())){
                    if (gateName.length() > 5){
                        gateName = gateName.substring(0,5) + "...";
                    }
                    // The lambda reads the startime and endtime fields, so the statistics screen
                    // gets the most recently picked range, together with the gate id and the item
                    // id.
                    CarStatisticsActivity.start(mBaseFragment, getContext(), "1", tvDepCartj.getText().toString() + ">" + gateName, startime, endtime,dataBean.getId(),itemId);
                }
            }
        });

        // tickettotalcount takes the end time before the start time, so the converted end time
        // goes in second place.
        tickettotalcount(CompanyId, CommonTool.end(endtime), CommonTool.start(startime), itemId);
        tvShengyuTab.setVisibility(View.GONE);
        initClick();
    }


    private void initClick() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields and the click listeners, while EventBus
        // unregistration waits until onDestroy.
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
     * A sticky BaseEvenBusDataBean is delivered here and removed at once so that it is not
     * delivered again; the fragment makes no other use of it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean baseEvenBusDataBean) {
        EventBus.getDefault().removeStickyEvent(baseEvenBusDataBean);
    }


    @OnClick({R.id.tv_car_statistics_startime_company, R.id.tv_car_statistics_endtime_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_statistics_startime_company:
                // A new start time is kept only if PickUtil.compare_RiQi(start, end) returns true
                // for the picked value and the current end; otherwise the old start stays and a
                // toast asks for an end later than the start.
                TimePickerKt.timerPicker(getActivity(), 1, time -> {
                    if (PickUtil.compare_RiQi(time, endtime)) {
                        startime = time;
                        String starTime = "开始时间：<font color='#489aff'>" + startime + "</font>";
                        tvCarStatisticsStartimeCompany.setText(Html.fromHtml(starTime));
                        tickettotalcount(CompanyId, CommonTool.end(endtime), CommonTool.start(startime), itemId);
                    } else {
                        toast("结束时间必须大于开始时间");
                    }
                });
                break;
            case R.id.tv_car_statistics_endtime_company:
                TimePickerKt.timerPicker(getContext(), 1, time -> {
                    // This mirrors the start picker, with the picked value now in the end position
                    // of the same comparison, and reloads the data only when the check passes.
                    if (PickUtil.compare_RiQi(startime, time)) {
                        endtime = time;
                        String endTime = "结束时间：<font color='#489aff'>" + endtime + "</font>";
                        tvCarStatisticsEndtimeCompany.setText(Html.fromHtml(endTime));
                        tickettotalcount(CompanyId, CommonTool.end(endtime), CommonTool.start(startime), itemId);
                    } else {
                        toast("结束时间必须大于开始时间");
                    }
                });
                break;
        }
    }

    /**
     * Created in initDate and used by both the row click listener and the request callback.
     */
    CarNewNum2TongjiAdapter carNewTongjiAdapter;

    /**
     * 按项目查询各岗亭的车辆统计
     */
    private void tickettotalcount(String companyId, String endtime, String startime, String itemId) {
        // The bean is turned into JSON with Gson and posted as the request body; tag(this) ties
        // the request to this fragment instance in OkHttpUtils.
        staVehicleRegistrationRecordByNumAndCompanyBean ticketTotalCountBean = new staVehicleRegistrationRecordByNumAndCompanyBean(companyId, endtime, startime, itemId);
        Gson gson = new Gson();
        String json = gson.toJson(ticketTotalCountBean);//bean->json
        OkHttpUtils
                .postString()
                .url("https://item.backend.example/property-item-web/vehicle/staVehicleRegistrationRecordByNumAndItem")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StaVehicleRegistrationRecordByNumAndCompanyDataCallback() {
                    @Override
                    public void onResponse(StaVehicleRegistrationRecordByNumAndCompanyDataBean response, int id) {
                        // Only an httpCode of "0" updates the screen; any other code keeps the
                        // previous list and totals and shows no message, while transport failures
                        // go to onError.
                        if (response.getHttpCode().equals("0")) {
                            List<StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumGateNum> sumGateNums = response.getData().getSumGateNum();
                            carNewTongjiAdapter.setNewData(sumGateNums);
                            // The three totals are taken from the response's data and replace the
                            // values from any earlier range.
                            tvCarAll.setText(response.getData().getSumAdmissionNum());
                            tvCarAllIn.setText(response.getData().getSumAppearanceNum());
                            tvCarShengyu.setText(response.getData().getSumNotAdmissionNum());

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toast("网络请求失败");
                    }
                });
    }
}
