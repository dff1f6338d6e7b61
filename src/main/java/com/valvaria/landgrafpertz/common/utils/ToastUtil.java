package com.valvaria.landgrafpertz.common.utils;

/**
 * The app's toasts: show(Context, String), show(Context, int resId) (long) and
 * showShort(Context, String), as in the car-style library's ToastUtil.
 */
public class ToastUtil extends valvaria.library.selectcarstyle.util.ToastUtil {
}
