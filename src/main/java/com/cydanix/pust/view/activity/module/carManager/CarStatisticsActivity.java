/*
 * Shows a statistics screen with two tabs. Each tab is an InOutStatisticsFragment built from the
 * same filter values, which arrive as intent extras; the tabs differ only in the integer 0 for the
 * first tab and 1 for the second. start() writes six string extras under keys that onCreate reads
 * back, so a key renamed on one side must be renamed on the other.
 */
package com.cydanix.pust.view.activity.module.carManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.carManager.Fragment.InOutStatisticsFragment;

import java.util.ArrayList;

public class CarStatisticsActivity extends BaseActivity {
    /**
     * Launches the activity through the given fragment rather than the context, so the fragment's
     * startActivity is used. The context only builds the Intent, and every argument may be null
     * because extras are stored as given.
     */
    public static void start(BaseFragment fragment, Context context, String action, String text, String start, String end, String beanId, String itemId) {
        Intent intent = new Intent(context, CarStatisticsActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("text", text);
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        intent.putExtra("bean_id", beanId);
        intent.putExtra("item_id", itemId);
        fragment.startActivity(intent);
    }
    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_statistics);

        setTitle("统计");

        // Each read uses a key written by start(). An absent extra reads back as null and is
        // passed to both fragments unchanged.
        String action = getIntent().getStringExtra("action");
        String text = getIntent().getStringExtra("text");
        String start = getIntent().getStringExtra("start");
        String end = getIntent().getStringExtra("end");
        String beanId = getIntent().getStringExtra("bean_id");
        String itemId = getIntent().getStringExtra("item_id");

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);

        ArrayList<TabFragment> mFragments = new ArrayList<>();
        // The fifth argument, 0 here and 1 below, is the only value that separates the two tabs'
        // fragments.
        InOutStatisticsFragment carListFragment = new InOutStatisticsFragment(action, text, start, end, 0, beanId, itemId);
        mFragments.add(new TabFragment(carListFragment, "入场"));

        InOutStatisticsFragment carListFragment1 = new InOutStatisticsFragment(action, text, start, end, 1, beanId, itemId);
        mFragments.add(new TabFragment(carListFragment1, "出场"));
        // The tab order follows list order. The activity's own fragment manager is used because
        // the pages belong directly to this activity.
        PageHelperKt.tabPagerInit(mFragments, tabLayout, viewPager, getSupportFragmentManager());

     }
}
