/*
 * Builds an inspection route end to end under Robolectric. The test fills the add-route form, then
 * uses addPoint to add each point and its check items through nested screens, closing each one
 * with Ins.back so its result reaches the screen below. It then checks the route, point and item
 * rows on the StandIn server, and the single row shown in the settings list.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.contacts.AddItemActivity;
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.Store;

/** Define routes, their points and each point's check items. */
@RunWith(RobolectricTestRunner.class)
public class RouteSettingTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void routeWithTwoPointsIsDefinedAndListed() {
        InspectionHomePageActivity host = Ins.open(server);
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(2);
        Screens.click(host, "巡检任务设置");
        TaskSettingActivity settings = Ins.next(TaskSettingActivity.class);

        Screens.titleRight(settings);
        Intent addIntent = Screens.nextStarted(5);
        AddTaskActivity add = com.cydanix.pust.Journey.open(addIntent, AddTaskActivity.class);
        // The task name is required before going on; tapping next with it empty shows this toast.
        Screens.tap(add, R.id.nextTv);
        assertEquals("请输入任务名称", Screens.toast());
        Screens.type(add, R.id.taskNameEt, "夜间巡逻");
        Screens.tap(add, R.id.selectDepLl);
        Ins.pickProjectDep(add, server);

        Screens.tap(add, R.id.nextTv);
        Intent pointsIntent = Screens.nextStarted(5);
        PointListActivity points = com.cydanix.pust.Journey.open(pointsIntent, PointListActivity.class);
        // Two points with one and two items give 2 insPoint rows and 1 + 2 = 3 insContent rows, as
        // checked below.
        addPoint(points, "一号门岗", "东门", "门锁完好");
        addPoint(points, "二号配电房", "地下一层", "电表读数正常", "无异味");

        Screens.tap(points, R.id.completeTv);
        Screens.settle();
        // Screens are closed from the top down, so each result reaches the screen that started it.
        Ins.back(add, pointsIntent, points);
        Ins.back(settings, addIntent, add);
        Screens.settle();

        List<JsonObject> routes = server.store().rows("insRoute");
        assertEquals(1, routes.size());
        assertEquals("夜间巡逻", Store.text(routes.get(0), "taskDes"));
        List<JsonObject> stored = server.store().rows("insPoint");
        assertEquals(2, stored.size());
        assertEquals(3, server.store().rows("insContent").size());
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        assertEquals(1, Screens.count(list));
        String row = Screens.texts(Screens.row(list, 0));
        assertTrue(row, row.contains("夜间巡逻"));
    }

    /** 添加 on the point list → point form → item list → item form, then back with the results. */
    private void addPoint(PointListActivity points, String name, String place, String... items) {
        // Each call goes four screens deep and unwinds in reverse order: each item form back to
        // the item list, the list back to the point form, and the form back to the point list.
        Screens.titleRight(points);
        Intent pointIntent = Screens.nextStarted(5);
        AddPointActivity point = com.cydanix.pust.Journey.open(pointIntent, AddPointActivity.class);
        Screens.type(point, R.id.et_xjdname, name);
        Screens.type(point, R.id.et_xjdaddress, place);
        Screens.tap(point, R.id.next);
        Intent itemsIntent = Screens.nextStarted(5);
        ItemListActivity itemList = com.cydanix.pust.Journey.open(itemsIntent, ItemListActivity.class);
        for (String item : items) {
            Screens.titleRight(itemList);
            Intent itemIntent = Screens.nextStarted(5);
            AddItemActivity form = com.cydanix.pust.Journey.open(itemIntent, AddItemActivity.class);
            Screens.type(form, R.id.nameEt, item);
            Screens.tap(form, R.id.nameTv);
            Ins.back(itemList, itemIntent, form);
        }
        Screens.tap(itemList, R.id.completeTv);
        Ins.back(point, itemsIntent, itemList);
        Ins.back(points, pointIntent, point);
    }
}
