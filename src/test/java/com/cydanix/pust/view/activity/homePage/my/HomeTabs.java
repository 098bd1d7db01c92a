package com.cydanix.pust.view.activity.homePage.my;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;

import java.util.function.BooleanSupplier;

/** Taps the home screen's bottom tabs and reads lists, as a user would. */
public final class HomeTabs {

    private HomeTabs() {
    }

    /** Taps the bottom tab with this label (e.g. "我的") and returns the fragment it shows. */
    public static <T extends Fragment> T open(HomeActivity home, String label, Class<T> tab) {
        View bar = home.findViewById(R.id.bottomNavigationBar);
        View button = tabButton(bar, label);
        if (button == null) {
            throw new AssertionError("no tab " + label);
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return tab.cast(f);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Lets the app run (main looper and network answers) until the condition holds or 10 s of app time pass. */
    public static void until(BooleanSupplier done) {
        Screens.until(done, 10);
        Screens.idle();
    }

    /** The next of the app's screens started, waiting for it up to 10 s of app time; null if none. */
    public static Intent started() {
        Intent next = Screens.nextStarted(10);
        Screens.idle();
        return next;
    }

    /** The rows a list holds: a BaseQuickAdapter's data (its empty view is no row), else its items. */
    public static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps row i of a list (after laying it out). */
    public static void tapRow(RecyclerView list, int i) {
        Screens.idle();
        Screens.scrolledRow(list, i).performClick();
    }

    /** The text of view id in row i of a list. */
    public static String rowText(RecyclerView list, int i, int id) {
        Screens.idle();
        return ((TextView) Screens.scrolledRow(list, i).findViewById(id)).getText().toString();
    }

    /** Taps what shows this text in a window (a screen's, a dialog's): the view, or the row it sits in. */
    public static void tap(View window, String text) {
        Screens.tapText(window, text);
    }

    private static View tabButton(View view, String label) {
        if (view.hasOnClickListeners() && shows(view, label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tabButton(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String label) {
        if (view instanceof TextView) {
            return label.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
