/*
 * Lets the user pick a brand and returns its name to the calling screen as the "brand_name" extra
 * with RESULT_OK. On start it requests the brand list with a null key and shows the result in an
 * expandable list grouped by first letter, with a side letter bar that jumps to a group. A
 * non-blank query submitted from the keyboard requests again with that key and shows the matches
 * in a recycler view instead. getBrandForNet is the one network path for both modes, and
 * switchLayout picks which container is visible from whether the key is empty. The click handlers
 * read the same lists the adapters were built on, so list indices and adapter positions line up.
 */
package com.valvaria.landgrafpertz.modules.report.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.view.SideBar;
import com.valvaria.landgrafpertz.modules.report.adapter.BrandAdapter;
import com.valvaria.landgrafpertz.modules.report.adapter.HotBrandAdapter;
import com.valvaria.landgrafpertz.modules.report.bean.AllBrandBean;
import com.valvaria.landgrafpertz.modules.report.bean.BrandResposeBean;
import com.valvaria.landgrafpertz.modules.report.bean.ReportBrandBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门部位品牌检索
 */


public class HotPartBrandActivity extends BaseActivity {
    private static final String TAG = HotPartBrandActivity.class.getSimpleName();
    @BindView(R.id.toolbar2)
    Toolbar toolbar;
    @BindView(R.id.exlistview_part_brand)
    ExpandableListView mExListView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.search_recycle_view)
    RecyclerView searchRecycleView;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    /**
     * Built on mSearchBrand itself, so search results are refreshed by clearing and refilling that
     * list and then notifying the adapter.
     */
    private BrandAdapter brandAdapter;
    /**
     * Shared with brandAdapter; the item click reads the chosen brand from here by adapter
     * position.
     */
    List<ReportBrandBean> mSearchBrand = new ArrayList<>();


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.im_delect)
    ImageView imDele;

    //首字母列表
    List<String> mFirstKeyList = new ArrayList<>();
    //品牌列表
    List<AllBrandBean> mBandList = new ArrayList<>();

    /**
     * Replaced by a new instance each time the full list loads.
     */
    private HotBrandAdapter brandListsAdapter;

    @Override
    protected int getLayout() {
        return R.layout.easydamagepart_activity_hot_part_brand;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "品牌搜索");

        // Views and listeners are set up first; the null key then loads the full grouped list
        // rather than a search.
        initView();

        getBrandForNet(null);
    }

    private void initView() {
        //获取recycleview
        searchRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        brandAdapter = new BrandAdapter(getContext(), mSearchBrand);
        searchRecycleView.setAdapter(brandAdapter);
        searchRecycleView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        //item的点击事件处理
        brandAdapter.setOnItemClickListener(new BrandAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The position indexes mSearchBrand directly, which matches because the adapter
                // was built on this same list.
                String brandName = mSearchBrand.get(postion).getName();
                // Reuses the intent that started this activity as the result, so any extras the
                // caller passed come back alongside brand_name.
                Intent intent = getIntent();
                intent.putExtra("brand_name", brandName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //设置键盘软件里的搜索功能
        etName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME search action or an Enter key event starts a search; event is
                // checked for null before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String inputText = etName.getText().toString().trim();
                    if (TextUtils.isEmpty(inputText)) {
                        //提示不能为空格和空
                        Toast.makeText(getContext(), "不能为空和空格", Toast.LENGTH_SHORT).show();
                        // Returning true marks the action handled after the toast, and no request
                        // is made.
                        return true;
                    }
                    getBrandForNet(inputText);

                }
                // After a search is started the method still returns false, so the action is not
                // reported as handled.
                return false;
            }
        });
        //点击编辑框右侧的x，清空输入并切回品牌列表
        imDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setText("");
                // Passing null shows the grouped list again without a new request; old search
                // results stay in mSearchBrand until the next search.
                switchLayout(null);
            }
        });
    }

    //根据搜索或者加载网络来判断
    private void switchLayout(String searchTxt) {
        // Null or empty means full-list mode: search results are hidden and the frame layout
        // holding the grouped list and letter bar is shown.
        if (TextUtils.isEmpty(searchTxt)) {
            searchRecycleView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            searchRecycleView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        }
    }

    private void getBrandForNet(final String brandKey) {
        // Without a connection only a toast is shown; nothing is requested and the visible layout
        // stays as it was.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        // The key is passed as given: null for the full list, the trimmed query for a search.
        Observable<BrandResposeBean> brandRespose = RetrofitHelper
                .getBaseApis()
                .findBrandList(brandKey);

        // The request runs on the IO scheduler and bindToLifecycle from the base class is applied
        // before results move to the main thread, where the views are updated.
        brandRespose.subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BrandResposeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BrandResposeBean brandInfoBean) {
                        // A null response does nothing, with no toast and no layout change.
                        if (brandInfoBean != null) {
                            String code = brandInfoBean.getCode();
                            String message = brandInfoBean.getMessage();
                            // Any other code shows the server message as a toast, and the layout is
                            // not switched.
                            if ("000000".equals(code)) {//判断接口的响应码是否正确
                                //获取结果数据
                                BrandResposeBean.DataBean.AppInfoBean appInfo = brandInfoBean.getData().getAppInfo();
                                // One response carries the grouped brands, the letters and the
                                // search matches; which are used depends on brandKey.
                                List<AllBrandBean> allBrand = appInfo.getAllBrand();
                                List<String> allLetter = appInfo.getAllLetter();
                                //将返回的数据处理并展示在控件上
                                if (TextUtils.isEmpty(brandKey)) {
                                    showDataToFrameLayout(allBrand, allLetter);
                                } else {
                                    //设置搜索结果
                                    List<ReportBrandBean> searchBrand = appInfo.getSearchBrand();
                                    // With no matches the toast is shown but the old results are
                                    // still cleared below, so the list ends up empty rather than
                                    // showing stale matches.
                                    if (searchBrand == null || searchBrand.isEmpty()) {
                                        ToastUtil.showShort(getContext(), "没有匹配到数据！");
                                    }
                                    mSearchBrand.clear();
                                    if (searchBrand != null) {
                                        mSearchBrand.addAll(searchBrand);
                                    }
                                    brandAdapter.notifyDataSetChanged();
                                }
                                // The layout is switched only after the data is in place, so the
                                // container that becomes visible is already filled.
                                switchLayout(brandKey);
                            } else {
                                // Falls back to generic text when the server gives no message.
                                ToastUtil.showShort(getContext(), TextUtils.isEmpty(message) ? "请求失败请重试" : message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is logged and shown as a toast; the layout is not
                        // switched.
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });

    }

    /**
     * Copies the response lists into mFirstKeyList and mBandList, builds a new HotBrandAdapter on
     * them and expands every group. The letter bar finds a group by its index in mFirstKeyList,
     * and the child click reads mBandList at the same group position, so both lists are taken to
     * share one order.
     */
    private void showDataToFrameLayout(List<AllBrandBean> allBrand, List<String> allLetter) {
        if (mFirstKeyList != null) {
            mFirstKeyList.clear();
            mFirstKeyList.addAll(allLetter);
        }
        if (mBandList != null) {
            mBandList.clear();
            mBandList.addAll(allBrand);
        }


        // 去掉默认带的箭头
        mExListView.setGroupIndicator(null);
        mExListView.setFocusable(false);

        //取消父条目可点击
        mExListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming every group click means a group can never be collapsed by tapping its
                // header.
                return true;
            }
        });
        //右侧字母表控件
        sideBar.setTextView(dialog);

        //数据适配器传值
        brandListsAdapter = new HotBrandAdapter(getContext(), mFirstKeyList, mBandList);
        brandListsAdapter.setChildleOnItemClick(brandLildleOnItemClick);
        mExListView.setAdapter(brandListsAdapter);
        //将所有的条目给展开
        int groupCount = mExListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            mExListView.expandGroup(i);
        }

        //点击字母联动列表
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter is shown in the overlay text view.
                dialog.setText(s);
                // A linear scan over the letters; a letter with no group only updates the overlay.
                for (int i = 0; i < mFirstKeyList.size(); i++) {
                    String firstKey = mFirstKeyList.get(i);
                    if (TextUtils.equals(s, firstKey)) {
                        final int finalI = i;
                        // Jumps the list to the matching group's header.
                        mExListView.setSelectedGroup(i);
                        new Runnable() {
                            @Override
                            public void run() {
                                mExListView.smoothScrollToPosition(finalI);
                            }
                        };

                    }
                }
            }
        });


    }

    /**
     * Resolves the brand from mBandList by group and child position rather than using the brand
     * argument, then returns its name exactly as a search result click does.
     */
    HotBrandAdapter.ChildleOnItemClick brandLildleOnItemClick = new HotBrandAdapter.ChildleOnItemClick() {
        @Override
        public void onItemClick(ReportBrandBean brand, int groupPosition, int childPosition) {
            AllBrandBean allBrandBean = mBandList.get(groupPosition);
            List<ReportBrandBean> brands = allBrandBean.getBrands();
            ReportBrandBean reportBrandBean = brands.get(childPosition);
            String reportBrandBeanName = reportBrandBean.getName();
            Intent intent = getIntent();
            intent.putExtra("brand_name", reportBrandBeanName);
            setResult(RESULT_OK, intent);
            finish();
        }
    };


}
