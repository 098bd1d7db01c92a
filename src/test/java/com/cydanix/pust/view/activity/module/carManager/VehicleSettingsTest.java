/*
 * Covers the vehicle settings tab: company types typed in by a company user, project types chosen
 * from the company's list, and gates added by name. settings() opens the module, switches the
 * bottom bar to tab 2 and checks its two entries. tapEntry opens an entry and returns the started
 * intent, which the test launches itself with Steps.start. Each add screen is reached through the
 * title bar's right button, and back() hands its result to the list screen so that the list
 * reloads before rows are counted.
 */
package com.cydanix.pust.view.activity.module.carManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.CarsManagerActivity;
import com.cydanix.pust.view.activity.module.notice.Steps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Notices;
import standin.Org;
import standin.Store;

/** Configure the company's vehicle types, the project's types and its gates. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSettingsTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void companyTypesAreTypedIn() {
        Store store = server.store();
        // A new user given only a company; the other test, with a user from Journey.signedIn, gets
        // a picker instead of this text field.
        Store.User me = store.addUser("13800000001", "abc123");
        Org.addCompany(store, me, "示例物业公司");
        RecyclerView entries = settings(Journey.logIn("13800000001", "abc123"));
        Intent started = tapEntry(entries, 0);
        CarTypeSettingActivity types = Steps.start(started, CarTypeSettingActivity.class).get();
        // The first pass, with an empty name, is refused and leaves that add screen open; the next
        // pass opens a fresh one, so three passes make two rows.
        for (String name : new String[]{"", "小型车", "大型车"}) {
            Steps.titleRight(types);
            Intent addIntent = Screens.nextStarted(5);
            AddCarTypeActivity add = Steps.start(addIntent, AddCarTypeActivity.class).get();
            ((EditText) add.findViewById(R.id.et_out_in_add)).setText(name);
            int shown = Steps.toasts();
            Screens.tap(add, R.id.bt_add_out_in);
            // A refused add does not finish, so no result is passed back.
            if (name.isEmpty()) {
                assertEquals("请选择车辆类型", Screens.toast());
                continue;
            }
            assertEquals("车辆类型添加成功", Steps.toastAfter(shown));
            back(types, addIntent, add);
        }
        RecyclerView rows = types.findViewById(R.id.listRecyclerView);
        Steps.until(() -> Screens.count(rows) == 2);
        assertEquals(2, Screens.count(rows));
        assertTrue(Screens.texts(rows).contains("大型车"));
    }

    @Test
    public void projectTypeIsPickedAndGatesAdded() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        Store.User me = store.userByPhone("13800000001");
        // Types given no project are the company's list that the project picks from.
        Notices.addType(store, me.defaultCompanyId, null, "小型车");
        Notices.addType(store, me.defaultCompanyId, null, "新能源车");
        RecyclerView entries = settings(home);

        CarTypeSettingActivity types = Steps.start(tapEntry(entries, 0), CarTypeSettingActivity.class).get();
        Steps.titleRight(types);
        Intent addIntent = Screens.nextStarted(5);
        AddCarTypeActivity add = Steps.start(addIntent, AddCarTypeActivity.class).get();
        // Nothing has been picked yet, so the add is refused.
        Screens.tap(add, R.id.bt_add_out_in);
        assertEquals("请选择车辆类型", Screens.toast());
        Screens.tap(add, R.id.et_out_in_add_text);
        Steps.pick(add, "新能源车");
        int shown = Steps.toasts();
        Screens.tap(add, R.id.bt_add_out_in);
        assertEquals("车辆类型添加成功", Steps.toastAfter(shown));
        back(types, addIntent, add);
        // The first carTypeItem row carries the name that was picked.
        assertEquals("新能源车", Store.text(store.rows("carTypeItem").get(0), "typeName"));

        OutInSettingActivity gates = Steps.start(tapEntry(entries, 1), OutInSettingActivity.class).get();
        for (String name : new String[]{"", "东门", "北门"}) {
            Steps.titleRight(gates);
            Intent gateIntent = Screens.nextStarted(5);
            AddOutInActivity gate = Steps.start(gateIntent, AddOutInActivity.class).get();
            ((EditText) gate.findViewById(R.id.outInNameEt)).setText(name);
            int shownBefore = Steps.toasts();
            Screens.tap(gate, R.id.outInSubmitBt);
            if (name.isEmpty()) {
                assertEquals("请添加出入口名称", Screens.toast());
                continue;
            }
            assertEquals("出入口添加成功", Steps.toastAfter(shownBefore));
            back(gates, gateIntent, gate);
        }
        RecyclerView rows = gates.findViewById(R.id.recycler);
        Steps.until(() -> Screens.count(rows) == 2);
        assertEquals(2, Screens.count(rows));
        assertTrue(Screens.texts(rows).contains("北门"));
    }

    /** The settings tab of the vehicle module: its list of entries. */
    private static RecyclerView settings(HomeActivity home) {
        CarsManagerActivity host = Steps.start(Journey.openModule(home, "work_car"), CarsManagerActivity.class).get();
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(2);
        Screens.settle();
        RecyclerView entries = host.findViewById(R.id.rv);
        // Collapses runs of | and drops a leading one, so blank texts don't count; for example
        // |车辆类型设置||出入口设置| becomes 车辆类型设置|出入口设置|.
        assertEquals("车辆类型设置|出入口设置|", Screens.texts(entries).replaceAll("\\|+", "|").replaceFirst("^\\|", ""));
        return entries;
    }

    private static Intent tapEntry(RecyclerView entries, int position) {
        Steps.tapRow(entries, position);
        return Screens.nextStarted(5);
    }

    private static void back(Activity parent, Intent started, Activity child) {
        assertTrue("screen not finished", child.isFinishing());
        // The child's result code and intent are handed to the parent by hand, then the test
        // settles so the parent's reload has run.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Screens.settle();
    }
}
