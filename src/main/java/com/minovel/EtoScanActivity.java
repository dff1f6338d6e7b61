/*
 * Shows a portrait camera preview and turns single preview frames into VIN recognitions until one
 * succeeds. openCamera asks for one frame at a time. onPreviewFrame converts that NV21 frame to a
 * bitmap, saves it as a picture file and starts a RecognizeService thread on it. The outcome comes
 * back on the main thread: onSuccess returns the VIN and the picture path to the caller, while
 * onFail deletes the picture and asks for the next frame. So at most one recognition and one saved
 * frame exist at a time. onPause cancels any running recognition and releases the camera.
 */
package com.minovel;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.minovel.interfaces.RecognizeListener;
import com.minovel.service.RecognizeService;
import com.minovel.utils.BitmapUtil;
import com.minovel.vincode.R;

import java.io.File;

/**
 * 扫描界面 - 相机预览，逐帧交给离线识别，识别到VIN码后带 "vin_result" 和 "vin_img_path" 返回 RESULT_OK。
 * One preview frame at a time is saved as a picture and recognised; a frame without a VIN is
 * dropped and the next one is taken.
 */
public class EtoScanActivity extends AppCompatActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, RecognizeListener {

    private static final String TAG = "EtoScanActivity";

    private SurfaceView mSurfaceView;
    private Camera mCamera;
    /**
     * True from surfaceCreated until surfaceDestroyed; onResume opens the camera at once only when
     * the surface already exists, otherwise surfaceCreated does it.
     */
    private boolean hasSurface;
    /**
     * Non-null while a recognition runs; frames are ignored then, and it is cleared in onSuccess,
     * onFail and cancelRecognize.
     */
    private RecognizeService recognizeService;
    /**
     * Picture of the frame under recognition: deleted on failure, handed to the caller as
     * vin_img_path on success.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_eto_scan);

        mSurfaceView = findViewById(R.id.eto_scan_surface);
        findViewById(R.id.eto_scan_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = mSurfaceView.getHolder();
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // Cancelled first so no late result can finish the activity or re-arm a camera that is
        // being released.
        cancelRecognize();
        closeCamera();
        // Once the surface exists the holder callback stays registered so surfaceDestroyed can
        // still reset hasSurface; it is removed only while still waiting for surfaceCreated.
        if (!hasSurface) {
            mSurfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open() returns null when the device has no back-facing camera; throwing sends
            // that case through the same cleanup and toast as any other failure.
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new IllegalStateException("no back camera");
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
            // One-shot: a single frame arrives per arming, and onPreviewFrame or onFail arm it
            // again, which paces frames to one recognition at a time.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            Log.w(TAG, "openCamera", e);
            closeCamera();
            Toast.makeText(this, R.string.vin_scan_camera_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The frame callback is detached before stopping so no frame is delivered for a
            // released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A frame arriving while a recognition runs or after closeCamera is dropped without
        // re-arming.
        if (recognizeService != null || mCamera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        // NV21 needs width*height luma bytes plus half that for chroma, e.g. 640x480 needs 307200
        // + 153600 = 460800 bytes; a missing or short buffer is skipped and the next frame
        // requested.
        if (data == null || data.length < width * height * 3 / 2) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        Bitmap frame = Bitmap.createBitmap(nv21ToArgb(data, width, height), width, height, Bitmap.Config.ARGB_8888);
        filePath = BitmapUtil.savePicture(this, frame, "");
        // Recognition reads the saved file, so the bitmap is no longer needed once saved.
        frame.recycle();

        recognizeService = new RecognizeService(this, filePath);
        recognizeService.setListener(this);
        recognizeService.start();
    }

    @Override
    public void onSuccess(String vin) {
        recognizeService = null;
        Intent intent = new Intent();
        intent.putExtra("vin_result", vin);
        intent.putExtra("vin_img_path", filePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFail(String msg) {
        // No VIN in this frame: drop its picture and look at the next one.
        recognizeService = null;
        if (filePath != null) {
            new File(filePath).delete();
            filePath = null;
        }
        // With the camera closed nothing is re-armed; openCamera arms a fresh one-shot callback
        // when it reopens.
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    private void cancelRecognize() {
        if (recognizeService != null) {
            // interrupt makes run() skip posting once the engine returns, and clearing the
            // listener silences a result already posted; both together drop the result.
            recognizeService.interrupt();
            recognizeService.setListener(null);
            recognizeService = null;
        }
    }

    /**
     * A preview frame (NV21: the Y plane, then interleaved V/U at half resolution) as ARGB pixels.
     */
    private static int[] nv21ToArgb(byte[] nv21, int width, int height) {
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int j = 0; j < height; j++) {
            // Rows j and j+1 share one chroma row, which starts at frameSize + (j/2)*width and
            // holds width/2 V,U pairs.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                int y = (0xff & nv21[j * width + i]) - 16;
                if (y < 0) {
                    y = 0;
                }
                // Each V,U pair covers two neighbouring pixels, so it is read on even columns and
                // reused on the odd one.
                if ((i & 1) == 0) {
                    v = (0xff & nv21[uvp++]) - 128;
                    u = (0xff & nv21[uvp++]) - 128;
                }
                // Products are fixed point with 10 fraction bits; clamp keeps each channel in 18
                // bits and the shifts move bits 10-17 of r, g and b into bytes 2, 1 and 0.
                // Example: luma byte 235 with both chroma bytes 128 gives y = 219 and every
                // channel 261048, whose bits 10-17 are 254, so the pixel is 0xfffefefe; luma byte
                // 16 gives black.
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                argb[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return argb;
    }

    /**
     * Negatives become 0 and anything above 262143, the largest 18-bit value, saturates to it.
     */
    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 262143 ? 262143 : value);
    }
}
