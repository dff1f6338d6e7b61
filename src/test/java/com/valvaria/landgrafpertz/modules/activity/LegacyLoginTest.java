/*
 * Tests the older login screen and the main menu built from its answer. setUp grants
 * READ_PHONE_STATE and builds LoginActivity, and logIn fills the two fields and clicks the button.
 * A success is recognised by MainActivity2 being started and the company id being stored in
 * SpUtil. That started intent then builds the main screen, whose grid menu is checked and clicked.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The deprecated xUtils log in (LoginActivity) and the main screen's menu from its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LegacyLoginTest {

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // the device id is read for the log in
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private void logIn(String user, String password) {
        ((EditText) login.findViewById(R.id.account_edit)).setText(user);
        ((EditText) login.findViewById(R.id.password_edit)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void logInOpensTheMainScreenWithTheUsersMenu() {
        logIn("wangqiang", "wq123456");
        // peek leaves the intent in place so the next line can take it.
        Wait.until("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", SpUtil.getString(login, Constant.COMPANYID, ""));

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, started).setup().get();
        GridView menu = main.findViewById(R.id.gv_main_menu);
        // The grid fills after an answer arrives, so a first child is awaited before the adapter
        // is read.
        Wait.until("the menu", () -> menu.getChildCount() > 0);
        // four entries, padded to six with blank cells
        assertEquals(6, menu.getAdapter().getCount());
        // Child 2 is the third cell, which must be the delivery-query entry. Clicking it starts
        // deliveryQueryActivity directly.
        android.view.View delivery = menu.getChildAt(2);
        assertEquals("配送查询", ((TextView) delivery.findViewById(R.id.tv_item)).getText().toString());
        delivery.performClick();
        assertEquals(deliveryQueryActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        // Empty fields are refused on the device, so their toasts are read at once after each
        // click.
        logIn("", "wq123456");
        assertEquals("亲，手机号不能为空！", ShadowToast.getTextOfLatestToast());
        logIn("wangqiang", "");
        assertEquals("亲，密码不能为空！", ShadowToast.getTextOfLatestToast());

        // The wrong password needs the server's answer, so the toast is awaited and no screen may
        // have been started.
        logIn("wangqiang", "wq000000");
        Wait.until("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
