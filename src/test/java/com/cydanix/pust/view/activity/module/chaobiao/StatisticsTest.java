/*
 * Checks the statistics tab of the meter-reading module and the screens it leads to. Each test
 * seeds meters, templates and published assignments directly into the store. Some are read with
 * Meters.readAll, and others get a window that has already closed, which makes them overdue. Each
 * test then opens the module, selects bottom tab 1, and compares counts, rates and per-reader rows
 * with what it seeded. readerPage and tab share the page field: readerPage opens a reader's page
 * and keeps it, and tab reads one of that page's tab lists, so tab works only after page has been
 * set.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity;
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity;
import com.cydanix.pust.view.activity.module.chaobiao.Fragment.ChaobiaoTongji2Fragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import standin.Meters;
import standin.Store;

/** Analyse readings — assignments of today, done and overdue, per reader. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void todaysAssignmentsAreCounted() {
        HomeActivity home = Journey.signedIn(server);
        Store.User me = Cb.me(server);
        Store.User other = Cb.colleague(server, "13800000002", "李四");
        JsonObject a = Meters.addMeter(server.store(), me.defaultItemId, "0", "W-1", "一号楼水表", "10");
        JsonObject template = Meters.addTemplate(server.store(), me.defaultItemId, "0", "月度水表", a,
                subMeter(a, "W-1-1", "一单元水表", "14"), subMeter(a, "W-1-2", "二单元水表", "16"));
        String today = LocalDate.now().toString();
        JsonObject done = Meters.publish(server.store(), template, me, Cb.projectDep(server), today, today);
        // Every task of this assignment is read as 18, so it counts as finished.
        Meters.readAll(server.store(), done, "18");
        // a window that closed at the start of the day, still open: overdue
        Meters.publish(server.store(), template, other, Cb.projectDep(server), today + " 00:00:00", today + " 00:00:01");
        JsonObject electric = Meters.addTemplate(server.store(), me.defaultItemId, "1", "电表",
                Meters.addMeter(server.store(), me.defaultItemId, "1", "E-1", "电表一", "0"));
        Meters.publish(server.store(), electric, me, Cb.projectDep(server), today, today);

        ChaoBiaoHomePageActivity host = Cb.module(home);
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(1);
        Screens.settle();
        assertEquals("2", Screens.text(host, R.id.tv_all_tasktj));
        assertEquals("1", Screens.text(host, R.id.tv_finish_tasktj));
        assertEquals("1", Screens.text(host, R.id.tv_yuqi_tasktj));
        // 1 finished out of 2 in total gives 50%.
        assertEquals("50%", Screens.text(host, R.id.tv_finishlv_tasktj));
        RecyclerView people = host.findViewById(R.id.recycler_people);
        // One row per reader, the signed-in user and the colleague, with the colleague second.
        assertEquals(2, Screens.count(people));
        String row = Screens.texts(Screens.row(people, 1));
        assertTrue(row, row.contains("李四"));
        // what the read meter used: 18 - 10 (its sub-meters' readings counted under it)
        assertEquals("8", Screens.text(host, R.id.tv_all_ysltj));
        RecyclerView usage = ((View) host.findViewById(R.id.tv_all_ysltj).getParent()).findViewById(R.id.recycler);
        Screens.tapRow(usage, 0, 0);
        YongLiangSheBeiTongji3PageActivity subs = Cb.next(YongLiangSheBeiTongji3PageActivity.class);
        RecyclerView rows = subs.findViewById(R.id.recyclerView);
        // Each sub-meter's usage is its reading of 18 minus its initial value: 18 - 14 = 4 and 18
        // - 16 = 2.
        assertEquals("一单元水表|4|", Screens.texts(Screens.row(rows, 0)));
        assertEquals("二单元水表|2|", Screens.texts(Screens.row(rows, 1)));
        // 6 is the sum of the sub-meters' usage, 4 + 2; 8 is the parent's own usage; and 2 is the
        // difference, 8 - 6.
        assertEquals("6|8|2", Screens.text(subs, R.id.tv_all_ysl) + "|" + Screens.text(subs, R.id.tv_up_yl_num)
                + "|" + Screens.text(subs, R.id.tv_ce_yl_num));
        // Switches through the tabs of the page held by ChaobiaoTongji2Fragment.
        View tabs = Screens.page(host, ChaobiaoTongji2Fragment.class);
        Screens.tabs(host, tabs.findViewById(R.id.tab), tabs.findViewById(R.id.view_pager));
    }

    /** A meter of the project under another, as its settings would store it. */
    private JsonObject subMeter(JsonObject parent, String code, String name, String initialValue) {
        // Added with the parent's itemId and type "0"; the parentId and equipmentLevel "1" set
        // next make it a child of parent.
        JsonObject m = Meters.addMeter(server.store(), Store.text(parent, "itemId"), "0", code, name, initialValue);
        m.addProperty("parentId", Store.text(parent, "id"));
        m.addProperty("equipmentLevel", "1");
        return m;
    }

    @Test
    @Config(qualifiers = Screens.PHONE)
    public void overdueAndTaskCountsOpenTheReadersAndEachReadersOwnAssignmentsByState() {
        HomeActivity home = Journey.signedIn(server);
        Store.User me = Cb.me(server);
        Store.User other = Cb.colleague(server, "13800000002", "李四");
        JsonObject template = Meters.addTemplate(server.store(), me.defaultItemId, "0", "月度水表",
                Meters.addMeter(server.store(), me.defaultItemId, "0", "W-1", "一号楼水表", "10"),
                Meters.addMeter(server.store(), me.defaultItemId, "0", "W-2", "二号楼水表", "20"));
        String today = LocalDate.now().toString();
        // Signed-in user: one read, one open. Colleague: one read, one overdue, and further down
        // one open in the child department.
        Meters.readAll(server.store(), Meters.publish(server.store(), template, me, Cb.projectDep(server), today, today), "18");
        Meters.publish(server.store(), template, me, Cb.projectDep(server), today, today);
        Meters.readAll(server.store(), Meters.publish(server.store(), template, other, Cb.projectDep(server), today, today), "20");
        Meters.publish(server.store(), template, other, Cb.projectDep(server), today + " 00:00:00", today + " 00:00:01");
        // one of 李四's in a department below the project: its row counts it, not his row at the project
        JsonObject team = new JsonObject();
        team.addProperty("parentId", Cb.projectDep(server));
        team.addProperty("depName", "工程部");
        Meters.publish(server.store(), template, other, Store.text(server.store().insert("dep", team), "id"), today, today);

        ChaoBiaoHomePageActivity host = Cb.module(home);
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(1);
        Screens.settle();
        // The overdue entry lists only readers who have overdue assignments: just the colleague,
        // with 1.
        Screens.tap(host, R.id.ll_overdue);
        NewTjActivity overdue = Cb.next(NewTjActivity.class);
        assertEquals("1", Screens.text(overdue, R.id.tv_all_tasktj));
        RecyclerView people = overdue.findViewById(R.id.recycler_people);
        assertEquals(1, Screens.count(people));
        assertEquals("李四|1|", Screens.texts(Screens.row(people, 0)));

        Screens.tap(host, R.id.llTask);
        people = Cb.next(NewTjActivity.class).findViewById(R.id.recycler_people);
        // Tab titles carry their counts; the signed-in user has one finished and one unfinished
        // assignment.
        assertEquals("已完成(1):已完成|逾期抄表(0):|未完成(1):未完成|逾期(0):|", readerPage(people, 0));
        // The colleague's row at the project counts 2, his read and overdue ones, and leaves out
        // the one in the child department.
        assertEquals("李四|2|", Screens.texts(Screens.row(people, 1)));
        assertEquals("已完成(1):已完成|逾期抄表(0):|未完成(0):|逾期(1):逾期|", readerPage(people, 1));
        // tab(0) is the first tab of the colleague's page that readerPage left open, and both
        // meters of its assignment are read.
        Screens.tapRow(tab(0), 0, 0);
        assertEquals("设备名称：一号楼水表 已完成|设备名称：二号楼水表 已完成|", Cb.meters());

        // the department below: its row, then 李四's row there and his page, count the same
        View stats = host.findViewById(R.id.recycler_people);
        while (stats.findViewById(R.id.recycler) == null) stats = (View) stats.getParent();
        // The child department's row: 1 assignment, none done or overdue, 0%.
        assertEquals("工程部|1|0|0|0%|", Screens.texts(Screens.row(stats.findViewById(R.id.recycler), 0)));
        Screens.tapRow(stats.findViewById(R.id.recycler), 0, 0);
        people = Cb.next(TaskTongji3PageActivity.class).findViewById(R.id.recycler_people);
        assertEquals("李四|1|0|0|0%|", Screens.texts(Screens.row(people, 0)));
        assertEquals("已完成(0):|逾期抄表(0):|未完成(1):未完成|逾期(0):|", readerPage(people, 0));
    }

    /** A range picked on a reader's page: each tab then lists as many assignments as its title counts. */
    @Test
    @Config(qualifiers = Screens.PHONE)
    public void aReadersTabsListTheRangePickedOnTheirPage() throws InterruptedException {
        HomeActivity home = Journey.signedIn(server);
        Store.User me = Cb.me(server);
        JsonObject template = Meters.addTemplate(server.store(), me.defaultItemId, "0", "月度水表",
                Meters.addMeter(server.store(), me.defaultItemId, "0", "W-1", "一号楼水表", "10"));
        LocalDate today = LocalDate.now();
        Meters.publish(server.store(), template, me, Cb.projectDep(server), today.toString(), today.toString());
        // another day of this year
        String other = (today.getDayOfYear() > 1 ? today.minusDays(1) : today.plusDays(1)).toString();
        Meters.publish(server.store(), template, me, Cb.projectDep(server), other, other);

        ChaoBiaoHomePageActivity host = Cb.module(home);
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(1);
        Screens.settle();
        Screens.tap(host, R.id.llTask);
        RecyclerView people = Cb.next(NewTjActivity.class).findViewById(R.id.recycler_people);
        assertEquals("已完成(0):|逾期抄表(0):|未完成(1):未完成|逾期(0):|", readerPage(people, 0));
        // page is the reader page that readerPage just opened; its date control starts the range
        // picker for a result.
        Screens.tap(page, R.id.date_tv);
        Intent started = Screens.nextStarted(5);
        DateSelectActivity dates = Journey.open(started, DateSelectActivity.class);
        // the user takes a moment over the dates (a tab's list drops a refresh within a second of its last)
        Thread.sleep(1100);
        // Chooses the whole-year range and confirms it.
        Screens.tap(dates, R.id.yearTv);
        Screens.tap(dates, R.id.confirmTv);
        Cb.back(page, started, dates);
        TabLayout tabs = page.findViewById(R.id.tablayout);
        int listed = 0;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            String title = tabs.getTabAt(i).getText().toString();
            // The regex keeps only the number inside a title's parentheses and compares it with
            // that tab's row count.
            assertEquals(title, title.replaceAll(".*\\((\\d+)\\)", "$1"), String.valueOf(Screens.count(tab(i))));
            listed += Screens.count(tab(i));
        }
        // Both assignments fall within the year, so the tabs together list 2.
        assertEquals(2, listed);
    }

    /** Taps a reader of the list; each tab of their page with the states its rows show. */
    private String readerPage(RecyclerView people, int reader) {
        // Tapping a reader row opens their page, and it is stored in page for tab to read.
        Screens.tapRow(people, reader, 0);
        page = Cb.next(TaskTongJiUser3PageActivity.class);
        TabLayout tabs = page.findViewById(R.id.tablayout);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            RecyclerView rows = tab(i);
            b.append(tabs.getTabAt(i).getText()).append(':');
            for (int j = 0; j < Screens.count(rows); j++) {
                // Each row's state text is appended right after the title, with no separator
                // between rows.
                b.append(((TextView) Screens.row(rows, j).findViewById(R.id.tv_ins_type)).getText());
            }
            b.append('|');
        }
        return b.toString();
    }

    /**
     * Shared by readerPage, the range test and tab; it stays null until readerPage first runs.
     */
    private TaskTongJiUser3PageActivity page;

    /** The list of a tab of the reader page opened last. */
    private RecyclerView tab(int i) {
        // Reads the list inside the fragment that the page's pager adapter gives for position i;
        // that fragment must already have a view.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.vp_fragment_order)).getAdapter();
        return pages.getItem(i).getView().findViewById(R.id.recycler);
    }
}
