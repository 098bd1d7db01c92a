package com.cydanix.pust.view.activity.module.notice.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.tool.PageHelperKt;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Notice tab: the notices sent to the current user, split into 全部, 未读 and 已读.
 */
public class NoticeSeeFragment extends BaseFragment {

    TabLayout tablayoutOrder;
    ViewPager vpFragmentOrder;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_see, container, false);
        unbinder = ButterKnife.bind(this, view);
        ArrayList<TabFragment> list = new ArrayList<>();
        list.add(new TabFragment(NoticeListFragment.newInstance("", "", NoticeListFragment.TYPE_RECEIVED), "全部"));
        list.add(new TabFragment(NoticeListFragment.newInstance("0", "", NoticeListFragment.TYPE_RECEIVED), "未读"));
        list.add(new TabFragment(NoticeListFragment.newInstance("1", "", NoticeListFragment.TYPE_RECEIVED), "已读"));
        PageHelperKt.tabPagerInit(list, tablayoutOrder, vpFragmentOrder, getChildFragmentManager());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
