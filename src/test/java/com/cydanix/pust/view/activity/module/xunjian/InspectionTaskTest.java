/*
 * Runs one inspection task end to end against the server store. A two-point route gets two tasks
 * offered to the signed-in user and a colleague. The test claims the first task and checks both
 * items of its first point, one normal and one with a fault. The fault report needs a department
 * and a photo, and submitting the point needs a photo too. The test then verifies what the store
 * recorded and hands the second task over to the colleague. The helpers list, rows and photo are
 * static, so other tests of this package reuse them.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity;
import com.cydanix.pust.view.activity.module.workplan.SelectPersonActivity;
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InspectionFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Inspection;
import standin.Store;

/** Carry out inspection tasks — claim, check points, report faults, reassign. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTaskTest {

    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void grant() {
        // Granted before each test so that the location and camera screens reached below find
        // their permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Today's two tasks of a two-point route, offered to the signed-in user and a colleague. */
    private InspectionHomePageActivity tasksToday(Store.User[] people) {
        // Fills the caller's two-slot array, slot 0 with the signed-in user and slot 1 with a
        // colleague, so the test can later assign to and check against them.
        HomeActivity home = Journey.signedIn(server);
        people[0] = Ins.me(server);
        people[1] = Ins.colleague(server, "13800000002", "李四");
        // Each point string gives a point name before the colon and its check items split by '|',
        // so the first point has two items and the second has one.
        JsonObject route = Inspection.addRoute(server.store(), people[0].defaultCompanyId, Ins.projectDep(server),
                "白班巡检", "一号门岗:门锁完好|灯光正常", "二号配电房:电表读数正常");
        Inspection.scheduleNow(server.store(), route, true, 2, people);
        return Ins.module(home);
    }

    /**
     * Returns the first InspectionFragment hosted by the module screen, and fails the test when
     * there is none.
     */
    static InspectionFragment list(InspectionHomePageActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof InspectionFragment) {
                return (InspectionFragment) f;
            }
        }
        throw new AssertionError("no task list");
    }

    /**
     * Settles first so that the list has loaded its tasks before the caller counts or reads rows.
     */
    static RecyclerView rows(InspectionFragment fragment) {
        Screens.settle();
        return fragment.getView().findViewById(R.id.listRecyclerView);
    }

    /** Takes a photo with the app's camera screen and hands it to the screen that asked. */
    static void photo(Activity asker) {
        // The camera screen was started for a result by the asker; its intent is kept so the
        // result can be handed back to it.
        Intent cameraIntent = Screens.nextStarted(5);
        CameraActivity camera = Journey.open(cameraIntent, CameraActivity.class);
        // The camera screen is laid out first so that its 拍照 button can be found and clicked.
        Screens.layout(camera);
        Screens.click(camera, "拍照");
        Screens.settle();
        Screens.settle();
        Screens.tap(camera, R.id.tvSure);
        // Ins.back asserts that the camera screen finished after tvSure, then delivers its result
        // to the asker.
        Ins.back(asker, cameraIntent, camera);
        Screens.settle();
    }

    @Test
    public void claimCheckReportAndReassign() {
        Store.User[] people = new Store.User[2];
        InspectionHomePageActivity host = tasksToday(people);
        InspectionFragment fragment = list(host);
        RecyclerView rows = rows(fragment);
        assertEquals(2, Screens.count(rows));
        // Both tasks start unclaimed; row 0 is the one claimed and checked below.
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("未领取"));

        // Tapping an unclaimed task's row only shows a toast; the task must be claimed first.
        Screens.tapRow(rows, 0, 0);
        assertEquals("请先领取任务", Screens.toast());
        // Claiming asks for confirmation, and the row then changes from 未领取 to 待巡检.
        Screens.tapRow(rows, 0, R.id.lingquTv);
        Screens.confirm();
        Screens.settle();
        assertEquals("领取成功", Screens.toast());
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("待巡检"));

        Screens.tapRow(rows, 0, 0);
        TaskDetailListPageActivity points = Ins.next(TaskDetailListPageActivity.class);
        Screens.settle();
        RecyclerView pointRows = points.findViewById(R.id.recycler);
        assertEquals(2, Screens.count(pointRows));
        Screens.tapRow(pointRows, 0, 0);
        TaskinspectionItemActivity point = Ins.next(TaskinspectionItemActivity.class);
        Screens.settle();
        RecyclerView items = point.findViewById(R.id.listRecyclerView);
        assertTrue(Screens.texts(items).contains("一号门岗"));

        // Item 0 is marked normal; marking item 1 as faulty starts PointExceptionActivity for a
        // result.
        Screens.tapRow(items, 0, R.id.tv_zhengchang);
        Screens.settle();
        Screens.tapRow(items, 1, R.id.tv_yichang);
        Intent faultIntent = Screens.nextStarted(5);
        PointExceptionActivity fault = Journey.open(faultIntent, PointExceptionActivity.class);
        // The fault form checks the department first and the picture second, so each missing field
        // is asserted in that order.
        Screens.tap(fault, R.id.finish_tv);
        assertEquals("请选择部门", Screens.toast());
        Screens.tap(fault, R.id.dep_tv);
        // Answers the department picker with the project's own department, the id that takeDepId
        // must hold later.
        Ins.pickProjectDep(fault, server);
        Screens.tap(fault, R.id.finish_tv);
        assertEquals("请选择图片", Screens.toast());
        // The first tile of the picture grid starts the camera screen that photo drives.
        Screens.tapRow(fault.findViewById(R.id.recyclerView), 0, R.id.fiv);
        photo(fault);
        Screens.tap(fault, R.id.finish_tv);
        Screens.settle();
        Ins.back(point, faultIntent, fault);
        Screens.settle();

        Screens.row(items, 1); // lays the list out again: its footer holds the photo grid and the button
        android.view.View submit = point.findViewById(R.id.mSubmitBtn);
        // The point itself also needs a photo; the submit button is fetched before this, while the
        // re-laid-out footer holds it.
        Screens.tapRow(point.findViewById(R.id.mRecyclerViewImgs), 0, R.id.fiv);
        photo(point);
        submit.performClick();
        Screens.settle();
        assertEquals("提交成功", Screens.toast());
        assertTrue(point.isFinishing());

        JsonObject task = Inspection.tasks(server.store()).get(0);
        JsonObject first = task.getAsJsonArray("taskPositionList").get(0).getAsJsonObject();
        // The point stores desStatus 3 after a fault; the normal item stores contentResult 1 and
        // the faulty one 3, with the chosen department and an uploaded picture URL.
        assertEquals("3", Store.text(first, "desStatus"));
        com.google.gson.JsonArray checks = first.getAsJsonArray("taskPositionContentList");
        assertEquals("1", Store.text(checks.get(0).getAsJsonObject(), "contentResult"));
        assertEquals("3", Store.text(checks.get(1).getAsJsonObject(), "contentResult"));
        assertEquals(Ins.projectDep(server), Store.text(checks.get(1).getAsJsonObject(), "takeDepId"));
        assertTrue(Store.text(checks.get(1).getAsJsonObject(), "reporterImage").startsWith("http"));
        assertTrue(Store.text(first, "desPic").startsWith("http"));
        // The task's status is read through Inspection.status and must be 1 after one of its two
        // points is submitted.
        assertEquals("1", Inspection.status(task));

        // Reassigning the second, unclaimed task asks for confirmation and then starts
        // SelectPersonActivity for a result.
        Screens.tapRow(rows, 1, R.id.huanrenTv);
        Screens.confirm();
        Intent personIntent = Screens.nextStarted(5);
        assertEquals(SelectPersonActivity.class.getName(), personIntent.getComponent().getClassName());
        // The picker is answered with the colleague's id and name, the extras the task list reads.
        Intent picked = new Intent().putExtra("select_ids", people[1].id).putExtra("select_names", people[1].name);
        shadowOf(host).receiveResult(personIntent, Activity.RESULT_OK, picked);
        Screens.settle();
        assertEquals("换人成功", Screens.toast());
        // The reassigned task now belongs to the colleague, so it leaves this user's list, which
        // keeps only the claimed task.
        assertEquals(people[1].id, Store.text(Inspection.tasks(server.store()).get(1), "usersId"));
        assertEquals(1, Screens.count(rows));
        assertFalse(Screens.texts(Screens.row(rows, 0)).contains("未领取"));
    }
}
