/*
 * Shows one user's statistics by reading department, period, type and user extras and adding an
 * InspectionFragment built from them to rootLl. The type extra picks a daily or monthly title.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InspectionFragment;

public class InsTongjiUserDetailPageActivity extends BaseActivity {
    private String depId = "";
    private String depname = "";
    private String type = "";
    private String startime = "";
    private String endtime = "";
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongji_user);

    }

    @Override
    protected void initView() {
        depId = getIntent().getStringExtra("depId");
        // This page reads "depname" in lower case, unlike the department page's "depName", so the
        // caller must use this exact key.
        depname = getIntent().getStringExtra("depname");
        type = getIntent().getStringExtra("type");
        startime = getIntent().getStringExtra("startime");
        endtime = getIntent().getStringExtra("endtime");
        userId = getIntent().getStringExtra("userId");

        // "0" gives the daily title and anything else the monthly one. A null type throws here.
        if (type.equals("0")) {
            setTitle("日常统计");
        } else {
            setTitle("月统计");
        }

        getSupportFragmentManager().beginTransaction().add(R.id.rootLl, InspectionFragment.getInstance(type, startime, endtime, depname, depId, userId)).commit();
    }
}
