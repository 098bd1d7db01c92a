package com.cydanix.pust.mode.Util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds itself in onCreate and removes itself in
 * onDestroy) so that all of them can be closed at once, e.g. after logout or a password change.
 */
public class ActivityUtil {

    private static ActivityUtil instance;

    private final List<Activity> activityList = new ArrayList<>();

    private ActivityUtil() {
    }

    public static synchronized ActivityUtil getInstance() {
        if (instance == null) {
            instance = new ActivityUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every recorded activity except the ones already finishing, then forgets them.
     */
    public static void finishAllActivity() {
        List<Activity> list = new ArrayList<>(getInstance().activityList);
        getInstance().activityList.clear();
        for (Activity activity : list) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
