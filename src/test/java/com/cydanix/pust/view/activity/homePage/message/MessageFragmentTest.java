/*
 * Tests the message tab on a 360×720 dp screen, with messages put in the store for the staff user.
 * The tab title counts unread messages, and search filters by type and opens that type's list.
 * Opening a list entry starts the screen its event names and marks the message read, and clearing
 * marks every message read only once. An HTML body shows in a WebView, and a list keeps its
 * content after the activity is recreated.
 */
package com.cydanix.pust.view.activity.homePage.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.homePage.home.HomeSteps;
import com.cydanix.pust.view.activity.module.notice.NoticeDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.Home;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MessageFragmentTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void searchedMessageIsReadAndOpensWhatItIsAbout() {
        Store.User user = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        // The arguments are type, title, body, event code and one key–value pair; the pair comes
        // back as an intent extra when the message is opened. The returned row is kept so its
        // readState can be checked later.
        JsonObject notice = Home.sendMessage(server.store(), user, "公告", "停水通知", "明日9点停水", "NEW_NOTICE", "id", "N1");
        Home.sendMessage(server.store(), user, "工单", "新工单", "3号楼漏水", "NEW_JOB", "id", "T1");
        HomeActivity home = HomeSteps.logIn().get();
        ((BottomNavigationBar) home.findViewById(R.id.bottomNavigationBar)).selectTab(0);
        HomeSteps.until(() -> Screens.shows(home, "停水通知") && Screens.shows(home, "新工单"));
        // The title shows the number of unread messages in parentheses, two here.
        assertEquals("消息(2)", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());

        Screens.tap(home, R.id.iv_search);
        MessageSearchPageActivity search = Journey.open(Screens.nextStarted(5), MessageSearchPageActivity.class);
        // The search page lists the message types, 工单 among them, before anything is typed.
        HomeSteps.until(() -> Screens.shows(search, "工单"));
        Screens.tap(search, R.id.search_tv);
        // Searching with an empty field only shows this toast.
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_news_search)).setText("公告");
        Screens.tap(search, R.id.search_tv);
        // Searching "公告" removes the 工单 type, and the tap then opens the list of the 公告 type.
        assertFalse(Screens.shows(search, "工单"));
        HomeSteps.tapRow(search, "公告");

        MessageListPageActivity list = Journey.open(Screens.nextStarted(5), MessageListPageActivity.class);
        HomeSteps.until(() -> Screens.shows(list, "明日9点停水"));
        // 查看详情 starts NoticeDetailActivity because the message carries NEW_NOTICE, with the id
        // extra "N1" passed to sendMessage.
        HomeSteps.tapRow(list, "查看详情");
        Intent opened = Screens.nextStarted(5);
        assertEquals(NoticeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("N1", opened.getStringExtra("id"));
        // Opening the entry sets readState to "1" on the same store row.
        HomeSteps.until(() -> "1".equals(Store.text(notice, "readState")));
    }

    @Test
    public void clearingMarksEveryMessageReadOnce() {
        Store.User user = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        Home.sendMessage(server.store(), user, "公告", "停水通知", "明日9点停水", "NEW_NOTICE", "id", "N1");
        Home.sendMessage(server.store(), user, "工单", "新工单", "3号楼漏水", "NEW_JOB", "id", "T1");
        HomeActivity home = HomeSteps.logIn().get();
        TextView title = home.findViewById(R.id.tvTitle);
        HomeSteps.until(() -> "消息(2)".equals(title.getText().toString()));

        Screens.tap(home, R.id.iv_clear);
        // The first clear is confirmed by a toast once the server has answered.
        HomeSteps.until(() -> "未读消息已全部清除".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing unread, the title loses its count.
        assertEquals("消息", title.getText().toString());
        for (JsonObject message : server.store().rows("message")) {
            assertEquals("1", Store.text(message, "readState"));
        }
        Screens.tap(home, R.id.iv_clear);
        // With nothing unread left, a second clear gives a different toast, checked right after
        // the tap.
        assertEquals("当前没有未读消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageWrittenInHtmlShowsInItsList() {
        Store.User user = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        // The body is HTML, and the list is expected to render it in a WebView.
        Home.sendMessage(server.store(), user, "公告", "停水通知", "<p>明日9点停水</p>", "NEW_NOTICE", "id", "N1");
        HomeActivity home = HomeSteps.logIn().get();
        ((BottomNavigationBar) home.findViewById(R.id.bottomNavigationBar)).selectTab(0);
        HomeSteps.until(() -> Screens.shows(home, "停水通知"));
        HomeSteps.tapRow(home, "停水通知");

        MessageListPageActivity list = Journey.open(Screens.nextStarted(5), MessageListPageActivity.class);
        HomeSteps.until(() -> Screens.shows(list, "停水通知"));
        // The lookup goes through the decor view, so it searches the whole window.
        assertTrue(list.getWindow().getDecorView().findViewById(R.id.web_view) instanceof WebView);
        assertTrue(list.getWindow().getDecorView().findViewById(R.id.web_view).isShown());
        // Passes the list's tab bar and pager to Screens.tabs.
        Screens.tabs(list, list.findViewById(R.id.tab_main), list.findViewById(R.id.vp_main));
    }

    @Test
    public void aMessageListStaysAfterThePhoneTurns() {
        Store.User user = HomeSteps.staff(server, LocalDate.now().plusYears(1));
        Home.sendMessage(server.store(), user, "公告", "停水通知", "明日9点停水", "NEW_NOTICE", "id", "N1");
        HomeActivity home = HomeSteps.logIn().get();
        ((BottomNavigationBar) home.findViewById(R.id.bottomNavigationBar)).selectTab(0);
        HomeSteps.until(() -> Screens.shows(home, "停水通知"));
        HomeSteps.tapRow(home, "停水通知");

        // Journey.start keeps the controller, unlike open, so the activity can be recreated.
        ActivityController<MessageListPageActivity> list = Journey.start(Screens.nextStarted(5), MessageListPageActivity.class);
        HomeSteps.until(() -> Screens.shows(list.get(), "明日9点停水"));
        // recreate destroys the activity and builds it again, as a configuration change such as
        // rotation does; the message must show again after that.
        list.recreate();
        HomeSteps.until(() -> Screens.shows(list.get(), "明日9点停水"));
    }
}
