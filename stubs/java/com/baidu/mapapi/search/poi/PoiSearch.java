// Stand-in for the Baidu map search SDK's PoiSearch (an online place-search service). Like the
// location stand-in (com.baidu.location.LocationClient), it knows one place: the device's, as the
// system property "pust.location" ("latitude,longitude[,address]") sets it. A nearby search finds
// it when it lies within the search's radius of its centre, a city search when its address holds
// the keyword; only on the first page. Otherwise, and without the property or an address, it
// reports RESULT_NOT_FOUND. Results reach the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: a search started after this reaches no listener. */
    public void destroy() {
        listener = null;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiInfo place = option.pageNum == 0 ? devicePlace() : null;
        return deliver(place != null && option.keyword != null && place.address.contains(option.keyword) ? place : null);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        PoiInfo place = option.pageNum == 0 ? devicePlace() : null;
        double distance = place == null ? -1 : DistanceUtil.getDistance(option.location, place.location);
        return deliver(distance >= 0 && distance <= option.radius ? place : null);
    }

    /** The place "pust.location" names (its address as its name too), or null. */
    private static PoiInfo devicePlace() {
        String value = System.getProperty("pust.location");
        String[] parts = value == null ? new String[0] : value.split(",", 3);
        if (parts.length < 3 || parts[2].trim().isEmpty()) {
            return null;
        }
        try {
            PoiInfo place = new PoiInfo();
            place.location = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            place.name = parts[2].trim();
            place.address = parts[2].trim();
            return place;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private boolean deliver(PoiInfo place) {
        final OnGetPoiSearchResultListener l = listener;
        if (l == null) {
            return false;
        }
        final PoiResult result = new PoiResult();
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.getAllPoi().add(place);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onGetPoiResult(result);
            }
        });
        return true;
    }
}
