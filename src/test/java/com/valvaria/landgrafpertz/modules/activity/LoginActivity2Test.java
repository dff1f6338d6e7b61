package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LoginActivity2Test {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private static LoginActivity2 logIn(String name, String password) {
        // started by SplashActivity with no extras
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        ((EditText) login.findViewById(R.id.de_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.de_login_password)).setText(password);
        login.findViewById(R.id.de_login_sign).performClick();
        return login;
    }

    @Test
    public void logInOpensTheMainScreenAndKeepsTheUsersData() {
        final LoginActivity2 login = logIn("wangqiang", "wq123456");
        Wait.until("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        assertEquals("13851712345", SpUtil.getString(login, Constant.PHONENUMBER, ""));
        assertEquals("1001", SpUtil.getString(login, Constant.COMPANYID, ""));
        assertEquals("1", SpUtil.getString(login, Constant.PLATFORMID, ""));
        assertEquals("wq13851712345", SpUtil.getString(login, Constant.IM_USERNAME, ""));
        assertEquals("pj_data01", SpUtil.getString(login, Constant.datausername, ""));
        // the data platform's token, asked for with the first platform's account
        Wait.until("the data platform's token", () -> !SpUtil.getString(login, Constant.access_token, "").isEmpty());
    }

    @Test
    public void emptyNameOrWrongPasswordStaysOnTheLoginScreen() {
        LoginActivity2 empty = logIn("", "wq123456");
        assertEquals("用户名不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        final LoginActivity2 wrong = logIn("wangqiang", "wq000000");
        Wait.until("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }
}
