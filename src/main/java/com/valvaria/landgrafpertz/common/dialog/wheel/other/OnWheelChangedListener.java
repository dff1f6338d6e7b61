/*
 * Callback that receives the wheel together with its old and new int values.
 */
package com.valvaria.landgrafpertz.common.dialog.wheel.other;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
