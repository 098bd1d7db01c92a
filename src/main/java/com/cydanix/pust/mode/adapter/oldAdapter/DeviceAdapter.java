/*
 * Shows equipment as a three-level tree. Each top row holds a nested RecyclerView of child
 * equipment, and each child row holds another one of grandchild equipment. At every level, the
 * expanded flag on the bean decides whether the nested list is shown and which arrow image
 * appears; this adapter only reads the flag, so whatever changes it must rebind the row. Taps at
 * every level go out through the single OnItemCLick callback, carrying the top row's position and,
 * where needed, the child and grandchild positions.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.DevicesBean;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DevicesBean.DataBean, BaseViewHolder> {
    private OnItemCLick mOnItemCLick;

    /**
     * onClickItem(parent, child) is a tap on a child row. onClick(parent, child) is the child's
     * edit icon, and onClick(parent, child, grandchild) is a grandchild's edit icon.
     * onClick(position) is the top row's edit icon.
     */
    public interface OnItemCLick {
        void onClickItem(int positions, int position);

        void onClick(int typePos, int childPos, int position);

        void onClick(int position);

        void onClick(int position, int childPos);
    }

    public OnItemCLick getOnItemCLick() {
        return mOnItemCLick;
    }

    /**
     * Returns this so the call can be chained. The lambdas read the field at tap time, so a
     * listener set after binding still receives taps.
     */
    public DeviceAdapter setOnItemCLick(OnItemCLick onItemCLick) {
        mOnItemCLick = onItemCLick;
        return this;
    }

    public DeviceAdapter(int layoutResId, @Nullable List<DevicesBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesBean.DataBean item) {
        helper.setGone(R.id.icon_edit, true);
        // This position is captured at bind time and reused by every callback below. A row that
        // moves without being rebound reports the position it had when it was bound.
        final int positions = helper.getAdapterPosition();
        helper.setText(R.id.item_text, item.getEquipmentName());
        helper.setVisible(R.id.item_icon, item.getChildEquipmentList() == null ? false : item.getChildEquipmentList().size() > 0);
        RecyclerView itemRecyclerView = helper.itemView.findViewById(R.id.house_item_recyclerView);
        // A new layout manager and sub-adapter are built on every bind, so the nested list always
        // reflects the item's current child list.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DeviceSubAdapter subAdapter = new DeviceSubAdapter(item.getChildEquipmentList(), positions);
        subAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnItemCLick != null)
                mOnItemCLick.onClickItem(positions, position);
        });
        subAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.icon_edit) {
                if (mOnItemCLick != null)
                    mOnItemCLick.onClick(positions, position);
            }
        });
        itemRecyclerView.setAdapter(subAdapter);
        if (!item.isExpanded()) {
            helper.setImageResource(R.id.item_icon, R.mipmap.lan1_jiaobiao);
            itemRecyclerView.setVisibility(View.GONE);
        } else {
            helper.setImageResource(R.id.item_icon, R.mipmap.lan2_jiaobiao);
            itemRecyclerView.setVisibility(View.VISIBLE);
        }
        // The top edit icon uses a plain click listener rather than the adapter's child-click
        // registration, so only this callback handles its taps.
        helper.itemView.findViewById(R.id.icon_edit).setOnClickListener(v -> {
            if (mOnItemCLick != null)
                mOnItemCLick.onClick(positions);
        });
    }

    /**
     * Binds child equipment inside a top row. mPosition is the top row's adapter position, passed
     * in so that grandchild taps can report all three indexes. As an inner class, its listeners
     * read the outer adapter's current callback.
     */
    class DeviceSubAdapter extends BaseQuickAdapter<DevicesBean.DataBean.ChildEquipmentListBeanX, BaseViewHolder> {

        private int mPosition;

        public DeviceSubAdapter(@Nullable List<DevicesBean.DataBean.ChildEquipmentListBeanX> data, int mPosition) {
            super(R.layout.house_item_buiding, data);
            this.mPosition = mPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, DevicesBean.DataBean.ChildEquipmentListBeanX item1) {
            // This position is captured with mPosition into the grandchild listener below, which
            // calls onClick(mPosition, secondPos, position).
            int secondPos = helper.getAdapterPosition();
            helper.setText(R.id.item_text, "   " + item1.getEquipmentName());
            RecyclerView itemRecyclerView = helper.itemView.findViewById(R.id.house_item_dy_recyclerView);
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            DeviceSubSubAdapter subSubAdapter = new DeviceSubSubAdapter(item1.getChildEquipmentList());
            itemRecyclerView.setAdapter(subSubAdapter);
            if (!item1.isExpanded()) {
                helper.setImageResource(R.id.item_icon, R.mipmap.lan1_jiaobiao);
                itemRecyclerView.setVisibility(View.GONE);
            } else {
                helper.setImageResource(R.id.item_icon, R.mipmap.lan2_jiaobiao);
                itemRecyclerView.setVisibility(View.VISIBLE);
            }
            subSubAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.icon_edit) {
                    if (mOnItemCLick != null)
                        mOnItemCLick.onClick(mPosition, secondPos, position);
                }
            });
            // Registering icon_edit makes its taps reach the child-click listener that
            // DeviceAdapter.convert set on this sub-adapter, which calls onClick(parent, child).
            helper.addOnClickListener(R.id.icon_edit);
        }
    }

    /**
     * Binds leaf equipment names with six leading spaces. It has no nested list, so its arrow is
     * made INVISIBLE. Only its edit icon reports taps, through the child-click listener set in
     * DeviceSubAdapter.convert.
     */
    class DeviceSubSubAdapter extends BaseQuickAdapter<DevicesBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean, BaseViewHolder> {

        public DeviceSubSubAdapter(@Nullable List<DevicesBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean> data) {
            super(R.layout.house_item_dy, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DevicesBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean item2) {
            helper.setText(R.id.item_text, "      " + item2.getEquipmentName());
            helper.addOnClickListener(R.id.icon_edit);
            helper.setVisible(R.id.item_icon, false);
        }
    }
}
