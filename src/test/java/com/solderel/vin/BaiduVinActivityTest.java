/*
 * Tests BaiduVinActivity, which reads a VIN from a photo taken by the camera or picked from the
 * gallery and finishes with RESULT_OK and a result intent holding "vin_result" and "vin_img_path".
 * Photos are drawn by VinPhotos and recognized through the server that StandInServer.start()
 * returns; the test reads the server's "ocr_tokens" and "ocr_apps" tables. The OCR token is cached
 * in the "config" SharedPreferences together with "baidu_timestamp", so setUp clears that file and
 * each test starts without a token. The server is started once per class, so its tables carry over
 * between tests; the token test therefore counts from its own starting size, and restoreApp undoes
 * the secret change.
 */
package com.solderel.vin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import standin.StandInServer;
import standin.VinPhotos;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a VIN from a photo through the OCR host (the stand-in server). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaiduVinActivityTest {
    private static final String VIN = "LSVAU2180N2183294";
    /**
     * Static so that one server, and its tables, serves every test in the class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before each activity is built, so the camera and gallery buttons skip the
        // runtime request; the denial test revokes CAMERA itself.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
        // FileProvider keeps its roots in a static cache; each test has its own external storage folder.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void restoreApp() {
        // failuresReturnTheirMessage changes the app's client_secret on the shared server, so it
        // is set back after every test to keep later tests authenticating.
        app().addProperty("client_secret", "YOUR_SECRET_KEY");
    }

    @Test
    public void cameraPhotoGivesItsVinAndSavedPicture() throws IOException {
        BaiduVinActivity activity = Robolectric.buildActivity(BaiduVinActivity.class).setup().get();
        activity.findViewById(R.id.main_btn_camera).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The capture intent names the file the camera must write to; the test writes its photo to
        // that same name in external storage.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("vinImage.jpg", output.getLastPathSegment());
        // The camera app writes its photo where it was told to, then answers RESULT_OK.
        VinPhotos.writeJpeg(VinPhotos.withVin(VIN, 1600, 1200),
                new File(Environment.getExternalStorageDirectory(), "vinImage.jpg"));
        // The data intent is null because the photo is read from the output file, not from the
        // result.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The progress layout is shown as soon as the photo arrives, while recognition is still
        // running.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pb).getVisibility());

        Intent result = awaitResult(activity);
        assertEquals(VIN, result.getStringExtra("vin_result"));
        assertTrue(new File(result.getStringExtra("vin_img_path")).isFile());
    }

    @Test
    public void tokenIsFetchedOnceAndAgainAfterItsExpiry() {
        // Tokens issued by earlier tests stay in the shared table, so counts are taken relative to
        // this starting size.
        int issued = server.table("ocr_tokens").size();
        assertEquals(VIN, pickFromGallery(VinPhotos.withVin(VIN, 900, 600)).getStringExtra("vin_result"));
        assertEquals(issued + 1, server.table("ocr_tokens").size());

        assertEquals(VIN, pickFromGallery(VinPhotos.withVin(VIN, 900, 600)).getStringExtra("vin_result"));
        // A second recognition within the token's lifetime reuses the cached token and issues
        // none.
        assertEquals("the cached token is used", issued + 1, server.table("ocr_tokens").size());

        // expires_in is read in seconds from the app record.
        long lifetime = server.table("ocr_apps").get(0).getAsJsonObject().get("expires_in").getAsLong();
        // The cached timestamp is moved back by the lifetime plus 60 seconds, in milliseconds, so
        // the token counts as expired; with expires_in 3600 it is set 3,660,000 ms in the past.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putLong("baidu_timestamp", System.currentTimeMillis() - (lifetime + 60) * 1000).commit();
        assertEquals(VIN, pickFromGallery(VinPhotos.withVin(VIN, 900, 600)).getStringExtra("vin_result"));
        assertEquals("an expired token is fetched again", issued + 2, server.table("ocr_tokens").size());
    }

    @Test
    public void failuresReturnTheirMessage() {
        Intent noVin = pickFromGallery(VinPhotos.withoutVin(800, 600));
        // A photo without a VIN still finishes with RESULT_OK, carrying the failure message as the
        // result text and the saved picture.
        assertEquals("识别失败", noVin.getStringExtra("vin_result"));
        assertTrue(new File(noVin.getStringExtra("vin_img_path")).isFile());

        // The cached token is dropped so the next pick has to authenticate again with the changed
        // secret.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
        app().addProperty("client_secret", "another-secret");
        // An authentication failure comes back as the result text, not as an error.
        assertEquals("识别认证失败", pickFromGallery(VinPhotos.withVin(VIN, 900, 600)).getStringExtra("vin_result"));
    }

    @Test
    public void deniedCameraPermissionShowsItsMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        BaiduVinActivity activity = Robolectric.buildActivity(BaiduVinActivity.class).setup().get();
        activity.findViewById(R.id.main_btn_camera).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The results array marks CAMERA, the first requested permission, as denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertEquals("请到设置页面开启拍照权限！", ShadowToast.getTextOfLatestToast());
        // Robolectric records the permission request itself as an activity started for a result,
        // so it is the first intent found after the denial.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // After that request, no camera intent was started.
        assertNull("no camera is opened", shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }

    private static JsonObject app() {
        return server.table("ocr_apps").get(0).getAsJsonObject();
    }

    /**
     * Builds a new activity for every call, so each recognition starts with a fresh screen but
     * shares the token cache in preferences.
     */
    private Intent pickFromGallery(android.graphics.Bitmap photo) {
        BaiduVinActivity activity = Robolectric.buildActivity(BaiduVinActivity.class).setup().get();
        activity.findViewById(R.id.main_btn_entrance).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        // nanoTime makes each picked URI unique, so several picks in one test never reuse a stream
        // registered earlier.
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        // The content resolver serves the JPEG bytes of the drawn photo for that URI, which is
        // what the activity reads after the pick.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(VinPhotos.jpeg(photo)));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return awaitResult(activity);
    }

    private static Intent awaitResult(Activity activity) {
        // Recognition runs asynchronously, and finishing marks that a result has been set.
        Wait.until("the recognition result", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }
}
