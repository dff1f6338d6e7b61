/*
 * Drives EtoVinActivity under Robolectric along its three ways of getting a VIN: a camera photo, a
 * gallery picture and the scan screen's answer. Each test builds the activity, clicks one button,
 * checks the intent it started, then feeds a result back with receiveResult as the system would.
 * The two offline-engine tests end in awaitResult, which waits for the activity to finish and
 * reads the intent it set. The scan test checks its result right after receiveResult. The @Before
 * step grants permissions and empties FileProvider's root cache before any activity is built.
 */
package com.minovel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.minovel.vincode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import standin.VinPhotos;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a VIN with the offline engine: photo, gallery and the scan screen's answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EtoVinActivityTest {
    /**
     * A 17-character VIN. The camera test draws it into the photo and expects the engine to read
     * back this exact string.
     */
    private static final String VIN = "LFV2A21K5G4051282";

    @Before
    public void grantPermissions() {
        // Granted on the application before the activity exists, so any permission check made
        // while building it or handling a click sees them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps its roots in a static cache; each test has its own external storage folder.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Test
    public void cameraPhotoIsReadByTheOfflineEngine() throws IOException {
        // setup() runs create, start and resume, so the buttons are laid out and take clicks.
        EtoVinActivity activity = Robolectric.buildActivity(EtoVinActivity.class).setup().get();
        activity.findViewById(R.id.main_btn_camera).performClick();

        // The capture intent is only recorded by Robolectric; nothing is launched, and the test
        // plays the camera's part.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The activity tells the camera to write to a file named vinImage.jpg, so the test writes
        // its picture under that name in external storage.
        assertEquals("vinImage.jpg", output.getLastPathSegment());
        // A 1200×900 JPEG with the VIN drawn in it. It must be in place before receiveResult hands
        // the result to the activity.
        VinPhotos.writeJpeg(VinPhotos.withVin(VIN, 1200, 900),
                new File(Environment.getExternalStorageDirectory(), "vinImage.jpg"));
        // No data intent is passed: the picture is reached through the output file named in
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The progress row is visible as soon as the result is handled, but the answer comes
        // later, hence awaitResult.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pb).getVisibility());

        Intent result = awaitResult(activity);
        // vin_result holds the VIN read, and vin_img_path names a file that exists on disk.
        assertEquals(VIN, result.getStringExtra("vin_result"));
        assertTrue(new File(result.getStringExtra("vin_img_path")).isFile());
    }

    @Test
    public void galleryPictureWithoutVinIsNotRecognised() {
        EtoVinActivity activity = Robolectric.buildActivity(EtoVinActivity.class).setup().get();
        activity.findViewById(R.id.main_btn_entrance).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        // Any content Uri serves here, because the shadow resolver returns the registered stream
        // for it.
        Uri picked = Uri.parse("content://media/external/images/media/17");
        shadowOf(activity.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream(VinPhotos.jpeg(VinPhotos.withoutVin(800, 600))));
        // The picked Uri comes back as the result's data, as a picker returns it.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // A failed read still finishes with RESULT_OK, which awaitResult checks; the failure shows
        // only as this text in vin_result.
        assertEquals("识别失败", awaitResult(activity).getStringExtra("vin_result"));
    }

    @Test
    public void scanScreenAnswerIsPassedBack() {
        EtoVinActivity activity = Robolectric.buildActivity(EtoVinActivity.class).setup().get();
        activity.findViewById(R.id.main_btn_scancode).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // The scan button opens EtoScanActivity by explicit component rather than by action.
        assertEquals(EtoScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The answer uses the same two extra keys that the offline engine fills in.
        Intent answer = new Intent().putExtra("vin_result", VIN).putExtra("vin_img_path", "/sdcard/scan.jpg");
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, answer);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // assertSame: the very intent received is set as the result, so any extras the scan screen
        // adds pass through too.
        assertSame(answer, shadowOf(activity).getResultIntent());
    }

    /**
     * Shared by the two engine tests. It blocks until the activity is finishing, asserts
     * RESULT_OK, then returns the result intent whose extras say what was read.
     */
    private static Intent awaitResult(Activity activity) {
        Wait.until("the offline recognition", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }
}
