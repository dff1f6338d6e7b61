/*
 * Lets the user take a photo or pick a gallery image, saves a downsampled copy, and sends it
 * Base64-encoded to RecognizeService. The recognised VIN or the failure text goes back to the
 * calling activity along with the saved image path, and then this activity finishes. Button clicks
 * check permissions first. Missing permissions are requested, and the grant result continues in
 * onRequestPermissionsResult. The picked or captured image arrives in onActivityResult, which
 * starts recognition. Only one RecognizeService is kept at a time, and it is cancelled on destroy.
 */
package com.solderel.vin;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solderel.vin.interfaces.RecognizeListener;
import com.solderel.vin.net.RecognizeService;
import com.solderel.vin.utils.BitmapUtil;
import com.solderel.vin.utils.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class BaiduVinActivity extends AppCompatActivity implements RecognizeListener{

    private static final String TAG = BaiduVinActivity.class.getSimpleName();
    /**
     * Request codes keep permission callbacks and activity results apart, so the values only need
     * to differ from one another.
     */
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 1000;
    private static final int REQUEST_RRED_WRITE_PERMISSION = 2000;
    private static final int OPEN_TAKE_PHOTO = 3000;
    private static final int IMPORT_PHOTO = 4000;
    private static final int REQUEST_SCAN_VIN_RESULT = 5000;
    private Button mainBtnEntrance;
    private Button mainBtnCamera;
    private Button mainBtnCancel;
    private ProgressBar mEtoVinPb;
    private String[] permissions;
    private LinearLayout mLlMain;
    private LinearLayout mLlPb;
    /**
     * Set by openTakePhoto. onActivityResult only checks it is non-null and reads the photo back
     * from the fixed file path.
     */
    private Uri imageUri;
    private RecognizeService recognizeService;
    /**
     * Path of the saved copy being recognised. It is sent back with both success and failure
     * results.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_vin);

        initView();

        permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

    }

    /**
     * Binds the three buttons to the shared click listener and keeps the two layouts that
     * bootRecognizeThread swaps between: the button area and the progress area.
     */
    private void initView() {

        mainBtnEntrance = (Button) findViewById(R.id.main_btn_entrance);
        mainBtnEntrance.setOnClickListener(myClickListener);

        mainBtnCamera = (Button) findViewById(R.id.main_btn_camera);
        mainBtnCamera.setOnClickListener(myClickListener);

        mainBtnCancel = (Button) findViewById(R.id.main_btn_cancel);
        mainBtnCancel.setOnClickListener(myClickListener);

        mEtoVinPb = (ProgressBar) findViewById(R.id.eto_vin_pb);

        mLlMain = (LinearLayout) findViewById(R.id.ll_main);

        mLlPb = (LinearLayout) findViewById(R.id.ll_pb);
    }

    /**
     * 点击相机 相册 取消 点击监听
     */
    private View.OnClickListener myClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.main_btn_camera) {

                Log.d(TAG, "camera recognize");
                // CAMERA and write access are both checked and requested, because the photo is
                // written to external storage.
                int result = getBaseContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA);
                int writeResult = getBaseContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (result != PackageManager.PERMISSION_GRANTED || writeResult != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BaiduVinActivity.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        REQUEST_TAKE_PHOTO_PERMISSION);

                }else {
                    openTakePhoto();
                }

            } else if (id == R.id.main_btn_entrance) {
                Log.d(TAG, "entrance recognize");

                // Gallery import only checks write access, but the request also lists camera
                // first, so onRequestPermissionsResult finds write access at index 1 for both
                // request codes.
                int checkPermission= getBaseContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (checkPermission != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(BaiduVinActivity.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        REQUEST_RRED_WRITE_PERMISSION);

                }else {
                    importImage();
                }

            } else if (id == R.id.main_btn_cancel) {
                finish();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION){

            // Index 0 is CAMERA and index 1 WRITE_EXTERNAL_STORAGE, following the order of the
            // array passed to requestPermissions.
            if (grantResults.length > 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                openTakePhoto();

            }else {
                Toast.makeText(this, "请到设置页面开启拍照权限！", Toast.LENGTH_SHORT).show();
            }

        }else if (requestCode == REQUEST_RRED_WRITE_PERMISSION){

           // Reads index 1, the write permission from the two-entry request made for gallery
           // import.
           if (grantResults.length > 0
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

               importImage();

            }else {
                Toast.makeText(this,"请到设置开启应用存储权限！",Toast.LENGTH_SHORT).show();
            }

        }else {
            // Request codes not started here are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any exception raised while handling a result is logged and swallowed, which leaves the
        // activity open on its current screen.
        try {

            if(requestCode == IMPORT_PHOTO){
                //相册选择

                if (null == data){
                    return;
                }

                Uri ImgoriginalUri = data.getData();

                String originalUri = ImgoriginalUri.toString();
                Log.e(TAG, "相册选择uri=" + originalUri);


                ContentResolver cr = this.getContentResolver();

                Bitmap bitmap;
                try {

                    // The gallery stream is decoded with a 900 by 900 target and saved to a file,
                    // so recognition works from a path just as the camera branch does.
                    bitmap = BitmapUtil.decodeSampledBitmapFromStream(cr.openInputStream(ImgoriginalUri), 900, 900);

                    String picture = BitmapUtil.savePicture(this, bitmap, "");

                    // The decoded bitmap can be recycled once saved, because bootRecognizeThread
                    // decodes the saved file again.
                    if (bitmap != null){
                        bitmap.recycle();
                    }

                    bootRecognizeThread(this,picture, this);


                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    Toast.makeText(getApplicationContext(), "找不到图片", Toast.LENGTH_SHORT).show();
                }

                return;

            }else if (requestCode == OPEN_TAKE_PHOTO) {
                //相机拍照
                if (resultCode == RESULT_OK) {
                    if (imageUri != null) {

                        // The camera wrote to the fixed file passed as EXTRA_OUTPUT in
                        // openTakePhoto, so the image is read from that path and not from data.
                        Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(Environment.getExternalStorageDirectory() + "/vinImage.jpg", 900, 900);

                        String picture = BitmapUtil.savePicture(this, bitmap, "");

                        if(bitmap != null){
                            bitmap.recycle();
                        }

                        bootRecognizeThread(this, picture, this);
                    } else {
                        Toast.makeText(getApplicationContext(), "找不到图片", Toast.LENGTH_SHORT).show();
                    }
                }

            }else if(requestCode==REQUEST_SCAN_VIN_RESULT){
                //扫描返回的VIN码
                String vin = data.getStringExtra("vin_result");
                // The scan result intent is passed unchanged to this activity's caller.
                setResult(Activity.RESULT_OK,data);
                finish();
            }

        }catch (Exception e){
            Log.w(TAG, "onActivityResult", e);
        }


    }

    /**
     * Opens the system picker over external images. The chosen item comes back to onActivityResult
     * under IMPORT_PHOTO.
     */
    public void importImage() {

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        //directly enter the photos page
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        startActivityForResult(intent, IMPORT_PHOTO);
    }


    /**
     * Asks a camera app to write a full-size photo to one fixed file at the root of external
     * storage, so each shot overwrites the previous one.
     */
    private void openTakePhoto() {

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        File imageFile = new File(Environment.getExternalStorageDirectory() + "/vinImage.jpg");


        // From Android N a file URI cannot be handed to another app, so the file is shared through
        // a FileProvider. Its authority, package name plus .fileProvider, must match a registered
        // provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }else {
            imageUri = Uri.fromFile(imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }

        startActivityForResult(intent, OPEN_TAKE_PHOTO);

    }

    /**
     * Returns the VIN and saved image path to the caller, then closes. Retrofit delivers these
     * callbacks on the Android main thread.
     */
    @Override
    public void onSuccess(String vin) {
        Intent data = new Intent();
        data.putExtra("vin_result", vin);
        data.putExtra("vin_img_path", filePath);

        setResult(Activity.RESULT_OK, data);
        finish();

    }

    /**
     * Failure is reported the same way as success: RESULT_OK, with the error text under vin_result
     * in place of a VIN.
     */
    @Override
    public void onFail(String msg) {

        Intent data = new Intent();
        data.putExtra("vin_result", msg);
        data.putExtra("vin_img_path", filePath);

        setResult(Activity.RESULT_OK, data);
        finish();

    }

    /**
     * Cancels any earlier request first, so only one listener can finish the activity. It then
     * decodes and Base64-encodes the saved image and starts recognition asynchronously. Finally it
     * swaps the buttons for the progress area until a callback arrives.
     */
    private void bootRecognizeThread(Context context ,String filePath, RecognizeListener listener) {

        Log.d(TAG, "bootEtoVinRecogThread filePath= " + filePath);

        this.cancelEtoVinRecService();

        // Stored so both callbacks can return the image path.
        this.filePath = filePath;
        Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(filePath, 900, 900);

        Log.d(TAG, "bitmap size= " + String.valueOf(bitmap.getByteCount()));
        String imageBase64 = ImageUtils.bitmap2Base64(bitmap);

        recognizeService = new RecognizeService(this, imageBase64);
        recognizeService.setListener(this);
        recognizeService.recognize();

        mLlPb.setVisibility(View.VISIBLE);
        mLlMain.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling also clears the service's listener, so a late response cannot call back into
        // a destroyed activity.
        cancelEtoVinRecService();
    }

    private void cancelEtoVinRecService() {
        Log.d(TAG, "cancelEtoVinRecService");

        if (recognizeService != null){
            recognizeService.cancel();
            recognizeService = null;
        }
    }
}
