/*
 * Shows per-project household statistics for the user's company, using the same layout, adapter
 * and request as the per-project screen; a row tap opens the type detail screen instead.
 * onCreateView binds the views, runs ininDate to build the list and start the first load, then
 * initClick to wire the search key and row taps, and registers with EventBus last.
 * statisticsgetItemStatisticsByCompanyId serves every load: callers clear dataBeans, the response
 * appends to it, and requestSeq discards replies that are not the newest. A sticky "house_add"
 * string event triggers a reload.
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
import com.cydanix.pust.activity2.HouseModule.HouseHoldStatisticsTypeDeatailActivity;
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

public class HouseholdTypeStatisticsFragment extends Fragment {


    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.tv_household_companyname)
    TextView tvHouseholdCompanyname;
    @BindView(R.id.tv_household_allhushu)
    TextView tvHouseholdAllhushu;
    @BindView(R.id.recycler_hushutongji)
    RecyclerView recyclerHushutongji;
    /**
     * Same list object the adapter holds, so changes here appear after notifyDataSetChanged, and
     * row taps read it by adapter position.
     */
    private ArrayList<ItemStatisticsByCompanyIdDataBean.DataBean.ItemStatisticsVOListBean> dataBeans;
    HouseStatisticsListAdapter houseStatisticsListAdapter;
    /**
     * View the adapter displays while the list is empty.
     */
    View empty;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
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
        // Must precede ininDate and initClick, which both read the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Creates dataBeans and the adapter; initClick needs the adapter, so it comes second.
        ininDate();
        initClick();
        // Registering delivers any pending sticky event at once, so this comes after dataBeans
        // exists. The check skips a second registration when the view is recreated before
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initClick() {
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reloads only for the keyboard search action and reports it handled; other
                // actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard, closing it after the search is submitted.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Both branches clear the list and reload with the current text, so an empty
                    // box sends an empty item name.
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
                // Sends the tapped project's id, name and room count to the type detail screen;
                // position maps straight into dataBeans, the adapter's own list.
                Intent intent = new Intent(getContext(), HouseHoldStatisticsTypeDeatailActivity.class);
                intent.putExtra("itemid", dataBeans.get(position).getItemId());
                intent.putExtra("itemname", dataBeans.get(position).getItemName());
                intent.putExtra("allnum", dataBeans.get(position).getRoomNumber());
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on every view creation with a new list and adapter, then requests with the search box's
     * current text.
     */
    private void ininDate() {
        tvHouseholdCompanyname.setText(SPUtil.getUserCompanyName(getContext()));
        dataBeans = new ArrayList<>();
        houseStatisticsListAdapter = new HouseStatisticsListAdapter(R.layout.item_household_tongji, dataBeans);
        // Lets the RecyclerView skip relayout of itself when its content changes, since its size
        // does not depend on it.
        recyclerHushutongji.setHasFixedSize(true);
        recyclerHushutongji.setLayoutManager(new LinearLayoutManager(getContext()));
        // No parent is given because the adapter attaches this view itself.
        empty = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_search, null, false);
        houseStatisticsListAdapter.setEmptyView(empty);
        recyclerHushutongji.setAdapter(houseStatisticsListAdapter);
        statisticsgetItemStatisticsByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; pending responses then see tvHouseholdAllhushu as null and stop.
        unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        // Unregistering only here lets onMoonEvent run after onDestroyView, when etNewsSearch is
        // null.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }

    /**
     * Sticky delivery lets a "house_add" posted before registration still arrive; POSTING runs the
     * handler on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("house_add")) {
            // Without a view, the reload happens when the view is created again.
            if (etNewsSearch != null) {
                dataBeans.clear();
                statisticsgetItemStatisticsByCompanyId(SPUtil.getUserCompanyId(getContext()), etNewsSearch.getText().toString());
            }
            // Removes the stored event so the next registration does not repeat the reload; other
            // strings are left in place.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * 根据企业id查询该企业下的所有项目
     */
    private void statisticsgetItemStatisticsByCompanyId(String companyId, String itemName) {
        // Sends {companyId, itemName} as JSON, with the session id as the Cookie header, behind a
        // loading dialog closed by either callback.
        Map<String, String> map = new HashMap<>();
        // Appending "" turns a null session id into the text "null" rather than a null header
        // value.
        map.put("Cookie", SPUtil.getUserSessionId(getContext()) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        // Each request takes the next number. For example, if the first load is still pending when
        // a search runs, the search gets seq 2 and the first reply, carrying seq 1, is ignored.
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
                        // The dialog belongs to this request and is closed even if the request is
                        // stale; the toast is skipped once getContext is null after detach.
                        PickUtil.closeDialog(dialog);
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(ItemStatisticsByCompanyIdDataBean response, int id) {
                        // Closed before the staleness check so ignored replies still dismiss their
                        // dialog.
                        PickUtil.closeDialog(dialog);
                        Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
                        // A newer request or a destroyed view makes this response stale.
                        if (seq != requestSeq || tvHouseholdAllhushu == null) {
                            return;
                        }
                        // Only httpCode "0" is success; other codes show the failure toast and
                        // leave the list empty as the caller cleared it.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // Appends to the list the caller cleared. If anything in this
                                // block throws, the failure message is shown.
                                dataBeans.addAll(response.getData().getItemStatisticsVOList());
                                tvHouseholdAllhushu.setText(response.getData().getSumRoomNumber());
                                houseStatisticsListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Log.e("根据企业id查询该企业下的所有项目", "onResponse: ", e);
                                // Refreshes the list in case addAll completed before the failure.
                                houseStatisticsListAdapter.notifyDataSetChanged();
                                Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
