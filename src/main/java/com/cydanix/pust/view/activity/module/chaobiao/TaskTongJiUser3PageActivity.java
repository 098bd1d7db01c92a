/*
 * Shows one person's meter-reading task statistics for a date range as four scrollable tabs, each
 * holding a TaskUserDetailTongJi3Fragment built from the same intent values but a different
 * completion status. initView reads the filters, builds the tabs with zero counts and calls
 * setData, which fetches the per-status counts and rebuilds the tab labels. Picking a new range in
 * DateSelectActivity (request code 122) updates startTime and endTime, fetches the counts again
 * and pushes the range into each fragment's arguments before re-creating its view.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateDataBean.TaskStatisticsNumByUserDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskStatisticsPageListByUserBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.TaskStatisticsNumByUserDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.cydanix.pust.view.activity.module.chaobiao.Fragment.TaskUserDetailTongJi3Fragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class TaskTongJiUser3PageActivity extends BaseActivity {

    @BindView(R.id.tv_dep_tasktj)
    TextView tvDepTasktj;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_fragment_order)
    ViewPager vpFragmentOrder;

    @BindView(R.id.date_tv)
    TextView dateTv;
    /**
     * Filter values read once from the launching intent and handed unchanged to every fragment and
     * count request; only startTime and endTime change later.
     */
    private String companyId;
    private String itemId;
    private String depId;
    private String endTime;
    private String startTime;
    private String taskType;
    private String depname;
    private String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_tong_ji_user3_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("统计");
        // The extra keys are read exactly as given, including "endtime" and "startime" for the
        // range.
        companyId = getIntent().getStringExtra("companyId");
        itemId = getIntent().getStringExtra("itemId");
        depId = getIntent().getStringExtra("depId");
        endTime = getIntent().getStringExtra("endtime");
        startTime = getIntent().getStringExtra("startime");
        taskType = getIntent().getStringExtra("taskType");
        depname = getIntent().getStringExtra("depname");
        userId= getIntent().getStringExtra("userId");
        // The label shows the range as start-end, the same form that is shown again after a new
        // range is picked.
        dateTv.setText(startTime + "-" + endTime);
        dateTv.setOnClickListener(v -> startActivityForResult(DateSelectActivity.class, 122));

        tvDepTasktj.setText(depname);
        ArrayList<TabFragment> list = new ArrayList<>();
        // The fragments differ only in the status argument, "1", "3", "0" and "2" in tab order,
        // which matches the order in which the response writes the count labels.
        TaskUserDetailTongJi3Fragment mFragment0 = TaskUserDetailTongJi3Fragment.newInstance(companyId, itemId, depId, endTime, startTime, taskType, "1",userId);

        TaskUserDetailTongJi3Fragment mFragment1 = TaskUserDetailTongJi3Fragment.newInstance(companyId, itemId, depId, endTime, startTime, taskType, "3",userId);

        TaskUserDetailTongJi3Fragment mFragment2 = TaskUserDetailTongJi3Fragment.newInstance(companyId, itemId, depId, endTime, startTime, taskType, "0",userId);

        TaskUserDetailTongJi3Fragment mFragment3 = TaskUserDetailTongJi3Fragment.newInstance(companyId, itemId, depId, endTime, startTime, taskType, "2",userId);
        // Labels start at zero and are replaced once the count request succeeds.
        list.add(new TabFragment(mFragment0, "已完成(0)"));
        list.add(new TabFragment(mFragment1, "逾期抄表(0)"));
        list.add(new TabFragment(mFragment2, "未完成(0)"));
        list.add(new TabFragment(mFragment3, "逾期(0)"));

        PageHelperKt.tabPagerInit(list, tablayout, vpFragmentOrder, getSupportFragmentManager());
        // Scrollable mode keeps the four labels from being squeezed once they hold real counts.
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        setData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 122) {
                // The returned dates are normalised by resetStartDate and resetEndDate before
                // display. The tab counts are requested again, and each tab list, which reads its
                // range when its view is created, gets the new range and a new view.
                startTime = data.getStringExtra("start_time");
                endTime = data.getStringExtra("end_time");
                startTime = InterfaceHelperKt.resetStartDate(startTime);
                endTime = InterfaceHelperKt.resetEndDate(endTime);
                dateTv.setText(startTime + "-" + endTime);
                setData();
                // getArguments() is used without a null check, so this relies on each fragment
                // having an arguments bundle; detach followed by attach makes the fragment build
                // its view again so it reads the updated range.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof TaskUserDetailTongJi3Fragment) {
                        fragment.getArguments().putString("startTime", startTime);
                        fragment.getArguments().putString("endTime", endTime);
                        getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
                    }
                }

            }

        }

    }

    /**
     * Tabs created by the latest successful count response; they are replaced on each response and
     * not read anywhere else in this class.
     */
    TabLayout.Tab tab1, tab2, tab3, tab4;

    /*获取各状态任务数量并刷新标签*/
    private void meterReadingTaskStatisticsPageListByUser(String companyId, String endTime, String startTime, String itemId, String depId, String taskType, String completeStatus, String userId) {

        // Posts the filters as JSON and expects four counts back; a failed call only shows a toast
        // and leaves the current labels.
        OkHttpUtils.postString().url("https://api.backend.example/property-item-web/meterReadingTaskRecord/meterReadingTaskStatisticsNumByUser")//
                .tag(this)//
                .content(new Gson().toJson(new MeterReadingTaskStatisticsPageListByUserBean(companyId, endTime, startTime, itemId, depId, taskType, completeStatus, userId, null, null)))//
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new TaskStatisticsNumByUserDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toast("获取统计数量失败");
                    }

                    @Override
                    public void onResponse(TaskStatisticsNumByUserDataBean response, int id) {
                        try {
                            if (response.getHttpCode().equals("0")) {
                                // All tabs are removed and four new ones added, in the same order
                                // as the fragments, so each label shows the count for its
                                // fragment's status.
                                tablayout.removeAllTabs();
                                tab1 = tablayout.newTab();
                                tab2 = tablayout.newTab();
                                tab3 = tablayout.newTab();
                                tab4 = tablayout.newTab();

                                tab1.setText("已完成(" + response.getData().getCompleteNum() + ")");
                                tab2.setText("逾期抄表(" + response.getData().getLateMeterReadingNum() + ")");
                                tab3.setText("未完成(" + response.getData().getUnfinishedNum() + ")");
                                tab4.setText("逾期(" + response.getData().getOverdueNum() + ")");

                                tablayout.addTab(tab1);
                                tablayout.addTab(tab2);
                                tablayout.addTab(tab3);
                                tablayout.addTab(tab4);

                            }
                        } catch (Exception ex) {


                        }
                    }
                });
    }

    private void setData() {
        // completeStatus is sent as null because one response carries the counts for every status;
        // CommonTool.end and CommonTool.start adjust the range strings before they are sent.
        meterReadingTaskStatisticsPageListByUser(companyId, CommonTool.end(endTime), CommonTool.start(startTime), itemId, depId, taskType, null,userId);
    }
}
