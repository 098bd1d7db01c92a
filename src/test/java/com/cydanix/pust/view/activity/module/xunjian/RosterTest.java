/*
 * Drives the inspection module under Robolectric against the StandIn server rule. One test builds
 * a looping roster through the 任务生成 add form and its picker screens, then checks the row stored on
 * the server and the reloaded roster list; the other deletes one of two issued tasks from 任务管理.
 * Child screens are started by intent, opened with Journey.open and handed back with Ins.back, so
 * each picker is closed before the form's field is read. lastList finds the list of the sheet that
 * the interval field pops up.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity;
import com.cydanix.pust.view.activity.module.order.ChoiceTaskPageActivity;
import com.cydanix.pust.view.activity.module.workplan.SelectPersonActivity;
import com.google.gson.JsonObject;
import com.lvfq.pickerview.lib.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.Inspection;
import standin.Store;

/** A looping roster scheduled on the 任务生成 screen, and the list of rosters. */
@RunWith(RobolectricTestRunner.class)
public class RosterTest {

    /**
     * JUnit makes a new test instance for each test, and so a new StandIn; both tests read it back
     * through server.store().
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void loopingRosterIsStoredAndListed() {
        HomeActivity home = Journey.signedIn(server);
        Store.User me = Ins.me(server);
        Store.User other = Ins.colleague(server, "13800000002", "李四");
        // Two routes exist so that picking 夜班巡检 later is a real choice; the list row checked at
        // the end must show that route and not the first one.
        Inspection.addRoute(server.store(), me.defaultCompanyId, Ins.projectDep(server), "白班巡检", "一号门岗");
        Inspection.addRoute(server.store(), me.defaultCompanyId, Ins.projectDep(server), "夜班巡检", "二号配电房");
        InspectionHomePageActivity host = Ins.module(home);
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(2);
        Screens.click(host, "巡检任务生成");
        TaskGenerateActivity rosters = Ins.next(TaskGenerateActivity.class);
        Screens.settle();

        Screens.titleRight(rosters);
        Intent addIntent = Screens.nextStarted(5);
        AddPaiBanActivity add = Journey.open(addIntent, AddPaiBanActivity.class);
        Screens.tap(add, R.id.userTv);
        // With no department set, tapping the person field raises this toast; once the department
        // is picked, the same tap starts SelectPersonActivity.
        assertEquals("请选择部门", Screens.toast());
        Screens.tap(add, R.id.depTv);
        Ins.pickProjectDep(add, server);

        Screens.tap(add, R.id.userTv);
        Intent personIntent = Screens.nextStarted(5);
        assertEquals(SelectPersonActivity.class.getName(), personIntent.getComponent().getClassName());
        // SelectPersonActivity is not run: its result, the colleague's id and name, is delivered
        // straight to the form, and loopUsers must later equal that id.
        Intent picked = new Intent().putExtra("select_ids", other.id).putExtra("select_names", other.name);
        shadowOf(add).receiveResult(personIntent, Activity.RESULT_OK, picked);
        Screens.idle();

        Screens.tap(add, R.id.taskTv);
        Intent taskIntent = Screens.nextStarted(5);
        ChoiceTaskPageActivity task = Journey.open(taskIntent, ChoiceTaskPageActivity.class);
        Screens.settle();
        Ins.tapRowShowing(task, "夜班巡检");
        Screens.titleRight(task);
        Ins.back(add, taskIntent, task);

        Screens.tap(add, R.id.taskTypeTv);
        Ins.tapRowShowing(add, "循环排班");
        // 循环排班 is the type saved below as arrayType 0.
        assertEquals("循环排班", Ins.text(add, R.id.taskTypeTv));
        Screens.tap(add, R.id.dateTv);
        Intent weekIntent = Screens.nextStarted(5);
        ChoiceWeekActivity week = Journey.open(weekIntent, ChoiceWeekActivity.class);
        RecyclerView days = week.findViewById(R.id.listRecyclerView);
        // Rows 1 and 3 read back as 星期一,星期三 and are stored as loopTip 2,4, each one above its row
        // index.
        Screens.tapRow(days, 1, 0);
        Screens.tapRow(days, 3, 0);
        Screens.titleRight(week);
        Ins.back(add, weekIntent, week);
        assertEquals("星期一,星期三", Ins.text(add, R.id.dateTv));

        Screens.tap(add, R.id.startTimeTv);
        List<WheelView> wheels = Screens.wheels();
        // The picker's last two wheels are hour and minute, so 8 and 30 give 08:30.
        wheels.get(wheels.size() - 2).setCurrentItem(8);
        wheels.get(wheels.size() - 1).setCurrentItem(30);
        Screens.confirmPicker();
        Screens.idle();
        assertEquals("08:30", Ins.text(add, R.id.startTimeTv));
        Screens.tap(add, R.id.jiangeTimeTv);
        Screens.idle();
        Screens.tapRow(lastList(add.getWindow().getDecorView()), 2, 0); // the sheet's third row, "2" hours
        // A 2-hour gap is saved as timeSpace 120 minutes, and 12 rounds is 24 hours divided by 2.
        assertEquals("12", Ins.text(add, R.id.xunjianCountTv));

        Screens.tap(add, R.id.okTv);
        Screens.settle();
        // The form's result goes back to the roster screen and the screens settle before the store
        // and the list are read.
        Ins.back(rosters, addIntent, add);
        Screens.settle();

        List<JsonObject> stored = server.store().rows("insArray");
        assertEquals(1, stored.size());
        assertEquals("0", Store.text(stored.get(0), "arrayType"));
        assertEquals("2,4", Store.text(stored.get(0), "loopTip"));
        assertEquals("08:30", Store.text(stored.get(0), "timeStart"));
        assertEquals("120", Store.text(stored.get(0), "timeSpace"));
        assertEquals(other.id, Store.text(stored.get(0), "loopUsers"));
        RecyclerView list = rosters.findViewById(R.id.listRecyclerView);
        assertEquals(1, Screens.count(list));
        String row = Screens.texts(Screens.row(list, 0));
        assertTrue(row, row.contains("夜班巡检"));
    }

    @Test
    public void issuedTaskIsDeleted() {
        HomeActivity home = Journey.signedIn(server);
        Store.User me = Ins.me(server);
        JsonObject route = Inspection.addRoute(server.store(), me.defaultCompanyId, Ins.projectDep(server), "白班巡检", "一号门岗");
        // Two issued tasks for the route, hence two rows in the manager list before the delete.
        Inspection.scheduleNow(server.store(), route, true, 2, me);
        InspectionHomePageActivity host = Ins.module(home);
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(2);
        Screens.click(host, "巡检任务管理");
        TaskManagerActivity manager = Ins.next(TaskManagerActivity.class);
        Screens.settle();
        RecyclerView list = manager.findViewById(R.id.listRecyclerView);
        assertEquals(2, Screens.count(list));

        // Deletes the first row's task; after confirming, both the list and the store hold one
        // task, so the delete reached the server as well as the screen.
        Screens.tapRow(list, 0, R.id.deleteIv);
        Screens.confirm();
        Screens.settle();
        assertEquals("删除成功", Screens.toast());
        assertEquals(1, Screens.count(list));
        assertEquals(1, Inspection.tasks(server.store()).size());
    }

    /** The list of the popup sheet shown last over the screen. */
    private static RecyclerView lastList(View view) {
        // Depth-first over the view tree: a later child's match replaces an earlier one, and a
        // view counts itself only when nothing below it matched. With two sheets open, the list in
        // the one added last is returned; the result is null when no view has the recycler_view
        // id.
        RecyclerView found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView inner = lastList(((ViewGroup) view).getChildAt(i));
                found = inner != null ? inner : found;
            }
        }
        return found == null && view.getId() == R.id.recycler_view ? (RecyclerView) view : found;
    }
}
