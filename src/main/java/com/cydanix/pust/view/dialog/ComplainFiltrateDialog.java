/*
 * Shadowed filter panel for complaints with a fixed row of person types. A second row listing the
 * given items appears only when no item id is set for the user. Both rows start at the caller's
 * positions, and reset returns them to "全部". Confirming closes the panel and hands back the two
 * chosen indexes.
 */
package com.cydanix.pust.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.bean.NewDateBean.ItemListByCompanyIdDataBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 描述：投诉 筛选
 */
public class ComplainFiltrateDialog extends PartShadowPopupView {
    TagCallback mTagCallback;
    int selectedFirst;
    int selectedSecond;
    /**
     * Read only when UserKt.getItemId() is empty. In that case it is iterated without a null
     * check, so it must be non-null.
     */
    List<ItemListByCompanyIdDataBean.DataBean> mDataBeans;
    /**
     * Stays null when the item row is skipped, and reset and confirm test it to tell the two cases
     * apart.
     */
    private TagAdapter mFlowAdapter2;
    Activity mActivity;

    public ComplainFiltrateDialog(Activity activity, int position1, int position2, List<ItemListByCompanyIdDataBean.DataBean> dataBeans, TagCallback callback) {
        super(activity);
        mActivity = activity;
        selectedFirst = position1;
        selectedSecond = position2;
        mDataBeans = dataBeans;
        mTagCallback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TagFlowLayout flowlayout1 = findViewById(R.id.flowlayout_1);
        TagFlowLayout flowlayout2 = findViewById(R.id.flowlayout_2);
        LinearLayout flowlayout2Ll = findViewById(R.id.flowlayout2Ll);

        List<String> strings = Arrays.asList("全部", "业主", "租户", "业主家属", "租户家属");
        //填充适配器
        TagAdapter<String> mFlowAdapter1 = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout1, false);
                tv.setText(s);
                return tv;
            }
        };

        // The item row is built only when no item id is set. Otherwise flowlayout2Ll keeps
        // whatever visibility the layout gives it.
        if (TextUtils.isEmpty(UserKt.getItemId())) {

            flowlayout2Ll.setVisibility(VISIBLE);
            ArrayList<String> strs = new ArrayList<>();
            // The leading "全部" shifts the items by one, so tag index i stands for mDataBeans.get(i
            // - 1). For example, with items X and Y, choosing Y yields 2.
            strs.add("全部");
            for (ItemListByCompanyIdDataBean.DataBean bean : mDataBeans) {
                strs.add(bean.getItemName());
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
        }
        // The person-type row has five tags, with 0 as "全部".
        mFlowAdapter1.setSelectedList(selectedFirst);
        flowlayout1.setAdapter(mFlowAdapter1);

        flowlayout1.setOnTagClickListener((view, position, parent) -> {
            // Replaces the row's selection with the tapped tag, so one tag stays chosen.
            mFlowAdapter1.setSelectedList(position);
            return true;
        });

        flowlayout2.setOnTagClickListener((view, position, parent) -> {
            mFlowAdapter2.setSelectedList(position);
            return true;
        });

        findViewById(R.id.closeIv).setOnClickListener(view -> dismiss());
        // Reset leaves the panel open and does not call the callback; only confirm reports a
        // choice.
        findViewById(R.id.resetTv).setOnClickListener(view -> {
            mFlowAdapter1.setSelectedList(0);
            if (mFlowAdapter2 != null) {

                mFlowAdapter2.setSelectedList(0);
            }
        });

        findViewById(R.id.ensureTv).setOnClickListener(view -> {
            // The panel is dismissed first, and the selections are then read from the layouts,
            // which keep their state.
            dismiss();
            Set<Integer> selectedList1 = flowlayout1.getSelectedList();
            // When the item row was skipped (an item id is set), p2 comes back as 0 ("全部").
            if (mFlowAdapter2 != null) {
                Set<Integer> selectedList2 = flowlayout2.getSelectedList();
                mTagCallback.onSelect(getPosition(selectedList1), getPosition(selectedList2));
            } else {
                mTagCallback.onSelect(getPosition(selectedList1), 0);
            }
        });
    }

    /**
     * Returns the single selected index, or -1 when the set is empty.
     */
    int getPosition(Set<Integer> set) {
        for (Integer t : set) {
            return t;
        }
        return -1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.complain_part_shadow_popup;
    }

    public interface TagCallback {
        void onSelect(int p1, int p2);
    }
}
