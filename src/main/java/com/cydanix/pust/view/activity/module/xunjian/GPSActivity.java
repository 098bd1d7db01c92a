package com.cydanix.pust.view.activity.module.xunjian;

import android.os.Bundle;

import com.cydanix.pust.InterfaceCallback;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.view.widget.SwitchButton;

import retrofit2.Call;

/**
 * Inspection setting: whether inspection points use GPS positioning. The switch shows the stored
 * setting (locationStatus "1" = on); turning it saves the new value, and a failed save puts the
 * switch back.
 */
public class GPSActivity extends BaseActivity {

    private SwitchButton mGpsSwitch;
    /**
     * True while the switch is set from code, so that change is not sent back to the server.
     */
    private boolean mSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
    }

    @Override
    protected void initView() {
        setTitle("GPS定位");
        mGpsSwitch = findViewById(R.id.gpsSwitch);
        mGpsSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (!mSetting) {
                update(isChecked);
            }
        });
        // The switch stays off until the stored setting arrives.
        InterfaceHelperKt.gps(new InterfaceCallback<Boolean>() {
            @Override
            public void result(Boolean open) {
                setSwitch(open != null && open);
            }
        });
    }

    private void setSwitch(boolean checked) {
        mSetting = true;
        mGpsSwitch.setChecked(checked);
        mSetting = false;
    }

    private void update(boolean open) {
        showLoading();
        NotEmptyHashMap<String, Object> map = CommonTool.getBaseParams();
        map.put("locationStatus", open ? "1" : "0");
        RetrofitClient.client().gpsUpdate(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<BaseInfo>() {
            @Override
            public void onSuccess(Call<BaseInfo> call, BaseInfo response) {
                hideLoading();
                if (response != null && "0".equals(response.getHttpCode())) {
                    toast("设置成功");
                } else {
                    setSwitch(!open);
                    if (response != null) {
                        toast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseInfo> call, Throwable e) {
                super.onFailure(call, e);
                hideLoading();
                setSwitch(!open);
            }
        });
    }
}
