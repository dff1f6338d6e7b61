package com.valvaria.landgrafpertz.modules.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the enquiry tests share: screens started for a result and given back, the texts on screen, records. */
final class EnquiryScreens {
    private EnquiryScreens() {
    }

    /** The screen that `from` started for a result, made from the intent it sent. */
    static <T extends Activity> T started(Activity from, Class<T> type, Intent[] request) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        request[0] = next.intent;
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    /** Hands the result the child finished with back to `from`. */
    static void giveBack(Activity from, Intent request, Activity child) {
        shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Row i of a list once it is on screen. */
    static View row(final RecyclerView list, final int i) {
        Wait.until("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Every text shown under a view, in order. */
    static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** One enquiry record of the server. */
    static JsonObject enquiry(StandInServer server, String id) {
        for (JsonElement e : server.table("appEnquiries")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
