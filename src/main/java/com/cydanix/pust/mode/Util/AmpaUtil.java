package com.cydanix.pust.mode.Util;

import com.baidu.mapapi.model.LatLng;

/**
 * Map distance helper.
 */
public class AmpaUtil {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Straight-line (great-circle) distance in metres between two points, computed with the
     * haversine formula.
     */
    public static double calculateLineDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
