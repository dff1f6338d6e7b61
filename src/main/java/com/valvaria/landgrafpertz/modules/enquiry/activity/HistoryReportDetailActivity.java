/*
 * Shows one past price enquiry. On start it reads a part name, part code and key from the
 * launching Intent and asks the server's reportHistory endpoint for that record. It then fills the
 * header views from the reply and feeds the reply's part list to an EnquiryDetailAdapter in
 * history mode. Adapter callbacks either start other screens with a request code or edit
 * mPartBeanList in place. Those screens' results come back through onActivityResult, which patches
 * the same list and refreshes the adapter. Camera and album flows start in
 * onRequestPermissionsResult and end in onActivityResult, where the image is decoded at a reduced
 * size and saved.
 */
package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.BitmapUtil;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.enquiry.adapter.EnquiryDetailAdapter;
import com.valvaria.landgrafpertz.modules.enquiry.bean.EnquiryDetialsResponseBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportPartBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportSourceBean;
import com.valvaria.landgrafpertz.modules.report.bean.EnquiryDataBean;
import com.valvaria.landgrafpertz.modules.report.bean.PartNameBean;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class HistoryReportDetailActivity extends BaseActivity {

    /**
     * Intent extra keys read in initEventAndData. The value under INTENT_KEY_CUSTOMER_ID goes into
     * keyID, the first argument of the history request, not into the customerId field.
     */
    public static final String INTENT_KEY_PARTNAME = "partName";
    public static final String INTENT_KEY_PARTCODE = "partCode";
    public static final String INTENT_KEY_CUSTOMER_ID = "customerId";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_ctime)
    TextView tvCtime;
    /**
     * The view with the iv_im id is bound as a TextView. showBaseInfor shows it only when the
     * enquiry has a non-empty to-user name.
     */
    @BindView(R.id.iv_im)
    TextView ImTv;
    @BindView(R.id.ll_enquiry_hint)
    RelativeLayout llEnquiryHint;
    @BindView(R.id.tv_enquiry_id)
    TextView tvEnquiryId;
    @BindView(R.id.iv_car_icon)
    ImageView ivCarIcon;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_model_info)
    TextView tvModelInfo;
    @BindView(R.id.tv_car_jia_number)
    TextView tvCarJiaNumber;
    @BindView(R.id.tv_plate)
    TextView plateTv;
    @BindView(R.id.tv_store_inform)
    TextView store_informTv;
    @BindView(R.id.ll_store_inform)
    LinearLayout llStoreInform;
    @BindView(R.id.rc_enquiry_parts)
    RecyclerView rcEnquiryParts;
    @BindView(R.id.tv_total_part)
    TextView totalPartTv;
    @BindView(R.id.isInvoiceTv)
    TextView isInvoiceTv;

    private static final String TAG = HistoryReportDetailActivity.class.getSimpleName();
    private EnquiryDetailAdapter enquiryDetailAdapter;
    /**
     * List handed to the adapter at construction. Every edit here is followed by
     * notifyDataSetChanged, and positions from adapter callbacks and result Intents index into it.
     */
    List<ReportPartBean> mPartBeanList = new ArrayList<>();
    /**
     * Opens the shared photo viewer with a part's ask pictures. Nothing happens when that list is
     * null or empty.
     */
    EnquiryDetailAdapter.OnShowPhotoClickListener mOnShowPhotoClickListener = new EnquiryDetailAdapter.OnShowPhotoClickListener() {
        @Override
        public void OnShowPhotoClick(int position) {
            List<String> askPics = mPartBeanList.get(position).getAskPics();
            if (askPics != null && askPics.size() > 0) {
                Navigate.startActivitySharePhoto(getContext(), askPics);
            }
        }
    };
    /**
     * Data part of the most recent successful response, set in onNext.
     */
    private EnquiryDataBean enquiryDataBean;
    private int mPosition;
    private int mPartPosition;
    /**
     * onActivityResult tells returning screens apart by these codes, so they must differ from each
     * other and from the two photo codes below.
     */
    private static final int REQUEST_CODE_FROM_SEARCH_BY_OE = 333;
    private static final int REQUEST_CODE_UPDATE_PART = 222;
    private static final int REQUEST_CODE_ADD_PART = 111;
    /**
     * Set from the enquiry in showBaseInfor and passed to the merchant details screen. It stays 0
     * until a successful response arrives.
     */
    private int customerId;
    private String toUserName;
    /**
     * fromUserNick is filled from getRelation(), the same value that is appended to the store name
     * in the store line.
     */
    private String fromUserName;
    private String fromUserNick;
    String partsName;
    String partCode;
    String keyID;

    public static final int REQUEST_CODE_PHOTO_ALBUM = 0x2715;
    private static final int REQUEST_RRED_WRITE_PERMISSION = 0x7d0;
    /**
     * Set only on SDK 24 and above, where the capture target is a content Uri rather than a file
     * Uri.
     */
    private Uri imageUri;
    private String url;
    public static final int REQUEST_CODE_PHOTO_GRAPH = 0x2714;
    private Uri uri;
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 0x3e9;

    /**
     * Extras are read before initData because they are the request's arguments. The adapter must
     * exist before initListener, which registers every callback on it.
     */
    @Override
    protected void initEventAndData() {
        setToolBar(toolbar,"历史报价");

        partsName = getIntent().getStringExtra(INTENT_KEY_PARTNAME);
        partCode = getIntent().getStringExtra(INTENT_KEY_PARTCODE);
        keyID = getIntent().getStringExtra(INTENT_KEY_CUSTOMER_ID);

        enquiryDetailAdapter = new EnquiryDetailAdapter(this, mPartBeanList);
        enquiryDetailAdapter.setHistory(true);
        rcEnquiryParts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcEnquiryParts.setAdapter(enquiryDetailAdapter);
        initListener();
        initData();
    }

    /**
     * Handles the camera and album permission codes and returns after each. Any other code falls
     * through to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On grant, the capture is written to image.jpg in the external storage root.
        // onActivityResult reads that same fixed path back, so the file name must match in both
        // places.
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            if (grantResults.length > 0 && grantResults [0]== PackageManager.PERMISSION_GRANTED) {
                Intent buchu = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    buchu.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String savePath = Environment.getExternalStorageDirectory().toString();
                    File out = new File(savePath, "image.jpg");
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileProvider", out);
                        buchu.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    } else {
                        buchu.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
                    }

                    startActivityForResult(buchu, REQUEST_CODE_PHOTO_GRAPH);
            } else {
                Toast.makeText(HistoryReportDetailActivity.this, "请到设置页面开启拍照权限！", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The album branch checks the second entry of grantResults, not the first. When granted,
        // it opens the picker over external images.
        if (requestCode == REQUEST_RRED_WRITE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_CODE_PHOTO_ALBUM);
            }else {
                ToastUtil.showShort(getContext(), "请到设置开启应用存储权限！");
            }
            return;
        }


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Wires every adapter callback. Each callback receives a position in mPartBeanList, and the
     * screens it starts get that position to send back.
     */
    private void initListener() {
        enquiryDetailAdapter.setOnPhoneItemClickListener(mOnPhoneItemClickListener);
        enquiryDetailAdapter.setOnShowPhotoClickListener(mOnShowPhotoClickListener);
        // Passes the part's row position, OE code and id to the OE search. The row position
        // returns as the "position" extra, which the matching branch of onActivityResult reads.
        enquiryDetailAdapter.setOnMyoEClickListener(new EnquiryDetailAdapter.OnMyOEClickListener() {
            @Override
            public void oEClick(View view, int position) {
                ReportPartBean reportPartBean = mPartBeanList.get(position);
                final String partId = reportPartBean.getTid();
                String partCode = reportPartBean.getPartsCode();
                Navigate.startSearchByOEActvity(getContext(), position, partCode,partId,REQUEST_CODE_FROM_SEARCH_BY_OE);

            }
        });
        // Starts the remark screen in "add" mode with an empty ReportSourceBean. The filled bean
        // comes back under REQUEST_CODE_ADD_PART and is appended to that part's sources.
        enquiryDetailAdapter.setOnMySourceCAddListener(new EnquiryDetailAdapter.OnMySourceCAddListener() {
            @Override
            public void sourceAdd(View view, int position) {
                ReportSourceBean reportSourceBean = new ReportSourceBean();
                Navigate.startRemarkActivity(mContext, "add", position, reportSourceBean, REQUEST_CODE_ADD_PART);


            }
        });
        enquiryDetailAdapter.setOnMyHistoryListener(new EnquiryDetailAdapter.OnMyHistoryListener() {
            @Override
            public void history(View view, int position) {
                ToastUtil.showShort(getContext(), "历史记录");
            }
        });
        // Passes both the part index and the source index, so the edited bean can replace the
        // entry at the same place.
        enquiryDetailAdapter.setOnMySourceClickListener(new EnquiryDetailAdapter.OnMySourceClickListener() {
            @Override
            public void sourceClick(View view, int position, int subPosition) {
                ReportSourceBean reportSourceBean = mPartBeanList.get(position).getWmsPriceGoodsDetails().get(subPosition);
                Navigate.startRemarkActivity(mContext, "update", position, subPosition, reportSourceBean, REQUEST_CODE_UPDATE_PART);

            }
        });
        // Removes the source locally, with no server call. The adapter must be notified because
        // the list it shows has changed.
        enquiryDetailAdapter.setOnMySourceDelListener(new EnquiryDetailAdapter.OnMySourceDelListener() {
            @Override
            public void sourceDel(View view, int position, int subPosition) {
                mPartBeanList.get(position).getWmsPriceGoodsDetails().remove(subPosition);
                enquiryDetailAdapter.notifyDataSetChanged();
                ToastUtil.showShort(getContext(), "已删除！");
            }
        });


    }


    /**
     * When offline it shows a toast and returns, so nothing loads and the list stays empty. The
     * request runs on the io scheduler, and results arrive on the main thread, where views can be
     * touched.
     */
    private void initData() {

        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        RetrofitHelper.getBaseApis().reportHistory(keyID,partsName,partCode)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnquiryDetialsResponseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EnquiryDetialsResponseBean enquiryDetialsResponseBean) {
                        // A null response is ignored silently. Only the code "000000" counts as
                        // success, and any other code shows the server's message as a toast.
                        if(enquiryDetialsResponseBean!= null){
                            String code = enquiryDetialsResponseBean.getCode();
                            String message = enquiryDetialsResponseBean.getMessage();
                            if("000000".equals(code)){
                                enquiryDataBean = enquiryDetialsResponseBean.getData();
                                EnquiryDataBean.AppInfoBean appInfoBean = enquiryDataBean.getAppInfo();
                                EnquiryDataBean.AppInfoBean.AskForPriceBean askForPriceBean = appInfoBean.getAskForPrice();
                                List<ReportPartBean> askForPriceGoodBeans = appInfoBean.getAskForPriceGood();
                                // For example, three goods give 3 in the total line. A null list
                                // gives 0 and leaves mPartBeanList untouched.
                                int totalparts = askForPriceGoodBeans != null ? askForPriceGoodBeans.size() : 0;
                                showBaseInfor(askForPriceBean,totalparts);
                                if (askForPriceGoodBeans != null) {
                                    // Appends rather than replaces. initData runs only once, from
                                    // initEventAndData, so the list starts empty.
                                    mPartBeanList.addAll(askForPriceGoodBeans);
                                }

                                enquiryDetailAdapter.notifyDataSetChanged();


                            }else{
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures only log and show a toast. The list and header stay as they
                        // were.
                        Log.e(TAG, "onError" + throwable.getMessage());
                        throwable.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    /**
     * Fills the header views from the enquiry. It also stores the user names and customerId that
     * later clicks rely on.
     */
    private void showBaseInfor(EnquiryDataBean.AppInfoBean.AskForPriceBean askForPriceBean, int totalparts) {

        // Appending "" turns the status into text. For example, status 2 becomes "2" and gives
        // green text. Values other than 1 to 4 keep the layout's colour.
        String stats = askForPriceBean.getStatus()+"";
        if("1".equals(stats)){
            tvState.setTextColor(Color.RED);
        }else if("2".equals(stats)){
            tvState.setTextColor(Color.GREEN);
        }else if("3".equals(stats)){
            tvState.setTextColor(Color.GRAY);
        }else if("4".equals(stats)){
            tvState.setTextColor(Color.BLUE);
        }

        String iftaxes = askForPriceBean.getIftaxes();
        // The default label equals the label for "1". Only "2" selects the other text, and null or
        // any other value keeps the default.
        String invoice = "开票";
        if("1".equals(iftaxes)){
            invoice = "开票";
        }else if("2".equals(iftaxes)){
            invoice = "不开票";
        }
        isInvoiceTv.setText(invoice);

        String statusName = askForPriceBean.getStatusName();
        tvState.setText(TextUtils.isEmpty(statusName) ? "" : statusName);

        toUserName = askForPriceBean.getToUserName();
        fromUserName = askForPriceBean.getFromUserName();
        fromUserNick = askForPriceBean.getRelation();

        // INVISIBLE rather than GONE keeps the view's space in the layout when there is no
        // to-user.
        if (!TextUtils.isEmpty(toUserName)) {
            ImTv.setVisibility(View.VISIBLE);
        } else {
            ImTv.setVisibility(View.INVISIBLE);
        }

        String askTime = askForPriceBean.getAskTime();
        tvCtime.setText(TextUtils.isEmpty(askTime) ? "" : askTime);
        String keyId = askForPriceBean.getKeyId();
        tvEnquiryId.setText(TextUtils.isEmpty(keyId) ? "" : keyId);
        String carUrl = askForPriceBean.getCseriesBBG();
        // The series value is appended as-is. A null value becomes the text "null" in the URL, and
        // the loader falls back to the default image drawable.
        final String picUrl = "http://api.media.example/interface/timer/pic/carModel.do?path=" + carUrl;
        ImageLoaderUtil.load(getContext(), ivCarIcon, picUrl, R.drawable.ease_default_image);
        String brandSeries = askForPriceBean.getBrandSeries();
        tvBrandName.setText(TextUtils.isEmpty(brandSeries) ? "" : brandSeries);
        String carModel = askForPriceBean.getCarModel();
        tvModelInfo.setText(TextUtils.isEmpty(carModel) ? "" : carModel);
        String vinCode = askForPriceBean.getVinCode();
        tvCarJiaNumber.setText(TextUtils.isEmpty(vinCode) ? "" : vinCode);
        String carNum = askForPriceBean.getCarNum();
        plateTv.setText(TextUtils.isEmpty(carNum) ? "" : carNum);
        String storeName = askForPriceBean.getStoreName();
        String relation = askForPriceBean.getRelation();
        customerId = askForPriceBean.getCustomerId();
        // The line is empty when the store name is empty. Otherwise it shows the name, four spaces
        // and the relation. A null relation prints as "null".
        store_informTv.setText(TextUtils.isEmpty(storeName) ? "" : storeName +"    "+relation);
        totalPartTv.setText(totalparts + "种配件");

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history_report_detail;
    }

    /**
     * Both rows route here. Only the store row acts, opening merchant details with the customerId
     * from the last showBaseInfor.
     */
    @OnClick({R.id.ll_enquiry_hint, R.id.ll_store_inform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_enquiry_hint:
                break;
            case R.id.ll_store_inform:
                Navigate.startMerchantDetailsActivity(getContext(), customerId);
                break;
        }
    }

    EnquiryDetailAdapter.OnPhoneItemClickListener mOnPhoneItemClickListener = new EnquiryDetailAdapter.OnPhoneItemClickListener() {
        @Override
        public void onPhoneItemClick(int position, int index) {

        }
    };

    /**
     * Each branch tests both resultCode and requestCode. The three edit branches read extras from
     * data without a null check and default "position" to 0, so a missing extra edits the first
     * part.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_FROM_SEARCH_BY_OE) {
            int position = data.getIntExtra("position", 0);
            // Copies the chosen standard name and OE code onto the part, using an empty string for
            // null, and sets its EPC picture.
            PartNameBean partNameBean = (PartNameBean) data.getSerializableExtra("partBean");
            String pic_epc = partNameBean.getPic_epc();
            String oe = partNameBean.getOe();//配件零件号
            String timer_name = partNameBean.getTimer_name();//配件名称

            ReportPartBean reportPartBean = mPartBeanList.get(position);
            reportPartBean.setPartsStandardName(TextUtils.isEmpty(timer_name) ? "" : timer_name);
            reportPartBean.setPartsCode(TextUtils.isEmpty(oe) ? "" : oe);
            reportPartBean.setPicEpc(pic_epc);
            enquiryDetailAdapter.notifyDataSetChanged();
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD_PART) {
            ReportSourceBean sourceBean = (ReportSourceBean) data.getSerializableExtra("reportSourceBean");
            int position = data.getIntExtra("position", 0);
            if (sourceBean != null) {
                List<ReportSourceBean> sourceBeanList = mPartBeanList.get(position).getWmsPriceGoodsDetails();
                // A part with no sources gets a new one-element list, so the first added source
                // has somewhere to go.
                if (sourceBeanList == null) {
                    List<ReportSourceBean> newSourceBeanList = new ArrayList<>();
                    newSourceBeanList.add(sourceBean);
                    mPartBeanList.get(position).setWmsPriceGoodsDetails(newSourceBeanList);
                } else {
                    sourceBeanList.add(sourceBean);
                }

                enquiryDetailAdapter.notifyDataSetChanged();
            }
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_UPDATE_PART) {
            ReportSourceBean sourceBean = (ReportSourceBean) data.getSerializableExtra("reportSourceBean");
            int position = data.getIntExtra("position", 0);
            int subPosition = data.getIntExtra("sub_position", 0);
            if (sourceBean != null) {
                // Removing and then inserting at the same index keeps the order. For example,
                // sources [a, b, c] with subPosition 1 and new b2 give [a, b2, c].
                List<ReportSourceBean> sourceBeanList = mPartBeanList.get(position).getWmsPriceGoodsDetails();
                sourceBeanList.remove(subPosition);
                sourceBeanList.add(subPosition, sourceBean);
                enquiryDetailAdapter.notifyDataSetChanged();
            }
        }

        // The camera app returns no Uri here, so the photo is read back from the fixed path used
        // when starting the capture. It is decoded with 900 by 900 as the requested size and
        // saved, and the bitmap is recycled because nothing uses it afterwards.
        if (REQUEST_CODE_PHOTO_GRAPH == requestCode) {
            if (RESULT_OK == resultCode) {
                String savePath = Environment.getExternalStorageDirectory().toString();
                url = savePath + "/image.jpg";
                Bitmap photo = BitmapUtil.decodeSampledBitmapFromFile(url, 900,900);
                BitmapUtil.savePicture(getContext(), photo, "");
                if (photo != null) {
                    photo.recycle();
                }
            }

        } else if (REQUEST_CODE_PHOTO_ALBUM == requestCode) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    // The album result is read through the content resolver, because the Uri may
                    // not be a file path. A missing file is only printed, and nothing is saved.
                    uri = data.getData();
                    String fileUrl = uri.toString();
                    ContentResolver resolver = getContentResolver();
                    try {
                        Bitmap photo = BitmapUtil.decodeSampledBitmapFromStream(resolver.openInputStream(uri),900,900);
                        BitmapUtil.savePicture(getContext(), photo, "");
                        if (photo != null) {
                            photo.recycle();
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

}
