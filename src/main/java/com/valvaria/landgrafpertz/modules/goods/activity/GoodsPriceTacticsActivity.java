/*
 * Shows the per-level price strategy of one good for a chosen sales platform and, in add or update
 * mode, hands the level list back to the calling screen. initEventAndData reads the good id,
 * prices and page type from the intent, fetches the platform list, preselects the first platform
 * and loads its levels through getClassfyData into mGoodLevels, which the adapter renders. Picking
 * another platform in the drop-down popup rewrites platformId and reloads. mGoodLevels and
 * mPlatformList are shared by the adapters, the popup and the network callbacks, and are only ever
 * changed in place, so every holder keeps seeing the same list objects.
 */
package com.valvaria.landgrafpertz.modules.goods.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.PlatFormUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.client.adapter.PlatFormListAdapter;
import com.valvaria.landgrafpertz.modules.client.interfaces.ClientPltaFormFilterCallBack;
import com.valvaria.landgrafpertz.modules.goods.adapter.GoodsPriceTacticsAdapter;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodLevelsBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodPriceTacticsResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.UpdatePriceTacticsResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsPriceTacticsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar            toolbar;
    @BindView(R.id.recycleView)
    RecyclerView       mRecycleView;
    @BindView(R.id.ll_submit)
    LinearLayout          llSubmit;
    @BindView(R.id.main_img)
    ImageView          mainImg;
    @BindView(R.id.platformName)
    TextView           platformName;
    @BindView(R.id.fold_img)
    ImageView          foldImg;
    @BindView(R.id.rl_select_platform)
    RelativeLayout     rlSelectPlatform;

    /**
     * Starting value only: initEventAndData replaces it with the intent extra, so callers must put
     * a GoodsPageType under INTENT_KEY_PAGE_TYPR.
     */
    private GoodsPageType mPageType = GoodsPageType.DETIALDS;
    private static final String       TAG = GoodsPriceTacticsActivity.class.getSimpleName();
    /**
     * The first three keys are read as strings in initEventAndData and the page type as a
     * Serializable; INTENT_KEY_LEVEL_DATA_LIST names the result extra written on submit.
     */
    public static final String       INTENT_KEY_GOOD_ID = "goodId";
    public static final String       INTENT_KEY_PRICE = "price";
    public static final String       INTENT_KEY_INPRICE = "inprice";
    public static final String       INTENT_KEY_LEVEL_DATA_LIST = "customerLevelData";
    public static final String       INTENT_KEY_PAGE_TYPR = "mPageType";
    MenuItem editItem;

    /**
     * Id of the platform whose levels are shown; set from the first fetched platform, then from
     * each popup choice.
     */
    private String platformId;
    private String inprice;
    private String price;
    private String mGoodId;
    private GoodsPriceTacticsAdapter goodsPriceTacticsAdapter;

    /**
     * Backing list of the price-level adapter; replaced wholesale by each load (emptied when it
     * fails) and returned to the caller on submit.
     */
    List<GoodLevelsBean> mGoodLevels = new ArrayList<>();
    /**
     * Platforms fetched at start; each bean's check flag doubles as the popup's selection state
     * and survives between popup openings.
     */
    List<PlatfomListBean> mPlatformList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_good_price_tactics;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        mGoodId = intent.getStringExtra(INTENT_KEY_GOOD_ID);
        price = intent.getStringExtra(INTENT_KEY_PRICE);
        inprice = intent.getStringExtra(INTENT_KEY_INPRICE);
        // Both the adapter and the options menu branch on this value, so it must be set before the
        // adapter is built below.
        mPageType = (GoodsPageType) intent.getSerializableExtra(INTENT_KEY_PAGE_TYPR);
        setToolBar(toolbar, "价格策略");

        // The adapter receives this same mGoodLevels instance, so clear/addAll followed by
        // notifyDataSetChanged is how rows get refreshed.
        goodsPriceTacticsAdapter = new GoodsPriceTacticsAdapter(mPageType, mContext, mGoodLevels);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setAdapter(goodsPriceTacticsAdapter);
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        goodsPriceTacticsAdapter.setOnItemClickListener(new GoodsPriceTacticsAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                GoodLevelsBean goodLevelsBean = mGoodLevels.get(position);
            }
        });

        //先获取平台列表
        PlatFormUtils.getPlatformDataForNet(1, getContext(), new PlatFormUtils.OnCallListener() {
            @Override
            public void CallBack(List<PlatfomListBean> mPlatfomList) {
                // The result is copied into the existing mPlatformList instead of replacing it, so
                // later popup adapters built over that field see the fetched entries.
                mPlatformList.clear();
                mPlatformList.addAll(mPlatfomList);
                // Only a non-empty result triggers the first load; with no platforms the list
                // stays empty and platformId stays null.
                if (mPlatformList != null && mPlatformList.size() >= 1) {
                    PlatfomListBean platfomList = mPlatformList.get(0);
                    // Marking the first platform checked makes it appear selected the first time
                    // the popup opens.
                    platfomList.setCheck(true);
                    String platformname = platfomList.getName();
                    platformId = platfomList.getId();
                    platformName.setText(platformname);

                    // The initial load; after this, reloads come only from the popup callback.
                    getClassfyData(platformId, mGoodId, price, inprice);
                }
            }
        });
    }

    /**
     * Loads the price levels of one good on one platform and refreshes the list. Null or empty
     * arguments are sent as "" so the request never carries null; for example platform "7" with a
     * null good id sends ("7", "", price, inprice).
     */
    private void getClassfyData(String mPlatformId, String goodIds, String price, String inprice) {
        String plateId = TextUtils.isEmpty(mPlatformId) ? "" : mPlatformId;
        String goodId = TextUtils.isEmpty(goodIds) ? "" : goodIds;
        String price1 = TextUtils.isEmpty(price) ? "" : price;
        String inprice1 = TextUtils.isEmpty(inprice) ? "" : inprice;

        // The indicator started here is cleared in onNext or onError; onComplete here only logs.
        startLoading("");
        // The request runs on the io scheduler, is tied to the activity lifecycle, and delivers on
        // the main thread so the callbacks can touch views and the adapter.
        RetrofitHelper.getBaseApis().getPriceTacticsData(plateId, goodId, price1, inprice1)
                .subscribeOn(Schedulers.io())
                .compose(this.<GoodPriceTacticsResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodPriceTacticsResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GoodPriceTacticsResponseBean response) {
                        stopLoading();
                        if (response != null) {
                            String code = response.getCode();
                            String message = response.getMessage();
                            // Only the code "000000" counts as success; any other code shows the
                            // server's message as a toast and empties the rows.
                            if (TextUtils.equals(code, "000000")) {
                                GoodPriceTacticsResponseBean.DataBean data = response.getData();
                                GoodPriceTacticsResponseBean.DataBean.AppInfoBean appInfo = data.getAppInfo();
                                List<GoodLevelsBean> goodLevels = appInfo.getGoodLevels();
                                // A null or empty level list empties the rows, while the notify
                                // below runs either way.
                                mGoodLevels.clear();
                                if (goodLevels != null && goodLevels.size() > 0) {
                                    mGoodLevels.addAll(goodLevels);
                                }

                                goodsPriceTacticsAdapter.notifyDataSetChanged();

                            } else {
                                mGoodLevels.clear();
                                goodsPriceTacticsAdapter.notifyDataSetChanged();
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        e.printStackTrace();
                        Log.e(TAG, "onError" + e.getMessage());
                        mGoodLevels.clear();
                        goodsPriceTacticsAdapter.notifyDataSetChanged();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        editItem = menu.findItem(R.id.action_edit);
        if (mPageType == GoodsPageType.DETIALDS) {
            editItem.setVisible(false);
            llSubmit.setVisibility(View.GONE);
        } else {
            editItem.setVisible(true);
            llSubmit.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit item is consumed here with no further action; every other id goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_edit:
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.ll_submit)
    public void onViewClicked() {
        switch (mPageType) {
            case ADD:
                // The cast holds because mGoodLevels is created as an ArrayList, which implements
                // Serializable, although it is declared as List.
                Intent intent = new Intent().putExtra(INTENT_KEY_LEVEL_DATA_LIST,((Serializable)mGoodLevels));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case UPDATE:
                Intent intentUp = new Intent().putExtra(INTENT_KEY_LEVEL_DATA_LIST,((Serializable)mGoodLevels));
                setResult(RESULT_OK, intentUp);
                finish();
                break;
            default:
                break;

        }

    }

    /**
     * Posts a JSON string as the body of the update request; on success it toasts the returned
     * appInfo string and closes the screen, otherwise it toasts the server message or a retry
     * notice.
     */
    private void submitData(String requstdata) {

        // Content type sent with the body; the string itself is not checked as JSON here.
        MediaType jsons = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(jsons, requstdata);
        RetrofitHelper.getBaseApis().upPriceTacticsForNet(body).
                subscribeOn(Schedulers.io())
                .compose(this.<UpdatePriceTacticsResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePriceTacticsResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpdatePriceTacticsResponseBean response) {
                        stopLoading();
                        if (response != null) {
                            String code = response.getCode();
                            String message = response.getMessage();
                            // Same success rule as getClassfyData: only "000000" reads the data
                            // and finishes the screen.
                            if ("000000".equals(code)) {
                                UpdatePriceTacticsResponseBean.DataBean data = response.getData();

                                String goodId = data.getAppInfo();
                                ToastUtil.showShort(getContext(), goodId);
                                finish();
                            } else {
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                        Log.e(TAG, "onCompleted");
                    }
                });
    }


    @OnClick(R.id.rl_select_platform)
    public void onViewssClicked() {
        initAllPlatformPopuptWindow(rlSelectPlatform, new ClientPltaFormFilterCallBack() {
            @Override
            public void stateParameter(String platform, String id) {
                platformName.setText(platform);
                platformId = id;

                getClassfyData(platformId, mGoodId, price, inprice);
            }
        });
    }


    /**
     * Builds a drop-down list of mPlatformList anchored below centralView; the selection lives in
     * each bean's check flag and is reported through callBack by the reset or OK button, each of
     * which dismisses the popup.
     */
    private void initAllPlatformPopuptWindow(View centralView, final ClientPltaFormFilterCallBack callBack) {
        View layout = getContext().getLayoutInflater().inflate(R.layout.client_platform_popwindow, null, false);
        // Full width, content height and focusable, so the popup takes input while it is open.
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams lp = getContext().getWindow().getAttributes();

        // Shown 5 pixels below the anchor with no horizontal offset.
        popupWindow.showAsDropDown(centralView, 0, 5);
        getContext().getWindow().setAttributes(lp);
        // A touch that reaches the root layout dismisses the popup; returning false leaves the
        // event unconsumed.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        layout.setFocusable(true);
        ListView listView = (ListView) layout.findViewById(R.id.quality_listView);
        TextView tvReset = (TextView) layout.findViewById(R.id.tv_reset);
        TextView tvOk = (TextView) layout.findViewById(R.id.tv_ok);
        // A new adapter is built for each opening but over the same mPlatformList, so check flags
        // from earlier openings show up.
        final PlatFormListAdapter qualityListAdapter = new PlatFormListAdapter(getContext(), mPlatformList);
        listView.setAdapter(qualityListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the tapped one is toggled; since it was just
                // cleared it always ends checked, so at most one platform is checked at a time.
                for (int i = 0; i < mPlatformList.size(); i++) {
                    mPlatformList.get(i).setCheck(false);
                }
                PlatfomListBean platfomListBean = mPlatformList.get(position);
                platfomListBean.setCheck(!platfomListBean.isCheck());
                qualityListAdapter.notifyDataSetChanged();
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset unchecks everything and reports the fixed label with an empty id, which
                // getClassfyData then sends as the platform id.
                for (int i = 0; i < mPlatformList.size(); i++) {
                    mPlatformList.get(i).setCheck(false);
                }
                qualityListAdapter.notifyDataSetChanged();
                if (callBack != null) {
                    callBack.stateParameter("所有平台", "");
                }
                popupWindow.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ids and names of all checked beans; with single selection that is at
                // most one each, e.g. a checked bean with id "5" and name "A" gives ids "5" and
                // names "A". With nothing checked both stay empty, so the label is cleared and the
                // empty id is sent.
                String names = "";
                String ids = "";
                for (int i = 0; i < mPlatformList.size(); i++) {
                    PlatfomListBean platfomListBean = mPlatformList.get(i);
                    if (platfomListBean.isCheck()) {
                        String id = platfomListBean.getId();
                        String name = platfomListBean.getName();
                        ids = ids + id;
                        names = names + name;
                    }
                }
                if (callBack != null) {
                    callBack.stateParameter(names, ids);
                }
                popupWindow.dismiss();
            }
        });
    }

}
