/*
 * Covers the property module's buildings, units and rooms. It adds them through the settings tab
 * and its nested screens, deletes buildings, edits a room, and checks the household statistics
 * with their drill-down pages. Each test seeds the ITEMTYPE dictionary for building types, signs
 * in and opens the module; most also seed buildings, units and rooms straight into the store so
 * the test starts at the screen under check. Tab 2 holds the settings list grouped by building
 * type and tab 1 the statistics. The statistics fragment is resumed by hand and settled before it
 * is read. Screens opened from one another are walked in order, and a child screen's result
 * reaches its parent before the parent's list is checked.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.bean.NewDateBean.RoomListDataBean;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.HouseHomePageActivity;
import com.cydanix.pust.view.activity.module.fangchanManager.Fragment.HouseNewFragment;
import com.cydanix.pust.view.activity.module.fangchanManager.Fragment.HouseholdStatistics2Fragment;
import com.cydanix.pust.view.activity.module.fangchanManager.Fragment.HouserNewSheZhiFragment;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.cydanix.pust.view.activity.module.order.OrderSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.List;

import standin.Attendance;
import standin.Org;
import standin.Property;
import standin.Store;

/** Buildings, units and rooms of the project, with stock statistics. */
@RunWith(RobolectricTestRunner.class)
public class BuildingsTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void buildingsUnitsAndRoomsAreAddedAndCounted() {
        Store store = server.store();
        // The dictionary supplies the building types that the pickers and the settings list show.
        Attendance.addDictionary(store, "ITEMTYPE", "1", "住宅房产");
        Attendance.addDictionary(store, "ITEMTYPE", "2", "商业房产");
        HomeActivity home = Journey.signedIn(server);

        HouseHomePageActivity house = Steps.start(Journey.openModule(home, "work_house"), HouseHomePageActivity.class).get();
        OrderSteps.tab(house, 2);
        // The first call also submits the empty form. Number and suffix combine into the names
        // shown later, 1号楼 and 8座.
        addBuilding(house, null, "1", "号楼");
        addBuilding(house, "商业房产", "8", "座");

        // Reopening the module reloads the settings list so both new buildings appear.
        house = Steps.start(Journey.openModule(home, "work_house"), HouseHomePageActivity.class).get();
        OrderSteps.tab(house, 2);
        RecyclerView types = Fc.list(Fc.page(house, HouserNewSheZhiFragment.class).getView(), R.id.recycler_fc);
        // The first cell of each type row is the type name, and the rows follow dictionary order.
        assertEquals("住宅房产|商业房产", Screens.texts(Screens.row(types, 0)).split("\\|")[0] + "|" + Screens.texts(Screens.row(types, 1)).split("\\|")[0]);
        // Tapping a type row expands it to show that type's buildings inside the row.
        Steps.tapRow(types, 0);
        RecyclerView buildings = Screens.row(types, 0).findViewById(R.id.house_item_recyclerView);
        assertEquals(1, Screens.count(buildings));
        Steps.tapRow(buildings, 0);

        Fc.Started<HouseUnitActivity> units = Fc.next(HouseUnitActivity.class);
        Steps.titleRight(units.screen);
        Fc.Started<AddCellPageActivity> cell = Fc.next(AddCellPageActivity.class);
        Steps.titleRight(cell.screen);
        // Saving before a numbering is picked is refused with a prompt to choose the unit
        // numbering.
        assertEquals("请选择单元编号", Screens.toast());
        Screens.tap(cell.screen, R.id.tv_dycode_units);
        // Numbering 1,2,3 with suffix 单元 from 1 to 2 makes two units, 1单元 and 2单元, each with 6
        // floors.
        Steps.pick(cell.screen, "1,2,3");
        Screens.type(cell.screen, R.id.et_unit_units, "单元");
        Screens.tap(cell.screen, R.id.tv_dyshuliangstar_units);
        Steps.pick(cell.screen, "1");
        Screens.tap(cell.screen, R.id.tv_dyshuliangend_units);
        Steps.pick(cell.screen, "2");
        Screens.type(cell.screen, R.id.et_dycengshu_units, "6");
        Steps.titleRight(cell.screen);
        assertEquals("添加成功", Screens.toast());
        cell.answer(units.screen);
        RecyclerView unitList = units.screen.findViewById(R.id.recycler_houselist);
        assertEquals(2, Screens.count(unitList));
        // Row 1 of the unit list is the second unit, 2单元.
        assertTrue(Screens.texts(Screens.row(unitList, 1)).contains("2单元"));

        Steps.tapRow(unitList, 0);
        Fc.Started<RooMListPageActivity> rooms = Fc.next(RooMListPageActivity.class);
        Steps.titleRight(rooms.screen);
        Fc.Started<AddRoomPageActivity> add = Fc.next(AddRoomPageActivity.class);
        // letter numbering names 26 rooms of a floor A to Z
        Screens.tap(add.screen, R.id.ll_room_type);
        Steps.pick(add.screen, "A,B,C");
        Screens.type(add.screen, R.id.et_cengshu_room, "26");
        List<?> letters = ((BaseQuickAdapter<?, ?>) Fc.list(add.screen.getWindow().getDecorView(), R.id.recycler_fanghaolist).getAdapter()).getData();
        // With 26 rooms per floor, index i gets the letter i places after A: index 15 is P and
        // index 25 is Z.
        assertEquals("P|Z", ((RoomListDataBean) letters.get(15)).getRoomname() + "|" + ((RoomListDataBean) letters.get(25)).getRoomname());
        Screens.tap(add.screen, R.id.ll_room_type);
        // Switching to 01,02,03 numbering with 2 rooms per floor over floors 1 to 3 plans 2 × 3 =
        // 6 rooms.
        Steps.pick(add.screen, "01,02,03");
        Screens.type(add.screen, R.id.et_cengshu_room, "2");
        Screens.type(add.screen, R.id.et_kaishichengshi_room, "1");
        Screens.type(add.screen, R.id.et_endchengshi_room, "3");
        Steps.titleRight(add.screen);
        // Saving is refused until each planned room number has its details filled in.
        assertEquals("请完善信息", Screens.toast());
        RecyclerView numbers = add.screen.findViewById(R.id.recycler_fanghaolist);
        // Each of the two numbers of a floor gets a layout, an orientation and an area: 89 for the
        // first and 120 for the second.
        for (int i = 0; i < 2; i++) {
            Fc.tapIn(numbers, i, R.id.tv_fanghao_type);
            Fc.Started<EditRoomMessagePageActivity> room = Fc.next(EditRoomMessagePageActivity.class);
            Screens.tap(room.screen, R.id.tv_fwtype_message);
            Fc.choose("两室一厅");
            Screens.tap(room.screen, R.id.tv_chaoxiang_message);
            Fc.choose("坐北朝南");
            Screens.type(room.screen, R.id.et_ldjzarea_message, i == 0 ? "89" : "120");
            Steps.titleRight(room.screen);
        }
        Steps.titleRight(add.screen);
        assertEquals("添加成功", Screens.toast());
        add.answer(rooms.screen);
        RecyclerView roomList = rooms.screen.findViewById(R.id.recycler_roomlist);
        assertEquals(6, Screens.count(roomList));
        // Row 5 is the last room, 302, which is floor 3's second number, so it carries the second
        // number's area of 120㎡.
        assertEquals("302|120㎡", Screens.texts(Screens.row(roomList, 5)).replaceAll("^(302)\\|.*?(120㎡).*$", "$1|$2"));

        OrderSteps.tab(house, 1);
        // The statistics fragment is resumed by hand so it reloads after the rooms were added,
        // then settled before reading.
        Fc.page(house, HouseholdStatistics2Fragment.class).onResume();
        Screens.settle();
        View stats = Fc.page(house, HouseholdStatistics2Fragment.class).getView();
        assertEquals("6", ((TextView) stats.findViewById(R.id.tv_household_allhushu)).getText().toString());
        RecyclerView byBuilding = stats.findViewById(R.id.recycler_hushutongji);
        // All six rooms are in 1号楼, while 8座 has no units and counts 0.
        assertEquals("1号楼|6|8座|0|", Screens.texts(Screens.row(byBuilding, 0)) + Screens.texts(Screens.row(byBuilding, 1)));
    }

    @Test
    public void aBuildingWithUnitsIsNotDeleted() {
        Store store = server.store();
        Attendance.addDictionary(store, "ITEMTYPE", "1", "住宅房产");
        HomeActivity home = Journey.signedIn(server);
        String itemId = store.userByPhone("13800000001").defaultItemId;
        // 1号楼 gets a unit, while 2号楼 stays bare.
        Property.addUnit(store, Property.addBuilding(store, itemId, "1", "1号楼"), "1单元");
        JsonObject bare = Property.addBuilding(store, itemId, "1", "2号楼");

        HouseHomePageActivity house = Steps.start(Journey.openModule(home, "work_house"), HouseHomePageActivity.class).get();
        OrderSteps.tab(house, 2);
        RecyclerView types = Fc.list(Fc.page(house, HouserNewSheZhiFragment.class).getView(), R.id.recycler_fc);
        Steps.tapRow(types, 0);
        for (int i = 0; i < 2; i++) {
            // Opens the edit screen of building i: first the one with a unit, then the bare one.
            Fc.tapIn(Screens.row(types, 0).findViewById(R.id.house_item_recyclerView), i, R.id.icon_edit);
            AddBuildingEditorPageActivity edit = Steps.next(AddBuildingEditorPageActivity.class);
            assertEquals(i == 0 ? "1号楼" : "2号楼", Screens.text(edit, R.id.et_ldname_building));
            Screens.tap(edit, R.id.bt_del_build);
            Steps.confirm(edit);
            // Deletion is refused while the building has units and succeeds for the bare building.
            assertEquals(i == 0 ? "该楼栋下有单元不可删除" : "删除成功", Screens.toast());
        }
        // The store keeps 1号楼 and no longer holds the bare building's row.
        assertEquals("1号楼", Store.text(store.rows("building").get(0), "buildingName"));
        assertEquals(null, store.row("building", Store.text(bare, "id")));
    }

    /** Deleting the only building reloads the settings list to its empty view, not a stale row. */
    @Test
    public void deletingTheLastBuildingEmptiesTheList() {
        Store store = server.store();
        Attendance.addDictionary(store, "ITEMTYPE", "1", "住宅房产");
        HomeActivity home = Journey.signedIn(server);
        Property.addBuilding(store, store.userByPhone("13800000001").defaultItemId, "1", "1号楼");

        HouseHomePageActivity house = Steps.start(Journey.openModule(home, "work_house"), HouseHomePageActivity.class).get();
        OrderSteps.tab(house, 2);
        RecyclerView types = Fc.list(Fc.page(house, HouserNewSheZhiFragment.class).getView(), R.id.recycler_fc);
        Steps.tapRow(types, 0);
        Fc.tapIn(Screens.row(types, 0).findViewById(R.id.house_item_recyclerView), 0, R.id.icon_edit);
        Fc.Started<AddBuildingEditorPageActivity> edit = Fc.next(AddBuildingEditorPageActivity.class);
        Screens.tap(edit.screen, R.id.bt_del_build);
        Steps.confirm(edit.screen);
        edit.answer(house);
        // With no building left, the expanded type row shows only the empty-state text.
        assertEquals("暂无楼栋，请先添加楼栋数据|", Screens.texts(Screens.row(types, 0)));
    }

    /** Editing a room from the settings list keeps the remark it was saved with. */
    @Test
    public void editingARoomKeepsItsRemark() {
        Store store = server.store();
        Attendance.addDictionary(store, "ITEMTYPE", "1", "住宅房产");
        HomeActivity home = Journey.signedIn(server);
        String itemId = store.userByPhone("13800000001").defaultItemId;
        JsonObject saved = Property.addRoom(store, Property.addUnit(store, Property.addBuilding(store, itemId, "1", "1号楼"), "1单元"), "101", "90");
        // These are extra room fields set on the seeded row; the final check reads the remark back
        // from the store after the area edit.
        saved.addProperty("areaShiyong", "80");
        saved.addProperty("areaGongtan", "10");
        saved.addProperty("roomLayout", "2");
        saved.addProperty("roomOrientation", "1");
        saved.addProperty("remark", "带阳台");

        HouseHomePageActivity house = Steps.start(Journey.openModule(home, "work_house"), HouseHomePageActivity.class).get();
        OrderSteps.tab(house, 2);
        RecyclerView types = Fc.list(Fc.page(house, HouserNewSheZhiFragment.class).getView(), R.id.recycler_fc);
        Steps.tapRow(types, 0);
        Steps.tapRow(Screens.row(types, 0).findViewById(R.id.house_item_recyclerView), 0);
        Fc.Started<HouseUnitActivity> units = Fc.next(HouseUnitActivity.class);
        Steps.tapRow(units.screen.findViewById(R.id.recycler_houselist), 0);
        Fc.Started<RooMListPageActivity> rooms = Fc.next(RooMListPageActivity.class);
        Fc.tapIn(rooms.screen.findViewById(R.id.recycler_roomlist), 0, R.id.iv_edit);
        Fc.Started<EditRoomMessagePageActivity> room = Fc.next(EditRoomMessagePageActivity.class);
        // Only the built-up area changes, from 90 to 95.
        Screens.type(room.screen, R.id.et_ldjzarea_message, "95");
        Steps.titleRight(room.screen);
        assertEquals("修改成功", Screens.toast());
        JsonObject row = store.row("room", Store.text(saved, "id"));
        assertEquals("95|带阳台", Store.text(row, "areaJianzhu") + "|" + Store.text(row, "remark"));
    }

    /** 统计: a building's row shows its total and its units; a type cell lists only that type's buildings. */
    @Test
    public void statisticsDrillIntoABuildingAndAType() {
        Store store = server.store();
        Attendance.addDictionary(store, "ITEMTYPE", "1", "住宅房产");
        Attendance.addDictionary(store, "ITEMTYPE", "2", "商业房产");
        HomeActivity home = Journey.signedIn(server);
        String itemId = store.userByPhone("13800000001").defaultItemId;
        // Each entry is a type code, a building name and then one unit name per room, and a name
        // equal to the previous one reuses that unit. So 12号楼 gets 1单元 with one room and 2单元 with
        // two, 15栋 gets one room, and C座, of type 2, gets two rooms in one unit.
        String[][] stock = {{"1", "12号楼", "1单元", "2单元", "2单元"}, {"1", "15栋", "1单元"}, {"2", "C座", "1单元", "1单元"}};
        for (String[] b : stock) {
            JsonObject building = Property.addBuilding(store, itemId, b[0], b[1]);
            JsonObject unit = null;
            for (int i = 2; i < b.length; i++) {
                // Reuses the last unit when the name repeats; otherwise it adds a new unit to this
                // building.
                unit = b[i].equals(Store.text(unit, "unitName")) ? unit : Property.addUnit(store, building, b[i]);
                // Room names come from the position in the entry, such as 102, 103 and 104.
                Property.addRoom(store, unit, "10" + i, "90");
            }
        }

        HouseHomePageActivity house = Steps.start(Journey.openModule(home, "work_house"), HouseHomePageActivity.class).get();
        OrderSteps.tab(house, 1);
        Fc.page(house, HouseholdStatistics2Fragment.class).onResume();
        Screens.settle();
        View stats = Fc.page(house, HouseholdStatistics2Fragment.class).getView();
        Steps.tapRow(stats.findViewById(R.id.recycler_hushutongji), 0);
        HousePageStaticsActivity building = Fc.next(HousePageStaticsActivity.class).screen;
        RecyclerView rows = building.findViewById(R.id.recycler_hushutongji);
        // Building row 0 is 12号楼: 3 rooms in total, 1 in 1单元 and 2 in 2单元.
        assertEquals("3", Screens.text(building, R.id.tv_household_allhushu));
        assertEquals("1单元|1|2单元|2|", Screens.texts(Screens.row(rows, 0)) + Screens.texts(Screens.row(rows, 1)));
        assertEquals(2, Screens.count(rows));

        Steps.tapRow(stats.findViewById(R.id.rv_user_num), 0);
        HousePageStaticsActivity type = Fc.next(HousePageStaticsActivity.class).screen;
        rows = type.findViewById(R.id.recycler_hushutongji);
        // Type row 0 is 住宅房产: 3 rooms in 12号楼 plus 1 in 15栋 make 4, and C座, of type 2, is left
        // out.
        assertEquals("4", Screens.text(type, R.id.tv_household_allhushu));
        assertEquals("12号楼|3|15栋|1|", Screens.texts(Screens.row(rows, 0)) + Screens.texts(Screens.row(rows, 1)));
        assertEquals(2, Screens.count(rows));
    }

    /** A company user (no project chosen) lists the company's projects, finds one by name and opens its buildings. */
    @Test
    @Config(qualifiers = Screens.PHONE)
    public void aCompanyUserFindsAProjectAndItsBuildings() {
        Store store = server.store();
        Attendance.addDictionary(store, "ITEMTYPE", "1", "住宅房产");
        // Creates a staff user with a date one year ahead, then adds a second project holding 8号楼
        // next to the default project's 1号楼.
        Store.User user = Journey.staff(server, java.time.LocalDate.now().plusYears(1));
        Property.addBuilding(store, user.defaultItemId, "1", "1号楼");
        JsonObject other = Org.addItem(store, user, store.rows("company").get(0), "阳光花园");
        Property.addBuilding(store, Store.text(other, "id"), "1", "8号楼");
        // Clears the user's default project, then logs in again so the session starts from that
        // state.
        user.defaultItemId = "";
        HomeActivity home = Journey.logIn("13800000001", "abc123");

        HouseHomePageActivity house = Steps.start(Journey.openModule(home, "work_house"), HouseHomePageActivity.class).get();
        Fragment page = Fc.page(house, HouseNewFragment.class);
        RecyclerView projects = Fc.list(page.getView(), R.id.recycler_fc);
        // Both of the company's projects are listed, read from rows brought on screen.
        assertEquals("示例小区|阳光花园|", Screens.texts(Screens.shownRow(house, projects, 0)) + Screens.texts(Screens.shownRow(house, projects, 1)));
        EditText search = page.getView().findViewById(R.id.et_news_search);
        search.setText("阳光");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching for 阳光 keeps only 阳光花园.
        assertEquals(1, Screens.count(projects));
        Steps.tapRow(projects, 0);
        HouseNewListActivity buildings = Fc.next(HouseNewListActivity.class).screen;
        RecyclerView types = buildings.findViewById(R.id.recycler_houselist);
        Steps.tapRow(types, 0);
        // The opened project's first type row lists its own building, 8号楼, rather than 1号楼.
        assertEquals("8号楼", Screens.texts(Screens.row(types, 0).findViewById(R.id.house_item_recyclerView)).split("\\|")[0].trim());
    }

    /** Adds a building from the settings tab's + (the first time also trying an empty form). */
    private static void addBuilding(HouseHomePageActivity house, String type, String name, String number) {
        Steps.titleRight(house);
        AddBuildingEditorPageActivity add = Steps.next(AddBuildingEditorPageActivity.class);
        // Only a call without a type submits the blank form first and then falls back to 住宅房产.
        if (type == null) {
            Steps.titleRight(add);
            assertEquals("请选择类型", Screens.toast());
            type = "住宅房产";
        }
        Screens.tap(add, R.id.tv_ldtype_building);
        Steps.pick(add, type);
        Screens.tap(add, R.id.tv_ldhao_building);
        Steps.pick(add, number);
        Screens.type(add, R.id.et_ldname_building, name);
        // The use years are filled in as well before saving.
        Screens.type(add, R.id.et_lduseyear_building, "70");
        Steps.titleRight(add);
        assertEquals("添加成功", Screens.toast());
    }
}
