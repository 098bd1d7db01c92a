/*
 * Turns orientation-sensor readings into a heading corrected for screen rotation, kept for callers
 * to read through getAngle(); the marker is only stored and handed back, and nothing in this class
 * moves it. registerSensorListener() must be called before any reading arrives, and
 * unRegisterSensorListener() stops them; both do nothing when there is no sensor manager or no
 * orientation sensor.
 */
package com.cydanix.pust.mode;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.baidu.mapapi.map.Marker;

/**
 * Follows the phone's compass heading for the location marker on the inspection map. The heading
 * (degrees clockwise from north, corrected for screen rotation) is kept in getAngle().
 */
public class SensorEventHelper implements SensorEventListener {

    /** Readings closer together than this are ignored. */
    private static final int TIME_SENSOR = 100;

    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    private final Context mContext;
    private long lastTime = 0;
    private float mAngle;
    private Marker mMarker;

    public SensorEventHelper(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Null when the device has no sensor manager or no orientation sensor; register and
        // unregister check this before touching the manager.
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.unregisterListener(this, mSensor);
        }
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    public Marker getCurrentMarker() {
        return mMarker;
    }

    /** Last heading in degrees, -180 to 180. */
    public float getAngle() {
        return mAngle;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // lastTime is set only when a reading is accepted, so a reading within 100 ms of the last
        // accepted one is dropped.
        if (System.currentTimeMillis() - lastTime < TIME_SENSOR) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[0];
            // Example: a reading of 350 with the screen at ROTATION_90 gives 440, then 80 after
            // the modulo; a reading of 200 at ROTATION_0 stays 200 and becomes -160 below.
            x += getScreenRotationOnPhone(mContext);
            x %= 360.0F;
            if (x > 180.0F) {
                x -= 360.0F;
            } else if (x < -180.0F) {
                x += 360.0F;
            }
            // A change under 3 degrees is dropped and does not refresh lastTime, so small jitter
            // neither moves the heading nor restarts the 100 ms wait.
            if (Math.abs(mAngle - x) < 3.0f) {
                return;
            }
            // A NaN reading fails the 3-degree test above and ends up here, where it is stored as
            // 0.
            mAngle = Float.isNaN(x) ? 0 : x;
            lastTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Degrees the screen content is turned relative to the phone's natural orientation. */
    private static int getScreenRotationOnPhone(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                // ROTATION_270 is given as -90, which is the same angle as 270 and keeps the sum
                // closer to the -180 to 180 range.
                return -90;
            default:
                return 0;
        }
    }
}
