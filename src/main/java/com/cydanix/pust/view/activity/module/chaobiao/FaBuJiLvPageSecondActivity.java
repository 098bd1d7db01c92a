/*
 * Shows one task as two tabs, each backed by its own fragment, and broadcasts an event when a
 * detail page returns successfully. initView reads the intent extras, titles the screen with
 * taskName, and passes the fragment list, tab layout, pager and fragment manager to
 * PageHelperKt.tabPagerInit.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.adapter.oldAdapter.FaBuJiLvListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.RequestBean.ChaobiaoTaskEvent;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.chaobiao.Fragment.ChaobiaoTaskFragment;
import com.cydanix.pust.view.activity.module.chaobiao.Fragment.ChaobiaoTaskSecondFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FaBuJiLvPageSecondActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;


    private String taskName = "";
    private String taskRecordId = "";
    private int page = 1;
    private int pageCount;
    private boolean isTongji = false;
    private String tag, equipmentType = "";
    private int mPosition = 0;
    FaBuJiLvListAdapter faBuJiLvListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_ji_lv_page_second);
        ButterKnife.bind(this);
    }

    @Override

    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        isTongji = getIntent().getBooleanExtra("isTongji", false);
        taskRecordId = getIntent().getStringExtra("taskRecordId");
        taskName = getIntent().getStringExtra("taskName");
        equipmentType = getIntent().getStringExtra("equipmentType");
        setTitle(taskName);
        ArrayList<TabFragment> mFragments = new ArrayList<>();
        // ChaobiaoTaskFragment is added first and ChaobiaoTaskSecondFragment second, each wrapped
        // with its tab label.
        mFragments.add(new TabFragment(new ChaobiaoTaskFragment(), "未完成"));
        mFragments.add(new TabFragment(new ChaobiaoTaskSecondFragment(), "已完成"));
        PageHelperKt.tabPagerInit(mFragments, tabLayout, viewPager, getSupportFragmentManager());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 250 matches the code FaBuJiLvPageActivity uses for its detail page. The
        // event is posted sticky, so EventBus keeps the latest one and hands it to subscribers
        // that register later, not only to those already listening.
        if (resultCode == RESULT_OK && requestCode == 250) EventBus.getDefault().postSticky(new ChaobiaoTaskEvent());
    }
}
