/*
 * Shows the brand names for a goods type and returns the one the user taps. The goods type comes
 * from the intent and is sent to findBrandAboutGoodType. A successful response replaces
 * mBrandList, which the adapter shows as a vertical list. Tapping an item puts its brand string
 * into the result intent with RESULT_OK and closes the screen; RelevantBrandActivity reads that
 * result key in onActivityResult.
 */
package com.valvaria.landgrafpertz.modules.goods.relevantbrand.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.entity.FindBrandAboutGoodTypeResposeBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.inteface.ItemClickListener;
import com.valvaria.landgrafpertz.modules.goods.relevantbrand.adapter.SelectBrandAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectBrandActivity extends BaseActivity {
    public static final String INTENT_KEY_GOODS_TYPE = "goodsType";
    /**
     * Carries the selected brand name rather than a goods type, and shares its string with
     * INTENT_KEY_GOODS_TYPE.
     */
    public static final String INTENT_RESULT_KEY_GOODS_TYPE = "goodsType";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.brandRv)
    RecyclerView brandRv;
    SelectBrandAdapter selectBrandAdapter;
    /**
     * 品牌名称集合
     */
    ArrayList<String> mBrandList = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "选择品牌");

        Intent intent = getIntent();
        //商品类型
        int goodsType = intent.getIntExtra(INTENT_KEY_GOODS_TYPE, 1);

        // initEvent must run before the request so selectBrandAdapter exists when onNext notifies
        // it.
        initEvent();

        findBrandAboutGoodTypeForNet(goodsType);

    }

    void initEvent() {
        selectBrandAdapter = new SelectBrandAdapter(getContext(), mBrandList);
        selectBrandAdapter.setItemClickListener(new ItemClickListener<String>() {
            @Override
            public void onClick(View v, int position, String bean) {
                Intent intent = new Intent();
                // bean is the tapped brand name taken from mBrandList.
                intent.putExtra(INTENT_RESULT_KEY_GOODS_TYPE, bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        brandRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        brandRv.setAdapter(selectBrandAdapter);
    }

    /**
     * 查询商品类型对应的品牌列表
     *
     * @param goodsType 商品类型
     */
    void findBrandAboutGoodTypeForNet(int goodsType) {
        // Loading is stopped by whichever of onNext, onError or onComplete runs.
        startLoading("");
        RetrofitHelper.getBaseApis().findBrandAboutGoodType(goodsType)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindBrandAboutGoodTypeResposeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindBrandAboutGoodTypeResposeBean value) {
                        stopLoading();
                        if (value != null) {
                            // Code "000000" with a non-null brand list replaces the shown brands;
                            // a null list keeps the current ones, and any other code shows the
                            // response message.
                            if ("000000".equals(value.getCode())) {
                                List<String> brandList =
                                        value.getData().getAppInfo().getBrandList();
                                if (brandList != null) {
                                    // Clears and refills the same list the adapter was built with,
                                    // so notifyDataSetChanged shows the new brands.
                                    mBrandList.clear();
                                    mBrandList.addAll(brandList);
                                    selectBrandAdapter.notifyDataSetChanged();
                                }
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
        return R.layout.activity_select_brand;
    }

}
