/*
 * Binds HouseItem rows, each showing a name, an expand arrow and a nested RecyclerView of that
 * item's buildings. convert builds a fresh inner adapter for each bound row and forwards taps on a
 * building, or on its edit icon, to one OnItemCLick listener as a (parent row, building row) pair.
 * The row's expanded flag picks the arrow image and whether the nested list is shown. The
 * constructor's edit flag is read by the inner adapter to decide whether edit icons appear.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.HouseItem;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;

import java.util.List;

public class HouseNewAdapter extends BaseQuickAdapter<HouseItem, BaseViewHolder> {

    /**
     * Receives building and edit taps from every nested list; while it is null those taps are
     * dropped.
     */
    private OnItemCLick mOnItemCLick;
    public OnItemCLick getOnItemCLick() {
        return mOnItemCLick;
    }
    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public HouseNewAdapter setOnItemCLick(OnItemCLick onItemCLick) {
        mOnItemCLick = onItemCLick;
        return this;
    }

    private final boolean mIsShowEdit;

    public HouseNewAdapter(List<HouseItem> data,  boolean isShowEdit) {
        super(R.layout.house_item, data);
        mIsShowEdit=isShowEdit;

    }

    @Override
    protected void convert(BaseViewHolder helper, HouseItem item) {
        // Read once per bind and captured by both click lambdas as parentPosition, so a row
        // rebound at another position gets new lambdas with the new value.
        final int adapterPosition = helper.getAdapterPosition();

        helper.setText(R.id.item_text, item.getName());
        // setGone shows the arrow only when the item has at least one building; a null or empty
        // list makes it GONE.
        helper.setGone(R.id.item_icon, item.getList() != null && item.getList().size() > 0);

        RecyclerView recyclerView = ((RecyclerView) helper.itemView.findViewById(R.id.house_item_recyclerView));
        // A new layout manager and inner adapter are created on every bind, because a recycled
        // row's RecyclerView may have held another item's buildings.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ItemBuindgAdapter buindgAdapter = new ItemBuindgAdapter(item.getList(), adapterPosition);

        buindgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnItemCLick != null) {
                mOnItemCLick.onClickBuilding(adapterPosition, position);
            }
        });

        // icon_edit is the only child view the inner adapter registers, so it is the only one that
        // reaches the edit callback.
        buindgAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.icon_edit) {
                if (mOnItemCLick != null) {
                    mOnItemCLick.onClickEditBuilding(adapterPosition, position);
                }
            }
        });

        recyclerView.setAdapter(buindgAdapter);
        // Expanded rows show the nested list with lan2_jiaobiao; collapsed rows use lan1_jiaobiao
        // and make the list GONE, so it takes no space.
        if (item.isExpanded()) {
            helper.setImageResource(R.id.item_icon, R.mipmap.lan2_jiaobiao);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.item_icon, R.mipmap.lan1_jiaobiao);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Declared as an inner class, not a static one, so convert can read the outer mIsShowEdit.
     */
    class ItemBuindgAdapter extends BaseQuickAdapter<BuildingListByItemIdDataBean.DataBean, BaseViewHolder> {

        private int mPosition;

        ItemBuindgAdapter(List<BuildingListByItemIdDataBean.DataBean> data, int position) {
            super(R.layout.house_item_new_buiding, data);
            mPosition = position;

        }

        @Override
        protected void convert(BaseViewHolder helper, BuildingListByItemIdDataBean.DataBean item) {
            int adapterPosition = helper.getAdapterPosition();

            // The three leading spaces indent building names under their parent row's text.
            helper.setText(R.id.item_text, "   " + item.getBuildingName());
            // A true outer flag shows the edit icon and false makes it GONE. addOnClickListener
            // then routes its taps to the child-click listener set in the outer convert.
            helper.setGone(R.id.icon_edit, mIsShowEdit);
            helper.addOnClickListener(R.id.icon_edit);
        }
    }

    /**
     * Both values are adapter positions: parentPosition in the house list, position in that row's
     * building list.
     */
    public interface OnItemCLick {
        void onClickBuilding(int parentPosition, int position);
        void onClickEditBuilding(int parentPosition,int position);
    }

}
