package com.cydanix.pust.view.activity.module.chaobiao;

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

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** Sets the year/month/day wheels of the date picker that is showing and confirms. */
    static void pickDate(java.time.LocalDate date) {
        idle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        java.util.List<com.lvfq.pickerview.lib.WheelView> wheels = new java.util.ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setCurrentItem(date.getYear() - 1900);
        wheels.get(1).setCurrentItem(date.getMonthValue() - 1);
        wheels.get(2).setCurrentItem(date.getDayOfMonth() - 1);
        View ok = findText(picker.getWindow().getDecorView(), "确定");
        assertNotNull("no 确定 on the picker", ok);
        ok.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void wheels(View view, java.util.List<com.lvfq.pickerview.lib.WheelView> out) {
        if (view instanceof com.lvfq.pickerview.lib.WheelView) {
            out.add((com.lvfq.pickerview.lib.WheelView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the screen out on a phone-sized window (grids show their cells only when laid out). */
    static void layout(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    static void titleRight(BaseActivity activity) {
        idle();
        activity.getTitleBar().getRightView().performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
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
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Taps the visible view with this id in the screen's window (popups over it included). */
    static void tapInWindow(Activity activity, int id) {
        idle();
        View view = find(activity.getWindow().getDecorView(), id);
        assertNotNull("no view shows id " + id, view);
        view.performClick();
        idle();
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the confirm button of the message dialog on screen. */
    static void confirm() {
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        settle();
    }

    /** The message of the dialog on screen. */
    static String dialogText() {
        idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).getText().toString();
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

    /** How many rows a list holds (its adapter's data). */
    static int count(RecyclerView list) {
        idle();
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row view of a list's data item, laid out. */
    static View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int headers = 0;
        while (headers < adapter.getItemCount() && adapter.getItemViewType(headers) == 0x10000111) {
            headers++;
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + headers);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Clicks, in a list row, the view (or the row itself with 0). */
    static void tapRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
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
