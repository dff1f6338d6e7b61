/*
 * Shows a two-level car picker: on start it requests the brand list, fills an expandable list
 * grouped by first keys with every group expanded, and a click on a brand requests that brand's
 * series and shows them in a popup. Picking a series opens CarListActivity with the series id.
 * Responses arrive through two RequestCallBack fields that parse the JSON, refill the field lists
 * in place and refresh the adapters. The screen closes when a SelectedCarTypeFinishEvent is posted
 * on EventBus, or when the base handler delivers 3002 with the text "carTypes".
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.CarTypeAdapter;
import com.valvaria.landgrafpertz.common.adapter.CarTypeFirstAdapter;
import com.valvaria.landgrafpertz.common.adapter.CarTypeSecondAdapter;
import com.valvaria.landgrafpertz.common.entity.CarSecondBean;
import com.valvaria.landgrafpertz.common.entity.CarTypeListsFirstEntity;
import com.valvaria.landgrafpertz.common.event.SelectedCarTypeFinishEvent;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.PopupWindowUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.view.MyExpandableListView;
import com.valvaria.landgrafpertz.easeui.CarTypeListsEntity;
import com.valvaria.landgrafpertz.modules.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CarTypesActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "CarTypesActivity";

    private String titleName = "";
    TextView titleNameTv;
    private MyExpandableListView brandListElv;
    PopupWindow carSecondPopupWindow;
    LinearLayout ll_popup;
    private CarTypeFirstAdapter firstAdapter;
    private CarTypeSecondAdapter carTypeSecondAdapter;
    /**
     * Group headers of the brand list; entry i here belongs with entry i of brandListList, and
     * both are refilled together from one response.
     */
    private List<String> firstKeyList = new ArrayList<>();
    /**
     * Brands of each group, kept in the same order as firstKeyList.
     */
    private List<List<CarTypeListsFirstEntity.BrandListBean>> brandListList = new ArrayList<>();
    /**
     * Series rows shown in the popup; cleared and refilled on each successful series response.
     */
    List<CarSecondBean> carSecondBeanList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before any request goes out, so a finish event posted while the popup is open
        // still reaches this screen. It is unregistered again in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_uqionline_mall_category_brandlists);
        titleName = "车型";

        initView();
        // 访问网络
        if (!AppInfo.checkInternet(this)) {
            ToastUtil.show(this, R.string.network_is_not_connected);
            return;
        } else {
            mHandler.sendEmptyMessage(1);
            // The progress dialog is stopped in both onSuccess and onFailure of
            // uqiautocarBrandListCallBack.
            startProgressDialog("");
            TZDataBase.getInstance().uqiautocarBrandList("", uqiautocarBrandListCallBack);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        //返回键
        findViewById(R.id.weizhi_fanhui).setOnClickListener(this);
        titleNameTv = (TextView) findViewById(R.id.title_content);
        titleNameTv.setVisibility(View.VISIBLE);
        titleNameTv.setText(titleName);
        brandListElv = (MyExpandableListView) findViewById(R.id.exlistview_common);
        // 取消默认的箭头
        brandListElv.setGroupIndicator(null);
        // 取消默认的点击事件
        brandListElv.setFocusable(false);
        // The adapter gets the two field lists before any data exists; the brand callback later
        // fills these same list objects instead of replacing them.
        firstAdapter = new CarTypeFirstAdapter(getContext(), firstKeyList, brandListList);
        brandListElv.setAdapter(firstAdapter);
        brandListElv.setOnChildClickListener(brandElvOnChildClickListener);

        // The popup is built once here and reused for every brand click, so the series callback
        // only has to refill carSecondBeanList and show it.
        initCarSecondPop();
    }

    private void initCarSecondPop() {
        carSecondPopupWindow = new PopupWindow(getContext());
        View contentViewCarSecond = getContext().getLayoutInflater().inflate(R.layout.uqionline_mall_carstyle_detals2, null);
        ll_popup = (LinearLayout) contentViewCarSecond.findViewById(R.id.ll_car_details);

        // Multiplying before dividing keeps integer precision, e.g. a 1080 px wide screen gives
        // 1080 * 3 / 4 = 810 px.
        carSecondPopupWindow.setWidth(AppInfo.getScreenWidth(getContext()) * 3 / 4);
        carSecondPopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        carSecondPopupWindow.setFocusable(true);
        // A background drawable is set together with outside-touchable, so a tap outside the popup
        // dismisses it.
        carSecondPopupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.transparent));
        carSecondPopupWindow.setOutsideTouchable(true);
        TextView title = (TextView) contentViewCarSecond.findViewById(R.id.title_content);
        title.setVisibility(View.VISIBLE);
        title.setText("车型");
        ListView brandNameLv = (ListView) contentViewCarSecond.findViewById(R.id.listview_brand_name);
        carTypeSecondAdapter = new CarTypeSecondAdapter(getContext(), carSecondBeanList);
        brandNameLv.setAdapter(carTypeSecondAdapter);
        brandNameLv.setOnItemClickListener(carTypeSecondLvOnItemClickListener);
        carSecondPopupWindow.setContentView(contentViewCarSecond);
        PopupWindowUtils.setPopupWindowTouchModal(carSecondPopupWindow, false);
    }

    void carSecondPopupWindowShow() {
        // The slide-in animation is restarted on the inner layout on every show, not only the
        // first.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in));
        carSecondPopupWindow.showAtLocation(titleNameTv,
                Gravity.TOP, AppInfo.dip2px(getContext(), 800), 0);
        carSecondPopupWindow.update();

        carTypeSecondAdapter.notifyDataSetChanged();
    }

    void carSecondPopupWindowDismiss() {
        // The isShowing guard lets onDestroy and the finish event call this even when the popup
        // was never opened.
        if (carSecondPopupWindow.isShowing()) {
            carSecondPopupWindow.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weizhi_fanhui:
                onBackPressed();
                break;
        }
    }


    @Override
    protected void onHandlerThread(Message msg) {
        super.onHandlerThread(msg);
        switch (msg.what) {
            // Expects msg.obj to be a CarTypeListsEntity, swaps in a CarTypeAdapter built from it,
            // then expands every group.
            case 1331:
                mHandler.sendEmptyMessage(2);
                CarTypeListsEntity entity = (CarTypeListsEntity) msg.obj;
                CarTypeAdapter adapter = new CarTypeAdapter(this, entity);
                brandListElv.setAdapter(adapter);
                //全部展开
                int groupCount = brandListElv.getCount();
                for (int i = 0; i < groupCount; i++) {
                    brandListElv.expandGroup(i);
                }
                break;
            case 3002:
                //msg.obj = message。
                if ("carTypes".equals((String) msg.obj)) {
                    finish();
                }
                break;
        }
    }

    ExpandableListView.OnChildClickListener brandElvOnChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
            // The clicked brand is read back from the adapter by group index i and child index i1;
            // its id drives the series request, and the popup opens only once that response
            // arrives.
            CarTypeFirstAdapter adapter = (CarTypeFirstAdapter) expandableListView.getExpandableListAdapter();
            CarTypeListsFirstEntity.BrandListBean brandListBean = adapter.getChild(i, i1);
            String carBrandId = brandListBean.getId();
            startProgressDialog("");
            TZDataBase.getInstance().uqiautocarSeriesinfobybrandid(carBrandId, valvaRiaCarSeriesInfobyBrandIdCallBack);
            // Returning false reports the click as not consumed by this listener.
            return false;
        }
    };
    AdapterView.OnItemClickListener carTypeSecondLvOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CarTypeSecondAdapter carTypeSecondAdapter = (CarTypeSecondAdapter) parent.getAdapter();
            CarSecondBean item = carTypeSecondAdapter.getItem(position);
            String id2 = item.getId();
            Log.i(TAG, "onItemClick() id2 = " + id2);

            Intent carDetailIntent = new Intent(getContext(), CarListActivity.class);
            // With FLAG_ACTIVITY_NO_HISTORY the started CarListActivity is dropped from the back
            // stack as soon as the user leaves it.
            carDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            carDetailIntent.putExtra("id", id2);
            getContext().startActivity(carDetailIntent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        }
    };

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the popup and activity can be
     * touched whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedCarTypeFinishEvent(SelectedCarTypeFinishEvent event) {
        // The popup is dismissed before finishing so its window is not left attached to a closing
        // activity.
        carSecondPopupWindowDismiss();
        finish();
    }

    @Override
    protected void onDestroy() {
        //Unregister this Activity from EventBus
        EventBus.getDefault().unregister(this);
        // Dismissing here as well covers every other way the activity is destroyed, such as the
        // back button.
        carSecondPopupWindowDismiss();
        super.onDestroy();
    }

    /*****************
     * 网络请求CallBack *
     ******************/
    RequestCallBack uqiautocarBrandListCallBack = new RequestCallBack<String>() {

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // The dialog is stopped before parsing, so it closes even when the JSON is malformed
            // and the catch below runs.
            stopProgressDialog();

            try {
                String jsonStr = responseInfo.result;
                JSONObject jsonObject = new JSONObject(jsonStr);
                // getString throws JSONException when code, message or result is missing; the
                // catch only prints the stack trace, so the user sees no message.
                String code = jsonObject.getString("code");
                String message = jsonObject.getString("message");

                if ("000000".equals(code)) {
                    String resultStr = jsonObject.getString("result");
                    // Treats a result of at most two characters as empty, e.g. "[]" or "{}" has
                    // length 2 and gives the no-data toast.
                    if (resultStr.length() <= 2) {
                        ToastUtil.showShort(getContext(), "没查到数据哦，亲");
                    } else {
                        CarTypeListsFirstEntity carTypeListsFirstEntity = new Gson().fromJson(resultStr, CarTypeListsFirstEntity.class);
                        List<String> firstKeyList1 = carTypeListsFirstEntity.getFirst_key();
                        List<List<CarTypeListsFirstEntity.BrandListBean>> brandListboundList = carTypeListsFirstEntity.getBrand_list();
                        // If either list is missing from the response, the lists keep their
                        // previous content and nothing is refreshed.
                        if (firstKeyList1 != null && brandListboundList != null) {
                            firstKeyList.clear();
                            firstKeyList.addAll(firstKeyList1);

                            brandListList.clear();
                            brandListList.addAll(brandListboundList);

                            firstAdapter.notifyDataSetChanged();

                            //全部展开
                            int groupCount = firstAdapter.getGroupCount();
                            for (int i = 0; i < groupCount; i++) {
                                brandListElv.expandGroup(i);
                            }
                        }
                    }
                } else {
                    ToastUtil.showShort(getContext(), message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(HttpException e, String s) {
            stopProgressDialog();
            ToastUtil.show(getContext(), "网络异常，请检查您的网络哦！");
        }
    };

    //点击品牌按钮后 返回数据
    RequestCallBack valvaRiaCarSeriesInfobyBrandIdCallBack = new RequestCallBack<String>() {
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            stopProgressDialog();
            try {
                String jsonStr = responseInfo.result;
                JSONObject jsonObject = new JSONObject(jsonStr);
                // optString returns an empty string for a missing code, which fails the "000000"
                // check and leads to the message toast; a missing message still throws from
                // getString.
                String code = jsonObject.optString("code");
                String message = jsonObject.getString("message");

                if ("000000".equals(code)) {
                    String bodyStr = jsonObject.getString("body");
                    // Same length rule as the brand callback: "[]" (length 2) counts as no series.
                    if (bodyStr.length() <= 2) {
                        ToastUtil.showShort(getContext(), "没查到数据哦，亲");
                    } else {
                        // A TypeToken carries the generic element type to Gson, since
                        // List<CarSecondBean>.class cannot be written and a plain List would parse
                        // into maps.
                        Type list = new TypeToken<List<CarSecondBean>>() {
                        }.getType();
                        List<CarSecondBean> carSecondBeanListResponse = new Gson().fromJson(bodyStr, list);
                        // An empty parsed list counts as no series, and the popup is not opened.
                        if (carSecondBeanListResponse != null && carSecondBeanListResponse.size() > 0) {
                            carSecondBeanList.clear();
                            carSecondBeanList.addAll(carSecondBeanListResponse);
                            carTypeSecondAdapter.notifyDataSetChanged();
                            // The list is filled and notified first, so the popup opens already
                            // showing the new series.
                            carSecondPopupWindowShow();
                        } else {
                            ToastUtil.showShort(getContext(), "没查到数据哦，亲");
                        }
                    }
                } else {
                    ToastUtil.showShort(getContext(), message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            // On failure the popup stays closed and the previous series remain in
            // carSecondBeanList.
            stopProgressDialog();
            ToastUtil.show(getContext(), "网络异常，请检查您的网络哦！");
        }
    };
}
