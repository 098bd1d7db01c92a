package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ChangeCompanyDateBean;

import java.util.List;

public class QiyeChooseAdapter extends BaseQuickAdapter<ChangeCompanyDateBean,BaseViewHolder> {
    public QiyeChooseAdapter(int layoutResId,@Nullable List<ChangeCompanyDateBean> data) {
        super(layoutResId, data);
        // Holds the same list object as the adapter's data, so its size follows later changes to
        // that list.
        this.stringList = data;
    }
    //数据list赋值
    private List<ChangeCompanyDateBean> stringList;

    @Override
    protected void convert(BaseViewHolder helper, ChangeCompanyDateBean item) {


            helper.setText(R.id.tv_qiyename_choose,item.getCompanyname());

       try {
           // Hides the bottom divider only on the last row and shows it on every other row, so a
           // recycled view gets the right state at each position.
           if (stringList.size()-1==helper.getLayoutPosition()){
               helper.getView(R.id.item_qiye_choose_bootoom).setVisibility(View.GONE);
           } else {
               helper.getView(R.id.item_qiye_choose_bootoom).setVisibility(View.VISIBLE);
           }
       }catch (Exception e){

       }

    }

}
