/*
 * Edits the Wi-Fi entries used for clock-in: the list comes in through the WIFI_DATA extra and
 * goes back in the result when the screen is left. The switch shows or hides the list and the "添加"
 * title button. Adding opens AddWifiActivity with request code 123 and a flag saying whether the
 * current network already matches an entry; the name and code it returns are appended. Delete
 * icons remove rows, and onBackPressed returns the list only when the switch is on and the list is
 * not empty.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.WifiMode;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.widget.SwitchButton;

import java.io.Serializable;
import java.util.List;

public class WifiDakaActivity extends BaseActivity {

    /**
     * Key used both for the incoming extra and for the returned result.
     */
    public static final String WIFI_DATA = "wifi_data";
    private SwitchButton mSwitchWifi;
    private WifiAdapter mWifiAdapter;
    private List<WifiMode> mWifiModes;
    private String mWifiName;
    private String mWifiCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
    }

    @Override
    protected void initView() {
        setTitle("wifi打卡");
        // May be null when the caller passes no list.
        mWifiModes = (List<WifiMode>) getIntent().getSerializableExtra(WIFI_DATA);
        mSwitchWifi = (SwitchButton) findViewById(R.id.switch_wifi);
        RecyclerView mWifiRecyclerView = (RecyclerView) findViewById(R.id.wifiRecyclerView);
        mWifiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWifiAdapter = new WifiAdapter(null);
        mWifiRecyclerView.setAdapter(mWifiAdapter);
        // The switch starts on and the add button shows only when entries were passed in;
        // otherwise both wait until the user turns the switch on.
        if (mWifiModes !=null && mWifiModes.size() > 0){
            mWifiRecyclerView.setVisibility(View.VISIBLE);
            mSwitchWifi.setChecked(true);
            mWifiAdapter.setNewData(mWifiModes);
            titleRightListener("添加", view -> startActivityForResult(AddWifiActivity.class, 123,"isExist",isExist()));
        }
        mSwitchWifi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                titleRightListener("添加", view -> startActivityForResult(AddWifiActivity.class, 123,"isExist",isExist()));
                mWifiRecyclerView.setVisibility(View.VISIBLE);
            }else {
                setBarRightViewInVis();
                mWifiRecyclerView.setVisibility(View.GONE);
            }
        });
        mWifiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.deleteIv){
                mWifiAdapter.remove(position);
            }
        });
    }

    /**
     * True when the current SSID contains any non-empty entry name as a substring, e.g. entry
     * "Office" matches SSID "Office-5G". Empty names are skipped.
     */
    private boolean isExist() {
        List<WifiMode> data = mWifiAdapter.getData();
        boolean flag = false;
        for (WifiMode mode : data) {
            if (!TextUtils.isEmpty(mode.getWifiName())) {
                if (CommonTool.getWifiInfo(WifiDakaActivity.this).getSSID().contains(mode.getWifiName())) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routes the title-bar back button through onBackPressed so it also returns the list.
        backClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        List<WifiMode> data = mWifiAdapter.getData();
        // With the switch off or no entries, no result is set, so the caller receives
        // RESULT_CANCELED.
        if (data.size() > 0 && mSwitchWifi.isChecked()){
            Intent intent = new Intent();
            intent.putExtra(WIFI_DATA, (Serializable) data);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add request is handled, and it appends the returned name and code as a
        // new row.
        if (requestCode == 123 && resultCode == RESULT_OK ){
            String wifiName = data.getStringExtra("name");
            String wifiCode = data.getStringExtra("code");
            mWifiAdapter.addData(new WifiMode(wifiName,wifiCode));
        }
    }

    static class WifiAdapter extends BaseQuickAdapter<WifiMode, BaseViewHolder> {

        WifiAdapter(List<WifiMode> data) {
            super(R.layout.wifi_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WifiMode item) {
            helper.setGone(R.id.deleteIv,true);
            helper.setText(R.id.wifiNameTv,item.getWifiName());
            // Registers the delete icon for child clicks, so the item-child listener in initView
            // receives them.
            helper.addOnClickListener(R.id.deleteIv);
        }
    }
}
