// Stand-in for the Baidu map SDK's Overlay (something drawn on a map).
package com.baidu.mapapi.map;

public class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }
}
