/*
 * Turns each wheel index into a centred single-line TextView. convertView is reused when it is
 * already a TextView; otherwise a newly styled TextView is built. Subclasses supply the text
 * through getItemText, and empty slots get a TextView with no text so they match real rows.
 */
package com.valvaria.landgrafpertz.common.dialog.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose items are one line of text each; subclasses give the text of an item.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    /**
     * Applied only by newTextView; a reused convertView keeps the colour and size it already had.
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    public static final int DEFAULT_TEXT_SIZE = 16;

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * The text of the item at index.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Returns null for out-of-range indexes; WheelView asks getEmptyItem for those slots
        // instead.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
        CharSequence text = getItemText(index);
        // A null text is shown as empty, so a reused TextView does not keep the previous item's
        // text.
        textView.setText(text == null ? "" : text);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
        textView.setText("");
        return textView;
    }

    private TextView newTextView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Sp units make the size of 16 scale with the user's font-size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
        view.setTextColor(DEFAULT_TEXT_COLOR);
        view.setSingleLine(true);
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }
}
