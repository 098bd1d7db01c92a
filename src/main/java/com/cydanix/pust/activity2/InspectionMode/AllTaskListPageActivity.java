/*
 * Shows the all-task list layout with no data, listeners or toolbar text; the initView and
 * iniToolBar overrides are empty.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

public class AllTaskListPageActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_task_list_page);


    }

    @Override
    protected void initView() {

    }

    @Override
    protected void iniToolBar() {


    }




}
