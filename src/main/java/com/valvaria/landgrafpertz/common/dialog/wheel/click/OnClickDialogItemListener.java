/*
 * Callback that receives the int position of a clicked dialog item.
 */
package com.valvaria.landgrafpertz.common.dialog.wheel.click;

public interface OnClickDialogItemListener {

    void onClick(int position);

}
