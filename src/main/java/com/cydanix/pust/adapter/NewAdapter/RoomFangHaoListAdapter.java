package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.RoomListDataBean;

import java.util.List;

public class RoomFangHaoListAdapter extends BaseQuickAdapter<RoomListDataBean,BaseViewHolder> {
    public RoomFangHaoListAdapter(int layoutResId,@Nullable List<RoomListDataBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }
    //数据list赋值
    private List<RoomListDataBean> stringList;

    @Override
    protected void convert(BaseViewHolder helper, RoomListDataBean item) {
       //监听
        helper.addOnClickListener(R.id.tv_fanghao_type);

        helper.setText(R.id.tv_fanghao_num,item.getRoomname());
        // The raw roomtype is written first and then replaced for "0" and "1". Other values stay
        // raw and keep the text color of the recycled row. A null roomtype matches no case in the
        // switch below.
        helper.setText(R.id.tv_fanghao_type,item.getRoomtype());
        TextView tv_fanghao_type = helper.getView(R.id.tv_fanghao_type);
        //状态
        //,0,完善信息 , 1,已完善
        switch (item.getRoomtype() == null ? "" : item.getRoomtype()) {
            case "0":
                tv_fanghao_type.setTextColor(mContext.getResources().getColor(R.color.black1));
                tv_fanghao_type.setText("完善信息");
                break;
            case "1":
                tv_fanghao_type.setTextColor(mContext.getResources().getColor(R.color.base_color));
                tv_fanghao_type.setText("已完善");
                break;
        }


    }

}
