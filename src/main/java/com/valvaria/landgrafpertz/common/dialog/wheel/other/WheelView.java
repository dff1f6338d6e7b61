/*
 * Rather than scrolling pixels, the wheel rebuilds its children: rebuild clears them all and adds
 * one fixed-height row for each slot from currentItem minus half the visible count to plus half,
 * asking the adapter for real or empty items. setCurrentItem clamps the index, notifies listeners
 * only on a real change, and always rebuilds; the adapter's observer also rebuilds. The wheel
 * takes every touch itself and turns drag distance into whole-item steps, or a tap's row into an
 * index.
 */
package com.valvaria.landgrafpertz.common.dialog.wheel.other;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.valvaria.landgrafpertz.common.dialog.wheel.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical wheel of items: the current item sits in the middle between two lines, with its
 * neighbours above and below. Dragging turns the wheel one item per item height; tapping an item
 * brings it to the middle. Changing listeners hear each change of the current item.
 */
public class WheelView extends LinearLayout {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int ITEM_HEIGHT_DP = 36;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    /**
     * Only the half rounded down is used, so an even count acts like the next odd one: 4 and 5
     * both give 2 rows above, the current row and 2 rows below.
     */
    private int visibleItems = DEF_VISIBLE_ITEMS;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private final int touchSlop;
    private float lastTouchY;
    private float downY;
    private boolean isScrollingPerformed;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        // Rounded to the nearest pixel: 36dp at density 2.625 is 94.5, and 94.5 + 0.5 truncates to
        // 95.
        itemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Unregistering from the previous adapter first stops its later data changes from
        // rebuilding this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // currentItem carries over unchanged; slots beyond the new adapter's range are filled with
        // empty items.
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamps into range: with 10 items, -3 becomes 0 and 14 becomes 9.
        index = Math.max(0, Math.min(count - 1, index));
        // Listeners hear only real changes, with the old and the new index, and they run before
        // rebuild, so the old rows are still on screen while they run.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    // 按当前项重新排出可见的各项
    private void rebuild() {
        removeAllViews();
        // With visibleItems 5 and currentItem 0, half is 2 and i runs from -2 to 2: two empty
        // rows, then items 0, 1 and 2.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item = null;
            if (viewAdapter != null && i >= 0 && i < viewAdapter.getItemsCount()) {
                item = viewAdapter.getItem(i, null, this);
            } else if (viewAdapter != null) {
                item = viewAdapter.getEmptyItem(null, this);
            }
            if (item == null) {
                item = new View(getContext());
            }
            item.setAlpha(i == currentItem ? 1f : 0.5f);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces an exact height whatever the parent asks for: visibleItems 5 with 72px rows gives
        // 5 × 72 = 360px.
        int rows = (visibleItems / 2) * 2 + 1;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rows * itemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = (visibleItems / 2) * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting means children never receive touches, so every gesture reaches
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastTouchY = downY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrollingPerformed && Math.abs(event.getY() - downY) > touchSlop) {
                    isScrollingPerformed = true;
                }
                float delta = event.getY() - lastTouchY;
                // Truncation keeps only whole items: with 72px rows a 150px downward drag gives 2
                // steps, moves two items back, advances lastTouchY by 144 and leaves 6px pending.
                int steps = (int) (delta / itemHeight);
                if (steps != 0) {
                    // 向下拖动显示前面的项
                    setCurrentItem(currentItem - steps);
                    lastTouchY += steps * itemHeight;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that passed the slop ends with no further selection; only a press that
                // stayed within it counts as a tap.
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Maps the touch point to a slot: with 72px rows and 5 visible, y = 200 is row
                    // 2, the current item, and y = 10 is row 0, two items before it; taps on empty
                    // slots are ignored.
                    int row = (int) (event.getY() / itemHeight);
                    int index = currentItem - visibleItems / 2 + row;
                    if (index >= 0 && index < viewAdapter.getItemsCount()) {
                        setCurrentItem(index);
                    }
                }
                break;
        }
        return true;
    }
}
