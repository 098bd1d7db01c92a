/*
 * Binds staff personnel records into item_user_record as a timeline. Each row shows the operation
 * type, name, time, optional detail and, for resignations, the departments left. The adapter keeps
 * its own list reference to find the first and last rows for the connector lines, and setMyData
 * and addMyData keep that reference in step with the library's data.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.UserRecordListBean;

import java.util.List;

public class UserRecordAdapter extends BaseQuickAdapter<UserRecordListBean.DataEntity, BaseViewHolder> {
    private List<UserRecordListBean.DataEntity> data;

    public UserRecordAdapter(List<UserRecordListBean.DataEntity> data) {
        super(R.layout.item_user_record, data);
        this.data = data;
    }


    public void setMyData(List<UserRecordListBean.DataEntity> data) {
        this.data = data;
        setNewData(data);
    }

    /**
     * addData appends to the library's list, and data is pointed at that same list, so the
     * last-row check in convert sees the grown size.
     */
    public void addMyData(List<UserRecordListBean.DataEntity> data) {
        this.data = getData();
        addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRecordListBean.DataEntity item) {
        if (data != null) {
            // With five rows, row 0 hides the upper line and row 4 hides the lower one, so the
            // timeline has no loose ends. A null list leaves both lines as recycled.
            helper.setGone(R.id.viewLineUp, !(0 == helper.getAdapterPosition()));
            helper.setGone(R.id.viewLine, !(data.size() - 1 == helper.getAdapterPosition()));
        }

        // The right arrow is shown for codes "1", "2" and "3", whose rows open the audit detail,
        // and hidden for all others. A null code throws here.
        helper.setGone(R.id.ivRight, item.getPersonnelOperate().equals("1")
                || item.getPersonnelOperate().equals("2") || item.getPersonnelOperate().equals("3"));

        // getType turns the code into its label.
        helper.setText(R.id.tvTypeName, getType(item.getPersonnelOperate()));
        // The block of departments left is shown only for code "2".
        helper.setGone(R.id.lllizhiDep, item.getPersonnelOperate().equals("2"));
        helper.setText(R.id.tvlizhiDep, item.getResignDepNames());


        helper.setText(R.id.tvName, item.getStaffName());
        helper.setText(R.id.tvDate, item.getOperateTime());


        // The detail block is hidden when the detail is null or empty.
        helper.setGone(R.id.llContent, !TextUtils.isEmpty(item.getOperateDetail()));

        helper.setText(R.id.tvContent, item.getOperateDetail());


    }

    /**
     * Maps codes "1" to "7" to their labels. Any other code gives an empty string, and a null code
     * throws NullPointerException.
     */
    public String getType(String type) {

        switch (type) {
            case "1":
                return "入职";
            case "2":
                return "离职";
            case "3":
                return "变动";
            case "4":
                return "停职";
            case "5":
                return "复职";
            case "6":
                return "复制";
            case "7":
                return "编辑";
            default:
                return "";
        }
    }
}
