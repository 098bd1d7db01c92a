/*
 * Checks offline inspection. A task of one point with two items is claimed and downloaded while
 * online. With no active network, opening the home screen leads to the local task list, where the
 * point is checked and photographed; the server store stays unchanged. With the network restored,
 * opening the home screen again uploads the stored result. The network is switched by replacing
 * the ConnectivityManager's active network info through Robolectric's shadow.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.PlusImagePageActivity;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Inspection;
import standin.Store;

/** A claimed task downloaded, checked without network, and uploaded when back online. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void checkedOfflineThenUploaded() {
        // Location, camera and storage permissions are granted up front, since this test reaches
        // the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Journey.signedIn(server);
        Store.User me = Ins.me(server);
        JsonObject route = Inspection.addRoute(server.store(), me.defaultCompanyId, Ins.projectDep(server),
                "地库巡检", "负一层:排水正常|照明正常");
        Inspection.scheduleNow(server.store(), route, true, 1, me);
        InspectionHomePageActivity host = Ins.module(home);
        RecyclerView rows = InspectionTaskTest.rows(InspectionTaskTest.list(host));
        // Claiming comes first, because the download button acts on a claimed task; the download
        // icon's visibility then marks the task as stored on the device.
        Screens.tapRow(rows, 0, R.id.lingquTv);
        Screens.confirm();
        Screens.settle();
        Screens.tapRow(rows, 0, R.id.tvDownload);
        Screens.settle();
        assertEquals(android.view.View.VISIBLE, Screens.row(rows, 0).findViewById(R.id.ivDownload).getVisibility());

        // no network: the home screen offers the downloaded task
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved before being cleared, because the same object is
        // restored later to go back online.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Journey.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class), HomeActivity.class);
        // With no network, the home screen shows a dialog; confirming it opens
        // InspectionLocalActivity with the downloaded task.
        Screens.confirm();
        InspectionLocalActivity local = Ins.next(InspectionLocalActivity.class);
        RecyclerView tasks = local.findViewById(R.id.listRecyclerView);
        assertEquals(1, Screens.count(tasks));
        Screens.tapRow(tasks, 0, 0);
        TaskDetailLocalListActivity points = Ins.next(TaskDetailLocalListActivity.class);
        Screens.tapRow(points.findViewById(R.id.recycler), 0, 0);
        TaskInspectionLocalItemActivity point = Ins.next(TaskInspectionLocalItemActivity.class);
        RecyclerView items = point.findViewById(R.id.listRecyclerView);
        Screens.tapRow(items, 0, R.id.tv_zhengchang);
        Screens.tapRow(items, 1, R.id.tv_zhengchang);
        Screens.row(items, 1); // lays the list out again: its footer holds the photo grid and the button
        android.view.View submit = point.findViewById(R.id.mSubmitBtn);
        // The first submit has no photo and must be refused with a toast; the offline screen's
        // picture grid is recyclerViewImgs, not the online mRecyclerViewImgs.
        submit.performClick();
        assertEquals("请拍摄巡检点图片", Screens.toast());
        Screens.tapRow(point.findViewById(R.id.recyclerViewImgs), 0, R.id.fiv);
        InspectionTaskTest.photo(point);
        submit.performClick();
        // The screen finishes right after submit, yet the server's desStatus stays 0, because
        // nothing is sent while offline.
        Screens.idle();
        assertTrue(point.isFinishing());
        assertEquals("0", Store.text(Inspection.tasks(server.store()).get(0).getAsJsonArray("taskPositionList").get(0).getAsJsonObject(), "desStatus"));
        // the checked point opens again; a tap on its photo previews that photo
        Screens.tapRow(points.findViewById(R.id.recycler), 0, 0);
        TaskInspectionLocalItemActivity done = Ins.next(TaskInspectionLocalItemActivity.class);
        // The list is laid out again here too, so that the footer's picture grid exists before its
        // first tile is tapped.
        Screens.row(done.findViewById(R.id.listRecyclerView), 1);
        Screens.tapRow(done.findViewById(R.id.recyclerViewImgs), 0, 0);
        Intent preview = Screens.nextStarted(5);
        // A stored picture tile opens PlusImagePageActivity with a list holding the single photo
        // taken above.
        assertEquals(PlusImagePageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getStringArrayListExtra("img_list").size());

        // back online: the home screen uploads it
        shadowOf(cm).setActiveNetworkInfo(online);
        // Opening the home screen with a network uploads the stored result; the settles let the
        // upload and its toast finish.
        Journey.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class), HomeActivity.class);
        Screens.settle();
        Screens.settle();
        assertEquals("离线任务提交成功", Screens.toast());
        JsonObject checked = Inspection.tasks(server.store()).get(0).getAsJsonArray("taskPositionList").get(0).getAsJsonObject();
        // After the upload, the point's desStatus becomes 1 with a picture URL, and the task's
        // status becomes 2.
        assertEquals("1", Store.text(checked, "desStatus"));
        assertTrue(Store.text(checked, "desPic").startsWith("http"));
        assertEquals("2", Inspection.status(Inspection.tasks(server.store()).get(0)));
    }
}
