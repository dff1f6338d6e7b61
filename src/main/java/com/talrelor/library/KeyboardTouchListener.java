/*
 * On a finger-down touch, hands the touched input field to the shared KeyboardUtil. If no field is
 * current yet, or a field with a different id is touched, the keyboard layout is shown again with
 * this listener's type and scroll target. If the same field is touched again, only its cursor is
 * updated.
 */
package com.talrelor.library;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框触摸事件的监听
 */
public class KeyboardTouchListener implements View.OnTouchListener {

    private KeyboardUtil keyboardUtil;

    private int keyboardType = 1;//键盘类型
    private int scrollTo = -1;
    public KeyboardTouchListener(KeyboardUtil keyboardUtil,
                                 int keyboardType ,
                                 int scrollTo) {
        this.keyboardUtil = keyboardUtil;
        this.keyboardType = keyboardType;
        this.scrollTo = scrollTo;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts. Every other action falls straight through to return false, and
        // the view is cast to EditText, so this listener belongs only on EditText views.
        if (event.getAction()==MotionEvent.ACTION_DOWN){//如果输入框监听到手点击事件
            if (keyboardUtil != null && keyboardUtil.getEd() != null
                    && v.getId() != keyboardUtil.getEd().getId()) {//切换输入框
                keyboardUtil.showKeyBoardLayout((EditText) v,keyboardType,scrollTo);
            } else if (keyboardUtil != null && keyboardUtil.getEd() == null) {
                keyboardUtil.showKeyBoardLayout((EditText) v,keyboardType,scrollTo);
            } else if (keyboardUtil != null) {
                keyboardUtil.setKeyBoardCursorNew((EditText) v);
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
