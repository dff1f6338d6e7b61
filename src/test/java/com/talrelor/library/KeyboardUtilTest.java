/*
 * Tests KeyboardUtil, the in-app keyboard that KeyboardTouchListener attaches to EditTexts. setUp
 * builds two fields inside a ScrollView, gives both fields a listener of the VIN input type, and
 * records every field handed to the search-button listener. A touch selects the field that the
 * keyboard's key taps then edit, and touching another field moves the target without changing the
 * first one. Key taps are real down and up events at each key's centre, and the main looper is
 * drained after each tap so posted work has run before the asserts.
 */
package com.talrelor.library;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Typing a VIN with the in-app keyboard attached to EditTexts through KeyboardTouchListener. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilTest {
    private Activity activity;
    private KeyboardUtil keyboardUtil;
    private EditText vinInput;
    private EditText plateInput;
    /**
     * Collects each field that the search key hands to the button listener, in the order they
     * arrive.
     */
    private final List<EditText> searched = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        vinInput = new EditText(activity);
        vinInput.setId(View.generateViewId());
        plateInput = new EditText(activity);
        plateInput.setId(View.generateViewId());
        fields.addView(vinInput);
        fields.addView(plateInput);
        scrollView.addView(fields);
        // Height 0 with weight 1 lets the ScrollView take the space in root that other children
        // leave free.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        activity.setContentView(root);

        // After construction the keyboard's views can be found by id in the activity, as
        // keyboardLayout() and tapKey() rely on.
        keyboardUtil = new KeyboardUtil(activity, root, scrollView);
        keyboardUtil.setButtonListener(searched::add);
        // Both fields get listeners of the same input type, so the keyboard is the same and only
        // its target changes.
        vinInput.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, KeyboardUtil.INPUTTYPE_VIN, 0));
        plateInput.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, KeyboardUtil.INPUTTYPE_VIN, 0));
    }

    @Test
    public void typingKeysFillsTheTouchedField() {
        touch(vinInput);
        assertSame(vinInput, keyboardUtil.getEd());
        assertEquals(View.VISIBLE, keyboardLayout().getVisibility());

        tapKeys('L', 'S', 'V', '1', '7');
        // Delete removes the last character, so LSV17 becomes LSV1.
        tapKey(Keyboard.KEYCODE_DELETE);
        assertEquals("LSV1", vinInput.getText().toString());

        touch(plateInput);
        assertSame(plateInput, keyboardUtil.getEd());
        tapKeys('A', '8');
        assertEquals("A8", plateInput.getText().toString());
        // Typing into the second field must leave the first one as it was.
        assertEquals("LSV1", vinInput.getText().toString());

        // The search key passes the current field to the listener and hides the keyboard layout as
        // GONE.
        tapKey(KeyboardUtil.KEYCODE_SEARCH);
        assertEquals(1, searched.size());
        assertSame(plateInput, searched.get(0));
        assertEquals(View.GONE, keyboardLayout().getVisibility());
    }

    private View keyboardLayout() {
        return activity.findViewById(R.id.vin_keyboard_layout);
    }

    private void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // (5, 5) lies inside the field, and a down followed by an up 50 ms later makes a tap the
        // touch listener sees.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Draining the looper runs anything the listener posted, so the field and keyboard state
        // are settled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapKeys(char... keys) {
        for (char key : keys) {
            tapKey(key);
        }
    }

    /** A finger tap in the middle of the key with this code, as the user would press it. */
    private void tapKey(int code) {
        KeyboardView keyboardView = activity.findViewById(R.id.vin_keyboard_view);
        // Keys are matched on their first code, so a character such as 'L' finds the key whose
        // primary code is that character.
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // Key coordinates do not include the view's padding, so it is added; with a left
                // padding of 0, key.x 40 and width 36, the tap lands at x = 58.
                float x = keyboardView.getPaddingLeft() + key.x + key.width / 2f;
                float y = keyboardView.getPaddingTop() + key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
                // KeyboardView handles the press on the main looper, so it is drained before the
                // next key or assert.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A code with no key fails the test and names that code.
        throw new AssertionError("no key " + code);
    }
}
