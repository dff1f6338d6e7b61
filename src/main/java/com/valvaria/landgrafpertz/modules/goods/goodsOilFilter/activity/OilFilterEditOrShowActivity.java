/*
 * Drives the form for one oil-filter goods item in the ADD, UPDATE or DETIALDS mode held in
 * mPageType. Intent extras set the mode, goodId and category. A detail request fills the views
 * through showDetails, and the picker screens return their values through onActivityResult into
 * shared fields: classCode, pzid, mPictureList, mOilFilterBean, mModelList, mBrandNumberList and
 * mCustomerLevelData. submit reads those fields and every view into one SubmitGoodsEntity, sends
 * it as JSON to the add or update endpoint, and posts an event on success. OilFilterParameterViews
 * owns the nine parameter views and the product-type and match requests.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.google.gson.Gson;
import com.skinnight.dust.scanlibrary.ScanAgent;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.entity.GoodsDetialEntity;
import com.valvaria.landgrafpertz.common.event.GoodsActivityUpdateUiEvent;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.common.utils.ImageUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.enquiry.adapter.UpImageAdapter;
import com.valvaria.landgrafpertz.modules.enquiry.bean.UpImageBean;
import com.valvaria.landgrafpertz.modules.goods.UpLoadImageUtils;
import com.valvaria.landgrafpertz.modules.goods.UploadImageCallBack;
import com.valvaria.landgrafpertz.modules.goods.activity.GoodsPriceTacticsActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.GoodsSortsActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.SelectGoodsBrandActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.SelectQAFromActivity;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.AddGoodResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.BrandNumber;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodDetaisResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodLevelsBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodOilFilterBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ModelListBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.SubmitGoodsEntity;
import com.valvaria.landgrafpertz.modules.goods.relevantbrand.activity.RelevantBrandActivity;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品（机滤）新增 / 查看 / 编辑。
 * Started with "分类名称"/"分类编码" (ADD, from the category step), with "goodId" (DETIALDS or
 * UPDATE, from the goods list), or by the category pickers with "valueId"/"way" (also through
 * onNewIntent). DETIALDS shows the item read-only with an "编辑" button that turns the page into
 * UPDATE; saving posts GoodsActivityUpdateUiEvent so the goods list reloads. Pictures are picked
 * from the gallery and uploaded one by one; their attach ids go comma-joined into pictuerId.
 */
public class OilFilterEditOrShowActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag used by the onError handlers of the detail and submit requests.
     */
    private static final String TAG = "OilFilterEditOrShowActivity";
    /**
     * Each picker screen is started with its own code, and onActivityResult switches on that code
     * to decide which field the returned extras update.
     */
    private static final int REQUEST_CODE_SORT = 2001;
    private static final int REQUEST_CODE_BRAND = 2002;
    private static final int REQUEST_CODE_QA = 2003;
    private static final int REQUEST_CODE_CAR_TYPE = 2004;
    private static final int REQUEST_CODE_RELEVANT_BRAND = 2005;
    private static final int REQUEST_CODE_PRICE_TACTICS = 2006;
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 2007;

    Toolbar toolbar;
    RecyclerView recyUploadImg;
    RelativeLayout Rl_Stort;
    TextView SortTv;
    EditText goodcodeET;
    Button matchButton;
    EditText goodNameET;
    EditText selfCodeET;
    RelativeLayout Rl_brand;
    TextView brandNameTV;
    RelativeLayout Rl_QA;
    TextView QATV;
    EditText goodBarCodeTV;
    ImageView goodBarCodeIM;
    EditText QtyET;
    RelativeLayout RlProductType;
    TextView productTypeTV;
    ImageView productTypeIM;
    EditText et_diameter;
    EditText et_height;
    EditText et_weight;
    EditText et_package_size;
    RelativeLayout Rl_seal_outer_diameter;
    EditText et_seal_outer_diameter;
    RelativeLayout Rl_seal_inner_diameter;
    EditText et_seal_inner_diameter;
    RelativeLayout Rl_install_size;
    EditText et_install_size;
    EditText et_model;
    RelativeLayout RlAdapterCarType;
    TextView adapterCarTypeTv;
    RelativeLayout RlRelevanceBrand;
    TextView relevanceBrandTv;
    EditText storeHouseET;
    EditText goodsLocationET;
    EditText productAreaET;
    EditText zhibaoET;
    ImageView zhibaoIM;
    EditText unitET;
    RelativeLayout RlSendGuige;
    TextView sendGuigeTV;
    EditText chengbenPriceET;
    EditText otpriceET;
    RelativeLayout RlPriceTactics;
    TextView confirmTV;
    TextView createTV;
    LinearLayout llSubmit;
    LinearLayout goodOilFilterFlodLl;

    /**
     * Stays ADD when the intent has no "mPageType" extra. The confirm button turns DETIALDS into
     * UPDATE, and submit picks the add endpoint only for ADD.
     */
    private GoodsPageType mPageType = GoodsPageType.ADD;
    /**
     * When true, a successful ADD finishes with RESULT_OK instead of opening the add-finished
     * screen.
     */
    private boolean isForResult;
    /**
     * Empty in ADD mode. When it is set, the detail request runs at start, and submit sends it as
     * the bean id.
     */
    private String goodId;
    /**
     * Numeric category code. getGoodsType parses it, and submit refuses to run while it is empty.
     */
    private String classCode = "";//分类编码
    /**
     * Quality-source code sent alongside the QA label text. It is set from the details or from the
     * QA picker result.
     */
    private String pzid = "";//品质来源编码
    /**
     * The same list instance is handed to the adapter, so adding, removing or clearing here and
     * then calling notifyDataSetChanged redraws the grid. Its order is the order of ids in
     * pictuerId.
     */
    private List<UpImageBean> mPictureList = new ArrayList<>();
    private UpImageAdapter upImageAdapter;
    /**
     * Replaced by the server's parameters (details or match) so that fields with no view survive.
     * submit then overwrites the view-backed fields with what the inputs hold.
     */
    private GoodOilFilterBean mOilFilterBean = new GoodOilFilterBean();
    /**
     * Passed to the car-type screen and replaced by its result. Its size is shown in
     * adapterCarTypeTv.
     */
    private List<ModelListBean> mModelList = new ArrayList<>();
    /**
     * Passed to the relevant-brand screen and replaced by its result. Its size is shown in
     * relevanceBrandTv.
     */
    private ArrayList<BrandNumber> mBrandNumberList = new ArrayList<>();
    /**
     * Null until the price-tactics screen returns, and sent as is by submit.
     */
    private List<GoodLevelsBean> mCustomerLevelData;
    /**
     * Wraps the nine parameter views. It must exist before showDetails, match or pickProductType
     * run.
     */
    private OilFilterParameterViews parameterViews;

    @Override
    protected int getLayout() {
        return R.layout.activity_oil_filter_edit_or_show;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // A missing or null extra keeps the ADD default.
        GoodsPageType pageType = (GoodsPageType) intent.getSerializableExtra("mPageType");
        if (pageType != null) {
            mPageType = pageType;
        }
        isForResult = intent.getBooleanExtra("isforResult", false);
        // Built before any request can answer, because showDetails and the match callback write
        // through it.
        parameterViews = new OilFilterParameterViews(productTypeTV, et_diameter, et_height, et_weight,
                et_package_size, et_seal_outer_diameter, et_seal_inner_diameter, et_install_size, et_model);
        // Read before the category extras so the detail request at the end of setup can use it.
        goodId = intent.getStringExtra("goodId");
        // Entry from the category step: the chosen category's name and code go straight into the
        // form.
        if (intent.hasExtra(GoodsSortsActivity.INTENT_KEY_CLASSFIY_VALUE)) {
            SortTv.setText(intent.getStringExtra(GoodsSortsActivity.INTENT_KEY_CLASSFIY_NAME));
            classCode = intent.getStringExtra(GoodsSortsActivity.INTENT_KEY_CLASSFIY_VALUE);
        }
        // Runs after the block above, so "valueId"/"way" wins over the category extras when both
        // are present.
        readSortPath(intent);
        // Every row routes to the single onClick switch by view id. The car-type and
        // relevant-brand rows are registered here but never disabled later.
        View[] rows = {Rl_Stort, Rl_brand, Rl_QA, RlProductType, RlAdapterCarType, RlRelevanceBrand,
                RlSendGuige, RlPriceTactics, confirmTV, goodBarCodeIM};
        for (View row : rows) {
            row.setOnClickListener(this);
        }
        // The parameter block starts collapsed. A successful match or lookMoreTv makes it visible.
        goodOilFilterFlodLl.setVisibility(View.GONE);
        createTV.setVisibility(View.GONE);
        // Must come before showPageType, which calls the adapter this method creates.
        initPictures();
        showPageType();
        // The detail response later overwrites classCode and the category text set above.
        if (!TextUtils.isEmpty(goodId)) {
            getGoodDetails();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the category changes. The mode and the other fields keep their current values.
        readSortPath(intent);
    }

    /**
     * 分类页面（GoodsSortsSecondActivity / GoodsSortsThreeActivity）带回的分类
     */
    private void readSortPath(Intent intent) {
        // Both extras are read together: "valueId" becomes the code and "way" the shown path text.
        if (intent.hasExtra("valueId")) {
            classCode = intent.getStringExtra("valueId");
            SortTv.setText(intent.getStringExtra("way"));
        }
    }

    /**
     * 商品图片：添加格从相册选图上传，点图查看大图，编辑时可删除
     */
    private void initPictures() {
        // Grid of four columns. Position clicks are routed to the three listener callbacks below.
        upImageAdapter = new UpImageAdapter(getContext(), mPictureList, 3);
        recyUploadImg.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyUploadImg.setAdapter(upImageAdapter);
        upImageAdapter.setOnItemClickListener(new UpImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the system gallery. The chosen image is uploaded in onActivityResult under
                // REQUEST_CODE_CHOOSE_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_CODE_CHOOSE_IMAGE);
            }

            @Override
            public void onLookPhotoItenClick(int position) {
                List<String> list = new ArrayList<>();
                // The preview URL is rebuilt from the attach id rather than read from the bean's
                // stored url.
                list.add(ImageLoaderUtil.getReportURL(mPictureList.get(position).getId()));
                Navigate.startActivitySharePhoto(getContext(), list);
            }

            @Override
            public void onDeletePhotoclick(int position) {
                // Only the local list changes, so the removed id is left out of pictuerId on the
                // next submit.
                mPictureList.remove(position);
                upImageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showPageType() {
        // Only DETIALDS is read-only, so ADD and UPDATE share the same enabled state.
        boolean editable = GoodsPageType.DETIALDS != mPageType;
        // The adapter receives the mode so it can show or hide delete buttons. The notify call
        // redraws the grid right away.
        upImageAdapter.setNoDeleButton(mPageType);
        upImageAdapter.notifyDataSetChanged();
        switch (mPageType) {
            case ADD:
                setToolBar(toolbar, "新增商品");
                confirmTV.setText("保存");
                break;
            case UPDATE:
                setToolBar(toolbar, "编辑商品");
                confirmTV.setText("保存");
                break;
            default:
                setToolBar(toolbar, "商品详情");
                confirmTV.setText("编辑");
                break;
        }
        // In DETIALDS every text input is disabled, the nine parameter fields included.
        EditText[] editTexts = {goodcodeET, goodNameET, selfCodeET, goodBarCodeTV, QtyET, et_diameter,
                et_height, et_weight, et_package_size, et_seal_outer_diameter, et_seal_inner_diameter,
                et_install_size, et_model, storeHouseET, goodsLocationET, productAreaET, zhibaoET,
                unitET, chengbenPriceET, otpriceET};
        for (EditText editText : editTexts) {
            editText.setEnabled(editable);
        }
        // The car-type and relevant-brand rows are left out on purpose so their lists stay
        // viewable. They open in a read-only mode instead, as onClick shows.
        View[] pickers = {Rl_Stort, Rl_brand, Rl_QA, RlProductType, RlSendGuige, goodBarCodeIM};
        for (View picker : pickers) {
            picker.setEnabled(editable);
        }
        // Matching would overwrite the parameter fields, so the button is only offered while
        // editing.
        matchButton.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    private int getGoodsType() {
        // An empty code gives 0, and "12" gives 12. A non-numeric code makes parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(classCode) ? 0 : Integer.parseInt(classCode);
    }

    /**
     * 展开/收起机滤参数
     */
    void lookMoreTv(View view) {
        // Toggles the parameter block: VISIBLE becomes GONE, and any other state becomes VISIBLE.
        goodOilFilterFlodLl.setVisibility(goodOilFilterFlodLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 按品牌和商品编码匹配机滤参数
     */
    void btn_mate() {
        // The brand is read from the label text, which is empty until a brand is picked or loaded.
        String brand = brandNameTV.getText().toString();
        String productNumber = goodcodeET.getText().toString().trim();
        // Both the brand and the trimmed product number are needed, otherwise a toast appears and
        // no request is made.
        if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(productNumber)) {
            ToastUtil.show(getContext(), "请先选择品牌并填写商品编码");
            return;
        }
        // Passes classCode as the raw string, unlike the pickers, which get the parsed int.
        parameterViews.match(this, classCode, brand, productNumber, new OilFilterParameterViews.OnMatched() {
            @Override
            public void onMatched(GoodOilFilterBean bean) {
                // Keeps the whole matched bean so its fields without views are submitted too, and
                // reveals the now-filled parameter block.
                mOilFilterBean = bean;
                goodOilFilterFlodLl.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids of the views registered in initEventAndData.
        switch (v.getId()) {
            case R.id.rl_Sort:
                startActivityForResult(new Intent(getContext(), GoodsSortsActivity.class), REQUEST_CODE_SORT);
                break;
            case R.id.rl_brand:
                Intent brandIntent = new Intent(getContext(), SelectGoodsBrandActivity.class);
                // The brand picker receives the parsed category, 0 when none is chosen yet.
                brandIntent.putExtra(SelectGoodsBrandActivity.INTENT_KEY_GOODS_TYPE, getGoodsType());
                startActivityForResult(brandIntent, REQUEST_CODE_BRAND);
                break;
            case R.id.rl_QA:
                startActivityForResult(new Intent(getContext(), SelectQAFromActivity.class), REQUEST_CODE_QA);
                break;
            case R.id.rl_product_type:
                selectProductType();
                break;
            case R.id.img_good_bar_code:
                // A successful scan writes the decoded text into the barcode field, replacing what
                // was typed.
                ScanAgent.getInstance(this)
                        .withTips("将取景框对准条形码即可自动扫描")
                        .register(new ScanAgent.ScanCallBack() {
                            @Override
                            public void onSuccess(String data) {
                                goodBarCodeTV.setText(data);
                            }
                        })
                        .start();
                break;
            case R.id.rl_adapter_car_type:
                // Passes true unless the page is DETIALDS, together with the current list. The
                // result comes back under REQUEST_CODE_CAR_TYPE.
                Navigate.startAdaptationCarTypeActivityForResult(getContext(),
                        GoodsPageType.DETIALDS != mPageType, mModelList, REQUEST_CODE_CAR_TYPE);
                break;
            case R.id.rl_relevance_brand:
                // The screen opens in UPDATE mode while editing and SHOW mode on the detail page.
                // It also receives the category, the product-type text and the current brand
                // numbers.
                Navigate.startRelevantBrandActivityForResult(getContext(),
                        GoodsPageType.DETIALDS != mPageType ? RelevantBrandActivity.PageType.UPDATE : RelevantBrandActivity.PageType.SHOW,
                        getGoodsType(), productTypeTV.getText().toString(), mBrandNumberList, REQUEST_CODE_RELEVANT_BRAND);
                break;
            case R.id.rl_send_guige:
                // Declared final so the listener can dismiss it.
                final CustomberDialog dialog = new CustomberDialog(getContext());
                dialog.setClicklistener(new CustomberDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(int number, String s) {
                        // Joins the number and the unit string with nothing between them, for
                        // example 12 and "x" become "12x".
                        sendGuigeTV.setText(number + s);
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.rl_price_tactics:
                // Hands over the current prices as raw text, together with goodId and the mode.
                // The chosen level data comes back under REQUEST_CODE_PRICE_TACTICS.
                Navigate.startGoodsPriceTacticsActivityForResult(getContext(), otpriceET.getText().toString(),
                        chengbenPriceET.getText().toString(), goodId, mPageType, REQUEST_CODE_PRICE_TACTICS);
                break;
            case R.id.tv_confirm:
                // On the detail page the button switches to editing in place, without reloading.
                // In ADD and UPDATE it submits.
                if (GoodsPageType.DETIALDS == mPageType) {
                    mPageType = GoodsPageType.UPDATE;
                    showPageType();
                } else {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 产品类型：从服务端按商品分类给出的类型中单选
     */
    private void selectProductType() {
        parameterViews.pickProductType(this, getGoodsType());
    }

    private void getGoodDetails() {
        // The loading indicator is stopped in both onNext and onError.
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
                        // Only code "000000" with a non-null result fills the form. Otherwise the
                        // server message is shown, or "暂无数据" when that message is empty.
                        if ("000000".equals(value.getCode()) && value.getResult() != null) {
                            showDetails(value.getResult());
                        } else {
                            ToastUtil.show(getContext(), TextUtils.isEmpty(value.getMessage()) ? "暂无数据" : value.getMessage());
                        }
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

    private void showDetails(GoodsDetialEntity entity) {
        // Clearing first keeps a repeated load from duplicating pictures.
        mPictureList.clear();
        if (!TextUtils.isEmpty(entity.getAttachId())) {
            // Comma-separated attach ids, for example "a1,b2", become two beans in that order.
            for (String id : entity.getAttachId().split(",")) {
                UpImageBean imageBean = new UpImageBean();
                imageBean.setId(id);
                imageBean.setUrl(ImageLoaderUtil.getReportURL(id));
                mPictureList.add(imageBean);
            }
        }
        upImageAdapter.notifyDataSetChanged();
        GoodsDetialEntity.DataEntity data = entity.getData();
        if (data != null) {
            // The server's category replaces any code that came with the intent.
            classCode = data.getGood_type();
            SortTv.setText(data.getGoodTypeName());
            goodcodeET.setText(data.getProduct_number());
            goodNameET.setText(data.getGoodname());
            selfCodeET.setText(data.getGoodcode());
            brandNameTV.setText(data.getBrand_name());
            QATV.setText(data.getPzname());
            pzid = data.getPzid();
            goodBarCodeTV.setText(data.getItemtm());
            QtyET.setText(String.valueOf(data.getQty()));
            storeHouseET.setText(data.getDepot_name());
            goodsLocationET.setText(data.getAllocation());
            productAreaET.setText(data.getProductarea());
            zhibaoET.setText(data.getShelf_life());
            unitET.setText(data.getUnit());
            sendGuigeTV.setText(data.getPackage_spec());
            chengbenPriceET.setText(data.getInprice());
            otpriceET.setText(String.valueOf(data.getPrice()));
            // Parameters are replaced only when present, otherwise the previous bean (initially
            // empty) is kept.
            if (data.getWmsGoodsOilFilter() != null) {
                mOilFilterBean = data.getWmsGoodsOilFilter();
                parameterViews.show(mOilFilterBean);
            }
        }
        // A null list from the server keeps the current one.
        if (entity.getModelList() != null) {
            mModelList = entity.getModelList();
        }
        if (entity.getBrandnumbers() != null) {
            // Copied into a new ArrayList so the field keeps the ArrayList type the relevant-brand
            // screen is given.
            mBrandNumberList = new ArrayList<>(entity.getBrandnumbers());
        }
        // Refreshes both counters after the lists may have changed.
        showCountTexts();
    }

    private void showCountTexts() {
        // An empty list shows blank text, and three models show "已适配3个车型".
        adapterCarTypeTv.setText(mModelList.isEmpty() ? "" : "已适配" + mModelList.size() + "个车型");
        relevanceBrandTv.setText(mBrandNumberList.isEmpty() ? "" : "已关联" + mBrandNumberList.size() + "个品牌编号");
    }

    private void submit() {
        // Checks run in order, category first and then the name. The first failure shows a toast
        // and stops before anything is built.
        if (TextUtils.isEmpty(classCode)) {
            ToastUtil.show(getContext(), "请选择商品分类");
            return;
        }
        String goodname = goodNameET.getText().toString().trim();
        if (TextUtils.isEmpty(goodname)) {
            ToastUtil.show(getContext(), "商品名称不能为空");
            return;
        }
        SubmitGoodsEntity.GoodDataBean bean = new SubmitGoodsEntity.GoodDataBean();
        // Null for ADD. For UPDATE it is the id that was loaded.
        bean.setId(goodId);
        StringBuilder pictuerId = new StringBuilder();
        // Joins the ids with commas and no trailing comma: "a","b","c" give "a,b,c", and an empty
        // list gives "".
        for (UpImageBean imageBean : mPictureList) {
            pictuerId.append(pictuerId.length() == 0 ? "" : ",").append(imageBean.getId());
        }
        bean.setPictuerId(pictuerId.toString());
        // Sent as an int, 0 being impossible here because the empty check above already returned.
        bean.setGood_type(getGoodsType());
        bean.setProduct_number(goodcodeET.getText().toString().trim());
        bean.setGoodname(goodname);
        bean.setGoodcode(selfCodeET.getText().toString().trim());
        bean.setBrand_name(brandNameTV.getText().toString());
        bean.setPzname(QATV.getText().toString());
        bean.setPzid(pzid);
        bean.setItemtm(goodBarCodeTV.getText().toString().trim());
        bean.setQty(QtyET.getText().toString().trim());
        bean.setDepot_name(storeHouseET.getText().toString().trim());
        bean.setAllocation(goodsLocationET.getText().toString().trim());
        bean.setProductarea(productAreaET.getText().toString().trim());
        bean.setShelf_life(zhibaoET.getText().toString().trim());
        bean.setUnit(unitET.getText().toString().trim());
        bean.setPackage_spec(sendGuigeTV.getText().toString());
        bean.setInprice(chengbenPriceET.getText().toString().trim());
        bean.setPrice(otpriceET.getText().toString().trim());
        // Every parameter is taken from the views at this point, so manual edits after a match or
        // load win over the server values.
        mOilFilterBean.setBrand(brandNameTV.getText().toString());
        mOilFilterBean.setProduct_type(productTypeTV.getText().toString());
        mOilFilterBean.setOuter_circle_diameter(et_diameter.getText().toString().trim());
        mOilFilterBean.setHeight(et_height.getText().toString().trim());
        mOilFilterBean.setWeight(et_weight.getText().toString().trim());
        mOilFilterBean.setPackage_size(et_package_size.getText().toString().trim());
        mOilFilterBean.setSeal_outer_diameter(et_seal_outer_diameter.getText().toString().trim());
        mOilFilterBean.setSeal_inner_diameter(et_seal_inner_diameter.getText().toString().trim());
        mOilFilterBean.setInstall_size(et_install_size.getText().toString().trim());
        mOilFilterBean.setSize(et_model.getText().toString().trim());
        bean.setWmsGoodsOilFilter(mOilFilterBean);
        bean.setModelList(mModelList);
        bean.setBrandNumbers(mBrandNumberList);
        bean.setCustomerLevelData(mCustomerLevelData);
        // The request carries a one-element goods list.
        List<SubmitGoodsEntity.GoodDataBean> goodList = new ArrayList<>();
        goodList.add(bean);
        SubmitGoodsEntity entity = new SubmitGoodsEntity();
        entity.setGoodList(goodList);
        // Serialised with Gson as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(entity));
        // Only ADD uses the add endpoint. DETIALDS never reaches this point, because the confirm
        // button turns it into UPDATE first.
        Observable<AddGoodResponseBean> request = GoodsPageType.ADD == mPageType
                ? RetrofitHelper.getBaseApis().addGoodForNet(body)
                : RetrofitHelper.getBaseApis().upDateGoodForNet(body);
        startLoading("");
        request.subscribeOn(Schedulers.io())
                .compose(this.<AddGoodResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddGoodResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddGoodResponseBean value) {
                        stopLoading();
                        if (!"000000".equals(value.getCode())) {
                            ToastUtil.show(getContext(), value.getMessage());
                            return;
                        }
                        // Posted before leaving so listeners can reload even if this screen stays
                        // open.
                        EventBus.getDefault().post(new GoodsActivityUpdateUiEvent());
                        // A plain ADD opens the add-finished screen and does not finish this
                        // activity. A result-mode add or any update shows a toast, returns
                        // RESULT_OK and closes.
                        if (GoodsPageType.ADD == mPageType && !isForResult) {
                            Navigate.startNewAddGoodsFinishActivity(getContext());
                        } else {
                            ToastUtil.show(getContext(), "保存成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        Log.e(TAG, "submit: " + e.getMessage());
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
        // Cancelled or empty results are ignored for every request code, so the current values
        // stay.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_IMAGE:
                // A pick with no URI is skipped without an upload.
                if (data.getData() == null) {
                    break;
                }
                // Each successful upload appends one picture, so the grid order is the order in
                // which uploads finish.
                UpLoadImageUtils.uploadImage(ImageUtils.getPath(this, data.getData()), new UploadImageCallBack() {
                    @Override
                    public void onSuccess(String attachId, String imgUrl) {
                        UpImageBean imageBean = new UpImageBean();
                        imageBean.setId(attachId);
                        imageBean.setUrl(imgUrl);
                        mPictureList.add(imageBean);
                        upImageAdapter.notifyDataSetChanged();
                        ToastUtil.showShort(getContext(), "上传成功！");
                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.showShort(getContext(), "上传失败！");
                    }
                });
                break;
            case REQUEST_CODE_SORT:
                // Replaces both the shown name and the code from the category picker's extras.
                SortTv.setText(data.getStringExtra(GoodsSortsActivity.INTENT_KEY_CLASSFIY_NAME));
                classCode = data.getStringExtra(GoodsSortsActivity.INTENT_KEY_CLASSFIY_VALUE);
                break;
            case REQUEST_CODE_BRAND:
                // Only the brand's name is kept. It is what matching and submit read.
                brandNameTV.setText(data.getStringExtra(SelectGoodsBrandActivity.INTENT_KEY_BRAND_NAME));
                break;
            case REQUEST_CODE_QA:
                QATV.setText(data.getStringExtra(SelectQAFromActivity.INTENT_KEY_QUALITY_FROM_NAME));
                // The QA label and pzid are set together so the name and code sent by submit
                // agree.
                pzid = data.getStringExtra(SelectQAFromActivity.INTENT_KEY_QUALITY_FROM__VALUE);
                break;
            case REQUEST_CODE_CAR_TYPE:
                // A missing extra keeps the previous list, but the counters are refreshed either
                // way.
                List<ModelListBean> modelList = (List<ModelListBean>) data.getSerializableExtra("modelList");
                if (modelList != null) {
                    mModelList = modelList;
                }
                showCountTexts();
                break;
            case REQUEST_CODE_RELEVANT_BRAND:
                // Same handling as the car-type result: a null extra keeps the previous list.
                ArrayList<BrandNumber> brandNumbers = (ArrayList<BrandNumber>) data.getSerializableExtra(
                        RelevantBrandActivity.INTENT_RESULT_KEY_BRAND_NUMBER_BEAN_LIST);
                if (brandNumbers != null) {
                    mBrandNumberList = brandNumbers;
                }
                showCountTexts();
                break;
            case REQUEST_CODE_PRICE_TACTICS:
                // Assigned even when the extra is missing, which sets the level data to null.
                mCustomerLevelData = (List<GoodLevelsBean>) data.getSerializableExtra(
                        GoodsPriceTacticsActivity.INTENT_KEY_LEVEL_DATA_LIST);
                break;
            default:
                break;
        }
    }
}
