// Stand-in for the Baidu map search SDK's PoiInfo (one point of interest).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
