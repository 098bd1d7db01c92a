package com.cydanix.pust.view.activity.module.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.menuhome.BaoshiBaoxiuActivity;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Orders;
import standin.Store;

/** Steps of the work-order tests: the signed-in staff user's project, typing, tapping, photos, waiting. */
public final class OrderSteps {

    private OrderSteps() {
    }

    /** The department of the signed-in user's project (the one Journey.signedIn made). */
    public static String itemDep(StandIn server) {
        return Store.text(server.store().rows("item").get(0), "depId");
    }

    /** A fault type of the project's department, as the settings tab would have added it. */
    public static JsonObject type(StandIn server, String type, String name) {
        return Orders.addType(server.store(), itemDep(server), type, name);
    }

    /**
     * Reports a repair from the workbench's 报事报修 screen: the report type chip, the fault type
     * picked from its list, the place and the text typed in; waits until the screen closes.
     */
    public static void report(HomeActivity home, int chip, String fault, String place, String content) {
        freshTapGuard();
        BaoshiBaoxiuActivity r = Journey.open(Journey.openModule(home, "work_submit_order"), BaoshiBaoxiuActivity.class);
        tap(r, chip);
        Screens.settle();
        tap(r, R.id.gzTypeTv);
        until(() -> shows(r, fault));
        tap(r, fault);
        type(r, R.id.addLocationEt, place);
        type(r, R.id.contentEt, content);
        tap(r, R.id.submitBtn);
        until(r::isFinishing);
    }

    /**
     * Forgets the app's last guarded tap (ClickTool), as a fresh app process would: the test
     * runner keeps the app's static state from earlier tests while it restarts the clock.
     */
    public static void freshTapGuard() {
        try {
            java.lang.reflect.Field f = com.cydanix.pust.mode.ClickTool.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a tab of a module's bottom bar (the tabs are the module's menu children, in order). */
    public static void tab(Activity a, int index) {
        ViewGroup bar = a.findViewById(R.id.navigationBar);
        ViewGroup items = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tap(items.getChildAt(index));
    }

    public static List<JsonObject> tickets(StandIn server) {
        return server.store().rows("ticket");
    }

    /** Creates the screen an intent names (checking it is the expected one). */
    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return Journey.open(intent, screen);
    }

    /** Opens the next screen the app starts, expecting this one. */
    public static <T extends Activity> T next(Class<T> screen) {
        return Journey.open(Screens.nextStarted(10), screen);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) reveal(a, id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id that the user sees (pages and tabs hold the same ids). */
    public static String shownText(Activity a, int id) {
        Screens.idle();
        View v = shown(a.getWindow().getDecorView(), id);
        assertNotNull("no view " + id + " in sight", v);
        return ((TextView) v).getText().toString();
    }

    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts the signed-in staff user into the project's department too, where its orders arrive. */
    public static void joinItemDep(StandIn server) {
        server.store().rows("member").get(0).getAsJsonArray("depIds").add(itemDep(server));
    }

    public static void tap(View view) {
        Screens.idle();
        view.performClick();
        Screens.idle();
    }

    /** Taps a view of the screen by id, scrolling its list to it first when it is out of sight. */
    public static void tap(Activity a, int id) {
        tap(reveal(a, id));
    }

    /** A view of the screen by id, its list scrolled to bring it into sight when needed. */
    public static View reveal(Activity a, int id) {
        View v = inSight(a, id);
        assertNotNull("the screen has no view " + id, v);
        return v;
    }

    /** The view of the screen by id brought into sight (its list scrolled), or null when there is none. */
    public static View inSight(Activity a, int id) {
        Screens.idle();
        View v = a.findViewById(id);
        for (RecyclerView list : lists(a.getWindow().getDecorView(), new ArrayList<>())) {
            if (v != null && v.isShown()) {
                break;
            }
            list.scrollToPosition(0);
            for (int step = 0; step < 40 && (v == null || !v.isShown()) && list.canScrollVertically(1); step++) {
                list.scrollBy(0, 200);
                Screens.idle();
                v = a.findViewById(id);
            }
        }
        return v;
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Taps what a user sees as this text (the nearest clickable view holding it), popups included. */
    public static void tap(Activity a, String text) {
        shows(a, text);
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps this text in a window (an activity's or a dialog's decor view). */
    public static void tap(View window, String text) {
        Screens.tapText(window, text, true);
    }

    /** Whether the screen shows this text (scrolling its lists through when it is out of sight). */
    public static boolean shows(Activity a, String text) {
        Screens.idle();
        View root = a.getWindow().getDecorView();
        if (Screens.findTop(root, text) != null) {
            return true;
        }
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            list.scrollToPosition(0);
            Screens.idle();
            for (int step = 0; step < 40 && list.canScrollVertically(1); step++) {
                list.scrollBy(0, 200);
                Screens.idle();
                if (Screens.findTop(root, text) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts of a list's data rows on screen, in order (each row's visible texts joined by " | "). */
    public static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rowViews(list)) {
            out.add(String.join(" | ", Screens.shownTexts(row)));
        }
        return out;
    }

    /** The i-th data row on screen of a list (headers, footers, load-more and empty views left out). */
    public static View row(RecyclerView list, int i) {
        return rowViews(list).get(i);
    }

    private static List<View> rowViews(RecyclerView list) {
        Screens.idle();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int type = list.getChildViewHolder(child).getItemViewType();
            if (type != 0x10000111 && type != 0x10000222 && type != 0x10000333 && type != 0x10000555) {
                out.add(child);
            }
        }
        return out;
    }

    /** A small picture on the device, as the camera or gallery would leave it. */
    public static File photo(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the grid's add-photo cell and answers the picker it starts with these pictures. */
    public static void pickPhotos(Activity a, RecyclerView grid, File... files) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.idle();
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv));
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : files) {
            media.add(new LocalMedia(f.getAbsolutePath()));
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
        Screens.idle();
    }

    /**
     * Answers the picture picker a screen has just started with this picture, compressed as the
     * picker's options ask (the copy beside the original).
     */
    public static void answerPicker(Activity a, File file) {
        LocalMedia picture = new LocalMedia(file.getAbsolutePath());
        picture.setCompressPath(file.getAbsolutePath());
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(picture);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the app (letting the network answer) until the condition holds; fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        Screens.waitFor(condition, 10);
    }

}
