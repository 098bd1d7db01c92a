/*
 * Checks the property-fee statistics module against bills seeded in the server store. The test
 * builds one unit with two rooms and settles some of their bills, then opens the module's
 * statistics tab. It reads the collected-today page, both as totals by fee and as a per-room
 * breakdown. It then reads the collection-rate page. The tabPage helper finds each page among the
 * child fragments of the statistics tab, so both pages are read without switching tabs.
 */
package com.cydanix.pust.view.activity.module.wuye;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.WuYeHomePageActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.Fc;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.cydanix.pust.view.activity.module.wuye.Fragment.WuYeOneFragment;
import com.cydanix.pust.view.activity.module.wuye.Fragment.WuYeTjFragment;
import com.cydanix.pust.view.activity.module.wuye.Fragment.WuYeTwoFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;

import standin.Property;
import standin.Store;

/** Analyse fee income: what was collected today by fee and room, and this month's collection rate by fee. */
@RunWith(RobolectricTestRunner.class)
public class FeeIncomeTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void collectedFeesAreSummedByFeeAndRoom() {
        Store store = server.store();
        HomeActivity home = Journey.signedIn(server);
        JsonObject unit = Property.addUnit(store, Property.addBuilding(store, store.userByPhone("13800000001").defaultItemId, "1", "1号楼"), "1单元");
        // The last argument of each room scales its bills, which the expected figures bear out:
        // 物业费 at 2.0 gives 2.0 × 90 = 180 for 101 and 2.0 × 120 = 240 for 102, and 垃圾清运费 at 0.5
        // gives 45 and 60.
        JsonObject a = Property.addRoom(store, unit, "101", "90");
        JsonObject b = Property.addRoom(store, unit, "102", "120");
        String month = YearMonth.now().toString();
        // Three bills are settled and 102's 物业费 stays open, so the amount collected is 180 + 45 +
        // 60 = 285.
        Property.settle(store, Property.addBill(store, a, "物业费", 2.0, month, month), "李四", "1");
        Property.settle(store, Property.addBill(store, a, "垃圾清运费", 0.5, month, month), "李四", "1");
        Property.settle(store, Property.addBill(store, b, "垃圾清运费", 0.5, month, month), "王五", "2");
        Property.addBill(store, b, "物业费", 2.0, month, month);
        // A second building with no rooms or bills; the expected figures below are those of the
        // first building alone, so an empty building must add nothing.
        Property.addBuilding(store, store.userByPhone("13800000001").defaultItemId, "1", "2号楼");

        WuYeHomePageActivity host = Steps.start(Journey.openModule(home, "work_charge"), WuYeHomePageActivity.class).get();
        OrderSteps.tab(host, 1);
        Screens.settle();
        View page = tabPage(host, WuYeOneFragment.class);
        assertEquals("285|元", ((TextView) page.findViewById(R.id.tv_skje)).getText() + "|"
                + ((TextView) page.findViewById(R.id.tv_skje_danwei)).getText());
        RecyclerView byFee = page.findViewById(R.id.recycler);
        assertEquals(2, Screens.count(byFee));
        // By fee: 物业费 shows 180 because only room 101 paid it, and 垃圾清运费 shows 45 + 60 = 105.
        assertEquals("180|物业费|元|105|垃圾清运费|元|", Screens.texts(Screens.row(byFee, 0)) + Screens.texts(Screens.row(byFee, 1)));
        // Row 1 is 垃圾清运费; tapping it opens WuYeTj2Activity with that fee split by room.
        Steps.tapRow(byFee, 1);
        RecyclerView byRoom = Fc.next(WuYeTj2Activity.class).screen.findViewById(R.id.recycler_order);
        assertEquals("45|101|元|60|102|元|", Screens.texts(Screens.row(byRoom, 0)) + Screens.texts(Screens.row(byRoom, 1)));

        // 收费率统计: this month's bills, 285 of 525 paid
        View rate = tabPage(host, WuYeTwoFragment.class);
        // Billed is 180 + 240 + 45 + 60 = 525, and the unpaid 240 is room 102's 物业费; 285 / 525 =
        // 0.54285… is shown to two decimals as 54.29%.
        assertEquals("54.29%|525 元|240 元", ((TextView) rate.findViewById(R.id.moneyTv3)).getText() + "|"
                + ((TextView) rate.findViewById(R.id.moneyTv1)).getText() + "|" + ((TextView) rate.findViewById(R.id.moneyTv2)).getText());
        RecyclerView byFeeRate = rate.findViewById(R.id.tjRecyclerView);
        // 物业费 is 420 billed and 180 paid, so 180 / 420 gives 42.86%; 垃圾清运费 is fully paid, so it
        // shows 0 unpaid and 100.00%.
        assertEquals("物业费|420 元|180 元|240 元|42.86%|垃圾清运费|105 元|105 元|0 元|100.00%|",
                Screens.texts(Screens.row(byFeeRate, 0)) + Screens.texts(Screens.row(byFeeRate, 1)));
    }

    /**
     * Returns the view of the first child fragment of the WuYeTjFragment page that is of the given
     * type. The test fails with an AssertionError naming the type when no child matches.
     */
    static View tabPage(WuYeHomePageActivity host, Class<? extends Fragment> type) {
        for (Fragment f : Fc.page(host, WuYeTjFragment.class).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
