/*
 * Loads the category list on start, fills a three-column grid and handles a tap according to the
 * isforResult extra read at start. A reply is accepted only with code "000000"; any other code
 * shows the server message and keeps the grid as it was. A failed request shows a retry toast.
 * Both branches of the tap handler close this screen.
 */
package com.valvaria.landgrafpertz.modules.goods.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.goods.adapter.HotClaissfyAdapter;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyResponseBean;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增商品第一步：选择商品分类。
 * Started plainly (goods list menu, "继续添加"), a tapped category opens the goods form in ADD
 * mode and this screen closes; started with "isforResult" true, it returns the category under the keys of
 * GoodsSortsActivity instead.
 */
public class GoodsClassifyActivity extends BaseActivity {
    private static final String TAG = "GoodsClassifyActivity";
    /**
     * Read once in initEventAndData; an absent extra means false, the plain add flow.
     */
    public static final String INTENT_KEY_IS_FOR_RESULT = "isforResult";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private HotClaissfyAdapter hotClaissfyAdapter;
    /**
     * Shared with the adapter and updated in place, so the adapter sees each change after
     * notifyDataSetChanged.
     */
    private List<ClassfiyBean> mClassfiyList = new ArrayList<>();
    private boolean isForResult;

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_classify;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "新增商品");
        isForResult = getIntent().getBooleanExtra(INTENT_KEY_IS_FOR_RESULT, false);
        hotClaissfyAdapter = new HotClaissfyAdapter(getContext(), mClassfiyList);
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecycleView.setAdapter(hotClaissfyAdapter);
        hotClaissfyAdapter.setOnItemClickListener(new HotClaissfyAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter, which reads this same list, so it indexes
                // mClassfiyList directly.
                ClassfiyBean classfiyBean = mClassfiyList.get(position);
                String name = classfiyBean.getName();
                // Concatenating with an empty string turns the code into text whatever its type.
                // For example, a code of 12 becomes "12", and a null code becomes "null".
                String code = "" + classfiyBean.getCode();
                if (isForResult) {
                    Intent intent = new Intent();
                    intent.putExtra(GoodsSortsActivity.INTENT_KEY_CLASSFIY_NAME, name);
                    intent.putExtra(GoodsSortsActivity.INTENT_KEY_CLASSFIY_VALUE, code);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Calling finish after starting the form removes this screen from the back
                    // stack, so pressing back in the form skips the category step.
                    Navigate.startOilFilterActivity(getContext(), name, code, GoodsPageType.ADD);
                    finish();
                }
            }
        });
        getClassfyData();
    }

    private void getClassfyData() {
        // The request runs on the io scheduler and delivers its result on the main thread.
        // bindToLifecycle ties the subscription to this screen's lifecycle.
        RetrofitHelper.getUdateApis().getClassifyData()
                .subscribeOn(Schedulers.io())
                .compose(this.<ClassfiyResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassfiyResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClassfiyResponseBean response) {
                        // A null reply is ignored silently and the grid stays as it was.
                        if (response == null) {
                            return;
                        }
                        if (TextUtils.equals(response.getCode(), "000000")) {
                            List<ClassfiyBean> list = response.getData().getList();
                            // Clearing before adding replaces the contents in place, so a repeated
                            // load does not append duplicates, and a null list empties the grid.
                            mClassfiyList.clear();
                            if (list != null) {
                                mClassfiyList.addAll(list);
                            }
                            hotClaissfyAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(getContext(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                        ToastUtil.showShort(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
