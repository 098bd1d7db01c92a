// Stand-in for the Baidu LBS location SDK's LocationClient. The device position comes from the
// system property "pust.location" ("latitude,longitude[,address]"), read on start() and on each
// repeated scan; without it a failed fix (locType 167) is reported. Fixes are delivered to the
// registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String LOCATION_PROPERTY = "pust.location";

    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;
    private BDLocation lastDelivered;

    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver(readLocation());
            if (locOption.getScanSpan() >= 1000) {
                handler.postDelayed(this, locOption.getScanSpan());
            }
        }
    };

    private final Runnable autoNotifyTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation now = readLocation();
            if (moved(lastDelivered, now)) {
                deliver(now);
            }
            handler.postDelayed(this, Math.max(1000, locOption.autoNotifyInterval));
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        locOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        handler.removeCallbacks(scanTask);
        handler.removeCallbacks(autoNotifyTask);
        started = true;
        handler.post(scanTask);
        if (locOption.autoNotify && locOption.getScanSpan() < 1000) {
            handler.postDelayed(autoNotifyTask, Math.max(1000, locOption.autoNotifyInterval));
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scanTask);
        handler.removeCallbacks(autoNotifyTask);
    }

    public boolean isStarted() {
        return started;
    }

    private void deliver(BDLocation location) {
        lastDelivered = location;
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    }

    private boolean moved(BDLocation before, BDLocation now) {
        if (before == null || before.getLocType() != now.getLocType()) {
            return true;
        }
        if (now.getLocType() == BDLocation.TypeServerError) {
            return false;
        }
        float[] result = new float[1];
        android.location.Location.distanceBetween(before.getLatitude(), before.getLongitude(),
                now.getLatitude(), now.getLongitude(), result);
        return result[0] >= locOption.autoNotifyDistance;
    }

    /** Parses "latitude,longitude[,address]"; anything else is a failed fix. */
    static BDLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",", 3);
            if (parts.length >= 2) {
                try {
                    double lat = Double.parseDouble(parts[0].trim());
                    double lng = Double.parseDouble(parts[1].trim());
                    String text = parts.length == 3 ? parts[2].trim() : null;
                    // Only the address text is filled; province, city, district and street stay
                    // null even after setIsNeedAddress(true), while the SDK fills them by reverse
                    // geocoding.
                    Address address = new Address(text, null, null, null, null);
                    // Always reported as a network fix, with the coordinates exactly as given: the
                    // SDK can report GPS fixes and converts to the option's coorType, but here
                    // both are ignored.
                    return new BDLocation(BDLocation.TypeNetWorkLocation, lat, lng, address, text);
                } catch (NumberFormatException ignored) {
                    // falls through to a failed fix
                }
            }
        }
        return new BDLocation(BDLocation.TypeServerError, Double.MIN_VALUE, Double.MIN_VALUE,
                new Address(null, null, null, null, null), null);
    }
}
