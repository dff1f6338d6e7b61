/*
 * Lists the car series of one brand, grouped by maker, with a search box to narrow them, and posts
 * the tapped series on the EventBus. A SendBrandIdEvent stores brandName and sends a search with
 * an empty keyword; each edit of the search box sends another search for that brand with the typed
 * text. One callback handles all replies, drops those not for mLatestCall, and on code "000000"
 * refills mSeriesListUIBeen in place for the adapter and keeps the raw list in mOemAndSeriesBeen
 * for child clicks. A 401 calls getAccess_token, and onAccessTokenSaved sends the search again.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.fragment;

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

import valvaria.library.selectcarstyle.R;
import valvaria.library.selectcarstyle.R2;
import valvaria.library.selectcarstyle.base.BaseFragment;
import valvaria.library.selectcarstyle.event.SendBrandIdEvent;
import valvaria.library.selectcarstyle.model.bean.OemAndSeriesBean;
import valvaria.library.selectcarstyle.model.bean.SearchOemAndSeriesBean;
import valvaria.library.selectcarstyle.model.bean.SelectedSeriesEvent;
import valvaria.library.selectcarstyle.model.net.RetrofitHelper;
import valvaria.library.selectcarstyle.ui.select_car_style.adapter.CarSeriesElvAdapter;
import valvaria.library.selectcarstyle.ui.select_car_style.bean.CarSeriesListUIBean;
import valvaria.library.selectcarstyle.ui.select_car_style.bean.SeriesBean;
import valvaria.library.selectcarstyle.util.ToastUtil;

public class CarSeriesFragment extends BaseFragment {
    public static final String TAG = "CarSeriesFragment";
    /**
     * Filled in by CarSeriesFragment_ViewBinding and set to null by unbind, hence the null check
     * in onAccessTokenSaved.
     */
    @BindView(R2.id.auto_search)
    EditText autoSearch;
    @BindView(R2.id.mainELv)
    ExpandableListView mainElv;
    /**
     * Replaced by each SendBrandIdEvent and sent with every search, including those from the
     * search box.
     */
    private String brandName;
    CarSeriesElvAdapter carSeriesElvAdapter;

    /**
     * The adapter's data; cleared and refilled, never reassigned, because the adapter holds this
     * same list.
     */
    private List<CarSeriesListUIBean> mSeriesListUIBeen = new ArrayList<CarSeriesListUIBean>();
    /**
     * Raw reply groups in the same order as the shown groups; child clicks read the series name
     * and id from here.
     */
    private List<OemAndSeriesBean> mOemAndSeriesBeen = new ArrayList<>();
    /**
     * The most recently sent search; replies to any other call are ignored.
     */
    private Call<SearchOemAndSeriesBean> mLatestCall;

    @Override
    protected int getLayoutId() {
        return R.layout.select_car_style_carseries_fragment;
    }

    /**
     * Registers with the EventBus before the views are built; onDestroy unregisters.
     */
    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {

        autoSearch.setLongClickable(false);//禁止长按监听
        autoSearch.clearFocus();
        autoSearch.setHint(Html.fromHtml("<small>请输入车系</small>"));
        autoSearch.addTextChangedListener(textWatcher);

        // The adapter receives mSeriesListUIBeen itself, so refilling that list and calling
        // notifyDataSetChanged shows new data.
        carSeriesElvAdapter = new CarSeriesElvAdapter(getContext(), mSeriesListUIBeen);
        mainElv.setAdapter(carSeriesElvAdapter);
        mainElv.setGroupIndicator(null);
        mainElv.setFocusable(false);
        mainElv.setOnChildClickListener(onChildClickListener);
    }

    /**
     * Shows the loading indicator and searches the brand's series with an empty keyword; the reply
     * goes to the shared callback.
     */
    private void initData(String brandName) {

        startLoading("");
        String access_token = getString(getContext(), BaseFragment.access_token, "");
        mLatestCall = RetrofitHelper.getUDataApis().carmodelSearchOemAndSeries(brandName, "", access_token);
        mLatestCall.enqueue(searchOemAndSeriesBeanCallback);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String autoStr = s.toString();
            // The token is read again on every keystroke, so a token saved after a refresh is used
            // at once.
            String access_token = getString(getContext(), BaseFragment.access_token, "");
            Call<SearchOemAndSeriesBean> searchOemAndSeriesCall = RetrofitHelper.getUDataApis()
                    .carmodelSearchOemAndSeries(brandName, autoStr, access_token);
            // Set before enqueue, so this call and no older one is the one whose reply is
            // accepted.
            mLatestCall = searchOemAndSeriesCall;
            searchOemAndSeriesCall.enqueue(searchOemAndSeriesBeanCallback);
        }
    };

    Callback<SearchOemAndSeriesBean> searchOemAndSeriesBeanCallback = new Callback<SearchOemAndSeriesBean>() {
        @Override
        public void onResponse(Call<SearchOemAndSeriesBean> call, Response<SearchOemAndSeriesBean> response) {
            // Every reply ends the loading indicator, even one dropped as stale just below.
            stopLoading();
            if (call != mLatestCall) {
                return;
            }
            // A 401 triggers a token refresh instead of reading the body; onAccessTokenSaved then
            // asks again.
            if (response.code() != 401) {
                SearchOemAndSeriesBean bean = response.body();
                // A null body shows the network-error toast and leaves the shown list as it was.
                if (bean == null) {
                    ToastUtil.show(getContext(), "网络异常，请检查您的网络哦！");
                    return;
                }
                // Any other code shows the server's message and keeps the current list.
                if ("000000".equals(bean.getCode())) {
                    List<OemAndSeriesBean> list = bean.getData().getList();

                    // Assigned only for a non-null list, so child clicks keep matching the
                    // displayed groups.
                    if (list != null) {
                        mOemAndSeriesBeen = list;
                    }

                    // Each maker becomes one group titled by c_oem_name_show with one SeriesBean
                    // per series name, so a maker with series ["S1","S2"] gives one group with two
                    // children.
                    List<CarSeriesListUIBean> seriesListUIBeen = new ArrayList<>();

                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {

                            OemAndSeriesBean oemAndSeriesBean = list.get(i);
                            String c_oem_name_show = oemAndSeriesBean.getC_oem_name_show();

                            CarSeriesListUIBean carSeriesListUIBean = new CarSeriesListUIBean();
                            carSeriesListUIBean.setGroupName(c_oem_name_show);

                            // Children are added to the list the new UI bean already holds, which
                            // is then set back on it.
                            List<SeriesBean> seriesList = carSeriesListUIBean.getSeriesList();
                            List<String> seriesList1 = oemAndSeriesBean.getSeries_list();
                            for (int j = 0; j < seriesList1.size(); j++) {
                                String seriesName = seriesList1.get(j);
                                SeriesBean seriesBean = new SeriesBean();
                                seriesBean.setSeriesName(seriesName);
                                seriesList.add(seriesBean);
                            }
                            carSeriesListUIBean.setSeriesList(seriesList);

                            seriesListUIBeen.add(carSeriesListUIBean);
                        }

                        CarSeriesFragment.this.mSeriesListUIBeen.clear();
                        CarSeriesFragment.this.mSeriesListUIBeen.addAll(seriesListUIBeen);

                        carSeriesElvAdapter.notifyDataSetChanged();
                        // Every group is expanded after each load, so all series show at once.
                        for (int i = 0; i < mSeriesListUIBeen.size(); i++) {
                            mainElv.expandGroup(i);
                        }

                    } else if (list != null && list.size() == 0) {
                        // Reached for an empty reply list, which clears the shown groups; a null
                        // list skips both branches and leaves the shown groups and
                        // mOemAndSeriesBeen unchanged.
                        CarSeriesFragment.this.mSeriesListUIBeen.clear();
                        CarSeriesFragment.this.mSeriesListUIBeen.addAll(seriesListUIBeen);
                        carSeriesElvAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.show(getContext(), bean.getMessage());
                }
            } else {
                getAccess_token();
            }
        }

        @Override
        public void onFailure(Call<SearchOemAndSeriesBean> call, Throwable t) {
            // A network failure ends loading and shows a toast; no retry follows.
            stopLoading();
            t.printStackTrace();
            ToastUtil.show(getContext(), "网络异常，请检查您的网络哦！");
        }
    };

    ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
            // Group index i and child index i1 read the raw reply, which lines up with the shown
            // groups because both were built from the same list; the event's brandId is the group
            // bean's getId.
            OemAndSeriesBean oemAndSeriesBean = mOemAndSeriesBeen.get(i);
            List<String> seriesList = oemAndSeriesBean.getSeries_list();
            String seriesName = seriesList.get(i1);
            String brandId = oemAndSeriesBean.getId();

            SelectedSeriesEvent event = new SelectedSeriesEvent();
            event.setSeriesName(seriesName);
            event.setBrandId(brandId);
            EventBus.getDefault().post(event);

            Log.i(TAG, "onChildClick() seriesName = " + seriesName + " brandId = " + brandId);

            // Returning false leaves the click unconsumed, so the list's default click handling
            // still runs.
            return false;
        }
    };

    @Override
    protected void onAccessTokenSaved() {
        // Asks again for the brand's series with the new token, unless the view is
        // already gone.
        if (autoSearch != null) {
            // Going through the watcher makes the retry the latest call, so its reply is the one
            // accepted.
            textWatcher.afterTextChanged(autoSearch.getText());
        }
    }

    /**
     * Each event replaces the brand and reloads with an empty keyword, whatever the search box
     * holds.
     */
    @Subscribe
    public void SendBrandIdEvent(SendBrandIdEvent sendBrandIdEvent) {
        brandName = sendBrandIdEvent.getBrandName();
        initData(brandName);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
