/*
 * Shows a paged, searchable list of vehicle records, and uses a custom on-screen keyboard for the
 * search text. A refresh resets page to 1, and load-more advances it. getData sends the search
 * text, page and fixed status, then either replaces or appends rows depending on which page was
 * requested. The pageCount from each successful response limits further loads. Requests go out
 * only while UserKt.isItem() is true, and onResume refreshes every time the fragment comes back.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.KeyboardUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.CarRegisterListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.CarListBody;
import com.cydanix.pust.mode.net.response.CarRecordResponse;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.carManager.AddCarRegisterPageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 出入登记 子fragment
 */
public class CarNewRegisterFragment extends BaseFragment {

    EditText etNewsSearch;
    LinearLayout llOutInType;
    RecyclerView recyclerCar;
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    Button btCarnumSmbit;
    Button btCarnumQuxiao;
    LinearLayout llCarnum;
    KeyboardView keyboardView;
    TextView mResidueCarsTv;
    private CarRegisterListAdapter carRegisterListAdapter;
    /**
     * Sent unchanged with every request; nothing in this class assigns it again.
     */
    private String vehicleStatus="0";
    /**
     * One-based page number of the most recent request.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful response. Until then, getMore stops at once because 1 >=
     * 0.
     */
    private int pageCount;
    private KeyboardUtil keyboardUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_register, container, false);
        // Must run before any view field is used, because the generated binding class fills those
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        // Starts with no data, so the empty view stays visible until the first response arrives.
        carRegisterListAdapter = new CarRegisterListAdapter(R.layout.item_car_list, null);
        carRegisterListAdapter.setEmptyView(CommonTool.emptyView(getContext()));

        recyclerCar.setHasFixedSize(true);
        recyclerCar.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerCar.setAdapter(carRegisterListAdapter);
        // Pull-to-refresh reloads page 1 with the current search text, and load-more requests the
        // next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        initClick();

        return rootView;
    }

    private void initClick() {
        // Only the keyboard's search action triggers a refresh; other editor actions return false
        // and are left to the default handling.
        etNewsSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                getRefresh();
                return true;
            }
            return false;
        });
        // Opens the record screen for the tapped row, passing its id and the fixed tag "out".
        carRegisterListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarRecordResponse.DataBean item = carRegisterListAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), AddCarRegisterPageActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("tag", "out");
            startActivity(intent);
        });
        // Creates KeyboardUtil on the first touch and reuses it after that. Each touch shows the
        // plate panel and its two buttons. Returning false leaves the touch unconsumed, so the
        // EditText still handles it.
        etNewsSearch.setOnTouchListener((v, event) -> {

            if (keyboardUtil == null) {
                keyboardUtil = new KeyboardUtil(getActivity(), etNewsSearch);
                keyboardUtil.hideSoftInputMethod();
                keyboardUtil.showKeyboard();
            } else {
                keyboardUtil.showKeyboard();
            }
            llCarnum.setVisibility(View.VISIBLE);
            btCarnumSmbit.setVisibility(View.VISIBLE);
            btCarnumQuxiao.setVisibility(View.VISIBLE);
            hideSoftKeyboard();
            return false;

        });

        // Submit hides the panel and refreshes with whatever text is in the field.
        btCarnumSmbit.setOnClickListener(v -> {
            llCarnum.setVisibility(View.GONE);
            keyboardView.setVisibility(View.GONE);
            keyboardUtil.hideSoftInputMethod();
            getRefresh();
        });
        // Cancel hides the panel without sending a request.
        btCarnumQuxiao.setOnClickListener(v -> {
            hideSoftKeyboard();
            llCarnum.setVisibility(View.GONE);
            keyboardView.setVisibility(View.GONE);
            keyboardUtil.hideSoftInputMethod();
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping keyboardUtil makes the next created view build a new one bound to the new
        // EditText.
        keyboardUtil = null;
    }

    private void getMore() {
        // With page 3 and pageCount 3, no request is sent. Both indicators are finished so the
        // spinner does not stay open.
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // When isItem() is false, page is not advanced, so a later call retries the same next
        // page.
        if (UserKt.isItem()) {
            page += 1;
            getData();
        }
    }

    private void getRefresh() {
        page = 1;
        if (UserKt.isItem()) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, for example after returning from the record screen.
        getRefresh();
    }

    /**
     * 获取列表
     */
    private void getData() {
        CarListBody carListBody = new CarListBody();
        carListBody.setCarCode(etNewsSearch.getText().toString());
        carListBody.setNum(page);
        // Captured because page can change before the callback runs. The callback uses this value
        // to choose between replacing and appending rows.
        final int requestedPage = page;
        carListBody.setVehicleStatus(vehicleStatus);
        showLoading();
        InterfaceHelperKt.vehicleList(carListBody, new InterfaceCall<CarRecordResponse>() {

            @Override
            public void failure() {
                hideLoading();
                // Null once the view has been unbound, because unbind clears this field while the
                // request may still be pending.
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void result(CarRecordResponse response) {
                hideLoading();
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Only an httpCode of "0" updates the list, the total and pageCount. Other codes
                // leave all three unchanged.
                if (response.getHttpCode().equals("0")) {
                    if (null != mResidueCarsTv) {
                        mResidueCarsTv.setVisibility(View.VISIBLE);
                        mResidueCarsTv.setText("截止目前剩余车辆 " + response.getTotal());
                    }
                    if (requestedPage == 1)
                        carRegisterListAdapter.setNewData(response.getData());
                    else
                        carRegisterListAdapter.addData(response.getData());
                    // For example, "4" allows load-more until page reaches 4.
                    pageCount = Integer.parseInt(response.getPages());
                }
            }
        });

    }
}
