package com.cydanix.pust.view.activity.module.AccessManager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.cydanix.pust.Screens;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import standin.Store;

/** Steps the access, visitor and parking tests share: waiting, tapping what a row shows, the user's scope. */
public final class AccessSteps {

    private AccessSteps() {
    }

    /** Runs the app (main looper and network) until the condition holds; fails after ten seconds. */
    public static void until(BooleanSupplier condition) {
        Screens.waitFor(condition, 10);
    }

    /** Taps what shows this text as a finger would: the nearest view (itself or a parent) that answers taps. */
    public static void tap(View root, String text) {
        Screens.tapText(root, text);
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

    /** A record of the signed-in user's company and project (the scope the app sends). */
    public static JsonObject inScope(com.cydanix.pust.StandIn server, String... keyValues) {
        Store.User user = com.cydanix.pust.Journey.me(server);
        JsonObject row = new JsonObject();
        row.addProperty("companyId", user.defaultCompanyId);
        row.addProperty("itemId", user.defaultItemId);
        for (int i = 0; i < keyValues.length; i += 2) {
            row.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return row;
    }
}
