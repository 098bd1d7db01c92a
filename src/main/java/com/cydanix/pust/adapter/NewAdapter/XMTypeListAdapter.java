/*
 * Shows a single-choice list of item names with round markers, combining each item's own check
 * flag with a position chosen by the caller. Before setClick(true), every row follows its item's
 * ischeck value. After it, only the row at the position given to setCurrentItem shows as filled.
 * The caller must refresh the list after using either setter.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyTypeListBean;

import java.util.List;

public class XMTypeListAdapter extends BaseQuickAdapter<CompanyTypeListBean.DataBean , BaseViewHolder> {
    private int mCurrentItem = 0;
    private boolean isClick = false;
    private List<CompanyTypeListBean.DataBean> stringList;

    public XMTypeListAdapter(int layoutResId, @Nullable List<CompanyTypeListBean.DataBean  > data) {
        super(layoutResId, data);

        stringList = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, CompanyTypeListBean.DataBean      item) {

      // Only the row container registers a click; the listener receives the row position, which
      // can then be passed to setCurrentItem.
      helper.addOnClickListener(R.id.rl_treeview);
        helper.setText(R.id.contentText,"" + item.getItemName()  );
        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);




        // The check below sets both markers on every path, so its result is what the row finally
        // shows.
        String isShow = item.getIscheck();//0是未选中  1是选中状态
        if ("1".equals(isShow)){
            helper.getView(R.id.iv_yuan_no).setVisibility(View.GONE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.VISIBLE);}

        // Until a row is clicked, the item's own check flag decides; after a click, only the row at
        // mCurrentItem shows as selected.
        if (isClick ? mCurrentItem == helper.getLayoutPosition() : "1".equals(isShow)) {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.GONE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.GONE);
        }



    }
    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
    }

    /**
     * For example, with items flagged 0, 1, 0 the second row shows as filled. After
     * setCurrentItem(0), setClick(true) and a refresh, only the first row does. Calling
     * setClick(false) makes the rows follow the flags again.
     */
    public void setClick(boolean click) {
        isClick = click;
    }
}
