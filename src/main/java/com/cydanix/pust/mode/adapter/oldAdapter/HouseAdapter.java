/*
 * Builds a three-level expandable tree. Each HouseItem row hosts a nested list of buildings, and
 * each building row hosts a nested list of units. Every bind creates fresh child adapters and
 * wires their clicks back to the single OnItemCLick, passing the outer row index first and then
 * the inner ones. Expansion state is read from the items themselves, and the edit flag controls
 * the edit icons on building and unit rows.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.HouseItem;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean;

import java.util.List;

public class HouseAdapter extends BaseQuickAdapter<HouseItem, BaseViewHolder> {

    /**
     * Fixed at construction and read by both inner adapters through setGone on icon_edit. True
     * shows the edit icon on building and unit rows, and false hides it.
     */
    private final boolean mIsShowEdit;

    public HouseAdapter.OnItemCLick getOnItemCLick() {
        return mOnItemCLick;
    }

    /**
     * Returns this for chaining. The click lambdas read the field when a tap happens, so a
     * listener set after binding is still used.
     */
    public HouseAdapter setOnItemCLick(HouseAdapter.OnItemCLick mOnItemCLick) {
        this.mOnItemCLick = mOnItemCLick;
        return this;
    }

    public HouseAdapter(@Nullable List<HouseItem> data, boolean isShowEdit) {
        super(R.layout.house_item, data);
        this.mIsShowEdit = isShowEdit;
    }

    private HouseAdapter.OnItemCLick mOnItemCLick;


    /**
     * position1 is the HouseItem row, position2 the building index inside it, and position3 the
     * unit index inside that building.
     */
    public interface OnItemCLick {
        void onClickBuilding(int position1, int position2);

        void onClickDy(int position1, int position2, int position3);

        void onClickEditBuilding(int position1, int position2);

        void onClickEditDy(int position1, int position2, int position3);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseItem item) {
        // Captured at bind time and closed over by the lambdas below, so clicks report the outer
        // index from this row's latest bind.
        final int position1 = helper.getAdapterPosition();
        helper.setText(R.id.item_text, item.getName());
        // The expand icon shows only when the item has at least one building.
        helper.setGone(R.id.item_icon, item.getList() != null && item.getList().size() > 0);
        RecyclerView buidingRv = helper.itemView.findViewById(R.id.house_item_recyclerView);
        buidingRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The outer index is handed to the building adapter so unit clicks deeper down can still
        // report it.
        ItemBuindgAdapter buindgAdapter = new ItemBuindgAdapter(item.getList(), position1);
        buindgAdapter.setOnItemClickListener((adapter, view, position2) -> {
            if (mOnItemCLick != null) {
                mOnItemCLick.onClickBuilding(position1, position2);
            }
        });
        // Receives taps on a building row's edit icon, which the building row registers at its own
        // bind.
        buindgAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.icon_edit) {
                if (mOnItemCLick != null) {
                    mOnItemCLick.onClickEditBuilding(position1, position);
                }
            }
        });
        buidingRv.setAdapter(buindgAdapter);

        // A collapsed item uses the lan1 icon and hides its buildings. An expanded item uses lan2
        // and shows them.
        if (!item.isExpanded()) {
            helper.setImageResource(R.id.item_icon, R.mipmap.lan1_jiaobiao);
            buidingRv.setVisibility(View.GONE);
        } else {
            helper.setImageResource(R.id.item_icon, R.mipmap.lan2_jiaobiao);
            buidingRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Being a non-static inner class, it reads the outer listener and edit flag directly, while
     * mPosition keeps the HouseItem index it was created for.
     */
    class ItemBuindgAdapter extends BaseQuickAdapter<BuildingListByItemIdDataBean.DataBean, BaseViewHolder> {
        private int mPosition;

        ItemBuindgAdapter(@Nullable List<BuildingListByItemIdDataBean.DataBean> data, int position) {
            super(R.layout.house_item_buiding, data);
            this.mPosition = position;
        }

        @Override
        protected void convert(BaseViewHolder helper, BuildingListByItemIdDataBean.DataBean item) {
            // The building index inside its item, closed over by the unit click lambdas as the
            // second position.
            final int position1 = helper.getAdapterPosition();
            helper.setText(R.id.item_text, "   " + item.getBuildingName());
            RecyclerView dyRv = helper.itemView.findViewById(R.id.house_item_dy_recyclerView);
            dyRv.setLayoutManager(new LinearLayoutManager(mContext));
            ItemDyAdapter dyAdapter = new ItemDyAdapter(item.getUnits());
            dyAdapter.setOnItemClickListener((adapter, view, position2) -> {
                if (mOnItemCLick != null) {
                    mOnItemCLick.onClickDy(mPosition, position1, position2);
                }
            });
            dyRv.setAdapter(dyAdapter);

            if (!item.isExpanded()) {
                helper.setImageResource(R.id.item_icon, R.mipmap.lan1_jiaobiao);
                dyRv.setVisibility(View.GONE);
            } else {
                helper.setImageResource(R.id.item_icon, R.mipmap.lan2_jiaobiao);
                dyRv.setVisibility(View.VISIBLE);
            }

            // Set on every bind so a reused building row matches the current edit mode.
            helper.setGone(R.id.icon_edit, mIsShowEdit);
            dyAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                if (view.getId() == R.id.icon_edit) {
                    if (mOnItemCLick != null) {
                        mOnItemCLick.onClickEditDy(mPosition, position1, position);
                    }
                }
            });
            // Without this registration, a building's edit icon tap would not reach the outer
            // listener set on the building adapter.
            helper.addOnClickListener(R.id.icon_edit);

        }
    }


    /**
     * Each unit row registers its edit icon, and taps on it reach the listener that the building
     * adapter sets on this adapter.
     */
    class ItemDyAdapter extends BaseQuickAdapter<ItemUnitListByBuildingIdDataBean.DataBean, BaseViewHolder> {

        ItemDyAdapter(@Nullable List<ItemUnitListByBuildingIdDataBean.DataBean> data) {
            super(R.layout.house_item_dy, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemUnitListByBuildingIdDataBean.DataBean item) {
            helper.setText(R.id.item_text, "      " + item.getUnitName());
            helper.addOnClickListener(R.id.icon_edit);
            helper.setGone(R.id.icon_edit, mIsShowEdit);
        }
    }


}
