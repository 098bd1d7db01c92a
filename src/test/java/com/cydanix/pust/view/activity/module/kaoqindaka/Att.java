package com.cydanix.pust.view.activity.module.kaoqindaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity;
import com.cydanix.pust.view.activity.menuhome.CheckWorkHomePageActivity;
import com.cydanix.pust.view.activity.module.bumen.ChoiceWeekPageActivity;
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity;
import com.cydanix.pust.view.activity.module.shenpi.Approval;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.lvfq.pickerview.lib.WheelView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.Org;
import standin.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the attendance tests do on the device and its screens. */
final class Att {

    static final String WIFI = "Office-5G";

    private static final Map<Activity, Intent> STARTED = new HashMap<>();
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();
    private static HomeActivity home;

    private Att() {
    }

    /**
     * The phone of a test: location on and allowed, standing at a place (the location stand-in
     * reports it), on the office Wi-Fi.
     */
    static void device(String place) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (place == null) {
            System.clearProperty("pust.location");
        } else {
            System.setProperty("pust.location", place);
        }
        wifi(WIFI);
    }

    /** The Wi-Fi the phone is on. */
    static void wifi(String ssid) {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(ssid);
        shadowOf(wifi).setBSSID(ssid.equals(WIFI) ? "a4:50:46:00:11:22" : "0c:11:67:00:00:01");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    /** Signs in, taps 考勤 on the workbench and returns the module with its three tabs. */
    static CheckWorkHomePageActivity module(StandIn server) {
        home = Journey.signedIn(server);
        return reopen();
    }

    /** Taps 考勤 on the workbench again (the module as it opens now). */
    static CheckWorkHomePageActivity reopen() {
        return open(Journey.openModule(home, "work_checkon"), CheckWorkHomePageActivity.class);
    }

    /** From home: 审批, and the form its home tab opens from this entry (补卡, 加班...). */
    static ApplyActivity apply(int entry) {
        Activity approvals = open(Journey.openModule(home, "work_approval"), ApprpvalHomePageActivity.class);
        tap(approvals.getWindow().getDecorView(), entry);
        return next(ApplyActivity.class);
    }

    /** From home: 审批 → 待我审批 (of so many rows), that row agreed to (同意) or refused (拒绝). */
    static void decide(int pending, int row, String decision) {
        Approval.decide(home, pending, row, decision);
    }

    /**
     * The project's people (the company's own data): the signed-in admin works in the project's
     * department too, and these colleagues are members there.
     */
    static void colleagues(StandIn server, String... names) {
        Store store = server.store();
        JsonObject item = store.rows("item").get(0);
        String companyId = Store.text(item, "companyId");
        String depId = Store.text(item, "depId");
        JsonObject admin = store.rows("member", m -> "1".equals(Store.text(m, "isAdmin"))).get(0);
        admin.getAsJsonArray("depIds").add(depId);
        for (int i = 0; i < names.length; i++) {
            Store.User u = store.addUser("1390000000" + i, "abc123");
            u.name = names[i];
            Org.addMember(store, u, companyId, depId, "", names[i]);
        }
    }

    /**
     * Through the settings tab: a shift (on and off duty "HH:mm", every day of the week) and a
     * group of these people with it, clocking on the office Wi-Fi; back on the module.
     */
    static void configure(CheckWorkHomePageActivity module, String shift, int[] on, int[] off, String group, String... people) {
        configure(module, shift, new int[][]{on, off}, group, people);
    }

    /** The same with a shift of two or four punches at these times ({hour, minute} each). */
    static void configure(CheckWorkHomePageActivity module, String shift, int[][] times, String group, String... people) {
        tab(module, 2);
        tap(module.getWindow().getDecorView(), R.id.ll_bcsz);
        BanCiSettingActivity shifts = next(BanCiSettingActivity.class);
        tap(shifts.getWindow().getDecorView(), R.id.btn_banci);
        AddBanCiPageActivity add = next(AddBanCiPageActivity.class);
        Screens.type(add, R.id.tv_name_bc, shift);
        tap(add.getWindow().getDecorView(), R.id.ll_dkcs_bc);
        click(add, String.valueOf(times.length));
        int[] slots = {R.id.timeLl1, R.id.timeLl2, R.id.timeLl3, R.id.timeLl4};
        for (int i = 0; i < times.length; i++) {
            tap(add.getWindow().getDecorView(), slots[i]);
            pickTime(times[i][0], times[i][1]);
        }
        tap(add.getWindow().getDecorView(), R.id.ll_riqi_bc);
        ChoiceWeekPageActivity week = next(ChoiceWeekPageActivity.class);
        for (int id : new int[]{R.id.rl_treeview1, R.id.rl_treeview2, R.id.rl_treeview3, R.id.rl_treeview4,
                R.id.rl_treeview5, R.id.rl_treeview6, R.id.rl_treeview7}) {
            tap(week.getWindow().getDecorView(), id);
        }
        click(week, "完成");
        click(add, "完成");
        await(add::isFinishing);
        shifts.finish();
        tap(module.getWindow().getDecorView(), R.id.ll_kqzsz);
        KaoQingZhuSettingActivity groups = next(KaoQingZhuSettingActivity.class);
        tap(groups.getWindow().getDecorView(), R.id.btn_banci);
        AddKaoQingZhuActivity form = next(AddKaoQingZhuActivity.class);
        Screens.type(form, R.id.tv_name_kq, group);
        tap(form.getWindow().getDecorView(), R.id.ll_people_kq);
        NeiBuFanWeiPageActivity picker = next(NeiBuFanWeiPageActivity.class);
        settle();
        for (String person : people) {
            click(picker, person);
        }
        tap(picker.getWindow().getDecorView(), R.id.btn_nbxz);
        await(picker::isFinishing);
        back(form, picker);
        tap(form.getWindow().getDecorView(), R.id.ll_bc_kq);
        ChoiceBanCiPageActivity choice = next(ChoiceBanCiPageActivity.class);
        settle();
        click(choice, shift);
        click(choice, "完成");
        back(form, choice);
        tap(form.getWindow().getDecorView(), R.id.ll_fs_kq);
        DaKaTypeActivity modes = next(DaKaTypeActivity.class);
        tap(modes.getWindow().getDecorView(), R.id.wifiLl);
        WifiDakaActivity wifi = next(WifiDakaActivity.class);
        tap(wifi.getWindow().getDecorView(), R.id.switch_wifi);
        click(wifi, "添加");
        AddWifiActivity here = next(AddWifiActivity.class);
        tap(here.getWindow().getDecorView(), R.id.wifi_ll);
        click(here, "完成");
        back(wifi, here);
        wifi.onBackPressed();
        back(modes, wifi);
        modes.onBackPressed();
        back(form, modes);
        click(form, "完成");
        tap(form.getWindow().getDecorView(), R.id.tv_now);
        await(form::isFinishing);
        groups.finish();
        returnTo(module);
    }

    /**
     * On the clock tab: taps the punch of the day's first slot and, as it is past the shift's
     * start, confirms 迟到打卡; closes the success dialog.
     */
    static void clockInLate(CheckWorkHomePageActivity module) {
        tab(module, 0);
        RecyclerView slots = page(module, com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaFragment.class)
                .getView().findViewById(R.id.recycler);
        tapRow(slots, 0, R.id.rl_dakai);
        click(module, "迟到打卡");
        await(() -> Screens.shows(module, "上班打卡成功"));
        tap(module.getWindow().getDecorView(), R.id.btn_n);
        settle();
    }

    /** The module's page of this kind (its tabs are fragments). */
    static <T extends android.support.v4.app.Fragment> T page(CheckWorkHomePageActivity module, Class<T> kind) {
        return kind.cast(find(((android.support.v4.app.FragmentActivity) module).getSupportFragmentManager(), kind));
    }

    private static android.support.v4.app.Fragment find(android.support.v4.app.FragmentManager manager, Class<?> kind) {
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            if (kind.isInstance(f)) {
                return f;
            }
            android.support.v4.app.Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), kind) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * On a phone-sized window, the title bar of a tab's page: its right view shows the word at
     * the page's top right, above the rest of the page, and is what a finger meets there; taps it.
     */
    static void titleRight(CheckWorkHomePageActivity module, android.support.v4.app.Fragment page, String word) {
        Screens.layout(module);
        Screens.scrolled(module.getWindow().getDecorView());
        View root = page.getView();
        TextView right = ((TitleBar) root.findViewById(R.id.titleBar)).getRightView();
        assertEquals(word, right.getText().toString());
        int[] pageAt = new int[2];
        int[] at = new int[2];
        root.getLocationInWindow(pageAt);
        right.getLocationInWindow(at);
        assertTrue(word + " is not at the page's top: " + at[1] + " (page " + pageAt[1] + ")",
                at[1] - pageAt[1] < right.getHeight());
        assertTrue(word + " is not at the right", at[0] + right.getWidth() > pageAt[0] + root.getWidth() * 9 / 10);
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View content = ((ViewGroup) root).getChildAt(i);
            int[] contentAt = new int[2];
            content.getLocationInWindow(contentAt);
            assertTrue(word + " is not above the page's content", content.getVisibility() != View.VISIBLE
                    || content == root.findViewById(R.id.titleBar) || contentAt[1] >= at[1] + right.getHeight());
        }
        View met = Screens.topAt(module.getWindow().getDecorView(), at[0] + right.getWidth() / 2, at[1] + right.getHeight() / 2);
        assertSame(word + " is covered", right, met);
        met.performClick();
        Screens.idle();
    }

    /** Taps a part of a row of a list (its item view when id is 0). */
    static void tapRow(RecyclerView list, int position, int id) {
        View row = Screens.scrolledRow(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        Screens.idle();
    }

    /** Taps a bottom tab of the module (0 clock, 1 statistics, 2 settings). */
    static void tab(Activity module, int index) {
        ViewGroup tabs = module.findViewById(R.id.navigationBar).findViewById(R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(index).performClick();
        Screens.idle();
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        ActivityController<T> controller = Journey.start(intent, screen);
        STARTED.put(controller.get(), intent);
        CONTROLLERS.put(controller.get(), controller);
        Screens.idle();
        return controller.get();
    }

    /** The user comes back to a screen from the ones opened over it: it pauses and resumes. */
    static void returnTo(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        settle();
    }

    /** The next screen the app starts, checked to be this one. */
    static <T extends Activity> T next(Class<T> screen) {
        return open(Screens.nextStarted(10), screen);
    }

    /** Hands a finished screen's result back to the screen that started it (as Android would). */
    static void back(Activity caller, Activity done) {
        assertNotNull("the screen did not finish", done.isFinishing() ? done : null);
        Screens.answer(caller, STARTED.get(done), done);
    }

    static void tap(View root, int id) {
        Screens.idle();
        root.findViewById(id).performClick();
        Screens.idle();
    }

    /** Taps what shows this text (the nearest part of the screen that reacts to a tap). */
    static void click(Activity activity, String text) {
        Screens.idle();
        View view = Screens.findTop(activity.getWindow().getDecorView(), text);
        if (view == null) {
            view = scrollTo(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " on " + activity.getClass().getSimpleName() + ": " + texts(activity));
        }
        Screens.press(view);
    }

    /** The visible texts of the screen, popups over it included. */
    static List<String> texts(Activity activity) {
        Screens.idle();
        return Screens.shownTexts(activity.getWindow().getDecorView());
    }

    /** Sets the wheels of the time picker that is showing and confirms (hours and minutes). */
    static void pickTime(int hour, int minute) {
        List<WheelView> wheels = Screens.wheels();
        wheels.get(wheels.size() - 2).setCurrentItem(hour);
        wheels.get(wheels.size() - 1).setCurrentItem(minute);
        Screens.confirmPicker();
    }

    /** Runs the app (and lets the stand-in answer) until the condition holds, at most ten seconds. */
    static void await(BooleanSupplier done) {
        Screens.until(done, 10);
        Screens.idle();
    }

    /** Lets the app's requests come back and the screen settle. */
    static void settle() {
        await(() -> false);
    }

    /** Scrolls the lists of the screen row by row until a row shows the text. */
    private static View scrollTo(View root, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                Screens.idle();
                View found = Screens.findTop(list, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectLists(View view, List<RecyclerView> lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }
}
