/*
 * Checks the vehicle module's views of the cars inside a project. The store is seeded with one
 * type, two gates and two cars entered by 东门. The cars are then listed in CarsManagerActivity, one
 * is let out by 西门, and the statistics tab's counters, per-gate rows and records are read. The
 * second test opens a gate's statistics screen directly and checks that its list survives an
 * activity recreate. The controller c is kept so that the host can be resumed after the exit
 * screen.
 */
package com.cydanix.pust.view.activity.module.carManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.CarsManagerActivity;
import com.cydanix.pust.view.activity.module.carManager.Fragment.CarNewTongji2Fragment;
import com.cydanix.pust.view.activity.module.carManager.Fragment.CarRegisterFragment;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.cydanix.pust.mode.Util.PickUtil;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Notices;
import standin.Store;

/** Browse the vehicles inside, let one out, see the day's counts. */
@RunWith(RobolectricTestRunner.class)
public class BrowseVehiclesTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void vehiclesInsideAreListedOneLeavesAndCountsFollow() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        Store.User me = store.userByPhone("13800000001");
        // The project row passed to each Notices.enter call as the place the vehicles enter.
        JsonObject item = store.row("item", me.defaultItemId);
        Notices.addType(store, me.defaultCompanyId, me.defaultItemId, "小型车");
        // The type just added, which is the only carTypeItem row at this point.
        JsonObject type = store.rows("carTypeItem").get(0);
        JsonObject east = Notices.addGate(store, me.defaultItemId, "东门");
        Notices.addGate(store, me.defaultItemId, "西门");
        Notices.enter(store, new JsonObject(), item, "京A11111", type, east);
        Notices.enter(store, new JsonObject(), item, "京B22222", type, east);

        ActivityController<CarsManagerActivity> c = Steps.start(Journey.openModule(home, "work_car"), CarsManagerActivity.class);
        CarsManagerActivity host = c.get();
        RecyclerView inside = host.findViewById(R.id.recycler_car);
        // The list fills from the server asynchronously, so the test waits for both rows before
        // asserting.
        Steps.until(() -> Screens.count(inside) == 2);
        assertEquals(2, Screens.count(inside));
        assertEquals("截止目前剩余车辆 2", Screens.text(host, R.id.residueCarsTv));

        Steps.tapRow(inside, 0);
        AddCarRegisterPageActivity out = Steps.next(AddCarRegisterPageActivity.class);
        // The exit screen loads the row's details asynchronously; the plate field being filled
        // shows that the load is done.
        Steps.until(() -> !Screens.text(out, R.id.et_car_num).isEmpty());
        // The plate is read from the screen rather than assumed, because the test does not fix the
        // list order.
        String plate = Screens.text(out, R.id.et_car_num);
        assertEquals("东门", Screens.text(out, R.id.tv_car_rukou_out));
        // This opens the exit-gate choice, answered below with 西门.
        Screens.tap(out, R.id.ll_car_type_out);
        Steps.pick(out, "西门");
        // The toast count is taken before the tap, so toastAfter returns a toast raised by this
        // tap and not an earlier one.
        int shown = Steps.toasts();
        Screens.tap(out, R.id.bt_car_register);
        assertEquals("车辆出场成功", Steps.toastAfter(shown));
        JsonObject left = store.rows("vehicle", v -> plate.equals(Store.text(v, "carCode"))).get(0);
        // The car that left has vehicleStatus 1 and exit gate 西门, compared as one string such as
        // 1|西门.
        assertEquals("1|西门", Store.text(left, "vehicleStatus") + "|" + Store.text(left, "vehicleOutGateName"));

        // Resuming the host makes its list drop the car that left, so one row remains.
        Steps.resume(c);
        Steps.until(() -> Screens.count(inside) == 1);
        assertEquals(1, Screens.count(inside));
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(1);
        Screens.settle();
        // After two entries and one exit, the three counters read 2, 1 and 1.
        assertEquals("2|1|1", Screens.text(host, R.id.tv_car_all) + "|" + Screens.text(host, R.id.tv_car_all_in)
                + "|" + Screens.text(host, R.id.tv_car_shengyu));
        RecyclerView gates = host.findViewById(R.id.recycler);
        assertEquals(2, Screens.count(gates));
        String first = Screens.texts(Screens.row(gates, 0));
        String second = Screens.texts(Screens.row(gates, 1));
        // The gate rows come in the order the gates were added; the failure message shows both
        // rows' text.
        assertTrue(first + second, first.contains("东门") && second.contains("西门"));

        RecyclerView records = host.findViewById(R.id.recordRecyclerView);
        // Two records, one for each car entered.
        assertEquals(2, Screens.count(records));
        Steps.tapRow(records, 0);
        CarRecordInfoActivity info = Steps.next(CarRecordInfoActivity.class);
        Steps.until(() -> !Screens.text(info, R.id.outNameTv).isEmpty());
        // Record 0 is the car that left, with its exit gate shown.
        assertEquals(plate + "|西门", Screens.text(info, R.id.carCodeTv) + "|" + Screens.text(info, R.id.outNameTv));

        // each screen's tabs sit right over its own pager: 统计, a gate's 统计, 登记
        View stats = Screens.page(host, CarNewTongji2Fragment.class);
        Screens.tabs(host, stats.findViewById(R.id.tabLayout), stats.findViewById(R.id.viewpager));
        Steps.tapRow(gates, 0);
        CarStatisticsActivity gate = Steps.next(CarStatisticsActivity.class);
        Screens.tabs(gate, gate.findViewById(R.id.tabLayout), gate.findViewById(R.id.viewpager));
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(0);
        Screens.settle();
        View register = Screens.page(host, CarRegisterFragment.class);
        Screens.tabs(host, register.findViewById(R.id.tabLayout), register.findViewById(R.id.viewPager));
    }

    @Test
    public void aGatesVehicleListStaysAfterThePhoneTurns() {
        Journey.signedIn(server);
        Store store = server.store();
        Store.User me = store.userByPhone("13800000001");
        Notices.addType(store, me.defaultCompanyId, me.defaultItemId, "小型车");
        JsonObject east = Notices.addGate(store, me.defaultItemId, "东门");
        Notices.enter(store, new JsonObject(), store.row("item", me.defaultItemId), "京A11111", store.rows("carTypeItem").get(0), east);

        // Builds the extras the gate screen is opened with: an action, the gate's name, today's
        // date as both start and end, the gate id and an empty item id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarStatisticsActivity.class)
                .putExtra("action", "1").putExtra("text", "东门").putExtra("start", PickUtil.YYYYMMDD())
                .putExtra("end", PickUtil.YYYYMMDD()).putExtra("bean_id", Store.text(east, "id")).putExtra("item_id", "");
        ActivityController<CarStatisticsActivity> gate = Steps.start(intent, CarStatisticsActivity.class);
        Steps.until(() -> Screens.shows(gate.get(), "京A11111"));
        // recreate rebuilds the activity as a rotation would; gate.get() then returns the new
        // instance, which must show the plate again.
        gate.recreate();
        Steps.until(() -> Screens.shows(gate.get(), "京A11111"));
    }
}
