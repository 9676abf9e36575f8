// Stand-in for com.baidu.mapapi.CoordType (Baidu map SDK, not served by any registry): the coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
