// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): something added to a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {
}
