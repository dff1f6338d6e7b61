/*
 * Drops clicks that arrive within 500 ms of the previous one and passes the rest to the subclass's
 * doClick.
 */
package com.valvaria.landgrafpertz.common.dialog.wheel.click;

import android.view.View;

public abstract class MyOnClickListener implements View.OnClickListener {
    private static final int TOO_FAST = 500;
    /**
     * Static, so the last-click time is shared by every instance: a tap on one button can suppress
     * a tap on another.
     */
    private static long LAST_CLICK;

    @Override
    public void onClick(View v)
    {
        isTooQuick(v);
    }

    public void isTooQuick(View v)
    {
        // Strictly greater, so a click exactly 500 ms after the last one is dropped; the initial
        // value of 0 lets the very first click through.
        if (System.currentTimeMillis() - LAST_CLICK > TOO_FAST)
        {
            doClick(v);
        }

        // Updated even when the click was dropped. Taps at 1000, 1300 and 1700 ms run only the
        // first, since each gap is under 500.
        LAST_CLICK = System.currentTimeMillis();
    }

    public abstract void doClick(View v);
}
