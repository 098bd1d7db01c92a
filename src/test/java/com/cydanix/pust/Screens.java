package com.cydanix.pust;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.lvfq.pickerview.lib.WheelView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Waits, in the app's own time and in real time, for what the program does next; reads screens. */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper (and lets network threads answer) until one of the app's screens is
     * started, and returns its intent; null when none starts within the given seconds.
     * Requests for system screens (settings, pickers) are passed over.
     */
    public static Intent nextStarted(int seconds) {
        Intent[] next = new Intent[1];
        until(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        }, seconds);
        return next[0];
    }

    /**
     * Runs the app, advancing the main looper's clock 100 ms at a time (requests are answered in
     * the calling thread; the app's other threads get a moment each step), until the condition holds or so many seconds of app time have passed;
     * whether it holds.
     */
    public static boolean until(BooleanSupplier condition, int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause();
        }
        return condition.getAsBoolean();
    }

    /** A moment of real time for the app's own threads (picture compression, file listing) to go on. */
    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The same after a first step of the app (a frame runs even when the condition holds already); fails when it does not hold in time. */
    public static void waitFor(BooleanSupplier condition, int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (!until(condition, seconds)) {
            throw new AssertionError("the app did not get there in " + seconds + " s");
        }
    }

    /** Lets the app run for a second of its time (requests answered, screens drawn). */
    public static void settle() {
        until(() -> false, 1);
    }

    /** Runs what the main looper has to do now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the activity as a user would, letting the app finish the frame before and after. */
    public static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a TextView of the activity shows. */
    public static String text(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a visible text of the activity's window (popups shown over it included) is this. */
    public static boolean shows(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Clicks the visible view showing this text in the activity's window. */
    public static void click(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible TextView under root showing exactly this text, the first in drawing order; null when none. */
    public static TextView find(View root, String text) {
        return find(root, t -> text.equals(t.getText().toString()), false);
    }

    /** The same, the top-most one (drawn last: a popup's before the screen's under it). */
    public static TextView findTop(View root, String text) {
        return find(root, t -> text.equals(t.getText().toString()), true);
    }

    /** The visible TextView under the view that matches, the first (or with top, the last) in drawing order. */
    public static TextView find(View view, Predicate<TextView> match, boolean top) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && match.test((TextView) view)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) {
                TextView found = find(group.getChildAt(top ? group.getChildCount() - 1 - n : n), match, top);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The top-most visible view with this id under root; null when none. */
    public static View findId(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible view with this id in the screen's window (popups over it included). */
    public static void tapInWindow(Activity activity, int id) {
        idle();
        View view = findId(activity.getWindow().getDecorView(), id);
        assertNotNull("no view shows id " + id, view);
        view.performClick();
        idle();
    }

    /** Taps what shows this text under root as a finger would (see press). */
    public static void tapText(View root, String text) {
        tapText(root, text, false);
    }

    /** The same, the top-most view showing it when top. */
    public static void tapText(View root, String text, boolean top) {
        idle();
        View view = top ? findTop(root, text) : find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        press(view);
    }

    /** Clicks the nearest view (the view itself or a parent) that answers taps. */
    public static void press(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Types into an EditText of the activity. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the title bar's right-hand action (完成, 添加...). */
    public static void titleRight(Activity activity) {
        idle();
        ((BaseActivity) activity).getTitleBar().getRightView().performClick();
        idle();
    }

    /** Taps the confirm button of the message dialog on screen. */
    public static void confirm() {
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        idle();
    }

    /** Waits for the dialog shown last to show a button reading so, and taps it. */
    public static void dialogTap(String button) {
        waitFor(() -> dialogShows(button), 10);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        idle();
    }

    /** Whether the dialog shown last (a window of its own) is up and shows this text. */
    public static boolean dialogShows(String text) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** The latest toast, once the app has run. */
    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public static void answer(Activity caller, Intent started, Activity callee) {
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** Lays the screen out on a phone-sized window (grids show their cells only when laid out). */
    public static void layout(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Qualifiers of the phone-sized window (1080x1920) that {@link #layout} lays screens out on. */
    public static final String PHONE = "w360dp-h640dp-xxhdpi";

    /** A list's row as the screen lays it out on a phone: the row must be laid out, with a height. */
    public static View shownRow(Activity activity, RecyclerView list, int position) {
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        assertTrue("row " + position + " has no height", holder.itemView.getHeight() > 0);
        return holder.itemView;
    }

    /** The cell count a list is told of from now on, removal by removal and insertion by insertion. */
    public static int[] told(RecyclerView list) {
        int[] told = {list.getAdapter().getItemCount()};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }
        });
        return told;
    }

    /** How many rows a list holds (its adapter's data, without header, footer or load-more views). */
    public static int count(RecyclerView list) {
        idle();
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row view of a list's data item (header views come first), laid out. */
    public static View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int headers = 0;
        while (adapter instanceof BaseQuickAdapter && headers < adapter.getItemCount()
                && adapter.getItemViewType(headers) == 0x10000111) {
            headers++;
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + headers);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Clicks, in a list row, the view (or the row itself with 0). */
    public static void tapRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** The item view of a list's row at this adapter position, the list scrolled to it. */
    public static View scrolledRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts of a view tree, each followed by '|', for checks on what a row or screen shows. */
    public static String texts(View view) {
        StringBuilder b = new StringBuilder();
        for (String text : allTexts(view, new ArrayList<>())) {
            b.append(text).append('|');
        }
        return b.toString();
    }

    /** The visible texts of a view tree that are not empty, in drawing order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = allTexts(view, new ArrayList<>());
        texts.removeIf(String::isEmpty);
        return texts;
    }

    private static List<String> allTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                allTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The wheels of the picker dialog that is showing, in order. */
    public static List<WheelView> wheels() {
        idle();
        List<WheelView> wheels = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void wheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Sets the year/month(/day) wheels of the date picker that is showing and confirms. */
    public static void pickDate(LocalDate date) {
        List<WheelView> wheels = wheels();
        wheels.get(0).setCurrentItem(date.getYear() - 1900);
        wheels.get(1).setCurrentItem(date.getMonthValue() - 1);
        if (wheels.size() > 2) {
            wheels.get(2).setCurrentItem(date.getDayOfMonth() - 1);
        }
        confirmPicker();
    }

    /** Taps 确定 of the picker dialog that is showing. */
    public static void confirmPicker() {
        View ok = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertNotNull("no 确定 on the picker", ok);
        ok.performClick();
        idle();
    }

    /** The deepest visible view drawn at this point of the window (a later sibling over an earlier one); null outside. */
    public static View topAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = topAt(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view;
    }

    /** Runs each view's computeScroll, as a drawn frame would: a pager turned to a page (its scroll an animation that runs only as frames are drawn) stands on it. */
    public static void scrolled(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrolled(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A finger pulling the list down from its top and letting go. */
    public static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int y = 150; y <= 1500; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 1500, 0));
    }

    /** A finger at the list's end pulling it up and letting go. */
    public static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 1500, 0));
        for (int y = 1450; y >= 100; y -= 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 100, 0));
    }

    /** The view of the screen's page (fragment) of this type. */
    public static View page(FragmentActivity host, Class<?> type) {
        return host.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** Whether the view is the ancestor or the view itself. */
    private static boolean within(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * On a phone-sized window: the strip's second tab is what a finger meets where it shows, a tap
     * on it moves the pager to its page, and the pager starts right under the strip with nothing
     * of another screen over its top.
     */
    public static void tabs(Activity activity, TabLayout strip, ViewPager pager) {
        layout(activity);
        View decor = activity.getWindow().getDecorView();
        scrolled(decor);
        assertTrue("the strip holds " + strip.getTabCount() + " tabs", strip.getTabCount() >= 2);
        View second = ((ViewGroup) strip.getChildAt(0)).getChildAt(1);
        int[] at = new int[2];
        second.getLocationInWindow(at);
        assertTrue("the second tab is covered", within(topAt(decor, at[0] + second.getWidth() / 2, at[1] + second.getHeight() / 2), second));
        second.performClick();
        layout(activity);
        assertEquals(1, pager.getCurrentItem());
        int[] stripAt = new int[2];
        strip.getLocationInWindow(stripAt);
        pager.getLocationInWindow(at);
        assertEquals(stripAt[1] + strip.getHeight(), at[1]);
        assertTrue("the pager's top is covered", within(topAt(decor, at[0] + pager.getWidth() / 2, at[1] + 1), pager));
    }

    /** Prints a view tree (ids, texts, visibility), to see what a screen shows when a wait fails. */
    public static void dump(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + id + t + " vis=" + v.getVisibility() + " h=" + v.getHeight());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        }
    }
}
