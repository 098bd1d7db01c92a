/*
 * Shows the project review screen; its button and the back key both leave through finishOk.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

public class CreateXmCompleteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_xm_complete);
        setTitle("项目审核");
        findViewById(R.id.complete_xm_complete_btn).setOnClickListener(v -> finishOk());
    }

    /**
     * Replaces the default back behaviour, so leaving by back takes the same finishOk path as the
     * button.
     */
    @Override
    public void onBackPressed() {
        finishOk();
    }
}
