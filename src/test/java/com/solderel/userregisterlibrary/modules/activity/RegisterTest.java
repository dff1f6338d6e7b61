/*
 * Drives user registration end to end under Robolectric against RegisterServer, which each test
 * restarts and whose records and SMS codes the test reads back. The main path goes from a plain
 * host activity through UserRegisterAgent to the first step (phone, code, password), then the
 * second step (company data and an address from SearchAdressMapActivity), and ends in the host's
 * callback and a stored user. Since Robolectric does not hand intents between separately built
 * activities, each started intent is fetched from the shadow and used to build the next activity
 * by hand. The other tests cover refusals at each step: those checked on screen are asserted at
 * once, while server answers are awaited with Wait.until.
 */
package com.solderel.userregisterlibrary.modules.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.RegisterServer;
import com.solderel.userregisterlibrary.app.UserRegisterAgent;
import com.solderel.userregisterlibrary.app.UserRegisterParameterCallBack;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterEntryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** Runs what the last clicks left on the main looper (ButterKnife re-enables its clicks there). */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() {
        // Runs before every test so each one starts from RegisterServer's starting data, including
        // the already registered phone used below.
        RegisterServer.start();
    }

    @Test
    public void registerThroughBothStepsCallsTheHostBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the anonymous callback store its argument in a local that stays
        // effectively final; null means the host has not been called yet.
        final RegisterEntryBean[] registered = new RegisterEntryBean[1];
        // start() launches the first step from the host, so that intent is the next one recorded
        // on the host's shadow.
        UserRegisterAgent.getInstance(host).register(new UserRegisterParameterCallBack() {
            @Override
            public void paramCallBack(RegisterEntryBean registerEntryBean) {
                registered[0] = registerEntryBean;
            }
        }).start();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ModuleRegisterFirstStepActivity.class.getName(), started.getComponent().getClassName());

        // step 1: phone, SMS code, password
        ModuleRegisterFirstStepActivity first = Robolectric.buildActivity(ModuleRegisterFirstStepActivity.class, started).setup().get();
        type(first, R.id.et_phone, "13712345678");
        first.findViewById(R.id.btn_obtain_code).performClick();
        // The code request is answered asynchronously, so the test blocks on the latest toast
        // before it reads the code the server issued.
        Wait.until("the SMS code", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        type(first, R.id.et_platemCode, "PT1001");
        // The right code is read from the server's record for this phone rather than hard-coded.
        type(first, R.id.et_code, RegisterServer.smsCode("13712345678"));
        type(first, R.id.et_password, "car2026x");
        type(first, R.id.et_conform_password, "car2026x");
        first.findViewById(R.id.btn_conforim).performClick();
        // The confirm click finishes the first step only once the server accepts, so finishing
        // marks the moment the second step has been started.
        Wait.until("the second step", first::isFinishing);
        Intent secondIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(ModuleRegisterSecondStepActivity.class.getName(), secondIntent.getComponent().getClassName());

        // step 2: company data and an address picked on the map
        ModuleRegisterSecondStepActivity second = Robolectric.buildActivity(ModuleRegisterSecondStepActivity.class, secondIntent).setup().get();
        type(second, R.id.et_name, "赵磊");
        type(second, R.id.et_companyname, "北京东城恒通汽配商行");
        Application app = RuntimeEnvironment.getApplication();
        // The location permission is granted before the address click, so the click opens the map;
        // the last test denies it and gets a permission request instead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        second.findViewById(R.id.tv_selected_adress).performClick();
        // The map is started for a result; its intent is kept so the result can be handed back
        // with the same request.
        ShadowActivity.IntentForResult forMap = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(SearchAdressMapActivity.class.getName(), forMap.intent.getComponent().getClassName());
        SearchAdressMapActivity map = Robolectric.buildActivity(SearchAdressMapActivity.class, forMap.intent).setup().get();
        ListView pois = map.findViewById(R.id.lv_poi);
        // Nearby places load asynchronously, so the list must be filled before row 0 can be
        // clicked.
        Wait.until("nearby places", () -> pois.getAdapter().getCount() > 0);
        pois.performItemClick(null, 0, 0);
        // Robolectric does not pass results between these separately built activities, so the
        // map's result code and intent are delivered to the second step by hand.
        shadowOf(second).receiveResult(forMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("王府井百货大楼", ((TextView) second.findViewById(R.id.tv_selected_adress)).getText().toString());
        type(second, R.id.et_detials_adress, "3层301");
        second.findViewById(R.id.btn_conforim).performClick();
        // The confirm click reaches the host only after the server call, so the test waits for the
        // callback slot to be filled.
        Wait.until("the callback", () -> registered[0] != null);

        assertEquals("13712345678", registered[0].getMobile());
        assertEquals(110101, registered[0].getAreaId());
        assertTrue(second.isFinishing());
        JsonObject user = RegisterServer.user("13712345678");
        assertEquals("car2026x", user.get("passWord").getAsString());
        assertEquals("北京东城恒通汽配商行", user.get("name").getAsString());
        // The stored address is the picked place's title followed directly by the detail text,
        // with no separator between them.
        assertEquals("王府井百货大楼3层301", user.get("address").getAsString());
    }

    @Test
    public void firstStepShowsTheMessageOfAWrongPhoneOrCode() {
        ModuleRegisterFirstStepActivity first = Robolectric.buildActivity(ModuleRegisterFirstStepActivity.class).setup().get();
        // A seven-digit number, which gets a refusal toast instead of a code.
        type(first, R.id.et_phone, "1371234");
        first.findViewById(R.id.btn_obtain_code).performClick();
        Wait.until("the refusal", () -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        // a phone that is already registered gets no code
        type(first, R.id.et_phone, "13800138000");
        first.findViewById(R.id.btn_obtain_code).performClick();
        Wait.until("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(first, R.id.et_phone, "13755550000");
        first.findViewById(R.id.btn_obtain_code).performClick();
        // wait for the answer on screen, not for the server's record, so it can't come after the next one
        Wait.until("the SMS code", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        type(first, R.id.et_platemCode, "PT1002");
        // wrong() changes only the last digit of the issued code, so the phone and the code
        // request are valid and the code alone is rejected.
        type(first, R.id.et_code, wrong(RegisterServer.smsCode("13755550000")));
        type(first, R.id.et_password, "secret88");
        type(first, R.id.et_conform_password, "secret88");
        first.findViewById(R.id.btn_conforim).performClick();
        Wait.until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(first.isFinishing());
        // A rejected code must leave no user record on the server for this phone.
        assertNull(RegisterServer.user("13755550000"));
    }

    @Test
    public void firstStepChecksThePasswordsBeforeAsking() {
        ModuleRegisterFirstStepActivity first = Robolectric.buildActivity(ModuleRegisterFirstStepActivity.class).setup().get();
        type(first, R.id.et_platemCode, "PT1001");
        type(first, R.id.et_phone, "13766660000");
        type(first, R.id.et_code, "123456");
        type(first, R.id.et_password, "abc12");
        // Five characters, one short of the six-character minimum.
        type(first, R.id.et_conform_password, "abc12");
        first.findViewById(R.id.btn_conforim).performClick();
        assertEquals("密码长度不得小于6位", ShadowToast.getTextOfLatestToast());
        type(first, R.id.et_conform_password, "abc123");
        type(first, R.id.et_password, "abc124");
        first.findViewById(R.id.btn_conforim).performClick();
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        // Neither refusal may start the second step.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void secondStepAsksForTheAddressAndItsPermission() {
        RegisterEntryBean bean = new RegisterEntryBean();
        bean.setMobile("13777770000");
        // The second step is opened directly with a bean under its own intent key, skipping the
        // first step.
        Intent intent = new Intent().putExtra(ModuleRegisterSecondStepActivity.INTENT_KEY_DATA, bean);
        ModuleRegisterSecondStepActivity second = Robolectric.buildActivity(ModuleRegisterSecondStepActivity.class, intent).setup().get();
        type(second, R.id.et_name, "赵磊");
        type(second, R.id.et_companyname, "恒通汽配");
        // Confirming with name and company filled in but no address chosen is refused.
        second.findViewById(R.id.btn_conforim).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        Application app = RuntimeEnvironment.getApplication();
        // With the permission denied, the address click must ask for it and not open the map.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        second.findViewById(R.id.tv_selected_adress).performClick();
        assertEquals("请开启定位权限！", ShadowToast.getTextOfLatestToast());
        // the permission is asked for (request 100) instead of opening the map
        ShadowActivity.IntentForResult asked = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(100, asked.requestCode);
        // Only the permission request was started; nothing was opened after it.
        assertNull(shadowOf(second).getNextStartedActivityForResult());
    }

    /**
     * setText replaces the field's whole content, which lets tests retype a field to change a
     * single value.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Keeps the first five characters and swaps the sixth for a different digit, so it expects a
     * six-character code: 482730 gives 482731, and 482735 gives 482730.
     */
    static String wrong(String code) {
        return code.endsWith("0") ? code.substring(0, 5) + "1" : code.substring(0, 5) + "0";
    }
}
