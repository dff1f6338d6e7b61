/*
 * Address picker. On creation it starts a single high-accuracy location fix. A successful fix
 * fills currentBean and cityName and, when the search box is empty, lists points of interest
 * within NEARBY_RADIUS of that position. Every edit of the search box calls searchPoi. Its
 * asynchronous listener refills the shared poiList only if the box still holds the keyword that
 * was searched. Tapping the current-address line or a list row returns that bean with RESULT_OK
 * and finishes the page.
 */
package com.solderel.userregisterlibrary.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.base.SimpleActivity;
import com.solderel.userregisterlibrary.model.bean.MyPoiTemBean;
import com.solderel.userregisterlibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选址：先定位，列出当前位置和附近的地点；输入关键字在当前城市里搜索；
 * 点一个地点把它作为 MyPoiTemBean 放在 "mapData" 里返回。
 */
public class SearchAdressMapActivity extends SimpleActivity {

    private static final String TAG = SearchAdressMapActivity.class.getSimpleName();
    /**
     * Key under which the chosen MyPoiTemBean is put into the result Intent. The caller reads the
     * extra under this same name.
     */
    public static final String INTENT_KEY_MAP_DATA = "mapData";
    //附近地点的搜索半径，单位米
    private static final int NEARBY_RADIUS = 3000;

    Toolbar toolbar;
    EditText searchET;
    TextView currentAdressTv;
    ListView poiLv;

    private AMapLocationClient mLocationClient;
    private MyPoiTemBean currentBean;
    /**
     * Empty until a location fix arrives, so a keyword search typed before then runs with an empty
     * city.
     */
    private String cityName = "";
    /**
     * Shared with PoiAdapter by reference. The search listener clears and refills this list and
     * then notifies the adapter.
     */
    private final List<MyPoiTemBean> poiList = new ArrayList<>();
    private PoiAdapter poiAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_adress_map;
    }

    @Override
    protected void initEventAndData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        searchET = (EditText) findViewById(R.id.et_search);
        currentAdressTv = (TextView) findViewById(R.id.tv_current_adress);
        poiLv = (ListView) findViewById(R.id.lv_poi);
        setToolBar(toolbar, "选择地址");

        poiAdapter = new PoiAdapter(getContext(), poiList);
        poiLv.setAdapter(poiAdapter);
        // tv_empty is shown while poiList has no entries, for example before the first search
        // returns.
        poiLv.setEmptyView(findViewById(R.id.tv_empty));
        poiLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes poiList directly because no header views are added to the list.
                selected(poiList.get(position));
            }
        });
        currentAdressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a successful location fix there is no current bean, so taps on this line
                // do nothing.
                if (currentBean != null) {
                    selected(currentBean);
                }
            }
        });
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input of only spaces counts as an empty keyword and
                // triggers the nearby search instead.
                searchPoi(s.toString().trim());
            }
        });
        initLocation();
    }

    private void initLocation() {
        // The application context keeps the location client from holding a reference to this
        // activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix only, so the listener below runs once per startLocation call and no
        // periodic updates arrive.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A non-zero error code marks a failed fix. The page stays usable for keyword
                // search, which needs cityName only as a city filter.
                if (location == null || location.getErrorCode() != 0) {
                    Log.e(TAG, "location Error: " + (location == null ? "null" : location.getErrorInfo()));
                    currentAdressTv.setText("定位失败，请输入关键字搜索");
                    return;
                }
                cityName = location.getCity();
                currentBean = new MyPoiTemBean();
                currentBean.setCurrentAdress(true);
                currentBean.setProvince(location.getProvince());
                currentBean.setCity(location.getCity());
                currentBean.setArea(location.getDistrict());
                currentBean.setTitle(location.getAddress());
                currentBean.setAdCode(location.getAdCode());
                currentBean.setLatLonPoint(new LatLonPoint(location.getLatitude(), location.getLongitude()));
                currentAdressTv.setText("当前位置：" + location.getAddress());
                // Runs only when the box is empty, so a keyword typed while waiting for the fix is
                // not replaced by nearby results.
                if (TextUtils.isEmpty(searchET.getText().toString().trim())) {
                    searchPoi("");
                }
            }
        });
        mLocationClient.startLocation();
    }

    /**
     * 关键字为空时搜当前位置附近，否则在当前城市里按关键字搜
     */
    private void searchPoi(String keyword) {
        // An empty keyword gets an empty city because a circle bounds that search instead. For
        // example, the keyword "park" searches within cityName, while "" searches 3000 metres
        // around currentBean.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", keyword.isEmpty() ? "" : cityName);
        // At most 20 results, because only the first page is ever requested.
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        if (keyword.isEmpty()) {
            // Without a location fix there is no centre for the nearby search, so it is skipped.
            // The location listener calls searchPoi("") itself once a fix arrives.
            if (currentBean == null) {
                return;
            }
            poiSearch.setBound(new PoiSearch.SearchBound(currentBean.getLatLonPoint(), NEARBY_RADIUS));
        }
        // Captured so the asynchronous callback can compare the keyword it searched with the box's
        // current text.
        final String searched = keyword;
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                //输入已经变了，丢掉旧的结果
                if (!searched.equals(searchET.getText().toString().trim())) {
                    return;
                }
                // Cleared before the result is checked, so a failed search leaves an empty list
                // rather than the previous results.
                poiList.clear();
                if (rCode == PoiSearch.SUCCESS && result != null) {
                    for (PoiItem item : result.getPois()) {
                        MyPoiTemBean bean = new MyPoiTemBean();
                        bean.setProvince(item.getProvinceName());
                        bean.setCity(item.getCityName());
                        bean.setArea(item.getAdName());
                        bean.setAdressName(item.getSnippet());
                        bean.setTitle(item.getTitle());
                        bean.setAdCode(item.getAdCode());
                        bean.setLatLonPoint(item.getLatLonPoint());
                        poiList.add(bean);
                    }
                } else {
                    ToastUtil.shortShow(getContext(), "搜索失败, 请重试");
                }
                // Called in both branches so the list view shows either the cleared or the
                // refilled poiList.
                poiAdapter.notifyDataSetChanged();
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void selected(MyPoiTemBean bean) {
        Intent intent = new Intent();
        // Putting the bean in as an extra requires MyPoiTemBean to be Parcelable or Serializable.
        intent.putExtra(INTENT_KEY_MAP_DATA, bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // Releases the location client before the activity is torn down.
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Static nested adapter, so it holds no reference to the activity other than the Context
     * passed in.
     */
    static class PoiAdapter extends BaseAdapter {
        private final Context context;
        private final List<MyPoiTemBean> list;

        PoiAdapter(Context context, List<MyPoiTemBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public MyPoiTemBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id. No stable ids are needed because the list is rebuilt
            // on every search.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated only when the ListView has no recycled row to reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_search_adress, parent, false);
            }
            MyPoiTemBean bean = list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_poi_title)).setText(bean.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_poi_adress)).setText(
                    bean.getCity() + bean.getArea() + bean.getAdressName());
            // The subtitle above joins city, district and snippet with no separators. Any null
            // part prints as "null".
            return convertView;
        }
    }
}
