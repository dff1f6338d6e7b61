// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.configure.PickerOptions): the settings a
// TimePickerBuilder collects for its TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    /** Date the wheels start on; null = now. */
    public Calendar date;
    /** Shown columns: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    /** Horizontal shift of each column, in dp. */
    public int[] textXOffsets = new int[6];
    /** Wheel text size, in sp. */
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    /** true = each label stands once beside the selected row; false = every row carries its label. */
    public boolean isCenterLabel = true;
    public int dividerColor = 0xFFd5d5d5;
}
