/*
 * Tests the work-order statistics tab, index 1, against reports filed through the app's own 报事报修
 * screen. The first test seeds one public and one personal fault type and files one public and two
 * personal reports. It checks the completion counts, then the type counts after the filter
 * switches to 类型统计, then the chart screen behind tv_end. The second assigns both reports to the
 * signed-in user and opens that handler's list from type statistics. It then narrows the list by
 * the filter's 已派单 status and report kind. The third pulls to refresh twice, filing a report
 * before each pull.
 */
package com.cydanix.pust.view.activity.module.order.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.OrderActivity;
import com.cydanix.pust.view.activity.module.order.OrderStatisticsActivity;
import com.cydanix.pust.view.activity.module.order.OrderTongjiUserDetailActivity;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OrderNewStatisticsSubFragmentTest {

    @Rule
    public final StandIn server = new StandIn();

    /** The statistics tab counts the project's reports by completion and by type, and drills down. */
    @Test
    public void reportsAreCountedByCompletionAndType() {
        HomeActivity home = Journey.signedIn(server);
        // Type "1" is the public kind, reported through typeTv1, and "0" is the personal kind,
        // reported through typeTv2. This split gives the counts of 1 public and 2 personal
        // asserted below.
        OrderSteps.type(server, "1", "路灯不亮");
        OrderSteps.type(server, "0", "水管漏水");
        OrderSteps.report(home, R.id.typeTv1, "路灯不亮", "3号楼东侧", "东侧路灯整夜不亮");
        OrderSteps.report(home, R.id.typeTv2, "水管漏水", "5栋1单元", "厨房水管漏水");
        OrderSteps.report(home, R.id.typeTv2, "水管漏水", "7栋2单元", "卫生间水管漏水");

        OrderActivity orders = Journey.open(Journey.openModule(home, "work_order"), OrderActivity.class);
        OrderSteps.tab(orders, 1);
        // Three reports are filed and none is finished, so after the total arrives the unfinished
        // count is 3 and the completed count is 0.
        OrderSteps.until(() -> "3".equals(OrderSteps.shownText(orders, R.id.orderNumsTv)));
        assertEquals("3", OrderSteps.shownText(orders, R.id.unOrderNumsTv));
        assertEquals("0", OrderSteps.shownText(orders, R.id.completeNumsTv));

        OrderSteps.tap(orders, R.id.shaixuanTv);
        OrderSteps.tap(orders, "类型统计");
        // Under type statistics the three reports split into one public and two personal.
        OrderSteps.tap(orders, R.id.submitTv);
        OrderSteps.until(() -> "1".equals(OrderSteps.shownText(orders, R.id.typePublicNumsTv)));
        assertEquals("2", OrderSteps.shownText(orders, R.id.typePersonNumsTv));
        assertEquals("3", OrderSteps.shownText(orders, R.id.typeOrderNumsTv));

        OrderSteps.tap(orders, R.id.tv_end);
        OrderStatisticsActivity chart = OrderSteps.next(OrderStatisticsActivity.class);
        OrderSteps.until(() -> "2".equals(OrderSteps.text(chart.getWindow().getDecorView(), R.id.text2)));
        // The statistics page is found by its fragment because pages and tabs reuse the same view
        // ids. Its own tab strip and pager are then passed on.
        View statistics = Screens.page(orders, OrderNewStatisticsFragment.class);
        Screens.tabs(orders, statistics.findViewById(R.id.tab), statistics.findViewById(R.id.vp));
    }

    /** A handler's orders under type statistics: the filter's report type narrows the list. */
    @Test
    public void aHandlersOrdersAreNarrowedToTheChosenReportType() {
        HomeActivity home = Journey.signedIn(server);
        OrderSteps.type(server, "1", "路灯不亮");
        OrderSteps.type(server, "0", "水管漏水");
        OrderSteps.report(home, R.id.typeTv1, "路灯不亮", "3号楼东侧", "东侧路灯整夜不亮");
        OrderSteps.report(home, R.id.typeTv2, "水管漏水", "5栋1单元", "厨房水管漏水");
        // both dispatched to 张三, the signed-in user
        for (JsonObject ticket : OrderSteps.tickets(server)) {
            // Edits the stored tickets directly before the tab loads, so both appear under the
            // signed-in user as handler.
            ticket.addProperty("takeUserId", Journey.me(server).id);
            ticket.addProperty("workStatus", "1");
        }
        OrderActivity orders = Journey.open(Journey.openModule(home, "work_order"), OrderActivity.class);
        OrderSteps.tab(orders, 1);
        OrderSteps.tap(orders, R.id.shaixuanTv);
        OrderSteps.tap(orders, "类型统计");
        OrderSteps.tap(orders, R.id.submitTv);
        OrderSteps.until(() -> "2".equals(OrderSteps.shownText(orders, R.id.typeOrderNumsTv)));
        OrderSteps.tap(orders, "张三");
        OrderTongjiUserDetailActivity handler = OrderSteps.next(OrderTongjiUserDetailActivity.class);
        RecyclerView list = handler.findViewById(R.id.recycler);
        OrderSteps.until(() -> OrderSteps.rows(list).size() == 2);
        OrderSteps.tap(handler, R.id.shaixuan);
        OrderSteps.tap(handler, "已派单");
        OrderSteps.tap(handler, "公共报事");
        OrderSteps.tap(handler, R.id.submitTv);
        // Of the two orders, only the lamp report is of the public kind, so one row remains.
        OrderSteps.until(() -> OrderSteps.rows(list).size() == 1);
        assertEquals(1, OrderSteps.rows(list).size());
        assertTrue(OrderSteps.rows(list).get(0), OrderSteps.rows(list).get(0).contains("路灯不亮"));
    }

    /** Test: each pull to refresh on the statistics tab ends, so a later pull counts a new report. */
    @Test
    public void everyPullToRefreshCountsNewReports() {
        HomeActivity home = Journey.signedIn(server);
        OrderSteps.type(server, "0", "水管漏水");
        OrderSteps.report(home, R.id.typeTv2, "水管漏水", "5栋1单元", "厨房水管漏水");
        OrderActivity orders = Journey.open(Journey.openModule(home, "work_order"), OrderActivity.class);
        OrderSteps.tab(orders, 1);
        OrderSteps.until(() -> "1".equals(OrderSteps.shownText(orders, R.id.orderNumsTv)));
        // reveal scrolls the count into sight. The loop then climbs its parents to the
        // SmartRefreshLayout, the view that takes the pull gesture.
        View layout = OrderSteps.reveal(orders, R.id.orderNumsTv);
        while (!(layout instanceof SmartRefreshLayout)) {
            layout = (View) layout.getParent();
        }
        // Each round files one more report and pulls again. The total must read 2 and then 3,
        // which needs the previous refresh to have ended.
        for (String count : new String[] {"2", "3"}) {
            OrderSteps.report(home, R.id.typeTv2, "水管漏水", "7栋2单元", "卫生间水管漏水");
            Screens.pullDown(layout);
            OrderSteps.until(() -> count.equals(OrderSteps.shownText(orders, R.id.orderNumsTv)));
        }
    }
}
