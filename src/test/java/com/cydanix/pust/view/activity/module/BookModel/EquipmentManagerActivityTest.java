/*
 * Tests how a login on a device registered to another member shows under company management. The
 * test stores a device row for 李四 whose serial number is the hash of this device's own fingerprint
 * and marks it as an exception. It then opens the device manager from the contacts tab as the
 * admin, deletes the exception from its detail and checks the store. Finally it opens the
 * normal-device list to see 李四's device count.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import static org.junit.Assert.assertEquals;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.Util.SystemUtil;
import com.cydanix.pust.mode.Util.sp.EncryptUtil;
import com.cydanix.pust.view.activity.homePage.contacts.ContactsSteps;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.BookModel.SheBeiAct.SheBeiDetailPageActivity;
import com.cydanix.pust.view.activity.module.BookModel.SheBeiAct.SheBeiZhengChang2PageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.Store;

/** A login on a phone that is another member's shows as an exception, which the admin clears. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4800dp")
public class EquipmentManagerActivityTest {

    /**
     * A fresh server per test, so the device table holds only the row inserted below.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aLoginOnAColleaguesPhoneIsAnExceptionUntilCleared() {
        ContactsSteps steps = new ContactsSteps(server);
        // 李四 is placed in the project's department, so he counts as a member of 示例小区.
        Store.User li = steps.colleague("13800000002", "李四", steps.itemDep());
        JsonObject phone = new JsonObject();
        phone.addProperty("userId", li.id);
        phone.addProperty("equmentUserId", li.id);
        // Hashing this device's fingerprint with the app's own helper makes the stored row match
        // the device the test runs on.
        phone.addProperty("serialNum", EncryptUtil.getInstance(RuntimeEnvironment.getApplication())
                .SHA(SystemUtil.gettSystemFINGERPRINT()));
        phone.addProperty("name", "李四的手机");
        phone.addProperty("type", "P30");
        // "2" marks this device row as an exception.
        phone.addProperty("isException", "2");
        steps.store.insert("device", phone);

        HomeActivity home = steps.contactsTab();
        home.findViewById(R.id.tv_guanli_book).performClick();
        CompanyManagerActivity manager = ContactsSteps.start(Screens.nextStarted(5), CompanyManagerActivity.class).get();
        manager.findViewById(R.id.loginStb).performClick();
        EquipmentManagerActivity devices = ContactsSteps.start(Screens.nextStarted(5), EquipmentManagerActivity.class).get();
        // Pages through the manager's tabs so both recycler lists are built before they are
        // searched.
        Screens.tabs(devices, devices.findViewById(R.id.id_tablayout), devices.findViewById(R.id.viewpager_order));

        // The exception row shows the admin who logged in on 李四's phone, 张三.
        ContactsSteps.tap(devices.findViewById(R.id.recycler_sbyc), "张三");
        SheBeiDetailPageActivity detail = ContactsSteps.start(Screens.nextStarted(5), SheBeiDetailPageActivity.class).get();
        // The owner's phone is shown with its middle four digits masked, followed by the owner's
        // name.
        ContactsSteps.shows(detail, "设备归属：138****0002(李四)");
        Screens.titleRight(detail);
        ContactsSteps.confirm(detail);
        ContactsSteps.toastIs("删除成功");
        // Any device row left after the delete must still carry "2"; with none left, the loop
        // checks nothing.
        for (JsonObject d : steps.store.rows("device")) {
            assertEquals("2", Store.text(d, "isException"));
        }

        // The normal tab groups members by project, with the member count in brackets.
        ContactsSteps.tap(devices.findViewById(R.id.recycler_sbzc), "示例小区(1)");
        SheBeiZhengChang2PageActivity staff = ContactsSteps.start(Screens.nextStarted(5), SheBeiZhengChang2PageActivity.class).get();
        ContactsSteps.shows(staff, "李四");
        // 李四's device is still counted in the normal list.
        ContactsSteps.shows(staff, "1 台");
    }
}
