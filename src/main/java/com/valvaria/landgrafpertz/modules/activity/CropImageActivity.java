/*
 * Lets the user crop an image in a CropImageView and returns the outcome to the caller through
 * setResult. onCreate reads the source Uri and CropImageOptions from the starting intent and, on a
 * fresh start only, loads the image asynchronously. The completion listeners are attached in
 * onStart and removed in onStop, so load and crop callbacks are only handled while the activity is
 * started. Tapping the right title text saves the crop to the options' output Uri or a temp file
 * in the cache dir; onCropImageComplete then packs the result into an intent and finishes, and a
 * failed load finishes with the error code.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.valvaria.landgrafpertz.R;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends Activity implements View.OnClickListener, CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {

    /**
     * Read from the starting intent; cropImage and getOutputUri dereference it, so the caller must
     * put the options extra in the intent.
     */
    private CropImageOptions mOptions;
    private Uri uri;
    CropImageView civ_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.activity_crop_image);
        LinearLayout common_title_back = (LinearLayout) findViewById(R.id.common_title_back);
        common_title_back.setVisibility(View.VISIBLE);
        common_title_back.setOnClickListener(this);
        LinearLayout common_title_right = (LinearLayout) findViewById(R.id.common_title_right);
        common_title_right.setVisibility(View.VISIBLE);
        TextView title_right_name = (TextView) findViewById(R.id.title_right_name);
        title_right_name.setText("确定");
        title_right_name.setOnClickListener(this);


        TextView tv_title_name = (TextView) findViewById(R.id.title_name);
        tv_title_name.setText("移动和剪切");
        civ_image = (CropImageView) findViewById(R.id.civ_image);
        Intent intent = getIntent();
        uri = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        mOptions = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        // The image is loaded only on first creation; when the activity is recreated with saved
        // state this load is skipped.
        if(savedInstanceState == null){
            civ_image.setImageUriAsync(uri);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        civ_image.setOnSetImageUriCompleteListener(this);
        civ_image.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back and the right title text share this listener and are told apart by view id.
        switch (view.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            case R.id.title_right_name:
               cropImage();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        civ_image.setOnSetImageUriCompleteListener(null);
        civ_image.setOnCropImageCompleteListener(null);
    }

    @Override
    public void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult result) {
        setResult(result.getUri(), result.getError(), result.getSampleSize());
    }

    @Override
    public void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception e) {
        // Each load, successful or not, sets a rectangular window with a 5:5 ratio, which is a
        // square, the same as 1:1.
        civ_image.setCropShape(CropImageView.CropShape.RECTANGLE);
        civ_image.setAspectRatio(5,5);
        if (e == null) {
            Rect rect = mOptions.initialCropWindowRectangle;
        } else {
            // A failed load finishes at once with the error code, a null Uri and sample size 1.
            setResult(null, e, 1);
        }
    }
    /** Saves the cropped image and returns it as the result. */
    protected void cropImage() {
        // With noOutputImage set nothing is written; the activity finishes with RESULT_OK and a
        // null Uri, though the current crop points and rect still go into the result.
        if (mOptions.noOutputImage) {
            setResult(null, null, 1);
        } else {
            Uri outputUri = getOutputUri();
            // JPEG quality is fixed at 50; format, requested size and size options come from
            // mOptions. The saved result arrives later through onCropImageComplete.
            civ_image.saveCroppedImageAsync(
                    outputUri,
                    mOptions.outputCompressFormat,
                    50,
                    mOptions.outputRequestWidth,
                    mOptions.outputRequestHeight,
                    mOptions.outputRequestSizeOptions);
        }
    }
    /**
     * Returns the options' outputUri unless it equals Uri.EMPTY; then creates a temp file with
     * prefix cropped in the cache dir, with the extension chosen from the format: JPEG gives .jpg,
     * PNG gives .png and any other gives .webp. If the file cannot be created, the IOException is
     * rethrown as a RuntimeException.
     */
    protected Uri getOutputUri() {
        Uri outputUri = mOptions.outputUri;
        if (outputUri.equals(Uri.EMPTY)) {
            try {
                String ext =
                        mOptions.outputCompressFormat == Bitmap.CompressFormat.JPEG
                                ? ".jpg"
                                : mOptions.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
                outputUri = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
            } catch (IOException e) {
                throw new RuntimeException("Failed to create temp file for output image", e);
            }
        }
        return outputUri;
    }
    /**
     * A non-null error picks CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, otherwise RESULT_OK; either
     * way the activity finishes after the result is set.
     */
    protected void setResult(Uri uri, Exception error, int sampleSize) {
        int resultCode = error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE;
        setResult(resultCode, getResultIntent(uri, error, sampleSize));
        finish();
    }
    protected Intent getResultIntent(Uri uri, Exception error, int sampleSize) {
        // Combines the given uri, error and sample size with the view's current crop points, crop
        // rect and rotation; the first argument, the original Uri, is passed as null.
        CropImage.ActivityResult result =
                new CropImage.ActivityResult(
                        null, uri, error, civ_image.getCropPoints(), civ_image.getCropRect(), civ_image.getRotatedDegrees(), sampleSize);
        Intent intent = new Intent();
        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result);
        return intent;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResultCancel();
    }
    /** Cancel of cropping activity. */
    protected void setResultCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
