/*
 * Checks quick inspection, a photo report made from the task list without any task. The camera
 * helper opens QuickCameraActivity and takes a photo. One test files a normal report. The other
 * files a fault report with a remark, content and a fault type, and checks the two insDes rows
 * stored. A second test fills the fault report's picture grid to three and deletes one, then
 * checks that the add tile returns after the pictures. A fixed location is placed in a system
 * property before each test and removed after it.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter;
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Orders;
import standin.Store;

/** Quick inspection — a photo report made on the spot, normal or with a fault. */
@RunWith(RobolectricTestRunner.class)
public class QuickInspectionTest {

    @Rule
    public final StandIn server = new StandIn();

    @After
    public void away() {
        // System properties live for the whole JVM, so the location is cleared after each test so
        // that it does not leak into later tests.
        System.clearProperty("pust.location");
    }

    @Before
    public void grant() {
        // The value gives latitude, longitude and a place name, and is set before the screens are
        // opened.
        System.setProperty("pust.location", "30.5400,114.3600,东门广场");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the quick-inspection button of the task list and takes a photo on the camera screen. */
    static QuickCameraActivity camera(InspectionHomePageActivity host) {
        // The quick-inspection button sits in the task list fragment's view, so the button is
        // found through list.
        InspectionTaskTest.list(host).getView().findViewById(R.id.iv_quick_inspection).performClick();
        QuickCameraActivity camera = Ins.next(QuickCameraActivity.class);
        Screens.layout(camera);
        Screens.click(camera, "拍照");
        Screens.settle();
        Screens.settle();
        return camera;
    }

    /**
     * Two fault types are added to the project's department so that the fault picker has entries
     * to choose from.
     */
    @Test
    public void normalAndFaultReportsAreStored() {
        InspectionHomePageActivity host = Ins.open(server);
        Orders.addType(server.store(), Ins.projectDep(server), "1", "路面积水");
        Orders.addType(server.store(), Ins.projectDep(server), "1", "照明损坏");

        QuickCameraActivity first = camera(host);
        // A normal report only needs a confirmation, after which the camera screen finishes with
        // no further screen.
        Screens.tap(first, R.id.ivNormal);
        Screens.confirm();
        Screens.settle();
        Screens.settle();
        assertTrue(first.isFinishing());

        QuickCameraActivity second = camera(host);
        // The remark is entered before choosing abnormal, and it must end up on the fault report's
        // row.
        Screens.tap(second, R.id.tvRemark);
        Screens.type(second, R.id.etRemark, "东门车道");
        Screens.tap(second, R.id.tv_sure);
        Screens.tap(second, R.id.ivAbnormal);
        Screens.settle();
        Intent errorIntent = Screens.nextStarted(5);
        QuickErrorActivity error = Journey.open(errorIntent, QuickErrorActivity.class);
        // The fault form checks content first and fault type second, so each missing field is
        // asserted in that order.
        Screens.tap(error, R.id.tvSure);
        assertEquals("请输入异常巡检内容", Screens.toast());
        Screens.type(error, R.id.etError, "积水约五厘米深");
        Screens.tap(error, R.id.tvSure);
        assertEquals("请选择故障类型", Screens.toast());
        Screens.tap(error, R.id.selectFaultLl);
        Screens.settle();
        // 公共报修 is tapped first, then both types; after tv_sure the field shows 路面积水, the last type
        // tapped.
        Ins.tapRowShowing(error, "公共报修");
        Ins.tapRowShowing(error, "照明损坏");
        Ins.tapRowShowing(error, "路面积水");
        Screens.tap(error, R.id.tv_sure);
        assertEquals("路面积水", Ins.text(error, R.id.faultTypeTv));
        Screens.tap(error, R.id.tvSure);
        Screens.settle();
        // Ins.back hands the finished error screen's result to the camera screen, which then
        // finishes as well.
        Ins.back(second, errorIntent, error);
        assertTrue(second.isFinishing());

        List<JsonObject> reports = server.store().rows("insDes");
        assertEquals(2, reports.size());
        // Rows are in the order filed: the normal report stores desStatus 2 and the fault report
        // 3.
        assertEquals("2", Store.text(reports.get(0), "desStatus"));
        assertEquals("3", Store.text(reports.get(1), "desStatus"));
        assertEquals("积水约五厘米深", Store.text(reports.get(1), "workContent"));
        assertEquals("东门车道", Store.text(reports.get(1), "remark"));
        // The report stores only ticketTypeId, so the type's name is read from its ticketType row.
        assertEquals("路面积水", Store.text(server.store().row("ticketType", Store.text(reports.get(1), "ticketTypeId")), "typeName"));
        assertTrue(Store.text(reports.get(1), "contentPic").startsWith("http"));
    }

    /** Deleting a picture from a full fault report (3 of 3) brings the add tile back after the pictures left. */
    @Test
    public void aPictureDeletedFromAFullFaultReportBringsBackTheAddTile() {
        InspectionHomePageActivity host = Ins.open(server);
        QuickCameraActivity camera = camera(host);
        Screens.tap(camera, R.id.ivAbnormal);
        Screens.settle();
        QuickErrorActivity error = Journey.open(Screens.nextStarted(5), QuickErrorActivity.class);
        RecyclerView grid = error.findViewById(R.id.recyclerView_imgs);
        // The grid starts with the camera photo at 0 and the add tile at 1; each pass taps the add
        // tile at i, so after i = 1 and 2 it holds three pictures and no add tile.
        for (int i = 1; i < 3; i++) {
            // Laid out before each lookup, because findViewHolderForAdapterPosition returns only
            // holders of laid-out rows.
            Screens.layout(error);
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.fiv).performClick();
            InspectionTaskTest.photo(error);
        }
        assertEquals(3, ((CompanyGridImageAdapter) grid.getAdapter()).getList().size());
        Screens.layout(error);
        // Screens.told is read before the delete so that told[0] can be compared with the item
        // count right after it.
        int[] told = Screens.told(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del).performClick();
        assertEquals(grid.getAdapter().getItemCount(), told[0]);
        Screens.settle();
        Screens.layout(error);
        // With pictures at 0 and 1 left, the add tile comes back at position 2: its delete control
        // is hidden, while picture 1 keeps its own.
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(2);
        assertNotNull(add);
        assertEquals(View.GONE, add.itemView.findViewById(R.id.ll_del).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_del).getVisibility());
    }
}
