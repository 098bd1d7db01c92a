package com.cydanix.pust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydanix.pust.mode.HomeMenu;

import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.launcher.GuideActivity;
import com.cydanix.pust.view.activity.launcher.SplashActivity;
import com.cydanix.pust.view.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import standin.Org;
import standin.Store;

/** The way into the program that a user takes: launcher, login screen, typed login, home. */
public final class Journey {

    private Journey() {
    }

    /**
     * Starts the launcher and goes to the login screen: on a first run it accepts the consent
     * dialog and taps the guide.
     */
    public static LoginActivity toLogin() {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before this launch are not part of it
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        android.app.Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing() && consent.findViewById(R.id.tvAgree) != null) {
            consent.findViewById(R.id.tvAgree).performClick();
        }
        Intent next = Screens.nextStarted(10);
        if (next != null && GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            open(next, GuideActivity.class).findViewById(R.id.guide_img).performClick();
            next = Screens.nextStarted(5);
        }
        return open(next, LoginActivity.class);
    }

    /** Accepts the agreement, switches to password login, types phone and password, taps 登录. */
    public static void typeLogin(LoginActivity login, String phone, String password) {
        Screens.tap(login, R.id.checkLl);
        Screens.tap(login, R.id.protocolAcceptTv);
        Screens.tap(login, R.id.actionTv);
        ((EditText) login.findViewById(R.id.et_phone_loginpage)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password_loginpage)).setText(password);
        Screens.tap(login, R.id.loginBtn);
    }

    /** Types the SMS code into the verification screen's code boxes (they verify on the last digit). */
    public static void typeCode(Activity codeScreen, String code) {
        android.view.ViewGroup boxes = codeScreen.findViewById(R.id.vcEt);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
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
        staff(server, LocalDate.now().plusYears(1));
        return logIn("13800000001", "abc123");
    }

    /** The staff user 张三 (13800000001), who created a company with one project, paid until the given date. */
    public static Store.User staff(StandIn server, LocalDate paidUntil) {
        Store store = server.store();
        Store.User user = store.addUser("13800000001", "abc123");
        user.name = "张三";
        com.google.gson.JsonObject company = Org.addCompany(store, user, "示例物业公司");
        com.google.gson.JsonObject item = Org.addItem(store, user, company, "示例小区");
        store.setPaidUntil(Store.text(item, "id"), paidUntil);
        return user;
    }

    /**
     * Taps the workbench grid icon of a module (its menu request code, e.g. "work_order") and
     * returns the intent it starts.
     */
    public static Intent openModule(HomeActivity home, String request) {
        // the menu comes from the server: wait for it (up to about five seconds)
        android.view.View[] icon = new android.view.View[1];
        if (!Screens.until(() -> (icon[0] = moduleIcon(home, request)) != null, 5)) {
            throw new AssertionError("no " + request + " on the workbench");
        }
        icon[0].performClick();
        return Screens.nextStarted(5);
    }

    private static android.view.View moduleIcon(HomeActivity home, String request) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = home.findViewById(R.id.homeRecyclerView);
        for (int r = 0; r < rows.getAdapter().getItemCount(); r++) {
            rows.scrollToPosition(r);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(r);
            RecyclerView grid = row == null ? null : row.itemView.findViewById(R.id.gv_list);
            if (grid == null) {
                continue;
            }
            List<?> menus = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
            for (int i = 0; i < menus.size(); i++) {
                if (request.equals(((HomeMenu) menus.get(i)).getRequest())) {
                    return grid.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Creates the activity an intent names, checking it is the expected screen. */
    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return start(intent, screen).get();
    }

    /** The same, keeping its controller (to pause and resume it later). */
    public static <T extends Activity> ActivityController<T> start(Intent intent, Class<T> screen) {
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The user signedIn made. */
    public static Store.User me(StandIn server) {
        return server.store().userByPhone("13800000001");
    }

    /** Another member of the signed-in user's company, in the project's department. */
    public static Store.User colleague(StandIn server, String phone, String name) {
        Store store = server.store();
        Store.User me = me(server);
        Store.User u = store.addUser(phone, "abc123");
        u.name = name;
        u.defaultCompanyId = me.defaultCompanyId;
        u.defaultItemId = me.defaultItemId;
        com.google.gson.JsonObject m = new com.google.gson.JsonObject();
        m.addProperty("userId", u.id);
        m.addProperty("companyId", me.defaultCompanyId);
        m.addProperty("depId", projectDep(server));
        m.addProperty("isAdmin", "0");
        m.addProperty("status", "1");
        store.insert("member", m);
        return u;
    }

    /** The department of the signed-in user's project. */
    public static String projectDep(StandIn server) {
        return Store.text(server.store().row("item", me(server).defaultItemId), "depId");
    }
}
