// Stand-in for handmark Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase).
// A vertical LinearLayout around the refreshable view that subclasses create. When the view is at
// its top (or bottom), pulling down (or up) opens the header (or footer) with a status text;
// releasing it far enough calls OnRefreshListener2.onPullDownToRefresh (or onPullUpToRefresh), and
// the header stays open until onRefreshComplete. The Mode decides which ends can be pulled.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** Only pulling down from the start refreshes (the default). */
        PULL_FROM_START,
        /** Only pulling up from the end refreshes. */
        PULL_FROM_END,
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int STATE_RESET = 0;
    private static final int STATE_PULLING_START = 1;
    private static final int STATE_PULLING_END = 2;
    private static final int STATE_REFRESHING_START = 3;
    private static final int STATE_REFRESHING_END = 4;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private int mState = STATE_RESET;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private float mLastY;
    private float mPulled;

    final LoadingLayout mHeaderLayout;
    final LoadingLayout mFooterLayout;
    T mRefreshableView;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * density);
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Makes the wrapped view; it must show mHeaderLayout at its start and mFooterLayout at its end. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeaderLayout.setLastUpdatedLabel(label);
                mFooterLayout.setLastUpdatedLabel(label);
            }
        };
    }

    /** Opens the header and calls onPullDownToRefresh, as a pull down released far enough does. */
    public final void setRefreshing() {
        if (mState == STATE_RESET || mState == STATE_PULLING_START) {
            startRefreshing(true);
        }
    }

    /** Ends a refresh: the header and footer close. */
    public final void onRefreshComplete() {
        // Here the header and footer close at once, while the library scrolls them shut smoothly.
        mState = STATE_RESET;
        mHeaderLayout.show(0, null);
        mFooterLayout.show(0, null);
    }

    private void startRefreshing(boolean fromStart) {
        mState = fromStart ? STATE_REFRESHING_START : STATE_REFRESHING_END;
        if (fromStart) {
            mHeaderLayout.show(mTriggerDistance, "正在载入...");
        } else {
            mFooterLayout.show(mTriggerDistance, "正在载入...");
            scrollToEnd();
        }
        if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void scrollToEnd() {
        if (mRefreshableView instanceof AbsListView) {
            AbsListView list = (AbsListView) mRefreshableView;
            list.setSelection(list.getCount() - 1);
        }
    }

    private boolean isReadyForPullStart() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    private boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                startPullIfReady(ev);
                break;
            default:
                break;
        }
        // While a refresh runs, this stub lets touches through to the wrapped view, while the
        // library by default intercepts them, so the list cannot scroll until onRefreshComplete.
        return mState == STATE_PULLING_START || mState == STATE_PULLING_END;
    }

    private void startPullIfReady(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        // Only vertical travel is checked here, while the library by default also requires it to
        // exceed the sideways travel, so a diagonal swipe does not start a pull there.
        if (mState != STATE_RESET || Math.abs(dy) <= mTouchSlop) {
            return;
        }
        if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mState = STATE_PULLING_START;
        } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mState = STATE_PULLING_END;
        }
        mLastY = ev.getY();
        mPulled = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_RESET) {
                    startPullIfReady(ev);
                } else if (mState == STATE_PULLING_START || mState == STATE_PULLING_END) {
                    // The header follows the finger at half speed.
                    float step = (ev.getY() - mLastY) / 2;
                    mLastY = ev.getY();
                    mPulled = Math.max(0, mPulled + (mState == STATE_PULLING_START ? step : -step));
                    // These status texts are fixed strings here, while the library takes them from
                    // string resources in the device's language.
                    String text = mPulled >= mTriggerDistance ? "放开以刷新..." : mState == STATE_PULLING_START ? "下拉刷新..." : "上拉加载更多...";
                    if (mState == STATE_PULLING_START) {
                        mHeaderLayout.show((int) mPulled, text);
                    } else {
                        mFooterLayout.show((int) mPulled, text);
                        scrollToEnd();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULLING_START || mState == STATE_PULLING_END) {
                    boolean fromStart = mState == STATE_PULLING_START;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPulled >= mTriggerDistance) {
                        startRefreshing(fromStart);
                    } else {
                        onRefreshComplete();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Header or footer: a status line and the last-updated line, as tall as the pull. */
    static class LoadingLayout extends LinearLayout implements ILoadingLayout {

        private final TextView mStatusText;
        private final TextView mLabelText;

        LoadingLayout(Context context, boolean header) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            mStatusText = new TextView(context);
            mStatusText.setTextColor(Color.DKGRAY);
            mStatusText.setText(header ? "下拉刷新..." : "上拉加载更多...");
            addView(mStatusText);
            mLabelText = new TextView(context);
            mLabelText.setTextColor(Color.GRAY);
            mLabelText.setTextSize(12);
            mLabelText.setVisibility(GONE);
            addView(mLabelText);
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        void show(int height, CharSequence status) {
            if (status != null) {
                mStatusText.setText(status);
            }
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            mLabelText.setText(label);
            mLabelText.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        }
    }
}
