// Stand-in for the Baidu map search SDK's DistrictResult.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class DistrictResult extends SearchResult {
    private LatLng centerPt;

    public LatLng getCenterPt() {
        return centerPt;
    }
}
