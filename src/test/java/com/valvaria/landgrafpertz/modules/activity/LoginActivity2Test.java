/*
 * Tests the newer login screen: a success that stores the user's data, refusals made on the device
 * and by the server, the registration callback, and a password reset through the registration
 * library. logIn builds a fresh LoginActivity2 on each call, fills the name and password and
 * clicks sign in, so every attempt gets its own screen. The register and reset tests drive the
 * library's activity and callback directly, then check the login fields they fill. lastSmsCode
 * reads the server's SMS table to get the reset code.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.hyphenate.chat.EMClient;
import com.solderel.userregisterlibrary.app.UserRegisterAgent;
import com.solderel.userregisterlibrary.modules.activity.ModuleRegisterFirstStepActivity;
import com.solderel.userregisterlibrary.modules.password.activity.NewBackPassWordActivity;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterEntryBean;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LoginActivity2Test {

    @Before
    public void setUp() throws Exception {
        // Only the server is started here, because each test builds its own screen.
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
        // peek waits without consuming the started intent, which the next line takes.
        Wait.until("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        // These SpUtil values must already be stored when the main screen starts, since they are
        // read right after it.
        assertEquals("13851712345", SpUtil.getString(login, Constant.PHONENUMBER, ""));
        assertEquals("1001", SpUtil.getString(login, Constant.COMPANYID, ""));
        assertEquals("1", SpUtil.getString(login, Constant.PLATFORMID, ""));
        assertEquals("wq13851712345", SpUtil.getString(login, Constant.IM_USERNAME, ""));
        assertEquals("pj_data01", SpUtil.getString(login, Constant.datausername, ""));
        // the data platform's token, asked for with the first platform's account
        Wait.until("the data platform's token", () -> !SpUtil.getString(login, Constant.access_token, "").isEmpty());
        // kept in the file and under the keys that the car-style and EPC libraries read
        SharedPreferences config = login.getSharedPreferences("config", Context.MODE_PRIVATE);
        // Read directly with getSharedPreferences from the file named config, not through SpUtil.
        assertEquals("Data#2024pj", config.getString("datapassword", ""));
        assertEquals("pj_data01", config.getString("datausername", ""));
        assertFalse(config.getString("access_token", "").isEmpty());
        // logged in to the chat as the user's IM name
        assertEquals("wq13851712345", EMClient.getInstance().getCurrentUser());
        assertEquals("wq13851712345", SpUtil.getString(login, Constant.HXUSERNAME, ""));
    }

    @Test
    public void emptyNameOrWrongPasswordStaysOnTheLoginScreen() {
        LoginActivity2 empty = logIn("", "wq123456");
        assertEquals("用户名不能为空！", ShadowToast.getTextOfLatestToast());
        // A non-null animation on the empty field shows the refused input was animated as well as
        // toasted.
        assertNotNull(empty.findViewById(R.id.de_login_name).getAnimation());
        assertNull(shadowOf(empty).getNextStartedActivity());
        LoginActivity2 noPassword = logIn("wangqiang", "");
        assertEquals("用户密码不能为空！", ShadowToast.getTextOfLatestToast());
        assertNotNull(noPassword.findViewById(R.id.de_login_password).getAnimation());
        assertNull(shadowOf(noPassword).getNextStartedActivity());

        // The wrong password needs the server, so the refusal toast is awaited before checking
        // that no screen was started.
        final LoginActivity2 wrong = logIn("wangqiang", "wq000000");
        Wait.until("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void registerOpensTheRegistrationWhoseCallbackFillsTheLoginFields() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        login.findViewById(R.id.btn_login_register).performClick();
        Intent first = shadowOf(login).getNextStartedActivity();
        assertEquals(ModuleRegisterFirstStepActivity.class.getName(), first.getComponent().getClassName());
        // what the second step hands back after registUser.do
        RegisterEntryBean registered = new RegisterEntryBean();
        // paramCallBack is called directly with what the second step would hand back, skipping the
        // library's screens. Identity type 1 fills both login fields.
        registered.setMobile("13712340001");
        registered.setPassWord("car2026y");
        registered.setIdentityType(1);
        UserRegisterAgent.getInstance(login).getRegister().paramCallBack(registered);
        assertEquals("13712340001", ((EditText) login.findViewById(R.id.de_login_name)).getText().toString());
        assertEquals("car2026y", ((EditText) login.findViewById(R.id.de_login_password)).getText().toString());

        // identity 3 belongs to another app, not installed here: the fields stay
        registered.setMobile("13712340002");
        registered.setIdentityType(3);
        // Identity type 3 leaves the name field as it was and starts nothing. Only the name is
        // rechecked, because the password in the bean did not change.
        UserRegisterAgent.getInstance(login).getRegister().paramCallBack(registered);
        assertEquals("13712340001", ((EditText) login.findViewById(R.id.de_login_name)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aPasswordResetOnTheRegistrationHostLogsIn() throws Exception {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        login.findViewById(R.id.get_back_pwd).performClick();
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(NewBackPassWordActivity.class.getName(), forgot.getComponent().getClassName());
        // The reset screen is asked for with identityType 2, the value it is built with on the
        // next line.
        assertEquals(2, forgot.getIntExtra("identityType", 0));

        NewBackPassWordActivity reset = Robolectric.buildActivity(NewBackPassWordActivity.class, forgot).setup().get();
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13800138000");
        reset.findViewById(R.id.btn_obtain_code).performClick();
        // The success toast marks the code as sent, and only after that can lastSmsCode find it.
        Wait.until("the SMS code", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.et_code)).setText(lastSmsCode("13800138000"));
        ((EditText) reset.findViewById(R.id.et_password)).setText("dc2026reset");
        ((EditText) reset.findViewById(R.id.et_duplicate_password)).setText("dc2026reset");
        reset.findViewById(R.id.btn_modify_passworld).performClick();
        // The reset screen finishing marks the reset as done, and the login fields are expected to
        // be filled by then.
        Wait.until("the reset", reset::isFinishing);
        assertEquals("13800138000", ((EditText) login.findViewById(R.id.de_login_name)).getText().toString());
        assertEquals("dc2026reset", ((EditText) login.findViewById(R.id.de_login_password)).getText().toString());

        // Signing in with the fields the reset filled must reach the main screen and store the
        // phone number.
        login.findViewById(R.id.de_login_sign).performClick();
        Wait.until("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity2.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800138000", SpUtil.getString(login, Constant.PHONENUMBER, ""));
    }

    /** The code the registration host last texted to this phone (the phone's inbox). */
    private static String lastSmsCode(String mobile) throws Exception {
        // Scans every row of registerSmsCodes and keeps the last one whose mobile matches, so when
        // several codes were sent the last row wins. It returns null when no row matches.
        String code = null;
        for (JsonElement sms : StandInServer.start().table("registerSmsCodes")) {
            if (mobile.equals(sms.getAsJsonObject().get("mobile").getAsString())) {
                code = sms.getAsJsonObject().get("code").getAsString();
            }
        }
        return code;
    }
}
