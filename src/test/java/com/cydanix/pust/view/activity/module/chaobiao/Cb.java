package com.cydanix.pust.view.activity.module.chaobiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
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
        Screens.settle();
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

    /** The screen started next, created from its intent. */
    static <T extends Activity> T next(Class<T> screen) {
        T activity = Journey.open(Screens.nextStarted(10), screen);
        Screens.settle();
        return activity;
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void back(Activity parent, Intent started, Activity child) {
        assertEquals("screen not finished", true, child.isFinishing());
        Screens.answer(parent, started, child);
        Screens.settle();
    }

    /** Taps the confirm button of the message dialog on screen. */
    static void confirm() {
        Screens.confirm();
        Screens.settle();
    }

    /** The meters the assignment's screen started next (FaBuJiLvPageActivity) shows on a phone: "name state|" each; its rows are light cards under its heading. */
    static String meters() {
        FaBuJiLvPageActivity page = next(FaBuJiLvPageActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < Screens.count(list); i++) {
            View row = Screens.shownRow(page, list, i);
            b.append(((TextView) row.findViewById(R.id.tv_taskname)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_tasktype)).getText()).append('|');
            GradientDrawable card = (GradientDrawable) row.findViewById(R.id.rl_top).getBackground().getCurrent();
            assertNotEquals("row is blue like its state text", page.getColor(R.color.text_blue), card.getColor().getDefaultColor());
        }
        assertTrue("heading under the list", page.findViewById(R.id.tv_fabujilv_title).getTop() < page.findViewById(R.id.refreshLayout).getTop());
        return b.toString();
    }

    /** The message of the dialog on screen. */
    static String dialogText() {
        Screens.idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).getText().toString();
    }

}
