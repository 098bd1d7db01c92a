/*
 * Shows how many registrations a company's entrances recorded for one chosen item over a date
 * range, as a total, a list and a disc chart. Both dates start as the same day. The item comes
 * back from XM_SelectionPageActivity as a sticky EventBus event tagged "gointongji_xzxm". Choosing
 * an item or a valid end date calls itemEntrancedetail, whose async response fills the shared row
 * list, the adapter and the disc. itemId, companyId, startime and endtime hold the query state
 * between these callbacks, and choosing a start date clears endtime, so no query runs until an end
 * date is picked again.
 */
package com.cydanix.pust.activity2.GoInModel.Fragment;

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
import com.cydanix.pust.adapter.NewAdapter.ItemRegisterGetRegisterCountByCompanyIdAdapter;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.ItemRegisterGetRegisterCountByCompanyIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemRegistergetRegisterCountByCompanyIdBean;
import com.cydanix.pust.callback.NewsCallBack.ItemRegisterGetRegisterCountByCompanyIdDataCallback;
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

public class GoInTongjiFragment extends Fragment {


    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Query state shared by the click, event and network callbacks; an empty endtime stops the
     * item event from starting a query, and itemId stays empty until an item event arrives.
     */
    private String itemId = "",companyId = "",endtime = "",startime = "";

    @BindView(R.id.tv_all_renshu)
    TextView tvAllRenshu;

    @BindView(R.id.tv_xm_go_in_tongji)
    TextView tvXmGoInTongji;

    @BindView(R.id.ll_xm_go_in_tongji)
    LinearLayout llXmGoInTongji;

    @BindView(R.id.tv_startime_go_in_tongji)
    TextView tvStartimeGoInTongji;
    @BindView(R.id.tv_endtime_go_in_tongji)
    TextView tvEndtimeGoInTongji;
    @BindView(R.id.rl_time_go_in_tongji)
    RelativeLayout rlTimeGoInTongji;
    @BindView(R.id.discview_churukou)
    DiscView discviewChurukou;
    @BindView(R.id.rv_list_go_in_tongji)
    RecyclerView rvListGoInTongji;
    /**
     * This same list object is handed to the adapter below, so responses clear and refill it in
     * place and then notify the adapter, rather than replacing it.
     */
    List<ItemRegisterGetRegisterCountByCompanyIdDataBean.DataBean.EntranceCountByEntranceIdBean> entranceCountByEntranceIdBeanList;
    ItemRegisterGetRegisterCountByCompanyIdAdapter itemRegisterGetRegisterCountByCompanyIdAdapter;
     Unbinder unbinder;

    public GoInTongjiFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the argument bundle so onCreate can read them back after the fragment
     * is recreated.
     */
    public static GoInTongjiFragment newInstance(String param1, String param2) {
        GoInTongjiFragment fragment = new GoInTongjiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_go_in_tongji, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound view fields; initView must run
        // after this because it uses those fields.
        unbinder = ButterKnife.bind(this,view);

        // onCreateView can run again while the registration made earlier is still held until
        // onDestroy, and EventBus throws when an object is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        return view;
    }

    private void initView() {
        entranceCountByEntranceIdBeanList = new ArrayList<>();

        // Both ends default to the same day, so the first query covers that one day.
        companyId = SPUtil.getUserCompanyId(getContext());
        startime = PickUtil.YYYYMMDD();
        endtime = PickUtil.YYYYMMDD();

        String startm = "开始时间：<font color='#489aff'>"+startime+"</font>";
        String endm = "结束时间：<font color='#489aff'>"+endtime+"</font>";

        tvStartimeGoInTongji.setText(Html.fromHtml(startm));
        tvEndtimeGoInTongji.setText(Html.fromHtml(endm));

        rvListGoInTongji.setHasFixedSize(true);
        rvListGoInTongji.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRegisterGetRegisterCountByCompanyIdAdapter = new ItemRegisterGetRegisterCountByCompanyIdAdapter(R.layout.item_go_in_tongji,entranceCountByEntranceIdBeanList);
        rvListGoInTongji.setAdapter(itemRegisterGetRegisterCountByCompanyIdAdapter);


        // The chart shows a single grey placeholder slice until a response with rows arrives.
        setCliclDiscView_Null();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; it happens in onDestroy, so the
        // subscription outlives a destroyed view, which is why the network callback checks for a
        // null view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Sticky delivery means an event posted while the selection activity was in front is still
     * handed over when this fragment registers; POSTING runs the handler on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if (messageEvent.getTag().equals("gointongji_xzxm")) {
            try {
                tvXmGoInTongji.setText(messageEvent.getName());
                // The id is turned into a String so it can go into the JSON request.
                itemId = messageEvent.getId()+"";
                // After a new start date endtime is "", so picking an item then only updates the
                // label and itemId.
                if (endtime.length() != 0) {
                    itemEntrancedetail(startime+" 00:00:00",companyId,endtime+" 23:59:59",itemId);
                }
                // Removing the sticky event stops it from being delivered again on the next
                // registration; if anything above throws, the catch skips this and the event stays
                // sticky.
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, including tvAllRenshu, which the response handler tests before
        // touching views.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_xm_go_in_tongji, R.id.tv_endtime_go_in_tongji, R.id.tv_startime_go_in_tongji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xm_go_in_tongji:
                Intent intent = new Intent(getContext(), XM_SelectionPageActivity.class);
                // The tag sent here is the one onMoonEvent filters on, which ties the selection
                // result back to this screen.
                intent.putExtra("companyid",SPUtil.getUserCompanyId(getContext()));
                intent.putExtra("companynames",SPUtil.getUserCompanyName(getContext()));
                intent.putExtra("tag","gointongji_xzxm");
                startActivity(intent);
                break;
            case R.id.tv_endtime_go_in_tongji:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String timer) {
                          // endtime is stored before the check, so it holds the picked date in
                          // both branches; only the valid branch updates the label and queries.
                          endtime = timer;
                            boolean compare = PickUtil.compareDate(startime,endtime);
                        if (compare){
                            String endm = "结束时间：<font color='#489aff'>"+endtime+"</font>";
                            tvEndtimeGoInTongji.setText(Html.fromHtml(endm));
                            // Dates are widened to whole days, for example start D and end E
                            // become "D 00:00:00" to "E 23:59:59".
                            itemEntrancedetail(startime+" 00:00:00",companyId,endtime+" 23:59:59",itemId);

                        }else {
                            Toast.makeText(getActivity(),"结束月份必须大于或者等于开始月份",Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                break;
            case R.id.tv_startime_go_in_tongji:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String timer) {
                        startime = timer;
                        // A new start date invalidates the old end date: endtime is emptied and
                        // the label reset, and no query is sent here.
                        endtime = "";
                        String startm = "开始时间：<font color='#489aff'>"+startime+"</font>";
                        tvStartimeGoInTongji.setText(Html.fromHtml(startm));
                        tvEndtimeGoInTongji.setText("结束时间:");
                    }
                });
                break;
        }
    }


    /**
     * Posts the four values as a JSON body with the stored session id as the Cookie header, shows
     * a loading dialog, and updates the total, list and chart when the async response arrives.
     */
    private void itemEntrancedetail(String beginDate, String companyId, String endDate, String itemId){
        Map<String, String> map = new HashMap<>();
        map.put("Cookie",SPUtil.getUserSessionId(getContext()));
        // Each callback below closes this dialog before doing anything else, so the dialog is
        // closed on error and on every response.
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl+"property-item-web/itemRegister/getRegisterCountByCompanyId")
                .headers(map)
                .content(new Gson().toJson(new ItemRegistergetRegisterCountByCompanyIdBean(beginDate,companyId,endDate,itemId)))// beginDate companyId endDate itemId
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemRegisterGetRegisterCountByCompanyIdDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("入口详情","onResponse: "+e);
                        Toast.makeText(getContext(),"请求错误，请确保网络连接正常",Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(ItemRegisterGetRegisterCountByCompanyIdDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("入口详情","onResponse: "+new Gson().toJson(response));
                        // The view may have been unbound while the request was in flight; the
                        // handler stops here rather than write to nulled fields.
                        if (tvAllRenshu == null) {
                            return;
                        }
                        // Only an httpCode of "0" counts as success; any other code is handed to
                        // NetShowUtil together with the server message.
                        if (response.getHttpCode().equals("0")){
                           // An empty count string is displayed as "0".
                           tvAllRenshu.setText(response.getData().getRegiterCount().length()==0?"0":response.getData().getRegiterCount());
                            // If copying the rows throws, the catch still refreshes the adapter
                            // with whatever the list holds and falls back to the placeholder
                            // chart.
                            try {
                                // Replace the previous query's rows with this response's
                                entranceCountByEntranceIdBeanList.clear();
                                entranceCountByEntranceIdBeanList.addAll(response.getData().getEntranceCountByEntranceId());
                                itemRegisterGetRegisterCountByCompanyIdAdapter.notifyDataSetChanged();
                                // An empty row list would leave nothing to divide, so it gets the
                                // placeholder slice instead.
                                if (response.getData().getEntranceCountByEntranceId().size()!=0){
                                    setCliclDiscView(response.getData().getEntranceCountByEntranceId());
                                }else {
                                    setCliclDiscView_Null();
                                }
                            } catch (Exception e) {
                                itemRegisterGetRegisterCountByCompanyIdAdapter.notifyDataSetChanged();
                                setCliclDiscView_Null();
                            }
                        }else {
                            NetShowUtil.ShowTos(response.getHttpCode(),getContext(),response.getMsg());
                        }
                    }
                });
    }


    /**
     * Turns each entrance's count into its percentage share of the total and gives the disc one
     * slice per entrance, alternating two colours by index.
     */
    private void setCliclDiscView(List<ItemRegisterGetRegisterCountByCompanyIdDataBean.DataBean.EntranceCountByEntranceIdBean> dataBean) {

        List<DataItem> items = null;
        items = new ArrayList<>();
        double alls = 0;
        // Counts arrive as strings; the sum is parsed as floats and truncated to an int total.
        for (int b = 0; b < dataBean.size(); b++) {
            alls = alls + Float.valueOf(dataBean.get(b).getCount());
        }
       int all = (int) alls;

        for (int a = 0; a < dataBean.size(); a++) {

            // Each count loses any fractional part before division, and because num1 is a double
            // the division below is floating point.
            double num1 = Double.valueOf(dataBean.get(a).getCount()).intValue();
            // Rounds the share to four places, then scales it to a percent: counts 1 and 2 give
            // 1/3 = 0.3333 → 33.33 and 2/3 = 0.6667 → 66.67.
            double num1s = new BigDecimal(num1/all).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
            // Rounds again to two places to drop floating-point noise from the multiplication, so
            // the label reads "33.33%" while the slice value is cast to 33.
            double num1ss = new BigDecimal(num1s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Even indexes use visitor_color9 and odd ones visitor_color4, so adjacent slices
            // differ.
            if (a%2 != 0){
                items.add(new DataItem((int) num1ss, num1ss + "%", dataBean.get(a).getName(), getResources().getColor(R.color.visitor_color4)));
            }else {
                items.add(new DataItem((int) num1ss, num1ss + "%", dataBean.get(a).getName(), getResources().getColor(R.color.visitor_color9)));
            }
        }

        discviewChurukou.setItems(items);

    }

    private void setCliclDiscView_Null() {
        // getResources throws when the fragment has no context attached; the catch logs such
        // failures and leaves the chart as it was.
        try {
            List<DataItem> items = null;
            items = new ArrayList<>();
            // One full slice of 100 with an empty name is drawn in grey.
            items.add(new DataItem(100f, "暂无", "",getResources().getColor(R.color.gray_seveb)));
            discviewChurukou.setItems(items);
        } catch (Exception e) {
            Log.e("", "setCliclDiscView: "+e );
        }

    }
}
