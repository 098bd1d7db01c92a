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

/**
 * Plan status filter dropped below the 筛选 button. With allStates (setting mode, an admin or a
 * project leader, whose list sends the position as the status) the tags are every plan status in
 * code order (全部 0, 未开始 1, 未分配 2, 进行中 3, 已完成 4, 已逾期 5); otherwise only
 * 全部 0, 进行中 1, 已完成 2, 已逾期 3, which the list turns into status codes 3 to 5 itself.
 * status is the tag selected on opening; 确定 reports the chosen position and its name.
 */
public class WorkPlanShaiXuanDialog extends PartShadowPopupView {

    private final int mStatus;
    private final boolean mAllStates;
    private final TagCallback mCallback;

    public WorkPlanShaiXuanDialog(Context context, int status, boolean allStates, TagCallback callback) {
        super(context);
        mStatus = status;
        mAllStates = allStates;
        mCallback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_work_plan_shaixuan;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final List<String> names = mAllStates
                ? Arrays.asList("全部", "未开始", "未分配", "进行中", "已完成", "已逾期")
                : Arrays.asList("全部", "进行中", "已完成", "已逾期");
        final TagFlowLayout flowLayout = findViewById(R.id.planStatusFlowLayout);
        final TagAdapter<String> adapter = new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.shaixuan_item, flowLayout, false);
                view.setText(s);
                return view;
            }
        };
        // A status outside the list starts on 全部.
        adapter.setSelectedList(mStatus >= 0 && mStatus < names.size() ? mStatus : 0);
        flowLayout.setAdapter(adapter);
        // One tag at a time: a tap replaces the selection.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            adapter.setSelectedList(position);
            return true;
        });
        findViewById(R.id.planResetTv).setOnClickListener(v -> adapter.setSelectedList(0));
        findViewById(R.id.planOkTv).setOnClickListener(v -> {
            Set<Integer> selected = flowLayout.getSelectedList();
            int position = selected.isEmpty() ? 0 : selected.iterator().next();
            mCallback.onSelect(position, names.get(position));
            dismiss();
        });
    }

    public interface TagCallback {
        void onSelect(int status, String statusName);
    }
}
