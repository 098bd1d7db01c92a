/*
 * Drives the attendance module's settings tab through adding a clock machine. The add form first
 * refuses a submit without a name. It then takes its fields and a manufacturer picked from a
 * dictionary entry the test seeds. A submit at that point shows a connection-failure dialog and
 * stores nothing. Only after the store records a heartbeat for the typed serial number does a
 * second submit close the form and store the row, and the machine then appears as normal on the
 * settings list.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.menuhome.CheckWorkHomePageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Attendance;
import standin.Store;

/** The company's clock machines. */
@RunWith(RobolectricTestRunner.class)
public class ClockMachineTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void addsAMachineOnlyOnceItAnswers() {
        Att.device(null);
        // Seeds the manufacturer entry that the picker later offers by its display text; without
        // it the click on 中控 below has nothing to hit.
        Attendance.addDictionary(server.store(), "SHEBEI", "zk", "中控");
        CheckWorkHomePageActivity module = Att.module(server);
        Att.tab(module, 2);
        Att.tap(module.getWindow().getDecorView(), R.id.ll_kqjsz);
        AttendanceMachineSettingActivity machines = Att.next(AttendanceMachineSettingActivity.class);
        Att.settle();
        Att.tap(machines.getWindow().getDecorView(), R.id.tv_add_empty);
        AddAttendanceMachineActivity add = Att.next(AddAttendanceMachineActivity.class);
        // Submitting the empty form checks that the name is required; the toast asserted is the
        // name message.
        Att.tap(add.getWindow().getDecorView(), R.id.tv_submit);
        assertEquals("请填写设备名称", Screens.toast());
        // the fields the screen binds (its committed ButterKnife binding)
        Screens.type(add, R.id.tv_name, "前台考勤机");
        Screens.type(add, R.id.tv_number, "SN-001");
        Screens.type(add, R.id.tv_mac, "00:17:61:00:00:01");
        Screens.type(add, R.id.ed_dress, "一楼大厅");
        Att.tap(add.getWindow().getDecorView(), R.id.tv_manufacturer);
        EquipmentManufacturerSelectActivity maker = Att.next(EquipmentManufacturerSelectActivity.class);
        Att.settle();
        Att.click(maker, "中控");
        Att.click(maker, "完成");
        Att.back(add, maker);
        assertTrue(Screens.shows(add, "中控"));

        // Serial SN-001 has no heartbeat yet, so this submit must fail with the dialog and leave
        // the attMachine rows empty.
        Att.tap(add.getWindow().getDecorView(), R.id.tv_submit);
        Att.settle();
        assertTrue(Screens.dialogShows("连接设备失败，请重新配置参数或联系云帆客服人员"));
        assertTrue(server.store().rows("attMachine").isEmpty());

        // A heartbeat for the same serial SN-001 is what turns the repeated submit into a success,
        // so the serial must match the one typed into tv_number.
        Attendance.machineHeartbeat(server.store(), "SN-001");
        Att.tap(add.getWindow().getDecorView(), R.id.tv_submit);
        Att.await(add::isFinishing);
        assertEquals("考勤机添加成功", Screens.toast());
        // The failed submit stored nothing, so the first attMachine row is the one this submit
        // wrote; its position comes from ed_dress.
        assertEquals("一楼大厅", Store.text(server.store().rows("attMachine").get(0), "itemEquipmentPosition"));
        Att.returnTo(machines);
        assertTrue(Screens.shows(machines, "设备名称 : 前台考勤机"));
        assertTrue(Screens.shows(machines, "正常"));
    }
}
