/*
 * Checks that MainActivity's register button starts ModuleRegisterFirstStepActivity and its
 * password button starts NewBackPassWordActivity. Each recorded intent is read with
 * getNextStartedActivity, and the main looper is idled after each test.
 */
package com.solderel.userregisterlibrary.modules.activity;

import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.modules.password.activity.NewBackPassWordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Runs what the last clicks left on the main looper (ButterKnife re-enables its clicks there). */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensRegisterAndReset() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity removes each intent it returns, so the second assertion sees only
        // the password button's intent.
        main.findViewById(R.id.registerBtn).performClick();
        assertEquals(ModuleRegisterFirstStepActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.passwordBtn).performClick();
        assertEquals(NewBackPassWordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
