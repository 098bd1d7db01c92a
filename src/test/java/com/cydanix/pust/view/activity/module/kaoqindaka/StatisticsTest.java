/*
 * Exercises the attendance statistics tab on a tall screen. A shared setup puts 张三 and 李四 in a
 * group whose shift spans the whole day, then clocks a late arrival. The personal page lets an
 * admin reset that arrival to normal with a remark. The team page counts one late member and lists
 * 张三 but not 李四. Another test steps the weekly summary across the new year. A last one follows an
 * annual-leave application through the shift-time pickers and approval, then checks the clock page
 * and team page show the day as leave.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.menuhome.CheckWorkHomePageActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaFragment;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.MyTongjiPageFragment;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.TeamStatisticsFragment;
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity;
import com.cydanix.pust.view.activity.module.shenpi.Approval;
import com.cydanix.pust.view.activity.module.shenpi.UserHaveQingJiaPageActivity;
import com.google.gson.JsonObject;
import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalTime;
import java.util.Collections;
import java.util.List;

import standin.Store;

/** My attendance with its exceptions, and the team's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class StatisticsTest {

    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void awayFromMidnight() throws InterruptedException {
        // each test reads back the day it clocked or took leave on, so none may run into the next day, and the
        // 全天班's 00:00 punch is late only after 00:01: in the day's first minute and last two the test waits
        while (LocalTime.now().isBefore(LocalTime.of(0, 1)) || LocalTime.now().isAfter(LocalTime.of(23, 58))) {
            // Polls once a second rather than computing a wait, so the loop ends as soon as the
            // clock leaves both windows.
            Thread.sleep(1000);
        }
    }

    /**
     * Shared setup: a device location, 李四 added as a colleague, and a group 一组 whose 全天班 shift
     * runs 00:00 to 23:59 for 张三 and 李四. It then clocks one late arrival and returns the module
     * already on the statistics tab.
     */
    private CheckWorkHomePageActivity lateThisMorning() {
        Att.device("31.2304,121.4737,人民广场");
        CheckWorkHomePageActivity module = Att.module(server);
        Att.colleagues(server, "李四");
        Att.configure(module, "全天班", new int[]{0, 0}, new int[]{23, 59}, "一组", "张三", "李四");
        Att.clockInLate(module);
        Att.tab(module, 1);
        return module;
    }

    @Test
    public void anAdminTurnsHisLateArrivalIntoANormalOne() {
        CheckWorkHomePageActivity module = lateThisMorning();
        Att.click(module, "我的统计");
        Att.settle();
        RecyclerView days = Att.page(module, MyTongjiPageFragment.class).getView().findViewById(R.id.list_recycler_view);
        // Row 1 of the day list is the day just clocked; its reset action opens the form that
        // changes that record's result.
        Att.tapRow(days, 1, R.id.restResultTv);
        ResetKaoqinResultActivity reset = Att.next(ResetKaoqinResultActivity.class);
        Screens.type(reset, R.id.msgEt, "地铁故障");
        Att.tap(reset.getWindow().getDecorView(), R.id.submitTv);
        Att.await(reset::isFinishing);
        assertEquals("提交成功", Screens.toast());
        // Of the stored records, the one with slot "0" must now have workTimeStatus "1" and carry
        // the remark typed into the reset form.
        JsonObject slot = server.store().rows("attRecord", r -> Store.text(r, "slot").equals("0")).get(0);
        assertEquals("1", Store.text(slot, "workTimeStatus"));
        assertEquals("地铁故障", Store.text(slot, "remark"));
    }

    @Test
    public void myWeekAcrossNewYearIsCounted() {
        Att.device("31.2304,121.4737,人民广场");
        CheckWorkHomePageActivity module = Att.module(server);
        Att.tab(module, 1);
        Att.click(module, "我的统计");
        Att.tap(Att.page(module, MyTongjiPageFragment.class).getView(), R.id.tv_month_huizong);
        GeRenTongjiPageActivity summary = Att.next(GeRenTongjiPageActivity.class);
        Att.tap(summary.getWindow().getDecorView(), R.id.weekTv);
        TextView week = summary.findViewById(R.id.tv_data);
        // next week until the week runs from December into January
        for (int i = 0; i < 60 && !week.getText().toString().matches("12-.* — 01-.*"); i++) {
            Att.tap(summary.getWindow().getDecorView(), R.id.nextBtn);
        }
        Att.settle();
        // For that year-crossing week the summary must not answer with the 请选择统计时间 (choose a
        // period) toast.
        assertNotEquals("请选择统计时间", Screens.toast());
    }

    @Test
    public void theTeamPageCountsWhoCameLate() {
        lateThisMorning();
        // The team page is read from a reopened module, after the late punch has been stored.
        CheckWorkHomePageActivity module = Att.reopen();
        Att.tab(module, 1);
        Att.settle();
        android.view.View team = Att.page(module, TeamStatisticsFragment.class).getView();
        // Exactly one late member: 张三, who clocked; 李四 is in the group but never clocked.
        assertEquals("1", ((TextView) team.findViewById(R.id.tv_cidao_num)).getText().toString());
        Att.tap(team, R.id.ll_cidao);
        DepUsersListPageActivity late = Att.next(DepUsersListPageActivity.class);
        Att.settle();
        assertTrue(Screens.shows(late, "张三"));
        assertFalse(Screens.shows(late, "李四"));
    }

    @Test
    public void aDayOfApprovedLeaveShowsAsLeaveAndIsCountedSo() {
        Att.device("31.2304,121.4737,人民广场");
        CheckWorkHomePageActivity module = Att.module(server);
        Att.colleagues(server);
        Store.User me = Journey.me(server);
        JsonObject annual = new JsonObject();
        annual.addProperty("companyId", me.defaultCompanyId);
        annual.addProperty("itemId", me.defaultItemId);
        annual.addProperty("typeName", "年假");
        annual.addProperty("typeKind", "2");
        // A 年假 leave type is inserted under the user's company and item, so the leave form's type
        // list can offer it.
        server.store().insert("leaveType", annual);

        // in no group yet, the form offers half days
        ApplyActivity form = Att.apply(R.id.qingjiaTv);
        Approval.pick(form, R.id.holidayTypeTv, UserHaveQingJiaPageActivity.class, R.id.recycler, "年假");
        assertEquals(List.of("上午", "下午"), offered(form, R.id.dateTv));
        form.finish();
        // The 两头班 shift has two pairs of times, 06:15–10:30 and 14:20–19:45, and 张三 is placed with
        // it in group 一组.
        Att.configure(module, "两头班", new int[][]{{6, 15}, {10, 30}, {14, 20}, {19, 45}}, "一组", "张三");

        // 审批 → 请假 at the shift's times: 14:20 → 19:45 (one of two pairs) is half a day, 06:15 → 19:45 one; approved
        form = Att.apply(R.id.qingjiaTv);
        Approval.pick(form, R.id.holidayTypeTv, UserHaveQingJiaPageActivity.class, R.id.recycler, "年假");
        // Start choices are each pair's start time; setting the wheel to index 1 below takes
        // 14:20.
        assertEquals(List.of("06:15", "14:20"), offered(form, R.id.dateTv));
        ((WheelView) form.findViewById(R.id.wheelview1)).setCurrentItem(1);
        Att.tap(form.getWindow().getDecorView(), R.id.tv_qj_queding);
        // End choices are each pair's end time; index 1 takes 19:45, so 14:20 → 19:45 covers one
        // of two pairs, which is 0.5 days.
        assertEquals(List.of("10:30", "19:45"), offered(form, R.id.endTv));
        ((WheelView) form.findViewById(R.id.wheelview1)).setCurrentItem(1);
        Att.tap(form.getWindow().getDecorView(), R.id.tv_qj_queding);
        Att.settle();
        assertEquals("0.5", Screens.text(form, R.id.daysTv));
        // Confirming the start picker again without setting the wheel changes the start, and the
        // day count becomes 1, matching 06:15 → 19:45.
        Att.tap(form.getWindow().getDecorView(), R.id.dateTv);
        Att.tap(form.getWindow().getDecorView(), R.id.tv_qj_queding);
        Att.settle();
        assertEquals("1", Screens.text(form, R.id.daysTv));
        Approval.type(form, R.id.causeEt, "回家探亲");
        Approval.pickPeople(form, R.id.approverRv, "张三");
        Approval.submit(form);
        Att.await(form::isFinishing);
        // The application's detail must carry the id of the first attGroup row, which is the group
        // the shift was configured in.
        String group = Store.text(server.store().rows("attGroup").get(0), "id");
        assertEquals(group, Store.text(Approval.applications(server).get(0).getAsJsonObject("detail"), "attendanceGroupId"));
        // Once 同意 is chosen the leave takes effect, and the clock and team pages are read from a
        // reopened module.
        Att.decide(1, 0, "同意");

        module = Att.reopen();
        Att.tab(module, 0);
        List<String> slots = Screens.shownTexts(Att.page(module, DaKaFragment.class).getView().findViewById(R.id.recycler));
        // All four punch slots of the two-pair shift show 请假, and none shows 缺卡.
        assertEquals(4, Collections.frequency(slots, "请假"));
        assertFalse(slots.contains("缺卡"));
        Att.tab(module, 1);
        Att.settle();
        android.view.View team = Att.page(module, TeamStatisticsFragment.class).getView();
        // The team page counts one member on leave.
        assertEquals("1", ((TextView) team.findViewById(R.id.tv_qingjia_num)).getText().toString());
    }

    /** Taps a time field of the leave form: the times its picker offers. */
    private static List<Object> offered(ApplyActivity form, int field) {
        // Reads the shared wheelview1 after the tap, whichever field opened it.
        Att.tap(form.getWindow().getDecorView(), field);
        WheelAdapter<?> times = ((WheelView) form.findViewById(R.id.wheelview1)).getAdapter();
        List<Object> offered = new java.util.ArrayList<>();
        // Reads the adapter by index from 0 to getItemsCount()-1, so the list keeps the picker's
        // order and an empty adapter gives an empty list.
        for (int i = 0; i < times.getItemsCount(); i++) {
            offered.add(times.getItem(i));
        }
        return offered;
    }
}
