package com.cydanix.pust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.launcher.GuideActivity;
import com.cydanix.pust.view.activity.launcher.SplashActivity;
import com.cydanix.pust.view.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import standin.Org;
import standin.Store;

/** The way into the program that a user takes: launcher, login screen, typed login, home. */
public final class Journey {

    private Journey() {
    }

    /** Starts the launcher on a first run: accepts the consent dialog, taps the guide; the login screen. */
    public static LoginActivity toLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
        GuideActivity guide = open(Screens.nextStarted(10), GuideActivity.class);
        guide.findViewById(R.id.guide_img).performClick();
        return open(Screens.nextStarted(5), LoginActivity.class);
    }

    /** Accepts the agreement, switches to password login, types phone and password, taps 登录. */
    public static void typeLogin(LoginActivity login, String phone, String password) {
        login.findViewById(R.id.checkLl).performClick();
        login.findViewById(R.id.protocolAcceptTv).performClick();
        login.findViewById(R.id.actionTv).performClick();
        ((EditText) login.findViewById(R.id.et_phone_loginpage)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password_loginpage)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
    }

    /** Logs in through the login screen and returns the home screen it opens. */
    public static HomeActivity logIn(String phone, String password) {
        typeLogin(toLogin(), phone, password);
        return open(Screens.nextStarted(10), HomeActivity.class);
    }

    /**
     * A staff user who created a company with a project paid up for a year (the test's own
     * call), logged in from the launcher; the home screen.
     */
    public static HomeActivity signedIn(StandIn server) {
        Store store = server.store();
        Store.User user = store.addUser("13800000001", "abc123");
        user.name = "张三";
        com.google.gson.JsonObject company = Org.addCompany(store, user, "示例物业公司");
        com.google.gson.JsonObject item = Org.addItem(store, user, company, "示例小区");
        store.setPaidUntil(Store.text(item, "id"), LocalDate.now().plusYears(1));
        return logIn("13800000001", "abc123");
    }

    /** Creates the activity an intent names, checking it is the expected screen. */
    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
