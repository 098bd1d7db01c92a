/*
 * Screen that only shows the activity_item_xufei layout with the title "项目续费"; it sets up no
 * listeners or data.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

public class ItemXufeiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_xufei);
        setTitle("项目续费");


    }
}
