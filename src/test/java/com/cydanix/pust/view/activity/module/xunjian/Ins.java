package com.cydanix.pust.view.activity.module.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity;
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;

import standin.Store;

/** Steps of the inspection screens shared by the tests of this package. */
final class Ins {

    private Ins() {
    }

    /** The signed-in staff user (Journey.signedIn) with the inspection module open; its host screen. */
    static InspectionHomePageActivity open(StandIn server) {
        return module(Journey.signedIn(server));
    }

    /** Taps the inspection icon of the workbench; the module's host screen. */
    static InspectionHomePageActivity module(HomeActivity home) {
        return Journey.open(Journey.openModule(home, "work_rout"), InspectionHomePageActivity.class);
    }

    /** The signed-in user. */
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen started next, created from its intent. */
    static <T extends Activity> T next(Class<T> screen) {
        return Journey.open(Screens.nextStarted(10), screen);
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void back(Activity parent, Intent started, Activity child) {
        assertEquals("screen not finished", true, child.isFinishing());
        Screens.answer(parent, started, child);
    }

    /**
     * Answers the department picker (the contacts module's screen) as a user picking the
     * project's own department would.
     */
    static void pickProjectDep(Activity parent, StandIn server) {
        Intent started = Screens.nextStarted(5);
        assertNotNull(started);
        assertEquals(SelectDepartmentActivity.class.getName(), started.getComponent().getClassName());
        Intent result = new Intent();
        result.putExtra("select_dep_ids", projectDep(server));
        result.putExtra("select_dep_names", SpTool.getString("default_item_name"));
        result.putExtra("select_dep_itemsId", me(server).defaultItemId);
        shadowOf(parent).receiveResult(started, Activity.RESULT_OK, result);
        Screens.idle();
    }

    /** Taps the list row (of a screen or a popup over it) that shows this text. */
    static void tapRowShowing(Activity activity, String text) {
        Screens.idle();
        View view = Screens.findTop(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
    }

}
