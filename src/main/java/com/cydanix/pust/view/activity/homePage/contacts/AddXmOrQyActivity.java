/*
 * Screen titled "添加" offering two choices: the createTv button opens CreateXmOrQyActivity, and the
 * joinTv button opens SearchCompanyActivity to look up a company to join.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.module.BookModel.CreateXmOrQyActivity;
import com.cydanix.pust.view.activity.module.BookModel.SearchCompanyActivity;

public class AddXmOrQyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_xm_qy);
        setTitle("添加");
        findViewById(R.id.createTv).setOnClickListener(v -> startActivity(CreateXmOrQyActivity.class));
        findViewById(R.id.joinTv).setOnClickListener(v -> startActivity(SearchCompanyActivity.class));
    }
}
