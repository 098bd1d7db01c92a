/*
 * Drives the access module opened from the home screen. Passages are registered by hand on the
 * import form and by scanning a visitor's code, and codes that are stale or of the wrong kind are
 * refused. module() signs in and seeds two entrances and a temperature range before opening the
 * module. menu() taps an entry of the title bar's menu, and scan() answers the scanner screen that
 * menu starts with a given text. Saved passages are read back from the store's accessRegistration
 * rows in the order they were made.
 */
package com.cydanix.pust.view.activity.menuhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.module.AccessManager.AccessImportRegisterActivity;
import com.cydanix.pust.view.activity.module.AccessManager.AccessSteps;
import com.cydanix.pust.view.activity.module.AccessManager.VisitInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Store;

/** Passages registered at an entrance, typed in by hand or read from a visitor's code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AccessManagerActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void passagesByHandAndByScan() {
        AccessManagerActivity module = module();

        // by hand: a member of staff out (出, the first button) at 西门
        menu(module, R.id.liucheng);
        AccessImportRegisterActivity form = Journey.open(Screens.nextStarted(5), AccessImportRegisterActivity.class);
        // The form checks one field at a time, so each tap with a field left out shows that
        // field's toast.
        Screens.tap(form, R.id.btn1);
        assertEquals("请选择身份类型", Screens.toast());
        Screens.tap(form, R.id.selectIdTv);
        AccessSteps.tap(form, "工作人员");
        ((EditText) form.findViewById(R.id.nameEt)).setText("李四");
        ((EditText) form.findViewById(R.id.phoneEt)).setText("13900000004");
        // Entrances arrive from a network answer, so the test waits for 西门 before tapping it.
        AccessSteps.until(() -> Screens.shows(form, "西门"));
        AccessSteps.tap(form, "西门");
        Screens.tap(form, R.id.btn1);
        assertEquals("请输入体温", Screens.toast());
        ((EditText) form.findViewById(R.id.heatEt)).setText("36.5");
        Screens.tap(form, R.id.btn1);
        AccessSteps.confirmTip(form);
        // Row 0 is this passage because the test starts with no registrations.
        JsonObject passage = passages().get(0);
        assertEquals("李四", Store.text(passage, "userName"));
        assertEquals("西门", Store.text(passage, "itemDoorName"));
        // This passage went through btn1 and stores "1"; the ones sent through btn2 store "2".
        assertEquals("1", Store.text(passage, "accessSignsTag"));
        assertEquals("2", Store.text(passage, "identityType"));
        assertEquals("36.5", Store.text(passage, "bodyTemperature"));
        // 36.5 lies inside the 36.0 to 37.3 range seeded in module(), so it is not marked unusual;
        // 38.2 later is above 37.3 and is stored as "1".
        assertEquals("0", Store.text(passage, "isUnusualBodyTemperature"));

        // by scan: an invited visitor in (进) at 东门 with a fever, recorded after the warning; a
        // temperature that is no number is asked for again
        JsonObject invite = server.store().insert("accessInvite", AccessSteps.inScope(server,
                "visitorName", "王五", "visitorPhone", "13900000005", "lengthOfStay", "2", "visitingStatus", "0"));
        // The text carries the invite's store id, type 1 and the current time, so the code is
        // fresh.
        VisitInfoActivity visit = Journey.open(scan(module, "id=" + Store.text(invite, "id") + "&type=1&time=" + System.currentTimeMillis()),
                VisitInfoActivity.class);
        AccessSteps.until(() -> Screens.shows(visit, "王五") && Screens.shows(visit, "东门"));
        AccessSteps.tap(visit, "东门");
        ((EditText) visit.findViewById(R.id.temperatureEt)).setText("36,5");
        Screens.tap(visit, R.id.btn2);
        assertEquals("请输入体温", Screens.toast());
        ((EditText) visit.findViewById(R.id.temperatureEt)).setText("38.2");
        Screens.tap(visit, R.id.btn2);
        // After the fever warning, recordTv records the passage anyway.
        Screens.tap(visit, R.id.recordTv);
        AccessSteps.confirmTip(visit);
        passage = passages().get(1);
        assertEquals("王五", Store.text(passage, "userName"));
        assertEquals("东门", Store.text(passage, "itemDoorName"));
        assertEquals("2", Store.text(passage, "accessSignsTag"));
        assertEquals("1", Store.text(passage, "isUnusualBodyTemperature"));
        // Scanning the visitor in moves the invite's visitingStatus from "0" to "1".
        assertEquals("1", Store.text(server.store().row("accessInvite", Store.text(invite, "id")), "visitingStatus"));
    }

    @Test
    public void aPropertyVisitorIsRegisteredWithTheStayChosen() {
        AccessManagerActivity module = module();
        menu(module, R.id.liucheng);
        AccessImportRegisterActivity form = Journey.open(Screens.nextStarted(5), AccessImportRegisterActivity.class);
        Screens.tap(form, R.id.selectIdTv);
        AccessSteps.tap(form, "物业访客");
        ((EditText) form.findViewById(R.id.nameEt)).setText("赵六");
        ((EditText) form.findViewById(R.id.phoneEt)).setText("13900000006");
        Screens.tap(form, R.id.btn2);
        // A property visitor also needs a length of stay, checked before anything else here.
        assertEquals("请选择来访时长", Screens.toast());
        Screens.tap(form, R.id.selectTimeTv);
        AccessSteps.tap(form, "4小时");
        Screens.tap(form, R.id.selectIdentityTv);
        AccessSteps.tap(form, "客人");
        AccessSteps.until(() -> Screens.shows(form, "东门"));
        AccessSteps.tap(form, "东门");
        ((EditText) form.findViewById(R.id.heatEt)).setText("36.6");
        Screens.tap(form, R.id.btn2);
        AccessSteps.confirmTip(form);
        JsonObject passage = passages().get(0);
        assertEquals("赵六", Store.text(passage, "userName"));
        // 4小时 is stored as the number of hours, "4".
        assertEquals("4", Store.text(passage, "lengthOfStay"));
        assertEquals("2", Store.text(passage, "visitorIdentity"));
        assertEquals("2", Store.text(passage, "accessSignsTag"));
    }

    @Test
    public void codesOlderThanAMinuteOrOfAnotherKindAreRefused() {
        AccessManagerActivity module = module();
        // 90 000 ms is more than a minute old, so no screen starts and the tip with ok_tv shows
        // instead.
        assertNull(scan(module, "id=1&type=1&time=" + (System.currentTimeMillis() - 90_000)));
        assertTrue(module.getWindow().getDecorView().findViewById(R.id.ok_tv) != null);
        // A phone: code is a member code; scan() passes it through unchanged, and the module
        // refuses it with this toast.
        assertNull(scan(module, "phone:13900000005"));
        assertEquals("此二维码仅在成员管理中使用", Screens.toast());
    }

    /** Signed in with two entrances and a 36.0–37.3 temperature check; the module opened. */
    private AccessManagerActivity module() {
        HomeActivity home = Journey.signedIn(server);
        server.store().insert("accessDoor", AccessSteps.inScope(server, "itemDoorName", "东门"));
        server.store().insert("accessDoor", AccessSteps.inScope(server, "itemDoorName", "西门"));
        server.store().insert("accessHeat", AccessSteps.inScope(server,
                "isOpenDete", "1", "microtherm", "36.0", "highTemperature", "37.3"));
        return Journey.open(Journey.openModule(home, "work_pass"), AccessManagerActivity.class);
    }

    private List<JsonObject> passages() {
        return server.store().rows("accessRegistration");
    }

    /** Taps the title bar's + and one entry of the menu it shows. */
    private static void menu(AccessManagerActivity module, int entry) {
        module.getTitleBar().getRightView().performClick();
        // The menu's entries appear only after the click, so the test waits until the chosen one
        // exists in the window.
        AccessSteps.until(() -> module.getWindow().getDecorView().findViewById(entry) != null);
        module.getWindow().getDecorView().findViewById(entry).performClick();
    }

    /** 扫一扫 with the camera allowed; the scanner reads this text. Returns the screen started then. */
    private static Intent scan(AccessManagerActivity module, String code) {
        // Granted on each call, so the scan entry can start the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        menu(module, R.id.saoyisao);
        Intent scanner = Screens.nextStarted(5);
        // Phone codes go through as they are; any other text becomes the query of a URL.
        String text = code.startsWith("phone:") ? code : "http://visit.example/code?" + code;
        // The scanner's reply is faked as an OK result carrying the text under SCAN_RESULT.
        shadowOf(module).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        // Null when the module refuses the code and starts nothing.
        return Screens.nextStarted(3);
    }
}
