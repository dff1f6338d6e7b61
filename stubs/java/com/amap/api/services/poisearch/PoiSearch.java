/*
 * Stand-in for AMap (Gaode) search SDK's PoiSearch. There is no map service here: the search
 * filters the stand-in's own small list of places by keyword (in the name or the address), city
 * and, when a bound is set, distance from its centre (nearest first), and answers on the main
 * thread with result code SUCCESS.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {

    public static final int SUCCESS = 1000;

    /** title, address, province, city, district, adCode, longitude, latitude */
    private static final String[][] PLACES = {
            {"王府井百货大楼", "王府井大街255号", "北京市", "北京市", "东城区", "110101", "116.411161", "39.914601"},
            {"北京站", "毛家湾胡同甲13号", "北京市", "北京市", "东城区", "110101", "116.427287", "39.902779"},
            {"天坛公园", "天坛东里甲1号", "北京市", "北京市", "东城区", "110101", "116.410829", "39.881913"},
            {"东直门汽配城", "东直门外大街42号", "北京市", "北京市", "东城区", "110101", "116.435842", "39.941345"},
            {"人民广场", "人民大道120号", "上海市", "上海市", "黄浦区", "310101", "121.475164", "31.228816"},
            {"外滩", "中山东一路", "上海市", "上海市", "黄浦区", "310101", "121.490317", "31.239703"},
            {"天河城", "天河路208号", "广东省", "广州市", "天河区", "440106", "113.324520", "23.137596"},
            {"广州东站", "东站路1号", "广东省", "广州市", "天河区", "440106", "113.324828", "23.150729"},
            {"西湖汽车配件市场", "文一西路88号", "浙江省", "杭州市", "西湖区", "330106", "120.110732", "30.283127"},
            {"浙江大学玉泉校区", "浙大路38号", "浙江省", "杭州市", "西湖区", "330106", "120.123697", "30.264126"},
            {"泉城广场", "泺源大街", "山东省", "济南市", "历下区", "370102", "117.020920", "36.662022"},
            {"济南汽配城", "经十路13777号", "山东省", "济南市", "历下区", "370102", "117.089120", "36.655830"},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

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
        // Unlike the SDK, which searches on a worker thread, this stub runs the whole search here
        // on the calling thread and posts only the answer to the main thread.
        final ArrayList<PoiItem> found = search();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(found), SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> found = new ArrayList<>();
        final LatLonPoint center = bound == null ? null : bound.center;
        for (String[] p : PLACES) {
            String keyword = query.keyword == null ? "" : query.keyword.trim();
            if (!keyword.isEmpty() && !p[0].contains(keyword) && !p[1].contains(keyword)) {
                continue;
            }
            // Here a city always limits the results, by name prefix; the SDK's Query keeps to the
            // city only after setCityLimit(true) and otherwise may return places outside it.
            if (query.city != null && !query.city.isEmpty() && !p[3].startsWith(query.city)) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(Double.parseDouble(p[7]), Double.parseDouble(p[6]));
            if (center != null && distance(center, point) > bound.radiusInMeters) {
                continue;
            }
            found.add(new PoiItem(p[0], p[1], p[2], p[3], p[4], p[5], point));
        }
        if (center != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distance(center, a.getLatLonPoint()), distance(center, b.getLatLonPoint()));
                }
            });
        }
        return new ArrayList<>(found.subList(0, Math.min(found.size(), query.pageSize)));
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] results = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), results);
        return results[0];
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    /** What to look for: a keyword, a category (kept, not filtered), a city name, and how many at most. */
    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** A circle around a point, radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }
}
