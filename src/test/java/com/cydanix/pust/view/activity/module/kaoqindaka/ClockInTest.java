/*
 * Drives clocking in and out on the attendance module's clock tab, with the phone placed and on a
 * Wi-Fi by Att.device and Att.wifi. Each test then checks the attRecord or attFree rows the server
 * stored (by slot) and what the clock tab, statistics tab, ranking board and the missed-punch
 * applications show. Tests whose outcome depends on the time of day wait in one-second steps until
 * the clock leaves the shift's times ahead of or behind it as needed. record reads the first
 * stored punch of a slot, and the helpers punch, slot and statistics read a row's texts after
 * scrolling it into view.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.menuhome.CheckWorkHomePageActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaFragment;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.MyTongjiPageFragment;
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity;
import com.cydanix.pust.view.activity.module.shenpi.Approval;
import com.cydanix.pust.view.activity.module.shenpi.BuKajiLvPageActivity;
import com.cydanix.pust.view.activity.module.shenpi.UserQueKaPageActivity;
import com.cydanix.pust.view.widget.NoScrollViewPager;
import com.cydanix.pust.view.widget.SettingBar;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import standin.Store;

/** Clocking in and out (and the early-arrival board). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ClockInTest {

    /**
     * A fresh server for each test, read back through its store.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void clocksInLateOnTheGroupsWifiAndShowsOnTheBoard() {
        // The phone is placed and also on the office Wi-Fi, which configure adds to the group, so
        // the clock tab reports being in range by that Wi-Fi.
        Att.device("31.2304,121.4737,人民广场");
        CheckWorkHomePageActivity module = Att.module(server);
        Att.colleagues(server, "李四");
        // A shift from 00:00 to 23:59 has always started, so the punch is late and clockInLate
        // confirms 迟到打卡.
        Att.configure(module, "全天班", new int[]{0, 0}, new int[]{23, 59}, "一组", "张三", "李四");
        Att.tab(module, 0);
        assertTrue(Screens.shows(module, "考勤组:一组"));
        assertTrue(Screens.shows(module, "上班 00:00"));
        assertTrue(Screens.shows(module, "您已进入考勤范围:" + Att.WIFI));
        // The time before the punch as "HH:mm", e.g. 09:41:07 gives "09:41"; both strings are
        // zero-padded, so comparing them as text orders them as times.
        String before = LocalTime.now().withNano(0).toString().substring(0, 5);
        Att.clockInLate(module);
        JsonObject slot = record(0);
        // The late punch is stored with workTimeStatus 3, and the tab also shows 迟到.
        assertEquals("3", Store.text(slot, "workTimeStatus"));
        assertEquals(Att.WIFI, Store.text(slot, "attendanceWifiName"));
        // realityClockInTime is a date, a space and a time (as 815 matches it), so characters 11
        // to 16 are its "HH:mm".
        String at = Store.text(slot, "realityClockInTime").substring(11, 16);
        assertTrue(at.compareTo(before) >= 0);
        assertTrue(Screens.shows(module, "上班:" + at + "已打卡"));
        assertTrue(Screens.shows(module, "迟到"));

        DaKaFragment clock = Att.page(module, DaKaFragment.class);
        // The ranking board opens from the clock page's title-right word, which must be at its top
        // right and uncovered.
        Att.titleRight(module, clock, "排行榜");
        PaiHangBangPageActivity board = Att.next(PaiHangBangPageActivity.class);
        Att.settle();
        Screens.tabs(board, board.findViewById(R.id.tabs), board.findViewById(R.id.view_pager));
        assertTrue(Screens.shows(board, "张三"));
        assertTrue(Screens.shows(board, "一组"));
    }

    @Test
    public void offTheGroupsWifiThePunchIsFieldWork() throws InterruptedException {
        // the day's last three slots are at 23:57, 23:58 and 23:59 (a slot is missed once the next one's time
        // has come): in the day's last minutes the test first waits for the next day
        while (LocalTime.now().isAfter(LocalTime.of(23, 54))) {
            // Waits in one-second steps until the day's last slots are ahead of the clock.
            Thread.sleep(1000);
        }
        Att.device("31.2304,121.4737,人民广场");
        CheckWorkHomePageActivity module = Att.module(server);
        Att.colleagues(server);
        // Slot 0 at 00:00 has always begun, and after the wait 23:57 is still ahead, so slot 1 is
        // not missed yet.
        Att.configure(module, "四次班", new int[][]{{0, 0}, {23, 57}, {23, 58}, {23, 59}}, "一组", "张三");
        // Off the group's Wi-Fi the punch becomes field work (外勤打卡), with the reported place
        // shown.
        Att.wifi("Cafe");
        // Pausing and resuming the module makes it see the new Wi-Fi.
        Att.returnTo(module);
        Att.tab(module, 0);
        assertTrue(Screens.shows(module, "外勤打卡"));
        assertTrue(Screens.shows(module, "人民广场"));
        RecyclerView slots = Att.page(module, DaKaFragment.class).getView().findViewById(R.id.recycler);
        Att.tapRow(slots, 0, R.id.rl_dakai);
        Att.click(module, "外勤打卡");
        Att.await(() -> Screens.shows(module, "上班打卡成功"));
        JsonObject slot = record(0);
        // A field punch is stored with clockInTag 1 and the place's name.
        assertEquals("1", Store.text(slot, "clockInTag"));
        assertEquals("人民广场", Store.text(slot, "attendanceAddressName"));

        // 查看统计: 统计 shows and is lit on the bar (at the window's bottom); 打卡 brings the clock back,
        // the slot punched and the next one's punch offered
        Att.tap(module.getWindow().getDecorView(), R.id.btn_h);
        // btn_h on the success dialog is 查看统计; the pager and the bar must both move to tab 1.
        BottomNavigationBar bar = module.findViewById(R.id.navigationBar);
        NoScrollViewPager pager = module.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, bar.getCurrentSelectedPosition());
        // Only slot 0 has a punch time; the other rows show the bare label.
        assertEquals(List.of(time(0), "打卡时间:", "打卡时间:", "打卡时间:"), statistics(module));
        Att.tab(module, 0);
        assertEquals(0, pager.getCurrentItem());
        Att.settle();
        // punch returns slot 0's title, now with its time and 已打卡, and slot 1's offered punch,
        // 外勤打卡.
        assertEquals("上班:" + Store.text(record(0), "realityClockInTime").substring(11, 16) + "已打卡 外勤打卡", punch(slots, 0) + " " + punch(slots, 1));

        // the second punch, the same way (a second on: the list takes no tap within a second of the last)
        Thread.sleep(1100);
        // Slot 1 is the first 下班 punch, hence the 下班 success text.
        Att.tapRow(slots, 1, R.id.rl_dakai);
        Att.click(module, "外勤打卡");
        Att.await(() -> Screens.shows(module, "下班打卡成功"));
        Att.tap(module.getWindow().getDecorView(), R.id.btn_h);
        assertEquals(List.of(time(0), time(1), "打卡时间:", "打卡时间:"), statistics(module));
        Att.tab(module, 0);
        Att.settle();
        assertEquals("下班:" + Store.text(record(1), "realityClockInTime").substring(11, 16) + "已打卡 外勤打卡", punch(slots, 1) + " " + punch(slots, 2));
        // The layout is run before measuring; the bar's bottom must meet the content's bottom, so
        // it sits at the window's bottom.
        Screens.layout(module);
        View content = module.findViewById(android.R.id.content);
        int[] barAt = new int[2];
        int[] contentAt = new int[2];
        bar.getLocationInWindow(barAt);
        content.getLocationInWindow(contentAt);
        assertEquals(contentAt[1] + content.getHeight(), barAt[1] + bar.getHeight());
    }

    /** 我的统计's rows: the punch time each shows. */
    private static List<String> statistics(CheckWorkHomePageActivity module) {
        Att.settle();
        // Each row's first time field, read after the tab has settled.
        RecyclerView days = Att.page(module, MyTongjiPageFragment.class).getView().findViewById(R.id.list_recycler_view);
        List<String> times = new ArrayList<>();
        for (int i = 0; i < Screens.count(days); i++) {
            times.add(((TextView) Screens.row(days, i).findViewById(R.id.tv_mykq_time1)).getText().toString());
        }
        return times;
    }

    /** A punch's time as 我的统计 shows it. */
    private String time(int slot) {
        // substring(11) keeps the whole time, seconds included, as the statistics rows show it.
        return "打卡时间:" + Store.text(record(slot), "realityClockInTime").substring(11);
    }

    /** A slot of the clock tab: its title, or the punch it offers. */
    private static String punch(RecyclerView slots, int position) {
        // The row is scrolled into view first so that its views exist.
        View row = Screens.scrolledRow(slots, position);
        // A visible punch button means the slot still offers a punch, and its tag is returned;
        // otherwise the title holds the punch made.
        return row.findViewById(R.id.rl_dakai).getVisibility() == View.VISIBLE
                ? ((TextView) row.findViewById(R.id.tv_tag)).getText().toString()
                : ((TextView) row.findViewById(R.id.tv_daka_title)).getText().toString();
    }

    @Test
    public void outsideAnyGroupAFreePunchNeedsAPosition() {
        // With no place reported, the free punch is refused with a toast asking for location.
        Att.device(null);
        CheckWorkHomePageActivity module = Att.module(server);
        Att.tab(module, 0);
        assertTrue(Screens.shows(module, "今日打卡0次"));
        DaKaFragment clock = Att.page(module, DaKaFragment.class);
        // Outside any group the tab offers a single free punch.
        Att.tap(clock.getView(), R.id.rl_dakai);
        Att.click(module, "打卡");
        assertEquals("开启定位后，请重新进入当前页面打卡。", Screens.toast());
        Att.click(module, "取消");

        Att.device("31.2304,121.4737,人民广场");
        // Resuming makes the module read the place now reported, which it then shows.
        Att.returnTo(module);
        assertTrue(Screens.shows(module, "人民广场"));
        Att.tap(clock.getView(), R.id.rl_dakai);
        Att.click(module, "打卡");
        // A punch outside a group is stored in attFree, not attRecord.
        Att.await(() -> !server.store().rows("attFree").isEmpty());
        assertEquals("人民广场", Store.text(server.store().rows("attFree").get(0), "attendanceAddressName"));
        // The success dialog's button appears only once the request has come back.
        Att.await(() -> module.findViewById(R.id.btn_n) != null);
        Att.tap(module.getWindow().getDecorView(), R.id.btn_n);
        Att.settle();
        assertTrue(Screens.shows(module, "今日打卡1次"));
    }

    @Test
    @Config(qualifiers = Screens.PHONE)
    public void missedPunchesAreAppliedForAndListedUnderTheirRecords() throws InterruptedException {
        Att.device("31.2304,121.4737,人民广场");
        CheckWorkHomePageActivity module = Att.module(server);
        Att.colleagues(server);
        // Slots at 00:00, 00:01, 00:02 and 00:03: from 00:03 on, slots 0 to 2 are missed, as each
        // next slot's time has come.
        Att.configure(module, "四次班", new int[][]{{0, 0}, {0, 1}, {0, 2}, {0, 3}}, "一组", "张三");
        // the first three of the day's four punches are missed from 00:03 on (and the test ends before midnight)
        while (LocalTime.now().isBefore(LocalTime.of(0, 3)) || LocalTime.now().isAfter(LocalTime.of(23, 57))) {
            // Waits in one-second steps through the minutes the comment above names.
            Thread.sleep(1000);
        }
        // The date and a space, the prefix the picker rows show before a slot's time.
        String today = LocalDate.now() + " ";

        // 审批 → 补卡: the missed punches to pick from; 完成 needs a pick
        ApplyActivity form = Att.apply(R.id.bukaTv);
        Att.tap(form.getWindow().getDecorView(), R.id.tv_qj_type);
        UserQueKaPageActivity shifts = Att.next(UserQueKaPageActivity.class);
        Att.settle();
        // The three missed slots are offered; slot 3 is not missed yet.
        assertEquals(3, Screens.count(shifts.findViewById(R.id.recycler)));
        // Confirming with no slot picked gives the toast below.
        Screens.titleRight(shifts);
        assertEquals("请选择补卡班次", Screens.toast());
        // Picks slot 1, the 00:01 punch, and confirms.
        Att.click(shifts, today + "00:01:00");
        Screens.titleRight(shifts);
        Att.back(form, shifts);
        apply(form, "忘记打卡");
        JsonObject sent = Approval.applications(server).get(0).getAsJsonObject("detail");
        // The application points at slot 1's stored record.
        assertEquals(Store.text(record(1), "id"), Store.text(sent, "attendanceId"));

        // 考勤: a 缺卡 of the clock tab → 申请补卡, and 补卡记录 of the next one
        Att.returnTo(module);
        Att.tab(module, 0);
        RecyclerView slots = Att.page(module, DaKaFragment.class).getView().findViewById(R.id.recycler);
        assertTrue(Screens.shows(module, "缺卡"));
        // Row 0's 申请补卡 opens a form for slot 0, sent with its own reason.
        Att.tapRow(slots, 0, R.id.tv_daka_shengqingbuka);
        apply(Att.next(ApplyActivity.class), "路上堵车");
        Att.tapRow(slots, 2, R.id.tv_daka_shengqingbuka);
        // The form from row 2 is not submitted: its title-right word opens the application
        // records.
        Screens.titleRight(Att.next(ApplyActivity.class));
        BuKajiLvPageActivity records = Att.next(BuKajiLvPageActivity.class);
        Att.settle();
        RecyclerView list = records.findViewById(R.id.recycler);
        // Two applications so far, for slots 1 and 0.
        assertEquals(2, Screens.count(list));
        assertTrue(Screens.shows(records, "补卡班次:" + today + "00:00:00"));
        assertTrue(Screens.shows(records, "补卡原因:忘记打卡"));
        Att.tap(records.getWindow().getDecorView(), R.id.ll_tj_zhuangtai);
        // None is approved yet, so the 已同意 filter lists nothing, while 审批中 lists both.
        Att.click(records, "已同意");
        Att.settle();
        assertEquals(0, Screens.count(list));
        Att.tap(records.getWindow().getDecorView(), R.id.ll_tj_zhuangtai);
        Att.click(records, "审批中");
        Att.settle();
        assertEquals(2, Screens.count(list));
        Att.tap(records.getWindow().getDecorView(), R.id.tv_data);
        // A date a year back matches none of today's applications.
        Screens.pickDate(LocalDate.now().minusYears(1));
        Att.settle();
        assertEquals(0, Screens.count(list));

        // applied for: no second 申请补卡; approved: a punch named 补卡, no 缺卡 in the month; refused: 缺卡 again
        Att.returnTo(module);
        // Once applied for, slot 0 shows its status with no 申请补卡 button.
        assertEquals("上班: 已申请补卡", slot(slots, 0));
        // With two pending, row 0 is agreed to and the one left is refused; the checks below show
        // this approves slot 0 and refuses slot 1.
        Att.decide(2, 0, "同意");
        Att.decide(1, 0, "拒绝");
        Att.returnTo(module);
        // The approved slot shows its shift time as punched, tagged 补卡.
        assertEquals("上班:00:00已打卡 补卡", slot(slots, 0));
        assertEquals("下班: 缺卡 申请补卡", slot(slots, 1));
        Att.tab(module, 1);
        Att.click(module, "我的统计");
        Att.tap(Att.page(module, MyTongjiPageFragment.class).getView(), R.id.tv_month_huizong);
        GeRenTongjiPageActivity month = Att.next(GeRenTongjiPageActivity.class);
        Att.settle();
        // Slots 1 and 2 count as missed in the month; slot 0 was approved.
        assertEquals("2(次)", ((SettingBar) month.findViewById(R.id.ll_queka)).getRightText().toString());
    }

    /** A slot of the clock tab: its title, its status and whether it offers 申请补卡. */
    private static String slot(RecyclerView slots, int position) {
        // The title, the status and the 申请补卡 marker, joined by spaces.
        View row = Screens.scrolledRow(slots, position);
        return ((TextView) row.findViewById(R.id.tv_daka_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_daka_status)).getText()
                + (row.findViewById(R.id.tv_daka_shengqingbuka).getVisibility() == View.VISIBLE ? " 申请补卡" : "");
    }

    @Test
    @Config(qualifiers = Screens.PHONE)
    public void overtimeRowsShowOnlyForAMemberWithAShift() {
        Att.device(null);
        CheckWorkHomePageActivity module = Att.module(server);
        Att.colleagues(server);
        // Before any group exists, the overtime form shows no per-day rows.
        assertFalse(overtimeRows());
        Att.configure(module, "全天班", new int[]{0, 0}, new int[]{23, 59}, "一组", "张三");
        assertTrue(overtimeRows());
    }

    /** 审批 → 加班, start and end as the picker offers them (now): whether the per-day rows show. */
    private static boolean overtimeRows() {
        // Each call opens a new overtime form from the approvals home.
        ApplyActivity form = Att.apply(R.id.jiabanTv);
        Att.settle();
        for (int field : new int[]{R.id.overTimedateTv, R.id.overTimeendTv}) {
            // Each field is confirmed with the picker's own values, so start and end are both now.
            Att.tap(form.getWindow().getDecorView(), field);
            Att.tap(form.getWindow().getDecorView(), R.id.tv_qj_queding);
        }
        return form.findViewById(R.id.llMoreTime).getVisibility() == View.VISIBLE
                && Screens.count(form.findViewById(R.id.overTimeRv)) > 0;
    }

    /** Types the reason, picks 张三 himself to approve and submits. */
    private static void apply(ApplyActivity form, String reason) {
        Approval.type(form, R.id.et_qj_yuanying, reason);
        Approval.pickPeople(form, R.id.approverRv, "张三");
        Approval.submit(form);
        // The form must finish, a sign that the submission was accepted.
        Att.await(form::isFinishing);
    }

    private JsonObject record(int slot) {
        // Slots are stored as text, so the slot number is compared as a string; the first match is
        // taken.
        List<JsonObject> rows = server.store().rows("attRecord", r -> Store.text(r, "slot").equals(String.valueOf(slot)));
        return rows.get(0);
    }
}
