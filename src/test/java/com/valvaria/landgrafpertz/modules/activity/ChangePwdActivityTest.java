/*
 * Drives the change-password screen under Robolectric. setUp starts StandInServer and stores a
 * login name in SpUtil before it builds the activity. submit fills the old, new and confirm fields
 * and clicks the button, and each test then checks the latest toast. Checks made on the device are
 * asserted at once, while answers from the server are awaited with Wait.until.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.widget.EditText;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChangePwdActivityTest {

    private ChangePwdActivity screen;

    @Before
    public void setUp() throws Exception {
        // Started first so the server is running before setup() takes the screen through its
        // lifecycle.
        StandInServer.start();
        // the login name LoginActivity2 keeps
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.USERNAME, "liumin");
        // started by MineActivity with no extras
        screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs pending main-looper tasks so callbacks posted during one test are drained before
        // the next test begins.
        ShadowLooper.idleMainLooper();
    }

    private void submit(String old, String updated, String confirm) {
        ((EditText) screen.findViewById(R.id.edit_old_passwords)).setText(old);
        ((EditText) screen.findViewById(R.id.edit_new_passwwd)).setText(updated);
        ((EditText) screen.findViewById(R.id.edit_confirm_passwwd)).setText(confirm);
        screen.findViewById(R.id.change_pwd_btn).performClick();
    }

    @Test
    public void changeThePassword() {
        submit("lm654321", "lm888888", "lm888888");
        // Success is detected by the screen finishing, and the toast is checked only after that.
        Wait.until("the screen to close", () -> screen.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrUnequalFieldsAndAWrongOldPasswordAreRefused() {
        // The first two submits are refused without a network round trip, so their toasts are read
        // directly after each click.
        submit("", "lm888888", "lm888888");
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        submit("lm654321", "lm888888", "lm888889");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        // A wrong old password can only be refused by the server, so the toast is awaited and the
        // screen must still be open afterwards.
        submit("lm000000", "lm888888", "lm888888");
        Wait.until("the server's refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
