/*
 * Shows an inspection settings menu with no state of its own: stb2 opens task settings, stb3 opens
 * task generation and stb4 opens task management, each through BaseFragment's startActivity with
 * the target class.
 */
package com.cydanix.pust.view.activity.module.xunjian.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.view.activity.module.xunjian.TaskGenerateActivity;
import com.cydanix.pust.view.activity.module.xunjian.TaskManagerActivity;
import com.cydanix.pust.view.activity.module.xunjian.TaskSettingActivity;

public class InspectionSettingFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection_setting, container, false);
        // Each listener launches by class only and passes no extras, so the target screens start
        // with no context from this menu.
        view.findViewById(R.id.stb2).setOnClickListener(v -> {
            startActivity(TaskSettingActivity.class);
        });

        view.findViewById(R.id.stb3).setOnClickListener(v -> {
            startActivity(TaskGenerateActivity.class);
        });
        view.findViewById(R.id.stb4).setOnClickListener(v -> {
            startActivity(TaskManagerActivity.class);
        });

        return view;
    }
}
