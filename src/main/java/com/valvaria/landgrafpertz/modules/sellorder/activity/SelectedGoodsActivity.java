/*
 * The screen starts with the cart and keyword passed in the Intent, then loads the categories and
 * the first page of goods. It keeps three lists in step: mGoodList for the fetched pages,
 * mShopCarList for the cart, and mClassifyList for the categories. Any quantity change from either
 * the goods list or the cart goes through putInShopCar, which edits the cart, copies the count
 * back to the goods row with the same id, and then lets showShopCar recompute the count and total.
 * Paging state is held in pageNo, keyWord and goodsType. Search, a category tap, refresh and retry
 * all reset pageNo to 1, load-more increments it, and a failed later page steps it back. Both
 * finish buttons return the cart as the result.
 */
package com.valvaria.landgrafpertz.modules.sellorder.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.view.CircleView;
import com.valvaria.landgrafpertz.common.view.RecyclerViewEmptySupport;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyResponseBean;
import com.valvaria.landgrafpertz.modules.sellorder.adapter.SelectedGoodClassifyAdapter;
import com.valvaria.landgrafpertz.modules.sellorder.adapter.SelectedGoodListAdapter;
import com.valvaria.landgrafpertz.modules.sellorder.adapter.SelectedGoodShopCarAdapter;
import com.valvaria.landgrafpertz.modules.sellorder.bean.SelectGoodClassifyBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.SelectedGoodListResponseBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.SelectedGoodsListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售开单选货：按关键字/分类分页查询商品，数量加入购物车，选好后把购物车返回（"goodListData"）
 */
public class SelectedGoodsActivity extends BaseActivity {

    /**
     * Extra key for the starting cart list read in initEventAndData; when the extra is absent, the
     * cart starts empty.
     */
    public static final String INTENT_KEY_GOOD_DATA = "gooodData";
    public static final String INTENT_KEY_KEYWORD = "keyword";
    /**
     * Key under which the cart list is returned together with RESULT_OK.
     */
    public static final String INTENT_KEY_GOODS_LIST_DATA = "goodListData";
    private static final String TAG = SelectedGoodsActivity.class.getSimpleName();
    /**
     * Also serves as the last-page test: a page with fewer rows than this disables load-more.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_price)
    TextView totalPriceTv;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.shopcar_nu)
    CircleView shopCarNumTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.gray_back_view)
    View grayView;
    @BindView(R.id.good_reclyView)
    RecyclerViewEmptySupport goodReclyView;
    @BindView(R.id.layout_no_data_good)
    LinearLayout layoutNoDataView;
    @BindView(R.id.good_classify_recycleView)
    RecyclerView goodClassifyReclyView;
    @BindView(R.id.shopcar_recycle_view)
    RecyclerView shopCarReclyView;
    @BindView(R.id.TabLayout)
    TabLayout mTabLayout;

    private List<SelectedGoodsListBean> mGoodList = new ArrayList<>();        //商品列表
    /**
     * Declared as an ArrayList so it can go straight into putExtra as a Serializable. Entries
     * added from the goods list are clones, so this list and mGoodList are kept in step by id, not
     * by reference.
     */
    private ArrayList<SelectedGoodsListBean> mShopCarList = new ArrayList<>(); //购物车
    private List<SelectGoodClassifyBean> mClassifyList = new ArrayList<>();   //商品分类
    private SelectedGoodListAdapter goodListAdapter;
    private SelectedGoodShopCarAdapter shopCarAdapter;
    private SelectedGoodClassifyAdapter classifyAdapter;

    /**
     * 1-based number of the page being requested; getGoodsData sends it, and a failed load-more
     * lowers it back.
     */
    private int pageNo = 1;
    private String keyWord;
    /**
     * Category filter code, where null means all categories; this matches the first category
     * entry, whose code is null.
     */
    private String goodsType;

    @Override
    protected int getLayout() {
        return R.layout.activity_selected_goods;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "选择商品");
        Intent intent = getIntent();
        // Unchecked cast: callers must put an ArrayList of SelectedGoodsListBean under this key,
        // or a ClassCastException is thrown here.
        ArrayList<SelectedGoodsListBean> goodData = (ArrayList<SelectedGoodsListBean>) intent.getSerializableExtra(INTENT_KEY_GOOD_DATA);
        if (goodData != null) {
            mShopCarList.addAll(goodData);
        }
        keyWord = intent.getStringExtra(INTENT_KEY_KEYWORD);
        et_name.setText(TextUtils.isEmpty(keyWord) ? "" : keyWord);
        // 分类在左侧列表中选择
        mTabLayout.setVisibility(View.GONE);

        // initView must run before showShopCar and the loaders, because those notify adapters that
        // initView creates.
        initView();
        showShopCar();
        getClassifyData();
        pageNo = 1;
        getGoodsData();
    }

    private void initView() {
        goodListAdapter = new SelectedGoodListAdapter(getContext(), mGoodList);
        goodListAdapter.setOnValueListener(new SelectedGoodListAdapter.ValueListener() {
            @Override
            public void onValueChange(View view, int position) {
                // Passes the row bean itself, and putInShopCar reads its current goods_num, so the
                // list adapter must update the count before it calls back.
                putInShopCar(mGoodList.get(position));
            }
        });
        goodReclyView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodReclyView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        goodReclyView.setAdapter(goodListAdapter);
        goodReclyView.setEmptyView(layoutNoDataView);

        shopCarAdapter = new SelectedGoodShopCarAdapter(getContext(), mShopCarList);
        shopCarAdapter.setOnItemClickListener(new SelectedGoodShopCarAdapter.MyItemClickListener() {
            @Override
            public void onItemChange(View view, SelectedGoodsListBean goodsListBean) {
                putInShopCar(goodsListBean);
            }

            @Override
            public void onItemDele(View v, int position) {
                // A delete is expressed as a count of zero, so one path in putInShopCar removes
                // the cart entry and also zeroes the matching goods row.
                SelectedGoodsListBean bean = mShopCarList.get(position);
                bean.setGoods_num(0);
                putInShopCar(bean);
            }
        });
        shopCarReclyView.setLayoutManager(new LinearLayoutManager(getContext()));
        shopCarReclyView.setAdapter(shopCarAdapter);

        classifyAdapter = new SelectedGoodClassifyAdapter(getContext(), mClassifyList);
        classifyAdapter.setOnItemClickListener(new SelectedGoodListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: clear every check before marking the tapped category.
                for (SelectGoodClassifyBean bean : mClassifyList) {
                    bean.setCheck(false);
                }
                SelectGoodClassifyBean bean = mClassifyList.get(position);
                bean.setCheck(true);
                classifyAdapter.notifyDataSetChanged();
                // Switching category restarts from page 1 and keeps the current keyword.
                goodsType = bean.getCode();
                pageNo = 1;
                getGoodsData();
            }
        });
        goodClassifyReclyView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodClassifyReclyView.setAdapter(classifyAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getGoodsData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request is sent; getGoodsData undoes this when the
                // request is offline, fails, or returns a non-success code.
                pageNo++;
                getGoodsData();
            }
        });

        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query; other editor actions return false so
                // that default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, and an empty result is later sent as null, so the
                    // request carries no keyword filter.
                    keyWord = et_name.getText().toString().trim();
                    pageNo = 1;
                    getGoodsData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 商品数量改变后同步购物车：数量为0移出，已在车中的更新数量，否则加入
     */
    private void putInShopCar(SelectedGoodsListBean bean) {
        int num = bean.getGoods_num();
        // Lookup is by id because cart entries are clones, not the same objects as the goods rows.
        SelectedGoodsListBean carBean = findById(mShopCarList, bean.getId());
        if (num <= 0) {
            if (carBean != null) {
                mShopCarList.remove(carBean);
            }
        } else if (carBean != null) {
            carBean.setGoods_num(num);
        } else {
            // A clone is stored so that later edits to the goods row do not reach the cart on
            // their own; the counts are synced explicitly instead.
            mShopCarList.add((SelectedGoodsListBean) bean.clone());
        }
        // When the change came from the cart, copy the count to the goods row with the same id,
        // skipping the copy when bean already is that row. Negative counts are shown as 0. For
        // example, deleting a cart item with count 3 sets it to 0, removes it from the cart, and
        // drops the matching goods row from 3 to 0.
        SelectedGoodsListBean listBean = findById(mGoodList, bean.getId());
        if (listBean != null && listBean != bean) {
            listBean.setGoods_num(Math.max(num, 0));
            goodListAdapter.notifyDataSetChanged();
        }
        // Runs on every call, whichever branch ran above, so the badge, total and cart list always
        // reflect the change.
        showShopCar();
    }

    /**
     * Linear search that returns the first match. TextUtils.equals treats two nulls as equal, so a
     * null id matches the first entry whose id is null.
     */
    private SelectedGoodsListBean findById(List<SelectedGoodsListBean> list, String id) {
        for (SelectedGoodsListBean bean : list) {
            if (TextUtils.equals(bean.getId(), id)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 购物车数量与合计（单价取 sellPrice，没有时取 price）
     */
    private void showShopCar() {
        double total = 0;
        int count = 0;
        for (SelectedGoodsListBean bean : mShopCarList) {
            String price = TextUtils.isEmpty(bean.getSellPrice()) ? bean.getPrice() : bean.getSellPrice();
            // An empty price counts as 0, and a non-numeric string makes Double.valueOf throw.
            // Example: a sellPrice of 12.5 with count 2, plus an empty sellPrice with price 3.333
            // and count 3, gives 25 + 9.999 = 34.999.
            total += (TextUtils.isEmpty(price) ? 0.00D : Double.valueOf(price)) * bean.getGoods_num();
            count += bean.getGoods_num();
        }
        // The badge shows total quantity, not the number of entries; for example, counts 2 and 3
        // show 5.
        shopCarNumTv.setText(count + "");
        // Rounds to 2 places with HALF_UP and then converts back to double, so 34.999 shows as
        // ￥35.0 and trailing zeros are dropped.
        totalPriceTv.setText("￥" + BigDecimal.valueOf(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        shopCarAdapter.notifyDataSetChanged();
        // The panel is only closed here when the cart empties; opening it is left to the cart
        // button.
        if (mShopCarList.isEmpty()) {
            showShopCarLayout(false);
        }
    }

    private void showShopCarLayout(boolean show) {
        // The gray backdrop is shown and hidden together with the cart panel, and tapping it
        // closes the panel.
        llCarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        grayView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void getClassifyData() {
        RetrofitHelper.getUdateApis().getClassifyData()
                .subscribeOn(Schedulers.io())
                .compose(this.<ClassfiyResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassfiyResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClassfiyResponseBean responseBean) {
                        // Only code 000000 updates the categories; other codes, a null response,
                        // or an error leave the current list unchanged.
                        if (responseBean != null && "000000".equals(responseBean.getCode())) {
                            List<ClassfiyBean> list = responseBean.getData().getList();
                            mClassifyList.clear();
                            // The first entry has a null code and is checked when no category is
                            // chosen, so tapping it sets goodsType back to null.
                            SelectGoodClassifyBean all = new SelectGoodClassifyBean("全部", null);
                            all.setCheck(goodsType == null);
                            mClassifyList.add(all);
                            if (list != null) {
                                for (ClassfiyBean classfiyBean : list) {
                                    // String concatenation turns the code into a string that is
                                    // compared with goodsType, so a category tapped before this
                                    // list loaded stays checked.
                                    String code = classfiyBean.getCode() + "";
                                    SelectGoodClassifyBean bean = new SelectGoodClassifyBean(classfiyBean.getName(), code);
                                    bean.setCheck(code.equals(goodsType));
                                    mClassifyList.add(bean);
                                }
                            }
                            classifyAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getGoodsData() {
        // When offline, stop the spinners and undo the load-more increment so that the next
        // attempt asks for the same page.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            stopRefreshLayout();
            if (pageNo > 1) {
                pageNo--;
            }
            return;
        }
        // Captured so the callbacks act on the page this request asked for, even if pageNo changes
        // in the meantime.
        final int requestPage = pageNo;
        // Page and size are sent as strings; an empty keyword becomes null, and a null goodsType
        // requests all categories.
        RetrofitHelper.getBaseApis().getSelectedGoodsList(requestPage + "", PAGE_SIZE + "", TextUtils.isEmpty(keyWord) ? null : keyWord, goodsType)
                .subscribeOn(Schedulers.io())
                .compose(this.<SelectedGoodListResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelectedGoodListResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SelectedGoodListResponseBean responseBean) {
                        stopRefreshLayout();
                        if (responseBean == null) {
                            return;
                        }
                        if ("000000".equals(responseBean.getCode())) {
                            List<SelectedGoodsListBean> list = responseBean.getData().getAppInfo().getGoodsList();
                            // Page 1 replaces the list, and later pages append to it.
                            if (requestPage == 1) {
                                mGoodList.clear();
                            }
                            if (list != null) {
                                // Each fetched row takes its count from the cart by id, or 0 when
                                // it is not in the cart, so a returning item shows the quantity
                                // already chosen.
                                for (SelectedGoodsListBean bean : list) {
                                    SelectedGoodsListBean carBean = findById(mShopCarList, bean.getId());
                                    bean.setGoods_num(carBean == null ? 0 : carBean.getGoods_num());
                                }
                                mGoodList.addAll(list);
                            }
                            // With PAGE_SIZE 10, a page of 7 rows or no rows ends loading; a full
                            // page of 10 leaves load-more enabled, so the next pull may come back
                            // empty.
                            refreshLayout.setLoadmoreFinished(list == null || list.size() < PAGE_SIZE);
                            goodListAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-success code, step back only pages above 1, so pageNo never
                            // drops below 1.
                            if (requestPage > 1) {
                                pageNo--;
                            }
                            ToastUtil.showShort(getContext(), responseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopRefreshLayout();
                        // Same rollback as for a non-success code, so a later load-more retries
                        // the page that failed.
                        if (requestPage > 1) {
                            pageNo--;
                        }
                        Log.e(TAG, "onError" + e.getMessage());
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void stopRefreshLayout() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @OnClick({R.id.gray_back_view, R.id.rl_shop_car, R.id.tv_confirm, R.id.tv_conti, R.id.tv_finish, R.id.tv_shopcar_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gray_back_view:
            case R.id.tv_conti:         //继续选择
                showShopCarLayout(false);
                break;
            case R.id.rl_shop_car:
                if (mShopCarList.isEmpty()) {
                    ToastUtil.showShort(getContext(), "购物车为空");
                } else {
                    // Toggles the panel, but only for a non-empty cart; an empty cart shows a
                    // toast instead.
                    showShopCarLayout(llCarLayout.getVisibility() != View.VISIBLE);
                }
                break;
            case R.id.tv_shopcar_clear: //清空购物车
                // Clearing also zeroes every goods row, because those counts mirror the cart.
                mShopCarList.clear();
                for (SelectedGoodsListBean bean : mGoodList) {
                    bean.setGoods_num(0);
                }
                goodListAdapter.notifyDataSetChanged();
                showShopCar();
                break;
            case R.id.tv_confirm:
            case R.id.tv_finish:        //选好了
                Intent intent = new Intent();
                // The ArrayList itself is returned as a Serializable extra, and both confirm
                // buttons set RESULT_OK.
                intent.putExtra(INTENT_KEY_GOODS_LIST_DATA, mShopCarList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The retry on the empty-data view reloads page 1 with the current keyword and category.
     */
    @OnClick(R.id.tv_add)
    public void onEmptyViewClicked(View view) {
        pageNo = 1;
        getGoodsData();
    }
}
