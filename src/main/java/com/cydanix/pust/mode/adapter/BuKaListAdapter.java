/*
 * Renders a user's make-up clock-in applications, each showing the shift time, the reason and a
 * status label. The status code decides the label text and its color. For each of the four known
 * codes, only the title and two text lines stay visible; the time line and three further lines are
 * hidden.
 */
package com.cydanix.pust.mode.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.UserApplicationListDataBean;

import java.util.List;

public class BuKaListAdapter extends BaseQuickAdapter<UserApplicationListDataBean.DataBean, BaseViewHolder> {

    public BuKaListAdapter(int layoutResId, List<UserApplicationListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserApplicationListDataBean.DataBean item) {

        TextView tv_splist_title = (TextView) helper.getView(R.id.tv_splist_title);
        TextView tv_splist_time = (TextView) helper.getView(R.id.tv_splist_time);
        TextView tv_splist1 = (TextView) helper.getView(R.id.tv_splist1);
        TextView tv_splist2 = (TextView) helper.getView(R.id.tv_splist2);
        TextView tv_splist3 = (TextView) helper.getView(R.id.tv_splist3);
        TextView tv_splist4 = (TextView) helper.getView(R.id.tv_splist4);
        TextView tv_splist5 = (TextView) helper.getView(R.id.tv_splist5);

        // The codes map as follows: "1" is under approval, "2" rejected, "3" approved and "4"
        // withdrawn. Any other code matches no case, so nothing is set for that row. A null status
        // throws, because a switch on a null String does.
        switch (item.getStatus()) {
            case "1":
                tv_splist_title.setText("补卡班次:" +item.getDetail().getAttendanceTime());
                tv_splist1.setText("补卡原因:"+ item.getDetail().getReason());
                // Html.fromHtml turns the font tag into a colored span. Only the status word takes
                // the color; the prefix keeps the view's default color.
                tv_splist2.setText(Html.fromHtml("状态:<font color='#4799fd'>审批中</font>"));
                // Every case hides these views, and this adapter never makes them visible again.
                tv_splist_time.setVisibility(View.GONE);
                tv_splist3.setVisibility(View.GONE);
                tv_splist4.setVisibility(View.GONE);
                tv_splist5.setVisibility(View.GONE);
                break;
            case "2":
                tv_splist_title.setText("补卡班次:" + item.getDetail().getAttendanceTime());
                tv_splist1.setText("补卡原因:"+ item.getDetail().getReason());
                // Rejected here and withdrawn in case "4" use the same color value.
                tv_splist2.setText(Html.fromHtml("状态:<font color='#ff6666'>已拒绝</font>"));
                tv_splist_time.setVisibility(View.GONE);
                tv_splist3.setVisibility(View.GONE);
                tv_splist4.setVisibility(View.GONE);
                tv_splist5.setVisibility(View.GONE);
                break;
            case "3":
                tv_splist_title.setText("补卡班次:" + item.getDetail().getAttendanceTime());
                tv_splist1.setText("补卡原因:"+ item.getDetail().getReason());
                tv_splist2.setText(Html.fromHtml("状态:<font color='#4ae09f'>已同意</font>"));
                tv_splist_time.setVisibility(View.GONE);
                tv_splist3.setVisibility(View.GONE);
                tv_splist4.setVisibility(View.GONE);
                tv_splist5.setVisibility(View.GONE);
                break;
            case "4":
                tv_splist_title.setText("补卡班次:" + item.getDetail().getAttendanceTime());
                tv_splist1.setText("补卡原因:"+ item.getDetail().getReason());
                tv_splist2.setText(Html.fromHtml("状态:<font color='#ff6666'>已撤销</font>"));
                tv_splist_time.setVisibility(View.GONE);
                tv_splist3.setVisibility(View.GONE);
                tv_splist4.setVisibility(View.GONE);
                tv_splist5.setVisibility(View.GONE);
                break;
        }
    }
}
