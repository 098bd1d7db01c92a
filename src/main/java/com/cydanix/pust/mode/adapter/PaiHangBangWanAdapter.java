/*
 * Shows a ranking list of users by late count. The rank number is the row position plus one, and
 * the first three positions get the base colour. The list order in the data is taken as the
 * ranking order.
 */
package com.cydanix.pust.mode.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsLeaderboardWanDataBean;

import java.util.List;

public class PaiHangBangWanAdapter extends BaseQuickAdapter<AttendanceStatisticsLeaderboardWanDataBean.DataBean,BaseViewHolder> {
    public PaiHangBangWanAdapter(int item_phb_layout, List<AttendanceStatisticsLeaderboardWanDataBean.DataBean> list) {
        // The layout id comes from the caller and must contain the rank, user name, department and
        // time view ids used in convert.
        super(item_phb_layout,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceStatisticsLeaderboardWanDataBean.DataBean item) {
        TextView tv_phb_num = helper.getView(R.id.tv_phb_num);
        // The rank comes from the layout position, so position 0 shows "1".
        tv_phb_num.setText((helper.getLayoutPosition() +1)+"");
        helper.setText(R.id.tv_phb_username,item.getUserName());
        helper.setText(R.id.tv_dep_name,item.getAttendanceName());
        // The late count is shown with the suffix "次", for example 3 becomes "3次".
        helper.setText(R.id.tv_phb_time,item.getLateCount()+"次");

        TextView tv_phb_time = helper.getView(R.id.tv_phb_time);
        // Positions 0, 1 and 2 are highlighted. The else branch resets the colour, because a
        // recycled top-three view could otherwise keep it.
        if (helper.getLayoutPosition()==0||helper.getLayoutPosition()==1||helper.getLayoutPosition()==2){
            tv_phb_num.setTextColor(mContext.getResources().getColor(R.color.base_color));
            tv_phb_time.setTextColor(mContext.getResources().getColor(R.color.base_color));
        }else{
         tv_phb_num.setTextColor(mContext.getResources().getColor(R.color.black_58));
        tv_phb_time.setTextColor(mContext.getResources().getColor(R.color.black_58));
        }
    }
}
