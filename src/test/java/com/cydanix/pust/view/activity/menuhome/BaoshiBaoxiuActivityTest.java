/*
 * Drives the repair-report screen end to end against the server rule. Each test signs in, seeds
 * fault types through OrderSteps.type, and opens the screen either from the home module or from 添加
 * on the order list. It then fills the screen in by taps and typing and reads back what the server
 * stored. The first test sends an ordinary ticket with a photo and proves the photo bytes arrive
 * unchanged. The second sends a quick order, which lands in the fastTicket rows and leaves the
 * ticket rows empty.
 */
package com.cydanix.pust.view.activity.menuhome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class BaoshiBaoxiuActivityTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own server, and tickets or
     * fault types from one never reach the other.
     */
    @Rule
    public final StandIn server = new StandIn();

    /** A repair report with its fault type, place, text and photo reaches the server. */
    @Test
    public void reportWithPhotoIsStored() throws Exception {
        HomeActivity home = Journey.signedIn(server);
        // Two fault types under different report types, "1" and "0", so the list opened below can
        // be checked to offer only the one matching the report type tapped.
        OrderSteps.type(server, "1", "路灯不亮");
        OrderSteps.type(server, "0", "水管漏水");
        BaoshiBaoxiuActivity report = Journey.open(Journey.openModule(home, "work_submit_order"), BaoshiBaoxiuActivity.class);

        OrderSteps.tap(report, R.id.typeTv1);
        // Lets the report-type tap take effect before the fault list is opened, since which faults
        // are offered depends on it.
        Screens.settle();
        OrderSteps.tap(report, R.id.gzTypeTv);
        OrderSteps.until(() -> OrderSteps.shows(report, "路灯不亮"));
        // 水管漏水 was seeded under type "0", so it must not be offered after typeTv1.
        assertFalse(OrderSteps.shows(report, "水管漏水"));
        OrderSteps.tap(report, "路灯不亮");
        OrderSteps.type(report, R.id.contentEt, "东侧路灯整夜不亮");
        OrderSteps.tap(report, R.id.submitBtn);
        // The location is checked before anything is sent: with it empty the toast asks for it and
        // the server still holds no ticket.
        assertEquals("请选择位置", OrderSteps.toast());
        assertTrue(OrderSteps.tickets(server).isEmpty());

        OrderSteps.type(report, R.id.addLocationEt, "3号楼东侧");
        File photo = OrderSteps.photo("lamp.png", Color.RED);
        OrderSteps.pickPhotos(report, report.findViewById(R.id.recyclerView), photo);
        // One photo picked against a limit of three gives the counter 1/3.
        assertEquals("上传图片  1/3", OrderSteps.text(report.getWindow().getDecorView(), R.id.imgCount));
        OrderSteps.tap(report, R.id.submitBtn);
        OrderSteps.until(() -> "提交成功".equals(OrderSteps.toast()));

        JsonObject ticket = OrderSteps.tickets(server).get(0);
        assertEquals("路灯不亮", Store.text(ticket, "ticketTypeName"));
        assertEquals("1", Store.text(ticket, "ticketType"));
        assertEquals("3号楼东侧", Store.text(ticket, "workPosition"));
        assertEquals("东侧路灯整夜不亮", Store.text(ticket, "workContent"));
        assertEquals("张三", Store.text(ticket, "reporterName"));
        // The stored image address is fetched and must match the picked file byte for byte, so the
        // upload carries the file unchanged.
        try (InputStream in = new URL(Store.text(ticket, "reporterImage")).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        // A successful submit closes the screen.
        assertTrue(report.isFinishing());
    }
    /** Quick order: 添加 on the order list reports work already done; it is stored as done. */
    @Test
    public void quickOrderFromTheOrderListIsStored() {
        HomeActivity home = Journey.signedIn(server);
        OrderSteps.type(server, "0", "水管漏水");
        OrderActivity orders = Journey.open(Journey.openModule(home, "work_order"), OrderActivity.class);
        OrderSteps.tap(orders, R.id.addOrderLl);
        BaoshiBaoxiuActivity quick = OrderSteps.next(BaoshiBaoxiuActivity.class);
        // Opened from 添加 on the order list, the same activity shows the 快速工单 form.
        assertTrue(OrderSteps.shows(quick, "快速工单"));
        OrderSteps.tap(quick, R.id.typeTv2);
        Screens.settle();
        OrderSteps.tap(quick, R.id.gzTypeTv);
        OrderSteps.until(() -> OrderSteps.shows(quick, "水管漏水"));
        OrderSteps.tap(quick, "水管漏水");
        OrderSteps.type(quick, R.id.addLocationEt, "5栋1单元");
        OrderSteps.tap(quick, R.id.submitBtn);
        // Here the content text is required: with only type and location filled, submit is refused
        // with 请输入完成情况.
        assertEquals("请输入完成情况", OrderSteps.toast());
        OrderSteps.type(quick, R.id.contentEt, "更换了厨房水管");
        OrderSteps.tap(quick, R.id.submitBtn);
        OrderSteps.until(() -> "提交成功".equals(OrderSteps.toast()));

        // Quick orders are stored as fastTicket rows stamped with the project's department from
        // itemDep, and no ordinary ticket is created.
        JsonObject fast = server.store().rows("fastTicket").get(0);
        assertEquals("水管漏水", Store.text(fast, "ticketTypeName"));
        assertEquals("更换了厨房水管", Store.text(fast, "workContent"));
        assertEquals(OrderSteps.itemDep(server), Store.text(fast, "reporterDepId"));
        assertTrue(OrderSteps.tickets(server).isEmpty());
    }
}
