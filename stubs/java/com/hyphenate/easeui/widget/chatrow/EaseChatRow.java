/*
 * Stands in for the EaseUI chat kit's base chat row (the kit is not served by any registry). A
 * LinearLayout: the constructor has the subclass inflate its layout into the row (onInflatView)
 * and look up its views (onFindViewById); setUpView binds a message and has the subclass show it
 * (onSetUpView); a tap on the row goes to onBubbleClick.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected static final String TAG = EaseChatRow.class.getSimpleName();

    protected LayoutInflater inflater;
    /** The context when it is an Activity, else null. */
    protected Activity activity;
    protected EMMessage message;
    protected int position;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflatView();
        onFindViewById();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick();
            }
        });
    }

    /** Shows the message at the position in the row (a list reuses rows for other messages). */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    /** Inflates the row's layout into this view. */
    protected abstract void onInflatView();

    /** Looks up the views of the inflated layout. */
    protected abstract void onFindViewById();

    /** Shows a change of the message's state; rows that show no state keep this. */
    protected void onUpdateView() {
    }

    /** Shows the bound message. */
    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
