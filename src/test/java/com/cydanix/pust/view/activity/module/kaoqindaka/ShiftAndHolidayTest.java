/*
 * Checks two screens of the attendance settings tab. Adding a shift refuses to finish without a
 * name. It then takes two punches a day, 08:30 and 17:30 from the time picker, and Monday and
 * Friday from the week picker. It stores an attRoster row carrying those values, which the shift
 * list then shows. On the holiday list, an end date before the start is rejected by a toast and
 * nothing is stored, while a valid range stores the holiday with whole-day bounds.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.menuhome.CheckWorkHomePageActivity;
import com.cydanix.pust.view.activity.module.bumen.ChoiceWeekPageActivity;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import standin.Store;

/** Shifts and the company's holidays. */
@RunWith(RobolectricTestRunner.class)
public class ShiftAndHolidayTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void addsShiftsThroughTheSettingsTab() {
        Att.device(null);
        CheckWorkHomePageActivity module = Att.module(server);
        Att.tab(module, 2);
        Att.tap(module.getWindow().getDecorView(), R.id.ll_bcsz);
        BanCiSettingActivity shifts = Att.next(BanCiSettingActivity.class);
        Att.tap(shifts.getWindow().getDecorView(), R.id.btn_banci);
        AddBanCiPageActivity add = Att.next(AddBanCiPageActivity.class);
        // Finishing with an empty form must stop at the name check.
        Att.click(add, "完成");
        assertEquals("请填写班次名称", Screens.toast());
        Screens.type(add, R.id.tv_name_bc, "早班");
        Att.tap(add.getWindow().getDecorView(), R.id.ll_dkcs_bc);
        // Picks 2 punches a day; the two time rows then take the on and off times that end up in
        // firstWorkTime and firstTimeOffWork.
        Att.click(add, "2");
        Att.tap(add.getWindow().getDecorView(), R.id.timeLl1);
        Att.pickTime(8, 30);
        Att.tap(add.getWindow().getDecorView(), R.id.timeLl2);
        Att.pickTime(17, 30);
        Att.tap(add.getWindow().getDecorView(), R.id.ll_riqi_bc);
        ChoiceWeekPageActivity week = Att.next(ChoiceWeekPageActivity.class);
        // The first and fifth week rows are ticked, and the form then sums them up as 周一、五 (Monday
        // and Friday).
        Att.tap(week.getWindow().getDecorView(), R.id.rl_treeview1);
        Att.tap(week.getWindow().getDecorView(), R.id.rl_treeview5);
        Att.click(week, "完成");
        assertTrue(Screens.shows(add, "周一、五"));
        Att.click(add, "完成");
        Att.await(add::isFinishing);
        assertEquals("班次添加成功", Screens.toast());
        JsonObject shift = server.store().rows("attRoster").get(0);
        assertEquals("早班", Store.text(shift, "attendanceRosterName"));
        // Times are stored as HH:mm, so hour 8 and minute 30 from the picker become 08:30.
        assertEquals("08:30", Store.text(shift, "firstWorkTime"));
        assertEquals("17:30", Store.text(shift, "firstTimeOffWork"));
        Att.returnTo(shifts);
        // The shift list is checked after returning to it, so the new row must show there and not
        // only in the store.
        assertTrue(Screens.shows(shifts, "班次名称:早班"));
    }

    @Test
    public void givesAHolidayItsDatesEndNotBeforeStart() {
        Att.device(null);
        CheckWorkHomePageActivity module = Att.module(server);
        Att.tab(module, 2);
        Att.tap(module.getWindow().getDecorView(), R.id.ll_jjrsz);
        JieJiaRiSettingActivity holidays = Att.next(JieJiaRiSettingActivity.class);
        Att.settle();
        // Row 1 of the list is the holiday the test edits; the stored row below shows it is the
        // one named 春节.
        RecyclerView rows = holidays.findViewById(R.id.list_recyclerView);
        Att.tapRow(rows, 1, R.id.startTv1);
        // A start of 6 Feb 2027, then an end of 1 Feb, five days earlier, must be refused with a
        // toast and must leave attHoliday empty.
        Screens.pickDate(LocalDate.of(2027, 2, 6));
        Att.tapRow(rows, 1, R.id.endTv1);
        Screens.pickDate(LocalDate.of(2027, 2, 1));
        assertEquals("结束时间不能小于开始时间", Screens.toast());
        assertTrue(server.store().rows("attHoliday").isEmpty());
        Att.tapRow(rows, 1, R.id.endTv1);
        // An end of 12 Feb is valid. The stored range runs from the start day's 00:00:00 to the
        // end day's 23:59:59, so both days count whole.
        Screens.pickDate(LocalDate.of(2027, 2, 12));
        Att.settle();
        JsonObject spring = server.store().rows("attHoliday").get(0);
        assertEquals("春节", Store.text(spring, "holidayName"));
        assertEquals("2027-02-06 00:00:00", Store.text(spring, "holidayStartTime"));
        assertEquals("2027-02-12 23:59:59", Store.text(spring, "holidayEndTime"));
    }
}
