/*
 * Sets up three lists of check-in methods (locations, Wi-Fi and attendance machines) that arrive
 * as intent extras, and shows a one-line summary of each. Each row opens its own editor activity:
 * request code 200 for locations, 100 for Wi-Fi and 300 for machines. onActivityResult takes the
 * list each editor sends back, or sets it to null when the editor does not return RESULT_OK.
 * refreshData then redraws the summaries. Leaving by back returns all three lists with RESULT_OK,
 * so the caller gets whatever the edits produced.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.AddressMode;
import com.cydanix.pust.mode.bean.DataBean;
import com.cydanix.pust.mode.bean.WifiMode;

import java.io.Serializable;
import java.util.List;

/**
 * 打卡方式
 */
public class DaKaTypeActivity extends BaseActivity {

    private TextView mAddressNameTv;
    private TextView mWifiNameTv;
    private TextView mAttendanceNameTv;
    /**
     * Any of these lists may be null, either from a missing extra or from an editor that did not
     * return OK. Null is shown as a count of 0 and passed on as it is.
     */
    private List<WifiMode> mWifiModes;
    private List<AddressMode> mAddressModes;
    private List<DataBean> mAttendanceMachines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_ka_fang_shi_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("打卡方式");
        // Each list uses the same extra key on input, when passed to its editor, when read from
        // its result and when returned; that keeps one name per list along the whole round trip.
        mAddressModes = (List<AddressMode>) getIntent().getSerializableExtra("address_daka_data");
        mWifiModes = (List<WifiMode>) getIntent().getSerializableExtra("wifi_data");
        mAttendanceMachines = (List<DataBean>) getIntent().getSerializableExtra("attendance_data");
        // 打卡地点
        findViewById(R.id.addressLl).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddressDaKaActivity.class);
            intent.putExtra("address_daka_data", (Serializable) mAddressModes);
            startActivityForResult(intent, 200);
        });
        // WiFi
        findViewById(R.id.wifiLl).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WifiDakaActivity.class);
            intent.putExtra("wifi_data", (Serializable) mWifiModes);
            startActivityForResult(intent, 100);
        });
        // 考勤机
        findViewById(R.id.attendanceNameTv).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AttendanceMachineDakaActivity.class);
            intent.putExtra("attendance_data", (Serializable) mAttendanceMachines);
            startActivityForResult(intent, 300);
        });

        // These must be assigned before refreshData below, which writes to all three.
        mAddressNameTv = findViewById(R.id.AddressNameTv);
        mWifiNameTv = findViewById(R.id.wifiNameTv);
        mAttendanceNameTv = findViewById(R.id.attendanceNameTv);

        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK drops the list to null instead of keeping the old one.
        // Example: leaving the Wi-Fi editor without OK shows "共0个WIFI".
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                mWifiModes = (List<WifiMode>) data.getSerializableExtra("wifi_data");
            } else {
                mWifiModes = null;
            }
        }
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                mAddressModes = (List<AddressMode>) data.getSerializableExtra("address_daka_data");
            } else {
                mAddressModes = null;
            }
        }
        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                mAttendanceMachines = (List<DataBean>) data.getSerializableExtra("attendance_data");
            } else {
                mAttendanceMachines = null;
            }
        }
        // Runs for any request code, so all three summaries are redrawn each time.
        refreshData();
    }

    /**
     * Null shows a count of 0. A single entry shows that entry's name. Any other size, including
     * an empty list, shows the count; for example, an empty list gives "共0个地点".
     */
    private void refreshData() {
        if (mAddressModes == null) {
            mAddressNameTv.setText("共0个地点");
        } else if (mAddressModes.size() == 1) {
            String addressName = mAddressModes.get(0).getAddressName();
            mAddressNameTv.setText(addressName);
        } else {
            mAddressNameTv.setText("共" + mAddressModes.size() + "个地点");
        }

        if (mWifiModes == null) {
            mWifiNameTv.setText("共0个WIFI");
        } else if (mWifiModes.size() == 1) {
            String wifiName = mWifiModes.get(0).getWifiName();
            mWifiNameTv.setText(wifiName);
        } else {
            mWifiNameTv.setText("共" + mWifiModes.size() + "个WIFI");
        }

        if (mAttendanceMachines == null) {
            mAttendanceNameTv.setText("共0个考勤机");
        } else if (mAttendanceMachines.size() == 1) {
            String equipmentName = mAttendanceMachines.get(0).getEquipmentName();
            mAttendanceNameTv.setText(equipmentName);
        } else {
            mAttendanceNameTv.setText("共" + mAttendanceMachines.size() + "个考勤机");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Routes the title bar's back button to onBackPressed, so both back paths return the
        // lists; it is registered again on every resume.
        backClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Always RESULT_OK, even when some of the lists are null.
        Intent intent = new Intent();
        intent.putExtra("wifi_data", (Serializable) mWifiModes);
        intent.putExtra("address_daka_data", (Serializable) mAddressModes);
        intent.putExtra("attendance_data", (Serializable) mAttendanceMachines);
        setResult(RESULT_OK, intent);
        finish();
    }
}
