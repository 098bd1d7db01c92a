package com.cydanix.pust.view.activity.module.AccessManager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Store;

/** Steps the access, visitor and parking tests share: waiting, tapping what a row shows, the user's scope. */
public final class AccessSteps {

    private AccessSteps() {
    }

    /** Runs the app (main looper and network) until the condition holds; fails after ten seconds. */
    public static void until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("the screen never got there");
    }

    /** The visible text view under root showing this text; null when none. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows this text as a finger would: the nearest view (itself or a parent) that answers taps. */
    public static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the OK of the "saved" tip the app shows after a successful request. */
    public static void confirmTip(Activity activity) {
        until(() -> activity.getWindow().getDecorView().findViewById(com.cydanix.pust.R.id.okTv) != null);
        activity.getWindow().getDecorView().findViewById(com.cydanix.pust.R.id.okTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A record of the signed-in user's company and project (the scope the app sends). */
    public static JsonObject inScope(com.cydanix.pust.StandIn server, String... keyValues) {
        Store.User user = server.store().userByPhone("13800000001");
        JsonObject row = new JsonObject();
        row.addProperty("companyId", user.defaultCompanyId);
        row.addProperty("itemId", user.defaultItemId);
        for (int i = 0; i < keyValues.length; i += 2) {
            row.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return row;
    }
}
