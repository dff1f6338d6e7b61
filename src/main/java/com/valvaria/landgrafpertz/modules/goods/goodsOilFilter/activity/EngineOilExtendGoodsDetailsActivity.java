/*
 * Reads the goods id, type and page mode from the intent, enables or locks the parameter fields
 * for that mode, then fetches the goods details to fill them. Showing the filter parameters,
 * picking the product type and matching go through OilFilterParameterViews. Adapted car models and
 * related brand numbers are edited on their own screens; their replies come back through
 * onActivityResult, which replaces the lists and redraws the two count lines. btn_save gathers the
 * form into mOilFilterBean, adds both lists and posts them, and success closes the screen.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.entity.GoodsDetialEntity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.AddGoodsParametersResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.BrandNumber;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodDetaisResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodOilFilterBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodsParametersBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ModelListBean;
import com.valvaria.landgrafpertz.modules.goods.relevantbrand.activity.RelevantBrandActivity;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 机油滤清器扩展参数：商品编码、品牌、产品类型、尺寸参数、适配车型、关联品牌。
 * Extras "goodId" (String), "goodsType" (int, 6) and "mPageType" (GoodsDetailsPageType). SHOW only
 * lists the parameters; UPDATE lets them be matched, edited and saved with addGoodsParameters.
 */
public class EngineOilExtendGoodsDetailsActivity extends BaseActivity {
    private static final String TAG = "EngineOilExtendGoodsDetailsActivity";
    /**
     * Request codes that onActivityResult uses to tell the car-model reply from the related-brand
     * reply.
     */
    private static final int REQUEST_CODE_CAR_TYPE = 1001;
    private static final int REQUEST_CODE_RELEVANT_BRAND = 1002;

    /**
     * Read from the "mPageType" extra. Anything other than UPDATE leaves every field read-only.
     */
    public enum GoodsDetailsPageType {
        SHOW,//只查看
        UPDATE//编辑
    }

    Toolbar toolbar;
    TextView tv_goods_type;
    EditText et_diameter;
    EditText et_height;
    EditText et_weight;
    EditText et_package_size;
    EditText et_model;
    TextView tv_car_type;
    TextView tv_brand;
    RelativeLayout rl_goods_type;
    ImageView iv_goods_type;
    LinearLayout ll_seal_outer_diameter;
    EditText et_seal_outer_diameter;
    LinearLayout ll_seal_inner_diameter;
    EditText et_seal_inner_diameter;
    LinearLayout ll_install_size;
    EditText et_install_size;
    TextView tv_goods_code;
    TextView tv_brand_name;
    Button btn_save;

    private String goodId;
    private int goodsType;
    /**
     * The default when the extra is missing, so the screen opens read-only unless told otherwise.
     */
    private GoodsDetailsPageType mPageType = GoodsDetailsPageType.SHOW;
    /**
     * Starts empty and is replaced by the server's bean when the details carry one. btn_save
     * writes the form into whichever bean is current, so fields the form does not cover keep their
     * server values.
     */
    private GoodOilFilterBean mOilFilterBean = new GoodOilFilterBean();
    /**
     * These lists are passed to and returned from the brand and car-model screens, and their sizes
     * feed the count texts.
     */
    private ArrayList<BrandNumber> mBrandNumberList = new ArrayList<>();
    private List<ModelListBean> mModelList = new ArrayList<>();
    private OilFilterParameterViews parameterViews;

    @Override
    protected int getLayout() {
        return R.layout.activity_engine_oil_extend_goods_details;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "商品参数");
        Intent intent = getIntent();
        goodId = intent.getStringExtra("goodId");
        // Defaults to 6 when absent. The value is sent with the save, the product-type pick, the
        // match and the brand screen.
        goodsType = intent.getIntExtra("goodsType", 6);
        GoodsDetailsPageType pageType = (GoodsDetailsPageType) intent.getSerializableExtra("mPageType");
        if (pageType != null) {
            mPageType = pageType;
        }
        // Built before the details arrive because the fetch callback and the pick and match
        // actions all use it.
        parameterViews = new OilFilterParameterViews(tv_goods_type, et_diameter, et_height, et_weight,
                et_package_size, et_seal_outer_diameter, et_seal_inner_diameter, et_install_size, et_model);
        // This one flag decides the state of every edit control, the type row, its arrow, and the
        // save and match buttons.
        boolean editable = GoodsDetailsPageType.UPDATE == mPageType;
        EditText[] editTexts = {et_diameter, et_height, et_weight, et_package_size, et_model,
                et_seal_outer_diameter, et_seal_inner_diameter, et_install_size};
        for (EditText editText : editTexts) {
            editText.setEnabled(editable);
        }
        rl_goods_type.setEnabled(editable);
        iv_goods_type.setVisibility(editable ? View.VISIBLE : View.GONE);
        btn_save.setVisibility(editable ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_mate).setVisibility(editable ? View.VISIBLE : View.GONE);
        getGoodDetails();
    }

    /**
     * 查询商品详情，带出编码、品牌和已有的参数
     */
    private void getGoodDetails() {
        // stopLoading runs in both onNext and onError, covering a reply and a failure.
        startLoading("");
        RetrofitHelper.getBaseApis().getGoodDetails(goodId, "")
                .subscribeOn(Schedulers.io())
                .compose(this.<GoodDetaisResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodDetaisResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GoodDetaisResponseBean value) {
                        stopLoading();
                        // A code other than "000000" or a missing result shows the server message,
                        // or "暂无数据" when that is blank, and leaves the form as it was.
                        if (!"000000".equals(value.getCode()) || value.getResult() == null) {
                            ToastUtil.show(getContext(), TextUtils.isEmpty(value.getMessage()) ? "暂无数据" : value.getMessage());
                            return;
                        }
                        GoodsDetialEntity entity = value.getResult();
                        GoodsDetialEntity.DataEntity data = entity.getData();
                        if (data != null) {
                            tv_goods_code.setText(data.getProduct_number());
                            tv_brand_name.setText(data.getBrand_name());
                            // Parameters are shown only when the goods already has a filter
                            // record; otherwise the fields stay blank and mOilFilterBean remains
                            // the empty bean.
                            if (data.getWmsGoodsOilFilter() != null) {
                                mOilFilterBean = data.getWmsGoodsOilFilter();
                                parameterViews.show(mOilFilterBean);
                            }
                        }
                        // The brand list is updated in place, while the model list is replaced by
                        // reference. A null from the server keeps the current list in both cases.
                        if (entity.getBrandnumbers() != null) {
                            mBrandNumberList.clear();
                            mBrandNumberList.addAll(entity.getBrandnumbers());
                        }
                        if (entity.getModelList() != null) {
                            mModelList = entity.getModelList();
                        }
                        showCountTexts();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        Log.e(TAG, "getGoodDetails: " + e.getMessage());
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Empty lists blank their line. For example, 3 models and no brands show "已适配3个车型" and an
     * empty brand line.
     */
    private void showCountTexts() {
        tv_car_type.setText(mModelList.isEmpty() ? "" : "已适配" + mModelList.size() + "个车型");
        tv_brand.setText(mBrandNumberList.isEmpty() ? "" : "已关联" + mBrandNumberList.size() + "个品牌编号");
    }

    /**
     * 产品类型：从服务端的类型属性中单选
     */
    void rl_goods_type() {
        parameterViews.pickProductType(this, goodsType);
    }

    void rl_car_type() {
        // The car-model screen is editable only in UPDATE mode and receives the current list; its
        // reply arrives with REQUEST_CODE_CAR_TYPE.
        Navigate.startAdaptationCarTypeActivityForResult(getContext(),
                GoodsDetailsPageType.UPDATE == mPageType, mModelList, REQUEST_CODE_CAR_TYPE);
    }

    void rl_brand() {
        // Maps this screen's mode onto the brand screen's own enum, so brands are editable only
        // when the parameters are.
        RelevantBrandActivity.PageType pageType = GoodsDetailsPageType.UPDATE == mPageType
                ? RelevantBrandActivity.PageType.UPDATE : RelevantBrandActivity.PageType.SHOW;
        // The product type is passed as the displayed text, so it reflects any pick made since the
        // details loaded.
        Navigate.startRelevantBrandActivityForResult(getContext(), pageType, goodsType,
                tv_goods_type.getText().toString(), mBrandNumberList, REQUEST_CODE_RELEVANT_BRAND);
    }

    /**
     * 按品牌和商品编码匹配已有的参数
     */
    void btn_mate() {
        String brand = tv_brand_name.getText().toString();
        String productNumber = tv_goods_code.getText().toString();
        // Matching needs both values that the details fill in. Before they arrive, or when the
        // server sent none, only the toast is shown and no request is made.
        if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(productNumber)) {
            ToastUtil.show(getContext(), "品牌和商品编码不能为空");
            return;
        }
        // goodsType is sent as text, so 6 becomes "6".
        parameterViews.match(this, "" + goodsType, brand, productNumber, null);
    }

    void btn_save() {
        GoodsParametersBean parametersBean = new GoodsParametersBean();
        parametersBean.setProduct_number(tv_goods_code.getText().toString());
        parametersBean.setGoods_type(goodsType);
        // Form values are copied as raw text, empty fields included, so clearing a field sends an
        // empty string rather than keeping the old value.
        mOilFilterBean.setBrand(tv_brand_name.getText().toString());
        mOilFilterBean.setProduct_type(tv_goods_type.getText().toString());
        mOilFilterBean.setOuter_circle_diameter(et_diameter.getText().toString());
        mOilFilterBean.setHeight(et_height.getText().toString());
        mOilFilterBean.setWeight(et_weight.getText().toString());
        mOilFilterBean.setPackage_size(et_package_size.getText().toString());
        mOilFilterBean.setSeal_outer_diameter(et_seal_outer_diameter.getText().toString());
        mOilFilterBean.setSeal_inner_diameter(et_seal_inner_diameter.getText().toString());
        mOilFilterBean.setInstall_size(et_install_size.getText().toString());
        mOilFilterBean.setSize(et_model.getText().toString());
        parametersBean.setGoodTypeParamers(mOilFilterBean);
        parametersBean.setRelevancyBrand(mBrandNumberList);
        // Both lists are sent as they stand, including any changes returned from the car-model and
        // brand screens.
        parametersBean.setModelList(mModelList);
        startLoading("");
        RetrofitHelper.getBaseApis().addGoodsParameters(parametersBean)
                .subscribeOn(Schedulers.io())
                .compose(this.<AddGoodsParametersResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddGoodsParametersResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddGoodsParametersResponseBean value) {
                        stopLoading();
                        // The screen closes only on success; on failure the form stays open for
                        // another try.
                        if ("000000".equals(value.getCode())) {
                            ToastUtil.show(getContext(), "保存成功");
                            finish();
                        } else {
                            ToastUtil.show(getContext(), value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty reply changes nothing and does not redraw the count lines.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (REQUEST_CODE_CAR_TYPE == requestCode) {
            List<ModelListBean> modelList = (List<ModelListBean>) data.getSerializableExtra("modelList");
            if (modelList != null) {
                // A reply without the list keeps the current one; in either case showCountTexts
                // below redraws the counts.
                mModelList = modelList;
            }
        } else if (REQUEST_CODE_RELEVANT_BRAND == requestCode) {
            ArrayList<BrandNumber> brandNumbers = (ArrayList<BrandNumber>) data.getSerializableExtra(
                    RelevantBrandActivity.INTENT_RESULT_KEY_BRAND_NUMBER_BEAN_LIST);
            if (brandNumbers != null) {
                mBrandNumberList = brandNumbers;
            }
        }
        showCountTexts();
    }
}
