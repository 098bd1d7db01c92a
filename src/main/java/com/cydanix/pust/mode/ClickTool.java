package com.cydanix.pust.mode;

/**
 * Guards against repeated taps.
 */
public class ClickTool {

    /** Taps closer together than this count as a double tap. */
    private static final long CLICK_INTERVAL = 1000;
    /** Minimum time between two punches. */
    private static final long MIN_INTERVAL = 60 * 1000;

    private static long lastClickTime;
    private static long lastMinClickTime;

    /**
     * True when the previous accepted tap was less than 1 s ago (the tap should be ignored).
     * Otherwise records this tap and returns false.
     */
    public static synchronized boolean isClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True when the previous accepted tap was less than 1 minute ago. Otherwise records this tap
     * and returns false.
     */
    public static synchronized boolean isMinClick() {
        long now = System.currentTimeMillis();
        if (now - lastMinClickTime < MIN_INTERVAL) {
            return true;
        }
        lastMinClickTime = now;
        return false;
    }
}
