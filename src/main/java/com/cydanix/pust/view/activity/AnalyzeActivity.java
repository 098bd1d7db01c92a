package com.cydanix.pust.view.activity;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

/**
 * Page behind the 分析 button of the statistics tabs. The statistics tabs pass nothing and the
 * server offers no analysis request, so it shows an empty state under its title.
 */
public class AnalyzeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyze);
    }

    @Override
    protected void initView() {
        setTitle("分析");
    }
}
