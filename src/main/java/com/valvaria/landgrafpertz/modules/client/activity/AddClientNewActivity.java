/*
 * Collects a new customer's details on one form and posts them to the server as a
 * CustomerRequestBean. Startup selects the default sex, loads every area into BaseDialog and sets
 * up the picture grid. Each picker is started with its own request code, and onActivityResult
 * routes the result by that code: some results go into customerRequestBean and some only into a
 * TextView label. Photos pass from camera or gallery to cropping, then to upload, and are then
 * added to mPictureList. onAddClicked checks the form in a fixed order, copies the fields into the
 * bean and calls saveClient, which closes the screen with RESULT_OK on success.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.solderel.userregisterlibrary.model.bean.MyPoiTemBean;
import com.solderel.userregisterlibrary.modules.activity.SearchAdressMapActivity;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;
import com.valvaria.landgrafpertz.common.dialog.BaseDialog;
import com.valvaria.landgrafpertz.common.entity.AllCitiesBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.DialogUtils;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.common.utils.ImageUtils;
import com.valvaria.landgrafpertz.common.utils.String.StringUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.view.ActionSheetDialog;
import com.valvaria.landgrafpertz.modules.activity.CropImageActivity;
import com.valvaria.landgrafpertz.modules.bean.AreadBean;
import com.valvaria.landgrafpertz.modules.bean.ClientFromBean;
import com.valvaria.landgrafpertz.modules.client.bean.AddCustomerResponseBean;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerLevelListBean;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerRequestBean;
import com.valvaria.landgrafpertz.modules.enquiry.adapter.UpImageAdapter;
import com.valvaria.landgrafpertz.modules.enquiry.bean.UpImageBean;
import com.valvaria.landgrafpertz.modules.goods.UpLoadImageUtils;
import com.valvaria.landgrafpertz.modules.goods.UploadImageCallBack;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddClientNewActivity extends BaseActivity {

    /**
     * Extra key under which the address map picker returns its MyPoiTemBean as a Parcelable; it is
     * read in the SELECTED_ADRESS_REQUEST_CODE branch.
     */
    public static String INTENT_KEY_MAP_DATA = "mapData";
    /**
     * onActivityResult picks its branch by testing requestCode for equality in an if/else chain,
     * so these codes must stay distinct from each other, from 10, 20 and 500, and from the crop
     * library's request code.
     */
    public final static int SELECTED_PLATFROM_REQUEST_CODE = 100;
    public final static int SELECTED_CLIENT_FROM_REQUEST_CODE = 200;
    public final static int SELECTED_CLIENT_AREA_REQUEST_CODE = 300;
    public final static int SELECTED_CLIENT_LEVEL_REQUEST_CODE = 400;
    /**
     * Extra key for the Serializable PlatfomListBean in the platform picker's result.
     */
    public static final String INTENT_KEY_PLATFROM_DATA = "platfrom_data";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_client_name)
    EditText etClientName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_connect_name)
    EditText etConnectName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.emaillEt)
    EditText emaillEt;
    @BindView(R.id.receiveTelEt1)
    EditText receiveTelEt1;
    @BindView(R.id.passWordEt)
    EditText passWordEt;
    @BindView(R.id.et_worker)
    EditText workerET;
    @BindView(R.id.remarkEt)
    EditText remarkEt;
    @BindView(R.id.platfromTv)
    TextView platfromTv;
    @BindView(R.id.custom_fromTv)
    TextView customFromTv;
    @BindView(R.id.custom_areaTv)
    TextView customAreaTv;
    @BindView(R.id.levelNameTv)
    TextView levelNameTv;
    @BindView(R.id.ll_platfrom)
    LinearLayout llPlatfrom;
    @BindView(R.id.taxesTv)
    TextView taxesTv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recy_upload_img)
    RecyclerView recyUploadImg;
    @BindView(R.id.pwdLayout)
    TextInputLayout pwdLayout;
    @BindView(R.id.levelLl)
    LinearLayout levelLl;
    @BindView(R.id.taxesLl)
    LinearLayout taxesLl;
    /**
     * Filled step by step: picker results set the area id, ad code, position and level as they
     * arrive, and onAddClicked sets the rest. The bean keeps its values between submit attempts,
     * so a failed validation loses nothing already stored.
     */
    private CustomerRequestBean customerRequestBean = new CustomerRequestBean();
    @Override
    protected int getLayout() {
        return R.layout.activity_add_client_new;
    }

    @Override
    protected void initEventAndData() {
        // The change listener is only registered after check(), so check() cannot update sex; the
        // explicit assignment keeps sex equal to the pre-checked button.
        setToolBar(toolbar, "添加新客户");
        radioGroup.check(R.id.rb_one);
        sex=1;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the two radio ids to the sex codes 1 and 2; any other id leaves the
                // previous value.
                if (i == R.id.rb_one) {
                    sex = 1;
                } else if (i == R.id.rb_two) {
                    sex = 2;
                }
            }
        });
        getCities();
        initGridViewLayout();
    }

    List<CustomerLevelListBean> mCustomerLevelList = new ArrayList<>();


    /**
     * Uploaded pictures in display order, read by position by the adapter callbacks. Every change
     * to it is followed by notifyDataSetChanged, and onAddClicked joins its ids for the request.
     */
    List<UpImageBean> mPictureList = new ArrayList<>();
    /**
     * Starts at 0, is set to 1 in initEventAndData, and afterwards follows the radio group.
     */
    int sex=0;
    UpImageAdapter upImageAdapter;
    private void initGridViewLayout() {
        upImageAdapter = new UpImageAdapter(mContext, mPictureList, 3);
        // Four-column grid; the callbacks below work on mPictureList by adapter position.
        recyUploadImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyUploadImg.setAdapter(upImageAdapter);
        upImageAdapter.setOnItemClickListener(new UpImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the camera/album sheet. The picture that comes back is added at the end of
                // the list after upload, whichever position was tapped.
                bottomDialog(position);
            }

            @Override
            public void onLookPhotoItenClick(int position) {
                // The viewer gets a one-element list holding the full URL that ImageLoaderUtil
                // builds from the stored picture id.
                String id = mPictureList.get(position).getId();

                List<String> list = new ArrayList<>();
                list.add(ImageLoaderUtil.getReportURL(id));
                Navigate.startActivitySharePhoto(getContext(), list);
            }

            @Override
            public void onDeletePhotoclick(int position) {
                // Removing shifts every later item down one position; the full refresh keeps the
                // grid's positions in step with the list.
                mPictureList.remove(position);
                upImageAdapter.notifyDataSetChanged();

            }
        });
    }

    private void getCities() {
        // The loading indicator started here is stopped in both areasCallback methods, so it ends
        // on a response and on a failure.
        startLoading("正在玩命加载中");
        RetrofitHelper.getBaseApis()
                .allAreas()
                .enqueue(areasCallback);

    }

    /**
     * Retrofit's enqueue runs the request in the background and, on Android, delivers these
     * callbacks on the main thread, which is why they can show toasts and touch the loading view
     * directly.
     */
    private retrofit2.Callback<AllCitiesBean> areasCallback = new retrofit2.Callback<AllCitiesBean>() {
        @Override
        public void onResponse(Call<AllCitiesBean> call, Response<AllCitiesBean> response) {
            stopLoading();
            AllCitiesBean bean = response.body();
            // body() is null for a non-2xx HTTP response; a null body and any code other than the
            // success string both fall to the error toast.
            if (bean != null && "000000".equals(bean.getCode())) {
                //设置地址数据
                BaseDialog.preDatas(bean.getResultList(), 1);

            } else {
                ToastUtil.show(AddClientNewActivity.this, "请城市求数据有误");
            }
            
        }

        @Override
        public void onFailure(Call<AllCitiesBean> call, Throwable e) {
            // Reached on a network or conversion failure; only a toast is shown.
            stopLoading();
            ToastUtil.show(AddClientNewActivity.this, "网络请求失败");
        }
    };


    @OnClick(R.id.levelLl)
    public void levelLl() {
        // Levels are requested per platform (platform_id is passed to the picker), so without a
        // platform the user gets a toast and nothing opens.
        if (TextUtils.isEmpty(platform_id)) {
            ToastUtil.showShort(getContext(), "请先选择平台");
            return;
        }
        Navigate.startClientLevleActivityForResult(getContext(),platform_id,SELECTED_CLIENT_LEVEL_REQUEST_CODE);
    }
    /**
     * Null until the platform picker returns; levelLl and onAddClicked both check it.
     */
    private  String platform_id ;
    /**
     * Request code for the map address picker.
     */
    private final static int SELECTED_ADRESS_REQUEST_CODE = 500;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the platform id changes, the level label is cleared because a level belongs to one
        // platform. onAddClicked checks that label, so a new level must be picked before
        // submitting.
        if (SELECTED_PLATFROM_REQUEST_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                PlatfomListBean bean = (PlatfomListBean) data.getSerializableExtra(INTENT_KEY_PLATFROM_DATA);
                String name = bean.getName();
                if (!TextUtils.equals(platform_id, bean.getId())) {
                    levelNameTv.setText("");
                }
                platform_id = bean.getId();
                platfromTv.setText(TextUtils.isEmpty(name) ? "" : name);
            }
        }else if (REQUEST_IMAGE_CAPTURE ==  requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                startCropImageActivity(imageUri);
            }
        }else if (REQUEST_IMAGE_CHOOSE == requestCode){
            // resultCode is not checked in this branch; a crop is started only when a result
            // intent arrives, using its data URI.
            Uri uri = null;
            if(data != null){
                uri = data.getData();
                startCropImageActivity(uri);
            }
        }else if (CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE == requestCode) {
            // The upload runs on the cropped file's path. Its onSuccess adds the returned id and
            // URL as a new entry and refreshes the grid, and onFailure only shows a toast.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                UpLoadImageUtils.uploadImage(ImageUtils.getPath(this, result.getUri()), new UploadImageCallBack() {
                    @Override
                    public void onSuccess(String id, String url) {
                        UpImageBean bean = new UpImageBean();
                        bean.setUrl(url);
                        bean.setId(id);
                        mPictureList.add(bean);
                        upImageAdapter.notifyDataSetChanged();
                        ToastUtil.showShort(getContext(), "上传成功！");
                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.showShort(getContext(), "上传失败！");
                    }
                });
                Log.e(TAG, "onActivityResult()裁剪图片成功！" + result.getSampleSize());
            }else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Log.e(TAG, "onActivityResult()失败！Cropping failed: " + result.getError());
                Toast.makeText(this, "裁剪图片失败！", Toast.LENGTH_SHORT).show();
            }
        }else if( SELECTED_CLIENT_AREA_REQUEST_CODE == requestCode){
            if (Activity.RESULT_OK == resultCode) {
                // The area id goes into the request and the line name is shown on the label.
                AreadBean bean = (AreadBean) data.getSerializableExtra("area_data");
                String line_name = bean.getLine_name();
                int id = bean.getId();

                customAreaTv.setText(""+line_name);
                customerRequestBean.setCompany_line_id(id);
            }
        }
        else if( SELECTED_CLIENT_FROM_REQUEST_CODE == requestCode){
            if (Activity.RESULT_OK == resultCode) {
                // Only the label is set here; onAddClicked later reads the source from that label.
                ClientFromBean bean = (ClientFromBean) data.getSerializableExtra("client_from_data");
                String name = bean.getName();
                customFromTv.setText(""+name);
            }
        }
        else if( SELECTED_ADRESS_REQUEST_CODE ==requestCode){
            if(Activity.RESULT_OK == resultCode){
                MyPoiTemBean itemBean = data.getParcelableExtra(INTENT_KEY_MAP_DATA);
                String province = itemBean.getProvince();
                String city = itemBean.getCity();
                String area = itemBean.getArea();
                String adressName = itemBean.getAdressName();
                String adCode = itemBean.getAdCode();
                latLonPoint = itemBean.getLatLonPoint();
                String title = itemBean.getTitle();

                int i = Integer.valueOf(adCode);

                customerRequestBean.setAdCode(i);
                customerRequestBean.setPositon(latLonPoint.getLongitude()+","+latLonPoint.getLatitude());
                if(TextUtils.isEmpty(title)){
                    if(province.equals(city)){//如果计算地址和城市一致 直接 显示城市
                        tvAddress.setText(city+area+adressName);
                    }else{
                        tvAddress.setText(province + city + area + adressName);
                    }
                }else{
                    tvAddress.setText(""+title);
                }

            }
        }else if (SELECTED_CLIENT_LEVEL_REQUEST_CODE == requestCode){
            if (Activity.RESULT_OK == resultCode) {
                CustomerLevelListBean bean = (CustomerLevelListBean) data.getSerializableExtra("client_Lelvel_data");
                String levelName = bean.getLevelName();
                int levelId = bean.getLevelId();
                customerRequestBean.setLevelName(levelName);
                customerRequestBean.setLevelId(levelId);
                levelNameTv.setText(""+levelName);
            }
        }

    }
    /**
     * Last location returned by the address picker, kept after its values are copied into the
     * request.
     */
    LatLonPoint latLonPoint;
    private void startCropImageActivity(Uri uri) {
        // The crop screen runs in CropImageActivity with guidelines and multi-touch; its result
        // comes back under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this, CropImageActivity.class);
    }




    AlertDialog alertDialog;
    /**
     * Action sheet with a camera item and an album item. Each starts an activity for result, so
     * the chosen picture goes through onActivityResult to cropping.
     */
    private void bottomDialog(int position) {
        new ActionSheetDialog(this).builder()
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Back,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // If the camera permission is not granted, an alert is shown whose
                                // confirm button finishes this activity, which throws away the
                                // form.
                                if (getBaseContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {

                                    android.app.AlertDialog.Builder alertDialog = DialogUtils.getAlertDialog(AddClientNewActivity.this, true);
                                    alertDialog.setTitle("提示").setMessage("相机功能好像有问题哦~您可以去设置里检查是否开启相机权限！").setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    }).create();
                                    alertDialog.show();
                                }else {
                                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                    // Every capture goes to the same image.jpg on external storage
                                    // and overwrites the previous one; imageUri is kept in a field
                                    // so the capture branch can find the file.
                                    imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().toString(), "image.jpg"));

                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
                                }
                            }
                        })
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Back,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setDataAndType(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, REQUEST_IMAGE_CHOOSE);
                            }
                        }).show();
    }

    /**
     * Camera and gallery request codes, matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 10;
    private static final int REQUEST_IMAGE_CHOOSE = 20;
    private static final String TAG = AddClientNewActivity.class.getSimpleName();
    /**
     * Set just before the camera starts and read when its result returns.
     */
    Uri imageUri;

    @OnClick(R.id.custom_fromTv)
    public void onCustomFromViewClicked() {
        Navigate.startClientFromActivityForResult(getContext(),SELECTED_CLIENT_FROM_REQUEST_CODE);
    }




    @OnClick(R.id.custom_areaTv)
    public void onAdressViewClicked() {
        Navigate.startClientAreaActivityForResult(getContext(),SELECTED_CLIENT_AREA_REQUEST_CODE);
    }

    @OnClick(R.id.ll_platfrom)
    public void onViClicked() {
        // Opens the platform list; its result comes back under SELECTED_PLATFROM_REQUEST_CODE.
        Navigate.startPlatFromListActivityForResult(getContext(),0,SELECTED_PLATFROM_REQUEST_CODE);
    }

    @OnClick(R.id.tv_address)
    public void onViewClicked() {

        // Without fine location the map is not opened. Both location permissions are requested,
        // and the user must tap again after granting. The request code 100 does not clash with the
        // platform picker, because permission answers go to onRequestPermissionsResult, not
        // onActivityResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            com.solderel.userregisterlibrary.util.ToastUtil.shortShow(getContext(),"请开启定位权限！");
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(getContext(), permissions, 100);
        } else {
            startActivityForResult(new Intent(getContext(), SearchAdressMapActivity.class),SELECTED_ADRESS_REQUEST_CODE);
        }
    }

    @OnClick(R.id.taxesLl)
    public void onTaxesLlClicked() {
        showSinChosDia();
    }

    /**
     * Index into the invoice option array, or -1 for no choice. It is kept between dialog
     * openings, so the dialog reopens with the last tapped item checked.
     */
    int taxesChose=-1;

    private void showSinChosDia() {
        final String[] mList = {"不开发票", "需要发票"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setSingleChoiceItems(mList, taxesChose, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Stored as soon as an item is tapped, before OK; the label only changes when OK
                // is pressed.
                taxesChose = i;

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Pressing OK with no item ever tapped leaves the label empty, so onAddClicked
                // still asks for this choice.
                if (taxesChose != -1) {
                    String s = mList[taxesChose];
                    taxesTv.setText(s);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create().show();
    }


    @OnClick(R.id.tv_add)
    public void onAddClicked() {
        if (StringUtils.isEmpty(platform_id)) {
            ToastUtil.show(this,"请选择平台");
            return;
        }else{
            customerRequestBean.setPlatform_id(platform_id);
        }

        StringBuffer stringBuffer = new StringBuffer();
        // Joins picture ids with commas and no trailing separator, e.g. ids a, b and c give
        // "a,b,c"; an empty list gives "".
        for (int i = 0; i < mPictureList.size(); i++) {
            stringBuffer.append(mPictureList.get(i).getId());
            if (i != mPictureList.size()-1 ){
                stringBuffer.append(",");
            }
        }
        String s = stringBuffer.toString();
        customerRequestBean.setPictureId(s);
        String customerTitle = etClientName.getText().toString().trim();
        if(StringUtils.isEmpty(customerTitle)){
            ToastUtil.show(this,"请输入客户店铺名称");
            return;
        }else{
            customerRequestBean.setCustomerTitle(customerTitle);
        }

        // Only checked for text; the ad code and position were copied into the request when the
        // address was picked.
        String detal_addr = tvAddress.getText().toString().trim();

        if(StringUtils.isEmpty(detal_addr)){
            ToastUtil.show(this,"请选择地址");
            return;
        }



        String adress = etAddress.getText().toString().trim();

        if(StringUtils.isEmpty(adress)){
            ToastUtil.show(this,"请输入详细地址");
            return;
        }else{
            customerRequestBean.setAddress(adress);
        }


        String source = customFromTv.getText().toString().trim();

        // Optional: an empty label is sent as an empty source.
        customerRequestBean.setSource(source);


        String levelName = levelNameTv.getText().toString().trim();

        // Only the label is checked; the level name and id were stored in the bean when picked.
        if(StringUtils.isEmpty(levelName)){
            ToastUtil.show(this,"请选择客户级别");
            return;
        }


        String orgName = customAreaTv.getText().toString().trim();

        String if_taxes = taxesTv.getText().toString().trim();

        if(TextUtils.isEmpty(if_taxes)){
            ToastUtil.show(this,"请选择是否开发票");
            return;
        }else{
            // The chosen option's display text itself is sent as the invoice value.
            customerRequestBean.setIf_taxes(if_taxes);
        }

        String relation = etConnectName.getText().toString().trim();

        if(StringUtils.isEmpty(relation)){
            ToastUtil.show(this,"请输入联系人");
            return;
        }else{
            customerRequestBean.setRelation(relation);
        }

        String mobile = etMobile.getText().toString().trim();

        if(StringUtils.isEmpty(mobile)){
            ToastUtil.show(this,"请输入电话");
            return;
        }else{
            customerRequestBean.setMobile(mobile);
        }
        // The second phone, duty, email and remark are optional and sent as typed, without
        // trimming.
        String s1 = receiveTelEt1.getText().toString();

            customerRequestBean.setMobile1(s1);

        String pwd = passWordEt.getText().toString().trim();

        if(StringUtils.isEmpty(pwd)){
            ToastUtil.show(this,"请输入密码");
            return;
        }else{
            customerRequestBean.setPwd(pwd);
        }
        String duty = workerET.getText().toString();

            customerRequestBean.setDuty(duty);

        // Holds 1 or 2 after initEventAndData, depending on the checked radio button.
        customerRequestBean.setSex(sex);
        String email = emaillEt.getText().toString();
            customerRequestBean.setEmail(email);

        String remakr = remarkEt.getText().toString();

            customerRequestBean.setRemark(remakr);

            saveClient();
    }

    private void saveClient() {
        // The request runs on the io scheduler, and its result is observed on the main thread so
        // the observer can update views and finish the activity.
        startLoading("正在玩命加载中");
        RetrofitHelper.getBaseApis().addCustomer(customerRequestBean)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addCustomerResponseBeanObserver);
    }

    /**
     * onNext handles both the server's success and failure answers, and onError handles transport
     * failures. Each stops the loading indicator started in saveClient.
     */
    Observer<AddCustomerResponseBean> addCustomerResponseBeanObserver = new Observer<AddCustomerResponseBean>() {
        @Override
        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

        }

        @Override
        public void onNext(@io.reactivex.annotations.NonNull AddCustomerResponseBean addCustomerResponseBean) {
            stopLoading();
            if (addCustomerResponseBean!=null){
                    // On the success code the server message is shown and the screen closes with
                    // RESULT_OK. Any other code shows the message and keeps the form open so it
                    // can be sent again.
                    if("000000".equals(addCustomerResponseBean.getCode())){
                        ToastUtil.show(AddClientNewActivity.this,addCustomerResponseBean.getMessage());
                        Intent intent = getIntent();
                        // The activity's own launching intent is returned as the result data.
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }else{
                        ToastUtil.show(AddClientNewActivity.this,addCustomerResponseBean.getMessage());
                    }
            }else{
                ToastUtil.show(AddClientNewActivity.this,"请数据有误");
            }

        }

        @Override
        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
            // Stops loading and shows a generic network toast; the form stays filled for a retry.
            stopLoading();
            e.printStackTrace();
            ToastUtil.show(AddClientNewActivity.this, "网络请求失败");
        }

        @Override
        public void onComplete() {

        }
    };

}
