/*
 * Callback that receives the wheel and the index of the clicked item.
 */
package com.valvaria.landgrafpertz.common.dialog.wheel.other;

public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
