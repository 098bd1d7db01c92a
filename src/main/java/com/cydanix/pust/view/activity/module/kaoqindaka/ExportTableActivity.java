/*
 * Builds an attendance report export request and sends it to the server. The report type comes
 * from a bottom wheel. Start and end dates are checked against today and against each other. The
 * scope comes from three tabs. selectAction stores the tab index in mCurrentSelect. The two picker
 * screens return through onActivityResult into mIds or into mUserList and mDepList. The export
 * button turns all of this into a GenerateReportBody and hands it to request, which closes the
 * screen when the server reports success. Picking a start date clears the end date, so the end
 * must be picked after the start.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.GenerateReportBody;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.TimePickerKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 导出报表页
 */
public class ExportTableActivity extends BaseActivity {
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    /**
     * Index of the selected scope tab: 0, 1 or 2. It picks the validation branch on export and is
     * also sent, plus one, as the range type.
     */
    private int mCurrentSelect;
    private View mKqz_ll;
    private TextView mKqzText, mKqzTv;
    /**
     * Staff and department selections returned by the picker under request code 105. Both are
     * passed back into the picker the next time it opens.
     */
    private List<NeiBuFanWeiPageActivity.DepMode> mDepList;
    private List<NeiBuFanWeiPageActivity.UserMode> mUserList;
    /**
     * Comma-separated attendance group ids returned under request code 106. They are split into a
     * list only at export time.
     */
    private String mIds;
    /**
     * Wheel index 0 to 2. It is sent plus one, so "1" to "3" reach the server.
     */
    private int reportType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_table);
        setTitle("考勤报表");
        titleRightListener("历史报表", v -> {
            startActivity(HistoryTableActivity.class);
        });
        TextView tableTypeTv = findViewById(R.id.selectTableTv);
        TextView startDateTv = findViewById(R.id.startTv);
        TextView endDateTv = findViewById(R.id.endTv);
        mKqz_ll = findViewById(R.id.kqz_ll);
        mKqzText = findViewById(R.id.kqzText);
        mKqzTv = findViewById(R.id.kqzTv);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv3 = findViewById(R.id.tv3);
        tableTypeTv.setOnClickListener(v -> {
            List<String> list = Arrays.asList("月度统计", "每日统计", "打卡时间");
            // The callback receives the chosen index, which also indexes the label list shown in
            // the text view.
            PickUtil.alertBottomWheelOption(this, list, reportType -> {
                this.reportType = reportType;
                tableTypeTv.setText(list.get(reportType));
            });
        });
        startDateTv.setOnClickListener(v -> {
            TimePickerKt.timerPicker(this, 1, time -> {
                Date date = PickUtil.YYYYMMDD(time);
                Date date1 = new Date();
                Date date2 = new Date();
                // Date.setMonth normalises negative months by rolling back the year. For example,
                // month 1 minus 3 becomes month 10 of the previous year, so the earliest start
                // date is always three months before today.
                date2.setMonth(date2.getMonth() - 3);
                if (date.after(date1)) {
                    toast("开始日期不能大于当前日期");
                } else if (date.before(date2)) {
                    toast("开始时间不可早于" + PickUtil.YYYYMMDD(date2));
                } else {
                    startDateTv.setText(time);
                    // Clearing the end date forces it to be re-picked, so the end-date checks
                    // always run against the current start date.
                    endDateTv.setText("");
                }
            });
        });
        endDateTv.setOnClickListener(v -> {
            TimePickerKt.timerPicker(this, 1, time -> {
                String startDate = startDateTv.getText().toString();
                Date date = PickUtil.YYYYMMDD(time);
                Date date1 = new Date();
                Date date2 = PickUtil.YYYYMMDD(startDate);
                // The window is one calendar month past the start. A start on the 15th allows an
                // end up to the 15th of the next month, and anything later is rejected.
                date2.setMonth(date2.getMonth() + 1);
                if (date.after(date1)) {
                    toast("结束日期不能大于当前日期");
                } else if (date.before(PickUtil.YYYYMMDD(startDate))) {
                    toast("结束日期不能小于开始日期");
                } else if (date.after(date2)) {
                    toast("导出报表时间跨度最多选择一个月");
                } else {
                    endDateTv.setText(time);
                }
            });
        });

        mTv1.setOnClickListener(v -> {
            selectAction(0);
        });
        mTv2.setOnClickListener(v -> {
            selectAction(1);
        });
        mTv3.setOnClickListener(v -> {
            selectAction(2);
        });
        // The scope row is hidden on tab 0, so only tabs 1 and 2 open a picker. Tab 1 opens the
        // attendance group list (106) and tab 2 opens the staff and department picker (105).
        mKqzTv.setOnClickListener(v -> {
            if (mCurrentSelect == 1) {
                startActivityForResult(KaoQingZhuListActivity.class, 106);
            } else if (mCurrentSelect == 2) {
                Intent intent1 = new Intent(mContext, NeiBuFanWeiPageActivity.class);
                if (mUserList != null) {
                    intent1.putExtra("user_list", (Serializable) mUserList);
                }
                if (mDepList != null) {
                    intent1.putExtra("dep_list", (Serializable) mDepList);
                }
                intent1.putExtra("allSel", true);
                startActivityForResult(intent1, 105);
            }
        });
        // Fields are checked in order: type, then start, then end. The first empty one shows its
        // own hint as the toast.
        findViewById(R.id.exportBtn).setOnClickListener(v -> {
            String type = tableTypeTv.getText().toString();
            String startDate = startDateTv.getText().toString();
            String endDate = endDateTv.getText().toString();
            String kqzName = mKqzTv.getText().toString();
            if (TextUtils.isEmpty(type)) {
                toast(tableTypeTv.getHint().toString());
            } else if (TextUtils.isEmpty(startDate)) {
                toast(startDateTv.getHint().toString());
            } else if (TextUtils.isEmpty(endDate)) {
                toast(endDateTv.getHint().toString());
            } else {
                GenerateReportBody body = new GenerateReportBody(UserKt.getCompanyId(), UserKt.getItemId());
                // The int addition happens before the string concatenation, so index 0 becomes
                // "1".
                body.setReportType(reportType + 1 + "");
                body.setRangeType(mCurrentSelect + 1 + "");
                body.setExportStartDate(startDate);
                body.setExportEndDate(endDate);
                switch (mCurrentSelect) {
                    case 0:
                        request(body);
                        break;
                    case 1:
                        // The text alone is not enough, because it can remain from another tab.
                        // The group ids from the 106 result must also be present.
                        if (TextUtils.isEmpty(kqzName) || TextUtils.isEmpty(mIds)) {
                            toast("请选择考勤组");
                        } else {
                            // For example, "a,b" becomes a two-element list of group ids.
                            List<String> ids = CommonTool.arrayToList(mIds.split(","));
                            body.setAttendanceGroupIdList(ids);
                            request(body);
                        }
                        break;
                    case 2:
                        // The displayed text and the id lists are checked. Department and employee
                        // id lists are each attached only when non-empty.
                        if (TextUtils.isEmpty(kqzName)
                                || ((mDepList == null || mDepList.isEmpty()) && (mUserList == null || mUserList.isEmpty()))) {
                            toast("请选择人员");
                        } else {
                            if (mDepList != null && mDepList.size() > 0) {
                                ArrayList<String> temp = new ArrayList<>();
                                for (NeiBuFanWeiPageActivity.DepMode dept : mDepList) {
                                    temp.add(dept.getId());
                                }
                                body.setDepIdList(temp);
                            }
                            if (mUserList != null && mUserList.size() > 0) {
                                ArrayList<String> temp = new ArrayList<>();
                                for (NeiBuFanWeiPageActivity.UserMode user : mUserList) {
                                    temp.add(user.getId());
                                }
                                body.setEmployeeIdList(temp);
                            }
                            request(body);
                        }
                        break;
                }
            }
        });

        // Starts on the first tab, so the scope row is hidden until another tab is chosen.
        selectAction(0);
    }

    /**
     * Shows a loading indicator that is hidden on both success and failure. Only an httpCode of
     * "0" closes the screen; any other code shows the server message and keeps the form.
     */
    private void request(GenerateReportBody body) {
        showLoading();
        RetrofitClient.client().generateReport(body).enqueue(new BaseRetrofitCallback<BaseInfo>() {
            @Override
            public void onSuccess(Call<BaseInfo> call, BaseInfo bean) {
                hideLoading();
                if (bean.getHttpCode().equals("0")) {
                    toast("导出成功");
                    finish();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseInfo> call, Throwable e) {
                // The base callback's failure handling runs first, then the loading indicator is
                // dismissed.
                super.onFailure(call, e);
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the previous selection and text unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 105) {
                mUserList = (List<NeiBuFanWeiPageActivity.UserMode>) data.getSerializableExtra("user_list");
                mDepList = (List<NeiBuFanWeiPageActivity.DepMode>) data.getSerializableExtra("dep_list");
                // With no departments, the staff names are joined with commas and the trailing
                // comma is cut off. For example, A and B build "A,B," and display "A,B".
                if (mDepList.size() == 0) {
                    StringBuffer buffer = new StringBuffer();
                    for (NeiBuFanWeiPageActivity.UserMode userMode : mUserList) {
                        buffer.append(userMode.getName()).append(",");
                    }
                    mKqzTv.setText(buffer.subSequence(0, buffer.length() - 1));
                } else {
                    // Once any department is chosen, only counts are shown, such as "2个员工,1个部门".
                    mKqzTv.setText(mUserList.size() + "个员工," + mDepList.size() + "个部门");
                }
            } else if (requestCode == 106) {
                // The display text and the ids arrive as separate extras. Only the ids are used in
                // the request.
                String names = data.getStringExtra("names");
                mIds = data.getStringExtra("ids");
                mKqzTv.setText(names);
            }
        }
    }

    /**
     * Highlights the chosen tab with white text and its own drawable, and resets the other two
     * tabs. It shows or hides the scope row and relabels it for groups or staff. The row's text is
     * not cleared, which is why export re-checks the ids for tabs 1 and 2.
     */
    private void selectAction(int pos) {
        mCurrentSelect = pos;
        switch (pos) {
            case 0:
                mTv1.setTextColor(getResources().getColor(R.color.white));
                mTv2.setTextColor(getResources().getColor(R.color.base_color));
                mTv3.setTextColor(getResources().getColor(R.color.base_color));

                mTv1.setBackgroundResource(R.drawable.day_select);
                mTv2.setBackgroundResource(0);
                mTv3.setBackgroundResource(0);
                mKqz_ll.setVisibility(View.GONE);
                break;
            case 1:
                mTv1.setTextColor(getResources().getColor(R.color.base_color));
                mTv2.setTextColor(getResources().getColor(R.color.white));
                mTv3.setTextColor(getResources().getColor(R.color.base_color));

                mTv1.setBackgroundResource(0);
                mTv2.setBackgroundResource(R.drawable.month_select);
                mTv3.setBackgroundResource(0);
                mKqz_ll.setVisibility(View.VISIBLE);
                mKqzText.setText("考勤组");
                mKqzTv.setHint("请选择考勤组");
                break;
            case 2:
                mTv1.setTextColor(getResources().getColor(R.color.base_color));
                mTv2.setTextColor(getResources().getColor(R.color.base_color));
                mTv3.setTextColor(getResources().getColor(R.color.white));

                mTv1.setBackgroundResource(0);
                mTv2.setBackgroundResource(0);
                mTv3.setBackgroundResource(R.drawable.year_select);
                mKqz_ll.setVisibility(View.VISIBLE);
                mKqzText.setText("员工");
                mKqzTv.setHint("请选择员工");
                break;
        }
    }
}
