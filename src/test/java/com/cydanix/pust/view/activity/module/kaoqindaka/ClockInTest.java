package com.cydanix.pust.view.activity.module.kaoqindaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.menuhome.CheckWorkHomePageActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaFragment;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalTime;
import java.util.List;

import standin.Store;

/** Job 49: clocking in and out (and the early-arrival board). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ClockInTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void clocksInLateOnTheGroupsWifiAndShowsOnTheBoard() {
        Att.device("31.2304,121.4737,人民广场");
        CheckWorkHomePageActivity module = Att.module(server);
        Att.colleagues(server, "李四");
        Att.configure(module, "全天班", new int[]{0, 0}, new int[]{23, 59}, "一组", "张三", "李四");
        Att.tab(module, 0);
        assertTrue(Screens.shows(module, "考勤组:一组"));
        assertTrue(Screens.shows(module, "上班 00:00"));
        assertTrue(Screens.shows(module, "您已进入考勤范围:" + Att.WIFI));
        String before = LocalTime.now().withNano(0).toString().substring(0, 5);
        Att.clockInLate(module);
        JsonObject slot = record(0);
        assertEquals("3", Store.text(slot, "workTimeStatus"));
        assertEquals(Att.WIFI, Store.text(slot, "attendanceWifiName"));
        String at = Store.text(slot, "realityClockInTime").substring(11, 16);
        assertTrue(at.compareTo(before) >= 0);
        assertTrue(Screens.shows(module, "上班:" + at + "已打卡"));
        assertTrue(Screens.shows(module, "迟到"));

        DaKaFragment clock = Att.page(module, DaKaFragment.class);
        ((TitleBar) clock.getView().findViewById(R.id.titleBar)).getRightView().performClick();
        PaiHangBangPageActivity board = Att.next(PaiHangBangPageActivity.class);
        Att.settle();
        assertTrue(Screens.shows(board, "张三"));
        assertTrue(Screens.shows(board, "一组"));
    }

    @Test
    public void offTheGroupsWifiThePunchIsFieldWork() {
        Att.device("31.2304,121.4737,人民广场");
        CheckWorkHomePageActivity module = Att.module(server);
        Att.colleagues(server);
        Att.configure(module, "全天班", new int[]{0, 0}, new int[]{23, 59}, "一组", "张三");
        Att.wifi("Cafe");
        Att.returnTo(module);
        Att.tab(module, 0);
        assertTrue(Screens.shows(module, "外勤打卡"));
        assertTrue(Screens.shows(module, "人民广场"));
        RecyclerView slots = Att.page(module, DaKaFragment.class).getView().findViewById(R.id.recycler);
        Att.tapRow(slots, 0, R.id.rl_dakai);
        Att.click(module, "外勤打卡");
        Att.await(() -> Screens.shows(module, "上班打卡成功"));
        JsonObject slot = record(0);
        assertEquals("1", Store.text(slot, "clockInTag"));
        assertEquals("人民广场", Store.text(slot, "attendanceAddressName"));
    }

    @Test
    public void outsideAnyGroupAFreePunchNeedsAPosition() {
        Att.device(null);
        CheckWorkHomePageActivity module = Att.module(server);
        Att.tab(module, 0);
        assertTrue(Screens.shows(module, "今日打卡0次"));
        DaKaFragment clock = Att.page(module, DaKaFragment.class);
        Att.tap(clock.getView(), R.id.rl_dakai);
        Att.click(module, "打卡");
        assertEquals("开启定位后，请重新进入当前页面打卡。", Screens.toast());
        Att.click(module, "取消");

        Att.device("31.2304,121.4737,人民广场");
        Att.returnTo(module);
        assertTrue(Screens.shows(module, "人民广场"));
        Att.tap(clock.getView(), R.id.rl_dakai);
        Att.click(module, "打卡");
        Att.await(() -> !server.store().rows("attFree").isEmpty());
        assertEquals("人民广场", Store.text(server.store().rows("attFree").get(0), "attendanceAddressName"));
        Att.await(() -> module.findViewById(R.id.btn_n) != null);
        Att.tap(module.getWindow().getDecorView(), R.id.btn_n);
        Att.settle();
        assertTrue(Screens.shows(module, "今日打卡1次"));
    }

    private JsonObject record(int slot) {
        List<JsonObject> rows = server.store().rows("attRecord", r -> Store.text(r, "slot").equals(String.valueOf(slot)));
        return rows.get(0);
    }
}
