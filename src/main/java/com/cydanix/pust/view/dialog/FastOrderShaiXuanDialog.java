/*
 * Shows a drop-down filter panel with two tag groups that each act as single choice. mAction picks
 * the first group's options and the header around it. The second group always offers three fixed
 * options, and only action 5 makes the fl2Ll container visible. mP1 and mP2 preselect positions,
 * reset selects the first tag in both groups, and submit reports the first selected index of each
 * group, or -1 if none, before dismissing. The reported positions are indexes into these lists, so
 * callers must read them against the same list the action chose.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.tool.CommonTool;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FastOrderShaiXuanDialog extends PartShadowPopupView {
    /**
     * Tag indexes to preselect in the first and second group.
     */
    int mP1 = 0;
    int mP2 = 0;
    int mAction = 0;

    TagCallback mTagCallback;

    public FastOrderShaiXuanDialog(Context context, int p1, int p2, int action, TagCallback tagCallback) {
        super(context);
        mP1 = p1;
        mP2 = p2;
        mAction = action;
        mTagCallback = tagCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TagFlowLayout flowLayout = findViewById(R.id.flowlayout_1);
        TagFlowLayout slowLayout2 = findViewById(R.id.flowlayout_2);
        // Each action from 1 to 7 assigns its own option list here.
        List<String> list = null;
        switch (mAction) {
            case 1:
                list = Arrays.asList("全部", "我的");
                break;
            case 2:
                list = Arrays.asList("完成率统计", "类型统计");
                break;
            case 3:
                list = getList2();
                findViewById(R.id.orderTv).setVisibility(View.VISIBLE);
                break;
            case 4:
                list = Arrays.asList("全部", "个人报修", "公共报修");
                TextView tv4 = findViewById(R.id.orderTv);
                tv4.setText("报修类型");
                tv4.setVisibility(View.VISIBLE);
                break;
            case 5:
                findViewById(R.id.fl2Ll).setVisibility(View.VISIBLE);
                list = getList2();
                findViewById(R.id.orderTv).setVisibility(View.VISIBLE);
                break;
            case 6:
                list = getList();
                findViewById(R.id.orderTv).setVisibility(View.VISIBLE);
                break;
            case 7:
                list = getList3();
                findViewById(R.id.orderTv).setVisibility(View.VISIBLE);
                break;
        }

        TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        // This adapter is built for every action, so submit always reports a second position even
        // when its container is not shown.
        TagAdapter<String> tagAdapter2 = new TagAdapter<String>(Arrays.asList("全部", "个人报修", "公共报事")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        };

        // Preselection must happen before the adapters are attached so that the initial tags
        // render as selected.
        tagAdapter.setSelectedList(mP1);
        tagAdapter2.setSelectedList(mP2);
        flowLayout.setAdapter(tagAdapter);
        slowLayout2.setAdapter(tagAdapter2);
        // Replacing the selection with the tapped position keeps each group single choice;
        // returning true marks the tap as handled.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            tagAdapter.setSelectedList(position);
            return true;
        });
        slowLayout2.setOnTagClickListener((view, position, parent) -> {
            tagAdapter2.setSelectedList(position);
            return true;
        });
        findViewById(R.id.cancelTv).setOnClickListener(v -> dismiss());
        // Index 0 is "全部" in every list, so reset means no filtering.
        findViewById(R.id.resetTv).setOnClickListener(v -> {
            tagAdapter.setSelectedList(0);
            tagAdapter2.setSelectedList(0);
        });
        findViewById(R.id.submitTv).setOnClickListener(v -> {

            // The selected sets come from the layouts, not the adapters, and getPosition picks the
            // single index each one holds.
            Set<Integer> integers1 = flowLayout.getSelectedList();
            Set<Integer> integers2 = slowLayout2.getSelectedList();
            mTagCallback.onSelect(getPosition(integers1), getPosition(integers2));
            dismiss();
        });
    }

    /**
     * Public and static so other code can map a reported position back to its label; for example,
     * position 2 here is "已派单".
     */
    public static List<String> getList2() {
        return Arrays.asList("全部", "未派单", "已派单", "已接单", "已拒单", "已撤回");
    }

    /**
     * Admins get the six-entry list and everyone else gets three entries, so position 2 means
     * "已派单" for an admin but "已接单" otherwise.
     */
    public static List<String> getList3() {
        if (UserKt.isAllAdmin()) {
            return Arrays.asList("全部", "未派单", "已派单", "已接单", "已拒单", "已撤回");
        } else {
            return Arrays.asList("全部", "未接单", "已接单");
        }
    }

    /**
     * Being an admin or holding any one of the three checked permissions gives the five-entry
     * list; otherwise the shorter three-entry list applies.
     */
    public static List<String> getList() {
        if (UserKt.isAllAdmin() || CommonTool.isPaidan("派单") || CommonTool.isPaidan("换人") || CommonTool.isPaidan("变更")) {
            return Arrays.asList("全部", "未派单", "已派单", "已接单", "已拒单");
        } else {
            return Arrays.asList("全部", "未接单", "已接单");
        }
    }


    /**
     * 获取集合中的第一个值，集合为空时返回 -1
     */
    int getPosition(Set<Integer> set) {
        // A raw iterator is used, so the element is cast back to int; since the click handlers
        // keep one selection, the first element is the chosen tag.
        Iterator iterable = set.iterator();
        if (iterable.hasNext()) {
            return (int) iterable.next();
        }
        return -1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fast_order_shaixuan;
    }

    public interface TagCallback {
        void onSelect(int position1, int position2);
    }
}
