package com.cydanix.pust.view.activity.module.notice;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.mode.base.BaseActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps on the notice and vehicle screens shared by the tests. */
public final class Steps {

    private Steps() {
    }

    /** Creates the screen an intent names (checking it is the expected one); its controller, to resume it later. */
    public static <T extends Activity> ActivityController<T> start(Intent intent, Class<T> screen) {
        ActivityController<T> c = Journey.start(intent, screen);
        Screens.settle();
        return c;
    }

    /** The screen started next. */
    public static <T extends Activity> T next(Class<T> screen) {
        return start(Screens.nextStarted(10), screen).get();
    }

    /** Comes back to a screen, as after the one it started closed. */
    public static void resume(ActivityController<?> c) {
        c.pause().resume();
        Screens.settle();
    }

    public static void titleRight(BaseActivity activity) {
        Screens.titleRight(activity);
        Screens.settle();
    }

    /** Taps the visible view with this id in the screen's window (popups over it included). */
    public static void tapInWindow(Activity activity, int id) {
        Screens.tapInWindow(activity, id);
        Screens.settle();
    }

    /** Taps 确定 of the confirm dialog on screen. */
    public static void confirm(Activity activity) {
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.tv_ui_confirm) : null;
        if (ok != null) {
            ok.performClick();
            Screens.settle();
        } else {
            tapInWindow(activity, R.id.tv_ui_confirm);
        }
    }

    /** Picks the entry showing this text from the list popup on screen. */
    public static void pick(Activity activity, String text) {
        Screens.settle();
        RecyclerView list = listOf(activity.getWindow().getDecorView(), text);
        assertNotNull("no list shows " + text, list);
        tapRow(list, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().indexOf(text));
    }

    private static RecyclerView listOf(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData().contains(text)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                RecyclerView found = listOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the app (letting the network answer) until the condition holds; gives up after 10 s of app time. */
    public static void until(java.util.function.BooleanSupplier condition) {
        Screens.until(condition, 10);
    }

    /** How many toasts the app has shown so far. */
    public static int toasts() {
        Screens.idle();
        return ShadowToast.shownToastCount();
    }

    /** The latest toast, once the app has shown more than the given number (waiting for the app's answer). */
    public static String toastAfter(int shown) {
        until(() -> ShadowToast.shownToastCount() > shown);
        return Screens.toast();
    }

    /** Clicks a list row. */
    public static void tapRow(RecyclerView list, int position) {
        Screens.tapRow(list, position, 0);
        Screens.settle();
    }

}
