/*
 * Shows the model years of one brand and series in a left list and the styles of the selected year
 * in a right list, with a search box that narrows the results. Loading starts when a
 * SelectedMoudleEvent arrives over EventBus. Later edits to the search box, and a token refresh,
 * reuse the stored brand and series to send the same request with the search text. Every request
 * shares one callback, which applies a response only when its call is still the latest one; it
 * then rebuilds the year list and the per-year style lists and shows the first year's styles.
 * Clicking a year swaps the right list to that year's styles, and clicking a style looks up its
 * tid under the remembered year and hands it to the host activity.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.fragment;

import android.app.Activity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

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
import valvaria.library.selectcarstyle.event.SelectedMoudleEvent;
import valvaria.library.selectcarstyle.model.bean.SearchCarModelResposeBean;
import valvaria.library.selectcarstyle.model.net.RetrofitHelper;
import valvaria.library.selectcarstyle.ui.select_car_style.adapter.CarMoudleRecyclerAdapter;
import valvaria.library.selectcarstyle.ui.select_car_style.adapter.CarYearRecyclerAdapter;
import valvaria.library.selectcarstyle.ui.select_car_style.interfaces.CarYearSelectCallBack;

public class CarYearFragment extends BaseFragment {

    public static final String TAG = "CarYearFragment";

    @BindView(R2.id.auto_search)
    EditText autoSearch;
    @BindView(R2.id.yearRecyclerView)
    RecyclerView yearRecyclerView;
    @BindView(R2.id.mainRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Raw beans of the last applied response, kept so a style click can read its tid by year index
     * and then style index.
     */
    List<SearchCarModelResposeBean.DataBean.ListBean> mCarModelBeanList = new ArrayList<>();
    List<String> mYearStyleList = new ArrayList<>(); //年款列表
    /**
     * Index i holds the style names of year i in mYearStyleList; both lists are rebuilt from the
     * same response, so their indexes line up.
     */
    List<List<String>> mModelListList = new ArrayList<>(); //分组款式list
    /**
     * The styles now shown on the right, copied from one entry of mModelListList.
     */
    List<String> mModelList = new ArrayList<>();  //嵌套 分组款式list

    CarMoudleRecyclerAdapter carModelRecyclerAdapter;
    CarYearRecyclerAdapter carYearRecyclerAdapter;

    CarYearSelectCallBack carYearSelectCallBack; //选中车型后的接口回调

    /**
     * Set back to 0 when a new response arrives, because the first year's styles are then shown.
     */
    int yearPosition; //记录用户选中的年份位置
    /**
     * Kept from the last SelectedMoudleEvent, because search and token-retry requests send these
     * too; they stay null until such an event arrives.
     */
    private String brandId;
    private String seriesName;
    /**
     * The callback compares against this by identity to discard answers to older requests.
     */
    private Call<SearchCarModelResposeBean> mLatestCall; //最近一次发出的请求

    @Override
    protected int getLayoutId() {
        return R.layout.select_car_style_fragment_car_year;
    }

    @Override
    protected void initEventAndData() {
        // The host activity receives a chosen style only when it implements CarYearSelectCallBack;
        // otherwise style clicks report nothing.
        Activity activity = getContext();
        if(activity instanceof CarYearSelectCallBack){
            carYearSelectCallBack = (CarYearSelectCallBack)activity;
        }
        EventBus.getDefault().register(this);
        autoSearch.setLongClickable(false); //禁止EditText长按事件
        autoSearch.clearFocus(); //失去焦点
        autoSearch.setHint(Html.fromHtml("<small>快速搜索</small>"));//设置EditText中字体大小
        autoSearch.addTextChangedListener(textWatcher);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        yearRecyclerView.setLayoutManager(linearLayoutManager);
        // Both adapters are built on the field lists, which the later code always clears and
        // refills instead of reassigning, then notifies.
        carYearRecyclerAdapter = new CarYearRecyclerAdapter(getContext(),mYearStyleList);
        carYearRecyclerAdapter.setMyItemOnClickListener(mYearItemOnClickListener);
        yearRecyclerView.setAdapter(carYearRecyclerAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        carModelRecyclerAdapter = new CarMoudleRecyclerAdapter(getContext(),mModelList);
        carModelRecyclerAdapter.setMyItemOnClickListener(mModelItemOnClickListener);
        mRecyclerView.setAdapter(carModelRecyclerAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),linearLayoutManager.getOrientation()));
    }

    @Subscribe
    public void SelectedMoudleEvent(SelectedMoudleEvent event){
        // Stored in fields so that searches typed later and retries after a token refresh target
        // the same brand and series.
        brandId = event.getBrandId();
        seriesName = event.getSeriesName();
        initData(brandId,seriesName);
    }


    /**********************************************************************************************/
    /**
     * 数据网络请求
     *
     */

    private void initData(String brandId, String seriesName) {

        // Only this initial load shows the loading indicator, while every response or failure
        // calls stopLoading.
        startLoading("");

        String access_token = getString(getContext(), BaseFragment.access_token, "");
        // The empty search text asks for all models of the series; afterTextChanged sends the
        // typed text in the same argument.
        mLatestCall = RetrofitHelper
            .getUDataApis()
            .searchCarModel(brandId,seriesName,"",access_token);
        mLatestCall.enqueue(searchCarModelResposeBeanCallback);

    }


    /**
     * 左右联动
     * 年份款式
     */
    CarYearRecyclerAdapter.MyItemOnClickListener mYearItemOnClickListener = new CarYearRecyclerAdapter.MyItemOnClickListener() {
        @Override
        public void onClick(int position, String year) {
            Log.i(TAG, "onClick() position = " + position + " year = " + year);
            // Remembered so a later style click can find its bean in mCarModelBeanList.
            yearPosition = position;
            //根据左边选中的索引，更新右边的mModelList数据
            List<String> strings = mModelListList.get(position);
            // Example: with two years whose style lists hold 3 and 5 names, clicking position 1
            // replaces the right list with those 5 names.
            mModelList.clear();
           mModelList.addAll(strings);
            carModelRecyclerAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 左右联动
     * 车型款式
     */
    CarMoudleRecyclerAdapter.MyItemOnClickListener mModelItemOnClickListener = new CarMoudleRecyclerAdapter.MyItemOnClickListener() {
        @Override
        public void onClick(int position, String model) {
            Log.i(TAG, "onClick() position = " + position + " model = " + model);
            // With year 1 selected and style 2 clicked, the tid comes from
            // mCarModelBeanList[1].model_list[2]; this relies on mModelListList and
            // mCarModelBeanList being built from the same response.
            String tid = mCarModelBeanList.get(yearPosition).getModel_list().get(position).getTid();
            //接口回调
            if(carYearSelectCallBack != null){
                // position is the index within the selected year's styles, not the year index.
                carYearSelectCallBack.onSelectYear(position,model,tid);
            }
        }
    };

    @Override
    protected void onAccessTokenSaved() {
        // Asks again for the series' models with the new token, unless the view is
        // already gone.
        if (autoSearch != null) {
            // Going through the watcher resends with whatever text the search box holds now, so an
            // active search is kept across the token refresh.
            textWatcher.afterTextChanged(autoSearch.getText());
        }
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
            // Each edit sends a new request with the same callback; responses may arrive out of
            // order, and only the response to the latest request is applied.
            String content = s.toString();
            // No loading indicator is started for searches, unlike initData.
            String access_token = getString(getContext(), BaseFragment.access_token, "");
            mLatestCall = RetrofitHelper
                .getUDataApis()
                .searchCarModel(brandId, seriesName, content,access_token);
            mLatestCall.enqueue(searchCarModelResposeBeanCallback);
        }
    };

    Callback<SearchCarModelResposeBean> searchCarModelResposeBeanCallback = new Callback<SearchCarModelResposeBean>() {
        @Override
        public void onResponse(Call<SearchCarModelResposeBean> call, Response<SearchCarModelResposeBean> response) {
            stopLoading();
            // stopLoading has already run, so a stale answer still ends the loading indicator but
            // changes no data.
            if (call != mLatestCall) {
                return;
            }
            //当token过期时执行 刷新token 的方法（刷新后 onAccessTokenSaved 重新请求）
            if (response.code()==401){
                getAccess_token();
            }else{
                SearchCarModelResposeBean body = response.body();
                // An error status comes with no body, so only the network error is shown.
                if (body == null) {
                    Toast.makeText(getContext(), "网络异常，请检查您的网络哦！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String code = body.getCode();
                // Only this code counts as success; any other code shows the server's message and
                // leaves the shown lists as they were.
                if("000000".equals(code)){
                    //将年份、车型 数据 保存到对应实例中
                    List<SearchCarModelResposeBean.DataBean.ListBean> list = body.getData().getList();
                    // Cleared even when the list is null, so an empty answer drops the beans of
                    // the previous one.
                    mCarModelBeanList.clear();
                    if(list!=null){
                        mCarModelBeanList.addAll(list);
                    }
                    //左右两边 分模块的 款式 内容列表
                    List<String> mYearStyleList = new ArrayList<>();
                    // These locals shadow the fields of the same names, which is why the fields
                    // are reached through CarYearFragment.this below; building into locals first
                    // leaves the shown lists untouched until the whole answer is parsed.
                    List<List<String>> mModelListList = new ArrayList<>();
                    //左边年份
                    if(list!=null){
                        for (int i=0; i<list.size(); i++) {
                            SearchCarModelResposeBean.DataBean.ListBean bean = list.get(i);
                            // Year i and the style names of year i are added in the same
                            // iteration, which keeps both lists index-aligned.
                            String mYearStyle = bean.getC_model_year();
                            mYearStyleList.add(mYearStyle);
                            List<SearchCarModelResposeBean.DataBean.ListBean.ModelListBean> model_list = bean.getModel_list();
                            List<String> mModelList = new ArrayList<>();
                            for (int j=0; j<model_list.size(); j++) {
                                String c_timer_model_name = model_list.get(j).getC_timer_model_name();
                                mModelList.add(c_timer_model_name);
                            }
                            mModelListList.add(mModelList);
                        }
                    }

                    //将数据设置 车型（右边）
                    if(mModelListList!=null&&mModelListList.size()>0){
                        CarYearFragment.this.mModelListList.clear();
                        CarYearFragment.this.mModelListList.addAll(mModelListList);
                        // The first year's styles are shown by default, so the first year is the
                        // selected one again.
                        yearPosition = 0;
                        // Highlights the first year in the left list to match the styles now shown
                        // on the right.
                        carYearRecyclerAdapter.setSelectedPosition(0);
                        List<String> modelList = mModelListList.get(0);
                        CarYearFragment.this.mModelList.clear();
                        CarYearFragment.this.mModelList.addAll(modelList);
                        carModelRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        // No year found: no styles of an earlier answer stay on the right.
                        CarYearFragment.this.mModelList.clear();
                        carModelRecyclerAdapter.notifyDataSetChanged();
                    }

                    //将数据 年款（左边）
                    CarYearFragment.this.mYearStyleList.clear();
                    // Replaced with whatever the answer held, so an answer with no years also
                    // empties the left list.
                    CarYearFragment.this.mYearStyleList.addAll(mYearStyleList);
                    carYearRecyclerAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(getContext(), body.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        @Override
        public void onFailure(Call<SearchCarModelResposeBean> call, Throwable t) {
            // Transport failures end loading and show the same network message as an error
            // response without a body.
            stopLoading();
            t.printStackTrace();
            Toast.makeText(getContext(), "网络异常，请检查您的网络哦！", Toast.LENGTH_SHORT).show();
        }
    };
}
