/*
 * Shows a drop-down filter panel with four single-choice tag groups and hands the chosen positions
 * back through TagCallback. The first, second and fourth groups use fixed label lists. The third
 * group is filled later from the list that InterfaceHelperKt.outletList delivers to its callback.
 * mP1 to mP4 hold the positions that start selected. The reset button returns every group to
 * position 0, and the confirm button reads the current selection of each layout, reports it, then
 * dismisses.
 */
package com.cydanix.pust.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.net.response.DoorListBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.Set;

public class FiltrateDialog extends PartShadowPopupView {
    Activity mActivity;

    /**
     * Starting positions for the first two groups, applied in onCreate before the adapters are
     * attached.
     */
    int mP1 = 0;
    int mP2 = 0;

    public FiltrateDialog(Activity activity, int p1, int p2, int p3, int p4, TagCallback tc) {
        super(activity);
        this.mTagCallback = tc;
        this.mActivity = activity;
        mP1 = p1;
        mP2 = p2;
        mP3 = p3;
        mP4 = p4;
    }

    /**
     * Kept as a field because it is built inside the outletList callback. It stays null until that
     * list arrives, which is why reset checks it before use.
     */
    TagAdapter flowAdapter3;
    /**
     * mP3 is read only when the door list arrives, so a reset before then makes that group start
     * at 0.
     */
    int mP3 = 0;
    int mP4 = 0;

    TagCallback mTagCallback;

    @Override
    protected void onCreate() {
        super.onCreate();


        final TagFlowLayout flowlayout_1 = findViewById(R.id.flowlayout_1);
        final TagFlowLayout flowlayout_2 = findViewById(R.id.flowlayout_2);
        final TagFlowLayout flowlayout_3 = findViewById(R.id.flowlayout_3);
        final TagFlowLayout flowlayout_4 = findViewById(R.id.flowlayout_4);

        // In every fixed list, position 0 is the "全部" entry, the same index that reset selects.
        TagAdapter flowAdapter1 = new TagAdapter<String>(Arrays.asList("全部", "进", "出")) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout_1, false);
                tv.setText(s);
                return tv;
            }
        };

        TagAdapter flowAdapter2 = new TagAdapter<String>(Arrays.asList("全部", "业主", "业主家属", "租户", "租户家属", "工作人员", "访客", "临时访客")) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout_2, false);
                tv.setText(s);
                return tv;
            }
        };

        TagAdapter flowAdapter4 = new TagAdapter<String>(Arrays.asList("全部", "正常", "异常")) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout_4, false);
                tv.setText(s);
                return tv;
            }
        };
        // Preselect before setAdapter so each layout draws these tags as checked from the start.
        flowAdapter1.setSelectedList(mP1);
        flowAdapter2.setSelectedList(mP2);
        flowAdapter4.setSelectedList(mP4);


        flowlayout_1.setAdapter(flowAdapter1);
        flowlayout_2.setAdapter(flowAdapter2);
        flowlayout_4.setAdapter(flowAdapter4);

        // A placeholder bean named "全部" is inserted at index 0, which shifts the returned entries
        // up by one. For example, the first door in the response is reported as position 1, and 0
        // stays the catch-all.
        InterfaceHelperKt.outletList(list -> {
            DoorListBean.DataBean bean = new DoorListBean.DataBean();
            bean.setItemDoorName("全部");
            list.add(0, bean);
            flowAdapter3 = new TagAdapter<DoorListBean.DataBean>(list) {

                @Override
                public View getView(FlowLayout parent, int position, DoorListBean.DataBean s) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout_3, false);
                    tv.setText(s.getItemDoorName());
                    return tv;
                }
            };

            // The starting position for this group can only be applied once the list exists, so it
            // happens here rather than with the other three.
            flowAdapter3.setSelectedList(mP3);
            flowlayout_3.setAdapter(flowAdapter3);
        });


//调用代码进行设置点击监听
        flowlayout_1.setOnTagClickListener((view, position, parent) -> {
            // Replacing the adapter's selection with just the tapped position keeps at most one
            // tag chosen per group.
            flowAdapter1.setSelectedList(position);
            return true;
        });
        flowlayout_2.setOnTagClickListener((view, position, parent) -> {
            flowAdapter2.setSelectedList(position);
            return true;
        });
        flowlayout_3.setOnTagClickListener((view, position, parent) -> {
            flowAdapter3.setSelectedList(position);
            return true;
        });
        flowlayout_4.setOnTagClickListener((view, position, parent) -> {
            flowAdapter4.setSelectedList(position);
            return true;
        });

        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        // Reset only changes what is shown. Nothing is reported and the panel stays open until
        // confirm or close is tapped.
        findViewById(R.id.resetTv).setOnClickListener(v -> {
            flowAdapter1.setSelectedList(0);
            flowAdapter2.setSelectedList(0);
            mP3 = 0;
            if (flowAdapter3 != null) {
                flowAdapter3.setSelectedList(0);
            }
            flowAdapter4.setSelectedList(0);
        });
        // The selection is read from the layouts, not from mP1 to mP4, so the result reflects taps
        // and resets made since opening.
        findViewById(R.id.doTv).setOnClickListener(v -> {
            Set<Integer> s1 = flowlayout_1.getSelectedList();
            Set<Integer> s2 = flowlayout_2.getSelectedList();
            Set<Integer> s3 = flowlayout_3.getSelectedList();
            Set<Integer> s4 = flowlayout_4.getSelectedList();
            mTagCallback.onSelect(getPosition(s1), getPosition(s2), getPosition(s3), getPosition(s4));


            dismiss();

        });


    }


    /**
     * Returns the first index the set yields, or 0 if nothing is selected. For example, {3} gives
     * 3 and {} gives 0, the same index as the catch-all tag.
     */
    int getPosition(Set<Integer> s1) {
        for (Integer i : s1) {
            return i;
        }
        return 0;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }

    /**
     * Receives one position per group, in layout order one to four.
     */
    public interface TagCallback {
        void onSelect(int p1, int p2, int p3,int p4);
    }
}
