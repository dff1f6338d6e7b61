/*
 * Lets the user pick a city and hands it back to the calling activity. On start it builds a
 * grouped expandable list with a letter sidebar, a flat search list and a one-shot location
 * client, then asks the presenter for the city list. The presenter's answer arrives in showCitys,
 * which fills both lists and starts locating. A successful location fix is inserted as a new first
 * group. Tapping a city in either list puts it in the result Intent under INTENT_KEY_CITY_DATA
 * with RESULT_OK and finishes the activity.
 */
package com.solderel.userregisterlibrary.modules.selectcity.activity;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.R2;
import com.solderel.userregisterlibrary.base.BaseMVPActivity;
import com.solderel.userregisterlibrary.modules.selectcity.adapter.CityBeanAdapter;
import com.solderel.userregisterlibrary.modules.selectcity.adapter.SearchCityAdapter;
import com.solderel.userregisterlibrary.modules.selectcity.bean.CityBean;
import com.solderel.userregisterlibrary.modules.selectcity.contract.SelectCityContract;
import com.solderel.userregisterlibrary.modules.selectcity.presenter.SelectCityPresenter;
import com.solderel.userregisterlibrary.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseMVPActivity<SelectCityPresenter> implements SelectCityContract.View {

    public static final String TAG = SelectCityActivity.class.getSimpleName();

    /**
     * Extra key under which the chosen CityBean.CityItemBean is returned; both click listeners use
     * it.
     */
    public static String INTENT_KEY_CITY_DATA = "cityData";

    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    @BindView(R2.id.mainELv)
    ExpandableListView mainELv;

    @BindView(R2.id.sidebar)
    SideBar sidebar;
    @BindView(R2.id.dialog)
    TextView dialog;

    CityBeanAdapter cityBeanAdapter;

    @BindView(R2.id.searchRecycleView)
    RecyclerView searchRecycleView;

    SearchCityAdapter searchCityAdapter;

    /**
     * Backing list that CityBeanAdapter shares by reference. showCitys clears and refills it, and
     * the location callback inserts at index 0, so the group and child positions the click
     * listener receives index straight into it.
     */
    ArrayList<CityBean> mCityBeanList = new ArrayList<>();
    /**
     * Empty list given to SearchCityAdapter at creation. showCitys later passes the adapter a new
     * flattened list through setData instead of filling this one.
     */
    ArrayList<CityBean.CityItemBean> searchCityBeanList = new ArrayList<>();

    private AMapLocationClientOption mLocationOption;
    public AMapLocationClient mLocationClient = null;

    /**
     * Filled from each successful location fix.
     */
    private double longitude;
    private double latitude;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter();
    }

    /**
     * Views, adapters and the location client are built before the city request goes out, because
     * showCitys uses all of them.
     */
    @Override
    protected void initEventAndData() {
        initView();
        showLoading();
        mPresenter.getCityList();
    }

    private void initView() {
        setToolBar(toolbar, "选择城市");
        initCityListView();
        initSearchListView();

        initLocation();
    }

    private void initCityListView() {

        // A null indicator hides the default expand arrow. Groups act only as headers, since
        // showCitys expands them all.
        mainELv.setGroupIndicator(null);
        mainELv.setFocusable(false);
        cityBeanAdapter = new CityBeanAdapter(getContext(), mCityBeanList);

        mainELv.setAdapter(cityBeanAdapter);
        //ListView的点击监听

        mainELv.setOnChildClickListener(cityOnChildClickListener);

        // ListView与外界右边栏的联系
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);

        // List mode is the starting state; the search menu's expand and collapse callbacks switch
        // between these same three visibilities.
        mainELv.setVisibility(View.VISIBLE);
        sidebar.setVisibility(View.VISIBLE);
        searchRecycleView.setVisibility(View.GONE);

    }

    private void initSearchListView() {
        // 搜索结果展示
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        searchRecycleView.setLayoutManager(mLayoutManager);
        searchRecycleView.setItemAnimator(new DefaultItemAnimator());

        searchCityAdapter = new SearchCityAdapter(getContext(), searchCityBeanList);
        searchRecycleView.setAdapter(searchCityAdapter);

        searchCityAdapter.setOnItemClickListener(onSearchItemClickListener);
    }

    /**
     * Returns the tapped search result item as-is and closes the activity.
     */
    SearchCityAdapter.MyItemClickListener onSearchItemClickListener = new SearchCityAdapter.MyItemClickListener() {
        @Override
        public void onItemClick(View view, CityBean.CityItemBean cityItemBean, int position) {
            Log.e(TAG, "onItemClick: position = " + position);
            Log.e(TAG, "onItemClick: cityItemBean.getAreaName = " + cityItemBean.getAreaName());
            Intent intent = new Intent();
            intent.putExtra(INTENT_KEY_CITY_DATA, cityItemBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * Looks up the tapped city by its group and child index in mCityBeanList, returns it and
     * finishes. Returning false leaves the click unconsumed.
     */
    ExpandableListView.OnChildClickListener cityOnChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                    int childPosition, long id) {
            CityBean.CityItemBean cityItemBean = mCityBeanList.get(groupPosition).getCityItem().get(childPosition);

            Intent intent = new Intent();
            intent.putExtra(INTENT_KEY_CITY_DATA, cityItemBean);
            setResult(RESULT_OK, intent);
            finish();
            return false;
        }
    };

    /**
     * Shows the touched letter in the dialog view and selects each group whose first-letter label
     * contains it, so the last match wins. For example, with groups A, B, C, touching B selects
     * group 1. The located group's label holds no Latin letter, so it never matches.
     */
    SideBar.OnTouchingLetterChangedListener onTouchingLetterChangedListener = new SideBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {
            dialog.setText(s);
            // 选中首字母包含该字母的分组
            for (int i = 0; i < mCityBeanList.size(); i++) {
                if (mCityBeanList.get(i).getFirstLetter().contains(s)) {
                    mainELv.setSelectedGroup(i);// 设置向上滚动
                    final int finalI = i;
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            mainELv.smoothScrollToPosition(finalI);
                        }
                    };
                    Log.e(TAG, "I==" + i);
                }
            }
        }
    };


    /**
     * Only configures the client: single-shot, high-accuracy mode, with results sent to
     * mLocationListener. Locating does not start until showCitys calls startLocation.
     */
    void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        //设置是否单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Delegates to the base class's startLoading; showCitys calls stopLoading when data arrives.
     */
    @Override
    public void showLoading() {
        startLoading();
    }

    @Override
    public void showCitys(List<CityBean> cityBeanList) {
        stopLoading();

        //启动定位
        mLocationClient.startLocation();

        mCityBeanList.clear();
        mCityBeanList.addAll(cityBeanList);
        cityBeanAdapter.notifyDataSetChanged();

        // Expands each group because ExpandableListView shows groups collapsed by default.
        for (int i = 0; i < mCityBeanList.size(); i++) {
            mainELv.expandGroup(i);
        }

        // 填入全部城市搜索列表
        ArrayList<CityBean.CityItemBean> cityItemBeanList = new ArrayList<>();
        for (CityBean cityBean : cityBeanList) {
            for (CityBean.CityItemBean cityItemBean : cityBean.getCityItem()) {
                cityItemBeanList.add(cityItemBean);
            }
        }

        searchCityAdapter.setData(cityItemBeanList);
        searchCityAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_select_city, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Opening the search field hides the grouped list and sidebar and shows the search
        // results. Closing it restores list mode. Returning true lets the action view open or
        // close.
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                mainELv.setVisibility(View.GONE);
                sidebar.setVisibility(View.GONE);
                searchRecycleView.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                mainELv.setVisibility(View.VISIBLE);
                sidebar.setVisibility(View.VISIBLE);
                searchRecycleView.setVisibility(View.GONE);
                return true;
            }
        });

        // 获取到搜索框
        SearchView searchView = (SearchView) searchItem.getActionView();
        // 设置搜索框显示的默认文字
        searchView.setQueryHint("输入城市名或拼音查询");

        // 监听SearchView搜索框内容的变化事件
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // 用户提交查询时回调
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves a submitted query to SearchView's default handling.
                // Filtering already happens as the text changes.
                return false;
            }

            // 用户改变查询内容时回调
            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke re-runs the adapter's filter on the new text.
                searchCityAdapter.getFilter().filter(s);
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            Log.i(TAG, "onLocationChanged()");
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {

                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();

                    Log.i(TAG, "onLocationChanged() city = " + amapLocation.getCity());
                    String cityName = amapLocation.getCity();

                    // Integer.valueOf throws NumberFormatException if the ad code or city code
                    // string is not a plain integer.
                    Integer adCode = Integer.valueOf(amapLocation.getAdCode());
                    String cityCode = amapLocation.getCityCode();
                    String locationCityCode = amapLocation.getCityCode();

                    // 将当前定位城市作为第一组插入列表
                    CityBean cityBean = new CityBean();
                    cityBean.setFirstLetter("当前定位");
                    CityBean.CityItemBean cityItemBean = new CityBean.CityItemBean();
                    cityItemBean.setAreaName(cityName);
                    cityItemBean.setAdCode(adCode);
                    // The area ID is the city code parsed as an integer, and the same city code
                    // string also fills cityCode and locationCityCode.
                    cityItemBean.setAreaId(Integer.valueOf(cityCode));
                    cityItemBean.setCityCode(cityCode);
                    cityItemBean.setLocationCityCode(locationCityCode);

                    cityBean.getCityItem().add(cityItemBean);
                    // Each successful callback adds another group at the front and shifts the
                    // loaded groups down by one. The search list is not updated.
                    mCityBeanList.add(0, cityBean);
                    cityBeanAdapter.notifyDataSetChanged();
                    // Expands the groups again because the inserted group starts collapsed.
                    if (mCityBeanList != null && mCityBeanList.size() > 0) {
                        for (int i = 0; i < mCityBeanList.size(); i++) {
                            mainELv.expandGroup(i);
                        }
                    }
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Stops and releases the location client before the base class tears down the activity. The
     * null check covers a client that was never created.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

}
