/*
 * Renders a single-choice list of company or department entries, each showing a name plus a
 * selected or grey check icon chosen by the item's tag. Taps on the row container go to the
 * adapter's item-child click listener, and the caller then updates the tags and refreshes the
 * list.
 */
package com.cydanix.pust.mode.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;

import java.util.List;

public class ChoiceYuanDanXuanGongAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean,BaseViewHolder> {

    private List<CompanyDepZiJiDateBean> stringList;
    private int mCurrentItem = 0;
    private boolean isClick = false;

    public void setCurrentItem(int position) {
        this.mCurrentItem = position;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    public ChoiceYuanDanXuanGongAdapter(int layoutResId, @Nullable List<CompanyDepZiJiDateBean> data) {
        super(layoutResId, data);
        stringList = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean item) {
        // Registering this view sends its taps to the listener set with
        // setOnItemChildClickListener, not to the plain item click listener.
        helper.addOnClickListener(R.id.ll_choice_p);
        // Appending an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        helper.setText(R.id.cheice1_dot_name1, item.getName() + "");
        // The disclosure arrow in the shared row layout is hidden on every row of this list.
        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);
        // Tag "1" means selected; any other value, null included, shows the grey icon.
        if("1".equals(item.getTag())){

            helper.getView(R.id.iv_good_selceted_hui).setVisibility(View.GONE);
            helper.getView(R.id.iv_good_selceted).setVisibility(View.VISIBLE);
        }else{

            helper.getView(R.id.iv_good_selceted_hui).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_good_selceted).setVisibility(View.GONE);
        }


    }

}
