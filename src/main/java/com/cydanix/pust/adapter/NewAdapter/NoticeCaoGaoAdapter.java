/*
 * Binds only each notice's title into a single text view of the given row layout.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean;

import java.util.List;

public class NoticeCaoGaoAdapter extends BaseQuickAdapter<NoticeListDataBean.DataBean, BaseViewHolder> {

    public NoticeCaoGaoAdapter(int layoutResId, @Nullable List<NoticeListDataBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NoticeListDataBean.DataBean item) {

        // Any exception here is dropped, leaving the row's earlier text; a null title does not
        // throw but shows as "null" through string concatenation.
        try {
            helper.setText(R.id.tv_news_titles1, "" + item.getNoticeTitle());
        } catch (Exception e) {

        }

    }
}
