/*
 * Vertical index of 27 labels, A to Z plus "#", drawn in equal slices of the view's height. Each
 * touch is mapped to a slice index. Moving into a new slice notifies the listener, updates the
 * optional hint TextView and redraws with that label highlighted. Lifting or cancelling clears the
 * highlight, the background and the hint. choose holds the highlighted index, with -1 meaning
 * none, and it also suppresses repeat notifications while the finger stays in one slice.
 */
package com.solderel.userregisterlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条：按住或滑动时把手指下的字母交给监听，并在提示框里显示它，松手后提示框隐藏。
 */
public class SideBar extends View {

    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 触摸时显示当前字母的提示框
     */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division, so each label gets height / 27 pixels. A 550-pixel view gives 20
        // pixels per slice and leaves 10 pixels empty at the bottom.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#E02E24") : Color.parseColor("#666666"));
            paint.setAntiAlias(true);
            // Text is 60% of the slice height but never below 10 pixels. With 20-pixel slices that
            // is 12.
            paint.setTextSize(Math.max(10, singleHeight * 0.6f));
            float x = width / 2f - paint.measureText(letters[i]) / 2f;
            // y is the text baseline, placed at the bottom edge of slice i.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Maps the touch to a slice by proportion. On a 550-pixel view, y = 275 gives 275 / 550 *
        // 27 = 13.5, which truncates to 13, the letter N. Positions past either end can give an
        // index outside 0..26, which the range check below ignores.
        int c = (int) (event.getY() / getHeight() * letters.length);
        // Release and cancel only reset the state and return, so the listener is told about letter
        // changes and nothing else.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        setBackgroundColor(Color.parseColor("#33000000"));
        // Notifies only when the finger enters a different slice, so sliding within one letter
        // fires once.
        if (c != choose && c >= 0 && c < letters.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(letters[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        // Returning true consumes every event, so the bar keeps receiving the move events of a
        // drag.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
