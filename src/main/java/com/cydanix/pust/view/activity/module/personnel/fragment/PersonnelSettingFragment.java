package com.cydanix.pust.view.activity.module.personnel.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseFragment;

/**
 * 设置 tab of personnel management (menu code work_personnel_set). The server offers no personnel
 * setting, so the tab shows an empty state.
 */
public class PersonnelSettingFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personnel_setting, container, false);
    }
}
