/*
 * Binds the selectable inspection points of a settings list. Each row shows the point's name and
 * location, plus a tick on a highlighted background when the item's tag is "1", and otherwise
 * blank text on white. Clicks on the edit icon are passed to the child-click listener, and binding
 * errors are caught and logged.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.SetPositionListDataBean;

import java.util.List;

public class TaskPointSettingListAdapter extends BaseQuickAdapter<SetPositionListDataBean.DataBean, BaseViewHolder> {

    public TaskPointSettingListAdapter(int layoutResId, @Nullable List<SetPositionListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SetPositionListDataBean.DataBean item) {
        try {
            helper.addOnClickListener(R.id.iv_ponit_edit);
            helper.setText(R.id.tv_taskname, "巡检点：" + item.getPositionName());
            helper.setText(R.id.tv_task_address, "位置：" + item.getPositionDes());
            final RelativeLayout relativeLayout = helper.getView(R.id.rl_top);

            final TextView textView = helper.getView(R.id.tv_task_num);
            // Joining with "" turns whatever getTag returns, including null, into a string. A null
            // tag becomes "null" and falls into the unticked branch instead of throwing.
            String huifuFlag = "" + item.getTag();//tag为“1”时显示勾选
            if ("1".equals(huifuFlag)) {
                textView.setText("√");
                relativeLayout.setBackgroundResource(R.mipmap.ins_task_bg);
            } else {
                // Both branches set the text and the background, so a recycled row never keeps a
                // previous row's tick.
                textView.setText("");
                relativeLayout.setBackgroundResource(R.color.white);
            }


        } catch (Exception e) {
            Log.e(TAG, "convert: " + e);

        }
    }
}
