package com.cydanix.pust.view.activity.module.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.mode.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps on the notice and vehicle screens shared by the tests of issue 12. */
public final class Steps {

    private Steps() {
    }

    /** Creates the screen an intent names (checking it is the expected one); its controller, to resume it later. */
    public static <T extends Activity> ActivityController<T> start(Intent intent, Class<T> screen) {
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return c;
    }

    /** The screen started next. */
    public static <T extends Activity> T next(Class<T> screen) {
        return start(Screens.nextStarted(10), screen).get();
    }

    /** Comes back to a screen, as after the one it started closed. */
    public static void resume(ActivityController<?> c) {
        c.pause().resume();
        settle();
    }

    public static void titleRight(BaseActivity activity) {
        idle();
        activity.getTitleBar().getRightView().performClick();
        settle();
    }

    /** Taps the visible view with this id in the screen's window (popups over it included). */
    public static void tapInWindow(Activity activity, int id) {
        idle();
        View view = find(activity.getWindow().getDecorView(), id);
        assertNotNull("no view shows id " + id, view);
        view.performClick();
        settle();
    }

    /** Taps 确定 of the confirm dialog on screen. */
    public static void confirm(Activity activity) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.tv_ui_confirm) : null;
        if (ok != null) {
            ok.performClick();
            settle();
        } else {
            tapInWindow(activity, R.id.tv_ui_confirm);
        }
    }

    /** Picks the entry showing this text from the list popup on screen. */
    public static void pick(Activity activity, String text) {
        settle();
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

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the app (letting the network answer) until the condition holds; gives up after 10 s of app time. */
    public static void until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** How many toasts the app has shown so far. */
    public static int toasts() {
        idle();
        return ShadowToast.shownToastCount();
    }

    /** The latest toast, once the app has shown more than the given number (waiting for the app's answer). */
    public static String toastAfter(int shown) {
        until(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /** Lets the app's network calls answer and the main looper run for a moment. */
    public static void settle() {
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
    public static int count(RecyclerView list) {
        idle();
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row view of a list's data item, laid out. */
    public static View row(RecyclerView list, int position) {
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

    /** Clicks a list row. */
    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        settle();
    }

    /** The visible texts of a view tree, '|'-separated. */
    public static String texts(View view) {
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
}
