/*
 * Stand-in for AMap (Gaode) location SDK's AMapLocationListener: receives each location fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
