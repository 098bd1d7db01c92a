package com.cydanix.pust.view.activity.homePage.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.view.activity.homePage.my.ScanCodeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import standin.Store;

/** Steps of the home screen's tests: a staff user, login kept as a controller, the scanner, waiting. */
public final class HomeSteps {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc123";

    private HomeSteps() {
    }

    /** A staff user who created a company with one project, paid until the given date. */
    public static Store.User staff(StandIn server, LocalDate paidUntil) {
        return Journey.staff(server, paidUntil);
    }

    /** Logs the staff user in from the launcher and keeps the home screen's controller (to pause and resume it). */
    public static ActivityController<HomeActivity> logIn() {
        Journey.typeLogin(Journey.toLogin(), PHONE, PASSWORD);
        ActivityController<HomeActivity> home = Journey.start(Screens.nextStarted(10), HomeActivity.class);
        until(() -> header(home.get()).equals(UserKt.getItemName()) && !UserKt.getItemName().isEmpty());
        return home;
    }

    /**
     * Taps the scan icon of the Me tab (the camera allowed), and answers the scanner screen it
     * opens with the text a scan read; returns the screen the home screen starts then.
     */
    public static Intent scan(HomeActivity home, String text) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.tap(home, R.id.iv_scan_my);
        Intent scanner = Screens.nextStarted(5);
        assertEquals(ScanCodeActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        return Screens.nextStarted(5);
    }

    /** Runs the app (and lets the network answer) until the condition holds; fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        Screens.waitFor(condition, 10);
    }

    /** Clicks the row (or button) that shows this text: the nearest clickable view holding it. */
    public static void tapRow(Activity activity, String text) {
        Screens.idle();
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        Screens.press(view);
    }

    /** The visible TextView (not a text field) showing exactly this text in the view tree; null when none. */
    public static TextView find(View view, String text) {
        return Screens.find(view, t -> !(t instanceof EditText) && text.equals(t.getText().toString()), false);
    }

    /** The workbench header: the project (or company) the user works in. */
    public static String header(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_company_work)).getText().toString();
    }
}
