/*
 * Drives the access-control module from a signed-in home screen through its entrance list and its
 * temperature-check screen, then checks what the server's store holds. The add helper opens the
 * add form from the entrance list and types a name; the test runs it with an empty name, a
 * ten-character name and two valid ones to cover the form's length rule. Both doors() and
 * setting() read rows from the server rule's store, so every assertion is about what the app
 * actually sent, not what it shows.
 */
package com.cydanix.pust.view.activity.module.AccessManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.AccessManagerActivity;
import com.cydanix.pust.view.widget.SwitchButton;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.Store;

/** The entrances of the project (added, renamed) and its temperature check. */
@RunWith(RobolectricTestRunner.class)
public class AccessSettingsTest {

    /**
     * A fresh server per test, so the accessDoor and accessHeat tables start empty.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void entrancesAndTemperatureCheck() {
        HomeActivity home = Journey.signedIn(server);
        AccessManagerActivity module = Journey.open(Journey.openModule(home, "work_pass"), AccessManagerActivity.class);
        ((BottomNavigationBar) module.findViewById(R.id.navigationBar)).selectTab(2);
        Screens.tap(module, R.id.overSb1);
        // The entrance list gets its own controller, unlike the other screens, so the test can
        // pause and resume it later to make it reload.
        ActivityController<OutletActivity> outlets = Robolectric.buildActivity(OutletActivity.class, Screens.nextStarted(5)).setup();

        // An empty name is refused before any request, so no confirm tip follows (see the check in
        // add).
        add(outlets.get(), "");
        assertEquals("出入口名称不能为空!", Screens.toast());
        // This name has ten characters, two over the limit; the eight-character one added next is
        // accepted, so the limit is inclusive.
        add(outlets.get(), "东门一号岗亭北侧入口");
        assertEquals("出入口名称最多为八个字符!", Screens.toast());
        // Neither refused name may have reached the store.
        assertTrue(doors().isEmpty());
        add(outlets.get(), "东门一号岗亭北侧");
        add(outlets.get(), "西门");
        assertEquals(2, doors().size());
        // Pausing and resuming makes the list fetch again, so the two new entrances only show once
        // the reload has landed.
        outlets.pause().resume();
        AccessSteps.until(() -> Screens.shows(outlets.get(), "西门"));
        assertTrue(Screens.shows(outlets.get(), "东门一号岗亭北侧"));

        // a tap on a row edits its name
        AccessSteps.tap(outlets.get(), "东门一号岗亭北侧");
        // Tapping a row opens the same add form, prefilled with that row's name.
        AddOutletActivity edit = Journey.open(Screens.nextStarted(5), AddOutletActivity.class);
        assertEquals("东门一号岗亭北侧", ((EditText) edit.findViewById(R.id.outletEt)).getText().toString());
        ((EditText) edit.findViewById(R.id.outletEt)).setText("东门岗亭");
        Screens.tap(edit, R.id.ok_btn);
        AccessSteps.confirmTip(edit);
        assertTrue(edit.isFinishing());
        // Expects the first accessDoor row to be the renamed entrance, the one added first.
        assertEquals("东门岗亭", Store.text(doors().get(0), "itemDoorName"));

        // 体温设置: switched on with a range, saved as typed
        module.findViewById(R.id.overSb2).performClick();
        HeatActivity heat = Journey.open(Screens.nextStarted(5), HeatActivity.class);
        ((SwitchButton) heat.findViewById(R.id.heat_switch)).setChecked(true);
        ((EditText) heat.findViewById(R.id.lowEt)).setText("36.0");
        ((EditText) heat.findViewById(R.id.highEt)).setText("37.3");
        // No save button is tapped: the screen sends the range as it is typed, so the test polls
        // until the high value reaches the store.
        AccessSteps.until(() -> "37.3".equals(Store.text(setting(), "highTemperature")));
        // The switch turned on is stored as "1".
        assertEquals("1", Store.text(setting(), "isOpenDete"));
        assertEquals("36.0", Store.text(setting(), "microtherm"));
    }

    /** Taps 新增 on the entrance list, types the name and saves. */
    private void add(OutletActivity outlets, String name) {
        Screens.click(outlets, "新增");
        AddOutletActivity form = Journey.open(Screens.nextStarted(5), AddOutletActivity.class);
        ((EditText) form.findViewById(R.id.outletEt)).setText(name);
        Screens.tap(form, R.id.ok_btn);
        // Mirrors the form's rule: only a non-empty name of at most eight characters is sent, and
        // only then does the "saved" tip appear for confirmation.
        if (!name.isEmpty() && name.length() <= 8) {
            AccessSteps.confirmTip(form);
            assertTrue(form.isFinishing());
        }
    }

    /**
     * Reads every entrance the app has stored, in the store's order.
     */
    private List<JsonObject> doors() {
        return server.store().rows("accessDoor");
    }

    /**
     * Returns null while no accessHeat row exists yet, which the polling in the test may see
     * before the first save.
     */
    private JsonObject setting() {
        List<JsonObject> rows = server.store().rows("accessHeat");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
