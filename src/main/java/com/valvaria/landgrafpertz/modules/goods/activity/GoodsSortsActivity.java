/*
 * Lists goods classifications fetched from the server and returns the one the user taps to the
 * calling screen. initEventAndData sets up the list over mClassfiyList, registers the tap handler
 * and starts getClassfyData, whose success path refills that same list and notifies the adapter. A
 * tap puts the item's name and its numeric code, as a string, into the result under the two
 * INTENT_KEY constants, sets RESULT_OK and closes the screen.
 */
package com.valvaria.landgrafpertz.modules.goods.activity;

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
import com.valvaria.landgrafpertz.modules.goods.adapter.GoodsSortAdapter;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodsSortsActivity extends BaseActivity {


    private GoodsSortAdapter goodsSortAdapter;
    /**
     * Shared with the adapter and only refilled in place, so the adapter's reference stays
     * current.
     */
    List<ClassfiyBean> mClassfiyList = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Result extra keys for the caller; the value under the second is always a decimal string.
     */
    public static final String INTENT_KEY_CLASSFIY_NAME = "分类名称";
    public static final String INTENT_KEY_CLASSFIY_VALUE = "分类编码";
    private static final String TAG = GoodsSortsActivity.class.getSimpleName();

    @Override
    protected int getLayout() {
        return R.layout.activity_goodsort;
    }


    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "新增商品");
        goodsSortAdapter = new GoodsSortAdapter(mContext, mClassfiyList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(goodsSortAdapter);

        goodsSortAdapter.setOnItemClickListener(new GoodsSortAdapter.OnItemClickListener() {
            //获取选中的条目的名字和编码
            @Override
            public void onClick(View view, int position) {
                // The position indexes mClassfiyList directly, which matches the adapter's rows
                // because both hold the same list.
                ClassfiyBean classfiyBean = mClassfiyList.get(position);
                String name = classfiyBean.getName();
                int code = classfiyBean.getCode();
                Intent intent = new Intent();
                intent.putExtra(INTENT_KEY_CLASSFIY_NAME,name);
                // The int code is turned into a string, e.g. code 12 becomes "12", so it is stored
                // as a String extra rather than an int.
                intent.putExtra(INTENT_KEY_CLASSFIY_VALUE,""+code);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        getClassfyData();
    }

    /**
     * Fetches the classification list through getUdateApis on the io scheduler, tied to the
     * lifecycle and delivered on the main thread; unlike the price screen, no loading indicator is
     * shown.
     */
    private void getClassfyData() {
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
                        if (response != null) {
                            String code = response.getCode();
                            String message = response.getMessage();
                            // Only "000000" is success; any other code shows the server message as
                            // a toast.
                            if (TextUtils.equals(code, "000000")) {
                                ClassfiyResponseBean.DataBean data1 = response.getData();
                                List<ClassfiyBean> list = data1.getList();

                                // A null or empty list leaves the existing rows, while
                                // notifyDataSetChanged still runs.
                                if (list != null && list.size() > 0) {
                                    mClassfiyList.clear();
                                    mClassfiyList.addAll(list);
                                }
                                goodsSortAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                        ToastUtil.showShort(getContext(), "获取分类失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }


}
