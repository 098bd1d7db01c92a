/*
 * Shows a fixed about screen: onCreate inflates its layout and initView sets the title, with no
 * other behaviour or state.
 */
package com.cydanix.pust.view.activity.module.setting;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

public class AboutLanZhongPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_lan_zhong_page);
    }

    @Override
    protected void initView() {
        setTitle("关于示例云");
    }
}
