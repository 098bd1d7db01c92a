/*
 * Exercises the reading side of the module for the signed-in user. An assignment is published into
 * the StandIn store, and the reading tab's fragment is resumed to reload it. Each meter is then
 * read in ChaoBiaoDetailPageActivity, whose checks run in a fixed order: a reading is present, it
 * is not below the last reading, and a photo is attached. A finished assignment leaves the reading
 * tab and appears in CbHistoryActivity. A second test hands an open assignment to a colleague
 * through CbDetailUpdatePeopleActivity, answering the person picker's result directly.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity;
import com.cydanix.pust.view.activity.module.chaobiao.Fragment.ChaobiaoTaskFragment;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import standin.Meters;
import standin.Store;

/** Read the meters of my assignment (reading typed, usage, photo), then its history. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    @Config(qualifiers = Screens.PHONE)
    public void bothMetersAreReadAndTheAssignmentGoesToHistory() throws Exception {
        ChaoBiaoHomePageActivity host = Cb.open(server);
        Store.User me = Cb.me(server);
        JsonObject a = Meters.addMeter(server.store(), me.defaultItemId, "0", "W-1", "一号楼水表", "10");
        JsonObject b = Meters.addMeter(server.store(), me.defaultItemId, "0", "W-2", "二号楼水表", "20");
        // The second meter gets magnification 2, and the usage of each of its readings is
        // multiplied by it.
        b.addProperty("equipmentMagnification", "2");
        JsonObject template = Meters.addTemplate(server.store(), me.defaultItemId, "0", "月度水表", a, b);
        // The window runs from yesterday to two days on, so the assignment is current today.
        Meters.publish(server.store(), template, me, Cb.projectDep(server), LocalDate.now().minusDays(1).toString(),
                LocalDate.now().plusDays(2).toString());
        // The host was opened before the publish, so its first fragment is resumed to reload the
        // list.
        host.getSupportFragmentManager().getFragments().get(0).onResume();
        Screens.settle();

        RecyclerView records = host.findViewById(R.id.listRecyclerView);
        assertEquals(1, Screens.count(records));
        assertTrue(Screens.texts(Screens.row(records, 0)).contains("月度水表"));
        Screens.tapRow(records, 0, 0);
        FaBuJiLvPageSecondActivity meters = Cb.next(FaBuJiLvPageSecondActivity.class);
        RecyclerView open = openList(meters);
        assertEquals(2, Screens.count(open));

        // Row 0 of the open list is the first meter, whose last reading is still its initial
        // value, 10.
        ChaoBiaoDetailPageActivity form = readScreen(open);
        assertEquals("10", Screens.text(form, R.id.tv_shangcidushu));
        Screens.tap(form, R.id.btn_chaobiao);
        assertEquals("请填写本次度数", Screens.toast());
        Screens.type(form, R.id.et_bencidushu, "9");
        Screens.tap(form, R.id.btn_chaobiao);
        // 9 is below the last reading of 10, so it is refused.
        assertEquals("本次读数不可小于上次读数", Screens.toast());
        Screens.type(form, R.id.et_bencidushu, "25.5");
        // Usage follows the typed reading: 25.5 - 10 = 15.5, with magnification 1.
        assertEquals("15.5", Screens.text(form, R.id.et_yongshuiliang));
        Screens.tap(form, R.id.btn_chaobiao);
        assertEquals("请拍摄照片", Screens.toast());
        // Lays the form out before the photo is picked into its image list.
        Screens.layout(form);
        OrderSteps.pickPhotos(form, form.findViewById(R.id.rv_img), OrderSteps.photo("w1.png", Color.BLUE));
        Screens.tap(form, R.id.btn_chaobiao);
        Screens.settle();
        // With both a reading and a photo present, the save goes through and the form closes.
        assertTrue(form.isFinishing());

        meters.getSupportFragmentManager().getFragments().get(0).onResume();
        Screens.settle();
        // After the list is resumed, only the second meter is still open.
        assertEquals(1, Screens.count(open));
        form = readScreen(open);
        Screens.type(form, R.id.et_bencidushu, "30");
        // (30 - 20) x 2 = 20.0: the second meter's magnification of 2 applies, and the result is
        // shown with a decimal.
        assertEquals("20.0", Screens.text(form, R.id.et_yongshuiliang));
        Screens.layout(form);
        OrderSteps.pickPhotos(form, form.findViewById(R.id.rv_img), OrderSteps.photo("w2.png", Color.RED));
        Screens.tap(form, R.id.btn_chaobiao);
        Screens.settle();

        JsonObject first = server.store().rows("meterTask").get(0);
        assertEquals("25.5", Store.text(first, "thisReading"));
        assertEquals("15.5", Store.text(first, "thisUsage"));
        // The photo is stored as an http address.
        assertTrue(Store.text(first, "equipmentPhoto").startsWith("http"));
        // Reading a meter also moves its lastReading to the new value, 30.
        assertEquals("30", Store.text(b, "lastReading"));

        // the reading tab no longer lists it; the history does
        host.getSupportFragmentManager().getFragments().get(0).onResume();
        Screens.settle();
        assertEquals(0, Screens.count(records));
        // The host's title button opens the history of finished assignments.
        Screens.titleRight(host);
        CbHistoryActivity history = Cb.next(CbHistoryActivity.class);
        RecyclerView done = history.findViewById(R.id.listRecyclerView);
        assertEquals(1, Screens.count(done));
        String row = Screens.texts(Screens.row(done, 0));
        assertTrue(row, row.contains("月度水表"));
        Screens.tapRow(done, 0, 0);
        assertEquals("设备名称：一号楼水表 已完成|设备名称：二号楼水表 已完成|", Cb.meters());
    }

    @Test
    public void openAssignmentIsHandedToAColleague() {
        com.cydanix.pust.view.activity.homePage.home.HomeActivity home = Journey.signedIn(server);
        Store.User me = Cb.me(server);
        Store.User other = Cb.colleague(server, "13800000002", "李四");
        JsonObject a = Meters.addMeter(server.store(), me.defaultItemId, "0", "W-1", "一号楼水表", "10");
        JsonObject template = Meters.addTemplate(server.store(), me.defaultItemId, "0", "月度水表", a);
        JsonObject record = Meters.publish(server.store(), template, me, Cb.projectDep(server),
                LocalDate.now().toString(), LocalDate.now().plusDays(1).toString());
        ChaoBiaoHomePageActivity host = Cb.module(home);
        RecyclerView records = host.findViewById(R.id.listRecyclerView);
        // The rows may not exist yet when the module opens, so the test polls until row 0 shows
        // the hand-over control, treating a failed row lookup as "not yet".
        OrderSteps.until(() -> {
            try {
                return Screens.row(records, 0).findViewById(R.id.huanrenTv) != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });

        Screens.tapRow(records, 0, R.id.huanrenTv);
        CbDetailUpdatePeopleActivity change = Cb.next(CbDetailUpdatePeopleActivity.class);
        assertEquals("月度水表", Screens.text(change, R.id.tv_taskName));
        // Saving before a new person is chosen is refused.
        Screens.titleRight(change);
        assertEquals("请选择员工", Screens.toast());
        Screens.tap(change, R.id.ll_yuangong_fabu);
        // The person picker is only checked by its class name; the test never opens it.
        Intent personIntent = Screens.nextStarted(5);
        assertEquals(com.cydanix.pust.view.activity.module.workplan.SelectPersonActivity.class.getName(),
                personIntent.getComponent().getClassName());
        // Feeds back the picker's result as the selected id and name extras that the change screen
        // reads.
        org.robolectric.Shadows.shadowOf(change).receiveResult(personIntent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("select_ids", other.id).putExtra("select_names", other.name));
        assertEquals("李四", Screens.text(change, R.id.tv_yuangong_fabu));
        Screens.titleRight(change);
        Screens.settle();
        assertEquals("换人成功", Screens.toast());
        // After the save, the published record's userId is the colleague's.
        assertEquals(other.id, Store.text(record, "userId"));
    }

    /**
     * The activity hosts several fragments; the open-meters list is the one inside
     * ChaobiaoTaskFragment.
     */
    static RecyclerView openList(FaBuJiLvPageSecondActivity meters) {
        for (Fragment f : meters.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChaobiaoTaskFragment) {
                return f.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no list of open meters");
    }

    private static ChaoBiaoDetailPageActivity readScreen(RecyclerView open) {
        // Tapping a row's top area starts the reading form for that meter.
        Screens.tapRow(open, 0, R.id.rl_top);
        Intent intent = Screens.nextStarted(5);
        ChaoBiaoDetailPageActivity form = Journey.open(intent, ChaoBiaoDetailPageActivity.class);
        Screens.settle();
        return form;
    }
}
