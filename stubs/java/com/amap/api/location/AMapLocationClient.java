/*
 * Stand-in for AMap (Gaode) location SDK's AMapLocationClient. There is no positioning here: the
 * client answers a fixed point, "longitude,latitude" from the system property
 * amap.location (default: central Beijing), with the address of the nearest district in its own
 * small table. Fixes are delivered on the main thread, once or every interval as the option says.
 * A property value that is not two numbers gives a failed fix (error code 12).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final String PROPERTY = "amap.location";
    private static final String DEFAULT_POINT = "116.397428,39.90923";

    /** province, city, district, adCode, cityCode, address, longitude, latitude */
    private static final String[][] DISTRICTS = {
            {"北京市", "北京市", "东城区", "110101", "010", "北京市东城区东长安街", "116.416357", "39.928353"},
            {"上海市", "上海市", "黄浦区", "310101", "021", "上海市黄浦区人民大道", "121.484443", "31.231763"},
            {"广东省", "广州市", "天河区", "440106", "020", "广东省广州市天河区天河路", "113.361597", "23.124817"},
            {"浙江省", "杭州市", "西湖区", "330106", "0571", "浙江省杭州市西湖区龙井路", "120.130203", "30.259324"},
            {"山东省", "济南市", "历下区", "370102", "0531", "山东省济南市历下区泺源大街", "117.076441", "36.666465"},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String[] point = System.getProperty(PROPERTY, DEFAULT_POINT).split(",");
        double longitude;
        double latitude;
        try {
            longitude = Double.parseDouble(point[0].trim());
            latitude = Double.parseDouble(point[1].trim());
        } catch (RuntimeException e) {
            location.setErrorCode(12);
            location.setErrorInfo("定位失败: " + PROPERTY + "=" + System.getProperty(PROPERTY));
            return location;
        }
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        String[] nearest = DISTRICTS[0];
        double best = Double.MAX_VALUE;
        for (String[] d : DISTRICTS) {
            double dx = Double.parseDouble(d[6]) - longitude;
            double dy = Double.parseDouble(d[7]) - latitude;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = d;
            }
        }
        location.setProvince(nearest[0]);
        location.setCity(nearest[1]);
        location.setDistrict(nearest[2]);
        location.setAdCode(nearest[3]);
        location.setCityCode(nearest[4]);
        location.setAddress(nearest[5]);
        return location;
    }
}
