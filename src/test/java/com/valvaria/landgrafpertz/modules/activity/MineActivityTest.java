package com.valvaria.landgrafpertz.modules.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MineActivityTest {

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aboutUsShowsTheApp() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_about_us).performClick();
        Intent about = shadowOf(mine).getNextStartedActivity();
        assertEquals(AboutOurActivity.class.getName(), about.getComponent().getClassName());
        AboutOurActivity screen = Robolectric.buildActivity(AboutOurActivity.class, about).setup().get();
        assertEquals("关于我们", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void logOutAfterConfirmingOpensTheLoginScreen() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_loginout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
    }
}
