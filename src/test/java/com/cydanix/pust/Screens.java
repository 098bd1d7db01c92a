package com.cydanix.pust;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Waits, in the app's own time and in real time, for what the program does next. */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper (and lets network threads answer) until one of the app's screens is
     * started, and returns its intent; null when none starts within the given seconds of app time.
     * Requests for system screens (settings, pickers) are passed over.
     */
    public static Intent nextStarted(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            if (intent != null) {
                continue;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }
}
