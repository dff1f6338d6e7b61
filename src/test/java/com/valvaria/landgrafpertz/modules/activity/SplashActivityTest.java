/*
 * Checks where SplashActivity sends the user, based on the stored name, password and login data:
 * store writes all three through SpUtil, and launch runs the splash, advances the main looper past
 * the logo fade and returns the intent the splash started. A stored name and password lead to a
 * login screen filled in with both, while a name with an empty password leads to the main screen
 * only when login data is also stored.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        // Drains the main looper once a test ends, so nothing queued by the splash or the next
        // screen stays pending.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Empty strings are written as values rather than left out, so each call overwrites everything
     * an earlier call stored.
     */
    private static void store(String userName, String password, String loginData) {
        Context app = RuntimeEnvironment.getApplication();
        SpUtil.putString(app, Constant.USERNAME, userName);
        SpUtil.putString(app, Constant.PASSWORD, password);
        SpUtil.putString(app, Constant.LOGIN_DATA, loginData);
    }

    /** The launcher, started as the system starts it: the logo fades in, and the splash routes when the fade ends. */
    private static Intent launch() {
        // Only create runs at first, so the fade animation on the logo and the unfinished state
        // can be checked before any time passes.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        assertTrue(splash.findViewById(R.id.imageView1).getAnimation() instanceof AlphaAnimation);
        assertFalse(splash.isFinishing());
        controller.start().postCreate(null).resume().visible();
        // 600 ms of main-looper time is enough for the fade to end and the splash to route, as the
        // next assertion requires.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void afterALoginTheSplashOpensTheLoginScreenFilledIn() {
        // what LoginActivity2 keeps after a login
        store("wangqiang", "wq123456", "");
        Intent next = launch();
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
        // The started intent is used to build the login screen, so its fields show what it reads
        // when the splash opens it.
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class, next).setup().get();
        assertEquals("wangqiang", ((EditText) login.findViewById(R.id.de_login_name)).getText().toString());
        assertEquals("wq123456", ((EditText) login.findViewById(R.id.de_login_password)).getText().toString());
    }

    @Test
    public void onlyANameWithoutPasswordAndWithLoginDataOpensTheMainScreen() {
        // The same test launches twice: with login data the splash opens the main screen, and with
        // that data emptied it opens the login screen instead.
        store("wangqiang", "", "{\"userName\":\"wangqiang\"}");
        assertEquals(MainActivity2.class.getName(), launch().getComponent().getClassName());
        store("wangqiang", "", "");
        assertEquals(LoginActivity2.class.getName(), launch().getComponent().getClassName());
    }
}
