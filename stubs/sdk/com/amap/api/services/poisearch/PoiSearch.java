// Stand-in for AMap search (com.amap.api:search; the served 7.9.0 answers every search with a network error here):
// a keyword search over the small made-up list of places below, around the default location of the location
// stand-in (central Beijing). A place matches when its name or kind holds the keyword and, with a bound, it lies within
// the bound's radius; with distance sorting the nearest come first. The page asked for (from 0) goes to the listener
// on the main thread with code 1000, success, even when it is empty.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;
    /** name, kind, latitude, longitude */
    private static final String[][] PLACES = {
            {"王府井(地铁站)", "地铁站", "39.9079", "116.4112"},
            {"天安门东(地铁站)", "地铁站", "39.9078", "116.4012"},
            {"崇文门(地铁站)", "地铁站", "39.9012", "116.4167"},
            {"王府井(公交站)", "公交车站", "39.9095", "116.4108"},
            {"东单路口南(公交站)", "公交车站", "39.9040", "116.4175"},
            {"东单小学", "学校", "39.9062", "116.4148"},
            {"台基厂中学", "学校", "39.9031", "116.4110"},
            {"工商银行(王府井支行)", "银行", "39.9102", "116.4105"},
            {"建设银行(东单支行)", "银行", "39.9050", "116.4160"},
            {"王府井百货", "购物中心", "39.9137", "116.4108"},
            {"东方新天地", "购物中心", "39.9088", "116.4141"},
            {"协和医院", "综合医院", "39.9127", "116.4175"},
            {"北京医院", "综合医院", "39.9015", "116.4163"},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        /** The kind and city narrow nothing here: every place is in the one city. */
        public Query(String keyword, String kind, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint centre;
        private final int radiusMetres;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint centre, int radiusMetres, boolean distanceSort) {
            this.centre = centre;
            this.radiusMetres = radiusMetres;
            this.distanceSort = distanceSort;
        }

        float distanceTo(PoiItem item) {
            float[] metres = new float[1];
            Location.distanceBetween(centre.getLatitude(), centre.getLongitude(),
                    item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), metres);
            return metres[0];
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (String[] place : PLACES) {
            LatLonPoint point = new LatLonPoint(Double.parseDouble(place[2]), Double.parseDouble(place[3]));
            PoiItem item = new PoiItem(place[0], point);
            boolean named = place[0].contains(query.keyword) || place[1].contains(query.keyword);
            if (named && (bound == null || bound.distanceTo(item) <= bound.radiusMetres)) {
                found.add(item);
            }
        }
        if (bound != null && bound.distanceSort) {
            found.sort(Comparator.comparingDouble(bound::distanceTo));
        }
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(from, to)));
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }
}
