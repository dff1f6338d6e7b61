package com.talrelor.library;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The in-app VIN keyboard: a KeyboardView added at the bottom of the screen's root LinearLayout,
 * shown instead of the system keyboard for the EditText it is given (see KeyboardTouchListener).
 * Keys insert digits and VIN letters at the cursor; delete removes the selection or the character
 * before the cursor; "查询" hides the keyboard and reports to the ButtonListener; "完成" hides it and
 * reports to the InputFinishListener.
 */
public class KeyboardUtil {

    private static final String TAG = "KeyboardUtil";

    /** Keyboard type: digits and the letters a VIN may hold. */
    public static final int INPUTTYPE_VIN = 1;

    public static final int KEYBOARD_SHOW = 1;
    public static final int KEYBOARD_HIDE = 2;

    /** Code of the keyboard's search key (xml/vin_keyboard.xml). */
    public static final int KEYCODE_SEARCH = -10;

    private final Context mContext;
    private final ScrollView mScrollView;
    private final View mKeyboardLayout;
    private final KeyboardView mKeyboardView;
    private final Keyboard mVinKeyboard;

    private EditText ed;
    private int mKeyboardType = INPUTTYPE_VIN;

    private KeyBoardStateChangeListener mStateChangeListener;
    private InputFinishListener mInputFinishListener;
    private ButtonListener mButtonListener;

    /**
     * @param rootView   the screen's root layout; the keyboard is added as its last child
     * @param scrollView the scrolling part above the keyboard (may be null)
     */
    public KeyboardUtil(Context context, LinearLayout rootView, ScrollView scrollView) {
        mContext = context;
        mScrollView = scrollView;
        mKeyboardLayout = LayoutInflater.from(context).inflate(R.layout.vin_keyboard_layout, rootView, false);
        mKeyboardLayout.setVisibility(View.GONE);
        rootView.addView(mKeyboardLayout);
        mKeyboardView = (KeyboardView) mKeyboardLayout.findViewById(R.id.vin_keyboard_view);
        mVinKeyboard = new Keyboard(context, R.xml.vin_keyboard);
        mKeyboardView.setKeyboard(mVinKeyboard);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mActionListener);
    }

    public EditText getEd() {
        return ed;
    }

    /**
     * Shows the keyboard of the given type for editText (the system keyboard stays hidden) and, when
     * scrollTo is not negative, scrolls the ScrollView to that y.
     */
    public void showKeyBoardLayout(EditText editText, int keyboardType, final int scrollTo) {
        ed = editText;
        mKeyboardType = keyboardType;
        hideSystemKeyBoard(editText);
        mKeyboardView.setKeyboard(mVinKeyboard);
        boolean wasShown = mKeyboardLayout.getVisibility() == View.VISIBLE;
        mKeyboardLayout.setVisibility(View.VISIBLE);
        editText.requestFocus();
        if (mScrollView != null && scrollTo >= 0) {
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo(0, scrollTo);
                }
            });
        }
        if (!wasShown && mStateChangeListener != null) {
            mStateChangeListener.KeyBoardStateChange(KEYBOARD_SHOW, editText);
        }
    }

    /**
     * The same field was touched again: the touch places the cursor; keep the system keyboard away
     * and bring the keyboard back if it was closed.
     */
    public void setKeyBoardCursorNew(EditText editText) {
        ed = editText;
        hideSystemKeyBoard(editText);
        if (mKeyboardLayout.getVisibility() != View.VISIBLE) {
            mKeyboardLayout.setVisibility(View.VISIBLE);
            if (mStateChangeListener != null) {
                mStateChangeListener.KeyBoardStateChange(KEYBOARD_SHOW, editText);
            }
        }
    }

    public void hideKeyboardLayout() {
        if (mKeyboardLayout.getVisibility() == View.VISIBLE) {
            mKeyboardLayout.setVisibility(View.GONE);
            if (mStateChangeListener != null) {
                mStateChangeListener.KeyBoardStateChange(KEYBOARD_HIDE, ed);
            }
        }
    }

    private void hideSystemKeyBoard(EditText editText) {
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setShowSoftInputOnFocus(false);
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        if (mContext instanceof Activity) {
            ((Activity) mContext).getWindow().setSoftInputMode(
                    android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    private final KeyboardView.OnKeyboardActionListener mActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (ed == null) {
                return;
            }
            Editable editable = ed.getText();
            int start = Math.max(0, Math.min(ed.getSelectionStart(), ed.getSelectionEnd()));
            int end = Math.max(start, Math.max(ed.getSelectionStart(), ed.getSelectionEnd()));
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (end > start) {
                    editable.delete(start, end);
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                hideKeyboardLayout();
                if (mInputFinishListener != null) {
                    mInputFinishListener.inputHasOver(mKeyboardType, ed);
                }
            } else if (primaryCode == KEYCODE_SEARCH) {
                hideKeyboardLayout();
                if (mButtonListener != null) {
                    mButtonListener.buttonEvent(ed);
                }
            } else if (primaryCode > 0) {
                editable.replace(start, end, String.valueOf((char) primaryCode));
            }
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public void setKeyBoardStateChangeListener(KeyBoardStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    public void setInputOverListener(InputFinishListener listener) {
        mInputFinishListener = listener;
    }

    public void setButtonListener(ButtonListener listener) {
        mButtonListener = listener;
    }

    /** The keyboard was shown (KEYBOARD_SHOW) or hidden (KEYBOARD_HIDE) for editText. */
    public interface KeyBoardStateChangeListener {
        void KeyBoardStateChange(int state, EditText editText);
    }

    /** "完成" was pressed on the keyboard of the given type. */
    public interface InputFinishListener {
        void inputHasOver(int keyboardType, EditText editText);
    }

    /** The keyboard's "查询" button was pressed. */
    public interface ButtonListener {
        void buttonEvent(EditText editText);
    }
}
