/*
 * Exercises registering a vehicle's entry. The form is opened from the title bar's right button in
 * CarsManagerActivity, checks plate and type locally, and takes type, head count and gate from
 * pickers. It attaches a photo through the picture selector and then posts to the store. The
 * second test seeds a car already inside and checks that the server refuses the same plate again,
 * after a local phone-format check. A toast count taken before each submit lets toastAfter pick
 * out the reply to that tap.
 */
package com.cydanix.pust.view.activity.module.carManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.CarsManagerActivity;
import com.cydanix.pust.view.activity.module.notice.Steps;
import com.cydanix.pust.view.activity.module.order.OrderSteps;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.Notices;
import standin.Store;

/** Register a vehicle entering the project by a gate, with its photo. */
@RunWith(RobolectricTestRunner.class)
public class RegisterVehicleTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void entryIsRegisteredWithTypeGateAndPeople() throws Exception {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        Store.User me = store.userByPhone("13800000001");
        // Two types and two gates give the pickers a real choice; the test picks the second of
        // each.
        Notices.addType(store, me.defaultCompanyId, me.defaultItemId, "小型车");
        Notices.addType(store, me.defaultCompanyId, me.defaultItemId, "大型车");
        Notices.addGate(store, me.defaultItemId, "东门");
        Notices.addGate(store, me.defaultItemId, "西门");

        CarsManagerActivity host = Steps.start(Journey.openModule(home, "work_car"), CarsManagerActivity.class).get();
        Steps.titleRight(host);
        AddCarRegisterPageActivity add = Steps.next(AddCarRegisterPageActivity.class);
        // On an empty form the plate is checked first.
        Screens.tap(add, R.id.bt_car_register);
        assertEquals("请输入车牌号", Screens.toast());
        ((EditText) add.findViewById(R.id.et_car_num)).setText("京A12345");
        Screens.tap(add, R.id.bt_car_register);
        // With a plate entered, the vehicle type is checked next.
        assertEquals("请选择车辆类型", Screens.toast());
        Screens.tap(add, R.id.ll_car_type);
        Steps.pick(add, "大型车");
        Screens.tap(add, R.id.ll_car_people_num);
        Steps.pick(add, "3");
        Screens.tap(add, R.id.ll_car_rukou);
        Steps.pick(add, "西门");
        ((EditText) add.findViewById(R.id.et_car_name)).setText("王五");
        // Granted before the photo tap, so the capture choice can open without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(add, R.id.iv_image_cream_photo_feedback);
        // pictureTv sits in a popup window rather than the activity's own views, so it is tapped
        // through the window.
        Steps.tapInWindow(add, R.id.pictureTv);
        // The selector's request is answered by hand with one LocalMedia built on a blue PNG.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> media = new ArrayList<>();
        LocalMedia shot = new LocalMedia(OrderSteps.photo("car.png", Color.BLUE).getAbsolutePath());
        shot.setCompressPath(shot.getPath()); // the picker compresses (compress(true)) and hands on that file
        media.add(shot);
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
        int shown = Steps.toasts();
        Screens.tap(add, R.id.bt_car_register);
        assertEquals("车辆登记成功", Steps.toastAfter(shown));
        // The form closes itself after the success toast.
        assertTrue(add.isFinishing());

        List<JsonObject> stored = store.rows("vehicle");
        assertEquals(1, stored.size());
        JsonObject v = stored.get(0);
        // A car that has just entered is stored with vehicleStatus 0, whereas a car that has left
        // has 1, as BrowseVehiclesTest shows.
        assertEquals("京A12345|大型车|3|西门|王五|0", String.join("|", Store.text(v, "carCode"), Store.text(v, "vehicleTypeName"),
                Store.text(v, "peopleNumber"), Store.text(v, "vehicleIntoGateName"), Store.text(v, "userName"),
                Store.text(v, "vehicleStatus")));
        // The stored photo path holds /files/, so the image was uploaded; the path is the failure
        // message.
        assertTrue(Store.text(v, "vehiclePhoto"), Store.text(v, "vehiclePhoto").contains("/files/"));
    }

    @Test
    public void plateStillInsideIsRefusedAndBadPhoneCaught() {
        HomeActivity home = Journey.signedIn(server);
        Store store = server.store();
        Store.User me = store.userByPhone("13800000001");
        Notices.addType(store, me.defaultCompanyId, me.defaultItemId, "小型车");
        JsonObject gate = Notices.addGate(store, me.defaultItemId, "东门");
        // This plate entered by 东门 beforehand and has not left, so it is still inside.
        Notices.enter(store, new JsonObject(), store.row("item", me.defaultItemId), "京A12345", store.rows("carTypeItem").get(0), gate);

        CarsManagerActivity host = Steps.start(Journey.openModule(home, "work_car"), CarsManagerActivity.class).get();
        Steps.titleRight(host);
        AddCarRegisterPageActivity add = Steps.next(AddCarRegisterPageActivity.class);
        ((EditText) add.findViewById(R.id.et_car_num)).setText("京A12345");
        Screens.tap(add, R.id.ll_car_type);
        Steps.pick(add, "小型车");
        Screens.tap(add, R.id.ll_car_people_num);
        Steps.pick(add, "1");
        Screens.tap(add, R.id.ll_car_rukou);
        Steps.pick(add, "东门");
        ((EditText) add.findViewById(R.id.et_car_phone)).setText("12345");
        Screens.tap(add, R.id.bt_car_register);
        assertEquals("输入的手机号格式错误", Screens.toast());
        ((EditText) add.findViewById(R.id.et_car_phone)).setText("");
        int shown = Steps.toasts();
        Screens.tap(add, R.id.bt_car_register);
        assertEquals("该车辆已在场内", Steps.toastAfter(shown));
        // Still only the seeded row: the refused entry created no vehicle.
        assertEquals(1, store.rows("vehicle").size());
    }
}
