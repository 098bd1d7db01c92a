/*
 * Walks the household module under Robolectric from a project or house type down to a room's
 * residents, and checks the resident statistics tab. Each test seeds the StandIn store with the
 * ITEMTYPE dictionary, buildings, units, rooms and residents, then signs in and taps through the
 * screens, taking each started screen from Fc.next. As the expected strings show, a row's texts
 * are joined with a | after each one. The later tests sign in as a user without a default project,
 * so the first screen lists projects and a search narrows them; the last test checks that a
 * repeated search does not duplicate rows.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.HouseManagementPageActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.Fc;
import com.cydanix.pust.view.activity.module.fangchanManager.HouseNewListActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.HouseUnitActivity;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.cydanix.pust.view.activity.module.zhuhuManager.Fragment.HouseOwnerStatisticFragment;
import com.cydanix.pust.view.activity.module.zhuhuManager.Fragment.HouseholdFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Attendance;
import standin.Org;
import standin.Property;
import standin.Store;

/** Find a room's residents, with resident statistics. */
@RunWith(RobolectricTestRunner.class)
public class ResidentsTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void roomResidentsAreFoundAndCounted() {
        Store store = server.store();
        // The dictionary gives type code 1 the name 住宅房产, and the buildings below are added with
        // that code.
        Attendance.addDictionary(store, "ITEMTYPE", "1", "住宅房产");
        HomeActivity home = Journey.signedIn(server);
        String itemId = store.userByPhone("13800000001").defaultItemId;
        JsonObject building = Property.addBuilding(store, itemId, "1", "3号楼");
        // A second building with no units, so the statistics list has a row with 0 residents.
        Property.addBuilding(store, itemId, "1", "5号楼");
        JsonObject unit = Property.addUnit(store, building, "1单元");
        JsonObject room = Property.addRoom(store, unit, "101", "90");
        // Room 102 stays without residents, hence its 0人 row.
        JsonObject empty = Property.addRoom(store, unit, "102", "90");
        Property.addResident(store, Store.text(room, "id"), "李四", "13900000002", "业主");
        Property.addResident(store, Store.text(room, "id"), "李小四", "13900000003", "家属");
        // Three residents in room 101, one per role, which gives 3人, three contact groups and a
        // statistic total of 3.
        Property.addResident(store, Store.text(room, "id"), "王五", "13900000004", "租户");

        HouseManagementPageActivity host = Steps.start(Journey.openModule(home, "work_household"), HouseManagementPageActivity.class).get();
        RecyclerView types = Fc.list(Fc.page(host, HouseholdFragment.class).getView(), R.id.recycler_fc);
        // Opens the first house type, then taps the first building in its nested list, which
        // starts the unit screen.
        Steps.tapRow(types, 0);
        Steps.tapRow(Screens.row(types, 0).findViewById(R.id.house_item_recyclerView), 0);
        HouseUnitActivity units = Fc.next(HouseUnitActivity.class).screen;
        Steps.tapRow(units.findViewById(R.id.recycler_houselist), 0);
        HouseHoldDetailListPageActivity rooms = Fc.next(HouseHoldDetailListPageActivity.class).screen;
        RecyclerView roomList = rooms.findViewById(R.id.recycler_roomlist);
        assertEquals("101|3人|", Screens.texts(Screens.row(roomList, 0)));
        assertEquals("102|0人|", Screens.texts(Screens.row(roomList, 1)));
        Steps.tapRow(roomList, 0);
        HouseContactsActivity contacts = Fc.next(HouseContactsActivity.class).screen;
        RecyclerView groups = contacts.findViewById(R.id.recyclerView);
        assertEquals(3, Screens.count(groups));
        String owner = Screens.texts(Screens.row(groups, 0));
        // Compares up to three characters past the start of 李四, that is, through the | after the
        // name, so anything after the owner's name in that row is ignored.
        assertEquals("业主  1|李四|", owner.substring(0, owner.indexOf("李四") + 3));

        OrderSteps.tab(host, 1);
        Screens.settle();
        View stats = Fc.page(host, HouseOwnerStatisticFragment.class).getView();
        assertEquals("3", ((TextView) stats.findViewById(R.id.tv_all_num)).getText().toString());
        RecyclerView byBuilding = stats.findViewById(R.id.recycler);
        // Per building: 3 residents in 3号楼 and 0 in 5号楼, in that order.
        assertEquals("3|3号楼|0|5号楼|", Screens.texts(Screens.row(byBuilding, 0)) + Screens.texts(Screens.row(byBuilding, 1)));
    }

    /** A company user (no project chosen) finds a project by name and a room's residents in it. */
    @Test
    @Config(qualifiers = Screens.PHONE)
    public void aCompanyUserFindsAProjectsResidents() {
        Store store = server.store();
        Attendance.addDictionary(store, "ITEMTYPE", "1", "住宅房产");
        Store.User user = Journey.staff(server, java.time.LocalDate.now().plusYears(1));
        Property.addBuilding(store, user.defaultItemId, "1", "1号楼");
        JsonObject other = Org.addItem(store, user, store.rows("company").get(0), "阳光花园");
        // Room 101 of 8号楼 in 阳光花园, the second project, gets two residents; the default project
        // gets a building only.
        JsonObject room = Property.addRoom(store, Property.addUnit(store, Property.addBuilding(store, Store.text(other, "id"), "1", "8号楼"), "1单元"), "101", "90");
        Property.addResident(store, Store.text(room, "id"), "李四", "13900000002", "业主");
        Property.addResident(store, Store.text(room, "id"), "王五", "13900000004", "租户");
        // Done before logIn, so the signed-in session is built from this changed user record.
        user.defaultItemId = "";
        HomeActivity home = Journey.logIn("13800000001", "abc123");

        HouseManagementPageActivity host = Steps.start(Journey.openModule(home, "work_household"), HouseManagementPageActivity.class).get();
        View page = Fc.page(host, HouseholdFragment.class).getView();
        RecyclerView projects = Fc.list(page, R.id.recycler_fc);
        // Both projects are listed at first, the default 示例小区 and 阳光花园; the search for 阳光 then
        // leaves one.
        assertEquals("示例小区|阳光花园|", Screens.texts(Screens.shownRow(host, projects, 0)) + Screens.texts(Screens.shownRow(host, projects, 1)));
        ((EditText) page.findViewById(R.id.et_news_search)).setText("阳光");
        ((EditText) page.findViewById(R.id.et_news_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, Screens.count(projects));
        Steps.tapRow(projects, 0);
        // Picking a project first opens its house list, a step the first test's user does not pass
        // through.
        RecyclerView types = Fc.next(HouseNewListActivity.class).screen.findViewById(R.id.recycler_houselist);
        Steps.tapRow(types, 0);
        Steps.tapRow(Screens.row(types, 0).findViewById(R.id.house_item_recyclerView), 0);
        Steps.tapRow(Fc.next(HouseUnitActivity.class).screen.findViewById(R.id.recycler_houselist), 0);
        RecyclerView rooms = Fc.next(HouseHoldDetailListPageActivity.class).screen.findViewById(R.id.recycler_roomlist);
        // Two residents, so 2人 and two contact groups.
        assertEquals("101|2人|", Screens.texts(Screens.row(rooms, 0)));
        Steps.tapRow(rooms, 0);
        assertEquals(2, Screens.count(Fc.next(HouseContactsActivity.class).screen.findViewById(R.id.recyclerView)));
    }

    /** A search sent twice before the first reply lists the found project once. */
    @Test
    public void aSearchSentTwiceListsItsProjectOnce() {
        Store.User user = Journey.staff(server, java.time.LocalDate.now().plusYears(1));
        Org.addItem(server.store(), user, server.store().rows("company").get(0), "阳光花园");
        user.defaultItemId = "";
        HomeActivity home = Journey.logIn("13800000001", "abc123");

        HouseManagementPageActivity host = Steps.start(Journey.openModule(home, "work_household"), HouseManagementPageActivity.class).get();
        View page = Fc.page(host, HouseholdFragment.class).getView();
        RecyclerView projects = Fc.list(page, R.id.recycler_fc);
        assertEquals(2, Screens.count(projects));
        EditText search = page.findViewById(R.id.et_news_search);
        search.setText("阳光");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The second search goes out before the first has been answered; the list must still end
        // with one row, not two.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, Screens.count(projects));
    }
}

