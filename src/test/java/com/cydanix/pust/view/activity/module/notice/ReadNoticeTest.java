/*
 * Drives the notice flow end to end. It seeds a Store with a company, a project paid a year ahead
 * and a member who defaults to both, plus two all-staff notices, then signs the member in. The
 * home flipper must show the later notice, and tapping it opens the detail and records one
 * noticeRead row for the member. The list then shows that notice as read and the older one as
 * unread. Every check first waits through Steps.until, because the screens fill from network
 * answers.
 */
package com.cydanix.pust.view.activity.module.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import standin.Org;
import standin.Store;

/** A member reads the notices sent to the staff: home notice line, detail, list with read state. */
@RunWith(RobolectricTestRunner.class)
public class ReadNoticeTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule; the
     * test reaches its Store through it.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void homeLineOpensNewestNoticeAndListShowsReadState() {
        Store store = server.store();
        Store.User boss = store.addUser("13800000009", "abc123");
        JsonObject company = Org.addCompany(store, boss, "示例物业公司");
        JsonObject item = Org.addItem(store, boss, company, "示例小区");
        // The paid-until date is set relative to the run date rather than fixed, so the setup does
        // not age.
        store.setPaidUntil(Store.text(item, "id"), LocalDate.now().plusYears(1));
        Store.User me = store.addUser("13800000001", "abc123");
        me.defaultCompanyId = Store.text(company, "id");
        me.defaultItemId = Store.text(item, "id");
        Org.addMember(store, me, me.defaultCompanyId, Store.text(company, "depId"), "", "张三");
        // The two notices are published a day apart, so the second is the newest; it is the one
        // the home line shows and the list puts first.
        sent(store, boss, company, "2024-05-01 08:00:00", "物业费缴纳通知", "五月底前缴纳");
        sent(store, boss, company, "2024-05-02 08:00:00", "电梯检修通知", "二号楼电梯周六检修");

        HomeActivity home = Journey.logIn("13800000001", "abc123");
        Steps.until(() -> "电梯检修通知".equals(Screens.text(home, R.id.viewFlipper)));
        assertEquals("电梯检修通知", Screens.text(home, R.id.viewFlipper));
        Screens.tap(home, R.id.viewFlipper);
        NoticeDetailActivity detail = Steps.next(NoticeDetailActivity.class);
        // Waits for both the read row in the store and the filled content view, so the two
        // assertions below see the finished state.
        Steps.until(() -> !store.rows("noticeRead").isEmpty() && !Screens.text(detail, R.id.tv_notice_content).isEmpty());
        assertEquals("二号楼电梯周六检修", Screens.text(detail, R.id.tv_notice_content));
        // Only one read row exists for this member, because only the opened notice is marked.
        assertEquals(1, store.rows("noticeRead", r -> me.id.equals(Store.text(r, "userId"))).size());

        Screens.tap(home, R.id.tv_more_work);
        NoticeActivity list = Steps.next(NoticeActivity.class);
        RecyclerView rows = list.findViewById(R.id.listRecyclerView);
        Steps.until(() -> Screens.count(rows) == 2);
        assertEquals(2, Screens.count(rows));
        String first = Screens.texts(Screens.row(rows, 0));
        String second = Screens.texts(Screens.row(rows, 1));
        // Rows come newest first: row 0 is the notice just opened and shows 已读, and row 1 is the
        // untouched one and shows 未读. The row text serves as the failure message.
        assertTrue(first, first.contains("电梯检修通知") && first.contains("已读"));
        assertTrue(second, second.contains("物业费缴纳通知") && second.contains("未读"));
    }

    /** A notice the boss published to all staff (through the boss's own app). */
    private static void sent(Store store, Store.User boss, JsonObject company, String time, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("companyId", Store.text(company, "id"));
        n.addProperty("noticeTitle", title);
        n.addProperty("noticeContent", content);
        n.addProperty("noticeType", "1");
        n.addProperty("isAllInternal", "1");
        n.addProperty("isAllOut", "0");
        n.addProperty("noticeState", "2");
        n.addProperty("noticePicCoverParam", "0");
        n.addProperty("publicTime", time);
        n.addProperty("releaseId", boss.id);
        n.addProperty("releaseName", boss.name);
        // Writes the notice straight into the notice table, so it is already there when the member
        // signs in.
        store.insert("notice", n);
    }
}
