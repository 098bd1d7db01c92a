/*
 * Manages the list of attendance machines used for clock-in. The incoming list comes from the
 * ATTENDANCE_DATA extra and is shown through WifiAdapter. The title action "添加" opens
 * AttendanceMachineSelectActivity with request code 123, and the machines chosen there come back
 * in onActivityResult and are appended to the list. On back, the adapter's list is returned only
 * when it is non-empty and the switch is on.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.DataBean;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.widget.SwitchButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendanceMachineDakaActivity extends BaseActivity {

    public static final String ATTENDANCE_DATA = "attendance_data";
    private WifiAdapter mWifiAdapter;
    private List<DataBean> mDataBeanModes;
    private RecyclerView wifiRecyclerView;
    private SwitchButton mSwitchWifi;
    private RelativeLayout mRlTopEmpty;
    private List<DataBean> mAttendanceMachines;
    private int page = 1;
    private String mWifiCode;
    private String mWifiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_machine_daka);
    }

    @Override
    protected void initView() {
        setTitle("考勤机打卡");
        // Unchecked cast; null when the caller passed no list.
        mDataBeanModes = (List<DataBean>) getIntent().getSerializableExtra(ATTENDANCE_DATA);
        mAttendanceMachines = new ArrayList<>();
        mSwitchWifi = findViewById(R.id.switch_attendance);
        mRlTopEmpty = findViewById(R.id.rl_top_empty);
        wifiRecyclerView = findViewById(R.id.attendanceRecyclerView);
        wifiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is attached before the code decides whether there is data
        // to show.
        mWifiAdapter = new WifiAdapter(null);
        wifiRecyclerView.setAdapter(mWifiAdapter);
        // Only a non-empty incoming list turns the switch on and adds the title action; otherwise
        // the switch keeps its layout state until the user toggles it.
        if (mDataBeanModes != null && mDataBeanModes.size() > 0) {
            //打开开关
            wifiRecyclerView.setVisibility(View.VISIBLE);
            mSwitchWifi.setChecked(true);
            mWifiAdapter.setNewData(mDataBeanModes);
            // isExist is evaluated at click time and passed as the boolean extra "isExist".
            titleRightListener("添加", v ->
                    startActivityForResult(AttendanceMachineSelectActivity.class, 123, "isExist", isExist()));
        }
        mSwitchWifi.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                titleRightListener("添加", v -> startActivityForResult(AttendanceMachineSelectActivity.class, 123, "isExist", isExist()));
                wifiRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // Switching off hides the title action and the list.
                setBarRightViewInVis();
                mAttendanceMachines.clear();
                mWifiAdapter.notifyDataSetChanged();
                wifiRecyclerView.setVisibility(View.GONE);
            }
        });
        mWifiAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            switch (v.getId()) {
                case R.id.deleteIv://删除
                    mWifiAdapter.remove(position);
                    break;
            }
        });
    }

    /**
     * Returns true when any row has a non-empty equipment name contained in the current Wi-Fi
     * SSID; for example, an SSID of "\"Office-A\"" contains the name Office-A.
     */
    private boolean isExist() {
        for (DataBean dataBean : mWifiAdapter.getData()) {
            if (!TextUtils.isEmpty(dataBean.getEquipmentName()) && CommonTool.getWifiInfo(this).getSSID().contains(dataBean.getEquipmentName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        backClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        List<DataBean> dataBeans = mWifiAdapter.getData();
        // Without rows or with the switch off, no result is set and the caller sees
        // RESULT_CANCELED.
        if (dataBeans.size() > 0 && mSwitchWifi.isChecked()) {
            Intent intent = new Intent();
            intent.putExtra(ATTENDANCE_DATA, (Serializable) dataBeans);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    static class WifiAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

        WifiAdapter(@Nullable List<DataBean> data) {
            super(R.layout.item_attendance_machine_list_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DataBean item) {
            // Edit and select icons are hidden and only delete is shown, since this screen only
            // removes machines; delete taps reach the listener in initView.
            helper.setGone(R.id.iv_edit, false);
            helper.setGone(R.id.iv_select, false);
            helper.setGone(R.id.deleteIv, true);
            helper.addOnClickListener(R.id.deleteIv);
            helper.setText(R.id.tv_name, item.getEquipmentName());
            helper.setText(R.id.tv_addrs_name, item.getItemEquipmentPosition());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 123:
                if (resultCode == RESULT_OK) {
                    // The returned list is appended rather than set, so the rows already on screen
                    // are kept.
                    mAttendanceMachines = (List<DataBean>) data.getSerializableExtra(ATTENDANCE_DATA);
                    mWifiAdapter.addData(mAttendanceMachines);
                }
                break;
        }
    }
}
