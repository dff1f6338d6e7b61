/*
 * Lets the user build or view a list of brand and product-number pairs. The caller passes a page
 * type, goods type, product type and an existing BrandNumber list. SHOW hides the editing sections
 * and UPDATE shows them. Tapping the brand row opens SelectBrandActivity for a result; the
 * returned brand name fills brandNameTv and starts a network lookup that loads product numbers
 * into an autocomplete dropdown. Picking a number appends one pair to two parallel lists,
 * mBrandNumberBeanList for the data and selectedNumberList for display. Delete and clear act on
 * both lists at the same index, and save returns the data list to the caller.
 */
package com.valvaria.landgrafpertz.modules.goods.relevantbrand.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.entity.FindCodeByBrandResposeBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.inteface.ItemDeleteListener;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.BrandNumber;
import com.valvaria.landgrafpertz.modules.goods.relevantbrand.adapter.SelectedBrandNumberAdapter;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RelevantBrandActivity extends BaseActivity {


    public static final String TAG = "RelevantBrandActivity";
    //页面类型
    public static final String INTENT_KEY_PAGE_TYPE = "pageType";
    //商品类型
    public static final String INTENT_KEY_GOODS_TYPE = "goodsType";
    //产品类型
    public static final String INTENT_KEY_PRODUCT_TYPE = "productType";
    //关联品牌集合
    public static final String INTENT_KEY_BRAND_NUMBER_BEAN_LIST = "brandNumberBeanList";
    //返回关联品牌集合的key
    public static final String INTENT_RESULT_KEY_BRAND_NUMBER_BEAN_LIST = "brandNumberBeanList";
    //选择品牌的requestCode
    private static final int REQUEST_CODE_SELECT_BRAND = 1000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.selectBrandLl)
    LinearLayout selectBrandLl;
    @BindView(R.id.brandNameTv)
    TextView brandNameTv;
    @BindView(R.id.numberActv)
    AppCompatAutoCompleteTextView numberActv;
    @BindView(R.id.firstTwoStepsLl)
    LinearLayout firstTwoStepsLl;
    @BindView(R.id.numberRv)
    RecyclerView numberRv;
    /**
     * Dropdown adapter over numberList; it is replaced with a new instance after each lookup that
     * returns data.
     */
    ArrayAdapter<String> numberActvAdapter;
    SelectedBrandNumberAdapter selectedBrandNumberAdapter;
    @BindView(R.id.clearBtn)
    Button clearBtn;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.editLl)
    LinearLayout editLl;


    //页面类型
    public static enum PageType {
        UPDATE,//编辑
        SHOW//只显示,不能编辑
    }

    @NonNull
    private PageType mPageType = PageType.UPDATE;
    /**
     * Set in initData from mPageType and handed to the selected-pairs adapter in initAdapter; it
     * keeps UPDATE when the page type matches neither value.
     */
    SelectedBrandNumberAdapter.AdapterType
            mAdapterType = SelectedBrandNumberAdapter.AdapterType.UPDATE;//Adapter的类型
    private int goodsType = 0;//商品类型
    private String productType = "";//产品类型

    /**
     * Backing list of numberActvAdapter, so fetched numbers replace its contents in place.
     */
    ArrayList<String> numberList = new ArrayList<>();//与所选品牌对应的产品编号集合
    /**
     * Parallel to mBrandNumberBeanList: index i displays the BrandNumber at index i, e.g. brand
     * "A" with number "100" gives "A 100". Every add, delete and clear changes both lists
     * together.
     */
    ArrayList<String> selectedNumberList = new ArrayList<>();//已选中的品牌与产品组合,内容为品牌+空格+产品编号
    /**
     * 品牌产品集合对象集合/实际保存的品牌产品结构
     */
    ArrayList<BrandNumber> mBrandNumberBeanList = new ArrayList<>();

    /**
     * initData must run before initAdapter, because the adapter reads mAdapterType and
     * selectedNumberList, which initData fills.
     */
    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "关联品牌");
        initData();
        initAdapter();

    }

    /**
     * 初始化数据
     */
    void initData() {
        Intent intent = getIntent();
        //页面类型
        mPageType = (PageType) intent.getSerializableExtra(INTENT_KEY_PAGE_TYPE);

        if (PageType.SHOW == mPageType) {
            firstTwoStepsLl.setVisibility(View.GONE);
            editLl.setVisibility(View.GONE);
            mAdapterType = SelectedBrandNumberAdapter.AdapterType.SHOW;
        } else if (PageType.UPDATE == mPageType) {
            firstTwoStepsLl.setVisibility(View.VISIBLE);
            editLl.setVisibility(View.VISIBLE);
            mAdapterType = SelectedBrandNumberAdapter.AdapterType.UPDATE;
        }

        //关联品牌集合
        ArrayList<BrandNumber> tempBrandNumberList =
                (ArrayList<BrandNumber>) intent.getSerializableExtra
                        (INTENT_KEY_BRAND_NUMBER_BEAN_LIST);
        if (tempBrandNumberList != null) {
            mBrandNumberBeanList.addAll(tempBrandNumberList);
        }
        // Builds the display strings in the same order as the data list, so both lists start
        // parallel.
        for (int i = 0; i < mBrandNumberBeanList.size(); i++) {//更新数据源/品牌+产品编号集合
            BrandNumber brandNumber = mBrandNumberBeanList.get(i);
            String brandName = brandNumber.getBrand_name();
            String productNumber = brandNumber.getProduct_number();
            selectedNumberList.add(brandName + " " + productNumber);
        }

        //商品类型
        goodsType = intent.getIntExtra(INTENT_KEY_GOODS_TYPE, 0);
        // getStringExtra returns null when the extra is absent, which replaces the empty default;
        // the value is sent with each product-number lookup.
        productType = intent.getStringExtra(INTENT_KEY_PRODUCT_TYPE);
    }

    void initAdapter() {
        numberActvAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, numberList);
        numberActv.setAdapter(numberActvAdapter);
        //产品编号item的点击事件
        numberActv.setOnItemClickListener(numberOnItemClickListener);
        //触摸抬起时显示下拉框
        numberActv.setOnTouchListener(onTouchListener);
        //显示并更新关联品牌/品牌+产品编号的Adapter
        selectedBrandNumberAdapter = new SelectedBrandNumberAdapter(
                getContext(),
                selectedNumberList);
        //设置Adapter的类型
        selectedBrandNumberAdapter.setAdapterType(mAdapterType);
        //设置item删除监听
        selectedBrandNumberAdapter.setItemDeleteListener(itemDeleteListener);
        // Shows the selected pairs in two columns.
        numberRv.setLayoutManager(new GridLayoutManager(this, 2));
        numberRv.setItemAnimator(new DefaultItemAnimator());
        numberRv.setAdapter(selectedBrandNumberAdapter);
    }

    //选择品牌项的点击事件
    @OnClick(R.id.selectBrandLl)
    public void onViewClicked() {
        // onActivityResult matches request code 1000 to pick up the chosen brand.
        Navigate.startSelectBrandActivityForResult(getContext(), goodsType, REQUEST_CODE_SELECT_BRAND);
    }

    /**
     * 通过品牌和产品类型查询产品编号
     *
     * @param brandName   品牌名称
     * @param productType 产品类型
     */
    void findCodeByBrandForNet(String brandName, String productType) {
        // Loading starts here and is stopped by whichever of onNext, onError or onComplete runs.
        startLoading("");
        // Runs the request on the io scheduler, ties it to the activity lifecycle through
        // bindToLifecycle, and delivers results on the main thread so the callbacks can update
        // views.
        RetrofitHelper.getBaseApis().findCodeByBrand(brandName, productType)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindCodeByBrandResposeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindCodeByBrandResposeBean value) {
                        stopLoading();
                        if (value != null) {
                            // Only code "000000" loads numbers; any other code shows the response
                            // message, and a null response only stops the loading.
                            if ("000000".equals(value.getCode())) {

                                List<String> productNumbers =
                                        value.getData().getAppInfo().getProductNumbers();
                                // numberList is cleared and refilled in place, then a new adapter
                                // over that same list is set on the field and the view.
                                numberList.clear();
                                numberList.addAll(productNumbers);
                                numberActvAdapter = new ArrayAdapter<>(getContext(),
                                        android.R.layout.simple_list_item_1, numberList);
                                numberActv.setAdapter(numberActvAdapter);
                            } else {
                                ToastUtil.show(getContext(), value.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_relevant_brand;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a result other than RESULT_OK, or null data leaves the page
        // unchanged.
        if (REQUEST_CODE_SELECT_BRAND == requestCode) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    // SelectBrandActivity stores the tapped brand name under this key, whose
                    // string is the same as its goods-type input key.
                    String brand_name = data.getStringExtra(SelectBrandActivity
                            .INTENT_RESULT_KEY_GOODS_TYPE);
                    brandNameTv.setText(brand_name);
                    //通过品牌和产品类型查询产品编号
                    findCodeByBrandForNet(brand_name, productType);
                }
            }
        }
    }

    //清空按钮点击事件
    @OnClick(R.id.clearBtn)
    public void onClearBtnClicked() {
        // Empties both parallel lists together; the brand label and the dropdown numbers stay as
        // they were.
        selectedNumberList.clear();
        mBrandNumberBeanList.clear();
        selectedBrandNumberAdapter.notifyDataSetChanged();//更新Adapter
    }

    //保存按钮的点击事件
    @OnClick(R.id.saveBtn)
    public void onSaveBtnClicked() {
        Intent intent = new Intent();
        // The ArrayList goes out as a Serializable extra, the same way initData reads the incoming
        // list; this result key has the same string as INTENT_KEY_BRAND_NUMBER_BEAN_LIST.
        intent.putExtra(INTENT_RESULT_KEY_BRAND_NUMBER_BEAN_LIST, mBrandNumberBeanList);
        setResult(RESULT_OK, intent);
        finish();
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Opens the suggestion list on every finger lift instead of waiting for typed
                    // text.
                    numberActv.showDropDown();
                    numberActv.performClick();
                    break;
            }
            // Returning false leaves the event to the text field's own touch handling.
            return false;
        }
    };

    /**
     * 品牌下的产品编号,点击事件
     */
    AdapterView.OnItemClickListener numberOnItemClickListener = new AdapterView
            .OnItemClickListener() {
        //id为当前view的自己的id,position为这个view的item索引
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.e(TAG, "onItemClick: position = " + position);
            // The number is the tapped row's text and the brand is whatever brandNameTv shows at
            // that moment, so the pair uses the most recently returned brand.
            String number = ((AppCompatTextView) view).getText().toString();
            String brandName = brandNameTv.getText().toString();
            //判断数据是否存在
            for (int i = 0; i < mBrandNumberBeanList.size(); i++) {
                BrandNumber brandNumber = mBrandNumberBeanList.get(i);
                String productNumber = brandNumber.getProduct_number();
                String brand_name = brandNumber.getBrand_name();
                // A pair counts as existing only when both fields match: with ("A", "100") saved,
                // picking "100" under brand "A" is rejected, while under "B" it is added.
                if (productNumber.equals(number) && brandName.equals(brand_name)) {
                    ToastUtil.showShort(getContext(), "数据已存在");
                    numberActv.setText("");
                    return;
                }
            }

            //1.实际数据添加一条
            BrandNumber brandNumberBean = new BrandNumber();
            brandNumberBean.setBrand_name(brandName);
            brandNumberBean.setProduct_number(number);
            mBrandNumberBeanList.add(brandNumberBean);
            String str = brandName + " " + number;

            //2.更新Adapter的数据源
            selectedNumberList.add(str);
            // The new pair was appended, so its index is size - 1.
            selectedBrandNumberAdapter.notifyItemInserted(selectedNumberList.size() - 1);

            //清空产品编号输入框
            numberActv.setText("");
        }
    };

    /**
     * 品牌和产品编号删除回调
     */
    ItemDeleteListener<String> itemDeleteListener = new ItemDeleteListener<String>() {
        // position indexes selectedNumberList; removing the same index from mBrandNumberBeanList
        // relies on the two lists being parallel.
        @Override
        public void onDelete(int position, String item) {
            //1.Adapter数据源删除一条
            selectedNumberList.remove(position);

            //2.删除实际数据中对应的item
            mBrandNumberBeanList.remove(position);

            //3.通知Adapter
            selectedBrandNumberAdapter.notifyItemRemoved(position);
        }
    };
}
