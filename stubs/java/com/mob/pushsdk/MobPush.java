// Stand-in for MobPush (Mob's push service). Push delivery needs Mob's servers, so this keeps
// receivers, tags and alias in process memory, answers tag/alias operations to the receivers on
// the main thread, and reports a registration id generated once per process (a random UUID).
package com.mob.pushsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MobPush {

    /** Operation codes passed to MobPushReceiver.onTagsCallback / onAliasCallback. */
    private static final int OPERATION_SET = 1;
    private static final int OPERATION_DELETE = 2;
    private static final int OPERATION_CLEAN = 3;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Receivers only ever get tag and alias callbacks; nothing here calls the message callbacks,
     * which MobPush calls as pushes arrive.
     */
    private static final List<MobPushReceiver> RECEIVERS = new ArrayList<>();
    private static final Set<String> TAGS = new LinkedHashSet<>();
    /**
     * This gives a new id on each process start, unlike MobPush's server-assigned id.
     */
    private static final String REGISTRATION_ID = UUID.randomUUID().toString().replace("-", "");
    private static String alias;
    /**
     * Both flags are only stored; since no notifications are posted here, they change nothing.
     */
    private static boolean showBadge = true;
    private static boolean clickNotificationToLaunchMainActivity = true;

    public static synchronized void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static synchronized void removePushReceiver(MobPushReceiver receiver) {
        RECEIVERS.remove(receiver);
    }

    public static void getRegistrationId(final MobPushCallback<String> callback) {
        if (callback == null) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(REGISTRATION_ID);
            }
        });
    }

    public static void addTags(String[] tags) {
        synchronized (MobPush.class) {
            if (tags != null) {
                TAGS.addAll(Arrays.asList(tags));
            }
        }
        notifyTags(tags, OPERATION_SET);
    }

    public static void deleteTags(String[] tags) {
        synchronized (MobPush.class) {
            if (tags != null) {
                TAGS.removeAll(Arrays.asList(tags));
            }
        }
        notifyTags(tags, OPERATION_DELETE);
    }

    public static void cleanTags() {
        String[] removed;
        synchronized (MobPush.class) {
            removed = TAGS.toArray(new String[0]);
            TAGS.clear();
        }
        notifyTags(removed, OPERATION_CLEAN);
    }

    public static void setAlias(String newAlias) {
        synchronized (MobPush.class) {
            alias = newAlias;
        }
        notifyAlias(newAlias, OPERATION_SET);
    }

    public static void deleteAlias() {
        String old;
        synchronized (MobPush.class) {
            old = alias;
            alias = null;
        }
        notifyAlias(old, OPERATION_DELETE);
    }

    public static void setShowBadge(boolean show) {
        showBadge = show;
    }

    public static void setClickNotificationToLaunchMainActivity(boolean launch) {
        clickNotificationToLaunchMainActivity = launch;
    }

    private static void notifyTags(final String[] tags, final int operation) {
        if (tags == null || tags.length == 0) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Context context = MobSDK.getContext();
                for (MobPushReceiver r : snapshot()) {
                    // errorCode is always 0: every tag and alias call reports success without
                    // reaching a server.
                    r.onTagsCallback(context, tags, operation, 0);
                }
            }
        });
    }

    private static void notifyAlias(final String value, final int operation) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Context context = MobSDK.getContext();
                for (MobPushReceiver r : snapshot()) {
                    r.onAliasCallback(context, value, operation, 0);
                }
            }
        });
    }

    private static synchronized List<MobPushReceiver> snapshot() {
        return new ArrayList<>(RECEIVERS);
    }
}
