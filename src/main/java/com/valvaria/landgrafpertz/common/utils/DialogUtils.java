package com.valvaria.landgrafpertz.common.utils;

/**
 * getAlertDialog(Context, boolean isLightTheme): an AlertDialog builder in the light or dark
 * dialog theme, as in the chat kit's DialogUtils.
 */
public class DialogUtils extends com.hyphenate.easeui.utils.DialogUtils {
}
