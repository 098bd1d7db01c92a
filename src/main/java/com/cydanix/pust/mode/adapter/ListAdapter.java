/*
 * Binds rows of a parking list. With action 2 each row is an expandable group whose nested list
 * shows sub-areas, and tapping a sub-area opens WorkParkListActivity for it; with any other action
 * the row only shows the item name. Expansion state lives in each ItemMode, so it survives row
 * recycling.
 */
package com.cydanix.pust.mode.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.ItemMode;
import com.cydanix.pust.view.activity.module.chewei.WorkParkListActivity;

import java.util.List;

public class ListAdapter extends BaseQuickAdapter<ItemMode, BaseViewHolder> {

    private int mAction;
    /**
     * Prefix of the title passed to the opened screen.
     */
    private String mTitle;
    public ListAdapter(List<ItemMode> data, int action, String title) {
        super(R.layout.work_park_list_item, data);
        mAction = action;
        mTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMode item) {
        if (mAction == 2) {
            ((TextView)helper.itemView.findViewById(R.id.actionTv)).setVisibility(View.GONE);
            ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.image);
            imageView.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = helper.itemView.findViewById(R.id.recyclerView);
            helper.setText(R.id.tv_work_start_day, item.getCarName());
            // Icon and visibility are read from the item on every bind, so a recycled row shows
            // this item's state, not the previous one's.
            imageView.setImageResource(item.isVis() ? R.mipmap.lan2_jiaobiao : R.mipmap.lan1_jiaobiao);
            recyclerView.setVisibility(item.isVis() ? View.VISIBLE : View.GONE);
            helper.itemView.findViewById(R.id.rlNo1).setOnClickListener(v -> {
                // Groups without sub-areas never toggle. The view is changed from the current flag
                // before flipping it, matching the bind mapping: expanded uses lan2 and VISIBLE,
                // collapsed lan1 and GONE.
                if (item.getSubList() != null && item.getSubList().size() > 0) {
                    imageView.setImageResource(item.isVis() ? R.mipmap.lan1_jiaobiao : R.mipmap.lan2_jiaobiao);
                    recyclerView.setVisibility(item.isVis() ? View.GONE : View.VISIBLE);
                    item.setVis(!item.isVis());
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh nested adapter and layout manager are created on every bind.
            AreaAdapter areaAdapter = new AreaAdapter(item.getSubList());
            recyclerView.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener((a, v, p) -> {
            	ItemMode.SubMode subMode = areaAdapter.getData().get(p);
                Intent intent = new Intent(mContext, WorkParkListActivity.class);
                intent.putExtra("item_id", item.getItemId());
                intent.putExtra("lot_Id", item.getAreaId());
                intent.putExtra("zone_Id", subMode.getSubId());
                // The title joins three levels with ">", e.g. "A", "B" and "C" become "A>B>C".
                intent.putExtra("title", mTitle + ">" + item.getCarName() + ">" + subMode.getSubName());
                mContext.startActivity(intent);
            });
        } else {
            helper.setText(R.id.tv_work_start_day, item.getItemName());
        }
    }

    /**
     * Nested adapter for a group's sub-areas, reusing the outer list's row layout.
     */
    static class AreaAdapter extends BaseQuickAdapter<ItemMode.SubMode, BaseViewHolder> {
        AreaAdapter(List<ItemMode.SubMode> data) {
            super(R.layout.work_park_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemMode.SubMode item) {
            helper.setText(R.id.tv_work_start_day, item.getSubName());
            // Registers actionTv as a child-click view; opening a zone is handled by the item
            // click listener set in ListAdapter.
            helper.addOnClickListener(R.id.actionTv);
        }
    }
}
