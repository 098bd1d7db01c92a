// Stand-in for the Baidu map SDK's Marker overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorX;
    private final float anchorY;
    private String title;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, float anchorX, float anchorY) {
        super(map);
        this.position = position;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /**
     * Always null here, since there is no setter; the SDK's Marker has setTitle.
     */
    public String getTitle() {
        return title;
    }

    public void hideInfoWindow() {
        map.hideInfoWindow();
    }
}
