// Stand-in for AMap search (com.amap.api:search; the served 7.9.0 answers every search with a network error here):
// a place found by a PoiSearch: its name and point.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final LatLonPoint point;

    public PoiItem(String title, LatLonPoint point) {
        this.title = title;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
