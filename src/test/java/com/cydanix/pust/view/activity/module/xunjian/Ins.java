package com.cydanix.pust.view.activity.module.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity;
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        return server.store().userByPhone("13800000001");
    }

    /** Another member of the signed-in user's company, in the project's department. */
    static Store.User colleague(StandIn server, String phone, String name) {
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

    static String projectDep(StandIn server) {
        return Store.text(server.store().row("item", me(server).defaultItemId), "depId");
    }

    /** Clicks the title bar's right-hand action. */
    static void titleRight(BaseActivity activity) {
        idle();
        activity.getTitleBar().getRightView().performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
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
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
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
        idle();
    }

    /** Taps the confirm button of the message dialog on screen. */
    static void confirm() {
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        idle();
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the app's network calls answer and the main looper run for a moment. */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many rows a list holds (its adapter's data, without header, footer or load-more views). */
    static int count(RecyclerView list) {
        idle();
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row view of a list's data item (header views come first), laid out. */
    static View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int headers = 0;
        while (adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter && headers < adapter.getItemCount()
                && adapter.getItemViewType(headers) == 0x10000111) {
            headers++;
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + headers);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Lays the screen out on a phone-sized window (the camera screens draw their views into the photo). */
    static void layout(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Clicks, in a list row, the view (or the row itself with 0). */
    static void tapRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** Taps the list row (of a screen or a popup over it) that shows this text. */
    static void tapRowShowing(Activity activity, String text) {
        idle();
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of a view tree, for checks on what a row or screen shows. */
    static String texts(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    private static void collect(View view, StringBuilder b) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            b.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), b);
            }
        }
    }
}
