/*
 * Lets the user pick attendance machines from a server list and return them. Each onResume calls
 * equipmentList with the company id, item id, page and a page size of "20". A successful non-empty
 * reply replaces the adapter data. Tapping a row toggles the bean's flag and adds or removes it in
 * mDataBeanModes, and "完成" returns that list under AttendanceMachineDakaActivity.ATTENDANCE_DATA.
 * Both add buttons open AddAttendanceMachineActivity with tag "add", and the list reloads on
 * return.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.AttendanceMacbineListSelectAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.AttendanceMachineListData;
import com.cydanix.pust.mode.bean.DataBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考勤机选择
 */
public class AttendanceMachineSelectActivity extends BaseActivity {

    AttendanceMacbineListSelectAdapter mSheZhiListAdapter;
    private int pageCount;
    private String typeBc = "";
    private int page = 1;
    private TextView mTvEmpty;
    private TextView mTvAdd;
    private RelativeLayout mRlTopEmpty;
    private TextView mTvAddEmpty;
    /**
     * Selected beans in tap order; they are the same instances as the adapter rows, which the
     * remove in the item listener relies on.
     */
    private List<DataBean> mDataBeanModes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_machine);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("考勤机设置");
        mDataBeanModes = new ArrayList<>();
        mTvEmpty = findViewById(R.id.tv_empty);
        mTvAdd = findViewById(R.id.tv_add);
        mTvAddEmpty = findViewById(R.id.tv_add_empty);
        mRlTopEmpty = findViewById(R.id.rl_top_empty);
        RecyclerView mRvList = findViewById(R.id.rv_common_fun);
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter starts with no data; rows arrive only from attendancegrouplist.
        mSheZhiListAdapter = new AttendanceMacbineListSelectAdapter(R.layout.item_attendance_machine_list_layout, null);
        mRvList.setAdapter(mSheZhiListAdapter);
        // The top add button is hidden from the start, although its listener is still registered
        // in initClick.
        mTvAdd.setVisibility(View.GONE);
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume also refreshes the list after returning from the add screen.
        attendancegrouplist();
    }

    private void initClick() {
        titleRightListener("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only triggers a toast and keeps the screen open, so no empty
                // list is ever returned.
                if (mDataBeanModes.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra(AttendanceMachineDakaActivity.ATTENDANCE_DATA, (Serializable) mDataBeanModes);
                    setResult(RESULT_OK, intent);
                    AttendanceMachineSelectActivity.this.finish();
                } else {
                    toast("还未选择");
                }
            }
        });
        mSheZhiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selection state is kept on the bean's own flag, and the whole list is redrawn after
            // each toggle.
            if (!mSheZhiListAdapter.getData().get(position).getFlag()) {
                mSheZhiListAdapter.getData().get(position).setFlag(true);
                mDataBeanModes.add(mSheZhiListAdapter.getData().get(position));
            } else {
                mSheZhiListAdapter.getData().get(position).setFlag(false);
                mDataBeanModes.remove(mSheZhiListAdapter.getData().get(position));
            }
            mSheZhiListAdapter.notifyDataSetChanged();
        });
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAttendanceMachineActivity.class);
                intent.putExtra("tag", "add");
                startActivity(intent);
            }
        });

        mTvAddEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAttendanceMachineActivity.class);
                intent.putExtra("tag", "add");
                startActivity(intent);
            }
        });
    }

    private void attendancegrouplist() {
        // Every request shows the loader, and both callbacks hide it, so a failed request does not
        // leave it spinning.
        showLoading();
        InterfaceHelperKt.equipmentList(new EquipmentListBean(UserKt.getCompanyId(), UserKt.getItemId(), String.valueOf(page), "20"),
                new InterfaceCall<AttendanceMachineListData>() {
                    @Override
                    public void failure() {
                        hideLoading();
                    }

                    @Override
                    public void result(AttendanceMachineListData data) {
                        hideLoading();
                        // Only httpCode "0" is handled; any other code leaves the list and empty
                        // panel as they were.
                        if (data.getHttpCode().equals("0")) {
                            if (data.getData().size() == 0) {
                                // An empty reply shows the empty panel but does not clear rows
                                // already in the adapter.
                                mRlTopEmpty.setVisibility(View.VISIBLE);
                            } else {
                                mRlTopEmpty.setVisibility(View.GONE);
                                // Selections are dropped whenever a non-empty list arrives, so any
                                // later selection refers only to beans in the new adapter data.
                                mDataBeanModes.clear();
                                mSheZhiListAdapter.setNewData(data.getData());
                            }
                        }
                    }
                });
    }


}
