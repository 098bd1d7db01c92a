/*
 * Screen titled "企业审核" whose commit button and back key both close it through finishOk, so back
 * never takes the default path.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

public class CreateCompanyCompleteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_company_complete);
        setTitle("企业审核");
        findViewById(R.id.bt_commit).setOnClickListener(v -> finishOk());
    }

    @Override
    public void onBackPressed() {
        finishOk();
    }
}
