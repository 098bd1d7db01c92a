/*
 * Drives the attendance module's settings screens against the StandIn server rule, then checks
 * both what the screens list and the rows the server stored. Each test first sets up the phone
 * with Att.device, then signs in and opens the module with Att.module. Att.next takes the screen
 * the last tap started, so the taps must follow the order in which the app opens its screens. The
 * tests cover saving a group with a shift and the office Wi-Fi, naming a place picked on the map,
 * the checks on a group's name, and fast clock-in with its margins.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.tool.ClockInTool;
import com.cydanix.pust.view.activity.menuhome.CheckWorkHomePageActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaSettingFragment;
import com.cydanix.pust.view.activity.module.setting.WebViewActivity;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.Store;

import java.time.LocalTime;

/** Attendance groups. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceGroupTest {

    /**
     * A fresh server for each test; its store's rows(table) shows what the app sent.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void configuresAGroupOfColleaguesOnTheOfficeWifi() {
        // A null place clears the location property, so no place is reported; the phone is still
        // on the office Wi-Fi, which configure adds to the group.
        Att.device(null);
        CheckWorkHomePageActivity module = Att.module(server);
        // These two join the project's department, where the signed-in admin (张三) is made a member
        // too, so the people picker can list them.
        Att.colleagues(server, "李四", "王五");
        Att.configure(module, "早班", new int[]{8, 30}, new int[]{17, 30}, "一组", "张三", "李四");
        Att.tap(module.getWindow().getDecorView(), R.id.ll_kqzsz);
        // configure finished the groups screen, so it is opened again to read the saved group as
        // the list shows it.
        KaoQingZhuSettingActivity groups = Att.next(KaoQingZhuSettingActivity.class);
        Att.settle();
        assertTrue(Screens.shows(groups, "考勤组名称:一组"));
        assertTrue(Screens.shows(groups, "班次名称:早班"));
        assertTrue(Screens.shows(groups, "考勤方式:wifi打卡"));
        JsonObject group = server.store().rows("attGroup").get(0);
        // Only 张三 and 李四 are picked, so the group holds two user ids; 王五 is in the department but
        // not in the group.
        assertEquals(2, group.getAsJsonArray("userIds").size());
        // The Wi-Fi added in configure is the one the phone is on, so the stored entry carries
        // that name.
        assertEquals(Att.WIFI, Store.text(group.getAsJsonArray("wifiList").get(0).getAsJsonObject(), "wifiName"));
    }

    @Test
    public void placeIsPickedOnTheMapAndNamed() {
        // The place reads latitude, longitude, name; the map screen should show its name once it
        // has the location.
        Att.device("39.9087,116.3975,北京市东城区正义路2号");
        CheckWorkHomePageActivity module = Att.module(server);
        Att.tab(module, 2);
        Att.tap(module.getWindow().getDecorView(), R.id.ll_kqzsz);
        // Each Att.next fails unless the screen just started is of the class given, so this chain
        // also checks which screen each tap opens.
        Att.tap(Att.next(KaoQingZhuSettingActivity.class).getWindow().getDecorView(), R.id.btn_banci);
        Att.tap(Att.next(AddKaoQingZhuActivity.class).getWindow().getDecorView(), R.id.ll_fs_kq);
        Att.tap(Att.next(DaKaTypeActivity.class).getWindow().getDecorView(), R.id.addressLl);
        AddressDaKaActivity places = Att.next(AddressDaKaActivity.class);
        Att.tap(places.getWindow().getDecorView(), R.id.switch_address);
        // The address switch must be on for the list to offer row 0's pick, which opens the map.
        Att.tapRow(places.findViewById(R.id.addressRecyclerView), 0, R.id.tv_address_xz);
        MapActivity map = Att.next(MapActivity.class);
        Att.await(() -> Screens.shows(map, "北京市东城区正义路2号"));
        Screens.titleRight(map);
        ((EditText) Screens.findId(map.getWindow().getDecorView(), R.id.et_input)).setText("物业中心");
        Screens.tapInWindow(map, R.id.tv_confirm);
        // back asserts that the map finished and hands its result to the places screen, which then
        // lists the typed name.
        Att.back(places, map);
        assertTrue(Screens.shows(places, "物业中心"));
    }

    @Test
    public void aGroupNeedsAShortName() {
        Att.device(null);
        CheckWorkHomePageActivity module = Att.module(server);
        Att.tab(module, 2);
        // 考勤规则 must be the settings page's title-right word, sit at its top right, not be covered,
        // and open the web screen.
        Att.titleRight(module, Att.page(module, DaKaSettingFragment.class), "考勤规则");
        assertTrue(Screens.shows(Att.next(WebViewActivity.class), "考勤规则"));
        Att.tap(module.getWindow().getDecorView(), R.id.ll_kqzsz);
        KaoQingZhuSettingActivity groups = Att.next(KaoQingZhuSettingActivity.class);
        Att.tap(groups.getWindow().getDecorView(), R.id.btn_banci);
        AddKaoQingZhuActivity form = Att.next(AddKaoQingZhuActivity.class);
        // Each 完成 stops at the first failing check: an empty name, then a name over ten characters
        // (the next one has eleven), then no people picked.
        Att.click(form, "完成");
        assertEquals("请填写考勤组名称", Screens.toast());
        Screens.type(form, R.id.tv_name_kq, "第一物业服务中心保洁组");
        Att.click(form, "完成");
        assertEquals("考勤组名称不能超过十个字", Screens.toast());
        Screens.type(form, R.id.tv_name_kq, "一组");
        Att.click(form, "完成");
        assertEquals("请选择考勤人员", Screens.toast());
        // None of the three refused submissions reached the server.
        assertTrue(server.store().rows("attGroup").isEmpty());
    }

    @Test
    public void onTheGroupsWifiBeforeTheShiftTheFastClockInPunches() throws InterruptedException {
        // the fast clock-in punches slot 0 when its start is 0 to 30 minutes (whole minutes, toward zero)
        // ahead of the phone's clock on the same day: 5 minutes on, or 23:58 late in the day; in the
        // day's last two minutes the test first waits for the next day
        while (!LocalTime.now().isBefore(LocalTime.of(23, 58))) {
            // Waits in one-second steps, at most about two minutes, until 23:58 is past.
            Thread.sleep(1000);
        }
        // a fresh app process holds no location tool yet (the test runner keeps the app's static state)
        ReflectionHelpers.setStaticField(ClockInTool.class, "instance", null);
        Att.device(null);
        CheckWorkHomePageActivity module = Att.module(server);
        Att.colleagues(server);
        LocalTime now = LocalTime.now();
        // The shift's start is kept 0 to 30 minutes ahead: at 09:10 it is 09:15; at 23:55 it is
        // 23:58, three minutes ahead; the wait above keeps now before 23:58.
        LocalTime on = now.isBefore(LocalTime.of(23, 53)) ? now.plusMinutes(5) : LocalTime.of(23, 58);
        Att.configure(module, "早班", new int[]{on.getHour(), on.getMinute()}, new int[]{23, 59}, "一组", "张三");
        // The margins are saved while no location is reported, so the fast clock-in can only punch
        // after the next step.
        fastClockWithMargins(module);

        // Now a place is reported, and no punch is tapped: the punch that follows comes from the
        // fast clock-in alone.
        Att.device("31.2304,121.4737,人民广场");
        JsonObject slot = server.store().rows("attRecord", r -> "0".equals(Store.text(r, "slot"))).get(0);
        // realityClockInTime is empty until slot 0 is punched; await gives the app up to ten
        // seconds.
        Att.await(() -> !Store.text(slot, "realityClockInTime").isEmpty());
        assertEquals("1", Store.text(slot, "isFastClock"));
        assertEquals("2", Store.text(slot, "clockModeTag"));
        // The store keeps longitude first, the reverse of the order device takes.
        assertEquals("121.4737,31.2304", Store.text(slot, "attendanceAddressLongitudeAndLatitude"));
    }

    @Test
    public void fastClockInKeepsTheMarginsChosen() {
        Att.device(null);
        CheckWorkHomePageActivity module = Att.module(server);
        // No group or shift exists here, so only the fast clock-in settings are checked.
        fastClockWithMargins(module);
        Att.settle();
        JsonObject fast = server.store().rows("attFast").get(0);
        assertEquals("1", Store.text(fast, "isOpenFastClock"));
        assertEquals("30", Store.text(fast, "timeAfterWork"));
        assertEquals("60", Store.text(fast, "timeBeforeWork"));

        // Reopening the module shows what it now loads, not the switches as they were tapped.
        module = Att.reopen();
        Att.tab(module, 2);
        Att.click(module, "我的设置");
        Att.settle();
        assertTrue(Screens.shows(module, "30分钟"));
        assertTrue(Screens.shows(module, "1小时"));
    }

    /** 我的设置: fast clock-in on, 30 minutes after work, an hour before. */
    private static void fastClockWithMargins(CheckWorkHomePageActivity module) {
        Att.tab(module, 2);
        Att.click(module, "我的设置");
        Att.settle();
        // Switches fast clock-in on before its two time rows are set.
        Att.tap(module.getWindow().getDecorView(), R.id.switch_jsdk);
        Att.tap(module.getWindow().getDecorView(), R.id.ll_sbq_time);
        Att.click(module, "30分钟");
        Att.tap(module.getWindow().getDecorView(), R.id.ll_xbh_time);
        Att.click(module, "1小时");
    }
}
