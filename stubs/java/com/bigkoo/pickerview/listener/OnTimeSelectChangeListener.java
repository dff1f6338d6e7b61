// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener):
// told the wheels' date each time a wheel is turned.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
