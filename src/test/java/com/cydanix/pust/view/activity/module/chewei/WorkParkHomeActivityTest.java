/*
 * Checks the parking module against seeded lots, zones and spaces. It covers the lot list, a
 * zone's spaces with their type and usage labels and breadcrumb, and the per-lot counts on the
 * statistics tab. The test seeds two lots through the store and opens the module from the
 * signed-in home screen. It then drills into one zone and switches tabs on the same parking
 * screen. Two helpers find the list row around any view and read the count shown beside a lot
 * name.
 */
package com.cydanix.pust.view.activity.module.chewei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.AccessManager.AccessSteps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Access;
import standin.Store;

/** The project's parking lots with their zones, a zone's spaces, and the space counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WorkParkHomeActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void lotsZonesSpacesAndCounts() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        String itemId = store.userByPhone("13800000001").defaultItemId;
        JsonObject garage = Access.addLot(store, itemId, "地下车库");
        JsonObject zoneA = Access.addZone(store, garage, "A区");
        // The codes passed here come back as labels: A-001 is expected to show 立体车位 and 业主车位, and
        // A-002 to show 公共车位.
        Access.addSpace(store, zoneA, "A-001", "1", "1");
        Access.addSpace(store, zoneA, "A-002", "2", "2");
        JsonObject ground = Access.addLot(store, itemId, "地面停车场");
        // The second lot has one space in a different zone. It counts toward the totals but must
        // not appear in zone A's list.
        Access.addSpace(store, Access.addZone(store, ground, "东区"), "E-001", "2", "2");

        WorkParkHomeActivity park = Journey.open(Journey.openModule(home, "work_park"), WorkParkHomeActivity.class);
        // Waiting for the last lot's name makes sure the lot list has loaded before the zone is
        // tapped.
        AccessSteps.until(() -> Screens.shows(park, "地面停车场"));
        AccessSteps.tap(park, "A区");
        WorkParkListActivity spaces = Journey.open(Screens.nextStarted(5), WorkParkListActivity.class);
        AccessSteps.until(() -> Screens.shows(spaces, "A-002"));
        // The breadcrumb joins company, project, lot and zone with '>'.
        assertEquals("示例物业公司>示例小区>地下车库>A区", Screens.text(spaces, R.id.companyTv));
        View first = row(Screens.find(spaces.getWindow().getDecorView(), "A-001"));
        assertEquals("立体车位", ((TextView) first.findViewById(R.id.tv_item_car_type)).getText().toString());
        assertEquals("业主车位", ((TextView) first.findViewById(R.id.tv_item_car_usage)).getText().toString());
        View second = row(Screens.find(spaces.getWindow().getDecorView(), "A-002"));
        assertEquals("公共车位", ((TextView) second.findViewById(R.id.tv_item_car_usage)).getText().toString());
        // E-001 belongs to 东区, so zone A's list must not contain it.
        assertNull(Screens.find(spaces.getWindow().getDecorView(), "E-001"));

        // 统计: the project's spaces, counted per lot
        ((BottomNavigationBar) park.findViewById(R.id.navigationBar)).selectTab(1);
        // The statistics list appears only after the tab loads, so the wait checks both that the
        // list exists and that it already holds a lot name.
        AccessSteps.until(() -> park.findViewById(R.id.listRecyclerView) != null
                && Screens.find(park.findViewById(R.id.listRecyclerView), "地下车库") != null);
        View counts = park.findViewById(R.id.listRecyclerView);
        // The total of 3 is the sum of the per-lot counts: 2 spaces in the garage plus 1 in the
        // ground lot.
        assertEquals("3", ((TextView) counts.findViewById(R.id.carsTv)).getText().toString());
        assertEquals("2", count(counts, "地下车库"));
        assertEquals("1", count(counts, "地面停车场"));
    }

    /**
     * Finds the lot's name in the list and fails with the lot as the message if it is absent. It
     * then reads countTv from the same row.
     */
    private static String count(View list, String lot) {
        TextView name = Screens.find(list, lot);
        assertNotNull(lot, name);
        return ((TextView) row(name).findViewById(R.id.countTv)).getText().toString();
    }

    /** The list row a view sits in. */
    private static View row(View view) {
        // The view must sit somewhere inside a RecyclerView, because the loop climbs parents with
        // no other place to stop.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
