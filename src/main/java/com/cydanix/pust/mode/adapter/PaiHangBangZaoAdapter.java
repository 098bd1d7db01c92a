/*
 * Binds rows of an attendance leaderboard. Each row shows its 1-based rank, the user name, the
 * attendance name and the hour:minute part of the entry's time, and the first three ranks are
 * drawn in the base color.
 */
package com.cydanix.pust.mode.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsLeaderboardWanDataBean;

import java.util.List;

/**
 * 基于Recyclerview的Adapter适配器
 *
 */
public class PaiHangBangZaoAdapter extends BaseQuickAdapter<AttendanceStatisticsLeaderboardWanDataBean.DataBean, BaseViewHolder> {
    public PaiHangBangZaoAdapter(int layoutResId, List<AttendanceStatisticsLeaderboardWanDataBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AttendanceStatisticsLeaderboardWanDataBean.DataBean item) {

        TextView tvPhbNum = helper.getView(R.id.tv_phb_num);
        // The rank is the layout position plus one, so the top row reads 1.
        tvPhbNum.setText(helper.getLayoutPosition() +1 + "");
        helper.setText(R.id.tv_phb_username, item.getUserName());
        helper.setText(R.id.tv_dep_name, item.getAttendanceName());
        // The time must hold whitespace followed by an H:M or H:M:S part. For "day 08:30:15",
        // split1[1] is "08:30:15", split is ["08","30","15"] and the label becomes "08:30".
        String[] split1 = item.getTime().split("\\s+");
        String[] split = split1[1].split(":");
        TextView tvPhbTime = helper.getView(R.id.tv_phb_time);
        tvPhbTime.setText( split[0] + ":" + split[1]);
        // This is true only for positions 0, 1 and 2. The else branch resets the color so a
        // recycled top-three row does not keep the highlight.
        if (!(helper.getLayoutPosition() != 0 && helper.getLayoutPosition() != 1 && helper.getLayoutPosition() != 2)) {
            tvPhbNum.setTextColor(mContext.getResources().getColor(R.color.base_color));
            tvPhbTime.setTextColor(mContext.getResources().getColor(R.color.base_color));
        }else {
            tvPhbNum.setTextColor(mContext.getResources().getColor(R.color.black_58));
            tvPhbTime.setTextColor(mContext.getResources().getColor(R.color.black_58));

        }
    }
}
