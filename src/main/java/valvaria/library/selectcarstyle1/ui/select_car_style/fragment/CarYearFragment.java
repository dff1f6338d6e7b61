/*
 * Shows the model years of one brand and series in a four-column grid and lets the user toggle
 * years into a selection list held by the caller. setselectedMoudleEvent supplies the brand id,
 * series name and the list of already chosen years, then starts a searchCarModel request. The
 * shared callback marks years already in that list, keeps only years holding the search text, and
 * redraws the grid. Each change to the search box sends the same request again. A tap on a year
 * flips its flag, adds or removes the matching entry in modelList, and reports modelList through
 * CarNumberCallBack.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.fragment;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import valvaria.library.selectcarstyle1.R;
import valvaria.library.selectcarstyle1.R2;
import valvaria.library.selectcarstyle1.base.BaseFragment;
import valvaria.library.selectcarstyle1.event.CarModelListBean;
import valvaria.library.selectcarstyle1.event.CarTypeModelListBean;
import valvaria.library.selectcarstyle1.event.SelectedMoudleEvent;
import valvaria.library.selectcarstyle1.model.bean.SearchCarModelResposeBean;
import valvaria.library.selectcarstyle1.model.net.RetrofitHelper;
import valvaria.library.selectcarstyle1.ui.select_car_style.adapter.CarYearRecyclerAdapter;
import valvaria.library.selectcarstyle1.ui.select_car_style.interfaces.CarYearSelectCallBack;
import valvaria.library.selectcarstyle1.ui.select_car_style.interfaces.YearFragmentCallBack;

/*
    年款 碎片
 */

public class CarYearFragment extends BaseFragment implements YearFragmentCallBack {
    public static final String TAG = "CarYearFragment";

    /**
     * These two views are filled in by CarYearFragment_ViewBinding and set back to null by its
     * unbind, which is why onAccessTokenSaved checks autoSearch before using it.
     */
    @BindView(R2.id.auto_search)
    EditText autoSearch;
    @BindView(R2.id.yearRecyclerView)
    RecyclerView yearRecyclerView;
    /**
     * Set only by setselectedMoudleEvent and reused unchanged by every search keystroke, so both
     * are null until that call.
     */
    private String brandId;
    private String seriesName;
    /**
     * The adapter is built on this same list object, so it is always changed in place and followed
     * by notifyDataSetChanged. Click positions index into it after the search filter has been
     * applied.
     */
    List<SearchCarModelResposeBean.DataBean.AppInfoBean> mList = new ArrayList<>();
    private CarYearRecyclerAdapter carYearRecyclerAdapter;
    private CarNumberCallBack mCarNumberCallBack;
    /**
     * The chosen years, matched by brand_id, factory_name, series_name and style_year together. It
     * is the list object the caller passed in, so every add and remove here changes the caller's
     * list too.
     */
    private List<CarTypeModelListBean> modelList;
    /**
     * The text each style_year must contain to stay in the grid; only afterTextChanged updates it,
     * and the response callback reads it.
     */
    private String searchText = "";


    @Override
    protected int getLayoutId() {
        return R.layout.easy_damage_select_car_style_fragment_car_year;
    }

    /**
     * Stays null when the host activity does not implement CarYearSelectCallBack.
     */
    CarYearSelectCallBack carYearSelectCallBack;


    @Override
    protected void initEventAndData() {
        //得到宿主
        Activity activity = getContext();
        if (activity instanceof CarYearSelectCallBack) {
            carYearSelectCallBack = (CarYearSelectCallBack) activity;
        }
        //年款快速检索：textView
        autoSearch.setLongClickable(false);
        autoSearch.clearFocus();

        autoSearch.setHint(Html.fromHtml("<small>快速搜索</small>"));
        autoSearch.addTextChangedListener(textWatcher);//EditText的监听,做出快速搜索效果

        // Four years per grid row.
        yearRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        carYearRecyclerAdapter = new CarYearRecyclerAdapter(getContext(), mList);
        carYearRecyclerAdapter.setMyItemOnClickListener(mYearItemOnClickListener);
        yearRecyclerView.setAdapter(carYearRecyclerAdapter);

    }



   /* 重新获取年款列表*/
    private void initData(String brandId, String seriesName) {

        // The loading indicator is started here only; the callback stops it on both success and
        // failure, including for replies to keystroke searches, which start none.
        startLoading("");
        // Reads the saved token through BaseFragment.getString, with an empty string when none is
        // stored.
        String access_token = getString(getContext(), BaseFragment.access_token, "");
        RetrofitHelper.getUDataApis().searchCarModel(brandId, seriesName, access_token).enqueue(searchCarModelResposeBeanCallback);
    }

    /**
     * Shared by initData and the search watcher, so every reply goes through the same marking and
     * filtering. When several requests overlap, each reply rebuilds mList, so whichever arrives
     * last decides what the grid shows.
     */
    Callback<SearchCarModelResposeBean> searchCarModelResposeBeanCallback
            = new Callback<SearchCarModelResposeBean>() {
        @Override
        public void onResponse(Call<SearchCarModelResposeBean> call, Response<SearchCarModelResposeBean> response) {
            stopLoading();

            // A 401 reply sends no list; the token is refreshed instead, and onAccessTokenSaved
            // then asks for the list again.
            if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {

                // Error replies carry no parsed body; they are ignored here.
                SearchCarModelResposeBean searchCarModelResposeBean = response.body();
                if (searchCarModelResposeBean == null) {
                    return;
                }

                String code = searchCarModelResposeBean.getCode();
                // "000000" is the success code; any other code shows the server's message as a
                // toast and leaves the grid as it was.
                if ("000000".equals(code)) {

                    List<SearchCarModelResposeBean.DataBean.AppInfoBean> appInfo = searchCarModelResposeBean.getData().getAppInfo();
                    if (appInfo != null && appInfo.size() > 0) {

                        // Restores the selected state after a reload or a search. For example, if
                        // modelList holds brand 7, factory A, series B, year 2019, the reply entry
                        // with those same four values gets isclick true, and every other entry
                        // keeps its parsed flag.
                        if(modelList!=null&&modelList.size()>0) {
                            for (int j = 0; j<modelList.size(); j++) {
                                CarTypeModelListBean carTypeModelListBean=modelList.get(j);
                                String brand_id=carTypeModelListBean.getBrand_id();
                                String factory_name=carTypeModelListBean.getFactory_name();
                                String series_name=carTypeModelListBean.getSeries_name();
                                String style_year=carTypeModelListBean.getStyle_year();

                                for (int k = 0; k < appInfo.size(); k++) {
                                    SearchCarModelResposeBean.DataBean.AppInfoBean appInfoBean = appInfo.get(k);
                                    String brand_id2 = appInfoBean.getBrand_id();
                                    String factory_name2 = appInfoBean.getFactory_name();
                                    String series_name2 = appInfoBean.getSeries_name();
                                    String style_year2 = appInfoBean.getStyle_year();

                                    if(brand_id2.equals(brand_id)&&factory_name2.equals(factory_name)&&series_name2.equals(series_name)&&style_year2.equals(style_year)){
                                        appInfoBean.setIsclick(true);
                                    }
                                }
                            }

                        }


                        // The list is cleared and refilled only when the reply has entries; an
                        // empty or null list keeps the old rows. Only the years holding the typed
                        // text stay, so a text matching none leaves the list empty.
                        mList.clear();
                        mList.addAll(appInfo);
                        // Walks from the end so each removal only shifts entries already checked.
                        // With years [2017, 2018, 2019] and searchText "18", k=2 removes 2019 and
                        // k=0 removes 2017, which leaves [2018].
                        for (int k = mList.size() - 1; k >= 0; k--) {
                            if (!mList.get(k).getStyle_year().contains(searchText)) {
                                mList.remove(k);
                            }
                        }
                    }
                    // Also runs on a successful but empty reply; the grid then redraws with the
                    // rows it already had.
                    carYearRecyclerAdapter.notifyDataSetChanged();
                } else {
                    String message = searchCarModelResposeBean.getMessage();
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            } else {     //如果返回：此时表示出现401 异常  //此时根据异常去access_token
                getAccess_token();
            }
        }

        @Override
        public void onFailure(Call<SearchCarModelResposeBean> call, Throwable t) {
            stopLoading();
            // Covers failures with no HTTP reply, such as no network; the grid keeps its current
            // rows.
            t.printStackTrace();
            Toast.makeText(getContext(), "网络异常，请检查您的网络哦！", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onAccessTokenSaved() {
        // Asks again for the series' years with the new token, unless the view is
        // already gone.
        if (autoSearch != null) {
            // Goes through the watcher instead of initData so that the typed search text is
            // applied again to the new reply.
            textWatcher.afterTextChanged(autoSearch.getText());
        }
    }

    //快速搜索
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // searchText is not sent; each keystroke repeats the same brandId/seriesName query and
            // the callback keeps only the years holding it.
            searchText = s.toString();
            // Reads the token again on every keystroke, so a token saved after a 401 is used by
            // the next search.
            String access_token = BaseFragment.getString(getContext(), BaseFragment.access_token, "");
            RetrofitHelper.getUDataApis().searchCarModel(brandId, seriesName,access_token).enqueue(searchCarModelResposeBeanCallback);
        }
    };

    //列表项的点击事件
    CarYearRecyclerAdapter.MyItemOnClickListener mYearItemOnClickListener
            = new CarYearRecyclerAdapter.MyItemOnClickListener() {
        @Override
        public void onClick(int position) {
            // The position refers to the filtered mList, so it matches the row the user sees.
            SearchCarModelResposeBean.DataBean.AppInfoBean appInfoBeanObjcet = mList.get(position);

            String  brand_id = appInfoBeanObjcet.getBrand_id();

            String factory_name = appInfoBeanObjcet.getFactory_name();

            String series_name = appInfoBeanObjcet.getSeries_name();

            String style_year = appInfoBeanObjcet.getStyle_year();

            Boolean isclick = appInfoBeanObjcet.isIsclick();

            String  brand_name=appInfoBeanObjcet.getBrand_name();
            int  model_sum=appInfoBeanObjcet.getModel_sum();
            List<CarModelListBean> carModelList=appInfoBeanObjcet.getCarModelList();


            // An already selected year is cleared here and its entry is removed from modelList by
            // matching all four fields.
            if (isclick) {
                appInfoBeanObjcet.setIsclick(false);
                if(modelList!=null&&modelList.size()>0){
                    for (int i = 0; i <modelList.size(); i++) {
                        CarTypeModelListBean carTypeModelListBean=modelList.get(i);
                        String brand_id2 = carTypeModelListBean.getBrand_id();

                        String factory_name2 = carTypeModelListBean.getFactory_name();

                        String series_name2 = carTypeModelListBean.getSeries_name();

                        String style_year2 = carTypeModelListBean.getStyle_year();

                        if(brand_id.equals(brand_id2)&&factory_name.equals(factory_name2)&&series_name.equals(series_name2)&&style_year.equals(style_year2)){
                            modelList.remove(i);
                        }
                    }
                }

            } else {
                // If modelList already holds this year, the return below leaves the flag set, but
                // it also skips the grid refresh and the report at the end of the method.
                appInfoBeanObjcet.setIsclick(true);
                if(modelList!=null&&modelList.size()>0){
                    for (int i = 0; i <modelList.size(); i++) {
                        CarTypeModelListBean carTypeModelListBean=modelList.get(i);
                        String brand_id2 = carTypeModelListBean.getBrand_id();

                        String factory_name2 = carTypeModelListBean.getFactory_name();

                        String series_name2 = carTypeModelListBean.getSeries_name();

                        String style_year2 = carTypeModelListBean.getStyle_year();

                        if(brand_id.equals(brand_id2)&&factory_name.equals(factory_name2)&&series_name.equals(series_name2)&&style_year.equals(style_year2)){
                            return;
                        }
                    }
                    //如果没有找到相同数据，添加
                    CarTypeModelListBean carTypeModelListBean=new CarTypeModelListBean();


                    carTypeModelListBean.setBrand_id(brand_id);
                    carTypeModelListBean.setFactory_name(factory_name);
                    carTypeModelListBean.setSeries_name(series_name);
                    carTypeModelListBean.setStyle_year(style_year);
                    carTypeModelListBean.setBrand_name(brand_name);
                    carTypeModelListBean.setModel_sum(model_sum);
                    carTypeModelListBean.setCarModelList(carModelList);

                    modelList.add(carTypeModelListBean);

                }else{

                    // Used when modelList has no entries yet, so no search for a duplicate is
                    // needed.
                    CarTypeModelListBean carTypeModelListBean=new CarTypeModelListBean();


                    carTypeModelListBean.setBrand_id(brand_id);
                    carTypeModelListBean.setFactory_name(factory_name);
                    carTypeModelListBean.setSeries_name(series_name);
                    carTypeModelListBean.setStyle_year(style_year);
                    carTypeModelListBean.setBrand_name(brand_name);
                    carTypeModelListBean.setModel_sum(model_sum);
                    carTypeModelListBean.setCarModelList(carModelList);

                    modelList.add(carTypeModelListBean);

                }

            }
            // Redraws the grid first, then sends the updated selection to the listener.
            carYearRecyclerAdapter.notifyDataSetChanged();
            selectYearMethod();
        }
    };


    /*将选中的list列表返回*/
    private void selectYearMethod() {
        List<Boolean> isclickList=new ArrayList<>();
        for (int i = 0; i<mList.size(); i++) {
           Boolean isclick = mList.get(i).isIsclick();
             if(isclick&&mCarNumberCallBack!=null){
                //传递选中车型数据列表
                 mCarNumberCallBack.setSelectYearBean(modelList);
             }
        }

    }

    /**
     * Receives modelList itself, so the caller sees later changes to the selection without another
     * call.
     */
    public interface CarNumberCallBack {
        /**
         * 获取用户选择的车型
         */
        void setSelectYearBean(List<CarTypeModelListBean> getSelectedCarTypeBeans);

    }

    /**
     * Selections are reported only after this has been set; before that, taps change modelList
     * without telling anyone.
     */
    public void setCarNumberCallBack(CarNumberCallBack mCarNumberCallBack) {
        this.mCarNumberCallBack = mCarNumberCallBack;
    }


    /**
     * Entry point for loading a series. It keeps the current searchText, so the first reply for
     * the new series is already filtered by whatever is typed in the box.
     */
    @Override
    public void setselectedMoudleEvent(SelectedMoudleEvent event, List<CarTypeModelListBean> carStyleDataBeanSelectedYearList) {
        this.modelList = carStyleDataBeanSelectedYearList;
        this.brandId = event.getBrandId();
        this.seriesName = event.getSeriesName();
        initData(brandId, seriesName); //重新获取年款列表
    }


}
