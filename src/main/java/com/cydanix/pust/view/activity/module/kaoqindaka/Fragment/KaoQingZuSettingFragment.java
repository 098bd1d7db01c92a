/*
 * Shows a menu of four rows, each opening its own settings activity through the
 * startActivity(Class) helper. The fragment itself loads and keeps nothing.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.view.activity.module.kaoqindaka.AttendanceMachineSettingActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.BanCiSettingActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.JieJiaRiSettingActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.KaoQingZhuSettingActivity;

/**
 * 考勤组设置页面
 */
public class KaoQingZuSettingFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Listeners are set on every view creation, so a recreated view gets them again. Each row
        // id maps to exactly one activity, and the rows have no other behaviour here.
        View view = inflater.inflate(R.layout.fragment_kao_qing_zu_she_zhi_page, container, false);
        view.findViewById(R.id.ll_bcsz).setOnClickListener(v -> {//班次设置
            startActivity(BanCiSettingActivity.class);
        });
        view.findViewById(R.id.ll_kqzsz).setOnClickListener(v -> {//考勤组设置
            startActivity(KaoQingZhuSettingActivity.class);
        });
        view.findViewById(R.id.ll_jjrsz).setOnClickListener(v -> {//节假日设置
            startActivity(JieJiaRiSettingActivity.class);
        });
        view.findViewById(R.id.ll_kqjsz).setOnClickListener(v -> {//考勤机设置
            startActivity(AttendanceMachineSettingActivity.class);
        });
        return view;
    }
}
