/*
 * Drop-down filter with two single-choice tag groups that reports the chosen positions through
 * TagCallback. The first group's labels depend on mIsUser, the second group's labels are fixed,
 * and both start at the positions passed to the constructor. Reset sets both groups back to index
 * 0, and confirm reports the current selections and dismisses.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;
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

public class InspectionShaiXuanDialog extends PartShadowPopupView {


    int mP1 = 0;
    int mP2 = 0;
    /**
     * Selects the first group's labels. When it is true there are three labels starting with "全部".
     * When it is false there are two task labels and no catch-all, so index 0 is then a concrete
     * task type.
     */
    boolean mIsUser;

    public InspectionShaiXuanDialog(Context context, int p1, int p2, boolean isUser, TagCallback tc) {
        super(context);
        mP1 = p1;
        mP2 = p2;
        mIsUser = isUser;
        this.mTagCallback = tc;
    }

    TagCallback mTagCallback;

    @Override
    protected void onCreate() {
        super.onCreate();


        final TagFlowLayout flowlayout_1 = findViewById(R.id.flowlayout_1);
        final TagFlowLayout flowlayout_2 = findViewById(R.id.flowlayout_2);

        List<String> label;

        if (mIsUser) {
            label = Arrays.asList("全部", "正常巡检", "异常巡检");
        } else {
            label = Arrays.asList("日常任务", "月任务");
        }
        TagAdapter flowAdapter1 = new TagAdapter<String>(label) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout_1, false);
                tv.setText(s);
                return tv;
            }
        };

        TagAdapter flowAdapter2 = new TagAdapter<String>(Arrays.asList("全部", "个人报修", "公共报事")) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout_1, false);
                tv.setText(s);
                return tv;
            }
        };
        // Preselect before attaching, so the layouts open showing the caller's previous choice.
        flowAdapter1.setSelectedList(mP1);
        flowAdapter2.setSelectedList(mP2);


        flowlayout_1.setAdapter(flowAdapter1);
        flowlayout_2.setAdapter(flowAdapter2);




//调用代码进行设置点击监听
        flowlayout_1.setOnTagClickListener((view, position, parent) -> {
            // Resetting the selection to only the tapped position makes each group single-choice.
            flowAdapter1.setSelectedList(position);
            return true;
        });
        flowlayout_2.setOnTagClickListener((view, position, parent) -> {
            flowAdapter2.setSelectedList(position);
            return true;
        });

        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        findViewById(R.id.resetTv).setOnClickListener(v -> {
            // Position 0 is not always a catch-all: when mIsUser is false, reset picks the first
            // task label.
            flowAdapter1.setSelectedList(0);
            flowAdapter2.setSelectedList(0);
        });
        // The selections are taken from the layouts at the time of the tap, converted to plain
        // indices, and then the popup is dismissed.
        findViewById(R.id.doTv).setOnClickListener(v -> {
            Set<Integer> s1 = flowlayout_1.getSelectedList();
            Set<Integer> s2 = flowlayout_2.getSelectedList();
            mTagCallback.onSelect(getPosition(s1), getPosition(s2));


            dismiss();

        });
    }


    /**
     * Returns the first index in the set, or -1 when it is empty. Unlike FiltrateDialog, an empty
     * selection is therefore distinguishable from index 0. For example, {} gives -1 and {1} gives
     * 1.
     */
    int getPosition(Set<Integer> s1) {
        for (Integer i : s1) {
            return i;
        }
        return -1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.inspection_shaixuan;
    }

    public interface TagCallback {
        void onSelect(int p1, int p2);
    }
}
