/*
 * Exercises the profile screen under Robolectric with StandInServer running: the about entry,
 * logging out after a confirmation dialog, changing the password and then logging in with the new
 * one, and clearing cached and downloaded files. Each test first seeds what a logged-in session
 * leaves behind (the stored user name, a password, a chat login or files on disk), then builds its
 * own MineActivity and follows the intents it starts. Screens opened from those intents are built
 * with Robolectric, and Wait.until polls for steps that finish asynchronously, such as the server
 * answering a password change or a login.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MineActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before every test; each test builds its MineActivity only after this, inside the
        // test itself, once its own stored values are in place.
        StandInServer.start();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aboutUsShowsTheApp() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_about_us).performClick();
        // The about entry starts AboutOurActivity; that intent is then used to build the screen so
        // its toolbar title can be checked.
        Intent about = shadowOf(mine).getNextStartedActivity();
        assertEquals(AboutOurActivity.class.getName(), about.getComponent().getClassName());
        AboutOurActivity screen = Robolectric.buildActivity(AboutOurActivity.class, about).setup().get();
        assertEquals("关于我们", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void logOutAfterConfirmingOpensTheLoginScreen() {
        // as LoginActivity2 leaves it: the user's data and the chat login
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.USERNAME, "wangqiang");
        // The callback ignores every outcome and the test does not wait for it; the login only has
        // to leave a chat session that logging out can end.
        EMClient.getInstance().login("wq13851712345", "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_loginout).performClick();
        // Logging out asks first: the latest AlertDialog is the confirmation, and only its
        // positive button goes on.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle runs the logout work queued by the confirmation before the next screen, the
        // chat user and the stored name are checked.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
        // Both the chat session and the stored user name must be gone after logging out; the name
        // reads back as the empty default.
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals("", SpUtil.getString(mine, Constant.USERNAME, ""));
    }

    @Test
    public void aChangedPasswordLogsIn() {
        Context app = RuntimeEnvironment.getApplication();
        // The stored name and password are the signed-in user's; the old password typed below
        // equals the stored one.
        SpUtil.putString(app, Constant.USERNAME, "chenjing");
        SpUtil.putString(app, Constant.PASSWORD, "cj246810");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_update_pwd).performClick();
        Intent change = shadowOf(mine).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), change.getComponent().getClassName());
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class, change).setup().get();
        ((EditText) screen.findViewById(R.id.edit_old_passwords)).setText("cj246810");
        ((EditText) screen.findViewById(R.id.edit_new_passwwd)).setText("cj135790");
        ((EditText) screen.findViewById(R.id.edit_confirm_passwwd)).setText("cj135790");
        screen.findViewById(R.id.change_pwd_btn).performClick();
        // The change is sent to the server, so the test polls until the screen finishes rather
        // than checking right after the click; the label names what is being waited for.
        Wait.until("the password to change", screen::isFinishing);

        // A fresh login screen, where only the new password is typed; the name comes from what the
        // login screen fills in from storage.
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        ((EditText) login.findViewById(R.id.de_login_password)).setText("cj135790");
        login.findViewById(R.id.de_login_sign).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still take it.
        Wait.until("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity2.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheDeletesCachedAndDownloadedFilesButKeepsTheLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SpUtil.putString(app, Constant.USERNAME, "wangqiang");
        // One file inside the image cache folder and one in the files dir, each 3072 zero bytes.
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/part.0");
        File downloaded = new File(app.getFilesDir(), "vin.jpg");
        for (File file : new File[]{cached, downloaded}) {
            // The cache subfolder does not exist on a fresh app, so it is created before the file
            // is written.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[3072]);
        }
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TextView size = mine.findViewById(R.id.clear);
        // 3.00KB is 3072 / 1024, one file's size, so the figure shown counts only one of the two
        // files although clearing deletes both.
        assertEquals("3.00KB", size.getText().toString());

        mine.findViewById(R.id.rl_clean_cache).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After clearing, the size label reads 0K instead of a figure in KB.
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());
        assertFalse(downloaded.exists());
        // Clearing files leaves the stored preferences, so the user stays logged in.
        assertEquals("wangqiang", SpUtil.getString(mine, Constant.USERNAME, ""));
    }
}
