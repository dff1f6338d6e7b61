/*
 * Shows every car brand grouped under index letters, lets the user narrow them by typing, and
 * announces the picked brand on the default EventBus. initEventAndData sets up the views first,
 * then asks the server for the full brand list, and each text change asks again. One shared
 * callback filters each reply by the typed text, refills the letter and brand lists in place and
 * expands every group. The adapter holds the same two list objects the fragment owns, so they are
 * cleared and refilled rather than replaced.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import valvaria.library.selectcarstyle1.R;
import valvaria.library.selectcarstyle1.R2;
import valvaria.library.selectcarstyle1.base.BaseFragment;
import valvaria.library.selectcarstyle1.event.SelectedBrandEvent;
import valvaria.library.selectcarstyle1.model.bean.BrandListBean;
import valvaria.library.selectcarstyle1.model.bean.SearchBrandResposeBean;
import valvaria.library.selectcarstyle1.model.net.RetrofitHelper;
import valvaria.library.selectcarstyle1.ui.select_car_style.adapter.CarBrandFristAdapter;
import valvaria.library.selectcarstyle1.util.ToastUtil;
import valvaria.library.selectcarstyle1.view.SideBar;

/**
 * 车辆品牌
 */

public class CarBrandFragment extends BaseFragment {
    private static final String TAG = "CarBrandFragment";

    @BindView(R2.id.sidrbar)
    SideBar sidrbar;
    @BindView(R2.id.dialog)
    TextView dialog;
    @BindView(R2.id.auto_search)
    EditText autoSearch;
    @BindView(R2.id.expand_listview)
    ExpandableListView expandListview;


    private View view;

    private Activity mActivity;


    private CarBrandFristAdapter carBrandFristAdapter;

    /**
     * These are the same list objects the adapter reads, so change their contents and never the
     * references, or the adapter keeps showing the old data.
     */
    private List<String> firstKeyList = new ArrayList<>();
    private List<List<BrandListBean>> brandListList = new ArrayList<>();
    /**
     * Text from the search box. An empty value keeps every brand, since String.contains is true
     * for an empty argument.
     */
    private String brandStr = "";



    @Override
    protected int getLayoutId() {
        return R.layout.easy_damage_select_car_style_fragment_car_brand;
    }

    @Override
    protected void initEventAndData() {
        // Kept for the adapter and for the toasts shown from the network callbacks.
        mActivity = getActivity();

        // initView must run first, because the callback started by initData writes into the
        // adapter that initView creates.
        initView();
        initData();
    }

    private void initView() {
        expandListview.setGroupIndicator(null);
        expandListview.setFocusable(false);
        carBrandFristAdapter = new CarBrandFristAdapter(mActivity, firstKeyList, brandListList);
        carBrandFristAdapter.setBrandOnItemClick(brandOnItemClick);
        expandListview.setAdapter(carBrandFristAdapter);
        expandListview.setOnChildClickListener(brandElvOnChildClickListener);


        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dialog.setText(s);
                // Every group whose title contains the letter is selected in turn, so the last
                // match stays selected. With titles A, B, C and the letter B, group 1 is selected.
                for (int i = 0; i < firstKeyList.size(); i++) {
                    if (firstKeyList.get(i).contains(s)) {
                        expandListview.setSelectedGroup(i);
                        final int finalI = i;
                        Runnable r = new Runnable() {
                            public void run() {
                                expandListview.smoothScrollToPosition(finalI);
                            }
                        };
                        Log.e(TAG, "I==" + i);
                    }
                }
            }
        });
        autoSearch.setLongClickable(false);
        autoSearch.clearFocus();
        autoSearch.setHint(Html.fromHtml("<small>请输入品牌</small>"));
        autoSearch.addTextChangedListener(textWatcher);


    }

    private void initData() {
        // The loader is stopped in both onResponse and onFailure, so it does not stay on after
        // either outcome.
        startLoading("");
        RetrofitHelper.getUDataApis().brandSearchBrand().enqueue(searchBrandResposeBeanCallback);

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
            // The server takes no key word; the callback keeps only the brands holding brandStr.
            brandStr = s.toString();
            // A new request goes out on every edit. The callback reads brandStr when a reply
            // arrives, not when it was sent, so each reply is filtered by the latest text.
            RetrofitHelper.getUDataApis().brandSearchBrand().enqueue(searchBrandResposeBeanCallback);
        }
    };

    Callback<SearchBrandResposeBean> searchBrandResposeBeanCallback = new Callback<SearchBrandResposeBean>() {
        @Override
        public void onResponse(Call<SearchBrandResposeBean> call, Response<SearchBrandResposeBean> response) {
            stopLoading();
            SearchBrandResposeBean searchBrandResposeBean = response.body();
            // A missing body, as Retrofit gives for a non-2xx reply, is shown as a network error
            // and the list is left unchanged.
            if (searchBrandResposeBean == null) {
                ToastUtil.show(mActivity, "网络异常，请检查您的网络哦！");
                return;
            }
            // Only a code of "000000" rebuilds the list; any other code shows the server's
            // message.
            if ("000000".equals(searchBrandResposeBean.getCode())) {
                SearchBrandResposeBean.DataBean.AppInfoBean appInfoBean = searchBrandResposeBean.getData().getAppInfo();
                // With no app info the current list stays as it was.
                if (appInfoBean==null) return;
                List<SearchBrandResposeBean.DataBean.AppInfoBean.AllBrandBean> allBrandBeanList = appInfoBean.getAll_brand();

                List<String> firstKeyLists = new ArrayList<>();
                List<List<BrandListBean>> brandListLists = new ArrayList<>();

                // Trace: brandStr "Bu", group B with [BMW, Buick] keeps only Buick, and group A
                // with [Audi] ends up empty and is skipped.
                for (int i = 0; i < allBrandBeanList.size(); i++) {
                    SearchBrandResposeBean.DataBean.AppInfoBean.AllBrandBean allBrandBean = allBrandBeanList.get(i);
                    String firstKey = allBrandBean.getBrand_name_letter();

                    List<String> brand_names = allBrandBean.getBrand_list();

                    List<BrandListBean> brandListBeanList = new ArrayList<>();
                    for (int j = 0; j < brand_names.size(); j++) {
                        String brandName = brand_names.get(j);
                        // The match is a case-sensitive substring test, so "bmw" does not match
                        // BMW.
                        if (!brandName.contains(brandStr)) {
                            continue;
                        }
                        BrandListBean brandListBean = new BrandListBean();
                        brandListBean.setBrandName(brandName);
                        brandListBeanList.add(brandListBean);
                    }
                    // A letter group the typed text leaves empty is dropped.
                    if (!brandStr.isEmpty() && brandListBeanList.isEmpty()) {
                        continue;
                    }
                    // Keys and brand lists are added in pairs, which keeps the two lists
                    // index-aligned for the adapter.
                    firstKeyLists.add(firstKey);
                    brandListLists.add(brandListBeanList);
                }

                // The shared lists change only after the new ones are fully built, so an exception
                // in the loop leaves the old data showing.
                firstKeyList.clear();
                firstKeyList.addAll(firstKeyLists);
                brandListList.clear();
                brandListList.addAll(brandListLists);
                carBrandFristAdapter.notifyDataSetChanged();
                for (int i = 0; i < firstKeyList.size(); i++) {
                    // Once the binding is cleared this field is null, so a late reply stops
                    // expanding here.
                    if (expandListview==null) return;
                    // Every group is opened so that all matching brands are visible without a tap.
                    expandListview.expandGroup(i);
                }
            } else {
                ToastUtil.show(getContext(), searchBrandResposeBean.getMessage());
            }
        }

        @Override
        public void onFailure(Call<SearchBrandResposeBean> call, Throwable e) {
            stopLoading();
            e.printStackTrace();
            ToastUtil.show(mActivity, "网络异常，请检查您的网络哦！");
        }
    };

    private List<BrandListBean> serachBrandBeanList = new ArrayList<>();

    private BrandOnItemClick brandOnItemClick = new BrandOnItemClick() {


        @Override
        public void onItemClick(BrandListBean carBrandBean, int position) {

        }
    };

    ExpandableListView.OnChildClickListener brandElvOnChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int j, long childPosition) {
            // i and j are the group and child positions in the filtered lists. The index j that is
            // posted is the position within the letter group, not across the whole list.
            List<BrandListBean> brandListBeen = brandListList.get(i);
            BrandListBean brandBean = brandListBeen.get(j);
            EventBus.getDefault().post(new SelectedBrandEvent(brandBean, j));
            // Returning false reports the click as not consumed.
            return false;
        }
    };

    /**
     * Shape of the callback the adapter stores; in this fragment a brand is picked through the
     * child-click listener and EventBus instead.
     */
    public interface BrandOnItemClick {
        void onItemClick(BrandListBean carBrandBean, int position);
    }
}
