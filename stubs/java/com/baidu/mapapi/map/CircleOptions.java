// Stand-in for the Baidu map SDK's CircleOptions (a filled circle overlay).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {
    private int fillColor;
    private LatLng center;
    private Stroke stroke;
    private int radius;

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * A plain Overlay that keeps none of these settings, not the SDK's Circle.
     */
    @Override
    Overlay createOverlay(BaiduMap map) {
        return new Overlay(map);
    }
}
