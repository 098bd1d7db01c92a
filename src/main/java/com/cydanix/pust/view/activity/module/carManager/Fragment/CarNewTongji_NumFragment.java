/*
 * Shows vehicle entry and exit counts for a date range, either for the user's company or, when
 * UserKt.isItem() is true, for one item inside it. onCreateView binds the views and sets both
 * dates to today's date. onResume then calls loadData, which sends one of two POST requests
 * depending on the user mode. Each successful response fills the three totals and replaces the
 * rows of whichever adapter the setup created. Picking a new start or end date updates the field
 * and its label and reloads, and tapping a row opens a detail screen with the shown name path and
 * the current range.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment;

import android.content.Intent;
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
import com.cydanix.pust.mode.adapter.CarNewNumTongjiAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateDataBean.StaVehicleRegistrationRecordByNumAndCompanyDataBean;
import com.cydanix.pust.mode.bean.RequestBean.staVehicleRegistrationRecordByNumAndCompanyBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.StaVehicleRegistrationRecordByNumAndCompanyDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.TimePickerKt;
import com.cydanix.pust.view.activity.module.carManager.CarNewTongji2PageActivity;
import com.cydanix.pust.view.activity.module.carManager.CarStatisticsActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class CarNewTongji_NumFragment extends BaseFragment {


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
    @BindView(R.id.tv_shengyu_tab)
    TextView tvShengyuTab;
    Unbinder unbinder;
    private String date = "";
    /**
     * startime and endtime hold the range as strings from PickUtil.YYYYMMDD(). Both are sent with
     * every request and passed on to the detail screens.
     */
    private String startime = "";
    private String endtime = "";
    private String depId = "0";
    /**
     * At most one of these adapters is created, chosen by user mode and only when the relevant
     * name is non-empty. The other stays null, which is why the response handlers check for null
     * before filling a list.
     */
    CarNewNumTongjiAdapter carNewTongjiAdapter;
    CarNewNum2TongjiAdapter carNewNum2TongjiAdapter;
    /**
     * Both ids are copied from UserKt in ininDate and sent as request parameters by loadData.
     */
    private String CompanyId = "";//公司id
    private String ItemId = "";//项目id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_tongji_num_new, container, false);
        // Binding must come before ininDate, because ininDate writes to the bound TextViews and
        // RecyclerView.
        unbinder = ButterKnife.bind(this, view);
        ininDate();
        return view;
    }

    /**
     * Sets the range to today, builds the header path from the stored company and item names, and
     * attaches the adapter and click handling that match the user mode. It runs before onResume,
     * so the first loadData already sees the ids and dates.
     */
    private void ininDate() {
        startime = PickUtil.YYYYMMDD();
        endtime = PickUtil.YYYYMMDD();
        date = PickUtil.YYYYMMDD();
        // Html.fromHtml renders the date part of the label in the given font color.
        String startime_company = "开始时间：<font color='#489aff'>" + startime + "</font>";
        String endtime_company = "结束时间：<font color='#489aff'>" + endtime + "</font>";
        tvCarStatisticsStartimeCompany.setText(Html.fromHtml(startime_company));
        tvCarStatisticsEndtimeCompany.setText(Html.fromHtml(endtime_company));

        // Item mode shows per-gate rows instead of per-item rows and hides the tab header.
        if (UserKt.isItem()) {
            tvShengyuTab.setVisibility(View.GONE);
            ItemId = UserKt.getItemId();
            CompanyId = UserKt.getCompanyId();
            if (UserKt.getItemName().length() != 0) {
                // Names longer than 8 characters are cut to 8 plus "...", so a 10-character
                // company name shows as its first 8 characters followed by "...".
                if(UserKt.getCompanyName().length() > 8){
                    tvDepCartj.setText(UserKt.getCompanyName().substring(0,8)+"...");
                }else {
                    tvDepCartj.setText("" + UserKt.getCompanyName());
                }

                if(UserKt.getItemName().length() > 8){
                    // The header becomes "Company>Item", and each part is shortened by the same
                    // 8-character rule.
                    tvDepCartj.setText(tvDepCartj.getText().toString()+">"+ UserKt.getItemName().substring(0, 8)+"...");
                }else {
                    tvDepCartj.setText(tvDepCartj.getText().toString()+">"+ UserKt.getItemName());
                }

                // The adapter starts with no data, and the first successful response fills it
                // through setNewData.
                carNewNum2TongjiAdapter = new CarNewNum2TongjiAdapter(null);
                recycler.setHasFixedSize(true);
                recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                recycler.setAdapter(carNewNum2TongjiAdapter);
                carNewNum2TongjiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumGateNum listBean = carNewNum2TongjiAdapter.getData().get(position);
                        String tittle =  listBean.getGateName();
                        String deId = listBean.getId();

                        // A row without a gate id does not navigate.
                        if (!TextUtils.isEmpty(deId)) {
                            String tittle2;
                            // Gate names are shortened to 5 characters plus "..." before being
                            // appended to the header path.
                            if(tittle.length()>5){
                                tittle2 = tittle.substring(0,5)+"...";
                            }else {
                                tittle2 = tittle;
                            }
                            // The detail screen receives "1", the header path with the gate name
                            // appended, the current range and the gate id.
                            CarStatisticsActivity.start(mBaseFragment, getContext(), "1" , tvDepCartj.getText().toString() + ">" + tittle2, startime,endtime, deId,"");
                        }
                    }
                });
            }
        } else {
            // Company mode lists the items under the company. If the company name is empty, no
            // adapter is created and the list stays unset.
            CompanyId = UserKt.getCompanyId();
            if (UserKt.getCompanyName().length() != 0) {
                if(UserKt.getCompanyName().length() > 8){
                    tvDepCartj.setText(UserKt.getCompanyName().substring(0,8)+"...");
                }else {
                    tvDepCartj.setText("" + UserKt.getCompanyName());
                }
                carNewTongjiAdapter = new CarNewNumTongjiAdapter(null);
                recycler.setHasFixedSize(true);
                recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                recycler.setAdapter(carNewTongjiAdapter);
                // initClick dereferences carNewTongjiAdapter, so it is only called here, after
                // that adapter exists.
                initClick();
            }
        }
    }


    private void initClick() {
        // Opens the second-level page for the tapped item, passing its id, the header path with
        // the item name shortened to 8 characters, and the current range.
        carNewTongjiAdapter.setOnItemClickListener((adapter, view, position) -> {
                    StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.ItemListDataBean listBean = carNewTongjiAdapter.getData().get(position);
                    String itemName =  listBean.getItemName();
                    String itemName2;
                    if(itemName.length()>8){
                        itemName2 = itemName.substring(0,8)+"...";
                    }else {
                        itemName2 = itemName;
                    }
                    Intent intent = new Intent(getContext(), CarNewTongji2PageActivity.class);
                    intent.putExtra("Tag","0");//判断是否时项目入口
                    intent.putExtra("ItemId",listBean.getItemId());
                    intent.putExtra("ItemName",tvDepCartj.getText().toString() + ">" + itemName2);
                    intent.putExtra("startime",startime);
                    intent.putExtra("endtime",endtime);
                    startActivity(intent);
                }
        );
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and removes the date label click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_car_statistics_endtime_company, R.id.tv_car_statistics_startime_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //结束时间
            case R.id.tv_car_statistics_endtime_company:
                // The picked value is applied as the end date only when
                // PickUtil.compare_RiQi(startime, time) returns true. Otherwise startime, endtime
                // and the label stay unchanged and a toast is shown.
                TimePickerKt.timerPicker(getActivity(),1, time -> {
                    if (PickUtil.compare_RiQi(startime, time)) {
                        endtime = time;
                        String endtime_company = "结束时间：<font color='#489aff'>" + endtime + "</font>";
                        tvCarStatisticsEndtimeCompany.setText(Html.fromHtml(endtime_company));
                        loadData();
                    } else {
                        toast("结束时间必须大于开始时间");
                    }
                });

                break;
            //开始时间
            case R.id.tv_car_statistics_startime_company:
                TimePickerKt.timerPicker(getActivity(),1, time -> {
                    // This mirrors the end-date branch, with the picked value tested as the start
                    // against the current endtime before it replaces startime.
                    if (PickUtil.compare_RiQi(time, endtime)) {
                        startime = time;
                        String startime_company = "开始时间：<font color='#489aff'>" + startime + "</font>";
                        tvCarStatisticsStartimeCompany.setText(Html.fromHtml(startime_company));
                        loadData();
                    } else {
                        toast("结束时间必须大于开始时间");
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data reloads on every resume, including when returning from a detail screen, so the
        // totals reflect the range still held in the fields.
        loadData();
    }

    private void loadData() {
        if (UserKt.isItem()) {
            // Both requests take the end time before the start time, and each one first passes its
            // date through CommonTool.end or CommonTool.start.
            staVehicleRegistrationRecordByNumAndItem(CompanyId, CommonTool.end(endtime), CommonTool.start(startime), ItemId);
        } else {
            tickettotalcount(CompanyId, CommonTool.end(endtime), CommonTool.start(startime));
        }

    }

    /**
     *     按公司统计进出车辆数
     * @param CompanyId
     * @param endTime 结束时间
     * @param startTime 起始时间
     */
    private void tickettotalcount(String CompanyId ,String endTime,String startTime) {
        // Posts the company id and range as a JSON body serialized by Gson. The request is tagged
        // with this fragment, and the typed callback receives the parsed
        // StaVehicleRegistrationRecordByNumAndCompanyDataBean.
        OkHttpUtils
                .postString()
                .url("https://item.server.example/property-item-web/vehicle/staVehicleRegistrationRecordByNumAndCompany") //请求地址
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new staVehicleRegistrationRecordByNumAndCompanyBean(CompanyId,endTime, startTime)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StaVehicleRegistrationRecordByNumAndCompanyDataCallback() {
                    @Override
                    public void onResponse(final StaVehicleRegistrationRecordByNumAndCompanyDataBean serverBean, int id) {
                               // Only an httpCode of "0" updates the screen. Any other code leaves
                               // the totals and the list as they were.
                               if (serverBean.getHttpCode().equals("0")) {
                               if(null != serverBean.getData().getItemListData() && null != carNewTongjiAdapter) {//非空判断
                                   // setNewData replaces the whole list, so rows from an earlier
                                   // range do not remain.
                                   carNewTongjiAdapter.setNewData(serverBean.getData().getItemListData());
                               }
                               // The three totals come from the response as they are, with no
                               // computation done here.
                               tvCarAll.setText(serverBean.getData().getSumAdmissionNum());
                               tvCarAllIn.setText(serverBean.getData().getSumAppearanceNum());
                               tvCarShengyu.setText(serverBean.getData().getSumNotAdmissionNum());
                            }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     *    二级   项目内单日进出车辆数统计
     * @param endTime 结束时间
     * @param startTime 起始时间
     */
    private void staVehicleRegistrationRecordByNumAndItem(String CompanyId ,String endTime,String startTime,String ItemId) {
        // This is the item-mode request. It sends the same request bean built with ItemId as a
        // fourth argument, and the response supplies a per-gate list in getSumGateNum.
        OkHttpUtils
                .postString()
                .url("https://item.server.example/property-item-web/vehicle/staVehicleRegistrationRecordByNumAndItem") //请求地址
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new staVehicleRegistrationRecordByNumAndCompanyBean(CompanyId,endTime, startTime,ItemId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StaVehicleRegistrationRecordByNumAndCompanyDataCallback() {
                    @Override
                    public void onResponse(final StaVehicleRegistrationRecordByNumAndCompanyDataBean serverBean, int id) {
                        if (serverBean.getHttpCode().equals("0")) {
                            if (carNewNum2TongjiAdapter != null) {
                                // The gate rows replace the item-mode adapter's data. The adapter
                                // is null when the item name was empty at setup.
                                carNewNum2TongjiAdapter.setNewData(serverBean.getData().getSumGateNum());
                            }
                            tvCarAll.setText(serverBean.getData().getSumAdmissionNum());
                            tvCarAllIn.setText(serverBean.getData().getSumAppearanceNum());
                            tvCarShengyu.setText(serverBean.getData().getSumNotAdmissionNum());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

}
