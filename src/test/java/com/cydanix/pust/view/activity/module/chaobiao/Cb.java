package com.cydanix.pust.view.activity.module.chaobiao;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity;

import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** Steps of the meter-reading screens shared by the tests of this package. */
final class Cb {

    private Cb() {
    }

    /** Taps the meter-reading icon of the workbench (signed in as Journey.signedIn); its host screen. */
    static ChaoBiaoHomePageActivity open(StandIn server) {
        return module(Journey.signedIn(server));
    }

    /** Taps the meter-reading icon of the workbench; its host screen. */
    static ChaoBiaoHomePageActivity module(com.cydanix.pust.view.activity.homePage.home.HomeActivity home) {
        return Journey.open(Journey.openModule(home, "work_record"), ChaoBiaoHomePageActivity.class);
    }

    /** The host screen on one of its tabs: 0 reading, 1 statistics, 2 settings. */
    static ChaoBiaoHomePageActivity tab(StandIn server, int tab) {
        ChaoBiaoHomePageActivity host = open(server);
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(tab);
        settle();
        return host;
    }

    static Store.User me(StandIn server) {
        return Journey.me(server);
    }

    /** Another member of the signed-in user's company, in the project's department. */
    static Store.User colleague(StandIn server, String phone, String name) {
        return Journey.colleague(server, phone, name);
    }

    static String projectDep(StandIn server) {
        return Journey.projectDep(server);
    }

    /** Sets the year/month/day wheels of the date picker that is showing and confirms. */
    static void pickDate(java.time.LocalDate date) {
        Screens.pickDate(date);
    }

    /** Lays the screen out on a phone-sized window (grids show their cells only when laid out). */
    static void layout(Activity activity) {
        Screens.layout(activity);
    }

    static void titleRight(BaseActivity activity) {
        Screens.titleRight(activity);
    }

    static void type(Activity activity, int id, String text) {
        Screens.type(activity, id, text);
    }

    static String text(Activity activity, int id) {
        return Screens.text(activity, id);
    }

    /** The screen started next, created from its intent. */
    static <T extends Activity> T next(Class<T> screen) {
        T activity = Journey.open(Screens.nextStarted(10), screen);
        settle();
        return activity;
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void back(Activity parent, Intent started, Activity child) {
        assertEquals("screen not finished", true, child.isFinishing());
        Screens.answer(parent, started, child);
        settle();
    }

    /** Taps the visible view with this id in the screen's window (popups over it included). */
    static void tapInWindow(Activity activity, int id) {
        Screens.tapInWindow(activity, id);
    }

    /** Taps the confirm button of the message dialog on screen. */
    static void confirm() {
        Screens.confirm();
        settle();
    }

    /** The message of the dialog on screen. */
    static String dialogText() {
        idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).getText().toString();
    }

    static String toast() {
        return Screens.toast();
    }

    /** Lets the app's network calls answer and the main looper run for a moment. */
    static void settle() {
        Screens.settle();
    }

    static void idle() {
        Screens.idle();
    }

    /** How many rows a list holds (its adapter's data). */
    static int count(RecyclerView list) {
        return Screens.count(list);
    }

    /** The row view of a list's data item, laid out. */
    static View row(RecyclerView list, int position) {
        return Screens.row(list, position);
    }

    /** Clicks, in a list row, the view (or the row itself with 0). */
    static void tapRow(RecyclerView list, int position, int id) {
        Screens.tapRow(list, position, id);
    }

    /** The texts of a view tree, for checks on what a row or screen shows. */
    static String texts(View view) {
        return Screens.texts(view);
    }
}
