/*
 * Exercises property fee collection and its statistics against the StandIn server. The first test
 * seeds one building and unit with two billed rooms, picks room 101 from the room tree, selects
 * its two bills, settles them with a late fee, a discount, a payer and cash, and checks the stored
 * bills and fee note before walking the collected-income statistics down to the room's bills. The
 * second leaves the fee page right after asking for a room's fees and checks the app stays up. The
 * helpers read statistic rows, open a first row, enter settlement amounts and pick tree nodes by
 * name.
 */
package com.cydanix.pust.view.activity.module.wuye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.WuYeHomePageActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.Fc;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.cydanix.pust.view.activity.module.wuye.Fragment.WuYeShouFeiFragment;
import com.cydanix.pust.view.activity.module.wuye.Fragment.WuYeTwoFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import standin.Property;
import standin.Store;

/** Collect property fees: pick a room, compute, settle; the statistics of what was collected. */
@RunWith(RobolectricTestRunner.class)
public class CollectFeesTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void roomFeesAreComputedSettledAndCountedAsCollected() throws Exception {
        Store store = server.store();
        HomeActivity home = Journey.signedIn(server);
        JsonObject unit = Property.addUnit(store, Property.addBuilding(store, store.userByPhone("13800000001").defaultItemId, "1", "1号楼"), "1单元");
        JsonObject room = Property.addRoom(store, unit, "101", "90");
        String month = YearMonth.now().toString();
        // Room 101 (area 90) gets a 物业费 at 2.0 from two months back to this month and a 垃圾清运费 at
        // 0.5 for this month; room 102 (area 120) gets one this month that is never paid.
        JsonObject fee = Property.addBill(store, room, "物业费", 2.0, YearMonth.now().minusMonths(2).toString(), month);
        JsonObject rubbish = Property.addBill(store, room, "垃圾清运费", 0.5, month, month);
        Property.addBill(store, Property.addRoom(store, unit, "102", "120"), "物业费", 2.0, month, month);

        WuYeHomePageActivity host = Steps.start(Journey.openModule(home, "work_charge"), WuYeHomePageActivity.class).get();
        View page = Fc.page(host, WuYeShouFeiFragment.class).getView();
        tap(page, R.id.btn_jiesuan);
        // Settling with nothing selected is refused, and so is 完成 in the room tree with no room
        // chosen.
        assertEquals("请选择需要结算的费项", Screens.toast());
        tap(page, R.id.ll_wysf_xzfj);
        BaseActivity rooms = Fc.next(ChoiceRoomPageActivity.class).screen;
        Steps.titleRight(rooms);
        assertEquals("请选择房间号！", Screens.toast());
        // Names are picked in tree order, building, unit, then room, with a settle after each pick
        // before the next name is looked up.
        for (String name : new String[]{"1号楼", "1单元", "101"}) {
            pickNode(rooms.findViewById(R.id.listView_gl), name);
        }
        Steps.titleRight(rooms);

        RecyclerView bills = page.findViewById(R.id.recycler);
        assertEquals(2, Screens.count(bills));
        Steps.tapRow(bills, 0);
        Steps.tapRow(bills, 1);
        // The total follows area × price × months: 90 × 2.0 × 3 = 540 plus 90 × 0.5 × 1 = 45,
        // giving 585.00.
        assertEquals("共收合计:585.00", Screens.text(host, R.id.tv_weijiao_qian));
        tap(page, R.id.btn_jiesuan);
        JieSuanPageActivity settle = Fc.next(JieSuanPageActivity.class).screen;
        assertEquals("实收合计:585.00", Screens.text(settle, R.id.tv_sfhj));
        Screens.tapRow(settle.findViewById(R.id.recycler), 0, R.id.ll_wysf_xmmc);
        enter(settle, R.id.ll_znj_js, "3.5");
        enter(settle, R.id.ll_yh_js, "1.2");
        // A lone . is rejected with a toast and leaves the discount at 1.2, so the total is 585 +
        // 3.5 − 1.2 = 587.30.
        enter(settle, R.id.ll_yh_js, ".");
        assertEquals("请输入正确的数字", Screens.toast());
        assertEquals("实收合计:587.30", Screens.text(settle, R.id.tv_sfhj));
        Screens.tap(settle, R.id.btn_querenshoukuan);
        // Confirming without a payer is refused; a payer and the 现金 payment way are then set.
        assertEquals("请填写缴费人", Screens.toast());
        Screens.type(settle, R.id.et_wysf_jfr, "李四");
        Screens.tap(settle, R.id.ll_wysf_jffs);
        Steps.pick(settle, "现金");
        Thread.sleep(1100); // the list refreshes at most once a second
        Screens.tap(settle, R.id.btn_querenshoukuan);
        Steps.confirm(settle);
        JsonObject paid = store.row("feeBill", Store.text(fee, "id"));
        // Only the first bill, 物业费, carries the adjustments, so its received amount is 540 + 3.5 −
        // 1.2 = 542.30; the cash choice is expected as pay type "1".
        assertEquals("1|542.30|李四|1", String.join("|", Store.text(paid, "payStatus"), Store.text(paid, "received"),
                Store.text(paid, "feePayer"), Store.text(paid, "feePayType")));
        assertEquals("1", Store.text(store.row("feeBill", Store.text(rubbish, "id")), "payStatus"));
        // Both settled bills leave the room's list, and one fee note holds the full 587.30 with
        // two detail lines.
        assertEquals(0, Screens.count(bills));
        JsonObject note = store.rows("feeNote").get(0);
        assertEquals("李四|587.30|2", Store.text(note, "feePayer") + "|" + Store.text(note, "itemTotal") + "|" + note.getAsJsonArray("details").size());

        // this month's 已收 by fee, building, unit, room, down to the room's bills
        OrderSteps.tab(host, 1);
        FeeIncomeTest.tabPage(host, WuYeTwoFragment.class).findViewById(R.id.receivedMoney).performClick();
        Activity stats = Fc.next(WuYeTjActivity.class).screen;
        // The statistics list bill amounts rather than adjusted receipts: 物业费 540, not 542.30, and
        // 垃圾清运费 45.
        assertEquals("[物业费 | 540 元, 垃圾清运费 | 45 元]", rows(stats, R.id.recyclerViewCommon));
        stats = open(stats, R.id.recyclerViewCommon, WuYeTjActivity.class);
        // Drilling into 物业费 leaves only its 540 under 1号楼 and 1单元; room 102 is listed with 0 since
        // its bill is unpaid.
        assertEquals("[1号楼 | 540 元]", rows(stats, R.id.recyclerViewCommon));
        stats = open(stats, R.id.recyclerViewCommon, WuYeTjActivity.class);
        assertEquals("[1单元 | 540 元]", rows(stats, R.id.recyclerViewCommon));
        stats = open(stats, R.id.recyclerViewCommon, WuYeTj2Activity.class);
        assertEquals("[101 | 540 元, 102 | 0 元]", rows(stats, R.id.recycler_order));
        stats = open(stats, R.id.recycler_order, FinanceStaticsActivity.class);
        // The room's bill row shows the amount and the billing span from its first to its last
        // month.
        assertEquals("[物业费 | ￥540 元 | " + YearMonth.now().minusMonths(2) + "-" + month + "]", rows(stats, R.id.tjRecyclerView));
    }

    @Test
    public void leavingRightAfterPickingARoomKeepsTheAppRunning() {
        Store store = server.store();
        HomeActivity home = Journey.signedIn(server);
        JsonObject unit = Property.addUnit(store, Property.addBuilding(store, store.userByPhone("13800000001").defaultItemId, "1", "1号楼"), "1单元");
        Property.addRoom(store, unit, "101", "90");
        ActivityController<WuYeHomePageActivity> host = Steps.start(Journey.openModule(home, "work_charge"), WuYeHomePageActivity.class);
        tap(Fc.page(host.get(), WuYeShouFeiFragment.class).getView(), R.id.ll_wysf_xzfj);
        BaseActivity rooms = Fc.next(ChoiceRoomPageActivity.class).screen;
        for (String name : new String[]{"1号楼", "1单元", "101"}) {
            pickNode(rooms.findViewById(R.id.listView_gl), name);
        }
        // 完成 asks for the room's fees; the page is left before they arrive
        rooms.getTitleBar().getRightView().performClick();
        host.pause().stop().destroy();
        Screens.settle();
        // The home screen under the destroyed host must not be finishing.
        assertFalse(home.isFinishing());
    }

    /** The texts of a statistics list's rows, as OrderSteps.rows gives them. */
    private static String rows(Activity stats, int id) {
        // Each row's shown texts are joined with " | " and the rows printed as a list, e.g. [101 |
        // 540 元, 102 | 0 元].
        RecyclerView list = stats.findViewById(id);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < Screens.count(list); i++) {
            rows.add(String.join(" | ", Screens.shownTexts(Screens.row(list, i))));
        }
        return rows.toString();
    }

    /** Taps the first row of a statistics list; the screen it opens. */
    private static Activity open(Activity stats, int id, Class<? extends Activity> next) {
        // Only row 0 is tapped, so each drill-down follows the first entry of the level.
        Steps.tapRow(stats.findViewById(id), 0);
        return Fc.next(next).screen;
    }

    /** Taps the first settlement row's late fee or discount and types the amount into the dialog it opens. */
    private static void enter(JieSuanPageActivity settle, int id, String amount) {
        // The row tap opens an input dialog; its edit text is found through the window's decor
        // view, and btn_n is then tapped in that window.
        Screens.tapRow(settle.findViewById(R.id.recycler), 0, id);
        ((EditText) Screens.findId(settle.getWindow().getDecorView(), R.id.title_dialog_edit)).setText(amount);
        Steps.tapInWindow(settle, R.id.btn_n);
    }

    private static void tap(View page, int id) {
        // Settling after the click lets whatever the click started finish before the caller
        // checks.
        page.findViewById(id).performClick();
        Screens.settle();
    }

    private static void pickNode(ListView tree, String name) {
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            // Items are tree Node objects; the first whose name matches is clicked and the search
            // stops, and no match fails the test naming the missing node.
            if (name.equals(((com.multilevel.treelist.Node) tree.getAdapter().getItem(i)).getName())) {
                tree.performItemClick(null, i, i);
                Screens.settle();
                return;
            }
        }
        throw new AssertionError("no room node " + name);
    }
}
