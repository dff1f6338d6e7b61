/*
 * Lets the user get a VIN image in one of three ways: take a photo, pick one from the gallery, or
 * open the scanning screen. Each entry first checks its runtime permissions; if any are missing it
 * requests them and resumes from onRequestPermissionsResult. Camera and gallery images are
 * downscaled, saved through BitmapUtil and handed to a RecognizeService. The service reports back
 * through onSuccess or onFail, which return "vin_result" and "vin_img_path" to the caller and
 * close the screen. Results from the scanning screen are passed back to the caller as they are.
 */
package com.minovel;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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

import com.minovel.interfaces.RecognizeListener;
import com.minovel.service.RecognizeService;
import com.minovel.utils.BitmapUtil;
import com.minovel.vincode.R;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 识别界面 - 拍照、选择相册、扫描三个入口
 */

public class EtoVinActivity extends AppCompatActivity implements RecognizeListener {
    private static final String TAG = "EtoVinActivity";

    /**
     * Codes 1000, 2000 and 7000 tag permission requests and are matched in
     * onRequestPermissionsResult; 3000, 4000 and 6000 tag started activities and are matched in
     * onActivityResult. The values must stay distinct so each callback can tell the flows apart.
     */
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 1000;
    private static final int REQUEST_RRED_WRITE_PERMISSION = 2000;
    private static final int OPEN_TAKE_PHOTO = 3000;
    private static final int IMPORT_PHOTO = 4000;

    private static final int REQUEST_SCAN_VIN_RESULT = 5000;
    private static final int RESULT_FROM_SCAN = 6000;
    private static final int REQUEST_SCAN_PHOTO_PERMISSION = 7000;

    /**
     * 首页上的Button
     */
    private Button mainBtnCamera;
    private Button mainBtnEntrance;
    private Button mainBtnScan;
    private Button mainBtnCancel;

    private ProgressBar mEtoVinPb;
    private LinearLayout mLlMain;
    private LinearLayout mLlPb;

    private String[] permissions;

    /**
     * Set by openTakePhoto; when the camera result arrives it is only checked for null, because
     * the image is read back from the fixed vinImage.jpg path.
     */
    private Uri imageUri;
    /**
     * Holds the path last passed to bootRecognizeThread; onSuccess and onFail return it as
     * vin_img_path.
     */
    private String filePath;

    /**
     * Only one recognition run is referenced at a time: cancelEtoVinRecService clears it before a
     * new run starts and when the activity is destroyed.
     */
    private RecognizeService recognizeService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is chosen by API level and applied before setContentView, so the layout is
        // inflated with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            setTheme(R.style.TranslucentTheme);
        } else {
            setTheme(R.style.MyDialogStyleBottom2);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_eto_vin);

        initView();

        permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private void initView() {
        mainBtnEntrance = this.findViewById(R.id.main_btn_entrance);
        mainBtnEntrance.setOnClickListener(myClickListener);
        mainBtnScan = this.findViewById(R.id.main_btn_scancode);
        mainBtnScan.setOnClickListener(myClickListener);
        mainBtnCamera = this.findViewById(R.id.main_btn_camera);
        mainBtnCamera.setOnClickListener(myClickListener);
        mainBtnCancel = this.findViewById(R.id.main_btn_cancel);
        mainBtnCancel.setOnClickListener(myClickListener);

        mEtoVinPb = this.findViewById(R.id.eto_vin_pb);
        mLlMain = this.findViewById(R.id.ll_main);
        mLlPb = this.findViewById(R.id.ll_pb);
    }

    /**
     * Dispatches on the clicked view's id; the camera and gallery flows may start right away or
     * wait for the permission callback.
     */
    private View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int id = view.getId();

            if (id == R.id.main_btn_camera) {
                Log.d(TAG, "camera recognize");

                // Both CAMERA and write permission are checked and requested, since the photo is
                // written to external storage.
                if (EtoVinActivity.this.getBaseContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || EtoVinActivity.this.getBaseContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // CAMERA is listed first and WRITE_EXTERNAL_STORAGE second, and the result
                    // handler relies on that order.
                    ActivityCompat.requestPermissions(EtoVinActivity.this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_TAKE_PHOTO_PERMISSION);
                } else {
                    openTakePhoto();
                }
            } else if (id == R.id.main_btn_entrance) {
                Log.d(TAG, "entrance recognize");

                if (EtoVinActivity.this.getBaseContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // This request lists CAMERA and then storage even though only storage was
                    // checked, so the storage result comes back at index 1.
                    ActivityCompat.requestPermissions(EtoVinActivity.this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_RRED_WRITE_PERMISSION);
                } else {
                    importImage();
                }
            } else if (id == R.id.main_btn_scancode) {
                if (EtoVinActivity.this.getBaseContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // CAMERA is first in this list, so the result handler reads index 0 to decide
                    // whether to open the scanner.
                    ActivityCompat.requestPermissions(EtoVinActivity.this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_SCAN_PHOTO_PERMISSION);
                } else {
                    Intent intent = new Intent(EtoVinActivity.this, EtoScanActivity.class);
                    startActivityForResult(intent, RESULT_FROM_SCAN);
                }
            } else if (id == R.id.main_btn_cancel) {
                // Closes the screen without calling setResult.
                finish();
                return;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            // Both entries must be granted; the length check stops index 1 from being read when
            // the array is shorter.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                openTakePhoto();
            } else {
                Toast.makeText(this, "请到设置页面开启拍照权限！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_RRED_WRITE_PERMISSION) {
            // Only the storage entry (index 1) decides this flow, so a denied CAMERA entry still
            // lets the gallery open.
            if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                importImage();
            } else {
                Toast.makeText(this, "请到设置开启应用存储权限！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_SCAN_PHOTO_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(EtoVinActivity.this, EtoScanActivity.class);
                startActivityForResult(intent, RESULT_FROM_SCAN);

            } else {
                Toast.makeText(this, "请到设置页面开启拍照权限！", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Codes this activity did not issue are passed to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The outer catch only logs the exception, so a failure while decoding, saving or starting
        // recognition leaves the screen open and does not crash it.
        try {
            if (requestCode == IMPORT_PHOTO) {
                // A cancelled picker delivers null data, and nothing happens.
                if (data == null) return;

                Uri originalUri = data.getData();
                String uriStr = originalUri.toString();
                Log.e(TAG, "相册选择uri=" + uriStr);
                ContentResolver resolver = getContentResolver();

                Bitmap bitmap;
                try {
                    // The image is decoded with a 900 by 900 target to limit memory, then saved.
                    // The bitmap is recycled after saving because only the saved file's path is
                    // used from here on.
                    bitmap = BitmapUtil.decodeSampledBitmapFromStream(resolver.openInputStream(originalUri), 900, 900);
                    String savePicturePath = BitmapUtil.savePicture(this, bitmap, "");
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bootRecognizeThread(this, savePicturePath, this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "找不到图片", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == OPEN_TAKE_PHOTO) {
                // A cancelled capture (any code other than RESULT_OK) is ignored and the menu
                // stays visible.
                if (resultCode == RESULT_OK) {
                    if (imageUri != null) {
                        // 压缩图片大小，拍摄的图片一般会很大
                        Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(Environment.getExternalStorageDirectory() + "/vinImage.jpg", 900, 900);
                        String savePicturePath = BitmapUtil.savePicture(this, bitmap, "");
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        bootRecognizeThread(this, savePicturePath, this);
                    } else {
                        Toast.makeText(getApplicationContext(), "找不到图片", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == REQUEST_SCAN_VIN_RESULT) {

                String scanIdStr = data.getStringExtra("vin_result");
                // The scan data is passed back to the caller as it is.
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == RESULT_FROM_SCAN) {
                // Non-null scan data, with its vin_result and vin_img_path extras, is forwarded to
                // the caller. Null data shows a toast and keeps this screen open.
                if (data != null) {
                    String scanIdStr = data.getStringExtra("vin_result");
                    String path = data.getStringExtra("vin_img_path");
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    Toast.makeText(EtoVinActivity.this, "异常", Toast.LENGTH_SHORT).show();
                }

            }
        } catch(Exception e) {
            e.printStackTrace();
            Log.w(TAG, "onActivityResult", e);
        }
    }


    /**
     * Opens the system picker for external images; the chosen Uri comes back in onActivityResult
     * under IMPORT_PHOTO.
     */
    public void importImage() {
        /* 开启Pictures画面Type设定为image */
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(innerIntent, IMPORT_PHOTO);
    }


    /**
     * 开启相机，拍照
     */
    private void openTakePhoto() {
        // The read-grant flag lets the camera app use the content Uri supplied below.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(Environment.getExternalStorageDirectory()  + "/vinImage.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            imageUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        startActivityForResult(intent, OPEN_TAKE_PHOTO);
    }


    @Override
    public void onSuccess(String vinNum) {
        Intent intent = new Intent();
        intent.putExtra("vin_result", vinNum);
        intent.putExtra("vin_img_path", filePath);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onFail(String result) {
        Intent intent = new Intent();
        intent.putExtra("vin_result", result);
        intent.putExtra("vin_img_path", filePath);
        setResult(RESULT_OK, intent);
        finish();
    }


    // 启动识别线程并显示进度条
    private void bootRecognizeThread(Context context, String filePath, RecognizeListener listener) {
        Log.d(TAG, "bootEtoVinRecogThread filePath= " + filePath);

        cancelEtoVinRecService();

        // Stored before the service starts, so the callbacks return the path that was actually
        // recognized.
        this.filePath = filePath;
        Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(filePath, 900, 900);
        Log.d(TAG, "bitmap size= " + bitmap.getByteCount());
        recognizeService = new RecognizeService(this, filePath);
        recognizeService.setListener(this);
        recognizeService.start(); // start for recog

        mLlPb.setVisibility(View.VISIBLE);
        mLlMain.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and stops a run that is still going, so a late result does not call back into a
        // destroyed activity.
        cancelEtoVinRecService();
    }


    private void cancelEtoVinRecService() {
        Log.d(TAG, "cancelEtoVinRecService");
        // Acts only on a live run. A run that has already ended keeps its reference until the next
        // call to bootRecognizeThread replaces it.
        if (recognizeService != null && recognizeService.isAlive()) {
            recognizeService.interrupt();
            // The listener is cleared as well as interrupted, in case the run has already produced
            // a result before the interrupt is seen.
            recognizeService.setListener(null);
            recognizeService = null;
        }
    }


    /**
     * android系统版本信息
     *
     * @return
     */
    public String getSystemVersion() {
        // Returns the user-visible release string, for example "8.1.0", not the numeric SDK level.
        return Build.VERSION.RELEASE;
    }
}
