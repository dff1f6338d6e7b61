/*
 * Runs EtoScanActivity through one scan under Robolectric. The test calls surfaceCreated on the
 * fake holder's callbacks itself, checks that the camera is previewing, then feeds two NV21 frames
 * sized to the preview size. After a frame without a VIN it waits for recognizeService to become
 * null and checks the activity is still open. After a frame with VIN it waits for the activity to
 * finish and checks RESULT_OK, the vin_result extra and that vin_img_path names a file.
 */
package com.minovel;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.minovel.vincode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import standin.VinPhotos;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a VIN from the camera preview with the offline engine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EtoScanActivityTest {
    /**
     * Passed to VinPhotos.withVin for the second frame and expected back in vin_result.
     */
    private static final String VIN = "LGBH52E05KY612870";

    @Test
    public void scansFramesUntilOneCarriesAVin() {
        EtoScanActivity activity = Robolectric.buildActivity(EtoScanActivity.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.eto_scan_surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder();
        // Calls the callbacks from an array copy, so a callback that changes the registered set
        // does not disturb the loop.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
        // Private fields are read by name, so renaming mCamera or recognizeService in the activity
        // breaks this test.
        Camera camera = ReflectionHelpers.getField(activity, "mCamera");
        ShadowCamera shadowCamera = shadowOf(camera);
        assertTrue(shadowCamera.isPreviewing());
        Camera.Size size = camera.getParameters().getPreviewSize();

        shadowCamera.invokePreviewCallback(VinPhotos.nv21(VinPhotos.withoutVin(size.width, size.height)));
        Wait.until("the next frame to be asked for", () -> ReflectionHelpers.getField(activity, "recognizeService") == null);
        assertFalse(activity.isFinishing());

        shadowCamera.invokePreviewCallback(VinPhotos.nv21(VinPhotos.withVin(VIN, size.width, size.height)));
        Wait.until("the scan result", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(VIN, result.getStringExtra("vin_result"));
        assertTrue(new File(result.getStringExtra("vin_img_path")).isFile());
    }
}
