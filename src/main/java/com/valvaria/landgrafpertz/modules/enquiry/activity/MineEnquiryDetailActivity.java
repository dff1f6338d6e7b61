/*
 * Shows one price enquiry to a supplier, lets the supplier edit the quote for each part, and
 * submits it. initEventAndData reads the enquiry key and id from the intent, builds the adapter
 * over mPartBeanList and calls initData. initData fetches the enquiry, fills the header through
 * showBaseInfor and appends the parts to the list. The adapter callbacks open other screens with
 * request codes, and onActivityResult edits mPartBeanList in place by the position returned, then
 * refreshes the adapter. submitForNet checks the list with isAllowSubmit, posts it as JSON with
 * the delivery fee, and on success either reopens the enquiry list or opens a chat that carries
 * the enquiry data.
 */
package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.hyphenate.chat.EMClient;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.Bean.UpLoadImageBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ActivityManager;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.BitmapUtil;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.easeui.activity.ChatActivity;
import com.valvaria.landgrafpertz.modules.enquiry.adapter.EnquiryDetailAdapter;
import com.valvaria.landgrafpertz.modules.enquiry.bean.EnquiryDetialsResponseBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportPartBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportPriceResponseBean;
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
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的询价（供应商）——>询价详情Activity
 */

public class MineEnquiryDetailActivity extends BaseActivity {

    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_model_info)
    TextView tvModelInfo;
    @BindView(R.id.tv_car_jia_number)
    TextView tvCarJiaNumber;
    @BindView(R.id.tv_plate)
    TextView plateTv;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_enquiry_id)
    TextView tvEnquiryId;
    @BindView(R.id.tv_ctime)
    TextView tvCtime;
    @BindView(R.id.tv_store_inform)
    TextView store_informTv;
    @BindView(R.id.tv_total_part)
    TextView totalPartTv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rc_enquiry_parts)
    RecyclerView rcEnquiryParts;
    @BindView(R.id.sendFeeEt)
    EditText sendFeeEt;
    @BindView(R.id.iv_car_icon)
    ImageView ivCarIcon;
    @BindView(R.id.isInvoiceTv)
    TextView isInvoiceTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_store_inform)
    LinearLayout llStoreInform;
    @BindView(R.id.ll_enquiry_hint)
    RelativeLayout llEnquiryHint;
    @BindView(R.id.iv_im)
    TextView ImTv;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    private EnquiryDetailAdapter enquiryDetailAdapter;
    /**
     * Parts of the enquiry, appended once by initData and then edited in place by the callbacks
     * and by onActivityResult. Every change is followed by notifyDataSetChanged on the adapter
     * built over this list.
     */
    List<ReportPartBean> mPartBeanList = new ArrayList<>();

    /**
     * Enquiry key from the intent, used as the argument of the detail request in initData.
     */
    private String keyId;
    /**
     * Id from the intent, passed to the history screen.
     */
    private String ID;
    /**
     * Enquiry id taken from the response in showBaseInfor, sent by submitForNet as the target of
     * the quote.
     */
    private String askId;

    /**
     * Path of the camera output file, set when the camera result arrives.
     */
    private String url;
    /**
     * Chat peer data read from the enquiry header. After a successful submit, fromUserName is the
     * chat target and toUserName decides whether a chat is opened at all.
     */
    private String fromUserName;
    private String fromUserNick;
    private String toUserName;
    /**
     * Whole response data, kept so it can be passed to the chat screen after the answer number is
     * written into it.
     */
    private EnquiryDataBean enquiryDataBean;
    /**
     * Customer id from the header, opened in the merchant detail screen when the store row is
     * tapped.
     */
    private int customerId;

    private static final String TAG = MineEnquiryDetailActivity.class.getSimpleName();

    /**
     * Request codes for launched screens and permission requests. Each one is distinct, so
     * onActivityResult and onRequestPermissionsResult can tell the flows apart.
     */
    private static final int REQUEST_CODE_UPDATE_PART = 222;
    private static final int REQUEST_CODE_FROM_SEARCH_BY_OE = 333;
    public static final String KEY_ENQUIRY_ID = "key_enquiry_id";
    public static final String KEY_ID = "id";
    public static final int REQUEST_CODE_PHOTO_GRAPH = 10004;// 调用系统相机代码
    public static final int REQUEST_CODE_PHOTO_ALBUM = 10005;// 调用系统相册代码
    private static final int REQUEST_RRED_WRITE_PERMISSION = 2000;  // 访问存储权限返回码
    private Uri imageUri;
    private Uri uri;

    /**
     * Part index and photo slot index of the pending photo pick. A camera or gallery result does
     * not carry them back, so they are stored before launching and read again in onActivityResult.
     */
    private int mPartPosition;
    private int mPosition;
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 1001;
    private static final int REQUEST_CODE_ADD_PART = 111;//添加配件


    @Override
    protected int getLayout() {
        return R.layout.activity_mine_enquiry_detail;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "询价详情");
        keyId = getIntent().getStringExtra(KEY_ENQUIRY_ID);
        ID = getIntent().getStringExtra(KEY_ID);

        enquiryDetailAdapter = new EnquiryDetailAdapter(this, mPartBeanList);
        rcEnquiryParts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcEnquiryParts.setAdapter(enquiryDetailAdapter);
        initData();
    }

    /**
     * Opens the photo viewer with the enquiry photos of part i. It does nothing when that part has
     * no photos.
     */
    EnquiryDetailAdapter.OnShowPhotoClickListener mOnShowPhotoClickListener = new EnquiryDetailAdapter.OnShowPhotoClickListener() {
        @Override
        public void OnShowPhotoClick(int i) {
            List<String> askPics = mPartBeanList.get(i).getAskPics();
            if (askPics != null && askPics.size() > 0) {
                Navigate.startActivitySharePhoto(getContext(), askPics);
            }
        }
    };

    /**
     * Photo slot tap on a part: forwards both indices to the picker dialog.
     */
    EnquiryDetailAdapter.OnPhoneItemClickListener mOnPhoneItemClickListener = new EnquiryDetailAdapter.OnPhoneItemClickListener() {
        @Override
        public void onPhoneItemClick(int partPosition, int position) {
            showPicturePicker(partPosition, position);
        }
    };

    /**
     * 显示图片选择器
     */
    private void showPicturePicker(int partPosition, int position) {
        // The indices are saved before the dialog opens, because the chosen photo comes back later
        // through onActivityResult, which uses these fields to find the part.
        this.mPartPosition = partPosition;
        this.mPosition = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("选择图片");
        builder.setNegativeButton("取消", null);
        builder.setItems(new String[]{"拍照", "相册"}, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The item index follows the array order: 0 is the camera, 1 is the album.
                switch (which) {
                    case 0:// ///////////////////////////////////////////////////////////////////////////调用系统相机
                        // The camera path needs both camera and storage permission. If either is
                        // missing, both are requested and the method returns. The capture is then
                        // started from onRequestPermissionsResult, so the user does not have to
                        // pick again.
                        if (getBaseContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                || getBaseContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_TAKE_PHOTO_PERMISSION);
                            return;
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The photo is always written to the same file, image.jpg at the external
                        // storage root, and each capture overwrites it. The camera result handler
                        // reads that same path back.
                        File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {/////Android 7.0系统开始 使用FileProvider封装共享Uri
                            imageUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileProvider", file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        } else {
                            imageUri = Uri.fromFile(file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        }
                        startActivityForResult(intent, REQUEST_CODE_PHOTO_GRAPH);


                        break;
                    case 1://///////////////////////////////////////////////////////////////////////////// 调用系统图库
                        // The album only needs storage permission, but the request lists camera
                        // first and storage second, under the storage request code.
                        if (getBaseContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_RRED_WRITE_PERMISSION);
                            return;
                        } else {
                            // ACTION_PICK on the external images collection; the chosen image's
                            // URI comes back in data.getData().
                            Intent intent1 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent1.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent1, REQUEST_CODE_PHOTO_ALBUM);
                        }
                        break;
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Camera permission result: when both are granted, the capture is launched exactly as from
        // the dialog. Otherwise the user is told to enable the permission in settings.
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {     // 调用系统相机申请拍照权限回调
            // Both results, camera and storage, must be granted for the capture to start.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Same fixed file as in the dialog, so the camera result handler finds the photo.
                File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {/////Android 7.0系统开始 使用FileProvider封装共享Uri
                    imageUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileProvider", file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                }
                startActivityForResult(intent, REQUEST_CODE_PHOTO_GRAPH);
            } else {
                Toast.makeText(this, "请到设置页面开启拍照权限！", Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (requestCode == REQUEST_RRED_WRITE_PERMISSION) {      // 读写存储申请权限回调

            // Index 1 is the storage result, because the request listed the camera permission
            // first.
            if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 允许申请的权限
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_CODE_PHOTO_ALBUM);
            } else {
                ToastUtil.showShort(getContext(), "请到设置开启应用存储权限！");
            }
        } else {
            // Request codes not handled here go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Called only from showBaseInfor when the status is 1 or 2. For any other status no item
     * callbacks are registered by this activity.
     */
    private void initListener() {
        enquiryDetailAdapter.setOnPhoneItemClickListener(mOnPhoneItemClickListener);
        enquiryDetailAdapter.setOnShowPhotoClickListener(mOnShowPhotoClickListener);

        // OE search for one part: the position travels with the request and comes back in the
        // result, so onActivityResult updates the same part.
        enquiryDetailAdapter.setOnMyoEClickListener(new EnquiryDetailAdapter.OnMyOEClickListener() {
            @Override
            public void oEClick(View v, int position) {
                ReportPartBean reportPartBean = mPartBeanList.get(position);
                String itemId = reportPartBean.getTid();
                String stdCode = reportPartBean.getPartsCode();
                Navigate.startSearchByOEActvity(getContext(), position, stdCode, itemId, REQUEST_CODE_FROM_SEARCH_BY_OE);

            }
        });

        // Adds a supply source: an empty ReportSourceBean is sent to the remark screen in "add"
        // mode. The filled bean returns under REQUEST_CODE_ADD_PART.
        enquiryDetailAdapter.setOnMySourceCAddListener(new EnquiryDetailAdapter.OnMySourceCAddListener() {
            @Override
            public void sourceAdd(View v, int position) {
                ReportSourceBean reportSourceBean = new ReportSourceBean();
                Navigate.startRemarkActivity(mContext, "add", position, reportSourceBean, REQUEST_CODE_ADD_PART);
            }

        });

        // Opens the quote history for the part's name and code, together with the enquiry id from
        // the intent.
        enquiryDetailAdapter.setOnMyHistoryListener(new EnquiryDetailAdapter.OnMyHistoryListener() {
            @Override
            public void history(View v, int position) {
                ReportPartBean reportPartBean = mPartBeanList.get(position);
                String partsName = reportPartBean.getPartsName();
                String stdCode = reportPartBean.getPartsCode();
                Navigate.startHistoryReportDetailActivity(getContext(), partsName, stdCode, ID + "");
            }
        });

        // Edits one source in "update" mode. Both indices are sent, so the result replaces the
        // same entry in place.
        enquiryDetailAdapter.setOnMySourceClickListener(new EnquiryDetailAdapter.OnMySourceClickListener() {
            @Override
            public void sourceClick(View v, int position, int subPosition) {
                ReportSourceBean reportSourceBean = mPartBeanList.get(position).getWmsPriceGoodsDetails().get(subPosition);
                Navigate.startRemarkActivity(mContext, "update", position, subPosition, reportSourceBean, REQUEST_CODE_UPDATE_PART);
            }
        });
        // Deletion is local only: the source is removed from the list and nothing reaches the
        // server until the quote is submitted.
        enquiryDetailAdapter.setOnMySourceDelListener(new EnquiryDetailAdapter.OnMySourceDelListener() {
            @Override
            public void sourceDel(View v, int position, int subPosition) {
                mPartBeanList.get(position).getWmsPriceGoodsDetails().remove(subPosition);
                enquiryDetailAdapter.notifyDataSetChanged();
                ToastUtil.showShort(getContext(), "已删除！");
            }
        });
    }


    /**
     * Without a network connection only a toast is shown and nothing is loaded. Results are
     * appended to mPartBeanList without clearing it, so each call adds the parts again; only
     * initEventAndData calls it here.
     */
    private void initData() {
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        RetrofitHelper.getBaseApis().enquiryDetials(keyId)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnquiryDetialsResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EnquiryDetialsResponseBean enquiryBean) {
                        if (enquiryBean != null) {
                            String code = enquiryBean.getCode();
                            String message = enquiryBean.getMessage();
                            // "000000" is the success code. Any other code shows the server's
                            // message and leaves the screen empty.
                            if ("000000".equals(code)) {
                                enquiryDataBean = enquiryBean.getData();
                                EnquiryDataBean.AppInfoBean appInfoBean = enquiryDataBean.getAppInfo();
                                EnquiryDataBean.AppInfoBean.AskForPriceBean askForPriceBean = appInfoBean.getAskForPrice();
                                List<ReportPartBean> askForPriceGoodBeans = appInfoBean.getAskForPriceGood();
                                // A missing part list counts as 0, so the header reads "0种配件" and
                                // nothing is appended.
                                int size = askForPriceGoodBeans == null ? 0 : askForPriceGoodBeans.size();
                                // The header is filled, and for editable statuses the listeners
                                // are attached, before the parts are added and the adapter
                                // refreshed.
                                showBaseInfor(askForPriceBean, size);

                                if (askForPriceGoodBeans != null) {
                                    mPartBeanList.addAll(askForPriceGoodBeans);
                                }
                                enquiryDetailAdapter.notifyDataSetChanged();

                            } else {
                                ToastUtil.showShort(getContext(), message);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failure is logged and a retry hint is shown. The list stays as
                        // it was.
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }


                });

    }

    /**
     * 设置头部数据
     */
    private void showBaseInfor(EnquiryDataBean.AppInfoBean.AskForPriceBean askForPriceBean, int count) {
        // The status is turned into a string, so the comparison does not depend on its numeric or
        // text form. Statuses 1 and 2 show the submit bar and enable item actions, while 3 to 5
        // hide the bar. Any other value leaves the bar as the layout has it and sets no listeners.
        String stateNo = askForPriceBean.getStatus() + "";
        if ("1".equals(stateNo)) {
            llSubmit.setVisibility(View.VISIBLE);
            tvState.setTextColor(Color.RED);
            initListener();
        } else if ("2".equals(stateNo)) {
            llSubmit.setVisibility(View.VISIBLE);
            tvState.setTextColor(Color.GREEN);
            initListener();
        } else if ("3".equals(stateNo)) {
            llSubmit.setVisibility(View.GONE);
            tvState.setTextColor(Color.GRAY);
        } else if ("4".equals(stateNo)) {
            llSubmit.setVisibility(View.GONE);
            tvState.setTextColor(Color.BLUE);
        } else if ("5".equals(stateNo)) {
            llSubmit.setVisibility(View.GONE);
            tvState.setTextColor(Color.GRAY);
        }

        // "1" and "2" choose between invoice and no invoice. Any other value, including null,
        // keeps the default "开票".
        String ifTaxes = askForPriceBean.getIftaxes();
        String billingType = "开票";
        if ("1".equals(ifTaxes)) {
            billingType = "开票";
        } else if ("2".equals(ifTaxes)) {
            billingType = "不开票";
        }
        isInvoiceTv.setText(billingType);// 是否开具发票


        askId = askForPriceBean.getId();// 询价单id
        String statusName = askForPriceBean.getStatusName();// 询价单状态
        // An empty status name is shown as "已关闭".
        tvState.setText(TextUtils.isEmpty(statusName) ? "已关闭" : statusName);

        toUserName = askForPriceBean.getToUserName();
        fromUserName = askForPriceBean.getFromUserName();
        fromUserNick = askForPriceBean.getRelation();
        // The chat button shows only when a receiving user is present. INVISIBLE keeps its space
        // in the layout.
        if (!TextUtils.isEmpty(toUserName)) {
            ImTv.setVisibility(View.VISIBLE);
        } else {
            ImTv.setVisibility(View.INVISIBLE);
        }

        String askTime = askForPriceBean.getAskTime();// 询价单时间
        tvCtime.setText(TextUtils.isEmpty(askTime) ? "" : askTime);

        String keyId = askForPriceBean.getKeyId();// 询价编号
        tvEnquiryId.setText(TextUtils.isEmpty(keyId) ? "" : keyId);

        String cseriesBBG = askForPriceBean.getCseriesBBG();// 车系图片路径
        // The car series image comes from a fixed server endpoint with the series path appended as
        // the query value. The default image drawable is given to the loader as its fallback.
        String url = "http://api.carparts.example/interface/timer/pic/carModel.do?path=" + cseriesBBG;
        ImageLoaderUtil.load(getContext(), ivCarIcon, url, R.drawable.ease_default_image);

        String brandSeries = askForPriceBean.getBrandSeries();// 品牌车系
        tvBrandName.setText(TextUtils.isEmpty(brandSeries) ? "" : brandSeries);

        String carModel = askForPriceBean.getCarModel();// 车型
        tvModelInfo.setText(TextUtils.isEmpty(carModel) ? "" : carModel);

        String vinCode = askForPriceBean.getVinCode();// 车架号
        tvCarJiaNumber.setText(TextUtils.isEmpty(vinCode) ? "" : vinCode);

        String carNum = askForPriceBean.getCarNum(); // 车牌号
        plateTv.setText(TextUtils.isEmpty(carNum) ? "" : carNum);

        String storeName = askForPriceBean.getStoreName();// 商户名称
        String relation = askForPriceBean.getRelation();// 联系人

        customerId = askForPriceBean.getCustomerId();

        // An empty store name blanks the whole row even if a contact exists. Otherwise the text is
        // the store name, four spaces, then the contact.
        store_informTv.setText(TextUtils.isEmpty(storeName) ? "" : storeName + "    " + relation);

        // The count is the number of parts in the response, for example 3 gives "3种配件".
        totalPartTv.setText(count + "种配件");
        // The delivery fee is prefilled from the enquiry. submitForNet later reads whatever the
        // user left in this field.
        sendFeeEt.setText(askForPriceBean.getSendFee());
    }


    @OnClick({R.id.ll_store_inform, R.id.tv_submit, R.id.ll_enquiry_hint})
    public void onViewClicked(View view) {
        // The hint row is bound but its click does nothing.
        switch (view.getId()) {
            case R.id.ll_store_inform:
                Navigate.startMerchantDetailsActivity(getContext(), customerId);
                break;
            case R.id.tv_submit:
                submitForNet();
                break;
            case R.id.ll_enquiry_hint:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OE search result overwrites the part's standard name, code and EPC at the returned
        // position. An empty name or code is stored as "".
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FROM_SEARCH_BY_OE) {
            int position = data.getIntExtra("position", 0);
            PartNameBean part = (PartNameBean) data.getSerializableExtra("partBean");
            String pic_epc = part.getPic_epc();
            String oe = part.getOe();
            String timer_name = part.getTimer_name();
            ReportPartBean reportPartBean = mPartBeanList.get(position);
            reportPartBean.setPartsStandardName(TextUtils.isEmpty(timer_name) ? "" : timer_name);//配件名称
            reportPartBean.setPartsCode(TextUtils.isEmpty(oe) ? "" : oe);//编码
            reportPartBean.setPicEpc(pic_epc);//EPC，即id
            enquiryDetailAdapter.notifyDataSetChanged();
        }

        // A new source is appended to the part's source list. If the part has none yet, a
        // one-element list is created.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_PART) {
            ReportSourceBean reportSourceBean = (ReportSourceBean) data.getSerializableExtra("reportSourceBean");
            int position = data.getIntExtra("position", 0);
            if (reportSourceBean != null) {
                List<ReportSourceBean> sources = mPartBeanList.get(position).getWmsPriceGoodsDetails();
                if (sources == null) {
                    List<ReportSourceBean> mList = new ArrayList<>();
                    mList.add(reportSourceBean);
                    mPartBeanList.get(position).setWmsPriceGoodsDetails(mList);
                } else {
                    sources.add(reportSourceBean);
                }
                enquiryDetailAdapter.notifyDataSetChanged();
            }
        }

        // Replacement keeps the order. For example, with sources [A, B, C] and sub_position 1,
        // removing then inserting B' gives [A, B', C].
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_UPDATE_PART) {
            ReportSourceBean reportSourceBean = (ReportSourceBean) data.getSerializableExtra("reportSourceBean");
            int position = data.getIntExtra("position", 0);
            int sub_position = data.getIntExtra("sub_position", 0);
            if (reportSourceBean != null) {
                List<ReportSourceBean> sources = mPartBeanList.get(position).getWmsPriceGoodsDetails();
                sources.remove(sub_position);
                sources.add(sub_position, reportSourceBean);
                enquiryDetailAdapter.notifyDataSetChanged();
            }
        }

        // The photo is read from the fixed output file rather than from the result intent. It is
        // decoded with sampling bounded by 900x900, saved through BitmapUtil to a new path, and
        // the bitmap is recycled once saved. The part and slot chosen before launching receive it.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_PHOTO_GRAPH == requestCode) {//调用系统相机返回照片的代码

            url = Environment.getExternalStorageDirectory() + "/image.jpg";
            Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(url, 900, 900);

            String savedPath = BitmapUtil.savePicture(getContext(), bitmap, "");

            if (bitmap != null) {
                bitmap.recycle();
            }
            uploadImageAndRefreshUi(savedPath, mPartPosition, mPosition);
        } else if (REQUEST_CODE_PHOTO_ALBUM == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            uri = data.getData();
            String realPathFromUri = uri.toString();
            ContentResolver cr = getContentResolver();
            try {
                InputStream imageInputStream = cr.openInputStream(uri);
                Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromStream(imageInputStream, 900, 900);
                String savedPath = BitmapUtil.savePicture(getContext(), bitmap, "");

                if (bitmap != null) {
                    bitmap.recycle();
                }
                uploadImageAndRefreshUi(savedPath, mPartPosition, mPosition);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the saved image as a multipart field named "file" and appends the returned
     * attachment id to the part's answer photos. If the file does not exist, nothing is sent.
     */
    private void uploadImageAndRefreshUi(String modelUrl, final int partPosition, final int position) {
        File file = new File(modelUrl);
        if (file.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            String fileName = file.getName();
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestBody);
            Call<UpLoadImageBean> call = RetrofitHelper.getBaseApis().uploadImage(body);

            // 异步上传图片
            call.enqueue(new Callback<UpLoadImageBean>() {
                @Override
                public void onResponse(Call<UpLoadImageBean> call, Response<UpLoadImageBean> response) {
                    // The loading indicator is dismissed on both success and failure.
                    stopLoading();
                    UpLoadImageBean upLoadImageBean = response.body();
                    // An empty body or any state other than "SUCCESS" leaves the part unchanged.
                    String state = upLoadImageBean == null ? null : upLoadImageBean.getState();
                    if (response.body() != null && "SUCCESS".equals(state)) {
                        ToastUtil.show(getContext(), "图片保存成功！");
                        // The attachment id is stored as a string, for example 57 becomes "57".
                        // The answer photo list is created when the part has none.
                        int attachId = upLoadImageBean.getAttachId();

                        ReportPartBean reportPartBean = mPartBeanList.get(partPosition);
                        List<String> list = reportPartBean.getAnswerPic();
                        if (list != null) {
                            list.add(attachId + "");
                        } else {
                            List<String> reportUrls = new ArrayList<>();
                            reportUrls.add(attachId + "");
                            reportPartBean.setAnswerPic(reportUrls);
                        }
                        enquiryDetailAdapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onFailure(Call<UpLoadImageBean> call, Throwable t) {
                    stopLoading();
                }
            });
        }
    }

    /**
     * An empty part list returns silently. Validation runs before the network check, and the
     * loading indicator starts only once both pass.
     */
    private void submitForNet() {

        if (mPartBeanList == null || mPartBeanList.size() == 0) {
            return;
        }
        if (!isAllowSubmit()) {
            ToastUtil.showShort(getContext(), "有配件OE为空或者某个配件品质全未报价");
            return;
        }
        //报价上报
        String json = new GsonBuilder()
                .serializeNulls()
                .create()
                .toJson(mPartBeanList);
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        startLoading("");
        // The part list goes as the JSON body. The enquiry id and the fee text are separate
        // arguments.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The raw field text is sent and may be empty.
        String sendFee = sendFeeEt.getText().toString();//送货费
        RetrofitHelper.getBaseApis().submitReportPrice(askId, sendFee, body)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportPriceResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReportPriceResponseBean bean) {
                        stopLoading();
                        if (bean != null) {
                            String code = bean.getCode();
                            String message = bean.getMessage();
                            // On success any open enquiry list activity is closed first. With no
                            // receiving user, a fresh list is started and this screen finishes;
                            // otherwise the flow continues to chat.
                            if ("000000".equals(code)) {
                                ReportPriceResponseBean.DataBean dataBean = bean.getData();
                                ReportPriceResponseBean.DataBean.AppInfoBean appinfoBean = dataBean.getAppInfo();
                                String answerSn = appinfoBean.getAnswerSn();
                                String mName = appinfoBean.getFromUserName();
                                ToastUtil.showShort(getContext(), "报价成功!");
                                ActivityManager.getInstance().finishActivity(MineEnquiryActivity.class);
                                if (TextUtils.isEmpty(toUserName)) {
                                    Intent intent = new Intent(getContext(), MineEnquiryActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    String userId = EMClient.getInstance().getCurrentUser();
                                    // Chatting with the currently signed-in chat account is
                                    // refused with a toast, and the screen stays open.
                                    if (fromUserName.equals(userId)) {
                                        Toast.makeText(getContext(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The answer number is written into the kept enquiry data
                                        // before it is passed as the chat's extra data.
                                        enquiryDataBean.getAppInfo().getAskForPrice().setAnswerSn(answerSn);
                                        // 进入聊天页面
                                        Intent intent = new Intent(getContext(), ChatActivity.class);
                                        intent.putExtra("userId", fromUserName);
                                        intent.putExtra("userNick", fromUserNick);
                                        intent.putExtra("chatType", ChatActivity.CHATTYPE_SINGLE);
                                        intent.putExtra("im_type", ChatActivity.IM_TYPE_REPORT_PRICE);
                                        intent.putExtra("extData", enquiryDataBean);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                ToastUtil.showShort(getContext(), message);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure dismisses the indicator and shows a retry hint. The list is
                        // kept, so the user can submit again.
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

    /**
     * Every part must have a non-empty parts code. In each part's source list, a source whose
     * isAsk is "1" must have a non-empty amount. A part without sources passes. For example, a
     * part with code "X1" and sources [isAsk "1" amount "12", isAsk "0" amount ""] passes, while
     * an amount "" on the first source fails.
     */
    private boolean isAllowSubmit() {
        boolean allowSubmit = false;
        for (int i = 0; i < mPartBeanList.size(); i++) {
            ReportPartBean partBean = mPartBeanList.get(i);
            String code = partBean.getPartsCode();
            if (TextUtils.isEmpty(code)) {
                return false;
            }
            List<ReportSourceBean> sourceBeans = partBean.getWmsPriceGoodsDetails();
            if (sourceBeans == null) {
                continue;
            }
            for (int j = 0; j < sourceBeans.size(); j++) {
                ReportSourceBean sourceBean = sourceBeans.get(j);
                String price = sourceBean.getAmount();//价格
                String isAsk = sourceBean.getIsAsk();
                if (isAsk.equals("1")) {
                    if (TextUtils.isEmpty(price)) {
                        return false;
                    }
                }

            }
        }
        // Only reached when no part failed a check, so an empty list also returns true.
        allowSubmit = true;

        return allowSubmit;
    }

}
