/*
 * Runs Baidu map district and POI searches and hands the results to optional callbacks. search()
 * looks up a district by city name, passes the result to the caller's listener, then destroys its
 * own DistrictSearch. searchPoint() and boundSearch() each create a fresh PoiSearch whose
 * listener, built by destroyingListener(), forwards to this object's onGetPoiResult() and then
 * destroys that PoiSearch. onGetPoiResult() sends a successful, non-empty first page to whichever
 * of the three listener fields are set. These fields are the only shared state, and they are read
 * when a result arrives, not when the search starts.
 */
package com.cydanix.pust.mode.Util;

import android.content.Context;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图搜索相关方法 工具类
 */
public class MapSearchUtil implements OnGetPoiSearchResultListener {

    //搜索点回调接口
    public interface SearchPointListener {
        void searchPoint(LatLng latLng);
    }

    //搜索点的集合回调接口
    public interface SearchPointListListener {
        void searchPointList(ArrayList<PoiInfo> allPoi);
    }

    //搜索记录回调接口
    public interface SearchPointRecordListener {
        void searchPointRecord(PoiResult poiResult);
    }

    /**
     * Each listener is optional and skipped when null. A setter called after a search is issued
     * but before its result arrives still decides who receives that result.
     */
    private SearchPointListener mSearchPointListener;
    private SearchPointListListener mSearchPointListListener;
    private SearchPointRecordListener mSearchPointRecordListener;


    public void setSearchPointRecordListener(SearchPointRecordListener mSearchPointRecordListener) {
        this.mSearchPointRecordListener = mSearchPointRecordListener;
    }

    public void setSearchPointListener(SearchPointListener mSearchPointListener) {
        this.mSearchPointListener = mSearchPointListener;
    }

    public void setSearchPointListListener(SearchPointListListener mSearchPointListListener) {
        this.mSearchPointListListener = mSearchPointListListener;
    }

    /**
     * 根据城市名称搜索行政区
     *
     * @param context            当前环境
     * @param name               城市名称
     * @param onGetDistrictListen 回调接口
     */
    public void search(Context context, String name, final OnGetDistricSearchResultListener onGetDistrictListen) {
        // A new DistrictSearch is created per call, so overlapping calls never share a listener.
        // The instance stays alive until its own callback destroys it.
        final DistrictSearch districtSearch = DistrictSearch.newInstance();
        districtSearch.setOnDistrictSearchListener(new OnGetDistricSearchResultListener() {
            @Override
            public void onGetDistrictResult(DistrictResult districtResult) {
                if (onGetDistrictListen != null) {
                    onGetDistrictListen.onGetDistrictResult(districtResult);
                }
                // Destroying happens after the caller's listener has handled the result. With a
                // null caller listener the result is dropped, but the instance is still destroyed.
                districtSearch.destroy();
            }
        });

        districtSearch.searchDistrict(new DistrictSearchOption()
                .cityName(name));
    }


    /**
     * 关键字搜索点
     *
     * @param keyWord 搜索关键字
     * @param city    城市
     * @param context 当前环境
     */
    public void searchPoint(String keyWord, String city, Context context) {
        // Each call owns its PoiSearch, and destroyingListener() frees it once the POI result has
        // been handled.
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(destroyingListener(poiSearch));
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        // Only the first page (pageNum 0) of at most 20 results is requested, and no later page is
        // ever requested.
        poiCitySearchOption.city(city)
                .keyword(keyWord)
                .pageCapacity(20)
                .pageNum(0);
        poiSearch.searchInCity(poiCitySearchOption);
    }

    /**
     * 周边搜索附近500米内的小区，写字楼，学校
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param context   当前环境
     */
    public void boundSearch(Double latitude, Double longitude, Context context) {
        // The keyword joins three place categories with '$' separators, and the search covers a
        // 500 metre radius around the point.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                .location(new LatLng(latitude, longitude))
                .radius(500)
                .pageCapacity(20)
                .pageNum(0)
                .scope(1)
                .keyword("小区$写字楼$学校");
        PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(destroyingListener(search));
        // The result comes through the same onGetPoiResult() path as searchPoint(), so listeners
        // cannot tell a nearby search from a keyword search.
        search.searchNearby(nearbySearchOption);
    }

    /**
     * 导航（空实现）
     *
     * @param startPoint 起始点
     * @param endPoint   终点
     * @param context    当前环境
     */
    public void navi(String startPoint, String endPoint, Context context) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        Log.d("baidumap", "onGetPoiResult: ");
        // A null or not-found result ends with a log entry only, and no listener is told about it.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            //未找到搜索结果
            Log.d("baidumap", "未找到搜索结果");
            return;
        }
        // Error codes other than NO_ERROR and RESULT_NOT_FOUND also fall through silently.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiInfoList = poiResult.getAllPoi();
            ArrayList<PoiInfo> poiInfos = (ArrayList<PoiInfo>) poiInfoList;
            // An empty list delivers nothing. With three hits, the point listener gets the first
            // hit's location, the list listener gets all three, and the record listener gets the
            // whole PoiResult, in that order.
            if (poiInfos.size() > 0) {
                LatLng location = poiInfos.get(0).getLocation();
                if (mSearchPointListener != null) {
                    mSearchPointListener.searchPoint(location);
                }
                if (mSearchPointListListener != null) {
                    mSearchPointListListener.searchPointList(poiInfos);

                }


                if (mSearchPointRecordListener != null) {
                    mSearchPointRecordListener.searchPointRecord(poiResult);
                }

            }
        }
    }

    /**
     * The detail and indoor callbacks only log, and no listener is fired for them.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        Log.d("baidumap", "onGetPoiDetailResult: ");
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
        Log.d("baidumap", "onGetPoiDetailResult ");
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        Log.d("baidumap", "onGetPoiIndoorResult: ");
        //室内图相关的回调
    }

    /**
     * Adapter that routes every SDK callback to this object's matching handler. Only the POI
     * result path destroys the PoiSearch.
     */
    private OnGetPoiSearchResultListener destroyingListener(final PoiSearch poiSearch) {
        return new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // The finally block still destroys the instance when a listener throws inside
                // onGetPoiResult().
                try {
                    MapSearchUtil.this.onGetPoiResult(poiResult);
                } finally {
                    poiSearch.destroy();
                }
            }

            // The detail and indoor callbacks leave the PoiSearch alive, since they only delegate.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                MapSearchUtil.this.onGetPoiDetailResult(poiDetailResult);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
                MapSearchUtil.this.onGetPoiDetailResult(poiDetailResult);
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                MapSearchUtil.this.onGetPoiIndoorResult(poiIndoorResult);
            }
        };
    }
}
