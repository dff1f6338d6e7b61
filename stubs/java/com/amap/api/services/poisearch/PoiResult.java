/*
 * Stand-in for AMap (Gaode) search SDK's PoiResult: the points found by one search.
 */
package com.amap.api.services.poisearch;

import java.util.ArrayList;

public class PoiResult {

    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
