/*
 * Shows a list of goods brands fetched from the server and returns the tapped brand to the calling
 * activity. initEventAndData reads the goods type from the launching intent, wires up the list and
 * its click listener, then calls getBrandData. getBrandData requests the brands off the main
 * thread and refills mBrandList on the main thread. Tapping a row puts that brand name in a result
 * intent under INTENT_KEY_BRAND_NAME, sets RESULT_OK and finishes the activity.
 */
package com.valvaria.landgrafpertz.modules.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import com.valvaria.landgrafpertz.modules.goods.adapter.GoodsBrandAdapter;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodBrandResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsBrandActivity extends BaseActivity {
    private static final String TAG = SelectGoodsBrandActivity.class.getSimpleName();
    /**
     * Key under which the chosen brand name travels back in the result intent, so the caller reads
     * the name from the returned data with this same constant.
     */
    public static final String INTENT_KEY_BRAND_NAME = "品牌名称";
    /**
     * Key the launching intent must use for the goods type, which is read as an int extra.
     */
    public static final String INTENT_KEY_GOODS_TYPE = "goodsType";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private GoodsBrandAdapter goodsBrandAdapter;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Backing list for the rows; it is filled in place after the request, and click positions
     * index into it.
     */
    private List<String> mBrandList =new ArrayList<>();

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "品牌");

        Intent intent = getIntent();
        // The int extra is turned into its decimal string for the request: a missing extra yields
        // the default 0, so goodsType becomes "0", and an extra of 7 becomes "7".
        String goodsType = String.valueOf(intent.getIntExtra(INTENT_KEY_GOODS_TYPE, 0));

        // The adapter is built with the still empty list and attached before the request starts,
        // so the response only has to refill the list and notify.
        goodsBrandAdapter = new GoodsBrandAdapter(mContext, mBrandList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setAdapter(goodsBrandAdapter);
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        goodsBrandAdapter.setOnItemClickListener(new GoodsBrandAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position is looked up in mBrandList, so this relies on that list holding the
                // rows currently shown.
                String name = mBrandList.get(position);
                Intent intent = new Intent();
                intent.putExtra(INTENT_KEY_BRAND_NAME, name);
                // Only this path returns a name; leaving with the back button gives the caller the
                // default canceled result and no extra.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Runs last, after the adapter and the listener exist, because its callbacks use them.
        getBrandData(goodsType);
    }

    private void getBrandData(String goodsType) {
        // The request is subscribed on the io scheduler and delivered on the main thread, so
        // onNext may touch the adapter; bindToLifecycle from the base class ties the stream to
        // this activity's lifecycle.
        RetrofitHelper.getBaseApis().getGoodsBrandList(goodsType)
                .subscribeOn(Schedulers.io())
                .compose(this.<GoodBrandResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodBrandResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodBrandResponseBean value) {
                        if (value != null) {
                            String code = value.getCode();
                            String info = value.getMessage();
                            // Only a code equal to "000000" takes the data path; any other code,
                            // null included, shows the server message as a toast.
                            if (TextUtils.equals(code,"000000")) {
                                List<String> list = value.getData().getAppInfo().getBrandList();
                                // A null or empty brand list leaves the previous rows in place,
                                // and the adapter is still notified in either case.
                                if (list != null&& list.size() > 0) {
                                    mBrandList.clear();
                                mBrandList.addAll(list);
                                }
                                goodsBrandAdapter.notifyDataSetChanged();
                            }else{
                                ToastUtil.showShort(getContext(),info);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and shown as a toast; the list stays as it was.
                        e.printStackTrace();
                        Log.e(TAG, "onError" + e.getMessage());
                        ToastUtil.showShort(getContext(), "品牌列表加载失败");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_goodbrand;
    }


}
