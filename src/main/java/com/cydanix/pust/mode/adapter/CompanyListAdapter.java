/*
 * Lists companies, each with a nested list of its projects. Every row shows a logo, a
 * certification badge, a disabled marker and a switch button. The button's look is chosen by open
 * status and by whether the row matches the current company or project read from UserKt.
 * Company-button taps and project-button taps go to ClickCallback as company(companyIndex) or
 * item(companyIndex, projectIndex). isChange picks "set as main" wording instead of "switch" in
 * both levels.
 */
package com.cydanix.pust.mode.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.NewDateBean.CompanylistAndItemDateBean;

import java.util.List;

public class CompanyListAdapter extends BaseQuickAdapter<CompanylistAndItemDateBean.DataBean, BaseViewHolder> {

    /**
     * Optional receiver for both button taps; when it is null, taps do nothing.
     */
    private ClickCallback mCallback;

    private boolean isChange;


    public ClickCallback getCallback() {
        return mCallback;
    }

    public CompanyListAdapter setCallback(ClickCallback callback) {
        mCallback = callback;
        return this;
    }

    public CompanyListAdapter(List<CompanylistAndItemDateBean.DataBean> data,boolean isChange) {
        super(R.layout.company_item, data);
        this.isChange = isChange;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanylistAndItemDateBean.DataBean item) {
        // The position is captured at bind time and reused by both click handlers below.
        final int position = helper.getAdapterPosition();

        helper.itemView.findViewById(R.id.change_company_ll).setOnClickListener(v->{
            if (mCallback != null){
                mCallback.company(position);
            }

        });

        helper.setText(R.id.item_name_changecompany, item.getCompanyName());

        ImageView iv = helper.itemView.findViewById(R.id.iv_icon_zzjg);

        ImageLoaderUtil.loadImg(mContext,item.getCompanyLogo(),iv);

        // Status "0", "1" and "2" pick the unverified, pending and verified badges, and any other
        // value sets no badge. The status must not be null, because a switch on a null String
        // throws.
        switch (item.getCheckStatus()){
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
        // The divider above the project list is visible only when the company has projects.
        helper.setVisible(R.id.hengxianview1,item.getItems().size()>0);
        // The disabled marker shows for every company whose open status is not "1".
        helper.setGone(R.id.iv_jingyong,!item.getOpenStatus().equals("1"));
        // The switch button is shown only when isSelect is "1" and removed from the layout
        // otherwise.
        helper.setGone(R.id.change_company_ll,item.getIsSelect().equals("1"));
        if (item.getOpenStatus().equals("1")){
            // "Current" goes on the company only when name and id both match the current company
            // and the current project is not one of its items. When that project is listed, its
            // own row carries the "current" mark instead.
            if (UserKt.getCompanyName().equals(item.getCompanyName()) && UserKt.getCompanyId().equals(item.getId()) && !isContains(item)){
                helper.setBackgroundRes(R.id.change_company_ll, R.drawable.btn_blue_shape5);
                helper.setText(R.id.tv_qiehuan_changecompany,"当前");
                helper.setTextColor(R.id.tv_qiehuan_changecompany,mContext.getResources().getColor(R.color.white));
            }else {
                helper.setBackgroundRes(R.id.change_company_ll, R.drawable.blue_biankuang);
                if (isChange){
                    helper.setText(R.id.tv_qiehuan_changecompany,"设为主企业");
                }else {
                    helper.setText(R.id.tv_qiehuan_changecompany,"切换");
                }
                helper.setTextColor(R.id.tv_qiehuan_changecompany,mContext.getResources().getColor(R.color.base_color));
            }
        }else {
            // Companies that are not open get a grey "disabled" button.
            helper.setText(R.id.tv_qiehuan_changecompany,"禁用");
            helper.setBackgroundRes(R.id.change_company_ll, R.drawable.btn_grey_shape5);
            // The colour int -1 is 0xFFFFFFFF, which is opaque white.
            helper.setTextColor(R.id.tv_qiehuan_changecompany,-1);
        }

        // Each bind creates a new layout manager and a new ItemAdapter for the nested list.
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.itemRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        ItemAdapter adapter = new ItemAdapter(item.getItems(),isChange);
        recyclerView.setAdapter(adapter);

        // Project buttons are registered as child clicks in ItemAdapter. They are reported with
        // the outer company position and the inner project index.
        adapter.setOnItemChildClickListener((adapter1, view, position1) -> {
            if (mCallback != null){
                mCallback.item(position,position1);
            }
        });


    }


    /**
     * Returns true when any project of the company matches the current project by both name and
     * id, and false for an empty list.
     */
    private boolean isContains(CompanylistAndItemDateBean.DataBean bean){
        List<CompanylistAndItemDateBean.DataBean.ItemsBean> items = bean.getItems();
        boolean isTrue = false;
        for (CompanylistAndItemDateBean.DataBean.ItemsBean item : items) {
            if (UserKt.getItemName().equals(item.getItemName()) && UserKt.getItemId().equals(item.getId())) {
                isTrue = true;
                break;
            }
        }
        return isTrue;
    }

    public interface ClickCallback{
        void company(int position);
        void item(int position, int position1);
    }


    /**
     * Renders one company's projects with the same current, switch and disabled button rules used
     * for companies.
     */
    static class ItemAdapter extends BaseQuickAdapter<CompanylistAndItemDateBean.DataBean.ItemsBean, BaseViewHolder> {

        private boolean isChange;



        ItemAdapter(List<CompanylistAndItemDateBean.DataBean.ItemsBean> itemsBeans,boolean isChange) {
            super(R.layout.company_item_item, itemsBeans);
            this.isChange = isChange;
        }

        @Override
        protected void convert(BaseViewHolder helper, CompanylistAndItemDateBean.DataBean.ItemsBean item) {
            helper.setText(R.id.item_name_changecompany1, item.getItemName());
            helper.addOnClickListener(R.id.change_item_ll);
            // The disabled marker is hidden on every project row, so disabled state shows only
            // through the grey button.
            helper.setGone(R.id.iv_jingyong1,false);
            // Hides the divider on the last row. With three projects, rows 0 and 1 keep it and row
            // 2 does not.
            helper.setGone(R.id.hengxianview4,helper.getLayoutPosition() != getData().size()-1);
            // A project that is not open gets the grey "deactivated" button, even if it is the
            // current project.
            if (!item.getOpenStatus().equals("1")){
                helper.setBackgroundRes(R.id.change_item_ll, R.drawable.btn_grey_shape5);
                helper.setText(R.id.tv_qiehuan_changecompany1,"停用");
                helper.setTextColor(R.id.tv_qiehuan_changecompany1,mContext.getResources().getColor(R.color.white));
            }else {
                // A project counts as current only when both its name and its id match the current
                // project.
                if (UserKt.getItemName().equals(item.getItemName()) && UserKt.getItemId().equals(item.getId())){
                    helper.setBackgroundRes(R.id.change_item_ll, R.drawable.btn_blue_shape5);
                    helper.setText(R.id.tv_qiehuan_changecompany1,"当前");
                    helper.setTextColor(R.id.tv_qiehuan_changecompany1,mContext.getResources().getColor(R.color.white));
                }else {
                    helper.setBackgroundRes(R.id.change_item_ll, R.drawable.blue_biankuang);
                    if (isChange){
                        helper.setText(R.id.tv_qiehuan_changecompany1,"设为主项目");
                    }else {
                        helper.setText(R.id.tv_qiehuan_changecompany1,"切换");
                    }
                    helper.setTextColor(R.id.tv_qiehuan_changecompany1,mContext.getResources().getColor(R.color.base_color));
                }
            }
        }
    }



}
