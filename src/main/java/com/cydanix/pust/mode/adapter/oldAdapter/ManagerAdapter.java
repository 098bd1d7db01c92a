/*
 * Shows a three-level device tree of devices, their child equipment and the children of those. It
 * uses nested RecyclerViews that each reuse the text_select_item layout. Every row draws its
 * select icon from the bean's isSelect flag, and rows at the first two levels also draw their
 * expand icon and nested list from isExpanded. Nothing here changes those flags: every tap is
 * reported to the one OnItemCLick listener with the index path of the tapped row, and the host is
 * expected to update the beans and refresh.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.DevicesBean;

import java.util.List;

/**
 * 管理
 *
 */
public class ManagerAdapter extends BaseQuickAdapter<DevicesBean.DataBean, BaseViewHolder> {

    /**
     * One listener serves all three levels. The click lambdas read this field at tap time, so a
     * listener set after binding still receives later taps.
     */
    private ManagerAdapter.OnItemCLick mOnItemCLick;

    public ManagerAdapter.OnItemCLick getOnItemCLick() {
        return mOnItemCLick;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ManagerAdapter setOnItemCLick(ManagerAdapter.OnItemCLick onItemCLick) {
        mOnItemCLick = onItemCLick;
        return this;
    }

    public ManagerAdapter(List<DevicesBean.DataBean> data) {
        super(R.layout.text_select_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesBean.DataBean item) {
        // The position is captured when the row binds and is used by the click lambdas, so a row
        // that moves without rebinding reports its old index.
        int itemPosition = helper.getAdapterPosition();
        helper.setText(R.id.text_name, item.getEquipmentName());
        // The expand icon shows only when the device has at least one child; a null child list
        // counts as none.
        helper.setGone(R.id.item_icon, (item.getChildEquipmentList() != null && item.getChildEquipmentList().size() > 0));
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.item_recyclerView);
        // A fresh layout manager and child adapter are created on every bind, so the nested list
        // always reflects this item's current child list and its parent index.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new ManagerSubAdapter(item.getChildEquipmentList(), itemPosition));
        // A collapsed row gets the lan1 icon and hides its children, and an expanded row gets lan2
        // and shows them.
        if (!item.isExpanded()) {
            helper.setImageResource(R.id.item_icon, R.mipmap.lan1_jiaobiao);
            recyclerView.setVisibility(View.GONE);
        } else {
            helper.setImageResource(R.id.item_icon, R.mipmap.lan2_jiaobiao);
            recyclerView.setVisibility(View.VISIBLE);
        }
        helper.setImageResource(R.id.checkBoxIv, item.isSelect() ? R.mipmap.icon_del_yes : R.mipmap.icon_del_no);
        // A checkbox tap reports onClick(position), while a tap anywhere else on the row reports
        // onClickItem(position).
        helper.itemView.findViewById(R.id.checkBoxIv).setOnClickListener(v -> {
            if (mOnItemCLick != null) {
                mOnItemCLick.onClick(itemPosition);
            }
        });
        helper.itemView.setOnClickListener(v -> {
            if (mOnItemCLick != null) {
                mOnItemCLick.onClickItem(itemPosition);
            }
        });

    }


    /**
     * Second level: mPosition holds the parent device's index, so every report from here starts
     * with that index.
     */
    class ManagerSubAdapter extends BaseQuickAdapter<DevicesBean.DataBean.ChildEquipmentListBeanX, BaseViewHolder> {

        private int mPosition;

        ManagerSubAdapter(List<DevicesBean.DataBean.ChildEquipmentListBeanX> data, int position) {
            super(R.layout.text_select_item, data);
            mPosition = position;
        }

        @Override
        protected void convert(BaseViewHolder helper, DevicesBean.DataBean.ChildEquipmentListBeanX item) {
            int itemPosition = helper.getAdapterPosition();
            // Indent grows by three spaces per level (three here, six at the third level), which
            // is the only visual nesting cue in the shared layout.
            helper.setText(R.id.text_name, "   " + item.getEquipmentName());
            RecyclerView recyclerView = helper.itemView.findViewById(R.id.item_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ManagerSubSubAdapter subSubAdapter = new ManagerSubSubAdapter(item.getChildEquipmentList());
            recyclerView.setAdapter(subSubAdapter);
            if (!item.isExpanded()) {
                helper.setImageResource(R.id.item_icon, R.mipmap.lan1_jiaobiao);
                recyclerView.setVisibility(View.GONE);
            } else {
                helper.setImageResource(R.id.item_icon, R.mipmap.lan2_jiaobiao);
                recyclerView.setVisibility(View.VISIBLE);
            }
            helper.setImageResource(R.id.checkBoxIv, item.isSelect() ? R.mipmap.icon_del_yes : R.mipmap.icon_del_no);

            // The third-level adapter registers only checkBoxIv as a child-click view, so only
            // grandchild checkbox taps are forwarded. For example, the third grandchild of the
            // second child of the first device reports onClick(0, 1, 2).
            subSubAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.checkBoxIv && mOnItemCLick != null) {
                    mOnItemCLick.onClick(mPosition, itemPosition, position);
                }
            });
            helper.itemView.findViewById(R.id.checkBoxIv).setOnClickListener(v -> {
                if (mOnItemCLick != null) {
                    mOnItemCLick.onClick(mPosition, itemPosition);
                }
            });
            helper.itemView.setOnClickListener(v -> {
                if (mOnItemCLick != null) {
                    mOnItemCLick.onClickItem(mPosition, itemPosition);
                }
            });
        }

    }

    /**
     * Third level: it binds no nested list and no click lambdas, and reports only through the
     * child-click listener set by its parent.
     */
    class ManagerSubSubAdapter extends BaseQuickAdapter<DevicesBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean, BaseViewHolder> {

        ManagerSubSubAdapter(List<DevicesBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean> data) {
            super(R.layout.text_select_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DevicesBean.DataBean.ChildEquipmentListBeanX.ChildEquipmentListBean item) {
            helper.setText(R.id.text_name, "      " + item.getEquipmentName());
            // setVisible(false) makes the icon INVISIBLE rather than GONE, so it keeps its space
            // in the row.
            helper.setVisible(R.id.item_icon, false);
            helper.addOnClickListener(R.id.checkBoxIv);
            helper.setImageResource(R.id.checkBoxIv, item.isSelect() ? R.mipmap.icon_del_yes : R.mipmap.icon_del_no);
        }

    }

    /**
     * The overloads are chosen by the depth of the tapped row: one index for a device, two for a
     * child, three for a grandchild checkbox. onClick is used for checkbox taps and onClickItem
     * for whole-row taps.
     */
    public interface OnItemCLick {
        void onClick(int position);

        void onClick(int position, int position2);

        void onClick(int position, int position2, int position3);

        void onClickItem(int position);

        void onClickItem(int position, int position2);
    }
}
