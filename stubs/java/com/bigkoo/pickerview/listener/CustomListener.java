// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener.CustomListener): given the
// picker's custom layout, once, when the picker is built, to find its views and set their clicks.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
