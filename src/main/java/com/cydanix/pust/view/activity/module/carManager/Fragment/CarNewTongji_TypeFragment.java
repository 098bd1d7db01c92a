/*
 * Shows vehicle registration totals for a chosen start/end date range, for either the user's
 * company or, in item mode, the current item. onCreateView binds the views and then calls
 * initDate, which sets both dates to today, builds the breadcrumb label and installs one of two
 * adapters depending on UserKt.isItem(). loadData runs on every onResume and after each accepted
 * date pick. It posts the range as JSON to one of two endpoints and writes the three totals and
 * the list rows into the views. startime and endtime are shared by the requests and by the row
 * clicks, which pass them on to the detail screens.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment;

import android.content.Intent;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.adapter.CarNewNumTongjiAdapter;
import com.cydanix.pust.mode.adapter.CarNewType2TongjiAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateDataBean.StaVehicleRegistrationRecordByNumAndCompanyDataBean;
import com.cydanix.pust.mode.bean.RequestBean.staVehicleRegistrationRecordByNumAndCompanyBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.StaVehicleRegistrationRecordByNumAndCompanyDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.TimePickerKt;
import com.cydanix.pust.mode.tool.TimerPickerCallBack;
import com.cydanix.pust.view.activity.module.carManager.CarNewTongji2PageActivity;
import com.cydanix.pust.view.activity.module.carManager.CarStatisticsActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class CarNewTongji_TypeFragment extends BaseFragment {
    /**
     * The view fields are assigned by CarNewTongji_TypeFragment_ViewBinding during
     * ButterKnife.bind and set back to null by unbind, so they can be used only between
     * onCreateView and onDestroyView.
     */
    TextView tvDepCartj;
    TextView tvCarStatisticsStartimeCompany;
    TextView tvCarStatisticsEndtimeCompany;
    TextView tvCarAll;
    TextView tvCarAllIn;
    TextView tvCarShengyu;
    LinearLayout llList;
    RecyclerView recycler;
    /**
     * Holds the binding returned by ButterKnife.bind; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;

    private String date = "";//选中日期
    /**
     * startime and endtime stay empty until initDate fills them, and are replaced only by picks
     * that pass PickUtil.compare_RiQi.
     */
    private String startime = "";//选中开始日期
    private String endtime = "";//选中结束日期
    /**
     * CompanyId and ItemId go into the request bodies; ItemId stays empty unless the user is in
     * item mode.
     */
    private String CompanyId = "";
    private String ItemId = "";
    /**
     * initDate creates at most one of these two adapters, so the other stays null, and the
     * response handlers check for null before filling rows.
     */
    CarNewNumTongjiAdapter carNewTongjiAdapter;
    CarNewType2TongjiAdapter carNewType2TongjiAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_tongji_num_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initDate writes to the bound text views, so it must run after ButterKnife.bind.
        initDate();
        return view;
    }

    private void initDate() {
        CompanyId = UserKt.getCompanyId();
        // Start and end both default to today's date, so the first load covers a single day.
        startime = PickUtil.YYYYMMDD();
        endtime = PickUtil.YYYYMMDD();
        date = PickUtil.YYYYMMDD();
        // Html.fromHtml renders the font tag, so only the date part of each label is drawn in the
        // given color.
        String tvKSTimeString = "开始时间：<font color='#489aff'>" + startime + "</font>";
        String tvJSTimeString = "结束时间：<font color='#489aff'>" + endtime + "</font>";
        tvCarStatisticsStartimeCompany.setText(Html.fromHtml(tvKSTimeString));
        tvCarStatisticsEndtimeCompany.setText(Html.fromHtml(tvJSTimeString));

        CompanyId = UserKt.getCompanyId();
        // In item mode the breadcrumb is the company name, then ">", then the item name, each cut
        // to 8 characters plus "..." when longer; a 10-character company name shows as its first 8
        // characters followed by "...".
        if (UserKt.isItem()) {
            ItemId = UserKt.getItemId();
            // With an empty item name no adapter or click handler is set up, so responses only
            // update the three totals.
            if (UserKt.getItemName().length() != 0) {
                if (UserKt.getCompanyName().length() > 8) {
                    tvDepCartj.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                } else {
                    tvDepCartj.setText("" + UserKt.getCompanyName());
                }
                if (UserKt.getItemName().length() > 8) {
                    // Appends to the company part that was already written into tvDepCartj just
                    // above.
                    tvDepCartj.setText(tvDepCartj.getText().toString() + ">" + UserKt.getItemName().substring(0, 8) + "...");
                } else {
                    tvDepCartj.setText(tvDepCartj.getText().toString() + ">" + UserKt.getItemName());
                }

                // The adapter starts with no data; rows arrive later through setNewData in the
                // item-mode response.
                carNewType2TongjiAdapter = new CarNewType2TongjiAdapter(null);
                recycler.setHasFixedSize(true);
                recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                recycler.setAdapter(carNewType2TongjiAdapter);
                carNewType2TongjiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The row is read from the adapter's data at click time, so it reflects
                        // the latest loaded response.
                        StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumTypeNum bean = carNewType2TongjiAdapter.getData().get(position);

                        // Rows without an id do not open anything.
                        if (!TextUtils.isEmpty(bean.getId())) {
                            String ItemName = bean.getTypeName();
                            // The type name is cut to 5 characters for the breadcrumb, so
                            // "ABCDEFG" becomes "ABCDE...".
                            if (ItemName.length() > 5) {
                                ItemName = ItemName.substring(0, 5) + "...";
                            }
                            // Passes "2", the breadcrumb extended with the type name, the current
                            // range, the row's id and an empty string to
                            // CarStatisticsActivity.start.
                            CarStatisticsActivity.start(CarNewTongji_TypeFragment.this.mBaseFragment, getContext(), "2", tvDepCartj.getText().toString() + ">" + ItemName, startime, endtime, bean.getId(), "");
                        }
                    }
                });
            }

        } else {
            // In company mode only the company name is shown; if it is empty, no adapter or click
            // handler is set up.
            if (!(UserKt.getCompanyName().length() == 0)) {
                if (UserKt.getCompanyName().length() > 8) {
                    tvDepCartj.setText(UserKt.getCompanyName().substring(0, 8) + "...");
                } else {
                    tvDepCartj.setText("" + UserKt.getCompanyName());
                }

                carNewTongjiAdapter = new CarNewNumTongjiAdapter(null);
                recycler.setHasFixedSize(true);
                recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                recycler.setAdapter(carNewTongjiAdapter);
                // initClick dereferences carNewTongjiAdapter, so it must run after the adapter is
                // created.
                initClick();
            }

        }


    }

    /**
     * Opens CarNewTongji2PageActivity for the tapped row with Tag "1", the row's item id, the
     * breadcrumb plus the item name cut to 8 characters, and the current range.
     */
    private void initClick() {
        carNewTongjiAdapter.setOnItemClickListener((adapter, view, position) -> {
            StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.ItemListDataBean itemData = carNewTongjiAdapter.getData().get(position);
            String itemName = itemData.getItemName();
            if (itemName.length() > 8) {
                itemName = itemName.substring(0, 8) + "...";
            }

            Intent intent = new Intent(getContext(), CarNewTongji2PageActivity.class);
            intent.putExtra("Tag", "1");
            intent.putExtra("ItemId", itemData.getItemId());
            intent.putExtra("ItemName", tvDepCartj.getText().toString() + ">" + itemName);
            intent.putExtra("startime", startime);
            intent.putExtra("endtime", endtime);
            startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The binding class calls this through debounced listeners on the two date labels; clicks with
     * any other id do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_car_statistics_endtime_company:
                TimePickerKt.timerPicker(getActivity(), 1, new TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String s) {
                        // The picked date is stored only after the order check. On failure only a
                        // toast is shown, and the dates, label and counts keep their previous state.
                        // Label update and reload happen only when PickUtil.compare_RiQi accepts
                        // the start/end pair.
                        if (PickUtil.compare_RiQi(startime, s)) {
                            endtime = s;
                            String tvJSTimeString = "结束时间：<font color='#489aff'>" + endtime + "</font>";
                            tvCarStatisticsEndtimeCompany.setText(Html.fromHtml(tvJSTimeString));
                            loadData();
                        } else {
                            toast("结束时间必须大于开始时间");
                        }
                    }
                });
                break;
            case R.id.tv_car_statistics_startime_company:
                TimePickerKt.timerPicker(getActivity(), 1, new TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String s) {
                        // The new start is checked against the current end in the same argument
                        // order as the end picker uses, so the same ordering rule holds for either
                        // label.
                        if (PickUtil.compare_RiQi(s, endtime)) {
                            startime = s;
                            String tvKSTimeString = "开始时间：<font color='#489aff'>" + startime + "</font>";
                            tvCarStatisticsStartimeCompany.setText(Html.fromHtml(tvKSTimeString));
                            loadData();
                        } else {
                            toast("结束时间必须大于开始时间");
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so returning from a detail screen refreshes the
        // counts with the kept range.
        loadData();
    }

    /**
     * The endpoint is chosen by UserKt.isItem() at call time; the end date is passed before the
     * start date to match the parameter order of the request methods.
     */
    private void loadData() {
        if (UserKt.isItem()) {
            staVehicleRegistrationRecordByTypeAndItem(CompanyId, CommonTool.end(endtime), CommonTool.start(startime), ItemId);
        } else {
            tickettotalcount(CompanyId, CommonTool.end(endtime), CommonTool.start(startime));
        }

    }


    /**
     * Sends the company-wide request with the bean serialized by Gson as the JSON body; the
     * callback receives the parsed StaVehicleRegistrationRecordByNumAndCompanyDataBean.
     */
    private void tickettotalcount(String CompanyId, String end, String start) {
        OkHttpUtils.postString().url("https://api.vehicle-stats.example/property-item-web/vehicle/staVehicleRegistrationRecordByNumAndCompany")
                .tag(this).addHeader("Accept-Language", "zh-CN,zh").content(new Gson().toJson(new staVehicleRegistrationRecordByNumAndCompanyBean(CompanyId, end, start))).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StaVehicleRegistrationRecordByNumAndCompanyDataCallback() {
                    @Override
                    public void onResponse(StaVehicleRegistrationRecordByNumAndCompanyDataBean bean, int id) {
                        // Only an httpCode of "0" updates the screen; any other code leaves the
                        // previous rows and totals in place.
                        if (bean.getHttpCode().equals("0")) {
                            if (carNewTongjiAdapter != null) {
                                // setNewData replaces the whole list with the response's item
                                // rows.
                                carNewTongjiAdapter.setNewData(bean.getData().getItemListData());
                            }
                            tvCarAll.setText(bean.getData().getSumAdmissionNum());
                            tvCarAllIn.setText(bean.getData().getSumAppearanceNum());
                            tvCarShengyu.setText(bean.getData().getSumNotAdmissionNum());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    /**
     * Same flow as tickettotalcount, but the bean also carries ItemId and the list is filled from
     * getSumTypeNum.
     */
    private void staVehicleRegistrationRecordByTypeAndItem(String CompanyId, String end, String start, String ItemId) {
        OkHttpUtils.postString().url("https://api.vehicle-stats.example/property-item-web/vehicle/staVehicleRegistrationRecordByTypeAndItem")
                .tag(this).addHeader("Accept-Language", "zh-CN,zh").content(new Gson().toJson(new staVehicleRegistrationRecordByNumAndCompanyBean(CompanyId, end, start, ItemId))).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StaVehicleRegistrationRecordByNumAndCompanyDataCallback() {
                    @Override
                    public void onResponse(StaVehicleRegistrationRecordByNumAndCompanyDataBean bean, int id) {
                        if (bean.getHttpCode().equals("0")) {

                            if (carNewType2TongjiAdapter != null) {
                                carNewType2TongjiAdapter.setNewData(bean.getData().getSumTypeNum());
                            }
                            tvCarAll.setText(bean.getData().getSumAdmissionNum());
                            tvCarAllIn.setText(bean.getData().getSumAppearanceNum());
                            tvCarShengyu.setText(bean.getData().getSumNotAdmissionNum());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });


    }

}
