/*
 * Lists the early-arrival leaderboard for one day. It starts with today's date and reloads
 * whenever the user picks another date from the date label. Each request remembers the date it was
 * sent for, so a reply that arrives after a newer pick is dropped.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.Fragment;

import android.os.Bundle;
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
import com.cydanix.pust.mode.adapter.PaiHangBangZaoAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsLeaderboardWanDataBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceStatisticsLeaderboardBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.TimePickerKt;

import retrofit2.Call;

public class ZaoDaoPageFragment extends BaseFragment {

    private PaiHangBangZaoAdapter mBangZaoAdapter;

    /**
     * Day shown on the label and sent with each request; the picker's string replaces it.
     */
    private String date = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zao_dao_page, container, false);
        TextView tvData = view.findViewById(R.id.tv_data);
        RecyclerView recyclerView = view.findViewById(R.id.rv_zaodao_list);

        date = PickUtil.YYYYMMDD();
        tvData.setText(date);
        mBangZaoAdapter = new PaiHangBangZaoAdapter(R.layout.item_kaoqin_paihangbang, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mBangZaoAdapter);
        attendanceClockList();

        // The string from picker mode 1 becomes the new date and triggers a new request.
        tvData.setOnClickListener(v -> TimePickerKt.timerPicker(getActivity(), 1, s -> {
            date = s;
            tvData.setText(s);
            attendanceClockList();
        }));

        return view;
    }


    /**
     * 早到排行列表
     */
    private void attendanceClockList() {
        // Captures the date at send time; if the user picks another date before the reply arrives,
        // the older reply is ignored and cannot replace newer rows.
        final String requestDate = date;
        // Sends the day as midnight, together with "1" and the company, user and item ids.
        RetrofitClient.client().leaderboard(new AttendanceStatisticsLeaderboardBean(
                requestDate + " 00:00:00", "1", UserKt.getCompanyId(), UserKt.getUserId(), UserKt.getItemId()))
                .enqueue(new BaseRetrofitCallback<AttendanceStatisticsLeaderboardWanDataBean>() {
                    @Override
                    public void onSuccess(Call<AttendanceStatisticsLeaderboardWanDataBean> call, AttendanceStatisticsLeaderboardWanDataBean bean) {
                        if (!requestDate.equals(date)) {
                            return;
                        }
                        if (bean.getHttpCode().equals("0")) {
                            mBangZaoAdapter.setNewData(bean.getData());
                        } else {
                            // Other codes show the server message and keep the previous rows.
                            NetShowUtil.ShowTos(bean.getHttpCode(), getContext(), bean.getMsg());
                        }
                        // Set after every reply, so an empty list shows the shared empty view.
                        mBangZaoAdapter.setEmptyView(CommonTool.emptyView(getContext()));
                    }
            }
        );

    }
}
