// Stand-in for the Baidu map search SDK's PoiSearch. Place search is an online service that is
// not available here: every search reports an empty RESULT_NOT_FOUND result on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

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

    public boolean searchInCity(PoiCitySearchOption option) {
        return deliverNotFound();
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return deliverNotFound();
    }

    private boolean deliverNotFound() {
        final OnGetPoiSearchResultListener l = listener;
        if (l == null) {
            return false;
        }
        final PoiResult result = new PoiResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onGetPoiResult(result);
            }
        });
        return true;
    }
}
