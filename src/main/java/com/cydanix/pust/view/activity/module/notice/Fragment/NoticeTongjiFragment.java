/*
 * Shows two notice lists in tabs whose titles carry a count, and refreshes those counts from the
 * server each time the fragment resumes. onCreateView inflates the layout, binds tablayoutOrder
 * and vpFragmentOrder through ButterKnife, and hands both tab fragments to the pager helper.
 * onResume then relies on those tabs existing at positions 0 and 1 so it can rewrite their labels.
 */
package com.cydanix.pust.view.activity.module.notice.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeGetCountMsgNoticeByParamsDataBean;
import com.cydanix.pust.mode.tool.PageHelperKt;

import java.util.ArrayList;
import java.util.Objects;

public class NoticeTongjiFragment extends BaseFragment {
  Unbinder unbinder;
  /**
   * Assigned through NoticeTongjiFragment_ViewBinding during ButterKnife.bind, so it is null until
   * onCreateView has run.
   */
  TabLayout tablayoutOrder;
  ViewPager vpFragmentOrder;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_order_new, container, false);
    unbinder = ButterKnife.bind(this, view);

    ArrayList<TabFragment> list = new ArrayList<>();
    // The two tabs share the first and third arguments and differ only in the second, "1" versus
    // "2"; labels start with a count of 0 until onResume replaces them.
    list.add(new TabFragment(NoticeListFragment.newInstance("", "1", "3"), "内部公告(0)"));
    list.add(new TabFragment(NoticeListFragment.newInstance("", "2", "3"), "外部公告(0)"));

    PageHelperKt.tabPagerInit(list, tablayoutOrder, vpFragmentOrder, getChildFragmentManager());

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The argument "2" is passed as is; only an httpCode of "0" updates the labels, and failure()
    // leaves whatever counts were shown before.
    InterfaceHelperKt.noticeCount("2", new InterfaceCall<NoticeGetCountMsgNoticeByParamsDataBean>() {
      @Override
      public void result(@NonNull NoticeGetCountMsgNoticeByParamsDataBean responseBean) {
        String bcode = responseBean.getHttpCode();
        if (bcode.equals("0")) {
          NoticeGetCountMsgNoticeByParamsDataBean.DataBean bean = responseBean.getData();
          // An empty count string is shown as 0, so "" gives a label ending "(0)" and "7" gives
          // "(7)".
          String neicount=bean.getInternalNoticeCount().length() == 0 ? "0" : bean.getInternalNoticeCount();
          String wai=bean.getExternalNoticeCount().length() == 0 ? "0" : bean.getExternalNoticeCount();
          // getTabAt returns null when the tab does not exist; requireNonNull turns that into a
          // NullPointerException rather than a skipped update.
          Objects.requireNonNull(tablayoutOrder.getTabAt(0)).setText("内部公告(" +neicount + ")");
          Objects.requireNonNull(tablayoutOrder.getTabAt(1)).setText("外部公告(" +wai + ")");
        }
      }

      @Override
      public void failure() {

      }
    });
  }
}
