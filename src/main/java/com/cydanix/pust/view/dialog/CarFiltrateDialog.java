/*
 * Shadowed filter panel for vehicle records with up to three single-choice tag rows: a fixed
 * direction row, a vehicle type row built from the given type list, and a gate row built from the
 * given gate list. A type or gate row is shown, with its label, only when its list is non-empty;
 * otherwise its adapter field stays null. The caller's positions preselect each row. Confirming
 * reports the three chosen indexes, using -1 for a row that was not shown, and then closes the
 * panel.
 */
package com.cydanix.pust.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.CarTypeBean;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 描述：车辆 筛选
 */
public class CarFiltrateDialog extends PartShadowPopupView {
    /**
     * Receives the (direction, type, gate) indexes on confirm. The type and gate indexes count the
     * "全部" tag as 0.
     */
    TagCallback mTagCallback;
    List<CarTypeBean.DataBean> mTypes;
    List<VehicleGateListDataBean.DataBean> mDoors;
    /**
     * Null whenever the type list is null or empty, which reset checks for. mFlowAdapter3 follows
     * the same rule for gates.
     */
    private TagAdapter mFlowAdapter2;
    private TagAdapter mFlowAdapter3;
    Activity mActivity;
    /**
     * Preset indexes for the three rows. Index 0 is the leading "全部" tag in each row.
     */
    int selectedFirst;
    int selectedSecond;
    int selectedThird;

    public CarFiltrateDialog(Activity activity, int position1, int position2, int position3, List<CarTypeBean.DataBean> types, List<VehicleGateListDataBean.DataBean> doors, TagCallback tagCallback) {
        super(activity);
        mTagCallback = tagCallback;
        mActivity = activity;
        mTypes = types;
        mDoors = doors;
        selectedFirst = position1;
        selectedSecond = position2;
        selectedThird = position3;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TagFlowLayout flowlayout1 = findViewById(R.id.flowlayout_1);
        TagFlowLayout flowlayout2 = findViewById(R.id.flowlayout_2);
        TagFlowLayout flowlayout3 = findViewById(R.id.flowlayout_3);

        ArrayList<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("入场");
        strings.add("出场");
        //填充适配器
        TagAdapter<String> mFlowAdapter1 = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout1, false);
                tv.setText(s);
                return tv;
            }
        };
        flowlayout1.setAdapter(mFlowAdapter1);
        mFlowAdapter1.setSelectedList(new int[]{selectedFirst});

        if (mTypes != null && mTypes.size() > 0) {
            ArrayList<String> strs = new ArrayList<>();
            // The leading "全部" shifts every type one place, so tag index i stands for mTypes.get(i
            // - 1).
            strs.add("全部");
            for (CarTypeBean.DataBean bean : mTypes) {
                strs.add(bean.getTypeName());
            }
            //填充适配器
            mFlowAdapter2 = new TagAdapter<String>(strs) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout2, false);
                    tv.setText(s);
                    return tv;
                }
            };
            mFlowAdapter2.setSelectedList(new int[]{selectedSecond});
            flowlayout2.setAdapter(mFlowAdapter2);
        } else {
            // Hides the row and its text2 label, and mFlowAdapter2 is left null.
            flowlayout2.setVisibility(View.GONE);
            findViewById(R.id.text2).setVisibility(View.GONE);
        }

        if (mDoors != null && mDoors.size() > 0) {
            ArrayList<String> strs = new ArrayList<>();
            // Same offset as the type row: tag index i maps to mDoors.get(i - 1).
            strs.add("全部");
            for (VehicleGateListDataBean.DataBean bean : mDoors) {
                strs.add(bean.getGateName());
            }
            //填充适配器
            mFlowAdapter3 = new TagAdapter<String>(strs) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout3, false);
                    tv.setText(s);
                    return tv;
                }
            };
            mFlowAdapter3.setSelectedList(new int[]{selectedThird});
            flowlayout3.setAdapter(mFlowAdapter3);
        } else {
            flowlayout3.setVisibility(View.GONE);
            findViewById(R.id.text3).setVisibility(View.GONE);
        }
        // Close dismisses without calling the callback.
        findViewById(R.id.closeIv).setOnClickListener(view -> dismiss());
        findViewById(R.id.resetTv).setOnClickListener(view -> {
            // Reset puts each shown row back on "全部". The adapters of hidden rows are null and are
            // skipped.
            mFlowAdapter1.setSelectedList(new int[]{0});
            if (mFlowAdapter2 != null) {
                mFlowAdapter2.setSelectedList(new int[]{0});
            }
            if (mFlowAdapter3 != null) {
                mFlowAdapter3.setSelectedList(new int[]{0});
            }
        });
        // Each row's selection is replaced by the tapped index, which keeps one tag chosen per
        // row.
        flowlayout1.setOnTagClickListener((view, position, parent) -> {
            mFlowAdapter1.setSelectedList(position);
            return true;
        });

        flowlayout2.setOnTagClickListener((view, position, parent) -> {
            mFlowAdapter2.setSelectedList(position);
            return true;
        });
        flowlayout3.setOnTagClickListener((view, position, parent) -> {
            mFlowAdapter3.setSelectedList(position);
            return true;
        });

        findViewById(R.id.ensureTv).setOnClickListener(view -> {
            Set<Integer> selectedList1 = flowlayout1.getSelectedList();
            // The branches re-test the lists rather than the adapter fields, so these branches
            // never read a hidden row, and that row reports -1.
            if (mTypes != null && mTypes.size() > 0) {
                if (mDoors != null && mDoors.size() > 0) {
                    Set<Integer> selectedList2 = flowlayout2.getSelectedList();
                    Set<Integer> selectedList3 = flowlayout3.getSelectedList();
                    mTagCallback.onSelect(getPosition(selectedList1), getPosition(selectedList2), getPosition(selectedList3));
                } else {
                    Set<Integer> selectedList2 = flowlayout2.getSelectedList();
                    // Example: with types A and B and no gates, tapping 入场 and B gives onSelect(1,
                    // 2, -1).
                    mTagCallback.onSelect(getPosition(selectedList1), getPosition(selectedList2), -1);
                }
            } else {
                if (mDoors != null && mDoors.size() > 0) {
                    Set<Integer> selectedList3 = flowlayout3.getSelectedList();
                    mTagCallback.onSelect(getPosition(selectedList1), -1, getPosition(selectedList3));
                } else {
                    mTagCallback.onSelect(getPosition(selectedList1), -1, -1);
                }
            }
            dismiss();
        });
    }

    /**
     * Returns the single selected index of a row, or -1 when its selected set is empty.
     */
    int getPosition(Set<Integer> set) {
        for (Integer t : set) {
            return t;
        }
        return -1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.car_part_shadow_popup;
    }

    public interface TagCallback {
        void onSelect(int p1, int p2, int p3);
    }
}
