// Stand-in for the Baidu map SDK's CoordType (coordinate system of map positions).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
