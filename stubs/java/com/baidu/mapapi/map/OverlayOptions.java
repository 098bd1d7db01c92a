// Stand-in for the Baidu map SDK's OverlayOptions (description of an overlay to add).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay(BaiduMap map);
}
