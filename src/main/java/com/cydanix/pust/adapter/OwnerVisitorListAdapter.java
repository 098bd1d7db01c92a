/*
 * Fills one row of an owner's visitor list from a visitor record. The list adapter calls convert
 * for each row it shows, and convert writes the join time and six labelled text fields, then picks
 * a type icon from the visitor type code.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.OwnerVisitorListBean;

import java.util.List;

public class OwnerVisitorListAdapter extends BaseQuickAdapter<OwnerVisitorListBean.DataBean, BaseViewHolder> {
    /**
     * Reassigned to the current row's icon on every convert call, so it only refers to the row
     * bound last.
     */
    private ImageView iv_reporter;

    public OwnerVisitorListAdapter(int layoutResId, @Nullable List<OwnerVisitorListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerVisitorListBean.DataBean item) {


        helper.setText(R.id.tv_visitorlist_date, item.getJoinTime());

        helper.setText(R.id.tv_visitorlist_name, "访客姓名: " + item.getVisitorName());
        helper.setText(R.id.tv_visitorlist_fanghao, "房号: " + item.getOwnerRoomno());
        helper.setText(R.id.tv_visitorlist_phone, "访客手机号: " + item.getVisitorPhone());
        helper.setText(R.id.tv_visitorlist_tongxingrenshu, "通行人数: " + item.getVisitorPeople());
        helper.setText(R.id.tv_visitorlist_xiaoqurukou, "小区入口: " + item.getEntranceName());
        helper.setText(R.id.tv_visitorlist_zhibanreny, "值班人员: " + item.getUserName());

        iv_reporter = (ImageView) helper.getView(R.id.tv_visitorlist_type);
        // The code is matched with String.equals, and "1" gets the staff icon. Any other code
        // leaves the icon as the row already had it.
        switch (item.getVisitorType()) {
            case "0":
                // 业主邀约
                iv_reporter.setImageResource(R.mipmap.ownerinvitation);
                break;
            case "1":
                iv_reporter.setImageResource(R.mipmap.staff);
                break;
            default:
                break;
        }


    }
}
