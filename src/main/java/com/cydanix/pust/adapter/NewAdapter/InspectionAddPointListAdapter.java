/*
 * Lists the inspection points added to a route and numbers them from 1 by row position. It exposes
 * a delete icon whose clicks reach the host through BaseQuickAdapter's child-click listener, and
 * the host removes the point.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.SetPositionListDataBean;

import java.util.List;

//路线设置添加点位Adapter
//添加点位的list
public class InspectionAddPointListAdapter extends BaseQuickAdapter<SetPositionListDataBean.DataBean, BaseViewHolder> {

    public InspectionAddPointListAdapter(int layoutResId, @Nullable List<SetPositionListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetPositionListDataBean.DataBean item) {
        try {
            // The number comes from the row position, not from the bean: the third row shows 3.
            // After a deletion, a label changes only when its row is rebound.
            helper.setText(R.id.tv_task_num,""+(helper.getLayoutPosition()+1));
            helper.setText(R.id.tv_taskname,"巡检点："+item.getPositionName());
            helper.setText(R.id.tv_task_address,"位置："+item.getPositionDes());
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
            // Registering iv_del as a child click means a tap on it goes to the item-child
            // listener, not the whole-row click listener.
            helper.addOnClickListener(R.id.iv_del);
        }catch (Exception e){
            // TAG is inherited, since this class does not declare it. A failed bind is logged, and
            // the row keeps whatever was set before the throw.
            Log.e(TAG, "convert: "+e );
        }


    }
}
