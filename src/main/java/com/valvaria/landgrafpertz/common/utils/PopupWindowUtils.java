package com.valvaria.landgrafpertz.common.utils;

import android.util.Log;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public class PopupWindowUtils {

    private static final String TAG = "PopupWindowUtils";

    /**
     * PopupWindow.setTouchModal is hidden on older platforms, so it is called by reflection; a
     * non-modal window lets touches outside it reach the screen below.
     */
    public static void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        if (popupWindow == null) {
            return;
        }
        try {
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            Log.e(TAG, "setPopupWindowTouchModal", e);
        }
    }
}
