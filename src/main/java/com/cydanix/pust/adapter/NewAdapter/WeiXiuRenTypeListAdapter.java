/*
 * Shows a single-choice list of names, each with a round marker, and at most one row shows the
 * filled marker. The caller stores the chosen position with setCurrentItem and turns selection on
 * with setClick. The list then has to be refreshed, because neither setter redraws anything. The
 * disclosure arrow is hidden on every row.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;

import java.util.List;

public class WeiXiuRenTypeListAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean    , BaseViewHolder> {
    /**
     * Starts at 0, but no row shows as selected until isClick is set to true.
     */
    private int mCurrentItem = 0;
    private boolean isClick = false;
    private List<CompanyDepZiJiDateBean> stringList;

    public WeiXiuRenTypeListAdapter(int layoutResId, @Nullable List<CompanyDepZiJiDateBean    > data) {
        super(layoutResId, data);

        stringList = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean     item) {

      helper.addOnClickListener(R.id.rl_treeview);
        helper.setText(R.id.contentText,"" + item.getName()  );
        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);



        // For example, after setCurrentItem(2), setClick(true) and a refresh, the third row shows
        // the filled marker and every other row shows the empty one. Both branches set both
        // markers, so recycled rows are reset.
        if (mCurrentItem == helper.getLayoutPosition() && isClick) {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.GONE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.GONE);
        }



    }
    /**
     * Only stores the position; a call such as notifyDataSetChanged is needed before rows reflect
     * it.
     */
    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
