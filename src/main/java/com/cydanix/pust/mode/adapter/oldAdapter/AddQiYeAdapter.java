/*
 * Lists companies from a search, each with its name, logo, a status badge, a "申请加入" button and a
 * nested list of its items. Every company row builds a fresh ItemAdapter for its item list. The
 * company button and the button on each nested item report through ClickCallback. The company is
 * given as its adapter position and the nested item as its position within the company's list.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.SearchCompanyBean;

import java.util.List;

public class AddQiYeAdapter extends BaseQuickAdapter<SearchCompanyBean.DataBean, BaseViewHolder> {
    /**
     * May be null; taps are then ignored.
     */
    private ClickCallback mCallback;

    public ClickCallback getCallback() {
        return mCallback;
    }

    public AddQiYeAdapter setCallback(ClickCallback callback) {
        mCallback = callback;
        return this;
    }


    public interface ClickCallback {

        /**
         * Receives the adapter position of the company whose button was tapped.
         */
        void company(int company);

        /**
         * Receives the company's adapter position and the tapped item's position within that
         * company's item list.
         */
        void item(int company, int item);


    }

    public AddQiYeAdapter(List<SearchCompanyBean.DataBean> data) {
        super(R.layout.company_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCompanyBean.DataBean item) {
        // Captured when the row is bound; both click lambdas report this value rather than reading
        // the position at tap time.
        int position = helper.getAdapterPosition();

        helper.itemView.findViewById(R.id.change_company_ll).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.company(position);
            }
        });

        helper.setText(R.id.item_name_changecompany, item.getCompanyName());
        ImageView iv_icon_zzjg = helper.itemView.findViewById(R.id.iv_icon_zzjg);
        ImageLoaderUtil.loadImg(mContext, item.getCompanyLogo(), iv_icon_zzjg);


        // Only the codes "0", "1" and "2" set a badge; any other code leaves whatever background
        // the recycled view last had.
        switch (item.getCheckStatus()) {
            case "0":
                helper.setBackgroundRes(R.id.iv_type, R.mipmap.icon_weirenzheng);
                break;
            case "1":
                helper.setBackgroundRes(R.id.iv_type, R.mipmap.icon_shenghezhong);
                break;
            case "2":
                helper.setBackgroundRes(R.id.iv_type, R.mipmap.icon_yirenzheng);
                break;
        }

        // The divider above the nested list shows only when the company has at least one item.
        helper.setVisible(R.id.hengxianview1, item.getItemList() != null && item.getItemList().size() > 0);

        helper.setBackgroundRes(R.id.change_company_ll, R.drawable.blue_biankuang);
        helper.setText(R.id.tv_qiehuan_changecompany, "申请加入");
        helper.setTextColor(R.id.tv_qiehuan_changecompany, mContext.getResources().getColor(R.color.base_color));


        RecyclerView itemRecyclerView = helper.itemView.findViewById(R.id.itemRecyclerView);

        // A new layout manager and adapter are created on every bind, so the nested list always
        // reflects the current company's items.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ItemAdapter itemAdapter = new ItemAdapter(item.getItemList());
        itemRecyclerView.setAdapter(itemAdapter);

        // position1 is the tapped row in the nested list; it is sent together with the outer
        // company position captured above.
        itemAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            if (mCallback != null) {
                mCallback.item(position, position1);
            }
        });
    }

    /**
     * Binds one item of a company's item list with its name and a join button whose container is a
     * child-click target.
     */
    static class ItemAdapter extends BaseQuickAdapter<SearchCompanyBean.DataBean.ItemListBean, BaseViewHolder> {

        ItemAdapter(List<SearchCompanyBean.DataBean.ItemListBean> data) {
            super(R.layout.company_item_item, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, SearchCompanyBean.DataBean.ItemListBean item) {
            helper.setText(R.id.item_name_changecompany1, item.getItemName());
            helper.addOnClickListener(R.id.change_item_ll);
            // setGone keeps the divider visible on every row except the last, where it is removed
            // from layout.
            helper.setGone(R.id.hengxianview4,helper.getLayoutPosition()!=getData().size()-1);
            helper.setBackgroundRes(R.id.change_item_ll, R.drawable.blue_biankuang);
            helper.setText(R.id.tv_qiehuan_changecompany1, "申请加入");
            helper.setTextColor(R.id.tv_qiehuan_changecompany1, mContext.getResources().getColor(R.color.base_color));
        }
    }


    /**
     * Returns true when some item has both the same name and the same id as those from UserKt; an
     * empty list gives false.
     */
    private boolean isContains(SearchCompanyBean.DataBean item) {

        for (SearchCompanyBean.DataBean.ItemListBean itemListBean : item.getItemList()) {
            if (UserKt.getItemName().equals(itemListBean.getItemName()) && UserKt.getItemId().equals(itemListBean.getId())) {
                return true;
            }
        }
        return false;


    }
}
