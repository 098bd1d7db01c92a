/*
 * Lets the user pick one or more attendance groups for the current company from a single list
 * request, and hands the picked names and ids back to the calling screen as comma-joined strings.
 * Selection state lives on the data beans themselves, and the adapter's convert reads it to choose
 * each row's icon. A row tap flips only that bean. The header row flips mAllSel through clickAll,
 * and refreshData then writes that flag into every loaded bean. The submit button walks the beans
 * in list order to build the result.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceGroupListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.AttenDancerosterListBean;

import java.util.List;

public class KaoQingZhuListActivity extends BaseActivity {

    /**
     * Select-all state shown by the header icon; only clickAll changes it, and single-row taps
     * leave it as it is.
     */
    private boolean mAllSel = false;
    private KqzAdapter mAdapter;
    private ImageView mSelAllIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kqz_list);
        setTitle("选择考勤组");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the list request below fills it.
        mAdapter = new KqzAdapter(null);
        View headView = inflate(R.layout.head_kqz);
        mSelAllIcon = headView.findViewById(R.id.left_icon);
        mSelAllIcon.setOnClickListener(view -> clickAll());
        headView.findViewById(com.zp.z_file.R.id.text).setOnClickListener(view -> clickAll());
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener's position indexes the data list, so it maps straight to a bean.
            AttendanceGroupListDataBean.DataBean dataBean = mAdapter.getData().get(position);
            dataBean.setSelect(!dataBean.isSelect());
            // the header view takes the first adapter position
            mAdapter.notifyItemChanged(position + 1);
        });
        recyclerView.setAdapter(mAdapter);
        // Asks for page "1" with "100" per page. No further pages are fetched, so only groups on
        // that page can be picked.
        AttenDancerosterListBean body = new AttenDancerosterListBean("", UserKt.getCompanyId(), "1", "100");
        showLoading();
        InterfaceHelperKt.kqzList(body, new InterfaceCall<AttendanceGroupListDataBean>() {
            @Override
            public void failure() {
                hideLoading();
            }

            @Override
            public void result(AttendanceGroupListDataBean bean) {
                hideLoading();
                // An httpCode of "0" means success; any other code is shown to the user through
                // NetShowUtil.
                if (bean.getHttpCode().equals("0")) {
                    mAdapter.setNewData(bean.getData());
                } else {
                    NetShowUtil.ShowTos(bean.getHttpCode(), mContext, bean.getMsg());
                }
            }
        });
        findViewById(R.id.submitTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names and ids are appended in the same pass, so the two strings stay aligned by
                // position. For example, selecting A (id 3) and B (id 7) gives "A,B" and "3,7"
                // once the trailing comma is cut off.
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringId = new StringBuffer();
                for (AttendanceGroupListDataBean.DataBean item : mAdapter.getData()) {
                    if (item.isSelect()) {
                        stringBuffer.append(item.getAttendanceGroupName()).append(",");
                        stringId.append(item.getId()).append(",");
                    }
                }
                // Every selected item appends at least a comma, even one with an empty name, so an
                // empty buffer means nothing was selected.
                if (TextUtils.isEmpty(stringBuffer)) {
                    toast("请选择考勤组");
                } else {
                    Intent intent = new Intent();
                    // Drops the trailing comma left by the last append.
                    intent.putExtra("names", stringBuffer.substring(0, stringBuffer.length() - 1));
                    intent.putExtra("ids", stringId.substring(0, stringId.length() - 1));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Toggles the flag and the header icon together, then pushes the new flag into every row.
     */
    private void clickAll() {
        if (mAllSel) {
            mSelAllIcon.setImageResource(R.mipmap.icon_del_no);
            mAllSel = false;
        } else {
            mSelAllIcon.setImageResource(R.mipmap.icon_del_yes);
            mAllSel = true;
        }
        refreshData();
    }

    /**
     * Overwrites every per-row choice with the select-all flag; notifyDataSetChanged redraws all
     * rows, not just one.
     */
    private void refreshData() {
        List<AttendanceGroupListDataBean.DataBean> data = mAdapter.getData();
        for (AttendanceGroupListDataBean.DataBean item : data) {
            item.setSelect(mAllSel);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds one attendance group per row, using the same two icons as the header to show the
     * bean's select flag.
     */
    static class KqzAdapter extends BaseQuickAdapter<AttendanceGroupListDataBean.DataBean, BaseViewHolder> {

        KqzAdapter(List<AttendanceGroupListDataBean.DataBean> data) {
            super(R.layout.kqz_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttendanceGroupListDataBean.DataBean item) {
            helper.setText(com.zp.z_file.R.id.text, item.getAttendanceGroupName());
            helper.setImageResource(R.id.left_icon,
                    item.isSelect() ? R.mipmap.icon_del_yes : R.mipmap.icon_del_no
            );
        }
    }
}
