/*
 * Shows per-project household statistics for the logged-in user's company. A search box filters by
 * project name, a list shows one row per project, and a header shows the company name and the
 * summed room count. onCreateView binds the views and registers with EventBus. It then calls
 * ininDate, which builds the list and fires the first load, and initClick, which wires the search
 * key and row taps. Every load goes through statisticsgetItemStatisticsByCompanyId: callers clear
 * dataBeans first, the response appends to it, and requestSeq drops any reply that is not the
 * latest. A sticky "house_add" string event triggers a reload.
 */
package com.cydanix.pust.activity2.HouseModule.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.HouseModule.HouseHoldStatisticsDeatailActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.HouseStatisticsListAdapter;
import com.cydanix.pust.mode.bean.NewDateBean.ItemStatisticsByCompanyIdDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.ItemStatisticsByCompanyIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseholdStatisticsFragment extends Fragment {


    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.tv_household_companyname)
    TextView tvHouseholdCompanyname;
    @BindView(R.id.tv_household_allhushu)
    TextView tvHouseholdAllhushu;
    @BindView(R.id.recycler_hushutongji)
    RecyclerView recyclerHushutongji;
    /**
     * Backing list shared by reference with the adapter, so clearing or adding here changes what
     * the adapter shows after notifyDataSetChanged; row taps index into it by adapter position.
     */
    private ArrayList<ItemStatisticsByCompanyIdDataBean.DataBean.ItemStatisticsVOListBean> dataBeans;
    HouseStatisticsListAdapter houseStatisticsListAdapter;
    /**
     * Layout the adapter shows while dataBeans is empty.
     */
    View empty;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound view fields.
     */
    Unbinder unbinder;
    // Number of the latest request; only its response fills the list.
    private int requestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_household_statistics, container, false);
        // Fills the four @BindView fields; every later step reads them, so binding must come
        // first.
        unbinder = ButterKnife.bind(this, view);
        // EventBus refuses to register the same subscriber twice, and this fragment stays
        // registered until onDestroy while its view can be created again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        // ininDate creates the adapter that initClick attaches its row listener to, so this order
        // is required.
        ininDate();
        initClick();
        return view;
    }

    private void initClick() {
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads; returning true marks it handled, and
                // any other action returns false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard, here to close it once the search is submitted.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Either way the list is cleared and reloaded with the current text; an empty
                    // query is sent as an empty item name.
                    if (etNewsSearch.getText().toString().length() != 0) {
                        dataBeans.clear();
                        statisticsgetItemStatisticsByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
                    } else {
                        dataBeans.clear();
                        statisticsgetItemStatisticsByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        houseStatisticsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's project id, name and room count to the detail screen;
                // position indexes dataBeans directly because the adapter holds the same list.
                Intent intent = new Intent(getContext(), HouseHoldStatisticsDeatailActivity.class);
                intent.putExtra("itemid", dataBeans.get(position).getItemId());
                intent.putExtra("itemname", dataBeans.get(position).getItemName());
                intent.putExtra("allnum", dataBeans.get(position).getRoomNumber());
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on each view creation: a fresh dataBeans and adapter, then the first load using the
     * search box's current text.
     */
    private void ininDate() {
        tvHouseholdCompanyname.setText(SPUtil.getUserCompanyName(getContext()));
        dataBeans = new ArrayList<>();
        houseStatisticsListAdapter = new HouseStatisticsListAdapter(R.layout.item_household_tongji, dataBeans);
        // Tells the RecyclerView its own size does not depend on adapter content, so data changes
        // do not force a full relayout.
        recyclerHushutongji.setHasFixedSize(true);
        recyclerHushutongji.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated without a parent because the adapter hosts it as its empty view.
        empty = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_search, null, false);
        houseStatisticsListAdapter.setEmptyView(empty);
        recyclerHushutongji.setAdapter(houseStatisticsListAdapter);
        houseStatisticsListAdapter.notifyDataSetChanged();
        statisticsgetItemStatisticsByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a response still in flight then finds tvHouseholdAllhushu null
        // and returns early.
        unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        // Registration outlives the view and ends only here, so onMoonEvent can run between
        // onDestroyView and onDestroy, when the bound views are null.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }

    /**
     * Sticky, so a "house_add" posted while this fragment is not registered is still delivered
     * when it registers; POSTING runs it on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("house_add")) {
            // Without a view there is nothing to refresh; the next onCreateView loads afresh.
            if (etNewsSearch != null) {
                dataBeans.clear();
                statisticsgetItemStatisticsByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
            }
            // Clears the stored event so it does not fire again on the next registration; strings
            // other than "house_add" stay sticky.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * 根据企业id查询该企业下的所有项目
     */
    private void statisticsgetItemStatisticsByCompanyId(String companyId, String itemName) {
        // Posts {companyId, itemName} as JSON with the session id as the Cookie header, and shows
        // a loading dialog until one of the callbacks runs.
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null session id into the text "null" instead of a null
        // header value.
        map.put("Cookie", SPUtil.getUserSessionId(getContext()) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        // Each call takes the next number. For example, a search issued while the first load is
        // pending gets seq 2, so the older reply carrying seq 1 is dropped when it arrives.
        final int seq = ++requestSeq;
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/item/statistics/getItemStatisticsByCompanyId")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId, itemName)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemStatisticsByCompanyIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Closes this request's dialog even if the request is stale; getContext is
                        // null once the fragment is detached, so the toast is skipped then.
                        PickUtil.closeDialog(dialog);
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(ItemStatisticsByCompanyIdDataBean response, int id) {
                        // The dialog is closed before the staleness check so that a dropped
                        // response still dismisses its own dialog.
                        PickUtil.closeDialog(dialog);
                        Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
                        // A newer request or a destroyed view makes this response stale.
                        if (seq != requestSeq || tvHouseholdAllhushu == null) {
                            return;
                        }
                        // Only httpCode "0" counts as success; any other code shows the failure
                        // toast and leaves the list as the caller cleared it.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // Appends to the list the caller cleared. If anything in this
                                // block throws, the failure message is shown.
                                dataBeans.addAll(response.getData().getItemStatisticsVOList());
                                // Concatenation hands setText a String whatever type the sum has.
                                tvHouseholdAllhushu.setText(response.getData().getSumRoomNumber() + "");
                                houseStatisticsListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Log.e("根据企业id查询该企业下的所有项目", "onResponse: ", e);
                                // Refreshes the adapter in case addAll succeeded before a later
                                // step threw.
                                houseStatisticsListAdapter.notifyDataSetChanged();
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
