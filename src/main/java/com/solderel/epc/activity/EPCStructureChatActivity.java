/*
 * Shows a vehicle's parts catalogue as swipeable tabs, with the vehicle's image and names in a
 * header. On start it reads tid from the launching intent and sends two independent requests. A
 * Retrofit callback fills the header from the model info. An RxJava observer stores two group
 * lists, timer_list and assembly_list. The two radio buttons choose which list becomes the tabs,
 * each tab an EpcFragment given tid and its group's sub_list. Both show methods rebuild the shared
 * fragmentList and titleList from scratch. Picking another model through the replace image swaps
 * tid and repeats both requests.
 */
package com.solderel.epc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solderel.epc.R;
import com.solderel.epc.adapter.DynamicTabLayoutAdater;
import com.solderel.epc.bean.AllCataResponseBean;
import com.solderel.epc.bean.AssemblyAndTimerBean;
import com.solderel.epc.bean.EpcCarModuleBean;
import com.solderel.epc.bean.EpcTipsBean;
import com.solderel.epc.bean.InfoCarBean;
import com.solderel.epc.fragment.EpcFragment;
import com.solderel.epc.net.retrofit.RetrofitHelper;
import com.solderel.epc.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EPCStructureChatActivity extends BaseActivity {

    /**
     * Key under which tid arrives in the launching intent; the same key carries tid in each
     * fragment's arguments.
     */
    public static final String INTENT_KEY_TID = "tid";
    public static final String INTENT_KEY_LISTENER = "listener";
    private static final String TAG = EPCStructureChatActivity.class.getSimpleName();
    /**
     * Request code that onActivityResult matches to recognise the model picker's reply.
     */
    public static final int REQUEST_CODE_SELECT_CAY_STYLE_ACTIVITY = 1000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tablayout)
    TabLayout mTablayout;

    @BindView(R.id.mainVp)
    ViewPager mainVp;
    @BindView(R.id.img_replace)
    ImageView imgReplace;
    @BindView(R.id.main_img)
    ImageView mainImg;

    @BindView(R.id.brand_name_tv)
    TextView brandNameTv;
    @BindView(R.id.tv_series_year)
    TextView yearSeriesTv;
    @BindView(R.id.aread_selected_part)
    TextView areadSelectedPart;

    private long EPCpartId;
    private List<EpcTipsBean.ResultBean> mTips = new ArrayList<>();
    DynamicTabLayoutAdater myAdater;
    /**
     * fragmentList and titleList are parallel, so title i labels fragment i; both show methods and
     * onActivityResult clear and refill them.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    private String tid;
    @BindView(R.id.rb_standard)
    RadioButton rbStandard;
    @BindView(R.id.rb_original)
    RadioButton rbOriginal;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Both group lists stay null until a successful catalogue response, so a radio toggle before
     * then passes null and only produces the no-data toast.
     */
    private List<AssemblyAndTimerBean> assembly_list;
    private List<AssemblyAndTimerBean> timer_list;
    /**
     * Set by the model-info callback and copied into the intent extras; null until that response
     * succeeds.
     */
    private InfoCarBean infoCarBean;

    @Override
    protected int getLayout() {
        return R.layout.epc_structure_chat_activity;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "EPC结构图");

        // tid must be assigned before the next call, because getCarModelInfoByTid reads the field
        // rather than taking a parameter.
        tid = getIntent().getStringExtra(INTENT_KEY_TID);
        getCarModelInfoByTid();
        getDataByTid(tid);

        // Checking one radio button unchecks the other, so each listener also fires with false;
        // only the newly checked button rebuilds the tabs.
        rbStandard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showStandData(timer_list);
                }
            }
        });
        rbOriginal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showOriginalData(assembly_list);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * Runs on Retrofit's callback for the model-info request and fills the header image, brand and
     * model name.
     */
    Callback<EpcCarModuleBean> carModelInfoCallback = new Callback<EpcCarModuleBean>() {
        @Override
        public void onResponse(Call<EpcCarModuleBean> call, Response<EpcCarModuleBean> response) {
            stopLoading();

            // A 401 only calls getAccess_token; this callback does not send the model-info request
            // again.
            if (response.code() == 401) {
                getAccess_token();
            } else {
                EpcCarModuleBean responseBean = response.body();
                if (responseBean == null) {
                    return;
                }
                // Only the code "000000" is handled as success; any other code shows the server's
                // message in a toast.
                if (responseBean.getCode().equals("000000")) {
                    infoCarBean = responseBean.getResult();
                    // the fragments read the car from the intent when a row is tapped
                    getIntent().putExtra("infoCarBean", infoCarBean);
                    if (infoCarBean != null) {
                        String access_token = getString(getContext(), BaseActivity.access_token, "");
                        // The image URL carries the model path and the stored access token as
                        // query parameters; the token defaults to an empty string when none is
                        // saved.
                        String url = "http://api.data2.maipeijian.net/interface/timer/pic/carModel.do?" + "path="
                                + infoCarBean.getModepath() + "&access_token=" + access_token;
                        String c_oem_brand = infoCarBean.getC_oem_brand();
                        String c_model_year = infoCarBean.getC_model_year();
                        String c_series = infoCarBean.getC_series();
                        String c_timer_model_name = infoCarBean.getC_timer_model_name();
                        // Glide shows the placeholder until the image loads, crops it to fill
                        // mainImg and caches it on disk.
                        Glide.with(mContext).load(url)
                                .centerCrop().placeholder(R.mipmap.defult_img).crossFade().diskCacheStrategy
                                (DiskCacheStrategy.ALL).into(mainImg);

                        // A null or empty brand is shown as an empty string, while the model name
                        // is set as received.
                        brandNameTv.setText(TextUtils.isEmpty(c_oem_brand) ? "" : c_oem_brand);
                        yearSeriesTv.setText(c_timer_model_name);
                    }
                } else {
                    ToastUtil.show(getContext(), responseBean.getMessage());
                }
            }
        }

        @Override
        public void onFailure(Call<EpcCarModuleBean> call, Throwable t) {
            t.printStackTrace();
            stopLoading();
            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 根据tid获取车型信息
     */
    private void getCarModelInfoByTid(){
        startLoading();
        String access_token = BaseActivity.getString(this, BaseActivity.access_token, "");

        // The plate-number argument is always sent empty, so the lookup depends on tid alone.
        String lpno = "";
        Call<EpcCarModuleBean> call = RetrofitHelper.getUdateApis().getCarInforByTid(tid, lpno,access_token);
        call.enqueue(carModelInfoCallback);

    }

    //根据车型获取配件
    private void getDataByTid(final String tid) {
        startLoading();

        String access_token = getString(this, BaseActivity.access_token, "");

        // The request runs on the io scheduler, results arrive on the main thread, and
        // bindToLifecycle ends the subscription with the activity so no result reaches its views
        // afterwards.
        RetrofitHelper.getUdateApis().getAllCatalogue(tid, access_token)
                .subscribeOn(Schedulers.io())
                .compose(this.<Response<AllCataResponseBean>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AllCataResponseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<AllCataResponseBean> listResponse) {
                        stopLoading();
                        // As in the model-info callback, a 401 refreshes the token without
                        // repeating this request.
                        if (listResponse.code() == 401) {
                            getAccess_token();
                        } else {
                            AllCataResponseBean body = listResponse.body();
                            if (body == null) {
                                return;
                            }
                            Log.e(TAG, body.toString());
                            String code = body.getCode();
                            String message = body.getMessage();
                            // Both lists are cached here, so a later radio switch rebuilds tabs
                            // from memory without another request; the currently checked button
                            // picks which list is shown first.
                            if ("000000".equals(code)) {
                                AllCataResponseBean.DataBean data = body.getData();
                                timer_list = data.getTimer_list();
                                assembly_list = data.getAssembly_list();
                                if (rbOriginal.isChecked()) {
                                    showOriginalData(assembly_list);
                                } else {
                                    showStandData(timer_list);
                                }
                            } else {
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        Log.e(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    /**
     * 获取配件成功后，显示标准数据fragment
     */
    private void showStandData(List<AssemblyAndTimerBean> timer_list) {
        // Clearing first makes each call replace the tabs rather than append to those of the other
        // mode.
        fragmentList.clear();
        titleList.clear();
        if (timer_list != null && timer_list.size() > 0) {
            for (int i = 0; i < timer_list.size(); i++) {
                AssemblyAndTimerBean assemblyAndTimerBean = timer_list.get(i);
                // "1" marks the standard groups and "0" the original ones, and each sub item also
                // gets the current tid, so every row a fragment receives carries its mode and
                // vehicle.
                assemblyAndTimerBean.setAssemblyORTimer("1");
                String tabStr = assemblyAndTimerBean.getType();
                List<AssemblyAndTimerBean.SubListBean> sub_lists = assemblyAndTimerBean.getSub_list();

                // A group whose sub_list is null is not skipped, so every group must carry a list.
                for (int j = 0; j < sub_lists.size(); j++) {
                    sub_lists.get(j).setAssemblyORTimer("1");
                    sub_lists.get(j).setTid(tid);
                }

                EpcFragment epcFragment = new EpcFragment();
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_KEY_TID, tid);
                // The cast requires the list's runtime class to be Serializable, or it throws
                // ClassCastException.
                bundle.putSerializable("sub_list", (Serializable) sub_lists);
                epcFragment.setArguments(bundle);
                // If the model-info response has not arrived yet, this stores null; the callback
                // writes the real value into the intent when it does arrive.
                getIntent().putExtra("infoCarBean", infoCarBean);
                fragmentList.add(epcFragment);
                titleList.add(tabStr);

            }
            // A new adapter is built on every rebuild; with 5 groups there are 5 tabs and an
            // offscreen limit of 5, so all pages stay in memory.
            myAdater = new DynamicTabLayoutAdater(getSupportFragmentManager(), fragmentList, titleList);
            mainVp.setAdapter(myAdater);
            mainVp.setCurrentItem(0);
            mainVp.setOffscreenPageLimit(timer_list.size());
            // Runs after the adapter is set so the tabs take their titles from it.
            mTablayout.setupWithViewPager(mainVp);
        } else {
            // Reached for a null or empty list, including a toggle made before the catalogue has
            // loaded.
            ToastUtil.showShort(getContext(), "暂无数据");
        }
    }

    /**
     * 获取配件成功后，显示原厂数据fragment
     */
    private void showOriginalData(List<AssemblyAndTimerBean> assembly_list) {
        fragmentList.clear();
        titleList.clear();
        if (assembly_list != null && assembly_list.size() > 0) {
            for (int i = 0; i < assembly_list.size(); i++) {
                AssemblyAndTimerBean assemblyAndTimerBean = assembly_list.get(i);
                assemblyAndTimerBean.setAssemblyORTimer("0");
                // Same steps as showStandData, except the tab title is the group's assembly name
                // and the mode flag is "0".
                String tabStr = assemblyAndTimerBean.getAssembly();
                List<AssemblyAndTimerBean.SubListBean> sub_lists = assemblyAndTimerBean.getSub_list();
                for (int j = 0; j < sub_lists.size(); j++) {
                    sub_lists.get(j).setAssemblyORTimer("0");
                    sub_lists.get(j).setTid(tid);
                }

                EpcFragment epcFragment = new EpcFragment();
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_KEY_TID, tid);
                bundle.putSerializable("sub_list", (Serializable) sub_lists);
                epcFragment.setArguments(bundle);
                getIntent().putExtra("infoCarBean", infoCarBean);
                fragmentList.add(epcFragment);
                titleList.add(tabStr);

            }
            myAdater = new DynamicTabLayoutAdater(getSupportFragmentManager(), fragmentList, titleList);
            mainVp.setAdapter(myAdater);
            mainVp.setCurrentItem(0);
            mainVp.setOffscreenPageLimit(assembly_list.size());
            mTablayout.setupWithViewPager(mainVp);
        } else {
            ToastUtil.showShort(getContext(), "暂无数据");
        }
    }

    /**
     * Opens the model picker by an implicit action; isForResult asks it to return a tid instead of
     * continuing on its own.
     */
    @OnClick(R.id.img_replace)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SelectCayStyleActivity");
        intent.putExtra("isForResult", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT_CAY_STYLE_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a confirmed reply to this activity's picker request with data is handled;
        // cancelling keeps the current model and tabs.
        if (REQUEST_CODE_SELECT_CAY_STYLE_ACTIVITY == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The new tid replaces the field before both reloads, because getCarModelInfoByTid
            // reads the field.
            tid = data.getStringExtra("tid");

            getCarModelInfoByTid();
            // The lists are emptied and the adapter notified before the catalogue reloads.
            if (fragmentList != null) {
                fragmentList.clear();
            }
            if (titleList != null) {
                titleList.clear();
            }
            if (myAdater != null) {
                myAdater.notifyDataSetChanged();
            }
            getDataByTid(tid);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity after super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
