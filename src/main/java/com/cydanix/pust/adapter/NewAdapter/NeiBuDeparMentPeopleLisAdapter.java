/*
 * Binds department members into a tree-style row. The name replaces the node text, the disclosure
 * image is hidden, and the tag field picks the selection icon. Taps on the single-choice and
 * selection areas go to the hosting screen as child clicks.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyDepZiJiDateBean;

import java.util.List;

public class NeiBuDeparMentPeopleLisAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {

    private List<CompanyDepZiJiDateBean> stringList;

    public NeiBuDeparMentPeopleLisAdapter(
            int layoutResId, @Nullable List<CompanyDepZiJiDateBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean item) {


        try {

            helper.addOnClickListener(R.id.rl_treeview_danxuan);
            helper.addOnClickListener(R.id.rl_select_tree);
            ImageView imageView = helper.getView(R.id.iv_select_tree);

            helper.getView(R.id.disclosureImg).setVisibility(View.GONE);
            helper.setText(R.id.contentText, item.getName());
            // Tag "0" shows icon_del_no and anything else shows icon_del_yes. A null tag throws
            // inside the try, so the icon keeps its recycled state.
            if (item.getTag().equals("0")) {
                imageView.setBackgroundResource(R.mipmap.icon_del_no);

            } else {
                imageView.setBackgroundResource(R.mipmap.icon_del_yes);

            }
        } catch (Exception e) {

        }

    }
}
