/*
 * Shadowed filter panel for approval records with two single-choice tag rows, a status row and a
 * type row, plus close, reset and confirm buttons. The status row's texts depend on the action
 * code, and code 2 hides the row and its label. Both rows start at the positions the caller passes
 * in. Confirming closes the panel and returns the two selected indexes, which index into whichever
 * list was shown.
 */
package com.cydanix.pust.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 描述：审批记录 筛选
 */
public class ApplyRecordDialog extends PartShadowPopupView {
    TagCallback mTagCallback;
    int selectedFirst;
    int selectedSecond;
    /**
     * Action code: 2 hides the status row, 3 and 4 swap in shorter status lists, and any other
     * value keeps the five-entry default.
     */
    int mAction;

    public ApplyRecordDialog(Activity activity, int position1, int position2, int action, TagCallback tagCallback) {
        super(activity);
        selectedFirst = position1;
        selectedSecond = position2;
        mAction = action;
        mTagCallback = tagCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TagFlowLayout flowlayout1 = findViewById(R.id.flowlayout_1);
        TagFlowLayout flowlayout2 = findViewById(R.id.flowlayout_2);
        TextView text1 = findViewById(R.id.text1);

        List<String> strings = Arrays.asList("全部", "审批中", "已拒绝", "已同意", "已撤销");
        if (mAction == 2) {
            flowlayout1.setVisibility(View.GONE);
            text1.setVisibility(View.GONE);
        } else if (mAction == 3) {
            strings = Arrays.asList("全部", "已读", "未读");
        } else if (mAction == 4) {
            strings = Arrays.asList("全部", "已同意", "已拒绝", "已撤销");
        }

        //填充适配器
        TagAdapter<String> mFlowAdapter1 = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout1, false);
                tv.setText(s);
                return tv;
            }
        };

        List<String> strs = Arrays.asList("全部", "请假", "补卡", "报销", "备用金", "付款", "用车", "物品领用", "用章申请", "合同申请", "物品申购", "事项请示", "加班", "入职", "离职", "变动");

        //填充适配器
        TagAdapter<String> mFlowAdapter2 = new TagAdapter<String>(strs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout2, false);
                tv.setText(s);
                return tv;
            }
        };
        // Position 0 is "全部" in both lists, and it is also what reset selects.
        mFlowAdapter2.setSelectedList(selectedSecond);
        flowlayout2.setAdapter(mFlowAdapter2);

        mFlowAdapter1.setSelectedList(selectedFirst);
        flowlayout1.setAdapter(mFlowAdapter1);

        flowlayout1.setOnTagClickListener((view, position, parent) -> {
            // Sets the row's selection to just the tapped index, so one tag per row stays chosen.
            mFlowAdapter1.setSelectedList(position);
            return true;
        });

        flowlayout2.setOnTagClickListener((view, position, parent) -> {
            mFlowAdapter2.setSelectedList(position);
            return true;
        });

        findViewById(R.id.closeIv).setOnClickListener(view -> dismiss());
        findViewById(R.id.resetTv).setOnClickListener(view -> {
            mFlowAdapter1.setSelectedList(0);
            mFlowAdapter2.setSelectedList(0);
        });

        // The panel is dismissed before the selections are read. The values come from the layouts'
        // own selected sets, not from the preset fields.
        findViewById(R.id.ensureTv).setOnClickListener(view -> {
            dismiss();
            Set<Integer> selectedList1 = flowlayout1.getSelectedList();
            Set<Integer> selectedList2 = flowlayout2.getSelectedList();
            // With action 2 the hidden status row still holds its preset selection, so p1 is still
            // reported.
            mTagCallback.onSelect(getPosition(selectedList1), getPosition(selectedList2));
        });
    }

    /**
     * Returns the one selected index of a single-choice row, or -1 when nothing is selected. For
     * example, {3} gives 3 and an empty set gives -1.
     */
    int getPosition(Set<Integer> set) {
        for (Integer t : set) {
            return t;
        }
        return -1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.apply_record_part_shadow_popup;
    }

    public interface TagCallback {
        void onSelect(int p1, int p2);
    }
}
