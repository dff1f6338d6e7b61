/*
 * Lists a brand's car series grouped by factory and reports a tapped series over EventBus. A
 * SendBrandIdEvent stores the brand name and starts a search request. Each keystroke in autoSearch
 * repeats that request, and the shared callback filters the reply by the typed text, keeps the
 * result in seriesListBeans and rebuilds mSeriesListUIBeen, which the adapter displays. A 401
 * reply fetches a new token, after which onAccessTokenSaved reruns the search. The child click
 * listener reads seriesListBeans by group and child position and posts a SelectedSeriesEvent with
 * the series, factory and brand id.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.fragment;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import valvaria.library.selectcarstyle1.R;
import valvaria.library.selectcarstyle1.base.BaseFragment;
import valvaria.library.selectcarstyle1.event.SendBrandIdEvent;
import valvaria.library.selectcarstyle1.model.bean.SearchOemAndSeriesBean;
import valvaria.library.selectcarstyle1.model.bean.SelectedSeriesEvent;
import valvaria.library.selectcarstyle1.model.net.RetrofitHelper;
import valvaria.library.selectcarstyle1.ui.select_car_style.adapter.CarSeriesElvAdapter;
import valvaria.library.selectcarstyle1.ui.select_car_style.bean.CarSeriesListUIBean;
import valvaria.library.selectcarstyle1.ui.select_car_style.bean.SeriesBean;
import valvaria.library.selectcarstyle1.util.ToastUtil;

public class CarSeriesFragment extends BaseFragment {
    public static final String TAG = "CarSeriesFragment";
    @BindView(R.id.auto_search)
    EditText autoSearch;
    @BindView(R.id.mainELv)
    ExpandableListView mainElv;
    private CarSeriesElvAdapter carSeriesElvAdapter;
    /**
     * The adapter is built on this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<CarSeriesListUIBean> mSeriesListUIBeen = new ArrayList<>();
    private String brandName;
    private String searchText = "";
    /**
     * Holds the filtered reply in the same order as the displayed groups, so click positions index
     * it directly.
     */
    private List<SearchOemAndSeriesBean.DataBean.AppInfoBean.SeriesListBean> seriesListBeans = new ArrayList<>();

    ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Group and child positions map straight onto seriesListBeans because each UI group is
            // built from it at the same index and in the same series order.
            SearchOemAndSeriesBean.DataBean.AppInfoBean.SeriesListBean seriesListBean = seriesListBeans.get(groupPosition);
            String factoryName = seriesListBean.getFactory_name();
            List<String> seriesList = seriesListBean.getSeries_list();
            String seriesName = seriesList.get(childPosition);

            String brand_id = seriesListBean.getBrand_id();

            SelectedSeriesEvent selectedSeriesEvent = new SelectedSeriesEvent();
            selectedSeriesEvent.setSeriesName(seriesName);
            selectedSeriesEvent.setBrandId(brand_id);
            selectedSeriesEvent.setFactoryName(factoryName);

            EventBus.getDefault().post(selectedSeriesEvent);

            Log.i(TAG, "onChildClick() seriesName = " + seriesName + " brandId = " + brand_id);
            // Returning false leaves the click unconsumed, so the list's default child handling
            // still runs.
            return false;
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The typed text is not sent; the search is repeated with the current brandName and
            // the callback keeps only the series holding searchText.
            searchText = s.toString();
            String access_token = getString(getContext(), BaseFragment.access_token, "");
            Call<SearchOemAndSeriesBean> call = RetrofitHelper.getUDataApis().carmodelSearchOemAndSeries(brandName, access_token);
            call.enqueue(searchOemAndSeriesBeanCallback);
        }
    };

    /**
     * Shared by initData and the text watcher, so every reply is filtered with the searchText
     * current when it arrives.
     */
    Callback<SearchOemAndSeriesBean> searchOemAndSeriesBeanCallback = new Callback<SearchOemAndSeriesBean>() {

        @Override
        public void onResponse(Call<SearchOemAndSeriesBean> call, Response<SearchOemAndSeriesBean> response) {
            // Loading is stopped on every reply, the 401 path included, because initData starts it
            // before enqueuing.
            stopLoading();
            // A 401 reply means the token has expired; this asks for a new one, and
            // onAccessTokenSaved then repeats the search.
            if (response.code() == 401) {
                getAccess_token();
                return;
            }
            SearchOemAndSeriesBean body = response.body();
            if (body == null) {
                return;
            }
            // Only the code "000000" counts as success; any other code shows the server's message
            // instead.
            if ("000000".equals(body.getCode())) {
                SearchOemAndSeriesBean.DataBean data = body.getData();
                // A null list keeps the old one, which the groups on screen still show.
                if (data.getAppInfo().getSeriesList() == null) {
                    return;
                }
                seriesListBeans = data.getAppInfo().getSeriesList();
                // Only series holding the typed text stay, and a factory left with none is dropped,
                // so the click positions still index seriesListBeans.
                for (int i = seriesListBeans.size() - 1; i >= 0; i--) {
                    List<String> series_list = seriesListBeans.get(i).getSeries_list();
                    // Both loops run backwards so removing an index does not shift the ones still
                    // to visit. With searchText empty, every name contains it, so nothing is
                    // removed; typing "X" keeps only names containing "X".
                    for (int j = series_list.size() - 1; j >= 0; j--) {
                        if (!series_list.get(j).contains(searchText)) {
                            series_list.remove(j);
                        }
                    }
                    // With empty search text a factory that came back with no series stays as an
                    // empty group; it is dropped only while a filter is typed.
                    if (!searchText.isEmpty() && series_list.isEmpty()) {
                        seriesListBeans.remove(i);
                    }
                }

                List<CarSeriesListUIBean> uiBeanList = new ArrayList<>();
                if (seriesListBeans != null && seriesListBeans.size() > 0) {
                    for (int i = 0; i < seriesListBeans.size(); i++) {
                        SearchOemAndSeriesBean.DataBean.AppInfoBean.SeriesListBean seriesListBean = seriesListBeans.get(i);
                        String factoryName = seriesListBean.getFactory_name();

                        CarSeriesListUIBean carSeriesListUIBean = new CarSeriesListUIBean();
                        carSeriesListUIBean.setGroupName(factoryName);

                        // The names are appended to the list the new UI bean already holds, and
                        // that list is then set back on the bean.
                        List<SeriesBean> seriesBeanList = carSeriesListUIBean.getSeriesList();
                        List<String> series_list = seriesListBean.getSeries_list();
                        for (int j = 0; j < series_list.size(); j++) {
                            String seriesName = series_list.get(j);

                            SeriesBean seriesBean = new SeriesBean();
                            seriesBean.setSeriesName(seriesName);

                            seriesBeanList.add(seriesBean);
                        }
                        carSeriesListUIBean.setSeriesList(seriesBeanList);

                        uiBeanList.add(carSeriesListUIBean);
                    }
                    mSeriesListUIBeen.clear();
                    mSeriesListUIBeen.addAll(uiBeanList);
                    carSeriesElvAdapter.notifyDataSetChanged();

                    //expand all Group
                    for (int i = 0; i < mSeriesListUIBeen.size(); i++) {
                        mainElv.expandGroup(i);
                    }

                } else if (seriesListBeans != null && seriesListBeans.size() == 0) {
                    mSeriesListUIBeen.clear();
                    mSeriesListUIBeen.addAll(uiBeanList);
                    carSeriesElvAdapter.notifyDataSetChanged();
                }

            } else {
                ToastUtil.show(getContext(), body.getMessage());
            }

        }

        @Override
        public void onFailure(Call<SearchOemAndSeriesBean> call, Throwable t) {
            stopLoading();
            t.printStackTrace();
            // A failed request keeps the current groups and only tells the user the network
            // failed.
            ToastUtil.show(getContext(), "网络异常，请检查您的网络哦！");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.easy_damage_select_car_style_carseries_fragment;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        autoSearch.setLongClickable(false);
        autoSearch.clearFocus();
        // The hint is wrapped in small tags so it shows in a smaller font than typed text.
        autoSearch.setHint(Html.fromHtml("<small>请输入车系</small>"));
        autoSearch.addTextChangedListener(textWatcher);

        carSeriesElvAdapter = new CarSeriesElvAdapter(getContext(), mSeriesListUIBeen);
        mainElv.setAdapter(carSeriesElvAdapter);
        //去掉自带indicator
        mainElv.setGroupIndicator(null);
        // The list is kept unfocusable so it does not take focus from the search field.
        mainElv.setFocusable(false);
        //set item click listener
        mainElv.setOnChildClickListener(onChildClickListener);
    }

    /**
     * Only this path shows the loading indicator; searches started by keystrokes or by
     * onAccessTokenSaved do not.
     */
    private void initData(String brandName) {
        startLoading("");
        String access_token = getString(getContext(), BaseFragment.access_token, "");
        Call<SearchOemAndSeriesBean> call = RetrofitHelper.getUDataApis().carmodelSearchOemAndSeries(brandName, access_token);
        call.enqueue(searchOemAndSeriesBeanCallback);
    }

    @Override
    protected void onAccessTokenSaved() {
        // Asks again for the brand's series with the new token, unless the view is
        // already gone.
        if (autoSearch != null) {
            textWatcher.afterTextChanged(autoSearch.getText());
        }
    }

    /**
     * A new brand is searched with the current searchText, so any filter already typed is applied
     * to the new brand's series too.
     */
    @Subscribe
    public void SendBrandIdEvent(SendBrandIdEvent sendBrandIdEvent) {
        brandName = sendBrandIdEvent.getBrandName();
        initData(brandName);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, matching the register call in
        // initEventAndData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
