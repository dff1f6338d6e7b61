// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView): a date/time picker
// shown as a dialog at the bottom of the screen. Its custom layout (if any) sits above one wheel
// (a platform NumberPicker) per shown column between two divider lines. Turning a wheel tells the
// OnTimeSelectChangeListener the new date; returnData() tells the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final PickerOptions mOptions;
    private final Calendar mCalendar = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final LinearLayout mRootView;
    private Dialog mDialog;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        if (options.date != null) {
            mCalendar.setTimeInMillis(options.date.getTimeInMillis());
        }
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        mRootView = new LinearLayout(context);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, mRootView, false);
            mRootView.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        mRootView.addView(divider(context, density));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                context.getResources().getDisplayMetrics());
        // Three rows show, each as tall as the text times the line spacing, plus the same again as gap.
        int wheelHeight = (int) (textPx * options.lineSpacingMultiplier * 6);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.HORIZONTAL);
            column.setGravity(Gravity.CENTER);
            column.setTranslationX(options.textXOffsets[i] * density);
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(MIN[i]);
            wheel.setMaxValue(MAX[i]);
            // NumberPicker has setTextSize only from API 29, so on older devices the wheel text
            // keeps its default size and textSizeContent sizes only the labels, unlike the
            // library's wheels.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(textPx);
            }
            final String label = options.labels[i] == null ? "" : options.labels[i];
            if (!options.isCenterLabel) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    if (mOptions.timeSelectChangeListener != null) {
                        mOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
            mWheels[i] = wheel;
            column.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, wheelHeight));
            if (options.isCenterLabel) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPx);
                column.addView(labelView);
            }
            wheels.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mRootView.addView(wheels);
        mRootView.addView(divider(context, density));
        writeWheels();
    }

    private View divider(Context context, float density) {
        View line = new View(context);
        line.setBackgroundColor(mOptions.dividerColor);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        return line;
    }

    /** Sets the wheels from mCalendar; the day wheel ends at the month's last day. */
    private void writeWheels() {
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] == null) {
                continue;
            }
            if (i == 2) {
                mWheels[i].setMaxValue(mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            int value = mCalendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            mWheels[i].setValue(value);
        }
    }

    /** Takes the shown wheels into mCalendar, the day kept within the chosen month. */
    private void readWheels() {
        int day = mWheels[2] != null ? mWheels[2].getValue() : mCalendar.get(Calendar.DAY_OF_MONTH);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] == null || i == 2) {
                continue;
            }
            mCalendar.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        int lastDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mWheels[2] != null) {
            mWheels[2].setMaxValue(lastDay);
        }
        mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, lastDay));
    }

    private Date getDate() {
        return mCalendar.getTime();
    }

    public void show() {
        if (mDialog == null) {
            // Always a Dialog here; the library by default adds the picker to the activity's decor
            // view and uses a dialog only when set to.
            mDialog = new Dialog(mOptions.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mRootView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /** Tells the OnTimeSelectListener the wheels' date. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            // The view passed is always null here; the library passes the view whose click
            // submitted the picker.
            mOptions.timeSelectListener.onTimeSelect(getDate(), null);
        }
    }
}
