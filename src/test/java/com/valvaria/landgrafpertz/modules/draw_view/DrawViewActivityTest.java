/*
 * Tests the picture editor opened on a remote picture. Each test builds DrawViewActivity step by
 * step, so the window is laid out before the picture arrives, then waits for the loading dialog to
 * close and switches to editing. setUp puts a data token, which the picture url carries, and a
 * login session token into StandInServer, and stores the same login token in shared preferences.
 * The tests draw a stroke, save and upload, open the large view, share through an installed app,
 * or refuse the permissions and the login, and read what the screen returns when it is left
 * through the toolbar. ShadowGallery replaces the gallery insert that saving goes through.
 */
package com.valvaria.landgrafpertz.modules.draw_view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;

import com.solderel.epc.bean.BeanChatImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picture editor as the EPC library's editImageCallBack opens it (Navigate.startDrawViewActivity:
 * "id" "" and the EPC picture's url): draw, save and upload, share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = DrawViewActivityTest.ShadowGallery.class)
public class DrawViewActivityTest {
    /**
     * The gallery: Robolectric's legacy graphics cannot decode the saved JPEG that insertImage
     * reads back, so the copy into the gallery is taken as done.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowGallery {
        /**
         * Throws FileNotFoundException when nothing was written at imagePath; otherwise returns
         * the gallery uri string with the name appended, so name "a" gives EXTERNAL_CONTENT_URI +
         * "/a".
         */
        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description)
                throws FileNotFoundException {
            if (!new File(imagePath).exists()) {
                throw new FileNotFoundException(imagePath);
            }
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + name;
        }
    }

    /**
     * Issued through the dataPlatformTokens table and also sent as the picture url's access_token
     * parameter.
     */
    private static final String DATA_TOKEN = "draw-epc-token";
    /**
     * The login session's token, kept in appSessions and in shared preferences under
     * Constant.ACCESSTOKEN; the last test blanks the stored copy.
     */
    private static final String LOGIN_TOKEN = "draw-login-token";
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        JsonObject issued = new JsonObject();
        issued.addProperty("access_token", DATA_TOKEN);
        server.table("dataPlatformTokens").add(issued);
        JsonObject session = new JsonObject();
        session.addProperty("token", LOGIN_TOKEN);
        server.table("appSessions").add(session);
        SpUtil.putString(app, Constant.ACCESSTOKEN, LOGIN_TOKEN);
    }

    @After
    public void idle() {
        // Runs main-looper work the test left behind.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opened on the EPC picture; the drawing area laid out before the picture comes. */
    private DrawViewActivity open() {
        Intent intent = new Intent(app, DrawViewActivity.class).putExtra("id", "")
                .putExtra("url", "http://api.parts.example/interface/timer/pic/epc.do?pic_path=epc/T30125018/P1001_1.png"
                        + "&access_token=" + DATA_TOKEN);
        // Only create() runs at first: the decor is measured and laid out at 480 by 800 before
        // start and resume, so the drawing view has a size when the picture is applied.
        ActivityController<DrawViewActivity> controller = Robolectric.buildActivity(DrawViewActivity.class, intent).create();
        DrawViewActivity draw = controller.get();
        View decor = draw.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        controller.start().postCreate(null).resume().visible();
        // The latest dialog is the loading one shown while the picture downloads, so it must exist
        // here; once it closes, the picture has arrived.
        Wait.until("the picture", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Switches the screen into editing; the first test then expects tv_save to be visible.
        click(draw.findViewById(R.id.tv_editor));
        return draw;
    }

    private static void click(View view) {
        view.performClick();
        // Idled after each click, so work the click posts runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void stroke(View view) {
        // One stroke from (50, 50) to (200, 120): down, a move 10 ms later and up at 20 ms, all
        // with meta state 0.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 120, 0));
    }

    private static Intent quit(DrawViewActivity draw) {
        Toolbar toolbar = draw.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton, so clicking each ImageButton child
        // leaves the screen, which must then set RESULT_OK.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        return shadowOf(draw).getResultIntent();
    }

    @Test
    public void drawSaveAndUploadThenBackGivesTheNewPicture() {
        // Both storage permissions are granted, so the save goes straight on to writing and
        // uploading.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DrawViewActivity draw = open();
        assertEquals(View.VISIBLE, draw.findViewById(R.id.tv_save).getVisibility());
        stroke(draw.findViewById(R.id.draw_view));
        // The new upload is expected at index before, that is, at the end of chatImages.
        int before = server.table("chatImages").size();

        click(draw.findViewById(R.id.tv_save));
        // The success toast comes only after the upload is answered, so the table is read after
        // it.
        Wait.until("the upload", () -> "图片保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray pictures = server.table("chatImages");
        assertEquals(before + 1, pictures.size());
        JsonObject uploaded = pictures.get(before).getAsJsonObject();

        click(draw.findViewById(R.id.tv_big_image)); // the large view shows the edited picture
        Intent large = shadowOf(draw).getNextStartedActivity();
        assertEquals(com.solderel.epc.activity.ActivitySharePhoto.class.getName(), large.getComponent().getClassName());
        // The viewer receives a Serializable list; its first item must point at the uploaded
        // picture's url.
        List<BeanChatImage> photos = (List<BeanChatImage>) large.getSerializableExtra("photoList");
        assertEquals(uploaded.get("pic_url").getAsString(), photos.get(0).getNetImageUrl());

        Intent result = quit(draw);
        assertEquals(uploaded.get("id").getAsString(), result.getStringExtra("id"));
        assertEquals(uploaded.get("pic_url").getAsString(), result.getStringExtra("url"));
        // id_old is the id the editor was opened with, and open() sets that id to an empty string.
        assertEquals("", result.getStringExtra("id_old"));
    }

    @Test
    public void shareToAnInstalledAppOrNot() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // The package manager knows only this one app, so share item 1 can send while item 0 finds
        // no app.
        shadowOf(app.getPackageManager()).installPackage(weixin);
        DrawViewActivity draw = open();

        click(draw.findViewById(R.id.tv_send));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // 微信
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
        Intent sent = shadowOf(draw).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        // The shared text is the fixed caption the screen sends along with the picture.
        assertEquals("商品截图\n来自小闭环Android客户端", sent.getStringExtra(Intent.EXTRA_TEXT));

        click(draw.findViewById(R.id.tv_send));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // QQ
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" 没有安装应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveNeedsStorageAndALogin() {
        DrawViewActivity draw = open();
        click(draw.findViewById(R.id.tv_save));
        // Answers request code 1001 as if both storage permissions were denied; the screen must
        // then point the user to the settings page.
        draw.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请到设置页面开启读写权限！", ShadowToast.getTextOfLatestToast());

        // granted, but not logged in: the server refuses the upload and the picture stays the old one
        SpUtil.putString(app, Constant.ACCESSTOKEN, "");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The table size before the attempt, which must not change.
        int before = server.table("chatImages").size();
        click(draw.findViewById(R.id.tv_save));
        // The loading dialog shown by the save; once it closes, the server has answered.
        Dialog loading = ShadowDialog.getLatestDialog();
        Wait.until("the upload's answer", () -> !loading.isShowing());
        assertEquals(before, server.table("chatImages").size());
        Intent result = quit(draw);
        // No upload took place, so no id comes back and url is the one the screen was opened with.
        assertNull(result.getStringExtra("id"));
        assertEquals(draw.getIntent().getStringExtra("url"), result.getStringExtra("url"));
    }
}
