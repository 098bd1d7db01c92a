/*
 * Shows the messages of one category that was chosen on an earlier screen. The screen has two
 * tabs, both built from the same category item, and its title is derived from that item.
 */
package com.cydanix.pust.view.activity.homePage.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean;
import com.cydanix.pust.mode.tool.PageHelperKt;

import java.util.ArrayList;

public class MessageListPageActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list_page);
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The category arrives as the serializable "msg_item_bean" extra, which
        // MessageSearchPageActivity puts in. It must be present, because the tabs and the title
        // both read from it.
        MsgListBean.DataBean.NoTopVOListBean item = (MsgListBean.DataBean.NoTopVOListBean) intent.getSerializableExtra("msg_item_bean");

        TabLayout tab_main = findViewById(R.id.tab_main);
        ViewPager vp_main = findViewById(R.id.vp_main);

        ArrayList<TabFragment> list = new ArrayList<>();
        // The two fragments differ only in the integer 1 or 2, which is paired with the "all" and
        // "unread" tab titles.
        list.add(new TabFragment(new SubMessageFragment(item, 1), "全部"));
        list.add(new TabFragment(new SubMessageFragment(item, 2), "未读"));

        PageHelperKt.tabPagerInit(list, tab_main, vp_main, getSupportFragmentManager());


        String typeName = item.getTypeName();

        // For the work-notice category the title also carries the company name, as "type:company".
        if ("工作通知".equals(typeName)) {
            setTitle(typeName + ":" + item.getCompanyName());
        } else {
            setTitle(typeName);
        }

    }
}
