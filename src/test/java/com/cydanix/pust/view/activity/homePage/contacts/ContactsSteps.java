package com.cydanix.pust.view.activity.homePage.contacts;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import standin.Org;
import standin.Store;

/** The contacts tests' way in: an admin's company and project, colleagues, and reading screens. */
public final class ContactsSteps {

    /** A tall phone screen: the lists show several rows at once. */
    public static final String SCREEN = "w360dp-h1280dp";
    public static final String ADMIN = "13800000001";
    public static final String PASSWORD = "abc123";

    public final Store store;
    public final Store.User admin;
    public final JsonObject company;
    public final JsonObject item;

    /** 张三 created 示例物业公司 with the project 示例小区, paid up for a year. */
    public ContactsSteps(StandIn server) {
        store = server.store();
        admin = store.addUser(ADMIN, PASSWORD);
        admin.name = "张三";
        company = Org.addCompany(store, admin, "示例物业公司");
        item = Org.addItem(store, admin, company, "示例小区");
        store.setPaidUntil(Store.text(item, "id"), LocalDate.now().plusYears(1));
    }

    /** A department under another. */
    public JsonObject dep(JsonObject parent, String name) {
        JsonObject dep = new JsonObject();
        dep.addProperty("companyId", Store.text(company, "id"));
        dep.addProperty("parentId", Store.text(parent, "id"));
        dep.addProperty("depName", name);
        return store.insert("dep", dep);
    }

    /** A registered user, and (when dep is given) a member of the company there with its first staff role. */
    public Store.User colleague(String phone, String name, JsonObject dep) {
        Store.User u = store.addUser(phone, PASSWORD);
        u.name = name;
        if (dep != null) {
            String role = Store.text(store.rows("role", r -> "员工".equals(Store.text(r, "roleName"))).get(0), "id");
            Org.addMember(store, u, Store.text(company, "id"), Store.text(dep, "id"), role, name);
        }
        return u;
    }

    public JsonObject itemDep() {
        return store.row("dep", Store.text(item, "depId"));
    }

    /** Logs the admin in and switches to the contacts tab; its header shows the project. */
    public HomeActivity contactsTab() {
        HomeActivity home = Journey.logIn(ADMIN, PASSWORD);
        ((BottomNavigationBar) home.findViewById(R.id.bottomNavigationBar)).selectTab(1);
        until(() -> "示例小区".equals(((TextView) home.findViewById(R.id.tv_qiyename_book)).getText().toString()));
        return home;
    }

    /** Runs the app (and lets the network answer) until the condition holds; fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        Screens.waitFor(condition, 10);
    }

    /** Waits until the screen shows the text. */
    public static void shows(Activity activity, String text) {
        try {
            until(() -> Screens.find(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            Screens.dump(activity.getWindow().getDecorView(), "");
            throw e;
        }
    }

    /** Scrolls the list (by id) from its top down until it shows the text: rows below the screen's end are not laid out. */
    public static void scrollTo(Activity activity, int listId, String text) {
        android.support.v7.widget.RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(0);
        // rows may still be on their way: go down the list, and round again from the top, until one shows it
        until(() -> {
            if (Screens.find(list, text) != null) {
                return true;
            }
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, 200);
            } else {
                list.scrollToPosition(0);
            }
            return false;
        });
        shows(activity, text);
    }

    /** Waits until the screen no longer shows the text. */
    public static void gone(Activity activity, String text) {
        until(() -> Screens.find(activity.getWindow().getDecorView(), text) == null);
    }

    public static boolean showing(Activity activity, String text) {
        return Screens.shows(activity, text);
    }

    /** Clicks what shows the text: the nearest clickable view holding it. */
    public static void tap(Activity activity, String text) {
        shows(activity, text);
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Clicks what shows the text inside the view (a list, say). */
    public static void tap(View root, String text) {
        until(() -> Screens.find(root, text) != null);
        Screens.tapText(root, text);
    }

    /** Confirms the dialog shown over the screen (taps its 确定). */
    public static void confirm(Activity activity) {
        confirm(activity, "确定");
    }

    /** Taps the button of the dialog shown over the screen that reads so. */
    public static void confirm(Activity activity, String button) {
        Screens.dialogTap(button);
    }

    /** Picks the regions, one a level, in the region picker shown over the screen (a list a level). */
    public static void pickRegion(String... names) {
        for (String name : names) {
            until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            android.widget.ListView list = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            int position = -1;
            for (int i = 0; i < list.getAdapter().getCount() && position < 0; i++) {
                if (name.equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString())) {
                    position = i;
                }
            }
            if (position < 0) {
                throw new AssertionError("the picker offers no " + name);
            }
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the latest toast reads so. */
    public static void toastIs(String text) {
        try {
            until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Starts the screen the intent names (it must be that one) and keeps its controller. */
    public static <T extends Activity> ActivityController<T> start(Intent intent, Class<T> screen) {
        return Journey.start(intent, screen);
    }

    /** Lets a screen that another covered come back to the front. */
    public static void back(ActivityController<?> screen) {
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen is closing. */
    public static void finished(Activity activity) {
        until(activity::isFinishing);
    }

    public static java.util.List<TextView> all(View view, String text, java.util.List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
        return out;
    }

    /** Taps a view (by id) in the list row that shows the text. */
    public static void tapInRow(Activity activity, String text, int id) {
        row(activity, text).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row that shows the text. */
    public static View row(Activity activity, String text) {
        shows(activity, text);
        View row = Screens.find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Fills the phone's address book (Android's contacts provider) with these names and numbers, and lets the app read it. */
    public static void phoneBook(String... namesAndPhones) {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY).rows = namesAndPhones;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** The address book: one phone number a contact (name, number, name, number, ...). */
    public static final class PhoneBook extends ContentProvider {
        String[] rows = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.length; i += 2) {
                cursor.newRow().add(Phone.CONTACT_ID, i / 2 + 1).add(Phone.DISPLAY_NAME, rows[i]).add(Phone.NUMBER, rows[i + 1]);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

}
