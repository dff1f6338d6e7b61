/*
 * Tests NewBackPassWordActivity, the password reset screen, against RegisterServer, which is
 * restarted before each test. The first test starts the screen through UserRegisterAgent with an
 * identityType extra, which preselects a radio button, then requests a code, resets the password
 * and checks both the host's ForgetPassWordParameterCallBack and the server's stored password. The
 * second test opens the screen with its own intent key and shows that a wrong code, a wrong
 * identity or mismatched passwords each leave the stored password unchanged.
 */
package com.solderel.userregisterlibrary.modules.password;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.RegisterServer;
import com.solderel.userregisterlibrary.app.ForgetPassWordParameterCallBack;
import com.solderel.userregisterlibrary.app.UserRegisterAgent;
import com.solderel.userregisterlibrary.modules.password.activity.NewBackPassWordActivity;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterEntryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewBackPassWordTest {

    /** Runs what the last clicks left on the main looper (ButterKnife re-enables its clicks there). */
    @After
    public void tearDown() {
        // Clicks can leave work posted on the main looper, so it is drained after each test before
        // the next one starts.
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() {
        // Each test gets fresh server data, so a password changed in one test is back to its
        // starting value in the next.
        RegisterServer.start();
    }

    @Test
    public void resetThePasswordCallsTheHostBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final RegisterEntryBean[] changed = new RegisterEntryBean[1];
        // The registered callback's argument is stored in a one-slot array so the test can read it
        // after the asynchronous reset.
        UserRegisterAgent.getInstance(host).register(new ForgetPassWordParameterCallBack() {
            @Override
            public void paramCallBack(RegisterEntryBean registerEntryBean) {
                changed[0] = registerEntryBean;
            }
        }).withInteger("identityType", 2).startActivity(NewBackPassWordActivity.class);
        Intent started = shadowOf(host).getNextStartedActivity();
        NewBackPassWordActivity reset = Robolectric.buildActivity(NewBackPassWordActivity.class, started).setup().get();
        assertEquals(R.id.forget_rb_two, ((RadioGroup) reset.findViewById(R.id.forget_radio_group)).getCheckedRadioButtonId());

        // This phone is already a registered user on the server, so it can receive a reset code.
        type(reset, R.id.et_phone, "13800138000");
        reset.findViewById(R.id.btn_obtain_code).performClick();
        Wait.until("the SMS code", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.et_code, RegisterServer.smsCode("13800138000"));
        type(reset, R.id.et_password, "newpass66");
        type(reset, R.id.et_duplicate_password, "newpass66");
        reset.findViewById(R.id.btn_modify_passworld).performClick();
        // The reset finishes only after the server answers, so the test waits until the callback
        // fills the slot.
        Wait.until("the callback", () -> changed[0] != null);

        assertEquals("13800138000", changed[0].getMobile());
        assertEquals("newpass66", changed[0].getPassWord());
        // The identity type set on the agent comes back in the bean given to the host.
        assertEquals(2, changed[0].getIdentityType());
        assertTrue(reset.isFinishing());
        assertEquals("newpass66", RegisterServer.user("13800138000").get("passWord").getAsString());
    }

    @Test
    public void aWrongCodeOrIdentityLeavesThePasswordAsItWas() {
        // The screen is opened directly with INTENT_KEY_PLATEM_TYPE set to 1, without going
        // through the agent.
        Intent intent = new Intent().putExtra(NewBackPassWordActivity.INTENT_KEY_PLATEM_TYPE, 1);
        NewBackPassWordActivity reset = Robolectric.buildActivity(NewBackPassWordActivity.class, intent).setup().get();
        type(reset, R.id.et_phone, "13916801234");
        reset.findViewById(R.id.btn_obtain_code).performClick();
        Wait.until("the SMS code", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = RegisterServer.smsCode("13916801234");
        // Same rule as RegisterTest.wrong: the first five characters kept and a different last
        // digit, so only the code is rejected.
        type(reset, R.id.et_code, code.endsWith("0") ? code.substring(0, 5) + "1" : code.substring(0, 5) + "0");
        type(reset, R.id.et_password, "changed1");
        type(reset, R.id.et_duplicate_password, "changed1");
        reset.findViewById(R.id.btn_modify_passworld).performClick();
        Wait.until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // the right code, but the user is not of the identity picked on screen
        type(reset, R.id.et_code, code);
        ((RadioGroup) reset.findViewById(R.id.forget_radio_group)).check(R.id.forget_rb_three);
        reset.findViewById(R.id.btn_modify_passworld).performClick();
        // With the right code, picking forget_rb_three gives an identity this phone's account does
        // not have, and the server refuses.
        Wait.until("the refusal", () -> "该手机号不是所选身份的账号".equals(ShadowToast.getTextOfLatestToast()));

        // The mismatch toast is asserted right after the click with no wait, so this check runs on
        // screen without a request.
        type(reset, R.id.et_duplicate_password, "changed2");
        reset.findViewById(R.id.btn_modify_passworld).performClick();
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        // After all three refusals the server still holds the password this user started with.
        assertEquals("shpt2026", RegisterServer.user("13916801234").get("passWord").getAsString());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
