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

/**
 * Notice setting tab: the company's notices by state (全部, 已发布, 未发布). A notice opens its detail,
 * where it can be edited, deleted or its readers seen; the host's 发布 button adds new ones.
 */
public class NoticeNewSheZhiFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_new_she_zhi, container, false);
        TabLayout tabLayout = view.findViewById(R.id.noticeSetTabLayout);
        ViewPager viewPager = view.findViewById(R.id.noticeSetViewPager);
        ArrayList<TabFragment> list = new ArrayList<>();
        list.add(new TabFragment(NoticeListFragment.newInstance("", "", NoticeListFragment.TYPE_PUBLISHED), "全部"));
        list.add(new TabFragment(NoticeListFragment.newInstance("2", "", NoticeListFragment.TYPE_PUBLISHED), "已发布"));
        list.add(new TabFragment(NoticeListFragment.newInstance("1", "", NoticeListFragment.TYPE_PUBLISHED), "未发布"));
        PageHelperKt.tabPagerInit(list, tabLayout, viewPager, getChildFragmentManager());
        return view;
    }
}
