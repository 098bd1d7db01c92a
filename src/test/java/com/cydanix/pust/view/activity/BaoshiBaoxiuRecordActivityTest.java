package com.cydanix.pust.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.BaoshiBaoxiuActivity;
import com.cydanix.pust.view.activity.module.order.OrderRecordDetailActivity;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.cydanix.pust.view.activity.module.order.OrderSubmitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class BaoshiBaoxiuRecordActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    /** The reporter's record lists their reports; one is opened and withdrawn. */
    @Test
    public void myReportsAreListedAndOneIsWithdrawn() {
        HomeActivity home = Journey.signedIn(server);
        // Both types must exist on the server before the reports below can pick them.
        OrderSteps.type(server, "1", "路灯不亮");
        OrderSteps.type(server, "0", "水管漏水");
        // Order matters: the street-light report is filed first, the water-pipe report second, and
        // the list assertions rely on that.
        OrderSteps.report(home, R.id.typeTv1, "路灯不亮", "3号楼东侧", "东侧路灯整夜不亮");
        OrderSteps.report(home, R.id.typeTv2, "水管漏水", "5栋1单元", "厨房水管漏水");

        BaoshiBaoxiuActivity report = Journey.open(Journey.openModule(home, "work_submit_order"), BaoshiBaoxiuActivity.class);
        OrderSteps.tap(report, "记录");
        Intent recordIntent = Screens.nextStarted(5);
        BaoshiBaoxiuRecordActivity record = Journey.open(recordIntent, BaoshiBaoxiuRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.listRecyclerView);
        // The list fills from a server answer, so the test waits for both rows before reading
        // them.
        OrderSteps.until(() -> OrderSteps.rows(list).size() == 2);
        List<String> rows = OrderSteps.rows(list);
        // Row 0 is the report filed last, still unassigned.
        assertTrue(rows.get(0), rows.get(0).contains("水管漏水") && rows.get(0).contains("未派单"));
        assertTrue(rows.get(1), rows.get(1).contains("路灯不亮"));

        // Row 1 is the earlier, street-light report, the one withdrawn below.
        OrderSteps.tap(OrderSteps.row(list, 1));
        OrderRecordDetailActivity detail = OrderSteps.next(OrderRecordDetailActivity.class);
        OrderSteps.until(() -> OrderSteps.shows(detail, "东侧路灯整夜不亮"));
        assertTrue(OrderSteps.shows(detail, "3号楼东侧"));
        OrderSteps.tap(detail, R.id.submitOrder);
        OrderSubmitActivity reason = OrderSteps.next(OrderSubmitActivity.class);
        OrderSteps.type(reason, R.id.et_order_content, "已自行修好");
        OrderSteps.tap(reason, R.id.bt_sumbit_order);
        // The withdrawal counts as done only once its success toast shows.
        OrderSteps.until(() -> "撤销成功".equals(OrderSteps.toast()));

        // The server's own ticket record is checked here, not only what the screen shows.
        assertEquals("6", Store.text(OrderSteps.tickets(server).get(0), "workStatus"));
        // Reusing the first record intent builds a new record screen that loads the list again, so
        // the withdrawn status must come from the server.
        BaoshiBaoxiuRecordActivity again = Journey.open(recordIntent, BaoshiBaoxiuRecordActivity.class);
        RecyclerView list2 = again.findViewById(R.id.listRecyclerView);
        OrderSteps.until(() -> OrderSteps.rows(list2).size() == 2 && OrderSteps.rows(list2).get(1).contains("已撤回"));
    }
}
