/*
 * Covers the customer-service screen for owners' requests, opened from the work_owner_order
 * module. The first test inserts two requests and opens one. It checks that submitting without a
 * fault type is refused, then sets the personal kind, the fault and an appointment, and checks the
 * stored ticket. The second inserts 41 requests and pages through them 20 at a time by scrolling.
 * It makes the third page request fail by changing the pust.server property, and checks that the
 * retry footer loads the last request.
 */
package com.cydanix.pust.view.activity.module.order.KeFuOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.order.KefuOrderDetailActivity;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import standin.Orders;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class YezhuOrderActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    /** Customer service sets an owner's request's type, fault and appointment. */
    @Test
    public void ownerRequestIsConfirmed() {
        HomeActivity home = Journey.signedIn(server);
        OrderSteps.type(server, "0", "水管漏水");
        // The project made by Journey.signedIn is the first item row, and the requests are filed
        // against it.
        String itemId = Store.text(server.store().rows("item").get(0), "id");
        Orders.addOwnerRequest(server.store(), itemId, "王业主", "13900001111", "1-101", "1栋101厨房", "水龙头一直滴水");
        Orders.addOwnerRequest(server.store(), itemId, "赵业主", "13900002222", "2-202", "2栋202阳台", "阳台地漏堵了");

        YezhuOrderActivity requests = Journey.open(Journey.openModule(home, "work_owner_order"), YezhuOrderActivity.class);
        RecyclerView list = requests.findViewById(R.id.listRecyclerView);
        OrderSteps.until(() -> OrderSteps.rows(list).size() == 2);
        List<String> rows = OrderSteps.rows(list);
        // Row 1 is the first request inserted, whose text the detail shows below, so newer
        // requests are listed first. A fresh request reads 未派单.
        assertTrue(rows.get(1), rows.get(1).contains("未派单"));

        OrderSteps.tap(OrderSteps.row(list, 1));
        KefuOrderDetailActivity detail = OrderSteps.next(KefuOrderDetailActivity.class);
        OrderSteps.until(() -> OrderSteps.shows(detail, "水龙头一直滴水"));
        OrderSteps.tap(detail, R.id.submitOrder);
        assertEquals("请选择故障类型", OrderSteps.toast());

        // typeTv2 selects the personal kind, the kind of the "0" fault type seeded above.
        OrderSteps.tap(detail, R.id.typeTv2);
        Screens.settle();
        OrderSteps.tap(detail, R.id.guzhangTypeStb);
        OrderSteps.tap(detail, "水管漏水");
        OrderSteps.tap(detail, R.id.subscribeTimeStb);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms the picker's preset time, which the check below expects to fall on today.
        OrderSteps.tap(picker.getWindow().getDecorView(), "确定");
        OrderSteps.tap(detail, R.id.submitOrder);
        OrderSteps.until(() -> "确认成功".equals(OrderSteps.toast()));

        JsonObject ticket = OrderSteps.tickets(server).get(0);
        assertEquals("水管漏水", Store.text(ticket, "ticketTypeName"));
        // The first stored ticket is the one opened. It now holds the chosen fault's name and kind
        // "0", and its appointment start begins with today's ISO date.
        assertEquals("0", Store.text(ticket, "ticketType"));
        assertTrue(Store.text(ticket, "fixTimeStart"), Store.text(ticket, "fixTimeStart").startsWith(LocalDate.now().toString()));
    }

    /** The page of requests that failed to load (the network gone a moment) comes on the retry. */
    @Test
    public void pageThatFailedToLoadComesOnRetry() {
        HomeActivity home = Journey.signedIn(server);
        String itemId = Store.text(server.store().rows("item").get(0), "id");
        // With 20 requests per page, 41 requests make two full pages and a third holding one, so
        // the failed load is the last page.
        for (int i = 1; i <= 41; i++) {
            Orders.addOwnerRequest(server.store(), itemId, "业主" + i, "139000011" + (10 + i), "1-" + i, i + "栋厨房", "水龙头滴水");
        }
        YezhuOrderActivity requests = Journey.open(Journey.openModule(home, "work_owner_order"), YezhuOrderActivity.class);
        RecyclerView list = requests.findViewById(R.id.listRecyclerView);
        OrderSteps.until(() -> Screens.count(list) == 20);
        // Scrolling to the last loaded row asks for the next page, and the count reaches 40.
        Screens.scrolledRow(list, 19);
        OrderSteps.until(() -> Screens.count(list) == 40);

        // Saves the server address and swaps in one where nothing answers, so only the next page
        // request fails. The address is restored before the retry.
        String address = System.getProperty("pust.server");
        System.setProperty("pust.server", "http://127.0.0.1:1");
        Screens.scrolledRow(list, 39);
        OrderSteps.until(() -> OrderSteps.shows(requests, "加载失败，点击重试"));
        System.setProperty("pust.server", address);
        OrderSteps.tap(requests, "加载失败，点击重试");
        // The retry loads the one remaining request, bringing the count to 41.
        OrderSteps.until(() -> Screens.count(list) == 41);
    }
}
