/*
 * Shows department statistics by reading seven string extras from the launching intent and passing
 * them all to InsNewTongjiFragment, which it adds to rootLl. The type extra picks a daily or
 * monthly title.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InsNewTongjiFragment;

public class InsTongjiDepDetailPageActivity extends BaseActivity {

    private String depId = "";
    private String depname = "";
    private String type = "";
    private String startime = "";
    private String endtime = "";
    private String action = "";
    private String nums = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongji_dep);
        ButterKnife.bind(this); // 绑定到Activity

    }


    @Override
    protected void initView() {
        // This title is replaced just below once type is read.
        setTitle("统计");
        depId = getIntent().getStringExtra("depId");
        // The key here is "depName" with a capital N.
        depname = getIntent().getStringExtra("depName");
        type = getIntent().getStringExtra("type");
        startime = getIntent().getStringExtra("startime");
        endtime = getIntent().getStringExtra("endtime");
        action = getIntent().getStringExtra("action");
        nums =getIntent().getStringExtra("nums");

        // A type of "0" means daily, and any other value means monthly. A missing type extra is
        // null, so equals throws.
        if (type.equals("0")) {
            setTitle("日常统计");
        } else {
            setTitle("月统计");
        }

        getSupportFragmentManager().beginTransaction().add(R.id.rootLl, InsNewTongjiFragment.getInstance1(type, startime, endtime, depname, depId,action,nums)).commit();
    }

}
