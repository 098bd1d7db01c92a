/*
 * Shows a ranked list for a chosen date, fetched through RetrofitClient.leaderboard into a
 * PaiHangBangWanAdapter. onCreateView sets the label and the shared field date to the default from
 * PickUtil.YYYYMM, makes the label open a picker, and sends the first request. Each later pick
 * overwrites date and sends another request. attendanceClockList captures date when it sends and
 * applies a reply only if date still matches, so the list follows the label.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.adapter.PaiHangBangWanAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsLeaderboardWanDataBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceStatisticsLeaderboardBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.TimePickerKt;

import retrofit2.Call;

public class CiDaoPageFragment extends BaseFragment {


    private PaiHangBangWanAdapter mBangWanAdapter;
    /**
     * Shared by the label, the picker callback and the request. It is replaced in onCreateView
     * before any request is sent.
     */
    private String date = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ci_dao_page, container, false);
        TextView tvData = view.findViewById(R.id.tv_data);
        RecyclerView recyclerView = view.findViewById(R.id.rv_ciduan);
        tvData.setOnClickListener(view12 -> {
            // A picked value replaces date before the label is set and the list reloaded, so the
            // request reads the new value.
            TimePickerKt.timerPicker(getActivity(), 2, s -> {
                date = s;
                tvData.setText(date);  //设置点击时间
                attendanceClockList();
            });
        });
        date = PickUtil.YYYYMM();  //日期
        tvData.setText(date);  //设置点击时间
        // Created with no data. Rows arrive only through setNewData in a reply.
        mBangWanAdapter = new PaiHangBangWanAdapter(R.layout.item_kaoqin_paihangbang, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mBangWanAdapter);
        attendanceClockList();
        return view;
    }

    private void attendanceClockList() {
        // Snapshot of date at send time. The request time is this text followed by "-01 00:00:00".
        final String requestDate = date;
        RetrofitClient.client().leaderboard(new AttendanceStatisticsLeaderboardBean(requestDate + "-01 00:00:00", "3", UserKt.getCompanyId(), UserKt
                .getUserId(), UserKt.getItemId())).enqueue(new BaseRetrofitCallback<AttendanceStatisticsLeaderboardWanDataBean>() {
            @Override
            public void onSuccess(Call<AttendanceStatisticsLeaderboardWanDataBean> call, AttendanceStatisticsLeaderboardWanDataBean body) {
                // Drops a reply to an earlier pick, so a slow answer cannot overwrite the list for
                // the date now on the label.
                if (!requestDate.equals(date)) {
                    return;
                }
                if (body.getHttpCode().equals("0")) {
                    mBangWanAdapter.setNewData(body.getData());
                } else {
                    NetShowUtil.ShowTos(body.getHttpCode(), getContext(), body.getMsg());
                }
                // Installed on every applied reply, including a non-zero code, so the placeholder
                // is in place whether or not rows arrived.
                mBangWanAdapter.setEmptyView(CommonTool.emptyView(getContext()));
            }
        });

    }
}
