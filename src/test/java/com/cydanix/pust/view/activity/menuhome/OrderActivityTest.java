/*
 * Follows a work order through its life on the order screens: a ticket is reported, then
 * dispatched to a handler and either accepted and finished, refused with a reason, or changed to
 * another fault type. After each step the test reads the ticket on the server and checks
 * workStatus. That status goes from 0 before dispatch to 1 dispatched, 2 accepted and 4 finished,
 * or to 3 after a refusal. Each stage reopens the detail screen from the Intent first started for
 * the row, so the screen loads the ticket as the server now holds it. dispatchTo is the shared
 * dispatch step and is static so other tests in the package can call it.
 */
package com.cydanix.pust.view.activity.menuhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.BaoshiBaoxiuRecordActivity;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.order.Fragment.OrderAllFragment;
import com.cydanix.pust.view.activity.module.order.OrderDetailActivity;
import com.cydanix.pust.view.activity.module.order.OrderHandlerPersonActivity;
import com.cydanix.pust.view.activity.module.order.OrderHistoryActivity;
import com.cydanix.pust.view.activity.module.order.OrderRecordDetailActivity;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.cydanix.pust.view.activity.module.order.OrderSubmitActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OrderActivityTest {

    /**
     * A new server per test instance, so each test's ticket is the only one and index 0 always
     * finds it.
     */
    @Rule
    public final StandIn server = new StandIn();

    /** A reported order is dispatched, accepted and finished with a photo and a fee; history lists it. */
    @Test
    public void orderIsDispatchedAcceptedAndFinished() throws Exception {
        HomeActivity home = Journey.signedIn(server);
        // Called before any dispatch; the change test, which never dispatches, leaves it out.
        OrderSteps.joinItemDep(server);
        OrderSteps.type(server, "0", "水管漏水");
        // Reports from the home screen under report type typeTv2 with the fault seeded as type
        // "0".
        OrderSteps.report(home, R.id.typeTv2, "水管漏水", "5栋1单元", "厨房水管漏水");

        OrderActivity orders = Journey.open(Journey.openModule(home, "work_order"), OrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerOrderAll);
        OrderSteps.until(() -> OrderSteps.rows(list).size() == 1);
        // The new ticket is the list's only row and reads 未派单; the row text doubles as the failure
        // message.
        assertTrue(OrderSteps.rows(list).get(0), OrderSteps.rows(list).get(0).contains("未派单"));
        // under the orders, no calendar or circle of the old order screens
        View all = Screens.page(orders, OrderAllFragment.class);
        // The all-orders page must show neither the calendarView nor the open view.
        assertFalse("the old set shows", all.findViewById(R.id.calendarView).isShown() || all.findViewById(R.id.open).isShown());
        OrderSteps.tap(OrderSteps.row(list, 0));
        // Kept so the detail screen can be reopened from the same Intent for accept and finish.
        Intent detailIntent = Screens.nextStarted(5);
        OrderDetailActivity detail = Journey.open(detailIntent, OrderDetailActivity.class);
        dispatchTo(detail, "张三");
        JsonObject ticket = OrderSteps.tickets(server).get(0);
        // Status "1" with 张三 as takeUserName once dispatched.
        assertEquals("1", Store.text(ticket, "workStatus"));
        assertEquals("张三", Store.text(ticket, "takeUserName"));

        OrderDetailActivity accept = Journey.open(detailIntent, OrderDetailActivity.class);
        // The accept button submit2 only appears once the reopened screen has loaded the
        // dispatched ticket, so the wait needs it both found and shown.
        OrderSteps.until(() -> OrderSteps.inSight(accept, R.id.submit2) != null && accept.findViewById(R.id.submit2).isShown());
        OrderSteps.tap(accept, R.id.submit2);
        OrderSteps.until(() -> "接单成功".equals(OrderSteps.toast()));
        assertEquals("2", Store.text(ticket, "workStatus"));

        OrderDetailActivity finish = Journey.open(detailIntent, OrderDetailActivity.class);
        OrderSteps.until(() -> OrderSteps.shows(finish, "提交"));
        OrderSteps.type(finish, R.id.resultEt, "更换了三通阀");
        // switchBtn is tapped before the fee is typed, and the fee is then sent with the result.
        OrderSteps.tap(finish, R.id.switchBtn);
        OrderSteps.type(finish, R.id.et_shoufeijier, "300");
        OrderSteps.tap(finish, R.id.submitOrder);
        // A photo is required: with text and fee but no image, submit only toasts 请选择图片.
        assertEquals("请选择图片", OrderSteps.toast());
        OrderSteps.pickPhotos(finish, finish.findViewById(R.id.recyclerViewImg), OrderSteps.photo("fixed.png", Color.BLUE));
        OrderSteps.tap(finish, R.id.submitOrder);
        OrderSteps.until(() -> "工单完成".equals(OrderSteps.toast()));
        assertEquals("4", Store.text(ticket, "workStatus"));
        assertEquals("更换了三通阀", Store.text(ticket, "processResultText"));
        assertTrue(Store.text(ticket, "processResultImage").contains("/files/"));
        // The 300 typed is stored as 30000, a hundredfold; the receipt below divides back and
        // shows ¥ 300.00.
        assertEquals("30000", Store.text(ticket, "workFee"));
        BaoshiBaoxiuActivity report = Journey.open(Journey.openModule(home, "work_submit_order"), BaoshiBaoxiuActivity.class);
        // The reporter's own record list, reached from 记录 on the report screen, holds the same
        // single ticket.
        OrderSteps.tap(report, "记录");
        RecyclerView mine = OrderSteps.next(BaoshiBaoxiuRecordActivity.class).findViewById(R.id.listRecyclerView);
        OrderSteps.until(() -> OrderSteps.rows(mine).size() == 1);
        OrderSteps.tap(OrderSteps.row(mine, 0));
        OrderRecordDetailActivity receipt = OrderSteps.next(OrderRecordDetailActivity.class);
        OrderSteps.until(() -> OrderSteps.shows(receipt, "¥ 300.00"));

        // orders is the list screen opened earlier and still held, so 历史 is tapped there.
        OrderSteps.tap(orders, "历史");
        OrderHistoryActivity history = OrderSteps.next(OrderHistoryActivity.class);
        RecyclerView done = history.findViewById(R.id.listRecyclerView);
        OrderSteps.until(() -> OrderSteps.rows(done).size() == 1);
        // Finished tickets move to history and read 已完成.
        assertTrue(OrderSteps.rows(done).get(0), OrderSteps.rows(done).get(0).contains("已完成"));
        Screens.tabs(history, history.findViewById(R.id.tablayout_order), history.findViewById(R.id.vp_fragment_order));
        OrderSteps.tap(OrderSteps.row(done, 0));
        OrderDetailActivity finished = OrderSteps.next(OrderDetailActivity.class);
        OrderSteps.until(() -> OrderSteps.shows(finished, "更换了三通阀"));
        View result = OrderSteps.inSight(finished, R.id.resultEt);
        // On a finished ticket the result field is absent or hidden and 是否收费 no longer shows,
        // while the result text itself is displayed.
        assertTrue(result == null || !result.isShown());
        assertFalse(OrderSteps.shows(finished, "是否收费"));
    }

    /** 拒单: the handler refuses a dispatched order with a reason; the list then shows it refused. */
    @Test
    public void dispatchedOrderIsRefusedWithReason() {
        HomeActivity home = Journey.signedIn(server);
        OrderSteps.joinItemDep(server);
        OrderSteps.type(server, "1", "路灯不亮");
        OrderSteps.report(home, R.id.typeTv1, "路灯不亮", "3号楼东侧", "东侧路灯整夜不亮");
        OrderActivity orders = Journey.open(Journey.openModule(home, "work_order"), OrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerOrderAll);
        OrderSteps.until(() -> OrderSteps.rows(list).size() == 1);
        OrderSteps.tap(OrderSteps.row(list, 0));
        Intent detailIntent = Screens.nextStarted(5);
        // Dispatches exactly as the first test does, so the ticket reaches status 1 before it is
        // refused.
        dispatchTo(Journey.open(detailIntent, OrderDetailActivity.class), "张三");

        OrderDetailActivity refuse = Journey.open(detailIntent, OrderDetailActivity.class);
        // submit1 is the refusal button of a dispatched ticket, waited for the same way as the
        // accept button.
        OrderSteps.until(() -> OrderSteps.inSight(refuse, R.id.submit1) != null && refuse.findViewById(R.id.submit1).isShown());
        OrderSteps.tap(refuse, R.id.submit1);
        // Refusing opens a separate screen that asks for the reason.
        OrderSubmitActivity reason = OrderSteps.next(OrderSubmitActivity.class);
        OrderSteps.type(reason, R.id.et_order_content, "缺少配件");
        OrderSteps.tap(reason, R.id.bt_sumbit_order);
        OrderSteps.until(() -> "拒单成功".equals(OrderSteps.toast()));

        JsonObject ticket = OrderSteps.tickets(server).get(0);
        // Status "3" marks the refusal, and the reason is recorded in the ticket's flow list.
        assertEquals("3", Store.text(ticket, "workStatus"));
        assertTrue(ticket.get("ticketFlowList").toString(), ticket.get("ticketFlowList").toString().contains("缺少配件"));
        // A freshly opened list loads the row again from the server and must now read 已拒单.
        OrderActivity again = Journey.open(Journey.openModule(home, "work_order"), OrderActivity.class);
        RecyclerView list2 = again.findViewById(R.id.recyclerOrderAll);
        OrderSteps.until(() -> OrderSteps.rows(list2).size() == 1 && OrderSteps.rows(list2).get(0).contains("已拒单"));
    }

    /** 变更: an undispatched order gets another report type and fault type, with a reason. */
    @Test
    public void orderIsChangedToAnotherFaultType() {
        HomeActivity home = Journey.signedIn(server);
        // Two fault types, one per report type, so switching the report type to typeTv1 brings
        // 路灯不亮 into the fault choices.
        OrderSteps.type(server, "0", "水管漏水");
        OrderSteps.type(server, "1", "路灯不亮");
        OrderSteps.report(home, R.id.typeTv2, "水管漏水", "5栋1单元", "厨房水管漏水");
        OrderActivity orders = Journey.open(Journey.openModule(home, "work_order"), OrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerOrderAll);
        OrderSteps.until(() -> OrderSteps.rows(list).size() == 1);
        OrderSteps.tap(OrderSteps.row(list, 0));
        OrderDetailActivity detail = OrderSteps.next(OrderDetailActivity.class);
        OrderSteps.until(() -> OrderSteps.shows(detail, "派单"));
        OrderSteps.tap(detail, R.id.typeTv1);
        OrderSteps.tap(detail, R.id.submitOrder);
        // After the report type is switched, a submit without a fault type is refused with
        // 请选择故障类型.
        assertEquals("请选择故障类型", OrderSteps.toast());
        // The fault picker needs the fault list loaded before it can offer 路灯不亮.
        OrderSteps.until(() -> detail.getDataBeanList() != null);
        OrderSteps.tap(detail, R.id.guzhangTypeStb);
        OrderSteps.tap(detail, "路灯不亮");
        OrderSteps.tap(detail, R.id.submitOrder);
        // With a fault type picked, the same submit button opens the reason screen instead of
        // dispatching.
        OrderSubmitActivity reason = OrderSteps.next(OrderSubmitActivity.class);
        OrderSteps.type(reason, R.id.et_order_content, "属于公共区域");
        OrderSteps.tap(reason, R.id.bt_sumbit_order);
        OrderSteps.until(() -> "变更成功".equals(OrderSteps.toast()));

        JsonObject ticket = OrderSteps.tickets(server).get(0);
        assertEquals("路灯不亮", Store.text(ticket, "ticketTypeName"));
        assertEquals("1", Store.text(ticket, "ticketType"));
        // The ticket takes the new type name and type "1" but stays at status "0", still
        // undispatched, with the reason in its flow list.
        assertEquals("0", Store.text(ticket, "workStatus"));
        assertTrue(ticket.get("ticketFlowList").toString().contains("属于公共区域"));
    }

    /** Picks the handler on the detail screen (status 0 or 3) and taps 派单. */
    static void dispatchTo(OrderDetailActivity detail, String name) {
        // The 派单 button must show before anything is tapped.
        OrderSteps.until(() -> OrderSteps.shows(detail, "派单"));
        OrderSteps.tap(detail, R.id.submitOrder);
        // With no handler chosen, the first submit is refused, which also shows the button
        // responds.
        assertEquals("请选择处理人", OrderSteps.toast());
        OrderSteps.tap(detail, R.id.handlerPersonStb);
        Intent pick = Screens.nextStarted(5);
        OrderHandlerPersonActivity handler = Journey.open(pick, OrderHandlerPersonActivity.class);
        RecyclerView people = handler.findViewById(R.id.recycler_peoplo_list_wxr);
        // Rows in the person picker start with the person's name, so the wait holds once a row for
        // name exists.
        OrderSteps.until(() -> OrderSteps.rows(people).stream().anyMatch(r -> r.startsWith(name)));
        // Index of the first row starting with name; the wait above ensures one exists, so it is
        // never -1. For rows 李四… and 张三…, the booleans are false and true, giving 1.
        int row = OrderSteps.rows(people).stream().map(r -> r.startsWith(name)).collect(java.util.stream.Collectors.toList()).indexOf(true);
        // The tap goes to the rl_treeview_danxuan view inside the row, not to the row itself.
        OrderSteps.tap(OrderSteps.row(people, row).findViewById(R.id.rl_treeview_danxuan));
        OrderSteps.tap(handler, "完成");
        // Joins the picker back to the detail screen that started it, through the Intent pick, so
        // the chosen handler is set for the second submit.
        Screens.answer(detail, pick, handler);
        OrderSteps.tap(detail, R.id.submitOrder);
        OrderSteps.until(() -> "派单成功".equals(OrderSteps.toast()));
    }
}
