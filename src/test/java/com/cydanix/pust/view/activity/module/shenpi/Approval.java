package com.cydanix.pust.view.activity.module.shenpi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.module.kaoqindaka.NeiBuFanWeiPageActivity;
import com.cydanix.pust.view.widget.TipEditView;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Org;
import standin.Store;

/** What the approval and personnel tests do on the screens: colleagues, typing, the people picker. */
public final class Approval {

    /** A tall screen, so that the lists show all their rows at once. */
    public static final String TALL = "w360dp-h2000dp";

    private Approval() {
    }

    /** A colleague of the signed-in user: an account that is a member of the user's company, in its root department. */
    public static Store.User colleague(StandIn server, Store.User of, String phone, String name) {
        Store store = server.store();
        Store.User u = store.addUser(phone, "abc123");
        u.name = name;
        JsonObject root = Org.rootDep(store, of.defaultCompanyId);
        Org.addMember(store, u, of.defaultCompanyId, Store.text(root, "id"), "", name);
        return u;
    }

    public static Store.User user(StandIn server, String phone) {
        return server.store().userByPhone(phone);
    }

    /** From the approval module's home tab: a matter application with this content, to this approver. */
    public static void applyForMatter(Activity module, String content, String approver) {
        Screens.tap(module, R.id.matterTV);
        ApplyActivity form = Journey.open(Screens.nextStarted(5), ApplyActivity.class);
        type(form, R.id.matterContentEt, content);
        pickPeople(form, R.id.approverRv, approver);
        submit(form);
        until(form::isFinishing, 10);
    }

    /** From home: the approval module's pending list (of so many rows), that row opened and agreed to. */
    public static void approve(com.cydanix.pust.view.activity.homePage.home.HomeActivity home, int pending, int row) {
        decide(home, pending, row, "同意");
    }

    /** The same, the row agreed to (同意) or refused (拒绝). */
    public static void decide(com.cydanix.pust.view.activity.homePage.home.HomeActivity home, int pending, int row, String decision) {
        Activity module = Journey.open(Journey.openModule(home, "work_approval"),
                com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity.class);
        ApplyDetailActivity detail = openRecord(records(module, R.id.tv_wspd, pending), row);
        Screens.click(detail, decision);
        ShengPiYuanYinPageActivity opinion = Journey.open(Screens.nextStarted(5), ShengPiYuanYinPageActivity.class);
        Screens.tap(opinion, R.id.yuanYinSubmitBt);
        until(opinion::isFinishing, 10);
    }

    /** Opens one of the module's record lists (我提交的, 待我审批, ...) and waits for its rows. */
    public static ApplyRecordActivity records(Activity module, int entry, int rows) {
        Screens.tap(module, entry);
        ApplyRecordActivity list = Journey.open(Screens.nextStarted(5), ApplyRecordActivity.class);
        RecyclerView rv = list.findViewById(R.id.listRecyclerView);
        if (rows == 0) {
            until(() -> false || settled(), 10);
        }
        until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == rows, 10);
        return list;
    }

    /** Lets the app and the stand-in answer what is under way (about a second). */
    public static boolean settled() {
        Screens.settle();
        return true;
    }

    /** Taps a row of a record list and returns the detail screen it opens, once it shows its rows. */
    public static ApplyDetailActivity openRecord(ApplyRecordActivity list, int row) {
        RecyclerView rv = list.findViewById(R.id.listRecyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(row).performClick();
        Intent started = Screens.nextStarted(5);
        ApplyDetailActivity detail = Journey.open(started, ApplyDetailActivity.class);
        until(() -> detail.getBean() != null, 10);
        return detail;
    }

    /** Types into one of the form's TipEditViews. */
    public static void type(Activity screen, int id, String text) {
        TipEditView field = screen.findViewById(id);
        field.getmEditView().setText(text);
    }

    /** The tip a TipEditView shows under its field. */
    public static String tipOf(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id).findViewById(R.id.tipTextView)).getText().toString();
    }

    /** Taps the add tile of a people list (approvers, copies) and picks these people in the picker that opens. */
    public static void pickPeople(Activity form, int listId, String... names) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = form.findViewById(listId);
        pickPeople(form, list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_add), names);
    }

    /** Taps the view that opens the people picker and picks these people in it. */
    public static void pickPeople(Activity form, View opener, String... names) {
        opener.performClick();
        Intent started = Screens.nextStarted(5);
        NeiBuFanWeiPageActivity picker = Journey.open(started, NeiBuFanWeiPageActivity.class);
        try {
            until(() -> Screens.shows(picker, names[0]), 10);
        } catch (AssertionError e) {
            Screens.dump(picker.getWindow().getDecorView(), "");
            throw e;
        }
        for (String name : names) {
            Screens.click(picker, name);
        }
        Screens.tap(picker, R.id.btn_nbxz);
        until(picker::isFinishing, 10);
        returnResult(form, started, picker);
    }

    /** Taps the form's submit button, a second after any earlier tap (it drops double taps, by the wall clock). */
    public static void submit(Activity form) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Screens.tap(form, R.id.submit);
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public static void returnResult(Activity to, Intent started, Activity from) {
        Screens.answer(to, started, from);
    }

    /** Runs the app (main looper and network) until the condition holds. */
    public static void until(BooleanSupplier condition, int seconds) {
        if (!Screens.until(condition, seconds)) {
            throw new AssertionError("the app did not get there in " + seconds + "s");
        }
    }

    /** The applications the server holds. */
    public static List<JsonObject> applications(StandIn server) {
        return server.store().rows("workflowRecord");
    }

    /** Taps 确定 in the message dialog that is showing. */
    public static void confirm() {
        Screens.dialogTap("确定");
    }

    /** Clicks what shows the text: the nearest view holding it that has a click listener. */
    public static void tapText(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    /** The same, inside one view (a list, say). */
    public static void tapText(View root, String text) {
        until(() -> Screens.find(root, text) != null, 10);
        Screens.tapText(root, text);
    }

    /**
     * Opens a picker from the form by tapping the view, ticks the rows of its list that show these
     * texts, taps 完成 and hands the result back.
     */
    public static void pick(Activity form, int opener, Class<? extends Activity> screen, int listId, String... texts) {
        form.findViewById(opener).performClick();
        Intent started = Screens.nextStarted(5);
        Activity picker = Journey.open(started, screen);
        for (String text : texts) {
            tapText(picker.findViewById(listId), text);
        }
        Screens.titleRight(picker);
        until(picker::isFinishing, 10);
        returnResult(form, started, picker);
    }

    public static void tapChild(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position);
        assertNotNull("no row " + position, row);
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
